/*
 * Reads and writes a list of workbook views. parseElement builds one BookViewElement per
 * workbookView child, in document order, and skips all other children. writeElement writes each
 * view back as an "ssml" workbookView element. The element has no attributes of its own. The list
 * comes from reset and must exist before parsing or writing.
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

public class BookViewsElement extends ElementBase3
{
	private List<BookViewElement> bookViewList;
	private BookViewElement.ChildAdder addBookViewDelegate;
	private BookViewElement.ChildSetter appendBookViewDelegate;
	/**
	 * The table has a single entry: index 0 is "workbookView", the only kind of child that is
	 * kept.
	 */
	private static final AttributeNameTable elementNames = new AttributeNameTable("workbookView");

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean readNode = false;
		// After a skip the reader already stands on the next node, so no read is needed.
		while ((readNode && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			readNode = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					case 0:
						// Each view is built from the reader while it stands on the view's start
						// tag, so two workbookView children give a two-item list.
						BookViewElement bookView = new BookViewElement(reader);
						bookViewList.addItem(bookView);
						break;
					default:
						reader.skip();
						readNode = true;
						break;
				}
			}
		}
	}

	/**
	 * No attributes are read here. Because the reader is never moved onto an attribute, no
	 * moveToElement is needed before the empty-element check in parseElement.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}

	public BookViewsElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public BookViewsElement()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Replacing the list drops any views that were added before reset ran.
		this.bookViewList = new List<BookViewElement>();
	}

	@Override
	protected void initDelegates()
	{
		this.addBookViewDelegate = new BookViewElement.ChildAdder() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BookViewsElementData.AddWorkbookViewInternal()";
			}
		};
		this.appendBookViewDelegate = new BookViewElement.ChildSetter() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BookViewsElementData.AppendWorkbookViewInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BookViewElementData)";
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
		Iterator iterator = bookViewList.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((BookViewElement) iterator.next()).writeElement("ssml", writer, "workbookView");
			}
		}
		finally
		{
			// The iterator is disposed only if it implements IDisposable, and it is disposed even
			// when writing a view throws.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	/**
	 * Unlike the empty BookViewElement.ChildSetter, this one declares an apply that takes the
	 * containing BookViewsElement.
	 */
	public static abstract class ChildSetter extends com.aspose.slides.ms.System.Delegate {
		public abstract void apply(BookViewsElement container);
	}

	public static abstract class ChildAdder extends com.aspose.slides.ms.System.Delegate {
	}


}
