package com.aspose.slides;

public interface INormalViewProperties
{
	int getHorizontalBarState();
	void setHorizontalBarState(int value);
	Object getPreferSingleView();
	void setPreferSingleView(Object value);
	INormalViewRestoredProperties getRestoredLeft();
	INormalViewRestoredProperties getRestoredTop();
	boolean getShowOutlineIcons();
	void setShowOutlineIcons(boolean value);
	Object getSnapVerticalSplitter();
	void setSnapVerticalSplitter(Object value);
	int getVerticalBarState();
	void setVerticalBarState(int value);
}
