package ja;

import com.google.common.collect.ImmutableList;

/* Stand-in for an ExoPlayer 2.14.2 internal that is not public in the served AAR (library code copied into the repo refers to it under its obfuscated name); only the members that code touches. Its logic is not reproduced: what would need it throws. ImmutableList's empty instance. */
public final class m0_2 {
    private m0_2() {
    }

    public static final ImmutableList<Object> e = ImmutableList.of();
}
