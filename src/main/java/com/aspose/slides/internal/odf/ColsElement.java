/*
 * Reads and writes a cols element holding a list of col children. Each col child is parsed into a
 * ColumnElement and appended in document order, and other children are skipped. writeElement
 * writes the list back in the same order under the "ssml" prefix, and getColumnArray hands the
 * parsed columns to callers as an array.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ColsElement extends ElementBase3
{
	/**
	 * Created by reset. parseElement appends to it, so the list must exist before parsing starts.
	 */
	private List<ColumnElement> columns;
	public abstract static class ColAddDelegate extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	public abstract static class ColsSetDelegate extends com.aspose.slides.ms.System.DelegateBase
	{
		/**
		 * Takes a ColsElement value; each subclass supplies the action.
		 */
		public abstract void invoke(ColsElement value);
	}

	private ColumnElement.AddColumnDelegate addColumnDelegate;
	private ColumnElement.AppendColumnDelegate appendColumnDelegate;

	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable childKeys;
	static
	{
		childKeys = new com.aspose.slides.internal.xmlnames.AttributeNameTable("col");
	}

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getName();

		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		boolean skipRead = false;
		while ( (skipRead && !reader.isEof()) || reader.read())
		{
			skipRead = false;

			if (! (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), elementName)))
				break;

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (childKeys.indexOf(reader.getName()))
				{
					case 0:
					{
						ColumnElement element = new ColumnElement(reader);
						this.columns.addItem(element);
						break;
					}

					default:
						// Anything other than col is skipped. skipRead avoids a read() that would
						// step over the node skip() landed on.
						reader.skip();
						skipRead = true;
						break;
				}
			}
		}
	}

	// This element has no attributes.
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}

	public ColsElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public ColsElement()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// A fresh list on each reset, so earlier columns are discarded.
		this.columns = new List<ColumnElement>();
	}

	@Override
	protected void initDelegates()
	{
		this.addColumnDelegate = new ColumnElement.AddColumnDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColsElementData.AddColInternal()";
			}
		};
		this.appendColumnDelegate = new ColumnElement.AppendColumnDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColsElementData.AppendColInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		Iterator iterator = this.columns.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((ColumnElement) iterator.next()).writeElement("ssml", writer, "col");
			}
		}
		finally
		{
			// Disposes the iterator only if it implements IDisposable, even when writing a column
			// threw.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		writer.writeEndElement();
	}

	/**
	 * Returns the columns in list order, which is their document order after parsing.
	 */
	public final ColumnElement[] getColumnArray()
	{
		return this.columns.toArray(new ColumnElement[0]);
	}
}
