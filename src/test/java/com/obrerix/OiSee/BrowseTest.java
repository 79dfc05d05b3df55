/*
 * Robolectric tests of browsing. Photos or videos are first made through the wifiCamera calls,
 * then BrowSelectActivity opens BrowGridActivity, whose grid is driven through its adapter and
 * listeners. The tests cover edit mode, select all, the delete confirmation, the photo pager with
 * its counter and pinch zoom, copying and playing a video, and the permission asker falling back
 * to the settings page.
 */
package com.obrerix.OiSee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.obrerix.joycamera.sdk.Utility;
import com.obrerix.joycamera.sdk.wifiCamera;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

/** Browsing and deleting, viewing photos, playing a video, and the permission asker. */
public class BrowseTest extends OiSeeTestBase {
    /** Takes n photos, or records n short videos, with the camera, as the preview does. */
    private void shoot(int n, boolean photos) {
        // Sets the local folder and the record size, starts the camera, and lets 100 ms pass so it
        // is running before the first shot.
        wifiCamera.naCreateLocalDir("OiSee");
        wifiCamera.naSetRecordWH(640, 360);
        wifiCamera.naInit("");
        run(100);
        for (int i = 0; i < n; i++) {
            if (photos) {
                wifiCamera.naSnapPhoto(null, 0, 1);
            } else {
                // Each video records for 200 ms of simulated time before every recording is
                // stopped.
                wifiCamera.naStartRecord(null, 0, 1, false);
                run(200);
                wifiCamera.naStopRecordAll();
            }
        }
        wifiCamera.naStop();
    }

    /**
     * Opens the photo or video grid as a user would, from BrowSelectActivity, then lets 300 ms
     * pass so the grid has loaded.
     */
    private BrowGridActivity grid(boolean photos) {
        BrowSelectActivity select = start(BrowSelectActivity.class);
        click(select.findViewById(photos ? R.id.but_photo : R.id.but_video));
        BrowGridActivity grid = follow(select, BrowGridActivity.class).get();
        run(300);
        return grid;
    }

    /**
     * Asks the adapter for a new view of item i, so the view shows the item's state at the moment
     * of the call.
     */
    private static View cell(BrowGridActivity grid, int i) {
        GridView view = grid.findViewById(R.id.gridView);
        return view.getAdapter().getView(i, null, view);
    }

    private static void tapCell(BrowGridActivity grid, int i) {
        GridView view = grid.findViewById(R.id.gridView);
        // Position and id are both i.
        view.performItemClick(cell(grid, i), i, i);
    }

    private static int count(BrowGridActivity grid) {
        return ((GridView) grid.findViewById(R.id.gridView)).getAdapter().getCount();
    }

    private static int visibility(BrowGridActivity grid, int id) {
        return grid.findViewById(id).getVisibility();
    }

    @Test
    public void gridListsEditsSelectsAndDeletesAfterAsking() {
        shoot(3, true);
        BrowGridActivity grid = grid(true);
        // Three photos give three cells and the count text "3 files", and the wait view is hidden
        // once loading ends.
        assertEquals(3, count(grid));
        assertEquals("3 files", ((TextView) grid.findViewById(R.id.count_text)).getText().toString());
        assertEquals(View.INVISIBLE, visibility(grid, R.id.WaitView));

        // A long press enters edit mode with the pressed item selected.
        GridView view = grid.findViewById(R.id.gridView);
        // The long-click listener is called directly with cell 0, standing for a held press on the
        // first item.
        view.getOnItemLongClickListener().onItemLongClick(view, cell(grid, 0), 0, 0);
        assertEquals(View.VISIBLE, visibility(grid, R.id.but_delete));
        assertEquals(View.VISIBLE, cell(grid, 0).findViewById(R.id.iv_delete).getVisibility());
        assertEquals(View.INVISIBLE, visibility(grid, R.id.but_edit));
        click(grid.findViewById(R.id.but_delete));
        assertEquals(View.VISIBLE, visibility(grid, R.id.DeleteAert));
        // Cancel closes the alert and also leaves edit mode, and all three files are still in the
        // album.
        click(grid.findViewById(R.id.alart_cancel));
        assertEquals(View.INVISIBLE, visibility(grid, R.id.DeleteAert));
        assertEquals(View.INVISIBLE, visibility(grid, R.id.but_delete));
        assertEquals(3, Utility.F_GetAllLocalFiles(true).size());

        // Edit with nothing selected: delete asks nothing.
        click(grid.findViewById(R.id.but_edit));
        click(grid.findViewById(R.id.but_delete));
        assertEquals(View.INVISIBLE, visibility(grid, R.id.DeleteAert));

        // Select all, then cancel.
        CheckBox all = grid.findViewById(R.id.checkBox);
        click(all);
        assertTrue(all.isChecked());
        // Cancel leaves edit mode, so the last cell's delete mark is hidden and the edit button
        // shows again.
        click(grid.findViewById(R.id.but_Cancel));
        assertEquals(View.INVISIBLE, cell(grid, 2).findViewById(R.id.iv_delete).getVisibility());
        assertEquals(View.VISIBLE, visibility(grid, R.id.but_edit));

        // Select the two newest (the grid shows newest first) by taps and delete them.
        Uri kept = Utility.F_GetAllLocalFiles(true).get(0);
        click(grid.findViewById(R.id.but_edit));
        tapCell(grid, 0);
        tapCell(grid, 1);
        // Selecting two of the three cells leaves the select-all box unchecked.
        assertFalse(all.isChecked());
        click(grid.findViewById(R.id.but_delete));
        click(grid.findViewById(R.id.alart_ok));
        // The grid and its count text drop to one, and the album keeps only the oldest photo.
        assertEquals(1, count(grid));
        assertEquals("1 files", ((TextView) grid.findViewById(R.id.count_text)).getText().toString());
        assertEquals(1, Utility.F_GetAllLocalFiles(true).size());
        assertEquals(kept, Utility.F_GetAllLocalFiles(true).get(0));
    }

    @Test
    public void photoPagerOpensOnTheTappedPhotoAndCounts() {
        shoot(3, true);
        BrowGridActivity grid = grid(true);
        // The oldest photo, the grid's last, leaves the album after the grid was read.
        app.getContentResolver().delete(Utility.F_GetAllLocalFiles(true).get(0), null, null);
        // Tapping the middle cell opens the pager on page 1, which the one-based counter shows as
        // "2/3".
        tapCell(grid, 1);
        DispPhotoActivity photos = follow(grid, DispPhotoActivity.class).get();
        ViewPager pager = photos.findViewById(R.id.photo_vp);
        TextView counter = photos.findViewById(R.id.index_view);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", counter.getText().toString());
        // Page 2 shows "3/3", so the deleted photo still counts.
        pager.setCurrentItem(2);
        assertEquals("3/3", counter.getText().toString());
        // Of the pages the pager holds, exactly one, the deleted photo's, has a drawable with no
        // bitmap.
        int empty = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (((BitmapDrawable) ((MyImageView) pager.getChildAt(i)).getDrawable()).getBitmap() == null) empty++;
        }
        assertEquals(1, empty);

        // Pinching from a 200 to a 400 pixel span gives a zoom of about 2, which sets bCanScal.
        // Pinching from 400 to 180 multiplies that by 0.45, and the result of about 0.9 is clamped
        // to 1, which clears it.
        MyImageView page = (MyImageView) pager.getChildAt(0);
        assertFalse(page.bCanScal);
        pinch(page, 200, 400);
        assertTrue(page.bCanScal);
        pinch(page, 400, 180);
        assertFalse(page.bCanScal);
        // Back finishes the pager screen.
        click(photos.findViewById(R.id.btnBack));
        assertTrue(photos.isFinishing());
    }

    /**
     * Builds an event with one finger per x, all at y=200, with pointer ids 0, 1 and so on.
     */
    private static MotionEvent touch(int action, float... xs) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 200;
        }
        // The times, meta and button states, device, edge flags, source and flags are all zero,
        // and both precisions are 1.
        return MotionEvent.obtain(0, 0, action, xs.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Two fingers around x=200 whose distance goes from one span to the other. */
    private static void pinch(View v, float from, float to) {
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 200 - from / 2));
        // Pointer index 1 goes into the action's index bits, so this is the second finger coming
        // down.
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                200 - from / 2, 200 + from / 2));
        // Ten moves change the span in equal steps: from 200 to 400, step 3 gives 260.
        for (int step = 1; step <= 10; step++) {
            float span = from + (to - from) * step / 10;
            v.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 200 - span / 2, 200 + span / 2));
        }
        // The second finger lifts first, then the first finger.
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                200 - to / 2, 200 + to / 2));
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 200 - to / 2));
    }

    @Test
    public void aTappedVideoIsCopiedAndPlayed() {
        // One short video is recorded, and a frame is registered for its URI so that
        // MediaMetadataRetriever can read one from it.
        shoot(1, false);
        Uri video = Utility.F_GetAllLocalFiles(false).get(0);
        ShadowMediaMetadataRetriever.addFrame(app, video, 1, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        BrowGridActivity grid = grid(false);
        assertEquals(1, count(grid));
        tapCell(grid, 0);
        DispVideoActivity player = follow(grid, DispVideoActivity.class).get();
        // The VideoView is given the copy named dispfile.mp4, which is a non-empty file, rather
        // than the album URI.
        ShadowVideoView shown = shadowOf((VideoView) player.findViewById(R.id.video_play));
        File copy = new File(shown.getVideoPath());
        assertEquals("dispfile.mp4", copy.getName());
        assertTrue(copy.length() > 0);
        // The START state shows that start() ran after the path was set.
        assertEquals(ShadowVideoView.START, shown.getCurrentVideoState());
        click(player.findViewById(R.id.btn_back));
        assertTrue(player.isFinishing());

        // A video gone from the album since the grid was read gives no file to play.
        app.getContentResolver().delete(video, null, null);
        tapCell(grid, 0);
        DispVideoActivity none = follow(grid, DispVideoActivity.class).get();
        // F_GetMediaFile gives null here, so no path is ever set on the VideoView.
        assertNull(shadowOf((VideoView) none.findViewById(R.id.video_play)).getVideoPath());
    }

    @Test
    public void permissionAskerRunsTheActionOrLeadsToTheSettingsPage() {
        // NoCameraActivity is the activity that is asked from, and it receives the permission
        // result.
        NoCameraActivity none = start(NoCameraActivity.class);
        boolean[] ran = {false};
        // Request code 10, an onGranted that sets ran[0], and an onDenied that does nothing.
        Joyh_PermissionAsker asker = new Joyh_PermissionAsker(10, () -> ran[0] = true, () -> { });
        // Without the permission, askPermission requests it with code 10 and does not run
        // onGranted.
        asker.askPermission(none, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertFalse(ran[0]);
        assertEquals(10, shadowOf(none).getLastRequestedPermission().requestCode);
        // Discards the activity that has already started, so the check below sees only the
        // settings page.
        shadowOf(none).getNextStartedActivity();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Once the permission is granted, the same call runs onGranted at once.
        asker.askPermission(none, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(ran[0]);

        // A result with one permission denied shows a dialog, and its negative button opens the
        // app's details page in the system settings.
        none.onRequestPermissionsResult(10, new String[]{"a", "b"},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        Intent page = shadowOf(none).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, page.getAction());
        assertEquals("package:com.obrerix.OiSee", page.getDataString());
    }
}
