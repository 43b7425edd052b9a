/*
 * Turns home-screen LiveData updates into view changes and dialogs, picking the handler by
 * itemIndex. The warehouse value sets the name label and its colour. The loading flag swaps the
 * progress indicator and the arrow. A non-empty warehouse list opens a single-choice dialog whose
 * clicks go to DialogClickListener with index 0. An error string is shown once. The list and error
 * handlers reset their LiveData to null after use. The null that follows is ignored, so the same
 * value does not show a dialog or message twice.
 */
package app.ui.listeners;

import kotlin.collections.CollectionsKt;

import com.fenrorel.twms.pda.R;
import com.fenrorel.twms.pda.data.model.Warehouse;
import com.fenrorel.twms.pda.ui.home.HomeFragment;


import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import databinding.HomeBinding;

import kotlin.jvm.internal.Lambda;


import com.google.android.material.dialog.MaterialAlertDialogBuilder;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;

/**
 * Observer callbacks for the home screen, chosen by itemIndex. Index 0 handles the warehouse, 1
 * the loading flag, 2 the warehouse list, and any other index an error message. Every path returns
 * Unit.INSTANCE.
 */
public final class HomeStateObserver extends Lambda implements Function1 {
    public final int itemIndex;
    public final HomeFragment homeFragment;

    public HomeStateObserver(HomeFragment fragment, int index) {
        super(1);
        this.itemIndex = index;
        this.homeFragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int index = itemIndex;
        int visible = View.VISIBLE;
        HomeFragment fragment = this.homeFragment;
        switch (index) {
            case 0: {
                Warehouse warehouseData = (Warehouse) value;
                HomeBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                String warehouseName;
                // A missing warehouse or a warehouse with a null name both fall back to the
                // selection hint string.
                if (warehouseData == null || (warehouseName = warehouseData.getName()) == null) {
                    warehouseName = fragment.getString(R.string.warehouse_select_hint);
                }
                binding.tvWarehouseName.setText(warehouseName);
                HomeBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                // The colour depends only on whether a warehouse exists. A warehouse with a null
                // name still gets the primary colour.
                int color = fragment.requireContext().getColor(warehouseData != null ? R.color.primary : R.color.text_placeholder);
                binding2.tvWarehouseName.setTextColor(color);
                return unit;
            }
            case 1: {
                Boolean isLoading = (Boolean) value;
                HomeBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // A null loading value fails here, before any view changes.
                Intrinsics.checkNotNull(isLoading);
                // The indicator and the content are always shown opposite to each other.
                binding.progressWarehouse.setVisibility(isLoading.booleanValue() ? View.VISIBLE : View.GONE);
                HomeBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                // When not loading, the arrow uses the saved VISIBLE constant.
                binding2.tvWarehouseArrow.setVisibility(isLoading.booleanValue() ? View.GONE : visible);
                return unit;
            }
            case 2: {
                List<Warehouse> warehouses = (List) value;
                if (warehouses != null && !warehouses.isEmpty()) {
                    int defaultValue = HomeFragment.DEFAULT_VALUE;
                    // pendingItems is cleared before the dialog opens. LiveData re-delivers its
                    // last value to a new observer, so without this reset the dialog would open
                    // again after the view is recreated.
                    fragment.getViewModel().pendingItems.setValue(null);
                    Warehouse selectedWarehouse = (Warehouse) fragment.getViewModel().warehouse.getValue();
                    // With no warehouse selected, currentId stays null and no row can match.
                    Long currentId = selectedWarehouse != null ? selectedWarehouse.getId() : null;
                    List<String> names = new ArrayList(CollectionsKt.collectionSizeOrDefault(warehouses, 10));
                    for (Warehouse warehouse : warehouses) {
                        names.add(warehouse.getName());
                    }
                    String[] nameArray = names.toArray(new String[0]);
                    // Position of the currently selected warehouse, or -1 if none matches.
                    Iterator iterator = warehouses.iterator();
                    // For example, list ids 5, 7, 9 with current id 7 stop at position 1. Id 8 or
                    // no selection ends with -1, and the dialog then shows no row checked.
                    int checkedIndex = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            checkedIndex = -1;
                            break;
                        }
                        long id = ((Warehouse) iterator.next()).getId();
                        if (currentId != null && id == currentId.longValue()) {
                            break;
                        }
                        checkedIndex++;
                    }
                    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(fragment.requireContext());
                    dialogBuilder.setTitle(R.string.warehouse_select_title);
                    CharSequence[] items = (CharSequence[]) nameArray;
                    // The fragment becomes first and the list becomes second, which is what index 0 of
                    // DialogClickListener reads.
                    DialogClickListener listener = new DialogClickListener(fragment, 0, warehouses);
                    // The rows follow the list order, which is the order DialogClickListener uses
                    // to index the list.
                    dialogBuilder.setSingleChoiceItems(items, checkedIndex, listener);
                    dialogBuilder.setNegativeButton(R.string.cancel, null);
                    dialogBuilder.show();
                    return unit;
                }
                return unit;
            }
            default: {
                String errMsg = (String) value;
                if (errMsg != null) {
                    int defaultValue = HomeFragment.DEFAULT_VALUE;
                    fragment.showMessage(errMsg);
                    // The error is cleared after it is shown, so the same message is not repeated
                    // when the observer fires again.
                    fragment.getViewModel().errorMessage.setValue(null);
                }
                return unit;
            }
        }
    }
}
