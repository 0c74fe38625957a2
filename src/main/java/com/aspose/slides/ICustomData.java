/*
 * Groups an owner's custom XML parts, handed out only as an Iterable, with its tag collection.
 */
package com.aspose.slides;

public interface ICustomData
{
	Iterable<ICustomXmlPart> getCustomXmlParts();
	ITagCollection getTags();
}
