package net.it.work.common.bean;

import com.daldania.basecommon.utils.MMKVUtil;
import com.google.gson.Gson;

import java.util.List;

/**
 * The home page's step data from the server: the user, the coins (integral; -1 until the server
 * answered), the step count it holds, the notices and the new-user red packet. The last answer is kept in MMKV.
 */
public class HomeStepInfo {

    private static final String KEY = "home_step_info";

    public int integral = -1;
    public int count;
    public String avatar;
    public String nick_name;
    public List<HomeInfoNoticeBean> notice;
    /** The new-user red packet: below 0 still to open, 0 nothing to open, above 0 the amount granted. */
    public float new_user_price;

    /** The last stored answer, else an empty one. */
    public HomeStepInfo getData() {
        String json = MMKVUtil.get(KEY, "");
        HomeStepInfo info = json.isEmpty() ? null : new Gson().fromJson(json, HomeStepInfo.class);
        return info == null ? new HomeStepInfo() : info;
    }

    public void addData() {
        MMKVUtil.set(KEY, new Gson().toJson(this));
    }
}
