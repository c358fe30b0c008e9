// This project's replacement of the B4A SQL library (anywheresoftware.b4a.sql.SQL), written from its callers.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.AbsObjectWrapper;

public class SQL {
    private SQLiteDatabase db;

    public void Initialize(String dir, String name, boolean createIfNecessary) {
        db = SQLiteDatabase.openDatabase(new java.io.File(dir, name).getPath(), null,
                SQLiteDatabase.OPEN_READWRITE | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0));
    }
    private SQLiteDatabase db() {
        if (db == null) throw new RuntimeException("Object should first be initialized (SQL).");
        return db;
    }
    public void ExecNonQuery(String sql) { db().execSQL(sql); }
    public Cursor ExecQuery(String sql) { return db().rawQuery(sql, null); }
    public void BeginTransaction() { db().beginTransaction(); }
    public void TransactionSuccessful() { db().setTransactionSuccessful(); }
    public void EndTransaction() { db().endTransaction(); }
    public void Close() { if (db != null) db.close(); }

    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getRowCount() { return getObject().getCount(); }
        public void setPosition(int row) { getObject().moveToPosition(row); }
        public int GetInt(String column) { Cursor c = getObject(); return c.getInt(c.getColumnIndexOrThrow(column)); }
        public String GetString(String column) { Cursor c = getObject(); return c.getString(c.getColumnIndexOrThrow(column)); }
        public void Close() { getObject().close(); }
    }
}
