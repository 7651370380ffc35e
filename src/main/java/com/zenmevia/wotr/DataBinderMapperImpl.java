/*
 * Maps layout resource ids and view tags to binding classes for the Android data binding library.
 * Each R.layout id is first turned into a local number from 1 to 28 through
 * INTERNAL_LAYOUT_ID_LOOKUP. That number picks a switch case in getDataBinder, which checks the
 * root view's tag string and constructs the matching BindingImpl. getLayoutId goes the other way,
 * from tag string to R.layout id, through InnerLayoutIdLookup. convertBrIdToString turns the
 * property ids declared in BR back into names. A layout missing from INTERNAL_LAYOUT_ID_LOOKUP or
 * from the switch gets no binding, and one missing from InnerLayoutIdLookup cannot be found by
 * tag.
 */
package com.zenmevia.wotr;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.zenmevia.wotr.databinding.ActivityCalculatorBindingImpl;
import com.zenmevia.wotr.databinding.ActivityCropBindingImpl;
import com.zenmevia.wotr.databinding.ActivityCropListBindingImpl;
import com.zenmevia.wotr.databinding.ActivityDiseasesBindingImpl;
import com.zenmevia.wotr.databinding.ActivityDiseasesListBindingImpl;
import com.zenmevia.wotr.databinding.ActivityFarmBindingImpl;
import com.zenmevia.wotr.databinding.ActivityFarmerListBindingImpl;
import com.zenmevia.wotr.databinding.ActivityFeedbackBindingImpl;
import com.zenmevia.wotr.databinding.ActivityLocationBindingImpl;
import com.zenmevia.wotr.databinding.ActivityLoginBindingImpl;
import com.zenmevia.wotr.databinding.ActivityMainBindingImpl;
import com.zenmevia.wotr.databinding.ActivityOtpBindingImpl;
import com.zenmevia.wotr.databinding.ActivityPestBindingImpl;
import com.zenmevia.wotr.databinding.ActivityPestListBindingImpl;
import com.zenmevia.wotr.databinding.ActivitySignUpBindingImpl;
import com.zenmevia.wotr.databinding.CalculatorBindingImpl;
import com.zenmevia.wotr.databinding.DiseasesListBindingImpl;
import com.zenmevia.wotr.databinding.FragmentAdvisoryBindingImpl;
import com.zenmevia.wotr.databinding.FragmentCropAdvisoryBindingImpl;
import com.zenmevia.wotr.databinding.FragmentCulturalAdvisoryBindingImpl;
import com.zenmevia.wotr.databinding.FragmentFeedbackBindingImpl;
import com.zenmevia.wotr.databinding.FragmentHomeBindingImpl;
import com.zenmevia.wotr.databinding.FragmentPestCropListBindingImpl;
import com.zenmevia.wotr.databinding.FragmentRegistrationBindingImpl;
import com.zenmevia.wotr.databinding.FragmentRvfarmBindingImpl;
import com.zenmevia.wotr.databinding.FragmentSyncBindingImpl;
import com.zenmevia.wotr.databinding.NavHeaderMainNavigationBindingImpl;
import com.zenmevia.wotr.databinding.PestListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All public methods override DataBinderMapper and read only the static tables below, with no
 * instance state, so any number of instances behave alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because getDataBinder reads 0 as the missing-key
   * result of SparseIntArray.get. They run consecutively to 28, one per switch case.
   */
  private static final int LAYOUT_ACTIVITYCALCULATOR = 1;

  private static final int LAYOUT_ACTIVITYCROP = 2;

  private static final int LAYOUT_ACTIVITYCROPLIST = 3;

  private static final int LAYOUT_ACTIVITYDISEASES = 4;

  private static final int LAYOUT_ACTIVITYDISEASESLIST = 5;

  private static final int LAYOUT_ACTIVITYFARM = 6;

  private static final int LAYOUT_ACTIVITYFARMERLIST = 7;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 8;

  private static final int LAYOUT_ACTIVITYLOCATION = 9;

  private static final int LAYOUT_ACTIVITYLOGIN = 10;

  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYOTP = 12;

  private static final int LAYOUT_ACTIVITYPEST = 13;

  private static final int LAYOUT_ACTIVITYPESTLIST = 14;

  private static final int LAYOUT_ACTIVITYSIGNUP = 15;

  private static final int LAYOUT_CALCULATORADAPTER = 16;

  private static final int LAYOUT_DISEASESLISTADAPTER = 17;

  private static final int LAYOUT_FRAGMENTADVISORY = 18;

  private static final int LAYOUT_FRAGMENTCROPADVISORY = 19;

  private static final int LAYOUT_FRAGMENTCULTURALADVISORY = 20;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 21;

  private static final int LAYOUT_FRAGMENTHOME = 22;

  private static final int LAYOUT_FRAGMENTPESTCROPLIST = 23;

  private static final int LAYOUT_FRAGMENTREGISTRATION = 24;

  private static final int LAYOUT_FRAGMENTRVFARM = 25;

  private static final int LAYOUT_FRAGMENTSYNC = 26;

  private static final int LAYOUT_NAVHEADERMAINNAVIGATION = 27;

  private static final int LAYOUT_PESTLISTADAPTER = 28;

  /**
   * Maps an R.layout id to a local number. Its initial capacity of 28 matches the 28 entries put
   * in the static block, so filling it needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // The order of these puts does not matter, because SparseIntArray keeps its keys sorted. A
    // repeated key would replace the value put earlier.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calculator, LAYOUT_ACTIVITYCALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop, LAYOUT_ACTIVITYCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop_list, LAYOUT_ACTIVITYCROPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diseases, LAYOUT_ACTIVITYDISEASES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diseases_list, LAYOUT_ACTIVITYDISEASESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_farm, LAYOUT_ACTIVITYFARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_farmer_list, LAYOUT_ACTIVITYFARMERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location, LAYOUT_ACTIVITYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp, LAYOUT_ACTIVITYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pest, LAYOUT_ACTIVITYPEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pest_list, LAYOUT_ACTIVITYPESTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calculator_adapter, LAYOUT_CALCULATORADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diseases_list_adapter, LAYOUT_DISEASESLISTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_advisory, LAYOUT_FRAGMENTADVISORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crop_advisory, LAYOUT_FRAGMENTCROPADVISORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cultural_advisory, LAYOUT_FRAGMENTCULTURALADVISORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pest_crop_list, LAYOUT_FRAGMENTPESTCROPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration, LAYOUT_FRAGMENTREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rvfarm, LAYOUT_FRAGMENTRVFARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sync, LAYOUT_FRAGMENTSYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main_navigation, LAYOUT_NAVHEADERMAINNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pest_list_adapter, LAYOUT_PESTLISTADAPTER);
  }

  /**
   * Builds the binding for a single root view in three steps: look up the local number, insist on
   * a tag, then let that layout's case compare the tag with its expected string. For example,
   * R.layout.activity_login gives 10, and a root tagged "layout/activity_login_0" yields a new
   * ActivityLoginBindingImpl; any other tag throws IllegalArgumentException naming the value
   * received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is absent, so a layout not listed above reaches
    // the null return below without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are local numbers, and the table stores nothing else.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views of unlisted layouts may lack a tag
      // without causing an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // For a listed layout, a null tag is an error rather than a miss, so the caller gets an
        // exception instead of null.
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 28 has a case, and each case either returns or throws.
      // Control can leave the switch only for values the lookup never produces.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCALCULATOR: {
          // The expected tag is "layout/" plus the layout name plus "_0". The same strings are the
          // keys of InnerLayoutIdLookup, so getLayoutId on this tag gives back the layoutId that
          // chose this case. equals is called on the literal, so a tag that is not a String simply
          // fails the comparison.
          if ("layout/activity_calculator_0".equals(tag)) {
            return new ActivityCalculatorBindingImpl(component, view);
          }
          // Reached when the tag names another layout or is not a String. The message shows the
          // received tag through string concatenation.
          throw new IllegalArgumentException("The tag for activity_calculator is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCROP: {
          if ("layout/activity_crop_0".equals(tag)) {
            return new ActivityCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCROPLIST: {
          if ("layout/activity_crop_list_0".equals(tag)) {
            return new ActivityCropListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crop_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISEASES: {
          if ("layout/activity_diseases_0".equals(tag)) {
            return new ActivityDiseasesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_diseases is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISEASESLIST: {
          if ("layout/activity_diseases_list_0".equals(tag)) {
            return new ActivityDiseasesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_diseases_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFARM: {
          if ("layout/activity_farm_0".equals(tag)) {
            return new ActivityFarmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_farm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFARMERLIST: {
          if ("layout/activity_farmer_list_0".equals(tag)) {
            return new ActivityFarmerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_farmer_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATION: {
          if ("layout/activity_location_0".equals(tag)) {
            return new ActivityLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTP: {
          if ("layout/activity_otp_0".equals(tag)) {
            return new ActivityOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPEST: {
          if ("layout/activity_pest_0".equals(tag)) {
            return new ActivityPestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pest is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPESTLIST: {
          if ("layout/activity_pest_list_0".equals(tag)) {
            return new ActivityPestListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pest_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        // Here the layout name and the class name differ: calculator_adapter builds
        // CalculatorBindingImpl. diseases_list_adapter and pest_list_adapter below likewise drop
        // the Adapter part.
        case  LAYOUT_CALCULATORADAPTER: {
          if ("layout/calculator_adapter_0".equals(tag)) {
            return new CalculatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calculator_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_DISEASESLISTADAPTER: {
          if ("layout/diseases_list_adapter_0".equals(tag)) {
            return new DiseasesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diseases_list_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADVISORY: {
          if ("layout/fragment_advisory_0".equals(tag)) {
            return new FragmentAdvisoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_advisory is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCROPADVISORY: {
          if ("layout/fragment_crop_advisory_0".equals(tag)) {
            return new FragmentCropAdvisoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_crop_advisory is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCULTURALADVISORY: {
          if ("layout/fragment_cultural_advisory_0".equals(tag)) {
            return new FragmentCulturalAdvisoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cultural_advisory is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPESTCROPLIST: {
          if ("layout/fragment_pest_crop_list_0".equals(tag)) {
            return new FragmentPestCropListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pest_crop_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATION: {
          if ("layout/fragment_registration_0".equals(tag)) {
            return new FragmentRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRVFARM: {
          if ("layout/fragment_rvfarm_0".equals(tag)) {
            return new FragmentRvfarmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rvfarm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYNC: {
          if ("layout/fragment_sync_0".equals(tag)) {
            return new FragmentSyncBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sync is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVHEADERMAINNAVIGATION: {
          if ("layout/nav_header_main_navigation_0".equals(tag)) {
            return new NavHeaderMainNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_main_navigation is invalid. Received: " + tag);
        }
        // Last case, local number 28, matching the final entry of the lookup table.
        case  LAYOUT_PESTLISTADAPTER: {
          if ("layout/pest_list_adapter_0".equals(tag)) {
            return new PestListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pest_list_adapter is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. Callers must treat null as
    // meaning this mapper made no binding.
    return null;
  }

  /**
   * Variant for a binding built from several root views. It returns null for a null or empty
   * array, reads the tag from views[0] only, and throws if that tag is null. Its switch has no
   * cases, so every input that does not throw gets null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before indexing views[0], so an empty array never causes
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other elements are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are no case labels, so a listed layoutId whose first view has a tag passes straight
      // through to the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a tag such as "layout/activity_main_0" into
   * R.layout.activity_main. A null tag and a tag with no entry both give 0, so 0 tells the caller
   * the tag is unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for null without a map lookup; the result is the same as for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the missing case is tested
    // before the value is unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR property id into its name: 0 gives "_all", 1 gives "viewModel" and 2 gives
   * "ViewModel". Any other id gives null, because SparseArray.get returns null for keys it does
   * not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on every call, holding a fresh instance of the library's base
   * adapters mapper; nothing is cached.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because that class has the same simple name as this one.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static block runs on first access to sKeys, so the BR name table is built
   * only when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 4 leaves room above the three entries. The keys must match the constants in BR,
     * including the two names that differ only in case.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // These ids mirror BR. A change to a BR constant must be copied here, or convertBrIdToString
      // returns the wrong name.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(2, "ViewModel");
    }
  }

  /**
   * Second lazy holder, built on the first getLayoutId call. It maps each tag string that a case
   * in getDataBinder accepts to the R.layout id that leads to that case.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are the exact tag strings compared in getDataBinder. A typo in either place breaks
     * the round trip from tag to layout id to binding.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Each value is the same R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP, so the two
      // tables cover the same 28 layouts.
      sKeys.put("layout/activity_calculator_0", R.layout.activity_calculator);
      sKeys.put("layout/activity_crop_0", R.layout.activity_crop);
      sKeys.put("layout/activity_crop_list_0", R.layout.activity_crop_list);
      sKeys.put("layout/activity_diseases_0", R.layout.activity_diseases);
      sKeys.put("layout/activity_diseases_list_0", R.layout.activity_diseases_list);
      sKeys.put("layout/activity_farm_0", R.layout.activity_farm);
      sKeys.put("layout/activity_farmer_list_0", R.layout.activity_farmer_list);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_location_0", R.layout.activity_location);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_otp_0", R.layout.activity_otp);
      sKeys.put("layout/activity_pest_0", R.layout.activity_pest);
      sKeys.put("layout/activity_pest_list_0", R.layout.activity_pest_list);
      sKeys.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
      sKeys.put("layout/calculator_adapter_0", R.layout.calculator_adapter);
      sKeys.put("layout/diseases_list_adapter_0", R.layout.diseases_list_adapter);
      sKeys.put("layout/fragment_advisory_0", R.layout.fragment_advisory);
      sKeys.put("layout/fragment_crop_advisory_0", R.layout.fragment_crop_advisory);
      sKeys.put("layout/fragment_cultural_advisory_0", R.layout.fragment_cultural_advisory);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_pest_crop_list_0", R.layout.fragment_pest_crop_list);
      sKeys.put("layout/fragment_registration_0", R.layout.fragment_registration);
      sKeys.put("layout/fragment_rvfarm_0", R.layout.fragment_rvfarm);
      sKeys.put("layout/fragment_sync_0", R.layout.fragment_sync);
      sKeys.put("layout/nav_header_main_navigation_0", R.layout.nav_header_main_navigation);
      sKeys.put("layout/pest_list_adapter_0", R.layout.pest_list_adapter);
    }
  }
}
