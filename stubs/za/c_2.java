package za;

/* Stand-in for a Firebase internal (Firebase is not served here; library code copied into the repo (app/callback/TaggedCallback) refers to it under its obfuscated name); only the members that code touches. the registrar used until the analytics connector arrives (it buffers handlers). */
public class c_2 implements b_2 {
    @Override
    public void c(a_2 handler) {
    }
}
