/*
 * Binds AppItem rows to the main_ad_lyout layout for a RecyclerView: each row shows a name and an
 * icon that Glide loads from imageUrl. Each bind attaches an ItemClickListener that passes the
 * row's view and position to the listener field. That listener must be set before any row is
 * clicked. The items list is held by reference, so the caller must call a notify method after
 * changing it.
 */
package app.videofeed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draleno.photoeditor.ly.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

public class AppsAdapter extends RecyclerView.Adapter {
    public ArrayList<AppItem> items;
    public OnItemClickListener listener;
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public Context context;
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public ItemViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.imgIcon);
            name = view.findViewById(R.id.txtName);
            LinearLayout background = view.findViewById(R.id.background);

        }


    }
    /**
     * The list is stored as given, not copied, so changes the caller makes to it show up in
     * getItemCount.
     */
    public AppsAdapter(Context context, ArrayList<AppItem> items) {

        this.items = items;
        this.context=context;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_ad_lyout, parent, false);

        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder myHolder = (ItemViewHolder) holder;
        myHolder.name.setText(items.get(position).name);
        // Glide is tied to the adapter's context rather than the parent's, so loads follow that
        // context's lifecycle.
        RequestManager requestManager = Glide.with(context);
        String imageUrl = items.get(position).imageUrl;
        // into() loads imageUrl into the icon.
        RequestBuilder<Drawable> requestBuilder = requestManager.as(Drawable.class).load(imageUrl);
        requestBuilder.into(myHolder.icon);

        // A new click listener is made on every bind. This keeps the captured position in step
        // when a view holder is reused for another row.
        myHolder.itemView.setOnClickListener(new ItemClickListener(this,position));

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

}
