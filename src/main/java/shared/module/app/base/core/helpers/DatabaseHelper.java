/*
 * Creates the adview table the first time version 1 of adview.db is opened; SplashResponseListener
 * writes its single row, and COLUMN_COUNT caps how many answer entries that row keeps.
 */
package shared.module.app.base.core.helpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database that keeps the ad settings: table adview, with the text columns column0 to column49.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final int COLUMN_COUNT = 50;

    public DatabaseHelper(Context context) {
        super(context, "adview.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("create table adview (");
        for (int i = 0; i < COLUMN_COUNT; i++) {
            // Every column but the first gets a leading comma, so for 50 columns the text reads
            // "create table adview (column0 text, column1 text, ..., column49 text)".
            sql.append(i == 0 ? "" : ", ").append("column").append(i).append(" text");
        }
        db.execSQL(sql.append(")").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
