package ua;

/* Stand-in for a Firebase internal (Firebase is not served here; library code copied into the repo (app/callback/TaggedCallback) refers to it under its obfuscated name); only the members that code touches. RestrictedComponentContainer: a = get(Class), h = setOf(Class), d = getProvider(Class), f = get(Qualified). */
public interface v_2 extends c_2 {
    <T> T a(Class<T> type);

    <T> java.util.Set<T> h(Class<T> type);

    <T> rb.b_2 d(Class<T> type);

    Object f(u_2 qualified);
}
