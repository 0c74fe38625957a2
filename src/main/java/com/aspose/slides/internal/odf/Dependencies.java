/*
 * Reads and writes a dependencies container holding any number of dependency children, kept in a
 * list in document order. Parsing appends a newly parsed entry for each dependency child and skips
 * any other child. Writing emits every entry as table:dependency inside the container, so an empty
 * list gives an empty element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class Dependencies extends ElementBase3
{
	/**
	 * Built by reset; parseElement calls addItem on it, so it must exist before parsing starts.
	 */
	private List<TableIdElement> dependencies;
	private TableIdElement.AddDelegate addDelegate;
	private TableIdElement.AppendDelegate appendDelegate;
	private static final AttributeNameTable attributes = new AttributeNameTable("dependency");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String startName = reader.getLocalName();
		readAttributes(reader);
		if ((reader.isEmptyElement()) == false)
		{
			boolean flag = false;
			// flag means a skip already moved the reader; node type 1 is an element start, 15 an element end
			while (((flag == true) && (reader.isEof() == false)) || (reader.read() == true))
			{
				flag = false;
				if (reader.getNodeType() == XmlReader.ELEMENT)
				{
					switch (attributes.lookup(reader.getLocalName()))
					{
					case 0:
						TableIdElement tableIdElement = new TableIdElement(reader);
						// Duplicates are kept, each in the position it had in the document.
						dependencies.addItem(tableIdElement);
						break;
					default:
						reader.skip();
						flag = true;
						break;
					}
				}
				else if ((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.equalsOrdinal(reader.getLocalName(), startName))
				{
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
	}

	public Dependencies(XmlReader reader)
	{
		parseFrom(reader);
	}

	public Dependencies()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// A fresh empty list, which drops any entries held before.
		dependencies = new List<TableIdElement>();
	}

	@Override
	protected void initDelegates()
	{
		// Each delegate overrides only getDelegateId, returning a fixed identifier string.
		addDelegate = new TableIdElement.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DependenciesElementData.AddDependencyInternal()";
			}
		};
		appendDelegate = new TableIdElement.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DependenciesElementData.AppendDependencyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DependencyElementData)";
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
		// The finally block disposes the iterator only when TypeCasts reports it as disposable,
		// and it does so even if writing an entry throws.
		Iterator<TableIdElement> iterator = dependencies.iterator();
		try
		{
			while (iterator.hasNext())
			{
				TableIdElement tableIdElement = iterator.next();
				// The element name is fixed, so every entry is written as table:dependency
				// whatever it was read from.
				tableIdElement.writeElement("table", writer, "dependency");
			}
		}
		finally
		{
			if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	/**
	 * Marker delegate types with no members of their own.
	 */
	public abstract static class DependencyAppender extends Delegate
	{
	}

	public abstract static class DependencyAdder extends Delegate
	{
	}
}
