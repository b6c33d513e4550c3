package ub;

/* Stand-in for a Firebase Installations internal (Firebase is not served here; library code copied into the repo refers to it under its obfuscated name); only the members that code touches. PersistedInstallationEntry: h() = errored, i() = not generated, j() = registered. */
public abstract class d_2 {
    public abstract boolean h();

    public abstract boolean i();

    public abstract boolean j();
}
