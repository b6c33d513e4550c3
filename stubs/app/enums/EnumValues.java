package app.enums;

/* Renamed R8 helper of an int-backed enum: its values 1..count. */
public final class EnumValues {
    private EnumValues() {
    }

    public static int[] ordinals(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
