package ub;

/* Stand-in for a Firebase Installations internal (Firebase is not served here; library code copied into the repo refers to it under its obfuscated name); only the members that code touches. the entry's value class: b = installation id, c = registration status. */
public abstract class a_2 extends d_2 {
    public String b;
    public int c;
}
