package ua;

/* Stand-in for a Firebase components internal (Firebase is not served here; the library code copied into the repo refers to it under its obfuscated name); only the members that code touches. OptionalProvider: a = pending handler, b = the provider once set. */
public class t_2 {
    public rb.a_2.a_3 a;
    public rb.b_2 b = s_2.b;
}
