/*
 * Application object that keeps the state shared by every screen in static fields, plus helpers
 * that reach an app context through the singleton. onCreate stores the singleton, loads settings
 * from SharedPreferences and prepares a two-stream SoundPool for the button and photo sounds. As
 * lifecycle callback it registers each activity with EventBus and counts started activities. When
 * that count falls to zero it posts Go2Background so subscribed screens finish, unless
 * bGotsystemActivity marks a deliberate jump to a system screen. Other helpers copy a media item
 * to a cache file, apply full-screen window flags and bind the process to a Wi-Fi network.
 */
package com.obrerix.OiSee;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.obrerix.joycamera.sdk.wifiCamera;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class MyApp extends  Application implements Application.ActivityLifecycleCallbacks{
    public static void PlayBtnVoice()
    {
        // Sample ids stay -1 until onCreate loads the sounds, so a call before then is silent. The
        // arguments give full volume on both channels, priority 0, no loop and normal rate.
        if(music_btn != -1) {
            soundPool.play(music_btn, 1, 1, 0, 0, 1);
        }
    }
    public static void PlayPhotoMusic()
    {
        if(music_photo != -1) {
            soundPool.play(music_photo, 1, 1, 0, 0, 1);
        }
    }

    static boolean bBrowPhoto = true;
    public static boolean bLeft = false;
    private static String sAlbum = "";
    public static String sLocalPath = "";
    private  static MyApp singleton;
    /**
     * This list and index are read by DispPhotoActivity to fill its pager and pick the starting
     * page, so both must be set before that screen starts.
     */
    public static List<Uri> dispList = new ArrayList<>();
    public static int dispListInx = 0;

    private static SoundPool soundPool=null;
    private static int music_photo  = -1;
    private static int music_btn    = -1;

    static String sWifiSSid = "";
    static String sPassword = "";

    public static boolean bPrivacyPolicy = true;
    public static  int  nResulotionSet = 0;
    public static boolean bFirstInstall = true;
    public static  boolean bGotsystemActivity = false;




    @Override
    public void onCreate() {
        super.onCreate();
        // singleton is assigned first because F_ReadSetting and every other static helper reach
        // the context through it; none of them may run before this onCreate.
        singleton = this;
        registerActivityLifecycleCallbacks(this);
        F_ReadSetting();
        // Lollipop and later use the builder, and older versions use the constructor below; either
        // way at most two sounds play at once on the music stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(2);
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {
            soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        }

        // load returns a sample id that replaces -1, which enables the two Play methods.
        music_btn    = soundPool.load(this, R.raw.button46, 1);
        music_photo  = soundPool.load(this, R.raw.photo_m, 1);
    }

    /**
     * Copies the media item at uri into one shared cache file, temp/dispfile plus the original
     * extension, and returns that path. Each call overwrites the previous copy. Returns null when
     * the uri has no path segments, the query finds no row or the copy fails.
     */
    public static String F_GetMediaFile(Uri uri , boolean bImage  ) {      //返回真实的文件路径
        List<String> data = uri.getPathSegments();
        String file = null;
        if (data != null)
        {
            // The row id is the fourth path segment: segments external, images, media, 42 give id
            // 42. Shorter paths fall back to id 1.
            String id = data.size() >= 4 ? data.get(3) : "1";
            ContentResolver cr = singleton.getApplicationContext().getContentResolver();
            Cursor cursor;
            // bImage picks the images table or the videos table; both queries ask only for the
            // file path column of the matching row.
            if(bImage)
            {
                cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns.DATA},
                        "_id=?", new String[]{id}, null);
            }
            else
            {
                cursor = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Video.VideoColumns.DATA},
                        "_id=?", new String[]{id}, null);
            }

            String path = null;
            if (cursor != null)
            {
                if (cursor.moveToNext()) path = cursor.getString(0);
                cursor.close();
            }
            if (path != null)
            {
                // The cache name keeps the source extension: a path ending in .jpg gives
                // temp/dispfile.jpg under the app's external files directory.
                int nInx = path.lastIndexOf(".");
                String sPost = path.substring(nInx);
                String sCachePath = singleton.getExternalFilesDir("temp").getPath();
                path = sCachePath+"/dispfile"+sPost;
                try (InputStream inputStream = cr.openInputStream(uri)) {
                    File dfile = new File(path);
                    if(dfile.exists())
                    {
                        dfile.delete();
                    }
                    try (FileOutputStream fout = new FileOutputStream(dfile)) {
                        int bytesRead;
                        // Copies in chunks of 512,000 bytes until read returns -1;
                        // try-with-resources closes both streams, even when the copy fails.
                        byte[] buffer = new byte[512 * 1000];
                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                            fout.write(buffer, 0, bytesRead);
                        }
                    }
                    file = path;
                } catch (IOException e) {
                    e.printStackTrace();
                }
           }
        }
        return file;
    }


    public static void F_ReadSetting()
    {
        // Read and save must use the same file name and MODE_PRIVATE, or settings won't
        // round-trip.
        SharedPreferences sp = singleton.getSharedPreferences("OiSee-$202",MODE_PRIVATE);
        bLeft = sp.getBoolean("bLeft",false);
        // Missing keys give bLeft false, nResulotionSet 1 and bFirstInstall true, so a fresh
        // install ends with nResulotionSet 1 although its field starts at 0.
        nResulotionSet = sp.getInt("nResulotionSet",1);
        bFirstInstall  = sp.getBoolean("bFirstInstall",true);
     }
     public static void F_SaveSetting()
     {
         SharedPreferences sp = singleton.getSharedPreferences("OiSee-$202",MODE_PRIVATE);
         SharedPreferences.Editor mEditor = sp.edit();
         mEditor.putBoolean("bLeft",bLeft);
         mEditor.putInt("nResulotionSet",nResulotionSet);
         // Always writes false rather than the field, so after the first save every later read
         // sees bFirstInstall false.
         mEditor.putBoolean("bFirstInstall",false);
         mEditor.apply();
     }
     public static void F_makeFullScreen(Context context) {
        // context must be an Activity because of this cast. Keep-screen-on is set on every call,
        // even when no navigation bar is found.
        Window window = ((Activity)context).getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
         int decorViewFlags;
         Resources resources = context.getResources();
         // Looks up the framework boolean by name; an id of 0 means the resource does not exist,
         // and hasNavigationBar stays false.
         int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
         boolean hasNavigationBar = false;
         if (id > 0) {
             //根据资源ID获取响应的属性值
             hasNavigationBar = resources.getBoolean(id);
         }
         Class systemPropertiesClass = null;
         // SystemProperties is reached by reflection. A property value of 1 forces no navigation
         // bar, 0 forces one, and anything else keeps the resource value. Any reflection failure
         // is swallowed, leaving the resource result in place.
         try {
             systemPropertiesClass = Class.forName("android.os.SystemProperties");
             Method m = systemPropertiesClass.getMethod("get", String.class);
             String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
             //判断是否隐藏了底部虚拟导航
             if ("1".equals(navBarOverride)) {
                 hasNavigationBar = false;
             } else if ("0".equals(navBarOverride)) {
                 hasNavigationBar = true;
             }
         } catch (Exception e) {

         }
         // Immersive flags are applied only when a navigation bar is detected; otherwise the
         // window keeps its current system UI layout.
         if (hasNavigationBar) {
             window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                     WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
             window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                     WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
             decorViewFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
             decorViewFlags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                     | View.SYSTEM_UI_FLAG_FULLSCREEN
                     | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                     //布局显示在StatusBar上面
                     | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                     //布局显示在NavigationBar上面
                     | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
             window.getDecorView().setSystemUiVisibility(decorViewFlags);
         }
    }


    public static boolean isAndroidR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
    /**
     * Matches exactly Q, while isAndroidQ matches Q or later.
     */
    public static boolean isAndroidQ_A() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.Q;
    }


    /**
     * Count of started minus stopped activities; zero means no activity of the app is visible.
     */
    private int activityAount = 0;
    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        // Every activity is registered on creation and unregistered on destruction, which is how
        // the @Subscriber Go2Background methods of the screens receive posts.
        EventBus.getDefault().register(activity);
    }
    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        EventBus.getDefault().unregister(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        activityAount ++ ;
        // Each start clears the flag, so a flag set before opening a system screen suppresses only
        // the next time the count reaches zero.
        bGotsystemActivity = false;
        Log.e("activityAountStrt",""+activityAount);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        MyApp.F_makeFullScreen(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        activityAount -- ;
        Log.e("activityAountStop",""+activityAount);
        // Example: NoCameraActivity sets bGotsystemActivity and opens Wi-Fi settings, so when it
        // stops the count drops to 0 but nothing is posted. Leaving by Home instead finds the flag
        // cleared, posts Go2Background with an empty message, and the subscribed screens finish.
        if(activityAount == 0) {
            if(!bGotsystemActivity) {
                EventBus.getDefault().post("", "Go2Background");
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity,@NonNull Bundle outState) {

    }

    public static void forceSendRequestByWifiData(boolean bEnable)
    {

        ConnectivityManager connectivityManager=(ConnectivityManager) singleton.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager==null)
        {
            return;
        }
        // Disabling passes -1 to naSetWorkNedId and unbinds the process, which returns it to the
        // default network.
        if(!bEnable)
        {
            wifiCamera.naSetWorkNedId(-1);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                connectivityManager.bindProcessToNetwork(null);
            }else
            {
                ConnectivityManager.setProcessDefaultNetwork(null);
            }
            return;
        }
        // Enabling asks for any network with Wi-Fi transport; the process is bound only later,
        // inside onAvailable.
        NetworkRequest.Builder networkRequestBuilder=new NetworkRequest.Builder();
        networkRequestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        connectivityManager.requestNetwork(networkRequestBuilder.build(), new ConnectivityManager.NetworkCallback(){
            @Override
            public void onAvailable(@NonNull Network network)
            {
                super.onAvailable(network);
                // Network.toString() gives the network id as decimal digits, which are parsed and
                // passed to naSetWorkNedId.
                wifiCamera.naSetWorkNedId(Integer.parseInt(network.toString()));
                Log.e("testA-B", "已根据功能和传输类型找到合适的网络");
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    connectivityManager.bindProcessToNetwork(network);
                    //这样就可以把数据包就可以指定了
                    ConnectivityManager.setProcessDefaultNetwork(network);
                }else
                {
                    //这样就可以把数据包就可以指定了
                    ConnectivityManager.setProcessDefaultNetwork(network);
                }
                // The callback removes itself after the first available network, so each enable
                // call binds the process once.
                connectivityManager.unregisterNetworkCallback(this);
            }

        });
    }
}
