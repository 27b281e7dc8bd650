/*
 * Parses the splash answer and replaces the single adview row with its first fifty entries, in
 * order. An answer that is not a JSON array is only logged under SplashResponse. It returns before
 * the database is opened, so the row from an earlier answer survives.
 */
package shared.module.app.base.core.listeners;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;

import shared.module.app.base.core.helpers.DatabaseHelper;

/**
 * Stores the answer to the splash request, a JSON array of up to 50 settings in column order, as
 * the one row of table adview. The next start copies that row into AdConfig.
 */
public class SplashResponseListener implements Response.Listener<String> {

    public Activity activity;

    public SplashResponseListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        JSONArray settings;
        try {
            settings = new JSONArray(response);
        } catch (JSONException e) {
            // The stored settings stay as they were.
            Log.e("SplashResponse", "answer is not a list of settings", e);
            return;
        }
        ContentValues row = new ContentValues();
        // Entries past index 49 are dropped; with fewer than fifty entries, the later columns are
        // left out of row, so the insert stores null there. optString turns a number 5 into the
        // text "5".
        for (int i = 0; i < settings.length() && i < DatabaseHelper.COLUMN_COUNT; i++) {
            row.put("column" + i, settings.optString(i));
        }
        SQLiteDatabase db = new DatabaseHelper(activity).getWritableDatabase();
        db.beginTransaction();
        try {
            // The delete and the insert commit together, so the table ends with exactly one row,
            // which SplashActivityTest counts after repeated starts.
            db.delete("adview", null, null);
            // An empty answer still stores a row, of empty settings.
            db.insert("adview", "column0", row);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
