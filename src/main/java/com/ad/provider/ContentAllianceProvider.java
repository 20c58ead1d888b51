/*
 * Wraps a single KsContentPage and forwards each page operation, such as listeners, sub items,
 * refresh and fragment access, straight to it, adding only a platform number and an ecpm level.
 * The page is given at construction and never replaced, and destroy releases nothing.
 */
package com.ad.provider;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ad.adSource.IContentAllianceProvider;
import com.ad.api.AdConfig2;
import com.kwad.sdk.api.KsContentPage;

import java.util.List;

/**
 * 内容联盟
 */
public class ContentAllianceProvider<T> implements IContentAllianceProvider {
    /**
     * Final and not null-checked, so constructing with a null page makes every delegating method
     * throw NullPointerException.
     */
    public final KsContentPage contentPage;
    public final int platform;

    public float ecpmLevel;

    /**
     * Takes no listener holder, so unlike the other providers there is no wrapper to report shows
     * or to supply a position id.
     */
    public ContentAllianceProvider(
            KsContentPage contentPage,int platform,float ecpmLevel) {
        this.contentPage=contentPage;
        this.platform=platform;
        this.ecpmLevel=ecpmLevel;
    }

    @Override
    public void addPageLoadListener(KsContentPage.OnPageLoadListener listener) {
        this.contentPage.addPageLoadListener(listener);
    }

    @Override
    public void addSubItem(List<KsContentPage.SubShowItem> subShowItems) {
        this.contentPage.addSubItem(subShowItems);
    }

    @Override
    public void destroy() {

    }

    @Override
    public float getEcpmLevel() {
       // Returns 0 when ecpm is disabled in AdConfig2, otherwise the level given at construction.
       return (AdConfig2.getInstance().isEcpmEnabled()) ? ecpmLevel : .0f;
    }

    @NonNull
    @Override
    public Fragment getFragment() {
        // The content is displayed by hosting this fragment; the provider attaches no view itself.
        return contentPage.getFragment();
    }

    @Override
    public int getPlatform() {
        return platform;
    }

    @Override
    public String getPosId() {
        // Always empty, since there is no listener wrapper to read an id from.
        return "";
    }

    @Override
    public int getSubCountInPage() {
        return this.contentPage.getSubCountInPage();
    }

    @Override
    public boolean isAdAvailable() {
        // Returns false in every case, whatever the page's state.
        return false;
    }

    @Override
    public void refreshBySchema(String s) {
        this.contentPage.refreshBySchema(s);
    }

    @Override
    public void setAddSubEnable(boolean b) {
        this.contentPage.setAddSubEnable(b);
    }

    @Override
    public void setEcBtnClickListener(KsContentPage.KsEcBtnClickListener ksEcBtnClickListener) {
        this.contentPage.setEcBtnClickListener(ksEcBtnClickListener);
    }

    @Override
    public void setPageListener(KsContentPage.PageListener pageListener) {
        this.contentPage.setPageListener(pageListener);
    }

    @Override
    public void setShareListener(KsContentPage.KsShareListener ksShareListener) {
        this.contentPage.setShareListener(ksShareListener);
    }

    @Override
    public void setVideoBtnClickListener(KsContentPage.KsVideoBtnClickListener ksVideoBtnClickListener) {
        this.contentPage.setVideoBtnClickListener(ksVideoBtnClickListener);
    }

    @Override
    public void setVideoListener(KsContentPage.VideoListener videoListener) {
        this.contentPage.setVideoListener(videoListener);
    }


    @Override
    public void tryToRefresh() {
        this.contentPage.tryToRefresh();
    }
}
