/*
 * Reads a JSON array of riddle objects from the app's assets into a list of DataBean.
 */
package lib.app.core.util;

import android.content.Context;
import android.util.Log;

import com.lanlevio.agp.bean.DataBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * 从 assets 读取谜题
 */
public class DataLoader {

    /**
     * Never null: a file that can't be read or parsed gives an empty list.
     */
    public static List<DataBean> loadList(Context context, String fileName) {
        List<DataBean> list = new ArrayList<>();
        try (InputStream in = context.getAssets().open(fileName)) {
            // The \\A delimiter (start of input) makes next() return the whole UTF-8 file as one
            // string.
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // getString throws JSONException when a key is missing or null, so one bad item
                // fails the whole load.
                list.add(new DataBean(item.getString("subject"), item.getString("correctStr"),
                        item.getString("tips")));
            }
        } catch (IOException | JSONException e) {
            Log.e("DataLoader", "cannot load " + fileName, e);
            // Clearing drops the items parsed before the failure, so a caller gets either every
            // riddle or none.
            list.clear();
        }
        return list;
    }
}
