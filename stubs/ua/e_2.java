package ua;

/* Stand-in for a Firebase internal (Firebase is not served here; library code copied into the repo (app/callback/TaggedCallback) refers to it under its obfuscated name); only the members that code touches. ComponentFactory: builds a component from its container. */
public interface e_2 {
    Object b(c_2 container);
}
