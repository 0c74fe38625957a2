package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.IntBounds;

/**
 * The public comment that starts a group of records (EMR_COMMENT_BEGINGROUP): the bounds of the
 * group's drawing and an optional description.
 */
public class BeginGroupRecord extends CommentRecord
{
	private IntBounds bounds;

	private String description;

	public BeginGroupRecord(CommentRecord commentRecord)
	{
		super(commentRecord);
		setCommentIdentifier(commentRecord.getCommentIdentifier());
		setPublicCommentIdentifier(commentRecord.getPublicCommentIdentifier());
	}

	public final IntBounds getBounds()
	{
		return bounds;
	}

	public final void setBounds(IntBounds value)
	{
		bounds = value;
	}

	/** The description; null when the group has none. */
	public final String getDescription()
	{
		return description;
	}

	public final void setDescription(String value)
	{
		description = value;
	}
}
