/*
 * Runs the reward-ad render path for one EventModel. NavEventBinder hands it to the sign reward
 * dialog, and when run it calls PersonaliseObserver.renderEventAd through the binder's observer.
 */
package com.elrivel.net.red.app.launcher;

import com.daldania.fastcleaner.common.model.EventModel;

public class RewardRenderRunnable implements Runnable {

    public final EventModel eventModel;
    public final NavEventBinder binder;

    public RewardRenderRunnable(NavEventBinder binder, EventModel eventModel) {
        this.binder = binder;
        this.eventModel = eventModel;
    }

    @Override
    public void run() {
        String log = "Loading anim from:" + eventModel.scene + ",type:" + eventModel.type + "，from" + eventModel.from;
        PersonaliseObserver.dispatchRenderEvent(binder.observer, eventModel);
    }

}
