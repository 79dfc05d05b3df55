/*
 * Spinner that reports taps to its own single-method listener, telling a tap from a drag by
 * comparing the raw screen coordinates where the finger went down and came up. onTouchEvent
 * records the down point and marks any move. On release it calls the listener when there was no
 * move, or when the finger ended within 20 pixels of the down point on both axes.
 */
package com.obrerix.OiSee;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSpinner;

@SuppressLint({"NewApi", "ClickableViewAccessibility"})
public class ClickableSpinner extends AppCompatSpinner {
    private OnClickListener OnClickListener;
    private boolean isMoved = false;
    private final Point touchedPoint = new Point();

    public interface OnClickListener{
        void onClick();
    }

    public ClickableSpinner(Context context) {
        super(context);
    }

    public ClickableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ClickableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rx = (int) event.getRawX();  //获取触摸的getRawX
        int ry = (int) event.getRawY();  //获取触摸的getRawY
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:  //按下
                touchedPoint.x = rx;
                touchedPoint.y = ry;
                break;
            case MotionEvent.ACTION_MOVE:   //移动
                isMoved = true;
                break;
            case MotionEvent.ACTION_UP:   //放开
                int upPointX = rx;
                int upPointY = ry;
                // Example: down at (100,200), moved, up at (115,190) gives offsets of 15 and 10,
                // both within 20, so it counts as a tap; up at (125,200) gives 25, so only the
                // reset of isMoved runs.
                if(isMoved){
                    if(Math.abs(upPointX - touchedPoint.x) <= 20 && Math.abs(upPointY - touchedPoint.y) <= 20){
                        onClick();
                    }
                    isMoved = false;
                }else {
                    onClick();
                }
                // Runs on every release, tap or drag, so the base Spinner's own click handling
                // still happens even when the listener is skipped.
                performClick();
                break;
        }
        return true;  //注意必须返回true
    }

    private void onClick(){
        // A disabled spinner, or one with no listener set, swallows the tap silently.
        if(OnClickListener != null && isEnabled()){
            OnClickListener.onClick();
        }
    }

    public void setOnClickListener(OnClickListener clickedListener){
        this.OnClickListener = clickedListener;
    }

}
