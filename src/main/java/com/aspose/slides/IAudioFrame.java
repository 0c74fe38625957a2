/*
 * Audio frame shape that adds playback settings to IShape; the four audio CD track and time values
 * and the play mode are write-only, while volume and the three flags have getters.
 */
package com.aspose.slides;

public interface IAudioFrame extends IShape
{
	void setAudioCdEndTrack(int value);
	void setAudioCdEndTrackTime(int value);
	void setAudioCdStartTrack(int value);
	void setAudioCdStartTrackTime(int value);
	boolean getHideAtShowing();
	void setHideAtShowing(boolean value);
	boolean getPlayAcrossSlides();
	void setPlayAcrossSlides(boolean value);
	boolean getPlayLoopMode();
	void setPlayLoopMode(boolean value);
	void setPlayMode(int value);
	int getVolume();
	void setVolume(int value);
}
