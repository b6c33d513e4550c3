package ua;

/* Stand-in for a Firebase components internal (Firebase is not served here; the library code copied into the repo refers to it under its obfuscated name); only the members that code touches. OptionalProvider's empty provider (b gives null). */
public final class s_2 {
    private s_2() {
    }

    public static final rb.b_2 b = () -> null;
}
