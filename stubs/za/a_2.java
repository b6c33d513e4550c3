package za;

/* Stand-in for a Firebase internal (Firebase is not served here; library code copied into the repo (app/callback/TaggedCallback) refers to it under its obfuscated name); only the members that code touches. AnalyticsEventReceiver-style handler registered on the analytics connector proxy. */
public interface a_2 {
}
