/*
 * Builds the app's Dagger object graph and uses it to fill the application, a web view, one
 * service and the activities and fragments that ask for injection. AppComponentBuilder takes the
 * application and creates the component. initialize then creates every provider in dependency
 * order, and most are wrapped in DoubleCheck so each value is made once per component. Activities
 * and fragments are injected through dispatching injectors. Their maps link each class to a
 * provider of a subcomponent builder; the builder is seeded with the instance and builds a
 * subcomponent. That subcomponent's inject method pushes values from the shared provider fields
 * into the instance through static injector helpers.
 */
package unnamed;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.webkit.DownloadListener;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.AppSettingsActivity;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.FB_sas_BrowserActivity;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.PlayerActivity;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.StartActivityFBsas;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.database.AppDatabase;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.download.FB_sas_DownloadFragment;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.fragments.SearchFragment;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.fragments.VideosFragment;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.links.FB_sas_LinkFragment;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.imageslider.ImageSliderActivity;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.imageslider.imagedetails.ImageDetailsFragment;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.MainActivity;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.recentscreen.RecentImageListAdapter;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.recentscreen.RecentPicsFragment;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.saved.SavedImageListAdapter;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.saved.SavedPicsFragment;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.VaultIntentService;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.BaseActivity;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.ImageViewerActivity;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.MultiPickerActivity;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.PickerActivity;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.PinFragment;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.ResetPassActivity;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.ShareViaActivity;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.VaultActivity;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.fragment.ImagesFragment;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.fragment.VaultFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Every binding lives in a provider field that initialize fills once. The builder and subcomponent
 * classes below are non-static inner classes, so they read those fields directly instead of
 * receiving copies. A subcomponent therefore owns no state of its own. Every cached value it hands
 * out is the one cached here, and lasts as long as this component does.
 */
@SuppressWarnings("unchecked")
public final class AppComponentImpl implements AppComponent {
  /**
   * Each of the twenty-four builder-provider fields from here down is set in initialize to an
   * anonymous Provider whose get returns a new builder. Each field is the value for one activity
   * or fragment class key in injectorBuilders and in every createFragmentMap.
   */
  private Provider<MainActivitySubcomponent.Builder> mainActivityBuilderProvider;

  private Provider<ImageSliderActivitySubcomponent.Builder> imageSliderActivityBuilderProvider;

  private Provider<ResetPassActivitySubcomponent.Builder> resetPassActivityBuilderProvider;

  private Provider<ShareViaActivitySubcomponent.Builder> shareViaActivityBuilderProvider;

  private Provider<VaultActivitySubcomponent.Builder> vaultActivityBuilderProvider;

  private Provider<ImageViewerActivitySubcomponent.Builder> imageViewerActivityBuilderProvider;

  private Provider<PlayerActivitySubcomponent.Builder> playerActivityBuilderProvider;

  private Provider<StartActivitySubcomponent.Builder> startActivityBuilderProvider;

  private Provider<AppSettingsActivitySubcomponent.Builder> appSettingsActivityBuilderProvider;

  private Provider<BrowserActivitySubcomponent.Builder> browserActivityBuilderProvider;

  private Provider<MultiPickerActivitySubcomponent.Builder> multiPickerActivityBuilderProvider;

  private Provider<PickerActivitySubcomponent.Builder> pickerActivityBuilderProvider;

  /**
   * The twelve fields above serve activity classes; from this one down to
   * videosFragmentBuilderProvider the twelve fields serve fragment classes, matching the two
   * halves of injectorBuilders.
   */
  private Provider<LinkFragmentSubcomponent.Builder> linkFragmentBuilderProvider;

  private Provider<ImageDetailsFragmentSubcomponent.Builder> imageDetailsFragmentBuilderProvider;

  private Provider<RecentPicsFragmentSubcomponent.Builder> recentPicsFragmentBuilderProvider;

  private Provider<SavedPicsFragmentSubcomponent.Builder> savedPicsFragmentBuilderProvider;

  private Provider<ImagesFragmentSubcomponent.Builder> imagesFragmentBuilderProvider;

  private Provider<VaultFragmentSubcomponent.Builder> vaultFragmentBuilderProvider;

  private Provider<PinFragmentSubcomponent.Builder> pinFragmentBuilderProvider;

  private Provider<DownloadFragmentSubcomponent.Builder> downloadFragmentBuilderProvider;

  private Provider<PrefsFragmentSubcomponent.Builder> prefsFragmentBuilderProvider;

  private Provider<BaseFragmentSubcomponent.Builder> baseFragmentBuilderProvider;

  private Provider<SearchFragmentSubcomponent.Builder> searchFragmentBuilderProvider;

  private Provider<VideosFragmentSubcomponent.Builder> videosFragmentBuilderProvider;

  /**
   * Cached by DoubleCheck. The web view, the start activity and the browser activity all read it,
   * and DownloadListenerModule is handed this same provider.
   */
  private Provider<EventSink> eventSinkProvider;

  /**
   * Read only by injectSniffWebView, through a DoubleCheck, so every web view injected by one
   * component receives the same listener object.
   */
  private Provider<DownloadListener> downloadListenerProvider;

  /**
   * ExecutorModule.provideExecutor and ContextModule.create take the module object itself on each
   * call rather than a provider, so it must outlive initialize.
   */
  private AppModule appModule;

  /**
   * The raw application object. context() and each createDownloadHelper copy read it directly
   * instead of going through applicationProvider.
   */
  private DownloadApp application;

  /**
   * Wraps the same application object. The modules that need it to create their value (database,
   * URL filter, image repository and network status) take this provider.
   */
  private Provider<DownloadApp> applicationProvider;

  /**
   * One database per component. Both dao providers are built over this provider, so download
   * records and gallery records come from the same database object.
   */
  private Provider<AppDatabase> appDatabaseProvider;

  private Provider<DownloadDao> downloadDaoProvider;

  /**
   * Passed into the create calls for the download view model, tab settings, URL filter and browser
   * callback, and read by the search and media view model lambdas; unlike its neighbours it is not
   * wrapped in DoubleCheck.
   */
  private ExecutorModule executorProvider;

  /**
   * This cached view model goes only to SharedViewModelModule; the map entry for
   * DownloadViewModel.class is built from a separate DownloadViewModelModule.create call.
   */
  private Provider<DownloadViewModel> downloadViewModelProvider;

  private Provider<GalleryDao> galleryDaoProvider;

  private Provider<TabSettings> tabSettingsProvider;

  /**
   * The provider behind the SharedViewModel.class entry of the view model map.
   */
  private SharedViewModelModule sharedViewModelProvider;

  /**
   * Maps each view model class to a provider, so a lookup in the map creates nothing until a
   * provider's get is called.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  /**
   * A single factory per component over viewModelMapProvider; it is the value behind every
   * viewModelFactoryProvider.get() in the injection methods.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Read by the start and browser activities, the link and download fragments, and by every
   * DownloadHelper this class creates.
   */
  private Provider<SessionManager> sessionManagerProvider;

  /**
   * One client per component. In this class only the link fragment injection and
   * BrowserCallbackModule use it.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<UrlFilter> urlFilterProvider;

  /**
   * Shared by the image slider activity and by the image details, recent pictures and saved
   * pictures fragments.
   */
  private Provider<ImageRepository> imageRepositoryProvider;

  /**
   * Read only when a download fragment is injected.
   */
  private Provider<NetworkStatus> networkStatusProvider;

  /**
   * Read only when a videos fragment is injected.
   */
  private Provider<FileActions> fileActionsProvider;

  /**
   * Read by the start and browser activity injections.
   */
  private Provider<BrowserCallback> browserCallbackProvider;

  /**
   * Private, so a component can only come from AppComponentBuilder.build, which has already
   * rejected a missing application. initialize finishes before the constructor returns.
   * DoubleCheck wrappers do not call the providers they wrap until their own get, so no cached
   * binding exists yet at this point.
   */
  private AppComponentImpl(AppComponentBuilder builder) {
    initialize(builder);

  }

  /**
   * Returns a new builder on each call. application(...) must be called on it before build(), or
   * build() throws IllegalStateException.
   */
  public static AppComponent.Builder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Steps run in dependency order. Each create call receives provider fields by value when it is
   * made, so a field read here before its own assignment would be passed in as null. The chain
   * runs from eventSinkProvider down to browserCallbackProvider, which needs the executor, the
   * HTTP client and the URL filter.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentBuilder builder) {
    // The anonymous class keeps an implicit reference to this component, so the builder its get
    // returns can reach the outer provider fields. Because each get makes a new builder, the
    // instance seeded during one injection is never seen by another.
    this.mainActivityBuilderProvider = 
        new Provider<MainActivitySubcomponent.Builder>() {

      @Override
      public MainActivitySubcomponent.Builder get() {
        return new MainActivitySubcomponentBuilder();
      }
    }
    ;
    this.imageSliderActivityBuilderProvider = 
        new Provider<ImageSliderActivitySubcomponent.Builder>() {

      @Override
      public ImageSliderActivitySubcomponent.Builder get() {
        return new ImageSliderActivitySubcomponentBuilder();
      }
    }
    ;
    this.resetPassActivityBuilderProvider = 
        new Provider<ResetPassActivitySubcomponent.Builder>() {

      @Override
      public ResetPassActivitySubcomponent.Builder get() {
        return new ResetPassActivitySubcomponentBuilder();
      }
    }
    ;
    this.shareViaActivityBuilderProvider = 
        new Provider<ShareViaActivitySubcomponent.Builder>() {

      @Override
      public ShareViaActivitySubcomponent.Builder get() {
        return new ShareViaActivitySubcomponentBuilder();
      }
    }
    ;
    this.vaultActivityBuilderProvider = 
        new Provider<VaultActivitySubcomponent.Builder>() {

      @Override
      public VaultActivitySubcomponent.Builder get() {
        return new VaultActivitySubcomponentBuilder();
      }
    }
    ;
    this.imageViewerActivityBuilderProvider = 
        new Provider<ImageViewerActivitySubcomponent.Builder>() {

      @Override
      public ImageViewerActivitySubcomponent.Builder get() {
        return new ImageViewerActivitySubcomponentBuilder();
      }
    }
    ;
    this.playerActivityBuilderProvider = 
        new Provider<PlayerActivitySubcomponent.Builder>() {

      @Override
      public PlayerActivitySubcomponent.Builder get() {
        return new PlayerActivitySubcomponentBuilder();
      }
    }
    ;
    // The builder made here is seeded with a StartActivityFBsas, the key it sits under in the
    // maps.
    this.startActivityBuilderProvider = 
        new Provider<StartActivitySubcomponent.Builder>() {

      @Override
      public StartActivitySubcomponent.Builder get() {
        return new StartActivitySubcomponentBuilder();
      }
    }
    ;
    this.appSettingsActivityBuilderProvider = 
        new Provider<AppSettingsActivitySubcomponent.Builder>() {

      @Override
      public AppSettingsActivitySubcomponent.Builder get() {
        return new AppSettingsActivitySubcomponentBuilder();
      }
    }
    ;
    // The builder made here is seeded with an FB_sas_BrowserActivity, the key it sits under in the
    // maps.
    this.browserActivityBuilderProvider = 
        new Provider<BrowserActivitySubcomponent.Builder>() {

      @Override
      public BrowserActivitySubcomponent.Builder get() {
        return new BrowserActivitySubcomponentBuilder();
      }
    }
    ;
    this.multiPickerActivityBuilderProvider = 
        new Provider<MultiPickerActivitySubcomponent.Builder>() {

      @Override
      public MultiPickerActivitySubcomponent.Builder get() {
        return new MultiPickerActivitySubcomponentBuilder();
      }
    }
    ;
    this.pickerActivityBuilderProvider = 
        new Provider<PickerActivitySubcomponent.Builder>() {

      @Override
      public PickerActivitySubcomponent.Builder get() {
        return new PickerActivitySubcomponentBuilder();
      }
    }
    ;
    // First of the twelve fragment builder providers. The order of these assignments has no effect
    // on lookup, which goes by class key.
    this.linkFragmentBuilderProvider = 
        new Provider<LinkFragmentSubcomponent.Builder>() {

      @Override
      public LinkFragmentSubcomponent.Builder get() {
        return new LinkFragmentSubcomponentBuilder();
      }
    }
    ;
    this.imageDetailsFragmentBuilderProvider = 
        new Provider<ImageDetailsFragmentSubcomponent.Builder>() {

      @Override
      public ImageDetailsFragmentSubcomponent.Builder get() {
        return new ImageDetailsFragmentSubcomponentBuilder();
      }
    }
    ;
    this.recentPicsFragmentBuilderProvider = 
        new Provider<RecentPicsFragmentSubcomponent.Builder>() {

      @Override
      public RecentPicsFragmentSubcomponent.Builder get() {
        return new RecentPicsFragmentSubcomponentBuilder();
      }
    }
    ;
    this.savedPicsFragmentBuilderProvider = 
        new Provider<SavedPicsFragmentSubcomponent.Builder>() {

      @Override
      public SavedPicsFragmentSubcomponent.Builder get() {
        return new SavedPicsFragmentSubcomponentBuilder();
      }
    }
    ;
    this.imagesFragmentBuilderProvider = 
        new Provider<ImagesFragmentSubcomponent.Builder>() {

      @Override
      public ImagesFragmentSubcomponent.Builder get() {
        return new ImagesFragmentSubcomponentBuilder();
      }
    }
    ;
    this.vaultFragmentBuilderProvider = 
        new Provider<VaultFragmentSubcomponent.Builder>() {

      @Override
      public VaultFragmentSubcomponent.Builder get() {
        return new VaultFragmentSubcomponentBuilder();
      }
    }
    ;
    this.pinFragmentBuilderProvider = 
        new Provider<PinFragmentSubcomponent.Builder>() {

      @Override
      public PinFragmentSubcomponent.Builder get() {
        return new PinFragmentSubcomponentBuilder();
      }
    }
    ;
    this.downloadFragmentBuilderProvider = 
        new Provider<DownloadFragmentSubcomponent.Builder>() {

      @Override
      public DownloadFragmentSubcomponent.Builder get() {
        return new DownloadFragmentSubcomponentBuilder();
      }
    }
    ;
    this.prefsFragmentBuilderProvider = 
        new Provider<PrefsFragmentSubcomponent.Builder>() {

      @Override
      public PrefsFragmentSubcomponent.Builder get() {
        return new PrefsFragmentSubcomponentBuilder();
      }
    }
    ;
    this.baseFragmentBuilderProvider = 
        new Provider<BaseFragmentSubcomponent.Builder>() {

      @Override
      public BaseFragmentSubcomponent.Builder get() {
        return new BaseFragmentSubcomponentBuilder();
      }
    }
    ;
    this.searchFragmentBuilderProvider = 
        new Provider<SearchFragmentSubcomponent.Builder>() {

      @Override
      public SearchFragmentSubcomponent.Builder get() {
        return new SearchFragmentSubcomponentBuilder();
      }
    }
    ;
    this.videosFragmentBuilderProvider = 
        new Provider<VideosFragmentSubcomponent.Builder>() {

      @Override
      public VideosFragmentSubcomponent.Builder get() {
        return new VideosFragmentSubcomponentBuilder();
      }
    }
    ;
    // DoubleCheck makes the first get create the sink through EventSinkModule, and every later get
    // returns that same object. Example: the first get creates sink A; a web view injected later
    // and a browser activity injected after that both receive A. It is assigned first because the
    // next statement takes this field as an argument.
    this.eventSinkProvider = 
        DoubleCheck.provider(
            EventSinkModule.create(
                builder.appModule));
    // Receives eventSinkProvider as it stands at this moment, which is why the sink provider is
    // assigned just above. Swapping these two statements would pass null into
    // DownloadListenerModule.create.
    this.downloadListenerProvider =
        DoubleCheck.provider(
            DownloadListenerModule.create(
                builder.appModule,
                eventSinkProvider));
    // This is kept in a field because the injection methods call
    // ExecutorModule.provideExecutor(appModule) long after initialize has finished.
    this.appModule = builder.appModule;
    // InstanceFactory holds the application object itself, which build() has already checked for
    // null, so get returns it unchanged and no caching is needed.
    this.applicationProvider = 
        InstanceFactory.create(
            builder.application);
    // Comes after applicationProvider because DatabaseModule.create takes it; the DoubleCheck
    // makes the database a single instance per component.
    this.appDatabaseProvider = 
        DoubleCheck.provider(
            DatabaseModule.create(
                builder.appModule,
                applicationProvider));
    // Depends on appDatabaseProvider, assigned just above. The dao is cached, so every injection
    // method and the search view model share one instance.
    this.downloadDaoProvider = 
        DoubleCheck.provider(
            DownloadDaoModule.create(
                builder.appModule,
                appDatabaseProvider));
    // Created before the download view model, tab settings, URL filter and browser callback, all
    // of which take it as an argument.
    this.executorProvider = ExecutorModule.create(builder.appModule);
    // Needs both the download dao and the executor, so it has to follow both assignments.
    this.downloadViewModelProvider = 
        DoubleCheck.provider(
            DownloadViewModelModule.create(
                builder.appModule,
                downloadDaoProvider,
                executorProvider));
    // Built on the same database provider as the download dao. Tab settings, four view models, the
    // vault service and several screens all read it.
    this.galleryDaoProvider = 
        DoubleCheck.provider(
            GalleryDaoModule.create(
                builder.appModule,
                appDatabaseProvider));
    // Tab settings take the gallery dao and the executor, not the download dao, so this must come
    // after galleryDaoProvider.
    this.tabSettingsProvider = 
        DoubleCheck.provider(
            TabSettingsModule.create(
                galleryDaoProvider,
                executorProvider));
    // Not wrapped in DoubleCheck. It combines the cached download view model and tab settings
    // providers, so both must be assigned before this line.
    this.sharedViewModelProvider = SharedViewModelModule.create(downloadViewModelProvider, tabSettingsProvider);
    // The view model map holds SharedViewModel.class, bound to sharedViewModelProvider, and one key
    // for each view model the screens ask for, built anew on each get.
    MapProviderFactory.Builder<Class<? extends ViewModel>, ViewModel> viewModelMapBuilder = MapProviderFactory.builder(7);
    // The raw Provider casts let a provider of a concrete type sit among Provider<ViewModel>
    // values. The seven puts match the size passed to MapProviderFactory.builder.
    viewModelMapBuilder.put(SharedViewModel.class, (Provider) sharedViewModelProvider);
    viewModelMapBuilder.put(DownloadViewModel.class, (Provider)
        DownloadViewModelModule.create(builder.appModule, downloadDaoProvider, executorProvider));
    // A lambda fits here because Provider has a single get method. Each lambda reads the dao and
    // executor providers only when a view model is requested, so building the map creates no dao
    // or executor.
    viewModelMapBuilder.put(SearchViewModel.class, () -> new SearchViewModel(downloadDaoProvider.get(), executorProvider.get()));
    viewModelMapBuilder.put(MediaViewModel.class, () -> new MediaViewModel(galleryDaoProvider.get(), executorProvider.get()));
    // The vault, gallery and image view models each take only the gallery dao, and each get
    // returns a new view model.
    viewModelMapBuilder.put(VaultViewModel.class, () -> new VaultViewModel(galleryDaoProvider.get()));
    viewModelMapBuilder.put(GalleryViewModel.class, () -> new GalleryViewModel(galleryDaoProvider.get()));
    viewModelMapBuilder.put(ImageViewModel.class, () -> new ImageViewModel(galleryDaoProvider.get()));
    // The built provider yields a map of providers, not of view models, so
    // viewModelFactoryProvider can hold it without creating any view model.
    this.viewModelMapProvider = viewModelMapBuilder.build();
    // Its only argument is viewModelMapProvider, so it must come after the map is built. Being
    // cached, it gives every screen the same factory.
    this.viewModelFactoryProvider = 
        DoubleCheck.provider(
            ViewModelFactoryModule.create(viewModelMapProvider));
    // Built from the module alone, with no other provider as input, so its place in this sequence
    // is not fixed; its value is cached for the component's lifetime.
    this.sessionManagerProvider = 
        DoubleCheck.provider(
            SessionManagerModule.create(
                builder.appModule));
    // Also depends only on the module. Caching keeps one client, and so one connection pool, per
    // component.
    this.okHttpClientProvider = 
        DoubleCheck.provider(
            OkHttpModule.create(
                builder.appModule));
    // This depends on applicationProvider and executorProvider, both of which are assigned earlier.
    this.urlFilterProvider = 
        DoubleCheck.provider(
            UrlFilterModule.create(
                builder.appModule,
                applicationProvider,
                executorProvider));
    // Stored after most providers, but read only by context() and the createDownloadHelper
    // methods. Those run at injection time, after initialize has finished.
    this.application = builder.application;
    // Needs applicationProvider; cached, so its four consumers share one repository object.
    this.imageRepositoryProvider = 
        DoubleCheck.provider(
            ImageRepositoryModule.create(
                builder.appModule,
                applicationProvider));
    // Needs applicationProvider. Its first get happens during a download fragment injection,
    // because no other method reads it.
    this.networkStatusProvider = 
        DoubleCheck.provider(
            NetworkStatusModule.create(
                builder.appModule,
                applicationProvider));
    // Depends only on the module; the videos fragment injection is its sole reader.
    this.fileActionsProvider = 
        DoubleCheck.provider(
            FileActionsModule.create(
                builder.appModule));
    // This is last because it needs executorProvider, okHttpClientProvider and urlFilterProvider, and
    // each must already hold its value.
    this.browserCallbackProvider = 
        DoubleCheck.provider(
            BrowserCallbackModule.create(
                builder.appModule,
                executorProvider,
                okHttpClientProvider,
                urlFilterProvider));
  }

  @Override
  public void inject(UrlFilter urlFilter) {
  }

  @Override
  public void inject(BaseActivity activity) {
  }

  /**
   * A new map and a new dispatching injector are built on every call. The string-keyed map is
   * always empty.
   */
  private DispatchingAndroidInjector<Activity> activityInjector() {
    // Activities, receivers and fragments all get maps from injectorBuilders. The dispatching
    // injector looks up the instance's own class, asks that entry's provider for a builder, seeds
    // it with the instance and injects through the built subcomponent.
    return DispatchingAndroidInjector_Factory.newInstance(
        injectorBuilders(),
        Collections.emptyMap());
  }

  /**
   * Built exactly like activityInjector over the same class map; only the generic type differs.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> receiverInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        injectorBuilders(),
        Collections.emptyMap());
  }

  /**
   * The outer fragment injector. Fragment subcomponents that define no fragmentInjector() of their
   * own resolve their calls to this method.
   */
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        injectorBuilders(),
        Collections.emptyMap());
  }

  /**
   * The service map holds VaultIntentService alone; it gets the gallery dao and the shared executor.
   */
  private DispatchingAndroidInjector<Service> serviceInjector() {
    // Sized for its single entry.
    MapBuilder map = MapBuilder.newMapBuilder(1);
    // Unlike the other maps, this entry uses no subcomponent builder: its get returns a factory
    // written inline.
    map.put(VaultIntentService.class, new Provider<AndroidInjector.Factory<VaultIntentService>>() {
      @Override
      public AndroidInjector.Factory<VaultIntentService> get() {
        // The factory's create receives the service as seed and does not use it. The dispatching
        // injector then calls inject on the returned injector with that same service, so instance
        // is the service being injected.
        return seed -> instance -> {
          // The dao comes from the cached provider, so the service shares one dao object with the
          // screens.
          instance.galleryDao = galleryDaoProvider.get();
          // provideExecutor runs each time a service is injected, not when this map is built.
          instance.backgroundExecutor = ExecutorModule.provideExecutor(appModule);
        };
      }
    });
    return DispatchingAndroidInjector_Factory.newInstance(
        map.build(),
        Collections.emptyMap());
  }

  // Subcomponent builder providers keyed by the activity or fragment class they inject.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorBuilders() {
    // Twenty-four puts follow, twelve activity classes and then twelve fragment classes, the same
    // figure passed to newMapBuilder. Every createFragmentMap below repeats this exact key set, so
    // adding or removing a class means editing each copy.
    MapBuilder map = MapBuilder.newMapBuilder(24);
    // Activity keys fill the first twelve puts.
    map.put(MainActivity.class, mainActivityBuilderProvider);
    map.put(ImageSliderActivity.class, imageSliderActivityBuilderProvider);
    map.put(ResetPassActivity.class, resetPassActivityBuilderProvider);
    map.put(ShareViaActivity.class, shareViaActivityBuilderProvider);
    map.put(VaultActivity.class, vaultActivityBuilderProvider);
    map.put(ImageViewerActivity.class, imageViewerActivityBuilderProvider);
    map.put(PlayerActivity.class, playerActivityBuilderProvider);
    map.put(StartActivityFBsas.class, startActivityBuilderProvider);
    map.put(AppSettingsActivity.class, appSettingsActivityBuilderProvider);
    map.put(FB_sas_BrowserActivity.class, browserActivityBuilderProvider);
    map.put(MultiPickerActivity.class, multiPickerActivityBuilderProvider);
    map.put(PickerActivity.class, pickerActivityBuilderProvider);
    // Fragment keys start here and fill the last twelve puts.
    map.put(FB_sas_LinkFragment.class, linkFragmentBuilderProvider);
    map.put(ImageDetailsFragment.class, imageDetailsFragmentBuilderProvider);
    map.put(RecentPicsFragment.class, recentPicsFragmentBuilderProvider);
    map.put(SavedPicsFragment.class, savedPicsFragmentBuilderProvider);
    map.put(ImagesFragment.class, imagesFragmentBuilderProvider);
    map.put(VaultFragment.class, vaultFragmentBuilderProvider);
    map.put(PinFragment.class, pinFragmentBuilderProvider);
    map.put(FB_sas_DownloadFragment.class, downloadFragmentBuilderProvider);
    map.put(PrefsFragment.class, prefsFragmentBuilderProvider);
    map.put(BaseFragment.class, baseFragmentBuilderProvider);
    map.put(SearchFragment.class, searchFragmentBuilderProvider);
    map.put(VideosFragment.class, videosFragmentBuilderProvider);
    // Each call returns a new map that holds the same provider fields, so maps from different
    // calls link every key to identical providers.
    return map.build();
  }

  /**
   * Entry point for a web view that asks the component to fill it; the work happens in
   * injectSniffWebView.
   */
  @Override
  public void inject(SniffWebView webView) {
    injectSniffWebView(webView);
  }

  /**
   * Each of the four dispatching injectors is built new at this call. Calling inject(DownloadApp)
   * twice would hand the application new injector objects backed by the same provider fields.
   */
  private DownloadApp injectDownloadApp(DownloadApp instance) {
    DownloadAppMembersInjector.injectActivityInjector(instance, activityInjector());
    DownloadAppMembersInjector.injectFragmentInjector(instance, fragmentInjector());
    DownloadAppMembersInjector.injectServiceInjector(instance, serviceInjector());
    DownloadAppMembersInjector.injectReceiverInjector(instance, receiverInjector());
    return instance;
  }

  /**
   * Calls ContextModule.create on every use, passing the stored module and application; each
   * adapter creation below calls it once.
   */
  private Context context() {
    return ContextModule.create(appModule, application);
  }

  /**
   * The three overloads are chosen by argument type. The listener and the sink come from
   * DoubleCheck providers, so every web view in the component receives the same two objects.
   */
  private SniffWebView injectSniffWebView(SniffWebView instance) {
    SniffWebViewMembersInjector.inject(instance, downloadListenerProvider.get());
    SniffWebViewMembersInjector.inject(instance, eventSinkProvider.get());
    SniffWebViewMembersInjector.inject(instance, ExecutorModule.provideExecutor(appModule));
    return instance;
  }

  /**
   * Delegates to injectDownloadApp and discards its return value, which is the same application
   * object that was passed in.
   */
  @Override
  public void inject(DownloadApp application) {
    injectDownloadApp(application);
  }

  /**
   * This builder works in two steps: seedInstance(...) stores the activity, then build() creates
   * the subcomponent. Calling build() before seedInstance(...) throws an IllegalStateException
   * naming the class. Calling seedInstance again replaces the stored instance, and every call to
   * build() returns a new subcomponent.
   */
  private final class MainActivitySubcomponentBuilder extends MainActivitySubcomponent.Builder {
    /**
     * Written only by seedInstance; build() checks it and throws if it is still null.
     */
    private MainActivity seedInstance;

    @Override
    public MainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      // Preconditions.checkNotNull throws a NullPointerException before the assignment, so a
      // rejected call leaves any earlier seed in place. Example: seedInstance(a) then
      // seedInstance(null) throws, and the builder still holds a.
      Preconditions.checkNotNull(instance);
      this.seedInstance = instance;
    }
  }

  /**
   * Keeps no fields. Every value it injects comes from the outer component, so two MainActivity
   * instances get the same cached singletons but separate fragment injectors.
   */
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {


    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Built anew on each fragmentInjector() call. Its entries are the same outer provider fields
     * that injectorBuilders uses, so lookups give the same builders.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createFragmentMap() {
      MapBuilder map = MapBuilder.newMapBuilder(24);
      map.put(MainActivity.class, mainActivityBuilderProvider);
      map.put(ImageSliderActivity.class, imageSliderActivityBuilderProvider);
      map.put(ResetPassActivity.class, resetPassActivityBuilderProvider);
      map.put(ShareViaActivity.class, shareViaActivityBuilderProvider);
      map.put(VaultActivity.class, vaultActivityBuilderProvider);
      map.put(ImageViewerActivity.class, imageViewerActivityBuilderProvider);
      map.put(PlayerActivity.class, playerActivityBuilderProvider);
      map.put(StartActivityFBsas.class, startActivityBuilderProvider);
      map.put(AppSettingsActivity.class, appSettingsActivityBuilderProvider);
      map.put(FB_sas_BrowserActivity.class, browserActivityBuilderProvider);
      map.put(MultiPickerActivity.class, multiPickerActivityBuilderProvider);
      map.put(PickerActivity.class, pickerActivityBuilderProvider);
      map.put(FB_sas_LinkFragment.class, linkFragmentBuilderProvider);
      map.put(ImageDetailsFragment.class, imageDetailsFragmentBuilderProvider);
      map.put(RecentPicsFragment.class, recentPicsFragmentBuilderProvider);
      map.put(SavedPicsFragment.class, savedPicsFragmentBuilderProvider);
      map.put(ImagesFragment.class, imagesFragmentBuilderProvider);
      map.put(VaultFragment.class, vaultFragmentBuilderProvider);
      map.put(PinFragment.class, pinFragmentBuilderProvider);
      map.put(FB_sas_DownloadFragment.class, downloadFragmentBuilderProvider);
      map.put(PrefsFragment.class, prefsFragmentBuilderProvider);
      map.put(BaseFragment.class, baseFragmentBuilderProvider);
      map.put(SearchFragment.class, searchFragmentBuilderProvider);
      map.put(VideosFragment.class, videosFragmentBuilderProvider);
      return map.build();
    }

    /**
     * Shadows the outer fragmentInjector() inside this class; the result is equivalent, because
     * both maps hold the same entries.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          createFragmentMap(),
          Collections.emptyMap());
    }

    /**
     * MainActivityInjector receives only the fragment injector; this activity gets no other member
     * from this component.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivityInjector.inject(instance, fragmentInjector());
      
      return instance;
    }
  }

  /**
   * Same seed-then-build contract as the MainActivity builder, with ImageSliderActivity as the
   * seed type; build() without a seed throws IllegalStateException naming that class.
   */
  private final class ImageSliderActivitySubcomponentBuilder
      extends ImageSliderActivitySubcomponent.Builder {
    private ImageSliderActivity seedInstance;

    @Override
    public ImageSliderActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ImageSliderActivity.class.getCanonicalName() + " must be set");
      }
      return new ImageSliderActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ImageSliderActivity instance) {
      Preconditions.checkNotNull(instance);
      this.seedInstance = instance;
    }
  }

  /**
   * Like the main activity subcomponent, with its own fragment map, but it also hands the activity
   * the cached image repository.
   */
  private final class ImageSliderActivitySubcomponentImpl 
      implements ImageSliderActivitySubcomponent {
    private ImageSliderActivitySubcomponentImpl(ImageSliderActivitySubcomponentBuilder builder) {

   }

    @Override
    public void inject(ImageSliderActivity activity) {
      injectImageSliderActivity(activity);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createFragmentMap() {
      MapBuilder map = MapBuilder.newMapBuilder(24);
      map.put(MainActivity.class, mainActivityBuilderProvider);
      map.put(ImageSliderActivity.class, imageSliderActivityBuilderProvider);
      map.put(ResetPassActivity.class, resetPassActivityBuilderProvider);
      map.put(ShareViaActivity.class, shareViaActivityBuilderProvider);
      map.put(VaultActivity.class, vaultActivityBuilderProvider);
      map.put(ImageViewerActivity.class, imageViewerActivityBuilderProvider);
      map.put(PlayerActivity.class, playerActivityBuilderProvider);
      map.put(StartActivityFBsas.class, startActivityBuilderProvider);
      map.put(AppSettingsActivity.class, appSettingsActivityBuilderProvider);
      map.put(FB_sas_BrowserActivity.class, browserActivityBuilderProvider);
      map.put(MultiPickerActivity.class, multiPickerActivityBuilderProvider);
      map.put(PickerActivity.class, pickerActivityBuilderProvider);
      map.put(FB_sas_LinkFragment.class, linkFragmentBuilderProvider);
      map.put(ImageDetailsFragment.class, imageDetailsFragmentBuilderProvider);
      map.put(RecentPicsFragment.class, recentPicsFragmentBuilderProvider);
      map.put(SavedPicsFragment.class, savedPicsFragmentBuilderProvider);
      map.put(ImagesFragment.class, imagesFragmentBuilderProvider);
      map.put(VaultFragment.class, vaultFragmentBuilderProvider);
      map.put(PinFragment.class, pinFragmentBuilderProvider);
      map.put(FB_sas_DownloadFragment.class, downloadFragmentBuilderProvider);
      map.put(PrefsFragment.class, prefsFragmentBuilderProvider);
      map.put(BaseFragment.class, baseFragmentBuilderProvider);
      map.put(SearchFragment.class, searchFragmentBuilderProvider);
      map.put(VideosFragment.class, videosFragmentBuilderProvider);
      return map.build();
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          createFragmentMap(),
          Collections.emptyMap());
    }

    private ImageSliderActivity injectImageSliderActivity(ImageSliderActivity instance) {
      // The fragment injector goes in first, then the repository; ImageSliderActivityInjector's
      // two overloads are told apart by argument type.
      ImageSliderActivityInjector.inject(instance, fragmentInjector());
      ImageSliderActivityInjector.inject(
          instance, imageRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Same two-step contract as the other builders, seeded with a ResetPassActivity.
   */
  private final class ResetPassActivitySubcomponentBuilder
      extends ResetPassActivitySubcomponent.Builder {
    private ResetPassActivity seedInstance;

    @Override
    public ResetPassActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ResetPassActivity.class.getCanonicalName() + " must be set");
      }
      return new ResetPassActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ResetPassActivity instance) {
      Preconditions.checkNotNull(instance);
      this.seedInstance = instance;
    }
  }

  /**
   * Holds the same fragment map logic as the main activity subcomponent, with its own
   * createFragmentMap copy.
   */
  private final class ResetPassActivitySubcomponentImpl 
      implements ResetPassActivitySubcomponent {
    private ResetPassActivitySubcomponentImpl(ResetPassActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(ResetPassActivity activity) {
      injectResetPassActivity(activity);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createFragmentMap() {
      MapBuilder map = MapBuilder.newMapBuilder(24);
      map.put(MainActivity.class, mainActivityBuilderProvider);
      map.put(ImageSliderActivity.class, imageSliderActivityBuilderProvider);
      map.put(ResetPassActivity.class, resetPassActivityBuilderProvider);
      map.put(ShareViaActivity.class, shareViaActivityBuilderProvider);
      map.put(VaultActivity.class, vaultActivityBuilderProvider);
      map.put(ImageViewerActivity.class, imageViewerActivityBuilderProvider);
      map.put(PlayerActivity.class, playerActivityBuilderProvider);
      map.put(StartActivityFBsas.class, startActivityBuilderProvider);
      map.put(AppSettingsActivity.class, appSettingsActivityBuilderProvider);
      map.put(FB_sas_BrowserActivity.class, browserActivityBuilderProvider);
      map.put(MultiPickerActivity.class, multiPickerActivityBuilderProvider);
      map.put(PickerActivity.class, pickerActivityBuilderProvider);
      map.put(FB_sas_LinkFragment.class, linkFragmentBuilderProvider);
      map.put(ImageDetailsFragment.class, imageDetailsFragmentBuilderProvider);
      map.put(RecentPicsFragment.class, recentPicsFragmentBuilderProvider);
      map.put(SavedPicsFragment.class, savedPicsFragmentBuilderProvider);
      map.put(ImagesFragment.class, imagesFragmentBuilderProvider);
      map.put(VaultFragment.class, vaultFragmentBuilderProvider);
      map.put(PinFragment.class, pinFragmentBuilderProvider);
      map.put(FB_sas_DownloadFragment.class, downloadFragmentBuilderProvider);
      map.put(PrefsFragment.class, prefsFragmentBuilderProvider);
      map.put(BaseFragment.class, baseFragmentBuilderProvider);
      map.put(SearchFragment.class, searchFragmentBuilderProvider);
      map.put(VideosFragment.class, videosFragmentBuilderProvider);
      return map.build();
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          createFragmentMap(),
          Collections.emptyMap());
    }

    private ResetPassActivity injectResetPassActivity(ResetPassActivity instance) {
      // ResetPassInjector receives only the fragment injector, the sole member this activity gets.
      ResetPassInjector.inject(instance, fragmentInjector());
      
      return instance;
    }
  }

  /**
   * Same two-step contract, seeded with a ShareViaActivity; a null seed throws
   * NullPointerException and a missing seed makes build() throw.
   */
  private final class ShareViaActivitySubcomponentBuilder 
      extends ShareViaActivitySubcomponent.Builder {
    private ShareViaActivity seedInstance;

    @Override
    public ShareViaActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ShareViaActivity.class.getCanonicalName() + " must be set");
      }
      return new ShareViaActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShareViaActivity instance) {
      Preconditions.checkNotNull(instance);
      this.seedInstance = instance;
    }
  }

  /**
   * Has no createFragmentMap of its own, because this activity's injection needs no fragment
   * injector.
   */
  private final class ShareViaActivitySubcomponentImpl 
      implements ShareViaActivitySubcomponent {
    private ShareViaActivitySubcomponentImpl(ShareViaActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(ShareViaActivity activity) {
      injectShareViaActivity(activity);
    }

    /**
     * No fragment injector is built here. The activity gets the executor and the gallery
     * dao, in that order.
     */
    private ShareViaActivity injectShareViaActivity(ShareViaActivity instance) {
      ShareViaActivityMembersInjector.injectExecutor(
          instance, ExecutorModule.provideExecutor(appModule));
      ShareViaActivityMembersInjector.injectGalleryDao(
          instance, galleryDaoProvider.get());
      return instance;
    }
  }

  /**
   * Same two-step contract, seeded with a VaultActivity.
   */
  private final class VaultActivitySubcomponentBuilder 
      extends VaultActivitySubcomponent.Builder {
    private VaultActivity seedInstance;

    @Override
    public VaultActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(VaultActivity.class.getCanonicalName() + " must be set");
      }
      return new VaultActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VaultActivity instance) {
      Preconditions.checkNotNull(instance);
      this.seedInstance = instance;
    }
  }

  private final class VaultActivitySubcomponentImpl 
      implements VaultActivitySubcomponent {
    private VaultActivitySubcomponentImpl(VaultActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(VaultActivity activity) {
    }
  }

  /**
   * Same two-step contract, seeded with an ImageViewerActivity.
   */
  private final class ImageViewerActivitySubcomponentBuilder 
      extends ImageViewerActivitySubcomponent.Builder {
    private ImageViewerActivity seedInstance;

    @Override
    public ImageViewerActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ImageViewerActivity.class.getCanonicalName() + " must be set");
      }
      return new ImageViewerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ImageViewerActivity instance) {
      Preconditions.checkNotNull(instance);
      this.seedInstance = instance;
    }
  }

  private final class ImageViewerActivitySubcomponentImpl 
      implements ImageViewerActivitySubcomponent {
    private ImageViewerActivitySubcomponentImpl(ImageViewerActivitySubcomponentBuilder builder) {
     }

    @Override
    public void inject(ImageViewerActivity activity) {
      injectImageViewerActivity(activity);
    }

    /**
     * Three overloads are called: the view model factory, the executor and the gallery
     * dao. No fragment map is built for this activity.
     */
    private ImageViewerActivity injectImageViewerActivity(ImageViewerActivity instance) {
      // The factory is the cached one built over viewModelMapProvider, so view models requested
      // here come from the same seven-entry map as everywhere else.
      ImageViewerInjector.inject(instance, viewModelFactoryProvider.get());
      ImageViewerInjector.inject(instance, ExecutorModule.provideExecutor(appModule));
      ImageViewerInjector.inject(instance, galleryDaoProvider.get());
      return instance;
    }
  }

  /**
   * Same two-step contract, seeded with a PlayerActivity.
   */
  private final class PlayerActivitySubcomponentBuilder 
      extends PlayerActivitySubcomponent.Builder {
    private PlayerActivity seedInstance;

    @Override
    public PlayerActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PlayerActivity.class.getCanonicalName() + " must be set");
      }
      return new PlayerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PlayerActivity instance) {
      Preconditions.checkNotNull(instance);
      this.seedInstance = instance;
    }
  }

  private final class PlayerActivitySubcomponentImpl 
      implements PlayerActivitySubcomponent {
    private PlayerActivitySubcomponentImpl(PlayerActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(PlayerActivity activity) {
      injectPlayerActivity(activity);
    }

    /**
     * These are the same three members as the image viewer, with the executor moved
     * first.
     */
    private PlayerActivity injectPlayerActivity(PlayerActivity instance) {
      PlayerInjector.inject(instance, ExecutorModule.provideExecutor(appModule));
      PlayerInjector.inject(
          instance, viewModelFactoryProvider.get());
      PlayerInjector.inject(
          instance, galleryDaoProvider.get());
      return instance;
    }
  }

  /**
   * Seeded with a StartActivityFBsas; the subcomponent it builds injects through
   * BrowserActivityInjector.
   */
  private final class StartActivitySubcomponentBuilder  
      extends StartActivitySubcomponent.Builder {
    private StartActivityFBsas seedInstance;

    @Override
    public StartActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(StartActivityFBsas.class.getCanonicalName() + " must be set");
      }
      return new StartActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StartActivityFBsas instance) {
      Preconditions.checkNotNull(instance);
      this.seedInstance = instance;
    }
  }

  /**
   * Its injection method matches the browser subcomponent call for call, ten members through
   * BrowserActivityInjector, and it has its own fragment map and helper factory. Keeping the two
   * activities in step means editing both.
   */
  private final class StartActivitySubcomponentImpl  implements StartActivitySubcomponent {
    private StartActivitySubcomponentImpl(StartActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(StartActivityFBsas activity) {
      injectStartActivityFBsas(activity);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createFragmentMap() {
      MapBuilder map = MapBuilder.newMapBuilder(24);
      map.put(MainActivity.class, mainActivityBuilderProvider);
      map.put(ImageSliderActivity.class, imageSliderActivityBuilderProvider);
      map.put(ResetPassActivity.class, resetPassActivityBuilderProvider);
      map.put(ShareViaActivity.class, shareViaActivityBuilderProvider);
      map.put(VaultActivity.class, vaultActivityBuilderProvider);
      map.put(ImageViewerActivity.class, imageViewerActivityBuilderProvider);
      map.put(PlayerActivity.class, playerActivityBuilderProvider);
      map.put(StartActivityFBsas.class, startActivityBuilderProvider);
      map.put(AppSettingsActivity.class, appSettingsActivityBuilderProvider);
      map.put(FB_sas_BrowserActivity.class, browserActivityBuilderProvider);
      map.put(MultiPickerActivity.class, multiPickerActivityBuilderProvider);
      map.put(PickerActivity.class, pickerActivityBuilderProvider);
      map.put(FB_sas_LinkFragment.class, linkFragmentBuilderProvider);
      map.put(ImageDetailsFragment.class, imageDetailsFragmentBuilderProvider);
      map.put(RecentPicsFragment.class, recentPicsFragmentBuilderProvider);
      map.put(SavedPicsFragment.class, savedPicsFragmentBuilderProvider);
      map.put(ImagesFragment.class, imagesFragmentBuilderProvider);
      map.put(VaultFragment.class, vaultFragmentBuilderProvider);
      map.put(PinFragment.class, pinFragmentBuilderProvider);
      map.put(FB_sas_DownloadFragment.class, downloadFragmentBuilderProvider);
      map.put(PrefsFragment.class, prefsFragmentBuilderProvider);
      map.put(BaseFragment.class, baseFragmentBuilderProvider);
      map.put(SearchFragment.class, searchFragmentBuilderProvider);
      map.put(VideosFragment.class, videosFragmentBuilderProvider);
      return map.build();
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          createFragmentMap(),
          Collections.emptyMap());
    }

    /**
     * Ten members are injected. createDownloadHelper() supplies a new DownloadHelper on each
     * injection; every other member comes from a provider field or from ExecutorModule.
     */
    private StartActivityFBsas injectStartActivityFBsas(StartActivityFBsas instance) {
      BrowserActivityInjector.inject(instance, fragmentInjector());
      BrowserActivityInjector.inject(instance, ExecutorModule.provideExecutor(appModule));
      // The browser callback is cached, so the first injection of either browser-style activity
      // creates it from the executor, OkHttp client and URL filter providers given to
      // BrowserCallbackModule.
      BrowserActivityInjector.inject(instance, browserCallbackProvider.get());
      BrowserActivityInjector.inject(instance, eventSinkProvider.get());
      BrowserActivityInjector.inject(instance, sessionManagerProvider.get());
      BrowserActivityInjector.inject(instance, createDownloadHelper());
      // The URL filter is cached; its first get creates it through UrlFilterModule with the
      // application and executor providers.
      BrowserActivityInjector.inject(instance, urlFilterProvider.get());
      BrowserActivityInjector.inject(instance, galleryDaoProvider.get());
      BrowserActivityInjector.inject(instance, downloadDaoProvider.get());
      BrowserActivityInjector.inject(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Arguments are passed in this order: the executor, the download dao, the application
     * and the session manager. The application is never null here, because build() rejects a
     * component without one. Identical copies exist in the browser, link and download fragment
     * subcomponents, so a constructor change must be made in all four.
     */
    private DownloadHelper createDownloadHelper() {
      return new DownloadHelper(
          ExecutorModule.provideExecutor(appModule),
          downloadDaoProvider.get(),
          application,
          sessionManagerProvider.get());
    }
  }

  /**
   * Same two-step contract, seeded with an AppSettingsActivity.
   */
  private final class AppSettingsActivitySubcomponentBuilder 
      extends AppSettingsActivitySubcomponent.Builder {
    private AppSettingsActivity seedInstance;

    @Override
    public AppSettingsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AppSettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new AppSettingsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AppSettingsActivity instance) {
      Preconditions.checkNotNull(instance);
      this.seedInstance = instance;
    }
  }

  /**
   * Holds no fragment map; it hands over only the download dao and the executor.
   */
  private final class AppSettingsActivitySubcomponentImpl 
      implements AppSettingsActivitySubcomponent {
    private AppSettingsActivitySubcomponentImpl(AppSettingsActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(AppSettingsActivity activity) {
      injectAppSettingsActivity(activity);
    }

    /**
     * The download dao goes in first, then the executor. No fragment injector is built.
     */
    private AppSettingsActivity injectAppSettingsActivity(AppSettingsActivity instance) {
      AppSettingsActivityInjector.inject(
          instance, downloadDaoProvider.get());
      AppSettingsActivityInjector.inject(instance, ExecutorModule.provideExecutor(appModule));
      return instance;
    }
  }

  /**
   * Seeded with an FB_sas_BrowserActivity; same two-step contract as the other builders.
   */
  private final class BrowserActivitySubcomponentBuilder  
      extends BrowserActivitySubcomponent.Builder {
    private FB_sas_BrowserActivity seedInstance;

    @Override
    public BrowserActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FB_sas_BrowserActivity.class.getCanonicalName() + " must be set");
      }
      return new BrowserActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FB_sas_BrowserActivity instance) {
      Preconditions.checkNotNull(instance);
      this.seedInstance = instance;
    }
  }

  /**
   * Mirrors the start activity subcomponent: the same fragment map, the same ten members in the
   * same order, and its own copy of createDownloadHelper.
   */
  private final class BrowserActivitySubcomponentImpl implements BrowserActivitySubcomponent {
    private BrowserActivitySubcomponentImpl(BrowserActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(FB_sas_BrowserActivity activity) {
      injectFB_sas_BrowserActivity(activity);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createFragmentMap() {
      MapBuilder map = MapBuilder.newMapBuilder(24);
      map.put(MainActivity.class, mainActivityBuilderProvider);
      map.put(ImageSliderActivity.class, imageSliderActivityBuilderProvider);
      map.put(ResetPassActivity.class, resetPassActivityBuilderProvider);
      map.put(ShareViaActivity.class, shareViaActivityBuilderProvider);
      map.put(VaultActivity.class, vaultActivityBuilderProvider);
      map.put(ImageViewerActivity.class, imageViewerActivityBuilderProvider);
      map.put(PlayerActivity.class, playerActivityBuilderProvider);
      map.put(StartActivityFBsas.class, startActivityBuilderProvider);
      map.put(AppSettingsActivity.class, appSettingsActivityBuilderProvider);
      map.put(FB_sas_BrowserActivity.class, browserActivityBuilderProvider);
      map.put(MultiPickerActivity.class, multiPickerActivityBuilderProvider);
      map.put(PickerActivity.class, pickerActivityBuilderProvider);
      map.put(FB_sas_LinkFragment.class, linkFragmentBuilderProvider);
      map.put(ImageDetailsFragment.class, imageDetailsFragmentBuilderProvider);
      map.put(RecentPicsFragment.class, recentPicsFragmentBuilderProvider);
      map.put(SavedPicsFragment.class, savedPicsFragmentBuilderProvider);
      map.put(ImagesFragment.class, imagesFragmentBuilderProvider);
      map.put(VaultFragment.class, vaultFragmentBuilderProvider);
      map.put(PinFragment.class, pinFragmentBuilderProvider);
      map.put(FB_sas_DownloadFragment.class, downloadFragmentBuilderProvider);
      map.put(PrefsFragment.class, prefsFragmentBuilderProvider);
      map.put(BaseFragment.class, baseFragmentBuilderProvider);
      map.put(SearchFragment.class, searchFragmentBuilderProvider);
      map.put(VideosFragment.class, videosFragmentBuilderProvider);
      return map.build();
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          createFragmentMap(),
          Collections.emptyMap());
    }

    private FB_sas_BrowserActivity injectFB_sas_BrowserActivity(FB_sas_BrowserActivity instance) {
      // Each call resolves to a BrowserActivityInjector overload by argument type. The fragment
      // injector here comes from this class's own createFragmentMap, not from the outer method.
      BrowserActivityInjector.inject(instance, fragmentInjector());
      BrowserActivityInjector.inject(instance, ExecutorModule.provideExecutor(appModule));
      BrowserActivityInjector.inject(instance, browserCallbackProvider.get());
      BrowserActivityInjector.inject(instance, eventSinkProvider.get());
      BrowserActivityInjector.inject(instance, sessionManagerProvider.get());
      BrowserActivityInjector.inject(instance, createDownloadHelper());
      BrowserActivityInjector.inject(instance, urlFilterProvider.get());
      BrowserActivityInjector.inject(instance, galleryDaoProvider.get());
      BrowserActivityInjector.inject(instance, downloadDaoProvider.get());
      BrowserActivityInjector.inject(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Returns a new helper on each call, with the same four arguments as the start activity's
     * copy.
     */
    private DownloadHelper createDownloadHelper() {
      return new DownloadHelper(
          ExecutorModule.provideExecutor(appModule),
          downloadDaoProvider.get(),
          application,
          sessionManagerProvider.get());
    }
  }

  /**
   * Same two-step contract, seeded with a MultiPickerActivity.
   */
  private final class MultiPickerActivitySubcomponentBuilder 
      extends MultiPickerActivitySubcomponent.Builder {
    private MultiPickerActivity seedInstance;

    @Override
    public MultiPickerActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MultiPickerActivity.class.getCanonicalName() + " must be set");
      }
      return new MultiPickerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MultiPickerActivity instance) {
      Preconditions.checkNotNull(instance);
      this.seedInstance = instance;
    }
  }

  private final class MultiPickerActivitySubcomponentImpl 
      implements MultiPickerActivitySubcomponent {
    private MultiPickerActivitySubcomponentImpl(MultiPickerActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(MultiPickerActivity activity) {
      injectMultiPickerActivity(activity);
    }

    /**
     * Only the executor is injected.
     */
    private MultiPickerActivity injectMultiPickerActivity(MultiPickerActivity instance) {
      MultiPickerInjector.inject(instance, ExecutorModule.provideExecutor(appModule));
      return instance;
    }
  }

  /**
   * Same two-step contract, seeded with a PickerActivity.
   */
  private final class PickerActivitySubcomponentBuilder 
      extends PickerActivitySubcomponent.Builder {
    private PickerActivity seedInstance;

    @Override
    public PickerActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PickerActivity.class.getCanonicalName() + " must be set");
      }
      return new PickerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PickerActivity instance) {
      Preconditions.checkNotNull(instance);
      this.seedInstance = instance;
    }
  }

  private final class PickerActivitySubcomponentImpl 
      implements PickerActivitySubcomponent {
    private PickerActivitySubcomponentImpl(PickerActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(PickerActivity activity) {
    }

  }

  /**
   * Same two-step contract, seeded with an FB_sas_LinkFragment.
   */
  private final class LinkFragmentSubcomponentBuilder 
      extends LinkFragmentSubcomponent.Builder {
    private FB_sas_LinkFragment seedInstance;

    @Override
    public LinkFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FB_sas_LinkFragment.class.getCanonicalName() + " must be set");
      }
      return new LinkFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FB_sas_LinkFragment instance) {
      Preconditions.checkNotNull(instance);
      this.seedInstance = instance;
    }
  }

  /**
   * Defines no fragment map of its own; its fragment injector comes from the outer component's
   * injectorBuilders.
   */
  private final class LinkFragmentSubcomponentImpl 
      implements LinkFragmentSubcomponent {
    private LinkFragmentSubcomponentImpl(LinkFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(FB_sas_LinkFragment fragment) {
      injectFB_sas_LinkFragment(fragment);
    }

    /**
     * The four BaseFragmentInjector members come first, then the seven members from
     * LinkFragmentInjector. There is no fragmentInjector() in this inner class, so the call
     * resolves to the outer component's method, which is built from injectorBuilders(). The
     * download dao, the view model factory and the executor are each fetched twice, once
     * for each injector class.
     */
    private FB_sas_LinkFragment injectFB_sas_LinkFragment(FB_sas_LinkFragment instance) {
      BaseFragmentInjector.inject(instance, fragmentInjector());
      BaseFragmentInjector.inject(instance, viewModelFactoryProvider.get());
      BaseFragmentInjector.inject(instance, ExecutorModule.provideExecutor(appModule));
      BaseFragmentInjector.inject(instance, downloadDaoProvider.get());
      LinkFragmentInjector.inject(instance, sessionManagerProvider.get());
      LinkFragmentInjector.inject(instance, ExecutorModule.provideExecutor(appModule));
      // The cached OkHttp client. In this class only this injection and the browser callback
      // module use it.
      LinkFragmentInjector.inject(instance, okHttpClientProvider.get());
      LinkFragmentInjector.inject(instance, downloadDaoProvider.get());
      LinkFragmentInjector.inject(instance, urlFilterProvider.get());
      // A new helper made for this fragment, separate from any helper held by the activity that
      // hosts it.
      LinkFragmentInjector.inject(instance, createDownloadHelper());
      LinkFragmentInjector.inject(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Same four arguments as the activity copies: executor, download dao, application and session
     * manager.
     */
    private DownloadHelper createDownloadHelper() {
      return new DownloadHelper(
          ExecutorModule.provideExecutor(appModule),
          downloadDaoProvider.get(),
          application,
          sessionManagerProvider.get());
    }
  }

  /**
   * Same two-step contract, seeded with an ImageDetailsFragment.
   */
  private final class ImageDetailsFragmentSubcomponentBuilder 
      extends ImageDetailsFragmentSubcomponent.Builder {
    private ImageDetailsFragment seedInstance;

    @Override
    public ImageDetailsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ImageDetailsFragment.class.getCanonicalName() + " must be set");
      }
      return new ImageDetailsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ImageDetailsFragment instance) {
      Preconditions.checkNotNull(instance);
      this.seedInstance = instance;
    }
  }

  private final class ImageDetailsFragmentSubcomponentImpl 
      implements ImageDetailsFragmentSubcomponent {
    private ImageDetailsFragmentSubcomponentImpl(ImageDetailsFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(ImageDetailsFragment fragment) {
      injectImageDetailsFragment(fragment);
    }
    /**
     * Only the image repository is injected. There are no BaseFragmentInjector members.
     */
    private ImageDetailsFragment injectImageDetailsFragment(ImageDetailsFragment instance) {
      // The repository is the cached instance, so this fragment shares it with the image slider
      // activity and both picture list fragments.
      ImageDetailsFragmentInjector.inject(
          instance, imageRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Same two-step contract, seeded with a RecentPicsFragment.
   */
  private final class RecentPicsFragmentSubcomponentBuilder 
      extends RecentPicsFragmentSubcomponent.Builder {
    private RecentPicsFragment seedInstance;

    @Override
    public RecentPicsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RecentPicsFragment.class.getCanonicalName() + " must be set");
      }
      return new RecentPicsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RecentPicsFragment instance) {
      Preconditions.checkNotNull(instance);
      this.seedInstance = instance;
    }
  }

  private final class RecentPicsFragmentSubcomponentImpl 
      implements RecentPicsFragmentSubcomponent {
    private RecentPicsFragmentSubcomponentImpl(RecentPicsFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(RecentPicsFragment fragment) {
      injectRecentPicsFragment(fragment);
    }

    /**
     * The four BaseFragmentInjector members come first, then the image repository and a new adapter.
     */
    private RecentPicsFragment injectRecentPicsFragment(RecentPicsFragment instance) {
      // As in the link fragment, fragmentInjector() here is the outer component's, because this
      // class defines none.
      BaseFragmentInjector.inject(instance, fragmentInjector());
      BaseFragmentInjector.inject(instance, viewModelFactoryProvider.get());
      BaseFragmentInjector.inject(instance, ExecutorModule.provideExecutor(appModule));
      BaseFragmentInjector.inject(instance, downloadDaoProvider.get());
      RecentPicsFragmentInjector.inject(
          instance, imageRepositoryProvider.get());
      RecentPicsFragmentInjector.inject(instance, createAdapter());
      return instance;
    }

    /**
     * A new adapter on each injection, built over the Context returned by context().
     */
    private RecentImageListAdapter createAdapter() {
      return new RecentImageListAdapter(context());
    }
  }

  /**
   * Same two-step contract, seeded with a SavedPicsFragment.
   */
  private final class SavedPicsFragmentSubcomponentBuilder 
      extends SavedPicsFragmentSubcomponent.Builder {
    private SavedPicsFragment seedInstance;

    @Override
    public SavedPicsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SavedPicsFragment.class.getCanonicalName() + " must be set");
      }
      return new SavedPicsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SavedPicsFragment instance) {
      Preconditions.checkNotNull(instance);
      this.seedInstance = instance;
    }
  }

  private final class SavedPicsFragmentSubcomponentImpl 
      implements SavedPicsFragmentSubcomponent {
    private SavedPicsFragmentSubcomponentImpl(SavedPicsFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(SavedPicsFragment fragment) {
      injectSavedPicsFragment(fragment);
    }

    /**
     * There are no BaseFragmentInjector members here, unlike the recent pictures fragment. Only the
     * repository and a new adapter are injected.
     */
    private SavedPicsFragment injectSavedPicsFragment(SavedPicsFragment instance) {
      SavedPicsFragmentInjector.inject(
          instance, imageRepositoryProvider.get());
      SavedPicsFragmentInjector.inject(instance, createAdapter());
      return instance;
    }

    /**
     * Built the same way as the recent pictures adapter, with a new SavedImageListAdapter on each
     * injection.
     */
    private SavedImageListAdapter createAdapter() {
      return new SavedImageListAdapter(context());
    }
  }

  /**
   * Same two-step contract, seeded with an ImagesFragment.
   */
  private final class ImagesFragmentSubcomponentBuilder 
      extends ImagesFragmentSubcomponent.Builder {
    private ImagesFragment seedInstance;

    @Override
    public ImagesFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ImagesFragment.class.getCanonicalName() + " must be set");
      }
      return new ImagesFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ImagesFragment instance) {
      Preconditions.checkNotNull(instance);
      this.seedInstance = instance;
    }
  }

  private final class ImagesFragmentSubcomponentImpl implements ImagesFragmentSubcomponent {
    private ImagesFragmentSubcomponentImpl(ImagesFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(ImagesFragment fragment) {
      injectImagesFragment(fragment);
    }

    /**
     * The four BaseFragmentInjector members come first, then the view model factory, the
     * executor and the gallery dao through ImagesFragmentInjector.
     */
    private ImagesFragment injectImagesFragment(ImagesFragment instance) {
      BaseFragmentInjector.inject(instance, fragmentInjector());
      BaseFragmentInjector.inject(instance, viewModelFactoryProvider.get());
      BaseFragmentInjector.inject(instance, ExecutorModule.provideExecutor(appModule));
      BaseFragmentInjector.inject(instance, downloadDaoProvider.get());
      // The view model factory and the executor arrive a second time here, once through each
      // injector class; the factory is the same cached object both times.
      ImagesFragmentInjector.inject(instance, viewModelFactoryProvider.get());
      ImagesFragmentInjector.inject(instance, ExecutorModule.provideExecutor(appModule));
      ImagesFragmentInjector.inject(instance, galleryDaoProvider.get());
      return instance;
    }
  }

  /**
   * Same two-step contract, seeded with a VaultFragment.
   */
  private final class VaultFragmentSubcomponentBuilder 
      extends VaultFragmentSubcomponent.Builder {
    private VaultFragment seedInstance;

    @Override
    public VaultFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(VaultFragment.class.getCanonicalName() + " must be set");
      }
      return new VaultFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VaultFragment instance) {
      Preconditions.checkNotNull(instance);
      this.seedInstance = instance;
    }
  }

  private final class VaultFragmentSubcomponentImpl 
      implements VaultFragmentSubcomponent {
    private VaultFragmentSubcomponentImpl(VaultFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(VaultFragment fragment) {
      injectVaultFragment(fragment);
    }

    /**
     * VaultFragmentInjector gets its own fragmentInjector() call, separate from the
     * BaseFragmentInjector one. The fragment therefore receives two distinct injectors, each built
     * from a fresh map.
     */
    private VaultFragment injectVaultFragment(VaultFragment instance) {
      BaseFragmentInjector.inject(instance, fragmentInjector());
      BaseFragmentInjector.inject(instance, viewModelFactoryProvider.get());
      BaseFragmentInjector.inject(instance, ExecutorModule.provideExecutor(appModule));
      BaseFragmentInjector.inject(instance, downloadDaoProvider.get());
      VaultFragmentInjector.inject(instance, fragmentInjector());
      VaultFragmentInjector.inject(instance, viewModelFactoryProvider.get());
      VaultFragmentInjector.inject(instance, ExecutorModule.provideExecutor(appModule));
      VaultFragmentInjector.inject(instance, galleryDaoProvider.get());
      return instance;
    }
  }

  /**
   * Same two-step contract, seeded with a PinFragment.
   */
  private final class PinFragmentSubcomponentBuilder 
      extends PinFragmentSubcomponent.Builder {
    private PinFragment seedInstance;

    @Override
    public PinFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PinFragment.class.getCanonicalName() + " must be set");
      }
      return new PinFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PinFragment instance) {
      Preconditions.checkNotNull(instance);
      this.seedInstance = instance;
    }
  }

  private final class PinFragmentSubcomponentImpl implements PinFragmentSubcomponent {
    private PinFragmentSubcomponentImpl(PinFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(PinFragment fragment) {
      injectPinFragment(fragment);
    }

    /**
     * Only the four BaseFragmentInjector members are injected.
     */
    private PinFragment injectPinFragment(PinFragment instance) {
      // The outer fragmentInjector(), since this class defines none.
      BaseFragmentInjector.inject(instance, fragmentInjector());
      BaseFragmentInjector.inject(instance, viewModelFactoryProvider.get());
      BaseFragmentInjector.inject(instance, ExecutorModule.provideExecutor(appModule));
      BaseFragmentInjector.inject(instance, downloadDaoProvider.get());
      return instance;
    }
  }

  /**
   * Same two-step contract, seeded with an FB_sas_DownloadFragment.
   */
  private final class DownloadFragmentSubcomponentBuilder 
      extends DownloadFragmentSubcomponent.Builder {
    private FB_sas_DownloadFragment seedInstance;

    @Override
    public DownloadFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FB_sas_DownloadFragment.class.getCanonicalName() + " must be set");
      }
      return new DownloadFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FB_sas_DownloadFragment instance) {
      Preconditions.checkNotNull(instance);
      this.seedInstance = instance;
    }
  }

  private final class DownloadFragmentSubcomponentImpl 
      implements DownloadFragmentSubcomponent {
    private DownloadFragmentSubcomponentImpl(DownloadFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(FB_sas_DownloadFragment fragment) {
      injectFB_sas_DownloadFragment(fragment);
    }

    /**
     * There are no BaseFragmentInjector members. Six members are injected, and this is the only
     * injection that receives the network status provider's value.
     */
    private FB_sas_DownloadFragment injectFB_sas_DownloadFragment(FB_sas_DownloadFragment instance) {
      DownloadFragmentInjector.inject(instance, viewModelFactoryProvider.get());
      DownloadFragmentInjector.inject(instance, downloadDaoProvider.get());
      DownloadFragmentInjector.inject(instance, ExecutorModule.provideExecutor(appModule));
      // A new helper built by this class's own createDownloadHelper, separate from the ones the
      // activities and the link fragment hold.
      DownloadFragmentInjector.inject(instance, createDownloadHelper());
      DownloadFragmentInjector.inject(instance, sessionManagerProvider.get());
      DownloadFragmentInjector.inject(instance, networkStatusProvider.get());
      return instance;
    }

    /**
     * Same four arguments, in the same order, as the other three copies.
     */
    private DownloadHelper createDownloadHelper() {
      return new DownloadHelper(
          ExecutorModule.provideExecutor(appModule),
          downloadDaoProvider.get(),
          application,
          sessionManagerProvider.get());
    }
  }

  /**
   * Same two-step contract, seeded with a PrefsFragment.
   */
  private final class PrefsFragmentSubcomponentBuilder extends PrefsFragmentSubcomponent.Builder {
    private PrefsFragment seedInstance;

    @Override
    public PrefsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PrefsFragment.class.getCanonicalName() + " must be set");
      }
      return new PrefsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PrefsFragment instance) {
      Preconditions.checkNotNull(instance);
      this.seedInstance = instance;
    }
  }

  private final class PrefsFragmentSubcomponentImpl   implements PrefsFragmentSubcomponent {
    private PrefsFragmentSubcomponentImpl(PrefsFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(PrefsFragment fragment) {
      injectPrefsFragment(fragment);
    }

    /**
     * The four BaseFragmentInjector members come first, then the executor again through
     * PrefsFragmentInjector.
     */
    private PrefsFragment injectPrefsFragment(PrefsFragment instance) {
      BaseFragmentInjector.inject(instance, fragmentInjector());
      BaseFragmentInjector.inject(instance, viewModelFactoryProvider.get());
      BaseFragmentInjector.inject(instance, ExecutorModule.provideExecutor(appModule));
      BaseFragmentInjector.inject(instance, downloadDaoProvider.get());
      // Only the executor is added beyond the base members; no dao or factory goes through
      // PrefsFragmentInjector.
      PrefsFragmentInjector.inject(instance, ExecutorModule.provideExecutor(appModule));
      return instance;
    }
  }

  /**
   * Same two-step contract, seeded with a BaseFragment.
   */
  private final class BaseFragmentSubcomponentBuilder  
      extends BaseFragmentSubcomponent.Builder {
    private BaseFragment seedInstance;

    @Override
    public BaseFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BaseFragment.class.getCanonicalName() + " must be set");
      }
      return new BaseFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BaseFragment instance) {
      Preconditions.checkNotNull(instance);
      this.seedInstance = instance;
    }
  }

  private final class BaseFragmentSubcomponentImpl  implements BaseFragmentSubcomponent {
    private BaseFragmentSubcomponentImpl(BaseFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(BaseFragment fragment) {
      injectBaseFragment(fragment);
    }

    /**
     * Only the four BaseFragmentInjector members are injected.
     */
    private BaseFragment injectBaseFragment(BaseFragment instance) {
      // The outer fragmentInjector(), since this class defines none; the same four calls open most
      // of the fragment injections above.
      BaseFragmentInjector.inject(instance, fragmentInjector());
      BaseFragmentInjector.inject(instance, viewModelFactoryProvider.get());
      BaseFragmentInjector.inject(instance, ExecutorModule.provideExecutor(appModule));
      BaseFragmentInjector.inject(instance, downloadDaoProvider.get());
      return instance;
    }
  }

  /**
   * Same two-step contract, seeded with a SearchFragment.
   */
  private final class SearchFragmentSubcomponentBuilder  
      extends SearchFragmentSubcomponent.Builder {
    private SearchFragment seedInstance;

    @Override
    public SearchFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SearchFragment.class.getCanonicalName() + " must be set");
      }
      return new SearchFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchFragment instance) {
      Preconditions.checkNotNull(instance);
      this.seedInstance = instance;
    }
  }

  private final class SearchFragmentSubcomponentImpl
      implements SearchFragmentSubcomponent {
    private SearchFragmentSubcomponentImpl(SearchFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(SearchFragment fragment) {
      injectSearchFragment(fragment);
    }

    /**
     * Only the four BaseFragmentInjector members are injected.
     */
    private SearchFragment injectSearchFragment(SearchFragment instance) {
      BaseFragmentInjector.inject(instance, fragmentInjector());
      BaseFragmentInjector.inject(instance, viewModelFactoryProvider.get());
      BaseFragmentInjector.inject(instance, ExecutorModule.provideExecutor(appModule));
      BaseFragmentInjector.inject(instance, downloadDaoProvider.get());
      return instance;
    }
  }

  /**
   * Same two-step contract, seeded with a VideosFragment.
   */
  private final class VideosFragmentSubcomponentBuilder  
      extends VideosFragmentSubcomponent.Builder {
    private VideosFragment seedInstance;

    @Override
    public VideosFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(VideosFragment.class.getCanonicalName() + " must be set");
      }
      return new VideosFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VideosFragment instance) {
      Preconditions.checkNotNull(instance);
      this.seedInstance = instance;
    }
  }

  private final class VideosFragmentSubcomponentImpl 
      implements VideosFragmentSubcomponent {
    private VideosFragmentSubcomponentImpl(VideosFragmentSubcomponentBuilder builder) {
      }

    @Override
    public void inject(VideosFragment fragment) {
      injectVideosFragment(fragment);
    }

    /**
     * Only the view model factory and the file actions value are injected. There are no
     * BaseFragmentInjector members.
     */
    private VideosFragment injectVideosFragment(VideosFragment instance) {
      // The cached view model factory goes in first, then the cached file actions object.
      VideosFragmentInjector.inject(instance, viewModelFactoryProvider.get());
      VideosFragmentInjector.inject(instance, fileActionsProvider.get());
      return instance;
    }
  }

  /**
   * Collects the two inputs that build() needs. It is handed whole to the component constructor,
   * which reads both fields once, during initialize.
   */
  public static final class AppComponentBuilder implements AppComponent.Builder {
    /**
     * No method in this class sets it, so build() always fills it with a new AppModule.
     */
    private AppModule appModule;

    /**
     * Required; it is set only through application(...).
     */
    private DownloadApp application;

    /**
     * Private, so AppComponentImpl.builder() is the only way to get one.
     */
    private AppComponentBuilder() {

    }

    @Override
    public AppComponentBuilder application(DownloadApp application) {
      // Throws a NullPointerException on null before the assignment. A second call replaces the
      // first application, and returning this allows chained calls.
      Preconditions.checkNotNull(application);
      this.application = application;
      return this;
    }

    @Override
    public AppComponent build() {
      // The module default is created before the application check, so it is created even when
      // build() then throws.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // A builder used without application(...) fails here, with a message naming DownloadApp.
      if (application == null) {
        throw new IllegalStateException(DownloadApp.class.getCanonicalName() + " must be set");
      }
      // Each build() call makes a separate component with its own cached singletons, even when
      // called twice on the same builder.
      return new AppComponentImpl(this);
    }
  }
}
