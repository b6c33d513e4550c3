// Stand-in for a Firebase Crashlytics internal that library code copied into this repo
// (androidx/room/d_2, e_2) refers to under a renamed package; Crashlytics is not served here. Only
// the members that code touches.
package db;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import encoders.ReportEncoder;

/** Reads the objects of a report's JSON; ENCODER writes one back. */
public final class ReportJsonParser {
    /**
     * Gives String.valueOf of the report, such as {key=value} for a map, not the JSON that the
     * Crashlytics encoder writes.
     */
    public static final ReportEncoder ENCODER = String::valueOf;

    private ReportJsonParser() {
    }

    public interface ObjectReader {
        Object read(JsonReader reader) throws IOException;
    }

    public static Object readItem(JsonReader reader) throws IOException {
        return readObject(reader);
    }

    public static Object readEntry(JsonReader reader) throws IOException {
        return readObject(reader);
    }

    // The object's keys with their string, number or boolean values; nested values are skipped.
    private static Map<String, Object> readObject(JsonReader reader) throws IOException {
        Map<String, Object> values = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            JsonToken token = reader.peek();
            if (token == JsonToken.STRING || token == JsonToken.NUMBER) {
                values.put(key, reader.nextString());
            } else if (token == JsonToken.BOOLEAN) {
                values.put(key, reader.nextBoolean());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return values;
    }
}
