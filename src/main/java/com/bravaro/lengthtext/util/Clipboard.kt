/*
 * Helpers that write plain text to the system clipboard and read text back, both going through one
 * ClipboardManager lookup.
 */
package com.bravaro.lengthtext.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

private fun Context.clipboard() = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

fun copyTextToClipboard(context: Context, text: String) {
    // The clip has a null label and replaces whatever the clipboard held.
    context.clipboard().setPrimaryClip(ClipData.newPlainText(null, text))
}

/** The primary clip's first item as text, or null when the clipboard holds none. */
fun getClipboardPastedText(context: Context): String? =
    context.clipboard().primaryClip?.getItemAt(0)?.text?.toString()
