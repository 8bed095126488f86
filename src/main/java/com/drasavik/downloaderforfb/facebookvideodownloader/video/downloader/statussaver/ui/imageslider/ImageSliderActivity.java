/*
 * Full-screen pager over one list of status images from the injected repository, with the list
 * chosen by the intent's type. Each page is built as a detail fragment for the image at that
 * position in the list captured in onCreate. The start page is found by matching the passed image
 * against that list by path. The activity also serves as the fragment injector host for those
 * pages.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.imageslider;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.data.model.ImageModel;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.imageslider.imagedetails.ImageDetailsFragment;

import dagger.android.DispatchingAndroidInjector;

import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityInjector;
import unnamed.AndroidInjectorHost;
import unnamed.ImageRepository;

/**
 * Pages through the recent ("imageType" 0) or saved images, starting at "imageData".
 */
public class ImageSliderActivity extends AppCompatActivity implements AndroidInjectorHost {
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    public ImageRepository repository;

    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so fragments restored during it can already be
        // injected through fragmentInjector.
        ActivityInjector.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_slider);

        // Any type other than 0 selects the saved images.
        final List<ImageModel> images = getIntent().getIntExtra("imageType", 0) == 0 ? repository.getImages() : repository.getSavedImages();
        viewPager = findViewById(R.id.pager);
        // Uses the transition name the caller passed, so a shared-element transition can target
        // the pager.
        ViewCompat.setTransitionName(viewPager, getIntent().getStringExtra("imageTransitionName"));
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page. The state adapter
        // destroys pages that scroll far away and keeps only their saved state.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return ImageDetailsFragment.newInstance(images.get(position));
            }

            @Override
            public int getCount() {
                return images.size();
            }
        });
        // indexOf matches by path. If the image is missing it returns -1, which ViewPager clamps
        // to the first page.
        viewPager.setCurrentItem(images.indexOf(getIntent().<ImageModel>getParcelableExtra("imageData")));
    }

    @Override
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
