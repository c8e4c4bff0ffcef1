/*
 * Implements AddressHistoryDao on a Room database, storing AddressHistory rows that are looked up
 * and deleted by idx together with configId. Writes use statements created once in the
 * constructor: an insertion adapter and two shared delete statements. Each write runs in its own
 * transaction, and any shared statement goes back to its pool in a finally block even when the
 * write fails. Reads acquire a pooled RoomSQLiteQuery, bind its arguments and copy each cursor row
 * into an AddressHistory, closing the cursor and releasing the query in a finally block. Every
 * method first asserts it is not inside a suspending transaction and blocks the calling thread.
 */
package lime.taxi.key.lib.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lime.taxi.key.lib.dao.addressbase.AddressHistory;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AddressHistoryDao_Impl implements AddressHistoryDao {
   private final RoomDatabase __db;

   // Builds the INSERT statement once and binds one AddressHistory per call; insert reuses it
   // every time.
   private final EntityInsertionAdapter __insertionAdapterOfAddressHistory;

   // A SharedSQLiteStatement hands out one compiled statement, so each acquire must be paired with
   // a release, as delete and deleteAll do.
   private final SharedSQLiteStatement __preparedStmtOfDelete;

   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   public AddressHistoryDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfAddressHistory = new EntityInsertionAdapter<AddressHistory>(__db) {
         @Override
         public String createQuery() {
            // With OR ABORT, a constraint violation makes the insert throw instead of replacing
            // the existing row, and the transaction in insert then rolls back.
            return "INSERT OR ABORT INTO `AddressHistory` (`idx`,`description`,`isFavorited`,`json`,`createtime`,`configId`) VALUES (?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, AddressHistory value) {
            // Placeholder positions follow the column list above: 1 idx, 2 description, 3
            // isFavorited, 4 json, 5 createtime, 6 configId. Null strings are bound as SQL NULL.
            if (value.getIdx() == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, value.getIdx());
            }
            if (value.getDescription() == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, value.getDescription());
            }
            // The boolean is stored as an integer, 1 or 0. The read methods turn any non-zero
            // value back into true.
            final int _tmp = value.isFavorited() ? 1 : 0;
            stmt.bindLong(3, _tmp);
            if (value.getJson() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, value.getJson());
            }
            if (value.getCreatetime() == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, value.getCreatetime());
            }
            // configId is bound without a null check, unlike the string columns.
            stmt.bindLong(6, value.getConfigId());
          
          }
      };
      this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Both placeholders are bound in delete. A null argument makes the comparison "=
            // NULL", which matches no rows in SQL.
            final String _query = "DELETE FROM addresshistory where idx = ? and configId = ?";
            return _query;
          
          }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Has no WHERE clause, so it clears the history for every configId.
            final String _query = "DELETE FROM addresshistory";
            return _query;
          
          }
      };
   }

   public static List<Class<?>> getRequiredConverters() {
      // Room asks for this list of type converters. It is empty because every column is read and
      // written as a String, boolean or int directly.
      return Collections.emptyList();
    }

   @Override
   public void insert(final AddressHistory address) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the insert back.
        __insertionAdapterOfAddressHistory.insert(address);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    }

   @Override
   public void delete(final String idx, final Integer configId) {
      __db.assertNotSuspendingTransaction();
      // The statement is bound before the transaction opens. The outer finally returns it to the
      // shared slot whether or not the delete succeeds.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
      int _argIndex = 1;
      if (idx == null) {
         _stmt.bindNull(_argIndex);
      } else {
         _stmt.bindString(_argIndex, idx);
      }
      _argIndex = 2;
      if (configId == null) {
         _stmt.bindNull(_argIndex);
      } else {
         _stmt.bindLong(_argIndex, configId);
      }
      try {
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
      } finally {
        __preparedStmtOfDelete.release(_stmt);
      }
    }

   @Override
   public void deleteAll() {
      __db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
      try {
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
      } finally {
        __preparedStmtOfDeleteAll.release(_stmt);
      }
    }

   @Override
   public AddressHistory getFromIdx(final String idx, final Integer configId) {
      final String _sql = "SELECT * FROM addresshistory where idx = ? and configId = ?";
      // Acquires a pooled query with room for 2 arguments; release in the finally returns it to
      // the pool.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      int _argIndex = 1;
      if (idx == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, idx);
      }
      _argIndex = 2;
      if (configId == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindLong(_argIndex, configId);
      }
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         // Column positions are looked up by name once, before any row is read. A missing column
         // throws IllegalArgumentException rather than reading the wrong column.
         final int _cursorIndexOfIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
         final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
         final int _cursorIndexOfIsFavorited = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorited");
         final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
         final int _cursorIndexOfCreatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "createtime");
         final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "configId");
         final AddressHistory _result;
         // Only the first matching row is used. Further rows with the same idx and configId are
         // ignored, and with no match the method returns null.
         if(_cursor.moveToFirst()) {
           final String _tmpIdx;
           if (_cursor.isNull(_cursorIndexOfIdx)) {
             _tmpIdx = null;
           } else {
             _tmpIdx = _cursor.getString(_cursorIndexOfIdx);
           }
           final String _tmpDescription;
           if (_cursor.isNull(_cursorIndexOfDescription)) {
             _tmpDescription = null;
           } else {
             _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
           }
           final boolean _tmpIsFavorited;
           final int _tmp;
           _tmp = _cursor.getInt(_cursorIndexOfIsFavorited);
           _tmpIsFavorited = _tmp != 0;
           final String _tmpJson;
           if (_cursor.isNull(_cursorIndexOfJson)) {
             _tmpJson = null;
           } else {
             _tmpJson = _cursor.getString(_cursorIndexOfJson);
           }
           final String _tmpCreatetime;
           if (_cursor.isNull(_cursorIndexOfCreatetime)) {
             _tmpCreatetime = null;
           } else {
             _tmpCreatetime = _cursor.getString(_cursorIndexOfCreatetime);
           }
           final int _tmpConfigId;
           _tmpConfigId = _cursor.getInt(_cursorIndexOfConfigId);
           // Constructor arguments follow the same column order as the INSERT.
           _result = new AddressHistory(_tmpIdx,_tmpDescription,_tmpIsFavorited,_tmpJson,_tmpCreatetime,_tmpConfigId);
         } else {
           _result = null;
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
    }

   @Override
   public List<AddressHistory> getAll(final Integer configId) {
      // Newest first. createtime values are bound as strings, so the ordering compares them as
      // text: descending text order puts "9" before "10".
      final String _sql = "SELECT * FROM addresshistory where configId = ? order by createtime desc";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      if (configId == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindLong(_argIndex, configId);
      }
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         final int _cursorIndexOfIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
         final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
         final int _cursorIndexOfIsFavorited = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorited");
         final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
         final int _cursorIndexOfCreatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "createtime");
         final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "configId");
         // Sized to the row count. No matching rows gives an empty list, never null.
         final List<AddressHistory> _result = new ArrayList<AddressHistory>(_cursor.getCount());
         while(_cursor.moveToNext()) {
           final AddressHistory _item;
           final String _tmpIdx;
           if (_cursor.isNull(_cursorIndexOfIdx)) {
             _tmpIdx = null;
           } else {
             _tmpIdx = _cursor.getString(_cursorIndexOfIdx);
           }
           final String _tmpDescription;
           if (_cursor.isNull(_cursorIndexOfDescription)) {
             _tmpDescription = null;
           } else {
             _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
           }
           final boolean _tmpIsFavorited;
           final int _tmp;
           _tmp = _cursor.getInt(_cursorIndexOfIsFavorited);
           _tmpIsFavorited = _tmp != 0;
           final String _tmpJson;
           if (_cursor.isNull(_cursorIndexOfJson)) {
             _tmpJson = null;
           } else {
             _tmpJson = _cursor.getString(_cursorIndexOfJson);
           }
           final String _tmpCreatetime;
           if (_cursor.isNull(_cursorIndexOfCreatetime)) {
             _tmpCreatetime = null;
           } else {
             _tmpCreatetime = _cursor.getString(_cursorIndexOfCreatetime);
           }
           final int _tmpConfigId;
           _tmpConfigId = _cursor.getInt(_cursorIndexOfConfigId);
           _item = new AddressHistory(_tmpIdx,_tmpDescription,_tmpIsFavorited,_tmpJson,_tmpCreatetime,_tmpConfigId);
           _result.add(_item);
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
    }
}
