/*
 * Text paragraph made of portions, with paragraph and end-of-paragraph formats, text access, a
 * float bounding rectangle, portion joining and observer subscription.
 */
package com.aspose.slides;

import java.awt.geom.Rectangle2D;

public interface IParagraph extends ISlideComponent
{
	IPortionFormat getEndParagraphPortionFormat();
	void setEndParagraphPortionFormat(IPortionFormat value);
	IParagraphFormat getParagraphFormat();
	IPortionCollection getPortions();
	Rectangle2D.Float getRect();
	String getText();
	void setText(String value);
	void joinPortionsWithSameFormatting();
	/**
	 * Registered observers receive IObserver.update calls; pair each subscribe with unsubscribe to
	 * stop receiving them.
	 */
	void subscribe(IObserver observer);
	void unsubscribe(IObserver observer);
}
