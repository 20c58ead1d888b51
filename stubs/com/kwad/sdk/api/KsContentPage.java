/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), not rebuilt here: only the members the ad layer calls. */
package com.kwad.sdk.api;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/** The content-alliance page: a fragment the app hosts. */
public interface KsContentPage {

    interface OnPageLoadListener {
        void onLoadFinish(KsContentPage page, int count);

        void onLoadError(KsContentPage page, String msg);
    }

    class SubShowItem {
    }

    interface KsEcBtnClickListener {
    }

    interface PageListener {
        void onPageEnter(Object item);
    }

    interface KsShareListener {
    }

    interface KsVideoBtnClickListener {
    }

    interface VideoListener {
        void onVideoPlayStart(Object item);
    }

    void addPageLoadListener(OnPageLoadListener listener);

    void addSubItem(List<SubShowItem> items);

    Fragment getFragment();

    int getSubCountInPage();

    void refreshBySchema(String schema);

    void setAddSubEnable(boolean enable);

    void setEcBtnClickListener(KsEcBtnClickListener listener);

    void setPageListener(PageListener listener);

    void setShareListener(KsShareListener listener);

    void setVideoBtnClickListener(KsVideoBtnClickListener listener);

    void setVideoListener(VideoListener listener);

    void tryToRefresh();

    /** The stand-in's page: a fragment with one placeholder line; loading finishes when it is created. */
    class Page implements KsContentPage {
        public final KsScene scene;
        public final List<OnPageLoadListener> loadListeners = new ArrayList<>();
        public final List<SubShowItem> subItems = new ArrayList<>();

        public Page(KsScene scene) {
            this.scene = scene;
        }

        public void addPageLoadListener(OnPageLoadListener listener) {
            loadListeners.add(listener);
        }

        public void addSubItem(List<SubShowItem> items) {
            subItems.addAll(items);
        }

        public Fragment getFragment() {
            return new PageFragment();
        }

        public int getSubCountInPage() {
            return subItems.size();
        }

        public void refreshBySchema(String schema) {
        }

        public void setAddSubEnable(boolean enable) {
        }

        public void setEcBtnClickListener(KsEcBtnClickListener listener) {
        }

        public void setPageListener(PageListener listener) {
        }

        public void setShareListener(KsShareListener listener) {
        }

        public void setVideoBtnClickListener(KsVideoBtnClickListener listener) {
        }

        public void setVideoListener(VideoListener listener) {
        }

        public void tryToRefresh() {
            for (OnPageLoadListener listener : loadListeners) {
                listener.onLoadFinish(this, 1);
            }
        }

        public class PageFragment extends Fragment {
            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
                TextView view = new TextView(inflater.getContext());
                view.setText("Kuaishou content " + scene.posId);
                view.setBackgroundColor(Color.rgb(255, 80, 0));
                view.setTextColor(Color.WHITE);
                tryToRefresh();
                return view;
            }
        }
    }
}
