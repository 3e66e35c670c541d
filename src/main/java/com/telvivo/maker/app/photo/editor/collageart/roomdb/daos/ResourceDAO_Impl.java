/*
 * Persists ResourceDbClass entities in the `Resources` table through Room. The constructor builds
 * one insertion adapter and two delete/update adapters on the shared database, and each holds the
 * SQL and copies entity fields into statement slots. insertResource, deleteResource and
 * updateResource each run one adapter call inside its own transaction. getAllResorcesList reads
 * every row and rebuilds an entity per row through its setters, then frees the cursor and pooled
 * statement.
 */
package com.telvivo.maker.app.photo.editor.collageart.roomdb.daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvivo.maker.app.photo.editor.collageart.roomdb.entities.ResourceDbClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResourceDAO_Impl implements ResourceDAO {
  /**
   * Every adapter below is created against this same database, so all writes and the query share
   * its connection and transaction handling.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR ABORT, so a row whose id already exists makes the statement fail and insert
   * throw instead of replacing the row.
   */
  private final EntityInsertionAdapter<ResourceDbClass> __insertionAdapterOfResourceDbClass;

  private final EntityDeletionOrUpdateAdapter<ResourceDbClass> __deletionAdapterOfResourceDbClass;

  private final EntityDeletionOrUpdateAdapter<ResourceDbClass> __updateAdapterOfResourceDbClass;

  public ResourceDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResourceDbClass = new EntityInsertionAdapter<ResourceDbClass>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity that still has the default id 0 gets its
        // row id assigned by SQLite when id is the integer primary key.
        return "INSERT OR ABORT INTO `Resources` (`id`,`serverId`,`Name`,`MainImage`,`Color`,`FontType`,`Category`,`SubCategory`,`Paid`,`Lock`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ResourceDbClass value) {
        // Slot numbers follow the column order in the INSERT text; adding or reordering a column
        // means renumbering every bind after it.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getServerId());
        // Only the String fields can be null and are bound as SQL NULL; int fields are always
        // bound as longs.
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getMainImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getMainImage());
        }
        statement.bindLong(5, value.getColor());
        if (value.getFontType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getFontType());
        }
        statement.bindLong(7, value.getCategory());
        if (value.getSubCategory() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getSubCategory());
        }
        statement.bindLong(9, value.getPaid());
        statement.bindLong(10, value.getLock());
      }
    };
    this.__deletionAdapterOfResourceDbClass = new EntityDeletionOrUpdateAdapter<ResourceDbClass>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so the other fields of the passed entity don't matter; an
        // id with no row deletes nothing.
        return "DELETE FROM `Resources` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ResourceDbClass value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfResourceDbClass = new EntityDeletionOrUpdateAdapter<ResourceDbClass>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is rewritten; slot 11 is the WHERE id and gets the same value
        // as slot 1, so the key stays unchanged.
        return "UPDATE OR ABORT `Resources` SET `id` = ?,`serverId` = ?,`Name` = ?,`MainImage` = ?,`Color` = ?,`FontType` = ?,`Category` = ?,`SubCategory` = ?,`Paid` = ?,`Lock` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ResourceDbClass value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getServerId());
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getMainImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getMainImage());
        }
        statement.bindLong(5, value.getColor());
        if (value.getFontType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getFontType());
        }
        statement.bindLong(7, value.getCategory());
        if (value.getSubCategory() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getSubCategory());
        }
        statement.bindLong(9, value.getPaid());
        statement.bindLong(10, value.getLock());
        // Binding the entity's own id here means the update only touches the row the entity was
        // loaded from or saved as.
        statement.bindLong(11, value.getId());
      }
    };
  }

  @Override
  public void insertResource(final ResourceDbClass resource) {
    // Guards against running this blocking call inside a suspending Room transaction before
    // opening a normal one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfResourceDbClass.insert(resource);
      // Marking success before endTransaction commits the insert; if insert throws, this line is
      // skipped and endTransaction in finally rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResource(final ResourceDbClass resource) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for the single entity inside the same begin/success/end pattern as
      // the insert.
      __deletionAdapterOfResourceDbClass.handle(resource);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateResource(final ResourceDbClass resource) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as insert and delete; a failing update rolls back.
      __updateAdapterOfResourceDbClass.handle(resource);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ResourceDbClass> getAllResorcesList() {
    final String _sql = "SELECT * FROM Resources";
    // The statement has no arguments, so it is acquired from Room's pool with zero slots and must
    // be released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Column positions are looked up by name once per call; a renamed or missing column throws
      // here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfMainImage = CursorUtil.getColumnIndexOrThrow(_cursor, "MainImage");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "Color");
      final int _cursorIndexOfFontType = CursorUtil.getColumnIndexOrThrow(_cursor, "FontType");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
      final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategory");
      final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "Paid");
      final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "Lock");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<ResourceDbClass> _result = new ArrayList<ResourceDbClass>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ResourceDbClass _item;
        _item = new ResourceDbClass();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpServerId;
        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        _item.setServerId(_tmpServerId);
        final String _tmpName;
        // String columns are checked with isNull so a stored NULL comes back as null rather than
        // going through getString.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpMainImage;
        if (_cursor.isNull(_cursorIndexOfMainImage)) {
          _tmpMainImage = null;
        } else {
          _tmpMainImage = _cursor.getString(_cursorIndexOfMainImage);
        }
        _item.setMainImage(_tmpMainImage);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        _item.setColor(_tmpColor);
        final String _tmpFontType;
        if (_cursor.isNull(_cursorIndexOfFontType)) {
          _tmpFontType = null;
        } else {
          _tmpFontType = _cursor.getString(_cursorIndexOfFontType);
        }
        _item.setFontType(_tmpFontType);
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final String _tmpSubCategory;
        if (_cursor.isNull(_cursorIndexOfSubCategory)) {
          _tmpSubCategory = null;
        } else {
          _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
        }
        _item.setSubCategory(_tmpSubCategory);
        final int _tmpPaid;
        _tmpPaid = _cursor.getInt(_cursorIndexOfPaid);
        _item.setPaid(_tmpPaid);
        final int _tmpLock;
        _tmpLock = _cursor.getInt(_cursorIndexOfLock);
        _item.setLock(_tmpLock);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally frees both even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The entity needs no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
