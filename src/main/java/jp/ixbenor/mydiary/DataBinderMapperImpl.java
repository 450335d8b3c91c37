/*
 * Maps this app's layout resource ids to the binding classes that wrap an inflated view, and maps
 * tag strings and binding-variable ids back to layout ids and names. A layout lookup first turns
 * an R.layout id into a dense local number from 1 to 42 through INTERNAL_LAYOUT_ID_LOOKUP; that
 * number picks a switch case, which checks the root view's tag string before building the matching
 * BindingImpl from the given component and view. getLayoutId runs the other way, from a tag string
 * to an R.layout id through InnerLayoutIdLookup, and convertBrIdToString turns a small variable id
 * into its name through InnerBrLookup. Every table is static and filled in a static initializer,
 * and the methods here only read them. Two further mappers, returned by collectDependencies, sit
 * beside this one for layouts and ids it has no entry for.
 */
package jp.ixbenor.mydiary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.ixbenor.mydiary.databinding.ActivityAlbumSelectBindingImpl;
import jp.ixbenor.mydiary.databinding.ActivityAppBillingBindingImpl;
import jp.ixbenor.mydiary.databinding.ActivityAppHelpBindingImpl;
import jp.ixbenor.mydiary.databinding.ActivityCalendarBindingImpl;
import jp.ixbenor.mydiary.databinding.ActivityDiaryBindingImpl;
import jp.ixbenor.mydiary.databinding.ActivityGoogleSigninBindingImpl;
import jp.ixbenor.mydiary.databinding.ActivityLicenceBindingImpl;
import jp.ixbenor.mydiary.databinding.ActivityMonthPickerBindingImpl;
import jp.ixbenor.mydiary.databinding.ActivityPhotoSelectBindingImpl;
import jp.ixbenor.mydiary.databinding.ActivityPictureViewerBindingImpl;
import jp.ixbenor.mydiary.databinding.ActivitySearchBindingImpl;
import jp.ixbenor.mydiary.databinding.ActivitySettingBindingImpl;
import jp.ixbenor.mydiary.databinding.ActivitySplashBindingImpl;
import jp.ixbenor.mydiary.databinding.ActivityStartBindingImpl;
import jp.ixbenor.mydiary.databinding.AdapterAlbumSelectBindingImpl;
import jp.ixbenor.mydiary.databinding.AdapterGoogleSelectBindingImpl;
import jp.ixbenor.mydiary.databinding.AdapterPhotoSelectBindingImpl;
import jp.ixbenor.mydiary.databinding.CmnHeaderViewBindingImpl;
import jp.ixbenor.mydiary.databinding.DialogAppFinishConfirmBindingImpl;
import jp.ixbenor.mydiary.databinding.DialogImageAddBottomSheetBindingImpl;
import jp.ixbenor.mydiary.databinding.DialogLoadingBindingImpl;
import jp.ixbenor.mydiary.databinding.DialogMailaddressUpdateInputBindingImpl;
import jp.ixbenor.mydiary.databinding.DialogPasswordInputBindingImpl;
import jp.ixbenor.mydiary.databinding.DialogPasswordInputConfirmBindingImpl;
import jp.ixbenor.mydiary.databinding.DialogPasswordResetInputBindingImpl;
import jp.ixbenor.mydiary.databinding.DialogPasswordUnlockConfirmBindingImpl;
import jp.ixbenor.mydiary.databinding.DialogPasswordUnlockInputBindingImpl;
import jp.ixbenor.mydiary.databinding.DialogPasswordUpdateInputBindingImpl;
import jp.ixbenor.mydiary.databinding.DialogPermissionDeniedAskAgainBindingImpl;
import jp.ixbenor.mydiary.databinding.DiaryHeaderViewBindingImpl;
import jp.ixbenor.mydiary.databinding.DownloadDialogBindingImpl;
import jp.ixbenor.mydiary.databinding.EpoxyCellTimelineAdviewBindingImpl;
import jp.ixbenor.mydiary.databinding.EpoxyCellTimelineBindingImpl;
import jp.ixbenor.mydiary.databinding.EpoxyCellTimelineHeaderBindingImpl;
import jp.ixbenor.mydiary.databinding.FragmentCalendarBindingImpl;
import jp.ixbenor.mydiary.databinding.FragmentDiaryBindingImpl;
import jp.ixbenor.mydiary.databinding.FragmentDrawerMenuBindingImpl;
import jp.ixbenor.mydiary.databinding.FragmentMailSignTopBindingImpl;
import jp.ixbenor.mydiary.databinding.FragmentMailSigninBindingImpl;
import jp.ixbenor.mydiary.databinding.FragmentMailSignupBindingImpl;
import jp.ixbenor.mydiary.databinding.FragmentStartBindingImpl;
import jp.ixbenor.mydiary.databinding.FragmentTimelineBindingImpl;

/**
 * Each layout needs matching entries in five places: an import, a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag put into
 * InnerLayoutIdLookup. A missing import or constant stops compilation, but a missing put or case
 * only makes a lookup answer null or 0 instead of throwing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 and run without gaps to 42. SparseIntArray.get answers 0 for an
   * absent key, and getDataBinder treats any value above 0 as a known layout, so a constant of 0
   * could not be told apart from a miss.
   */
  private static final int LAYOUT_ACTIVITYALBUMSELECT = 1;

  private static final int LAYOUT_ACTIVITYAPPBILLING = 2;

  private static final int LAYOUT_ACTIVITYAPPHELP = 3;

  private static final int LAYOUT_ACTIVITYCALENDAR = 4;

  private static final int LAYOUT_ACTIVITYDIARY = 5;

  private static final int LAYOUT_ACTIVITYGOOGLESIGNIN = 6;

  private static final int LAYOUT_ACTIVITYLICENCE = 7;

  private static final int LAYOUT_ACTIVITYMONTHPICKER = 8;

  private static final int LAYOUT_ACTIVITYPHOTOSELECT = 9;

  private static final int LAYOUT_ACTIVITYPICTUREVIEWER = 10;

  private static final int LAYOUT_ACTIVITYSEARCH = 11;

  private static final int LAYOUT_ACTIVITYSETTING = 12;

  private static final int LAYOUT_ACTIVITYSPLASH = 13;

  private static final int LAYOUT_ACTIVITYSTART = 14;

  private static final int LAYOUT_ADAPTERALBUMSELECT = 15;

  private static final int LAYOUT_ADAPTERGOOGLESELECT = 16;

  private static final int LAYOUT_ADAPTERPHOTOSELECT = 17;

  private static final int LAYOUT_CMNHEADERVIEW = 18;

  private static final int LAYOUT_DIALOGAPPFINISHCONFIRM = 19;

  private static final int LAYOUT_DIALOGIMAGEADDBOTTOMSHEET = 20;

  private static final int LAYOUT_DIALOGLOADING = 21;

  private static final int LAYOUT_DIALOGMAILADDRESSUPDATEINPUT = 22;

  private static final int LAYOUT_DIALOGPASSWORDINPUT = 23;

  private static final int LAYOUT_DIALOGPASSWORDINPUTCONFIRM = 24;

  private static final int LAYOUT_DIALOGPASSWORDRESETINPUT = 25;

  private static final int LAYOUT_DIALOGPASSWORDUNLOCKCONFIRM = 26;

  private static final int LAYOUT_DIALOGPASSWORDUNLOCKINPUT = 27;

  private static final int LAYOUT_DIALOGPASSWORDUPDATEINPUT = 28;

  private static final int LAYOUT_DIALOGPERMISSIONDENIEDASKAGAIN = 29;

  private static final int LAYOUT_DIARYHEADERVIEW = 30;

  private static final int LAYOUT_DOWNLOADDIALOG = 31;

  private static final int LAYOUT_EPOXYCELLTIMELINE = 32;

  private static final int LAYOUT_EPOXYCELLTIMELINEADVIEW = 33;

  private static final int LAYOUT_EPOXYCELLTIMELINEHEADER = 34;

  private static final int LAYOUT_FRAGMENTCALENDAR = 35;

  private static final int LAYOUT_FRAGMENTDIARY = 36;

  private static final int LAYOUT_FRAGMENTDRAWERMENU = 37;

  private static final int LAYOUT_FRAGMENTMAILSIGNTOP = 38;

  private static final int LAYOUT_FRAGMENTMAILSIGNIN = 39;

  private static final int LAYOUT_FRAGMENTMAILSIGNUP = 40;

  private static final int LAYOUT_FRAGMENTSTART = 41;

  /**
   * The last local number equals the count of layouts, 42, which is also the initial capacity
   * given to both layout tables.
   */
  private static final int LAYOUT_FRAGMENTTIMELINE = 42;

  /**
   * Keys are R.layout resource ids, which are large and far apart, and values are the dense
   * constants above. The capacity of 42 only presizes the arrays, and SparseIntArray grows if more
   * entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Each R.layout id must appear only once, since a second put for the same key replaces the
    // earlier value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_select, LAYOUT_ACTIVITYALBUMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_billing, LAYOUT_ACTIVITYAPPBILLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_help, LAYOUT_ACTIVITYAPPHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calendar, LAYOUT_ACTIVITYCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diary, LAYOUT_ACTIVITYDIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_google_signin, LAYOUT_ACTIVITYGOOGLESIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_licence, LAYOUT_ACTIVITYLICENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_month_picker, LAYOUT_ACTIVITYMONTHPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_select, LAYOUT_ACTIVITYPHOTOSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_viewer, LAYOUT_ACTIVITYPICTUREVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_album_select, LAYOUT_ADAPTERALBUMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_google_select, LAYOUT_ADAPTERGOOGLESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_photo_select, LAYOUT_ADAPTERPHOTOSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cmn_header_view, LAYOUT_CMNHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_finish_confirm, LAYOUT_DIALOGAPPFINISHCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image_add_bottom_sheet, LAYOUT_DIALOGIMAGEADDBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mailaddress_update_input, LAYOUT_DIALOGMAILADDRESSUPDATEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_password_input, LAYOUT_DIALOGPASSWORDINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_password_input_confirm, LAYOUT_DIALOGPASSWORDINPUTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_password_reset_input, LAYOUT_DIALOGPASSWORDRESETINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_password_unlock_confirm, LAYOUT_DIALOGPASSWORDUNLOCKCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_password_unlock_input, LAYOUT_DIALOGPASSWORDUNLOCKINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_password_update_input, LAYOUT_DIALOGPASSWORDUPDATEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_denied_ask_again, LAYOUT_DIALOGPERMISSIONDENIEDASKAGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diary_header_view, LAYOUT_DIARYHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_dialog, LAYOUT_DOWNLOADDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_cell_timeline, LAYOUT_EPOXYCELLTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_cell_timeline_adview, LAYOUT_EPOXYCELLTIMELINEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_cell_timeline_header, LAYOUT_EPOXYCELLTIMELINEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diary, LAYOUT_FRAGMENTDIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drawer_menu, LAYOUT_FRAGMENTDRAWERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mail_sign_top, LAYOUT_FRAGMENTMAILSIGNTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mail_signin, LAYOUT_FRAGMENTMAILSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mail_signup, LAYOUT_FRAGMENTMAILSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start, LAYOUT_FRAGMENTSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timeline, LAYOUT_FRAGMENTTIMELINE);
  }

  /**
   * Turns an inflated root view into its binding object when layoutId is in the table. Example:
   * R.layout.dialog_loading maps to 21, the LAYOUT_DIALOGLOADING case finds the tag equal to
   * "layout/dialog_loading_0", and a new DialogLoadingBindingImpl is returned. An id missing from
   * the table maps to 0, and the method returns null without reading the view, so an untagged view
   * passes through unharmed when its layout id is unknown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known. view must not be null at this point,
      // because getTag is called on it directly.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag on a known layout is raised as an unchecked RuntimeException rather than
        // answered with null, so the caller sees the failure instead of a silent miss.
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: an exact, case-sensitive match of the tag against that
      // layout's key returns a new binding, and anything else throws IllegalArgumentException
      // naming the layout and the tag received. A view inflated from one layout but looked up with
      // another layout's id therefore fails here rather than being bound to the wrong class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALBUMSELECT: {
          // equals is called on the string literal, so a tag of another type, such as an Integer,
          // just fails the match and reaches the throw below instead of causing a
          // ClassCastException.
          if("layout/activity_album_select_0".equals(tag)) {
            return new ActivityAlbumSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_album_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPBILLING: {
          if("layout/activity_app_billing_0".equals(tag)) {
            return new ActivityAppBillingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_billing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPHELP: {
          if("layout/activity_app_help_0".equals(tag)) {
            return new ActivityAppHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALENDAR: {
          if("layout/activity_calendar_0".equals(tag)) {
            return new ActivityCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIARY: {
          if("layout/activity_diary_0".equals(tag)) {
            return new ActivityDiaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_diary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOOGLESIGNIN: {
          if("layout/activity_google_signin_0".equals(tag)) {
            return new ActivityGoogleSigninBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_google_signin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLICENCE: {
          if("layout/activity_licence_0".equals(tag)) {
            return new ActivityLicenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_licence is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONTHPICKER: {
          if("layout/activity_month_picker_0".equals(tag)) {
            return new ActivityMonthPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_month_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOSELECT: {
          if("layout/activity_photo_select_0".equals(tag)) {
            return new ActivityPhotoSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTUREVIEWER: {
          if("layout/activity_picture_viewer_0".equals(tag)) {
            return new ActivityPictureViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERALBUMSELECT: {
          if("layout/adapter_album_select_0".equals(tag)) {
            return new AdapterAlbumSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_album_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERGOOGLESELECT: {
          if("layout/adapter_google_select_0".equals(tag)) {
            return new AdapterGoogleSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_google_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPHOTOSELECT: {
          if("layout/adapter_photo_select_0".equals(tag)) {
            return new AdapterPhotoSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_photo_select is invalid. Received: " + tag);
        }
        case  LAYOUT_CMNHEADERVIEW: {
          if("layout/cmn_header_view_0".equals(tag)) {
            return new CmnHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cmn_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPFINISHCONFIRM: {
          if("layout/dialog_app_finish_confirm_0".equals(tag)) {
            return new DialogAppFinishConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_finish_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMAGEADDBOTTOMSHEET: {
          if("layout/dialog_image_add_bottom_sheet_0".equals(tag)) {
            return new DialogImageAddBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image_add_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAILADDRESSUPDATEINPUT: {
          if("layout/dialog_mailaddress_update_input_0".equals(tag)) {
            return new DialogMailaddressUpdateInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mailaddress_update_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPASSWORDINPUT: {
          if("layout/dialog_password_input_0".equals(tag)) {
            return new DialogPasswordInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_password_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPASSWORDINPUTCONFIRM: {
          if("layout/dialog_password_input_confirm_0".equals(tag)) {
            return new DialogPasswordInputConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_password_input_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPASSWORDRESETINPUT: {
          if("layout/dialog_password_reset_input_0".equals(tag)) {
            return new DialogPasswordResetInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_password_reset_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPASSWORDUNLOCKCONFIRM: {
          if("layout/dialog_password_unlock_confirm_0".equals(tag)) {
            return new DialogPasswordUnlockConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_password_unlock_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPASSWORDUNLOCKINPUT: {
          if("layout/dialog_password_unlock_input_0".equals(tag)) {
            return new DialogPasswordUnlockInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_password_unlock_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPASSWORDUPDATEINPUT: {
          if("layout/dialog_password_update_input_0".equals(tag)) {
            return new DialogPasswordUpdateInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_password_update_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONDENIEDASKAGAIN: {
          if("layout/dialog_permission_denied_ask_again_0".equals(tag)) {
            return new DialogPermissionDeniedAskAgainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_denied_ask_again is invalid. Received: " + tag);
        }
        case  LAYOUT_DIARYHEADERVIEW: {
          if("layout/diary_header_view_0".equals(tag)) {
            return new DiaryHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diary_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADDIALOG: {
          if("layout/download_dialog_0".equals(tag)) {
            return new DownloadDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for download_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYCELLTIMELINE: {
          if("layout/epoxy_cell_timeline_0".equals(tag)) {
            return new EpoxyCellTimelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_cell_timeline is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYCELLTIMELINEADVIEW: {
          if("layout/epoxy_cell_timeline_adview_0".equals(tag)) {
            return new EpoxyCellTimelineAdviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_cell_timeline_adview is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYCELLTIMELINEHEADER: {
          if("layout/epoxy_cell_timeline_header_0".equals(tag)) {
            return new EpoxyCellTimelineHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_cell_timeline_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALENDAR: {
          if("layout/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIARY: {
          if("layout/fragment_diary_0".equals(tag)) {
            return new FragmentDiaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAWERMENU: {
          if("layout/fragment_drawer_menu_0".equals(tag)) {
            return new FragmentDrawerMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drawer_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAILSIGNTOP: {
          if("layout/fragment_mail_sign_top_0".equals(tag)) {
            return new FragmentMailSignTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mail_sign_top is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAILSIGNIN: {
          if("layout/fragment_mail_signin_0".equals(tag)) {
            return new FragmentMailSigninBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mail_signin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAILSIGNUP: {
          if("layout/fragment_mail_signup_0".equals(tag)) {
            return new FragmentMailSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mail_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTART: {
          if("layout/fragment_start_0".equals(tag)) {
            return new FragmentStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMELINE: {
          if("layout/fragment_timeline_0".equals(tag)) {
            return new FragmentTimelineBindingImpl(component, view);
          }
          // This is the last case. A new layout's case must use the same tag string as its key in
          // InnerLayoutIdLookup, or getLayoutId and this method will disagree about that layout.
          throw new IllegalArgumentException("The tag for fragment_timeline is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no entry in INTERNAL_LAYOUT_ID_LOOKUP, since each of the
    // 42 numbers the table can yield has a case that either returns or throws.
    return null;
  }

  /**
   * Takes several root views for one layout but reads the tag from views[0] only. For a layout in
   * the table the tag must still be non-null, yet the switch has no cases. Every layout therefore
   * ends in null here, and none of the 42 layouts gets a binding through this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before anything else, so views[0] is never read from an empty array, which would
    // throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view method: an unknown id gives 0 and returns null without
    // reading any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null element at index 0 would throw
      // NullPointerException here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder by mapping a tag string such as
   * "layout/fragment_timeline_0" to R.layout.fragment_timeline through InnerLayoutIdLookup. Both a
   * null tag and a string with no entry answer 0, which serves as the not-found result.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early here also means a null tag never touches InnerLayoutIdLookup, so it does not
    // trigger that class's static initializer.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block, so the 42-entry map is built
    // on the first lookup rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer. Unboxing it straight to int would throw
    // NullPointerException, so it is replaced by 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id back to its name through InnerBrLookup. Ids 0 to 10 are filled, so
   * 10 gives "viewModel", while 11 or a negative id gives null, since SparseArray.get answers null
   * for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call holding two mappers: one from the androidx base adapters
   * package and one from the com.airbnb.epoxy data binding package. Each call builds new mapper
   * instances rather than handing back shared ones.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of binding variables, keyed by numeric id. As a static nested class it is
   * initialized only when sKeys is first read, which in this file happens only in
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 11 matches the ids 0 through 10 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Id 0 maps to "_all", and the other ten names follow in alphabetical order, one id each.
      // Each id is put only once, because a repeated id would overwrite the earlier name.
      sKeys.put(0, "_all");
      sKeys.put(1, "backgroundColor");
      sKeys.put(2, "diary");
      sKeys.put(3, "diaryDate");
      sKeys.put(4, "diaryMaxLength");
      sKeys.put(5, "diaryTextCount");
      sKeys.put(6, "font");
      sKeys.put(7, "index");
      sKeys.put(8, "isOpenSection");
      sKeys.put(9, "item");
      sKeys.put(10, "viewModel");
    }
  }

  /**
   * Maps each root-view tag string to its R.layout id, the inverse of the tag checks in
   * getDataBinder. Like InnerBrLookup, it is initialized on first access, which in this file comes
   * only from getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Asking for 42 gives a table of 64 buckets with a resize threshold of 48 at HashMap's default
     * load factor of 0.75, so all 42 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // Every key must be spelled exactly like the literal in the matching getDataBinder case. A
      // mismatch would make getLayoutId return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/activity_album_select_0", R.layout.activity_album_select);
      sKeys.put("layout/activity_app_billing_0", R.layout.activity_app_billing);
      sKeys.put("layout/activity_app_help_0", R.layout.activity_app_help);
      sKeys.put("layout/activity_calendar_0", R.layout.activity_calendar);
      sKeys.put("layout/activity_diary_0", R.layout.activity_diary);
      sKeys.put("layout/activity_google_signin_0", R.layout.activity_google_signin);
      sKeys.put("layout/activity_licence_0", R.layout.activity_licence);
      sKeys.put("layout/activity_month_picker_0", R.layout.activity_month_picker);
      sKeys.put("layout/activity_photo_select_0", R.layout.activity_photo_select);
      sKeys.put("layout/activity_picture_viewer_0", R.layout.activity_picture_viewer);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_start_0", R.layout.activity_start);
      sKeys.put("layout/adapter_album_select_0", R.layout.adapter_album_select);
      sKeys.put("layout/adapter_google_select_0", R.layout.adapter_google_select);
      sKeys.put("layout/adapter_photo_select_0", R.layout.adapter_photo_select);
      sKeys.put("layout/cmn_header_view_0", R.layout.cmn_header_view);
      sKeys.put("layout/dialog_app_finish_confirm_0", R.layout.dialog_app_finish_confirm);
      sKeys.put("layout/dialog_image_add_bottom_sheet_0", R.layout.dialog_image_add_bottom_sheet);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_mailaddress_update_input_0", R.layout.dialog_mailaddress_update_input);
      sKeys.put("layout/dialog_password_input_0", R.layout.dialog_password_input);
      sKeys.put("layout/dialog_password_input_confirm_0", R.layout.dialog_password_input_confirm);
      sKeys.put("layout/dialog_password_reset_input_0", R.layout.dialog_password_reset_input);
      sKeys.put("layout/dialog_password_unlock_confirm_0", R.layout.dialog_password_unlock_confirm);
      sKeys.put("layout/dialog_password_unlock_input_0", R.layout.dialog_password_unlock_input);
      sKeys.put("layout/dialog_password_update_input_0", R.layout.dialog_password_update_input);
      sKeys.put("layout/dialog_permission_denied_ask_again_0", R.layout.dialog_permission_denied_ask_again);
      sKeys.put("layout/diary_header_view_0", R.layout.diary_header_view);
      sKeys.put("layout/download_dialog_0", R.layout.download_dialog);
      sKeys.put("layout/epoxy_cell_timeline_0", R.layout.epoxy_cell_timeline);
      sKeys.put("layout/epoxy_cell_timeline_adview_0", R.layout.epoxy_cell_timeline_adview);
      sKeys.put("layout/epoxy_cell_timeline_header_0", R.layout.epoxy_cell_timeline_header);
      sKeys.put("layout/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout/fragment_diary_0", R.layout.fragment_diary);
      sKeys.put("layout/fragment_drawer_menu_0", R.layout.fragment_drawer_menu);
      sKeys.put("layout/fragment_mail_sign_top_0", R.layout.fragment_mail_sign_top);
      sKeys.put("layout/fragment_mail_signin_0", R.layout.fragment_mail_signin);
      sKeys.put("layout/fragment_mail_signup_0", R.layout.fragment_mail_signup);
      sKeys.put("layout/fragment_start_0", R.layout.fragment_start);
      // This is the last entry, and with it the map holds one tag for each LAYOUT_ constant, 42 in
      // all.
      sKeys.put("layout/fragment_timeline_0", R.layout.fragment_timeline);
    }
  }
}
