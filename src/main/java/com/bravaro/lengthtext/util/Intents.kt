/*
 * Opens the system share chooser with plain text and a subject, returning true once launched and
 * false if no activity can take it.
 */
package com.bravaro.lengthtext.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent

@Suppress("MemberVisibilityCanBePrivate")
fun Activity.share(text: String, subject: String = ""): Boolean {
    return try {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        // With the default, an empty subject is still sent as the extra.
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(intent, null))
        true
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
        false
    }
}
