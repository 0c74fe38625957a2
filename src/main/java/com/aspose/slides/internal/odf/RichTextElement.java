/*
 * Reads a rich-text XML element into one text value, an ordered list of runs, an ordered list of
 * phonetic runs and at most one phonetic-properties element, and writes them back out.
 * parseElement walks the element's children with the shared reader. It hands each recognised child
 * to its own element class and skips the rest with its subtree. writeElement emits the stored
 * parts in a fixed order. The run lists are created in reset, and both parsing and writing rely on
 * them being non-null.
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

public class RichTextElement extends ElementBase3
{
	/**
	 * Stays null unless a t child is read or setText is called; writeElement writes t only when it
	 * is non-null.
	 */
	private String text;
	public final String getText()
	{
		return text;
	}
	public final void setText(String value)
	{
		text = value;
	}
	private List<RElement> runs;
	private List<PhoneticRunElement> phoneticRuns;
	private PhoneticPropertiesElement phoneticPr;
	private RElement.AddRPrDelegate runAdder;
	private RElement.SetRPrDelegate runSetter;
	private PhoneticRunElement.PhoneticRunCallback phoneticRunAdder;
	private PhoneticRunElement.PhoneticRunHandler phoneticRunSetter;
	private PhoneticPropertiesElement.PhoneticPropertiesCallback phoneticPrAdder;
	private PhoneticPropertiesElement.PhoneticPropertiesVisitor phoneticPrSetter;

	@Override
	protected void parseElement(XmlReader input)
	{
		boolean skipped = false;
		// The element's own local name marks where parsing stops: the first end tag with this name
		// ends the loop.
		String parentName = input.getLocalName();
		readAttributes(input);
		if (input.isEmptyElement())
		{
			return;
		}
		// after a skipped element the reader already stands on the next node
		while ((skipped && !input.isEof()) || input.read())
		{
			skipped = false;
			if (input.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(input.getLocalName(), parentName))
			{
				break;
			}
			if (input.getNodeType() == XmlReader.ELEMENT)
			{
				// The index is the position of the child's local name in NAMES; only positions 0
				// to 3 are handled here.
				switch (NAMES.indexOf(input.getLocalName()))
				{
					case 0:
						// A later t child replaces the text of an earlier one rather than adding
						// to it.
						text = input.getValue();
						if (input.isEmptyElement())
						{
							break;
						}
						// Reads forward from the t start tag, appending each node's value up to
						// and including the first end tag, so the value of a text node inside t is
						// appended to text.
						while (input.getNodeType() != XmlReader.END_ELEMENT)
						{
							input.read();
							text = StringHelper.concat(text, input.getValue());
						}
						break;
					case 1:
						{
							// The run parses its own subtree from the shared reader, and runs
							// keeps document order.
							RElement txt = new RElement(input);
							runs.addItem(txt);
							break;
						}
					case 2:
						{
							PhoneticRunElement props = new PhoneticRunElement(input);
							phoneticRuns.addItem(props);
							break;
						}
					case 3:
						// Only one phonetic-properties child is kept; a second one replaces the
						// first.
						phoneticPr = new PhoneticPropertiesElement(input);
						break;
					default:
						skipped = true;
						input.skip();
						break;
				}
			}
		}
	}

	/**
	 * One lookup table for the four child names; the index each name gets selects the case in
	 * parseElement, so reordering it changes which case handles which child.
	 */
	private static final AttributeNameTable NAMES = new AttributeNameTable("t", "r", "rPh", "phoneticPr");

	/**
	 * This element reads no attributes, so the reader is left on the element node.
	 */
	private void readAttributes(XmlReader input)
	{
	}

	public RichTextElement(XmlReader input)
	{
		this.parseFrom(input);
	}

	public RichTextElement()
	{
		this.initDefaults();
	}

	@Override
	protected void reset()
	{
		// Only the two lists are recreated; text and phoneticPr are not touched here.
		runs = new List<RElement>();
		phoneticRuns = new List<PhoneticRunElement>();
	}

	@Override
	protected void initDelegates()
	{
		// Five of these six delegate objects only report an identifier string; phoneticPrSetter
		// also acts, storing its argument through setPhoneticPr.
		runAdder = new RElement.AddRPrDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RstElementData.AddRInternal()";
			}
		};
		runSetter = new RElement.SetRPrDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RstElementData.AppendRInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_REltElementData)";
			}
		};
		phoneticRunAdder = new PhoneticRunElement.PhoneticRunCallback()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RstElementData.AddRPhInternal()";
			}
		};
		phoneticRunSetter = new PhoneticRunElement.PhoneticRunHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RstElementData.AppendRPhInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PhoneticRunElementData)";
			}
		};
		phoneticPrAdder = new PhoneticPropertiesElement.PhoneticPropertiesCallback()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RstElementData.AddPhoneticPrInternal()";
			}
		};
		phoneticPrSetter = new PhoneticPropertiesElement.PhoneticPropertiesVisitor()
		{
			@Override
			public void invoke(PhoneticPropertiesElement arg)
			{
				setPhoneticPr(arg);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RstElementData.SetPhoneticPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PhoneticPrElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(final String xmlns, final UriMappingWriter output, final String localName)
	{
		// Children are written as t, then r, rPh and phoneticPr, whatever order they were read in,
		// always with "ssml" rather than the xmlns passed in here.
		output.writeStartElement(xmlns, localName, null);
		if (text != null)
		{
			writeTextElement("ssml", output, "t", text, true);
		}
		Iterator runIterator = runs.iterator();
		try
		{
			while (runIterator.hasNext())
			{
				((RElement) runIterator.next()).writeElement("ssml", output, "r");
			}
		}
		finally
		{
			// The iterator is disposed only when it implements IDisposable, and this runs even if
			// a run's writeElement throws.
			if (TypeCasts.isInstanceOf(runIterator, IDisposable.class))
			{
				((IDisposable) runIterator).dispose();
			}
		}
		Iterator phoneticIterator = phoneticRuns.iterator();
		try
		{
			while (phoneticIterator.hasNext())
			{
				((PhoneticRunElement) phoneticIterator.next()).writeElement("ssml", output, "rPh");
			}
		}
		finally
		{
			if (TypeCasts.isInstanceOf(phoneticIterator, IDisposable.class))
			{
				((IDisposable) phoneticIterator).dispose();
			}
		}
		if (phoneticPr != null)
		{
			phoneticPr.writeElement("ssml", output, "phoneticPr");
		}
		output.writeEndElement();
	}

	private void setPhoneticPr(PhoneticPropertiesElement arg)
	{
		phoneticPr = arg;
	}

	/**
	 * Returns the runs as an array, in the order they were read.
	 */
	public final RElement[] getRuns()
	{
		return runs.toArray(new RElement[0]);
	}

	public static abstract class RichTextItem extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class RichTextSetter extends com.aspose.slides.ms.System.Delegate
	{
		/**
		 * Callback type that receives a whole RichTextElement.
		 */
		public abstract void supply(RichTextElement data);
	}

	public static abstract class RichTextAdder extends com.aspose.slides.ms.System.Delegate
	{
	}
}
