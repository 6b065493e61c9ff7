/*
 * Maps layout resource ids, and the tag strings on inflated root views, to the generated binding
 * classes for this app's layouts. getDataBinder first checks that a layout id belongs to this
 * mapper and returns null if not; only then does getDataBinderInternal read the view's tag,
 * require it to be non-null, and require it to equal the exact "layout/<name>_0" string before
 * constructing the matching binding. getLayoutId does the reverse lookup, from a tag string to a
 * layout id, and returns 0 for a null or unknown tag. convertBrIdToString turns an integer id into
 * a property name by its position in a static string array. The layout list in getDataBinder, the
 * cases in getDataBinderInternal and the cases in getLayoutId must name the same layouts, because
 * each method relies on the others agreeing.
 */
package android.databinding;

import android.view.View;

import com.bravitix.gl.R;
import com.bravitix.gl.databinding.ActivityAboutUsBinding;
import com.bravitix.gl.databinding.ActivityAddParentBinding;
import com.bravitix.gl.databinding.ActivityCamerasBinding;
import com.bravitix.gl.databinding.ActivityConfirmBinding;
import com.bravitix.gl.databinding.ActivityContainerBinding;
import com.bravitix.gl.databinding.ActivityHomeBinding;
import com.bravitix.gl.databinding.ActivityHwManagerBinding;
import com.bravitix.gl.databinding.ActivityHwRecordBinding;
import com.bravitix.gl.databinding.ActivityLoginBinding;
import com.bravitix.gl.databinding.ActivityMainBinding;
import com.bravitix.gl.databinding.ActivityMineBinding;
import com.bravitix.gl.databinding.ActivityMonitorBinding;
import com.bravitix.gl.databinding.ActivityPawChangeBinding;
import com.bravitix.gl.databinding.ActivityPawUpdateBinding;
import com.bravitix.gl.databinding.ActivityPreviewsBinding;
import com.bravitix.gl.databinding.ActivityPublishedBinding;
import com.bravitix.gl.databinding.ActivitySearchBinding;
import com.bravitix.gl.databinding.ActivitySplashBinding;
import com.bravitix.gl.databinding.ActivityStuInfoBinding;
import com.bravitix.gl.databinding.ActivityStuManagerBinding;
import com.bravitix.gl.databinding.ActivityStuSignBinding;
import com.bravitix.gl.databinding.ActivityUnpublishBinding;
import com.bravitix.gl.databinding.ActivityUpdateSignBinding;
import com.bravitix.gl.databinding.DialogNameBinding;
import com.bravitix.gl.databinding.DialogRelativeBinding;
import com.bravitix.gl.databinding.FragmentHomeWorkBinding;
import com.bravitix.gl.databinding.FragmentHomeWorkRecorderBinding;
import com.bravitix.gl.databinding.FragmentHomeWrokBinding;
import com.bravitix.gl.databinding.FragmentHwReleaseBinding;
import com.bravitix.gl.databinding.FragmentSignInBinding;
import com.bravitix.gl.databinding.FragmentWebBinding;
import com.bravitix.gl.databinding.ItemAddParentBinding;
import com.bravitix.gl.databinding.ItemCameraBinding;
import com.bravitix.gl.databinding.ItemClassBinding;
import com.bravitix.gl.databinding.ItemConfirmBinding;
import com.bravitix.gl.databinding.ItemConfirmTopBinding;
import com.bravitix.gl.databinding.ItemEmptyBinding;
import com.bravitix.gl.databinding.ItemGroupBinding;
import com.bravitix.gl.databinding.ItemMainPageBinding;
import com.bravitix.gl.databinding.ItemParentInfoBinding;
import com.bravitix.gl.databinding.ItemRecordBinding;
import com.bravitix.gl.databinding.ItemSaveBinding;
import com.bravitix.gl.databinding.ItemSignUpdateBinding;
import com.bravitix.gl.databinding.ItemStickyHeaderBinding;
import com.bravitix.gl.databinding.ItemStuManagerBinding;
import com.bravitix.gl.databinding.ItemStuSignBinding;

/**
 * The class has no instance fields, and its only data is the static name array in InnerBrLookup,
 * so every instance behaves the same.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing needs setting up here, because every lookup is a switch over compile-time layout
   * constants or string literals.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Single-root entry point. It returns a binding for a layout this mapper owns and null for any
   * other layout id. A wrong or missing tag on an owned layout throws an exception; it does not
   * return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // This switch only tests membership. An id outside the list reaches the final return null
    // without reading the view's tag. A view inflated from a layout with no binding therefore
    // never hits the null-tag exception in getDataBinderInternal.
    switch(layoutId) {
        // Each of these cases falls through to one shared call. A layout added to
        // getDataBinderInternal but not to this list would never be reached, and getDataBinder
        // would return null for it.
        case  R.layout.item_confirm_top:
        case  R.layout.activity_paw_update:
        case  R.layout.activity_paw_change:
        case  R.layout.item_sticky_header:
        case  R.layout.item_stu_manager:
        case  R.layout.item_stu_sign:
        case  R.layout.activity_add_parent:
        case  R.layout.activity_stu_info:
        case  R.layout.item_empty:
        case  R.layout.dialog_relative:
        case  R.layout.item_save:
        case  R.layout.item_confirm:
        case  R.layout.item_record:
        case  R.layout.activity_stu_sign:
        case  R.layout.activity_hw_manager:
        case  R.layout.fragment_home_work_recorder:
        case  R.layout.activity_update_sign:
        case  R.layout.item_add_parent:
        case  R.layout.item_camera:
        case  R.layout.item_sign_update:
        case  R.layout.activity_published:
        case  R.layout.activity_previews:
        case  R.layout.fragment_web:
        case  R.layout.activity_hw_record:
        case  R.layout.fragment_sign_in:
        case  R.layout.activity_login:
        case  R.layout.activity_monitor:
        case  R.layout.fragment_hw_release:
        case  R.layout.activity_search:
        case  R.layout.fragment_home_work:
        case  R.layout.fragment_home_wrok:
        case  R.layout.activity_home:
        case  R.layout.activity_container:
        case  R.layout.dialog_name:
        case  R.layout.item_main_page:
        case  R.layout.activity_main:
        case  R.layout.activity_mine:
        case  R.layout.item_group:
        case  R.layout.activity_confirm:
        case  R.layout.activity_about_us:
        case  R.layout.activity_cameras:
        case  R.layout.item_class:
        case  R.layout.activity_stu_manager:
        case  R.layout.activity_splash:
        case  R.layout.activity_unpublish:
        case  R.layout.item_parent_info:
          // By this point layoutId is one of the listed layouts, so getDataBinderInternal will
          // either return a binding or throw.
          return getDataBinderInternal(bindingComponent, view, layoutId);
    }
    // A null result means the layout id is not one this mapper knows. It does not mean the view is
    // wrong.
    return null;
  }

  /**
   * Precondition: layoutId has already passed the membership list in getDataBinder. This method
   * checks the view's tag against the single string expected for that layout and builds the
   * binding class with the same name. The same bindingComponent and view are passed to the
   * constructor unchanged.
   */
  private ViewDataBinding getDataBinderInternal(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The tag is read once, so the value tested and the value quoted in any exception message are
    // the same object.
    final Object tag = view.getTag();
    // The null check comes before the per-layout switch, so a missing tag gives this generic
    // message for every owned layout rather than a layout-specific one.
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Every case has the same form: the tag must equal "layout/<layout name>_0" exactly, or an
    // IllegalArgumentException names the layout and quotes the tag that was received. Because the
    // check is a String literal's equals, a tag that is not a String never matches and always
    // throws.
    switch(layoutId) {
      case  R.layout.item_confirm_top: {
        // Worked example: for R.layout.item_confirm_top with the tag "layout/item_confirm_top_0",
        // the result is an ItemConfirmTopBinding. With the tag "layout/item_confirm_0", which
        // belongs to another layout, the method throws, even though that tag is valid elsewhere.
        if ("layout/item_confirm_top_0".equals(tag)) {
          return new ItemConfirmTopBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_confirm_top is invalid. Received: " + tag);
      }
      case  R.layout.activity_paw_update: {
        if ("layout/activity_paw_update_0".equals(tag)) {
          return new ActivityPawUpdateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_paw_update is invalid. Received: " + tag);
      }
      case  R.layout.activity_paw_change: {
        if ("layout/activity_paw_change_0".equals(tag)) {
          return new ActivityPawChangeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_paw_change is invalid. Received: " + tag);
      }
      case  R.layout.item_sticky_header: {
        if ("layout/item_sticky_header_0".equals(tag)) {
          return new ItemStickyHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sticky_header is invalid. Received: " + tag);
      }
      case  R.layout.item_stu_manager: {
        if ("layout/item_stu_manager_0".equals(tag)) {
          return new ItemStuManagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_stu_manager is invalid. Received: " + tag);
      }
      case  R.layout.item_stu_sign: {
        if ("layout/item_stu_sign_0".equals(tag)) {
          return new ItemStuSignBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_stu_sign is invalid. Received: " + tag);
      }
      case  R.layout.activity_add_parent: {
        if ("layout/activity_add_parent_0".equals(tag)) {
          return new ActivityAddParentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_parent is invalid. Received: " + tag);
      }
      case  R.layout.activity_stu_info: {
        if ("layout/activity_stu_info_0".equals(tag)) {
          return new ActivityStuInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_stu_info is invalid. Received: " + tag);
      }
      // The same pattern applies here: R.layout.item_empty with the tag "layout/item_empty_0"
      // gives ItemEmptyBinding, while "layout/item_empty_1" or any other suffix throws, because
      // only the "_0" form is accepted.
      case  R.layout.item_empty: {
        if ("layout/item_empty_0".equals(tag)) {
          return new ItemEmptyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
      }
      case  R.layout.dialog_relative: {
        if ("layout/dialog_relative_0".equals(tag)) {
          return new DialogRelativeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_relative is invalid. Received: " + tag);
      }
      case  R.layout.item_save: {
        if ("layout/item_save_0".equals(tag)) {
          return new ItemSaveBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_save is invalid. Received: " + tag);
      }
      case  R.layout.item_confirm: {
        if ("layout/item_confirm_0".equals(tag)) {
          return new ItemConfirmBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_confirm is invalid. Received: " + tag);
      }
      case  R.layout.item_record: {
        if ("layout/item_record_0".equals(tag)) {
          return new ItemRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_record is invalid. Received: " + tag);
      }
      case  R.layout.activity_stu_sign: {
        if ("layout/activity_stu_sign_0".equals(tag)) {
          return new ActivityStuSignBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_stu_sign is invalid. Received: " + tag);
      }
      case  R.layout.activity_hw_manager: {
        if ("layout/activity_hw_manager_0".equals(tag)) {
          return new ActivityHwManagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hw_manager is invalid. Received: " + tag);
      }
      // fragment_home_work_recorder has its own id, tag and binding class. The prefix it shares
      // with fragment_home_work does not matter, because tags are compared whole, not by prefix.
      case  R.layout.fragment_home_work_recorder: {
        if ("layout/fragment_home_work_recorder_0".equals(tag)) {
          return new FragmentHomeWorkRecorderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_work_recorder is invalid. Received: " + tag);
      }
      case  R.layout.activity_update_sign: {
        if ("layout/activity_update_sign_0".equals(tag)) {
          return new ActivityUpdateSignBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_sign is invalid. Received: " + tag);
      }
      case  R.layout.item_add_parent: {
        if ("layout/item_add_parent_0".equals(tag)) {
          return new ItemAddParentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_parent is invalid. Received: " + tag);
      }
      case  R.layout.item_camera: {
        if ("layout/item_camera_0".equals(tag)) {
          return new ItemCameraBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_camera is invalid. Received: " + tag);
      }
      case  R.layout.item_sign_update: {
        if ("layout/item_sign_update_0".equals(tag)) {
          return new ItemSignUpdateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sign_update is invalid. Received: " + tag);
      }
      case  R.layout.activity_published: {
        if ("layout/activity_published_0".equals(tag)) {
          return new ActivityPublishedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_published is invalid. Received: " + tag);
      }
      case  R.layout.activity_previews: {
        if ("layout/activity_previews_0".equals(tag)) {
          return new ActivityPreviewsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_previews is invalid. Received: " + tag);
      }
      case  R.layout.fragment_web: {
        if ("layout/fragment_web_0".equals(tag)) {
          return new FragmentWebBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
      }
      case  R.layout.activity_hw_record: {
        if ("layout/activity_hw_record_0".equals(tag)) {
          return new ActivityHwRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hw_record is invalid. Received: " + tag);
      }
      case  R.layout.fragment_sign_in: {
        if ("layout/fragment_sign_in_0".equals(tag)) {
          return new FragmentSignInBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
      }
      case  R.layout.activity_login: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  R.layout.activity_monitor: {
        if ("layout/activity_monitor_0".equals(tag)) {
          return new ActivityMonitorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor is invalid. Received: " + tag);
      }
      case  R.layout.fragment_hw_release: {
        if ("layout/fragment_hw_release_0".equals(tag)) {
          return new FragmentHwReleaseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hw_release is invalid. Received: " + tag);
      }
      case  R.layout.activity_search: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  R.layout.fragment_home_work: {
        if ("layout/fragment_home_work_0".equals(tag)) {
          return new FragmentHomeWorkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_work is invalid. Received: " + tag);
      }
      // fragment_home_wrok and fragment_home_work are separate layouts here, each with its own id,
      // tag string and binding class. A tag for one never matches the other's case.
      case  R.layout.fragment_home_wrok: {
        if ("layout/fragment_home_wrok_0".equals(tag)) {
          return new FragmentHomeWrokBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_wrok is invalid. Received: " + tag);
      }
      case  R.layout.activity_home: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  R.layout.activity_container: {
        if ("layout/activity_container_0".equals(tag)) {
          return new ActivityContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_container is invalid. Received: " + tag);
      }
      case  R.layout.dialog_name: {
        if ("layout/dialog_name_0".equals(tag)) {
          return new DialogNameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_name is invalid. Received: " + tag);
      }
      case  R.layout.item_main_page: {
        if ("layout/item_main_page_0".equals(tag)) {
          return new ItemMainPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_main_page is invalid. Received: " + tag);
      }
      case  R.layout.activity_main: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  R.layout.activity_mine: {
        if ("layout/activity_mine_0".equals(tag)) {
          return new ActivityMineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
      }
      case  R.layout.item_group: {
        if ("layout/item_group_0".equals(tag)) {
          return new ItemGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_group is invalid. Received: " + tag);
      }
      case  R.layout.activity_confirm: {
        if ("layout/activity_confirm_0".equals(tag)) {
          return new ActivityConfirmBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm is invalid. Received: " + tag);
      }
      case  R.layout.activity_about_us: {
        if ("layout/activity_about_us_0".equals(tag)) {
          return new ActivityAboutUsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case  R.layout.activity_cameras: {
        if ("layout/activity_cameras_0".equals(tag)) {
          return new ActivityCamerasBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cameras is invalid. Received: " + tag);
      }
      case  R.layout.item_class: {
        if ("layout/item_class_0".equals(tag)) {
          return new ItemClassBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_class is invalid. Received: " + tag);
      }
      case  R.layout.activity_stu_manager: {
        if ("layout/activity_stu_manager_0".equals(tag)) {
          return new ActivityStuManagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_stu_manager is invalid. Received: " + tag);
      }
      // The cases are not ordered by name or id. Order does not matter in a switch on constants,
      // so new layouts can go anywhere, provided the same layout is also added to getDataBinder
      // and getLayoutId.
      case  R.layout.activity_splash: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  R.layout.activity_unpublish: {
        if ("layout/activity_unpublish_0".equals(tag)) {
          return new ActivityUnpublishBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_unpublish is invalid. Received: " + tag);
      }
      case  R.layout.item_parent_info: {
        if ("layout/item_parent_info_0".equals(tag)) {
          return new ItemParentInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_parent_info is invalid. Received: " + tag);
      }
    }
    // getDataBinder forwards only ids that have a case above, so this null is reached only if the
    // membership list and this switch stop naming the same layouts.
    return null;
  }

  /**
   * Multi-view overload. It returns null for every layoutId, so none of the layouts in this mapper
   * produce a binding through the view-array path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to the layout resource id that produced it. It is
   * an exact, case-sensitive match on the full string, including the "_0" suffix.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check must come before the switch, because in Java a switch on a null String throws
    // NullPointerException instead of falling to the default path.
    if (tag == null) {
      return 0;
    }
    // A String switch matches with equals. For example, "layout/activity_login_0" returns
    // R.layout.activity_login, while "layout/activity_login" without the suffix, or
    // "Layout/activity_login_0" with different case, matches nothing and falls through to return
    // 0.
    switch(tag) {
      case "layout/item_confirm_top_0": {
        return  R.layout.item_confirm_top;
      }
      case "layout/activity_paw_update_0": {
        return  R.layout.activity_paw_update;
      }
      case "layout/activity_paw_change_0": {
        return  R.layout.activity_paw_change;
      }
      case "layout/item_sticky_header_0": {
        return  R.layout.item_sticky_header;
      }
      case "layout/item_stu_manager_0": {
        return  R.layout.item_stu_manager;
      }
      case "layout/item_stu_sign_0": {
        return  R.layout.item_stu_sign;
      }
      case "layout/activity_add_parent_0": {
        return  R.layout.activity_add_parent;
      }
      case "layout/activity_stu_info_0": {
        return  R.layout.activity_stu_info;
      }
      case "layout/item_empty_0": {
        return  R.layout.item_empty;
      }
      case "layout/dialog_relative_0": {
        return  R.layout.dialog_relative;
      }
      case "layout/item_save_0": {
        return  R.layout.item_save;
      }
      case "layout/item_confirm_0": {
        return  R.layout.item_confirm;
      }
      case "layout/item_record_0": {
        return  R.layout.item_record;
      }
      case "layout/activity_stu_sign_0": {
        return  R.layout.activity_stu_sign;
      }
      case "layout/activity_hw_manager_0": {
        return  R.layout.activity_hw_manager;
      }
      case "layout/fragment_home_work_recorder_0": {
        return  R.layout.fragment_home_work_recorder;
      }
      case "layout/activity_update_sign_0": {
        return  R.layout.activity_update_sign;
      }
      case "layout/item_add_parent_0": {
        return  R.layout.item_add_parent;
      }
      case "layout/item_camera_0": {
        return  R.layout.item_camera;
      }
      case "layout/item_sign_update_0": {
        return  R.layout.item_sign_update;
      }
      case "layout/activity_published_0": {
        return  R.layout.activity_published;
      }
      case "layout/activity_previews_0": {
        return  R.layout.activity_previews;
      }
      case "layout/fragment_web_0": {
        return  R.layout.fragment_web;
      }
      case "layout/activity_hw_record_0": {
        return  R.layout.activity_hw_record;
      }
      case "layout/fragment_sign_in_0": {
        return  R.layout.fragment_sign_in;
      }
      case "layout/activity_login_0": {
        return  R.layout.activity_login;
      }
      case "layout/activity_monitor_0": {
        return  R.layout.activity_monitor;
      }
      case "layout/fragment_hw_release_0": {
        return  R.layout.fragment_hw_release;
      }
      case "layout/activity_search_0": {
        return  R.layout.activity_search;
      }
      case "layout/fragment_home_work_0": {
        return  R.layout.fragment_home_work;
      }
      // This maps to fragment_home_wrok, not fragment_home_work. The two tags differ by their
      // letters, and each has its own case.
      case "layout/fragment_home_wrok_0": {
        return  R.layout.fragment_home_wrok;
      }
      case "layout/activity_home_0": {
        return  R.layout.activity_home;
      }
      case "layout/activity_container_0": {
        return  R.layout.activity_container;
      }
      case "layout/dialog_name_0": {
        return  R.layout.dialog_name;
      }
      case "layout/item_main_page_0": {
        return  R.layout.item_main_page;
      }
      case "layout/activity_main_0": {
        return  R.layout.activity_main;
      }
      case "layout/activity_mine_0": {
        return  R.layout.activity_mine;
      }
      case "layout/item_group_0": {
        return  R.layout.item_group;
      }
      case "layout/activity_confirm_0": {
        return  R.layout.activity_confirm;
      }
      case "layout/activity_about_us_0": {
        return  R.layout.activity_about_us;
      }
      case "layout/activity_cameras_0": {
        return  R.layout.activity_cameras;
      }
      case "layout/item_class_0": {
        return  R.layout.item_class;
      }
      case "layout/activity_stu_manager_0": {
        return  R.layout.activity_stu_manager;
      }
      case "layout/activity_splash_0": {
        return  R.layout.activity_splash;
      }
      case "layout/activity_unpublish_0": {
        return  R.layout.activity_unpublish;
      }
      // This is the last known tag. Any tag string not listed above, including tags for layouts
      // that have no binding, ends at the return 0 below.
      case "layout/item_parent_info_0": {
        return  R.layout.item_parent_info;
      }
    }
    // 0 signals "unknown tag" to callers. Android does not assign 0 as a resource id, so it cannot
    // collide with a real layout id.
    return 0;
  }

  /**
   * Returns the property name stored at position localId in InnerBrLookup.sKeys, or null when the
   * index is out of range. The lookup is purely by position, so the result depends only on the
   * array's order.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Both bounds are checked before indexing, so a bad id gives null instead of
    // ArrayIndexOutOfBoundsException. With 33 entries, 0 gives "_all", 1 gives "account", 32 gives
    // "viewModel", and -1 or 33 gives null.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      // The value is returned exactly as stored. No copy or transformation happens between the
      // array and the caller.
      String tmpVal = InnerBrLookup.sKeys[localId];
      return tmpVal;
    }
    return null;
  }

  /**
   * This nested holder class is initialized by the JVM only the first time convertBrIdToString
   * touches sKeys, so the array is not built until a name is first requested.
   */
  private static class InnerBrLookup {
    /**
     * The position of each name is its id. Inserting, removing or reordering an entry changes the
     * name returned for every later index, so an id held elsewhere would then resolve to a
     * different name. The entries are in ascending alphabetical order, with "_all" at index 0.
     */
    static String[] sKeys = new String[]{
      "_all",
      "account",
      "address",
      "birthDay",
      "cardNO",
      "className",
      "code",
      "codeError",
      "confirmNumb",
      "confirmPaw",
      "content",
      "dateTime",
      "error",
      "error2",
      "gender",
      "grade",
      "health",
      "idNo",
      "model",
      "name",
      "newPaw",
      "oldPaw",
      "password",
      "paw",
      "pawError",
      "phone1",
      "phone2",
      "phoneError",
      "presenter",
      "show",
      "title",
      "view",
      "viewModel"};
  }
}
