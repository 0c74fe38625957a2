package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

public interface ICustomData
{
	Dictionary<ICustomXmlPart, Relationship> getCustomXmlParts();
	ITagCollection getTags();
}
