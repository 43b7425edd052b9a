/*
 * Shows one inbound document and lets the operator act on it from a handheld scanner. The
 * constructor prepares a lazily resolved InboundDetailViewModel and the navigation arguments.
 * onCreateView builds the binding only if every required child view exists. onViewCreated wires
 * the item list, the two action buttons and five LiveData observers, then asks the view model to
 * load the document named by the inboundId argument. A barcode scan either picks a location, while
 * the view model's splitPending flag is set, or is matched against a line of the loaded document
 * in the view model's scope; the binding is valid only between onCreateView and onDestroyView.
 */
package com.fenrorel.twms.pda.ui.inbound;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavArgsLazy;

import com.google.android.material.button.MaterialButton;
import com.fenrorel.twms.pda.R;
import com.fenrorel.twms.pda.data.model.InboundDetail;
import com.fenrorel.twms.pda.data.model.InboundItem;

import databinding.InboundDetailBinding;

import fragment.ProvideOwner;

import app.inbound.InboundActionClickListener;
import inbound.InboundDetailAdapter;
import app.inbound.InboundDetailArgs;
import app.inbound.InboundDetailCallback;
import app.inbound.InboundDetailViewModel;
import app.inbound.MatchInboundItemJob;

import java.util.Iterator;

import observer.ObserverAdapter;

import base.BaseFragment;


import scan.ScanEvent;

import app.goods.CreationExtrasProvider;
import app.goods.DefaultFactoryProvider;
import app.goods.StoreOwnerProvider;
import app.goods.ViewModelStoreProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.ViewModelKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.keys.ApiCall;

/** 入库单详情 */
public final class InboundDetailFragment
        extends BaseFragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Assigned in onCreateView and set back to null in onDestroyView; each use in onViewCreated
     * re-reads it and null-checks it first.
     */
    public InboundDetailBinding binding;
    /**
     * Created again on every onViewCreated, with a callback that holds this fragment.
     */
    public InboundDetailAdapter adapter;

    /** 弹窗引用，视图销毁时关闭 */
    public AlertDialog pendingJob = null;

    /**
     * Resolved on the first getValue through the store owner computed lazily in the constructor;
     * after that the same instance is returned.
     */
    public final Lazy viewModel;
    public final NavArgsLazy argsLazy;

    public InboundDetailFragment() {
        ProvideOwner ownerProducer = new ProvideOwner(4, this);
        // LazyThreadSafetyMode.NONE adds no locking, so the owner is looked up once, on the first
        // access, from the thread that makes it.
        Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(ownerProducer, 2));
        // The store, creation-extras and default-factory providers all share the one lazy owner,
        // so they refer to the same store owner.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(InboundDetailViewModel.class),
                new ViewModelStoreProvider(lazyOwner, 2),
                new CreationExtrasProvider(lazyOwner, 2),
                new DefaultFactoryProvider(this, lazyOwner, 2));
        // Holds the navigation arguments; onViewCreated reads inboundId from it to load the document, so the
        // arguments must be present before the view is created.
        argsLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(InboundDetailArgs.class), new ProvideOwner(3, this));
    }

    /**
     * The Lazy caches its value, so every call after the first returns the same view model without
     * another lookup.
     */
    public final InboundDetailViewModel getViewModel() { return (InboundDetailViewModel) viewModel.getValue(); }

    @Override
    public final View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_inbound_detail, container, false);

        // 逐个查找必需的子视图，缺失时报告第一个缺失的 ID
        int missingId = R.id.btnConfirm;
        // missingId is moved to the next id just before each lookup, so it names whichever view
        // came back null; for example, if btnConfirm and btnQuickFinish exist but progressBar does
        // not, control falls through to the throw with missingId equal to R.id.progressBar.
        MaterialButton btnConfirm = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btnConfirm);
        if (btnConfirm != null) {
            missingId = R.id.btnQuickFinish;
            MaterialButton btnQuickFinish = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btnQuickFinish);
            if (btnQuickFinish != null) {
                missingId = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progressBar);
                if (progressBar != null) {
                    missingId = R.id.rvItems;
                    RecyclerView rvItems = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rvItems);
                    if (rvItems != null) {
                        missingId = R.id.tvDate;
                        TextView tvDate = (TextView) ViewBindings.findChildViewById(root, R.id.tvDate);
                        if (tvDate != null) {
                            missingId = R.id.tvInboundCode;
                            TextView tvInboundCode = (TextView) ViewBindings.findChildViewById(root, R.id.tvInboundCode);
                            if (tvInboundCode != null) {
                                missingId = R.id.tvProgress;
                                TextView tvProgress = (TextView) ViewBindings.findChildViewById(root, R.id.tvProgress);
                                if (tvProgress != null) {
                                    missingId = R.id.tvStatus;
                                    TextView tvStatus = (TextView) ViewBindings.findChildViewById(root, R.id.tvStatus);
                                    if (tvStatus != null) {
                                        missingId = R.id.tvSupplier;
                                        TextView tvSupplier = (TextView) ViewBindings.findChildViewById(root, R.id.tvSupplier);
                                        if (tvSupplier != null) {
                                            // The cast requires the layout's root to be a
                                            // LinearLayout; any other root type throws
                                            // ClassCastException here.
                                            LinearLayout rootLayout = (LinearLayout) root;
                                            // The binding is assigned only after all nine lookups
                                            // succeed, so a failed inflation never leaves a partly
                                            // filled binding.
                                            binding = new InboundDetailBinding(rootLayout, btnConfirm,
                                                    btnQuickFinish, progressBar, rvItems, tvDate,
                                                    tvInboundCode, tvProgress, tvStatus, tvSupplier);
                                            Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                                            return rootLayout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package-qualified name, so the exception message shows which
        // view the layout lacks.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(
            final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);

        // 注入 ViewModel
        this.bindViewModel(getViewModel());

        // 初始化适配器
        adapter = new InboundDetailAdapter(new InboundDetailCallback(this, 5));

        // Each block re-reads the binding field and checks it, so a call after onDestroyView
        // throws NullPointerException instead of touching detached views.
        InboundDetailBinding detailBinding = binding;
        Intrinsics.checkNotNull(detailBinding);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.requireContext());
        detailBinding.rvItems.setLayoutManager(layoutManager);

        InboundDetailBinding detailBinding2 = binding;
        Intrinsics.checkNotNull(detailBinding2);
        InboundDetailAdapter adapter = this.adapter;
        // The adapter was assigned a few lines above, so this branch does not run in normal flow;
        // throwUninitializedPropertyAccessException throws by itself, and the throw null after it
        // is never reached.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        detailBinding2.rvItems.setAdapter(adapter);

        // 确认入库
        InboundDetailBinding detailBinding3 = binding;
        Intrinsics.checkNotNull(detailBinding3);
        // Both buttons use the same listener class, told apart only by its second argument; what
        // each does is decided inside InboundActionClickListener.
        detailBinding3.btnConfirm.setOnClickListener(new InboundActionClickListener(this, 1));

        // 立即入库
        InboundDetailBinding detailBinding4 = binding;
        Intrinsics.checkNotNull(detailBinding4);
        detailBinding4.btnQuickFinish.setOnClickListener(new InboundActionClickListener(this, 2));

        // ── LiveData 观察 ──

        getViewModel().busy.observe(getViewLifecycleOwner(), new ObserverAdapter(4, new InboundDetailCallback(this, 0)));

        // Each observer wraps an InboundDetailCallback that gets this fragment and its own index,
        // 0 to 4 across the five streams, with 5 used by the adapter; observing with the view
        // lifecycle owner removes them at onDestroyView and they are added again on the next
        // onViewCreated.
        getViewModel().detail.observe(getViewLifecycleOwner(), new ObserverAdapter(4, new InboundDetailCallback(this, 1)));

        getViewModel().message.observe(getViewLifecycleOwner(), new ObserverAdapter(4, new InboundDetailCallback(this, 2)));

        getViewModel().scanResult.observe(getViewLifecycleOwner(), new ObserverAdapter(4, new InboundDetailCallback(this, 3)));

        // ── loading 状态 ──
        getViewModel().loading.observe(getViewLifecycleOwner(), new ObserverAdapter(4, new InboundDetailCallback(this, 4)));

        // 加载数据
        InboundDetailViewModel vm = getViewModel();
        InboundDetailArgs args = (InboundDetailArgs) argsLazy.getValue();
        // Loading is requested on every view creation, including when the screen comes back from
        // the back stack, so the document is fetched again each time.
        vm.loadDetail(args.inboundId);
    }


    /**
     * 处理扫码结果
     */
    @Override
    public final void onBarcodeScanned(
            final ScanEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        // 如果等待用户扫码选库位
        if (getViewModel().splitPending) {
            // 需要在 detail.items 中找到对应条目的 locationId
            InboundDetailViewModel vm = getViewModel();
            // In location mode the raw code is stored on the view model first, whether or not it
            // matches any line.
            String barcode = event.code;
            Intrinsics.checkNotNullParameter(barcode, "barcode");
            vm.mutableScannedLocationCode.setValue(barcode);
            InboundDetail detail = (InboundDetail) vm.mutableDetail.getValue();
            Iterable items;
            if (detail == null || (items = detail.getItems()) == null) {
                items = EmptyList.INSTANCE;
            }

            // 查找匹配的库位 ID
            InboundItem match = null;
            // Only the first line whose location name equals the code is taken, and equality is
            // exact; for example, with two lines both at A-01 the first one's location id is
            // posted, and a scan of a-01 matches neither.
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                InboundItem candidate = (InboundItem) iterator.next();
                if (Intrinsics.areEqual(candidate.getLocationName(), barcode)) {
                    match = candidate;
                    break;
                }
            }
            // With no match, or with no loaded detail, null is posted as the scanned location id.
            Long locationId = match != null ? match.getLocationId() : null;

            vm.scannedLocationId.setValue(locationId);
            // The flag is cleared after a single scan, so only the next scan after splitPending is
            // set counts as a location; later scans go to item matching.
            vm.splitPending = false;
            // This message is shown even when no line matched and the posted location id is null.
            this.showMessage("库位已扫描");
            return;
        }

        // 非库位扫码模式：按条码匹配本单明细行
        InboundDetailViewModel vm = getViewModel();
        String barcodePure = event.code;
        Intrinsics.checkNotNullParameter(barcodePure, "barcode");
        InboundDetail detail = (InboundDetail) vm.mutableDetail.getValue();
        // Without a loaded document the scan is ignored and busy stays unchanged.
        if (detail == null) return;

        // busy is raised before the job is launched, and the job receives the detail object read
        // above together with the scanned code.
        vm.mutableBusy.setValue(Boolean.TRUE);
        ApiCall.launch(ViewModelKt.getViewModelScope(vm), null,
                new MatchInboundItemJob(vm, detail, barcodePure, null), 3);
    }

    /** 提示扫描库位：下一次扫码作为库位 */
    public final void showScanDialog(final String message) {
        // Shows a toast only; it does not set splitPending.
        this.showToast(message);
    }

    /** The location id of the first row of this document whose location name is the code, else null. */
    public final Long locationIdOf(final String code) {
        // Unlike the scan path, this lookup changes nothing: it neither stores the code nor clears
        // splitPending.
        InboundDetail detail = (InboundDetail) getViewModel().mutableDetail.getValue();
        if (detail != null && detail.getItems() != null) {
            for (InboundItem candidate : detail.getItems()) {
                if (Intrinsics.areEqual(candidate.getLocationName(), code)) {
                    return candidate.getLocationId();
                }
            }
        }
        return null;
    }

    /**
     * 视图销毁时关闭弹窗并释放 binding。
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (pendingJob != null) {
            pendingJob.dismiss();
        }
        pendingJob = null;
        // Clearing the binding after super.onDestroyView makes any later checked access fail fast,
        // and lets the old view be collected while the fragment stays alive.
        binding = null;
    }
}
