/*
 * Models a table style's text properties: bold and italic on/off codes from the b and i
 * attributes, one font choice, one color choice and an optional extension list. Parsing reads the
 * attributes, then builds each recognized child from the reader and skips the rest. Writing emits
 * changed attributes first, then the font, color and extension children in that order. Font and
 * color are each kept as a NamedValue whose name records which element was chosen, and
 * writeElement uses that name to cast the value back. The adder and setter callbacks let other
 * code create or replace these children on an instance built with default values.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/** 
 The CT_TableStyleTextStyle complex type defines all font properties which can be inherited by a style.
 
*/
public class TableStyleTextStyle extends ElementBase3
{
    /**
     * Holds an OnOffStyleType code. reset sets it to the code for "def", and writeElement omits
     * the b attribute while it keeps that value.
     */
    private int bold;
    /**
     * Follows the same rules as bold, for the i attribute.
     */
    private int italic;
    /**
     * Holds either a font or a fontRef child. The NamedValue name is the element name and selects
     * the concrete type on write.
     */
    private NamedValue themeableFontStyles;
    /**
     * Holds one of six color elements. A later color child read during parsing replaces an earlier
     * one, but addColor refuses a second color.
     */
    private NamedValue color;
    private ExtensionList2 extLst;
    private NamedValue.Factory themeableFontStylesAdder;
    private NamedValue.Factory colorAdder;
    private ElementBase2.ElementSupplier extLstAdder;
    private ElementBase2.ElementSetter extLstSetter;
    /**
     * The code for "def". Both bold and italic are compared against it to decide whether to write
     * their attribute.
     */
    public static final int defaultBold = OnOffStyleType.toCode("def");
    public static final int defaultItalic = OnOffStyleType.toCode("def");
    /**
     * One table serves both the child elements (indexes 0 to 8) and the b and i attributes
     * (indexes 9 and 10). Every switch below relies on these positions, so reordering or inserting
     * names shifts all the case labels.
     */
    private static final AttributeNameTable childNames = new AttributeNameTable("font", "fontRef", "scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "extLst", "b", "i");
    /**
     * Only indexes 0 to 8 build children, so a b or i child element, like any unknown child, is
     * skipped. The skip flag keeps read() from being called on the node reader.skip() already
     * advanced to. For example, <a:srgbClr/> yields index 3 and sets color to
     * NamedValue("srgbClr", SrgbColor).
     */
    @Override
    protected void parseElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skip = false;
        while ((skip && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
        {
            skip = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (childNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        themeableFontStyles = new NamedValue("font", new FontSchemeFontsParser(reader));
                        break;
                    case 1:
                        themeableFontStyles = new NamedValue("fontRef", new FontColorParser(reader));
                        break;
                    case 2:
                        color = new NamedValue("scrgbClr", new RgbColorData(reader));
                        break;
                    case 3:
                        color = new NamedValue("srgbClr", new SrgbColor(reader));
                        break;
                    case 4:
                        color = new NamedValue("hslClr", new HslColorElement(reader));
                        break;
                    case 5:
                        color = new NamedValue("sysClr", new SysColor(reader));
                        break;
                    case 6:
                        color = new NamedValue("schemeClr", new SchemeColor(reader));
                        break;
                    case 7:
                        color = new NamedValue("prstClr", new ColorTransformList(reader));
                        break;
                    case 8:
                        extLst = new ExtensionList2(reader);
                        break;
                    default:
                        reader.skip();
                        skip = true;
                        break;
                }
            }
        }
    }

    /**
     * Only indexes 9 and 10 are mapped, so an attribute named like a child element, such as font,
     * is ignored. Each attribute is tried by reader name and then by qualifiedName(reader). xmlns
     * declarations are skipped, and moveToElement returns the reader to the element afterwards.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean handled =  true;
            switch (childNames.indexOf(reader.getName()))
            {
                case 9:
                    bold = OnOffStyleType.toCode(reader.getValue());
                    break;
                case 10:
                    italic = OnOffStyleType.toCode(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }

            if (handled == false)
            {
                switch (childNames.indexOf(qualifiedName(reader)))
                {
                    case 9:
                        bold = OnOffStyleType.toCode(reader.getValue());
                        break;
                    case 10:
                        italic = OnOffStyleType.toCode(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    public TableStyleTextStyle(XmlReader reader)
    {
        this.parseFrom(reader);
    }

    /** 
     Initializes a new instance of the class with default values.
    */
    public TableStyleTextStyle()
    {
        this.initDefaults();
    }

    /**
     * Only bold and italic get defaults. The font, color and extension fields stay null until they
     * are parsed or added.
     */
    @Override
    protected void reset()
    {
        this.bold = defaultBold;
        this.italic = defaultItalic;
    }

    /**
     * Wraps the private add and set methods in delegate objects that the public getters hand out.
     * Each delegate also reports a fixed identifier string through getDelegateId.
     */
    @Override
    protected void initDelegates()
    {
        themeableFontStylesAdder = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleTextStyleElementData.AddThemeableFontStylesInternal(System.String)";
            }

            @Override
            public NamedValue create(String name)
            {
                return addThemeableFontStyles(name);
            }
        };
        colorAdder = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleTextStyleElementData.AddColorInternal(System.String)";
            }

            @Override
            public NamedValue create(String name)
            {
                return addColor(name);
            }
        };
        extLstAdder = new ElementBase2.ElementSupplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleTextStyleElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get()
            {
                return addExtLst();
            }
        };
        extLstSetter = new ElementBase2.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleTextStyleElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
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
    }

    /**
     * Attributes are written before children and only when they differ from the def code. For
     * example, with bold left at default and italic changed, only i is emitted. Each choice is
     * cast by the index of its stored name, so the stored value must be the type its name selects
     * or the cast throws. A name outside the expected indexes writes nothing.
     */
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (this.bold != defaultBold)
        writer.writeUriAttribute("b", OnOffStyleType.toName(this.bold));
        if (this.italic != defaultItalic)
        writer.writeUriAttribute("i", OnOffStyleType.toName(this.italic));
        if (this.themeableFontStyles != null)
        {
            switch (childNames.indexOf(this.themeableFontStyles.getName()))
            {
                case 0:
                    {    FontSchemeFontsParser element = ((FontSchemeFontsParser)this.themeableFontStyles.getValue());
                    element.writeElement("a", writer, this.themeableFontStyles.getName()); } 
                    break;
                case 1:
                    {   FontColorParser element = ((FontColorParser)this.themeableFontStyles.getValue());
                    element.writeElement("a", writer, this.themeableFontStyles.getName()); } 
                    break;
                default:
                    break;
            }

        }

        if (this.color != null)
        {
            switch (childNames.indexOf(this.color.getName()))
            {
                case 2:
                    {  RgbColorData element = ((RgbColorData)this.color.getValue());
                    element.writeElement("a", writer, this.color.getName()); } 
                    break;
                case 3:
                    {    SrgbColor element = ((SrgbColor)this.color.getValue());
                    element.writeElement("a", writer, this.color.getName()); } 
                    break;
                case 4:
                    {   HslColorElement element = ((HslColorElement)this.color.getValue());
                    element.writeElement("a", writer, this.color.getName()); } 
                    break;
                case 5:
                    {    SysColor element = ((SysColor)this.color.getValue());
                    element.writeElement("a", writer, this.color.getName()); } 
                    break;
                case 6:
                    {    SchemeColor element = ((SchemeColor)this.color.getValue());
                    element.writeElement("a", writer, this.color.getName()); } 
                    break;
                case 7:
                    {    ColorTransformList element = ((ColorTransformList)this.color.getValue());
                    element.writeElement("a", writer, this.color.getName()); } 
                    break;
                default:
                    break;
            }

        }

        if (this.extLst != null)
        this.extLst.writeElement("a", writer, "extLst");
        writer.writeEndElement();
    }

    /**
     Returns the callback that sets the extension list.

    */
    public final ElementBase2.ElementSetter getExtLstSetter()
    {
        return this.extLstSetter;
    }

    /**
     * Creates and returns an empty extension list. A second call throws, since at most one extLst
     * is kept.
     */
    private ElementBase2 addExtLst()
    {
        if (this.extLst != null)
            throw new Exception("Only one <extLst> element can be added.");
        this.extLst = new ExtensionList2();
        return this.extLst;
    }

    /**
     * Replaces any existing list without the one-only check that addExtLst makes. The element must
     * be an ExtensionList2 or the cast throws.
     */
    private void setExtLst(ElementBase2 element)
    {
        this.extLst = ((ExtensionList2)element);
    }

    /**
     Returns the callback that adds the color element.

    */
    public final NamedValue.Factory getColorAdder()
    {
        return this.colorAdder;
    }

    /**
     * Creates an empty color of the named kind and returns its NamedValue. It throws if a color is
     * already present or if the name is not one of the six color elements. For example,
     * addColor("srgbClr") gives index 3 and an SrgbColor, while addColor("font") gives index 0 and
     * throws "Wrong element: font".
     */
    private NamedValue addColor(String name)
    {
        if (this.color != null)
            throw new Exception("Color already is initialized.");
        switch (childNames.indexOf(name))
        {
            case 2:
                color = new NamedValue("scrgbClr", new RgbColorData());
                break;
            case 3:
                color = new NamedValue("srgbClr", new SrgbColor());
                break;
            case 4:
                color = new NamedValue("hslClr", new HslColorElement());
                break;
            case 5:
                color = new NamedValue("sysClr", new SysColor());
                break;
            case 6:
                color = new NamedValue("schemeClr", new SchemeColor());
                break;
            case 7:
                color = new NamedValue("prstClr", new ColorTransformList());
                break;
            default:
                throw new Exception(StringHelper.concat4("Wrong element: ", name));
        }
        return this.color;
    }

    /**
     Returns the callback that adds the themeable font styles element.

    */
    public final NamedValue.Factory getThemeableFontStylesAdder()
    {
        return this.themeableFontStylesAdder;
    }

    /**
     * Follows the same pattern for the font choice and accepts only font (index 0) and fontRef
     * (index 1). For example, "srgbClr" gives index 3 and throws.
     */
    private NamedValue addThemeableFontStyles(String name)
    {
        if (this.themeableFontStyles != null)
            throw new Exception("ThemeableFontStyles already is initialized.");
        switch (childNames.indexOf(name))
        {
            case 0:
                themeableFontStyles = new NamedValue("font", new FontSchemeFontsParser());
                break;
            case 1:
                themeableFontStyles = new NamedValue("fontRef", new FontColorParser());
                break;
            default:
                throw new Exception(StringHelper.concat4("Wrong element: ", name));
        }
        return this.themeableFontStyles;
    }

    /** 
     Specifies if the runs of text in this table style shall be bold. 
    
     If the value of the bold attribute is set to def, it represents the default value of the attribute, which shall be implementation dependent.
    */
    public final int getBold() 
    {
        return this.bold;
    }

    public final void setBold(int value) 
    {
        this.bold = value;
    }

    /** 
     Specifies if the runs of text in this table style shall be italic. 
    
     If the value of the i attribute is set to def, it represents the default value of the attribute, which shall be implementation dependent.
    */
    public final int getItalic() 
    {
        return this.italic;
    }

    public final void setItalic(int value) 
    {
        this.italic = value;
    }

    /** 
     Defines the fonts for major and minor theme fonts.
    */
    public final NamedValue getThemeableFontStyles() 
    {
        return this.themeableFontStyles;
    }

    /** 
     Defines a color that shall be applied for this table text style.
    */
    public final NamedValue getColor() 
    {
        return this.color;
    }

    /** 
     Extension list
    */
    public final ElementBase2 getExtLst() 
    {
        return this.extLst;
    }

    /**
     * Declares no members beyond those it inherits from Delegate.
     */
    public abstract static class Callback extends Delegate {


    }

    /**
     * A delegate type whose create returns a TableStyleTextStyle.
     */
    public abstract static class TableStyleTextStyleFactory extends Delegate {
        public abstract TableStyleTextStyle create();

    }

}
