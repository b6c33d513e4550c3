// Stand-in for a piece of the after-call SDK (Calldorado) that sits in package ads (obfuscated
// name); the SDK is not served here. Only the members the code in this repo calls.
package ads;

/** Hears that the user accepted the after-call conditions. */
public interface JqY {
    void hSr();
}
