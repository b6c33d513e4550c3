/*
 * Groups stateless static helpers used elsewhere: layout inflation, string building and
 * concatenation, logging shortcuts, lookups from small int codes to names or fixed values, and
 * simple arithmetic. The class also acts as a DecoderSelector through its single INSTANCE, which
 * forwards decoder queries to DecoderQueries. No helper keeps state between calls.
 */
package app.tasks;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdLog;
import ads.SettingModel;
import ads.SettingType;
import ads.SettingsStore;

import app.checks.Checks;
import app.decoding.DecoderQueries;
import app.decoding.DecoderSelector;
import app.enums.EnumValues;

import com.google.android.gms.measurement.internal.zzfr;

import java.util.List;

public final class ViewHelpers implements DecoderSelector {
    /**
     * Shared instance used where a DecoderSelector is required; it holds no fields of its own.
     */
    public static final ViewHelpers INSTANCE = new ViewHelpers();

    /**
     * Null-checks the parent under the name str, then inflates layout i with the parent's context.
     * When z is true, LayoutInflater attaches the view to viewGroup2 and returns viewGroup2 rather
     * than the inflated view.
     */
    public static View createView(ViewGroup viewGroup, String str, int i, ViewGroup viewGroup2, boolean z) {
        Checks.checkParameterNotNull(viewGroup, str);
        return LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup2, z);
    }

    /** The same as {@link #createView}, under the name the adapters use. */
    public static View inflate(ViewGroup viewGroup, String str, int i, ViewGroup viewGroup2, boolean z) {
        return createView(viewGroup, str, i, viewGroup2, z);
    }

    /**
     * Wraps the key in a new SettingType on every call and returns whatever the store gives back
     * for it.
     */
    public static SettingModel getModel(String str, SettingsStore settingsStore) {
        return settingsStore.get(new SettingType(str));
    }

    /**
     * The capacity only presizes the builder. For example, (16, "id", 7) returns "id7".
     */
    public static String buildString(int capacity, String str, int i) {
        return new StringBuilder(capacity).append(str).append(i).toString();
    }

    /**
     * Appends a space followed by the view, its adapter, its layout manager and its context, then
     * returns the whole buffer, including anything sb already held.
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    public static String concatFragment(String str, Fragment fragment, String str2) {
        return str + fragment + str2;
    }

    public static String concatObject(String str, Object obj) {
        return str + obj;
    }

    public static String concatPair(String str, String str2) {
        return str + str2;
    }

    public static String concatFour(String str, String str2, String str3, String str4) {
        return str + str2 + str3 + str4;
    }

    /**
     * Modifies sb and returns its full contents, not just the added part. For example, sb holding
     * "t=" with 5 and "ms" returns "t=5ms".
     */
    public static String appendLongAndString(StringBuilder sb, long j, String str) {
        sb.append(j);
        sb.append(str);
        return sb.toString();
    }

    public static String appendTwo(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static StringBuilder newBuilderWithFour(int capacity, String str, String str2, String str3, String str4) {
        return new StringBuilder(capacity).append(str).append(str2).append(str3).append(str4);
    }

    public static StringBuilder newBuilder(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    // Writes the number into the first builder, copies it plus the suffix into the second, and returns a fresh builder.
    public static StringBuilder appendLongInto(StringBuilder sb, long j, StringBuilder sb2, String str) {
        sb.append(j);
        sb2.append(sb.toString());
        sb2.append(str);
        return new StringBuilder();
    }

    /**
     * Uses commit(), which writes synchronously on the calling thread, rather than the
     * asynchronous apply().
     */
    public static void putBooleanNow(SharedPreferences preferences, String str, boolean z) {
        preferences.edit().putBoolean(str, z).commit();
    }

    public static void logMeasurement(zzfr zzfr, String str) {
        zzfr.zzay().zzd().zza(str);
    }

    /**
     * Logs sb's existing text followed by exc.toString() at error level under tag str. Only the
     * exception's string form is included, not its stack trace.
     */
    public static void logException(Exception exc, StringBuilder sb, String str) {
        sb.append(exc.toString());
        Log.e(str, sb.toString());
    }

    /**
     * str2 is passed as the first argument to AdLog.log and str plus i as the second. For example,
     * ("count=", 3, "Tag") passes "Tag" and "count=3".
     */
    public static void logWithInt(String str, int i, String str2) {
        AdLog.log(str2, str + i);
    }

    /** The same as {@link #logWithInt}, under the name the card store uses. */
    public static void storeKeyValue(String str, int i, String str2) {
        logWithInt(str, i, str2);
    }

    /**
     * Names codes 1 through 11. Any other value, including 0, returns the four-letter string
     * "null", not a null reference.
     */
    public static String errorCodeName(int i) {
        if (i == 1) {
            return "NO_ERROR";
        }
        if (i == 2) {
            return "PROTOCOL_ERROR";
        }
        if (i == 3) {
            return "INTERNAL_ERROR";
        }
        if (i == 4) {
            return "FLOW_CONTROL_ERROR";
        }
        if (i == 5) {
            return "REFUSED_STREAM";
        }
        if (i == 6) {
            return "CANCEL";
        }
        if (i == 7) {
            return "COMPRESSION_ERROR";
        }
        if (i == 8) {
            return "CONNECT_ERROR";
        }
        if (i == 9) {
            return "ENHANCE_YOUR_CALM";
        }
        if (i == 10) {
            return "INADEQUATE_SECURITY";
        }
        if (i == 11) {
            return "HTTP_1_1_REQUIRED";
        }
        return "null";
    }

    /**
     * Names codes 1 through 7, and returns the string "null" for anything else.
     */
    public static String layerTypeName(int i) {
        if (i == 1) {
            return "PRE_COMP";
        }
        if (i == 2) {
            return "SOLID";
        }
        if (i == 3) {
            return "IMAGE";
        }
        if (i == 4) {
            return "NULL";
        }
        if (i == 5) {
            return "SHAPE";
        }
        if (i == 6) {
            return "TEXT";
        }
        if (i == 7) {
            return "UNKNOWN";
        }
        return "null";
    }

    /**
     * Only 1 and 2 have names; every other value returns the string "null".
     */
    public static String outOfQuotaPolicyName(int i) {
        if (i == 1) {
            return "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
        }
        if (i == 2) {
            return "DROP_WORK_REQUEST";
        }
        return "null";
    }

    /**
     * Names codes 1 through 8, and falls back to the string "null".
     */
    public static String constraintTypeName(int i) {
        if (i == 1) {
            return "UNKNOWN";
        }
        if (i == 2) {
            return "HORIZONTAL_DIMENSION";
        }
        if (i == 3) {
            return "VERTICAL_DIMENSION";
        }
        if (i == 4) {
            return "LEFT";
        }
        if (i == 5) {
            return "RIGHT";
        }
        if (i == 6) {
            return "TOP";
        }
        if (i == 7) {
            return "BOTTOM";
        }
        if (i == 8) {
            return "BASELINE";
        }
        return "null";
    }

    /**
     * Names codes 1 through 3, and falls back to the string "null".
     */
    public static String runReasonName(int i) {
        if (i == 1) {
            return "INITIALIZE";
        }
        if (i == 2) {
            return "SWITCH_TO_SOURCE_SERVICE";
        }
        if (i == 3) {
            return "DECODE_DATA";
        }
        return "null";
    }

    /**
     * Tests only the lowest bit, so negative numbers work too: -4 gives true and -3 gives false.
     */
    public static boolean isEven(int i) {
        return (i & 1) == 0;
    }

    public static int[] errorCodeValues() {
        // Requests 11 values from EnumValues.ordinals, the same count that errorCodeName names.
        return EnumValues.ordinals(11);
    }

    /**
     * Maps codes 1 through 11 to fixed ints, with a gap after 4. For example, 4 gives 3, 5 gives 7
     * and 11 gives 13. Any value outside 1 to 11 throws NullPointerException.
     */
    public static int errorCode(int i) {
        if (i == 1) {
            return 0;
        }
        if (i == 2) {
            return 1;
        }
        if (i == 3) {
            return 2;
        }
        if (i == 4) {
            return 3;
        }
        if (i == 5) {
            return 7;
        }
        if (i == 6) {
            return 8;
        }
        if (i == 7) {
            return 9;
        }
        if (i == 8) {
            return 10;
        }
        if (i == 9) {
            return 11;
        }
        if (i == 10) {
            return 12;
        }
        if (i != 11) {
            throw null;
        }
        return 13;
    }

    /**
     * Accepts only 1 and 2; any other value throws NullPointerException.
     */
    public static String adUnitKey(int i) {
        if (i == 1) {
            return "batch_test_ad_unit";
        }
        if (i != 2) {
            throw null;
        }
        return "test_individual_ad_source";
    }

    /**
     * Returns 1 or 2 unchanged and throws NullPointerException for any other value, so it works as
     * a range check.
     */
    public static int checkedValue(int i) {
        if (i == 1) {
            return 1;
        }
        if (i != 2) {
            throw null;
        }
        return 2;
    }

    public static int scaleAndOffset(int i, int i2, int i3, int i4) {
        // Multiplies before dividing, so integer truncation happens once. For example, (3, 10, 4,
        // 1) gives 30 / 4 + 1 = 8. The product can overflow int, and an i3 of 0 throws
        // ArithmeticException.
        return i * i2 / i3 + i4;
    }

    public static int hash32ShiftedBothPrimes(String str, int i, int i2) {
        // Uses int arithmetic that wraps on overflow. For example, "a" (hash 97) with 1 and 31
        // gives 98 * 31 = 3038.
        return (str.hashCode() + i) * i2;
    }

    // Any non-null value fails the cast.
    public static void checkNullCast(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    @Override
    public List getDecoders(String str, boolean z, boolean z2) throws DecoderQueries.QueryException {
        // Forwards the arguments unchanged, and any QueryException propagates to the caller.
        return DecoderQueries.queryDecoders(str, z, z2);
    }
}
