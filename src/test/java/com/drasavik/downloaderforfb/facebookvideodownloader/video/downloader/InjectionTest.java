/*
 * Robolectric tests of the dependency graph: the running application must be the app instance and
 * expose a component and a fragment injector, and activities, fragments and a service must come
 * out with their fields filled. The tests show that the executor and the download database are
 * shared between injections. They also show that the view model factory builds a new model on each
 * call and throws IllegalArgumentException for a class outside its map. Fragments are injected
 * either directly through AndroidSupportInjection or, for PrefsFragment, by attaching them to a
 * host activity.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.download.FB_sas_DownloadFragment;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.VaultIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActivityInjector;
import unnamed.AndroidSupportInjection;
import unnamed.DownloadHelper;
import unnamed.DownloadViewModel;
import unnamed.MediaViewModel;
import unnamed.PrefsFragment;
import unnamed.SelectedDownloadLiveData;
import unnamed.SessionManager;
import unnamed.ViewModelFactory;

@RunWith(RobolectricTestRunner.class)
public class InjectionTest {

    /**
     * A view model with no entry in the factory's map, used only to make the factory refuse it.
     */
    static class Unmapped extends ViewModel {
    }

    @Test
    public void applicationStartsAndInjectsAnActivity() {
        assertSame(RuntimeEnvironment.getApplication(), DownloadApp.getInstance());
        assertNotNull(DownloadApp.getAppComponent());
        assertNotNull(DownloadApp.getInstance().supportFragmentInjector());

        // Only create() runs, so the injected fields must already be set by the end of onCreate.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class).create().get();
        assertNotNull(player.executor);
        assertNotNull(player.galleryDao);
        assertTrue(player.viewModelFactory instanceof ViewModelFactory);
        // Going through a ViewModelProvider checks that the factory can actually build
        // MediaViewModel, not just that it has the right type.
        assertNotNull(new ViewModelProvider(player, player.viewModelFactory).get(MediaViewModel.class));
    }

    @Test
    public void downloadFragmentGetsItsMembersFromTheApplicationMap() {
        FB_sas_DownloadFragment fragment = new FB_sas_DownloadFragment();
        AndroidSupportInjection.inject(fragment);
        assertNotNull(fragment.downloadDao);
        assertTrue(fragment.statusListener instanceof DownloadHelper);
        assertTrue(fragment.removalNotifier instanceof SessionManager);
        // The fragment's feed is the one the engine listener posts to.
        assertSame(SelectedDownloadLiveData.getInstance(), fragment.selectedDownloadLiveData);
        ViewModelFactory factory = (ViewModelFactory) fragment.viewModelFactory;
        DownloadViewModel first = factory.create(DownloadViewModel.class);
        // Two create calls give two instances, so the factory itself keeps no cache of built
        // models.
        assertNotSame(first, factory.create(DownloadViewModel.class));

        // One executor and one database for every injection.
        FB_sas_DownloadFragment other = new FB_sas_DownloadFragment();
        AndroidSupportInjection.inject(other);
        assertSame(fragment.executor, other.executor);
        assertSame(fragment.downloadDao, other.downloadDao);
    }

    @Test(expected = IllegalArgumentException.class)
    public void factoryRefusesAViewModelOutsideTheMap() {
        FB_sas_DownloadFragment fragment = new FB_sas_DownloadFragment();
        AndroidSupportInjection.inject(fragment);
        // A class missing from the map must throw IllegalArgumentException; the test's expected
        // attribute makes that throw the pass condition.
        fragment.viewModelFactory.create(Unmapped.class);
    }

    @Test
    public void vaultServiceIsInjected() {
        VaultIntentService service = Robolectric.buildService(VaultIntentService.class).get();
        // buildService(...).get() constructs the service without calling onCreate, so injection is
        // started by hand.
        ActivityInjector.inject(service);
        assertNotNull(service.galleryDao);
        assertNotNull(service.backgroundExecutor);
    }

    @Test
    public void baseFragmentIsInjectedWhenAttached() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PrefsFragment fragment = new PrefsFragment();
        // commitNow attaches the fragment synchronously, so its attach-time injection has run
        // before the assertions; a plain commit would leave the transaction queued on the main
        // looper.
        host.getSupportFragmentManager().beginTransaction().add(fragment, "prefs").commitNow();
        assertNotNull(fragment.executor);
        assertNotNull(fragment.downloadDao);
        assertNotNull(fragment.androidInjector);
        assertTrue(fragment.viewModelFactory instanceof ViewModelFactory);
    }
}
