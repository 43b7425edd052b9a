/*
 * Soft-deletes the adapter row at a position fixed when the listener was created, then fires the
 * adapter's onChange callback and redraws the whole list.
 */
package app.outbound;

import android.view.View;

// 删除装箱明细行：标记 deleted 后刷新列表
public final class EditableRowClickListener implements View.OnClickListener {
    public final int position;
    public final PackingDetailAdapter adapter;

    public EditableRowClickListener(int position, PackingDetailAdapter adapter) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        PackingDetailAdapter adapter = this.adapter;
        int size = adapter.items.size();
        int position = this.position;
        // A stale position at or past the current size does nothing. Because rows are only flagged
        // and never removed, later positions keep their indices.
        if (position < size) {
            ((EditableRow) adapter.items.get(position)).deleted = true;
            adapter.onChange.invoke();
            adapter.notifyDataSetChanged();
        }
    }
}
