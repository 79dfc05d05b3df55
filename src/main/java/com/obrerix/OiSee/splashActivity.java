/*
 * Splash screen that animates while looking for the camera over Wi-Fi, then opens PlayActivity if
 * a camera answers or NoCameraActivity if not. onResume calls FlashCir, which resets the screen
 * and starts a 10 ms animation loop on the main thread. After two chained 400 ms delays, FlashCir
 * runs the camera check on the worker thread thread_check. bLoop is the shared stop flag:
 * StopFlash, onDestroy and Go2BackgroundABC clear it so the check exits without navigating.
 */
package com.obrerix.OiSee;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obrerix.OiSee.databinding.ActivitySplashBinding;
import com.obrerix.joycamera.sdk.wifiCamera;

import org.simple.eventbus.Subscriber;

public class splashActivity extends AppCompatActivity
{
    private ActivitySplashBinding binding;
    private Handler flashHandler;
    private Handler threadHanlder;
    private HandlerThread thread_check;

    private int nFlashInx = 0;
    /**
     * Volatile because the main thread clears it while the worker thread polls it.
     */
    private volatile boolean bLoop = true;
    /**
     * Probe delay counter. The check skips its first 10 passes, about 500 ms, and the counter is
     * capped at 11 so it stops growing.
     */
    int nStp = 0;

    protected Runnable checkConnectedCameraRunnable  = new Runnable()
    {
        @Override
        public void run() {
            // Polls every 50 ms for up to 200 passes, about 10 s, unless bLoop is cleared.
            boolean isCameraConnected = false;
            int i = 0;
            for(; i < 200 && bLoop; i++)
            {
                nStp ++;
                if(nStp>10)
                {
                    nStp = 11;
                    Log.e("testA","check");
                    isCameraConnected = wifiCamera.naIsJoyCamera();
                }
                // Once a camera answers, the wait lasts until i reaches 50. Found at pass 12, it
                // sleeps 38 more times, about 1.9 s; found after pass 49, it sleeps just once.
                if(isCameraConnected) {
                    // keeps counting on the same counter while waiting
                    do {
                        if (!bLoop) {
                            break;
                        }
                        SystemClock.sleep(50);
                    } while (++i < 50);
                    break;
                }
                SystemClock.sleep(50);
            }
            // Navigates only if nothing stopped the search in the meantime.
            if(bLoop) {
                if (isCameraConnected) {
                    StopFlash();
                    Intent intent = new Intent(splashActivity.this, PlayActivity.class);
                    splashActivity.this.startActivity(intent);
                    splashActivity.this.overridePendingTransition(0,0);
                } else {
                    StopFlash();
                    Intent intent = new Intent(splashActivity.this, NoCameraActivity.class);
                    splashActivity.this.startActivity(intent);
                    splashActivity.this.overridePendingTransition(0,0);
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.F_makeFullScreen(this);
        wifiCamera.naSetApplicationContext(this);

        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        setContentView(root);
        flashHandler = new Handler(getMainLooper());
        thread_check = new HandlerThread("OiSee-01");
        thread_check.start();
        threadHanlder = new Handler(thread_check.getLooper());
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp.F_makeFullScreen(this);
        FlashCir();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing bLoop first lets a running check on the worker thread exit before the thread is
        // quit.
        bLoop = false;
        flashHandler.removeCallbacksAndMessages(null);
        threadHanlder.removeCallbacksAndMessages(null);
        threadHanlderA.removeCallbacksAndMessages(null);
        threadHanlderB.removeCallbacksAndMessages(null);
        thread_check.quit();
    }
    private int nTick =0;
    private float progressValue=0.0f;
    /**
     * Created on the main thread, so the delayed FlashCir steps run there.
     */
    private final Handler threadHanlderA = new Handler();
    private final Handler threadHanlderB = new Handler();
    private final Runnable flashRunnable  = new Runnable()
    {
        @Override
        public void run() {
            // Every 25 ticks, about 250 ms, the background advances through k00 to k04 and wraps
            // around.
            if(nTick%25==0) {
                if (nFlashInx == 0) {
                    binding.getRoot().setBackgroundResource(R.mipmap.k00);
                } else if (nFlashInx == 1) {
                    binding.getRoot().setBackgroundResource(R.mipmap.k01);
                } else if (nFlashInx == 2) {
                    binding.getRoot().setBackgroundResource(R.mipmap.k02);
                } else if (nFlashInx == 3) {
                    binding.getRoot().setBackgroundResource(R.mipmap.k03);
                } else if (nFlashInx == 4) {
                    binding.getRoot().setBackgroundResource(R.mipmap.k04);
                }
                nFlashInx++;
                if (nFlashInx >= 5) {
                    nFlashInx = 0;
                }
            }
            nTick++;
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.tagIcon.getLayoutParams();
            // The icon moves right by 0.004 bias per tick from 0.18 and restarts once it reaches
            // 0.84, about 165 ticks. Adding 60/99 each tick brings the progress bar to 100 over
            // the same span (165 × 60/99 = 100).
            if(params!=null)
            {   if( (int)(params.horizontalBias*100.0f) >= 84)
                       {params.horizontalBias = 0.18f;
                        binding.progressbar2.setProgress(0);
                        progressValue = 0.0f;
                       }
                else {  progressValue += 60.0f/99.0f;
                        binding.progressbar2.setProgress((int)progressValue);
                        params.horizontalBias+=0.004;
                     }
                binding.tagIcon.setLayoutParams(params);
            }
            // Re-posts itself every 10 ms until flashHandler's callbacks are removed.
            flashHandler.postDelayed(this,10);
        }
    };
    /**
     * Restarts the search from scratch: stops the camera, drops pending work and resets the
     * visuals. forceSendRequestByWifiData is switched off, then turned on 400 ms later. The check
     * is posted to the worker thread after another 400 ms, with nStp reset so its probe delay
     * starts over.
     */
    private void FlashCir() {
        wifiCamera.naStop();
        threadHanlder.removeCallbacksAndMessages(null);
        flashHandler.removeCallbacksAndMessages(null);
        nFlashInx = 1;
        binding.getRoot().setBackgroundResource(R.mipmap.k00);
        binding.progressbar2.setProgress(0);
        progressValue = 0.0f;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.tagIcon.getLayoutParams();
        if(params!=null)
        {   params.horizontalBias = 0.18f;
            binding.tagIcon.setLayoutParams(params);
        }
        MyApp.forceSendRequestByWifiData(false);
        bLoop = true;
        flashHandler.post(flashRunnable);
        threadHanlder.removeCallbacksAndMessages(null);
        threadHanlderA.removeCallbacksAndMessages(null);
        threadHanlderA.postDelayed(()->{
            MyApp.forceSendRequestByWifiData(true);
            threadHanlderB.removeCallbacksAndMessages(null);
            threadHanlderB.postDelayed(()->{
                nStp = 0;
                threadHanlder.post(checkConnectedCameraRunnable);
            },400);
        },400);
    }
    private void StopFlash()
    {
        bLoop=false;
        wifiCamera.naStop();
        flashHandler.removeCallbacksAndMessages(null);
        threadHanlder.removeCallbacksAndMessages(null);
    }
    @Subscriber(tag = "Go2BackgroundABC")
    private void Go2BackgroundABC(String sInfo) {
        bLoop=false;
        finish();
    }
}
