package va.f;

/* Stand-in for a Firebase components internal (Firebase is not served here; the library code copied into the repo refers to it under its obfuscated name); only the members that code touches. a task callback: a(result) on success, b(error) on failure. */
public abstract class a implements b_2 {
    public abstract void a(Object result);

    public abstract void b(Exception error);
}
