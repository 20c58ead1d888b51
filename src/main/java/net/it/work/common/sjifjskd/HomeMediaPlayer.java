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

    private ToneGenerator guideTone;

    /** The new-user red packet's music. */
    public void startRedPacket2Music() {
        releaseGuide2Player();
        guideTone = new ToneGenerator(AudioManager.STREAM_MUSIC, 60);
        guideTone.startTone(ToneGenerator.TONE_CDMA_PIP, 1000);
    }

    public void releaseGuide2Player() {
        if (guideTone != null) {
            guideTone.release();
            guideTone = null;
        }
    }

    /** Releases the home red packet's sounds. */
    public void releaseHomeNewRedp() {
        releaseGuide2Player();
        if (clickTone != null) {
            clickTone.release();
            clickTone = null;
        }
    }
}
