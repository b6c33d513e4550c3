/*
 * Loads a drawable resource, first through AppCompatResources with the given theme. It falls back
 * to ContextCompat or ResourcesCompat when the AppCompat classes are missing, the load fails for a
 * resource of another package, or the resource is not found.
 */
package drawable.compat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class ResourceDrawableLoader {

    /**
     * Volatile and static, so it is shared by all threads. Once a missing AppCompat class clears
     * it, it stays false for the rest of the process.
     */
    public static volatile boolean useAppCompat = true;

    public static Drawable loadDrawable(
            Context activityContext,
            Context appContext,
            @DrawableRes int resId,
            @Nullable Resources.Theme theme
    ) {
        if (useAppCompat) {
            try {
                return AppCompatResources.getDrawable(
                        theme != null ? new ContextThemeWrapper(appContext, theme) : appContext, resId);
            } catch (NoClassDefFoundError e) {
                // Fall through to the plain loader, also for later calls
                useAppCompat = false;
            } catch (IllegalStateException e) {
                // Only a resource of another package gets a second try
                if (activityContext.getPackageName().equals(appContext.getPackageName())) {
                    // When both contexts share a package, the exception is rethrown unchanged.
                    throw e;
                }

                // This fallback loads the drawable without any explicit theme.
                return ContextCompat.getDrawable(appContext, resId);
            } catch (Resources.NotFoundException e) {
                // Fall through to the plain loader
            }
        }

        // Without a theme, the app context's own theme is used.
        Resources.Theme actualTheme = theme != null ? theme : appContext.getTheme();
        Resources resources = appContext.getResources();
        return ResourcesCompat.getDrawable(resources, resId, actualTheme);
    }
}
