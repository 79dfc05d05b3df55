/*
 * Loading indicator that inflates the loading_dialog layout into itself and spins its image only
 * while the view is visible.
 */
package com.obrerix.OiSee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WaitView extends LinearLayout {

    private ImageView spaceshipImage;
    private TextView titleView;
    Animation hyperspaceJumpAnimation;
    public WaitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.loading_dialog, this);
        titleView = findViewById(R.id.tipTextView);
        spaceshipImage = findViewById(R.id.img);
        // Loaded once here and reused each time the view is shown.
        hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        } else {
            spaceshipImage.clearAnimation();
        }

    }

    private void setTitleView(String sTitle)
    {
        titleView.setText( sTitle);
    }
    private void setTitleView(int nTitle)
    {
        titleView.setText( nTitle);
    }
}
