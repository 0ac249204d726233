/*
 * Shows a splash screen with a number ticker that rolls from 0 to 100 while a full-screen ad loads
 * through AdProvider. Control then passes to TextLengthActivity.
 */
package com.bravaro.lengthtext.ui

import android.content.Intent
import android.os.Bundle
import android.view.animation.OvershootInterpolator
import androidx.appcompat.app.AppCompatActivity
import com.bravaro.lengthtext.databinding.ActivitySplashBinding
import com.bravaro.lengthtext.util.AdProvider
import com.robinhood.ticker.TickerUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class SplashActivity : Hilt_SplashActivity() {

    private lateinit var binding: ActivitySplashBinding

    @Inject lateinit var adProvider: AdProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySplashBinding.inflate(layoutInflater)

        // The main screen opens, and the splash finishes, only when AdProvider invokes this block.
        adProvider.loadFullAd {
            startActivity(Intent(this, TextLengthActivity::class.java))
            finish()
        }

        setContentView(binding.root)

        binding.ticker.setCharacterLists(TickerUtils.provideNumberList())
        binding.ticker.animationInterpolator = OvershootInterpolator()

        // Setting "0" and then "100" makes the ticker roll its digits up to 100, overshooting at
        // the end.
        binding.ticker.text = "0"
        binding.ticker.text = "100"
    }

}
