/*
 * Parses and writes a container of geoHierarchyEntity children, turning each one into an
 * EntityParser. The element has no attributes. parseElement collects matching children in order
 * into the list that reset creates and skips any other child, and writeElement writes every
 * collected entity back as cx:geoHierarchyEntity. The two delegate fields carry only the
 * identifiers set in initDelegates.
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

public class GeoChildEntities extends ElementBase3
{

	/**
	 * Only appended to during parsing; document order is kept and writeElement follows it.
	 */
	private List<EntityParser> hierarchyEntities;
	public abstract static class GeoHierarchyEntityAdderHandler extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	public abstract static class GeoHierarchyEntityAppenderHandler extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	private EntityParser.Adder addHierarchyEntityHandler;
	private EntityParser.Setter appendHierarchyEntityHandler;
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
			// Reads the next node unless a skip just happened, in which case the reader already
			// rests on the node to examine; isEof ends that shortcut at the end of input.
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

				switch (attributeKeys.lookup(reader.getName()))
				{
					case 0:
						{
							// Handed the reader while it rests on the child's start tag; what the
							// constructor consumes decides where the next read() begins.
							EntityParser value = new EntityParser(reader);
							hierarchyEntities.addItem(value);
							break;
						}
					default:
						reader.skip();
						flag = true;
						break;
				}
			}
			break;
		} while (true);
	}

	private static final AttributeNameTable attributeKeys = new AttributeNameTable("geoHierarchyEntity");

	private void readAttributes(XmlReader reader)
	{
	}

	public GeoChildEntities(XmlReader reader)
	{
		parseFrom(reader);
	}

	public GeoChildEntities()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		hierarchyEntities = new List<EntityParser>();
	}

	@Override
	protected void initDelegates()
	{
		addHierarchyEntityHandler = new EntityParser.Adder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesElementData.AddGeoHierarchyEntityInternal()";
			}
		};
		appendHierarchyEntityHandler = new EntityParser.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesElementData.AppendGeoHierarchyEntityInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoHierarchyEntityElementData)";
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

		// An empty list produces the element with no children.
		Iterator tempVar = hierarchyEntities.iterator();
		try
		{
			while (tempVar.hasNext())
			{
				EntityParser item = (EntityParser) tempVar.next();
				item.writeElement("cx", writer, "geoHierarchyEntity");
			}
		}
		finally
		{
			// The iterator is disposed only if it implements IDisposable, and the finally block
			// does so even when a write throws.
			if (TypeCasts.isDisposableIterator(tempVar, IDisposable.class))
			{
				((IDisposable) tempVar).dispose();
			}
		}
		writer.writeEndElement();
	}
}
