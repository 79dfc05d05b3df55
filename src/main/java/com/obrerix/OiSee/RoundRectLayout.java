/*
 * Clips everything its children draw to a rounded rectangle the size of the layout. onSizeChanged
 * rebuilds the path, and dispatchDraw applies it.
 */
package com.obrerix.OiSee;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that clips its children to a rounded rectangle.
 */
public class RoundRectLayout extends RelativeLayout {
    private final Path path = new Path();

    public RoundRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The corner radius is 8 dp converted to pixels, so at density 2.0 r is 16.
        float r = 8 * getResources().getDisplayMetrics().density;
        path.reset();
        path.addRoundRect(new RectF(0, 0, w, h), r, r, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // save and restore keep the clip from reaching whatever draws on the canvas after the
        // children.
        canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
