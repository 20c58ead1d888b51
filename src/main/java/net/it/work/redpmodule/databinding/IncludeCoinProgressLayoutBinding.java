package net.it.work.redpmodule.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for include_coin_progress_layout: the guide's "steps to payout" row (text, bar, percent).
 */
public abstract class IncludeCoinProgressLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvProgress;

    protected IncludeCoinProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               ProgressBar progressBar, TextView tvName, TextView tvProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.tvName = tvName;
        this.tvProgress = tvProgress;
    }
}
