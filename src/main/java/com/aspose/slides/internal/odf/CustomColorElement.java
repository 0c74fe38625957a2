/*
 * Holds a named custom color: an optional name attribute and one color chosen from six child tags,
 * read from and written to XML. readAttributes picks up name, and parseElement keeps the last
 * recognised color child in choice as a tag-and-object pair. writeElement writes name unless it
 * equals "", then writes that color. reset sets name to "", and the choice factory lets code
 * create the color once by tag name through createChoice.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

public class CustomColorElement extends ElementBase3
{
	public static abstract class ChoiceBase extends DelegateBase
	{

	}

	public static abstract class ChoiceFactory extends DelegateBase
	{

	}

	private String name;
	private NamedValue choice;
	private NamedValue.Factory choiceFactory;
	/**
	 * Positions 0 to 5 are color child tags and 6 is the name attribute. A child element called
	 * name therefore falls to parseElement's default branch and is skipped.
	 */
	private static final AttributeNameTable choiceNames = new AttributeNameTable("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "name");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String nodeName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// The flag lets the node after a skipped subtree be examined instead of read past.
		boolean skipNextRead = false;
		// Node type 1 is an element, 15 an end element.
		while ((skipNextRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), nodeName)))
		{
			skipNextRead = false;
			int nodeType = reader.getNodeType();
			if (nodeType == 1)
			{
				// A later color child overwrites an earlier one here, while createChoice throws on
				// a second color.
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

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean valueFound = true;
			// Only index 6 counts as an attribute, so color tag names used as attributes are
			// ignored.
			switch (choiceNames.indexOf(reader.getName()))
			{
				case 6:
				{
					this.name = reader.getValue();
					break;
				}
				default:
				{
					valueFound = false;
					break;
				}
			}
			if (!valueFound)
			{
				// Retries with the qualified name when the plain name did not match.
				switch (choiceNames.indexOf(qualifiedName(reader)))
				{
					case 6:
					{
						this.name = reader.getValue();
						break;
					}
				}
			}
		}
		// Returns the reader to the element, so parseElement's isEmptyElement call sees the
		// element rather than an attribute.
		reader.moveToElement();
	}

	public CustomColorElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public CustomColorElement()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// The empty string stands for "no name": writeElement leaves the attribute out while name
		// equals it.
		this.name = "";
	}

	@Override
	protected void initDelegates()
	{
		this.choiceFactory = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomColorElementData.AddColorInternal(System.String)";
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

		if (!"".equals(this.name))
		{
			writer.writeUriAttribute("name", this.name);
		}
		if (this.choice != null)
		{
			// The child is written with prefix "a" and the stored tag as its element name. A null
			// choice leaves the element holding at most the name attribute.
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

	private NamedValue createChoice(String nodeName)
	{
		if (this.choice != null)
		{
			throw new Exception("Color already is initialized.");
		}

		// For example, "schemeClr" maps to index 4 and creates an empty SchemeColor. "name" maps
		// to 6, which has no case, so it is rejected as a wrong element like any unknown tag.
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
				throw new Exception(StringHelper.concat4("Wrong element: ", nodeName));
			}
		}
		return this.choice;
	}

}
