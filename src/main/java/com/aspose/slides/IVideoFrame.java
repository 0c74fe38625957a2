/*
 * A shape showing a video, with boolean pairs for full screen, hiding while showing, looping and
 * rewinding, and an int volume; the long link path can be set here but not read.
 */
package com.aspose.slides;

public interface IVideoFrame extends IShape
{
	boolean getFullScreenMode();
	void setFullScreenMode(boolean value);
	boolean getHideAtShowing();
	void setHideAtShowing(boolean value);
	void setLinkPathLong(String value);
	boolean getPlayLoopMode();
	void setPlayLoopMode(boolean value);
	boolean getRewindVideo();
	void setRewindVideo(boolean value);
	int getVolume();
	void setVolume(int value);
}
