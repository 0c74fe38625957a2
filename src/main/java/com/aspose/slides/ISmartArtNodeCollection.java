/*
 * Sized, indexed node list with node creation and removal.
 */
package com.aspose.slides;

public interface ISmartArtNodeCollection
{
	ISmartArtNode addNode();
	ISmartArtNode get_Item(int value);
	void removeNode(ISmartArtNode smartArtNode);
	int size();
}
