/*
 * Maps an input to a launch Intent and a returned result code plus Intent to an output;
 * getSynchronousResult defaults to null, offering no immediate answer.
 */
package app.activity.contract

import android.content.Context
import android.content.Intent

public abstract class ActivityResultContract<I : Any?, O : Any?> constructor() {

    public abstract fun createIntent(context: Context, input: I): Intent

    public abstract fun parseResult(resultCode: Int, intent: Intent?): O

    @Suppress("AutoBoxing")
    public open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? = null

    public class SynchronousResult<T> constructor(public val value: T)
}
