/*
 * SmartArt diagram exposing its node collection and a setter for a reversed flag.
 */
package com.aspose.slides;

public interface ISmartArt extends IPresentationComponent
{
	ISmartArtNodeCollection getNodes();
	void setReversed(boolean value);
}
