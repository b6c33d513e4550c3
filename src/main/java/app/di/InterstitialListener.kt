/*
 * Bridges interstitial ad events to the app: clicks go to the AdClickCallback, and a dismissal
 * runs the editor's onDismiss hook; load, error and impression events are ignored.
 */
package app.di

import ads.AdClickCallback
import android.util.Log
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener

class InterstitialListener(val adCallback: AdClickCallback, val editor: EditorState) :
    InterstitialAdListener {
    override fun onError(ad: Ad?, error: AdError?) {
    }

    override fun onAdLoaded(ad: Ad?) {
    }

    override fun onAdClicked(ad: Ad?) {
        adCallback.onAdClicked()
    }

    override fun onLoggingImpression(ad: Ad?) {
    }

    override fun onInterstitialDisplayed(ad: Ad?) {
        Log.e("Main12345", "onInterstitialDisplayed")
    }

    override fun onInterstitialDismissed(ad: Ad?) {
        Log.e("Main12345", "onInterstitialDismissed")
        // Runs whatever hook is set at that moment, which clearOnError resets to a no-op.
        editor.onDismiss()
    }

}
