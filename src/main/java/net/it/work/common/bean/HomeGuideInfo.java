package net.it.work.common.bean;

import com.daldania.basecommon.utils.MMKVUtil;
import com.google.gson.Gson;

/**
 * Progress of the home screen's new-user guide, kept in MMKV.
 */
public class HomeGuideInfo {

    private static final String KEY = "home_guide_info";

    /** The guide step; -1 when it is over. */
    public int type;
    public boolean finishNewPersonalGuide;

    public HomeGuideInfo getData() {
        String json = MMKVUtil.get(KEY, "");
        HomeGuideInfo info = json.isEmpty() ? null : new Gson().fromJson(json, HomeGuideInfo.class);
        return info == null ? new HomeGuideInfo() : info;
    }

    /** Step 1: the new user's own red packet. */
    public boolean isNewPersonalRedPacketDialog() {
        return type == 1;
    }

    /** Step 2: the steps are turned into money. */
    public boolean isStepChangeMoneyDialog() {
        return type == 2;
    }

    public boolean isFinishNewPersonalGuide() {
        return finishNewPersonalGuide;
    }

    public void setType(int type) {
        this.type = type;
        if (type == -1) {
            finishNewPersonalGuide = true;
        }
    }

    /** Stores this state. */
    public void addData() {
        MMKVUtil.set(KEY, new Gson().toJson(this));
    }
}
