/*
 * Models an ActiveX control-properties element. parseElement reads the classid, license, r:id and
 * persistence attributes, and turns repeated ocxPr children into FontElement3 parts; writeElement
 * emits them back in the activeX namespace. Parts collect in one list that is shared by parsing,
 * the childFactory delegate and getParts. reset gives persistence -1 and a fresh empty list, so
 * parts from an earlier parse do not survive a reset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ActiveXOcx extends ElementBase3
{
	private String classId;
	private String license;
	private String relId;
	private int persistence;
	/**
	 * Ordered ocxPr children; writeElement emits them in the order they were added.
	 */
	private List<FontElement3> parts;
	/**
	 * Delegate whose create appends a new empty part through addPart, so outside builders grow the
	 * same list that parsing fills.
	 */
	public FontElement3.FontOrPictureFactory childFactory;

	public ActiveXOcx()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		persistence = -1;
		parts = new List<FontElement3>();
	}

	@Override
	protected void initDelegates()
	{
		childFactory = new FontElement3.FontOrPictureFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ActiveXOcxElementData.AddOcxPrInternal()";
			}

			@Override
			public FontElement3 create()
			{
				return addPart();
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	private FontElement3 addPart()
	{
		FontElement3 font = new FontElement3();
		parts.addItem(font);
		return font;
	}

	@Override
	protected void parseElement(XmlReader data)
	{
		String name = data.getLocalName();
		readAttributes(data);
		if (data.isEmptyElement())
		{
			return;
		}
		// needRead is set once a skipped child has already moved the reader on
		boolean needRead = false;
		// The loop ends at end of input or at the end tag whose local name matches this element,
		// so a closing tag of any other name does not stop it.
		while ((needRead && !data.isEof() || data.read())
				&& (data.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(data.getLocalName(), name)))
		{
			needRead = false;
			if (data.getNodeType() == XmlReader.ELEMENT)
			{
				// Only ocxPr (index 0) is a known child; every other element is skipped whole.
				switch (attributeNames.indexOf(data.getLocalName()))
				{
					case 0:
						FontElement3 font = new FontElement3(data);
						parts.addItem(font);
						break;
					default:
						data.skip();
						needRead = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader data)
	{
		String ns = data.getNamespaceURI();
		while (data.moveToNextAttribute())
		{
			String name = data.getPrefix();
			if ("xmlns".equals(name))
			{
				continue;
			}
			// Attributes in the element's own namespace are matched by local name
			switch (attributeNames.indexOf(StringHelper.equalsOrdinal(data.lookupNamespace(data.getPrefix()), ns) ? data.getLocalName() : data.getName()))
			{
				case 1:
					classId = data.getValue();
					break;
				case 2:
					license = data.getValue();
					break;
				case 3:
					relId = data.getValue();
					break;
				case 4:
					// The text goes through ValueConverter.parse; without this attribute the -1
					// from reset remains.
					persistence = ValueConverter.parse(data.getValue());
					break;
				// Any name outside the table aborts parsing with an exception rather than being
				// ignored, including ocxPr used as an attribute.
				default:
					throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Unknown attribute \"", data.getName(), "\""));
			}
		}
		data.moveToElement();
	}
	private static final AttributeNameTable attributeNames = new AttributeNameTable("ocxPr", "classid", "license", "r:id", "persistence");

	public final String getClassId()
	{
		return classId;
	}

	public final void setClassId(String value)
	{
		classId = value;
	}

	public final String getLicense()
	{
		return license;
	}

	public final void setLicense(String value)
	{
		license = value;
	}

	public final String getRelId()
	{
		return relId;
	}

	public final void setRelId(String value)
	{
		relId = value;
	}

	public final int getPersistence()
	{
		return persistence;
	}

	public final void setPersistence(int value)
	{
		persistence = value;
	}

	public final FontElement3[] getParts()
	{
		// Builds a new array on each call, so changing the array does not change the list.
		return parts.toArray(new FontElement3[0]);
	}

	public ActiveXOcx(XmlReader data)
	{
		parseFrom(data);
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter data, String name)
	{
		data.writeStartElement("ax", name, "http://schemas.microsoft.com/office/2006/activeX");
		// Declares the r prefix only when the writer has no prefix yet for the relationships
		// namespace, so an ancestor's declaration is reused rather than repeated.
		String existingUri = data.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		if (existingUri == null)
		{
			data.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}
		// classid and persistence are always written, even when unset; license and r:id are
		// written only when non-null.
		data.writeUriAttribute("ax:classid", classId);
		if (license != null)
		{
			data.writeUriAttribute("license", license);
		}
		if (relId != null)
		{
			data.writeUriAttribute("r:id", relId);
		}
		data.writeUriAttribute("ax:persistence", ValueConverter.format(persistence));
		Iterator iterator = parts.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((FontElement3) iterator.next()).writeElement("ax", data, "ocxPr");
			}
		}
		finally
		{
			// The collection's iterator may hold resources that need releasing
			if (TypeCasts.is(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		data.writeEndElement();
	}
}
