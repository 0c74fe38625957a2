/*
 * View settings: last view and comment display as number values, normal view properties, and notes
 * and slide view properties that share the ICommonSlideViewProperties type.
 */
package com.aspose.slides;

public interface IViewProperties
{
	int getLastView();
	void setLastView(int value);
	INormalViewProperties getNormalViewProperties();
	ICommonSlideViewProperties getNotesViewProperties();
	byte getShowComments();
	void setShowComments(byte value);
	ICommonSlideViewProperties getSlideViewProperties();
}
