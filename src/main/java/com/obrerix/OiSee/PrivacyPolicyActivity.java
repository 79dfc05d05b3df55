/*
 * Shows one of two bundled HTML pages in a WebView, chosen by MyApp.bPrivacyPolicy, and plays the
 * button sound on back.
 */
package com.obrerix.OiSee;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obrerix.OiSee.databinding.ActivityPrivacyPolicyBinding;

public class PrivacyPolicyActivity extends AppCompatActivity {
    ActivityPrivacyPolicyBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding  = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The on-screen back button goes through onBackPressed, so it plays the same sound as the
        // system back key.
        binding.btnBack.setOnClickListener(v-> onBackPressed());
        initView();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MyApp.PlayBtnVoice();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp.F_makeFullScreen(this);
    }



    private void initView(){
        binding.webview.getSettings().setJavaScriptEnabled(true);
        // JavaScript is enabled first; true loads the QA_day page, false loads the User page.
        if(MyApp.bPrivacyPolicy){
            binding.webview.loadUrl("file:///android_asset/web/QA_day.html");
        }else{
            binding.webview.loadUrl("file:///android_asset/web/User.html");
        }
    }
}
