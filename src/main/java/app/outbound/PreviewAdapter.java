/*
 * Plain RecyclerView adapter that shows a list of image URL strings, one full preview per row,
 * loading each with Coil. The list given to the constructor is stored as is, so the item count and
 * bound URLs come from that list. Holders are PhotoPreviewHolder instances built from the
 * item_outbound_photo_preview layout.
 */
package app.outbound;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.keys.ApiCall;
import com.fenrorel.twms.pda.R;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import android.view.ViewGroup;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class PreviewAdapter extends RecyclerView.Adapter {
    public final List urls;
    
    public PreviewAdapter(List urlList) {
        this.urls = urlList;
    }
    
    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return this.urls.size();
    }
    
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        PhotoPreviewHolder holder = (PhotoPreviewHolder) viewHolder;
        String url = (String) this.urls.get(position);
        j.PhotoItemBinding binding = holder.binding;
        ImageView photoView = binding.image;
        Intrinsics.checkNotNullExpressionValue(photoView, "ivPhoto");

        // URLs are resolved through ApiCall as the thumbnails are, but unlike PhotoAdapter no
        // placeholder or error color is set here.
        String imageUrl = ApiCall.resolveImageUrl(url);
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(photoView.getContext());
        coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(photoView.getContext());
        request.data(imageUrl);
        request.target(photoView);
        request.crossfade(100);
        imageLoader.enqueue(request.build());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_outbound_photo_preview, parent, false);
        int resId = R.id.ivPhoto;
        // A layout without ivPhoto fails at creation with the resource name in the message; the
        // FrameLayout cast that follows matches PhotoPreviewHolder's own cast of the root.
        ImageView ivPhoto = (ImageView) ViewBindings.findChildViewById(itemView, resId);
        if (ivPhoto == null) {
            String name = itemView.getResources().getResourceName(resId);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        } else {
            j.PhotoItemBinding binding = new j.PhotoItemBinding((FrameLayout) itemView, 22, ivPhoto);
            return new PhotoPreviewHolder(binding);
        }
    }
}
