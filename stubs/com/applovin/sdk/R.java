// Stand-in for the R class of the AppLovin SDK's resources (com.applovin.sdk.R), which the app's
// code reads for ids it shares with the app: each field is the app's own resource id.
package com.applovin.sdk;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int image = com.galleryphoto.gallery.R.id.image;

        private id() {
        }
    }
}
