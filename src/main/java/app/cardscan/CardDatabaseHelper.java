/*
 * Stores scanned card codes in one SQLite table named data, where each row gets an autoincremented
 * id and a non-null card_code. insertCardCode adds a row and returns its id, and deleteCard
 * removes the row whose id matches the snapshot. Both open the writable database and close it
 * before returning, so no connection is held between calls. The schema stays at version 1, and the
 * upgrade and downgrade hooks only log the two versions.
 */
package app.cardscan;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.tools.ScanSnapshot;

public final class CardDatabaseHelper extends SQLiteOpenHelper
{
    public CardDatabaseHelper(Context context)
    {
        // Opens or creates the file at version 1, so onCreate runs only when the file does not
        // exist yet.
        super(context, "peldavan_listcard.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        Log.i("SQLite", "MyDatabaseHelper.onCreate ... ");

        // Tạo câu lệnh SQL tạo bảng Data để lưu dữ liệu.
        String createCmd = "CREATE TABLE data(id INTEGER PRIMARY KEY AUTOINCREMENT,card_code TEXT NOT NULL)";

        // Thực thi lệnh tạo bảng.
        db.execSQL(createCmd);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        Log.i("SQLite", "MyDatabaseHelper.onUpgrade ...  old: "+oldVersion+" - newVersion: "+newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        Log.i("SQLite", "MyDatabaseHelper.onDowngrade ...  old: "+oldVersion+" - newVersion: "+newVersion);
    }

    public long insertCardCode(String code)
    {
        Log.i("SQLite", "MyDatabaseHelper.addCardCodeOnly ... "+code);

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("card_code", code);
        // SQLiteDatabase.insert returns -1 when the row is rejected, for example a null code
        // against the NOT NULL column.
        long id = db.insert("data", null, values);
        db.close();

        return(id);
    }

    /**
     * Matches the row whose id equals card.id. If no id matches, nothing is deleted.
     */
    public void deleteCard(ScanSnapshot card)
    {
        Log.i("SQLite", "MyDatabaseHelper.deleteCard ... "+card.text);

        SQLiteDatabase db = getWritableDatabase();
        String selection = "id = ?";
        String[] selectionArgs = { String.valueOf(card.id) };
        db.delete("data", selection, selectionArgs);
        db.close();
    }
}
