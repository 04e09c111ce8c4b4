/*
 * Deletes the app's internal and external cache directories, the directories themselves included,
 * walking each tree depth first.
 */
package com.syvoria.upcl.smartbilling.utility;

import android.content.Context;

import java.io.File;

public final class CacheManager {

    public final static CacheManager INSTANCE = new CacheManager();

    private CacheManager() {
    }

    private boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            // Children go before their parent because File.delete fails on a non-empty directory;
            // the first failure stops the walk and returns false.
            for (String child : children) {
                boolean successDelete = deleteDir(new File(dir, child));
                if (!successDelete) {
                    return false;
                }
            }
        }

        return dir.delete();
    }

    public final void clearCache(Context context) {
        try {
            File cacheDir = context.getCacheDir();
            // The boolean results are ignored; a null external cache is skipped, and any exception
            // is only logged.
            INSTANCE.deleteDir(cacheDir);
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null) {
                INSTANCE.deleteDir(externalCacheDir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
