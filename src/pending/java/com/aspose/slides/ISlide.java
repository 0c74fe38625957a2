package com.aspose.slides;

public interface ISlide extends IBaseSlide
{
	boolean getHidden();
	ILayoutSlide getLayoutSlide();
	INotesSlideManager getNotesSlideManager();
	IComment[] getSlideComments(ICommentAuthor commentAuthor);
	int getSlideNumber();
	ISlideShowTransition getSlideShowTransition();
	IOverrideThemeManager getThemeManager();
}
