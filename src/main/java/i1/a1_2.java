package i1;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/** An item decoration whose b(canvas, parent) draws over the items (RecyclerView's onDrawOver). */
public abstract class a1_2 extends RecyclerView.ItemDecoration {

    public abstract void b(Canvas canvas, RecyclerView recyclerView);

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        b(canvas, parent);
    }
}
