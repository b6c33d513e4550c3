package e9;

/* Stand-in for an ExoPlayer 2.14.2 internal that is not public in the served AAR (library code copied into the repo refers to it under its obfuscated name); only the members that code touches. a value holder whose listeners get the value read under its lock. */
public abstract class s_2 {
    public final Object c = new Object();
    public Object d;

    public interface a_2 {
        void a(Object value);
    }
}
