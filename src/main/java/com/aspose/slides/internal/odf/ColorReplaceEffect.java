/*
 * Holds one color, picked from the six color child tags in choiceNames, for a color-replace
 * element, and reads it from XML and writes it back. parseElement walks the child elements and
 * keeps the last recognised one in choice, as its tag name paired with a parsed object.
 * writeElement uses that stored name to pick both the cast and the tag it writes. For an element
 * built in code, the factory from getChoiceFactory creates the color by tag name through
 * createChoice, and allows only one per instance.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColorReplaceEffect extends ElementBase3
{
	/**
	 * The selected color as tag name plus object, or null when nothing has been read or created.
	 */
	private NamedValue choice;
	private NamedValue.Factory choiceFactory;
	/**
	 * parseElement, writeElement and createChoice all switch on these positions, so scrgbClr must
	 * stay at 0 and so on through prstClr at 5.
	 */
	private static final AttributeNameTable choiceNames = new AttributeNameTable("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String nodeName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// Set after reader.skip(), which already leaves the reader on the node after the skipped
		// subtree. The loop then checks isEof instead of calling read() again, so that node is
		// examined rather than lost. At end of input read() returns false and the loop stops.
		boolean skipNextRead = false;
		// Node type 1 is an element, 15 an end element.
		while ((skipNextRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), nodeName)))
		{
			skipNextRead = false;
			int nodeType = reader.getNodeType();
			if (nodeType == 1)
			{
				// A repeated color child replaces the earlier choice here, while createChoice
				// throws in the same case.
				switch (choiceNames.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						this.choice = new NamedValue("scrgbClr", new RgbColorData(reader));
						break;
					}
					case 1:
					{
						this.choice = new NamedValue("srgbClr", new SrgbColor(reader));
						break;
					}
					case 2:
					{
						this.choice = new NamedValue("hslClr", new HslColorElement(reader));
						break;
					}
					case 3:
					{
						this.choice = new NamedValue("sysClr", new SysColor(reader));
						break;
					}
					case 4:
					{
						this.choice = new NamedValue("schemeClr", new SchemeColor(reader));
						break;
					}
					case 5:
					{
						this.choice = new NamedValue("prstClr", new ColorTransformList(reader));
						break;
					}
					default:
					{
						reader.skip();
						skipNextRead = true;
						break;
					}
				}
			}
		}
	}

	/**
	 * The element keeps no attributes, so nothing is read and the reader stays on the element.
	 */
	private void readAttributes(XmlReader reader)
	{

	}

	public ColorReplaceEffect(XmlReader reader)
	{
		parseFrom(reader);
	}

	public ColorReplaceEffect()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{

	}

	@Override
	protected void initDelegates()
	{
		// Wraps createChoice so code that builds the element without parsing can add its single
		// color by tag name.
		this.choiceFactory = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorReplaceEffectElementData.AddColorInternal(System.String)";
			}

			@Override
			public NamedValue create(String nodeName)
			{
				return createChoice(nodeName);
			}
		};
	}

	@Override
	protected void createChildren()
	{

	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String nodeName)
	{
		writer.writeStartElement(prefix, nodeName, null);

		// With no choice the element is written empty. A name stored by parseElement or
		// createChoice always matches one of the six cases, and the child always gets prefix "a"
		// whatever prefix this element uses.
		if (this.choice != null)
		{
			switch (choiceNames.indexOf(this.choice.getName()))
			{
				case 0:
				{
					((RgbColorData)this.choice.getValue()).writeElement("a", writer, this.choice.getName());
					break;
				}
				case 1:
				{
					((SrgbColor)this.choice.getValue()).writeElement("a", writer, this.choice.getName());
					break;
				}
				case 2:
				{
					((HslColorElement)this.choice.getValue()).writeElement("a", writer, this.choice.getName());
					break;
				}
				case 3:
				{
					((SysColor)this.choice.getValue()).writeElement("a", writer, this.choice.getName());
					break;
				}
				case 4:
				{
					((SchemeColor)this.choice.getValue()).writeElement("a", writer, this.choice.getName());
					break;
				}
				case 5:
				{
					((ColorTransformList)this.choice.getValue()).writeElement("a", writer, this.choice.getName());
					break;
				}
			}
		}
		writer.writeEndElement();
	}

	public final NamedValue.Factory getChoiceFactory()
	{
		return this.choiceFactory;
	}

	private NamedValue createChoice(String nodeName)
	{
		// For example, createChoice("srgbClr") followed by createChoice("hslClr") fails on the
		// second call.
		if (this.choice != null)
		{
			throw new Exception("Color already is initialized.");
		}

		switch (choiceNames.indexOf(nodeName))
		{
			case 0:
			{
				this.choice = new NamedValue("scrgbClr", new RgbColorData());
				break;
			}
			case 1:
			{
				this.choice = new NamedValue("srgbClr", new SrgbColor());
				break;
			}
			case 2:
			{
				this.choice = new NamedValue("hslClr", new HslColorElement());
				break;
			}
			case 3:
			{
				this.choice = new NamedValue("sysClr", new SysColor());
				break;
			}
			case 4:
			{
				this.choice = new NamedValue("schemeClr", new SchemeColor());
				break;
			}
			case 5:
			{
				this.choice = new NamedValue("prstClr", new ColorTransformList());
				break;
			}
			default:
			{
				// Any tag outside the first six entries is rejected rather than ignored.
				throw new Exception(StringHelper.concat4("Wrong element: ", nodeName));
			}
		}
		return this.choice;
	}

	public final NamedValue getChoice()
	{
		return this.choice;
	}

}
