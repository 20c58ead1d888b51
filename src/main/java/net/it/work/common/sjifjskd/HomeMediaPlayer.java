package net.it.work.common.sjifjskd;

import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Sounds of the home page's red packets.
 */
public class HomeMediaPlayer {

    private static class Holder {
        private static final HomeMediaPlayer INSTANCE = new HomeMediaPlayer();
    }

    public static HomeMediaPlayer getInstance() {
        return Holder.INSTANCE;
    }

    private ToneGenerator clickTone;

    /** The click sound of a red packet. */
    public void homeRedPacketClick() {
        if (clickTone == null) {
            clickTone = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
        }
        clickTone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
    }
}
