/*
 * Passes a caller-built Intent through unchanged for launching and wraps the returned result code
 * and Intent, possibly null, in an ActivityResult without interpreting them.
 */
package app.activity.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

public class StartActivityForResultContract :
    ActivityResultContract<Intent, ActivityResult>() {
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
