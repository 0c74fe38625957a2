/*
 * Parses and writes a container element. Each child element named "webPublishItem" becomes a
 * WebPublishItem, kept in document order in items, and the optional "count" attribute is stored as
 * an unsigned 32-bit value. parseElement hands the reader to each WebPublishItem constructor,
 * which consumes that child, and skips every other child. writeElement emits count unless it still
 * holds the 4294967295 default from reset. It then writes every item with the fixed prefix "ssml"
 * and tag "webPublishItem", whatever prefix was passed in.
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

public class WebPublishItems extends ElementBase3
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
				// One table holds the child name at index 0 and the attribute name at index 1.
				// Only index 0 builds an item, so a child element called "count" falls to default
				// and is skipped.
				switch (attributeNames.indexOf(xmlReader.getLocalName()))
				{
					case 0:
					{
						// WebPublishItem.parseElement stops on the child's end tag, or returns on
						// an empty tag, without reading past it. entered therefore stays false,
						// and the next pass reads on.
						final WebPublishItem item = new WebPublishItem(xmlReader);
						this.items.addItem(item);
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
				// Index 0 is the child element name, so an attribute with that name matches no
				// case and is ignored.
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

	public WebPublishItems(XmlReader xmlReader)
	{
		parseFrom(xmlReader);
	}

	public WebPublishItems()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		count = 4294967295L;
		// Each reset replaces items with a new empty list, so items parsed before are dropped.
		items = new List<WebPublishItem>();
	}

	@Override
	protected void initDelegates()
	{
			// Each callback reports a fixed identifier string through getDelegateId.
			addCallback = new WebPublishItem.AddItemCallback()
				{
				@Override public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WebPublishItemsElementData.AddWebPublishItemInternal()";
				}
				};
			appendCallback = new WebPublishItem.AppendItemCallback()
				{
				@Override public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WebPublishItemsElementData.AppendWebPublishItemInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WebPublishItemElementData)";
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
				((WebPublishItem) iterator.next()).writeElement("ssml", xmlWriter, "webPublishItem");
			}
		}
		finally
		{
			// The iterator is disposed only when it implements IDisposable. The finally block runs
			// this even if writing an item throws.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		xmlWriter.writeEndElement();
	}

	//#region Child elements
	private List<WebPublishItem> items;
	//#endregion

	//#region Attributes
	private long count;
	//#endregion

	// delegates created in onBeforeRead
	private WebPublishItem.AddItemCallback addCallback;
	private WebPublishItem.AppendItemCallback appendCallback;

	//#region All known attribute names
	private static final AttributeNameTable attributeNames = new AttributeNameTable
		("webPublishItem",
		"count");
	//#endregion

	public static abstract class AppendItemsHandler extends Delegate
	{
		/**
		 * Implementations receive the whole WebPublishItems element.
		 */
		public abstract void apply(WebPublishItems element);
	}

	public static abstract class AddItemsHandler extends Delegate
	{
	}
}
