package com.obrerix.OiSee;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose picture the user can pinch to zoom, up to setMaxZoom, and drag while zoomed.
 * bCanScal is true while the picture is zoomed in.
 */
public class MyImageView extends AppCompatImageView {
    public boolean bCanScal = false;
    private float maxZoom = 3.0f;
    private float zoom = 1.0f;
    private final Matrix matrix = new Matrix();
    private final PointF last = new PointF();
    private final ScaleGestureDetector scaleDetector;

    public MyImageView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float next = Math.max(1.0f, Math.min(maxZoom, zoom * detector.getScaleFactor()));
                if (!bCanScal) {
                    // Zooming starts from the fitted picture.
                    matrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                matrix.postScale(next / zoom, next / zoom, detector.getFocusX(), detector.getFocusY());
                zoom = next;
                bCanScal = zoom > 1.0f;
                if (bCanScal) {
                    setImageMatrix(matrix);
                } else {
                    setScaleType(ScaleType.FIT_CENTER);
                }
                return true;
            }
        });
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && bCanScal && !scaleDetector.isInProgress()) {
            matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
            setImageMatrix(matrix);
        }
        last.set(event.getX(), event.getY());
        // While zoomed in, a drag moves the picture instead of turning the page.
        getParent().requestDisallowInterceptTouchEvent(bCanScal);
        return true;
    }
}
