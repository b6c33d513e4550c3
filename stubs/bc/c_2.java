package bc;

import com.google.android.gms.tasks.Task;

/* Stand-in for a Firebase internal (Firebase is not served here; library code copied into the repo (app/callback/TaggedCallback) refers to it under its obfuscated name); only the members that code touches. ConfigCacheClient: b = its storage client, c = the cached read of the stored config. */
public class c_2 {
    public final h_2 b;
    public Task<d_2> c;

    public c_2(h_2 storageClient) {
        this.b = storageClient;
    }
}
