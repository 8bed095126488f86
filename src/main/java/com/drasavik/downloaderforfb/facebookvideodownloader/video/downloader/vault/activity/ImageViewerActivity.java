/*
 * Shows the vault's gallery items in a swipeable pager, starting at the page index passed in the
 * intent, and lets the user rotate, delete, share or restore the current item. A view model
 * delivers the item list, and its observer sets the title, builds the adapter and seeds one
 * rotation angle per item, or closes the screen when there is nothing to show. Pages are tagged
 * with their index so click handlers can find the current page's image. Every action reads the
 * item at mViewPager.getCurrentItem() from the shared items list. Deleting and restoring do file
 * and database work off the main thread through executor or a new thread, while sharing decrypts
 * on the calling thread.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.PlayerActivity;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.VaultIntentService;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import unnamed.ActivityInjector;
import unnamed.CryptoUtils;
import unnamed.GalleryDao;
import unnamed.GalleryItem;
import unnamed.ImageLoader;
import unnamed.ImageViewModel;
import unnamed.Logger;
import unnamed.MimeUtils;
import unnamed.VaultFiles;

public class ImageViewerActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = ImageViewerActivity.class.getSimpleName();
    public static final Handler hideHandler = new Handler();
    public static final Handler initHandler = new Handler();
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.pager)
    public ViewPager mViewPager;

    @BindView(R.id.llBottom)
    public LinearLayout bottomLayout;

    public ImagePagerAdapter pagerAdapter = null;
    public List<GalleryItem> items = null;
    /**
     * Rotation angle in degrees for each page, indexed like items; rotateImage reads and updates
     * the entry for the current page.
     */
    public List<Integer> rotations = new ArrayList<>();

    /**
     * Start page from the intent extra "position"; it is -1 when the extra is absent, which makes
     * the observer close the activity.
     */
    public int position;
    public int rotation = 0;

    public Executor executor;
    public ViewModelProvider.Factory viewModelFactory;
    public GalleryDao galleryDao;
    public ImageViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        // Views must be bound before setupToolbar uses mToolbar.
        ButterKnife.bind(this);
        setupToolbar(mToolbar);
        // viewModelFactory, executor and galleryDao are not assigned anywhere in this class, so
        // this has to run before initViewModel reads viewModelFactory.
        ActivityInjector.inject(this);
        position = getIntent().getIntExtra("position", -1);
        getIntent().getLongExtra("album", -1);
        initViewModel();
    }

    public final void initViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ImageViewModel.class);
        viewModel.load();
        // The observer runs again whenever the live data emits; a null response is ignored rather
        // than closing the screen.
        viewModel.getItems().observe(this, (response) -> {
            if (response != null) {
                items = response.items;
                if (position != -1 && !items.isEmpty()) {
                    // The title is 1-based: position 2 with 5 items gives "3 of 5".
                    setToolbarTitle(true, ((position + 1) + " of " + items.size()));
                    setupViewPager(position);
                    // Each item gets one entry equal to the current rotation, which is 0 unless
                    // rotateImage has already run.
                    for (int i = 0; i < items.size(); i++) rotations.add(rotation);
                } else {
                    // With no valid start index or an empty list there is nothing to show.
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        showControls();
        initHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 1000);
    }

    /**
     * Slides the toolbar in from the top and the bottom bar in from the bottom while making both
     * visible, using the top_down and bottom_up animation resources.
     */
    public final void showControls() {
        Animation bottomUp = AnimationUtils.loadAnimation(this,
                R.anim.bottom_up);
        Animation topDown = AnimationUtils.loadAnimation(this,
                R.anim.top_down);

        mToolbar.startAnimation(topDown);
        bottomLayout.startAnimation(bottomUp);

        mToolbar.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);

        hideHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 3000);
    }

    public final void setupViewPager(int position) {
        // The observer calls this only after it has set items; the null check also guards any
        // earlier call.
        if (items != null) {
            pagerAdapter = new ImagePagerAdapter(this, items);
            mViewPager.setAdapter(pagerAdapter);
            // Passing false jumps straight to the page without a scrolling animation.
            mViewPager.setCurrentItem(position, false);
            // Keeping every page alive means no page is destroyed while the user swipes, so the
            // tag lookup in onClick can find the current page's view.
            mViewPager.setOffscreenPageLimit(items.size());
            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the title in step with swipes, using the same 1-based format as the
                    // observer.
                    setToolbarTitle(true, ((position + 1) + " of " + items.size()));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivRotate:
                // The count check keeps the tag lookup away from an empty pager.
                if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
                    // pages are tagged with their position when instantiated
                    ImageView imageView = mViewPager.findViewWithTag("myView" + mViewPager.getCurrentItem()).findViewById(R.id.pager_ImageView);
                    rotateImage(imageView);
                }
                break;
            case R.id.llDelete:
                if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getString(R.string.delete));
                    builder.setMessage(getString(R.string.delete_this_file));
                    builder.setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // File and database work runs on executor, off the main thread; the
                            // item is read from the current page when the task runs, not when the
                            // dialog opened.
                            executor.execute(() -> {
                                GalleryItem item = items.get(mViewPager.getCurrentItem());
                                // The copy at thumbnailPath and the copy at vaultPath are each
                                // removed when present; a null path or a missing file is skipped,
                                // and the result of delete is not checked.
                                if (item.thumbnailPath != null) {
                                    File decryptedFile = new File(item.thumbnailPath);
                                    if (decryptedFile.exists()) decryptedFile.delete();
                                }
                                if (item.vaultPath != null) {
                                    File encryptedFile = new File(item.vaultPath);
                                    if (encryptedFile.exists()) encryptedFile.delete();
                                }
                                // The row is removed whether or not the file deletions succeeded.
                                galleryDao.delete(items.get(mViewPager.getCurrentItem()));
                            });
                        }
                    });
                    builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setCancelable(true);
                    builder.show();
                }
                break;
            case R.id.llShare:
                if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
                    // Decryption runs synchronously on this thread, between showing and dismissing
                    // the processing dialog.
                    showProcessingDialog();
                    GalleryItem item = pagerAdapter.getItem(mViewPager.getCurrentItem());
                    try {
                        File encryptedFile = new File(item.vaultPath);
                        // The decrypted copy goes under the external cache directory, named by
                        // VaultFiles.createTimestampName() joined directly to the item's file
                        // name.
                        File decryptedFile = new File(getExternalCacheDir(), File.separator + VaultFiles.createTimestampName() + item.fileName);
                        CryptoUtils.decrypt(encryptedFile, decryptedFile);
                        Logger.get(TAG).debug("onClick: decryptedFile: " + decryptedFile.getAbsolutePath());
                        dismissDialog();
                        // This is only reached when decryption did not throw. On an exception,
                        // nothing is shared: the dialog closes and an error toast shows.
                        shareUri(MimeUtils.getUri(decryptedFile));
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissDialog();
                        showToast(getString(R.string.error));
                    }
                }
                break;
            case R.id.llRestore:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.restore));
                builder.setMessage(getString(R.string.restore_items_confir));
                builder.setPositiveButton(getString(R.string.restore), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // The service receives a list of item ids; here it holds only the current
                        // item's id.
                        ArrayList<Long> list = new ArrayList<>();
                        GalleryItem item = items.get(mViewPager.getCurrentItem());
                        list.add(item.id);
                        try {
                            // If starting the service throws, the failure is only logged and the
                            // export below still runs.
                            Intent intent1 = new Intent(getApplicationContext(), VaultIntentService.class);
                            intent1.setAction("com.gallery.lock.secure.action.unlock");
                            intent1.putExtra("com.gallery.lock.secure.extra.data", list);
                            startService(intent1);
                        } catch (Exception e) {
                            Logger.get(TAG).debug(": exception in adding file to vault" + e);
                        }
                        // The export runs on a new thread, and the row delete is then handed to
                        // executor.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The database row is deleted only after exportFile returns
                                    // without throwing. Both act on the item the dialog was
                                    // confirmed for, whatever page is current by then.
                                    VaultFiles.exportFile(item);
                                    executor.execute(() -> {
                                        galleryDao.delete(item);
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                });
                builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
                break;
        }
    }

    public void rotateImage(ImageView img) {
        // Worked through: a stored 270 gives 270 % 360 = 270, animates from 270 to 360 and stores
        // 360; the next tap reduces 360 to 0 and animates from 0 to 90, so a stored angle never
        // reaches 450.
        rotation = rotations.get(mViewPager.getCurrentItem());
        rotation = rotation % 360;
        // With this constructor the pivot is given in pixels, so half the width and half the
        // height turn the view about its centre.
        RotateAnimation rotate = new RotateAnimation(rotation, rotation + 90, img.getWidth() / 2, img.getHeight() / 2);
        rotation = rotation + 90;
        rotate.setDuration(500);
        // fillAfter keeps the final angle after the animation ends; only the view's drawing turns,
        // and the image data is unchanged.
        rotate.setFillAfter(true);
        img.startAnimation(rotate);
        // Storing the angle per page lets each page keep its own angle when the user swipes back
        // to it.
        rotations.set(mViewPager.getCurrentItem(), rotation);
    }

    /**
     * Builds one page per gallery item. items is the same list object the activity holds, and the
     * activity is held weakly so the adapter does not keep it alive.
     */
    public static class ImagePagerAdapter extends PagerAdapter {
        public List<GalleryItem> items = null;
        public WeakReference<ImageViewerActivity> activityRef;
        public LayoutInflater inflater;

        public ImagePagerAdapter(ImageViewerActivity activity, List<GalleryItem> items) {
            activityRef = new WeakReference<>(activity);
            this.items = items;
            // The inflater is taken once, while the weak reference is certain to still hold the
            // activity.
            inflater = LayoutInflater.from(activityRef.get());
        }

        public final GalleryItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so identity is the match.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = inflater.inflate(R.layout.item_pager_image, container, false);
            ViewHolder holder = new ViewHolder(itemView);
            // The tag "myView" plus the index is what the activity's onClick searches for.
            itemView.setTag("myView" + position);
            GalleryItem item = getItem(position);
            // The play overlay is shown only for file names VaultFiles treats as video.
            holder.playLayout.setVisibility(VaultFiles.isVideo(item.fileName) ? View.VISIBLE : View.GONE);

            // If loading one page's image fails, the exception is printed and the page is still
            // added.
            try {
                if (VaultFiles.isImage(item.fileName)) {
                    ImageLoader.load(item, R.drawable.ic_photo_dark_24dp, holder.imageView);
                } else if (VaultFiles.isVideo(item.fileName)) {
                    ImageLoader.load(item, R.drawable.ic_videocam_dark_24dp, holder.imageView);
                } else {
                    // A file that is neither image nor video shows a broken-image icon.
                    ImageLoader.load(R.drawable.ic_broken_image_dark_24dp, holder.imageView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires the root view of item_pager_image to be a FrameLayout, otherwise
            // it throws ClassCastException.
            container.removeView((FrameLayout) object);
        }

        /**
         * Binds a page's views and routes taps on the image and the play button to onClick; a new
         * holder is made for each instantiated page and the adapter does not keep it.
         */
        public class ViewHolder implements View.OnClickListener {
            @BindView(R.id.pager_ImageView)
            public ImageView imageView;

            @BindView(R.id.playButton)
            public ImageView playVideoView;

            @BindView(R.id.playLayout)
            public LinearLayout playLayout;

            public ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
                imageView.setOnClickListener(this);
                playVideoView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.pager_ImageView:
                        // Taps on the image itself do nothing.
                        break;

                    case R.id.playButton:
                        // Opens the player for the pager's current page, passing that item's id
                        // under "imageItem"; the button is tapped on the visible page, so this is
                        // the holder's own item.
                        ImageViewerActivity activity = activityRef.get();
                        activity.startActivity(new Intent(activityRef.get(), PlayerActivity.class).putExtra("imageItem", getItem(activity.mViewPager.getCurrentItem()).id));
                        break;
                }
            }
        }
    }
}
