package com.daldania.fastcleaner.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldania.basecommon.model.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * An activity whose view is its data-bound layout (binding is ready after super.onCreate); it
 * hears the app's EventBus messages in onReceiveEvent while it lives.
 */
public abstract class DataBindingActivity<B extends ViewDataBinding> extends AppCompatActivity {

    protected B binding;

    public abstract int initContentViewRes();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, initContentViewRes());
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage<?> event) {
        onReceiveEvent(event);
    }

    public void onReceiveEvent(@Nullable EventMessage<?> event) {
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
