/*
 * Shows one outbound order on the handheld: its goods, packing lists, progress and photos. It lets
 * the user scan goods into the current packing list, take photos, and submit, audit or unaudit the
 * order. onCreateView builds the view binding by hand. onViewCreated wires adapters, listeners and
 * LiveData observers to a PackingViewModel scoped to this fragment, then starts the load through
 * selectPacking. Scans come from the text field or the scanner callbacks; in anti-code mode they
 * go to a chip group inside loadingDialog instead of to the view model, with state held in fields
 * that the helper listener classes reach through the fragment.
 */
package com.fenrorel.twms.pda.ui.outbound;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.navigation.NavArgsLazy;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrorel.twms.pda.R;
import com.fenrorel.twms.pda.data.model.PdaOutboundDetail;

import app.goods.CreationExtrasProvider;
import app.goods.DefaultFactoryProvider;
import app.goods.ScanEditorActionListener;
import app.goods.StoreOwnerProvider;
import app.goods.ViewModelStoreProvider;
import app.outbound.ChipRemoveListener;
import app.outbound.NoteConfirmListener;
import app.outbound.OutboundClickListener;
import app.outbound.OutboundDetailFragmentArgs;
import app.outbound.OutboundDetailHandler;
import app.outbound.OutboundGoodsAdapter;
import app.outbound.PackingAdapter;
import app.outbound.PackingViewModel;
import app.outbound.PhotoAdapter;
import app.outbound.PhotoPreviewHandler;
import app.outbound.PhotoResultCallback;

import androidx.appcompat.app.AlertDialog;

import androidx.activity.result.contract.ActivityResultContract;

import androidx.activity.result.ActivityResultLauncher;

import java.io.File;
import java.util.ArrayList;

import databinding.OutboundDetailBinding;

import kotlin.jvm.internal.Reflection;

import scan.ScanEvent;

import base.BaseFragment;
import order.BaseViewModel;
import order.DiffCallback;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.text.StringsKt;

import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function0;

import kotlin.LazyKt;

import kotlin.Lazy;

import observer.ObserverAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentViewModelLazyKt;

/**
 * Overrides BaseFragment's scan hooks onBarcodeScanned and onScanResult, and its two-argument
 * onCreateView, besides the usual fragment lifecycle methods.
 */
public final class OutboundDetailFragment extends BaseFragment {
   public static final int DEFAULT_MODE = 0;
   public static final int STABLE = 0, DEFAULT_VALUE = 0, classInit = 0;
   /** The menu's 反审核 and 作废 entries, set from the status and permissions (OutboundDetailHandler mode 3). */
   public boolean canUnaudit;
   public boolean canCancel;
   /**
    * Uses the TakePicture contract, so it is launched with the Uri to write into, and its
    * callback, PhotoResultCallback number 1, receives only a success flag.
    */
   public final ActivityResultLauncher cameraLauncher;
   /**
    * Set by launchCamera before each launch to a new timestamped file under the cache's photos
    * folder, and replaced on every later launch.
    */
   public File captureFile;
   /**
    * Codes added as chips in anti-code mode. addAntiCodeChip checks this list to reject
    * duplicates, and each ChipRemoveListener is handed its code; this class only adds to it.
    */
   public final ArrayList antiCodes;
   /** the quantity confirm's flag (InboundDialogListener) */
   public boolean awaitingQuantity;
   /**
    * When true, both scanner callbacks send codes to addAntiCodeChip instead of to the view model.
    */
   public boolean antiCodeMode;
   /**
    * Non-null only between onCreateView and onDestroyView; every use goes through checkNotNull, so
    * touching it outside that window throws.
    */
   public OutboundDetailBinding binding;
   /**
    * Reads the navigation arguments through requireArguments on first use, so reading it before
    * arguments are set throws.
    */
   public final NavArgsLazy argsLazy;
   public boolean scanPending;
   /**
    * Starts true, is consumed by onResume and is set true again at the end of onViewCreated, so
    * the load that onViewCreated starts is not repeated by the resume that follows it.
    */
   public boolean skipNextResume;
   public boolean photoPending;
   /**
    * Besides showing progress, this dialog is where anti-code mode looks up its chip group by id;
    * onDestroyView dismisses and clears it.
    */
   public AlertDialog loadingDialog;
   /**
    * Registered with the RequestPermission contract, so it is launched with a permission name, and
    * its callback, PhotoResultCallback number 0, receives whether that permission was granted.
    */
   public final ActivityResultLauncher galleryLauncher;
   public final ViewModelLazy viewModel$delegate;
   /**
    * The three adapters stay null until onViewCreated creates them.
    */
   public OutboundGoodsAdapter itemAdapter;
   public PackingAdapter packingAdapter;
   public PhotoAdapter photoAdapter;

   /**
    * Both result launchers are registered here because registerForActivityResult must be called
    * before the fragment reaches the created state; the view model and arguments are only wrapped
    * in lazies, so nothing is built yet.
    */
   public OutboundDetailFragment() {
      // The owner block returns this fragment, so the PackingViewModel is kept in the fragment's
      // own store and lives with this fragment, not with the activity.
      final Function0 ownerBlock = () -> this;
      final Lazy ownerLazy = LazyKt.lazy(new StoreOwnerProvider(ownerBlock, 5));
      this.viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PackingViewModel.class), new ViewModelStoreProvider(ownerLazy, 5), new CreationExtrasProvider(ownerLazy, 5), new DefaultFactoryProvider(this, ownerLazy, 5));
      this.argsLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(OutboundDetailFragmentArgs.class), () -> requireArguments());
      ActivityResultContract contract = new androidx.activity.result.contract.ActivityResultContracts.RequestPermission();
      this.galleryLauncher = this.registerForActivityResult(contract, new PhotoResultCallback(this, 0));
      contract = new androidx.activity.result.contract.ActivityResultContracts.TakePicture();
      this.cameraLauncher = this.registerForActivityResult(contract, new PhotoResultCallback(this, 1));
      this.antiCodes = new ArrayList();
      this.skipNextResume = true;
   }

   /**
    * The first call builds the PackingViewModel in this fragment's store; calling it before the
    * fragment is attached throws.
    */
   public final PackingViewModel getViewModel() {
      return (PackingViewModel)this.viewModel$delegate.getValue();
   }

   /**
    * Creates a fresh capture file, turns it into a content Uri through FileProvider and starts the
    * camera with it. Either failure shows the same camera-fail message and nothing is launched.
    */
   public final void launchCamera() {
      File photosDir = new File(this.requireContext().getCacheDir(), "photos");
      // The result of mkdirs is ignored; it returns false when the folder already exists, which is
      // the normal case after the first photo.
      photosDir.mkdirs();
      // Example: a launch at the millisecond value 12345 names the file capture_12345.jpg, so
      // later captures get new names instead of overwriting this one.
      this.captureFile = new File(photosDir, "capture_" + System.currentTimeMillis() + ".jpg");
      Uri uri;
      try {
         // The authority is the package name followed by .fileprovider; getUriForFile throws if no
         // provider with that authority covers the cache photos folder, and that lands in the
         // catch below.
         uri = FileProvider.getUriForFile(this.requireContext(), this.requireContext().getPackageName() + ".fileprovider", this.captureFile);
         Intrinsics.checkNotNull(uri);
      } catch (Exception e) {
         this.showMessage(this.getString(R.string.outbound_photo_camera_fail));
         return;
      }
      try {
         // launch can throw, for example ActivityNotFoundException when no app handles the capture
         // request; captureFile still holds the unused path in that case.
         this.cameraLauncher.launch(uri);
      } catch (Exception e) {
         this.showMessage(this.getString(R.string.outbound_photo_camera_fail));
      }
   }

   /**
    * Handles a code typed or pasted into etScanBarcode. It trims the text, rejects a blank code or
    * a missing packing list with a message, and otherwise passes the code to scanBarcode and
    * empties the field.
    */
   public final void submitScanBarcode() {
      OutboundDetailBinding viewBinding = this.binding;
      Intrinsics.checkNotNull(viewBinding);
      Editable text = viewBinding.etScanBarcode.getText();
      String code = null;
      if (text != null) {
         String raw = text.toString();
         if (raw != null) {
            // Example: "  6901234 " becomes "6901234"; text of only spaces becomes empty and is
            // caught as blank below.
            code = StringsKt.trim(raw).toString();
         }
      }

      if (code == null) {
         code = "";
      }

      String message;
      if (StringsKt.isBlank(code)) {
         message = "请输入或扫描货物条码";
      } else if (this.getViewModel().packingIdLiveData.getValue() == null) {
         message = "请先点击【新建装箱单】";
      } else {
         this.getViewModel().scanBarcode(code);
         viewBinding = this.binding;
         Intrinsics.checkNotNull(viewBinding);
         text = viewBinding.etScanBarcode.getText();
         if (text == null) {
            return;
         }

         // The field is emptied only after the code has gone to scanBarcode, so a rejected entry
         // stays in place for the user to correct.
         text.clear();
         return;
      }

      this.showMessage(message);
   }

   /**
    * Asks for confirmation of an unaudit when audit is false, or of a submit or an audit when it
    * is true, with an optional note. NoteConfirmListener receives the note field, this fragment
    * and the audit flag for the positive button.
    */
   public final void showConfirmDialog(boolean audit) {
      PdaOutboundDetail detail = this.getViewModel().detailLiveData.getValue();
      boolean submitOnly = false;
      if (detail != null) {
         String status = detail.getStatus();
         if (status != null) {
            Integer statusCode = StringsKt.toIntOrNull(status);
            // Only a status that parses to exactly 10 switches the audit path to the submit
            // wording. Example: "10" gives submit; "20", "abc" or a null status give audit.
            if (statusCode != null && statusCode == 10) {
               submitOnly = true;
            }
         }
      }

      String title;
      String message;
      // The unaudit wording ignores the status; its message says unaudit releases stock, while the
      // audit message says audit locks it.
      if (!audit) {
         title = "反审核确认";
         message = "确定反审核此出库单？反审核后将解锁库存。";
      } else if (submitOnly) {
         title = "提交确认";
         message = "确定提交此出库单？";
      } else {
         title = "审核确认";
         message = "确定审核此出库单？审核后将锁定库存。";
      }

      // Inflated with a null parent because the dialog takes the view through setView; the hint
      // tells the user the note is optional.
      View noteView = LayoutInflater.from(this.requireContext()).inflate(R.layout.dialog_note_input, null);
      EditText noteInput = (EditText)noteView.findViewById(R.id.etNote);
      noteInput.setHint("备注（可选）");
      MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.requireContext());
      builder.setTitle(title);
      builder.setMessage(message);
      builder.setView(noteView);
      builder.setPositiveButton(R.string.confirm, new NoteConfirmListener(noteInput, this, audit));
      // Cancel has no listener, so it only closes the dialog.
      builder.setNegativeButton(R.string.cancel, null);
      builder.show();
   }

   /**
    * Adds one anti-counterfeit code to antiCodes and to the given chip group, and rejects a code
    * already in the list with a message. The check uses String equals on the code as received, so
    * codes that differ in case or spacing count as different.
    */
   public final void addAntiCodeChip(String code, ChipGroup group) {
      ArrayList codes = this.antiCodes;
      if (codes.contains(code)) {
         this.showMessage("防伪码已存在");
      } else {
         codes.add(code);
         Chip chip = new Chip(this.requireContext(), null);
         chip.setText(code);
         chip.setCloseIconVisible(true);
         // The close icon's listener is given the code, the group and the chip itself, so that one
         // chip and its code can be found again when it is removed.
         chip.setOnCloseIconClickListener(new ChipRemoveListener(this, code, group, chip));
         group.addView(chip);
         this.showToast("已添加防伪码");
      }
   }

   /**
    * In anti-code mode every scanned code goes to the chip group inside loadingDialog. If there is
    * no dialog, or the dialog has no such group, the code is dropped without a message. Outside
    * that mode, a scan is ignored while loadingDialog is showing and rejected until packingIdLiveData
    * holds a value. After that it is put into the input field and sent straight to scanBarcode.
    */
   @Override
   public void onBarcodeScanned(ScanEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");
      boolean collectAntiCodes = this.antiCodeMode;
      String code = event.code;
      if (collectAntiCodes) {
         AlertDialog dialog = this.loadingDialog;
         ChipGroup group;
         if (dialog != null) {
            group = (ChipGroup)dialog.findViewById(R.id.chipGroupAntiCodes);
         } else {
            group = null;
         }

         if (group != null) {
            this.addAntiCodeChip(code, group);
         }
         return;
      }

      Dialog dialog = this.loadingDialog;
      if (dialog != null && dialog.isShowing()) {
         return;
      }

      if (this.getViewModel().packingIdLiveData.getValue() == null) {
         this.showMessage("请先点击【新建装箱单】");
         return;
      }

      OutboundDetailBinding viewBinding = this.binding;
      Intrinsics.checkNotNull(viewBinding);
      // Unlike submitScanBarcode, the code is neither trimmed nor checked for blank here, and the
      // field is left holding it rather than emptied.
      viewBinding.etScanBarcode.setText(code);
      this.getViewModel().scanBarcode(code);
   }

   /**
    * Handles only anti-code mode, and outside it the event is dropped. Inside it, the NFC toast
    * follows whenever the chip group exists, including when addAntiCodeChip has just rejected the
    * code as a duplicate, so both messages then appear.
    */
   @Override
   public void onScanResult(ScanEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");
      if (this.antiCodeMode) {
         ChipGroup group;
         AlertDialog dialog = this.loadingDialog;
         if (dialog != null) {
            group = (ChipGroup)dialog.findViewById(R.id.chipGroupAntiCodes);
         } else {
            group = null;
         }

         if (group != null) {
            this.addAntiCodeChip(event.code, group);
            this.showToast("NFC 防伪码已识别");
         }
      }

   }

   /**
    * Builds OutboundDetailBinding by hand. Each required child is looked up in a fixed order, and
    * missingId is set before each lookup, so when one is absent the exception names exactly that
    * view.
    */
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.fragment_outbound_detail, container, false);
      int missingId = R.id.bottomBar;
      LinearLayout bottomBar = (LinearLayout)ViewBindings.findChildViewById(view, R.id.bottomBar);
      if (bottomBar != null) {
         missingId = R.id.btnAudit;
         MaterialButton btnAudit = (MaterialButton)ViewBindings.findChildViewById(view, R.id.btnAudit);
         if (btnAudit != null) {
            missingId = R.id.btnConfirm;
            MaterialButton btnConfirm = (MaterialButton)ViewBindings.findChildViewById(view, R.id.btnConfirm);
            if (btnConfirm != null) {
               missingId = R.id.btnDispatch;
               MaterialButton btnDispatch = (MaterialButton)ViewBindings.findChildViewById(view, R.id.btnDispatch);
               if (btnDispatch != null) {
                  missingId = R.id.btnMore;
                  MaterialButton btnMore = (MaterialButton)ViewBindings.findChildViewById(view, R.id.btnMore);
                  if (btnMore != null) {
                     missingId = R.id.btnNewPacking;
                     MaterialButton btnNewPacking = (MaterialButton)ViewBindings.findChildViewById(view, R.id.btnNewPacking);
                     if (btnNewPacking != null) {
                        missingId = R.id.btnScanSubmit;
                        MaterialButton btnScanSubmit = (MaterialButton)ViewBindings.findChildViewById(view, R.id.btnScanSubmit);
                        if (btnScanSubmit != null) {
                           missingId = R.id.btnTakePhoto;
                           MaterialButton btnTakePhoto = (MaterialButton)ViewBindings.findChildViewById(view, R.id.btnTakePhoto);
                           if (btnTakePhoto != null) {
                              missingId = R.id.cardScanPanel;
                              MaterialCardView cardScanPanel = (MaterialCardView)ViewBindings.findChildViewById(view, R.id.cardScanPanel);
                              if (cardScanPanel != null) {
                                 missingId = R.id.etScanBarcode;
                                 TextInputEditText etScanBarcode = (TextInputEditText)ViewBindings.findChildViewById(view, R.id.etScanBarcode);
                                 if (etScanBarcode != null) {
                                    missingId = R.id.progressBar;
                                    ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, R.id.progressBar);
                                    if (progressBar != null) {
                                       missingId = R.id.progressPacking;
                                       ProgressBar progressPacking = (ProgressBar)ViewBindings.findChildViewById(view, R.id.progressPacking);
                                       if (progressPacking != null) {
                                          missingId = R.id.rvItems;
                                          RecyclerView rvItems = (RecyclerView)ViewBindings.findChildViewById(view, R.id.rvItems);
                                          if (rvItems != null) {
                                             missingId = R.id.rvPackings;
                                             RecyclerView rvPackings = (RecyclerView)ViewBindings.findChildViewById(view, R.id.rvPackings);
                                             if (rvPackings != null) {
                                                missingId = R.id.rvPhotos;
                                                RecyclerView rvPhotos = (RecyclerView)ViewBindings.findChildViewById(view, R.id.rvPhotos);
                                                if (rvPhotos != null) {
                                                   missingId = R.id.tilScanBarcode;
                                                   TextInputLayout tilScanBarcode = (TextInputLayout)ViewBindings.findChildViewById(view, R.id.tilScanBarcode);
                                                   if (tilScanBarcode != null) {
                                                      missingId = R.id.tvCurrentPacking;
                                                      TextView tvCurrentPacking = (TextView)ViewBindings.findChildViewById(view, R.id.tvCurrentPacking);
                                                      if (tvCurrentPacking != null) {
                                                         missingId = R.id.tvEmptyPackings;
                                                         TextView tvEmptyPackings = (TextView)ViewBindings.findChildViewById(view, R.id.tvEmptyPackings);
                                                         if (tvEmptyPackings != null) {
                                                            missingId = R.id.tvOutboundCode;
                                                            TextView tvOutboundCode = (TextView)ViewBindings.findChildViewById(view, R.id.tvOutboundCode);
                                                            if (tvOutboundCode != null) {
                                                               missingId = R.id.tvPackingHint;
                                                               TextView tvPackingHint = (TextView)ViewBindings.findChildViewById(view, R.id.tvPackingHint);
                                                               if (tvPackingHint != null) {
                                                                  missingId = R.id.tvPackingsHeader;
                                                                  TextView tvPackingsHeader = (TextView)ViewBindings.findChildViewById(view, R.id.tvPackingsHeader);
                                                                  if (tvPackingsHeader != null) {
                                                                     missingId = R.id.tvPhotoEmpty;
                                                                     TextView tvPhotoEmpty = (TextView)ViewBindings.findChildViewById(view, R.id.tvPhotoEmpty);
                                                                     if (tvPhotoEmpty != null) {
                                                                        missingId = R.id.tvPhotoHeader;
                                                                        TextView tvPhotoHeader = (TextView)ViewBindings.findChildViewById(view, R.id.tvPhotoHeader);
                                                                        if (tvPhotoHeader != null) {
                                                                           missingId = R.id.tvProgress;
                                                                           TextView tvProgress = (TextView)ViewBindings.findChildViewById(view, R.id.tvProgress);
                                                                           if (tvProgress != null) {
                                                                              missingId = R.id.tvShipper;
                                                                              TextView tvShipper = (TextView)ViewBindings.findChildViewById(view, R.id.tvShipper);
                                                                              if (tvShipper != null) {
                                                                                 missingId = R.id.tvStatus;
                                                                                 TextView tvStatus = (TextView)ViewBindings.findChildViewById(view, R.id.tvStatus);
                                                                                 if (tvStatus != null) {
                                                                                    // The root is cast to LinearLayout, so a layout with
                                                                                    // any other root type fails here with
                                                                                    // ClassCastException.
                                                                                    LinearLayout root = (LinearLayout)view;
                                                                                    this.binding = new OutboundDetailBinding(root, bottomBar, btnAudit, btnConfirm, btnDispatch, btnMore, btnNewPacking, btnScanSubmit, btnTakePhoto, cardScanPanel, etScanBarcode, progressBar, progressPacking, rvItems, rvPackings, rvPhotos, tilScanBarcode, tvCurrentPacking, tvEmptyPackings, tvOutboundCode, tvPackingHint, tvPackingsHeader, tvPhotoEmpty, tvPhotoHeader, tvProgress, tvShipper, tvStatus);
                                                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                    return root;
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

      // Reached only when a lookup returned null; getResourceName turns the numeric id into its
      // resource name for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Dismissing loadingDialog keeps it from outliving the view it was shown over. Clearing binding
    * makes any later view access fail its checkNotNull instead of touching a detached view, and
    * observers registered with the view lifecycle owner stop at this point as well.
    */
   @Override
   public void onDestroyView() {
      super.onDestroyView();
      AlertDialog dialog = this.loadingDialog;
      if (dialog != null) {
         dialog.dismiss();
      }

      this.loadingDialog = null;
      this.binding = null;
   }

   @Override
   public void onResume() {
      super.onResume();
      // The first resume follows onViewCreated, which has already loaded the detail.
      if (this.skipNextResume) {
         this.skipNextResume = false;
      } else {
         // Later resumes without a new view, such as returning from the camera, reload by passing
         // the navigation argument outboundId to selectPacking.
         this.getViewModel().selectPacking(((OutboundDetailFragmentArgs)this.argsLazy.getValue()).outboundId);
      }
   }

   /**
    * Wiring runs in a fixed order: the three adapters with their layout managers, then the click
    * and editor listeners, then one observer per LiveData, and the load last. Each observer wraps
    * an OutboundDetailHandler built with its own number, and all use the view lifecycle owner, so
    * they detach when the view is destroyed.
    */
   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      this.bindViewModel(this.getViewModel());
      this.observeUnauthorized(this.getViewModel().authErrorLiveData);
      DiffCallback diffCallback = OutboundGoodsAdapter.diffCallback;
      this.itemAdapter = new OutboundGoodsAdapter(diffCallback);
      OutboundDetailBinding viewBinding = this.binding;
      Intrinsics.checkNotNull(viewBinding);
      this.requireContext();
      // The bare requireContext call just before this only checks that the fragment is attached;
      // its result is not used.
      viewBinding.rvItems.setLayoutManager(new LinearLayoutManager(this.requireContext()));
      viewBinding = this.binding;
      Intrinsics.checkNotNull(viewBinding);
      OutboundGoodsAdapter goodsAdapter = this.itemAdapter;
      if (goodsAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("itemAdapter");
         throw null;
      }
      viewBinding.rvItems.setAdapter(goodsAdapter);
      // The packing adapter's callback is OutboundDetailHandler number 11, a number none of the
      // LiveData observers below use.
      this.packingAdapter = new PackingAdapter(new OutboundDetailHandler(this, 11));
      viewBinding = this.binding;
      Intrinsics.checkNotNull(viewBinding);
      this.requireContext();
      viewBinding.rvPackings.setLayoutManager(new LinearLayoutManager(this.requireContext()));
      viewBinding = this.binding;
      Intrinsics.checkNotNull(viewBinding);
      PackingAdapter packings = this.packingAdapter;
      if (packings == null) {
         Intrinsics.throwUninitializedPropertyAccessException("packingAdapter");
         throw null;
      }
      viewBinding.rvPackings.setAdapter(packings);
      viewBinding = this.binding;
      Intrinsics.checkNotNull(viewBinding);
      viewBinding.btnNewPacking.setOnClickListener(new OutboundClickListener(this, 2));
      viewBinding = this.binding;
      Intrinsics.checkNotNull(viewBinding);
      viewBinding.btnConfirm.setOnClickListener(new OutboundClickListener(this, 3));
      viewBinding = this.binding;
      Intrinsics.checkNotNull(viewBinding);
      viewBinding.btnAudit.setOnClickListener(new OutboundClickListener(this, 4));
      viewBinding = this.binding;
      Intrinsics.checkNotNull(viewBinding);
      viewBinding.btnDispatch.setOnClickListener(new OutboundClickListener(this, 5));
      viewBinding = this.binding;
      Intrinsics.checkNotNull(viewBinding);
      viewBinding.btnMore.setOnClickListener(new OutboundClickListener(this, 6));
      viewBinding = this.binding;
      Intrinsics.checkNotNull(viewBinding);
      viewBinding.btnScanSubmit.setOnClickListener(new OutboundClickListener(this, 0));
      viewBinding = this.binding;
      Intrinsics.checkNotNull(viewBinding);
      // The editor action on the barcode field goes to ScanEditorActionListener number 3, with
      // this fragment passed in.
      viewBinding.etScanBarcode.setOnEditorActionListener(new ScanEditorActionListener(this, 3));
      this.photoAdapter = new PhotoAdapter(new PhotoPreviewHandler(this));
      viewBinding = this.binding;
      Intrinsics.checkNotNull(viewBinding);
      this.requireContext();
      // Photos are laid out four to a row.
      viewBinding.rvPhotos.setLayoutManager(new GridLayoutManager(this.requireContext(), 4));
      viewBinding = this.binding;
      Intrinsics.checkNotNull(viewBinding);
      PhotoAdapter photos = this.photoAdapter;
      if (photos == null) {
         Intrinsics.throwUninitializedPropertyAccessException("photoAdapter");
         throw null;
      }
      viewBinding.rvPhotos.setAdapter(photos);
      viewBinding = this.binding;
      Intrinsics.checkNotNull(viewBinding);
      viewBinding.btnTakePhoto.setOnClickListener(new OutboundClickListener(this, 1));
      BaseViewModel baseViewModel = this.getViewModel();
      LifecycleOwner owner = this.getViewLifecycleOwner();
      OutboundDetailHandler handler = new OutboundDetailHandler(this, 2);
      ObserverAdapter observer = new ObserverAdapter(8, handler);
      // busy is declared on BaseViewModel; every stream observed after it belongs to
      // PackingViewModel.
      baseViewModel.busy.observe(owner, observer);
      PackingViewModel viewModel = this.getViewModel();
      owner = this.getViewLifecycleOwner();
      handler = new OutboundDetailHandler(this, 3);
      observer = new ObserverAdapter(8, handler);
      viewModel.detailLiveData.observe(owner, observer);
      viewModel = this.getViewModel();
      owner = this.getViewLifecycleOwner();
      handler = new OutboundDetailHandler(this, 4);
      observer = new ObserverAdapter(8, handler);
      viewModel.packingRowsLiveData.observe(owner, observer);
      viewModel = this.getViewModel();
      owner = this.getViewLifecycleOwner();
      handler = new OutboundDetailHandler(this, 5);
      observer = new ObserverAdapter(8, handler);
      viewModel.progressLiveData.observe(owner, observer);
      viewModel = this.getViewModel();
      owner = this.getViewLifecycleOwner();
      handler = new OutboundDetailHandler(this, 6);
      observer = new ObserverAdapter(8, handler);
      viewModel.packingIdLiveData.observe(owner, observer);
      viewModel = this.getViewModel();
      owner = this.getViewLifecycleOwner();
      handler = new OutboundDetailHandler(this, 7);
      observer = new ObserverAdapter(8, handler);
      viewModel.packingCodeLiveData.observe(owner, observer);
      viewModel = this.getViewModel();
      owner = this.getViewLifecycleOwner();
      handler = new OutboundDetailHandler(this, 8);
      observer = new ObserverAdapter(8, handler);
      viewModel.pendingScanLiveData.observe(owner, observer);
      viewModel = this.getViewModel();
      owner = this.getViewLifecycleOwner();
      handler = new OutboundDetailHandler(this, 9);
      observer = new ObserverAdapter(8, handler);
      viewModel.scanErrorLiveData.observe(owner, observer);
      viewModel = this.getViewModel();
      owner = this.getViewLifecycleOwner();
      handler = new OutboundDetailHandler(this, 10);
      observer = new ObserverAdapter(8, handler);
      viewModel.loadingLiveData.observe(owner, observer);
      viewModel = this.getViewModel();
      owner = this.getViewLifecycleOwner();
      handler = new OutboundDetailHandler(this, 0);
      observer = new ObserverAdapter(8, handler);
      viewModel.photosLiveData.observe(owner, observer);
      viewModel = this.getViewModel();
      owner = this.getViewLifecycleOwner();
      handler = new OutboundDetailHandler(this, 1);
      observer = new ObserverAdapter(8, handler);
      viewModel.photoUploaded.observe(owner, observer);
      // Set again just before the load, because when the view is rebuilt on the same fragment
      // instance the constructor's true has already been used, and without this the next onResume
      // would load a second time.
      this.skipNextResume = true;
      // Starts the first load; onResume makes the same selectPacking call on later resumes.
      this.getViewModel().selectPacking(((OutboundDetailFragmentArgs)this.argsLazy.getValue()).outboundId);
   }
}
