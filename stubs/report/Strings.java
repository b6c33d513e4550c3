// Stand-in for an R8-outlined string helper that code in this repo calls under this name.
package report;

public final class Strings {
    private Strings() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
