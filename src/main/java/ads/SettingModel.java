/*
 * Holds one setting as a type, an on/off state, a list of flags and an enabled flag, and saves and
 * restores it as JSON under the keys typeObj, state, flagList and enabled. Both directions handle
 * each key in its own try block. A key that fails is printed and skipped, so the other fields
 * still go through. setFlags is the only path that derives enabled from the flags; the other
 * setters and fromJson store values as given.
 */
package ads;

import com.calldorado.ui.settings.data_models.SettingFlag;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingModel implements Serializable {

    /**
     * Tag for the debug lines written by toJson and fromJson.
     */
    private static final String TAG = "ncH";
    private SettingType type;
    private boolean state;
    private SettingFlagList flags;
    private boolean enabled;

    /**
     * Starts with an empty flag list, so toString and getFlag work at once, and fromJson keeps
     * this list when flagList is missing.
     */
    public SettingModel() {
        flags = new SettingFlagList();
    }

    /**
     * SETTERS
     */

    public void setState(boolean state) {
        this.state = state;
    }

    public void setType(SettingType type) {
        this.type = type;
    }

    /**
     * The type part is left out when type is null; flags must be non-null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SettingModel{");
        if (type != null) {
            sb.append("type=").append(type.toString()).append(", ");
        }
        sb.append("state=").append(state).append(", ");
        sb.append(flags.toString()).append(", ");
        sb.append("enabled=").append(enabled);
        sb.append('}');

        return sb.toString();
    }

    public SettingFlag getFlag() {
        return flags.getFlag();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Stores exactly one flag and takes enabled as given, without deriving it from that flag.
     */
    public SettingModel(SettingType type, boolean state, SettingFlag flag, boolean enabled) {
        this.flags = new SettingFlagList();
        this.type = type;
        this.state = state;
        this.flags.setFlags(flag);
        this.enabled = enabled;
    }

    /**
     * Replaces the flags and overwrites enabled: it becomes true only when the selected flag's a
     * equals -1.
     */
    public void setFlags(SettingFlag... flags) {
        this.flags.setFlags(flags);
        this.enabled = this.flags.getFlag().a == -1;
    }

    /**
     * Used only by fromJson. It swaps the whole list without recomputing enabled, so the stored
     * enabled value is kept.
     */
    private void setFlagList(SettingFlagList flags2) {
        flags = flags2;

    }

    /**
     * type must be set before this call, since its toJson is called directly.
     */
    public JSONObject toJson() {
        JSONObject dataObj = new JSONObject();

        try {
            dataObj.put("typeObj", type.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            dataObj.put("state", state);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            dataObj.put("flagList", flags.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            dataObj.put("enabled", enabled);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.debug(TAG, dataObj.toString());
        return dataObj;
    }

    /**
     * A missing or wrongly typed key leaves that field at its default: null type, false state, an
     * empty flag list, or false enabled.
     */
    public static SettingModel fromJson(JSONObject dataObj) {
        SettingModel settingModel = new SettingModel();

        try {
            settingModel.setType(SettingType.fromJson(dataObj.getJSONObject("typeObj")));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            settingModel.setState(dataObj.getBoolean("state"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            SettingFlagList flagList = SettingFlagList.fromJson(dataObj.getJSONArray("flagList"));
            settingModel.setFlagList(flagList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // enabled is read last and as stored, not derived from the flags just loaded.
            settingModel.setEnabled(dataObj.getBoolean("enabled"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Logger.debug(TAG, settingModel.toString());
        return settingModel;
    }

    /**
     * GETTERS
     */

    public SettingType getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public SettingFlagList getFlagList() {
        return flags;
    }

    public boolean getState() {
        return state;
    }
}
