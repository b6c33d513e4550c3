/*
 * Holds a card action's type, name and topic id as strings and converts it to and from a
 * JSONObject under the keys "type", "name" and "topic-id". getActionId maps the name to a fixed
 * integer code after logging both fields, and any name outside its list yields 0.
 */
package ads;

import android.support.v4.media.a_2;

import common.Strings;

import org.json.JSONException;
import org.json.JSONObject;

public class CardAction {
    public String type;
    public String name;
    public String topicId;

    public CardAction(String type, String name, String topicId) {
        this.type = type;
        this.name = name;
        this.topicId = topicId;
    }

    public String getName() {
        return this.name;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The switch calls name.hashCode(), so a null name throws NullPointerException after the log
     * call. Matching is exact and case-sensitive: "calllog" gives 480, "Calllog" gives 0.
     */
    public int getActionId() {
        StringBuilder message = Strings.builder("name = ");
        message.append(this.name);
        message.append(",      type = ");
        a_2.v(message, this.type, "CardListAction");
        switch (this.name) {
            case "abentry":
                return 350;
            case "ads":
                return 360;
            case "alternative_card":
                return 740;
            case "bannerfree":
                return 380;
            case "calllog":
                return 480;
            case "callinfo":
                return 300;
            case "car_addcontact":
                return 620;
            case "car_block":
                return 650;
            case "car_callback":
                return 600;
            case "car_fastreply":
                return 610;
            case "car_native":
                return 660;
            case "car_sendsms":
                return 630;
            case "car_settings":
                return 640;
            case "carousel":
                return 410;
            case "contactinfo":
                return 420;
            case "corona":
                return 321;
            case "email":
                return 340;
            case "facts":
                return 510;
            case "favourite":
                return 670;
            case "feature":
                return 720;
            case "greetings":
                return 430;
            case "helpus":
                return 390;
            case "maps":
                return 320;
            case "nativeaction":
                return 400;
            case "nativead":
                return 500;
            case "no_answer":
                return 680;
            case "quotes":
                return 520;
            case "rate":
                return 450;
            case "reminder":
                return 440;
            case "search":
                return 690;
            case "searchgoogle":
                return 460;
            case "warn":
                return 370;
            default:
                return 0;
        }
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicId() {
        return this.topicId;
    }

    /**
     * Empty strings rather than null, so an action parsed from JSON with no keys still works with
     * getActionId, which returns 0 for an empty name.
     */
    public CardAction() {
        this.type = "";
        this.name = "";
        this.topicId = "";
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Each key is read in its own try, so a missing key leaves that field empty while the others
     * are still read: {"name":"maps"} gives type "", name "maps", topic id "" and action id 320. A
     * null jsonObject throws NullPointerException, which is not caught.
     */
    public static CardAction fromJson(JSONObject jsonObject) {
        CardAction action = new CardAction();
        try {
            action.setType(jsonObject.getString("type"));
        } catch (JSONException unused) {
        }
        try {
            action.setName(jsonObject.getString("name"));
        } catch (JSONException unused2) {
        }
        try {
            action.setTopicId(jsonObject.getString("topic-id"));
        } catch (JSONException unused3) {
        }
        return action;
    }

    /**
     * Null in, null out. JSONObject.put with a null value removes the key, so a field set to null
     * is left out of the output rather than written as null.
     */
    public static JSONObject toJson(CardAction action) {
        if (action == null) {
            return null;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("type", action.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            jSONObject.put("name", action.getName());
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        try {
            jSONObject.put("topic-id", action.getTopicId());
        } catch (JSONException unused) {
        }
        return jSONObject;
    }

    public String getType() {
        return this.type;
    }
}
