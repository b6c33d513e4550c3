// Stand-in for a piece of the after-call SDK (Calldorado) that sits in package ads (obfuscated
// name); the SDK is not served here. Only the members the code in this repo calls.
package ads;

import java.util.ArrayList;
import java.util.List;

/** The licences of the libraries the SDK uses: Qmq lists them, hSr() is a licence's text. */
public class WAe {
    public static final List<WAe> Qmq = new ArrayList<>();

    private final String text;

    public WAe(String text) {
        this.text = text;
    }

    public String hSr() {
        return text;
    }
}
