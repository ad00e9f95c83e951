/*
 * Concrete database that ties an SQLiteOpenHelper for the file app.db at version 1 to a
 * ResourceHolder, whose methods handle the helper's configure, create, upgrade, downgrade and open
 * callbacks. open forces the helper to open or create the writable database, and getConfig lazily
 * creates one ConfigDao bound to this instance.
 */
package com.fongmi.android.tv.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedHashMap;
import java.util.List;

import app.data.DatabaseDelegate;
import app.db.bind.ConfigDao;
import app.media.ResourceHolder;
import app.room.RoomConfig;
import app.sql.Database;

public final class AppDatabase_Impl extends AppDatabase {
    public List callbacks;
    private SQLiteOpenHelper helper;
    private ConfigDao config;

    public AppDatabase_Impl() {
    }

    AppDatabase_Impl(Context context) {
        ResourceHolder open = new ResourceHolder();
        // The holder's first slot takes the room settings and its second the delegate that refers
        // back to this database.
        open.first = new RoomConfig(new DatabaseDelegate(new LinkedHashMap<>()), true, false, null);
        open.second = new DatabaseDelegate(this);
        // Each callback wraps the raw SQLiteDatabase in a new Database and passes it to the
        // matching holder method; upgrade and downgrade also pass the from and to versions.
        helper = new SQLiteOpenHelper(context, "app.db", null, 1) {
            public void onConfigure(SQLiteDatabase db) { open.onCancelled(new Database(db)); }
            public void onCreate(SQLiteDatabase db) { open.ensureColumnAbsent(new Database(db)); }
            public void onUpgrade(SQLiteDatabase db, int from, int to) { open.applyRange(new Database(db), from, to); }
            public void onDowngrade(SQLiteDatabase db, int from, int to) { open.bindState(new Database(db), from, to); }
            public void onOpen(SQLiteDatabase db) { open.verifySchema(new Database(db)); }
        };
    }

    void open() {
        helper.getWritableDatabase();
    }

    public ConfigDao getConfig() {
        if (config == null) config = new ConfigDao(this);
        return config;
    }
}
