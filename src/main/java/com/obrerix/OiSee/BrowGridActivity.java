/*
 * Shows the device's local photos, or its videos when MyApp.bBrowPhoto is false, as a grid of
 * thumbnails, and opens or deletes them. A delayed task on a HandlerThread fetches the file URIs
 * and posts the "GetFilesOK" event. GetFilesOK then decodes each thumbnail into a MyNode and
 * refreshes the adapter as nodes arrive. The nodes list is shared between that loader and the
 * adapter's UI-thread reads, so every structural change and every adapter read takes the same
 * ReentrantLock. Each node's nOp drives selection: 0 is normal browsing, 1 is shown but unselected
 * in select mode, and 2 is selected. Deleting goes through a confirm dialog, DeleteImages and
 * removal of the nOp 2 nodes.
 */
package com.obrerix.OiSee;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;

import com.obrerix.OiSee.databinding.ActivityBrowGridBinding;
import com.obrerix.OiSee.databinding.MyGridNodeBinding;
import com.obrerix.joycamera.sdk.Utility;

import java.io.File;
import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Grid browser activity; it handles every button through the shared onClick, which compares the
 * clicked view against each binding field in turn.
 */
public class BrowGridActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code that onActivityResult matches to decide whether selected nodes should be
     * dropped from the grid after a delete request returns.
     */
    private static final int REQUEST_WRITE_PERMISSIONS = 202201;
    private HandlerThread thread_read;
    private Handler threadHanlder;
    /**
     * URIs returned by Utility.F_GetAllLocalFiles; GetFilesOK sorts this list in place and returns
     * early while it is still null.
     */
    private List<Uri> list;
    /**
     * Grid items, only added, cleared or removed while holding lock, because the loader can fill
     * the list while the adapter reads it.
     */
    private List<MyNode> nodes;
    private MyAdapter myAdapter;
    /**
     * Stop flag: the thumbnail loop breaks when it is set, and F_DeleteSelectedFiles clears it
     * when it cuts its collection short.
     */
    private boolean bExit = false;
    /**
     * Running count of selected nodes, shown as the badge number when a cell is tapped in select
     * mode.
     */
    private int nSelectedCount = 0;
    /**
     * True while the grid is in select mode; DoItemClick uses it to choose between opening an item
     * and toggling its selection.
     */
    private boolean bEdit = false;
    private final ReentrantLock lock = new ReentrantLock();
    /**
     * Last long-pressed position; it stays unchanged when edit mode is entered from the edit
     * button, which passes -1.
     */
    private int index = -1;
    /**
     * Reused buffer of URI strings collected for one delete pass.
     */
    ArrayList<String> deleteList = new ArrayList<>();

    private ActivityBrowGridBinding binding;

    int iTest = 0;

    ActivityResultLauncher<IntentSenderRequest> launcher = new ActivityResultLauncher<IntentSenderRequest>()
    {
        @Override
        public void launch(IntentSenderRequest input, ActivityOptionsCompat options)
        {
            iTest = 1;
        }

        @Override
        public void unregister()
        {
            iTest = 2;
        }

        @Nullable
        @Override
        public ActivityResultContract<IntentSenderRequest, ?> getContract()
        {
            return null;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before any binding view is touched
        // below.
        binding = ActivityBrowGridBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MyApp.F_makeFullScreen(this);
        // Created before the adapter so the adapter and the loader share the same list instance.
        nodes = new ArrayList<>();

        binding.butExit.setOnClickListener(this);
        binding.butCancel.setOnClickListener(this);
        binding.butDelete.setOnClickListener(this);
        binding.butEdit.setOnClickListener(this);
        // Edit, cancel, delete and the select-all box stay hidden until loading or select mode
        // decides they apply.
        binding.butEdit.setVisibility(View.INVISIBLE);
        binding.butCancel.setVisibility(View.INVISIBLE);
        binding.butDelete.setVisibility(View.INVISIBLE);
        binding.WaitView.setVisibility(View.VISIBLE);
        binding.alartCancel.setOnClickListener(this);
        binding.alartOk.setOnClickListener(this);
        binding.checkBox.setOnClickListener(this);
        binding.checkBox.setVisibility(View.INVISIBLE);

        // Dedicated reader thread, so fetching the file list stays off the UI thread.
        thread_read = new HandlerThread("OiSee-01-ReadFiles");
        thread_read.start();
        threadHanlder = new Handler(thread_read.getLooper());
        myAdapter = new MyAdapter(BrowGridActivity.this, R.layout.my_grid_node, nodes);

        binding.gridView.setAdapter(myAdapter);

        // The width is known only after layout, so the column count is computed in a posted task.
        // One column is allowed per 100 dp, minus one in landscape. For example, at density 3.0 a
        // 1080 px wide portrait grid gives 1080 / 300 = 3 columns.
        binding.gridView.post(() -> {
            int width = binding.gridView.getWidth();

            if (isScreenLANDSCAPE()) {
                binding.gridView.setNumColumns((width / dip2px(this, 100))-1);
            } else {
                binding.gridView.setNumColumns(width / dip2px(this, 100));
            }
        });

        binding.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                DoItemClick(view, index);
            }
        });

        binding.gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int index, long l) {
                DoItemLongClick(index);
                return true;
            }
        });

        // After 100 ms the reader thread fetches the URIs and raises GetFilesOK; bExit is cleared
        // first so a new load is not stopped at once.
        threadHanlder.postDelayed(() -> {
            bExit = false;
            list = Utility.F_GetAllLocalFiles(MyApp.bBrowPhoto);
            EventBus.getDefault().post("", "GetFilesOK");
        }, 100);

    }

    public boolean isScreenLANDSCAPE() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Enters select mode, marking every node 1 and the pressed one 2; an index of -1, from the
     * edit button, marks none. If any node already has a nonzero nOp, the method only sets bEdit
     * and returns, so an existing selection is kept.
     */
    private void DoItemLongClick(int index) {
        if (index >= 0)
            this.index = index;

        bEdit = isinSelectMode();
        if (bEdit) {
            return;
        }
        for (MyNode node : nodes) {
            node.nOp = 1;
        }

        if (index >= 0) {
            MyNode m = nodes.get(this.index);
            m.nOp = 2;
        }

        bEdit = true;
        // A full refresh is needed because every cell must show its selection marker.
        myAdapter.notifyDataSetChanged();
        binding.butDelete.setVisibility(View.VISIBLE);
        binding.butCancel.setVisibility(View.VISIBLE);
        binding.checkBox.setVisibility(View.VISIBLE);
        binding.butEdit.setVisibility(View.INVISIBLE);
        // The count is recomputed rather than set to 1, so it is 0 when entered from the edit
        // button.
        nSelectedCount = F_GetSelectFiles();
        // With an empty nodes list this still checks the box, since 0 selected equals size 0.
        F_SetAllorNO();
    }

    /**
     * Outside select mode, opens the tapped item; inside it, toggles that node between 1 and 2 and
     * animates only that cell instead of refreshing the whole grid.
     */
    private void DoItemClick(View view, int position) {
        MyNode node = nodes.get(position);

        if (!bEdit) {
            // Photos pass every node's URI and the tapped position, so the viewer can move between
            // them. Videos pass only the tapped URI.
            MyApp.dispList.clear();
            if (MyApp.bBrowPhoto) {
                for (MyNode m : nodes) {
                    Uri photoUri = Uri.parse(m.sPath);
                    MyApp.dispList.add(photoUri);
                }
                MyApp.PlayBtnVoice();
                MyApp.dispListInx = position;
                startActivity(new Intent(BrowGridActivity.this, DispPhotoActivity.class));
                overridePendingTransition(0, 0);
            } else {
                MyApp.PlayBtnVoice();
                Uri photoUri = Uri.parse(node.sPath);
                MyApp.dispList.add(photoUri);
                startActivity(new Intent(BrowGridActivity.this, DispVideoActivity.class));
                overridePendingTransition(0, 0);
            }
            return;
        }

        MyApp.PlayBtnVoice();
        if (node.nOp == 1) {
            node.nOp = 2;
            nSelectedCount++;
        } else {
            node.nOp = 1;
            nSelectedCount--;
        }
        F_SetAllorNO();
        // The tapped cell's holder is reused so only this cell updates; getView re-applies the
        // same state later when cells are rebound.
        MyAdapter.MyViewHolder vh = (MyAdapter.MyViewHolder) view.getTag();

        if (node.nOp == 2) {
            vh.setIv_delete(R.mipmap.selected_icon);
            // The badge shows the running count, so the third selection shows "3", and it is
            // hidden again after 500 ms.
            vh.tv_item.setText(nSelectedCount + "");
            vh.tv_item.setVisibility(View.VISIBLE);
            new Handler(getMainLooper()).postDelayed(() -> vh.tv_item.setVisibility(View.GONE), 500);
            // Selected icons grow to 120% around their centre, and fillAfter keeps that size after
            // the 250 ms animation ends.
            ScaleAnimation animation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(250);
            animation.setFillAfter(true);
            vh.icon.startAnimation(animation);
        }
        if (node.nOp == 1) {
            vh.setIv_delete(R.mipmap.noselected_icon);
            ScaleAnimation animation = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(250);
            animation.setFillAfter(true);
            vh.icon.startAnimation(animation);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp.F_makeFullScreen(this);
    }

    /**
     * Reports select mode from the nodes themselves: true if any nOp is nonzero.
     */
    private boolean isinSelectMode() {
        for (MyNode node : nodes) {
            if (node.nOp != 0) return true;
        }
        return false;
    }

    /**
     * Grid adapter over the shared nodes list; it takes the activity's lock for each count and
     * bind so the loader thread never changes the list mid-read.
     */
    class MyAdapter extends BaseAdapter {


        private int resourceid;

        private final LayoutInflater mInflater;//视图容器
        private final Context context;

        private final List<MyNode> mfilelist;

        MyAdapter(Context context, int resourceid, List<MyNode> mfilelist) {
            this.context = context;
            this.resourceid = resourceid;
            this.mfilelist = mfilelist;
            mInflater = LayoutInflater.from(context);

        }


        @Override
        public int getCount() {

            lock.lock();
            int i = mfilelist.size();
            lock.unlock();
            return i;
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Per-cell view references cached in the view's tag so recycled cells skip the lookups.
         */
        public class MyViewHolder {
            ImageView icon;
            TextView caption;
            TextView filename_TextView;

            ProgressBar progressBar;
            Button btn_down;
            RelativeLayout item_view;

            ImageView iv_delete;

            TextView tv_item;

            String sUrl;

            ImageView video_bg;

            void setIv_delete(int resid) {
                iv_delete.setBackgroundResource(resid);
            }

            public Drawable getIv_delete() {
                return iv_delete.getBackground();
            }
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // The lock is released in finally, so a failure while binding cannot leave the loader
            // thread blocked.
            lock.lock();
            MyViewHolder holder;
            MyNode node = null;
            try {
                // The bounds check lets a position beyond the current size bind nothing rather
                // than fail.
                if (i < mfilelist.size()) node = mfilelist.get(i);
                if (view == null) {
                    holder = new MyViewHolder();
                    MyGridNodeBinding gbinding = MyGridNodeBinding.inflate(mInflater);
                    view = gbinding.getRoot();
                    holder.progressBar = gbinding.GridProgressBar1;
                    holder.item_view = gbinding.itemView;
                    holder.progressBar.setProgress(0);
                    holder.progressBar.setMax(1000);
                    holder.progressBar.setVisibility(View.INVISIBLE);
                    holder.icon = gbinding.GridImageView1;
                    holder.video_bg = gbinding.videoBg;
                    holder.iv_delete = gbinding.ivDelete;
                    holder.iv_delete.setBackgroundResource(R.mipmap.noselected_icon);
                    holder.tv_item = gbinding.tvItem;
                    holder.caption = gbinding.GridTextView1;
                    holder.filename_TextView = gbinding.filenameTextView;
                    holder.btn_down = gbinding.btnDown;
                    holder.sUrl = "";
                    view.setTag(holder);
                }
                else {
                    holder = (MyViewHolder) view.getTag();
                }
                if (node != null) {
                    holder.filename_TextView.setText(node.sUrl);
                    if (node.bitmap != null) {
                        holder.icon.setImageBitmap(node.bitmap);
                    } else {
                        // Nodes without a bitmap show a placeholder matching the current media
                        // type.
                        if (MyApp.bBrowPhoto) {
                            Bitmap imgBm = BitmapFactory.decodeResource(context.getResources(), R.mipmap.image_default);
                            holder.icon.setImageBitmap(imgBm);
                        } else {
                            Bitmap imgBm = BitmapFactory.decodeResource(context.getResources(), R.mipmap.video_default);
                            holder.icon.setImageBitmap(imgBm);
                        }
                    }
                    holder.progressBar.setVisibility(View.GONE);
                    holder.caption.setVisibility(View.INVISIBLE);

                    // Recycled cells may still carry another cell's animation, so a 1 ms scale
                    // animation with fillAfter pins the icon size. It is held at 100% for
                    // unselected and 120% for selected.
                    if (node.nOp == 1) {
                        holder.iv_delete.setVisibility(View.VISIBLE);
                        holder.iv_delete.setBackgroundResource(R.mipmap.noselected_icon);
                        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        scaleAnimation.setDuration(1L);
                        scaleAnimation.setFillAfter(true);
                        // 给ImageView   view绑定动画
                        holder.icon.startAnimation(scaleAnimation);
                    } else {
                        if (node.nOp == 2) {
                            holder.iv_delete.setVisibility(View.VISIBLE);
                            holder.iv_delete.setBackgroundResource(R.mipmap.selected_icon);
                            ScaleAnimation scaleAnimation = new ScaleAnimation(1.2f, 1.2f, 1.2f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            scaleAnimation.setDuration(1L);
                            scaleAnimation.setFillAfter(true);
                            // 给ImageView   view绑定动画
                            holder.icon.startAnimation(scaleAnimation);
                        } else {
                            holder.iv_delete.setVisibility(View.INVISIBLE);
                        }
                    }
                    // The video overlay is shown only for videos that have a thumbnail.
                    if (!MyApp.bBrowPhoto) {
                        if (node.bitmap == null) holder.video_bg.setVisibility(View.INVISIBLE);
                        else holder.video_bg.setVisibility(View.VISIBLE);
                    } else {
                        holder.video_bg.setVisibility(View.INVISIBLE);
                    }
                }
            } finally {
                lock.unlock();
            }
            return view;
        }
    }

    /**
     * Converts dp to pixels, rounded to nearest; for example, at density 2.625, 100 dp becomes
     * (int)(262.5 + 0.5) = 263 px.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Waits 100 ms for the new layout width, recomputes the columns, and then raises
        // GetFilesOK again. That event rebuilds every node, so the thumbnails are decoded again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int width = binding.gridView.getWidth();
                if (isScreenLANDSCAPE()) {
                    binding.gridView.setNumColumns((width / dip2px(BrowGridActivity.this, 100))-1);
                } else {
                    binding.gridView.setNumColumns(width / dip2px(BrowGridActivity.this, 100));
                }
                EventBus.getDefault().post("", "GetFilesOK");
            }
        }, 100);
    }

    @Subscriber(mode = ThreadMode.POST, tag = "GetFilesOK")
    private void GetFilesOK(String s) {
        if (list == null) return;
        // The grid reads nodes on the UI thread under lock, so they change under it here too.
        lock.lock();
        if (nodes != null) nodes.clear();
        else nodes = new ArrayList<>();
        lock.unlock();
        // Newest-looking URIs come first; see MapComparator.
        Collections.sort(list, new MapComparator());
        Bitmap bm = null;
        for (Uri uri : list) {
            if (bExit) break;
            if (MyApp.bBrowPhoto) bm = GetSuonuitu(uri);
            else bm = getVideoThumbnail(uri);
            if (bm != null) {
                MyNode node = new MyNode(0);

                node.bitmap = bm;
                node.sPath = uri.toString();
                lock.lock();
                nodes.add(node);
                lock.unlock();
                runOnUiThread(() -> myAdapter.notifyDataSetChanged());
            }
        }
        // Final UI pass: shows edit only when there are items, updates the file count and hides
        // the wait view.
        runOnUiThread(() -> {
            myAdapter.notifyDataSetChanged();
            if (nodes.size() > 0) {
                binding.butEdit.setVisibility(View.VISIBLE);
            } else {
                binding.butEdit.setVisibility(View.INVISIBLE);
            }
            binding.countText.setText(String.format(Locale.ENGLISH, getString(R.string.count_file), nodes.size()));
            if (binding.WaitView.getVisibility() == View.VISIBLE) {
                binding.WaitView.setVisibility(View.INVISIBLE);
            }
        });
    }


    /**
     * Decodes a reduced photo thumbnail. A bounds-only pass reads the height, and the sample size
     * is the height divided by 100, with a minimum of 2. For example, a 3000 px tall photo gives
     * 30; BitmapFactory uses a power of two, so it decodes at 1/16. Any exception is logged and
     * null returned.
     */
    private Bitmap GetSuonuitu(Uri uri) {
        try {
            ParcelFileDescriptor descriptor = getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
            options.inJustDecodeBounds = false;
            int size = (int) ((options.outHeight) / 100.0f);
            // A height under 100 px, or an undecodable file, gives a size of 0 or less, which is
            // replaced by 2.
            if (size <= 0)
                size = 2;
            options.inSampleSize = size;
            Bitmap bm = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
            if (descriptor != null) {
                descriptor.close();
                descriptor = null;
            }
            return bm;
        } catch (Exception e) {

            e.printStackTrace();
        }
        return null;
    }


    /**
     * Grabs the frame at 1 microsecond and centre-crops it to 100 x 100; a runtime failure is
     * logged and null returned. The retriever is released in finally on every path.
     */
    private Bitmap getVideoThumbnail(Uri uri) {
        Bitmap bitmap = null;
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(this, uri);
            bitmap = media.getFrameAtTime(1);
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 100, 100);

        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.WaitView.setVisibility(View.INVISIBLE);
        // Quitting the looper and clearing its queue keeps a pending load from running after the
        // activity is gone.
        thread_read.quit();
        threadHanlder.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View view) {
        if (binding.butEdit == view) {
            DoItemLongClick(-1);
        }

        if (binding.butExit == view) {
            onBackPressed();
        }

        if (binding.butCancel == view) {
            MyApp.PlayBtnVoice();
            ResetAllItem();
        }

        // The confirm dialog opens only if at least one node is selected.
        if (binding.butDelete == view) {
            for (MyNode node : nodes) {
                if (node.nOp == 2) {
                    MyApp.PlayBtnVoice();
                    binding.DeleteAert.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }

        if (binding.alartCancel == view) {
            MyApp.PlayBtnVoice();
            ResetAllItem();
            binding.DeleteAert.setVisibility(View.INVISIBLE);
        }

        if (binding.alartOk == view) {
            MyApp.PlayBtnVoice();
            // After deleting, the count label is refreshed from the reduced nodes list.
            F_DeleteSelectedFiles();
            ResetAllItem();
            binding.countText.setText(String.format(Locale.ENGLISH, getString(R.string.count_file), nodes.size()));
            binding.DeleteAert.setVisibility(View.INVISIBLE);
        }

        // Select all or none: every node is set to 2 or 1, then the count is recomputed.
        if (binding.checkBox == view) {
            MyApp.PlayBtnVoice();
            if (binding.checkBox.isChecked()) {
                for (MyNode node : nodes) {
                    node.nOp = 2;
                }
                myAdapter.notifyDataSetChanged();
            } else {
                for (MyNode node : nodes) {
                    node.nOp = 1;
                }
                myAdapter.notifyDataSetChanged();
            }
            nSelectedCount = F_GetSelectFiles();
        }
    }

    /**
     * Collects the URIs of selected nodes and passes them to DeleteImages. Then, under the lock,
     * it removes every selected node from the grid whether or not that URI was deleted, and
     * finally leaves select mode.
     */
    private void F_DeleteSelectedFiles() {
        deleteList.clear();
        for (MyNode node : nodes) {
            if (bExit) {
                bExit = false;
                break;
            }
            if (node.nOp == 2) {
                deleteList.add(node.sPath);
            }
        }
        // Copied into an array because DeleteImages takes a String[].
        String[] ss = new String[deleteList.size()];
        int i = 0;
        for (String s : deleteList) {
            ss[i] = s;
            i++;
        }
        DeleteImages(ss);

        lock.lock();
        try {
            for (Iterator<MyNode> iterator = nodes.iterator(); iterator.hasNext(); ) {
                MyNode m = iterator.next();
                if (m.nOp == 2) {
                    iterator.remove();
                    myAdapter.notifyDataSetChanged();
                }
            }
        } finally {
            lock.unlock();

        }
        ResetAllItem();
    }

    /**
     * Leaves select mode: every node returns to 0, and the select-mode controls are hidden. Edit
     * is shown again only if items remain.
     */
    private void ResetAllItem() {
        bEdit = false;
        for (MyNode node : nodes) {
            node.nOp = 0;
        }
        myAdapter.notifyDataSetChanged();
        binding.butCancel.setVisibility(View.INVISIBLE);
        binding.butDelete.setVisibility(View.INVISIBLE);
        binding.checkBox.setVisibility(View.INVISIBLE);
        if (nodes.size() > 0) {
            binding.butEdit.setVisibility(View.VISIBLE);
        }
    }

    private int F_GetSelectFiles() {
        int iCount = 0;
        for (MyNode node : nodes) {
            if (node.nOp == 2) {
                iCount++;
            }
        }
        return iCount;
    }

    /**
     * Keeps the select-all box in step: it is checked only when every node is selected.
     */
    private void F_SetAllorNO() {
        int iCount = 0;
        for (MyNode node : nodes) {
            if (node.nOp == 2) {
                iCount++;
            }
        }
        binding.checkBox.setChecked(iCount == nodes.size());
    }

    @Override
    public void onBackPressed() {
        bEdit = true;
        MyApp.PlayBtnVoice();
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }


    /**
     * On the delete request's result, OK drops the selected nodes from the grid; any other result
     * just leaves select mode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_WRITE_PERMISSIONS) {
            if (resultCode == Activity.RESULT_OK) {
                lock.lock();
                try {
                    for (Iterator<MyNode> iterator = nodes.iterator(); iterator.hasNext(); ) {
                        MyNode m = iterator.next();
                        if (m.nOp == 2) {
                            iterator.remove();
                            myAdapter.notifyDataSetChanged();
                        }
                    }
                } finally {
                    lock.unlock();
                }
                ResetAllItem();

            } else {
                ResetAllItem();
            }
        }
    }

    @Subscriber(tag = "Go2Background")
    private void Go2Background(String data) {
        bExit = true;
        this.finish();
    }

    /**
     * Orders URIs by descending string value. The comparison is by characters, not numbers, so
     * ".../9" sorts before ".../12".
     */
    static class MapComparator implements Comparator<Uri> {
        @Override
        public int compare(Uri map1, Uri map2) {
            String lid1 = map1.toString();
            String lid2 = map2.toString();

            return lid2.compareTo(lid1);
        }
    }

    /**
     * Deletes each given content URI and returns early on a null or empty array. When
     * MyApp.isAndroidQ() is true, each URI is passed to ContentResolver.delete only. Otherwise the
     * file path is read from the DATA column, that file is deleted, and then the URI row is
     * deleted. Per-URI failures are caught, so one bad URI does not stop the rest.
     */
    public void DeleteImages(String[] uri) {
        if (uri == null)
            return;
        if (uri.length == 0)
            return;

        ContentResolver mContentResolver = getApplicationContext().getContentResolver();
        if (MyApp.isAndroidQ()) {
            for (String sUri : uri) {
                Uri Remove_uri = Uri.parse(sUri);
                try {
                    mContentResolver.delete(Remove_uri, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }

        for (String sUri : uri) {

            final Uri u = Uri.parse(sUri);
            String[] projection = { MediaStore.Images.Media.DATA };
            // try-with-resources closes the cursor even when the lookup throws.
            try (Cursor cursor = mContentResolver.query(u, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    String imagePath = cursor.getString(column_index);
                    if (imagePath != null) {
                        File file = new File(imagePath);
                        if (file.exists() && file.isFile()) {
                            file.delete();
                        }
                    }
                }
            } catch (Exception e)
            {

            }
            // The row delete runs even if the path lookup or the file delete failed.
            try {
                mContentResolver.delete(u, null, null);
            } catch (Exception e)
            {

            }
        }
    }


}
