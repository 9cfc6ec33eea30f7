/*
 * Connects layout resource ids and root-view tag strings to nineteen binding classes for the data
 * binding library. A layout id is first turned into a small local number through a static sparse
 * table. The view's tag is then matched against the one accepted string for that layout before the
 * binding is built. A wrong tag throws, and an unlisted layout yields null. A second table, keyed
 * by those same tag strings, answers the reverse question from tag to layout id. The tables are
 * filled in static initializers and only read by the methods here, and one base-adapters mapper is
 * reported as a dependency.
 */
package com.garrano.closcawater;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrano.closcawater.databinding.ActivityChallengesBindingImpl;
import com.garrano.closcawater.databinding.ActivityCreatePublicFountainBindingImpl;
import com.garrano.closcawater.databinding.ActivityEditProfileBindingImpl;
import com.garrano.closcawater.databinding.ActivityFountainCreatedBindingImpl;
import com.garrano.closcawater.databinding.ActivityFountainRouteBindingImpl;
import com.garrano.closcawater.databinding.ActivityRecoverPasswordBindingImpl;
import com.garrano.closcawater.databinding.ActivityReferralBindingImpl;
import com.garrano.closcawater.databinding.ActivityRegisterFormBindingImpl;
import com.garrano.closcawater.databinding.FragmentCorporateWizardBindingImpl;
import com.garrano.closcawater.databinding.FragmentHomeParentBindingImpl;
import com.garrano.closcawater.databinding.FragmentWizardCreateFountainFirstBindingImpl;
import com.garrano.closcawater.databinding.FragmentWizardCreateFountainSecondBindingImpl;
import com.garrano.closcawater.databinding.FragmentWizardCreateFountainThirdBindingImpl;
import com.garrano.closcawater.databinding.FragmentWizardFirstBindingImpl;
import com.garrano.closcawater.databinding.FragmentWizardFiveBindingImpl;
import com.garrano.closcawater.databinding.FragmentWizardFourthBindingImpl;
import com.garrano.closcawater.databinding.FragmentWizardSecondBindingImpl;
import com.garrano.closcawater.databinding.FragmentWizardThirdBindingImpl;
import com.garrano.closcawater.databinding.SplashScreenBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides each abstract lookup of DataBinderMapper; the local numbers below exist only inside
 * this class and serve as switch labels.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, so 0
   * must mean the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYCHALLENGES = 1;

  private static final int LAYOUT_ACTIVITYCREATEPUBLICFOUNTAIN = 2;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 3;

  private static final int LAYOUT_ACTIVITYFOUNTAINCREATED = 4;

  private static final int LAYOUT_ACTIVITYFOUNTAINROUTE = 5;

  private static final int LAYOUT_ACTIVITYRECOVERPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYREFERRAL = 7;

  private static final int LAYOUT_ACTIVITYREGISTERFORM = 8;

  private static final int LAYOUT_FRAGMENTCORPORATEWIZARD = 9;

  private static final int LAYOUT_FRAGMENTHOMEPARENT = 10;

  private static final int LAYOUT_FRAGMENTWIZARDCREATEFOUNTAINFIRST = 11;

  private static final int LAYOUT_FRAGMENTWIZARDCREATEFOUNTAINSECOND = 12;

  private static final int LAYOUT_FRAGMENTWIZARDCREATEFOUNTAINTHIRD = 13;

  private static final int LAYOUT_FRAGMENTWIZARDFIRST = 14;

  private static final int LAYOUT_FRAGMENTWIZARDFIVE = 15;

  private static final int LAYOUT_FRAGMENTWIZARDFOURTH = 16;

  private static final int LAYOUT_FRAGMENTWIZARDSECOND = 17;

  private static final int LAYOUT_FRAGMENTWIZARDTHIRD = 18;

  /**
   * The highest local number, 19, equals the count of handled layouts and the capacity given to
   * both lookup tables.
   */
  private static final int LAYOUT_SPLASHSCREEN = 19;

  /**
   * Maps R.layout resource ids to the local numbers above, and is sized for its 19 entries so it
   * needs no growth while the static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Adding a layout takes four matching edits: a new local number, a put here, a case in the
    // first getDataBinder switch, and a tag entry in InnerLayoutIdLookup; without the put,
    // getDataBinder returns null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrano.closcawater.R.layout.activity_challenges, LAYOUT_ACTIVITYCHALLENGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrano.closcawater.R.layout.activity_create_public_fountain, LAYOUT_ACTIVITYCREATEPUBLICFOUNTAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrano.closcawater.R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrano.closcawater.R.layout.activity_fountain_created, LAYOUT_ACTIVITYFOUNTAINCREATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrano.closcawater.R.layout.activity_fountain_route, LAYOUT_ACTIVITYFOUNTAINROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrano.closcawater.R.layout.activity_recover_password, LAYOUT_ACTIVITYRECOVERPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrano.closcawater.R.layout.activity_referral, LAYOUT_ACTIVITYREFERRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrano.closcawater.R.layout.activity_register_form, LAYOUT_ACTIVITYREGISTERFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrano.closcawater.R.layout.fragment_corporate_wizard, LAYOUT_FRAGMENTCORPORATEWIZARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrano.closcawater.R.layout.fragment_home_parent, LAYOUT_FRAGMENTHOMEPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrano.closcawater.R.layout.fragment_wizard_create_fountain_first, LAYOUT_FRAGMENTWIZARDCREATEFOUNTAINFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrano.closcawater.R.layout.fragment_wizard_create_fountain_second, LAYOUT_FRAGMENTWIZARDCREATEFOUNTAINSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrano.closcawater.R.layout.fragment_wizard_create_fountain_third, LAYOUT_FRAGMENTWIZARDCREATEFOUNTAINTHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrano.closcawater.R.layout.fragment_wizard_first, LAYOUT_FRAGMENTWIZARDFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrano.closcawater.R.layout.fragment_wizard_five, LAYOUT_FRAGMENTWIZARDFIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrano.closcawater.R.layout.fragment_wizard_fourth, LAYOUT_FRAGMENTWIZARDFOURTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrano.closcawater.R.layout.fragment_wizard_second, LAYOUT_FRAGMENTWIZARDSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrano.closcawater.R.layout.fragment_wizard_third, LAYOUT_FRAGMENTWIZARDTHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrano.closcawater.R.layout.splash_screen, LAYOUT_SPLASHSCREEN);
  }

  /**
   * Builds the binding for one inflated root view: the layout id picks a case, and the view's tag
   * must match that case's exact string before the binding constructor runs.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_referral yields 7 and selects the LAYOUT_ACTIVITYREFERRAL
    // case, while any id not put in the table yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check entirely and fall through to the null return, so they
    // never throw here.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A handled layout whose root view carries no tag fails with RuntimeException before any
      // case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, so no case falls into the next and no
      // default is needed for the numbers 1 to 19.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHALLENGES: {
          // Calling equals on the literal compares by String content, so a tag of another type, or
          // a string like "layout/activity_challenges_1", fails and reaches the throw below.
          if ("layout/activity_challenges_0".equals(tag)) {
            return new ActivityChallengesBindingImpl(component, view);
          }
          // The message carries the received tag, so a mismatched layout variant can be identified
          // from the exception alone.
          throw new IllegalArgumentException("The tag for activity_challenges is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEPUBLICFOUNTAIN: {
          if ("layout/activity_create_public_fountain_0".equals(tag)) {
            return new ActivityCreatePublicFountainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_public_fountain is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOUNTAINCREATED: {
          if ("layout/activity_fountain_created_0".equals(tag)) {
            return new ActivityFountainCreatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fountain_created is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOUNTAINROUTE: {
          if ("layout/activity_fountain_route_0".equals(tag)) {
            return new ActivityFountainRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fountain_route is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECOVERPASSWORD: {
          if ("layout/activity_recover_password_0".equals(tag)) {
            return new ActivityRecoverPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recover_password is invalid. Received: " + tag);
        }
        // Local number 7 is reached only for R.layout.activity_referral and accepts only
        // "layout/activity_referral_0".
        case  LAYOUT_ACTIVITYREFERRAL: {
          if ("layout/activity_referral_0".equals(tag)) {
            return new ActivityReferralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_referral is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERFORM: {
          if ("layout/activity_register_form_0".equals(tag)) {
            return new ActivityRegisterFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCORPORATEWIZARD: {
          if ("layout/fragment_corporate_wizard_0".equals(tag)) {
            return new FragmentCorporateWizardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_corporate_wizard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPARENT: {
          if ("layout/fragment_home_parent_0".equals(tag)) {
            return new FragmentHomeParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_parent is invalid. Received: " + tag);
        }
        // Cases 11 to 13 cover the three create-fountain wizard layouts and differ only in their
        // tag string and binding class.
        case  LAYOUT_FRAGMENTWIZARDCREATEFOUNTAINFIRST: {
          if ("layout/fragment_wizard_create_fountain_first_0".equals(tag)) {
            return new FragmentWizardCreateFountainFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wizard_create_fountain_first is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZARDCREATEFOUNTAINSECOND: {
          if ("layout/fragment_wizard_create_fountain_second_0".equals(tag)) {
            return new FragmentWizardCreateFountainSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wizard_create_fountain_second is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZARDCREATEFOUNTAINTHIRD: {
          if ("layout/fragment_wizard_create_fountain_third_0".equals(tag)) {
            return new FragmentWizardCreateFountainThirdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wizard_create_fountain_third is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZARDFIRST: {
          if ("layout/fragment_wizard_first_0".equals(tag)) {
            return new FragmentWizardFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wizard_first is invalid. Received: " + tag);
        }
        // Local number 15 pairs with fragment_wizard_five; this tag string must stay identical to
        // its key in InnerLayoutIdLookup, or getLayoutId would not return this layout for the tag
        // accepted here.
        case  LAYOUT_FRAGMENTWIZARDFIVE: {
          if ("layout/fragment_wizard_five_0".equals(tag)) {
            return new FragmentWizardFiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wizard_five is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZARDFOURTH: {
          if ("layout/fragment_wizard_fourth_0".equals(tag)) {
            return new FragmentWizardFourthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wizard_fourth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZARDSECOND: {
          if ("layout/fragment_wizard_second_0".equals(tag)) {
            return new FragmentWizardSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wizard_second is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZARDTHIRD: {
          if ("layout/fragment_wizard_third_0".equals(tag)) {
            return new FragmentWizardThirdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wizard_third is invalid. Received: " + tag);
        }
        // Local number 19 is the last case; a tag such as "layout/splash_screen_1" fails the exact
        // match and throws, as in every other case.
        case  LAYOUT_SPLASHSCREEN: {
          if ("layout/splash_screen_0".equals(tag)) {
            return new SplashScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_screen is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case above
    // returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose binding spans several root views; with its empty switch, it returns
   * null on every path that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The guard keeps views[0] below from failing with a null or out-of-range access.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and a null tag there throws for any handled layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case here, so a handled layout with a tag falls through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its layout resource id; for example
   * "layout/splash_screen_0" returns R.layout.splash_screen, and null or any unlisted tag returns
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first call here runs InnerLayoutIdLookup's static initializer, and get yields null for
    // any tag the table does not hold.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, which would otherwise throw NullPointerException for
    // an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property id back into its name; only 0 maps to "_all", matching BR._all, and
   * SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reports the mappers this one depends on; the list always holds exactly one entry, the
   * base-adapters mapper from the data binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper instance is created on every call, so separate calls never share one through
    // this list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so that, under Java class-initialization rules, the name table is built
   * only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Also nested for lazy initialization; a HashMap asked for 19 slots rounds its table up to 32,
   * and that table's resize threshold of 24 at load factor 0.75 fits all 19 entries.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Keys are the exact tag strings getDataBinder compares against, each paired with the same
      // R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to a local number.
      sKeys.put("layout/activity_challenges_0", com.garrano.closcawater.R.layout.activity_challenges);
      sKeys.put("layout/activity_create_public_fountain_0", com.garrano.closcawater.R.layout.activity_create_public_fountain);
      sKeys.put("layout/activity_edit_profile_0", com.garrano.closcawater.R.layout.activity_edit_profile);
      sKeys.put("layout/activity_fountain_created_0", com.garrano.closcawater.R.layout.activity_fountain_created);
      sKeys.put("layout/activity_fountain_route_0", com.garrano.closcawater.R.layout.activity_fountain_route);
      sKeys.put("layout/activity_recover_password_0", com.garrano.closcawater.R.layout.activity_recover_password);
      sKeys.put("layout/activity_referral_0", com.garrano.closcawater.R.layout.activity_referral);
      sKeys.put("layout/activity_register_form_0", com.garrano.closcawater.R.layout.activity_register_form);
      sKeys.put("layout/fragment_corporate_wizard_0", com.garrano.closcawater.R.layout.fragment_corporate_wizard);
      sKeys.put("layout/fragment_home_parent_0", com.garrano.closcawater.R.layout.fragment_home_parent);
      sKeys.put("layout/fragment_wizard_create_fountain_first_0", com.garrano.closcawater.R.layout.fragment_wizard_create_fountain_first);
      sKeys.put("layout/fragment_wizard_create_fountain_second_0", com.garrano.closcawater.R.layout.fragment_wizard_create_fountain_second);
      sKeys.put("layout/fragment_wizard_create_fountain_third_0", com.garrano.closcawater.R.layout.fragment_wizard_create_fountain_third);
      sKeys.put("layout/fragment_wizard_first_0", com.garrano.closcawater.R.layout.fragment_wizard_first);
      sKeys.put("layout/fragment_wizard_five_0", com.garrano.closcawater.R.layout.fragment_wizard_five);
      sKeys.put("layout/fragment_wizard_fourth_0", com.garrano.closcawater.R.layout.fragment_wizard_fourth);
      sKeys.put("layout/fragment_wizard_second_0", com.garrano.closcawater.R.layout.fragment_wizard_second);
      sKeys.put("layout/fragment_wizard_third_0", com.garrano.closcawater.R.layout.fragment_wizard_third);
      // Final entry; the table holds one key per case in the first getDataBinder switch, nineteen
      // in all.
      sKeys.put("layout/splash_screen_0", com.garrano.closcawater.R.layout.splash_screen);
    }
  }
}
