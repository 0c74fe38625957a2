/*
 * Reads and writes one embedded-font entry: a font element plus up to four optional style
 * references named regular, bold, italic and boldItalic. parseElement fills the five fields from
 * the child elements it meets. An instance built without a reader starts with only the font
 * element from createChildren, and callers then add style references through the getter delegates
 * built in initDelegates. writeElement emits whatever is set in one fixed order, so the output
 * order does not follow the order the children had in the input.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EmbeddedFontList extends ElementBase3
{
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader rdr)
	{
		// The name is captured before the reader moves, so the loop can recognise this element's
		// own end tag when it reaches it.
		String elementName = rdr.getName();
		readAttributes(rdr);
		// A self-closing element has no children and no end tag, so returning here keeps the loop
		// from reading on into the following siblings.
		if (rdr.isEmptyElement())
			return;
		// sk is set only after the default branch calls skip on an unknown child. While sk is
		// set, the loop test calls isEof instead of read.
		boolean sk = false;
		// Walk the child elements until the end tag of this element is reached
		while ((sk && !rdr.isEof() || rdr.read()) && !(rdr.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(rdr.getName(), elementName)))
		{
			sk = false;
			// Only element nodes are dispatched; text, whitespace and comment nodes skip the
			// switch, leave sk false, and the loop reads the next node.
			if(rdr.getNodeType() == XmlReader.ELEMENT)
			switch (styleNames.indexOf(rdr.getName()))
			{
				// The case numbers are positions in styleNames, so case 0 is font and cases 1 to 4
				// are regular, bold, italic and boldItalic.
				case 0:
					fontElement = new TypefaceElementData(rdr);
					// Here continue leaves sk false, so the loop test calls read to move past the
					// node where the child's parser stopped.
					continue;
				case 1:
					// A repeated child replaces the earlier one here, whereas addRegular refuses a
					// second; two <regular> children leave only the second in the field, and the
					// same holds for bold, italic and boldItalic.
					regular = new RelationshipIdElement2(rdr);
					continue;
				case 2:
					bold = new RelationshipIdElement2(rdr);
					continue;
				case 3:
					italic = new RelationshipIdElement2(rdr);
					continue;
				case 4:
					boldItalic = new RelationshipIdElement2(rdr);
					continue;
				default:
					// skip leaves the reader on the node after the unknown subtree, so a read in
					// the loop test would pass over that node; setting sk prevents that.
					rdr.skip();
					sk = true;
					continue;
			}
		}
	}
	/**
	 * No attributes of this element are read, so any it carries are dropped on parsing.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader rdr)
	{
	}
	/**
	 * The reader should sit on the entry's start tag, since parseElement takes the element name
	 * from the current node and stops at the matching end tag.
	 */
	public EmbeddedFontList(com.aspose.slides.ms.System.Xml.XmlReader rdr)
	{
		parseFrom(rdr);
	}
	public EmbeddedFontList()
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
		// Each getter delegate wraps the matching add method, so calling get creates and stores a
		// new empty style reference, or throws if one is already there; getDelegateId only returns
		// a fixed string.
		addRegularDelegate = new RelationshipIdElement2.Getter() 
		{
                  @Override
                  public String getDelegateId() 
				  {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.AddRegularInternal()";
			}
                  @Override
                  public RelationshipIdElement2 get()
			{ return addRegular(); }
                  
		};
		setRegularDelegate = new RelationshipIdElement2.Setter()
		{
                  @Override
                  public String getDelegateId() 
				  {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.SetRegularInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontDataIdElementData)";
			}
                  
		};
		addBoldDelegate = new RelationshipIdElement2.Getter() 
		{
                  @Override
                  public String getDelegateId() 
				  {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.AddBoldInternal()";
			}
                  @Override
                  public RelationshipIdElement2 get()
			{ return addBold(); }
                  
		};
		setBoldDelegate = new RelationshipIdElement2.Setter()
		{
                  @Override
                  public String getDelegateId() 
				  {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.SetBoldInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontDataIdElementData)";
			}
                  
		};
		addItalicDelegate = new RelationshipIdElement2.Getter() 
		{
                  @Override
                  public String getDelegateId() 
				  {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.AddItalicInternal()";
			}
                  @Override
                  public RelationshipIdElement2 get()
			{ return addItalic(); }
                  
		};
		setItalicDelegate = new RelationshipIdElement2.Setter()
		{
                  @Override
                  public String getDelegateId() 
				  {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.SetItalicInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontDataIdElementData)";
			}
                  
		};
		addBoldItalicDelegate = new RelationshipIdElement2.Getter() 
		{
                  @Override
                  public String getDelegateId() 
				  {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.AddBoldItalicInternal()";
			}
                  @Override
                  public RelationshipIdElement2 get()
			{ return addBoldItalic(); }
                  
		};
		setBoldItalicDelegate = new RelationshipIdElement2.Setter()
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
		// Only the font child gets a default, which writeElement needs because it writes
		// fontElement without a null check; the four style references stay null and are left out
		// of the output.
		fontElement = new TypefaceElementData();
	}

	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter w, String localName)
	{
		// Children are always written with the p prefix; only this outer element uses the prefix
		// and localName passed in.
		w.writeStartElement(prefix, localName, null);
		fontElement.writeElement("p", w, "font");
		// Null references are left out entirely; for example, an entry with only bold set writes
		// the start tag, <font>, <bold>, then the end tag.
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
	private RelationshipIdElement2.Getter addRegularDelegate;
        public final RelationshipIdElement2.Getter getAddRegularDelegate()
	{
		return addRegularDelegate;
	}
	/**
	 * Creates an empty regular reference for the caller to fill in. A second call throws instead
	 * of replacing the first, so at most one is added this way; addBold, addItalic and
	 * addBoldItalic follow the same rule.
	 */
	private RelationshipIdElement2 addRegular()
	{
		if (regular != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <regular> element can be added.");
		regular = new RelationshipIdElement2();
		return regular;
	}
	private RelationshipIdElement2.Setter setRegularDelegate;
        private RelationshipIdElement2.Getter addBoldDelegate;
        public final RelationshipIdElement2.Getter getAddBoldDelegate()
	{
		return addBoldDelegate;
	}
	private RelationshipIdElement2 addBold()
	{
		if (bold != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <bold> element can be added.");
		bold = new RelationshipIdElement2();
		return bold;
	}
	private RelationshipIdElement2.Setter setBoldDelegate;
        private RelationshipIdElement2.Getter addItalicDelegate;
        public final RelationshipIdElement2.Getter getAddItalicDelegate()
	{
		return addItalicDelegate;
	}
	private RelationshipIdElement2 addItalic()
	{
		if (italic != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <italic> element can be added.");
		italic = new RelationshipIdElement2();
		return italic;
	}
	private RelationshipIdElement2.Setter setItalicDelegate;
        private RelationshipIdElement2.Getter addBoldItalicDelegate;
        public final RelationshipIdElement2.Getter getAddBoldItalicDelegate()
	{
		return addBoldItalicDelegate;
	}
	private RelationshipIdElement2 addBoldItalic()
	{
		if (boldItalic != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <boldItalic> element can be added.");
		boldItalic = new RelationshipIdElement2();
		return boldItalic;
	}
	private RelationshipIdElement2.Setter setBoldItalicDelegate;
	private TypefaceElementData fontElement;
        public final TypefaceElementData getFontElement()
	{
		return fontElement;
	}
	private RelationshipIdElement2 regular;
	public final RelationshipIdElement2 getRegular()
	{
		return regular;
	}
	private RelationshipIdElement2 bold;
        public final RelationshipIdElement2 getBold()
	{
		return bold;
	}
	private RelationshipIdElement2 italic;
        public final RelationshipIdElement2 getItalic()
	{
		return italic;
	}
	private RelationshipIdElement2 boldItalic;
        public final RelationshipIdElement2 getBoldItalic()
	{
		return boldItalic;
	}
	/**
	 * The order of the names here must match the case numbers in parseElement; reordering one
	 * without the other would route children into the wrong fields.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable styleNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("font", "regular", "bold", "italic", "boldItalic");

	/**
	 * A delegate type whose invoke yields an EmbeddedFontList; the two types below declare no
	 * members of their own.
	 */
	public static abstract class ItemAdder extends com.aspose.slides.ms.System.DelegateBase
	{
		public abstract EmbeddedFontList invoke();

	}
	public static abstract class ValueSetter extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	public static abstract class ItemAppender extends com.aspose.slides.ms.System.Delegate
	{
	}
}
