package ads;

import android.content.Context;
import android.content.Intent;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.Configs;
import com.calldorado.ui.settings.data_models.Setting;
import com.calldorado.ui.settings.data_models.SettingFlag;

public class DevSettingsApplier
{

    /**
     * Used both as the log tag and as the source passed to the change handler.
     */
    private static final String TAG = "i5J";

    public static void applyDevSettings(Context context, Intent settingsIntent)
    {
        String notificationsLogicPackageName = settingsIntent.getPackage();


        Configs configs = CalldoradoApplication.d(context).a;

        // An Intent without an explicit package returns null here and skips every change. Only the
        // final package-name log still runs.
        if (notificationsLogicPackageName != null && configs != null && notificationsLogicPackageName
                .equals(context.getPackageName()))
        {
            Setting currentSettings = configs.h().f();
            // Keys follow the Setting constructor's parameter order. The sixth default is read
            // through c() rather than from a field.
            Setting newSettings = new Setting(
                    settingsIntent.getBooleanExtra("redial", currentSettings.a),
                    settingsIntent.getBooleanExtra("redial_in_contacts", currentSettings.b),
                    settingsIntent.getBooleanExtra("missed_call", currentSettings.c),
                    settingsIntent.getBooleanExtra("missed_call_in_contacts", currentSettings.d),
                    settingsIntent.getBooleanExtra("completed_call", currentSettings.e),
                    settingsIntent.getBooleanExtra("completed_call_in_contacts", currentSettings.c()),
                    settingsIntent.getBooleanExtra("unknown_caller", currentSettings.g),
                    settingsIntent.getBooleanExtra("location_enabled", currentSettings.h),
                    settingsIntent.getBooleanExtra("tutorials_enabled", currentSettings.i),
                    settingsIntent.getBooleanExtra("notifications_enabled", currentSettings.j)
            );

            if (hasSettingsChanged(currentSettings, newSettings))
            {

                // Store first, then raise I, then notify, so the handler runs after the new values
                // are saved.
                configs.h().k(newSettings, new SettingFlag(3));

                configs.c().d((configs.c().I) + 1);

                new SettingsChangeHandler().onSettingsChanged(context, TAG);
            }

            // Both settings logs run whether or not anything changed.
            Logger.info(TAG, "New settings from dev: " + newSettings.toString());
            Logger.info(TAG, "Current settings: " + currentSettings.toString());


        }
        Logger.info(TAG,
                "Packagename from intent: " + notificationsLogicPackageName + ", " + "current context packagename: "
                        + context.getPackageName()
        );

    }

    /**
     * Compares all ten values through their String forms and returns true once any pair differs,
     * since || short-circuits. The check order differs from the constructor's, but each of the ten
     * is covered.
     */
    public static boolean hasSettingsChanged(Setting currentSettings, Setting newSettings)
    {
        boolean hasSettingsChanged =
                !String.valueOf(currentSettings.e).equals(String.valueOf(newSettings.e)) ||
                        !String.valueOf(currentSettings.c())
                                .equals(String.valueOf(newSettings.c())) ||
                        !String.valueOf(currentSettings.h).equals(String.valueOf(newSettings.h)) ||
                        !String.valueOf(currentSettings.c)
                                .equals(String.valueOf(newSettings.c)) ||
                        !String.valueOf(currentSettings.d)
                                .equals(String.valueOf(newSettings.d)) ||
                        !String.valueOf(currentSettings.a).equals(String.valueOf(newSettings.a)) ||
                        !String.valueOf(currentSettings.b).equals(String.valueOf(newSettings.b)) ||
                        !String.valueOf(currentSettings.g).equals(String.valueOf(newSettings.g)) ||
                        !String.valueOf(currentSettings.i).equals(String.valueOf(newSettings.i)) ||
                        !String.valueOf(currentSettings.j).equals(String.valueOf(newSettings.j));


        Logger.info(TAG, "Changes detected = " + hasSettingsChanged);
        return hasSettingsChanged;
    }
}
