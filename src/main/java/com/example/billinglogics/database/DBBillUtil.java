/*
 * Turns a tariff JSON document, made of a "columns" array of objects with a "name" and a "rows"
 * array of cell arrays, into one ContentValues per row.
 */
package com.example.billinglogics.database;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class DBBillUtil {
    private static DBBillUtil dbUtil;

    private DBBillUtil() {
    }


    public static DBBillUtil getInstance() {
        if (dbUtil == null)
            dbUtil = new DBBillUtil();
        return dbUtil;
    }



    public List<ContentValues> getTariffDataInValues(String json) {
        JSONObject tariffJSON = null;
        try {

            ArrayList<ContentValues> valuesArrayList = new ArrayList<>();
            tariffJSON = new JSONObject(json);
            JSONArray columns = tariffJSON.getJSONArray("columns");
            JSONArray rows = tariffJSON.getJSONArray("rows");
            for (int j = 0; j < rows.length(); j++) {
                JSONArray row = rows.getJSONArray(j);
                ContentValues values = new ContentValues();
                for (int i = 0; i < row.length(); i++) {
                    // Cell i is paired with column i's name, so
                    // {"columns":[{"name":"RATE"}],"rows":[["5"]]} yields one entry RATE=5. A row
                    // longer than the columns array throws here.
                    values.put(columns.getJSONObject(i).getString("name"), row.getString(i));
                }
                valuesArrayList.add(values);
            }
            return valuesArrayList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after any parse or lookup failure, so a single bad row makes the whole result
        // null rather than a partial list.
        return null;
    }


}
