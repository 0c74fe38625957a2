/*
 * Parses and writes a background-properties element: an optional shadeToTitle boolean attribute,
 * at most one fill choice out of six, at most one effect choice out of two, and an optional
 * extension list. Parsing reads the attributes and then walks the child elements up to this
 * element's end tag, building the matching sub-parser from the reader and skipping any other
 * subtree. The factories and setter built in initDelegates give a second route: they create or set
 * children through the private add and set methods, and the add methods refuse duplicates.
 * writeElement outputs fill, then effect, then the extension list, whatever order they were read
 * in.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class BackgroundPropertiesParser extends ElementBase3 {

    /**
     * False after reset and written only when true.
     */
    private boolean shadeToTitle;
    /**
     * Holds one of noFill, solidFill, gradFill, blipFill, pattFill or grpFill, paired with its
     * parser; the name fixes the cast used in writeElement.
     */
    private NamedValue fillProperties;
    /**
     * Holds effectLst or effectDag with the matching parser type.
     */
    private NamedValue effectProperties;
    private ExtensionListParser extLst;
    private NamedValue.Factory fillPropertiesFactory;
    private  NamedValue.Factory effectPropertiesFactory;
    private ElementBase2.ElementSupplier extLstFactory;
    /**
     * Lets a caller replace extLst directly, without the one-only check that addExtLst applies.
     */
    private ElementBase2.ElementSetter extLstSetter;

    @Override
    protected void parseElement(XmlReader reader) {
        // Captured before attribute parsing moves the reader, then used to recognise this
        // element's closing tag.
        String tag = reader.getLocalName();
        parseAttributes(reader);

        // A self-closing element has no content and no end tag to find, so the loop must not
        // start.
        if (reader.isEmptyElement()) {
            return;
        }

        // After a skipped child the reader already stands on the next node, so no read is needed.
        for (boolean skip = false;
             (skip && !reader.isEof()) ||
                     reader.read();
             )
        {
            // Only an end tag with this element's own local name stops the loop.
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(reader.getLocalName(), tag)) {
                break;
            }
            skip = false;
            if (reader.getNodeType() != XmlReader.ELEMENT) {
                continue;
            }
            // Indices 0 to 5 go to the fill group, 6 and 7 to the effect group, and 8 is the
            // extension list; index 9 names the attribute, so a child element with that name is
            // skipped like an unknown one.
            int index = childNames.indexOf(reader.getLocalName());
            switch (index) {
                case 0:
                {
                    // Every fill case writes the same field, so when a document holds two fill
                    // children the last one read is kept.
                    fillProperties = new NamedValue("noFill", new DrawingMlNamespaceParser(reader));
                    continue;
                }
                case 1:
                {
                    fillProperties = new NamedValue("solidFill", new ColorChoice(reader));
                    continue;
                }
                case 2:
                {
                    fillProperties = new NamedValue("gradFill", new GradientFillProperties(reader));
                    continue;
                }
                case 3:
                {
                    fillProperties = new NamedValue("blipFill", new BlipFillPropertiesElementData(reader));
                    continue;
                }
                case 4:
                {
                    fillProperties = new NamedValue("pattFill", new PatternFill(reader));
                    continue;
                }
                case 5:
                {
                    fillProperties = new NamedValue("grpFill", new PlainElement3(reader));
                    continue;
                }
                case 6:
                {
                    // Effect children also overwrite each other, keeping only the last.
                    effectProperties = new NamedValue("effectLst", new EffectListParser(reader));
                    continue;
                }
                case 7:
                {
                    effectProperties = new NamedValue("effectDag", new EffectContainer(reader));
                    continue;
                }
                case 8:
                {
                    // A repeated extLst replaces the earlier one here, whereas addExtLst throws.
                    extLst = new ExtensionListParser(reader);
                    continue;
                }
                default:
            }
            // Unknown child element: skip its subtree.
            reader.skip();
            skip = true;
        }
    }

    private void parseAttributes(XmlReader reader) {
        boolean skip;
        while (reader.moveToNextAttribute()) {
            String ns = reader.getPrefix();
            // Namespace declarations carry no element data and are passed over.
            if ("xmlns".equals(ns)) {
                continue;
            }

            skip = true;
            // Only index 9 is an attribute here; e.g. shadeToTitle="1" maps to 9 and sets the
            // flag, while a name that misses goes on to the retry below.
            int index = childNames.indexOf(reader.getName());
            switch (index) {
                case 9:
                {
                    shadeToTitle = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
                default: {
                    skip = false;
                    break;
                }
            }
            if(skip)
                continue;

            // Retry the lookup with the resolved attribute name.
            String uri = qualifiedName(reader);
            // Names still unmatched, or ones mapping to child indices, are dropped without error.
            index = childNames.indexOf(uri);
            switch (index) {
                case 9:
                {
                    shadeToTitle = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
            }
        }
        // Moving back to the element lets parseElement check isEmptyElement and read the children
        // from the element node.
        reader.moveToElement();
    }

    public BackgroundPropertiesParser(XmlReader reader) { parseFrom(reader); }

    public BackgroundPropertiesParser() { initDefaults(); }

    @Override
    protected void reset() {
        // Matches the write rule, which never emits false, so a missing attribute stays missing
        // when the element is written again.
        shadeToTitle = false;
    }

    @Override
    protected void initDelegates() {
        // Each factory forwards to the matching add method on this instance, so every child
        // created through it is subject to the duplicate check.
        fillPropertiesFactory = new NamedValue.Factory() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_BackgroundPropertiesElementData.AddFillPropertiesInternal(System.String)";
            }

            @Override
            public NamedValue create(String childName) {
                return BackgroundPropertiesParser.this.addFillProperties(childName);
            }
        };
        effectPropertiesFactory = new NamedValue.Factory() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_BackgroundPropertiesElementData.AddEffectPropertiesInternal(System.String)";
            }

            @Override
            public NamedValue create(String childName) {
                return BackgroundPropertiesParser.this.addEffectProperties(childName);
            }
        };

        extLstFactory = new ElementBase2.ElementSupplier() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_BackgroundPropertiesElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get() {
                return BackgroundPropertiesParser.this.addExtLst();
            }
        };

        extLstSetter = new ElementBase2.ElementSetter() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_BackgroundPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 p) {
                // Forwards to setExtLst, which casts; an ElementBase2 that is not an
                // ExtensionListParser causes a ClassCastException.
                BackgroundPropertiesParser.this.setExtLst(p);
            }
        };
    }

    @Override
    protected void createChildren() { }

    @Override
    public void writeElement(String prefixPart, UriMappingWriter writer, String namePart) {
        writer.writeStartElement(prefixPart, namePart, null);
        // The attribute is written only when true, so the ternary always yields 1 here.
        if (shadeToTitle) {
            writer.writeUriAttribute("shadeToTitle", ((shadeToTitle ? "1" : "0")));
        }

        if (fillProperties != null) {
            // The stored name picks the cast; each fill child is written under prefix a, while
            // extLst uses p.
            switch (childNames.indexOf(fillProperties.getName())) {
                case 0:
                    ((DrawingMlNamespaceParser)fillProperties.getValue()).writeElement("a", writer, fillProperties.getName());
                    break;
                case 1:
                    ((ColorChoice)fillProperties.getValue()).writeElement("a", writer, fillProperties.getName());
                    break;
                case 2:
                    ((GradientFillProperties)fillProperties.getValue()).writeElement("a", writer, fillProperties.getName());
                    break;
                case 3:
                    ((BlipFillPropertiesElementData)fillProperties.getValue()).writeElement("a", writer, fillProperties.getName());
                    break;
                case 4:
                    ((PatternFill)fillProperties.getValue()).writeElement("a", writer, fillProperties.getName());
                    break;
                case 5:
                    ((PlainElement3)fillProperties.getValue()).writeElement("a", writer, fillProperties.getName());
                    break;
            }
        }

        if (effectProperties != null) {
            // The effect child follows any fill child, also under prefix a.
            switch (childNames.indexOf(effectProperties.getName())) {
                case 6:
                    ((EffectListParser)effectProperties.getValue()).writeElement("a", writer, effectProperties.getName());
                    break;
                case 7:
                    ((EffectContainer)effectProperties.getValue()).writeElement("a", writer, effectProperties.getName());
                    break;
            }
        }

        // The extension list always comes last, under the fixed name extLst.
        if (extLst != null) {
            extLst.writeElement("p", writer, "extLst");
        }

        writer.writeEndElement();
    }

    public final ElementBase2.ElementSetter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * Creates an empty list for building content from code; if one already exists, whether parsed
     * or added, it throws instead of replacing it.
     */
    private ElementBase2 addExtLst() {
        if (extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        return extLst = new ExtensionListParser();
    }

    /**
     * Unlike addExtLst, this replaces any existing list and accepts null, which drops the list
     * from the output.
     */
    private void setExtLst(ElementBase2 item) {
        extLst = (ExtensionListParser) item;
    }

    public final NamedValue.Factory getEffectPropertiesFactory()
    {
        return effectPropertiesFactory;
    }

    /**
     * Example: addEffectProperties("effectDag") gets index 7 and stores a new EffectContainer; a
     * fill name such as noFill gets index 0, matches neither case and throws Wrong element, like
     * any name other than the two effect names.
     */
    private NamedValue addEffectProperties(String name) {
        if (effectProperties != null) {
            throw new com.aspose.slides.exceptions.Exception("EffectProperties already is initialized.");
        }
        int index = childNames.indexOf(name);
        switch (index) {
            case 6:
                return effectProperties = new NamedValue("effectLst",new EffectListParser());
            case 7:
                return effectProperties = new NamedValue("effectDag", new EffectContainer());
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
        }
    }

    public final NamedValue.Factory getFillPropertiesFactory()
    {
        return fillPropertiesFactory;
    }

    /**
     * Example: addFillProperties("pattFill") gets index 4 and stores a new PatternFill; effectLst
     * gets 6 and throws Wrong element. Once a fill exists, any call throws before the lookup.
     */
    private NamedValue addFillProperties(String name) {
        if (fillProperties != null) {
            throw new com.aspose.slides.exceptions.Exception("FillProperties already is initialized.");
        }
        int index = childNames.indexOf(name);
        switch (index) {
            case 0:
                return fillProperties = new NamedValue("noFill", new DrawingMlNamespaceParser());
            case 1:
                return fillProperties = new NamedValue("solidFill", new ColorChoice());
            case 2:
                return fillProperties = new NamedValue("gradFill", new GradientFillProperties());
            case 3:
                return fillProperties = new NamedValue("blipFill", new BlipFillPropertiesElementData());
            case 4:
                return fillProperties = new NamedValue("pattFill", new PatternFill());
            case 5:
                return fillProperties = new NamedValue("grpFill", new PlainElement3());
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
        }
    }

    public final boolean isShadeToTitle()
    {
        return shadeToTitle;
    }

    public final void setShadeToTitle(boolean value)
    {
        shadeToTitle = value;
    }

    public final NamedValue getFillProperties()
    {
        return fillProperties;
    }

    public final NamedValue getEffectProperties()
    {
        return effectProperties;
    }

    public final ElementBase2 getExtLst()
    {
        return extLst;
    }

    /**
     * Every switch in this class depends on these positions, so inserting a name would shift all
     * of the case labels.
     */
    private final static AttributeNameTable childNames = new AttributeNameTable("noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill", "effectLst", "effectDag", "extLst", "shadeToTitle");
}
