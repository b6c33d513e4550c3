/*
 * Stores itself in two static fields during onCreate, before the base class runs, and shows the
 * interstitial held in interstitialAd, which starts null, through showAd or its alias post.
 */
package com.lanbetec.gallery_ios.common

import ads.initializeAds
import android.content.Context
import app.di.BaseApplication
import app.di.EditorState
import com.facebook.ads.InterstitialAd

/**
 * The Application. BaseApplication builds the DI graph in onCreate; the context is stored first,
 * because every context-based binding reads it through App.Companion.getContext().
 */
class App : BaseApplication() {

    var interstitialAd: InterstitialAd? = null

    override fun onCreate() {
        appContext = this
        app = this
        super.onCreate()
        initializeAds(this)
    }

    /**
     * Shows the loaded interstitial; its dismissal runs config.onDismiss. With no ad loaded the
     * pending action runs at once.
     */
    fun showAd(config: EditorState) {
        val ad = interstitialAd
        // An ad that exists but has not loaded is treated like no ad, so the dismiss action runs
        // right away.
        if (ad != null && ad.isAdLoaded) {
            ad.show()
        } else {
            config.onDismiss()
        }
    }

    fun post(config: EditorState) = showAd(config)

    companion object {
        // Both are lateinit: reading either before App.onCreate throws
        // UninitializedPropertyAccessException.
        private lateinit var appContext: Context
        private lateinit var app: App

        @JvmStatic
        fun getContext(): Context = appContext

        @JvmStatic
        fun get(): App = app

        // Renamed on the JVM because a property named instance would compile to getInstance(),
        // which would clash with the function below.
        @get:JvmName("instanceValue")
        val instance: App
            get() = app

        fun instance(): App = app

        fun getInstance(): App = app
    }
}
