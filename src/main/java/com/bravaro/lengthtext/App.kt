/*
 * Starts the Hilt application component and initializes the Mobile Ads SDK once at process start.
 */
package com.bravaro.lengthtext

import android.app.Application
import com.google.android.gms.ads.MobileAds
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class App: Hilt_App() {

    override fun onCreate() {
        super.onCreate()

        MobileAds.initialize(this) {}
    }
}
