/*
 * Builds and holds the app's object graph, then hands screens what they need. Builder.build checks
 * the two modules and calls the private constructor, which runs initialize once to wire every
 * Provider field. The chain runs from module-supplied roots (application Context, analytics
 * repository, Firebase remote config) through repositories and use cases to fifteen view model
 * providers. Those providers are collected into a map keyed by view model class and wrapped by one
 * memoized ViewModelFactory. Each inject method then writes that single factory into an activity
 * or fragment, so initialize must finish before any inject call.
 */
package jp.ixbenor.mydiary;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import jp.ixbenor.mydiary.domain.usecase.album_select.AlbumSelectUseCaseImpl;
import jp.ixbenor.mydiary.domain.usecase.album_select.AlbumSelectUseCaseImpl_Factory;
import jp.ixbenor.mydiary.domain.usecase.auth.AuthUseCaseImpl;
import jp.ixbenor.mydiary.domain.usecase.auth.AuthUseCaseImpl_Factory;
import jp.ixbenor.mydiary.domain.usecase.photo_select.PhotoSelectUseCaseImpl;
import jp.ixbenor.mydiary.domain.usecase.photo_select.PhotoSelectUseCaseImpl_Factory;
import jp.ixbenor.mydiary.domain.usecase.preferences.PreferencesUseCaseImpl;
import jp.ixbenor.mydiary.domain.usecase.preferences.PreferencesUseCaseImpl_Factory;
import jp.ixbenor.mydiary.domain.usecase.remote.RemoteUseCaseImpl;
import jp.ixbenor.mydiary.domain.usecase.remote.RemoteUseCaseImpl_Factory;
import jp.ixbenor.mydiary.domain.usecase.sync.SyncUseCaseImpl;
import jp.ixbenor.mydiary.domain.usecase.sync.SyncUseCaseImpl_Factory;
import jp.ixbenor.mydiary.domain.usecase.tracker.TrackerUseCaseImpl;
import jp.ixbenor.mydiary.domain.usecase.tracker.TrackerUseCaseImpl_Factory;
import jp.ixbenor.mydiary.infra.TrackerModule;
import jp.ixbenor.mydiary.infra.TrackerModule_ProvidesFirebaseAnalyticsRepositoryFactory;
import jp.ixbenor.mydiary.infra.repository.firebase.analytics.FirebaseAnalyticsRepository;
import jp.ixbenor.mydiary.infra.repository.firebase.auth.FirebaseAuthRepositoryImpl_Factory;
import jp.ixbenor.mydiary.infra.repository.firebase.remote.FirebaseRemoteConfigRepositoryImpl;
import jp.ixbenor.mydiary.infra.repository.firebase.remote.FirebaseRemoteConfigRepositoryImpl_Factory;
import jp.ixbenor.mydiary.infra.repository.firebase.store.FirebaseStoreRepositoryImpl;
import jp.ixbenor.mydiary.infra.repository.firebase.store.FirebaseStoreRepositoryImpl_Factory;
import jp.ixbenor.mydiary.infra.repository.gallery.GalleryRepositoryImpl;
import jp.ixbenor.mydiary.infra.repository.gallery.GalleryRepositoryImpl_Factory;
import jp.ixbenor.mydiary.infra.repository.preferences.PreferencesRepositoryImpl;
import jp.ixbenor.mydiary.infra.repository.preferences.PreferencesRepositoryImpl_Factory;
import jp.ixbenor.mydiary.presentation.ui.album_select.AlbumSelectActivity;
import jp.ixbenor.mydiary.presentation.ui.album_select.AlbumSelectActivity_MembersInjector;
import jp.ixbenor.mydiary.presentation.ui.album_select.AlbumSelectViewModel;
import jp.ixbenor.mydiary.presentation.ui.album_select.AlbumSelectViewModel_Factory;
import jp.ixbenor.mydiary.presentation.ui.base.ViewModelFactory;
import jp.ixbenor.mydiary.presentation.ui.base.ViewModelFactory_Factory;
import jp.ixbenor.mydiary.presentation.ui.billing.AppBillingActivity;
import jp.ixbenor.mydiary.presentation.ui.billing.AppBillingActivity_MembersInjector;
import jp.ixbenor.mydiary.presentation.ui.billing.AppBillingViewModel;
import jp.ixbenor.mydiary.presentation.ui.billing.AppBillingViewModel_Factory;
import jp.ixbenor.mydiary.presentation.ui.diary.DiaryActivity;
import jp.ixbenor.mydiary.presentation.ui.diary.DiaryActivity_MembersInjector;
import jp.ixbenor.mydiary.presentation.ui.diary.DiaryFragment;
import jp.ixbenor.mydiary.presentation.ui.diary.DiaryFragment_MembersInjector;
import jp.ixbenor.mydiary.presentation.ui.diary.DiaryViewModel;
import jp.ixbenor.mydiary.presentation.ui.diary.DiaryViewModel_Factory;
import jp.ixbenor.mydiary.presentation.ui.google_signin.GoogleSignInActivity;
import jp.ixbenor.mydiary.presentation.ui.google_signin.GoogleSignInActivity_MembersInjector;
import jp.ixbenor.mydiary.presentation.ui.google_signin.GoogleSignInViewModel;
import jp.ixbenor.mydiary.presentation.ui.google_signin.GoogleSignInViewModel_Factory;
import jp.ixbenor.mydiary.presentation.ui.help.AppHelpActivity;
import jp.ixbenor.mydiary.presentation.ui.help.AppHelpActivity_MembersInjector;
import jp.ixbenor.mydiary.presentation.ui.help.AppHelpViewModel;
import jp.ixbenor.mydiary.presentation.ui.help.AppHelpViewModel_Factory;
import jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarActivity;
import jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarActivity_MembersInjector;
import jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarFragment;
import jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarFragment_MembersInjector;
import jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarViewModel;
import jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarViewModel_Factory;
import jp.ixbenor.mydiary.presentation.ui.home.calendar.drawer.CalendarDrawerMenuFragment;
import jp.ixbenor.mydiary.presentation.ui.home.calendar.drawer.CalendarDrawerMenuFragment_MembersInjector;
import jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerActivity;
import jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerActivity_MembersInjector;
import jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerViewModel;
import jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerViewModel_Factory;
import jp.ixbenor.mydiary.presentation.ui.home.timeline.TimeLineFragment;
import jp.ixbenor.mydiary.presentation.ui.home.timeline.TimeLineFragment_MembersInjector;
import jp.ixbenor.mydiary.presentation.ui.home.timeline.TimeLineViewModel;
import jp.ixbenor.mydiary.presentation.ui.home.timeline.TimeLineViewModel_Factory;
import jp.ixbenor.mydiary.presentation.ui.licence.LicenceActivity;
import jp.ixbenor.mydiary.presentation.ui.licence.LicenceActivity_MembersInjector;
import jp.ixbenor.mydiary.presentation.ui.licence.LicenceViewModel;
import jp.ixbenor.mydiary.presentation.ui.licence.LicenceViewModel_Factory;
import jp.ixbenor.mydiary.presentation.ui.photo_select.PhotoSelectActivity;
import jp.ixbenor.mydiary.presentation.ui.photo_select.PhotoSelectActivity_MembersInjector;
import jp.ixbenor.mydiary.presentation.ui.photo_select.PhotoSelectViewModel;
import jp.ixbenor.mydiary.presentation.ui.photo_select.PhotoSelectViewModel_Factory;
import jp.ixbenor.mydiary.presentation.ui.pictureviewer.PictureViewerActivity;
import jp.ixbenor.mydiary.presentation.ui.pictureviewer.PictureViewerActivity_MembersInjector;
import jp.ixbenor.mydiary.presentation.ui.pictureviewer.PictureViewerViewModel;
import jp.ixbenor.mydiary.presentation.ui.pictureviewer.PictureViewerViewModel_Factory;
import jp.ixbenor.mydiary.presentation.ui.search.SearchActivity;
import jp.ixbenor.mydiary.presentation.ui.search.SearchActivity_MembersInjector;
import jp.ixbenor.mydiary.presentation.ui.search.SearchViewModel;
import jp.ixbenor.mydiary.presentation.ui.search.SearchViewModel_Factory;
import jp.ixbenor.mydiary.presentation.ui.setting.SettingActivity;
import jp.ixbenor.mydiary.presentation.ui.setting.SettingActivity_MembersInjector;
import jp.ixbenor.mydiary.presentation.ui.setting.SettingFragment;
import jp.ixbenor.mydiary.presentation.ui.setting.SettingFragment_MembersInjector;
import jp.ixbenor.mydiary.presentation.ui.setting.SettingViewModel;
import jp.ixbenor.mydiary.presentation.ui.setting.SettingViewModel_Factory;
import jp.ixbenor.mydiary.presentation.ui.splash.SplashActivity;
import jp.ixbenor.mydiary.presentation.ui.splash.SplashActivity_MembersInjector;
import jp.ixbenor.mydiary.presentation.ui.splash.SplashViewModel;
import jp.ixbenor.mydiary.presentation.ui.splash.SplashViewModel_Factory;
import jp.ixbenor.mydiary.presentation.ui.start.StartActivity;
import jp.ixbenor.mydiary.presentation.ui.start.StartActivity_MembersInjector;
import jp.ixbenor.mydiary.presentation.ui.start.StartFragment;
import jp.ixbenor.mydiary.presentation.ui.start.StartFragment_MembersInjector;
import jp.ixbenor.mydiary.presentation.ui.start.StartViewModel;
import jp.ixbenor.mydiary.presentation.ui.start.StartViewModel_Factory;
import jp.ixbenor.mydiary.presentation.ui.start.mail_sign_top.MailSignTopFragment;
import jp.ixbenor.mydiary.presentation.ui.start.mail_sign_top.MailSignTopFragment_MembersInjector;
import jp.ixbenor.mydiary.presentation.ui.start.mail_signin.MailSignInFragment;
import jp.ixbenor.mydiary.presentation.ui.start.mail_signin.MailSignInFragment_MembersInjector;
import jp.ixbenor.mydiary.presentation.ui.start.mail_sinup.MailSignUpFragment;
import jp.ixbenor.mydiary.presentation.ui.start.mail_sinup.MailSignUpFragment_MembersInjector;

/**
 * The raw (Provider) casts below pass a provider of an Impl type where a factory declares a
 * different generic type; this annotation silences the unchecked warnings those casts raise, and
 * element types are then checked only when values are used.
 */
@SuppressWarnings("unchecked")
public final class DaggerMyDiaryApplicationComponent implements MyDiaryApplicationComponent {
    /**
     * Wrapped in DoubleCheck, so the tracker use case factory always reads the same analytics
     * repository from this component.
     */
    private Provider<FirebaseAnalyticsRepository> providesFirebaseAnalyticsRepositoryProvider;

    /**
     * Passed as the second argument to all fifteen view model factories below; not wrapped in
     * DoubleCheck, so no caching is added at this level.
     */
    private Provider<TrackerUseCaseImpl> trackerUseCaseImplProvider;

    private Provider<FirebaseStoreRepositoryImpl> firebaseStoreRepositoryImplProvider;

    /**
     * Feeds the Splash, Start, Calendar, Setting, GoogleSignIn and AppBilling view models.
     */
    private Provider<AuthUseCaseImpl> authUseCaseImplProvider;

    /**
     * Root dependency read by most providers: every view model factory takes it first, as do the
     * preferences, sync and gallery repositories and the analytics module method.
     */
    private Provider<Context> providesApplicationContextProvider;

    /**
     * Shared by two consumers, the preferences use case and the sync use case, which gets it
     * through a raw cast.
     */
    private Provider<PreferencesRepositoryImpl> preferencesRepositoryImplProvider;

    /**
     * Feeds the Splash, Start, Calendar, Setting and GoogleSignIn view models.
     */
    private Provider<PreferencesUseCaseImpl> preferencesUseCaseImplProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<StartViewModel> startViewModelProvider;

    /**
     * Feeds the Calendar, Setting and AppBilling view models.
     */
    private Provider<SyncUseCaseImpl> syncUseCaseImplProvider;

    private Provider<FirebaseRemoteConfigRepositoryImpl> firebaseRemoteConfigRepositoryImplProvider;

    /**
     * Memoized like the Context, so every remote config repository built through this graph
     * receives the same FirebaseRemoteConfig object.
     */
    private Provider<FirebaseRemoteConfig> providesFirebaseRemoteConfigProvider;

    /**
     * Read only by the calendar view model factory.
     */
    private Provider<RemoteUseCaseImpl> remoteUseCaseImplProvider;

    private Provider<CalendarViewModel> calendarViewModelProvider;

    private Provider<LicenceViewModel> licenceViewModelProvider;

    private Provider<SettingViewModel> settingViewModelProvider;

    private Provider<GoogleSignInViewModel> googleSignInViewModelProvider;

    private Provider<AlbumSelectUseCaseImpl> albumSelectUseCaseImplProvider;

    private Provider<PhotoSelectUseCaseImpl> photoSelectUseCaseImplProvider;

    private Provider<AlbumSelectViewModel> albumSelectViewModelProvider;

    private Provider<PhotoSelectViewModel> photoSelectViewModelProvider;

    private Provider<PictureViewerViewModel> pictureViewerViewModelProvider;

    private Provider<TimeLineViewModel> timeLineViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<MonthPickerViewModel> monthPickerViewModelProvider;

    private Provider<AppBillingViewModel> appBillingViewModelProvider;

    private Provider<AppHelpViewModel> appHelpViewModelProvider;

    private Provider<DiaryViewModel> diaryViewModelProvider;

    /**
     * Shared by the album select and photo select use cases, so both read images through providers
     * built on the same Context.
     */
    private Provider<GalleryRepositoryImpl> galleryRepositoryImplProvider;

    /**
     * Maps each view model class to the provider that builds it; the map stores providers rather
     * than instances, so a view model is only constructed when the factory asks for it.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Memoized, so every inject call below gets the same ViewModelFactory instance.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Private, so Builder.build is the only way in, and it has already checked that the
     * application module is non-null.
     */
    private DaggerMyDiaryApplicationComponent(TrackerModule trackerModuleParam,
            MyDiaryApplicationModule myDiaryApplicationModuleParam) {
        initialize(trackerModuleParam, myDiaryApplicationModuleParam);
    }

    /**
     * Entry point: configure the modules on the returned builder, then call build.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters: each factory's create call captures the field values at that
     * moment, so a provider must be assigned before any later line passes it on, or the consumer
     * would hold null.
     */
    private void initialize(final TrackerModule trackerModuleParam,
            final MyDiaryApplicationModule myDiaryApplicationModuleParam) {
        // Assigned first because the analytics, preferences, gallery and sync providers and all
        // fifteen view model factories depend on it.
        this.providesApplicationContextProvider =
                DoubleCheck.provider(
                        MyDiaryApplicationModule_ProvidesApplicationContextFactory.create(
                                myDiaryApplicationModuleParam));

        // Reads the Context provider, which is why it comes after it; DoubleCheck makes the module
        // method run at most once.
        this.providesFirebaseAnalyticsRepositoryProvider =
                DoubleCheck.provider(
                        TrackerModule_ProvidesFirebaseAnalyticsRepositoryFactory.create(
                                trackerModuleParam, providesApplicationContextProvider));

        // Unscoped: each get asks the factory again, while the analytics repository inside stays
        // the single memoized one.
        this.trackerUseCaseImplProvider =
                TrackerUseCaseImpl_Factory.create(
                        providesFirebaseAnalyticsRepositoryProvider);

        // The auth repository factory is created inline here and again at the auth use case and
        // remote config repository lines; each is its own factory object, so this line gives no
        // shared auth repository instance.
        this.firebaseStoreRepositoryImplProvider =
                FirebaseStoreRepositoryImpl_Factory.create(
                        (Provider) FirebaseAuthRepositoryImpl_Factory.create());

        // Takes both an auth repository provider and the store repository provider, so it is
        // assigned after the store line.
        this.authUseCaseImplProvider =
                AuthUseCaseImpl_Factory.create(
                        (Provider) FirebaseAuthRepositoryImpl_Factory.create(),
                        (Provider) firebaseStoreRepositoryImplProvider);

        // Depends only on the Context provider; it is reused by the preferences and sync use
        // cases.
        this.preferencesRepositoryImplProvider =
                PreferencesRepositoryImpl_Factory.create(providesApplicationContextProvider);

        this.preferencesUseCaseImplProvider =
                PreferencesUseCaseImpl_Factory.create(preferencesRepositoryImplProvider);

        // Splash and start view models take the same four providers in the same order (Context,
        // tracker, auth, preferences); keep that order if either factory signature changes.
        this.splashViewModelProvider =
                SplashViewModel_Factory.create(
                        providesApplicationContextProvider,
                        (Provider) trackerUseCaseImplProvider,
                        (Provider) authUseCaseImplProvider,
                        (Provider) preferencesUseCaseImplProvider);

        this.startViewModelProvider =
                StartViewModel_Factory.create(
                        providesApplicationContextProvider,
                        (Provider) trackerUseCaseImplProvider,
                        (Provider) authUseCaseImplProvider,
                        (Provider) preferencesUseCaseImplProvider);

        // Takes the preferences repository directly rather than the preferences use case, so sync
        // and preferences share one repository provider.
        this.syncUseCaseImplProvider =
                SyncUseCaseImpl_Factory.create(
                        providesApplicationContextProvider, (Provider) preferencesRepositoryImplProvider);

        // Memoized and assigned before the remote config repository line that consumes it.
        this.providesFirebaseRemoteConfigProvider =
                DoubleCheck.provider(
                        MyDiaryApplicationModule_ProvidesFirebaseRemoteConfigFactory.create(
                                myDiaryApplicationModuleParam));

        // Combines a fresh auth repository factory with the single remote config provider; the
        // remote use case wraps it next.
        this.firebaseRemoteConfigRepositoryImplProvider =
                FirebaseRemoteConfigRepositoryImpl_Factory.create(
                        (Provider) FirebaseAuthRepositoryImpl_Factory.create(), providesFirebaseRemoteConfigProvider);

        this.remoteUseCaseImplProvider =
                RemoteUseCaseImpl_Factory.create(firebaseRemoteConfigRepositoryImplProvider);

        // The widest view model: six providers (Context, tracker, auth, sync, preferences,
        // remote), so it must come after all of them, including remote config.
        this.calendarViewModelProvider =
                CalendarViewModel_Factory.create(
                        providesApplicationContextProvider,
                        (Provider) trackerUseCaseImplProvider,
                        (Provider) authUseCaseImplProvider,
                        (Provider) syncUseCaseImplProvider,
                        (Provider) preferencesUseCaseImplProvider,
                        (Provider) remoteUseCaseImplProvider);

        // Licence, picture viewer, time line, search, month picker, app help and diary view models
        // need only Context and tracker.
        this.licenceViewModelProvider =
                LicenceViewModel_Factory.create(
                        providesApplicationContextProvider, (Provider) trackerUseCaseImplProvider);

        this.settingViewModelProvider =
                SettingViewModel_Factory.create(
                        providesApplicationContextProvider,
                        (Provider) trackerUseCaseImplProvider,
                        (Provider) authUseCaseImplProvider,
                        (Provider) preferencesUseCaseImplProvider,
                        (Provider) syncUseCaseImplProvider);

        // Same four-provider set as the splash and start view models.
        this.googleSignInViewModelProvider =
                GoogleSignInViewModel_Factory.create(
                        providesApplicationContextProvider,
                        (Provider) trackerUseCaseImplProvider,
                        (Provider) authUseCaseImplProvider,
                        (Provider) preferencesUseCaseImplProvider);

        // Assigned before the two use cases on the next lines that read it.
        this.galleryRepositoryImplProvider =
                GalleryRepositoryImpl_Factory.create(providesApplicationContextProvider);

        this.albumSelectUseCaseImplProvider =
                AlbumSelectUseCaseImpl_Factory.create(galleryRepositoryImplProvider);

        // Unlike the album select line, this passes the gallery provider through a raw cast
        // because the factory's parameter type differs from the Impl type.
        this.photoSelectUseCaseImplProvider =
                PhotoSelectUseCaseImpl_Factory.create((Provider) galleryRepositoryImplProvider);

        this.albumSelectViewModelProvider =
                AlbumSelectViewModel_Factory.create(
                        providesApplicationContextProvider,
                        (Provider) trackerUseCaseImplProvider,
                        (Provider) albumSelectUseCaseImplProvider,
                        (Provider) photoSelectUseCaseImplProvider);

        this.photoSelectViewModelProvider =
                PhotoSelectViewModel_Factory.create(
                        providesApplicationContextProvider,
                        (Provider) trackerUseCaseImplProvider,
                        (Provider) photoSelectUseCaseImplProvider);

        this.pictureViewerViewModelProvider =
                PictureViewerViewModel_Factory.create(
                        providesApplicationContextProvider, (Provider) trackerUseCaseImplProvider);

        this.timeLineViewModelProvider =
                TimeLineViewModel_Factory.create(
                        providesApplicationContextProvider, (Provider) trackerUseCaseImplProvider);

        this.searchViewModelProvider =
                SearchViewModel_Factory.create(
                        providesApplicationContextProvider, (Provider) trackerUseCaseImplProvider);

        this.monthPickerViewModelProvider =
                MonthPickerViewModel_Factory.create(
                        providesApplicationContextProvider, (Provider) trackerUseCaseImplProvider);

        // Billing uses auth and sync but not preferences, unlike the setting view model.
        this.appBillingViewModelProvider =
                AppBillingViewModel_Factory.create(
                        providesApplicationContextProvider,
                        (Provider) trackerUseCaseImplProvider,
                        (Provider) authUseCaseImplProvider,
                        (Provider) syncUseCaseImplProvider);

        this.appHelpViewModelProvider =
                AppHelpViewModel_Factory.create(
                        providesApplicationContextProvider, (Provider) trackerUseCaseImplProvider);

        this.diaryViewModelProvider =
                DiaryViewModel_Factory.create(
                        providesApplicationContextProvider, (Provider) trackerUseCaseImplProvider);

        // The size hint 15 matches the fifteen put calls; adding a view model means a new provider
        // field, an assignment above, a put here and a raised hint. A class with no entry cannot
        // be served by the factory from this map.
        this.mapOfClassOfAndProviderOfViewModelProvider =
                MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(15)
                        .put(SplashViewModel.class,
                                (Provider) splashViewModelProvider)
                        .put(StartViewModel.class,
                                (Provider) startViewModelProvider)
                        .put(CalendarViewModel.class,
                                (Provider) calendarViewModelProvider)
                        .put(LicenceViewModel.class,
                                (Provider) licenceViewModelProvider)
                        .put(SettingViewModel.class,
                                (Provider) settingViewModelProvider)
                        .put(GoogleSignInViewModel.class,
                                (Provider) googleSignInViewModelProvider)
                        .put(AlbumSelectViewModel.class,
                                (Provider) albumSelectViewModelProvider)
                        .put(PhotoSelectViewModel.class,
                                (Provider) photoSelectViewModelProvider)
                        .put(PictureViewerViewModel.class,
                                (Provider) pictureViewerViewModelProvider)
                        .put(TimeLineViewModel.class,
                                (Provider) timeLineViewModelProvider)
                        .put(SearchViewModel.class,
                                (Provider) searchViewModelProvider)
                        .put(MonthPickerViewModel.class,
                                (Provider) monthPickerViewModelProvider)
                        .put(AppBillingViewModel.class,
                                (Provider) appBillingViewModelProvider)
                        .put(AppHelpViewModel.class,
                                (Provider) appHelpViewModelProvider)
                        .put(DiaryViewModel.class,
                                (Provider) diaryViewModelProvider)
                        .build();

        // Last step because it needs the completed map; DoubleCheck makes the factory a single
        // instance per component.
        this.viewModelFactoryProvider =
                DoubleCheck.provider(
                        ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    /**
     * Each inject overload is picked by the static type of its argument and delegates to the
     * matching private helper.
     */
    @Override
    public void inject(SplashActivity splashActivity) {
        injectSplashActivity(splashActivity);
    }

    @Override
    public void inject(StartActivity startActivity) {
        injectStartActivity(startActivity);
    }

    @Override
    public void inject(CalendarActivity calendarActivity) {
        injectCalendarActivity(calendarActivity);
    }

    @Override
    public void inject(SettingActivity settingActivity) {
        injectSettingActivity(settingActivity);
    }

    @Override
    public void inject(LicenceActivity licenceActivity) {
        injectLicenceActivity(licenceActivity);
    }

    @Override
    public void inject(GoogleSignInActivity googleSignInActivity) {
        injectGoogleSignInActivity(googleSignInActivity);
    }

    @Override
    public void inject(AlbumSelectActivity albumSelectActivity) {
        injectAlbumSelectActivity(albumSelectActivity);
    }

    @Override
    public void inject(PhotoSelectActivity photoSelectActivity) {
        injectPhotoSelectActivity(photoSelectActivity);
    }

    @Override
    public void inject(PictureViewerActivity pictureViewerActivity) {
        injectPictureViewerActivity(pictureViewerActivity);
    }

    @Override
    public void inject(SearchActivity searchActivity) {
        injectSearchActivity(searchActivity);
    }

    @Override
    public void inject(MonthPickerActivity monthPickerActivity) {
        injectMonthPickerActivity(monthPickerActivity);
    }

    @Override
    public void inject(AppBillingActivity appBillingActivity) {
        injectAppBillingActivity(appBillingActivity);
    }

    @Override
    public void inject(AppHelpActivity appHelpActivity) {
        injectAppHelpActivity(appHelpActivity);
    }

    @Override
    public void inject(DiaryActivity diaryActivity) {
        injectDiaryActivity(diaryActivity);
    }

    /**
     * Fragments get the same memoized factory as activities, so a fragment and its host activity
     * hold one ViewModelFactory object.
     */
    @Override
    public void inject(StartFragment startFragment) {
        injectStartFragment(startFragment);
    }

    @Override
    public void inject(MailSignTopFragment mailSignTopFragment) {
        injectMailSignTopFragment(mailSignTopFragment);
    }

    @Override
    public void inject(MailSignUpFragment mailSignUpFragment) {
        injectMailSignUpFragment(mailSignUpFragment);
    }

    @Override
    public void inject(MailSignInFragment mailSignInFragment) {
        injectMailSignInFragment(mailSignInFragment);
    }

    @Override
    public void inject(CalendarFragment calendarFragment) {
        injectCalendarFragment(calendarFragment);
    }

    @Override
    public void inject(CalendarDrawerMenuFragment calendarDrawerMenuFragment) {
        injectCalendarDrawerMenuFragment(calendarDrawerMenuFragment);
    }

    @Override
    public void inject(TimeLineFragment timeLineFragment) {
        injectTimeLineFragment(timeLineFragment);
    }

    @Override
    public void inject(SettingFragment settingFragment) {
        injectSettingFragment(settingFragment);
    }

    @Override
    public void inject(DiaryFragment diaryFragment) {
        injectDiaryFragment(diaryFragment);
    }

    /**
     * Writes the factory into the activity via its members injector; DoubleCheck makes get return
     * the same object on each call, and the helper returns the object it received.
     */
    private SplashActivity injectSplashActivity(SplashActivity splashActivity) {
        SplashActivity_MembersInjector.injectViewModelFactory(splashActivity, viewModelFactoryProvider.get());
        return splashActivity;
    }

    private StartActivity injectStartActivity(StartActivity startActivity) {
        StartActivity_MembersInjector.injectViewModelFactory(startActivity, viewModelFactoryProvider.get());
        return startActivity;
    }

    private CalendarActivity injectCalendarActivity(CalendarActivity calendarActivity) {
        CalendarActivity_MembersInjector.injectViewModelFactory(calendarActivity, viewModelFactoryProvider.get());
        return calendarActivity;
    }

    private SettingActivity injectSettingActivity(SettingActivity settingActivity) {
        SettingActivity_MembersInjector.injectViewModelFactory(settingActivity, viewModelFactoryProvider.get());
        return settingActivity;
    }

    private LicenceActivity injectLicenceActivity(LicenceActivity licenceActivity) {
        LicenceActivity_MembersInjector.injectViewModelFactory(licenceActivity, viewModelFactoryProvider.get());
        return licenceActivity;
    }

    private GoogleSignInActivity injectGoogleSignInActivity(GoogleSignInActivity googleSignInActivity) {
        GoogleSignInActivity_MembersInjector.injectViewModelFactory(googleSignInActivity, viewModelFactoryProvider.get());
        return googleSignInActivity;
    }

    private AlbumSelectActivity injectAlbumSelectActivity(AlbumSelectActivity albumSelectActivity) {
        AlbumSelectActivity_MembersInjector.injectViewModelFactory(albumSelectActivity, viewModelFactoryProvider.get());
        return albumSelectActivity;
    }

    private PhotoSelectActivity injectPhotoSelectActivity(PhotoSelectActivity photoSelectActivity) {
        PhotoSelectActivity_MembersInjector.injectViewModelFactory(photoSelectActivity, viewModelFactoryProvider.get());
        return photoSelectActivity;
    }

    private PictureViewerActivity injectPictureViewerActivity(PictureViewerActivity pictureViewerActivity) {
        PictureViewerActivity_MembersInjector.injectViewModelFactory(pictureViewerActivity, viewModelFactoryProvider.get());
        return pictureViewerActivity;
    }

    private SearchActivity injectSearchActivity(SearchActivity searchActivity) {
        SearchActivity_MembersInjector.injectViewModelFactory(searchActivity, viewModelFactoryProvider.get());
        return searchActivity;
    }

    private MonthPickerActivity injectMonthPickerActivity(MonthPickerActivity monthPickerActivity) {
        MonthPickerActivity_MembersInjector.injectViewModelFactory(monthPickerActivity, viewModelFactoryProvider.get());
        return monthPickerActivity;
    }

    private AppBillingActivity injectAppBillingActivity(AppBillingActivity appBillingActivity) {
        AppBillingActivity_MembersInjector.injectViewModelFactory(appBillingActivity, viewModelFactoryProvider.get());
        return appBillingActivity;
    }

    private AppHelpActivity injectAppHelpActivity(AppHelpActivity appHelpActivity) {
        AppHelpActivity_MembersInjector.injectViewModelFactory(appHelpActivity, viewModelFactoryProvider.get());
        return appHelpActivity;
    }

    private DiaryActivity injectDiaryActivity(DiaryActivity diaryActivity) {
        DiaryActivity_MembersInjector.injectViewModelFactory(diaryActivity, viewModelFactoryProvider.get());
        return diaryActivity;
    }

    /**
     * Same pattern as the activity helpers: one call to the members injector with the shared
     * factory.
     */
    private StartFragment injectStartFragment(StartFragment startFragment) {
        StartFragment_MembersInjector.injectViewModelFactory(startFragment, viewModelFactoryProvider.get());
        return startFragment;
    }

    private MailSignTopFragment injectMailSignTopFragment(MailSignTopFragment mailSignTopFragment) {
        MailSignTopFragment_MembersInjector.injectViewModelFactory(mailSignTopFragment, viewModelFactoryProvider.get());
        return mailSignTopFragment;
    }

    private MailSignUpFragment injectMailSignUpFragment(MailSignUpFragment mailSignUpFragment) {
        MailSignUpFragment_MembersInjector.injectViewModelFactory(mailSignUpFragment, viewModelFactoryProvider.get());
        return mailSignUpFragment;
    }

    private MailSignInFragment injectMailSignInFragment(MailSignInFragment mailSignInFragment) {
        MailSignInFragment_MembersInjector.injectViewModelFactory(mailSignInFragment, viewModelFactoryProvider.get());
        return mailSignInFragment;
    }

    private CalendarFragment injectCalendarFragment(CalendarFragment calendarFragment) {
        CalendarFragment_MembersInjector.injectViewModelFactory(calendarFragment, viewModelFactoryProvider.get());
        return calendarFragment;
    }

    /**
     * This fragment receives the same factory as the rest, although no view model in the map
     * carries its name.
     */
    private CalendarDrawerMenuFragment injectCalendarDrawerMenuFragment(CalendarDrawerMenuFragment calendarDrawerMenuFragment) {
        CalendarDrawerMenuFragment_MembersInjector.injectViewModelFactory(calendarDrawerMenuFragment, viewModelFactoryProvider.get());
        return calendarDrawerMenuFragment;
    }

    private TimeLineFragment injectTimeLineFragment(TimeLineFragment timeLineFragment) {
        TimeLineFragment_MembersInjector.injectViewModelFactory(timeLineFragment, viewModelFactoryProvider.get());
        return timeLineFragment;
    }

    private SettingFragment injectSettingFragment(SettingFragment settingFragment) {
        SettingFragment_MembersInjector.injectViewModelFactory(settingFragment, viewModelFactoryProvider.get());
        return settingFragment;
    }

    /**
     * The helper after which all 23 inject targets have been covered, each through a single
     * members injector call.
     */
    private DiaryFragment injectDiaryFragment(DiaryFragment diaryFragment) {
        DiaryFragment_MembersInjector.injectViewModelFactory(diaryFragment, viewModelFactoryProvider.get());
        return diaryFragment;
    }

    /**
     * Collects the two modules before construction; build may be called more than once, and each
     * call creates a separate component with its own memoized values.
     */
    public static final class Builder {
        private TrackerModule trackerModule;

        private MyDiaryApplicationModule myDiaryApplicationModule;

        private Builder() {
        }

        /**
         * Optional: passing null throws at once through checkNotNull, and a later call replaces an
         * earlier one.
         */
        public Builder trackerModule(TrackerModule trackerModule) {
            this.trackerModule = Preconditions.checkNotNull(trackerModule);
            return this;
        }

        /**
         * Required: build fails if this was never called, and a null argument is rejected here
         * right away.
         */
        public Builder myDiaryApplicationModule(
                MyDiaryApplicationModule myDiaryApplicationModule) {
            this.myDiaryApplicationModule = Preconditions.checkNotNull(myDiaryApplicationModule);
            return this;
        }

        /**
         * Fills in a default TrackerModule, checks the required module, then constructs the
         * component, which runs initialize.
         */
        public MyDiaryApplicationComponent build() {
            // Only the tracker module gets a default, because the application module supplies the
            // Context that cannot be created here.
            if (trackerModule == null) {
                this.trackerModule = new TrackerModule();
            }
            // Throws IllegalStateException naming MyDiaryApplicationModule when the module was
            // never set, before any provider is wired.
            Preconditions.checkBuilderRequirement(myDiaryApplicationModule, MyDiaryApplicationModule.class);
            return new DaggerMyDiaryApplicationComponent(
                    trackerModule, myDiaryApplicationModule);
        }
    }
}
