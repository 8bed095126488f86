/*
 * Hosts the status saver as two swipeable tabs. Page 0 is the recent status images and page 1 is
 * the saved ones. The activity injects itself first, then binds its views and sets up the toolbar.
 * It then gives the ViewPager a two-page adapter and links the tabs to it. It also serves as the
 * source of fragmentInjector for the fragments it hosts.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main;

import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.recentscreen.RecentPicsFragment;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.saved.SavedPicsFragment;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Inject;

import unnamed.ActivityInjector;
import unnamed.AndroidInjectorHost;

/**
 * Status saver: a tab with the recent status images and a tab with the saved ones.
 */
public class MainActivity extends AppCompatActivity implements AndroidInjectorHost {
    /**
     * Handed out by supportFragmentInjector; it is set by ActivityInjector.inject at the start of
     * onCreate.
     */
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    public ProgressBar progressBar;
    public TabLayout tabLayout;
    public Toolbar toolbar;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // before super.onCreate, which may restore the fragments that ask for fragmentInjector
        ActivityInjector.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_main);
        // Binding must follow setContentView, since it looks the views up in that layout. It must
        // also precede setSupportActionBar, because toolbar stays null until it runs.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setTitle(R.string.status_saver);

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page; the other page is
        // held at STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives the saved tab. getItem is only asked for a page
                // the fragment manager does not hold already, so a new fragment is not built on
                // every swipe.
                return position == 0 ? RecentPicsFragment.newInstance() : new SavedPicsFragment();
            }

            @Override
            public int getCount() {
                // The page count must stay in step with the two branches in getItem and
                // getPageTitle.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.status : R.string.status_saved);
            }
        });
        // Tab labels come from getPageTitle, so the adapter must be in place before this call.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Fragments that ask this host for an injector receive the injector set during onCreate.
     */
    @Override
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
