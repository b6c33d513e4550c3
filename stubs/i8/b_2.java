package i8;

/* Stand-in for an ExoPlayer 2.14.2 internal that is not public in the served AAR (library code copied into the repo refers to it under its obfuscated name); only the members that code touches. */
public abstract class b_2 {
    public abstract static class a_2 {
    }
}
