/*
 * Keeps the style definitions found inside one styles container as an ordered list of name/value
 * pairs and writes them back in the same order. parseElement matches each child's name against
 * styleNames, lets the matching element type parse itself from the reader and appends the result;
 * children it does not recognise are skipped. writeElement uses each stored name again to cast the
 * value back and to pick the namespace prefix it is written with. createStyle, reached through the
 * styleFactory delegate, appends an empty element for a given name, so styles can be built without
 * a reader. A case number means the same styleNames entry in all three switches, so the table and
 * the switches have to change together.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Parsing and writing are done by the element types of the individual styles; this class only
 * routes by name and keeps the order.
 */
public class StylesElement extends ElementBase3 {
    /**
     * Delegate type whose implementations return a StylesElement from Create.
     */
    public abstract static class StyleCreator extends Delegate {
        public abstract StylesElement Create();
    }

    /**
     * Delegate type that declares no members of its own.
     */
    public abstract static class StyleBase extends Delegate {
    }

    /**
     * Filled in document order by parseElement and createStyle; the name in each pair alone
     * decides the cast and prefix in writeElement, so it must be one of the styleNames entries.
     */
    private List<NamedValue> styleList;
    /**
     * Created in initDelegates; its create method calls createStyle, so each use adds an entry to
     * styleList.
     */
    private NamedValue.Factory styleFactory;
    /**
     * Child element names this container understands; the case numbers in parseElement,
     * writeElement and createStyle all refer to entries of this table.
     */
    private static final AttributeNameTable styleNames = new AttributeNameTable("style", "list-style", "number-style",
            "currency-style", "percentage-style", "date-style", "time-style", "boolean-style", "text-style",
            "default-style", "outline-style", "notes-configuration", "bibliography-configuration",
            "linenumbering-configuration", "gradient", "linearGradient", "radialGradient", "hatch", "fill-image",
            "marker", "stroke-dash", "opacity", "presentation-page-layout", "table-template");

    @Override
    protected void parseElement(XmlReader reader) {
        String pName = reader.getName();
        // The container's own attributes are not read; skipAttributes is empty, so the reader
        // stays on the start tag for isEmptyElement.
        skipAttributes(reader);
        // A self-closing container has no children and no end tag, so nothing is added to
        // styleList.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean toRead = false;
        // toRead keeps the node that reader.skip() already advanced to, so the next pass examines
        // it instead of calling read() and stepping past it.
        while (toRead && !reader.isEof() || reader.read()) {
            toRead = false;
            // node type 15 is an end element
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), pName)) {
                // Stops on this container's own end tag and leaves the reader there.
                return;
            }
            // node type 1 is an element
            if (reader.getNodeType() != XmlReader.ELEMENT) {
                continue;
            }

            // Each recognised child is parsed by its type's reader constructor and stored under
            // the fixed name from its case, not the name the reader reported; two children of the
            // same kind give two separate entries.
            switch (styleNames.indexOf(reader.getName())) {
                case 0: {
                    StyleElement style = new StyleElement(reader);
                    // For example, a number-style child becomes a NumberStyleElement stored as
                    // ("number-style", element), which writeElement later writes with the prefix
                    // number.
                    styleList.addItem(new NamedValue("style", style));
                }
                    break;
                case 1: {
                    ListStyle listStyle = new ListStyle(reader);
                    styleList.addItem(new NamedValue("list-style", listStyle));
                }
                    break;
                case 2: {
                    NumberStyleElement numberStyle2 = new NumberStyleElement(reader);
                    styleList.addItem(new NamedValue("number-style", numberStyle2));
                }
                    break;
                case 3: {
                    CurrencyStyleElement currencyStyle = new CurrencyStyleElement(reader);
                    styleList.addItem(new NamedValue("currency-style", currencyStyle));
                }
                    break;
                case 4: {
                    PercentageStyleElement percentStyle = new PercentageStyleElement(reader);
                    styleList.addItem(new NamedValue("percentage-style", percentStyle));
                }
                    break;
                case 5: {
                    DateStyleElement2 dateStyle = new DateStyleElement2(reader);
                    styleList.addItem(new NamedValue("date-style", dateStyle));
                }
                    break;
                case 6: {
                    TextPropertiesElement timeStyle = new TextPropertiesElement(reader);
                    styleList.addItem(new NamedValue("time-style", timeStyle));
                }
                    break;
                case 7: {
                    BooleanStyleElement booleanStyle = new BooleanStyleElement(reader);
                    styleList.addItem(new NamedValue("boolean-style", booleanStyle));
                }
                    break;
                case 8: {
                    TextStyleElement textStyle = new TextStyleElement(reader);
                    styleList.addItem(new NamedValue("text-style", textStyle));
                }
                    break;
                case 9: {
                    StyleElement2 style = new StyleElement2(reader);
                    styleList.addItem(new NamedValue("default-style", style));
                }
                    break;
                case 10: {
                    OutlineStyle outlineStyle = new OutlineStyle(reader);
                    styleList.addItem(new NamedValue("outline-style", outlineStyle));
                }
                    break;
                case 11: {
                    NotesConfigurationElement notes = new NotesConfigurationElement(reader);
                    styleList.addItem(new NamedValue("notes-configuration", notes));
                }
                    break;
                case 12: {
                    OdfBibliographyConfiguration bibliography = new OdfBibliographyConfiguration(reader);
                    styleList.addItem(new NamedValue("bibliography-configuration", bibliography));
                }
                    break;
                case 13: {
                    LineNumberingConfig lineNumbering = new LineNumberingConfig(reader);
                    styleList.addItem(new NamedValue("linenumbering-configuration", lineNumbering));
                }
                    break;
                case 14: {
                    GradientElement gradient = new GradientElement(reader);
                    styleList.addItem(new NamedValue("gradient", gradient));
                }
                    break;
                case 15: {
                    LinearGradientParser linearGradient = new LinearGradientParser(reader);
                    styleList.addItem(new NamedValue("linearGradient", linearGradient));
                }
                    break;
                case 16: {
                    RadialGradientElement radialGradient = new RadialGradientElement(reader);
                    styleList.addItem(new NamedValue("radialGradient", radialGradient));
                }
                    break;
                case 17: {
                    ShadowElement hatch = new ShadowElement(reader);
                    styleList.addItem(new NamedValue("hatch", hatch));
                }
                    break;
                case 18: {
                    DrawObject fillImage = new DrawObject(reader);
                    styleList.addItem(new NamedValue("fill-image", fillImage));
                }
                    break;
                case 19: {
                    DrawPathElement marker = new DrawPathElement(reader);
                    styleList.addItem(new NamedValue("marker", marker));
                }
                    break;
                case 20: {
                    DashStyleElement dash = new DashStyleElement(reader);
                    styleList.addItem(new NamedValue("stroke-dash", dash));
                }
                    break;
                case 21: {
                    DrawShapeAttributes opacity = new DrawShapeAttributes(reader);
                    styleList.addItem(new NamedValue("opacity", opacity));
                }
                    break;
                case 22: {
                    PlaceholderStyle pageLayout = new PlaceholderStyle(reader);
                    styleList.addItem(new NamedValue("presentation-page-layout", pageLayout));
                }
                    break;
                case 23: {
                    OdfTableTemplate tTemplate = new OdfTableTemplate(reader);
                    styleList.addItem(new NamedValue("table-template", tTemplate));
                }
                    break;
                // An unknown child is skipped with its whole subtree and leaves no entry, so it is
                // not written back.
                default:
                    reader.skip();
                    toRead = true;
                    break;
            }
        }
    }

    /**
     * Reads nothing and does not move the reader.
     */
    private void skipAttributes(XmlReader reader) {
    }

    /**
     * Builds the container from the reader's current element through the inherited parseFrom.
     */
    public StylesElement(XmlReader reader) {
        this.parseFrom(reader);
    }

    /**
     * Builds an empty container through the inherited initDefaults.
     */
    public StylesElement() {
        this.initDefaults();
    }

    @Override
    protected void reset() {
        // Replaces the list, dropping any entries it held before.
        this.styleList = new List<NamedValue>();
    }

    @Override
    protected void initDelegates() {
        // The anonymous factory is bound to this instance through StylesElement.this, so the
        // styles it creates are added to this element's list.
        this.styleFactory = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                // The delegate id is a fixed string that identifies this factory.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_StylesElementData.AddItemsInternal(System.String)";
            }

            @Override
            public NamedValue create(String name) {
                // Forwards to createStyle, so the new pair is both returned and appended.
                return StylesElement.this.createStyle(name);
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String elementName) {
        // The container's start tag uses the prefix and name given by the caller; the children
        // follow in list order, then the end tag.
        writer.writeStartElement(prefix, elementName, null);
        // The iterator is disposed in finally when it implements IDisposable, so it is released
        // even if writing a child fails.
        Iterator iterator = this.styleList.iterator();
        try {
            while (iterator.hasNext()) {
                // Every entry is cast to NamedValue, the only type added to styleList.
                NamedValue pair = (NamedValue) iterator.next();
                // The prefix depends on the kind of style: for example, a date-style entry is
                // written with the prefix number and the element name date-style, and a
                // linearGradient entry with the prefix svg.
                switch (styleNames.indexOf(pair.getName())) {
                    case 0:
                        ((StyleElement) pair.getValue()).writeElement("style", writer, pair.getName());
                        break;
                    case 1:
                        ((ListStyle) pair.getValue()).writeElement("text", writer, pair.getName());
                        break;
                    case 2:
                        ((NumberStyleElement) pair.getValue()).writeElement("number", writer, pair.getName());
                        break;
                    case 3:
                        ((CurrencyStyleElement) pair.getValue()).writeElement("number", writer, pair.getName());
                        break;
                    case 4:
                        ((PercentageStyleElement) pair.getValue()).writeElement("number", writer, pair.getName());
                        break;
                    case 5:
                        ((DateStyleElement2) pair.getValue()).writeElement("number", writer, pair.getName());
                        break;
                    case 6:
                        ((TextPropertiesElement) pair.getValue()).writeElement("number", writer, pair.getName());
                        break;
                    case 7:
                        ((BooleanStyleElement) pair.getValue()).writeElement("number", writer, pair.getName());
                        break;
                    case 8:
                        ((TextStyleElement) pair.getValue()).writeElement("number", writer, pair.getName());
                        break;
                    case 9:
                        ((StyleElement2) pair.getValue()).writeElement("style", writer, pair.getName());
                        break;
                    case 10:
                        ((OutlineStyle) pair.getValue()).writeElement("text", writer, pair.getName());
                        break;
                    // notes-configuration entries are written through writeTo instead of
                    // writeElement, with the same prefix, writer and name arguments.
                    case 11:
                        ((NotesConfigurationElement) pair.getValue()).writeTo("text", writer, pair.getName());
                        break;
                    case 12:
                        ((OdfBibliographyConfiguration) pair.getValue()).writeElement("text", writer, pair.getName());
                        break;
                    case 13:
                        ((LineNumberingConfig) pair.getValue()).writeElement("text", writer, pair.getName());
                        break;
                    case 14:
                        ((GradientElement) pair.getValue()).writeElement("draw", writer, pair.getName());
                        break;
                    case 15:
                        ((LinearGradientParser) pair.getValue()).writeElement("svg", writer, pair.getName());
                        break;
                    case 16:
                        ((RadialGradientElement) pair.getValue()).writeElement("svg", writer, pair.getName());
                        break;
                    case 17:
                        ((ShadowElement) pair.getValue()).writeElement("draw", writer, pair.getName());
                        break;
                    case 18:
                        ((DrawObject) pair.getValue()).writeElement("draw", writer, pair.getName());
                        break;
                    case 19:
                        ((DrawPathElement) pair.getValue()).writeElement("draw", writer, pair.getName());
                        break;
                    case 20:
                        ((DashStyleElement) pair.getValue()).writeElement("draw", writer, pair.getName());
                        break;
                    case 21:
                        ((DrawShapeAttributes) pair.getValue()).writeElement("draw", writer, pair.getName());
                        break;
                    case 22:
                        ((PlaceholderStyle) pair.getValue()).writeElement("style", writer, pair.getName());
                        break;
                    case 23:
                        ((OdfTableTemplate) pair.getValue()).writeElement("table", writer, pair.getName());
                }
            }
        } finally {
            // The type test guards the cast; an iterator that is not IDisposable is simply
            // dropped.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    /**
     * Callers use this factory to add empty styles by name; each call appends to this element's
     * list.
     */
    public final NamedValue.Factory getStyleFactory() {
        return this.styleFactory;
    }

    /**
     * Builds an empty, default-constructed element for the name, appends the pair to styleList and
     * returns that same pair, so the caller fills the element in place.
     */
    private NamedValue createStyle(String name) {
        NamedValue styleInfo;
        switch (styleNames.indexOf(name)) {
            case 0:
                styleInfo = new NamedValue("style", new StyleElement());
                break;
            case 1:
                styleInfo = new NamedValue("list-style", new ListStyle());
                break;
            case 2:
                styleInfo = new NamedValue("number-style", new NumberStyleElement());
                break;
            case 3:
                styleInfo = new NamedValue("currency-style", new CurrencyStyleElement());
                break;
            case 4:
                styleInfo = new NamedValue("percentage-style", new PercentageStyleElement());
                break;
            case 5:
                styleInfo = new NamedValue("date-style", new DateStyleElement2());
                break;
            case 6:
                styleInfo = new NamedValue("time-style", new TextPropertiesElement());
                break;
            case 7:
                styleInfo = new NamedValue("boolean-style", new BooleanStyleElement());
                break;
            case 8:
                styleInfo = new NamedValue("text-style", new TextStyleElement());
                break;
            case 9:
                styleInfo = new NamedValue("default-style", new StyleElement2());
                break;
            case 10:
                styleInfo = new NamedValue("outline-style", new OutlineStyle());
                break;
            case 11:
                styleInfo = new NamedValue("notes-configuration", new NotesConfigurationElement());
                break;
            case 12:
                styleInfo = new NamedValue("bibliography-configuration", new OdfBibliographyConfiguration());
                break;
            case 13:
                styleInfo = new NamedValue("linenumbering-configuration", new LineNumberingConfig());
                break;
            case 14:
                styleInfo = new NamedValue("gradient", new GradientElement());
                break;
            case 15:
                styleInfo = new NamedValue("linearGradient", new LinearGradientParser());
                break;
            case 16:
                styleInfo = new NamedValue("radialGradient", new RadialGradientElement());
                break;
            case 17:
                styleInfo = new NamedValue("hatch", new ShadowElement());
                break;
            case 18:
                styleInfo = new NamedValue("fill-image", new DrawObject());
                break;
            case 19:
                styleInfo = new NamedValue("marker", new DrawPathElement());
                break;
            case 20:
                styleInfo = new NamedValue("stroke-dash", new DashStyleElement());
                break;
            case 21:
                styleInfo = new NamedValue("opacity", new DrawShapeAttributes());
                break;
            case 22:
                styleInfo = new NamedValue("presentation-page-layout", new PlaceholderStyle());
                break;
            case 23:
                styleInfo = new NamedValue("table-template", new OdfTableTemplate());
                break;
            // Any index outside 0 to 23 throws an Exception whose message ends with the given
            // name, before anything is appended.
            default:
                throw new Exception(StringHelper.concat4("Wrong element: ", name));
        }
        // Appending comes only after a pair has been built, so a name that throws leaves the list
        // unchanged.
        this.styleList.addItem(styleInfo);
        return styleInfo;
    }

    /**
     * Returns the pairs in the order they were parsed or created, including the ones added through
     * the factory.
     */
    public final NamedValue[] getStyles() {
        return this.styleList.toArray(new NamedValue[0]);
    }
}
