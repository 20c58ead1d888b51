/*
 * Maps this module's Android layout resource ids and root-view tags to their ViewDataBinding
 * classes, and lists the other mappers and binding-property names the data binding library should
 * consult. Binding a view takes two steps. First, getLayoutId turns a root view's tag string into
 * a layout resource id through InnerLayoutIdLookup. Then getDataBinder turns that resource id into
 * a small local number through INTERNAL_LAYOUT_ID_LOOKUP, switches on it, checks the tag again and
 * constructs the matching binding class. All tables are static, filled once in static initializers
 * and only read afterward. The local numbers, both tables and the switch cases must stay
 * consistent, because a layout missing from any one of them is not bound by this class.
 */
package com.daldania.fastcleaner.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldania.fastcleaner.common.databinding.ActivityWebBindingImpl;
import com.daldania.fastcleaner.common.databinding.AdFeedNative10BindingImpl;
import com.daldania.fastcleaner.common.databinding.AdFeedNative11BindingImpl;
import com.daldania.fastcleaner.common.databinding.AdFeedNative1BindingImpl;
import com.daldania.fastcleaner.common.databinding.AdFeedNative3BindingImpl;
import com.daldania.fastcleaner.common.databinding.AdFeedNative4BindingImpl;
import com.daldania.fastcleaner.common.databinding.AdFeedNative5BindingImpl;
import com.daldania.fastcleaner.common.databinding.AdFeedNative8BindingImpl;
import com.daldania.fastcleaner.common.databinding.AdFeedNative9BindingImpl;
import com.daldania.fastcleaner.common.databinding.DialogGold4BindingImpl;
import com.daldania.fastcleaner.common.databinding.DialogGoldAnim2BindingImpl;
import com.daldania.fastcleaner.common.databinding.DialogGoldAnim3BindingImpl;
import com.daldania.fastcleaner.common.databinding.DialogGoldAnimBindingImpl;
import com.daldania.fastcleaner.common.databinding.DialogLoading2BindingImpl;
import com.daldania.fastcleaner.common.databinding.DialogSysDownloadBindingImpl;
import com.daldania.fastcleaner.common.databinding.DialogSysNoticeBindingImpl;
import com.daldania.fastcleaner.common.databinding.DialogSysUpgradeBindingImpl;
import com.daldania.fastcleaner.common.databinding.GameDialogLoadingBindingImpl;
import com.daldania.fastcleaner.common.databinding.PageEmptyBindingImpl;
import com.daldania.fastcleaner.common.databinding.PageErrorBindingImpl;
import com.daldania.fastcleaner.common.databinding.PageLoadingBindingImpl;
import com.daldania.fastcleaner.common.databinding.TitleBarBindingImpl;
import com.daldania.fastcleaner.common.databinding.ViewRecallBindingImpl;
import com.daldania.fastcleaner.common.databinding.ViewTip1BindingImpl;
import com.daldania.fastcleaner.common.databinding.ViewTip2BindingImpl;
import com.daldania.fastcleaner.common.databinding.ViewTip3BindingImpl;
import com.daldania.fastcleaner.common.databinding.ViewTip4BindingImpl;
import com.daldania.fastcleaner.common.databinding.ViewTipCtrBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves exactly the 28 layouts listed below. Any other layout id gives null from getDataBinder
 * and 0 from getLayoutId, which leaves the layout to the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 28 with no gaps. They start at 1 because SparseIntArray.get
   * returns 0 for a missing key, so 0 can only mean "not a layout of this module" in
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYWEB = 1;

  private static final int LAYOUT_ADFEEDNATIVE1 = 2;

  private static final int LAYOUT_ADFEEDNATIVE10 = 3;

  private static final int LAYOUT_ADFEEDNATIVE11 = 4;

  private static final int LAYOUT_ADFEEDNATIVE3 = 5;

  private static final int LAYOUT_ADFEEDNATIVE4 = 6;

  private static final int LAYOUT_ADFEEDNATIVE5 = 7;

  private static final int LAYOUT_ADFEEDNATIVE8 = 8;

  private static final int LAYOUT_ADFEEDNATIVE9 = 9;

  /**
   * The numbering follows the order of the puts and switch cases, not the numeric suffixes in the
   * layout names: ad_feed_native10 is 3 while ad_feed_native3 is 5.
   */
  private static final int LAYOUT_DIALOGGOLD4 = 10;

  private static final int LAYOUT_DIALOGGOLDANIM = 11;

  private static final int LAYOUT_DIALOGGOLDANIM2 = 12;

  private static final int LAYOUT_DIALOGGOLDANIM3 = 13;

  private static final int LAYOUT_DIALOGLOADING2 = 14;

  private static final int LAYOUT_DIALOGSYSDOWNLOAD = 15;

  private static final int LAYOUT_DIALOGSYSNOTICE = 16;

  private static final int LAYOUT_DIALOGSYSUPGRADE = 17;

  private static final int LAYOUT_GAMEDIALOGLOADING = 18;

  private static final int LAYOUT_PAGEEMPTY = 19;

  private static final int LAYOUT_PAGEERROR = 20;

  private static final int LAYOUT_PAGELOADING = 21;

  private static final int LAYOUT_TITLEBAR = 22;

  private static final int LAYOUT_VIEWRECALL = 23;

  private static final int LAYOUT_VIEWTIP1 = 24;

  private static final int LAYOUT_VIEWTIP2 = 25;

  private static final int LAYOUT_VIEWTIP3 = 26;

  private static final int LAYOUT_VIEWTIP4 = 27;

  /**
   * This is the highest number, 28, which matches the initial capacity of the lookup below; a new
   * layout would take 29 and needs a put, a case and a tag key as well.
   */
  private static final int LAYOUT_VIEWTIPCTR = 28;

  /**
   * Keyed by R.layout resource id and valued by the local number above. The 28 is only an initial
   * capacity; SparseIntArray grows if more entries are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Each put pairs a resource id with its local number. A layout missing here is never reached
    // by the switch in getDataBinder, even if it has a case there.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_feed_native1, LAYOUT_ADFEEDNATIVE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_feed_native10, LAYOUT_ADFEEDNATIVE10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_feed_native11, LAYOUT_ADFEEDNATIVE11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_feed_native3, LAYOUT_ADFEEDNATIVE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_feed_native4, LAYOUT_ADFEEDNATIVE4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_feed_native5, LAYOUT_ADFEEDNATIVE5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_feed_native8, LAYOUT_ADFEEDNATIVE8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_feed_native9, LAYOUT_ADFEEDNATIVE9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gold4, LAYOUT_DIALOGGOLD4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gold_anim, LAYOUT_DIALOGGOLDANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gold_anim2, LAYOUT_DIALOGGOLDANIM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gold_anim3, LAYOUT_DIALOGGOLDANIM3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading2, LAYOUT_DIALOGLOADING2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sys_download, LAYOUT_DIALOGSYSDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sys_notice, LAYOUT_DIALOGSYSNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sys_upgrade, LAYOUT_DIALOGSYSUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_dialog_loading, LAYOUT_GAMEDIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_empty, LAYOUT_PAGEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_error, LAYOUT_PAGEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_loading, LAYOUT_PAGELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_bar, LAYOUT_TITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recall, LAYOUT_VIEWRECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tip1, LAYOUT_VIEWTIP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tip2, LAYOUT_VIEWTIP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tip3, LAYOUT_VIEWTIP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tip4, LAYOUT_VIEWTIP4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tip_ctr, LAYOUT_VIEWTIPCTR);
  }

  /**
   * Returns a new list on every call, holding nineteen other mappers whose layouts and binding ids
   * this class does not cover itself. The list's initial capacity of 19 matches the number of add
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
    // The first entry is the data binding library's own base adapters mapper; the remaining
    // eighteen are mappers from other packages of the program.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elneren.get.DataBinderMapperImpl());
    result.add(new com.elneren.get.ad.DataBinderMapperImpl());
    result.add(new com.elneren.get.bd.DataBinderMapperImpl());
    result.add(new com.elneren.get.common.DataBinderMapperImpl());
    result.add(new com.elneren.get.gdt.DataBinderMapperImpl());
    result.add(new com.elneren.get.gm.DataBinderMapperImpl());
    result.add(new com.elneren.get.ks.DataBinderMapperImpl());
    result.add(new com.elneren.get.lr.DataBinderMapperImpl());
    result.add(new com.elneren.get.ms.DataBinderMapperImpl());
    result.add(new com.elneren.get.mtg.DataBinderMapperImpl());
    result.add(new com.elneren.get.oppo.DataBinderMapperImpl());
    result.add(new com.elneren.get.pangolin.DataBinderMapperImpl());
    result.add(new com.elneren.get.sigmob.DataBinderMapperImpl());
    result.add(new com.elneren.get.xiaomi.DataBinderMapperImpl());
    result.add(new com.elneren.get.xlx.DataBinderMapperImpl());
    result.add(new com.daldania.basecommon.DataBinderMapperImpl());
    result.add(new com.daldania.lock.DataBinderMapperImpl());
    result.add(new com.daldania.travel.umeng.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding-property id to its name through InnerBrLookup. Only ids 0 to 5 are known;
   * any other id gives null because SparseArray.get returns null for absent keys. For example,
   * localId 4 yields titleModel.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for a single inflated root view. A local number of 0 means the layout
   * belongs elsewhere, and the method returns null so the data binding library can try the mappers
   * from collectDependencies instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of this module's, so an untagged
      // view of a foreign layout still returns null, while an untagged root of a known layout
      // throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and otherwise throws an IllegalArgumentException
      // that includes the received tag. Trace: R.layout.page_error maps to 20 and selects
      // LAYOUT_PAGEERROR; with tag layout/page_error_0 it returns a new PageErrorBindingImpl,
      // while a tag such as layout/page_error_1 throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ADFEEDNATIVE1: {
          if ("layout/ad_feed_native1_0".equals(tag)) {
            return new AdFeedNative1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_feed_native1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ADFEEDNATIVE10: {
          if ("layout/ad_feed_native10_0".equals(tag)) {
            return new AdFeedNative10BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_feed_native10 is invalid. Received: " + tag);
        }
        case  LAYOUT_ADFEEDNATIVE11: {
          if ("layout/ad_feed_native11_0".equals(tag)) {
            return new AdFeedNative11BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_feed_native11 is invalid. Received: " + tag);
        }
        case  LAYOUT_ADFEEDNATIVE3: {
          if ("layout/ad_feed_native3_0".equals(tag)) {
            return new AdFeedNative3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_feed_native3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ADFEEDNATIVE4: {
          if ("layout/ad_feed_native4_0".equals(tag)) {
            return new AdFeedNative4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_feed_native4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ADFEEDNATIVE5: {
          if ("layout/ad_feed_native5_0".equals(tag)) {
            return new AdFeedNative5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_feed_native5 is invalid. Received: " + tag);
        }
        case  LAYOUT_ADFEEDNATIVE8: {
          if ("layout/ad_feed_native8_0".equals(tag)) {
            return new AdFeedNative8BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_feed_native8 is invalid. Received: " + tag);
        }
        case  LAYOUT_ADFEEDNATIVE9: {
          if ("layout/ad_feed_native9_0".equals(tag)) {
            return new AdFeedNative9BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_feed_native9 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOLD4: {
          if ("layout/dialog_gold4_0".equals(tag)) {
            return new DialogGold4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gold4 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOLDANIM: {
          if ("layout/dialog_gold_anim_0".equals(tag)) {
            return new DialogGoldAnimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gold_anim is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOLDANIM2: {
          if ("layout/dialog_gold_anim2_0".equals(tag)) {
            return new DialogGoldAnim2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gold_anim2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOLDANIM3: {
          if ("layout/dialog_gold_anim3_0".equals(tag)) {
            return new DialogGoldAnim3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gold_anim3 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING2: {
          if ("layout/dialog_loading2_0".equals(tag)) {
            return new DialogLoading2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSYSDOWNLOAD: {
          if ("layout/dialog_sys_download_0".equals(tag)) {
            return new DialogSysDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sys_download is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSYSNOTICE: {
          if ("layout/dialog_sys_notice_0".equals(tag)) {
            return new DialogSysNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sys_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSYSUPGRADE: {
          if ("layout/dialog_sys_upgrade_0".equals(tag)) {
            return new DialogSysUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sys_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDIALOGLOADING: {
          if ("layout/game_dialog_loading_0".equals(tag)) {
            return new GameDialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEEMPTY: {
          if ("layout/page_empty_0".equals(tag)) {
            return new PageEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEERROR: {
          if ("layout/page_error_0".equals(tag)) {
            return new PageErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_error is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGELOADING: {
          if ("layout/page_loading_0".equals(tag)) {
            return new PageLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEBAR: {
          if ("layout/title_bar_0".equals(tag)) {
            return new TitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECALL: {
          if ("layout/view_recall_0".equals(tag)) {
            return new ViewRecallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recall is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTIP1: {
          if ("layout/view_tip1_0".equals(tag)) {
            return new ViewTip1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_tip1 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTIP2: {
          if ("layout/view_tip2_0".equals(tag)) {
            return new ViewTip2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_tip2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTIP3: {
          if ("layout/view_tip3_0".equals(tag)) {
            return new ViewTip3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_tip3 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTIP4: {
          if ("layout/view_tip4_0".equals(tag)) {
            return new ViewTip4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_tip4 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTIPCTR: {
          if ("layout/view_tip_ctr_0".equals(tag)) {
            return new ViewTipCtrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_tip_ctr is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from INTERNAL_LAYOUT_ID_LOOKUP, because every one of the 28
    // cases above either returns or throws.
    return null;
  }

  /**
   * Performs the first step of binding: it turns a root view's tag string into a layout resource
   * id through InnerLayoutIdLookup. A null tag, or a tag not in the map, gives 0, which tells the
   * caller this module has no layout for it.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integer values, so a missing key comes back as null and is checked
    // before unboxing, which would otherwise throw a NullPointerException. Example:
    // layout/title_bar_0 returns R.layout.title_bar.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for layouts whose inflated roots arrive as several views. A null or empty array
   * returns null before any lookup is made.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view is examined, so for a known layout it must be non-null and carry the
      // tag; the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for each of the 28 layouts a tagged first view still leads to
      // the null below; only an untagged first view of a known layout throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Binding-property names indexed by their numeric id, read only by convertBrIdToString. The
   * capacity of 6 equals the number of entries, and the private constructor leaves only the static
   * table in use.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // In the data binding library, id 0 (_all) stands for a change to every property at once.
      // Ids 1 to 5 name the individual properties in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "flowInfo");
      sKeys.put(2, "listener");
      sKeys.put(3, "tag");
      sKeys.put(4, "titleModel");
      sKeys.put(5, "titlebarModel");
    }

    private InnerBrLookup() {}
  }

  /**
   * Maps each expected root-view tag string to its layout resource id and is read by getLayoutId.
   * It holds the same 28 layouts as INTERNAL_LAYOUT_ID_LOOKUP. Each key is exactly the string that
   * the matching switch case in getDataBinder accepts, so any tag found here also passes that
   * case's check.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Keys follow the pattern layout/<layout name>_0. A tag spelled differently, even only in
      // letter case, is not found, because HashMap compares string keys exactly.
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/ad_feed_native1_0", R.layout.ad_feed_native1);
      sKeys.put("layout/ad_feed_native10_0", R.layout.ad_feed_native10);
      sKeys.put("layout/ad_feed_native11_0", R.layout.ad_feed_native11);
      sKeys.put("layout/ad_feed_native3_0", R.layout.ad_feed_native3);
      sKeys.put("layout/ad_feed_native4_0", R.layout.ad_feed_native4);
      sKeys.put("layout/ad_feed_native5_0", R.layout.ad_feed_native5);
      sKeys.put("layout/ad_feed_native8_0", R.layout.ad_feed_native8);
      sKeys.put("layout/ad_feed_native9_0", R.layout.ad_feed_native9);
      sKeys.put("layout/dialog_gold4_0", R.layout.dialog_gold4);
      sKeys.put("layout/dialog_gold_anim_0", R.layout.dialog_gold_anim);
      sKeys.put("layout/dialog_gold_anim2_0", R.layout.dialog_gold_anim2);
      sKeys.put("layout/dialog_gold_anim3_0", R.layout.dialog_gold_anim3);
      sKeys.put("layout/dialog_loading2_0", R.layout.dialog_loading2);
      sKeys.put("layout/dialog_sys_download_0", R.layout.dialog_sys_download);
      sKeys.put("layout/dialog_sys_notice_0", R.layout.dialog_sys_notice);
      sKeys.put("layout/dialog_sys_upgrade_0", R.layout.dialog_sys_upgrade);
      sKeys.put("layout/game_dialog_loading_0", R.layout.game_dialog_loading);
      sKeys.put("layout/page_empty_0", R.layout.page_empty);
      sKeys.put("layout/page_error_0", R.layout.page_error);
      sKeys.put("layout/page_loading_0", R.layout.page_loading);
      sKeys.put("layout/title_bar_0", R.layout.title_bar);
      sKeys.put("layout/view_recall_0", R.layout.view_recall);
      sKeys.put("layout/view_tip1_0", R.layout.view_tip1);
      sKeys.put("layout/view_tip2_0", R.layout.view_tip2);
      sKeys.put("layout/view_tip3_0", R.layout.view_tip3);
      sKeys.put("layout/view_tip4_0", R.layout.view_tip4);
      sKeys.put("layout/view_tip_ctr_0", R.layout.view_tip_ctr);
    }

    /**
     * Private, so the class serves only as a holder for the static map and is never instantiated.
     */
    private InnerLayoutIdLookup() {}
  }
}
