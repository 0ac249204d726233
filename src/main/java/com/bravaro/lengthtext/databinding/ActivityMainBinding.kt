/*
 * Hand-written binding for the main screen that finds its views by id once, at construction, and
 * forwards user input. Every text edit is pushed into viewModel's text, and the share, copy,
 * delete and paste buttons call callback. Both start as null and must be assigned by the caller.
 * Until then, the safe calls silently drop those events. A missing id throws at construction
 * because of the !! checks.
 */
package com.bravaro.lengthtext.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.bravaro.lengthtext.R
import com.bravaro.lengthtext.ui.TextLengthEventListener
import com.bravaro.lengthtext.ui.TextLengthViewModel

/** Written by hand (no data binding generator here), wired as layout/activity_main.xml's bindings. */
class ActivityMainBinding private constructor(val root: View) {
    val etText: EditText = root.findViewById(R.id.et_text)!!
    val tvTextLengthWithSpace: TextView = root.findViewById(R.id.tv_text_length_with_space)!!
    val tvTextByteWithSpace: TextView = root.findViewById(R.id.tv_text_byte_with_space)!!
    val tvTextLengthWithoutSpace: TextView = root.findViewById(R.id.tv_text_length_without_space)!!
    val tvTextByteWithoutSpace: TextView = root.findViewById(R.id.tv_text_byte_without_space)!!
    val ibPaste: ImageButton = root.findViewById(R.id.ib_paste)!!
    val adBanner: FrameLayout = root.findViewById(R.id.ad_banner)!!
    var viewModel: TextLengthViewModel? = null
    var callback: TextLengthEventListener? = null

    init {
        // This fires on every change, including setText from code, so text set programmatically
        // also reaches the view model.
        etText.doAfterTextChanged { viewModel?.text?.value = it.toString() }
        // Share and copy read the field's text at click time rather than a stored copy.
        root.findViewById<View>(R.id.ib_share)!!.setOnClickListener { callback?.share(etText.text.toString()) }
        root.findViewById<View>(R.id.ib_copy)!!.setOnClickListener { callback?.copy(etText.text.toString()) }
        root.findViewById<View>(R.id.ib_delete)!!.setOnClickListener { callback?.delete() }
        ibPaste.setOnClickListener { callback?.paste() }
    }

    companion object {
        /**
         * The layout is inflated with no parent, so the caller must attach root itself, for
         * example through setContentView.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityMainBinding(inflater.inflate(R.layout.activity_main, null))
    }
}
