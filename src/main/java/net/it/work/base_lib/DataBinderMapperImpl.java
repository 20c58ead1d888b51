package net.it.work.base_lib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.it.work.base_lib.databinding.DialogRewardSuccessBindingImpl;
import net.it.work.base_lib.databinding.IncludeHeaderRewardSuccessBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the binding classes of the reward dialogs' layouts (generated form).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_DIALOGREWARDSUCCESS = 1;
    private static final int LAYOUT_INCLUDEHEADERREWARDSUCCESS = 2;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);
    private static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<>();

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_success, LAYOUT_DIALOGREWARDSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_header_reward_success, LAYOUT_INCLUDEHEADERREWARDSUCCESS);
        TAG_TO_LAYOUT.put("layout/dialog_reward_success_0", R.layout.dialog_reward_success);
        TAG_TO_LAYOUT.put("layout/include_header_reward_success_0", R.layout.include_header_reward_success);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (localizedLayoutId == LAYOUT_DIALOGREWARDSUCCESS && "layout/dialog_reward_success_0".equals(tag)) {
            return new DialogRewardSuccessBindingImpl(component, view);
        }
        if (localizedLayoutId == LAYOUT_INCLUDEHEADERREWARDSUCCESS && "layout/include_header_reward_success_0".equals(tag)) {
            return new IncludeHeaderRewardSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : TAG_TO_LAYOUT.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        switch (localId) {
            case BR._all:
                return "_all";
            case BR.listener:
                return "listener";
            case BR.tag:
                return "tag";
            default:
                return null;
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
