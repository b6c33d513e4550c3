package na;

/* Stand-in for a Firebase internal (Firebase is not served here; library code copied into the repo (app/callback/TaggedCallback) refers to it under its obfuscated name); only the members that code touches. AbtException (A/B testing). */
public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
