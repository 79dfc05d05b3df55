/*
 * Settings screen for the connected camera: it edits the camera's Wi-Fi name and password, picks
 * the recording resolution, sets the left/right side switch and can reboot the device. Button taps
 * all go through onClick, which sends new values to the camera through wifiCamera and then asks it
 * to read them back. The reply arrives as an event-bus post, and the matching handler updates
 * MyApp only if a change flag was set by that tap. Results and prompts appear in the in-layout
 * panel DeleteAert with its text msagex, which alartOk hides; for reboot, alartOk is the
 * confirming second step.
 */
package com.obrerix.OiSee;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.obrerix.OiSee.databinding.ActivitySetupBinding;
import com.obrerix.joycamera.sdk.wifiCamera;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SetupActivity extends AppCompatActivity implements View.OnClickListener , AdapterView.OnItemSelectedListener {
    private ActivitySetupBinding binding;
    private boolean bSwClicked = true;
    /**
     * Spinner labels. The selected position is the index stored in MyApp.nResulotionSet and mapped
     * to pixel sizes in F_SetResolution, so this order must match that mapping.
     */
    private static final String[] RESOLUTIONS = {"640x360", "1280x720", "1600 x 1200", "1920x1080","2560 x 1440"};
    private ArrayAdapter<String> adapter;
    /**
     * These two flags are set when a new SSID or password is sent and cleared when its read-back
     * event arrives. Only replies to this screen's own change update MyApp and show a message.
     */
    private boolean bWifiSsidChanged = false;
    private boolean bWifiPasswordChanged = false;
    /**
     * True while the password field shows plain text; btnDisppass toggles it and F_Enablepass
     * applies it.
     */
    private boolean bDispPassword = false;
    private int nResolution = 0;
    /**
     * Swallows the first onItemSelected call, the one the spinner makes for the selection restored
     * in onCreate, so opening the screen does not re-save or re-apply the resolution.
     */
    private boolean bFirst = true;
    /**
     * Set by the reboot button and consumed by alartOk, which makes reboot a two-tap confirm.
     */
    private boolean bReboot = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySetupBinding.inflate(getLayoutInflater());
        View root=binding.getRoot();
        setContentView(root);
        MyApp.F_makeFullScreen(this);
        bWifiPasswordChanged = false;
        bWifiSsidChanged = false;
        bFirst = true;

        binding.butExit.setOnClickListener(this);
        binding.butChangedssid.setOnClickListener(this);
        binding.butReboot.setOnClickListener(this);
        binding.butChangedpass.setOnClickListener(this);
        binding.butResetpassword.setOnClickListener(this);
        binding.alartOk.setOnClickListener(this);
        binding.btnDisppass.setOnClickListener(this);

        nResolution = MyApp.nResulotionSet;

        binding.ssidText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.ssidText.setSingleLine();
        binding.passwrodText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.passwrodText.setSingleLine();


        // The listener is attached after setChecked, so restoring the saved side does not save it
        // or post LeftRightChanged. Every later change is acted on.
        bSwClicked = false;
        binding.swSide.setChecked(MyApp.bLeft);

        binding.ssidText.setText(MyApp.sWifiSSid);
        binding.passwrodText.setText(MyApp.sPassword);

        binding.DeleteAert.setVisibility(View.INVISIBLE);

        adapter = new  ArrayAdapter<String>(this, R.layout.item1, RESOLUTIONS);
        adapter.setDropDownViewResource(R.layout.drop);

        binding.spinnerResolution.setAdapter(adapter);
        // Clamp a stored index past the last label so setSelection stays in range; for example 7
        // becomes 4, "2560 x 1440".
        if(nResolution>4){
            nResolution = 4;
        }
        binding.spinnerResolution.setSelection(nResolution);
        binding.spinnerResolution.setOnItemSelectedListener(this);
        binding.spinnerResolution.setOnClickListener(()->{
            MyApp.PlayBtnVoice();
        });
        binding.passwrodText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        bDispPassword = false;
        F_Enablepass();
        // The new side is written to MyApp and saved before the post, so subscribers of
        // LeftRightChanged read the updated MyApp.bLeft.
        binding.swSide.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(bSwClicked==false){
                MyApp.PlayBtnVoice();
                MyApp.bLeft = isChecked;
                MyApp.F_SaveSetting();
                EventBus.getDefault().post(0, "LeftRightChanged");
            }
        });
        // The two links open the same PrivacyPolicyActivity and differ only in
        // MyApp.bPrivacyPolicy, which is true here and false for the user agreement below.
        binding.PrivacyPolicy.setOnClickListener(v -> {
            MyApp.PlayBtnVoice();
            MyApp.bPrivacyPolicy = true;
            Intent intent = new Intent(SetupActivity.this, PrivacyPolicyActivity.class);
            startActivity(intent);
            overridePendingTransition(0,0);
        });
        binding.UserAgreement.setOnClickListener(v -> {
            MyApp.PlayBtnVoice();
            MyApp.bPrivacyPolicy = false;
            Intent intent = new Intent(SetupActivity.this, PrivacyPolicyActivity.class);
            startActivity(intent);
            overridePendingTransition(0,0);
        });

    }
    @Override
    protected void onResume() {
        super.onResume();
        MyApp.F_makeFullScreen(this);
    }
    /**
     * Both subscribers just finish this screen; this class itself posts Go_First after a confirmed
     * reboot.
     */
    @Subscriber(tag = "Go_First")
    private void Go_First(String sInfo) {
        finish();
    }
    @Subscriber(tag="Go2Background")
    private void Go2Background(String sInfo) {
        finish();
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        if(bFirst) {
            bFirst = false;
            return;
        }
        // The index is stored in MyApp before F_SetResolution runs, because that method reads
        // MyApp.nResulotionSet, not this field.
        nResolution = position;
        MyApp.PlayBtnVoice();
        MyApp.nResulotionSet = nResolution;
        MyApp.F_SaveSetting();
        F_SetResolution();
        binding.msagex.setText(R.string.ChangedResulotion);
        binding.DeleteAert.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private void F_ShowMsg(int nID)
    {
        F_ShowMsg(getString(nID));
    }
    /**
     * Shows a non-cancelable dialog whose single button only dismisses it. The listener re-applies
     * the fullscreen flags whenever the system bars reappear, so the dialog keeps the app
     * immersive. IMMERSIVE_STICKY needs API 19; older versions fall back to LOW_PROFILE.
     */
    private void F_ShowMsg(String sMsg)
    {
        final AlertDialog builder = new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage(sMsg)
                .setPositiveButton("确定", (dialog, which) -> {
                }).create();
        builder.setCancelable(false);
        builder.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        builder.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
                i -> {
                    int uiOption = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        uiOption |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                    } else {
                        uiOption |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
                    }
                    builder.getWindow().getDecorView().setSystemUiVisibility(uiOption);
                });
        builder.show();
    }
    @Override
    public void onClick(View v) {
        // Each check is a separate if, so a tap runs only the branch whose view matches v.
        if(binding.btnDisppass == v)
        {
            MyApp.PlayBtnVoice();
            bDispPassword = !bDispPassword;
            F_Enablepass();
        }
        if(binding.butExit == v)
        {
            onBackPressed();
        }
        if(binding.spinnerResolution==v){
            MyApp.PlayBtnVoice();
        }

        // Only a trimmed name that differs from MyApp.sWifiSSid is sent. The set call is issued
        // twice, then naGetWifiSSID asks for the current value, which comes back through
        // onGetWiFiSSID.
        if (binding.butChangedssid == v) {
            MyApp.PlayBtnVoice();
            String sSSid = binding.ssidText.getText().toString().trim();
            if(MyApp.sWifiSSid.equals(sSSid) == false) {
                wifiCamera.naSetWifiSSID(sSSid);
                wifiCamera.naSetWifiSSID(sSSid);
                bWifiSsidChanged = true;
                wifiCamera.naGetWifiSSID();
            }
            else {
                bWifiSsidChanged = false;
                binding.msagex.setText(R.string.Wifi_ssid_is_same);
                binding.DeleteAert.setVisibility(View.VISIBLE);
            }
        }
        if(binding.butReboot == v)
        {
            MyApp.PlayBtnVoice();
            bReboot =true;
            binding.msagex.setText(R.string.Are_you_reboot_device);
            binding.DeleteAert.setVisibility(View.VISIBLE);
        }
        if (binding.butChangedpass == v) {
            MyApp.PlayBtnVoice();
            String sPassword = binding.passwrodText.getText().toString().trim();
            // The password must be exactly 8 characters after trimming. For example, "abc1234" (7
            // characters) only shows the Password_len_8 message and sends nothing.
            if(sPassword.length()!= 8)
            {
                binding.msagex.setText(R.string.Password_len_8);
                binding.DeleteAert.setVisibility(View.VISIBLE);
            }
            else if(MyApp.sPassword.equals(sPassword) == false) {
                wifiCamera.naSetWifiPassword(sPassword);
                wifiCamera.naSetWifiPassword(sPassword);
                bWifiPasswordChanged = true;
                wifiCamera.naGetWifiPassword();
            }
            else {
                binding.msagex.setText(R.string.The_Passwrod_is_same);
                binding.DeleteAert.setVisibility(View.VISIBLE);
            }
        }

        if (binding.butResetpassword == v) {
            MyApp.PlayBtnVoice();
            // The default password is sent only if it differs from the current one, but the
            // Password_Reset message shows either way. When it was sent, the later read-back
            // replaces that message with Password_is_changed.
            if( MyApp.sPassword.equals("12345678") == false) {
                wifiCamera.naSetWifiPassword("12345678");
                wifiCamera.naSetWifiPassword("12345678");
                bWifiPasswordChanged = true;
                wifiCamera.naGetWifiPassword();
            }
            binding.msagex.setText(R.string.Password_Reset);
            binding.DeleteAert.setVisibility(View.VISIBLE);
        }
        // Dismisses whatever message the panel shows. Only after a reboot prompt does it also
        // reboot the camera and post Go_First, which this screen's Go_First handler answers by
        // finishing.
        if(binding.alartOk == v)
        {
            MyApp.PlayBtnVoice();
            binding.DeleteAert.setVisibility(View.INVISIBLE);
            if(bReboot)
            {
                bReboot = false;
                wifiCamera.naRebootDevice();
                EventBus.getDefault().post("","Go_First");
            }
        }
    }
    /**
     * Switches between masked and plain-text input and the matching eye icon, following
     * bDispPassword.
     */
    private void F_Enablepass()
    {
        if(bDispPassword)
        {
            binding.btnDisppass.setImageResource(R.mipmap.eye_act);
            binding.passwrodText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        else {
            binding.btnDisppass.setImageResource(R.mipmap.eye);
            binding.passwrodText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    /**
     * Maps the saved index to a recording size: 1 to 1280x720, 2 to 1600x1200, 3 to 1920x1080, 4
     * to 2560x1440, and 0 or any other value to 640x360. While the phone is recording this returns
     * early, so the saved index is not pushed to the camera here.
     */
    private void F_SetResolution()
    {
        if (wifiCamera.isPhoneRecording()) return;
        if (MyApp.nResulotionSet==1) {
            wifiCamera.naSetRecordWH(1280, 720);
        }
        else if (MyApp.nResulotionSet == 2)
            wifiCamera.naSetRecordWH(1600, 1200);
            else if (MyApp.nResulotionSet == 3)
            wifiCamera.naSetRecordWH(1920, 1080);
        else if (MyApp.nResulotionSet == 4)
            wifiCamera.naSetRecordWH(2560, 1440);
        else
            wifiCamera.naSetRecordWH(640,360);
    }


    @Override // 监听Android手机，返回键
    public void onBackPressed() {
        super.onBackPressed();
        MyApp.PlayBtnVoice();
    }
    /**
     * Takes the camera's read-back value as the new MyApp.sPassword only when this screen asked
     * for the change; other replies are ignored.
     */
    @Subscriber(tag = "onGetWiFiPassword")
    private void onGetWiFiPassword(String sPassword) {

        if(bWifiPasswordChanged)
        {
            bWifiPasswordChanged = false;
            MyApp.sPassword = sPassword;
            binding.msagex.setText(R.string.Password_is_changed);
            binding.DeleteAert.setVisibility(View.VISIBLE);
        }
    }
    @Subscriber(tag = "onGetWiFiSSID")
    private void onGetWiFiSSID(String sSsid) {
        // Same gate as the password reply: an SSID read back without a pending change leaves
        // MyApp.sWifiSSid and the panel untouched.
        if(bWifiSsidChanged)
        {
            bWifiSsidChanged = false;
            MyApp.sWifiSSid = sSsid;
            binding.msagex.setText(R.string.WiFi_SSID_Is_Changed);
            binding.DeleteAert.setVisibility(View.VISIBLE);
        }
    }

}
