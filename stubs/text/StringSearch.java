// Stand-in under the renamed name that code in this repo uses for a Kotlin stdlib helper; it
// hands on to the real kotlin-stdlib class.
package text;

import kotlin.text.StringsKt;

/** kotlin.text indexOf with its default-argument mask (ignored: every argument is given). */
public final class StringSearch {
    private StringSearch() {
    }

    public static int indexOf(String text, String search, int startIndex, boolean ignoreCase, int defaultMask) {
        return StringsKt.indexOf(text, search, startIndex, ignoreCase);
    }
}
