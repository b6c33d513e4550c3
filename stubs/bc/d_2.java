package bc;

import org.json.JSONArray;

/* Stand-in for a Firebase internal (Firebase is not served here; library code copied into the repo (app/callback/TaggedCallback) refers to it under its obfuscated name); only the members that code touches. ConfigContainer: d = the A/B experiments of the fetched config. */
public class d_2 {
    public JSONArray d = new JSONArray();
}
