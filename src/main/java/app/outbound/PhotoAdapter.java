/*
 * RecyclerView list adapter that shows outbound photos as thumbnails, loading each image by URL
 * with Coil. A shared DiffCallback does the item diffing. Each row is a card built from the
 * item_outbound_photo layout with its ivThumb image. The callback passed in is kept on the
 * adapter, and every holder is created with a reference to this adapter.
 */
package app.outbound;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;


import app.keys.ApiCall;
import com.google.android.material.card.MaterialCardView;
import com.fenrorel.twms.pda.R;
import com.fenrorel.twms.pda.data.model.OutboundPhoto;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import android.view.ViewGroup;
import kotlin.jvm.functions.Function2;
import order.DiffCallback;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class PhotoAdapter extends ListAdapter {
    public final Function2 listener;

    public PhotoAdapter(Function2 callback) {
        super(DIFF_CALLBACK);
        listener = callback;
    }

    /** The photo at a position, for the long-press listener that sits outside the adapter. */
    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        CardClickViewHolder holder = (CardClickViewHolder) viewHolder;
        OutboundPhoto photo = (OutboundPhoto) getItem(position);
        j.PhotoItemBinding binding = holder.binding;
        ImageView thumb = binding.image;
        Intrinsics.checkNotNullExpressionValue(thumb, "ivThumb");

        // Stored photo URLs go through ApiCall.resolveImageUrl first, and Coil loads the resolved
        // string.
        String url = ApiCall.resolveImageUrl(photo.getUrl());
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(thumb.getContext());
        coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(thumb.getContext());
        request.data(url);
        request.target(thumb);
        // Fades in over 100 ms; the page background color shows while loading and the warning
        // light color if the load fails.
        request.crossfade(100);
        request.placeholder(R.color.bg_page);
        request.error(R.color.warning_light);
        // enqueue returns immediately and loads in the background, putting the result on the
        // thumbnail view.
        imageLoader.enqueue(request.build());
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_outbound_photo, viewGroup, false);
        int id = R.id.ivThumb;
        ImageView res = (ImageView) ViewBindings.findChildViewById(itemView, id);
        // A layout without ivThumb fails when the row is created, with the resource name in the
        // message, rather than later at bind time.
        if (res == null) {
            String name = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        j.PhotoItemBinding binding = new j.PhotoItemBinding((MaterialCardView) itemView, 21, res);

        return new CardClickViewHolder(this, binding);
    }
    
    public static final DiffCallback DIFF_CALLBACK = new DiffCallback(5);
}
