/*
 * Robolectric tests of the main screen that act through its views, the clipboard and the looper.
 * Each test sets the field's text, clicks a button by id, and reads the four count TextViews or
 * the started intents.
 */
package com.bravaro.lengthtext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.bravaro.lengthtext.ui.TextLengthActivity
import com.bravaro.lengthtext.util.share
import com.google.android.gms.ads.AdView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TextLengthActivityTest {
    /**
     * JUnit creates a new test instance per method, so each test gets a fresh activity and field.
     */
    private val activity = Robolectric.buildActivity(TextLengthActivity::class.java).setup().get()
    private val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
    private val field = activity.requireViewById<EditText>(R.id.et_text)

    private fun click(id: Int) = activity.requireViewById<View>(id).performClick()

    /**
     * The order is: length with spaces, bytes with spaces, length without spaces, bytes without
     * spaces.
     */
    private fun counts() = listOf(
        R.id.tv_text_length_with_space, R.id.tv_text_byte_with_space,
        R.id.tv_text_length_without_space, R.id.tv_text_byte_without_space
    ).map { activity.requireViewById<TextView>(it).text.toString() }

    @Test
    fun countsCharactersAndBytesWithAndWithoutSpaces() {
        // Eight characters give 10 bytes because each Hangul character counts two. Dropping the
        // two spaces, but not the tab, leaves 6 characters and 8 bytes.
        field.setText("Ab 가ㄱ\tz ")
        assertEquals(listOf("8", "10 byte", "6", "8 byte"), counts())
        field.setText("가".repeat(600))
        // 600 Hangul characters count 1,200 bytes, which is shown with a grouping separator.
        assertEquals(listOf("600", "1,200 byte", "600", "1,200 byte"), counts())
    }

    @Test
    fun deleteClearsTextAndCounts() {
        field.setText("abc")
        click(R.id.ib_delete)
        assertEquals("", field.text.toString())
        // After delete, both the field and every count fall back to zero.
        assertEquals(listOf("0", "0 byte", "0", "0 byte"), counts())
    }

    @Test
    fun shareSendsPlainTextThroughChooser() {
        field.setText("hello")
        click(R.id.ib_share)
        // Share wraps the SEND intent in a chooser, so the inner intent is read from EXTRA_INTENT.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("hello", send.getStringExtra(Intent.EXTRA_TEXT))

        // checkActivities(true) makes intents resolve only against registered activities; with no
        // handler for the chooser, share returns false.
        shadowOf(activity.application).checkActivities(true)
        assertFalse(activity.share("hello"))
    }

    @Test
    fun copyPutsTextOnClipboard() {
        field.setText("copied")
        click(R.id.ib_copy)
        assertEquals("copied", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun pasteAppendsClipboardText() {
        field.setText("ab")
        click(R.id.ib_paste)
        // With an empty clipboard, paste leaves the text unchanged.
        assertEquals("ab", field.text.toString())

        clipboard.setPrimaryClip(ClipData.newPlainText(null, "cd"))
        click(R.id.ib_paste)
        assertEquals("abcd", field.text.toString())

        // The paste that onStart scheduled runs 300 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals("abcdcd", field.text.toString())
    }

    @Test
    fun bannerIsLoadedIntoHiddenContainer() {
        val banner = activity.requireViewById<ViewGroup>(R.id.ad_banner)
        // The banner container stays GONE after setup.
        assertEquals(View.GONE, banner.visibility)
        // The AdView is the container's first child and carries the unit id from string resources.
        assertEquals(activity.getString(R.string.banner_ad_unit_id), (banner.getChildAt(0) as AdView).adUnitId)
    }
}
