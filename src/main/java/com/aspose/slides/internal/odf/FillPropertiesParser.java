/*
 * Holds a single fill choice as a NamedValue that pairs the element name with the parser for its
 * content: noFill, solidFill, gradFill, blipFill, pattFill or grpFill. parseElement fills it from
 * XML, while addFillProperties, reached through the factory delegate, creates an empty child of a
 * named kind. writeElement wraps the chosen fill in an element of the caller's prefix and name and
 * writes the fill itself with the a prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FillPropertiesParser extends ElementBase3
{
	/**
	 * This is null until a fill is parsed or added. The stored name always matches the parser
	 * type, and writeElement relies on that when it casts.
	 */
	private NamedValue namedValue;
	
	
	@Override
	protected void parseElement(XmlReader reader)
	{
		String startName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// After skipping an unknown element the reader already stands on the next node, so no read is done then.
		boolean isForceTransition = false;
		while ((isForceTransition && !reader.isEof()) || reader.read())
		{
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), startName))
				break;
			isForceTransition = false;

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Table positions 0 to 5 decide the parser type. If several fill children appear,
				// each replaces the previous one, so the last wins; unlike addFillProperties, no
				// error is raised.
				switch (names.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						namedValue = new NamedValue("noFill", new DrawingMlNamespaceParser(reader));
						break;
					}
					case 1:
					{
						namedValue = new NamedValue("solidFill", new ColorChoice(reader));
						break;
					}
					case 2:
					{
						namedValue = new NamedValue("gradFill", new GradientFillProperties(reader));
						break;
					}
					case 3:
					{
						namedValue = new NamedValue("blipFill", new BlipFillPropertiesElementData(reader));
						break;
					}
					case 4:
					{
						namedValue = new NamedValue("pattFill", new PatternFill(reader));
						break;
					}
					case 5:
					{
						namedValue = new NamedValue("grpFill", new PlainElement3(reader));
						break;
					}
					default:
					{
						reader.skip();
						isForceTransition = true;
						break;
					}
				}
			}
		}
	}

	
	private void readAttributes(XmlReader reader)
	{
	}
	
	
	public FillPropertiesParser(XmlReader reader)
	{
		parseFrom(reader);
	}
	
	
	public FillPropertiesParser()
	{
		initDefaults();
	}
	
	@Override
	protected void reset()
	{
	}
	
	
	/**
	 * The order here must match the case numbers in parseElement, writeElement and
	 * addFillProperties, since all three switch on indexOf.
	 */
	private static final AttributeNameTable names = new AttributeNameTable("noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill");
	
	private NamedValue.Factory factory;
	
	
	@Override
	protected void initDelegates()
	{
		// The factory lets outside code add a fill by element name. It forwards to
		// addFillProperties, so the same one-fill rule and name check apply.
		factory = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextUnderlineFillGroupWrapperElementData.AddFillPropertiesInternal(System.String)";
			}
			
			
			@Override
			public NamedValue create(String name)
			{
				return addFillProperties(name);
			}
			
		};
	}

	
	@Override
	protected void createChildren()
	{
	}

	
	@Override
	public void writeElement(String prefix, UriMappingWriter out, String elementName)
	{
		out.writeStartElement(prefix, elementName, null);
		
		if (this.namedValue != null)
		{
			// The child is written under its stored name, so a parsed gradFill comes back out as
			// a:gradFill inside the wrapper.
			switch (names.indexOf(this.namedValue.getName()))
			{
				case 0:
				{
					DrawingMlNamespaceParser value = (DrawingMlNamespaceParser) this.namedValue.getValue();
					value.writeElement("a", out, this.namedValue.getName());
					break;
				}
				case 1:
				{
					ColorChoice value = (ColorChoice) this.namedValue.getValue();
					value.writeElement("a", out, this.namedValue.getName());
					break;
				}
				case 2:
				{
					GradientFillProperties value = (GradientFillProperties) this.namedValue.getValue();
					value.writeElement("a", out, this.namedValue.getName());
					break;
				}
				case 3:
				{
					BlipFillPropertiesElementData value = (BlipFillPropertiesElementData) this.namedValue.getValue();
					value.writeElement("a", out, this.namedValue.getName());
					break;
				}
				case 4:
				{
					PatternFill value = (PatternFill) this.namedValue.getValue();
					value.writeElement("a", out, this.namedValue.getName());
					break;
				}
				case 5:
				{
					PlainElement3 value = (PlainElement3) this.namedValue.getValue();
					value.writeElement("a", out, this.namedValue.getName());
					break;
				}
			}
		}
		
		out.writeEndElement();
	}
	
	
	public final NamedValue.Factory getFactory()
	{
		return factory;
	}
	
	private NamedValue addFillProperties(String name)
	{
		// Only one fill can exist; a call after parsing or after a previous add throws instead of
		// replacing it.
		if (this.namedValue != null)
			throw new Exception("FillProperties already is initialized.");
		
		// For example, gradFill gives index 2 and an empty GradientFillProperties. A name not in
		// the table reaches default and throws with that name in the message.
		switch (names.indexOf(name))
		{
			case 0:
			{
				this.namedValue = new NamedValue("noFill", new DrawingMlNamespaceParser());
				break;
			}
			case 1:
			{
				this.namedValue = new NamedValue("solidFill", new ColorChoice());
				break;
			}
			case 2:
			{
				this.namedValue = new NamedValue("gradFill", new GradientFillProperties());
				break;
			}
			case 3:
			{
				this.namedValue = new NamedValue("blipFill", new BlipFillPropertiesElementData());
				break;
			}
			case 4:
			{
				this.namedValue = new NamedValue("pattFill", new PatternFill());
				break;
			}
			case 5:
			{
				this.namedValue = new NamedValue("grpFill", new PlainElement3());
				break;
			}
			default:
				throw new Exception(StringHelper.concat("Wrong element: ", name));
		}
		
		return this.namedValue;
	}
	
	
	/**
	 * Returns null when no fill was parsed or added.
	 */
	public final NamedValue getNamedValue()
	{
		return namedValue;
	}
}
