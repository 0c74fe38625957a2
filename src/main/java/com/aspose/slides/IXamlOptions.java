/*
 * XAML export options: whether hidden slides are exported, and which IXamlOutputSaver is used.
 */
package com.aspose.slides;

public interface IXamlOptions
{
	boolean getExportHiddenSlides();
	void setExportHiddenSlides(boolean value);
	IXamlOutputSaver getOutputSaver();
	void setOutputSaver(IXamlOutputSaver value);
}
