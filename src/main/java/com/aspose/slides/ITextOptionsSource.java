/*
 * Gives image bytes, a source string, and a XAML string produced for a given shape and
 * XamlOptions.
 */
package com.aspose.slides;

public interface ITextOptionsSource
{
	byte[] getImageData();
	String getSource();
	String toXaml(IShape shape, XamlOptions options);
}
