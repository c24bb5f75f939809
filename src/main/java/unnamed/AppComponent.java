package unnamed;

/**
 * Combines every injector and entry-point interface into one abstract type, so a single
 * implementation satisfies all of them.
 */
public abstract class AppComponent implements
        AppInjector, ActivityRetainedEntryPoint, ServiceBuilderEntryPoint, ViewModelBuilderEntryPoint, WorkerEntryPoint, FragmentContextEntryPoint,
        ReceiverInjector, ServiceInjector, PlayerServiceInjector, RecordActivityInjector, SettingsActivityInjector,
        SplashActivityInjector, SongListFragmentInjector, UserFragmentInjector, VideoViewInjector, WebActivityInjector,
        FansListView, FollowListViewInjector, BaseActivityInjector, AboutActivityInjector, AccountActivityInjector,
        DetailActivityInjector, HomeFragmentInjector, MainActivityInjector, MySoundActivityVisitor, MyWorksActivityInjector,
        PlaylistActivityInjector, ProfileActivityInjector, PublishActivityInjector, MessageActivityInjector, MyHeardActivityInjector,
        SearchActivityInjector, UploadWorkerInjector, UserActivityInjector, AppEntryPoint, ViewModelFactoryHolder.ActivityEntryPoint,
        FragmentFactoryHolder.FragmentEntryPoint, NetworkEntryPoint {
}
