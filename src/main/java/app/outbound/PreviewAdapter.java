package app.outbound;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.keys.ApiCall;
import com.fenrorel.twms.pda.R;

import i1.t1_2;

import java.util.List;

public final class PreviewAdapter extends i1.u0_2 {
    /**
     * The list is kept by reference, so a() reports its current size.
     */
    public final List urls;
    
    public PreviewAdapter(List urlList) {
        this.urls = urlList;
    }
    
    @Override
    public int a() {
        return this.urls.size();
    }
    
    @Override
    public void c(t1_2 viewHolder, int position) {
        PhotoPreviewHolder holder = (PhotoPreviewHolder) viewHolder;
        // Each element must be a String URL.
        String url = (String) this.urls.get(position);
        j.z_2 binding = holder.binding;
        ImageView photoView = (ImageView) binding.e_3;
        ApiCall.checkNotNullExpressionValue("ivPhoto", photoView);

        // URLs go through resolveImageUrl, the same as PhotoAdapter thumbnails.
        String imageUrl = ApiCall.resolveImageUrl(url);
        u1.p_2 imageLoader = u1.a_2.a(photoView.getContext());
        e2.i_2 request = new e2.i_2(photoView.getContext());
        request.c = imageUrl;
        request.d = new g2.b_2(photoView);
        request.M = null;
        request.N = null;
        request.O = null;
        request.n = new h2.a_2(100);
        // Unlike PhotoAdapter, this request sets no color resources.
        imageLoader.b(request.a());
    }

    @Override
    public t1_2 d(RecyclerView parent) {

        ApiCall.checkNotNullParameter("parent", parent);
        // attachToRoot is false because RecyclerView attaches the item view later.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_outbound_photo_preview, parent, false);
        int resId = R.id.ivPhoto;
        ImageView ivPhoto = (ImageView) ApiCall.findChildViewById(itemView, resId);
        // Fails immediately, naming the missing ID, when the layout lacks ivPhoto.
        if (ivPhoto == null) {
            String name = itemView.getResources().getResourceName(resId);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        } else {
            j.z_2 binding = new j.z_2((FrameLayout) itemView, 22, ivPhoto);
            return new PhotoPreviewHolder(binding);
        }
    }
}
