/*
 * ViewHolder for one preview image that keeps its binding; the binding root must be a FrameLayout
 * or the cast in the constructor fails.
 */
package app.outbound;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 图片预览 ViewHolder
 */
public final class PhotoPreviewHolder extends RecyclerView.ViewHolder {
    public final j.PhotoItemBinding binding;
    
    public PhotoPreviewHolder(j.PhotoItemBinding binding) {
        super((FrameLayout) binding.root);
        this.binding = binding;
    }
}
