package com.google.android.gms.measurement.internal;

/* Stand-in for play-services-measurement's internal zzfr (not served here): its logger chain zzay().zzd().zza(message). */
public abstract class zzfr {
    public abstract Logger zzay();

    public abstract static class Logger {
        public abstract Level zzd();
    }

    public abstract static class Level {
        public abstract void zza(String message);
    }
}
