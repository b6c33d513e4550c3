package ja;

import com.google.common.collect.ImmutableList;

import java.util.Collection;

/* Stand-in for an ExoPlayer 2.14.2 internal that is not public in the served AAR (library code copied into the repo refers to it under its obfuscated name); only the members that code touches. Its logic is not reproduced: what would need it throws. ImmutableList.copyOf. */
public final class r_2 {
    private r_2() {
    }

    public static <E> ImmutableList<E> k(Collection<? extends E> elements) {
        return ImmutableList.copyOf(elements);
    }
}
