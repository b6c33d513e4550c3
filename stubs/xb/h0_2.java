package xb;

/* Stand-in for a Firebase internal (Firebase is not served here; library code copied into the repo (app/callback/TaggedCallback) refers to it under its obfuscated name); only the members that code touches. Firebase Messaging topics store; a_2 = a pending operation, a() completes it. */
public class h0_2 {
    public interface a_2 {
        void a();
    }
}
