package com.aspose.slides;

public interface IVersioned
{
	ParentComponent getParent_Immediate();
	IPresentationComponent getParent_IPresentationComponent();
	long getVersion();
}
