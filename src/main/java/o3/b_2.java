package o3;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import z2.k_2;
import z2.t_2;

public final class b_2 {

    /**
     * Keyed by t3.k_2; b holds a single t3.k_2 that can be swapped atomically.
     */
    public final androidx.collection.a_2<t3.k_2, t_2<?, ?, ?>> a = new androidx.collection.a_2<>();
    public final AtomicReference<t3.k_2> b = new AtomicReference<>();
    public static final t_2<?, ?, ?> c;

    static {
        // Built once at class load, typed to Object throughout, with exactly one k_2 entry.
        c = new t_2<>(Object.class, Object.class, Object.class, Collections.singletonList(new k_2<>(Object.class, Object.class, Object.class, Collections.emptyList(), new c6.c_2(), null)), null);
    }
}
