/*
 * Receives errors from the Volley request for the app list. The error text is built but not shown
 * or stored.
 */
package app.videofeed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.draleno.photoeditor.ly.MainActivity;

public class AppListErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        error.toString();
    }

    public AppListErrorListener(MainActivity mainActivity) {

    }
}
