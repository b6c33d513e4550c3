package rb;

/* Stand-in for a Firebase components internal (Firebase is not served here; the library code copied into the repo refers to it under its obfuscated name); only the members that code touches. Deferred, with a_3 = DeferredHandler. */
public interface a_2 {
    interface a_3 {
        void d(b_2 provider);
    }
}
