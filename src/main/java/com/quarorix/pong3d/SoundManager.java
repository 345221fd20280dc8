package com.quarorix.pong3d;

import android.media.AudioManager;
import android.media.ToneGenerator;

// The game's two sounds as tones: no caller hands in a Context to load sound files with.
public class SoundManager {
	private static ToneGenerator tones;

	// Sound 1 is a paddle's contact, sound 2 a miss.
	public static synchronized void playSound(int sound){
		// Made on first use. After cleanup, the next sound makes a new one.
		if(tones == null)
			tones = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
		// Any value but 1 plays the miss tone. Each tone lasts 150 ms.
		tones.startTone(sound == 1 ? ToneGenerator.TONE_PROP_BEEP : ToneGenerator.TONE_PROP_NACK, 150);
	}

	public static synchronized void cleanup(){
		if(tones != null){
			tones.release();
			tones = null;
		}
	}
}
