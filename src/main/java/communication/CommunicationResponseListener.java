/*
 * Handles the text reply of a Volley request by parsing it as an HTTP status code. On 200 it
 * records an event, calls Bo.b(...).d() when the sent events array is non-empty, and cuts worker.b
 * down to its body content. Any other code, or any exception, sets worker.c_4 to true. worker.c()
 * is called at the end of the success, error and exception paths. continueProc is read only for
 * logging.
 */
package communication;

import ads.EventTracker;
import ads.Logger;

import com.android.volley.Response;
import com.calldorado.ui.aftercall.reengagement.database.dao.Bo;
import com.calldorado.util.UpgradeUtil;
import com.calldorado.util.workmanagers.CalldoradoCommunicationWorker;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Ref;

import runtime.Checks;

import text.StringSearch;

public final class CommunicationResponseListener implements Response.Listener {
    public final CalldoradoCommunicationWorker worker;
    public final JSONArray events;
    public final Ref.BooleanRef continueProc;
    public final JSONObject command;

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        Checks.checkParameterNotNull(worker, "this$0");
        Checks.checkParameterNotNull(continueProc, "$continueProc");
        Checks.checkParameterNotNull(command, "$command");
        try {
            Logger.log("CalldoradoCommunication", "Volley Response");
            Logger.log("CalldoradoCommunication", response);
            Checks.checkExpressionNotNull(response, "strVolleyResponse");
            // The whole reply must be a decimal integer. Text such as "OK" throws
            // NumberFormatException, which the catch below handles by setting worker.c_4 and
            // calling worker.c().
            int responseCode = Integer.parseInt(response);
            if (responseCode == 200) {
                EventTracker.track(worker.a, "INVESTIGATION_KEY_NETWORK_COMM_END");
                // The call and the log of the count it returns happen only when at least one event
                // was sent.
                if (!(events.length() <= 0)) {
                    int removed = Bo.b(worker.getApplicationContext()).d();
                    Logger.log(CalldoradoCommunicationWorker.class.getName(), Checks.concat("Events removed:", Integer.valueOf(removed)));
                }
                Logger.log("CalldoradoCommunication", Checks.concat("continueProc=", Boolean.valueOf(continueProc.element)));
                String body = worker.b;
                if (body != null) {
                    if (!(body.length() == 0)) {
                        // Keep only the content between <body> and </body>
                        String html = worker.b;
                        Checks.checkNotNull(html);
                        // Adding 6, the length of "<body>", moves the start past the opening tag.
                        // For "<html><body>hi</body>", the tag is at 6, so start is 12; "</body>"
                        // is then searched from 12 and found at 14, keeping "hi".
                        int startIndex = StringSearch.indexOf(html, "<body>", 0, false, 6) + 6;
                        String html2 = worker.b;
                        Checks.checkNotNull(html2);
                        int endIndex = StringSearch.indexOf(html2, "</body>", startIndex, false, 4);
                        String html3 = worker.b;
                        Checks.checkNotNull(html3);
                        // If the end index lies before the start, substring throws and the catch
                        // sets worker.c_4 to true.
                        String substring = html3.substring(startIndex, endIndex);
                        Checks.checkExpressionNotNull(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                        worker.b = substring;
                        // c_4 is cleared only here, after a non-empty worker.b is trimmed; a 200
                        // with a null or empty worker.b leaves c_4 as it was.
                        worker.c_4 = false;
                        UpgradeUtil.g(worker.a, command);
                    }
                }
            } else {
                Logger.log("CalldoradoCommunication", Checks.concat("ERROR http response code: ", response));
                worker.c_4 = true;
            }
            // This call comes after both the 200 and non-200 branches; the catch makes the same
            // call after setting c_4.
            worker.c();
        } catch (Exception e) {
            Logger.log("CalldoradoCommunication", e.getMessage());
            worker.c_4 = true;
            worker.c();
        }
    }

    public CommunicationResponseListener(CalldoradoCommunicationWorker worker, JSONArray events, Ref.BooleanRef continueProc, JSONObject command) {
        this.worker = worker;
        this.events = events;
        this.continueProc = continueProc;
        this.command = command;
    }
}
