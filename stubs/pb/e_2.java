package pb;

/* Stand-in for a Firebase internal (Firebase is not served here; library code copied into the repo (app/callback/TaggedCallback) refers to it under its obfuscated name); only the members that code touches. HeartBeatConsumer (a component type token). */
public interface e_2 {
}
