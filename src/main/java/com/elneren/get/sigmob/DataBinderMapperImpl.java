/*
 * Data-binding mapper for this module. It binds no layouts of its own: both binder lookups return
 * null after a tag check, and tag-to-layout lookups return 0 from an empty table. Id-to-name
 * lookup reads a static table filled once. collectDependencies lists the base-adapter, common and
 * basecommon mappers for the framework to consult as well.
 */
package com.elneren.get.sigmob;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The table is empty, so get returns 0 for every layout id and the tag check never throws.
   */
  private static final SparseIntArray tagRequiredViewIds = 
      new SparseIntArray(0);

  @Override
  public String convertBrIdToString(int brId) {
    return BrIdHolder.brIdNames.get(brId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if (tagRequiredViewIds.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    List<DataBinderMapper> dynamicMappers = new ArrayList(3);
    dynamicMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    dynamicMappers.add(new com.elneren.get.common.DataBinderMapperImpl());
    dynamicMappers.add(new com.daldania.basecommon.DataBinderMapperImpl());
    return dynamicMappers;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array has no first view to check, so the method returns null early.
    if(views == null || views.length == 0) {
      return null;
    }
    if (tagRequiredViewIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
    // Unboxes a found id; an absent key yields 0 instead of failing on a null unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }
  /**
   * convertBrIdToString returns null for any id not in the table.
   */
  public static class BrIdHolder {
    /**
     * Keys are BR ids and values are their names. The static block fills them once, when the
     * holder class is first initialized.
     */
    public static final SparseArray<String> brIdNames = 
        new SparseArray<String>(4);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "addressInfo");
      brIdNames.put(2, "flowInfo");
      brIdNames.put(3, "listener");
      brIdNames.put(5, "tag");
    }

    private BrIdHolder() {}
  }

  public static class LayoutIdHolder {
    public static final HashMap<String, Integer> layoutIds =
        new HashMap<String, Integer>(0);

    private LayoutIdHolder() {}
  }
}
