package tb;

/* Stand-in for a Firebase Installations internal (Firebase is not served here; library code copied into the repo refers to it under its obfuscated name); only the members that code touches. FidListener: a() = the installation id changed. */
public interface a_2 {
    void a();
}
