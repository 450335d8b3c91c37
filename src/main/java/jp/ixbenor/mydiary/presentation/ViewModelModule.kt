/*
 * Wires a ViewModel factory and a class-keyed map of ViewModels for Dagger. Each of the fifteen
 * ViewModel bindings adds one entry to a map. The entry's key is the class named in @ViewModelKey,
 * and its value produces that ViewModel. ViewModelFactory is exposed under the
 * ViewModelProvider.Factory type, so screens can ask for the interface rather than the concrete
 * class. The abstract methods are declarations that Dagger reads at compile time, and none is ever
 * called.
 */
package jp.ixbenor.mydiary.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import jp.ixbenor.mydiary.presentation.ui.album_select.AlbumSelectViewModel
import jp.ixbenor.mydiary.presentation.ui.base.ViewModelFactory
import jp.ixbenor.mydiary.presentation.ui.base.ViewModelKey
import jp.ixbenor.mydiary.presentation.ui.billing.AppBillingViewModel
import jp.ixbenor.mydiary.presentation.ui.diary.DiaryViewModel
import jp.ixbenor.mydiary.presentation.ui.google_signin.GoogleSignInViewModel
import jp.ixbenor.mydiary.presentation.ui.help.AppHelpViewModel
import jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarViewModel
import jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerViewModel
import jp.ixbenor.mydiary.presentation.ui.home.timeline.TimeLineViewModel
import jp.ixbenor.mydiary.presentation.ui.licence.LicenceViewModel
import jp.ixbenor.mydiary.presentation.ui.photo_select.PhotoSelectViewModel
import jp.ixbenor.mydiary.presentation.ui.pictureviewer.PictureViewerViewModel
import jp.ixbenor.mydiary.presentation.ui.search.SearchViewModel
import jp.ixbenor.mydiary.presentation.ui.setting.SettingViewModel
import jp.ixbenor.mydiary.presentation.ui.splash.SplashViewModel
import jp.ixbenor.mydiary.presentation.ui.start.StartViewModel

@Module
abstract class ViewModelModule {

    @Binds
    abstract fun bindsViewModelFactory(viewModelFactory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(StartViewModel::class)
    abstract fun bindsStartViewModel(viewModel: StartViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel::class)
    abstract fun bindsSplashViewModel(viewModel: SplashViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PhotoSelectViewModel::class)
    abstract fun bindsPhotoSelectViewModel(viewModel: PhotoSelectViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AlbumSelectViewModel::class)
    abstract fun bindsAlbumSelectViewModel(viewModel: AlbumSelectViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DiaryViewModel::class)
    abstract fun bindsDiaryViewModel(viewModel: DiaryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GoogleSignInViewModel::class)
    abstract fun bindsGoogleSignInViewModel(viewModel: GoogleSignInViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CalendarViewModel::class)
    abstract fun bindsCalendarViewModel(viewModel: CalendarViewModel): ViewModel

    /**
     * A ViewModel with no entry here has no key in the map, so each new ViewModel needs its own
     * binding following this same pattern.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TimeLineViewModel::class)
    abstract fun bindsTimeLineViewModel(viewModel: TimeLineViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MonthPickerViewModel::class)
    abstract fun bindsMonthPickerViewModel(viewModel: MonthPickerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SearchViewModel::class)
    abstract fun bindsSearchViewModel(viewModel: SearchViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AppHelpViewModel::class)
    abstract fun bindsAppHelpViewModel(viewModel: AppHelpViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AppBillingViewModel::class)
    abstract fun bindsAppBillingViewModel(viewModel: AppBillingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LicenceViewModel::class)
    abstract fun bindsLicenceViewModel(viewModel: LicenceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PictureViewerViewModel::class)
    abstract fun bindsPictureViewerViewModel(viewModel: PictureViewerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SettingViewModel::class)
    abstract fun bindsSettingViewModel(viewModel: SettingViewModel): ViewModel
}
