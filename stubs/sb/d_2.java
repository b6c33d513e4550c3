package sb;

/* Stand-in for a Firebase Installations internal (Firebase is not served here; library code copied into the repo refers to it under its obfuscated name); only the members that code touches. FirebaseInstallationsException. */
public class d_2 extends Exception {
    public d_2() {
        super("Firebase Installations Service is unavailable.");
    }
}
