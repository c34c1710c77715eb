/*
 * Reserves a gap above every row except the first and paints the gap with the paint's colour,
 * which draws a divider line of the given pixel height. getItemOffsets() makes the space and
 * onDraw() fills it, so both must use the same height. The context parameter of the factory is not
 * used.
 */
package com;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A divider line of a given colour and height between the rows of a vertical list. */
public class CommItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;

    private CommItemDecoration(int color, int height) {
        paint.setColor(color);
        this.height = height;
    }

    public static RecyclerView.ItemDecoration createVertical(Context context, int color, int height) {
        return new CommItemDecoration(color, height);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Adapter position 0 gets no gap, so no line sits above the first row. A view with no
        // adapter position (-1) also gets none.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = height;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // For each visible child after the first, fills the band just above it. For example, a
        // child top of 200 with height 2 fills y 198 to 200, spanning the parent's width inside
        // its padding.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            canvas.drawRect(parent.getPaddingLeft(), child.getTop() - height,
                    parent.getWidth() - parent.getPaddingRight(), child.getTop(), paint);
        }
    }
}
