/*
 * Draws text with an outline by pairing this view with a hidden second TextView whose paint
 * strokes the glyphs. The second view gets the same attributes, layout params, text, measure specs
 * and bounds as this one. onDraw paints it first, so the normal fill lands on top of the stroke.
 */
package com.obrerix.OiSee;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

public class StrokeTextView extends TextView {
    private TextView outlineTextView = null;


    public StrokeTextView(final Context context) {
        this(context, null);
    }


    public StrokeTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(final Context context, final AttributeSet attrs,
                          final int defStyle) {
        super(context, attrs, defStyle);
        outlineTextView = new TextView(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * Reads the outline color (default white) and stroke width (default 2.0) from the first two
     * StrokeTextView attributes. Gravity is copied only once, so a later setGravity on this view
     * is not mirrored.
     */
    private void init(AttributeSet set) {
        TypedArray ta = getContext().obtainStyledAttributes(set,
                R.styleable.StrokeTextView);

        int textColor = ta.getColor(0,
                Color.WHITE);
        float strokeWidth = ta.getDimension(
                1, 2.0f);
        ta.recycle();
        TextPaint tp = outlineTextView.getPaint();
        tp.setStrokeWidth(strokeWidth);
        tp.setStyle(Paint.Style.STROKE);

        outlineTextView.setTextColor(textColor);
        outlineTextView.setGravity(getGravity());

    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        outlineTextView.setLayoutParams(params);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The text is copied to the outline only when it differs, so repeated measure passes don't
        // reset it. postInvalidate then redraws with the new outline.
        CharSequence outT = outlineTextView.getText();
        CharSequence selfT = getText();
        if (outT == null || !outT.equals(selfT)) {
            outlineTextView.setText(getText());
            postInvalidate();
        }
        outlineTextView.measure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The outline gets the exact same bounds, so stroke and fill line up.
        outlineTextView.layout(left, top, right, bottom);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        outlineTextView.draw(canvas);
        super.onDraw(canvas);
    }

}
