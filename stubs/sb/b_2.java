package sb;

import java.util.HashSet;
import java.util.Set;

/* Stand-in for a Firebase Installations internal (Firebase is not served here; library code copied into the repo refers to it under its obfuscated name); only the members that code touches. FirebaseInstallations. */
public abstract class b_2 {
    /** The lock guarding the persisted entry. */
    public static final Object m = new Object();

    public ma.e_2 a;
    public Store c;
    public Utils d;
    public String j;
    public final Set<tb.a_2> k = new HashSet<>();

    /** Refreshes the installation (doRegistrationOrRefresh). */
    public abstract void b(boolean forceRefresh);

    /** Fetches a new auth token (fetchAuthTokenFromServer). */
    public abstract ub.d_2 c(ub.d_2 entry) throws d_2;

    /** Registers the installation (registerFidWithServer). */
    public abstract ub.d_2 j(ub.d_2 entry) throws d_2;

    /** Reports a failure to the waiting listeners (triggerOnException). */
    public abstract void k(Exception error);

    /** Reports a new state to the waiting listeners (triggerOnStateReached). */
    public abstract void l(ub.d_2 entry);

    /** PersistedInstallation: c() reads the entry, b() writes it. */
    public abstract static class Store {
        public abstract ub.d_2 c();

        public abstract void b(ub.d_2 entry);
    }

    /** Utils: d() = the auth token is expired. */
    public abstract static class Utils {
        public abstract boolean d(ub.d_2 entry);
    }
}
