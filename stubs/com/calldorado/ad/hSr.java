// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; it keeps only the state the app code reads and writes.
package com.calldorado.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;
import com.calldorado.ad.data_models.AdProfileModel;
import java.util.ArrayList;
import java.util.List;

/** One loader of the ad waterfall, as its listeners call it. */
public abstract class hSr {
    protected final AdProfileModel profile;
    private final Status status = new Status();
    private final List<Object> events = new ArrayList<>();
    private F1g.Qmq result;

    protected hSr(AdProfileModel profile) {
        this.profile = profile;
    }

    /** The ad source this loader serves. */
    public AdProfileModel Qmq() {
        return profile;
    }

    /** The ad unit id. */
    public String A_G() {
        return profile == null ? "" : profile.adunitID;
    }

    /** The loaded ad's view, or null. */
    public abstract View F1g();

    /** The load status. */
    public Status qHQ() {
        return status;
    }

    /** Records an ad event. */
    public void hSr(Object event) {
        synchronized (events) {
            events.add(event);
        }
    }

    /** Records the load result. */
    public void hSr(F1g.Qmq result) {
        this.result = result;
    }

    /** A click: records where it came from. */
    public void DAG(Context context, String source) {
        Log.d("AdLoader", "click from " + source);
    }

    /** Stats of a click. */
    public void hSr(Context context, AdProfileModel model, String type, String adUnitId, String placement) {
        Log.d("AdLoader", "click " + type + " " + adUnitId + " " + placement);
    }

    /** Stats of an event. */
    public void hSr(Context context, AdProfileModel model, String event, String type, String adUnitId, String placement) {
        Log.d("AdLoader", event + " " + type + " " + adUnitId + " " + placement);
    }

    /** Stats of a waterfall event. */
    public void hSr(Context context, AdProfileModel model, String event, String placement) {
        Log.d("AdLoader", event + " " + placement);
    }

    /** Load status: hSr() loaded, hSr(message) failed. */
    public static class Status {
        private boolean loaded;
        private String error;

        public void hSr() {
            loaded = true;
            error = null;
        }

        public void hSr(String message) {
            loaded = false;
            error = message;
        }

        public void onLoaded() {
            hSr();
        }

        public void onError(String message) {
            hSr(message);
        }
    }
}
