/*
 * Base slide specialization exposing its notes text frame and an override theme manager.
 */
package com.aspose.slides;

public interface INotesSlide extends IBaseSlide
{
	ITextFrame getNotesTextFrame();
	IOverrideThemeManager getThemeManager();
}
