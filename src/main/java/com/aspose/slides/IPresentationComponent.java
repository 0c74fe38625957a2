/*
 * Anything that can report the presentation it belongs to.
 */
package com.aspose.slides;

public interface IPresentationComponent
{
	IPresentation getPresentation();
}
