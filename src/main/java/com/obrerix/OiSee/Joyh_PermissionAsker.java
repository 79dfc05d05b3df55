package com.obrerix.OiSee;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runs onGranted when every permission asked for is granted, else asks for them with requestCode;
 * the activity hands the answer back through onRequestPermissionsResult.
 */
public class Joyh_PermissionAsker {
    private final int requestCode;
    private final Runnable onGranted;
    private final Runnable onDenied;

    public Joyh_PermissionAsker(int requestCode, Runnable onGranted, Runnable onDenied) {
        this.requestCode = requestCode;
        this.onGranted = onGranted;
        this.onDenied = onDenied;
    }

    public void askPermission(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return;
            }
        }
        onGranted.run();
    }

    public void onRequestPermissionsResult(int[] grantResults) {
        // An interrupted request comes back with no results: nothing was granted.
        if (grantResults.length == 0) {
            onDenied.run();
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                onDenied.run();
                return;
            }
        }
        onGranted.run();
    }
}
