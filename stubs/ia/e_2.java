package ia;

import com.google.common.base.Joiner;

/* Stand-in for an ExoPlayer 2.14.2 internal that is not public in the served AAR (library code copied into the repo refers to it under its obfuscated name); only the members that code touches. Its logic is not reproduced: what would need it throws. Joiner. */
public final class e_2 {
    private final Joiner joiner;

    public e_2(String separator) {
        this.joiner = Joiner.on(separator);
    }

    public String b(Iterable<?> parts) {
        return joiner.join(parts);
    }
}
