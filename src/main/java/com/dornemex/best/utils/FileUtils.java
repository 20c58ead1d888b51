package com.dornemex.best.utils;

import android.content.Context;
import android.util.Log;

import com.daldania.basecommon.utils.BaseCommonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import a.day.isport.R;

public class FileUtils {

    private static final String TAG = "FileUtils";

    /** The junk scan's rule database (res/raw/garbage_scan.db), copied to the app's databases. */
    public static final String GARBAGE_DB = "garbage_scan.db";

    /**
     * Copies the junk rule database into the app's databases folder, replacing an older copy.
     * startTime is when the scan asked for it; the time taken is logged.
     */
    public static boolean copyDatabase(long startTime) {
        Context context = BaseCommonUtil.getApp();
        File db = context.getDatabasePath(GARBAGE_DB);
        File folder = db.getParentFile();
        if (folder != null && !folder.exists() && !folder.mkdirs()) {
            return false;
        }
        byte[] buffer = new byte[8192];
        try (InputStream in = context.getResources().openRawResource(R.raw.garbage_scan);
             OutputStream out = new FileOutputStream(db)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Log.e(TAG, "copyDatabase", e);
            db.delete();
            return false;
        }
        Log.d(TAG, "copyDatabase " + (System.currentTimeMillis() - startTime) + " ms");
        return true;
    }
}
