package com.aspose.slides;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.ms.System.DateTime;

/**
 * A comment of one author on one slide. The position is kept in points; PPTX and PPT keep it in
 * eighths of a point (their writers multiply getPositionInternal and getPointInternal by 8).
 */
class Comment implements IComment
{
	private final ICommentAuthor author;
	private final ISlide slide;
	private String text;
	private final PointD position;
	private final DateTime createdTime;
	private int timeZoneBias;
	private IComment parentComment;
	private final PptxCommentData pptxData = new PptxCommentData();

	/**
	 * @param position in points
	 */
	Comment(ICommentAuthor author, ISlide slide, String text, PointD position, DateTime createdTime)
	{
		this.author = author;
		this.slide = slide;
		this.text = text;
		this.position = new PointD(position.getX(), position.getY());
		this.createdTime = createdTime == null ? new DateTime() : createdTime.copy();
	}

	@Override
	public final ICommentAuthor getAuthor()
	{
		return author;
	}

	@Override
	public final String getText()
	{
		return text;
	}

	@Override
	public final void setText(String value)
	{
		text = value;
	}

	final ISlide getSlide()
	{
		return slide;
	}

	/**
	 * The position in points.
	 */
	final PointD getPositionF()
	{
		return position;
	}

	final PointD getPointInternal()
	{
		return position;
	}

	/**
	 * The position in points, which the PPTX comment list writes in eighths of a point.
	 */
	final PointD getPositionInternal()
	{
		return position;
	}

	final DateTime getCreatedTimeInternal()
	{
		return createdTime;
	}

	final DateTime getCreatedTime()
	{
		return createdTime;
	}

	final int getTimeZoneBias()
	{
		return timeZoneBias;
	}

	final void setTimeZoneBias(int value)
	{
		timeZoneBias = value;
	}

	final IComment getParentComment()
	{
		return parentComment;
	}

	final void setParentComment(IComment value)
	{
		parentComment = value;
	}

	/**
	 * Holds the comment's index among its author's comments (idx) and its extension list.
	 */
	final PptxCommentData getPptxData()
	{
		return pptxData;
	}
}
