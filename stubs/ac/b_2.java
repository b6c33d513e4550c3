package ac;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/* Stand-in for a Firebase internal (Firebase is not served here; library code copied into the repo (app/callback/TaggedCallback) refers to it under its obfuscated name); only the members that code touches. FirebaseRemoteConfig as the activation code sees it: a = the A/B testing client (null when absent), c = the activated-config cache. */
public class b_2 {
    public Experiments a;
    public bc.c_2 c;

    /** The A/B testing client: c(list) replaces the active experiments. */
    public interface Experiments {
        void c(List<Map<String, String>> experiments) throws na.a_2;
    }

    /** Each experiment object of the array as a map of its string values. */
    public static List<Map<String, String>> c(JSONArray experiments) throws JSONException {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject experiment = experiments.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = experiment.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, experiment.getString(key));
            }
            list.add(map);
        }
        return list;
    }
}
