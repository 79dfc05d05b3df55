/*
 * Full-screen swipe viewer for the photos in MyApp.dispList, opening at MyApp.dispListInx. The
 * ViewPager asks the adapter for one MyImageView per page. Each view is filled by LoadBitmap,
 * which reads the content Uri through a file descriptor and decodes a scaled-down bitmap. A
 * current/total label is set at start and updated on every page change, and the activity finishes
 * on Go2Background.
 */
package com.obrerix.OiSee;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obrerix.OiSee.databinding.ActivityDispPhotoBinding;

import java.io.FileDescriptor;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class DispPhotoActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener  {
    private ActivityDispPhotoBinding binding;
    private List<Uri> nodes;

    private PagerAdapter adapter=new PagerAdapter() {
        @Override
        public int getCount() {
            return nodes.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            MyImageView img=(MyImageView) object;
            // Clears the image before removal so the discarded page no longer holds its bitmap.
            img.setImageBitmap(null);
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MyImageView mg=new MyImageView(DispPhotoActivity.this);
            mg.bCanScal = false;
            mg.setMaxZoom(3.5f);
            // A photo that can no longer be opened or decoded gives null and an empty page.
            Bitmap btm=LoadBitmap(nodes.get(position));
            mg.setScaleType(ImageView.ScaleType.FIT_CENTER);
            mg.setImageBitmap(btm);
            container.addView(mg);
            return mg;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view==object;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.F_makeFullScreen(this);
        binding = ActivityDispPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Positions are 0-based and the label is 1-based: index 2 of 7 photos shows 3/7. Setting
        // it here makes it correct before any page change is reported.
        String s= (MyApp.dispListInx+1)+"/"+MyApp.dispList.size();
        binding.indexView.setText(s);
        // nodes must be assigned before setAdapter, because getCount reads nodes.size().
        nodes=MyApp.dispList;
        binding.photoVp.setAdapter(adapter);
        binding.photoVp.addOnPageChangeListener(this);
        binding.photoVp.setCurrentItem(MyApp.dispListInx);
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApp.PlayBtnVoice();
                onBackPressed();
            }
        });


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp.F_makeFullScreen(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Same 1-based label as at start, recomputed from the current list size each time.
        String s= (position+1)+"/"+MyApp.dispList.size();
        binding.indexView.setText(s);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private Bitmap LoadBitmap(Uri uri )
    {
        Log.e("TAGaaa", "get image");
        try
        {
            ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // The first pass only reads the image size into opt.outWidth and opt.outHeight; no
            // pixels are decoded and the returned bitmap is discarded.
            opt.inJustDecodeBounds = true;
            Bitmap btm = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, opt);
            opt.inJustDecodeBounds = false;
            // Sample size is the height divided by 1080, truncated. A 4000 px tall image gives 3,
            // so about 1333 px are decoded. A 1000 px image gives 0, which is raised to 1 for full
            // size.
            int nScale = (int)(opt.outHeight/1080.0f);
            if(nScale <= 0)
            {
                nScale = 1;
            }
            opt.inSampleSize = nScale;
            btm = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, opt);
            parcelFileDescriptor.close();
            return btm;
        }catch (Exception e)
        {
            return null;
        }
    }






    /**
     * Finishes when MyApp posts Go2Background, like the other screens.
     */
    @Subscriber(tag = "Go2Background")
    private void Go2Background(String msg) {
        finish();
    }
}
