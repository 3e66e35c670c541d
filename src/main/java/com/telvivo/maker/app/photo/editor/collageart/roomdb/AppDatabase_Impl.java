package com.telvivo.maker.app.photo.editor.collageart.roomdb;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import com.telvivo.maker.app.photo.editor.collageart.roomdb.daos.ResourceDAO;
import com.telvivo.maker.app.photo.editor.collageart.roomdb.daos.ResourceDAO_Impl;

import j1.f;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Room database holding two tables, Resources and Collage, with identical column sets at schema
 * version 1.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private volatile ResourceDAO _resourceDAO;

    @Override
    public void clearAllTables() {
        // Deletes every row and may vacuum, so it must not run on the main thread.
        super.assertNotMainThread();
        l1.b_2 database = super.getOpenHelper().v0();
        try {
            // Both deletes share one transaction: if either fails, neither table loses rows.
            super.beginTransaction();
            database.v("DELETE FROM `Resources`");
            database.v("DELETE FROM `Collage`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // VACUUM cannot run inside a transaction, so it and the checkpoint run only after
            // endTransaction.
            database.z0("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.Q()) {
                database.v("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Both tables are tracked, so observers of either one are notified when it changes.
        return new InvalidationTracker(this, hashMap, hashMap2, "Resources", "Collage");
    }

    @Override
    public l1.d_2 createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(l1.b_2 db) {
                db.v("CREATE TABLE IF NOT EXISTS `Resources` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER NOT NULL, `Name` TEXT NOT NULL, `MainImage` TEXT NOT NULL, `Color` INTEGER NOT NULL, `FontType` TEXT NOT NULL, `Category` INTEGER NOT NULL, `SubCategory` TEXT NOT NULL, `Paid` INTEGER NOT NULL, `Lock` INTEGER NOT NULL)");
                db.v("CREATE TABLE IF NOT EXISTS `Collage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER NOT NULL, `Name` TEXT NOT NULL, `MainImage` TEXT NOT NULL, `Color` INTEGER NOT NULL, `FontType` TEXT NOT NULL, `Category` INTEGER NOT NULL, `SubCategory` TEXT NOT NULL, `Paid` INTEGER NOT NULL, `Lock` INTEGER NOT NULL)");
                db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must match the first hash passed to RoomOpenHelper below, or the
                // identity check fails when the database is opened.
                db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd3b64d2f9f7fc2bc3ca0a8d8a82ecbbe')");
            }

            @Override
            public void dropAllTables(l1.b_2 db) {
                db.v("DROP TABLE IF EXISTS `Resources`");
                db.v("DROP TABLE IF EXISTS `Collage`");
                // A null entry in mCallbacks throws NullPointerException here; no callback is
                // invoked.
                if (((RoomDatabase) AppDatabase_Impl.this).mCallbacks != null) {
                    int size = ((RoomDatabase) AppDatabase_Impl.this).mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull((RoomDatabase.Callback) ((RoomDatabase) AppDatabase_Impl.this).mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onCreate(l1.b_2 db) {
                if (((RoomDatabase) AppDatabase_Impl.this).mCallbacks != null) {
                    int size = ((RoomDatabase) AppDatabase_Impl.this).mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull((RoomDatabase.Callback) ((RoomDatabase) AppDatabase_Impl.this).mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onOpen(l1.b_2 db) {
                ((RoomDatabase) AppDatabase_Impl.this).mDatabase = db;
                // mDatabase and the invalidation tracker are set up before callbacks run, and each
                // callback receives the opened database.
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (((RoomDatabase) AppDatabase_Impl.this).mCallbacks != null) {
                    int size = ((RoomDatabase) AppDatabase_Impl.this).mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ((RoomDatabase) AppDatabase_Impl.this).mCallbacks.get(i)).a(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(l1.b_2 db) {
            }

            @Override
            public void onPreMigrate(l1.b_2 db) {
                j1.d_2.a(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(l1.b_2 db) {
                // These ten expected columns must stay in step with the CREATE statement above. A
                // change to one without the other makes validation fail. The identity hash must
                // change with them.
                HashMap hashMap = new HashMap(10);
                hashMap.put("id", new f.a_2("id", "INTEGER", true, 1, null, 1));
                hashMap.put("serverId", new f.a_2("serverId", "INTEGER", true, 0, null, 1));
                hashMap.put("Name", new f.a_2("Name", "TEXT", true, 0, null, 1));
                hashMap.put("MainImage", new f.a_2("MainImage", "TEXT", true, 0, null, 1));
                hashMap.put("Color", new f.a_2("Color", "INTEGER", true, 0, null, 1));
                hashMap.put("FontType", new f.a_2("FontType", "TEXT", true, 0, null, 1));
                hashMap.put("Category", new f.a_2("Category", "INTEGER", true, 0, null, 1));
                hashMap.put("SubCategory", new f.a_2("SubCategory", "TEXT", true, 0, null, 1));
                hashMap.put("Paid", new f.a_2("Paid", "INTEGER", true, 0, null, 1));
                hashMap.put("Lock", new f.a_2("Lock", "INTEGER", true, 0, null, 1));
                f resourcesExpected = new f("Resources", hashMap, new HashSet(0), new HashSet(0));
                f resourcesFound = f.a(db, "Resources");
                // Resources is checked first, and a mismatch returns at once without checking
                // Collage.
                if (!resourcesExpected.equals(resourcesFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "Resources(com.telvivo.maker.app.photo.editor.collageart.roomdb.entities.ResourceDbClass).\n Expected:\n" + resourcesExpected + "\n Found:\n" + resourcesFound);
                }
                HashMap hashMap2 = new HashMap(10);
                hashMap2.put("id", new f.a_2("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("serverId", new f.a_2("serverId", "INTEGER", true, 0, null, 1));
                hashMap2.put("Name", new f.a_2("Name", "TEXT", true, 0, null, 1));
                hashMap2.put("MainImage", new f.a_2("MainImage", "TEXT", true, 0, null, 1));
                hashMap2.put("Color", new f.a_2("Color", "INTEGER", true, 0, null, 1));
                hashMap2.put("FontType", new f.a_2("FontType", "TEXT", true, 0, null, 1));
                hashMap2.put("Category", new f.a_2("Category", "INTEGER", true, 0, null, 1));
                hashMap2.put("SubCategory", new f.a_2("SubCategory", "TEXT", true, 0, null, 1));
                hashMap2.put("Paid", new f.a_2("Paid", "INTEGER", true, 0, null, 1));
                hashMap2.put("Lock", new f.a_2("Lock", "INTEGER", true, 0, null, 1));
                f collageExpected = new f("Collage", hashMap2, new HashSet(0), new HashSet(0));
                f collageFound = f.a(db, "Collage");
                // The schema is reported valid only when both tables match.
                if (collageExpected.equals(collageFound)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "Collage(com.telvivo.maker.app.photo.editor.collageart.roomdb.entities.CollageDbClass).\n Expected:\n" + collageExpected + "\n Found:\n" + collageFound);
            }
        }, "d3b64d2f9f7fc2bc3ca0a8d8a82ecbbe", "9990ab8283467166347d1a673500d3a3");
        Context context = configuration.b;
        String str = configuration.c;
        // A null context is rejected before the helper is built, with an IllegalArgumentException.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return configuration.a.a(new l1.d_2.b_2(context, str, openHelper, false));
    }

    @Override
    public List<i1.b_2> getAutoMigrations(Map<Class<? extends i1.a_2>, i1.a_2> map) {
        // No auto-migrations are declared: the list is empty and no specs are required.
        return Arrays.asList(new i1.b_2[0]);
    }

    @Override
    public Set<Class<? extends i1.a_2>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Converters needed by the DAO are registered under its class.
        hashMap.put(ResourceDAO.class, ResourceDAO_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public ResourceDAO resourceDAO() {
        ResourceDAO resourceDAO;
        // Double-checked locking. The volatile field lets later calls skip the lock once the DAO
        // exists, and the second check inside the lock keeps two threads from each creating one.
        if (this._resourceDAO != null) {
            return this._resourceDAO;
        }
        synchronized (this) {
            if (this._resourceDAO == null) {
                this._resourceDAO = new ResourceDAO_Impl(this);
            }
            resourceDAO = this._resourceDAO;
        }
        return resourceDAO;
    }
}
