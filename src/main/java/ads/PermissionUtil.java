/*
 * Wraps runtime permission and overlay checks so that errors become fixed results, and widens a
 * permission list with related permissions. isPermissionGranted relies on checkPermission and logs
 * the result either way.
 */
package ads;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

public class PermissionUtil
{
    private static final String TAG = "iOH";

    public static boolean isPermissionGranted(Context context, String permission)
    {
        if (checkPermission(context, permission) == PackageManager.PERMISSION_GRANTED)
        {
            Logger.debug(TAG, "GRANTED " + permission);
            return true;
        } else
        {
            Logger.warn(TAG, "DENIED " + permission);
            return false;
        }
    }

    /**
     * If ContextCompat cannot be loaded, this returns PERMISSION_GRANTED. A missing class
     * therefore reads as granted.
     */
    public static int checkPermission(Context context, String permission)
    {

        try
        {
            return ContextCompat.checkSelfPermission(context, permission);
        } catch (NoClassDefFoundError noClassDefFoundError)
        {

        }
        return PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Any exception from Settings.canDrawOverlays is swallowed and read as false, the opposite
     * default from checkPermission.
     */
    public static boolean canDrawOverlays(Context context) {
        try
        {
            return Settings.canDrawOverlays(context);

        } catch (Exception e)
        {

        }
        return false;
    }

    /**
     * Changes the given list in place. Only READ_CALL_LOG is guarded by a contains check; the
     * other additions are appended even if the list already holds them.
     */
    public static void addRelatedPermissions(ArrayList<String> permissions)
    {
        if (permissions.contains(Manifest.permission.READ_PHONE_STATE))
        {
            permissions.add(Manifest.permission.CALL_PHONE);

            // ANSWER_PHONE_CALLS exists only from API 26, so it is added only on those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                permissions.add(Manifest.permission.ANSWER_PHONE_CALLS);
            }

            if (!permissions.contains(Manifest.permission.READ_CALL_LOG))
            {
                permissions.add(Manifest.permission.READ_CALL_LOG);
            }
        }
        if (permissions.contains(Manifest.permission.WRITE_CONTACTS))
        {
            permissions.add(Manifest.permission.READ_CONTACTS);
        }
        if (permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION))
        {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

}
