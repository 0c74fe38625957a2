/*
 * Extends PresentationParent with a long version and two parent getters, one typed as
 * PresentationParent and one as IPresentationComponent.
 */
package com.aspose.slides;

public interface IVersioned extends PresentationParent
{
	PresentationParent getParent_Immediate();
	IPresentationComponent getParent_IPresentationComponent();
	long getVersion();
}
