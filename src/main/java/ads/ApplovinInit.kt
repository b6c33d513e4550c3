/*
 * Initializes the AppLovin SDK with MAX mediation and fixed privacy settings, then runs a caller's
 * callback. initializeApplovin loads the feature config and requires an ad config. It then either
 * configures and initializes the SDK on the main thread, or only posts the callback when the SDK
 * is already initialized. After initialization, setupAfterInit turns off automatic retries for the
 * MREC format before invoking the callback.
 */
package ads

import android.content.Context
import com.applovin.mediation.MaxAdFormat
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.calldorado.CalldoradoApplication
import com.facebook.ads.AdSettings
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * onInit runs on the main thread: at once if the SDK is already initialized, else after
 * initialization finishes.
 */
fun initializeApplovin(mContext: Context, onInit: (() -> Unit)?) {

    val configs = CalldoradoApplication.getInstance(mContext).configs
    configs.featureConfig().load()

    // Throws NullPointerException when no ad config is present, before any SDK work starts.
    Objects.requireNonNull(configs.adConfig())
    if (!AppLovinSdk.getInstance(mContext).isInitialized) {
        CoroutineScope(Dispatchers.Main).launch {
            AppLovinSdk.getInstance(mContext).setMediationProvider("max")
            AppLovinPrivacySettings.setDoNotSell(
                !CalldoradoApplication.getInstance(mContext).configs.privacyConfig().allowDataSale,
                mContext
            )
            // Consent is always granted and the user is always marked as not age-restricted, so
            // only the do-not-sell flag depends on config.
            AppLovinPrivacySettings.setHasUserConsent(true, mContext)
            AppLovinPrivacySettings.setIsAgeRestrictedUser(false, mContext)
            AdSettings.setDataProcessingOptions(arrayOf())

            AppLovinSdk.initializeSdk(mContext) { config ->
                setupAfterInit(mContext, onInit, config)
            }
        }

    } else {
        CoroutineScope(Dispatchers.Main).launch {
            onInit?.invoke()
        }
    }
}

private fun setupAfterInit(context: Context, onInit: (() -> Unit)?, config: AppLovinSdkConfiguration) {
    val settings = AppLovinSdk.getInstance(context).settings
    // Applies to later MREC loads, such as those from ApplovinBannerLoader.
    settings.setExtraParameter("disable_auto_retry_ad_formats", MaxAdFormat.MREC.label)
    CoroutineScope(Dispatchers.Main).launch {
        onInit?.invoke()
    }
}
