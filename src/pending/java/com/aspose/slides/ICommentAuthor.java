package com.aspose.slides;

public interface ICommentAuthor
{
	String getComments();
	String getInitials();
	void setInitials(String value);
	String getName();
}
