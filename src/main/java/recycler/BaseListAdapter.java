/*
 * Lets subclasses build rows from the RecyclerView parent alone, with the view type ignored; items
 * are untyped Objects compared by the DiffUtil callback given at construction.
 */
package recycler;

import android.view.ViewGroup;

import java.util.List;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

/** A ListAdapter whose rows are made for the RecyclerView itself (one view type). */
public abstract class BaseListAdapter extends ListAdapter<Object, BaseViewHolder> {
    protected BaseListAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    public abstract BaseViewHolder onCreateViewHolder(RecyclerView parent);

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView passes itself as the parent, so the cast holds; viewType is dropped because
        // every row is made the same way.
        return onCreateViewHolder((RecyclerView) parent);
    }

    @Override
    public void submitList(List list) {
        super.submitList(list);
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }
}
