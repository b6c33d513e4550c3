package ja;

import com.google.common.collect.ImmutableMap;

/* Stand-in for an ExoPlayer 2.14.2 internal that is not public in the served AAR (library code copied into the repo refers to it under its obfuscated name); only the members that code touches. Its logic is not reproduced: what would need it throws. ImmutableMap's empty instance. */
public final class n0_2 {
    private n0_2() {
    }

    public static final ImmutableMap<String, String> g = ImmutableMap.of();
}
