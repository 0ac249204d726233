/*
 * Loads one full-screen interstitial ad and shows it as soon as it loads, as a single app-wide
 * instance. loadFullAd builds a fresh ad and listener each call, and the optional callback runs
 * when the ad closes or fails to load, so the caller resumes either way.
 */
package com.bravaro.lengthtext.util

import android.content.Context
import com.bravaro.lengthtext.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class AdProvider @Inject constructor(
    @ApplicationContext private val context: Context
) {

    companion object {
        private const val TEST_INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712"
    }

    /**
     * Set only by loadFullAd, so calling showFullAd before any load throws because the property is
     * still uninitialized.
     */
    private lateinit var fullAd: InterstitialAd
    /**
     * Built once and reused for every load.
     */
    private val adRequest = AdRequest.Builder().build()

    fun loadFullAd(closeListener: (() -> Unit)? = null) {
        fullAd = InterstitialAd(context).apply {
            // The unit id therefore comes from the interstitial_ad_unit_id string resource.
            adUnitId = TEST_INTERSTITIAL_ID or context.getString(R.string.interstitial_ad_unit_id)
            adListener = object : AdListener() {
                override fun onAdClosed() {
                    Timber.w("loadFullAd::onAdClosed")
                    closeListener?.invoke()
                }

                override fun onAdFailedToLoad(adError: LoadAdError?) {
                    Timber.w("loadFullAd::onAdFailedToLoad")
                    // Failure also fires the callback, so a caller waiting on the ad is not left
                    // stuck.
                    closeListener?.invoke()
                }

                override fun onAdLoaded() {
                    Timber.w("loadFullAd::onAdLoaded")
                    showFullAd()
                }
            }
        }
        fullAd.loadAd(adRequest)
    }

    // Always yields the right-hand value; the receiver is ignored.
    private infix fun String.or(that: String) = that

    fun showFullAd() {
        // If loading has not finished, nothing is shown.
        if (fullAd.isLoaded) {
            fullAd.show()
        }
    }
}
