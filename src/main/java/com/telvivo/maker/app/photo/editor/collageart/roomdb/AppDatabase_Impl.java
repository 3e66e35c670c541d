/*
 * Room database for schema version 1, holding two tables, Resources and Collage, with identical
 * ten-column layouts. The open helper built in createOpenHelper creates the tables on first use
 * and checks on open that the live schema matches the expected columns. It also relays create,
 * open and destructive-migration events to every registered RoomDatabase.Callback. clearAllTables
 * empties both tables, and resourceDAO lazily builds a single shared ResourceDAO_Impl bound to
 * this database.
 */
package com.telvivo.maker.app.photo.editor.collageart.roomdb;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.telvivo.maker.app.photo.editor.collageart.roomdb.daos.ResourceDAO;
import com.telvivo.maker.app.photo.editor.collageart.roomdb.daos.ResourceDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the unsynchronized fast-path read in resourceDAO sees a fully constructed
     * instance.
     */
    private volatile ResourceDAO _resourceDAO;

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread, since the deletes, checkpoint and VACUUM below do
        // blocking disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            // Both tables are emptied in one transaction, so either both deletes commit or neither
            // does.
            super.beginTransaction();
            database.execSQL("DELETE FROM `Resources`");
            database.execSQL("DELETE FROM `Collage`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends: the full checkpoint moves the write-ahead log into
            // the main file first. VACUUM, which SQLite rejects inside an open transaction, is
            // skipped while an outer transaction is still active.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views, so both maps stay empty. Only the two named tables are
        // observed, and a new table would need adding here as well as in clearAllTables.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "Resources", "Collage");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1. The identity hash written by createAllTables must equal the first hash
        // passed below, because RoomOpenHelper compares it with the value stored in the file when
        // opening.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Resources and Collage share the same ten columns, and these statements must stay
                // in step with the column lists in onValidateSchema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Resources` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER NOT NULL, `Name` TEXT NOT NULL, `MainImage` TEXT NOT NULL, `Color` INTEGER NOT NULL, `FontType` TEXT NOT NULL, `Category` INTEGER NOT NULL, `SubCategory` TEXT NOT NULL, `Paid` INTEGER NOT NULL, `Lock` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Collage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER NOT NULL, `Name` TEXT NOT NULL, `MainImage` TEXT NOT NULL, `Color` INTEGER NOT NULL, `FontType` TEXT NOT NULL, `Category` INTEGER NOT NULL, `SubCategory` TEXT NOT NULL, `Paid` INTEGER NOT NULL, `Lock` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd3b64d2f9f7fc2bc3ca0a8d8a82ecbbe')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // After both tables are dropped, every registered callback is told through
                // onDestructiveMigration, in list order.
                db.execSQL("DROP TABLE IF EXISTS `Resources`");
                db.execSQL("DROP TABLE IF EXISTS `Collage`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is assigned before the invalidation tracker is initialized and before
                // callbacks run, so both work against this open connection.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Clears FTS sync triggers before any migration; no FTS table is declared here, so
                // there is nothing of its own to remove.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap hashMap = new HashMap(10);
                // Each Column gives the name, declared type, not-null flag and primary-key
                // position. Only id has position 1; all others have 0, meaning they are not part
                // of the key.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("serverId", new TableInfo.Column("serverId", "INTEGER", true, 0, null, 1));
                hashMap.put("Name", new TableInfo.Column("Name", "TEXT", true, 0, null, 1));
                hashMap.put("MainImage", new TableInfo.Column("MainImage", "TEXT", true, 0, null, 1));
                hashMap.put("Color", new TableInfo.Column("Color", "INTEGER", true, 0, null, 1));
                hashMap.put("FontType", new TableInfo.Column("FontType", "TEXT", true, 0, null, 1));
                hashMap.put("Category", new TableInfo.Column("Category", "INTEGER", true, 0, null, 1));
                hashMap.put("SubCategory", new TableInfo.Column("SubCategory", "TEXT", true, 0, null, 1));
                hashMap.put("Paid", new TableInfo.Column("Paid", "INTEGER", true, 0, null, 1));
                hashMap.put("Lock", new TableInfo.Column("Lock", "INTEGER", true, 0, null, 1));
                TableInfo resourcesExpected = new TableInfo("Resources", hashMap, new HashSet(0), new HashSet(0));
                TableInfo resourcesFound = TableInfo.read(db, "Resources");
                // Validation stops at the first mismatch, so a broken Resources table is reported
                // before Collage is examined. The message prints the expected and found layouts
                // side by side.
                if (!resourcesExpected.equals(resourcesFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "Resources(com.telvivo.maker.app.photo.editor.collageart.roomdb.entities.ResourceDbClass).\n Expected:\n" + resourcesExpected + "\n Found:\n" + resourcesFound);
                }
                HashMap hashMap2 = new HashMap(10);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("serverId", new TableInfo.Column("serverId", "INTEGER", true, 0, null, 1));
                hashMap2.put("Name", new TableInfo.Column("Name", "TEXT", true, 0, null, 1));
                hashMap2.put("MainImage", new TableInfo.Column("MainImage", "TEXT", true, 0, null, 1));
                hashMap2.put("Color", new TableInfo.Column("Color", "INTEGER", true, 0, null, 1));
                hashMap2.put("FontType", new TableInfo.Column("FontType", "TEXT", true, 0, null, 1));
                hashMap2.put("Category", new TableInfo.Column("Category", "INTEGER", true, 0, null, 1));
                hashMap2.put("SubCategory", new TableInfo.Column("SubCategory", "TEXT", true, 0, null, 1));
                hashMap2.put("Paid", new TableInfo.Column("Paid", "INTEGER", true, 0, null, 1));
                hashMap2.put("Lock", new TableInfo.Column("Lock", "INTEGER", true, 0, null, 1));
                TableInfo collageExpected = new TableInfo("Collage", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo collageFound = TableInfo.read(db, "Collage");
                // Success is returned only after both tables have matched.
                if (collageExpected.equals(collageFound)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "Collage(com.telvivo.maker.app.photo.editor.collageart.roomdb.entities.CollageDbClass).\n Expected:\n" + collageExpected + "\n Found:\n" + collageFound);
            }
        }, "d3b64d2f9f7fc2bc3ca0a8d8a82ecbbe", "9990ab8283467166347d1a673500d3a3");
        Context context = configuration.context;
        String str = configuration.name;
        // A null context fails fast here with IllegalArgumentException, before the SQLite factory
        // is asked to build anything.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The real SQLite open helper comes from the configured factory. openHelper is installed
        // as its callback, so create, open and migration events reach the delegate above.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(str).callback(openHelper).build());
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No automatic migrations are declared, so the spec map is ignored and an empty list is
        // returned.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // ResourceDAO is the only DAO whose converter needs are reported, so Room checks just
        // those converter classes against the ones supplied.
        hashMap.put(ResourceDAO.class, ResourceDAO_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public ResourceDAO resourceDAO() {
        ResourceDAO resourceDAO;
        if (this._resourceDAO != null) {
            return this._resourceDAO;
        }
        // Double-checked locking: the unsynchronized read above serves the common case, and this
        // second check stops two threads from each building a ResourceDAO_Impl.
        synchronized (this) {
            if (this._resourceDAO == null) {
                this._resourceDAO = new ResourceDAO_Impl(this);
            }
            resourceDAO = this._resourceDAO;
        }
        return resourceDAO;
    }
}
