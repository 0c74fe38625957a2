/*
 * Layout options for notes and comments: int position codes for each, the comments area width and
 * java.awt color, and a flag for showing comments that have no author.
 */
package com.aspose.slides;

import java.awt.Color;

public interface INotesCommentsLayoutingOptions
{
	Color getCommentsAreaColor();
	void setCommentsAreaColor(Color value);
	int getCommentsAreaWidth();
	void setCommentsAreaWidth(int value);
	int getCommentsPosition();
	void setCommentsPosition(int value);
	int getNotesPosition();
	void setNotesPosition(int value);
	boolean getShowCommentsByNoAuthor();
	void setShowCommentsByNoAuthor(boolean value);
}
