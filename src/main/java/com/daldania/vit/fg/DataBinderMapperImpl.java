/*
 * Resolves this module's layouts to their binding classes and tells the binding runtime which
 * other mappers to consult. getDataBinder turns a layout resource id into a small local constant
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag string before building the
 * matching binding. Layouts it does not know give null, which leaves them to the mappers returned
 * by collectDependencies. getLayoutId goes the other way, from a tag string to a layout id, and
 * convertBrIdToString turns a BR id into its property name. Both rely on nested static tables that
 * are filled once, when each class loads.
 */
package com.daldania.vit.fg;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldania.vit.fg.databinding.FgContentBindingImpl;
import com.daldania.vit.fg.databinding.FgViewAq1BindingImpl;
import com.daldania.vit.fg.databinding.FgViewAq2BindingImpl;
import com.daldania.vit.fg.databinding.FgViewCsjVideoBindingImpl;
import com.daldania.vit.fg.databinding.FgViewGroupBindingImpl;
import com.daldania.vit.fg.databinding.FgViewIdiomLayoutBindingImpl;
import com.daldania.vit.fg.databinding.FgViewLuckyBindingImpl;
import com.daldania.vit.fg.databinding.FgViewNewcomerBindingImpl;
import com.daldania.vit.fg.databinding.FgViewSetpSignBindingImpl;
import com.daldania.vit.fg.databinding.FgViewTurntableBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean an unknown layout.
   */
  private static final int LAYOUT_FGCONTENT = 1;

  private static final int LAYOUT_FGVIEWAQ1 = 2;

  private static final int LAYOUT_FGVIEWAQ2 = 3;

  private static final int LAYOUT_FGVIEWCSJVIDEO = 4;

  private static final int LAYOUT_FGVIEWGROUP = 5;

  private static final int LAYOUT_FGVIEWIDIOMLAYOUT = 6;

  private static final int LAYOUT_FGVIEWLUCKY = 7;

  private static final int LAYOUT_FGVIEWNEWCOMER = 8;

  private static final int LAYOUT_FGVIEWSETPSIGN = 9;

  private static final int LAYOUT_FGVIEWTURNTABLE = 10;

  /**
   * Holds ten entries, mapping each layout resource id to one of the constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_content, LAYOUT_FGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_view_aq1, LAYOUT_FGVIEWAQ1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_view_aq2, LAYOUT_FGVIEWAQ2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_view_csj_video, LAYOUT_FGVIEWCSJVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_view_group, LAYOUT_FGVIEWGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_view_idiom_layout, LAYOUT_FGVIEWIDIOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_view_lucky, LAYOUT_FGVIEWLUCKY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_view_newcomer, LAYOUT_FGVIEWNEWCOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_view_setp_sign, LAYOUT_FGVIEWSETPSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_view_turntable, LAYOUT_FGVIEWTURNTABLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, a layout id from another module is absent, get returns 0, and the method falls
    // through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged root cannot be compared with any expected tag, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FGCONTENT: {
          // Only this exact tag string is accepted for fg_content; any other non-null tag throws
          // below instead of returning null.
          if ("layout/fg_content_0".equals(tag)) {
            return new FgContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_content is invalid. Received: " + tag);
        }
        // Each remaining case follows the same pattern: an exact tag match builds that layout's
        // binding, and anything else throws.
        case  LAYOUT_FGVIEWAQ1: {
          if ("layout/fg_view_aq1_0".equals(tag)) {
            return new FgViewAq1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_view_aq1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FGVIEWAQ2: {
          if ("layout/fg_view_aq2_0".equals(tag)) {
            return new FgViewAq2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_view_aq2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FGVIEWCSJVIDEO: {
          if ("layout/fg_view_csj_video_0".equals(tag)) {
            return new FgViewCsjVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_view_csj_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FGVIEWGROUP: {
          if ("layout/fg_view_group_0".equals(tag)) {
            return new FgViewGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_view_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FGVIEWIDIOMLAYOUT: {
          if ("layout/fg_view_idiom_layout_0".equals(tag)) {
            return new FgViewIdiomLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_view_idiom_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FGVIEWLUCKY: {
          if ("layout/fg_view_lucky_0".equals(tag)) {
            return new FgViewLuckyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_view_lucky is invalid. Received: " + tag);
        }
        case  LAYOUT_FGVIEWNEWCOMER: {
          if ("layout/fg_view_newcomer_0".equals(tag)) {
            return new FgViewNewcomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_view_newcomer is invalid. Received: " + tag);
        }
        case  LAYOUT_FGVIEWSETPSIGN: {
          if ("layout/fg_view_setp_sign_0".equals(tag)) {
            return new FgViewSetpSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_view_setp_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_FGVIEWTURNTABLE: {
          if ("layout/fg_view_turntable_0".equals(tag)) {
            return new FgViewTurntableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_view_turntable is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array has no first view to check, so it returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Even for a known layout, this overload only checks that the first view has a tag; it then
    // returns null in every case.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0. For example, "layout/fg_view_lucky_0" gives
    // R.layout.fg_view_lucky.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields a null Integer, which is turned into 0 here instead of being unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids with no entry, for example 4.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 21 matches the number of mappers added below, and the list is returned in
    // this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(21);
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
    result.add(new com.daldania.fastcleaner.common.DataBinderMapperImpl());
    result.add(new com.daldania.lock.DataBinderMapperImpl());
    result.add(new com.daldania.travel.umeng.DataBinderMapperImpl());
    result.add(new net.it.work.base_lib.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Only ids 0, 1, 2, 3, 5, 7 and 8 have names here.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "addressInfo");
      sKeys.put(2, "flowInfo");
      sKeys.put(3, "listener");
      sKeys.put(5, "tag");
      sKeys.put(7, "titleModel");
      sKeys.put(8, "titlebarModel");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder compares against, so each one must match
     * its switch case.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/fg_content_0", R.layout.fg_content);
      sKeys.put("layout/fg_view_aq1_0", R.layout.fg_view_aq1);
      sKeys.put("layout/fg_view_aq2_0", R.layout.fg_view_aq2);
      sKeys.put("layout/fg_view_csj_video_0", R.layout.fg_view_csj_video);
      sKeys.put("layout/fg_view_group_0", R.layout.fg_view_group);
      sKeys.put("layout/fg_view_idiom_layout_0", R.layout.fg_view_idiom_layout);
      sKeys.put("layout/fg_view_lucky_0", R.layout.fg_view_lucky);
      sKeys.put("layout/fg_view_newcomer_0", R.layout.fg_view_newcomer);
      sKeys.put("layout/fg_view_setp_sign_0", R.layout.fg_view_setp_sign);
      sKeys.put("layout/fg_view_turntable_0", R.layout.fg_view_turntable);
    }

    private InnerLayoutIdLookup() {}
  }
}
