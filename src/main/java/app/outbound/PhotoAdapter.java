package app.outbound;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.keys.ApiCall;
import com.google.android.material.card.MaterialCardView;
import com.fenrorel.twms.pda.R;
import com.fenrorel.twms.pda.data.model.OutboundPhoto;

import i1.t1_2;
import order.DiffCallback;

public final class PhotoAdapter extends i1.l0_2 {
    public final j5.p_2 listener;

    public PhotoAdapter(PhotoClickCallback callback) {
        // DIFF_CALLBACK is static, so it already exists when the first adapter is constructed.
        super(DIFF_CALLBACK);
        listener = callback;
    }

    
    @Override
    public void c(t1_2 viewHolder, int position) {
        CardClickViewHolder holder = (CardClickViewHolder) viewHolder;
        // The cast assumes every list item is an OutboundPhoto.
        OutboundPhoto photo = (OutboundPhoto) e(position);
        j.z_2 binding = holder.binding;
        ImageView thumb = (ImageView) binding.e_3;
        ApiCall.checkNotNullExpressionValue("ivThumb", thumb);

        // The photo URL goes through resolveImageUrl before loading, the same as in
        // PreviewAdapter.
        String url = ApiCall.resolveImageUrl(photo.getUrl());
        u1.p_2 imageLoader = u1.a_2.a(thumb.getContext());
        e2.i_2 request = new e2.i_2(thumb.getContext());
        request.c = url;
        request.d = new g2.b_2(thumb);
        request.M = null;
        request.N = null;
        request.O = null;
        request.n = new h2.a_2(100);
        request.D = R.color.bg_page;
        request.E = null;
        request.F = R.color.warning_light;
        request.G = null;
        // Each bind enqueues a fresh request for this view, using the loader from the view's
        // context.
        imageLoader.b(request.a());
    }
    
    @Override
    public t1_2 d(RecyclerView viewGroup) {

        ApiCall.checkNotNullParameter("parent", viewGroup);
        // attachToRoot is false because RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_outbound_photo, viewGroup, false);
        int id = R.id.ivThumb;
        ImageView res = (ImageView) ApiCall.findChildViewById(itemView, id);
        // Fails immediately, naming the resource, if the inflated layout lacks ivThumb.
        if (res == null) {
            String name = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        j.z_2 binding = new j.z_2((MaterialCardView) itemView, 21, res);

        return new CardClickViewHolder(this, binding);
    }
    
    public static final DiffCallback DIFF_CALLBACK = new DiffCallback(5);
}
