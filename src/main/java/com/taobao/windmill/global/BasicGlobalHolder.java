/*
 * Keeps one process-wide Context and uses it to locate a native library file. The first non-null
 * context given to setContext is kept and later calls do not replace it. findLibPath derives the
 * app's lib directory from the cache directory path by swapping the last /cache segment for /lib.
 * It checks that lib{name}.so exists there and returns its path, or null when there is no context,
 * no such file or an exception.
 */
package com.taobao.windmill.global;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

public class BasicGlobalHolder {
    private static final String TAG = "BasicGlobalHolder";
    /**
     * Volatile so a context set on one thread is seen by readers on others.
     */
    private static volatile Context sContext;

    public static void setContext(Context context) {
        // A null argument leaves the field null, so a later call can still set it.
        if (sContext == null) {
            sContext = context;
        }
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * Looks up lib{so}.so in the app's lib directory.
     *
     * @return the absolute path of the library, or null if it is not found
     */
    public static String findLibPath(String so){
        try {
            String soPath = findSoPath(so);
            if (!TextUtils.isEmpty(soPath)){
                return soPath;
            }
            Log.e(TAG, "findLibJscRealPath " + soPath);
        } catch (Exception e) {
            Log.e(TAG, "getLibJScRealPath exception:", e);
        }
        return null;
    }

    private static String getCacheDirPath() {
        Context context = getContext();
        if (context != null) {
            return context.getCacheDir().getPath();
        }
        return null;
    }

    private static String findSoPath(String so) {
        String soName = "lib" + so + ".so";
        String cacheDirPath = getCacheDirPath();
        String soPath = null;
        if (TextUtils.isEmpty(cacheDirPath)) {
            Log.e(TAG, "Cache dir is null!");
            return "";
        }
        // the lib directory sits next to the cache directory
        if (cacheDirPath.indexOf("/cache") > 0) {
            int cacheIndex = cacheDirPath.lastIndexOf("/cache");
            // For example, with so "foo", "/data/user/0/app/cache" becomes "/data/user/0/app/lib"
            // and then "/data/user/0/app/lib/libfoo.so".
            soPath = cacheDirPath.substring(0, cacheIndex) + "/lib" + cacheDirPath.substring(cacheIndex + "/cache".length());
            soPath = new File(soPath, soName).getAbsolutePath();
        }

        Log.e(TAG, "soPath is " + soPath);

        File file = new File(soPath);
        if (file.exists()) {
            Log.e(TAG, so + " use lib so");
            return soPath;
        } else {
            Log.e(TAG, "Can't find so " + so);
            return null;
        }
    }

}
