package xa;

import java.util.concurrent.atomic.AtomicReference;

/* Stand-in for a Firebase internal (Firebase is not served here; library code copied into the repo (app/callback/TaggedCallback) refers to it under its obfuscated name); only the members that code touches. CrashlyticsNativeComponentDeferredProxy: b holds the native component once it is available. */
public class b_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>();
}
