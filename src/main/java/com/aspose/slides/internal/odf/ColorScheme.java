/*
 * Models a color scheme: an optional name attribute, twelve fixed color slots and an optional
 * extension list. parseElement takes name through readAttributes, then fills each slot from the
 * child whose tag matches it and skips unknown children. For a scheme built in code,
 * createChildren gives every slot an empty ColorData instead. writeElement always emits the twelve
 * slots in a fixed order, then extLst when present, so the output order does not depend on the
 * input order. The two extLst delegates let outside code create the extension list or replace it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

public class ColorScheme extends ElementBase3
{
	public static abstract class ExtLstFactory extends DelegateBase
	{
		public abstract ColorScheme create();
	}

	public static abstract class ExtLstSetterBase extends DelegateBase
	{

	}

	private String name;
	private ColorData dark1;
	private ColorData light1;
	private ColorData dark2;
	private ColorData light2;
	private ColorData accent1;
	private ColorData accent2;
	private ColorData accent3;
	private ColorData accent4;
	private ColorData accent5;
	private ColorData accent6;
	private ColorData hlink;
	private ColorData folHlink;
	private ExtensionList2 extLst;
	private ElementBase2.ElementSupplier extLstFactory;
	private ElementBase2.ElementSetter extLstSetter;
	/**
	 * One table serves both lookups: indices 0 to 12 are child tags used by parseElement, and 13
	 * is the name attribute used by readAttributes. So a child called name, or an attribute called
	 * dk1, is ignored.
	 */
	private static final AttributeNameTable names = new AttributeNameTable("dk1", "lt1", "dk2", "lt2", "accent1", "accent2", "accent3", "accent4", "accent5", "accent6", "hlink", "folHlink", "extLst", "name");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String nodeName = reader.getLocalName();

		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// As in the sibling elements, this flag stops the node left by reader.skip() from being
		// passed over by an extra read().
		boolean skipNextRead = false;
		// Node type 1 is an element, 15 an end element.
		while ((skipNextRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), nodeName)))
		{
			skipNextRead = false;
			int nodeType = reader.getNodeType();
			if (nodeType == 1)
			{
				switch (names.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						// If a slot repeats, for example two dk1 children, only the last one is
						// kept.
						this.dark1 = new ColorData(reader);
						break;
					}
					case 1:
					{
						this.light1 = new ColorData(reader);
						break;
					}
					case 2:
					{
						this.dark2 = new ColorData(reader);
						break;
					}
					case 3:
					{
						this.light2 = new ColorData(reader);
						break;
					}
					case 4:
					{
						this.accent1 = new ColorData(reader);
						break;
					}
					case 5:
					{
						this.accent2 = new ColorData(reader);
						break;
					}
					case 6:
					{
						this.accent3 = new ColorData(reader);
						break;
					}
					case 7:
					{
						this.accent4 = new ColorData(reader);
						break;
					}
					case 8:
					{
						this.accent5 = new ColorData(reader);
						break;
					}
					case 9:
					{
						this.accent6 = new ColorData(reader);
						break;
					}
					case 10:
					{
						this.hlink = new ColorData(reader);
						break;
					}
					case 11:
					{
						this.folHlink = new ColorData(reader);
						break;
					}
					case 12:
					{
						// Parsing overwrites any earlier extLst, whereas createExtLst refuses a
						// second one.
						this.extLst = new ExtensionList2(reader);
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
			// Namespace declarations show up as xmlns-prefixed attributes and carry no scheme
			// data.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean valueFound = true;
			switch (names.indexOf(reader.getName()))
			{
				case 13:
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
			// The plain name did not match, so the lookup is retried with qualifiedName(reader),
			// and name is also found under its qualified form.
			if (!valueFound)
			{
				switch (names.indexOf(qualifiedName(reader)))
				{
					case 13:
					{
						this.name = reader.getValue();
						break;
					}
				}
			}
		}
		// Moves the reader back from the last attribute to the element, so the following
		// isEmptyElement check tests the element itself.
		reader.moveToElement();
	}

	public ColorScheme(XmlReader reader)
	{
		parseFrom(reader);
	}

	public ColorScheme()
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
		this.extLstFactory = new ElementBase2.ElementSupplier()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorSchemeElementData.AddExtLstInternal()";
			}

			@Override
			public ElementBase2 get()
			{
				return createExtLst();
			}
		};

		this.extLstSetter = new ElementBase2.ElementSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorSchemeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void set(ElementBase2 element)
			{
				setExtLst(element);
			}
		};
	}

	@Override
	protected void createChildren()
	{
		// Every color slot gets an empty ColorData so writeElement can write all twelve without
		// null checks. extLst stays null because it is written only when present.
		this.dark1 = new ColorData();
		this.light1 = new ColorData();
		this.dark2 = new ColorData();
		this.light2 = new ColorData();
		this.accent1 = new ColorData();
		this.accent2 = new ColorData();
		this.accent3 = new ColorData();
		this.accent4 = new ColorData();
		this.accent5 = new ColorData();
		this.accent6 = new ColorData();
		this.hlink = new ColorData();
		this.folHlink = new ColorData();
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String nodeName)
	{
		writer.writeStartElement(prefix, nodeName, null);

		// name comes straight after the start tag, because attributes must precede any child
		// element.
		writer.writeUriAttribute("name", this.name);

		// The child tags are fixed here and always use prefix "a", whatever prefix the scheme
		// itself was given.
		this.dark1.writeElement("a", writer, "dk1");
		this.light1.writeElement("a", writer, "lt1");
		this.dark2.writeElement("a", writer, "dk2");
		this.light2.writeElement("a", writer, "lt2");
		this.accent1.writeElement("a", writer, "accent1");
		this.accent2.writeElement("a", writer, "accent2");
		this.accent3.writeElement("a", writer, "accent3");
		this.accent4.writeElement("a", writer, "accent4");
		this.accent5.writeElement("a", writer, "accent5");
		this.accent6.writeElement("a", writer, "accent6");
		this.hlink.writeElement("a", writer, "hlink");
		this.folHlink.writeElement("a", writer, "folHlink");

		if (this.extLst != null)
		{
			this.extLst.writeElement("a", writer, "extLst");
		}

		writer.writeEndElement();
	}

	public final ElementBase2.ElementSetter getExtLstSetter()
	{
		return this.extLstSetter;
	}

	/**
	 * Backs extLstFactory: it creates an empty ExtensionList2 and returns it for the caller to
	 * fill, and a second call throws.
	 */
	private ElementBase2 createExtLst()
	{
		if (this.extLst != null)
		{
			throw new Exception("Only one <extLst> element can be added.");
		}

		this.extLst = new ExtensionList2();
		return this.extLst;
	}

	/**
	 * Backs extLstSetter and replaces any existing list. A value that is not an ExtensionList2
	 * fails the cast with ClassCastException.
	 */
	private void setExtLst(ElementBase2 value)
	{
		this.extLst = (ExtensionList2)value;
	}

	public final String getName()
	{
		return this.name;
	}

	public final void setName(String value)
	{
		this.name = value;
	}

	public final ColorData getDark1()
	{
		return this.dark1;
	}

	public final ColorData getLight1()
	{
		return this.light1;
	}

	public final ColorData getDark2()
	{
		return this.dark2;
	}

	public final ColorData getLight2()
	{
		return this.light2;
	}

	public final ColorData getAccent1()
	{
		return this.accent1;
	}

	public final ColorData getAccent2()
	{
		return this.accent2;
	}

	public final ColorData getAccent3()
	{
		return this.accent3;
	}

	public final ColorData getAccent4()
	{
		return this.accent4;
	}

	public final ColorData getAccent5()
	{
		return this.accent5;
	}

	public final ColorData getAccent6()
	{
		return this.accent6;
	}

	public final ColorData getHlink()
	{
		return this.hlink;
	}

	public final ColorData getFolHlink()
	{
		return this.folHlink;
	}

	public final ElementBase2 getExtLst()
	{
		return this.extLst;
	}

}
