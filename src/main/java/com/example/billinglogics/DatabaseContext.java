/*
 * ContextWrapper that sends database file lookups to a directory given at construction instead of
 * the app's default database location. getDatabasePath builds the full file path and creates any
 * missing parent directories. openOrCreateDatabase uses that path, so databases opened through
 * this context live under databasePath.
 */
package com.example.billinglogics;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;

public class DatabaseContext extends ContextWrapper {
    Context ctx;
    String databasePath;
    private static final String DEBUG_CONTEXT = "DatabaseContext";

    public DatabaseContext(Context base, String databasePath) {
        super(base);
        this.ctx = base;
        this.databasePath = databasePath;
    }

    @Override
    public File getDatabasePath(String name) {
        // The path is joined by plain concatenation, so databasePath needs a trailing separator.
        // "/data/db/" + "bill" gives "/data/db/bill.db", while "/data/db" + "bill" gives
        // "/data/dbbill.db".
        String dbFile = databasePath + name;
        dbFile = new File(dbFile).getAbsolutePath();
        // Names that already end in ".db" are left as they are, so "bill" and "bill.db" open the
        // same file.
        if (!dbFile.endsWith(".db")) {
            dbFile += ".db" ;
        }
        File result = new File(dbFile);
        // Creates the missing directories first so SQLite can create the file inside them.
        if (!result.getParentFile().exists()) {
            result.getParentFile().mkdirs();
        }
        if (Log.isLoggable(DEBUG_CONTEXT, Log.WARN)) {
            result.getAbsolutePath();
        }
        return result;
    }
    
    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                               SQLiteDatabase.CursorFactory factory) {
        // The mode and factory arguments are ignored. Going through getDatabasePath applies the
        // directory redirect.
        SQLiteDatabase result = SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);
        if (Log.isLoggable(DEBUG_CONTEXT, Log.WARN)) {
            result.getPath();
        }
        return result;
    }
}
