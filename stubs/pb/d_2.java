package pb;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

/* Stand-in for a Firebase internal (Firebase is not served here; library code copied into the repo (app/callback/TaggedCallback) refers to it under its obfuscated name); only the members that code touches. DefaultHeartBeatController: built from the app context, the persistence key, the heart-beat consumers, the user-agent provider and an executor. */
public class d_2 {
    public final Context a;
    public final String b;
    public final Set<e_2> c;
    public final rb.b_2 d;
    public final Executor e;

    public d_2(Context context, String persistenceKey, Set<e_2> consumers, rb.b_2 userAgentProvider, Executor executor) {
        this.a = context;
        this.b = persistenceKey;
        this.c = consumers;
        this.d = userAgentProvider;
        this.e = executor;
    }
}
