package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

public interface ICommentAuthor
{
	IGenericEnumerable<IComment> getComments();
	String getInitials();
	void setInitials(String value);
	String getName();
}
