/*
 * Reads and writes the custom document properties part through the reader and writer that
 * ChartParserBase provides between its begin and end calls. Reading scans for Properties elements
 * in the custom-properties namespace and copies each entry's name and value into
 * DocumentProperties. Writing builds one entry per custom property and serializes them as a single
 * Properties element. saveProperties sets the part's data to null before it writes.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlReader;

class CustomPropertiesSerializer
	extends ChartParserBase
{

	public CustomPropertiesSerializer(com.aspose.slides.internal.opc.PackageItem rootItem,
	                                  PresentationLoadState context
	                                  )
	{
		super(rootItem, context);
	}

	public CustomPropertiesSerializer(com.aspose.slides.internal.opc.PackageItem rootItem,
	                                  PptxMediaExporter context
	                                  )
	{
		super(rootItem, context);
	}

	/**
	 * A reader of the custom properties of a chart's workbook package.
	 */
	public CustomPropertiesSerializer(com.aspose.slides.internal.opc.PackageItem rootItem,
	                                  ChartPartContext context
	                                  )
	{
		super(rootItem, context);
	}

	final void readProperties(IDocumentProperties properties)
	{
		// beginRead and endRead bracket the pass over getReader(), and writeProperties does the
		// same with beginWrite and endWrite.
		beginRead();
		while (getReader().read())
		{
			// Only elements in the custom-properties namespace count, so a Properties element in
			// any other namespace is ignored.
			if ((getReader().getNodeType() == XmlReader.ELEMENT) && ("http://schemas.openxmlformats.org/officeDocument/2006/custom-properties".equals(getReader().getNamespaceURI())))
			{
				if ("Properties".equals(getReader().getLocalName()))
				{
					com.aspose.slides.internal.odf.CustomProperties2 custDoc = new com.aspose.slides.internal.odf.CustomProperties2(getReader());
					com.aspose.slides.internal.odf.CustomPropertyEntry[] customPropertyEntries = custDoc.getProperties();

					for(int i = 0; i < customPropertyEntries.length; i++)
					{
						// A failing entry is logged and skipped, so one bad property does not stop
						// the rest from loading.
						try
						{
							((DocumentProperties) properties).setCustomProperty(customPropertyEntries[i].getName(), customPropertyEntries[i].getValue().getValue());
						}
						catch(RuntimeException e)
						{
							com.aspose.slides.internal.markup.ExceptionLogger.logException(e);
						}
					}
				}
			}
		}
		endRead();
	}

	final void writeProperties(IDocumentProperties properties)
	{
		beginWrite();
		com.aspose.slides.internal.odf.CustomProperties2 customProps = new com.aspose.slides.internal.odf.CustomProperties2();
		for (int i = 0; i < properties.getCountOfCustomProperties(); i++)
		{
			com.aspose.slides.internal.odf.CustomPropertyEntry property = customProps.getFactory().create();
			// Every entry gets the same format id, and pids start at 2: index 0 gets pid 2 and
			// index 2 gets pid 4.
			property.setFmtid("{D5CDD505-2E9C-101B-9397-08002B2CF9AE}");
			property.setPid(i + 2);
			property.setName(properties.getCustomPropertyName(i));
			Object value = ((DocumentProperties) properties).getCustomProperty(property.getName());
			// A null value leaves the entry without a value, but it keeps its name and pid.
			if (value != null)
			{
				property.setValue(value);
			}
		}
		
		customProps.writeElement(null, getWriter(), "Properties");
		endWrite();
	}

	final void saveProperties(
            IDocumentProperties properties)
	{
        // The part's data is set to null first, and then writeProperties writes the current
        // properties into the part.
        getPart().setData(null);
		writeProperties(properties);
	}

}
