// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; it keeps only the state the app code reads and writes.
package com.calldorado.configs;

import android.content.Context;
import com.calldorado.ui.settings.data_models.Setting;
import com.calldorado.ui.settings.data_models.SettingFlag;

/** The SDK's settings, grouped as the callers read them. */
public final class Configs {
    /** The application context. */
    public final Context a;
    /** Lock for reads of the SDK's preference files. */
    public final Object b = new Object();

    private final AdConfig adConfig = new AdConfig();
    private final CallSettings callSettings = new CallSettings();
    private final Counters counters = new Counters();
    private final DebugConfig debugConfig = new DebugConfig();
    private final WicConfig wicConfig = new WicConfig();
    private final FeatureConfig featureConfig = new FeatureConfig();
    private final PrivacyConfig privacyConfig = new PrivacyConfig();

    public Configs(Context context) {
        a = context;
    }

    public AdConfig f() {
        return adConfig;
    }

    public AdConfig adConfig() {
        return adConfig;
    }

    public CallSettings h() {
        return callSettings;
    }

    public Counters c() {
        return counters;
    }

    public DebugConfig i() {
        return debugConfig;
    }

    public WicConfig j() {
        return wicConfig;
    }

    public FeatureConfig featureConfig() {
        return featureConfig;
    }

    public PrivacyConfig privacyConfig() {
        return privacyConfig;
    }

    /** Ad settings: event reporting (E / adEventsEnabled) and ad tracking. */
    public static final class AdConfig {
        public boolean E;
        public boolean adEventsEnabled;
        public boolean adTrackingAllowed;

        public void g(boolean allowed) {
            adTrackingAllowed = allowed;
        }
    }

    /** The after-call settings the user chose, with the flag of who set them. */
    public static final class CallSettings {
        private Setting setting = new Setting(true, true, true, true, true, true, true, true, true, true);
        private SettingFlag flag = new SettingFlag(0);

        public synchronized Setting f() {
            return setting;
        }

        public synchronized void k(Setting setting, SettingFlag flag) {
            this.setting = setting;
            this.flag = flag;
        }
    }

    /** Counters; I counts settings changes. */
    public static final class Counters {
        public int I;

        public void d(int value) {
            I = value;
        }
    }

    /** Debug state: c() tells whether ad-limit overlays are coloured; s is the server's last reply. */
    public static final class DebugConfig {
        public String s = "";
        private boolean showOverlayColour;

        public boolean c() {
            return showOverlayColour;
        }
    }

    /** In-call window position: e is the saved y offset, h the first-time flag, g whether e came from the window. */
    public static final class WicConfig {
        public int e;
        public boolean g;
        public boolean h = true;
    }

    public static final class FeatureConfig {
        private boolean loaded;

        public void load() {
            loaded = true;
        }
    }

    public static final class PrivacyConfig {
        public boolean allowDataSale;
    }
}
