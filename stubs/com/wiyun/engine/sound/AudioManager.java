/* Stand-in for the 2D engine's AudioManager (stubs/: no sound is played; it keeps whether music plays). */
package com.wiyun.engine.sound;

public class AudioManager {
	private static boolean playing;

	public static void preloadBackgroundMusic(int resId, int format) {
	}

	public static void playBackgroundMusic(int resId, int format, int loops) {
		playing = true;
	}

	public static void stopBackgroundMusic() {
		playing = false;
	}

	public static boolean isBackgroundPlaying() {
		return playing;
	}
}
