/*
 * A no-argument callback object that, when run, asks the injected router to open the main screen.
 */
package app.di

/**
 * Goes on from the welcome screen to the main screen.
 */
class IntentRouterTask(private val router: IntentRouter) : () -> Unit {
    override fun invoke() {
        router.openMain()
    }
}
