package com.daldania.fastcleaner.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * A fragment whose view is its data-bound layout; binding is ready from onViewCreated on.
 */
public abstract class DataBindingFragment<B extends ViewDataBinding> extends Fragment {

    protected B binding;

    public abstract int initContentViewRes();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentViewRes(), container, false);
        return binding.getRoot();
    }
}
