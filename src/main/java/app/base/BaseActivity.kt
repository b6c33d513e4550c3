/*
 * Gives each activity its own Hilt ActivityComponentManager and exposes the generated component
 * through component(). ViewModels are created through Hilt's activity factory, and navigator
 * fetches the app-wide IntentRouter from the application's component.
 */
package app.base

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.di.AppComponent
import app.di.IntentRouter
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of every screen that takes part in the DI graph (the Hilt activity base): it owns the
 * activity's component, which subclasses cast to their injector type in inject().
 */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    /**
     * Created on first use, after construction, and reused for the activity's whole life, so every
     * call returns the same component.
     */
    private val activityComponentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager(): ActivityComponentManager = activityComponentManager

    override fun generatedComponent(): Any = activityComponentManager.generatedComponent()

    fun component(): Any = generatedComponent()

    /**
     * Overridden by each screen's base to inject its fields once.
     */
    open fun inject() {
    }

    /**
     * Hilt's factory wraps the default one, so injectable ViewModels get their dependencies and
     * others fall back to the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Looked up anew on every call; the application must hold a generated AppComponent, or the
     * casts throw ClassCastException.
     */
    fun navigator(): IntentRouter =
        ((application as GeneratedComponentManager<*>).generatedComponent() as AppComponent).intentRouterProvider.get()

    /**
     * Lays the screen out under a transparent status bar, as GalleryActivity.onCreate does.
     */
    fun setupWindow(activity: Activity) {
        val window = activity.window
        window.attributes = window.attributes.apply {
            // Clearing the translucent flag lets the transparent statusBarColor take effect, and
            // the two layout flags draw content behind the bar.
            flags = flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        }
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
    }
}
