/*
 * Wires a scoped object graph. SingletonBuilder takes an AppModule and builds
 * SingletonComponentImpl. From there, retainedBuilder leads to ActivityRetainedComponent, then
 * activityBuilder to ActivityComponent, then fragmentBuilder to FragmentComponent, and each child
 * keeps references to all of its ancestors. Singleton-level clients and repositories come from
 * SingletonSwitchingProvider, and view models from ViewModelSwitchingProvider, each one class that
 * dispatches on an integer id. View models pull their dependencies from the root's providers.
 * ActivityComponent.getFactory joins a context from the app module, a key set and a
 * ViewModelBuilder, and that builder yields a ViewModelComponent whose providers are keyed by
 * class name.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.valsavia.baselibrary.net.RetrofitClient;
import com.valsavia.baselibrary.net.RetrofitClientNew;
import com.valsavia.hising.MainApplication;
import com.valsavia.hising.ui.activity.BannerPopDetailActivity;
import com.valsavia.hising.ui.activity.ChangePhoneActivity;
import com.valsavia.hising.ui.activity.CompleteSingActivity;
import com.valsavia.hising.ui.activity.FreeOfferActivity;
import com.valsavia.hising.ui.activity.LoginActivity;
import com.valsavia.hising.ui.activity.MainActivity;
import com.valsavia.hising.ui.activity.MySingerActivity;
import com.valsavia.hising.ui.activity.PreviewChatSoundActivity;
import com.valsavia.hising.ui.activity.RecentVisitorsActivity;
import com.valsavia.hising.ui.activity.RegisterNewActivity;
import com.valsavia.hising.ui.activity.SettingActivity;
import com.valsavia.hising.ui.activity.SingDemoActivity;
import com.valsavia.hising.ui.activity.SingNewActivity;
import com.valsavia.hising.ui.activity.SingOnlineActivity;
import com.valsavia.hising.ui.activity.SingSaveOrSubmitActivity;
import com.valsavia.hising.ui.activity.SplashActivity;
import com.valsavia.hising.ui.activity.UserFansListActivity;
import com.valsavia.hising.ui.activity.UserWatchListActivity;
import com.valsavia.hising.ui.activity.brand.BrandDemoFragment;
import com.valsavia.hising.ui.activity.brand.BrandDetailActivity;
import com.valsavia.hising.ui.activity.brand.BrandListFragment;
import com.valsavia.hising.ui.activity.homepage.AddMySoundActivity;
import com.valsavia.hising.ui.activity.homepage.AddMyVideoActivity;
import com.valsavia.hising.ui.activity.homepage.EditPersonalInfoActivity;
import com.valsavia.hising.ui.activity.homepage.HomePageSettingActivity;
import com.valsavia.hising.ui.activity.homepage.MyAlbumActivity;
import com.valsavia.hising.ui.activity.homepage.MySoundActivity;
import com.valsavia.hising.ui.activity.homepage.MyVideoActivity;
import com.valsavia.hising.ui.activity.homepage.OtherHomepageActivity;
import com.valsavia.hising.ui.activity.homepage.PreviewAlbumActivity;
import com.valsavia.hising.ui.activity.homepage.PreviewSoundActivity;
import com.valsavia.hising.ui.activity.mine.MyCollectActivity;
import com.valsavia.hising.ui.activity.mine.MyHeardActivity;
import com.valsavia.hising.ui.activity.platform.PlatformAuditionActivity;
import com.valsavia.hising.ui.activity.singer.AdoptAuditionFragment;
import com.valsavia.hising.ui.activity.singer.SingerAuditionDetailActivity;
import com.valsavia.hising.ui.activity.singer.SingerDetailActivity;
import com.valsavia.hising.ui.activity.singer.SingersTaAuditionFragment;
import com.valsavia.hising.ui.dialog.EditUserInfoDialogFragment;
import com.valsavia.hising.ui.dialog.SingerInfoDialogFragment;
import com.valsavia.hising.ui.fragment.HomeFragment;
import com.valsavia.hising.ui.fragment.home.HomeSingFragment;
import com.valsavia.hising.ui.fragment.mine.MineFragment;
import com.valsavia.hising.ui.fragment.sing.OfflineSongFragment;
import com.valsavia.hising.ui.fragment.sing.SingNewFragment;
import com.valsavia.hising.ui.fragment.singer.MySingerFragment;
import com.valsavia.hising.ui.fragment.singer.SingersAuditionFragment;
import com.valsavia.hising.ui.fragment.singer.SingersCollectFragment;
import com.valsavia.hising.ui.fragment.song.MyCollectDemoFragment;
import com.valsavia.hising.ui.fragment.song.MyCollectFragment;
import com.valsavia.hising.ui.fragment.song.MyHeardDemoFragment;
import com.valsavia.hising.ui.fragment.song.MyHeardFragment;
import com.valsavia.hising.viewmodels.ActivityViewModel;
import com.valsavia.hising.viewmodels.ChangePhoneViewModel;
import com.valsavia.hising.viewmodels.DictInfoViewModel;
import com.valsavia.hising.viewmodels.EventTrackViewModel;
import com.valsavia.hising.viewmodels.LoginViewModel;
import com.valsavia.hising.viewmodels.MaterialViewModel;
import com.valsavia.hising.viewmodels.MessageViewModel;
import com.valsavia.hising.viewmodels.MySingerViewModel;
import com.valsavia.hising.viewmodels.RegisterViewModel;
import com.valsavia.hising.viewmodels.SettingViewModel;
import com.valsavia.hising.viewmodels.ShareViewModel;
import com.valsavia.hising.viewmodels.SingerViewModel;
import com.valsavia.hising.viewmodels.UserInfoViewModel;
import com.valsavia.hising.viewmodels.UserSocialViewModel;
import com.valsavia.hising.viewmodels.UserViewModel;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class AppComponent {
  /**
   * Entry point of the graph; the component its builder makes is the root from which every other
   * component in this class is reached, since all their constructors are private.
   */
  public static SingletonBuilder builder() {
    return new SingletonBuilder();
  }

  /**
   * Collects the one input the root component needs; the package-private field stays null until
   * setAppModule runs.
   */
  public static final class SingletonBuilder {
    AppModule appModule;

    private SingletonBuilder() {
    }

    /**
     * Passes the module through Preconditions.checkNotNull before storing it and returns this
     * builder, so the call chains into build(); a second call replaces the first module.
     */
    public SingletonBuilder setAppModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Hands the stored module to Preconditions.checkBuilderRequirement before construction, so
     * setAppModule must come first; each build() makes a separate SingletonComponentImpl with its
     * own freshly initialized providers.
     */
    public SingletonComponentBase build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new SingletonComponentImpl(appModule);
    }
  }

  /**
   * Created by ActivityComponent.getFactory with the singleton and retained components already
   * fixed; only the SavedStateHandle arrives later, and build() combines the three into a
   * ViewModelComponent.
   */
  public static final class ViewModelBuilder implements ViewModelBuilderBase {
    private final SingletonComponentImpl singletonComponent;

    private final ActivityRetainedComponent activityRetainedComponent;

    /**
     * Not final because it is filled after construction by setSavedStateHandle; build() passes it
     * to checkBuilderRequirement, so that setter must be called before build().
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelBuilder(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponent activityRetainedComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelBuilder setSavedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBase build() {
      Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
      return new ViewModelComponent(singletonComponent, activityRetainedComponent,
          savedStateHandle);
    }
  }

  /**
   * Created by ActivityComponent.fragmentBuilder, so every fragment component it builds shares the
   * creating activity's singleton, retained and activity components; setFragment must precede
   * build(), which checks the fragment through checkBuilderRequirement.
   */
  public static final class FragmentBuilder implements FragmentBuilderBase {
    private final SingletonComponentImpl singletonComponent;

    private final ActivityRetainedComponent activityRetainedComponent;

    private final ActivityComponent activityComponent;

    private Fragment fragment;

    private FragmentBuilder(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentBuilder setFragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponentBase build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponent(singletonComponent, activityRetainedComponent, activityComponent, fragment);
    }
  }

  /**
   * Created by ActivityRetainedComponent.activityBuilder with both parents fixed; setActivity must
   * be called before build(), and each build() returns a new ActivityComponent over those same
   * parents.
   */
  public static final class ActivityBuilder implements ActivityBuilderBase {
    private final SingletonComponentImpl singletonComponent;

    private final ActivityRetainedComponent activityRetainedComponent;

    private Activity activity;

    private ActivityBuilder(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponent activityRetainedComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityBuilder setActivity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponentBase build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponent(singletonComponent, activityRetainedComponent, activity);
    }
  }

  /**
   * Takes no runtime input, unlike the other builders, so build() has no requirement check and
   * each call simply makes a new ActivityRetainedComponent over the same root.
   */
  public static final class ActivityRetainedBuilder implements ActivityRetainedBuilderBase {
    private final SingletonComponentImpl singletonComponent;

    private ActivityRetainedBuilder(SingletonComponentImpl singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedComponentBase build() {
      return new ActivityRetainedComponent(singletonComponent);
    }
  }

  /**
   * Root component that owns the eleven singleton-level providers read by
   * ViewModelSwitchingProvider. Child components never copy these providers; they read the private
   * fields directly through their singletonComponent reference, which nesting inside AppComponent
   * allows.
   */
  public static final class SingletonComponentImpl extends SingletonComponentBase {
    /**
     * Read in ActivityComponent.getFactory, where ContextModule.provide derives from it the
     * context handed to the view-model factory.
     */
    private final AppModule appModule;

    /**
     * A field initializer, so it is already set when the constructor body calls initialize() and
     * passes it to every SingletonSwitchingProvider.
     */
    private final SingletonComponentImpl singletonComponent = this;

    /**
     * Each provider field here is null until initialize() assigns it; the id paired with it
     * selects the matching case in SingletonSwitchingProvider.get().
     */
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<UserApi> userApiProvider;

    private Provider<DataApi> dataApiProvider;

    private Provider<FileRepository> fileRepositoryProvider;

    private Provider<ConfigApi> configApiProvider;

    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<DownloadApi> downloadApiProvider;

    private Provider<MessageApi> messageApiProvider;

    private Provider<SongRepository> songRepositoryProvider;

    /**
     * View model case 11 reads it to build SingerViewModel.
     */
    private Provider<AuditionApi> auditionApiProvider;

    private Provider<SocialApi> socialApiProvider;

    /**
     * initialize() runs inside the constructor because the child components read the provider
     * fields directly and would otherwise find them null.
     */
    private SingletonComponentImpl(AppModule appModule) {
      this.appModule = appModule;

      initialize(appModule);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModule) {
      // Ids 0 to 10 must match the cases of SingletonSwitchingProvider.get(); an id with no case
      // falls to its default and throws AssertionError from get(). For example, id 9 pairs
      // auditionApiProvider with the case that builds an AuditionApi. Unlike the view-model
      // providers, each of these is wrapped in ScopedProvider.of.
      this.userRepositoryProvider = ScopedProvider.of(new SingletonSwitchingProvider<>(singletonComponent, 0));
      this.userApiProvider = ScopedProvider.of(new SingletonSwitchingProvider<>(singletonComponent, 1));
      this.dataApiProvider = ScopedProvider.of(new SingletonSwitchingProvider<>(singletonComponent, 2));
      this.fileRepositoryProvider = ScopedProvider.of(new SingletonSwitchingProvider<>(singletonComponent, 3));
      this.configApiProvider = ScopedProvider.of(new SingletonSwitchingProvider<>(singletonComponent, 4));
      this.loginRepositoryProvider = ScopedProvider.of(new SingletonSwitchingProvider<>(singletonComponent, 5));
      this.downloadApiProvider = ScopedProvider.of(new SingletonSwitchingProvider<>(singletonComponent, 6));
      this.messageApiProvider = ScopedProvider.of(new SingletonSwitchingProvider<>(singletonComponent, 7));
      this.songRepositoryProvider = ScopedProvider.of(new SingletonSwitchingProvider<>(singletonComponent, 8));
      this.auditionApiProvider = ScopedProvider.of(new SingletonSwitchingProvider<>(singletonComponent, 9));
      this.socialApiProvider = ScopedProvider.of(new SingletonSwitchingProvider<>(singletonComponent, 10));
    }

    /**
     * Empty body: the application object receives nothing from this component.
     */
    @Override
    public void injectMainApplication(MainApplication mainApplication) {
    }

    /**
     * Returns an empty set on every call, so this component reports no eager types.
     */
    @Override
    public Set<Boolean> getEagerTypes() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * Each call returns a new ActivityRetainedBuilder over this same root, so every retained
     * component built from it reads these same provider fields.
     */
    @Override
    public ActivityRetainedBuilderBase retainedBuilder() {
      return new ActivityRetainedBuilder(singletonComponent);
    }

    /**
     * One class serves all eleven singleton types by switching on id. The unchecked cast to T is
     * only correct when the declared type of the field holding the provider matches the case its
     * id selects, which initialize() keeps in line.
     */
    public static final class SingletonSwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonComponent;

      private final int id;

      public SingletonSwitchingProvider(SingletonComponentImpl singletonComponent, int id) {
        this.singletonComponent = singletonComponent;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each call here constructs a brand-new object around a brand-new RetrofitClient; nothing
        // is cached at this level, so any reuse of instances comes from the ScopedProvider wrapper
        // around this provider.
        switch (id) {
          case 0:
          // Id 0 is the only case that also receives a RetrofitClientNew, alongside the
          // RetrofitClient that every case gets.
          return (T) new UserRepository(new RetrofitClient(), new RetrofitClientNew());

          case 1:
          return (T) new UserApi(new RetrofitClient());

          case 2:
          return (T) new DataApi(new RetrofitClient());

          case 3:
          return (T) new FileRepository(new RetrofitClient());

          case 4:
          return (T) new ConfigApi(new RetrofitClient());

          case 5:
          return (T) new LoginRepository(new RetrofitClient());

          case 6:
          return (T) new DownloadApi(new RetrofitClient());

          case 7:
          return (T) new MessageApi(new RetrofitClient());

          case 8:
          return (T) new SongRepository(new RetrofitClient());

          case 9:
          return (T) new AuditionApi(new RetrofitClient());

          case 10:
          return (T) new SocialApi(new RetrofitClient());

          // Reached only for an id outside 0 to 10; the AssertionError carries the unmatched id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Middle layer between the root and activity components. It holds one provider, for the retained
   * lifecycle object, and passes itself and the root to each ActivityBuilder it creates.
   */
  public static final class ActivityRetainedComponent extends ActivityRetainedComponentBase {
    private final SingletonComponentImpl singletonComponent;

    /**
     * Initialized before the constructor body runs, so initialize() and activityBuilder() can
     * already pass it along.
     */
    private final ActivityRetainedComponent self = this;

    /**
     * Raw type, so getLifecycle() must cast the result of get() to ActivityRetainedLifecycle; it
     * is assigned once in initialize() and wrapped in ScopedProvider.of.
     */
    private Provider provider;

    private ActivityRetainedComponent(SingletonComponentImpl singletonComponent) {
      this.singletonComponent = singletonComponent;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provider = ScopedProvider.of(new ActivityRetainedProvider<>(singletonComponent, self, 0));
    }

    @Override
    public ActivityBuilderBase activityBuilder() {
      return new ActivityBuilder(singletonComponent, self);
    }

    /**
     * Calls provider.get() on every invocation; the value originates from
     * RetainedLifecycleFactory.create() in ActivityRetainedProvider case 0 and passes through the
     * ScopedProvider wrapper.
     */
    @Override
    public ActivityRetainedLifecycle getLifecycle() {
      return (ActivityRetainedLifecycle) provider.get();
    }

    /**
     * Same id-switch pattern as the singleton provider, but with a single case; any id other than
     * 0 throws AssertionError from get().
     */
    public static final class ActivityRetainedProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonComponent;

      private final ActivityRetainedComponent activityRetainedComponent;

      private final int id;

      public ActivityRetainedProvider(SingletonComponentImpl singletonComponent,
          ActivityRetainedComponent activityRetainedComponent, int id) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          return (T) RetainedLifecycleFactory.create();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Built by ViewModelBuilder once a SavedStateHandle is set; it holds fifteen view-model
   * providers and exposes them keyed by class name through getViewModelProviders().
   */
  public static final class ViewModelComponent extends ViewModelComponentBase {
    private final SingletonComponentImpl singletonComponent;

    private final ActivityRetainedComponent activityRetainedComponent;

    private final ViewModelComponent viewModelComponent = this;

    /**
     * These providers are plain ViewModelSwitchingProvider instances with no ScopedProvider
     * wrapper, so each get() constructs a new view model.
     */
    private Provider<ActivityViewModel> activityViewModelProvider;

    private Provider<ChangePhoneViewModel> changePhoneViewModelProvider;

    private Provider<DictInfoViewModel> dictInfoViewModelProvider;

    private Provider<EventTrackViewModel> eventTrackViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MaterialViewModel> materialViewModelProvider;

    private Provider<MessageViewModel> messageViewModelProvider;

    private Provider<MySingerViewModel> mySingerViewModelProvider;

    private Provider<RegisterViewModel> registerViewModelProvider;

    private Provider<SettingViewModel> settingViewModelProvider;

    private Provider<ShareViewModel> shareViewModelProvider;

    private Provider<SingerViewModel> singerViewModelProvider;

    private Provider<UserInfoViewModel> userInfoViewModelProvider;

    private Provider<UserSocialViewModel> userSocialViewModelProvider;

    private Provider<UserViewModel> userViewModelProvider;

    private ViewModelComponent(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponent activityRetainedComponent, SavedStateHandle savedStateHandleParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;

      initialize(savedStateHandleParam);

    }

    /**
     * Ids 0 to 14 follow the alphabetical order of the view-model class names and must agree with
     * the cases in ViewModelSwitchingProvider.get(). Adding a view model means a new field, a new
     * id here, a new case there and a new entry in getViewModelProviders().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.activityViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponent, 0);
      this.changePhoneViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponent, 1);
      this.dictInfoViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponent, 2);
      this.eventTrackViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponent, 3);
      this.loginViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponent, 4);
      this.materialViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponent, 5);
      this.messageViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponent, 6);
      this.mySingerViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponent, 7);
      this.registerViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponent, 8);
      this.settingViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponent, 9);
      this.shareViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponent, 10);
      this.singerViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponent, 11);
      this.userInfoViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponent, 12);
      this.userSocialViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponent, 13);
      this.userViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponent, 14);
    }

    /**
     * Builds a new 15-entry map on each call, keyed by each class's fully qualified name written
     * as a string literal. The raw (Provider) casts let each typed provider sit under
     * Provider<ViewModel>. Renaming or moving a view-model class leaves these literals unchanged,
     * so they must be edited by hand to keep matching.
     */
    @Override
    public Map<String, Provider<ViewModel>> getViewModelProviders() {
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(15).put("com.valsavia.hising.viewmodels.ActivityViewModel", ((Provider) activityViewModelProvider)).put("com.valsavia.hising.viewmodels.ChangePhoneViewModel", ((Provider) changePhoneViewModelProvider)).put("com.valsavia.hising.viewmodels.DictInfoViewModel", ((Provider) dictInfoViewModelProvider)).put("com.valsavia.hising.viewmodels.EventTrackViewModel", ((Provider) eventTrackViewModelProvider)).put("com.valsavia.hising.viewmodels.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.valsavia.hising.viewmodels.MaterialViewModel", ((Provider) materialViewModelProvider)).put("com.valsavia.hising.viewmodels.MessageViewModel", ((Provider) messageViewModelProvider)).put("com.valsavia.hising.viewmodels.MySingerViewModel", ((Provider) mySingerViewModelProvider)).put("com.valsavia.hising.viewmodels.RegisterViewModel", ((Provider) registerViewModelProvider)).put("com.valsavia.hising.viewmodels.SettingViewModel", ((Provider) settingViewModelProvider)).put("com.valsavia.hising.viewmodels.ShareViewModel", ((Provider) shareViewModelProvider)).put("com.valsavia.hising.viewmodels.SingerViewModel", ((Provider) singerViewModelProvider)).put("com.valsavia.hising.viewmodels.UserInfoViewModel", ((Provider) userInfoViewModelProvider)).put("com.valsavia.hising.viewmodels.UserSocialViewModel", ((Provider) userSocialViewModelProvider)).put("com.valsavia.hising.viewmodels.UserViewModel", ((Provider) userViewModelProvider)).build();
    }

    /**
     * Reads the singleton providers through its singletonComponent field at get() time, so every
     * view model's dependencies come from the root component that built this ViewModelComponent.
     */
    public static final class ViewModelSwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonComponent;

      private final ActivityRetainedComponent activityRetainedComponent;

      private final ViewModelComponent viewModelComponent;

      private final int id;

      public ViewModelSwitchingProvider(SingletonComponentImpl singletonComponent,
          ActivityRetainedComponent activityRetainedComponent, ViewModelComponent viewModelComponent,
          int id) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.viewModelComponent = viewModelComponent;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Several cases share singleton providers: userApiProvider feeds cases 1, 7, 9, 12 and 14,
        // dataApiProvider feeds cases 1, 4 and 8, and fileRepositoryProvider feeds cases 2 and 10.
        switch (id) {
          case 0: // com.valsavia.hising.viewmodels.ActivityViewModel 
          return (T) new ActivityViewModel(singletonComponent.userRepositoryProvider.get());

          case 1: // com.valsavia.hising.viewmodels.ChangePhoneViewModel 
          return (T) new ChangePhoneViewModel(singletonComponent.userApiProvider.get(), singletonComponent.dataApiProvider.get());

          case 2: // com.valsavia.hising.viewmodels.DictInfoViewModel 
          return (T) new DictInfoViewModel(singletonComponent.fileRepositoryProvider.get());

          case 3: // com.valsavia.hising.viewmodels.EventTrackViewModel 
          return (T) new EventTrackViewModel(singletonComponent.configApiProvider.get());

          case 4: // com.valsavia.hising.viewmodels.LoginViewModel 
          return (T) new LoginViewModel(singletonComponent.loginRepositoryProvider.get(), singletonComponent.dataApiProvider.get());

          case 5: // com.valsavia.hising.viewmodels.MaterialViewModel 
          return (T) new MaterialViewModel(singletonComponent.downloadApiProvider.get());

          case 6: // com.valsavia.hising.viewmodels.MessageViewModel 
          return (T) new MessageViewModel(singletonComponent.messageApiProvider.get());

          case 7: // com.valsavia.hising.viewmodels.MySingerViewModel 
          return (T) new MySingerViewModel(singletonComponent.userApiProvider.get());

          case 8: // com.valsavia.hising.viewmodels.RegisterViewModel 
          return (T) new RegisterViewModel(singletonComponent.songRepositoryProvider.get(), singletonComponent.dataApiProvider.get());

          case 9: // com.valsavia.hising.viewmodels.SettingViewModel 
          return (T) new SettingViewModel(singletonComponent.userApiProvider.get());

          case 10: // com.valsavia.hising.viewmodels.ShareViewModel 
          return (T) new ShareViewModel(singletonComponent.fileRepositoryProvider.get());

          case 11: // com.valsavia.hising.viewmodels.SingerViewModel 
          // Worked path: the map key com.valsavia.hising.viewmodels.SingerViewModel returns
          // singerViewModelProvider with id 11. Its get() lands here and calls
          // auditionApiProvider.get(), which is backed by singleton case 9, and that case builds
          // an AuditionApi around a new RetrofitClient.
          return (T) new SingerViewModel(singletonComponent.auditionApiProvider.get());

          case 12: // com.valsavia.hising.viewmodels.UserInfoViewModel 
          return (T) new UserInfoViewModel(singletonComponent.userApiProvider.get());

          case 13: // com.valsavia.hising.viewmodels.UserSocialViewModel 
          return (T) new UserSocialViewModel(singletonComponent.socialApiProvider.get());

          case 14: // com.valsavia.hising.viewmodels.UserViewModel 
          return (T) new UserViewModel(singletonComponent.userApiProvider.get());

          // Reached for an id outside 0 to 14, none of which initialize() assigns.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-activity layer: it builds FragmentBuilders for its fragments and, through getFactory(),
   * the view-model factory holder used by both itself and its fragment components.
   */
  public static final class ActivityComponent extends ActivityComponentBase {
    private final SingletonComponentImpl singletonComponent;

    private final ActivityRetainedComponent activityRetainedComponent;

    private final ActivityComponent activityComponent = this;

    private ActivityComponent(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponent activityRetainedComponent, Activity activity) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;

    }

    /**
     * Passes itself along with both ancestors, so each fragment component it leads to resolves
     * view models through this same activity component.
     */
    @Override
    public FragmentBuilderBase fragmentBuilder() {
      return new FragmentBuilder(singletonComponent, activityRetainedComponent, activityComponent);
    }

    /**
     * Makes the holder from three parts: the context that ContextModule.provide derives from the
     * root's app module, the key set from getViewModelKeys(), and a new ViewModelBuilder bound to
     * this activity's singleton and retained components. That builder still lacks a
     * SavedStateHandle, which must be set before its build().
     */
    @Override
    public ViewModelFactories.HiltFactoryHolder getFactory() {
      return HiltFactoryBuilder.build(ContextModule.provide(singletonComponent.appModule), this.getViewModelKeys(), new ViewModelBuilder(singletonComponent, activityRetainedComponent));
    }

    /**
     * Collects the keys into a new set, sized for 15, on each call; what the set contains depends
     * entirely on what each listed provide() or getText() call returns.
     */
    public Set<String> getViewModelKeys() {
      return SetBuilder.<String>newSetBuilder(15).add(ActivityViewModelKeyProvider.provide()).add(ChangePhoneViewModelKeyProvider.provide()).add(DictInfoViewModelKeyProvider.provide()).add(EventTrackViewModelKeyProvider.provide()).add(LoginViewModelKeyProvider.provide()).add(MaterialViewModelKeyProvider.provide()).add(MessageViewModelKeyProvider.provide()).add(AppInfoProvider.provide()).add(RegisterViewModelKeyProvider.provide()).add(SettingViewModelKeyProvider.provide()).add(LocalizedTextProvider.getText()).add(SingerViewModelKeyProvider.provide()).add(UserInfoViewModelKeyProvider.provide()).add(UserSocialViewModelKeyProvider.provide()).add(UserViewModelKeyProvider.provide()).build();
    }

    /**
     * Every inject method in this class has an empty body, so calling one leaves the activity
     * untouched; they only implement the ActivityComponentBase signatures.
     */
    @Override
    public void injectPreviewSoundActivity(PreviewSoundActivity previewSoundActivity) {
    }

    @Override
    public void injectSingOnlineActivity(SingOnlineActivity singOnlineActivity) {
    }

    @Override
    public void injectUserFansListActivity(UserFansListActivity userFansListActivity) {
    }

    @Override
    public void injectSettingActivity(SettingActivity settingActivity) {
    }

    @Override
    public void injectOtherHomepageActivity(OtherHomepageActivity otherHomepageActivity) {
    }

    @Override
    public void injectSingDemoActivity(SingDemoActivity singDemoActivity) {
    }

    @Override
    public void injectSingerAuditionDetailActivity(SingerAuditionDetailActivity singerAuditionDetailActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectPreviewChatSoundActivity(PreviewChatSoundActivity previewChatSoundActivity) {
    }

    @Override
    public void injectMyVideoActivity(MyVideoActivity myVideoActivity) {
    }

    @Override
    public void injectChangePhoneActivity(ChangePhoneActivity changePhoneActivity) {
    }

    @Override
    public void injectSingNewActivity(SingNewActivity singNewActivity) {
    }

    @Override
    public void injectMySingerActivity(MySingerActivity mySingerActivity) {
    }

    @Override
    public void injectPreviewAlbumActivity(PreviewAlbumActivity previewAlbumActivity) {
    }

    @Override
    public void injectHomePageSettingActivity(HomePageSettingActivity homePageSettingActivity) {
    }

    @Override
    public void injectMyAlbumActivity(MyAlbumActivity myAlbumActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectBrandDetailActivity(BrandDetailActivity brandDetailActivity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }

    @Override
    public void injectRegisterNewActivity(RegisterNewActivity registerNewActivity) {
    }

    @Override
    public void injectBannerPopDetailActivity(BannerPopDetailActivity bannerPopDetailActivity) {
    }

    @Override
    public void injectMyHeardActivity(MyHeardActivity myHeardActivity) {
    }

    @Override
    public void injectSingSaveOrSubmitActivity(SingSaveOrSubmitActivity singSaveOrSubmitActivity) {
    }

    @Override
    public void injectRecentVisitorsActivity(RecentVisitorsActivity recentVisitorsActivity) {
    }

    @Override
    public void injectMyCollectActivity(MyCollectActivity myCollectActivity) {
    }

    @Override
    public void injectAddMySoundActivity(AddMySoundActivity addMySoundActivity) {
    }

    @Override
    public void injectAddMyVideoActivity(AddMyVideoActivity addMyVideoActivity) {
    }

    @Override
    public void injectSingerDetailActivity(SingerDetailActivity singerDetailActivity) {
    }

    @Override
    public void injectCompleteSingActivity(CompleteSingActivity completeSingActivity) {
    }

    @Override
    public void injectMySoundActivity(MySoundActivity mySoundActivity) {
    }

    @Override
    public void injectPlatformAuditionActivity(PlatformAuditionActivity platformAuditionActivity) {
    }

    @Override
    public void injectFreeOfferActivity(FreeOfferActivity freeOfferActivity) {
    }

    @Override
    public void injectUserWatchListActivity(UserWatchListActivity userWatchListActivity) {
    }

    @Override
    public void injectEditPersonalInfoActivity(EditPersonalInfoActivity editPersonalInfoActivity) {
    }
  }

  /**
   * Per-fragment layer that holds references to all three ancestors; it adds no providers of its
   * own and resolves view models through the activity component.
   */
  public static final class FragmentComponent extends FragmentComponentBase {
    private final SingletonComponentImpl singletonComponent;

    private final ActivityRetainedComponent activityRetainedComponent;

    private final ActivityComponent activityComponent;

    private final FragmentComponent fragmentComponent = this;

    private FragmentComponent(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent,
        Fragment fragment) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;

    }

    /**
     * Delegates to activityComponent.getFactory(), so a fragment uses the same key set, context
     * source and retained component as its activity.
     */
    @Override
    public ViewModelFactories.HiltFactoryHolder getFactory() {
      return activityComponent.getFactory();
    }

    /**
     * As in the activity component, each inject method here has an empty body and changes nothing
     * on the fragment.
     */
    @Override
    public void injectMyHeardFragment(MyHeardFragment myHeardFragment) {
    }

    @Override
    public void injectSingersCollectFragment(SingersCollectFragment singersCollectFragment) {
    }

    @Override
    public void injectBrandDemoFragment(BrandDemoFragment brandDemoFragment) {
    }

    @Override
    public void injectOfflineSongFragment(OfflineSongFragment offlineSongFragment) {
    }

    @Override
    public void injectMineFragment(MineFragment mineFragment) {
    }

    @Override
    public void injectSingNewFragment(SingNewFragment singNewFragment) {
    }

    @Override
    public void injectSingersAuditionFragment(SingersAuditionFragment singersAuditionFragment) {
    }

    @Override
    public void injectMyHeardDemoFragment(MyHeardDemoFragment myHeardDemoFragment) {
    }

    @Override
    public void injectSingersTaAuditionFragment(SingersTaAuditionFragment singersTaAuditionFragment) {
    }

    @Override
    public void injectBrandListFragment(BrandListFragment brandListFragment) {
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
    }

    @Override
    public void injectMySingerFragment(MySingerFragment mySingerFragment) {
    }

    @Override
    public void injectEditUserInfoDialogFragment(EditUserInfoDialogFragment editUserInfoDialogFragment) {
    }

    @Override
    public void injectMyCollectFragment(MyCollectFragment myCollectFragment) {
    }

    @Override
    public void injectMyCollectDemoFragment(MyCollectDemoFragment myCollectDemoFragment) {
    }

    @Override
    public void injectAdoptAuditionFragment(AdoptAuditionFragment adoptAuditionFragment) {
    }

    @Override
    public void injectHomeSingFragment(HomeSingFragment homeSingFragment) {
    }

    @Override
    public void injectSingerInfoDialogFragment(SingerInfoDialogFragment singerInfoDialogFragment) {
    }
  }
}
