package com.aspose.slides;

/**
 * A node of the presentation's object tree that knows the object directly above it, so that the
 * slide, the presentation or any other ancestor can be found by walking up (see ParentLookup).
 */
public interface PresentationParent
{
	/**
	 * The object directly above this one, or null at the top of the tree.
	 */
	PresentationParent getParent_Immediate();
}
