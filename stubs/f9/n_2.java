package f9;

/* Stand-in for an ExoPlayer 2.14.2 internal that is not public in the served AAR (library code copied into the repo refers to it under its obfuscated name); only the members that code touches. the video listener dispatcher. */
public abstract class n_2 {
    public interface Listener {
        void a(o_2 event);
    }

    public static class a_2 {
        public Listener b;
    }
}
