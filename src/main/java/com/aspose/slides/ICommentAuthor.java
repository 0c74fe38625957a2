/*
 * Author with settable initials, a read-only name and a comment collection.
 */
package com.aspose.slides;


public interface ICommentAuthor
{
	CommentCollection getComments();
	String getInitials();
	void setInitials(String value);
	String getName();
}
