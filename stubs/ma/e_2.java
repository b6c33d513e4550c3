package ma;

import android.content.Context;

/* Stand-in for a Firebase Installations internal (Firebase is not served here; library code copied into the repo refers to it under its obfuscated name); only the members that code touches. FirebaseApp as the installations code sees it: a = its application context, a() checks it is not deleted. */
public abstract class e_2 {
    public Context a;

    public abstract void a();

    /** The app's persistence key (appended by start for app/callback/TaggedCallback). */
    public abstract String d();
}
