/*
 * Forwards the callbacks of a Google Mobile Ads AdListener to the hSr loader, to Calldorado stats
 * calls, to Analytics and to AdLog, always under the "dfp_open_bidding" label. Each callback logs
 * and reports its stats, then builds an AdEvent from the loader's A_G() value and hash code and
 * passes it back to the loader, but only when CalldoradoApplication.d(context).a.f().E is true.
 * The only state kept between callbacks is adClosed. onAdClosed sets it and onAdImpression clears
 * it. While it is set, click, close and open skip their stats but still send their AdEvent.
 */
package ads

import android.content.Context
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.F1g
import com.calldorado.ad.hSr
import com.calldorado.util.IntentUtil
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * Reports the events of a DFP open bidding ad to its [loader], to the stats and to the log.
 */
class AdLoadListener(private val context: Context, val loader: hSr) : AdListener() {
    /**
     * Starts false, so clicks, closes and opens are reported until the first close. They stay
     * silent after that until the next impression.
     */
    private var adClosed: Boolean = false
    private val logTag = AdLoadListener::class.simpleName


    override fun onAdClicked() {
        if (!adClosed) {
            AdLog.log(loader.javaClass.simpleName, "onAdClicked  " + Thread.currentThread())
            loader.hSr(context, loader.Qmq(), "dfp_open_bidding", if (loader.Qmq() == null) "" else loader.Qmq().m, loader.Qmq().B)
            loader.DAG(context, "dfp_open_bidding")
            Analytics.track(context, "onAdClicked")
        }
        if (CalldoradoApplication.d(context).a.f().E) {
            val event = AdEvent(
                    /* type = */ "dfp_open_bidding",
                    /* event = */ "ad_click",
                    /* errorCode = */ null,
                    /* errorMsg = */ null,
                    loader.A_G(),
                    loader.hashCode()
            )
            loader.hSr(event)
        }
    }

    override fun onAdClosed() {
        if (!adClosed) {
            AdLog.log(loader.javaClass.simpleName, "onAdClosed  " + Thread.currentThread())
            loader.hSr(context, loader.Qmq(), "ad_closed", "dfp_open_bidding", if (loader.Qmq() == null) "" else loader.Qmq().m, loader.Qmq().B)
            Analytics.track(context, "onAdClosed")
        }
        if (CalldoradoApplication.d(context).a.f().E) {
            val event = AdEvent(
                    /* type = */ "dfp_open_bidding",
                    /* event = */ "ad_closed",
                    /* errorCode = */ null,
                    /* errorMsg = */ null,
                    loader.A_G(),
                    loader.hashCode()
            )
            loader.hSr(event)
        }
        // Set only after the reporting above, so the close that sets it is still counted.
        adClosed = true
    }

    /**
     * Not guarded by adClosed: every failure is logged, reported and handed to the loader.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        AdLog.log(loader.javaClass.simpleName, "onAdFailedToLoad: " + adError.message)


        // Logs one line per mediation adapter with that adapter's own error message. Nothing is
        // logged when responseInfo or its adapter list is null.
        adError.responseInfo?.let { responseInfo ->
            val adapterResponseList = responseInfo.adapterResponses
            adapterResponseList?.forEach { adapterResponse ->
                AdLog.log(this.loader.javaClass.simpleName, "onAdFailedToLoad: Adapter = ${adapterResponse.adapterClassName}, error = ${adapterResponse.adError?.message}")
            }
        }
        // A code equal to the Facebook Audience Network NO_FILL constant reports ERROR_NO_FILL.
        // Any other code reports ERROR_GENERIC and also sends a waterfall_nofill_error stat and a
        // crashlytics-type IntentUtil broadcast.
        if (com.facebook.ads.AdError.NO_FILL.errorCode == adError.code) {
            loader.hSr(F1g.Qmq.ERROR_NO_FILL)
        } else {
            loader.hSr(F1g.Qmq.ERROR_GENERIC)
            loader.hSr(context, loader.Qmq(), "waterfall_nofill_error", loader.Qmq().B)
            IntentUtil.e(context, "waterfall_nofill_error", IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics, if (loader.Qmq() == null) "" else loader.Qmq().m)
        }
        loader.hSr(context, loader.Qmq(), "ad_failed", "dfp_open_bidding", if (loader.Qmq() == null) "" else loader.Qmq().m, loader.Qmq().B)
        // The key joins the code and the response info, e.g. code 3 gives "onAdFailedToLoad#3#"
        // followed by the response info's string form.
        Analytics.track(context, "onAdFailedToLoad#" + adError.code + '#' + adError.responseInfo)
        loader.qHQ().hSr(adError.message)
        if (CalldoradoApplication.d(context).a.f().E) {
            val event = AdEvent(
                    /* type = */ "dfp_open_bidding",
                    /* event = */ "ad_failed",
                    /* errorCode = */ adError.code,
                    /* errorMsg = */ adError.message,
                    loader.A_G(),
                    loader.hashCode()
            )
            loader.hSr(event)
        }

    }

    override fun onAdImpression() {
        AdLog.log(loader.javaClass.simpleName, "onAdImpression  " + Thread.currentThread() + loader.Qmq().z)
        Analytics.track(context, "onAdImpression")
        // Clearing the flag here lets the next click, close or open report again.
        adClosed = false
        if (CalldoradoApplication.d(context).a.f().E) {
            val event = AdEvent(
                    /* type = */ "dfp_open_bidding",
                    /* event = */ "ad_impression",
                    /* errorCode = */ null,
                    /* errorMsg = */ null,
                    loader.A_G(),
                    loader.hashCode()
            )
            loader.hSr(event)
        }
    }

    override fun onAdLoaded() {
        // Only an AdViewLoader yields an AdView from F1g() to read the mediation adapter name. The
        // let has no safe call, so the line is logged even when responseInfo is null.
        if (loader is AdViewLoader) {
            (loader.F1g() as AdView).responseInfo?.mediationAdapterClassName.let {
                AdLog.log(loader.javaClass.simpleName, "onAdLoded: $it")
            }
        }
        AdLog.log(loader.javaClass.simpleName, "onAdLoaded: ")
        loader.hSr(context, loader.Qmq(), "ad_loaded", "dfp_open_bidding", if (loader.Qmq() == null) "" else loader.Qmq().m, loader.Qmq().B)
        Analytics.track(context, "onAdLoaded")
        loader.qHQ().hSr()
        if (CalldoradoApplication.d(context).a.f().E) {
            val event = AdEvent(
                    /* type = */ "dfp_open_bidding",
                    /* event = */ "ad_success",
                    /* errorCode = */ null,
                    /* errorMsg = */ null,
                    loader.A_G(),
                    loader.hashCode()
            )
            loader.hSr(event)
        }

    }

    override fun onAdOpened() {
        if (!adClosed) {
            AdLog.log(loader.javaClass.simpleName, "onAdOpened  " + Thread.currentThread())
            Analytics.track(context, "onAdOpened")
            // The click path then sends its stats and an ad_click AdEvent before this method sends
            // its ad_opened AdEvent.
            onAdClicked()
        }

        if (CalldoradoApplication.d(context).a.f().E) {
            val event = AdEvent(
                    /* type = */ "dfp_open_bidding",
                    /* event = */ "ad_opened",
                    /* errorCode = */ null,
                    /* errorMsg = */ null,
                    loader.A_G(),
                    loader.hashCode()
            )
            loader.hSr(event)
        }

    }
}
