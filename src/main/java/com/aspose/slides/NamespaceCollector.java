/*
 * Collects the distinct namespace URIs declared in a part by walking every element's attributes
 * and keeping those that are xmlns declarations.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Xml.XmlReader;

class NamespaceCollector
	extends ChartParserBase
{
	public NamespaceCollector(com.aspose.slides.internal.opc.PackageItem item, PresentationLoadState state)
	{
		super(item, state);
	}

	final void collectNamespaces(List<String> namespaces)
	{
		beginRead();
		while (getReader().read())
		{
			if (getReader().getNodeType() == XmlReader.ELEMENT)
			{
				while (getReader().moveToNextAttribute())
				{
					// This matches both prefixed declarations (xmlns:p) and the default xmlns
					// attribute; the containsItem check keeps each URI once, in order of first
					// appearance.
					if ("xmlns".equals(getReader().getPrefix())
							|| ("".equals(getReader().getPrefix()) && "xmlns".equals(getReader().getName())))
					{
						String xmlns = getReader().getValue();
						if (!namespaces.containsItem(xmlns))
						{
							namespaces.addItem(xmlns);
						}
					}
				}
			}
		}
		endRead();
	}
}
