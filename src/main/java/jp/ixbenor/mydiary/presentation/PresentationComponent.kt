/*
 * Declares one inject overload per screen that takes dependencies through this interface: fourteen
 * activities and nine fragments. Each call passes the screen instance itself, and Kotlin picks the
 * overload from the static type of that argument. When a Dagger component exposes these methods,
 * it fills only the injectable members visible on the declared parameter type, so a subclass of a
 * listed screen does not get its own extra members filled through the parent's overload.
 */
package jp.ixbenor.mydiary.presentation

import jp.ixbenor.mydiary.presentation.ui.album_select.AlbumSelectActivity
import jp.ixbenor.mydiary.presentation.ui.billing.AppBillingActivity
import jp.ixbenor.mydiary.presentation.ui.diary.DiaryActivity
import jp.ixbenor.mydiary.presentation.ui.diary.DiaryFragment
import jp.ixbenor.mydiary.presentation.ui.google_signin.GoogleSignInActivity
import jp.ixbenor.mydiary.presentation.ui.help.AppHelpActivity
import jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarActivity
import jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarFragment
import jp.ixbenor.mydiary.presentation.ui.home.calendar.drawer.CalendarDrawerMenuFragment
import jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerActivity
import jp.ixbenor.mydiary.presentation.ui.home.timeline.TimeLineFragment
import jp.ixbenor.mydiary.presentation.ui.licence.LicenceActivity
import jp.ixbenor.mydiary.presentation.ui.photo_select.PhotoSelectActivity
import jp.ixbenor.mydiary.presentation.ui.pictureviewer.PictureViewerActivity
import jp.ixbenor.mydiary.presentation.ui.search.SearchActivity
import jp.ixbenor.mydiary.presentation.ui.setting.SettingActivity
import jp.ixbenor.mydiary.presentation.ui.setting.SettingFragment
import jp.ixbenor.mydiary.presentation.ui.splash.SplashActivity
import jp.ixbenor.mydiary.presentation.ui.start.StartActivity
import jp.ixbenor.mydiary.presentation.ui.start.StartFragment
import jp.ixbenor.mydiary.presentation.ui.start.mail_sign_top.MailSignTopFragment
import jp.ixbenor.mydiary.presentation.ui.start.mail_signin.MailSignInFragment
import jp.ixbenor.mydiary.presentation.ui.start.mail_sinup.MailSignUpFragment

/**
 * A screen with no matching overload, and no listed supertype, cannot call inject with itself, so
 * adding a screen means adding an overload here.
 */
interface PresentationComponent {
    fun inject(activity: AlbumSelectActivity)
    fun inject(activity: AppBillingActivity)
    fun inject(activity: DiaryActivity)
    fun inject(fragment: DiaryFragment)
    fun inject(activity: GoogleSignInActivity)
    fun inject(activity: AppHelpActivity)
    fun inject(activity: CalendarActivity)
    fun inject(fragment: CalendarFragment)
    fun inject(fragment: CalendarDrawerMenuFragment)
    fun inject(activity: MonthPickerActivity)
    /**
     * Fragments and the activities that host them are injected through separate overloads, so each
     * must make its own inject call rather than relying on its host.
     */
    fun inject(fragment: TimeLineFragment)
    fun inject(activity: LicenceActivity)
    fun inject(activity: PhotoSelectActivity)
    fun inject(activity: PictureViewerActivity)
    fun inject(activity: SearchActivity)
    fun inject(activity: SettingActivity)
    fun inject(fragment: SettingFragment)
    fun inject(activity: SplashActivity)
    fun inject(activity: StartActivity)
    fun inject(fragment: StartFragment)
    fun inject(fragment: MailSignTopFragment)
    fun inject(fragment: MailSignInFragment)
    fun inject(fragment: MailSignUpFragment)
}
