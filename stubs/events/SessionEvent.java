// Stand-in for a Firebase internal that library code copied into this repo (androidx/room/d_2,
// e_2) refers to under a renamed package; Firebase is not served here. Only the members that code
// touches.
package events;

import org.json.JSONObject;

/** A session event: its type and session id. */
public final class SessionEvent {
    public final String eventType;
    public final String sessionId;

    public SessionEvent(String eventType, String sessionId) {
        this.eventType = eventType;
        this.sessionId = sessionId;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("event_type", eventType);
            json.put("session_id", sessionId);
        } catch (org.json.JSONException ignored) {
        }
        return json.toString();
    }
}
