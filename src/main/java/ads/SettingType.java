/*
 * Wraps one string "type" that can be serialized and converted to and from a JSON object holding
 * only a "type" key.
 */
package ads;

import text.Strings;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingType implements Serializable {
    private final String type;

    public SettingType(String type) {
        this.type = type;
    }

    /**
     * A put failure is printed and the object is returned without the key.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", this.type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public String getType() {
        return this.type;
    }

    @Override
    public String toString() {
        return Strings.newBuilder("SettingType{type='").append(this.type).append('\'').append('}').toString();
    }

    /**
     * A missing "type" key makes getString throw; this is printed and turned into a null result
     * rather than a SettingType.
     */
    public static SettingType fromJson(JSONObject json) {
        String string;
        try {
            string = json.getString("type");
        } catch (JSONException e) {
            e.printStackTrace();
            string = null;
        }
        if (string != null) {
            return new SettingType(string);
        }
        return null;
    }
}
