package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * An author of comments: name, initials and the author's comments; the id and colour index the
 * file formats store are kept in the author's {@link CommentAuthorInfo}.
 */
public class CommentAuthor implements ICommentAuthor
{
	private final String name;
	private String initials;
	private final CommentCollection comments;
	private final CommentAuthorInfo commentAuthorInfo = new CommentAuthorInfo();

	CommentAuthor(CommentAuthorCollection authors, String name, String initials)
	{
		this.name = name;
		this.initials = initials;
		this.comments = new CommentCollection(this);
	}

	/** The comments of this author. */
	public final CommentCollection getComments()
	{
		return comments;
	}

	public final String getInitials()
	{
		return initials;
	}

	public final void setInitials(String value)
	{
		initials = value;
	}

	public final String getName()
	{
		return name;
	}

	final CommentAuthorInfo getCommentAuthorInfo()
	{
		return commentAuthorInfo;
	}
}
