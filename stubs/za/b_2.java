package za;

/* Stand-in for a Firebase internal (Firebase is not served here; library code copied into the repo (app/callback/TaggedCallback) refers to it under its obfuscated name); only the members that code touches. handler registration: c(handler) registers one handler. */
public interface b_2 {
    void c(a_2 handler);
}
