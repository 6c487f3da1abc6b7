/*
 * Turns an Android layout resource id and its inflated root view into the matching ViewDataBinding
 * subclass from the databinding package. A resource id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 32. The switch then checks that the root
 * view's tag equals the expected "layout/<name>_0" string before constructing the binding.
 * getLayoutId runs the other direction, from tag string to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString resolves variable ids through InnerBrLookup. All
 * tables are filled in static initializers and are only read afterward.
 */
package com.dortetix.beautyface;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every piece of state is static and written only during class initialization, so the class has no
 * instance fields and all instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

	  // Maps layout resource ids to the local layout constants below.
	  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

		  /**
		   * Local ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold.
		   * That makes 0 mean the layout is not handled by this mapper, which is exactly what the
		   * greater-than-zero tests in both getDataBinder overloads rely on.
		   */
		  private static final int LAYOUT_ACTIVITYA = 1;

		  private static final int LAYOUT_ACTIVITYABOUTUS = 2;

		  private static final int LAYOUT_ACTIVITYB = 3;

		  private static final int LAYOUT_ACTIVITYBINDPHONE = 4;

		  private static final int LAYOUT_ACTIVITYCANCELLATION = 5;

		  private static final int LAYOUT_ACTIVITYCROPIMAGE = 6;

		  private static final int LAYOUT_ACTIVITYFACEBEAUTY = 7;

		  private static final int LAYOUT_ACTIVITYFACEBEAUTYDETAIL = 8;

		  private static final int LAYOUT_ACTIVITYFEEDBACK = 9;

		  private static final int LAYOUT_ACTIVITYIMGSAVE = 10;

		  private static final int LAYOUT_ACTIVITYIMGSAVESINGLE = 11;

		  private static final int LAYOUT_ACTIVITYLOGIN = 12;

		  private static final int LAYOUT_ACTIVITYMAIN = 13;

		  private static final int LAYOUT_ACTIVITYMEMBERCENTER = 14;

		  private static final int LAYOUT_ACTIVITYNETTEST = 15;

		  private static final int LAYOUT_ACTIVITYONELOGIN = 16;

		  private static final int LAYOUT_ACTIVITYPHOTOSTEST = 17;

		  private static final int LAYOUT_ACTIVITYSAVEPIC = 18;

		  private static final int LAYOUT_ACTIVITYSELECTEDIMG = 19;

		  private static final int LAYOUT_ACTIVITYSELECTEDIMGLIST = 20;

		  private static final int LAYOUT_ACTIVITYSETTING = 21;

		  private static final int LAYOUT_ACTIVITYSPLASH = 22;

		  private static final int LAYOUT_ACTIVITYTIKTOK2 = 23;

		  private static final int LAYOUT_ACTIVITYUSERREPORT = 24;

		  private static final int LAYOUT_ACTIVITYWEBVIEW = 25;

		  /**
		   * Fragment and list item layouts go through the same lookup and switch as activity
		   * layouts, and their numbers simply continue the sequence.
		   */
		  private static final int LAYOUT_FRAGMENTHOME = 26;

		  private static final int LAYOUT_FRAGMENTHOMEIMG = 27;

		  private static final int LAYOUT_FRAGMENTMINE = 28;

		  private static final int LAYOUT_FRAGMENTMINEIMG = 29;

		  private static final int LAYOUT_IMAGECOMPARESLIDER = 30;

		  private static final int LAYOUT_ITEMSELECTFACEIMG = 31;

		  /**
		   * The highest local id, 32, equals the number of layouts and the initial capacity given
		   * to both lookup tables. Adding a layout needs a new constant, a put in each static
		   * block and a new switch case, all kept in step.
		   */
		  private static final int LAYOUT_ITEMSYSTEMFEEDBACKITEM = 32;

		  static {
		    // Runs once when the class is initialized. The keys are the generated R.layout
		    // resource ids and the values are the local constants above, so later lookups never
		    // depend on the actual numeric resource values.
		    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_a, LAYOUT_ACTIVITYA);
		    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
		    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_b, LAYOUT_ACTIVITYB);
		    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
		    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancellation, LAYOUT_ACTIVITYCANCELLATION);
		    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop_image, LAYOUT_ACTIVITYCROPIMAGE);
		    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_beauty, LAYOUT_ACTIVITYFACEBEAUTY);
		    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_beauty_detail, LAYOUT_ACTIVITYFACEBEAUTYDETAIL);
		    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
		    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_img_save, LAYOUT_ACTIVITYIMGSAVE);
		    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_img_save_single, LAYOUT_ACTIVITYIMGSAVESINGLE);
		    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
		    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
		    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_center, LAYOUT_ACTIVITYMEMBERCENTER);
		    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_net_test, LAYOUT_ACTIVITYNETTEST);
		    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_one_login, LAYOUT_ACTIVITYONELOGIN);
		    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photos_test, LAYOUT_ACTIVITYPHOTOSTEST);
		    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_save_pic, LAYOUT_ACTIVITYSAVEPIC);
		    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selected_img, LAYOUT_ACTIVITYSELECTEDIMG);
		    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selected_img_list, LAYOUT_ACTIVITYSELECTEDIMGLIST);
		    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
		    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
		    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tiktok2, LAYOUT_ACTIVITYTIKTOK2);
		    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_report, LAYOUT_ACTIVITYUSERREPORT);
		    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
		    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
		    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_img, LAYOUT_FRAGMENTHOMEIMG);
		    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
		    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_img, LAYOUT_FRAGMENTMINEIMG);
		    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_compare_slider, LAYOUT_IMAGECOMPARESLIDER);
		    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_face_img, LAYOUT_ITEMSELECTFACEIMG);
		    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_feedback_item, LAYOUT_ITEMSYSTEMFEEDBACKITEM);
		  }

		  /**
		   * Resolves the single-root case in three stages: resource id to local id, a non-null
		   * check on the root view's tag, then a switch case that compares the tag with that
		   * layout's expected string. The result is a new binding object on success, an exception
		   * on a bad tag, or null when the layout is unknown here.
		   */
		  @Override
		  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
		      int layoutId) {
		    // For example, R.layout.activity_main gives 13, which selects the activity_main case.
		    // A resource id that was never put gives 0 and skips straight to return null.
		    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		    // Only a positive local id proves the layout belongs to this mapper. A missing tag is
		    // reported only for such layouts, never for foreign ones.
		    if(localizedLayoutId > 0) {
		      final Object tag = view.getTag();
		      // A known layout whose root has no tag fails here with a RuntimeException before any
		      // case runs, so the case branches can assume the tag is non-null.
		      if(tag == null) {
		        throw new RuntimeException("view must have a tag");
		      }
		      // The root view's tag identifies which layout it was inflated from.
		      switch(localizedLayoutId) {
		        // Each case follows the same pattern: an exact string match on the tag returns a
		        // new binding built from the component and the view, and any other tag throws an
		        // exception naming the layout.
		        case  LAYOUT_ACTIVITYA: {
		          // equals is called on the string literal rather than on the tag. A tag of some
		          // other type therefore fails the match and reaches the IllegalArgumentException
		          // instead of causing a cast error.
		          if ("layout/activity_a_0".equals(tag)) {
		            return new com.dortetix.beautyface.databinding.ActivityABindingImpl(component, view);
		          }
		          // The message includes the received tag, so a root view inflated from a
		          // different layout than the one requested shows both names in the failure.
		          throw new IllegalArgumentException("The tag for activity_a is invalid. Received: " + tag);
		        }
		        case  LAYOUT_ACTIVITYABOUTUS: {
		          if ("layout/activity_about_us_0".equals(tag)) {
		            return new com.dortetix.beautyface.databinding.ActivityAboutUsBindingImpl(component, view);
		          }
		          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
		        }
		        case  LAYOUT_ACTIVITYB: {
		          if ("layout/activity_b_0".equals(tag)) {
		            return new com.dortetix.beautyface.databinding.ActivityBBindingImpl(component, view);
		          }
		          throw new IllegalArgumentException("The tag for activity_b is invalid. Received: " + tag);
		        }
		        case  LAYOUT_ACTIVITYBINDPHONE: {
		          if ("layout/activity_bind_phone_0".equals(tag)) {
		            return new com.dortetix.beautyface.databinding.ActivityBindPhoneBindingImpl(component, view);
		          }
		          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
		        }
		        case  LAYOUT_ACTIVITYCANCELLATION: {
		          if ("layout/activity_cancellation_0".equals(tag)) {
		            return new com.dortetix.beautyface.databinding.ActivityCancellationBindingImpl(component, view);
		          }
		          throw new IllegalArgumentException("The tag for activity_cancellation is invalid. Received: " + tag);
		        }
		        case  LAYOUT_ACTIVITYCROPIMAGE: {
		          if ("layout/activity_crop_image_0".equals(tag)) {
		            return new com.dortetix.beautyface.databinding.ActivityCropImageBindingImpl(component, view);
		          }
		          throw new IllegalArgumentException("The tag for activity_crop_image is invalid. Received: " + tag);
		        }
		        case  LAYOUT_ACTIVITYFACEBEAUTY: {
		          if ("layout/activity_face_beauty_0".equals(tag)) {
		            return new com.dortetix.beautyface.databinding.ActivityFaceBeautyBindingImpl(component, view);
		          }
		          throw new IllegalArgumentException("The tag for activity_face_beauty is invalid. Received: " + tag);
		        }
		        case  LAYOUT_ACTIVITYFACEBEAUTYDETAIL: {
		          if ("layout/activity_face_beauty_detail_0".equals(tag)) {
		            return new com.dortetix.beautyface.databinding.ActivityFaceBeautyDetailBindingImpl(component, view);
		          }
		          throw new IllegalArgumentException("The tag for activity_face_beauty_detail is invalid. Received: " + tag);
		        }
		        case  LAYOUT_ACTIVITYFEEDBACK: {
		          if ("layout/activity_feed_back_0".equals(tag)) {
		            return new com.dortetix.beautyface.databinding.ActivityFeedBackBindingImpl(component, view);
		          }
		          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
		        }
		        case  LAYOUT_ACTIVITYIMGSAVE: {
		          if ("layout/activity_img_save_0".equals(tag)) {
		            return new com.dortetix.beautyface.databinding.ActivityImgSaveBindingImpl(component, view);
		          }
		          throw new IllegalArgumentException("The tag for activity_img_save is invalid. Received: " + tag);
		        }
		        case  LAYOUT_ACTIVITYIMGSAVESINGLE: {
		          if ("layout/activity_img_save_single_0".equals(tag)) {
		            return new com.dortetix.beautyface.databinding.ActivityImgSaveSingleBindingImpl(component, view);
		          }
		          throw new IllegalArgumentException("The tag for activity_img_save_single is invalid. Received: " + tag);
		        }
		        case  LAYOUT_ACTIVITYLOGIN: {
		          if ("layout/activity_login_0".equals(tag)) {
		            return new com.dortetix.beautyface.databinding.ActivityLoginBindingImpl(component, view);
		          }
		          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
		        }
		        case  LAYOUT_ACTIVITYMAIN: {
		          if ("layout/activity_main_0".equals(tag)) {
		            return new com.dortetix.beautyface.databinding.ActivityMainBindingImpl(component, view);
		          }
		          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
		        }
		        case  LAYOUT_ACTIVITYMEMBERCENTER: {
		          if ("layout/activity_member_center_0".equals(tag)) {
		            return new com.dortetix.beautyface.databinding.ActivityMemberCenterBindingImpl(component, view);
		          }
		          throw new IllegalArgumentException("The tag for activity_member_center is invalid. Received: " + tag);
		        }
		        case  LAYOUT_ACTIVITYNETTEST: {
		          if ("layout/activity_net_test_0".equals(tag)) {
		            return new com.dortetix.beautyface.databinding.ActivityNetTestBindingImpl(component, view);
		          }
		          throw new IllegalArgumentException("The tag for activity_net_test is invalid. Received: " + tag);
		        }
		        case  LAYOUT_ACTIVITYONELOGIN: {
		          if ("layout/activity_one_login_0".equals(tag)) {
		            return new com.dortetix.beautyface.databinding.ActivityOneLoginBindingImpl(component, view);
		          }
		          throw new IllegalArgumentException("The tag for activity_one_login is invalid. Received: " + tag);
		        }
		        case  LAYOUT_ACTIVITYPHOTOSTEST: {
		          if ("layout/activity_photos_test_0".equals(tag)) {
		            return new com.dortetix.beautyface.databinding.ActivityPhotosTestBindingImpl(component, view);
		          }
		          throw new IllegalArgumentException("The tag for activity_photos_test is invalid. Received: " + tag);
		        }
		        case  LAYOUT_ACTIVITYSAVEPIC: {
		          if ("layout/activity_save_pic_0".equals(tag)) {
		            return new com.dortetix.beautyface.databinding.ActivitySavePicBindingImpl(component, view);
		          }
		          throw new IllegalArgumentException("The tag for activity_save_pic is invalid. Received: " + tag);
		        }
		        case  LAYOUT_ACTIVITYSELECTEDIMG: {
		          if ("layout/activity_selected_img_0".equals(tag)) {
		            return new com.dortetix.beautyface.databinding.ActivitySelectedImgBindingImpl(component, view);
		          }
		          throw new IllegalArgumentException("The tag for activity_selected_img is invalid. Received: " + tag);
		        }
		        case  LAYOUT_ACTIVITYSELECTEDIMGLIST: {
		          if ("layout/activity_selected_img_list_0".equals(tag)) {
		            return new com.dortetix.beautyface.databinding.ActivitySelectedImgListBindingImpl(component, view);
		          }
		          throw new IllegalArgumentException("The tag for activity_selected_img_list is invalid. Received: " + tag);
		        }
		        case  LAYOUT_ACTIVITYSETTING: {
		          if ("layout/activity_setting_0".equals(tag)) {
		            return new com.dortetix.beautyface.databinding.ActivitySettingBindingImpl(component, view);
		          }
		          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
		        }
		        case  LAYOUT_ACTIVITYSPLASH: {
		          if ("layout/activity_splash_0".equals(tag)) {
		            return new com.dortetix.beautyface.databinding.ActivitySplashBindingImpl(component, view);
		          }
		          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
		        }
		        case  LAYOUT_ACTIVITYTIKTOK2: {
		          if ("layout/activity_tiktok2_0".equals(tag)) {
		            return new com.dortetix.beautyface.databinding.ActivityTiktok2BindingImpl(component, view);
		          }
		          throw new IllegalArgumentException("The tag for activity_tiktok2 is invalid. Received: " + tag);
		        }
		        case  LAYOUT_ACTIVITYUSERREPORT: {
		          if ("layout/activity_user_report_0".equals(tag)) {
		            return new com.dortetix.beautyface.databinding.ActivityUserReportBindingImpl(component, view);
		          }
		          throw new IllegalArgumentException("The tag for activity_user_report is invalid. Received: " + tag);
		        }
		        case  LAYOUT_ACTIVITYWEBVIEW: {
		          if ("layout/activity_web_view_0".equals(tag)) {
		            return new com.dortetix.beautyface.databinding.ActivityWebViewBindingImpl(component, view);
		          }
		          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
		        }
		        case  LAYOUT_FRAGMENTHOME: {
		          if ("layout/fragment_home_0".equals(tag)) {
		            return new com.dortetix.beautyface.databinding.FragmentHomeBindingImpl(component, view);
		          }
		          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
		        }
		        case  LAYOUT_FRAGMENTHOMEIMG: {
		          if ("layout/fragment_home_img_0".equals(tag)) {
		            return new com.dortetix.beautyface.databinding.FragmentHomeImgBindingImpl(component, view);
		          }
		          throw new IllegalArgumentException("The tag for fragment_home_img is invalid. Received: " + tag);
		        }
		        case  LAYOUT_FRAGMENTMINE: {
		          if ("layout/fragment_mine_0".equals(tag)) {
		            return new com.dortetix.beautyface.databinding.FragmentMineBindingImpl(component, view);
		          }
		          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
		        }
		        case  LAYOUT_FRAGMENTMINEIMG: {
		          if ("layout/fragment_mine_img_0".equals(tag)) {
		            return new com.dortetix.beautyface.databinding.FragmentMineImgBindingImpl(component, view);
		          }
		          throw new IllegalArgumentException("The tag for fragment_mine_img is invalid. Received: " + tag);
		        }
		        case  LAYOUT_IMAGECOMPARESLIDER: {
		          if ("layout/image_compare_slider_0".equals(tag)) {
		            return new com.dortetix.beautyface.databinding.ImageCompareSliderBindingImpl(component, view);
		          }
		          throw new IllegalArgumentException("The tag for image_compare_slider is invalid. Received: " + tag);
		        }
		        case  LAYOUT_ITEMSELECTFACEIMG: {
		          if ("layout/item_select_face_img_0".equals(tag)) {
		            return new com.dortetix.beautyface.databinding.ItemSelectFaceImgBindingImpl(component, view);
		          }
		          throw new IllegalArgumentException("The tag for item_select_face_img is invalid. Received: " + tag);
		        }
		        // This is the last case. The constants 1 to 32 each have one, so every positive
		        // local id ends in a return or a throw inside the switch.
		        case  LAYOUT_ITEMSYSTEMFEEDBACKITEM: {
		          if ("layout/item_system_feedback_item_0".equals(tag)) {
		            return new com.dortetix.beautyface.databinding.ItemSystemFeedbackItemBindingImpl(component, view);
		          }
		          throw new IllegalArgumentException("The tag for item_system_feedback_item is invalid. Received: " + tag);
		        }
		    }
		  }
		  // Reached only when the lookup gave 0, that is, for layout ids not registered in the
		  // static block above.
		  return null;
		}

		  /**
		   * The multi-root overload returns null for a null or empty array. For a known layout it
		   * checks only that the first view carries a tag; no case constructs a binding, so every
		   * call returns null or throws.
		   */
		  @Override
		  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
		      int layoutId) {
		    // The emptiness guard comes before views[0] is read, so an empty array cannot cause an
		    // index exception.
		    if(views == null || views.length == 0) {
		      return null;
		    }
		    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		    if(localizedLayoutId > 0) {
		      // Only the first element's tag is examined; the remaining views in the array are not
		      // read.
		      final Object tag = views[0].getTag();
		      if(tag == null) {
		        throw new RuntimeException("view must have a tag");
		      }
		    }
		    // This return covers both unknown layouts and known layouts whose first view has a
		    // tag.
		    return null;
		  }
	
	
	/**
	 * Holds the reverse table from tag string to resource id. As a nested class, it and its
	 * HashMap are initialized only when getLayoutId first reads sKeys, not when the outer class
	 * loads.
	 */
	private static class InnerLayoutIdLookup {
	    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

	    static {
	      // These keys are the same literals the switch in getDataBinder compares tags against. If
	      // one side is renamed without the other, a tag accepted by one path is rejected by the
	      // other.
	      sKeys.put("layout/activity_a_0", R.layout.activity_a);
	      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
	      sKeys.put("layout/activity_b_0", R.layout.activity_b);
	      sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
	      sKeys.put("layout/activity_cancellation_0", R.layout.activity_cancellation);
	      sKeys.put("layout/activity_crop_image_0", R.layout.activity_crop_image);
	      sKeys.put("layout/activity_face_beauty_0", R.layout.activity_face_beauty);
	      sKeys.put("layout/activity_face_beauty_detail_0", R.layout.activity_face_beauty_detail);
	      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
	      sKeys.put("layout/activity_img_save_0", R.layout.activity_img_save);
	      sKeys.put("layout/activity_img_save_single_0", R.layout.activity_img_save_single);
	      sKeys.put("layout/activity_login_0", R.layout.activity_login);
	      sKeys.put("layout/activity_main_0", R.layout.activity_main);
	      sKeys.put("layout/activity_member_center_0", R.layout.activity_member_center);
	      sKeys.put("layout/activity_net_test_0", R.layout.activity_net_test);
	      sKeys.put("layout/activity_one_login_0", R.layout.activity_one_login);
	      sKeys.put("layout/activity_photos_test_0", R.layout.activity_photos_test);
	      sKeys.put("layout/activity_save_pic_0", R.layout.activity_save_pic);
	      sKeys.put("layout/activity_selected_img_0", R.layout.activity_selected_img);
	      sKeys.put("layout/activity_selected_img_list_0", R.layout.activity_selected_img_list);
	      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
	      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
	      sKeys.put("layout/activity_tiktok2_0", R.layout.activity_tiktok2);
	      sKeys.put("layout/activity_user_report_0", R.layout.activity_user_report);
	      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
	      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
	      sKeys.put("layout/fragment_home_img_0", R.layout.fragment_home_img);
	      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
	      sKeys.put("layout/fragment_mine_img_0", R.layout.fragment_mine_img);
	      sKeys.put("layout/image_compare_slider_0", R.layout.image_compare_slider);
	      sKeys.put("layout/item_select_face_img_0", R.layout.item_select_face_img);
	      sKeys.put("layout/item_system_feedback_item_0", R.layout.item_system_feedback_item);
	    }
	  }
	/**
	 * Returns the resource id for a root view tag, or 0 when the tag is null or not in the table.
	 * For example, "layout/activity_splash_0" returns R.layout.activity_splash.
	 */
	@Override
	  public int getLayoutId(String tag) {
	    if (tag == null) {
	      return 0;
	    }
	    // The lookup stores the result in an Integer and tests it for null before unboxing, so an
	    // unknown tag yields 0 instead of a NullPointerException.
	    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
	    return tmpVal == null ? 0 : tmpVal;
	  }

	  /**
	   * SparseArray.get returns null for a missing key. Only id 0 resolves to "_all", and every
	   * other id yields null.
	   */
	  @Override
	  public String convertBrIdToString(int localId) {
	    String tmpVal = InnerBrLookup.sKeys.get(localId);
	    return tmpVal;
	  }

	  /**
	   * Builds a new list on each call with two fresh mapper instances. The initial capacity of 2
	   * matches the number of entries added.
	   */
	  @Override
	  public List<DataBinderMapper> collectDependencies() {
	    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
	    // The first entry comes from the androidx databinding base adapters package, and the
	    // second from the com.dortetix.common package.
	    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
	    result.add(new com.dortetix.common.DataBinderMapperImpl());
	    return result;
	  }
	  /**
	   * Holds the table behind convertBrIdToString. Its single entry uses key 0, the same value as
	   * BR._all.
	   */
	  private static class InnerBrLookup {
		    static final SparseArray<String> sKeys = new SparseArray<String>(1);

		    static {
		      // The string stored is the constant's own name, so converting id 0 gives back
		      // "_all".
		      sKeys.put(0, "_all");
		    }
		  }
	}
