package com.aspose.slides.internal.svg4;

/**
 * Creates the property list of a node being built, below the list of its parent.
 */
public interface PropertyListFactory
{
	PropertyList createPropertyList(FoNode node, PropertyList parentPropertyList);

	/** See createPropertyList. */
	default PropertyList make(FoNode node, PropertyList parentPropertyList)
	{
		return createPropertyList(node, parentPropertyList);
	}
}
