/*
 * Comment with its author and settable text.
 */
package com.aspose.slides;

public interface IComment
{
	ICommentAuthor getAuthor();
	String getText();
	void setText(String value);
}
