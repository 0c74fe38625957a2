/*
 * Reads and writes a custom XML part's properties item, which is a datastoreItem element carrying
 * an item id attribute set and a list of schema reference URIs. Reading copies the attributes into
 * the part's item id handle and the URIs into its namespace schemas. Writing rebuilds a
 * datastoreItem from those same two values.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Xml.XmlReader;

class CustomXmlPartSerializer
	extends ChartParserBase
{
	public CustomXmlPartSerializer(com.aspose.slides.internal.opc.PackageItem packageItem,
			PresentationLoadState presentationLoadState)
	{
		super(packageItem, presentationLoadState);
	}
		
	public CustomXmlPartSerializer(com.aspose.slides.internal.opc.PackageItem packageItem,
		PptxMediaExporter pptxContext)
	{
		super(packageItem, pptxContext);
	}
	
	final void readCustomXmlPart(ICustomXmlPart customXmlPart)
	{
		beginRead();
		while (getReader().read())
		{
			if (getReader().getNodeType() == XmlReader.ELEMENT)
			{
				// Elements are matched by local name only, in any namespace; if several match, the
				// last one read sets the values.
				if ("datastoreItem".equals(getReader().getLocalName()))
				{
					List<String> namespaces = new  List<String>();

					com.aspose.slides.internal.odf.DatastoreItem datastoreItem = new com.aspose.slides.internal.odf.DatastoreItem(getReader());

					// When schemaRefs or its array is absent, the part gets an empty namespace
					// array rather than null.
					if (datastoreItem.getSchemaRefs() != null
							&& datastoreItem.getSchemaRefs().getSchemaRefArray() != null)
					{
						for (final com.aspose.slides.internal.odf.SchemaRef elementInfo : datastoreItem.getSchemaRefs().getSchemaRefArray())
						{
							namespaces.addItem(elementInfo.getUri());
						}
					}

					((CustomXmlPart) customXmlPart).setItemIdHandle(datastoreItem.getAttributes().copy());
					((CustomXmlPart) customXmlPart).setNamespaceSchemas(namespaces.toArray(new String[] {}));
				}
			}
		}
		endRead();
	}

	final void writeCustomXmlPart(ICustomXmlPart customXmlPart)
	{
		beginWrite();
		
		com.aspose.slides.internal.odf.DatastoreItem datastoreItem = new com.aspose.slides.internal.odf.DatastoreItem();
		datastoreItem.setAttributes(((CustomXmlPart) customXmlPart).getItemIdHandle().copy());
		// The schemaRefs container is created when absent so that references can be added below,
		// even when the part has no namespaces.
		if (datastoreItem.getSchemaRefs() == null)
		{
			datastoreItem.getSchemaRefsDelegate().create();
		}

		for (String ns : customXmlPart.getNamespaceSchemas())
		{
			datastoreItem.getSchemaRefs().getSchemaRefFactory().create().setUri(ns);
		}

		datastoreItem.writeElement(null, getWriter(), "datastoreItem");
		endWrite();
	}
}
