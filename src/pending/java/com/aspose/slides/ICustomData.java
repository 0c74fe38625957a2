package com.aspose.slides;

public interface ICustomData
{
	Object getCustomXmlParts();
	ITagCollection getTags();
}
