/*
 * Represents a query element keyed by an entityId attribute, with an optional geoChildTypes child
 * parsed into an EntityTypes object. parseElement reads entityId, then scans children until the
 * matching end tag, keeping geoChildTypes and skipping the rest. writeElement writes entityId and
 * the child when present. reset assigns nothing, so both fields keep Java defaults until they are
 * parsed.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GeoChildEntitiesQuery extends ElementBase3
{

	private String entityId;
	private EntityTypes geoChildTypes;
	public abstract static class GeoChildTypesAdderHandler extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	public abstract static class GeoChildTypesSetterHandler extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	private EntityTypes.AddHandler addGeoChildTypesHandler;
	private EntityTypes.SetHandler setGeoChildTypesHandler;
	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getName();

		readAttributes(reader);

			if (reader.isEmptyElement())
			{
				return;
			}
		boolean flag = false;

		do
		{
			while ((flag && !reader.isEof()) || reader.read())
			{
				// stop at the end tag that closes this element
				if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(reader.getName(), elementName))
				{
					return;
				}
				flag = false;

				if (reader.getNodeType() != XmlReader.ELEMENT)
				{
					continue;
				}

				// A second geoChildTypes child replaces the first, because the field is simply
				// reassigned.
				switch (attributeKeys.lookup(reader.getName()))
				{
					case 0:
						geoChildTypes = new EntityTypes(reader);
						break;
					default:
						reader.skip();
						flag = true;
						break;
				}
			}
			break;
		} while (true);
	}

	/**
	 * Index 0 is a child name and index 1 an attribute name; each switch checks only its own
	 * index, so a geoChildTypes attribute or an entityId child is ignored.
	 */
	private static final AttributeNameTable attributeKeys = new AttributeNameTable("geoChildTypes", "entityId");

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean attributeExists = true;
			switch (attributeKeys.lookup(reader.getName()))
			{
				case 1:
					entityId = reader.getValue();
					break;
				default:
					attributeExists = false;
					break;
			}

			if (attributeExists)
			{
				continue;
			}

			// Retried with qualifiedName when the name from getName() matched nothing, so both
			// forms of the attribute name are accepted.
			switch (attributeKeys.lookup(qualifiedName(reader)))
			{
				case 1:
					entityId = reader.getValue();
					break;
			}
		}
		// Moves back from the attributes so the empty-element test in parseElement applies to the
		// element itself.
		reader.moveToElement();
	}

	public GeoChildEntitiesQuery(XmlReader reader)
	{
		parseFrom(reader);
	}

	public GeoChildEntitiesQuery()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{

	}

	@Override
	protected void initDelegates()
	{
		addGeoChildTypesHandler = new EntityTypes.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryElementData.AddGeoChildTypesInternal()";
			}
		};
		setGeoChildTypesHandler = new EntityTypes.SetHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryElementData.SetGeoChildTypesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildTypesElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// Written unconditionally, even if no entityId was read.
		writer.writeUriAttribute("entityId", entityId);

		if (geoChildTypes != null)
		{
			// The child always gets the cx prefix, whatever prefix was passed for this element.
			geoChildTypes.writeElement("cx", writer, "geoChildTypes");
		}

		writer.writeEndElement();
	}
}
