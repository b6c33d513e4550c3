// Stand-in for an R8-outlined string helper that code in this repo calls under this name.
package common;

public final class Strings {
    private Strings() {
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
