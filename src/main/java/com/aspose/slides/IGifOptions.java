package com.aspose.slides;

/**
 * GIF export settings: an int default delay, whether hidden slides are exported, a
 * java.awt.Dimension frame size and a transition frame rate.
 */
public interface IGifOptions
{
	int getDefaultDelay();
	void setDefaultDelay(int value);
	boolean getExportHiddenSlides();
	void setExportHiddenSlides(boolean value);
	java.awt.Dimension getFrameSize();
	void setFrameSize(java.awt.Dimension value);
	int getTransitionFps();
	void setTransitionFps(int value);
}
