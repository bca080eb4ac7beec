/*
 * Checks camera and external-storage permissions for one activity and asks for whichever are
 * missing in a single request. The caller uses the boolean to decide whether it can proceed now or
 * must wait for the activity's permission-result callback, which carries request code 1.
 */
package com.welrolor.family.storage;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionChecker {
    final Activity activity;

    public PermissionChecker(Activity activity) {
        this.activity = activity;
    }

    // Requests the camera and storage permissions that are not granted yet; returns true when all are granted.
    public boolean requestPermissionsIfNeeded() {
        final int cameraPermission = androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        final int writeStoragePermission = androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final int readStoragePermission = androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();
        // The request array follows the order of these checks, write storage, camera and read
        // storage, each added only if it is not yet granted.
        if (writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (readStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            // Returning false does not mean denied; the request is only started here and its
            // outcome arrives later.
            androidx.core.app.ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
            return false;
        } else
            return true;
    }
}
