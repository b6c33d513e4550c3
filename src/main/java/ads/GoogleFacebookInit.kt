/*
 * Starts Google Mobile Ads and Meta Audience Network initialization from one background coroutine,
 * and logs each SDK's result from its completion callback. Audience Network is skipped when it is
 * already initialized.
 */
package ads

import android.content.Context
import android.util.Log
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private fun initMobileAds(context: Context) {

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(context) { status -> logAdMobStatus(status) }

}


fun initializeAds(context: Context) {

    // Both calls only start initialization and return. Results arrive later through the listeners,
    // so this coroutine can end before either SDK is ready.
    CoroutineScope(Dispatchers.Default).launch {
        initMobileAds(context)
        initFacebookAds(context)
    }

}

private fun initFacebookAds(context: Context) {
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.buildInitSettings(context)
                .withInitListener{
                    result -> logFacebookResult(result)
                }.initialize()
        }

}


private fun logAdMobStatus(status: InitializationStatus) {
    Log.d("initGoogle", "initGoogle: status = $status")
}

private fun logFacebookResult(result: AudienceNetworkAds.InitResult) {
    log("initFacebook", "initializeAds: Facebook initialized. result = $result")
}
