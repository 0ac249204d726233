/*
 * Hand-written binding for the splash layout: it inflates the layout with no parent and looks up
 * the TickerView once, throwing if the id is missing.
 */
package com.bravaro.lengthtext.databinding

import android.view.LayoutInflater
import android.view.View
import com.bravaro.lengthtext.R
import com.robinhood.ticker.TickerView

/** Written by hand for layout/activity_splash.xml: no data binding generator runs here. */
class ActivitySplashBinding private constructor(val root: View) {
    val ticker: TickerView = root.findViewById(R.id.ticker)!!

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ActivitySplashBinding(inflater.inflate(R.layout.activity_splash, null))
    }
}
