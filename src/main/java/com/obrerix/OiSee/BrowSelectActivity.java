/*
 * Menu screen that leads into the media browser. Photo and Video both start BrowGridActivity, and
 * the only difference between them is the value they leave in MyApp.bBrowPhoto. Exit goes back.
 * Full-screen mode is reapplied on create and resume, and the screen closes itself when MyApp
 * posts Go2Background.
 */
package com.obrerix.OiSee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obrerix.OiSee.databinding.ActivityBrowSelectBinding;

import org.simple.eventbus.Subscriber;

public class BrowSelectActivity extends AppCompatActivity implements View.OnClickListener{

    private ActivityBrowSelectBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.F_makeFullScreen(this);
        binding = ActivityBrowSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.butExit.setOnClickListener(this);
        binding.butPhoto.setOnClickListener(this);
        binding.butVideo.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp.F_makeFullScreen(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MyApp.PlayBtnVoice();
        // Zero resources turn off the transition animation, as on every screen switch here.
        overridePendingTransition(0, 0);

    }
    @Override
    public void onClick(View v) {
        if(binding.butExit == v)
        {
            onBackPressed();
        }
        if(binding.butPhoto == v)
        {
            MyApp.PlayBtnVoice();
            // bBrowPhoto is a static flag shared through MyApp; it is true here and false on the
            // Video path, and that is the only difference between the two branches.
            MyApp.bBrowPhoto = true;
            Intent intent;
            intent = new Intent(BrowSelectActivity.this, BrowGridActivity.class);
            startActivity(intent);
            overridePendingTransition(0,0);
        }
        if(binding.butVideo == v)
        {
            MyApp.PlayBtnVoice();
            MyApp.bBrowPhoto = false;

            Intent intent;
            intent = new Intent(BrowSelectActivity.this, BrowGridActivity.class);
            startActivity(intent);
            overridePendingTransition(0,0);
        }
    }


    /**
     * EventBus calls this when MyApp posts the Go2Background tag, which happens when the last
     * started activity stops; the tag string must match exactly.
     */
    @Subscriber(tag = "Go2Background")
    private void Go2Background(String msg) {
        finish();
    }

}
