package app.videofeed;

import com.android.volley.Response;
import com.draleno.photoeditor.ly.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the app list JSON: the "apicall" array holds entries with "apiname", "apiimg" and
 * "apilink" fields. Each entry becomes an AppItem that is added to the activity's items list, and
 * then the adapter is told to redraw.
 */
public class AppListResponseListener implements Response.Listener {
    public final MainActivity activity;


    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        try {
            JSONArray data = new JSONObject(response).getJSONArray("apicall");
            // getString throws JSONException when a key is missing, which ends the loop at that
            // entry.
            for (int i = 0; i < data.length(); i++) {
                JSONObject obj = data.getJSONObject(i);
                String name = obj.getString("apiname");
                String imgUrl = obj.getString("apiimg");
                String url = obj.getString("apilink");
                AppItem item = new AppItem();
                item.name = name;
                item.imageUrl = imgUrl;
                item.link = url;
                // Entries whose link contains this app's own package name are skipped, so the app
                // never lists itself.
                if (!item.link.contains(activity.getPackageName())) {
                    activity.items.add(item);
                }
            }


            this.activity.adapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
            // Items added before the bad entry stay in the list, so the list is redrawn.
            this.activity.adapter.notifyDataSetChanged();
        }catch (NullPointerException e) {
            // A null activity list or adapter ends parsing without a redraw.
            e.printStackTrace();
        }
    }

    public AppListResponseListener(MainActivity activity) {

        this.activity=activity;
    }
}
