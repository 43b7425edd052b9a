/*
 * Reacts to observed values on the packing screen, and the code i picks what happens. Code 0 shows
 * or hides the progress bar from a Boolean. Code 1 fills the screen from a loaded packing. Any
 * other code pops the back stack when it receives true. showDetail writes the header, summary,
 * waybill and express code areas, then rebuilds the adapter's rows from the packing items and
 * switches between the empty text and the list.
 */
package app.outbound;

import android.view.View;

import com.fenrorel.twms.pda.R;
import com.fenrorel.twms.pda.data.model.WmsPackingDetail;
import com.fenrorel.twms.pda.data.model.WmsPackingItemDetail;
import com.fenrorel.twms.pda.ui.outbound.PackingDetailFragment;

import databinding.FragmentPackingDetailBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;

public final class PackingDetailObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final PackingDetailFragment fragment;
    /**
     * 0 is the progress flag, 1 the packing detail, and any other value the leave-screen flag.
     */
    public final int i;

    public PackingDetailObserver(PackingDetailFragment fragment, int i) {
        super(1);
        this.i = i;
        this.fragment = fragment;
    }

    /**
     * Used for code 0 and any code other than 1. invoke sends code 1 to showDetail instead, so the
     * default branch here never sees it.
     */
    public final void onStateChanged(Boolean flag) {
        switch (i) {
            case 0: {
                // checkNotNull throws if the binding or the flag is null.
                FragmentPackingDetailBinding binding = fragment.getBinding();
                Intrinsics.checkNotNull(binding);
                Intrinsics.checkNotNull(flag);
                // true shows the bar; false removes it from the layout with GONE.
                int visibility = flag.booleanValue() ? View.VISIBLE : View.GONE;
                binding.progressBar.setVisibility(visibility);
                return;
            }
            default: {
                // Only true acts, by calling o() on NavHostFragment.findNavController(fragment); false does nothing.
                Intrinsics.checkNotNull(flag);

                if (flag.booleanValue()) NavHostFragment.findNavController(fragment).popBackStack();
                return;
            }
        }
    }

    /**
     * A null packing leaves the screen unchanged; otherwise every area below is rewritten from
     * this packing.
     */
    private void showDetail(WmsPackingDetail detail) {
        if (detail != null) {
            FragmentPackingDetailBinding ciBinding = fragment.getBinding();
            Intrinsics.checkNotNull(ciBinding);
            String code = detail.getCode();
            // The argument code is used when the loaded packing has no code.
            String packingCode = code != null ? code : fragment.getArgs().packingCode;
            ciBinding.tvPackingCode.setText(packingCode);

            List<WmsPackingItemDetail> items = detail.getItems();
            // A null item list counts as 0. For example, 3 items weighing 1.5 read "共 3 条明细 · 重量
            // 1.5".
            int itemCount = items != null ? items.size() : 0;
            FragmentPackingDetailBinding ciBinding2 = fragment.getBinding();
            Intrinsics.checkNotNull(ciBinding2);
            String infoText = "共 " + itemCount + " 条明细 · 重量 " + detail.getWeight();
            ciBinding2.tvSummary.setText(infoText);

            FragmentPackingDetailBinding ciBinding3 = fragment.getBinding();
            Intrinsics.checkNotNull(ciBinding3);
            ciBinding3.cardInfo.setVisibility(View.VISIBLE);

            Long waybillId = detail.getWaybillId();
            // A positive waybill id shows the waybill and express code state. Null or non-positive
            // hides the waybill line and sets the button to add a waybill.
            if ((waybillId != null ? waybillId.longValue() : 0L) > 0) {
                String waybillCode = detail.getWaybillCode();
                // The waybill line is hidden when the code is null or blank.
                if (waybillCode == null || StringsKt.isBlank(waybillCode)) {
                    FragmentPackingDetailBinding ciBinding4 = fragment.getBinding();
                    Intrinsics.checkNotNull(ciBinding4);
                    ciBinding4.tvWaybillCode.setVisibility(View.GONE);
                } else {
                    FragmentPackingDetailBinding ciBinding4 = fragment.getBinding();

                    Intrinsics.checkNotNull(ciBinding4);
                    String waybillText = "运单号：" + detail.getWaybillCode();
                    ciBinding4.tvWaybillCode.setText(waybillText);

                    FragmentPackingDetailBinding ciBinding5 = fragment.getBinding();
                    Intrinsics.checkNotNull(ciBinding5);
                    ciBinding5.tvWaybillCode.setVisibility(View.VISIBLE);
                }
                String externalCode = detail.getExternalCode();
                // The external code is kept only when it is non-null and not blank.
                if (externalCode == null || !(!StringsKt.isBlank(externalCode))) {
                    externalCode = null;
                }
                FragmentPackingDetailBinding ciBinding4;
                // At this point externalCode is either null or a non-blank code, so this one null
                // test chooses the display.
                if (externalCode != null) {
                    FragmentPackingDetailBinding ciBinding5 = fragment.getBinding();

                    Intrinsics.checkNotNull(ciBinding5);

                    ciBinding4 = ciBinding5;


                    // A filled code gets the value format string, the primary text colour and the
                    // edit label on the button.
                    String expressCodeText = fragment.getResources().getString(R.string.outbound_express_code_value, externalCode);

                    ciBinding4.tvExpressCode.setText(expressCodeText);

                    FragmentPackingDetailBinding ciBinding8 = fragment.getBinding();

                    Intrinsics.checkNotNull(ciBinding8);

                    ciBinding8.tvExpressCode.setTextColor(fragment.requireContext().getColor(R.color.text_primary));

                    FragmentPackingDetailBinding ciBinding9 = fragment.getBinding();

                    Intrinsics.checkNotNull(ciBinding9);

                    ciBinding9.btnExpressCode.setText(fragment.getString(R.string.outbound_express_code_edit));
                } else {
                    // With no express code yet, the field gets the empty text, the secondary
                    // colour and the fill label.
                    FragmentPackingDetailBinding ciBinding6 = fragment.getBinding();

                    Intrinsics.checkNotNull(ciBinding6);

                    ciBinding6.tvExpressCode.setText(fragment.getString(R.string.outbound_express_code_empty));

                    FragmentPackingDetailBinding ciBinding7 = fragment.getBinding();

                    Intrinsics.checkNotNull(ciBinding7);

                    ciBinding7.tvExpressCode.setTextColor(fragment.requireContext().getColor(R.color.text_secondary));

                    FragmentPackingDetailBinding ciBinding9 = fragment.getBinding();

                    Intrinsics.checkNotNull(ciBinding9);

                    ciBinding9.btnExpressCode.setText(fragment.getString(R.string.outbound_express_code_fill));
                }

                FragmentPackingDetailBinding ciBinding10 = fragment.getBinding();

                Intrinsics.checkNotNull(ciBinding10);

                // The button is enabled on both waybill paths and made visible below for every
                // loaded packing.
                ciBinding10.btnExpressCode.setEnabled(true);
            } else {
                FragmentPackingDetailBinding ciBinding4 = fragment.getBinding();

                Intrinsics.checkNotNull(ciBinding4);

                ciBinding4.tvWaybillCode.setVisibility(View.GONE);

                FragmentPackingDetailBinding ciBinding5 = fragment.getBinding();

                Intrinsics.checkNotNull(ciBinding5);

                ciBinding5.tvExpressCode.setText("未关联运单");

                FragmentPackingDetailBinding ciBinding6 = fragment.getBinding();

                Intrinsics.checkNotNull(ciBinding6);

                ciBinding6.tvExpressCode.setTextColor(fragment.requireContext().getColor(R.color.text_secondary));

                FragmentPackingDetailBinding ciBinding7 = fragment.getBinding();

                Intrinsics.checkNotNull(ciBinding7);

                ciBinding7.btnExpressCode.setText(fragment.getString(R.string.outbound_add_waybill));

                FragmentPackingDetailBinding ciBinding8 = fragment.getBinding();

                Intrinsics.checkNotNull(ciBinding8);

                ciBinding8.btnExpressCode.setEnabled(true);
            }
            FragmentPackingDetailBinding ciBinding11 = fragment.getBinding();

            Intrinsics.checkNotNull(ciBinding11);

            ciBinding11.btnExpressCode.setVisibility(View.VISIBLE);

            Iterable itemIterable = detail.getItems();
            if (itemIterable == null) {
                // A null item list is swapped for an empty list before the rows are built.
                itemIterable = CollectionsKt.emptyList();
            }

            // Builds one EditableRow per item, in the same order, copying the ids, goods fields,
            // name, quantity and unit fields.
            ArrayList<EditableRow> rows = new ArrayList<EditableRow>(CollectionsKt.collectionSizeOrDefault(itemIterable, 10));
            for (WmsPackingItemDetail item : (Iterable<WmsPackingItemDetail>) itemIterable) {
                rows.add(new EditableRow(item.getId(), item.getOutboundItemId(), item.getGoodsId(), item.getGoodsCode(), item.getName(), item.getQty(), item.getUnitId(), item.getUnitName(), item.getPackUnitId(), item.getPackUnitName()));
            }

            PackingDetailAdapter adapter = fragment.adapter;
            // If the adapter is unset this throws, after the header and summary have already been
            // written.
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // The rows are replaced with new objects on every update, so edits made to the old
            // rows are lost.
            adapter.items = new ArrayList(rows);
            // Needed because items was swapped directly; without it the list would keep showing
            // the old rows.
            adapter.notifyDataSetChanged();
            FragmentPackingDetailBinding ciBinding12 = fragment.getBinding();
            Intrinsics.checkNotNull(ciBinding12);
            // Exactly one of the empty text and the list is visible, depending on whether any
            // items loaded.
            ciBinding12.tvEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            FragmentPackingDetailBinding ciBinding13 = fragment.getBinding();
            Intrinsics.checkNotNull(ciBinding13);
            ciBinding13.rvItems.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Casts the untyped value by code: Boolean for 0 and other codes, WmsPackingDetail for 1. A
     * value of the wrong type throws ClassCastException. Always returns Unit.
     */
    @Override
    public final Object invoke(Object value) {
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        switch (i) {
            case 0: {
                onStateChanged((Boolean) value);
                return result;
            }
            case 1: {
                showDetail((WmsPackingDetail) value);
                return result;
            }
            default: {
                onStateChanged((Boolean) value);
                return result;
            }
        }
    }
}
