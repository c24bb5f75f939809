/*
 * Builds the dependency-injection graph as a chain of components, each made by a builder taken
 * from its parent. AppComponent.builder() yields the singleton component, whose
 * retainedComponentBuilder() yields retained components; these give activity builders, which give
 * fragment builders and, through factoryModule(), view model builders. API and repository objects
 * come from SingletonSwitchingProvider, which picks a constructor by integer id. View models come
 * from ViewModelSwitchingProvider the same way and read the singleton component's provider fields
 * directly. A ViewModelComponent exposes its providers to Hilt's view model factory as a map keyed
 * by class-name strings.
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

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.MapBuilder;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root of a component tree. The singleton component holds the API and repository providers.
 * Retained, activity, view model and fragment components each keep references to their parents and
 * are made through builders handed down the tree.
 *
 * The abstract type itself is the singleton component: it combines the application injector and
 * the entry points that Hilt's runtime looks up on the application, so a single implementation
 * (SingletonComponentImpl) satisfies all of them.
 */
public abstract class AppComponent implements SingletonComponent, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {

  /**
   * SingletonComponentImpl implements this with an empty body, so passing the application here
   * sets nothing on it.
   */
  public abstract void injectMainApplication(MainApplication mainApplication);

  /**
   * The activities that take part in injection; the activity component implements it.
   */
  public interface ActivityInjector {
    /**
     * ActivityComponent implements every method of this interface, each with an empty body, so a
     * method added here also needs an override there before that final class compiles.
     */
    void injectPreviewSoundActivity(PreviewSoundActivity previewSoundActivity);

    void injectSingOnlineActivity(SingOnlineActivity singOnlineActivity);

    void injectUserFansListActivity(UserFansListActivity userFansListActivity);

    void injectSettingActivity(SettingActivity settingActivity);

    void injectOtherHomepageActivity(OtherHomepageActivity otherHomepageActivity);

    void injectSingDemoActivity(SingDemoActivity singDemoActivity);

    void injectSingerAuditionDetailActivity(SingerAuditionDetailActivity singerAuditionDetailActivity);

    void injectMainActivity(MainActivity mainActivity);

    void injectPreviewChatSoundActivity(PreviewChatSoundActivity previewChatSoundActivity);

    void injectMyVideoActivity(MyVideoActivity myVideoActivity);

    void injectChangePhoneActivity(ChangePhoneActivity changePhoneActivity);

    void injectSingNewActivity(SingNewActivity singNewActivity);

    void injectMySingerActivity(MySingerActivity mySingerActivity);

    void injectPreviewAlbumActivity(PreviewAlbumActivity previewAlbumActivity);

    void injectHomePageSettingActivity(HomePageSettingActivity homePageSettingActivity);

    void injectMyAlbumActivity(MyAlbumActivity myAlbumActivity);

    void injectLoginActivity(LoginActivity loginActivity);

    void injectBrandDetailActivity(BrandDetailActivity brandDetailActivity);

    void injectSplashActivity(SplashActivity splashActivity);

    void injectRegisterNewActivity(RegisterNewActivity registerNewActivity);

    void injectBannerPopDetailActivity(BannerPopDetailActivity bannerPopDetailActivity);

    void injectMyHeardActivity(MyHeardActivity myHeardActivity);

    void injectSingSaveOrSubmitActivity(SingSaveOrSubmitActivity singSaveOrSubmitActivity);

    void injectRecentVisitorsActivity(RecentVisitorsActivity recentVisitorsActivity);

    void injectMyCollectActivity(MyCollectActivity myCollectActivity);

    void injectAddMySoundActivity(AddMySoundActivity addMySoundActivity);

    void injectAddMyVideoActivity(AddMyVideoActivity addMyVideoActivity);

    void injectSingerDetailActivity(SingerDetailActivity singerDetailActivity);

    void injectCompleteSingActivity(CompleteSingActivity completeSingActivity);

    void injectMySoundActivity(MySoundActivity mySoundActivity);

    void injectPlatformAuditionActivity(PlatformAuditionActivity platformAuditionActivity);

    void injectFreeOfferActivity(FreeOfferActivity freeOfferActivity);

    void injectUserWatchListActivity(UserWatchListActivity userWatchListActivity);

    void injectEditPersonalInfoActivity(EditPersonalInfoActivity editPersonalInfoActivity);
  }

  /**
   * The fragments that take part in injection; the fragment component implements it.
   */
  public interface FragmentInjector {
    /**
     * FragmentComponent implements every method of this interface, each with an empty body, so a
     * method added here also needs an override there before that final class compiles.
     */
    void injectMyHeardFragment(MyHeardFragment myHeardFragment);

    void injectSingersCollectFragment(SingersCollectFragment singersCollectFragment);

    void injectBrandDemoFragment(BrandDemoFragment brandDemoFragment);

    void injectOfflineSongFragment(OfflineSongFragment offlineSongFragment);

    void injectMineFragment(MineFragment mineFragment);

    void injectSingNewFragment(SingNewFragment singNewFragment);

    void injectSingersAuditionFragment(SingersAuditionFragment singersAuditionFragment);

    void injectMyHeardDemoFragment(MyHeardDemoFragment myHeardDemoFragment);

    void injectSingersTaAuditionFragment(SingersTaAuditionFragment singersTaAuditionFragment);

    void injectBrandListFragment(BrandListFragment brandListFragment);

    void injectHomeFragment(HomeFragment homeFragment);

    void injectMySingerFragment(MySingerFragment mySingerFragment);

    void injectEditUserInfoDialogFragment(EditUserInfoDialogFragment editUserInfoDialogFragment);

    void injectMyCollectFragment(MyCollectFragment myCollectFragment);

    void injectMyCollectDemoFragment(MyCollectDemoFragment myCollectDemoFragment);

    void injectAdoptAuditionFragment(AdoptAuditionFragment adoptAuditionFragment);

    void injectHomeSingFragment(HomeSingFragment homeSingFragment);

    void injectSingerInfoDialogFragment(SingerInfoDialogFragment singerInfoDialogFragment);
  }

  /**
   * Entry to the whole tree. Within this file, SingletonBuilder.build() is the only code that
   * calls SingletonComponentImpl's private constructor, and it is reached from here.
   */
  public static SingletonBuilder builder() {
    return new SingletonBuilder();
  }

  /**
   * The private constructor makes builder() the only way to get one. Nothing stops build() from
   * running twice, and each call makes a separate singleton component with its own providers.
   */
  public static final class SingletonBuilder {
    ApplicationContextModule applicationContextModule;

    private SingletonBuilder() {
    }

    /**
     * Stores the module after Preconditions.checkNotNullObject and returns this, so a call reads
     * builder().applicationContextModule(module).build(); calling it twice keeps the last module.
     */
    public SingletonBuilder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNullObject(applicationContextModule);
      return this;
    }

    /**
     * applicationContextModule stays null until applicationContextModule() is called, which is what this check looks at
     * before the component is created.
     */
    public AppComponent build() {
      Preconditions.checkSet(applicationContextModule, ApplicationContextModule.class);
      return new SingletonComponentImpl(applicationContextModule);
    }
  }

  /**
   * Created fresh by ActivityComponent.factoryModule() on every call, carrying the singleton and
   * retained components. The caller sets a SavedStateHandle and a ViewModelLifecycle, then build()
   * returns a ViewModelComponent that shares those two ancestors.
   */
  public static final class ViewModelBuilder implements ViewModelComponentBuilder {
    private final SingletonComponentImpl singletonComponent;

    /**
     * Both ancestors are fixed at construction and handed unchanged to each ViewModelComponent
     * this builder makes, so all its view models draw on the same singleton providers.
     */
    private final ActivityRetainedComponent activityRetainedComponent;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    /**
     * Private, so only code inside AppComponent can create it; in this file that is
     * ActivityComponent.factoryModule().
     */
    private ViewModelBuilder(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponent activityRetainedComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelBuilder savedStateHandle(SavedStateHandle handle) {
      // The handle passes Preconditions.checkNotNullObject before it is stored, and a later call
      // replaces the earlier handle; returning this allows chaining with viewModelLifecycle().
      this.savedStateHandle = Preconditions.checkNotNullObject(handle);
      return this;
    }

    @Override
    public ViewModelBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNullObject(lifecycle);
      return this;
    }

    /**
     * A handle and a lifecycle must be set before build(). The checks run before any component is
     * constructed.
     */
    @Override
    public dagger.hilt.android.components.ViewModelComponent build() {
      Preconditions.checkSet(this.savedStateHandle, SavedStateHandle.class);
      Preconditions.checkSet(this.viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelComponent(singletonComponent, activityRetainedComponent,
          savedStateHandle);
    }
  }

  /**
   * Made by ActivityComponent.fragmentComponentBuilder(). It carries the singleton, retained and
   * activity components so the FragmentComponent can forward factoryModule() to its activity, and
   * only the fragment has to be set before build().
   */
  public static final class FragmentBuilder implements FragmentComponentBuilder {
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
    public FragmentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNullObject(fragment);
      return this;
    }

    @Override
    public dagger.hilt.android.components.FragmentComponent build() {
      Preconditions.checkSet(fragment, Fragment.class);
      // Each build() gives a new FragmentComponent, even for the same fragment, and all of them
      // share the activity component this builder was made with.
      return new FragmentComponent(singletonComponent, activityRetainedComponent, activityComponent, fragment);
    }
  }

  /**
   * Made by ActivityRetainedComponent.activityComponentBuilder() with that retained component, so
   * every activity component built from it shares one retained parent and, through it, one
   * singleton parent.
   */
  public static final class ActivityBuilder implements ActivityComponentBuilder {
    private final SingletonComponentImpl singletonComponent;

    private final ActivityRetainedComponent activityRetainedComponent;

    private Activity activity;

    private ActivityBuilder(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponent activityRetainedComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNullObject(activity);
      return this;
    }

    @Override
    public dagger.hilt.android.components.ActivityComponent build() {
      Preconditions.checkSet(activity, Activity.class);
      // The activity is checked and then passed to the constructor; each build() returns a
      // distinct ActivityComponent.
      return new ActivityComponent(singletonComponent, activityRetainedComponent, activity);
    }
  }

  /**
   * Needs no input beyond the singleton it was made with, so build() has nothing to check.
   * SingletonComponentImpl.retainedComponentBuilder() returns a new one on every call.
   */
  public static final class ActivityRetainedBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonComponentImpl singletonComponent;

    private ActivityRetainedBuilder(SingletonComponentImpl singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    @Override
    public dagger.hilt.android.components.ActivityRetainedComponent build() {
      // Each call constructs a separate ActivityRetainedComponent with its own lifecycle provider,
      // so two builds share no retained state.
      return new ActivityRetainedComponent(singletonComponent);
    }
  }

  /**
   * The concrete singleton component. It owns the fourteen provider fields for API and repository
   * objects, sets them once in initialize() and hands out retained builders. Nested classes below
   * read its private fields directly, which Java permits inside one top-level class.
   */
  public static final class SingletonComponentImpl extends AppComponent {
    private final ApplicationContextModule applicationContextModule;

    /**
     * A field initializer, so it is already assigned when the constructor body calls initialize(),
     * and every SingletonSwitchingProvider receives a non-null component.
     */
    private final SingletonComponentImpl singletonComponent = this;

    /**
     * Assigned only in initialize(). ViewModelSwitchingProvider reads these fields directly by
     * name, so renaming one means updating every view model case that uses it.
     */
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<UserApi> userApiProvider;

    private Provider<AccountRepository> accountRepositoryProvider;

    private Provider<DictionaryRepository> dictionaryRepositoryProvider;

    private Provider<EventTrackRepository> eventTrackRepositoryProvider;

    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<MaterialRepository> materialRepositoryProvider;

    private Provider<MessageRepository> messageRepositoryProvider;

    private Provider<RegisterApi> registerApiProvider;

    /**
     * View model case 11 reads it to build SingerViewModel.
     */
    private Provider<AuditionApi> auditionApiProvider;

    private Provider<SocialApi> socialApiProvider;

    private Provider<ActivityRepository> activityRepositoryProvider;

    private Provider<SessionApi> sessionApiProvider;

    private Provider<ShareApi> shareApiProvider;

    /**
     * Stores the module before initialize(), so ActivityComponent.factoryModule() can later read
     * applicationContextModule to obtain the application.
     */
    private SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = applicationContextModule;

      initialize(applicationContextModule);

    }

    /**
     * Each id here must match a case label in SingletonSwitchingProvider.get(), e.g. id 0 builds
     * UserRepository and id 13 builds ShareApi. An id with no case throws AssertionError on its
     * first get(), not here.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModule) {
      // Creating a SingletonSwitchingProvider builds nothing, because its constructor only stores
      // the component and the id. The object itself is made in get(); for example,
      // userRepositoryProvider reaches case 0.
      this.userRepositoryProvider = ScopedProvider.of(new SingletonSwitchingProvider<>(singletonComponent, 0));
      this.userApiProvider = ScopedProvider.of(new SingletonSwitchingProvider<>(singletonComponent, 1));
      this.accountRepositoryProvider = ScopedProvider.of(new SingletonSwitchingProvider<>(singletonComponent, 2));
      this.dictionaryRepositoryProvider = ScopedProvider.of(new SingletonSwitchingProvider<>(singletonComponent, 3));
      this.eventTrackRepositoryProvider = ScopedProvider.of(new SingletonSwitchingProvider<>(singletonComponent, 4));
      this.loginRepositoryProvider = ScopedProvider.of(new SingletonSwitchingProvider<>(singletonComponent, 5));
      this.materialRepositoryProvider = ScopedProvider.of(new SingletonSwitchingProvider<>(singletonComponent, 6));
      this.messageRepositoryProvider = ScopedProvider.of(new SingletonSwitchingProvider<>(singletonComponent, 7));
      this.registerApiProvider = ScopedProvider.of(new SingletonSwitchingProvider<>(singletonComponent, 8));
      this.auditionApiProvider = ScopedProvider.of(new SingletonSwitchingProvider<>(singletonComponent, 9));
      this.socialApiProvider = ScopedProvider.of(new SingletonSwitchingProvider<>(singletonComponent, 10));
      this.activityRepositoryProvider = ScopedProvider.of(new SingletonSwitchingProvider<>(singletonComponent, 11));
      this.sessionApiProvider = ScopedProvider.of(new SingletonSwitchingProvider<>(singletonComponent, 12));
      this.shareApiProvider = ScopedProvider.of(new SingletonSwitchingProvider<>(singletonComponent, 13));
    }

    @Override
    public void injectMainApplication(MainApplication mainApplication) {
    }

    /**
     * Returns an empty set, so this component contributes no value for FragmentGetContextFix's
     * disable flag.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder per call. Every retained component built from any of them shares this one
      // singleton component and its providers.
      return new ActivityRetainedBuilder(singletonComponent);
    }

    /**
     * One class serves all fourteen singleton bindings, choosing the type to build by id rather than
     * using a provider class per type.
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
        // Each case constructs its own client objects, so no two bindings share a RetrofitClient
        // instance. For example, case 0 and case 1 each create one RetrofitClient and one
        // RetrofitClientNew.
        switch (id) {
          case 0:
          // UserRepository, UserApi and ActivityRepository also take the new client.
          return (T) new UserRepository(new RetrofitClient(), new RetrofitClientNew());

          case 1:
          return (T) new UserApi(new RetrofitClient(), new RetrofitClientNew());

          case 2:
          return (T) new AccountRepository(new RetrofitClient());

          case 3:
          return (T) new DictionaryRepository(new RetrofitClient());

          case 4:
          return (T) new EventTrackRepository(new RetrofitClient());

          case 5:
          return (T) new LoginRepository(new RetrofitClient());

          case 6:
          return (T) new MaterialRepository(new RetrofitClient());

          case 7:
          return (T) new MessageRepository(new RetrofitClient());

          case 8:
          return (T) new RegisterApi(new RetrofitClient());

          case 9:
          return (T) new AuditionApi(new RetrofitClient());

          case 10:
          return (T) new SocialApi(new RetrofitClient());

          case 11:
          return (T) new ActivityRepository(new RetrofitClient(), new RetrofitClientNew());

          case 12:
          return (T) new SessionApi(new RetrofitClient());

          case 13:
          return (T) new ShareApi(new RetrofitClient());

          // Reached only for an id outside 0–13.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Middle level of the tree: it makes activity builders and supplies the retained lifecycle that
   * Hilt's runtime asks for. It holds only the singleton parent and one provider, which is created
   * during construction.
   */
  public static final class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent,
      GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    private final SingletonComponentImpl singletonComponent;

    /**
     * Field initializer, so self is set before the constructor calls initialize() and the provider
     * receives a non-null component.
     */
    private final ActivityRetainedComponent self = this;

    /**
     * Raw type because its one binding is handed out through a cast in
     * getActivityRetainedLifecycle(); it is assigned once, in initialize().
     */
    private Provider provider;

    private ActivityRetainedComponent(SingletonComponentImpl singletonComponent) {
      this.singletonComponent = singletonComponent;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Created in the constructor, so getActivityRetainedLifecycle() can be called as soon as
      // build() returns.
      this.provider = ScopedProvider.of(new ActivityRetainedProvider<>(singletonComponent, self, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call makes a new ActivityBuilder tied to this retained component, which is how
      // several activity components come to share one retained parent.
      return new ActivityBuilder(singletonComponent, self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The result is cast without a check. Id 0, returning the lifecycle module's
      // provideActivityRetainedLifecycle(), is its only source.
      return (ActivityRetainedLifecycle) provider.get();
    }

    /**
     * Uses the same id-switching scheme as the singleton provider, with a single case; any other
     * id throws AssertionError only when get() runs.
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
          // The value comes from the lifecycle module's static factory method, not from any field
          // of either component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Holds fifteen view model providers, one per view model class, built in initialize() and
   * exposed to Hilt's view model factory through getHiltViewModelMap(). Its parents are the
   * singleton and retained components passed in by ViewModelBuilder.
   */
  public static final class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent,
      GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    private final SingletonComponentImpl singletonComponent;

    private final ActivityRetainedComponent activityRetainedComponent;

    /**
     * Assigned before the constructor body runs, so the providers made in initialize() hold this
     * component rather than null.
     */
    private final ViewModelComponent viewModelComponent = this;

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

    /**
     * In this file it is called only from ViewModelBuilder.build(), after both setter values have
     * been checked.
     */
    private ViewModelComponent(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponent activityRetainedComponent, SavedStateHandle savedStateHandleParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;

      initialize(savedStateHandleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // Unlike the singleton providers, these are not wrapped in ScopedProvider, and
      // ViewModelSwitchingProvider.get() calls new each time, so every get() returns a fresh view
      // model. Each id must equal the case that builds the matching class, for example id 11 with
      // SingerViewModel.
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

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // A new map is built on every call. The raw (Provider) casts are needed because
      // Provider<ActivityViewModel> is not a subtype of Provider<ViewModel> under Java generics.
      // The capacity 15 matches the fifteen put calls, and a view model left out of this map has
      // no provider under its key string.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(15).put("com.valsavia.hising.viewmodels.ActivityViewModel", ((Provider) activityViewModelProvider)).put("com.valsavia.hising.viewmodels.ChangePhoneViewModel", ((Provider) changePhoneViewModelProvider)).put("com.valsavia.hising.viewmodels.DictInfoViewModel", ((Provider) dictInfoViewModelProvider)).put("com.valsavia.hising.viewmodels.EventTrackViewModel", ((Provider) eventTrackViewModelProvider)).put("com.valsavia.hising.viewmodels.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.valsavia.hising.viewmodels.MaterialViewModel", ((Provider) materialViewModelProvider)).put("com.valsavia.hising.viewmodels.MessageViewModel", ((Provider) messageViewModelProvider)).put("com.valsavia.hising.viewmodels.MySingerViewModel", ((Provider) mySingerViewModelProvider)).put("com.valsavia.hising.viewmodels.RegisterViewModel", ((Provider) registerViewModelProvider)).put("com.valsavia.hising.viewmodels.SettingViewModel", ((Provider) settingViewModelProvider)).put("com.valsavia.hising.viewmodels.ShareViewModel", ((Provider) shareViewModelProvider)).put("com.valsavia.hising.viewmodels.SingerViewModel", ((Provider) singerViewModelProvider)).put("com.valsavia.hising.viewmodels.UserInfoViewModel", ((Provider) userInfoViewModelProvider)).put("com.valsavia.hising.viewmodels.UserSocialViewModel", ((Provider) userSocialViewModelProvider)).put("com.valsavia.hising.viewmodels.UserViewModel", ((Provider) userViewModelProvider)).build();
    }

    /**
     * Carries the ancestor components and an id chosen in ViewModelComponent.initialize(); get()
     * maps that id to one constructor.
     */
    public static final class ViewModelSwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonComponent;

      private final ActivityRetainedComponent activityRetainedComponent;

      private final ViewModelComponent viewModelComponent;

      private final int id;

      public ViewModelSwitchingProvider(SingletonComponentImpl singletonComponent,
          ActivityRetainedComponent activityRetainedComponent, ViewModelComponent viewModelComponent,
          int id) {
        // All fields are final and set only here, so one instance always builds the same view
        // model class.
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.viewModelComponent = viewModelComponent;
        this.id = id;
      }

      /**
       * Each call returns a new view model. Its dependencies come from the singleton component's
       * providers, so several view models read the same provider. For example, userApiProvider is
       * read by cases 9, 12 and 14, userRepositoryProvider by cases 1 and 7, and
     * accountRepositoryProvider by cases 1 and 4.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.valsavia.hising.viewmodels.ActivityViewModel 
          return (T) new ActivityViewModel(singletonComponent.activityRepositoryProvider.get());

          case 1: // com.valsavia.hising.viewmodels.ChangePhoneViewModel 
          return (T) new ChangePhoneViewModel(singletonComponent.userRepositoryProvider.get(), singletonComponent.accountRepositoryProvider.get());

          case 2: // com.valsavia.hising.viewmodels.DictInfoViewModel 
          return (T) new DictInfoViewModel(singletonComponent.dictionaryRepositoryProvider.get());

          case 3: // com.valsavia.hising.viewmodels.EventTrackViewModel 
          return (T) new EventTrackViewModel(singletonComponent.eventTrackRepositoryProvider.get());

          case 4: // com.valsavia.hising.viewmodels.LoginViewModel 
          return (T) new LoginViewModel(singletonComponent.loginRepositoryProvider.get(), singletonComponent.accountRepositoryProvider.get());

          case 5: // com.valsavia.hising.viewmodels.MaterialViewModel 
          return (T) new MaterialViewModel(singletonComponent.materialRepositoryProvider.get());

          case 6: // com.valsavia.hising.viewmodels.MessageViewModel 
          return (T) new MessageViewModel(singletonComponent.messageRepositoryProvider.get());

          case 7: // com.valsavia.hising.viewmodels.MySingerViewModel 
          return (T) new MySingerViewModel(singletonComponent.userRepositoryProvider.get());

          case 8: // com.valsavia.hising.viewmodels.RegisterViewModel 
          return (T) new RegisterViewModel(singletonComponent.registerApiProvider.get(), singletonComponent.sessionApiProvider.get());

          case 9: // com.valsavia.hising.viewmodels.SettingViewModel 
          return (T) new SettingViewModel(singletonComponent.userApiProvider.get());

          case 10: // com.valsavia.hising.viewmodels.ShareViewModel 
          return (T) new ShareViewModel(singletonComponent.shareApiProvider.get());

          case 11: // com.valsavia.hising.viewmodels.SingerViewModel 
          return (T) new SingerViewModel(singletonComponent.auditionApiProvider.get());

          case 12: // com.valsavia.hising.viewmodels.UserInfoViewModel 
          return (T) new UserInfoViewModel(singletonComponent.userApiProvider.get());

          case 13: // com.valsavia.hising.viewmodels.UserSocialViewModel 
          return (T) new UserSocialViewModel(singletonComponent.socialApiProvider.get());

          case 14: // com.valsavia.hising.viewmodels.UserViewModel 
          return (T) new UserViewModel(singletonComponent.userApiProvider.get());

          // Reached only for an id with no case, for example one added in initialize() without a
          // matching case here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Built per activity by ActivityBuilder. It hands out fragment builders and the view model
   * factory holder, and all of its activity inject methods have empty bodies.
   */
  public static final class ActivityComponent implements dagger.hilt.android.components.ActivityComponent,
      GeneratedComponent, HiltViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint, ActivityInjector {
    private final SingletonComponentImpl singletonComponent;

    private final ActivityRetainedComponent activityRetainedComponent;

    /**
     * Set by a field initializer, so fragmentComponentBuilder() passes this same component to each
     * FragmentBuilder.
     */
    private final ActivityComponent activityComponent = this;

    private ActivityComponent(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponent activityRetainedComponent, Activity activity) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;

    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Every fragment component built from here shares this activity component and its retained
      // parent.
      return new FragmentBuilder(singletonComponent, activityRetainedComponent, activityComponent);
    }

    /**
     * Builds a new factory holder on every call. It combines the application taken from the
     * application context module, the
     * key set below and a fresh ViewModelBuilder tied to this activity's retained component.
     */
    @Override
    public HiltViewModelFactories.HiltFactoryHolder factoryModule() {
      // The ViewModelBuilder receives the singleton and retained components but not this activity
      // component, so view model components made through it reach no activity-level object.
      return new HiltViewModelFactories.HiltFactoryHolder(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule), this.getViewModelKeys(), new ViewModelBuilder(singletonComponent, activityRetainedComponent));
    }

    /**
     * Rebuilt on every call with fifteen add calls, matching the capacity passed to newSetBuilder
     * and the fifteen providers in ViewModelComponent.
     */
    public Set<String> getViewModelKeys() {
      // Each key is the view model's class name, the same string as its key in getHiltViewModelMap().
      return SetBuilder.<String>newSetBuilder(15).add("com.valsavia.hising.viewmodels.ActivityViewModel").add("com.valsavia.hising.viewmodels.ChangePhoneViewModel").add("com.valsavia.hising.viewmodels.DictInfoViewModel").add("com.valsavia.hising.viewmodels.EventTrackViewModel").add("com.valsavia.hising.viewmodels.LoginViewModel").add("com.valsavia.hising.viewmodels.MaterialViewModel").add("com.valsavia.hising.viewmodels.MessageViewModel").add(AppInfoProvider.provide()).add("com.valsavia.hising.viewmodels.RegisterViewModel").add("com.valsavia.hising.viewmodels.SettingViewModel").add(LocalizedTextProvider.getText()).add("com.valsavia.hising.viewmodels.SingerViewModel").add("com.valsavia.hising.viewmodels.UserInfoViewModel").add(UserSocialViewModelName.getClassName()).add(ViewModelNames.getUserViewModelName()).build();
    }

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
   * Built per fragment by FragmentBuilder. It keeps all three ancestors, and its only method with
   * a body is factoryModule(), which forwards to the activity.
   */
  public static final class FragmentComponent implements dagger.hilt.android.components.FragmentComponent,
      GeneratedComponent, HiltViewModelFactories.FragmentEntryPoint, FragmentInjector {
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

    @Override
    public HiltViewModelFactories.HiltFactoryHolder factoryModule() {
      // Forwards to the host activity, so a fragment gets a holder with the same application, key
      // set and retained component as its activity; a new holder is still built on each call.
      return activityComponent.factoryModule();
    }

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
