/*
 * Loads an AppLovin MAX MREC ad for one ad profile and reports its lifecycle. requestAd passes
 * initialization to initializeApplovin from a background coroutine. Its callback runs
 * createAndLoadAd on the main thread, which builds a 300x250 dp MaxAdView with this loader as its
 * listener and starts the load. The SDK then calls the listener methods back. onAdLoaded sets the
 * flag read by isAdLoaded and reports success through adStatus, onAdLoadFailed reports the error,
 * and each listener callback sends its AdEvent only when the ad config's adEventsEnabled flag is
 * set.
 */
package ads

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.AdLoader
import com.calldorado.ad.AdTracker
import com.calldorado.ad.data_models.AdProfileModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ApplovinBannerLoader(context: Context, adProfileModel: AdProfileModel) : AdLoader(context, adProfileModel), MaxAdViewAdListener {
    /**
     * Built by createAndLoadAd, so it stays null when the ad unit ID is empty or before
     * initialization has finished, and getAdView returns null in those cases.
     */
    private var adView: MaxAdView? = null
    /**
     * Set only in onAdLoaded, and nothing in this class clears it.
     */
    private var loaded = false

    private fun createAndLoadAd(context: Context) {
        val adUnitId = adProfileModel.adunitID

        // An empty ID is reported through adStatus before any view is created, so no listener
        // callback follows for this request.
        if (adUnitId.isEmpty()) {
            adStatus.onError("No ad unit ID for ApplovinBannerLoader")
            return
        }

        // MREC is the 300x250 medium rectangle format, which is why the layout size below is fixed
        // at those dimensions. Registering this loader as the listener routes every load, display
        // and click callback back to this class.
        adView = MaxAdView(adProfileModel.adunitID, MaxAdFormat.MREC, context).apply {
            setListener(this@ApplovinBannerLoader)
        }

        // Converts density-independent pixels to real pixels for the current screen, for example
        // 300 dp at density 2.0 gives 600 px.
        val width = AppLovinSdkUtils.dpToPx(context, 300)
        val height = AppLovinSdkUtils.dpToPx(context, 250)

        // Sizes the view so that a FrameLayout container that adds it gives it the full MREC box.
        adView?.layoutParams = FrameLayout.LayoutParams(width, height)
        adView?.loadAd() ?: adStatus.onError("Error occurred.")
    }

    /**
     * Starts on a Default-dispatcher coroutine, but initializeApplovin posts its callback to the
     * main thread, so the MaxAdView is created on the main thread and not on this background
     * thread.
     */
    override fun requestAd(context: Context) {
        CoroutineScope(Dispatchers.Default).launch {
            initializeApplovin(context) {
                createAndLoadAd(context)
            }
        }
    }

    /**
     * The click is always tracked, logged and attributed to the applovin_open_bidding source,
     * whatever the value of adEventsEnabled. Only the AdEvent below depends on that flag.
     */
    override fun onAdClicked(ad: MaxAd?) {
        AdTracker.track(CalldoradoApplication.getInstance(context))
        onAdClick()
        logAdClick(
            context,
            adProfileModel,
            "applovin_open_bidding",
            adProfileModel?.adunitID ?: "",
            adProfileModel?.placement
        )
        trackSource(context, "applovin_open_bidding")
        // Each callback reads adEventsEnabled again from the config, so a change to the config
        // applies from the next callback on.
        if (CalldoradoApplication.getInstance(context).configs.adConfig().adEventsEnabled) {
            sendEvent(
                AdEvent(
                    "applovin_open_bidding",
                    "ad_click",
                    null,
                    null,
                    ad?.adUnitId ?: defaultAdUnitId(),
                    this.hashCode()
                )
            )
        }
    }

    override fun onAdCollapsed(ad: MaxAd?) {
        if (CalldoradoApplication.getInstance(context).configs.adConfig().adEventsEnabled) {
            sendEvent(
                AdEvent(
                    "applovin_open_bidding",
                    "ad_closed",
                    null,
                    null,
                    ad?.adUnitId ?: defaultAdUnitId(),
                    this.hashCode()
                )
            )
        }
    }

    /**
     * A display failure is only forwarded as an event, and adStatus is not told.
     */
    override fun onAdDisplayFailed(ad: MaxAd?, adError: MaxError?) {
        if (CalldoradoApplication.getInstance(context).configs.adConfig().adEventsEnabled) {
            sendEvent(
                AdEvent(
                    "applovin_open_bidding",
                    "ad_impression_failed",
                    null,
                    null,
                    ad?.adUnitId ?: defaultAdUnitId(),
                    this.hashCode()
                )
            )
        }
    }

    override fun onAdDisplayed(ad: MaxAd?) {
        if (CalldoradoApplication.getInstance(context).configs.adConfig().adEventsEnabled) {
            sendEvent(
                AdEvent(
                    "applovin_open_bidding",
                    "ad_impression",
                    null,
                    null,
                    ad?.adUnitId ?: defaultAdUnitId(),
                    this.hashCode()
                )
            )
        }
    }

    /**
     * The Analytics line is written whether or not events are enabled.
     */
    override fun onAdExpanded(ad: MaxAd?) {
        Analytics.log(context, "onAdOpened")
        if (CalldoradoApplication.getInstance(context).configs.adConfig().adEventsEnabled) {
            sendEvent(
                AdEvent(
                    "applovin_open_bidding",
                    "ad_opened",
                    null,
                    null,
                    ad?.adUnitId ?: defaultAdUnitId(),
                    this.hashCode()
                )
            )
        }
    }

    override fun onAdHidden(ad: MaxAd?) {
        if (CalldoradoApplication.getInstance(context).configs.adConfig().adEventsEnabled) {
            sendEvent(
                AdEvent(
                    "applovin_open_bidding",
                    "ad_hidden",
                    null,
                    null,
                    ad?.adUnitId ?: defaultAdUnitId(),
                    this.hashCode()
                )
            )
        }
    }

    /**
     * The failure reaches adStatus first and is then logged. Unlike the other callbacks, this
     * event carries the SDK's error code and message, and it passes the SDK's adUnitId as given,
     * with no default.
     */
    override fun onAdLoadFailed(adUnitId: String?, adError: MaxError?) {
        adStatus.onError(adError?.message)
        logAdEvent(
            context,
            adProfileModel,
            "ad_failed",
            "applovin_open_bidding",
            adProfileModel?.adunitID ?: "",
            adProfileModel?.placement
        )

        Analytics.log(context, "onAdFailedToLoad#${adError?.code}#${adError?.message}")
        if (CalldoradoApplication.getInstance(context).configs.adConfig().adEventsEnabled) {
            sendEvent(
                AdEvent(
                    "applovin_open_bidding",
                    "ad_failed",
                    adError?.code,
                    adError?.message,
                    adUnitId,
                    this.hashCode()
                )
            )
        }
    }

    /**
     * The flag is set before adStatus is notified, so a listener that calls isAdLoaded from
     * onLoaded already sees true.
     */
    override fun onAdLoaded(ad: MaxAd?) {
        loaded = true
        adStatus?.onLoaded()
        logAdEvent(
            context,
            adProfileModel,
            "ad_loaded",
            "applovin_open_bidding",
            adProfileModel?.adunitID,
            adProfileModel?.placement ?: ""
        )
        Analytics.log(context, "onAdLoaded")
        if (CalldoradoApplication.getInstance(context).configs.adConfig().adEventsEnabled) {
            sendEvent(
                AdEvent(
                    "applovin_open_bidding",
                    "ad_success",
                    null,
                    null,
                    ad?.adUnitId ?: defaultAdUnitId(),
                    this.hashCode()
                )
            )
        }
    }

    override fun getAdView(): ViewGroup? = adView

    /**
     * True once onAdLoaded has fired.
     */
    override fun isAdLoaded(): Boolean = loaded
}
