package net.it.work.redpmodule.redgroup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import a.day.isport.R;

/**
 * The red-packet group tab (its packets come with the red-packet module).
 */
public class RedPacketFragment extends Fragment {

    private final boolean isTab;

    public RedPacketFragment() {
        this(true);
    }

    /** isTab: shown as a home tab (no back button). */
    public RedPacketFragment(boolean isTab) {
        this.isTab = isTab;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_red_packet, container, false);
    }
}
