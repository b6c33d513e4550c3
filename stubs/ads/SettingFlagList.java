// Stand-in for a piece of the after-call SDK (Calldorado) that sits in package ads (obfuscated
// name); the SDK is not served here. Only the members the code in this repo calls.
package ads;

import com.calldorado.ui.settings.data_models.SettingFlag;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

/** The flags of one setting; getFlag() is the last one set (a = -1 when none). */
public class SettingFlagList {
    private final List<SettingFlag> flags = new ArrayList<>();

    public void setFlags(SettingFlag... newFlags) {
        flags.clear();
        for (SettingFlag flag : newFlags) {
            flags.add(flag);
        }
    }

    public SettingFlag getFlag() {
        return flags.isEmpty() ? new SettingFlag(-1) : flags.get(flags.size() - 1);
    }

    public JSONArray toJson() {
        JSONArray array = new JSONArray();
        for (SettingFlag flag : flags) {
            array.put(flag.a);
        }
        return array;
    }

    public static SettingFlagList fromJson(JSONArray array) throws JSONException {
        SettingFlagList list = new SettingFlagList();
        for (int i = 0; i < array.length(); i++) {
            list.flags.add(new SettingFlag(array.getInt(i)));
        }
        return list;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
