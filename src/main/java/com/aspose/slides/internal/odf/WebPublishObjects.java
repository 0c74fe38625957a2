/*
 * Parses and writes a container element. Each child element named "webPublishObject" becomes a
 * WebPublishObject, kept in document order in items, and the optional "count" attribute is stored
 * as an unsigned 32-bit value. parseElement passes the reader to each WebPublishObject constructor
 * to consume that child and skips all other children. writeElement emits count unless it equals
 * the 4294967295 default from reset. It then writes each object with the fixed prefix "ssml" and
 * tag "webPublishObject", whatever prefix the caller passed.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class WebPublishObjects extends ElementBase3
{
	@Override
	protected void parseElement(XmlReader xmlReader)
	{
		String elementTag = xmlReader.getLocalName();
		readAttributes(xmlReader);

		if (xmlReader.isEmptyElement())
		{
			return;
		}

		// after a skip the reader already stands on the next node, so no read is needed
		boolean entered = false;
		while ((entered && !xmlReader.isEof()) || xmlReader.read())
		{
			// node type 15: end tag, stop at the one closing this element
			if (xmlReader.getNodeType() == XmlReader.END_ELEMENT)
			{
				if (StringHelper.equals(xmlReader.getLocalName(), elementTag))
				{
					break;
				}
			}
			entered = false;
			// node type 1: child element
			if (xmlReader.getNodeType() == XmlReader.ELEMENT)
			{
				// Index 0 is the child element name and index 1 the attribute name. A child
				// element named "count" therefore falls to default and is skipped.
				switch (attributeNames.indexOf(xmlReader.getLocalName()))
				{
					case 0:
					{
						// WebPublishObject.parseElement leaves the reader on the child's end tag,
						// or on its empty tag. entered stays false, so the next pass calls read to
						// move past it.
						final WebPublishObject object = new WebPublishObject(xmlReader);
						this.items.addItem(object);
						break;
					}
					default:
						xmlReader.skip();
						entered = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			if ("xmlns".equals(xmlReader.getPrefix()))
			{
				continue;
			}
			boolean recognized = true;
			switch (attributeNames.indexOf(xmlReader.getName()))
			{
				// Only index 1, "count", is an attribute. The mask maps "-1" to 4294967295, which
				// writeElement then treats as unset and omits.
				case 1: count = (XmlValueConverter.parseLong(xmlReader.getValue()) & 4294967295L); break;
				default: recognized = false; break;
			}
			if (!recognized)
			{
				switch (attributeNames.indexOf(qualifiedName(xmlReader)))
				{
					case 1: count = (XmlValueConverter.parseLong(xmlReader.getValue()) & 4294967295L); break;
				}
			}
		}
		xmlReader.moveToElement();
	}

	public WebPublishObjects(XmlReader xmlReader)
	{
		parseFrom(xmlReader);
	}

	public WebPublishObjects()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Each reset gives count the sentinel and items a new empty list, so objects parsed before
		// are dropped.
		count = 4294967295L;
		items = new List<WebPublishObject>();
	}

	@Override
	protected void initDelegates()
	{
			// Each callback identifies itself by the fixed string that getDelegateId returns.
			addCallback = new WebPublishObject.AddObjectCallback()
				{
				@Override public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WebPublishObjectsElementData.AddWebPublishObjectInternal()";
				}
				};
			appendCallback = new WebPublishObject.AppendObjectCallback()
				{
				@Override public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WebPublishObjectsElementData.AppendWebPublishObjectInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WebPublishObjectElementData)";
				}
				};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter xmlWriter, String tagName)
	{
		xmlWriter.writeStartElement(prefix, tagName, null);
		// 4294967295 marks an unset count
		if ((count & 4294967295L) != (4294967295L))
		{
			xmlWriter.writeUriAttribute("count", XmlValueConverter.uintToString(count));
		}
		Iterator iterator = items.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((WebPublishObject) iterator.next()).writeElement("ssml", xmlWriter, "webPublishObject");
			}
		}
		finally
		{
			// The iterator is disposed only when it implements IDisposable. The finally block runs
			// this even if writing an object throws.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		xmlWriter.writeEndElement();
	}

	//#region Child elements
	private List<WebPublishObject> items;
	//#endregion

	//#region Attributes
	private long count;
	//#endregion

	// delegates created in onBeforeRead
	private WebPublishObject.AddObjectCallback addCallback;
	private WebPublishObject.AppendObjectCallback appendCallback;

	//#region All known attribute names
	private static final AttributeNameTable attributeNames = new AttributeNameTable
		("webPublishObject",
		"count");
	//#endregion

	public static abstract class AppendObjectsHandler extends Delegate
	{
		/**
		 * Implementations receive the whole WebPublishObjects element.
		 */
		public abstract void apply(WebPublishObjects element);
	}

	public static abstract class AddObjectsHandler extends Delegate
	{
	}
}
