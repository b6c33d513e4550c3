// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; it keeps only the state the app code reads and writes.
package com.calldorado.util.history;

/** One SDK/app version seen on this install. */
public class HistoryModel {
    public final String d;
    public final String sdkVersion;
    public final String appVersion;
    public final int appBuild;
    public final int targetSdk;
    public final int minSdk;
    public final String installId;
    public final long timestamp;

    public HistoryModel(String id, String sdkVersion, String appVersion, int appBuild, int targetSdk, int minSdk,
                        String installId, long timestamp) {
        this.d = id;
        this.sdkVersion = sdkVersion;
        this.appVersion = appVersion;
        this.appBuild = appBuild;
        this.targetSdk = targetSdk;
        this.minSdk = minSdk;
        this.installId = installId;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "HistoryModel{id=" + d + ", sdk=" + sdkVersion + ", app=" + appVersion + ", time=" + timestamp + "}";
    }
}
