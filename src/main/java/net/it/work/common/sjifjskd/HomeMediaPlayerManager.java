package net.it.work.common.sjifjskd;

import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Sounds of the lucky wheel.
 */
public class HomeMediaPlayerManager {

    private static class Holder {
        private static final HomeMediaPlayerManager INSTANCE = new HomeMediaPlayerManager();
    }

    public static HomeMediaPlayerManager getInstance() {
        return Holder.INSTANCE;
    }

    private ToneGenerator wheelTone;

    /** Played when the wheel's reward is shown. */
    public void enterWheelClickGetReward() {
        releaseWheelRedpacket();
        wheelTone = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
        wheelTone.startTone(ToneGenerator.TONE_PROP_ACK, 500);
    }

    /** The click of opening a red packet. */
    public void enterWheelClick() {
        releaseWheelRedpacket();
        wheelTone = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
        wheelTone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
    }

    public void releaseWheelRedpacket() {
        if (wheelTone != null) {
            wheelTone.release();
            wheelTone = null;
        }
    }
}
