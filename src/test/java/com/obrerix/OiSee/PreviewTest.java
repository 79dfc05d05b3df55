/*
 * Drives PlayActivity in Robolectric time, where preview() waits past the delay before frames
 * show. The tests check the frame size, the toolbar tap toggle, and the screen closing when frames
 * stop. They also cover photos from the button and key 1, recording from the button and key 2 at
 * the size chosen in SetupActivity, and rotate and mirror through the matrices the frames were
 * built with.
 */
package com.obrerix.OiSee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.obrerix.joycamera.sdk.CameraStandIn;
import com.obrerix.joycamera.sdk.Utility;
import com.obrerix.joycamera.sdk.wifiCamera;

import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.Size;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBitmap;
import org.robolectric.shadows.ShadowDrawable;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.simple.eventbus.EventBus;

/** Live preview, photo, video, rotate and mirror. */
public class PreviewTest extends OiSeeTestBase {
    private PlayActivity preview() {
        PlayActivity play = start(PlayActivity.class);
        // By 2200 ms the frames test already sees 640×480 frames.
        run(2200);
        return play;
    }

    private static Bitmap shown(PlayActivity play) {
        ImageView iv = play.findViewById(R.id.DispImageView);
        return ((BitmapDrawable) iv.getDrawable()).getBitmap();
    }

    /**
     * A down and an up, 2 px apart in x and 1 px in y, both at time 0, read as a tap.
     */
    private static void tap(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 22, 21, 0));
    }

    @Test
    public void framesShowAfterTheStartDelayAndTheScreenClosesWhenTheyStop() {
        PlayActivity play = start(PlayActivity.class);
        View toolbar = play.findViewById(R.id.toolbar);
        run(1000);
        // At 1000 ms the image is not yet a 640-wide frame and the toolbar is still hidden.
        assertNotEquals(640, shown(play).getWidth());
        assertEquals(View.INVISIBLE, toolbar.getVisibility());

        run(1200);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals(640, shown(play).getWidth());
        assertEquals(480, shown(play).getHeight());

        // Each tap on the image toggles the toolbar.
        tap(play.findViewById(R.id.DispImageView));
        assertEquals(View.INVISIBLE, toolbar.getVisibility());
        tap(play.findViewById(R.id.DispImageView));
        assertEquals(View.VISIBLE, toolbar.getVisibility());

        // 3 s of frames keep the screen open. With connected false, 4.2 s without frames finishes
        // it.
        run(3000);
        assertFalse(play.isFinishing());
        CameraStandIn.connected = false;
        run(4200);
        assertTrue(play.isFinishing());
    }

    private List<Uri> album(boolean photos) {
        return Utility.F_GetAllLocalFiles(photos);
    }

    @Test
    public void photoButtonAndKeyOneEachSaveAPhotoOncePerPress() throws Exception {
        PlayActivity play = preview();
        click(play.findViewById(R.id.but_photo));
        assertEquals(1, album(true).size());
        assertEquals(View.VISIBLE, play.findViewById(R.id.photoTip).getVisibility());
        Field pool = MyApp.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        assertTrue(shadowOf((android.media.SoundPool) pool.get(null)).wasResourcePlayed(R.raw.photo_m));

        // Two key-1 posts with no 0 between them save one photo. A 0 counts as the release, so the
        // next 1 saves another, for a total of three.
        EventBus.getDefault().post(1, "onGetKey");
        EventBus.getDefault().post(1, "onGetKey");
        assertEquals(2, album(true).size());
        EventBus.getDefault().post(0, "onGetKey");
        EventBus.getDefault().post(1, "onGetKey");
        assertEquals(3, album(true).size());
        // Index 0 is the oldest photo, and its file on disk is not empty.
        assertTrue(new File(path(album(true).get(0))).length() > 0);

        // The browser lists them.
        click(play.findViewById(R.id.but_brow));
        BrowSelectActivity select = follow(play, BrowSelectActivity.class).get();
        click(select.findViewById(R.id.but_photo));
        BrowGridActivity grid = follow(select, BrowGridActivity.class).get();
        run(300);
        assertEquals("3 files", ((TextView) grid.findViewById(R.id.count_text)).getText().toString());
    }

    /**
     * Reads the DATA column, the file path, of the media row behind a URI.
     */
    private String path(Uri uri) {
        try (Cursor c = app.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    @Test
    public void videoRecordsAnMp4OfTheSizeChosenInSetup() throws Exception {
        PlayActivity play = preview();
        click(play.findViewById(R.id.but_setup));
        SetupActivity setup = follow(play, SetupActivity.class).get();
        run(100);
        ((Spinner) setup.findViewById(R.id.spinner_resolution)).setSelection(0);
        run(100);
        click(setup.findViewById(R.id.but_exit));

        TextView recTime = play.findViewById(R.id.RecTimeView);
        View button = play.findViewById(R.id.but_video);
        click(button);
        assertTrue(wifiCamera.isPhoneRecording());
        assertEquals(View.VISIBLE, recTime.getVisibility());
        // Sampling the button every 250 ms over 1.25 s must see both the normal and the active
        // icon, and the timer then reads 00:01.
        Set<Integer> icons = new HashSet<>();
        for (int i = 0; i < 5; i++) {
            run(250);
            icons.add(((ShadowDrawable) Shadow.extract(button.getBackground())).getCreatedFromResId());
        }
        assertEquals(new HashSet<>(Arrays.asList(R.mipmap.video_icon, R.mipmap.video_icon_active)), icons);
        assertEquals("00:01", recTime.getText().toString());
        click(button);
        assertFalse(wifiCamera.isPhoneRecording());
        assertEquals(View.INVISIBLE, recTime.getVisibility());

        // Camera key 2 toggles too, once per press.
        EventBus.getDefault().post(2, "onGetKey");
        EventBus.getDefault().post(2, "onGetKey");
        assertTrue(wifiCamera.isPhoneRecording());
        run(200);
        EventBus.getDefault().post(0, "onGetKey");
        EventBus.getDefault().post(2, "onGetKey");
        assertFalse(wifiCamera.isPhoneRecording());

        // Two videos: one from the button and one from key 2. jcodec parses the first file for its
        // frame size and frame count.
        List<Uri> videos = album(false);
        assertEquals(2, videos.size());
        MP4Demuxer mp4 = MP4Demuxer.createMP4Demuxer(NIOUtils.readableChannel(new File(path(videos.get(0)))));
        Size size = mp4.getVideoTrack().getMeta().getVideoCodecMeta().getSize();
        assertEquals(640, size.getWidth());
        assertEquals(360, size.getHeight());
        assertTrue(mp4.getVideoTrack().getMeta().getTotalFrames() > 10);
    }

    @Test
    public void rotateTurnsTheFrameAndMirrorFlipsIt() {
        PlayActivity play = preview();
        // Each rotate turns the 640×480 frame by 90 degrees, so the width goes 480, 640, 480, 640
        // and is back after four.
        int[] widths = {480, 640, 480, 640};
        for (int w : widths) {
            click(play.findViewById(R.id.but_rota));
            run(100);
            assertEquals(w, shown(play).getWidth());
        }
        // FIT_XY stretches either shape of frame to fill the view.
        assertEquals(ImageView.ScaleType.FIT_XY, ((ImageView) play.findViewById(R.id.DispImageView)).getScaleType());

        click(play.findViewById(R.id.but_mirr));
        run(100);
        // Mapping the point (10, 0) through the matrix the frame was built with gives x = -10, a
        // horizontal flip.
        float[] p = {10, 0};
        ShadowBitmap frame = Shadow.extract(shown(play));
        frame.getCreatedFromMatrix().mapPoints(p);
        assertEquals(-10, p[0], 0.01);
        click(play.findViewById(R.id.but_mirr));
        run(100);
        frame = Shadow.extract(shown(play));
        // A second mirror gives a frame built with no matrix or with an identity one.
        assertTrue(frame.getCreatedFromMatrix() == null || frame.getCreatedFromMatrix().isIdentity());
    }
}
