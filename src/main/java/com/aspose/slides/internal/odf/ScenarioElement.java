/*
 * Parses a scenario element, reading six attributes into fields and each inputCells child into a
 * list of NumberFormatElement6, and writes them back. readAttributes runs first and returns the
 * reader to the element. parseElement then collects the inputCells children and skips anything
 * else with its subtree. On output, name is always written, while each other attribute appears
 * only when it differs from reset's default or is non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class ScenarioElement extends ElementBase3
{
	private String name;
	private boolean locked;
	private boolean hidden;
	/**
	 * Unsigned 32-bit count held in a long; all ones means no count attribute.
	 */
	private long count;
	private String user;
	private String comment;
	private List<NumberFormatElement6> inputCells;
	private NumberFormatElement6.Provider inputCellsAdder;
	private NumberFormatElement6.Callback inputCellsSetter;

	@Override
	protected void parseElement(XmlReader input)
	{
		boolean skipped = false;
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
				// Only index 0 is a child name; an element named like an attribute, such as user,
				// falls to default and is skipped.
				switch (NAMES.indexOf(input.getLocalName()))
				{
					case 0:
						{
							NumberFormatElement6 child = new NumberFormatElement6(input);
							inputCells.addItem(child);
							break;
						}
					default:
						skipped = true;
						input.skip();
						break;
				}
			}
		}
	}

	/**
	 * Index 0 is the child element name and 1 to 6 are attribute names; both switches depend on
	 * these positions.
	 */
	private static final AttributeNameTable NAMES = new AttributeNameTable("inputCells", "name", "locked", "hidden", "count", "user", "comment");

	private void readAttributes(XmlReader input)
	{
		while (input.moveToNextAttribute())
		{
			// skip namespace declarations
			if ("xmlns".equals(input.getName()))
			{
				continue;
			}
			boolean processed = true;
			switch (NAMES.indexOf(input.getLocalName()))
			{
				case 1:
					name = input.getValue();
					break;
				case 2:
					locked = XmlValueConverter.parseBoolean(input.getValue());
					break;
				case 3:
					hidden = XmlValueConverter.parseBoolean(input.getValue());
					break;
				case 4:
					// The mask keeps the low 32 bits: "3" stays 3, while 4294967295 matches the
					// absent marker and is not written back.
					count = XmlValueConverter.parseLong(input.getValue()) & 0xffffffffL;
					break;
				case 5:
					user = input.getValue();
					break;
				case 6:
					comment = input.getValue();
					break;
				default:
					processed = false;
					break;
			}
			if (!processed)
			{
				// retry with the attribute name as resolved by the base class
				switch (NAMES.indexOf(qualifiedName(input)))
				{
					case 1:
						name = input.getValue();
						break;
					case 2:
						locked = XmlValueConverter.parseBoolean(input.getValue());
						break;
					case 3:
						hidden = XmlValueConverter.parseBoolean(input.getValue());
						break;
					case 4:
						count = XmlValueConverter.parseLong(input.getValue()) & 0xffffffffL;
						break;
					case 5:
						user = input.getValue();
						break;
					case 6:
						comment = input.getValue();
						break;
					default:
						break;
				}
			}
		}
		// Back on the element node so parseElement can test isEmptyElement and read the children.
		input.moveToElement();
	}

	public ScenarioElement(XmlReader input)
	{
		this.parseFrom(input);
	}

	public ScenarioElement()
	{
		this.initDefaults();
	}

	@Override
	protected void reset()
	{
		locked = false;
		hidden = false;
		// All ones marks a missing count; name, user and comment are not reset here.
		count = 0xffffffffL;
		inputCells = new List<NumberFormatElement6>();
	}

	@Override
	protected void initDelegates()
	{
		// Both delegates only report identifier strings; neither stores anything.
		inputCellsAdder = new NumberFormatElement6.Provider()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ScenarioElementData.AddInputCellsInternal()";
			}
		};
		inputCellsSetter = new NumberFormatElement6.Callback()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ScenarioElementData.AppendInputCellsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_InputCellsElementData)";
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
		output.writeStartElement(xmlns, localName, null);
		// Attributes come out in the fixed order name, locked, hidden, count, user, comment,
		// followed by all inputCells children in list order.
		output.writeUriAttribute("name", this.name);
		if (this.locked)
		{
			output.writeUriAttribute("locked", (this.locked ? "1" : "0"));
		}
		if (this.hidden)
		{
			output.writeUriAttribute("hidden", (this.hidden ? "1" : "0"));
		}
		// A count of 3 writes count="3"; the all-ones default writes nothing.
		if ((count & 0xffffffffL) != 0xffffffffL)
		{
			output.writeUriAttribute("count", XmlValueConverter.uintToString(this.count));
		}
		if (this.user != null)
		{
			output.writeUriAttribute("user", this.user);
		}
		if (this.comment != null)
		{
			output.writeUriAttribute("comment", this.comment);
		}
		Iterator iterator = this.inputCells.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((NumberFormatElement6) iterator.next()).writeElement("ssml", output, "inputCells");
			}
		}
		finally
		{
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		output.writeEndElement();
	}


	/**
	 * Empty delegate types with no members of their own.
	 */
	public static abstract class ScenarioAppender extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class ScenarioAdder extends com.aspose.slides.ms.System.Delegate
	{
	}
}
