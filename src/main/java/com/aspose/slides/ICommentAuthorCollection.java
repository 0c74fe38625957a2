/*
 * Author list in which addAuthor takes two strings, findByName and findByNameAndInitials return
 * arrays, and size counts the authors.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

public interface ICommentAuthorCollection extends IGenericEnumerable<ICommentAuthor>
{
	ICommentAuthor addAuthor(String value, String value1);
	ICommentAuthor[] findByName(String value);
	ICommentAuthor[] findByNameAndInitials(Object value, String value1);
	int size();
}
