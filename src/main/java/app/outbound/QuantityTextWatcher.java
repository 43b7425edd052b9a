/*
 * Writes typed quantities back into one row of the adapter's items, found by its index in items
 * rather than its list position.
 */
package app.outbound;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.text.StringsKt;

public final class QuantityTextWatcher implements TextWatcher {

    public final int position;
    public final PackingDetailAdapter adapter;

    public QuantityTextWatcher(int position, PackingDetailAdapter adapter) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable s) {
        if (s == null) return;
        String text = s.toString();
        // Text that does not parse as a number, such as an empty field or 1.2.3, is ignored and
        // the row keeps its last quantity.
        Double parsed = StringsKt.toDoubleOrNull(text);
        if (parsed != null) {
            double value = parsed.doubleValue();
            // An index past the end, for example after items was replaced by a shorter list, is
            // ignored. onChange runs only when the value actually changes.
            if (position >= adapter.items.size()) return;
            EditableRow current = (EditableRow) adapter.items.get(position);
            if (current.qty != value) {
                current.qty = value;
                adapter.onChange.invoke();
            }
        }
    }
}
