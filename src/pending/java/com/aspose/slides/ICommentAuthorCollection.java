package com.aspose.slides;

public interface ICommentAuthorCollection
{
	ICommentAuthor addAuthor(String value, String value1);
	ICommentAuthor[] findByName(String value);
	ICommentAuthor[] findByNameAndInitials(Object value, String value1);
	int size();
}
