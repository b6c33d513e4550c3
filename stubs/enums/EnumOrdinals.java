package enums;

/* Stand-in for an R8 enum-ordinal helper of the Lottie code copied into the repo. */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinal(Enum<?> value) {
        return value.ordinal();
    }
}
