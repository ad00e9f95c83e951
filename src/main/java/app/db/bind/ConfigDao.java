/*
 * Reads and writes Config rows in an AppDatabase. Writes go through helper objects built once in
 * the constructor. Reads bind their parameters to an acquired SqlStatement, run it and copy the
 * first row into a new Config. Each write method opens its own transaction and marks it successful
 * only after the helper returns, so an exception leaves the change uncommitted. Each read method
 * returns null when no row matches, and it closes the cursor and releases the statement whether or
 * not reading throws.
 */
package app.db.bind;

import android.database.Cursor;

import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.db.AppDatabase;

import dbutil.MapBase;
import sql.SqlStatement;
import sqlite.StatementHandle;

import obfuse.NPStringFog;

public final class ConfigDao extends com.bumptech.glide.oOoOoOo0oOo0o0oO_2 {
  public final AppDatabase database;

  /**
   * Performs the single-row insert; the Long it returns is what insert passes back to the caller.
   */
  public final CompatUtils insertOperation;

  public final MultiEntityInsertAdapter updateOperation;

  /**
   * Supplies the reusable statement for deleteByNameAndType; selector 0 picks its SQL in
   * ConfigQuery.getSql.
   */
  public final ConfigQuery deleteOperation;

  public final ConfigQuery findByNameQuery;

  public final ConfigQuery findByIdQuery;

  /**
   * Builds every helper once, so each later call reuses them; the integer given to ConfigQuery
   * chooses which SQL string that helper prepares.
   */
  public ConfigDao(final AppDatabase database) {
    this.database = database;
    this.insertOperation = new CompatUtils(database, 0);
    this.updateOperation = new MultiEntityInsertAdapter(database, 0);
    new MultiEntityInsertAdapter(database, 1);
    this.deleteOperation = new ConfigQuery(database, 0);
    this.findByNameQuery = new ConfigQuery(database, 1);
    this.findByIdQuery = new ConfigQuery(database, 2);
  }

  /**
   * Casts item to Config, so any other type fails with ClassCastException before a transaction is
   * opened; the helper's Long is returned only after the transaction is marked successful.
   */
  @Override
  public final Long insert(final Object item) {
    final Config config = (Config) item;
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      final Long _result = this.insertOperation.insert(config);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Looks up a Config by name and type, with the name as parameter 1 and the type as parameter 2.
   * Only the first row is used even if several match, and null is returned when the query yields
   * no row.
   */
  public final Config findByNameAndType(final String name, final int type) {
    final SqlStatement _statement = SqlStatement.acquire(2, NPStringFog.decode(""));
    // A null name is passed to the query as SQL NULL rather than as a string.
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    _statement.bindLong(2, type);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = this.database.query(_statement, null);
    try {
      // Column positions are looked up by name once before the row is read, so the mapping does
      // not depend on the column order of the result.
      final int _cursorIndexOfId = MapBase.columnIndex(_cursor, NPStringFog.decode(""));
      final int _cursorIndexOfType = MapBase.columnIndex(_cursor, NPStringFog.decode(""));
      final int _cursorIndexOfTime = MapBase.columnIndex(_cursor, NPStringFog.decode(""));
      final int _cursorIndexOfUrl = MapBase.columnIndex(_cursor, NPStringFog.decode(""));
      final int _cursorIndexOfJson = MapBase.columnIndex(_cursor, NPStringFog.decode(""));
      final int _cursorIndexOfName = MapBase.columnIndex(_cursor, NPStringFog.decode(""));
      final int _cursorIndexOfLogo = MapBase.columnIndex(_cursor, NPStringFog.decode(""));
      final int _cursorIndexOfHome = MapBase.columnIndex(_cursor, NPStringFog.decode(""));
      final int _cursorIndexOfParse = MapBase.columnIndex(_cursor, NPStringFog.decode(""));
      final Config _result;
      // moveToFirst is false for an empty result, which leads straight to the null return without
      // creating a Config.
      if (_cursor.moveToFirst()) {
        _result = new Config();
        // id, type and time are read as primitives with no null check. Each text column below
        // checks isNull first, so a NULL column becomes a null field.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setTime(_cursor.getLong(_cursorIndexOfTime));
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        _result.setJson(_tmpJson);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        _result.setLogo(_tmpLogo);
        final String _tmpHome;
        if (_cursor.isNull(_cursorIndexOfHome)) {
          _tmpHome = null;
        } else {
          _tmpHome = _cursor.getString(_cursorIndexOfHome);
        }
        _result.setHome(_tmpHome);
        final String _tmpParse;
        if (_cursor.isNull(_cursorIndexOfParse)) {
          _tmpParse = null;
        } else {
          _tmpParse = _cursor.getString(_cursorIndexOfParse);
        }
        _result.setParse(_tmpParse);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on both normal return and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes rows matching name and type using the statement from deleteOperation; the affected-row
   * count from executeUpdateDelete is discarded.
   */
  public final void deleteByNameAndType(final String name, final int type) {
    this.database.assertNotSuspendingTransaction();
    final StatementHandle stmt = this.deleteOperation.createStatement();
    if (name == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, name);
    }
    stmt.bindLong(2, type);
    // The outer finally gives the statement back to deleteOperation even when beginning or ending
    // the transaction throws. The inner finally ends the transaction, which commits only if
    // executeUpdateDelete returned normally.
    try {
      this.database.beginTransaction();
      try {
        stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.deleteOperation.release(stmt);
    }
  }

  /**
   * Casts item to Config and hands it to updateOperation inside its own transaction; nothing is
   * returned, so the caller cannot see how many rows changed.
   */
  @Override
  public final void update(final Object item) {
    final Config config = (Config) item;
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.updateOperation.update(config);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Uses the same row mapping as findByNameAndType but binds a single parameter, the id, at
   * position 1. It returns the first matching row or null.
   */
  public final Config findById(final int id) {
    final SqlStatement _statement = SqlStatement.acquire(1, NPStringFog.decode(""));
    _statement.bindLong(1, id);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = this.database.query(_statement, null);
    try {
      final int _cursorIndexOfId = MapBase.columnIndex(_cursor, NPStringFog.decode(""));
      final int _cursorIndexOfType = MapBase.columnIndex(_cursor, NPStringFog.decode(""));
      final int _cursorIndexOfTime = MapBase.columnIndex(_cursor, NPStringFog.decode(""));
      final int _cursorIndexOfUrl = MapBase.columnIndex(_cursor, NPStringFog.decode(""));
      final int _cursorIndexOfJson = MapBase.columnIndex(_cursor, NPStringFog.decode(""));
      final int _cursorIndexOfName = MapBase.columnIndex(_cursor, NPStringFog.decode(""));
      final int _cursorIndexOfLogo = MapBase.columnIndex(_cursor, NPStringFog.decode(""));
      final int _cursorIndexOfHome = MapBase.columnIndex(_cursor, NPStringFog.decode(""));
      final int _cursorIndexOfParse = MapBase.columnIndex(_cursor, NPStringFog.decode(""));
      final Config _result;
      if (_cursor.moveToFirst()) {
        _result = new Config();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setTime(_cursor.getLong(_cursorIndexOfTime));
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        _result.setJson(_tmpJson);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        _result.setLogo(_tmpLogo);
        final String _tmpHome;
        if (_cursor.isNull(_cursorIndexOfHome)) {
          _tmpHome = null;
        } else {
          _tmpHome = _cursor.getString(_cursorIndexOfHome);
        }
        _result.setHome(_tmpHome);
        final String _tmpParse;
        if (_cursor.isNull(_cursorIndexOfParse)) {
          _tmpParse = null;
        } else {
          _tmpParse = _cursor.getString(_cursorIndexOfParse);
        }
        _result.setParse(_tmpParse);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
