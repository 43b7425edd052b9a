/*
 * Lets the operator find inbound documents by a typed or scanned code and by status. The
 * constructor prepares a lazily resolved InboundListViewModel, and onCreateView builds the binding
 * only if every required view exists. onViewCreated wires the list adapter, the search and retry
 * buttons, the input field's IME action and the status chip group, subscribes four observers, then
 * raises busy and launches the first load with the view model's current filter. A hardware scan
 * puts its code into the input field and starts a search with it. The binding is valid only
 * between onCreateView and onDestroyView.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.fenrorel.twms.pda.R;

import databinding.InboundScanBinding;

import fragment.ProvideOwner;

import inbound.InboundScanCallback;
import inbound.LoadScanJob;
import inbound.InboundListViewModel;

import listener.ChipStateListener;

import observer.ObserverAdapter;

import base.BaseFragment;
import order.OrderAdapter;


import scan.ScanEvent;

import app.goods.CreationExtrasProvider;
import app.goods.DefaultFactoryProvider;
import app.goods.ScanEditorActionListener;
import app.goods.StoreOwnerProvider;
import app.goods.ViewModelStoreProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.ViewModelKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.keys.ApiCall;

/**
 * 入库单扫码查询
 *
 * == LiveData 订阅（4 条） ==
 * resultList
 * busy
 * navigation
 * errorMessage
 *
 * == UI 事件 ==
 * btnSearch
 * etScanInput IME 动作
 * chipGroupStatus
 */
public final class InboundScanFragment
        extends BaseFragment {

    public static final int classInit = 0;

    /**
     * Holds only the views this class uses later; btnRetry and the four chips are checked for
     * during inflation but not stored, and btnRetry is found again through layoutError.
     */
    public InboundScanBinding binding;
    /** RecyclerView adapter，视图创建后初始化 */
    public OrderAdapter adapter;

    /**
     * This screen resolves an InboundListViewModel; resultList, busy, navigation, errorMessage,
     * filter and search all come from it.
     */
    public final Lazy viewModel;

    /**
     * The owner is resolved lazily with LazyThreadSafetyMode.NONE, so nothing is looked up until
     * getViewModel is first called, and the store, extras and factory providers share that one
     * owner.
     */
    public InboundScanFragment() {
        ProvideOwner ownerProducer = new ProvideOwner(5, this);
        Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(ownerProducer, 3));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(InboundListViewModel.class),
                new ViewModelStoreProvider(lazyOwner, 3),
                new CreationExtrasProvider(lazyOwner, 3),
                new DefaultFactoryProvider(this, lazyOwner, 3));
    }

    /**
     * Casts the cached Lazy value, so every call after the first returns the same instance.
     */
    public final InboundListViewModel getViewModel() { return (InboundListViewModel) viewModel.getValue(); }

    @Override
    public final View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_inbound_scan, container, false);

        // 逐个查找必需的子视图，缺失时报告第一个缺失的 ID
        int missingId = R.id.btnRetry;
        // Each check sets missingId before its lookup, so the throw reports the first absent view;
        // for example, if every view up to chipCompleted is found but chipGroupStatus is not, the
        // message names chipGroupStatus.
        if ((MaterialButton) ViewBindings.findChildViewById(root, R.id.btnRetry) != null) {
            missingId = R.id.btnSearch;
            MaterialButton btnSearch = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btnSearch);
            if (btnSearch != null) {
                missingId = R.id.chipAll;
                if ((Chip) ViewBindings.findChildViewById(root, R.id.chipAll) != null) {
                    missingId = R.id.chipApproved;
                    if ((Chip) ViewBindings.findChildViewById(root, R.id.chipApproved) != null) {
                        missingId = R.id.chipCancelled;
                        if ((Chip) ViewBindings.findChildViewById(root, R.id.chipCancelled) != null) {
                            missingId = R.id.chipCompleted;
                            if ((Chip) ViewBindings.findChildViewById(root, R.id.chipCompleted) != null) {
                                missingId = R.id.chipGroupStatus;
                                ChipGroup chipGroupStatus = (ChipGroup) ViewBindings.findChildViewById(root, R.id.chipGroupStatus);
                                if (chipGroupStatus != null) {
                                    missingId = R.id.etScanInput;
                                    TextInputEditText etScanInput = (TextInputEditText) ViewBindings.findChildViewById(root,
                                            R.id.etScanInput);
                                    if (etScanInput != null) {
                                        missingId = R.id.layoutEmpty;
                                        LinearLayout layoutEmpty = (LinearLayout) ViewBindings.findChildViewById(root, R.id.layoutEmpty);
                                        if (layoutEmpty != null) {
                                            missingId = R.id.layoutError;
                                            LinearLayout layoutError = (LinearLayout) ViewBindings.findChildViewById(root,
                                                    R.id.layoutError);
                                            if (layoutError != null) {
                                                missingId = R.id.progressBar;
                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root,
                                                        R.id.progressBar);
                                                if (progressBar != null) {
                                                    missingId = R.id.recyclerView;
                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root,
                                                            R.id.recyclerView);
                                                    if (recyclerView != null) {
                                                        missingId = R.id.tvError;
                                                        TextView tvError = (TextView) ViewBindings.findChildViewById(root, R.id.tvError);
                                                        if (tvError != null) {
                                                            // The cast requires the layout root to be a
                                                            // LinearLayout; any other root type throws
                                                            // ClassCastException.
                                                            LinearLayout rootLayout = (LinearLayout) root;
                                                            // Built only after all thirteen lookups succeed, so
                                                            // the binding is never partly filled.
                                                            this.binding = new InboundScanBinding(rootLayout,
                                                                    btnSearch, chipGroupStatus, etScanInput,
                                                                    layoutEmpty, layoutError, progressBar,
                                                                    recyclerView, tvError);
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
                    }
                }
            }
        }
        // getResourceName gives the package-qualified name of the absent view for the exception
        // message.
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

        // 初始化 Adapter
        this.adapter = new OrderAdapter(new InboundScanCallback(this, 4));

        // Each block re-reads the binding field and checks it, so use after onDestroyView throws
        // NullPointerException rather than touching detached views.
        InboundScanBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.requireContext());
        binding.recyclerView.setLayoutManager(layoutManager);

        InboundScanBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        OrderAdapter adapter = this.adapter;
        // The adapter was just assigned, so this branch does not run in normal flow;
        // throwUninitializedPropertyAccessException throws by itself and the throw null is never
        // reached.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        binding2.recyclerView.setAdapter(adapter);

        // 查询按钮
        InboundScanBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        // Search and retry get SearchClickListener instances built with the same arguments, so
        // retrying from the error layout acts like pressing search.
        binding3.btnSearch.setOnClickListener(new app.goods.SearchClickListener(5, this));
        // btnRetry is looked up inside layoutError, so it must be a descendant of that layout for
        // the listener to be attached.
        binding3.layoutError.findViewById(R.id.btnRetry).setOnClickListener(new app.goods.SearchClickListener(5, this));

        // 输入框 IME 动作
        InboundScanBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        // Submitting from the keyboard in the input field is handled by ScanEditorActionListener,
        // which gets this fragment.
        binding4.etScanInput.setOnEditorActionListener(new ScanEditorActionListener(this, 1));

        // 状态 Chip 选中变化
        InboundScanBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        // Each checked-state change in the status chip group is passed to ChipStateListener, built
        // with this fragment.
        binding5.chipGroupStatus.setOnCheckedStateChangeListener(new ChipStateListener(5, this));

        // LiveData 订阅
        InboundListViewModel listViewModel = getViewModel();
        // The four observers use InboundScanCallback indices 0 to 3, one per stream, with 4 used
        // by the adapter; being tied to the view lifecycle, they are removed at onDestroyView and
        // added again on each onViewCreated.
        listViewModel.resultList.observe(getViewLifecycleOwner(), new ObserverAdapter(5, new InboundScanCallback(this, 0)));
        InboundListViewModel listViewModel2 = getViewModel();
        listViewModel2.busy.observe(getViewLifecycleOwner(), new ObserverAdapter(5, new InboundScanCallback(this, 1)));
        InboundListViewModel listViewModel3 = getViewModel();
        listViewModel3.navigation.observe(getViewLifecycleOwner(), new ObserverAdapter(5, new InboundScanCallback(this, 2)));
        InboundListViewModel listViewModel4 = getViewModel();
        listViewModel4.errorMessage.observe(getViewLifecycleOwner(), new ObserverAdapter(5, new InboundScanCallback(this, 3)));

        // 按当前筛选条件加载列表
        InboundListViewModel listViewModel5 = getViewModel();
        // The filter the view model already holds is read and passed to the job, so a reload after
        // the view is recreated uses whatever filter the view model kept.
        String filter = listViewModel5.filter = listViewModel5.filter;
        // busy is raised before the launch, so it is already true when the load job starts.
        listViewModel5.mutableBusy.setValue(Boolean.TRUE);
        // The job runs in the view model's scope, so destroying the view does not cancel it; only
        // clearing the view model does.
        ApiCall.launch(ViewModelKt.getViewModelScope(listViewModel5), null, new LoadScanJob(listViewModel5, filter, null), 3);
    }

    /**
     * 入库扫码结果 → 填入输入框并搜索
     */
    @Override
    public final void onBarcodeScanned(
            final ScanEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // A scan delivered after onDestroyView fails this check with NullPointerException, since
        // the binding is null then.
        InboundScanBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        TextView scanInput = binding.etScanInput;
        String code = event.code;
        // The same string is shown in the field and sent to search, so the visible input always
        // matches the query; the search is called directly, not through the IME listener.
        scanInput.setText(code);
        getViewModel().search(code);
    }

    /**
     * 视图销毁时释放 binding
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding after super.onDestroyView lets the old view be collected while the
        // fragment itself stays on the back stack.
        binding = null;
    }
}
