package com.aspose.slides.internal.odf;

/**
 * Holds one embedded-font entry: a font element and at most one each of regular, bold, italic and
 * boldItalic. Both parsing and the add methods fill the same fields.
 */
public class EmbeddedFontList extends ElementBase3
{
	@Override
	protected void parseChildren(com.aspose.slides.ms.System.Xml.XmlReader rdr)
	{
		String elementName = rdr.long__2();
		readAttributes(rdr);
		if (rdr.float__2())
			return;
		// sk is set only after the default branch calls import__2 on an unknown child. While sk is
		// set, the loop test calls while__2 instead of aI_.
		boolean sk = false;
		// Walk the child elements until the end tag of this element is reached
		while ((sk && !rdr.while__2() || rdr.aI_()) && !(rdr.else__2() == 15 && com.aspose.slides.ms.System.s.new__5(rdr.long__2(), elementName)))
		{
			sk = false;
			if(rdr.else__2() == 1)
			switch (styleNames.indexOf(rdr.long__2()))
			{
				// Case numbers are positions in styleNames, so reordering that table changes which
				// field each child is stored in.
				case 0:
					// A repeated child replaces the earlier value, so two <bold> children leave
					// only the second. Parsing never throws on duplicates; only the add methods
					// do.
					fontElement = new TypefaceElementData(rdr);
					continue;
				case 1:
					regular = new EmbeddedFontDataIdElementData(rdr);
					continue;
				case 2:
					bold = new EmbeddedFontDataIdElementData(rdr);
					continue;
				case 3:
					italic = new EmbeddedFontDataIdElementData(rdr);
					continue;
				case 4:
					boldItalic = new EmbeddedFontDataIdElementData(rdr);
					continue;
				default:
					rdr.import__2();
					sk = true;
					continue;
			}
		}
	}
	/**
	 * No attributes are read for this element.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader rdr)
	{
	}
	public EmbeddedFontList(com.aspose.slides.ms.System.Xml.XmlReader rdr)
	{
		parse(rdr);
	}
	public EmbeddedFontList()
	{
		initialize();
	}

	@Override
	protected void initFields()
	{
	}

	/**
	 * Each Factory creates its child through the matching add method, so it throws once that child
	 * exists. The Setter instances carry only a delegate id.
	 */
	@Override
	protected void createDelegates()
	{
		addRegularDelegate = new EmbeddedFontDataIdElementData.Factory() 
		{
                  @Override
                  public String getDelegateId() 
				  {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.AddRegularInternal()";
			}
                  @Override
                  public EmbeddedFontDataIdElementData invoke()
			{ return addRegular(); }
                  
		};
		setRegularDelegate = new EmbeddedFontDataIdElementData.Setter()
		{
                  @Override
                  public String getDelegateId() 
				  {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.SetRegularInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontDataIdElementData)";
			}
                  
		};
		addBoldDelegate = new EmbeddedFontDataIdElementData.Factory() 
		{
                  @Override
                  public String getDelegateId() 
				  {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.AddBoldInternal()";
			}
                  @Override
                  public EmbeddedFontDataIdElementData invoke()
			{ return addBold(); }
                  
		};
		setBoldDelegate = new EmbeddedFontDataIdElementData.Setter()
		{
                  @Override
                  public String getDelegateId() 
				  {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.SetBoldInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontDataIdElementData)";
			}
                  
		};
		addItalicDelegate = new EmbeddedFontDataIdElementData.Factory() 
		{
                  @Override
                  public String getDelegateId() 
				  {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.AddItalicInternal()";
			}
                  @Override
                  public EmbeddedFontDataIdElementData invoke()
			{ return addItalic(); }
                  
		};
		setItalicDelegate = new EmbeddedFontDataIdElementData.Setter()
		{
                  @Override
                  public String getDelegateId() 
				  {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.SetItalicInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontDataIdElementData)";
			}
                  
		};
		addBoldItalicDelegate = new EmbeddedFontDataIdElementData.Factory() 
		{
                  @Override
                  public String getDelegateId() 
				  {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.AddBoldItalicInternal()";
			}
                  @Override
                  public EmbeddedFontDataIdElementData invoke()
			{ return addBoldItalic(); }
                  
		};
		setBoldItalicDelegate = new EmbeddedFontDataIdElementData.Setter()
		{
                  @Override
                  public String getDelegateId() 
				  {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.SetBoldItalicInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontDataIdElementData)";
			}
                  
		};
	}

	@Override
	protected void createChildren()
	{
		fontElement = new TypefaceElementData();
	}

	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter w, String localName)
	{
		w.writeStartElement(prefix, localName, null);
		// fontElement has no null check and is always written first, so it must be set before
		// writing; createChildren sets it.
		fontElement.writeContent("p", w, "font");
		// The four style children are optional and always come out in this fixed order, whatever
		// order they were read in.
		if (regular != null)
			regular.writeElement("p", w, "regular");
		if (bold != null)
			bold.writeElement("p", w, "bold");
		if (italic != null)
			italic.writeElement("p", w, "italic");
		if (boldItalic != null)
			boldItalic.writeElement("p", w, "boldItalic");
		w.writeEndElement();
	}
	private EmbeddedFontDataIdElementData.Factory addRegularDelegate;
        public final EmbeddedFontDataIdElementData.Factory getAddRegularDelegate()
	{
		return addRegularDelegate;
	}
	/**
	 * Throws while a regular entry already exists, whether it came from parsing or from an earlier
	 * add.
	 */
	private EmbeddedFontDataIdElementData addRegular()
	{
		if (regular != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <regular> element can be added.");
		regular = new EmbeddedFontDataIdElementData();
		return regular;
	}
	private EmbeddedFontDataIdElementData.Setter setRegularDelegate;
        private EmbeddedFontDataIdElementData.Factory addBoldDelegate;
        public final EmbeddedFontDataIdElementData.Factory getAddBoldDelegate()
	{
		return addBoldDelegate;
	}
	private EmbeddedFontDataIdElementData addBold()
	{
		if (bold != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <bold> element can be added.");
		bold = new EmbeddedFontDataIdElementData();
		return bold;
	}
	private EmbeddedFontDataIdElementData.Setter setBoldDelegate;
        private EmbeddedFontDataIdElementData.Factory addItalicDelegate;
        public final EmbeddedFontDataIdElementData.Factory getAddItalicDelegate()
	{
		return addItalicDelegate;
	}
	private EmbeddedFontDataIdElementData addItalic()
	{
		if (italic != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <italic> element can be added.");
		italic = new EmbeddedFontDataIdElementData();
		return italic;
	}
	private EmbeddedFontDataIdElementData.Setter setItalicDelegate;
        private EmbeddedFontDataIdElementData.Factory addBoldItalicDelegate;
        public final EmbeddedFontDataIdElementData.Factory getAddBoldItalicDelegate()
	{
		return addBoldItalicDelegate;
	}
	private EmbeddedFontDataIdElementData addBoldItalic()
	{
		if (boldItalic != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <boldItalic> element can be added.");
		boldItalic = new EmbeddedFontDataIdElementData();
		return boldItalic;
	}
	private EmbeddedFontDataIdElementData.Setter setBoldItalicDelegate;
	private TypefaceElementData fontElement;
        public final TypefaceElementData getFontElement()
	{
		return fontElement;
	}
	private EmbeddedFontDataIdElementData regular;
	public final EmbeddedFontDataIdElementData getRegular()
	{
		return regular;
	}
	private EmbeddedFontDataIdElementData bold;
        public final EmbeddedFontDataIdElementData getBold()
	{
		return bold;
	}
	private EmbeddedFontDataIdElementData italic;
        public final EmbeddedFontDataIdElementData getItalic()
	{
		return italic;
	}
	private EmbeddedFontDataIdElementData boldItalic;
        public final EmbeddedFontDataIdElementData getBoldItalic()
	{
		return boldItalic;
	}
	/**
	 * The position of each name is the case number used in parseChildren.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable styleNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("font", "regular", "bold", "italic", "boldItalic");

	public static abstract class ItemAdder extends com.aspose.slides.ms.System.DelegateBase
	{
		public abstract EmbeddedFontList invoke();

	}
	public static abstract class ValueSetter extends com.aspose.slides.ms.System.DelegateBase
	{
	}
}
