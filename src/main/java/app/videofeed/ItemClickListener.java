/*
 * Passes a row click to the adapter's OnItemClickListener, together with the position captured
 * when the row was bound.
 */
package app.videofeed;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final AppsAdapter adapter;
    public final int position;

    public ItemClickListener(AppsAdapter adapter, int position) {

        this.adapter = adapter;
        this.position=position;
    }

    @Override
    public void onClick(View view) {

        // The adapter's listener is read at click time, so setting it after binding still works.
        adapter.listener.onItemClick(view,position);

    }


}
