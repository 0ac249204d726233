// A plain stand-in for the ads SDK (com.google.android.gms.ads), which is an outside ad service:
// only the members that the app calls. There is no ad server: banners show nothing, and an
// interstitial loads on the next turn of the main looper and closes as soon as it is shown.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View

object MobileAds {
    fun initialize(context: Context, listener: () -> Unit) = listener()
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdSize private constructor() {
    companion object {
        val SMART_BANNER = AdSize()
    }
}

class LoadAdError

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdClosed() {}
    open fun onAdFailedToLoad(adError: LoadAdError?) {}
}

class AdView(context: Context) : View(context) {
    var adSize: AdSize? = null
    var adUnitId: String? = null

    /**
     * The body is empty, so no ad or callback ever arrives, unlike the ads SDK, which requests an
     * ad.
     */
    fun loadAd(request: AdRequest) {}
}

class InterstitialAd(context: Context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    var isLoaded = false
        private set

    fun loadAd(request: AdRequest) {
        Handler(Looper.getMainLooper()).post {
            isLoaded = true
            adListener?.onAdLoaded()
        }
    }

    fun show() {
        isLoaded = false
        adListener?.onAdClosed()
    }
}
