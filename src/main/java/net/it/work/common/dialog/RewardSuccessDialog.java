package net.it.work.common.dialog;

import android.app.Activity;
import android.view.View;

import com.daldania.basecommon.base.BaseDialog;

import net.it.work.base_lib.R;
import net.it.work.base_lib.databinding.DialogRewardSuccessBinding;
import net.it.work.common.bean.RewardResult;

/**
 * Shows a granted reward: the amount in yuan (reward_num is in 1/10000 yuan) and the coins; the
 * button and the close mark dismiss it.
 */
public class RewardSuccessDialog extends BaseDialog<DialogRewardSuccessBinding> {

    private final Activity activity;

    public RewardSuccessDialog(Activity activity, RewardResult result) {
        super(activity);
        this.activity = activity;
        binding.setTag(result);
        binding.setListener(this);
        binding.executePendingBindings();
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_reward_success;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        super.show();
    }
}
