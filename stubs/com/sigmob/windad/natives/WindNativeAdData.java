/* Stand-in for the Sigmob WindAd SDK (com.sigmob.windad), not rebuilt here: only the members the ad adapters call. */
package com.sigmob.windad.natives;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sigmob.windad.WindAds;

import java.util.ArrayList;
import java.util.List;

/**
 * One native ad made from its request (an image ad): the app draws it in its own views; binding
 * them reports the exposure once the container is on screen and each click on a click view.
 */
public class WindNativeAdData {

    public interface DislikeInteractionCallback {
        void onSelected(int which, String value, boolean enforce);

        void onCancel();

        void onShow();
    }

    /** Events of a bound native ad. */
    public interface NativeADEventListener {
        void onAdExposed();

        void onAdClicked();
    }

    /** Events of a native ad's video. */
    public interface NativeADMediaListener {
        void onVideoStart();

        void onVideoCompleted();
    }

    public static final int IMAGE_PATTERN = 2;

    private final WindNativeAdRequest request;
    public DislikeInteractionCallback dislikeCallback;
    private boolean exposed;

    public WindNativeAdData(WindNativeAdRequest request) {
        this.request = request;
    }

    public String getTitle() {
        return "Sigmob ad " + request.placementId;
    }

    public String getDesc() {
        return "Sigmob native ad" + WindAds.scene(request.options);
    }

    public String getIconUrl() {
        return "";
    }

    public String getCTAText() {
        return "Open";
    }

    public int getAdPatternType() {
        return IMAGE_PATTERN;
    }

    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void bindViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                       View dislikeView, final NativeADEventListener listener) {
        View.OnClickListener click = v -> listener.onAdClicked();
        List<View> views = new ArrayList<>();
        if (clickViews != null) {
            views.addAll(clickViews);
        }
        if (creativeViews != null) {
            views.addAll(creativeViews);
        }
        for (View view : views) {
            view.setOnClickListener(click);
        }
        if (container.isAttachedToWindow()) {
            expose(listener);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    expose(listener);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    private void expose(NativeADEventListener listener) {
        if (!exposed) {
            exposed = true;
            listener.onAdExposed();
        }
    }

    public void bindMediaView(ViewGroup mediaView, NativeADMediaListener listener) {
        mediaView.setBackgroundColor(Color.DKGRAY);
        listener.onVideoStart();
    }

    public void bindImageViews(List<ImageView> imageViews, int defaultImage) {
        for (ImageView imageView : imageViews) {
            imageView.setImageDrawable(new ColorDrawable(Color.rgb(0, 120, 215)));
        }
    }
}
