package app.uriloading;

import android.net.Uri;

/* Stand-in for a library URI-loading request that code copied into the repo uses under a renamed name. */
public final class UriLoader {
    private UriLoader() {
    }

    public abstract static class Request {
        public boolean pending;

        public abstract void load(Uri uri);
    }
}
