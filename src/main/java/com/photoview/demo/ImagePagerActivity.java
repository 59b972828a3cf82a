/*
 * Shows the image URLs passed in the starting intent as swipeable full-screen pages, starting at a
 * given index, with a position label. The anonymous PagerAdapter builds one ImageView per page
 * when the pager asks for it and removes it when the pager drops it. The page-change listener and
 * the last line of onCreate keep the label in step with the pager.
 */
package com.photoview.demo;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnorix.shellhouse.BaseActivity;
import com.evnorix.shellhouse.R;
import com.evnorix.utils.CommonUtil;

/**
 * Full-screen photos: "image_urls" (String[]) in a ViewPager opened at "image_index", with an
 * "n/total" indicator.
 */
public class ImagePagerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        final String[] urls = getIntent().getStringArrayExtra("image_urls");
        int index = getIntent().getIntExtra("image_index", 0);
        final TextView indicator = (TextView) findViewById(R.id.tv_indicator);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count is the length of the URL array, and the label reads the same
                // final array.
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a key matches
                // only its own view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView img = new ImageView(baseContext);
                img.setScaleType(ImageView.ScaleType.FIT_CENTER);
                CommonUtil.setimg(baseContext, urls[position], R.drawable.moren, img);
                container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return img;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + urls.length);
            }
        });
        pager.setCurrentItem(index);
        // The listener fires only when the page changes, so opening at page 0 would leave the
        // label empty without this line. Reading getCurrentItem instead of index uses ViewPager's
        // clamped position: index 7 with 3 URLs shows 3/3.
        indicator.setText((pager.getCurrentItem() + 1) + "/" + urls.length);
    }

}
