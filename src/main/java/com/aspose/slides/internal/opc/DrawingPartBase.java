package com.aspose.slides.internal.opc;

import com.aspose.slides.Collections.Generic.SortedList;

/**
 * Base of the part types whose content is XML: slides, layouts, masters, document properties,
 * drawings, themes, charts. OpcPackage files the parts of these types by their content type.
 * <p>
 * Besides the default namespace of its schema, a part type may declare further namespace
 * prefixes for its XML (getNamespaces); a type that writes its elements with those prefixes
 * says so through usesPrefixedNamespaces.
 */
public class DrawingPartBase extends ContentTypeBase
{
	/**
	 * The extra namespace prefixes of the part's XML, prefix to namespace URI; none here.
	 */
	public SortedList<String, String> getNamespaces()
	{
		return new SortedList<String, String>();
	}

	public boolean usesPrefixedNamespaces()
	{
		return false;
	}
}
