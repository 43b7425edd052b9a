/*
 * Wraps a row's view as a RecyclerView holder, adding nothing to the base class.
 */
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row's view holder. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
