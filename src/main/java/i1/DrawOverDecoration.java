package i1;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/** An item decoration whose drawOver(canvas, parent) draws over the items (RecyclerView's onDrawOver). */
public abstract class DrawOverDecoration extends RecyclerView.ItemDecoration {

    public abstract void drawOver(Canvas canvas, RecyclerView recyclerView);

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        drawOver(canvas, parent);
    }
}
