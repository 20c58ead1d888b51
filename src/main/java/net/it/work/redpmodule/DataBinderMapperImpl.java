package net.it.work.redpmodule;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.it.work.redpmodule.databinding.DialogGuideBigRedPacketBindingImpl;
import net.it.work.redpmodule.databinding.DialogNewRedPacketLayoutBindingImpl;
import net.it.work.redpmodule.databinding.IncludeCoinProgressLayoutBindingImpl;
import net.it.work.redpmodule.databinding.NewRedPacketHandBestLuckyBindingImpl;
import net.it.work.redpmodule.databinding.StepChangeMoneyDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the binding classes of the red packet module's layouts (generated form).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_DIALOGGUIDEBIGREDPACKET = 1;
    private static final int LAYOUT_DIALOGNEWREDPACKETLAYOUT = 2;
    private static final int LAYOUT_INCLUDECOINPROGRESSLAYOUT = 3;
    private static final int LAYOUT_NEWREDPACKETHANDBESTLUCKY = 4;
    private static final int LAYOUT_STEPCHANGEMONEYDIALOG = 5;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);
    private static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<>();

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guide_big_red_packet, LAYOUT_DIALOGGUIDEBIGREDPACKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_red_packet_layout, LAYOUT_DIALOGNEWREDPACKETLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_coin_progress_layout, LAYOUT_INCLUDECOINPROGRESSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_red_packet_hand_best_lucky, LAYOUT_NEWREDPACKETHANDBESTLUCKY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.step_change_money_dialog, LAYOUT_STEPCHANGEMONEYDIALOG);
        TAG_TO_LAYOUT.put("layout/dialog_guide_big_red_packet_0", R.layout.dialog_guide_big_red_packet);
        TAG_TO_LAYOUT.put("layout/dialog_new_red_packet_layout_0", R.layout.dialog_new_red_packet_layout);
        TAG_TO_LAYOUT.put("layout/include_coin_progress_layout_0", R.layout.include_coin_progress_layout);
        TAG_TO_LAYOUT.put("layout/new_red_packet_hand_best_lucky_0", R.layout.new_red_packet_hand_best_lucky);
        TAG_TO_LAYOUT.put("layout/step_change_money_dialog_0", R.layout.step_change_money_dialog);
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
        if (localizedLayoutId == LAYOUT_DIALOGGUIDEBIGREDPACKET && "layout/dialog_guide_big_red_packet_0".equals(tag)) {
            return new DialogGuideBigRedPacketBindingImpl(component, view);
        }
        if (localizedLayoutId == LAYOUT_DIALOGNEWREDPACKETLAYOUT && "layout/dialog_new_red_packet_layout_0".equals(tag)) {
            return new DialogNewRedPacketLayoutBindingImpl(component, view);
        }
        if (localizedLayoutId == LAYOUT_INCLUDECOINPROGRESSLAYOUT && "layout/include_coin_progress_layout_0".equals(tag)) {
            return new IncludeCoinProgressLayoutBindingImpl(component, view);
        }
        if (localizedLayoutId == LAYOUT_NEWREDPACKETHANDBESTLUCKY && "layout/new_red_packet_hand_best_lucky_0".equals(tag)) {
            return new NewRedPacketHandBestLuckyBindingImpl(component, view);
        }
        if (localizedLayoutId == LAYOUT_STEPCHANGEMONEYDIALOG && "layout/step_change_money_dialog_0".equals(tag)) {
            return new StepChangeMoneyDialogBindingImpl(component, view);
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
