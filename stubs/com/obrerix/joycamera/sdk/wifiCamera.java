/*
 * Stand-in for the camera maker's SDK (com.obrerix.joycamera.sdk, not to be had): a small working
 * replacement written from the app's calls. It streams the frames of CameraStandIn (the device's
 * stand-in), turns and mirrors them, posts them on the bus, saves photos and records MP4 videos
 * (with jcodec) into the album through the media store, and reads and sets the camera's Wi-Fi.
 */
package com.obrerix.joycamera.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.Codec;
import org.jcodec.common.Format;
import org.jcodec.common.io.FileChannelWrapper;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rational;
import org.simple.eventbus.EventBus;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class wifiCamera {
    static Context context;
    private static int nNetId = -1;
    private static String sDir = "OiSee";

    private static int nRota = 0;
    private static boolean bMirror = false;
    private static boolean bReceiveBmp = false;
    private static boolean bEQ, b3DDenoiser;
    private static int[] blackBorder;
    private static float fBrightness, fContrast, fSaturation;

    private static HandlerThread stream;
    private static Handler streamHandler;
    private static int nFrame = 0;
    private static Bitmap lastFrame;

    private static int nRecordW = 640, nRecordH = 360;
    // Volatile so the recording state is read without waiting on a frame that is being encoded.
    private static volatile SequenceEncoder encoder;
    private static ParcelFileDescriptor recordFile;
    private static long recordStart;

    public static void naSetApplicationContext(Context c) {
        context = c.getApplicationContext();
    }

    public static void naSetWorkNedId(int id) {
        nNetId = id;
    }

    public static boolean naIsJoyCamera() {
        return CameraStandIn.connected;
    }

    public static void naSetEnableEQ(boolean b) {
        bEQ = b;
    }

    public static void naEliminateBlackBorder(int a, int b, int c, int d) {
        blackBorder = new int[]{a, b, c, d};
    }

    public static void naSet3DDenoiser(boolean b) {
        b3DDenoiser = b;
    }

    public static void naSetBrightness(float f) {
        fBrightness = f;
    }

    public static void naSetContrast(float f) {
        fContrast = f;
    }

    public static void naSetSaturation(float f) {
        fSaturation = f;
    }

    public static void naSetReceiveBmp(boolean b) {
        bReceiveBmp = b;
    }

    public static void naSetCameraDataRota(int degrees) {
        nRota = degrees;
    }

    public static void naSetMirror(boolean b) {
        bMirror = b;
    }

    public static void naCreateLocalDir(String name) {
        sDir = name;
    }

    static String albumPath() {
        return "DCIM/" + sDir + "/";
    }

    /** Starts the stream: while the camera is connected, a frame about every 50 ms until naStop. */
    public static synchronized void naInit(String s) {
        if (stream != null) {
            return;
        }
        stream = new HandlerThread("camera-stream");
        stream.start();
        streamHandler = new Handler(stream.getLooper());
        streamHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!CameraStandIn.connected) {
                    return;
                }
                Bitmap bmp = turn(CameraStandIn.frame(nFrame++));
                boolean bPost;
                synchronized (wifiCamera.class) {
                    if (streamHandler == null) {
                        return;
                    }
                    lastFrame = bmp;
                    if (encoder != null) {
                        encode(bmp);
                    }
                    bPost = bReceiveBmp;
                    streamHandler.postDelayed(this, 50);
                }
                if (bPost) {
                    EventBus.getDefault().post(bmp, "onGetFrame");
                }
            }
        });
    }

    private static Bitmap turn(Bitmap bmp) {
        Matrix m = new Matrix();
        m.postRotate(nRota);
        if (bMirror) {
            m.postScale(-1, 1);
        }
        return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, false);
    }

    public static void naStop() {
        naStopRecordAll();
        synchronized (wifiCamera.class) {
            if (stream != null) {
                streamHandler.removeCallbacksAndMessages(null);
                stream.quitSafely();
                stream = null;
                streamHandler = null;
            }
        }
    }

    public static void naRebootDevice() {
        naStop();
    }

    private static String timeName(String prefix, String ext) {
        return prefix + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ext;
    }

    private static Uri newMedia(Uri base, String name, String mime) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, albumPath());
        return context.getContentResolver().insert(base, values);
    }

    /** Saves the newest frame as a JPEG in the album. */
    public static void naSnapPhoto(String path, int a, int b) {
        Bitmap bmp;
        synchronized (wifiCamera.class) {
            bmp = lastFrame;
        }
        if (bmp == null) {
            return;
        }
        Uri uri = newMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, timeName("IMG_", ".jpg"), "image/jpeg");
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static synchronized void naSetRecordWH(int w, int h) {
        nRecordW = w;
        nRecordH = h;
    }

    public static boolean isPhoneRecording() {
        return encoder != null;
    }

    public static long naGetRecordTimems() {
        return encoder == null ? 0 : SystemClock.elapsedRealtime() - recordStart;
    }

    /** Records the frames that arrive, at the size of naSetRecordWH, to an MP4 in the album. */
    public static void naStartRecord(String path, int a, int b, boolean c) {
        synchronized (wifiCamera.class) {
            if (encoder != null) {
                return;
            }
            Uri uri = newMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, timeName("VID_", ".mp4"), "video/mp4");
            try {
                recordFile = context.getContentResolver().openFileDescriptor(uri, "rw");
                FileChannelWrapper channel = new FileChannelWrapper(new FileOutputStream(recordFile.getFileDescriptor()).getChannel());
                recordStart = SystemClock.elapsedRealtime();
                encoder = new SequenceEncoder(channel, Rational.R(20, 1), Format.MOV, Codec.H264, null);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }
        EventBus.getDefault().post(0x02, "onCameraStatusChange");
    }

    private static void encode(Bitmap frame) {
        Bitmap bmp = Bitmap.createScaledBitmap(frame, nRecordW, nRecordH, true);
        int[] argb = new int[nRecordW * nRecordH];
        bmp.getPixels(argb, 0, nRecordW, 0, 0, nRecordW, nRecordH);
        Picture pic = Picture.create(nRecordW, nRecordH, ColorSpace.RGB);
        byte[] rgb = pic.getPlaneData(0);
        for (int i = 0; i < argb.length; i++) {
            rgb[3 * i] = (byte) (((argb[i] >> 16) & 0xFF) - 128);
            rgb[3 * i + 1] = (byte) (((argb[i] >> 8) & 0xFF) - 128);
            rgb[3 * i + 2] = (byte) ((argb[i] & 0xFF) - 128);
        }
        try {
            encoder.encodeNativeFrame(pic);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void naStopRecordAll() {
        synchronized (wifiCamera.class) {
            if (encoder == null) {
                return;
            }
            try {
                encoder.finish();
                recordFile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            encoder = null;
            recordFile = null;
        }
        EventBus.getDefault().post(0, "onCameraStatusChange");
    }

    public static void naGetWifiSSID() {
        EventBus.getDefault().post(CameraStandIn.ssid, "onGetWiFiSSID");
    }

    public static void naGetWifiPassword() {
        EventBus.getDefault().post(CameraStandIn.password, "onGetWiFiPassword");
    }

    public static void naSetWifiSSID(String s) {
        CameraStandIn.ssid = s;
    }

    public static void naSetWifiPassword(String s) {
        CameraStandIn.password = s;
    }
}
