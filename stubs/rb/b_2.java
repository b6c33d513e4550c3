package rb;

/* Stand-in for a Firebase components internal (Firebase is not served here; the library code copied into the repo refers to it under its obfuscated name); only the members that code touches. Provider. */
public interface b_2 {
    Object get();
}
