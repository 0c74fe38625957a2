/*
 * Reads an element whose cellSmartTags children each become a CellSmartTags object kept in one
 * ordered list, and writes that list back out in the same order. parseElement appends to the list
 * that reset creates, so that list must exist before parsing starts. writeElement then emits one
 * ssml cellSmartTags child per entry inside the element named by its caller. initDelegates fills
 * two delegate fields whose only shown behavior is returning a fixed id string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class CellSmartTagsList extends ElementBase3
{
	private List<CellSmartTags> cellSmartTags;
	private CellSmartTags.CellSmartTagsAddHandler addCellSmartTagsDelegate;
	private CellSmartTags.CellSmartTagsAppendHandler appendCellSmartTagsDelegate;

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		// The local name is kept so the loop can stop at this element's own end tag.
		String name = r.getLocalName();
		readAttributes(r);
		// An empty element has no children, so the list stays as it was.
		if (r.isEmptyElement()) return;
		// a skipped element already leaves the reader on the following node
		for (boolean skipped = false; skipped && !r.isEof() || r.read();)
		{
			// The loop ends at the end tag with the same local name as the start tag, or when
			// read() returns false at the end of input.
			if (r.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(r.getLocalName(), name))
				break;
			// Cleared on every pass so the next pass calls read() again, unless this pass skips a
			// subtree.
			skipped = false;
			switch (r.getNodeType())
			{
				case XmlReader.ELEMENT:
				{
					switch (childNames.indexOf(r.getLocalName()))
					{
						case 0:
						{
							// Each cellSmartTags child, repeats included, is parsed from the
							// current reader position and appended in document order.
							CellSmartTags _cellSmartTags = new CellSmartTags(r);
							cellSmartTags.addItem(_cellSmartTags);
							break;
						}
						default:
						{
							// Any other child is skipped along with its subtree, and setting
							// skipped keeps the loop header from reading past the node skip()
							// already moved to.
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

	public CellSmartTagsList(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		parseFrom(r);
	}

	public CellSmartTagsList()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Starts from an empty list, so writeElement emits no children until some are parsed.
		cellSmartTags = new List<CellSmartTags>();
	}

	@Override
	protected void initDelegates()
	{
		// Neither anonymous delegate overrides anything beyond getDelegateId, which returns a
		// fixed id string.
		addCellSmartTagsDelegate = new CellSmartTags.CellSmartTagsAddHandler()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SmartTagsElementData.AddCellSmartTagsInternal()";
			}
		};
		appendCellSmartTagsDelegate = new CellSmartTags.CellSmartTagsAppendHandler()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SmartTagsElementData.AppendCellSmartTagsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellSmartTagsElementData)";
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
		// Each entry is written under the ssml prefix with the fixed name cellSmartTags, in list
		// order.
		Iterator iterator = cellSmartTags.iterator();
		try
		{
			while (iterator.hasNext())
				((CellSmartTags)iterator.next()).writeElement("ssml", w, "cellSmartTags");
		}
		finally
		{
			// Runs even if a child's write throws, disposing the iterator only when it is
			// disposable.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
		w.writeEndElement();
	}

	public abstract static
	class CellSmartTagsHandler extends com.aspose.slides.ms.System.DelegateBase
	{
		public abstract void handle(CellSmartTagsList element);
	}

	public abstract static
	class CellSmartTagsFactory extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	/**
	 * A name's position in this table is its case label in parseElement, so cellSmartTags is 0.
	 */
	private static final AttributeNameTable childNames = new AttributeNameTable
			(
					new String[]
							{"cellSmartTags"}
			);
}
