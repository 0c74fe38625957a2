package com.aspose.slides.internal.layout;

/**
 * A section that stacks its content in the block direction: it tells its children whether their
 * content must be kept together and which keep applies, and it takes part in adjusting the block
 * size once the breaks are chosen.
 */
public interface ILayoutItem extends Section {

	/** True when the content of the section must be kept together (no break inside it). */
	boolean isNoWrap();

	/** The keep-together strength of the section. */
	BorderState getStyleOf();

	/** True when the section must be kept with the content before it. */
	boolean needsAdjust();

	/** True when the section must be kept with the content after it. */
	boolean needsBoundary();

	/**
	 * Asks the section to change the block size of its content by the adjustment at the element;
	 * returns the change it made.
	 */
	int getSpan(int adjustment, LayoutItem item);

	/** Tells the section that the space the element stands for was dropped at a break. */
	void onVisit(BoxItem item);
}
