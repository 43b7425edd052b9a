package app.outbound;

import android.view.View;

import com.fenrorel.twms.pda.R;
import com.fenrorel.twms.pda.data.model.WmsPackingDetail;
import com.fenrorel.twms.pda.data.model.WmsPackingItemDetail;
import com.fenrorel.twms.pda.ui.outbound.PackingDetailFragment;

import databinding.OutboundScanBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The value of i selects the behaviour: 0 shows or hides the progress bar, 1 renders the packing
 * detail, and any other value reacts to a Boolean flag.
 */
public final class PackingDetailObserver extends k5.j_2 implements j5.l_2 {

    public final PackingDetailFragment fragment;
    public final int i;

    public PackingDetailObserver(PackingDetailFragment fragment, int i) {
        super(1);
        this.i = i;
        this.fragment = fragment;
    }

    public final void onStateChanged(Boolean bool) {
        switch (i) {
            case 0: {
                OutboundScanBinding tva2 = fragment.binding;
                r3.a_2.z(tva2);
                r3.a_2.z(bool);
                int visibility = bool.booleanValue() ? View.VISIBLE : View.GONE;
                tva2.progressBar.setVisibility(visibility);
                return;
            }
            default: {
                // Only true acts, by calling o() on r3.a_2.Z0(fragment); false does nothing.
                r3.a_2.z(bool);

                if (bool.booleanValue()) r3.a_2.Z0(fragment).o();
                return;
            }
        }
    }

    private void showDetail(WmsPackingDetail detail) {
        // A null detail leaves the whole screen as it was.
        if (detail != null) {
            OutboundScanBinding ciBinding = fragment.binding;
            r3.a_2.z(ciBinding);
            String code = detail.getCode();
            // Falls back to the code from the fragment arguments.
            String packingCode = code != null ? code : fragment.getArgs().code;
            ciBinding.tvPackingCode.setText(packingCode);

            List<WmsPackingItemDetail> items = detail.getItems();
            // A null item list counts as zero; the count includes every returned item.
            int itemCount = items != null ? items.size() : 0;
            OutboundScanBinding ciBinding2 = fragment.binding;
            r3.a_2.z(ciBinding2);
            String infoText = "共 " + itemCount + " 条明细 · 重量 " + detail.getWeight();
            ciBinding2.tvSummary.setText(infoText);

            OutboundScanBinding ciBinding3 = fragment.binding;
            r3.a_2.z(ciBinding3);
            ciBinding3.cardInfo.setVisibility(View.VISIBLE);

            Long wid = detail.getWaybillId();
            // A positive waybill id means a waybill is linked. Otherwise the screen shows "未关联运单"
            // and the button offers to add one.
            if ((wid != null ? wid.longValue() : 0L) > 0) {
                String waybillCode = detail.getWaybillCode();
                // The waybill line is hidden when the code is null or r5.i_2.e4 returns true for
                // it.
                if (waybillCode == null || r5.i_2.e4(waybillCode)) {
                    OutboundScanBinding ciBinding4 = fragment.binding;
                    r3.a_2.z(ciBinding4);
                    ciBinding4.tvWaybillCode.setVisibility(View.GONE);
                } else {
                    OutboundScanBinding ciBinding4 = fragment.binding;

                    r3.a_2.z(ciBinding4);
                    String waybillText = a.h_2.k("运单号：", detail.getWaybillCode());
                    ciBinding4.tvWaybillCode.setText(waybillText);

                    OutboundScanBinding ciBinding5 = fragment.binding;
                    r3.a_2.z(ciBinding5);
                    ciBinding5.tvWaybillCode.setVisibility(View.VISIBLE);
                }
                String externalCode = detail.getExternalCode();
                // The external code is kept only when it is non-null and r5.i_2.e4 returns false
                // for it.
                if (externalCode == null || !(!r5.i_2.e4(externalCode))) {
                    externalCode = null;
                }
                OutboundScanBinding ciBinding4;
                if (externalCode != null) {
                    OutboundScanBinding ciBinding5 = fragment.binding;

                    r3.a_2.z(ciBinding5);

                    ciBinding4 = ciBinding5;


                    String expressCodeText = fragment.l().getString(R.string.outbound_express_code_value, externalCode);

                    ciBinding4.tvExpressCode.setText(expressCodeText);

                    OutboundScanBinding ciBinding8 = fragment.binding;

                    r3.a_2.z(ciBinding8);

                    ciBinding8.tvExpressCode.setTextColor(fragment.L().getColor(R.color.text_primary));

                    OutboundScanBinding ciBinding9 = fragment.binding;

                    r3.a_2.z(ciBinding9);

                    ciBinding9.btnExpressCode.setText(fragment.m(R.string.outbound_express_code_edit));
                } else {
                    OutboundScanBinding ciBinding6 = fragment.binding;

                    r3.a_2.z(ciBinding6);

                    ciBinding6.tvExpressCode.setText(fragment.m(R.string.outbound_express_code_empty));

                    OutboundScanBinding ciBinding7 = fragment.binding;

                    r3.a_2.z(ciBinding7);

                    ciBinding7.tvExpressCode.setTextColor(fragment.L().getColor(R.color.text_secondary));

                    OutboundScanBinding ciBinding9 = fragment.binding;

                    r3.a_2.z(ciBinding9);

                    ciBinding9.btnExpressCode.setText(fragment.m(R.string.outbound_express_code_fill));
                }

                OutboundScanBinding ciBinding10 = fragment.binding;

                r3.a_2.z(ciBinding10);

                // The button stays enabled in both cases; only its label and the code text change.
                ciBinding10.btnExpressCode.setEnabled(true);
            } else {
                OutboundScanBinding ciBinding4 = fragment.binding;

                r3.a_2.z(ciBinding4);

                ciBinding4.tvWaybillCode.setVisibility(View.GONE);

                OutboundScanBinding ciBinding5 = fragment.binding;

                r3.a_2.z(ciBinding5);

                ciBinding5.tvExpressCode.setText("未关联运单");

                OutboundScanBinding ciBinding6 = fragment.binding;

                r3.a_2.z(ciBinding6);

                ciBinding6.tvExpressCode.setTextColor(fragment.L().getColor(R.color.text_secondary));

                OutboundScanBinding ciBinding7 = fragment.binding;

                r3.a_2.z(ciBinding7);

                ciBinding7.btnExpressCode.setText(fragment.m(R.string.outbound_add_waybill));

                OutboundScanBinding ciBinding8 = fragment.binding;

                r3.a_2.z(ciBinding8);

                ciBinding8.btnExpressCode.setEnabled(true);
            }
            OutboundScanBinding ciBinding11 = fragment.binding;

            r3.a_2.z(ciBinding11);

            ciBinding11.btnExpressCode.setVisibility(View.VISIBLE);

            Iterable itemIterable = detail.getItems();
            if (itemIterable == null) {
                // A null item list is swapped for a5.o_2.c before the rows are built.
                itemIterable = a5.o_2.c;
            }

            ArrayList<EditableRow> rows = new ArrayList<EditableRow>(a5.i_2.D3(itemIterable));
            for (WmsPackingItemDetail item : (Iterable<WmsPackingItemDetail>) itemIterable) {
                rows.add(new EditableRow(item.getId(), item.getOutboundItemId(), item.getGoodsId(), item.getGoodsCode(), item.getName(), item.getQty(), item.getUnitId(), item.getUnitName(), item.getPackUnitId(), item.getPackUnitName()));
            }

            PackingDetailAdapter adapter = fragment.adapter;
            if (adapter == null) {
                r3.a_2.k3("adapter");
                throw null;
            }
            // Replaces the adapter rows, so any edits and deletions not yet saved are dropped on
            // every refresh.
            adapter.items = a5.m_2.j4(rows);
            adapter.a_3.b();
            OutboundScanBinding ciBinding12 = fragment.binding;
            r3.a_2.z(ciBinding12);
            // The empty placeholder and the list are shown the opposite way round.
            ciBinding12.tvEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            OutboundScanBinding ciBinding13 = fragment.binding;
            r3.a_2.z(ciBinding13);
            ciBinding13.rvItems.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch returns the same value.
        z4.j_2 result = z4.j_2.a;
        switch (i) {
            case 0: {
                onStateChanged((Boolean) obj);
                return result;
            }
            case 1: {
                showDetail((WmsPackingDetail) obj);
                return result;
            }
            default: {
                onStateChanged((Boolean) obj);
                return result;
            }
        }
    }
}
