/*
 * Launch screen that loads saved settings and, on first install, shows a consent panel whose text
 * has tappable agreement and privacy-policy titles; otherwise it moves straight on to
 * splashActivity. The titles are found in the localized info_First text and turned into clickable
 * spans. Each span opens PrivacyPolicyActivity after setting MyApp.bPrivacyPolicy. Accepting saves
 * settings and opens the splash screen; cancelling goes back.
 */
package com.obrerix.OiSee;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.obrerix.OiSee.databinding.ActivityFirstBinding;

public class firstActivity extends AppCompatActivity implements View.OnClickListener {
    ActivityFirstBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFirstBinding.inflate(getLayoutInflater());
        View root=binding.getRoot();
        setContentView(root);
        // Settings must be read before bFirstInstall is checked below.
        MyApp.F_ReadSetting();
        binding.alartCancel.setOnClickListener(this);
        binding.alartOk.setOnClickListener(this);

        if (MyApp.bFirstInstall) {
            binding.InfoAert.setVisibility(View.VISIBLE);
            String sInfo = getString(R.string.info_First);
            String protocolTitle = "《OiSee User Service Agreement》";
            String privacyTitle = "《OiSee User Privacy Policy》";
            int privacyLen = 0;
            int protocolLen = 0;
            int protocolPos =-1;
            int privacyPos = -1;
            // Each title is searched in English, then simplified, then traditional Chinese
            // spelling, since info_First is localized. The position stays -1 and the length 0 when
            // no spelling matches.
            protocolPos = sInfo.indexOf(protocolTitle);
            if(protocolPos >= 0)
            {   protocolLen = protocolTitle.length();
            }
            else {
                protocolTitle = "《OiSee用户服务协议》";
                protocolPos = sInfo.indexOf(protocolTitle);
                if(protocolPos < 0) {
                    protocolTitle = "《OiSee用戶服務協議》";
                    protocolPos = sInfo.indexOf(protocolTitle);
                    if (protocolPos >= 0)
                        protocolLen = protocolTitle.length();
                }
                else
                    protocolLen = protocolTitle.length();
            }
            privacyPos = sInfo.indexOf(privacyTitle);
            if(privacyPos >= 0)
            {   privacyLen = privacyTitle.length();
            }
            else {
                privacyTitle = "《OiSee用户隐私政策》";
                privacyPos = sInfo.indexOf(privacyTitle);
                if (privacyPos < 0) {
                    privacyTitle = "《OiSee用戶隱私政策》";
                    privacyPos = sInfo.indexOf(privacyTitle);
                    if (privacyPos >= 0)
                        privacyLen = privacyTitle.length();
                }else
                    privacyLen = privacyTitle.length();
            }

            // Each span covers [pos, pos + length). For example, a 10-character title at index 5
            // covers 5 through 14. A title that was not found just gets no link.
            SpannableString spannable = new SpannableString(sInfo);
            if(protocolPos >= 0) {
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        MyApp.PlayBtnVoice();
                        // False selects the user agreement; the privacy link below sets true.
                        MyApp.bPrivacyPolicy = false;
                        Intent intent = new Intent(firstActivity.this, PrivacyPolicyActivity.class);
                        startActivity(intent);
                        overridePendingTransition(0,0);
                    }
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Opaque green link text with no underline.
                        ds.setColor(0xFF19B258);
                        ds.setUnderlineText(false);
                    }
                }, protocolPos, protocolPos + protocolLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if(privacyPos >= 0) {
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        MyApp.PlayBtnVoice();
                        MyApp.bPrivacyPolicy = true;
                        Intent intent = new Intent(firstActivity.this, PrivacyPolicyActivity.class);
                        startActivity(intent);
                        overridePendingTransition(0,0);
                    }
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(0xFF19B258);
                        ds.setUnderlineText(false);
                    }
                }, privacyPos, privacyPos + privacyLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // LinkMovementMethod makes the spans respond to taps, and the transparent highlight
            // color hides the tap highlight.
            binding.textView3.setMovementMethod(LinkMovementMethod.getInstance());
            binding.textView3.setText(spannable);
            binding.textView3.setHighlightColor(Color.TRANSPARENT);
        }
        else {
            binding.InfoAert.setVisibility(View.GONE);
            // Posting defers the start of splashActivity until onCreate has returned.
            Handler handler = new Handler();
            handler.post(()->{
                startActivity(new Intent(firstActivity.this, splashActivity.class));
                overridePendingTransition(0,0);
            });
        }
    }

    @Override
    public void onClick(View v) {
        if(v == binding.alartCancel)
        {
            onBackPressed();
        }
        if(v== binding.alartOk)
        {
            // Settings are saved before the splash screen opens.
            MyApp.F_SaveSetting();
            startActivity(new Intent(this, splashActivity.class));
            overridePendingTransition(0,0);
        }
    }
}
