// Stand-in for a piece of the after-call SDK (Calldorado) that sits in package ads (obfuscated
// name); the SDK is not served here. Only the members the code in this repo calls.
package ads;

import com.calldorado.ad.AdResultSet;

/** Hears an ad result. */
public interface RQm {
    void hSr(AdResultSet adResultSet);
}
