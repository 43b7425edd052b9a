package j;

import android.view.View;
import android.widget.TextView;

/** The binding of item_packing_detail_row (a: kind; b: tvGoodsCode; c: root; d: btnDelete; e: etQty; f: tilQty; g: tvGoodsName; h: tvUnit). */
public final class a4_2 {
    public final int a;
    public final TextView b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;

    public a4_2(View root, View btnDelete, View etQty, View tilQty, TextView tvGoodsCode, View tvGoodsName, View tvUnit) {
        this.a = 0;
        this.c = root;
        this.d = btnDelete;
        this.e = etQty;
        this.f = tilQty;
        this.b = tvGoodsCode;
        this.g = tvGoodsName;
        this.h = tvUnit;
    }
}
