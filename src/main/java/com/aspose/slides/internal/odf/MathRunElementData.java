/*
 * Holds a run as an ordered list of e arguments. parseElement reads each e child into a
 * MathArgument built from the same reader and appends it, skipping any other tag. writeElement
 * writes the arguments back in list order as m-prefixed e children. Code can also grow the list
 * through the add delegate, which creates an empty argument, or the append delegate, which appends
 * one it is given; both need the list that reset() creates.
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

import java.util.Iterator;

public class MathRunElementData extends ElementBase3
{
	/**
	 * Arguments in the order they were read or added; repeated e tags each give an entry.
	 */
	private List<MathArgument> elements;

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing run yields no arguments.
		if (reader.isEmptyElement())
			return;

		// After a skip() the reader already stands on the next node, so no further read is needed.
		for (boolean safeReadNext = false; safeReadNext && !reader.isEof() || reader.read();)
		{
			// Node type 15 is the closing tag, node type 1 an opening tag.
			if ((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
				break;
			safeReadNext = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Only e, at index 0 in tagNames, is recognised here.
				switch (tagNames.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						MathArgument e = new MathArgument(reader);
						// Appended, not replaced: three e children give three entries, in that
						// order.
						this.elements.addItem(e);
					}
					break;
					default:
						// Any other child is skipped together with its subtree, and no entry is
						// made.
						reader.skip();
						safeReadNext = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
	}

	private static final AttributeNameTable tagNames = new AttributeNameTable("e");

	public MathRunElementData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public MathRunElementData()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		elements = new List<>();
	}

	@Override
	protected void initDelegates()
	{
		addEDelegate = new MathArgument.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MRElementData.AddEInternal()";
			}

			@Override
			public MathArgument invoke()
			{
				return addE();
			}
		};

		appendEDelegate = new MathArgument.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MRElementData.AppendEInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OMathArgElementData)";
			}

			@Override
			public void invoke(MathArgument value)
			{
				appendE(value);
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String ns, UriMappingWriter writer, String localName)
	{
		// With an empty list, only the start and end tags are written, giving an empty element.
		writer.writeStartElement(ns, localName, null);

		Iterator iterator = elements.iterator();
		try
		{
			while (iterator.hasNext())
			{
				MathArgument item = (MathArgument)iterator.next();
				item.writeElement("m", writer, "e");
			}
		}
		finally
		{
			if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	public abstract static class AppendDelegate extends Delegate
	{
	}

	/**
	 * Callback for creating a run; MathElementData implements invoke with addMr, which appends the
	 * new run to its own list.
	 */
	public abstract static class AddDelegate extends Delegate
	{
		public abstract MathRunElementData invoke();
	}

	private MathArgument.AddDelegate addEDelegate;
	private MathArgument.AppendDelegate appendEDelegate;

	public final MathArgument.AddDelegate getAddEDelegate()
	{
		return this.addEDelegate;
	}

	/**
	 * Adds a fresh, empty argument at the end and returns it for the caller to fill.
	 */
	private MathArgument addE()
	{
		MathArgument newE = new MathArgument();
		elements.addItem(newE);
		return newE;
	}

	/**
	 * Takes an argument built elsewhere with no duplicate check, so passing the same instance
	 * twice writes it twice.
	 */
	private void appendE(MathArgument newE)
	{
		elements.addItem(newE);
	}

	public final MathArgument[] getElements()
	{
		return elements.toArray(new MathArgument[0]);
	}

}
