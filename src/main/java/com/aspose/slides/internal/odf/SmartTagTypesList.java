/*
 * Gathers an element's smartTagType children into an ordered list of SmartTagType objects and
 * writes them back in that order. parseElement appends one parsed SmartTagType per matching child
 * and skips other children with their subtrees. The list it fills is created by reset, so reset
 * must have run before parsing. writeElement emits each entry as an ssml smartTagType element
 * inside the element named by its caller.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SmartTagTypesList extends ElementBase3
{
	private List<SmartTagType> smartTagTypes;

	public abstract static
	class SmartTagTypesHandler extends com.aspose.slides.ms.System.DelegateBase
	{
		public abstract void handle(SmartTagTypesList element);
	}

	public abstract static
	class SmartTagTypesFactory extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	private SmartTagType.SmartTagTypeFactory addSmartTagTypeDelegate;
	private SmartTagType.SmartTagTypeHandler appendSmartTagTypeDelegate;

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		// The start tag's local name is kept so the loop can recognize this element's own end tag.
		String name = r.getLocalName();
		readAttributes(r);
		// An empty element has no children, so no types are added.
		if (r.isEmptyElement()) return;
		// a skipped element already leaves the reader on the following node
		for (boolean skipped = false; skipped && !r.isEof() || r.read();)
		{
			// The loop ends at the matching end tag, or when read() returns false at the end of
			// input.
			if (r.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(r.getLocalName(), name))
				break;
			// Cleared each pass so the header calls read() again unless a subtree was just
			// skipped.
			skipped = false;
			switch (r.getNodeType())
			{
				case XmlReader.ELEMENT:
				{
					switch (childNames.indexOf(r.getLocalName()))
					{
						case 0:
						{
							// Each smartTagType child, duplicates included, is parsed from the
							// current position and appended in document order.
							SmartTagType _smartTagType = new SmartTagType(r);
							smartTagTypes.addItem(_smartTagType);
							break;
						}
						default:
						{
							// Other children are skipped whole, and setting skipped stops the
							// header from reading past the node skip() already reached.
							r.skip();
							skipped = true;
							break;
						}
					}
					break;
				}
				default:
					break;
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
	}

	public SmartTagTypesList(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		parseFrom(r);
	}

	public SmartTagTypesList()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Starts empty, so writing before any parse emits a bare element.
		smartTagTypes = new List<SmartTagType>();
	}

	@Override
	protected void initDelegates()
	{
		// Neither anonymous delegate defines more than getDelegateId, which returns a fixed id
		// string.
		addSmartTagTypeDelegate = new SmartTagType.SmartTagTypeFactory()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SmartTagTypesElementData.AddSmartTagTypeInternal()";
			}
		};
		appendSmartTagTypeDelegate = new SmartTagType.SmartTagTypeHandler()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SmartTagTypesElementData.AppendSmartTagTypeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SmartTagTypeElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String ns, UriMappingWriter w, String name)
	{
		w.writeStartElement(ns, name, null);
		// Entries are written in list order, each as an ssml smartTagType element.
		Iterator iterator = smartTagTypes.iterator();
		try
		{
			while (iterator.hasNext())
				((SmartTagType)iterator.next()).writeElement("ssml", w, "smartTagType");
		}
		finally
		{
			// Runs even when a child's write throws, disposing the iterator only if it is
			// disposable.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
		w.writeEndElement();
	}

	/**
	 * smartTagType sits at position 0, the only case label in parseElement.
	 */
	private static final AttributeNameTable childNames = new AttributeNameTable
			(
					new String[]
							{"smartTagType"}
			);
}
