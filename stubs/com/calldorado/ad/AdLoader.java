// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; it keeps only the state the app code reads and writes.
package com.calldorado.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.calldorado.ad.data_models.AdProfileModel;

/** A loader of the ad waterfall under its readable member names. */
public abstract class AdLoader extends hSr {
    public final Context context;
    public final AdProfileModel adProfileModel;
    public final Status adStatus;

    protected AdLoader(Context context, AdProfileModel adProfileModel) {
        super(adProfileModel);
        this.context = context;
        this.adProfileModel = adProfileModel;
        this.adStatus = qHQ();
    }

    public abstract void requestAd(Context context);

    public abstract ViewGroup getAdView();

    public abstract boolean isAdLoaded();

    @Override
    public View F1g() {
        return getAdView();
    }

    public void onAdClick() {
        DAG(context, getClass().getSimpleName());
    }

    public void logAdClick(Context context, AdProfileModel model, String type, String adUnitId, String placement) {
        hSr(context, model, type, adUnitId, placement);
    }

    public void logAdEvent(Context context, AdProfileModel model, String event, String type, String adUnitId, String placement) {
        hSr(context, model, event, type, adUnitId, placement);
    }

    public void trackSource(Context context, String source) {
        DAG(context, source);
    }

    public void sendEvent(Object event) {
        hSr(event);
    }

    public String defaultAdUnitId() {
        return A_G();
    }
}
