package com.welrolor.family.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtils {
    // Makes sure the app folder exists on external storage and returns the path of the given file inside it.
    public static String getFilePath(Context context, String filename) {
        String mypath;

        File filesDir = new File(Environment.getExternalStorageDirectory() + "/ExampleCareApp");
        if (!filesDir.exists()) {
            filesDir.mkdirs();
        }

        // The path is built whether or not the folder exists; this method never creates the file
        // itself.
        mypath = Environment.getExternalStorageDirectory() + "/ExampleCareApp/" + filename;
        File file = new File(mypath);

        return file.getPath();
    }
}
