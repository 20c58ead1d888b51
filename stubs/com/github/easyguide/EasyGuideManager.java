package com.github.easyguide;

import android.app.Activity;

import com.github.easyguide.layer.CommonGuideLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the EasyGuide library (JitPack only): guide layers shown over an activity, one
 * after another.
 */
public class EasyGuideManager {

    private final Activity activity;
    private final List<LayerController> controllers = new ArrayList<>();

    public EasyGuideManager(Activity activity) {
        this.activity = activity;
    }

    public LayerController addLayer(CommonGuideLayer layer) {
        LayerController controller = new LayerController(activity, layer, controllers.size());
        controllers.add(controller);
        return controller;
    }

    public void dismiss() {
        for (LayerController controller : controllers) {
            controller.dismiss();
        }
    }
}
