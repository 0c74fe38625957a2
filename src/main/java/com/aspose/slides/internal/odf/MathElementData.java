/*
 * Holds one math element read from XML: an optional property block (mPr) and an ordered list of
 * runs (mr), each built by its own class from the same reader. parseElement walks the children of
 * the current element, hands known ones to MathPropsElementData or MathRunElementData and skips
 * the rest. writeElement writes them back as m-prefixed children in a fixed order, properties
 * first. The run list is created in reset(), which must have run before parsing or addMr() appends
 * to it. Delegate objects built in initDelegates let outside code reach setMPr and addMr by an
 * identifier string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class MathElementData extends ElementBase3
{
	/**
	 * Null until an mPr child is parsed or set through the set delegate; while null, writeElement
	 * leaves it out.
	 */
	private MathPropsElementData mPr;
	/**
	 * Runs in document order; repeated mr tags each give their own entry.
	 */
	private List<MathRunElementData> mrs;

	@Override
	protected void parseElement(XmlReader reader)
	{
		// Kept so the loop can spot this element's own closing tag; only the local name is
		// compared, not the namespace.
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no children, so nothing is parsed and the reader is left on
		// the start tag.
		if (reader.isEmptyElement())
			return;

		// After a skip() the reader already stands on the next node, so no further read is needed.
		for (boolean safeReadNext = false; safeReadNext && !reader.isEof() || reader.read();)
		{
			// Node type 15 is the closing tag, node type 1 an opening tag.
			if ((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
				break;
			safeReadNext = false;
			// Text, whitespace and other non-element nodes are passed over.
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Case numbers are positions in tagNames: 0 is mPr, 1 is mr, and any other name
				// goes to default.
				switch (tagNames.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						// A second mPr child replaces the first, so the last one in the input
						// wins.
						MathPropsElementData mPr = new MathPropsElementData(reader);
						this.setMPr(mPr);
					}
					break;
					case 1:
					{
						MathRunElementData mr = new MathRunElementData(reader);
						mrs.addItem(mr);
					}
					break;
					default:
						// Unknown children are skipped together with their whole subtree.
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

	private static final AttributeNameTable tagNames = new AttributeNameTable("mPr", "mr");

	/**
	 * Builds the element from the node the reader currently stands on, through the base class
	 * parseFrom.
	 */
	public MathElementData(XmlReader reader)
	{
		parseFrom(reader);
	}

	/**
	 * Instance made without a reader, for building content in code through the delegates.
	 */
	public MathElementData()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		mrs = new List<>();
	}

	@Override
	protected void initDelegates()
	{
		// The addMPr and appendMr delegates carry only their identifiers; the setMPr and addMr
		// ones forward to this object's private methods.
		addMPrDelegate = new MathPropsElementData.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MElementData.AddMPrInternal()";
			}
		};

		setMPrDelegate = new MathPropsElementData.SetDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MElementData.SetMPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData)";
			}

			@Override
			public void invoke(MathPropsElementData value)
			{
				setMPr(value);
			}
		};

		addMrDelegate = new MathRunElementData.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MElementData.AddMrInternal()";
			}

			@Override
			public MathRunElementData invoke()
			{
				return addMr();
			}
		};

		appendMrDelegate = new MathRunElementData.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MElementData.AppendMrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MRElementData)";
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
		// The element's own tag uses the caller's ns and name, while its children are always
		// written under the m prefix.
		writer.writeStartElement(ns, localName, null);

		if (this.getMPr() != null)
		{
			this.getMPr().writeElement("m", writer, "mPr");
		}

		// Runs are written in list order, the same order they were parsed or added.
		Iterator iterator = mrs.iterator();
		try
		{
			while (iterator.hasNext())
			{
				MathRunElementData item = (MathRunElementData)iterator.next();
				item.writeElement("m", writer, "mr");
			}
		}
		finally
		{
			// The iterator is disposed only when it implements IDisposable.
			if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	private MathPropsElementData.AddDelegate addMPrDelegate;

	private MathPropsElementData.SetDelegate setMPrDelegate;

	public final MathPropsElementData.SetDelegate getSetMPrDelegate()
	{
		return this.setMPrDelegate;
	}

	private void setMPr(MathPropsElementData mPr)
	{

		this.mPr = mPr;
	}

	private MathRunElementData.AddDelegate addMrDelegate;

	public final MathRunElementData.AddDelegate getAddMrDelegate()
	{
		return this.addMrDelegate;
	}

	private MathRunElementData.AppendDelegate appendMrDelegate;
	/**
	 * Backs the add delegate: creates an empty run, appends it to the end of the list and returns
	 * it so the caller can fill it in.
	 */
	private MathRunElementData addMr()
	{
		MathRunElementData newMr = new MathRunElementData();
		mrs.addItem(newMr);
		return newMr;
	}

	public final MathPropsElementData getMPr()
	{
		return mPr;
	}

	public final MathRunElementData[] getMrs()
	{
		return mrs.toArray(new MathRunElementData[0]);
	}

}
