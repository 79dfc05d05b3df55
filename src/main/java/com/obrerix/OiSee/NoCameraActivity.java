/*
 * Screen with four buttons: open the system Wi-Fi settings, browse local media, or read the
 * privacy policy or user terms in PrivacyPolicyActivity. Browsing goes through F_CheckPermissions.
 * Before Android Q it asks for write access to external storage through mAsker; from Q on it
 * continues straight away. F_GetPermissions then creates the local OiSee directory once and opens
 * BrowSelectActivity when the pending action is 3. Back presses are ignored.
 */
package com.obrerix.OiSee;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.obrerix.OiSee.databinding.ActivityNoCameraBinding;
import com.obrerix.joycamera.sdk.wifiCamera;

import org.simple.eventbus.Subscriber;

public class NoCameraActivity extends AppCompatActivity  {
    private ActivityNoCameraBinding binding;
    private Joyh_PermissionAsker mAsker;
    private AlertDialog alertDialog;
    private boolean bFirst = true;
    int nAsk = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.F_makeFullScreen(this);
        bFirst = true;
        binding = ActivityNoCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.butWifi.setOnClickListener(v -> {
            // Set before leaving for a system screen so MyApp does not post Go2Background when
            // this screen stops; the screen then finishes itself.
            MyApp.bGotsystemActivity = true;
            Intent intent;
            intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            startActivity(intent);
            finish();
            overridePendingTransition(0,0);
        });
        binding.butBrow.setOnClickListener(v -> {
            F_CheckPermissions(3);
        });
        binding.butPrivacy.setOnClickListener(v -> {
            MyApp.PlayBtnVoice();
            // Both policy buttons open the same activity; this flag, true here and false below, is
            // the only difference between them.
            MyApp.bPrivacyPolicy = true;
            Intent intent;
            intent = new Intent(this, PrivacyPolicyActivity.class);
            startActivity(intent);
            overridePendingTransition(0,0);
        });
        binding.butUser.setOnClickListener(v -> {
            MyApp.PlayBtnVoice();
            MyApp.bPrivacyPolicy = false;
            Intent intent;
            intent = new Intent(this, PrivacyPolicyActivity.class);
            startActivity(intent);
            overridePendingTransition(0,0);
        });
        alertDialog = new AlertDialog.Builder(this)
                .setTitle("permission")
                .setMessage("The device needs to be allowed permission to function properly")
                .setNegativeButton("OK", (dialog, which) -> {
                    Joyh_PermissionPageUtils utils = new Joyh_PermissionPageUtils(NoCameraActivity.this);
                    // Same flag as the Wi-Fi button, since the permission page is a system screen.
                    MyApp.bGotsystemActivity = true;
                    utils.jumpPermissionPage();
                }).create();
        // F_GetPermissions and a callback that shows alertDialog are handed to mAsker; the
        // request's grantResults reach it through onRequestPermissionsResult.
        mAsker = new Joyh_PermissionAsker(10,
                this::F_GetPermissions,
                () -> {
                    MyApp.isAndroidQ();
                    alertDialog.show();
                }
        );

    }
    /**
     * Empty body with no call to super, so Back does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mAsker.onRequestPermissionsResult(grantResults);
    }
    @Override
    protected void onResume() {
        super.onResume();
        MyApp.F_makeFullScreen(this);
    }



    @Subscriber(tag = "Go2Background")
    private void Go2Background(String msg) {
        finish();
    }

    /**
     * nAction records which action to run once storage access is settled; 3 opens the browser.
     */
    private void  F_CheckPermissions(int nAction)
    {
        nAsk = nAction;
        if(MyApp.isAndroidQ())
        {
            F_GetPermissions();
        }else {
            mAsker.askPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
    private void F_GetPermissions()
    {
        // bFirst is reset only in onCreate, so the directory call runs once per instance of this
        // screen.
        if(bFirst) {
            bFirst = false;
            wifiCamera.naCreateLocalDir("OiSee");
        }

        if(nAsk == 3)
        {
            MyApp.PlayBtnVoice();
            Intent intent;
            intent = new Intent(this, BrowSelectActivity.class);
            startActivity(intent);
            overridePendingTransition(0,0);
        }
        // Clearing the pending action means a later call without a new request opens nothing.
        nAsk = -1;
    }
}
