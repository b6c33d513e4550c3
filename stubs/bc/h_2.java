package bc;

import android.content.Context;

/* Stand-in for a Firebase internal (Firebase is not served here; library code copied into the repo (app/callback/TaggedCallback) refers to it under its obfuscated name); only the members that code touches. ConfigStorageClient: a = the context whose files hold the config, b = the file name. */
public class h_2 {
    public final Context a;
    public final String b;

    public h_2(Context context, String fileName) {
        this.a = context;
        this.b = fileName;
    }
}
