/*
 * Holds the home screen's views: the logout button, the goods, inbound, inventory, outbound and
 * warehouse cards, the warehouse progress bar, and the user-name, warehouse-arrow and
 * warehouse-name labels. The caller finds each view and hands it in; this class neither inflates
 * nor looks anything up.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/** Binding of fragment_home. */
public final class HomeBinding {
    public final LinearLayout root;
    public final ImageButton btnLogout;
    public final MaterialCardView cardGoods;
    public final MaterialCardView cardInbound;
    public final MaterialCardView cardInventory;
    public final MaterialCardView cardOutbound;
    public final MaterialCardView cardWarehouse;
    public final ProgressBar progressWarehouse;
    public final TextView tvUserName;
    public final TextView tvWarehouseArrow;
    public final TextView tvWarehouseName;

    /**
     * Stores the arguments as given. Five cards and three labels share types, so passing them in
     * the wrong order compiles and simply wires the wrong view.
     */
    public HomeBinding(LinearLayout root, ImageButton btnLogout, MaterialCardView cardGoods, MaterialCardView cardInbound, MaterialCardView cardInventory, MaterialCardView cardOutbound, MaterialCardView cardWarehouse, ProgressBar progressWarehouse, TextView tvUserName, TextView tvWarehouseArrow, TextView tvWarehouseName) {
        this.root = root;
        this.btnLogout = btnLogout;
        this.cardGoods = cardGoods;
        this.cardInbound = cardInbound;
        this.cardInventory = cardInventory;
        this.cardOutbound = cardOutbound;
        this.cardWarehouse = cardWarehouse;
        this.progressWarehouse = progressWarehouse;
        this.tvUserName = tvUserName;
        this.tvWarehouseArrow = tvWarehouseArrow;
        this.tvWarehouseName = tvWarehouseName;
    }
}
