package com.dornemex.best.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.dornemex.best.entity.GarbageType;
import com.dornemex.best.entity.OnelevelGarbageInfo;
import com.dornemex.best.manager.GarbageScanner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds junk files on the shared storage: each installed app's cache (Android/data/&lt;package&gt;/cache),
 * the ad SDKs' folders listed in the junk rule database (FileUtils.copyDatabase), and APK files.
 * A depth limits how many folder levels below the start are searched; 0 means all.
 */
public class QueryFileUtil {

    public interface ScanFileListener {
        void scanFile(String filePath);

        void totalSize(int sum);

        void increaseSize(long toTalSize);

        void reduceSize(long toTalSize);

        void currentNumber();
    }

    private final Context context;

    private ScanFileListener scanFileListener;

    /** 0 while running or not started, 1 once done. */
    private volatile int scanAPkFileStatus;

    private volatile int scanAppCacheAndAdGarbageTypeStatus;

    public QueryFileUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setScanFileListener(ScanFileListener scanFileListener) {
        this.scanFileListener = scanFileListener;
    }

    public int getScanAPkFileStatus() {
        return scanAPkFileStatus;
    }

    public int getScanAppCacheAndAdGarbageTypeStatus() {
        return scanAppCacheAndAdGarbageTypeStatus;
    }

    /**
     * App caches, then ad folders; entries without files are left out. Every file found goes to the
     * listener (its path, then its size).
     */
    public List<OnelevelGarbageInfo> getAppCacheAndAdGarbage(int depth) {
        List<OnelevelGarbageInfo> result = new ArrayList<>();
        File root = Environment.getExternalStorageDirectory();
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> apps = pm.getInstalledApplications(0);
        List<String[]> adFolders = queryFolders(GarbageType.TYPE_AD);
        if (scanFileListener != null) {
            scanFileListener.totalSize(apps.size() + adFolders.size());
        }
        for (ApplicationInfo app : apps) {
            OnelevelGarbageInfo info = new OnelevelGarbageInfo(GarbageType.TYPE_CACHE, app.packageName,
                    pm.getApplicationLabel(app).toString());
            scan(info, new File(root, "Android/data/" + app.packageName + "/cache"), depth, result);
        }
        for (String[] folder : adFolders) {
            OnelevelGarbageInfo info = new OnelevelGarbageInfo(GarbageType.TYPE_AD, null, folder[0]);
            scan(info, new File(root, folder[1]), depth, result);
        }
        scanAppCacheAndAdGarbageTypeStatus = 1;
        return result;
    }

    /**
     * APK files, installed or not (by the package they hold); each goes to the listener and to the
     * scanner's APK total.
     */
    public List<OnelevelGarbageInfo> QueryAPkFile(int depth) {
        List<File> apks = new ArrayList<>();
        findApks(Environment.getExternalStorageDirectory(), depth, apks);
        PackageManager pm = context.getPackageManager();
        List<OnelevelGarbageInfo> result = new ArrayList<>();
        for (File apk : apks) {
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), 0);
            String packageName = archive == null ? null : archive.packageName;
            GarbageType type = isInstalled(pm, packageName)
                    ? GarbageType.TYPE_APK_INSTALLED : GarbageType.TYPE_APK_UNINSTALLED;
            OnelevelGarbageInfo info = new OnelevelGarbageInfo(type, packageName, apk.getName());
            info.addGarbageFile(apk.getPath(), apk.length());
            report(apk);
            GarbageScanner.getInstance().setApkTotalSize(apk.length());
            result.add(info);
        }
        scanAPkFileStatus = 1;
        return result;
    }

    /** Name and folder (relative to the shared storage) of each rule of the given kind. */
    private List<String[]> queryFolders(GarbageType type) {
        List<String[]> folders = new ArrayList<>();
        File db = context.getDatabasePath(FileUtils.GARBAGE_DB);
        try (SQLiteDatabase database = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = database.rawQuery("SELECT name, path FROM garbage_path WHERE class_id = ?",
                     new String[]{String.valueOf(type.getClassId())})) {
            while (cursor.moveToNext()) {
                folders.add(new String[]{cursor.getString(0), cursor.getString(1)});
            }
        }
        return folders;
    }

    private void scan(OnelevelGarbageInfo info, File folder, int depth, List<OnelevelGarbageInfo> result) {
        collect(info, folder, depth);
        if (!info.getGarbageCatalog().isEmpty()) {
            result.add(info);
        }
        if (scanFileListener != null) {
            scanFileListener.currentNumber();
        }
    }

    private void collect(OnelevelGarbageInfo info, File folder, int depth) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                if (depth != 1) {
                    collect(info, file, depth > 1 ? depth - 1 : 0);
                }
            } else {
                info.addGarbageFile(file.getPath(), file.length());
                report(file);
            }
        }
    }

    /** Tells the listener of a file found (path, then size); the two scans may run at once. */
    private synchronized void report(File file) {
        if (scanFileListener != null) {
            scanFileListener.scanFile(file.getPath());
            scanFileListener.increaseSize(file.length());
        }
    }

    private void findApks(File folder, int depth, List<File> apks) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                if (depth != 1) {
                    findApks(file, depth > 1 ? depth - 1 : 0, apks);
                }
            } else if (file.getName().toLowerCase().endsWith(".apk")) {
                apks.add(file);
            }
        }
    }

    private boolean isInstalled(PackageManager pm, String packageName) {
        if (packageName == null) {
            return false;
        }
        try {
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
