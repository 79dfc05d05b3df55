/*
 * Plays one grid video full screen. onCreate binds the layout, wires the back button and starts
 * the VideoView on the path that MyApp.F_GetMediaFile returns. onResume applies full screen again
 * each time the screen comes back.
 */
package com.obrerix.OiSee;

import android.os.Bundle;
import android.widget.MediaController;

import androidx.appcompat.app.AppCompatActivity;

import com.obrerix.OiSee.databinding.ActivityDispVideoBinding;

import org.simple.eventbus.Subscriber;

/**
 * Plays MyApp.dispList.get(0), the video tapped in the grid, from the copy that F_GetMediaFile makes;
 * a video that can no longer be copied leaves the player empty.
 */
public class DispVideoActivity extends AppCompatActivity {
    private ActivityDispVideoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.F_makeFullScreen(this);
        binding = ActivityDispVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnBack.setOnClickListener(v -> {
            MyApp.PlayBtnVoice();
            onBackPressed();
        });
        binding.videoPlay.setMediaController(new MediaController(this));
        String path = MyApp.F_GetMediaFile(MyApp.dispList.get(0), false);
        // A null path leaves the VideoView with no source, so the start() below has nothing to
        // play.
        if (path != null) binding.videoPlay.setVideoPath(path);
        binding.videoPlay.start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Zero for both animations leaves the screen with no transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp.F_makeFullScreen(this);
    }

    /**
     * Any message posted under the Go2Background tag finishes the screen, and msg itself is not
     * read.
     */
    @Subscriber(tag = "Go2Background")
    private void Go2Background(String msg) {
        finish();
    }
}
