/*
 * Backs the packing screen. selectPacking records the outbound id and starts
 * LoadOutboundDetailTask, and the LiveData fields hold the detail, the packing progress and other
 * state that the methods read and publish. scanBarcode matches a scanned code against the detail's
 * items and publishes a PendingScan with the quantity still to pack. rebuildPackingRows joins the
 * detail's packings with packingInfos into PackingRowUi rows, and submitPacking hands a list to
 * ConfirmOutboundJob. Both launches set mutableBusy first.
 */
package app.outbound;

import com.fenrorel.twms.pda.data.model.PackingProgress;
import com.fenrorel.twms.pda.data.model.PackingProgressItem;
import com.fenrorel.twms.pda.data.model.PackingRowUi;
import com.fenrorel.twms.pda.data.model.PdaOutboundDetail;
import com.fenrorel.twms.pda.data.model.PdaOutboundItemDetail;
import com.fenrorel.twms.pda.data.model.PdaOutboundPacking;
import com.fenrorel.twms.pda.data.model.WmsPackingInfo;

import androidx.lifecycle.MutableLiveData;

import app.keys.ApiCall;
import app.remote.OutboundRepository;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import di.AppContainer;
import order.BaseViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;

public final class PackingViewModel extends BaseViewModel {
    /**
     * Set by selectPacking before its load is launched.
     */
    public long outboundId;
    public final OutboundRepository repository = AppContainer.outboundRepository.getValue();
    public final MutableLiveData<PdaOutboundDetail> detailLiveData = new MutableLiveData();
    public final MutableLiveData<PackingProgress> progressLiveData = new MutableLiveData();
    /**
     * Holds a Long; null means no packing exists yet, and scanBarcode then refuses the scan.
     */
    public final MutableLiveData packingIdLiveData = new MutableLiveData();
    public final MutableLiveData packingCodeLiveData = new MutableLiveData();
    public final MutableLiveData loadingLiveData = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData scanErrorLiveData = new MutableLiveData();
    public final MutableLiveData pendingScanLiveData = new MutableLiveData();
    public final MutableLiveData photosLiveData = new MutableLiveData(EmptyList.INSTANCE);
    public final MutableLiveData packingRowsLiveData = new MutableLiveData(EmptyList.INSTANCE);
    /**
     * WmsPackingInfo entries that rebuildPackingRows matches to packings by id; empty until
     * replaced.
     */
    public List packingInfos;
    public final MutableLiveData<Boolean> photoUploaded = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> authErrorLiveData = new MutableLiveData<>(Boolean.FALSE);

    public PackingViewModel() {
        EmptyList emptyList = EmptyList.INSTANCE;
        this.packingInfos = emptyList;
    }

    /**
     * Static form of buildPackingRows. With no detail or no packings the rows become empty. A
     * packing without a matching info gets null waybill id, waybill code, external code and label
     * URL.
     */
    public static final void rebuildPackingRows(PackingViewModel outboundDetailViewModel) {
        Iterable packings;
        PdaOutboundDetail pdaOutboundDetail = outboundDetailViewModel.detailLiveData.getValue();
        if (pdaOutboundDetail == null || (packings = pdaOutboundDetail.getPackings()) == null) {
            packings = EmptyList.INSTANCE;
        }
        List list = outboundDetailViewModel.packingInfos;
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10));
        // The map capacity is never below 16. If two infos share an id, the later one wins because
        // put overwrites.
        LinkedHashMap infosById = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            infosById.put(((WmsPackingInfo) next).getId(), next);
        }
        ArrayList rows = new ArrayList(CollectionsKt.collectionSizeOrDefault(packings, 10));
        // Rows keep the order of the packings, one row per packing.
        for (PdaOutboundPacking pdaOutboundPacking : (Iterable<PdaOutboundPacking>) packings) {
            WmsPackingInfo wmsPackingInfo = (WmsPackingInfo) infosById.get(pdaOutboundPacking.getId());
            rows.add(new PackingRowUi(pdaOutboundPacking.getId(), pdaOutboundPacking.getCode(), pdaOutboundPacking.getSeq(), pdaOutboundPacking.getStatus(), wmsPackingInfo != null ? wmsPackingInfo.getWaybillId() : null, wmsPackingInfo != null ? wmsPackingInfo.getWaybillCode() : null, wmsPackingInfo != null ? wmsPackingInfo.getExternalCode() : null, wmsPackingInfo != null ? wmsPackingInfo.getExpressLabelUrl() : null));
        }
        outboundDetailViewModel.packingRowsLiveData.setValue(rows);
    }

    /**
     * Uses setValue, so it must be called on the main thread. Without a packing id it posts an
     * alert and publishes nothing.
     */
    public final void scanBarcode(String barcode) {
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        if (((Long) this.packingIdLiveData.getValue()) == null) {
            this.mutableAlert.setValue("请先新建装箱单");
            return;
        }
        PdaOutboundDetail pdaOutboundDetail = this.detailLiveData.getValue();
        Iterable outboundItems;
        if (pdaOutboundDetail == null || (outboundItems = pdaOutboundDetail.getItems()) == null) {
            outboundItems = EmptyList.INSTANCE;
        }
        PackingProgress packingProgress = this.progressLiveData.getValue();
        Iterable progressItems = packingProgress != null ? packingProgress.getItems() : null;
        PdaOutboundItemDetail pdaOutboundItemDetail = null;
        // Takes the first item whose goods code equals the barcode exactly, with no trimming or
        // case folding.
        Iterator it = outboundItems.iterator();
        while (it.hasNext()) {
            PdaOutboundItemDetail next = (PdaOutboundItemDetail) it.next();
            if (Intrinsics.areEqual(next.getGoodsCode(), barcode)) {
                pdaOutboundItemDetail = next;
                break;
            }
        }
        // An unmatched barcode still yields a PendingScan, using the barcode as both name and
        // goods code, with quantity 0.
        String name = pdaOutboundItemDetail != null ? pdaOutboundItemDetail.getName() : null;
        if (name == null) {
            name = barcode;
        }
        String goodsCode = pdaOutboundItemDetail != null ? pdaOutboundItemDetail.getGoodsCode() : null;
        if (goodsCode == null) {
            goodsCode = barcode;
        }
        double qty = 0.0d;
        if (pdaOutboundItemDetail != null) {
            PackingProgressItem packingProgressItem = null;
            // A progress entry whose outboundItemId equals the item id takes precedence over the
            // detail's own packedQty; entries with a null outboundItemId never match.
            if (progressItems != null) {
                Iterator it2 = progressItems.iterator();
                while (it2.hasNext()) {
                    PackingProgressItem next = (PackingProgressItem) it2.next();
                    Long outboundItemId = next.getOutboundItemId();
                    long id = pdaOutboundItemDetail.getId();
                    if (outboundItemId != null && outboundItemId.longValue() == id) {
                        packingProgressItem = next;
                        break;
                    }
                }
            }
            double packedQty = packingProgressItem != null ? packingProgressItem.getPackedQty() : pdaOutboundItemDetail.getPackedQty();
            double remaining = pdaOutboundItemDetail.getQty() - packedQty;
            // The remaining quantity is clamped at zero: qty 10 with 4 packed gives 6, while 12
            // packed gives -2 and becomes 0.
            if (!(remaining < 0.0d)) {
                qty = remaining;
            }
        }
        this.pendingScanLiveData.setValue(new PendingScan(barcode, name, goodsCode, qty));
    }

    public final void buildPackingRows() {
        rebuildPackingRows(this);
    }

    /**
     * The parameter is stored as outboundId and passed to LoadOutboundDetailTask. Busy is set
     * before the view model scope is handed to ApiCall.launch.
     */
    public final void selectPacking(long outboundId) {
        this.outboundId = outboundId;
        this.mutableBusy.setValue(Boolean.TRUE);
        ApiCall.launch(ViewModelKt.getViewModelScope(this), null, new LoadOutboundDetailTask(this, outboundId, null), 3);
    }

    /**
     * Forwards the list unchanged to submitPacking.
     */
    public final void submitRequests(List list) {
        submitPacking(list);
    }

    /**
     * Marks busy, then hands the list and this view model to ConfirmOutboundJob through
     * ApiCall.launch with the view model scope.
     */
    public final void submitPacking(List list) {
        this.mutableBusy.setValue(Boolean.TRUE);
        ApiCall.launch(ViewModelKt.getViewModelScope(this), null, new ConfirmOutboundJob(list, this, null), 3);
    }
}
