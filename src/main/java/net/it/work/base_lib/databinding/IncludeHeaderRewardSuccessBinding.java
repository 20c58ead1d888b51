package net.it.work.base_lib.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import net.it.work.common.bean.RewardResult;

/**
 * Binding for include_header_reward_success: the reward dialog's title row with its close button.
 */
public abstract class IncludeHeaderRewardSuccessBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;

    @Bindable
    protected View.OnClickListener mListener;

    @Bindable
    protected RewardResult mTag;

    protected IncludeHeaderRewardSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                ImageView ivClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
    }

    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }

    public abstract void setTag(@Nullable RewardResult tag);

    @Nullable
    public RewardResult getTag() {
        return mTag;
    }
}
