/*
 * Normal-view settings: int state codes for the horizontal and vertical bars, restored properties
 * for the left and top regions, and boolean flags for single view, outline icons and snapping of
 * the vertical splitter.
 */
package com.aspose.slides;

public interface INormalViewProperties
{
	int getHorizontalBarState();
	void setHorizontalBarState(int value);
	boolean getPreferSingleView();
	void setPreferSingleView(Object value);
	INormalViewRestoredProperties getRestoredLeft();
	INormalViewRestoredProperties getRestoredTop();
	boolean getShowOutlineIcons();
	void setShowOutlineIcons(boolean value);
	boolean getSnapVerticalSplitter();
	void setSnapVerticalSplitter(Object value);
	int getVerticalBarState();
	void setVerticalBarState(int value);
}
