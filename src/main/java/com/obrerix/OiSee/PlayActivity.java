/*
 * Shows a live picture from a Wi-Fi camera through the wifiCamera SDK and drives photo, recording,
 * rotation, mirror, browse and setup actions from a toolbar. Frames, camera status, hardware keys,
 * Wi-Fi details and lifecycle signals arrive through EventBus subscriber methods selected by tag.
 * A runnable on a background HandlerThread ticks every 50 ms: it reveals the toolbar after a start
 * delay, then finishes the activity once frames stop resetting nRev. Storage actions go through
 * F_CheckPermissions, which stores the requested action in nAsk and runs it in F_GetPermissions.
 */
package com.obrerix.OiSee;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obrerix.OiSee.databinding.ActivityPlayBinding;
import com.obrerix.joycamera.sdk.wifiCamera;

import org.simple.eventbus.Subscriber;

public class PlayActivity extends AppCompatActivity implements View.OnClickListener{

    private ActivityPlayBinding binding;
    private Joyh_PermissionAsker mAsker;
    private AlertDialog alertDialog;
    private final String TAG = PlayActivity.class.getSimpleName();
    private HandlerThread thread_check;
    private Handler checkHandler;
    /**
     * Pending action code: 1 takes a photo, 2 toggles recording, 3 opens the browser screen, and
     * -1 means nothing is pending.
     */
    private int nAsk = -1;
    /**
     * Makes F_GetPermissions create the local directory only on its first run in this activity
     * instance.
     */
    private boolean bFirst = true;
    /**
     * Last recording state seen in onCameraStatusChange, so the timer display is started or
     * stopped only when that state changes.
     */
    private boolean bRecording = false;
    /**
     * Check ticks since the last frame; onGetFrame resets it and the check runnable counts it up.
     */
    private int nRev = 0;
    /**
     * Index into nRotaArray, kept in 0..3 by F_SetRota.
     */
    private int nRota = 0;

    private boolean bMirror;
    private boolean bFirstFrame = true;
    /**
     * True once the SDK has been set up, so repeated onResume calls do not set it up again.
     */
    boolean bOpen = false;

    /**
     * Touch-down position, compared with the release position to tell a tap from a drag.
     */
    private final PointF downPoint = new PointF();

    /**
     * With true, sets up and starts the SDK only if bOpen is false; with false, stops it and
     * clears bOpen so the next open sets it up again.
     */
    private void F_OpenCamera(boolean bopen)
    {
        if(bopen) {
            if (!bOpen) {
                bOpen = true;
                wifiCamera.naSetEnableEQ(true);
                wifiCamera.naSetReceiveBmp(true);
                wifiCamera.naEliminateBlackBorder(145,100,205, 100);
                wifiCamera.naInit("");
                wifiCamera.naSet3DDenoiser(true);
                // Worked values: brightness 58/50 - 1 = 0.16, contrast 42/50 = 0.84, saturation
                // 48/33.333 ≈ 1.44.
                wifiCamera.naSetBrightness((float) (58.0 / 50.0) - 1);
                wifiCamera.naSetContrast((float) (42.0 / 50));
                wifiCamera.naSetSaturation(48 / 33.333F);
            }
        }
        else
        {
            // Runs even when the camera was never opened.
            wifiCamera.naStop();
            bOpen = false;
        }
    }



    // A short tap (small movement between down and up) toggles the toolbar
    private final View.OnTouchListener touchListener = (v,event)->{

        if(event.getAction() == MotionEvent.ACTION_DOWN){
            downPoint.x = event.getX();
            downPoint.y = event.getY();
        }
        if(event.getAction() == MotionEvent.ACTION_UP){
            v.performClick();
            float nx = event.getX() - downPoint.x;
            float ny = event.getY() - downPoint.y;
            // Compares squared distance with 100, so a tap must move less than 10 pixels: dx=6,
            // dy=7 gives 85 and toggles; dx=8, dy=8 gives 128 and does not.
            if(nx*nx + ny*ny < 100){
                Show_hid_toolbar();
            }
        }
        // Consuming every event keeps the rest of the gesture, including ACTION_UP, coming to this
        // listener.
        return true;
    };

    private void Show_hid_toolbar()
    {
        MyApp.PlayBtnVoice();
        if (binding.toolbar.getVisibility()==View.VISIBLE){
            binding.toolbar.setVisibility(View.INVISIBLE);
        }
        else{
            binding.toolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps MyApp.nResulotionSet to a recording size; any value outside 1..4, including 0, gives
     * 640x360. Nothing changes while a recording is running.
     */
    private void F_SetResolution() {
        if (wifiCamera.isPhoneRecording()) {
            return;
        }
        if (MyApp.nResulotionSet == 1) {
            wifiCamera.naSetRecordWH(1280, 720);
        } else if (MyApp.nResulotionSet == 2) {
            wifiCamera.naSetRecordWH(1600, 1200);
        } else if (MyApp.nResulotionSet == 3) {
            wifiCamera.naSetRecordWH(1920, 1080);
        } else if (MyApp.nResulotionSet == 4) {
            wifiCamera.naSetRecordWH(2560, 1440);
        } else {
            wifiCamera.naSetRecordWH(640, 360);
        }
    }



    private void TakePhoto(){
        MyApp.PlayPhotoMusic();
        binding.photoTip.setVisibility(View.VISIBLE);
        wifiCamera.naSnapPhoto(null,0,1);
        // Hides the photo tip after 300 ms on the looper of the calling thread.
        new  Handler().postDelayed(()->{
            binding.photoTip.setVisibility(View.INVISIBLE);
        },300);
    }

    /**
     * Stores the action first, because F_GetPermissions reads nAsk whether it runs at once or
     * later from the asker's callback.
     */
    private void F_CheckPermissions(int nAction) {
        nAsk = nAction;
        // When MyApp.isAndroidQ holds, the action runs directly with no storage permission
        // request.
        if (MyApp.isAndroidQ()) {
            F_GetPermissions();
        } else {
            mAsker.askPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }
    private void F_GetPermissions() {
        if (bFirst) {
            bFirst = false;
            wifiCamera.naCreateLocalDir("OiSee");
        }
        if (nAsk == 1) {
            TakePhoto();
        }
        if (nAsk == 2) {
            MyApp.PlayBtnVoice();
            if (wifiCamera.isPhoneRecording()) {
                wifiCamera.naStopRecordAll();
            } else {
                wifiCamera.naStartRecord(null, 0,1,false);
            }

        }
        if(nAsk == 3){
            MyApp.PlayBtnVoice();
            startActivity(new Intent(PlayActivity.this,BrowSelectActivity.class));
            overridePendingTransition(0,0);
        }
        // Cleared so a later callback with no new request does nothing.
        nAsk = -1;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes only the grant results to the asker, which then calls F_GetPermissions or shows
        // the dialog it was built with.
        mAsker.onRequestPermissionsResult(grantResults);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frames are not drawn, and the no-frame countdown does not run, until the check runnable
        // or the back key sets this.
        bCanDisp = false;
        bFirstFrame = true;
        MyApp.F_makeFullScreen(this);
        binding = ActivityPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        thread_check = new HandlerThread("OiSee02");
        thread_check.start();
        bFirst = true;
        // The check runnable runs on this thread's looper, so nDelayDispPlay and nRev are only
        // updated off the UI thread.
        checkHandler = new Handler(thread_check.getLooper());
        binding.RecTimeView.setVisibility(View.INVISIBLE);
        binding.butPhoto.setOnClickListener(this);
        binding.butVideo.setOnClickListener(this);
        binding.butBrow.setOnClickListener(this);
        binding.butRota.setOnClickListener(this);
        binding.butMirr.setOnClickListener(this);
        binding.butSetup.setOnClickListener(this);
        binding.DispImageView.setOnTouchListener(touchListener);
        // Main-looper handler, because the recording-time runnable changes views.
        dispRecTHandler = new Handler(getMainLooper());
        binding.DispImageView.setImageResource(R.mipmap.back_ground);
        binding.toolbar.setVisibility(View.INVISIBLE);
        // The dialog's button sets MyApp.bGotsystemActivity and opens the system permission page.
        alertDialog = new AlertDialog.Builder(this).setTitle("permission").setMessage("The device needs to be allowed permission to function properly")
                .setNegativeButton("OK", (dialog, which) -> {
                    Joyh_PermissionPageUtils utils = new Joyh_PermissionPageUtils(PlayActivity.this);
                    MyApp.bGotsystemActivity = true;
                    utils.jumpPermissionPage();
                }).create();

        mAsker = new Joyh_PermissionAsker(10, this::F_GetPermissions, () -> alertDialog.show());
        // The directory is created here when MyApp.isAndroidQ holds, and otherwise in
        // F_GetPermissions after access is granted.
        if (MyApp.isAndroidQ()) {
            wifiCamera.naCreateLocalDir("OiSee");
        }
        MyApp.F_ReadSetting();

        F_SetResolution();
        DispToobar();

    }


    @Override
    protected void onResume() {
        super.onResume();
        getApplication().getSharedPreferences("OiSee-$202", MODE_PRIVATE);

        MyApp.F_makeFullScreen(this);
        // The camera is opened on every resume, but bOpen stops repeated setup; Go2Background or
        // onDestroy stops it.
        F_OpenCamera(true);
        MyApp.F_ReadSetting();
        wifiCamera.naGetWifiSSID();
        wifiCamera.naGetWifiSSID();
        wifiCamera.naGetWifiPassword();
        wifiCamera.naGetWifiPassword();

    }



    @Override
    protected void onStart() {
        super.onStart();
        // The check starts in onStart and is cancelled in onStop, so the activity cannot finish
        // itself while it is stopped.
        F_StartCheck();
        Log.e("TA","onStart");
    }


    @Override
    protected void onStop() {
        super.onStop();
        Log.e("TA","onStop");
        checkHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Startup tick count; set to -1 once the toolbar has been shown so the delay branch is
     * skipped.
     */
    private  int nDelayDispPlay = 0;
    private boolean bCanDisp = false;



    private void F_StartCheck() {
        // Removes queued runs before posting, so only one chain of the self-reposting runnable is
        // active.
        nDelayDispPlay = 0;
        checkHandler.removeCallbacksAndMessages(null);
        nRev = 0;
        checkHandler.post(reckeckConnectedRunnable);
    }

    // Shows the toolbar after a start delay, then finishes if no frames arrive for a while
    private final  Runnable reckeckConnectedRunnable = new Runnable() {
        @Override
        public void run() {
            // The counter passes 40 on the 41st run, about 2 s after start, which turns on display
            // and the no-frame countdown.
            if(nDelayDispPlay >= 0){
                nDelayDispPlay ++;
                if(nDelayDispPlay > 40){
                    nDelayDispPlay = -1;
                    bCanDisp = true;
                    // Posted to the UI thread because this runnable runs on the check thread.
                    runOnUiThread(()->
                            binding.toolbar.setVisibility(View.VISIBLE));
                }

            }
            if(bCanDisp) {
                // nRev stops at 80, which is about 4 s at 50 ms per tick without a frame; finish
                // is then called on every following tick until a frame resets it.
                if(nRev < 80)
                {
                    nRev++;
                }
                if (nRev>=80) {
                    finish();
                }
            }

            // Always posts itself again; only removeCallbacksAndMessages in F_StartCheck, onStop
            // or onDestroy ends the loop.
            checkHandler.postDelayed(this,50);

        }
    };


    @Override
    public void onClick(View v) {
        // Photo, video and browse go through the permission path with action codes 1, 2 and 3.
        if(v == binding.butPhoto){
            F_CheckPermissions(1);
        }
        else if(v == binding.butVideo){
            F_CheckPermissions(2);
        }
        else if(v == binding.butBrow){
            F_CheckPermissions(3);
        }
        else if(v == binding.butRota){
            MyApp.PlayBtnVoice();
            F_SetRota();
        }
        else if(v == binding.butMirr){
            MyApp.PlayBtnVoice();
            bMirror = !bMirror;
            wifiCamera.naSetMirror(bMirror);
        }
        else if(v == binding.butSetup){
            MyApp.PlayBtnVoice();
            // Any recording is stopped before the setup screen opens.
            if(wifiCamera.isPhoneRecording()){
                wifiCamera.naStopRecordAll();
            }
            startActivity(new Intent(PlayActivity.this,SetupActivity.class));
            overridePendingTransition(0,0);
        }
    }

    private int[] nRotaArray = {0, 90, 180, 270};
    /**
     * Steps through 0→90→180→270 and wraps back to 0, so from index 3 the next press sends 0
     * degrees.
     */
    private void F_SetRota() {
        nRota++;
        if (nRota > 3) {
            nRota = 0;
        }
        wifiCamera.naSetCameraDataRota(nRotaArray[nRota]);
    }

    @Override
    protected void onDestroy() {
        // Stops the camera, clears both handlers and quits the check thread so no runnable
        // outlives the activity.
        super.onDestroy();
        wifiCamera.naStop();
        checkHandler.removeCallbacksAndMessages(null);
        thread_check.quit();
        dispRecTHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            // Sending the app to the home screen turns on frame drawing and the no-frame
            // countdown, even before the startup delay has ended.
            bCanDisp = true;
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private Handler dispRecTHandler;
    private final StringBuilder strtmp = new StringBuilder();

    private boolean bHalf1 = false;
    private boolean bHalf = false;
    /**
     * Reposts every 250 ms while recording; the icon changes on every second run, so each icon
     * shows for 500 ms.
     */
    private final Runnable dispRecTRunnable = new Runnable() {
        @Override
        public void run() {
            if (wifiCamera.isPhoneRecording()) {
                bHalf1 = !bHalf1;
                if (bHalf1) {
                    bHalf = !bHalf;
                    if (bHalf) {
                        binding.butVideo.setBackgroundResource(R.mipmap.video_icon_active);

                    }
                    else binding.butVideo.setBackgroundResource(R.mipmap.video_icon);
                }
                // Example: 125300 ms gives t=125, m=2, s=5 and the text "02:05"; minutes are not
                // capped, so 100 or more shows three digits.
                int t = (int) (wifiCamera.naGetRecordTimems()/1000);
                int m = t/60;
                int s = t%60;
                // Reuses one buffer rather than building a new string on each tick.
                strtmp.delete(0,strtmp.length());
                if(m < 10){
                    strtmp.append("0");strtmp.append(m);
                }
                else strtmp.append(m);
                strtmp.append(":");
                if (s < 10){
                    strtmp.append("0");strtmp.append(s);
                }
                else strtmp.append(s);
                binding.RecTimeView.setText(strtmp.toString());
                dispRecTHandler.postDelayed(this, 250);

            } else {
                // Not reposted here, so the loop ends when recording stops.
                binding.butVideo.setBackgroundResource(R.mipmap.video_icon);
            }
        }
    };

    private void StartDispRecordTime(boolean bStart) {
        // Clears any pending run first so two timer loops never run together.
        dispRecTHandler.removeCallbacksAndMessages(null);
        if (bStart) {
            bHalf = false;
            bHalf1 = false;
            binding.RecTimeView.setVisibility(View.VISIBLE);
            dispRecTHandler.post(dispRecTRunnable);
        } else {
            binding.RecTimeView.setVisibility(View.INVISIBLE);
            binding.butVideo.setBackgroundResource(R.mipmap.video_icon);
        }

    }
    /**
     * Latches that make a held hardware key fire once; key code 0 releases both.
     */
    private boolean bKey1 = false;
    private boolean bKey2 = false;

    @Subscriber(tag = "LeftRightChanged")
    private void LeftRightChanged(Integer key) {
        DispToobar();
    }
    /**
     * MyApp.bLeft puts the toolbar at the left edge with the timer near the right, and otherwise
     * the reverse.
     */
    private void DispToobar(){
        ConstraintLayout.LayoutParams toolbarParams = (ConstraintLayout.LayoutParams) binding.toolbar.getLayoutParams();
        ConstraintLayout.LayoutParams recTimeParams = (ConstraintLayout.LayoutParams) binding.RecTimeView.getLayoutParams();
        if (MyApp.bLeft) {
            toolbarParams.horizontalBias = 0;
            recTimeParams.horizontalBias = 0.98f;
        } else {
            toolbarParams.horizontalBias = 1;
            recTimeParams.horizontalBias = 0.02f;

        }
        binding.toolbar.setLayoutParams(toolbarParams);
    }


    @Subscriber(tag = "onGetKey")
    private void onGetKey(int key) {
        if (key == 1) {
            if (!bKey1) {
                bKey1 = true;
                F_CheckPermissions(1);
            }
        }
        if (key == 2) {
            if (!bKey2) {
                bKey2 = true;
                F_CheckPermissions(2);
            }
        }
        if (key == 0) {
            bKey1 = false;
            bKey2 = false;
        }

    }

    @Subscriber(tag = "onCameraStatusChange")
    private void onCameraStatusChange(Integer status) {
        // Bit 0x2 of the status marks recording as active; only a change of state starts or stops
        // the timer display.
        if ((status & 0x00000002) != 0) {

            if (!bRecording) {
                bRecording = true;
                StartDispRecordTime(true);
            }

        } else {
            if (bRecording) {
                bRecording = false;
                StartDispRecordTime(false);
            }
        }
    }

    @Subscriber(tag = "onGetFrame")
    private void onGetFrame(Bitmap bmp) {
        // Each frame restarts the no-frame countdown in the check runnable.
        nRev = 0;
        // Resolution is applied on the first frame of each activity instance, since bFirstFrame
        // is reset in onCreate.
        if (bFirstFrame) {
            bFirstFrame = false;
            F_SetResolution();
        }

        if (bCanDisp) {
            // At 90 or 270 degrees the picture keeps its aspect ratio with FIT_CENTER; at 0 or 180
            // it is stretched to fill with FIT_XY.
            if ((nRota == 1) || (nRota == 3)) {
                binding.DispImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else
                binding.DispImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            binding.DispImageView.setImageBitmap(bmp);

        }

    }


    @Subscriber(tag = "onGetWiFiSSID")
    private void onGetWiFiSSID(String sWifiSSid) {
        Log.e(TAG, "ssid = " + sWifiSSid);
        MyApp.sWifiSSid = sWifiSSid;
    }

    @Subscriber(tag = "onGetWiFiPassword")
    private void onGetWiFiPassword(String sPassword) {
        Log.e(TAG, "Password received");
        MyApp.sPassword = sPassword;
    }

    @Subscriber(tag = "Go2Background")
    private void Go2Background(String sName) {
        // Clears bOpen, so the next onResume sets up the SDK again.
        F_OpenCamera(false);
    }

    @Subscriber(tag = "Go_First")
    private void Go_First(String sName) {
        this.finish();
    }


}
