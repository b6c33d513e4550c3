// Stand-in for a piece of the after-call SDK (Calldorado) that sits in package ads (obfuscated
// name); the SDK is not served here. Only the members the code in this repo calls.
package ads;

import java.util.HashMap;
import java.util.Map;

/** The after-call settings by type. */
public class SettingsStore {
    private final Map<String, SettingModel> models = new HashMap<>();

    public synchronized SettingModel get(SettingType type) {
        return models.get(type.getType());
    }
}
