/*
 * Holds an ordered list of mc children. parseElement turns each mc tag into an McElement read from
 * the same reader and skips other tags. writeElement writes the entries back in list order as
 * m-prefixed mc elements inside the given element. The list is created in reset() and must exist
 * before parsing or addMc() appends to it. MathPropsElementData keeps a single instance of this
 * class and writes it as its mcs child.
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

public class McsElementData extends ElementBase3
{
	/**
	 * One entry per mc tag, in document order; duplicates are kept.
	 */
	private List<McElement> mcs;

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// No mc children are read from a self-closing element.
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
				// Only mc, at index 0 in tagNames, is recognised here.
				switch (tagNames.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						McElement mc = new McElement(reader);
						// Each mc appends an entry; none replaces an earlier one.
						mcs.addItem(mc);
					}
					break;
					default:
						// Tags other than mc are skipped together with their subtree.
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

	private static final AttributeNameTable tagNames = new AttributeNameTable("mc");

	public McsElementData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public McsElementData()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		mcs = new List<>();
	}

	@Override
	protected void initDelegates()
	{
		addMcDelegate = new McElement.McPrProvider()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MCSElementData.AddMcInternal()";
			}

			@Override
			public McElement get()
			{
				return addMc();
			}
		};

		appendMcDelegate = new McElement.McPrSetterBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MCSElementData.AppendMcInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MCElementData)";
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
		// Written with the caller's ns and name, while each entry inside goes under the m prefix
		// as mc.
		writer.writeStartElement(ns, localName, null);

		Iterator iterator = mcs.iterator();
		try
		{
			while (iterator.hasNext())
			{
				McElement item = (McElement)iterator.next();
				item.writeElement("m", writer, "mc");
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

	/**
	 * MathPropsElementData implements invoke with its setMcs, which replaces any list block it
	 * already held.
	 */
	public abstract static class SetDelegate extends Delegate
	{
		public abstract void invoke(McsElementData value);
	}

	public abstract static class AddDelegate extends Delegate
	{
	}

	private McElement.McPrProvider addMcDelegate;

	public final McElement.McPrProvider getAddMcDelegate()
	{
		return this.addMcDelegate;
	}
	private McElement.McPrSetterBase appendMcDelegate;

	/**
	 * Backs the add delegate's get(): appends a new, empty McElement and returns it for the caller
	 * to fill.
	 */
	private McElement addMc()
	{
		McElement newMc = new McElement();
		mcs.addItem(newMc);
		return newMc;
	}

	public final McElement[] getMcs()
	{
		return mcs.toArray(new McElement[0]);
	}

}
