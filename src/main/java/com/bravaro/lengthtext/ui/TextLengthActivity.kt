/*
 * Shows a text field with four counts of its contents: characters and estimated bytes, each with
 * and without spaces. The layout binds to TextLengthViewModel and to the callback object. Every
 * change to viewModel.text reaches the observer, which recomputes all four labels. On start the
 * screen taps its paste button, and it adds a banner ad view to adBanner.
 */
package com.bravaro.lengthtext.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.bravaro.lengthtext.R
import com.bravaro.lengthtext.databinding.ActivityMainBinding
import com.bravaro.lengthtext.util.copyTextToClipboard
import com.bravaro.lengthtext.util.getClipboardPastedText
import com.bravaro.lengthtext.util.share
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat

@AndroidEntryPoint(AppCompatActivity::class)
class TextLengthActivity : Hilt_TextLengthActivity() {

    companion object {
        private const val TEST_BANNER_ID = "ca-app-pub-3940256099942544/6300978111"
    }

    private lateinit var binding: ActivityMainBinding
    private val adRequest = AdRequest.Builder().build()
    private val viewModel: TextLengthViewModel by viewModels()

    /**
     * Bound into the layout, so the layout's button handlers reach these methods; binding must
     * already be set before any of them runs.
     */
    private val callback = object: TextLengthEventListener {
        override fun share(text: String) {
            this@TextLengthActivity.share(text)
        }

        override fun copy(text: String) {
            copyTextToClipboard(this@TextLengthActivity, text)
        }

        override fun delete() {
            binding.etText.setText("")
        }

        override fun paste() {
            // Appends the clipboard text after the current text; a null clipboard result adds
            // nothing.
            binding.etText.setText(
                binding.etText.text.toString() + getClipboardPastedText(this@TextLengthActivity).orEmpty()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        binding.viewModel = viewModel
        binding.callback = callback

        setContentView(binding.root)

        initAdBanner()

        // Only the plain space character is removed for the without-space counts, so tabs and
        // newlines still count. For "a b" that gives 3 with spaces and 2 without.
        viewModel.text.observe(this, Observer { text ->
            text.replace(" ", "").let { textWithoutSpace ->
                // 글자수
                binding.tvTextLengthWithSpace.text = text.length.toCommaString()
                // 바이트수
                binding.tvTextByteWithSpace.text = "${text.toByteLength().toCommaString()} byte"
                // 글자수(띄어쓰기 미포함)
                binding.tvTextLengthWithoutSpace.text = textWithoutSpace.length.toCommaString()
                // 바이트수(띄어쓰기 미포함)
                binding.tvTextByteWithoutSpace.text = "${textWithoutSpace.toByteLength().toCommaString()} byte"
            }
        })

    }

    override fun onStart() {
        super.onStart()

        // Simulates a tap on the paste button 300 ms after every onStart, so it repeats each time
        // the screen returns.
        binding.ibPaste.postDelayed({
            binding.ibPaste.performClick()
        }, 300)
    }

    private fun initAdBanner() {
        AdView(this)
            .apply {
                adSize = AdSize.SMART_BANNER
                // or returns its right operand, so the unit id is always the banner_ad_unit_id
                // string resource.
                adUnitId = TEST_BANNER_ID.or(getString(R.string.banner_ad_unit_id))
                loadAd(adRequest)
            }
            .let { binding.adBanner.addView(it) }

        binding.adBanner.visibility = View.GONE
    }

    // String extension
    private fun String.toByteLength(): Int {
        // Uppercase A–Z and all other characters count 1, Hangul syllables and the jamo ㄱ–ㅎ count
        // 2. For "A가 b" that gives 1+2+1+1 = 5.
        var capitalCount: Int = 0
        var hangulCount: Int = 0
        var othersCount: Int = 0

        this.toCharArray().forEach { char ->
            when(char) {
                in 'A'..'Z' -> capitalCount += 1
                in '가'..'힣' -> hangulCount += 2
                in 'ㄱ'..'ㅎ' -> hangulCount += 2
                else -> othersCount += 1
            }
        }

        return capitalCount + hangulCount + othersCount
    }

    // Int extension
    private fun Int.toCommaString(): String
            = DecimalFormat("###,###").format(this)

    // String extension
    private infix fun String.or(that: String): String
            = that


}
