package o3;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

public final class b_2 {

    /**
     * Keyed by MultiClassKey; b holds a single MultiClassKey that can be swapped atomically.
     */
    public final androidx.collection.ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> a = new androidx.collection.ArrayMap<>();
    public final AtomicReference<MultiClassKey> b = new AtomicReference<>();
    public static final LoadPath<?, ?, ?> c;

    static {
        // Built once at class load, typed to Object throughout, with exactly one DecodePath entry.
        c = new LoadPath<>(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath<>(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder<>(), null)), null);
    }
}
