/*
 * Holds one style: its identifying attributes, an ordered list of typed property blocks and a
 * separate list of map conditions. parseElement reads the attributes through readAttributes, then
 * turns each known child either into a property object or into a ConditionalStyleElement. Each
 * property object is wrapped in a NamedValue tagged with its element name. writeElement reverses
 * this, looking the tag up again in propertyNames to choose the class to cast to. createProperty,
 * reached through the factory from getPropertyAdder, and addProperty both append to the same
 * properties list that parsing fills.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class StyleElement extends ElementBase3
{
    /**
     * Written unconditionally by writeElement; the other string attributes are written only when
     * non-null.
     */
    private String name;
    private String displayName;
    private String parentName;

    private String nextName;
    private String listName;
    private String masterPageName;
    private boolean autoUpdate;
    private String dataStyleName;
    private String styleClass;
    /**
     * An unsigned 32-bit value held in a long. The value 0xffffffffL, set by reset, means the
     * attribute is absent.
     */
    private long defaultOutlineLevel;
    /**
     * An integer code produced by StyleFamilyMap.parse and turned back into text by
     * StyleFamilyMap.format. reset sets it to 0.
     */
    private int family;
    /**
     * Property blocks in document or insertion order. Each NamedValue's name must be one of
     * propertyNames entries 0 to 10, and its value must be of the class paired with that name, for
     * writeElement to output it.
     */
    private List<NamedValue> properties;
    /**
     * Map children are kept apart from the property blocks and are written after all of them.
     * Their position relative to the property blocks is therefore not preserved.
     */
    private List<ConditionalStyleElement> maps;
    private NamedValue.Factory propertyAdder;
    /**
     * Like propertyAdder, these two override getDelegateId, returning a fixed identifier string.
     */
    private ConditionalStyleElement.Adder mapAdder;
    private ConditionalStyleElement.Setter mapAppender;

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Kept so the loop stops at the end element with the same local name as this style
        // element.
        String startName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no children and no end tag to stop at.
        if (reader.isEmptyElement())
            return;
        // True right after reader.skip(), which already sits on the next node, so read() is not
        // called again for that pass.
        boolean skipNext = false;
        // node type 15 is an end element, 1 is an element
        while ((skipNext && !reader.isEof() || reader.read()) &&
            (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(),
                startName)))
        {
            skipNext = false;
            if (reader.getNodeType() != XmlReader.ELEMENT)
            {
                continue;
            }
            // Indices 0 to 10 are property blocks and 11 is map. The remaining entries carry a
            // "style:" prefix and cannot equal a local name, so they fall to the default branch.
            switch (propertyNames.indexOf(reader.getLocalName()))
            {
                case 0:
                {
                    ChartProperties chartProperties = new ChartProperties(reader);
                    // The tag stored with each block is exactly its table entry, which
                    // writeElement looks up again to pick the cast. Repeated blocks of one kind
                    // are all appended.
                    this.properties.addItem(new NamedValue("chart-properties", chartProperties));
                    break;
                }
                case 1:
                {
                    GraphicProperties graphicProperties = new GraphicProperties(reader);
                    this.properties.addItem(new NamedValue("graphic-properties", graphicProperties));
                    break;
                }
                case 2:
                {
                    TableCellProperties tableCellProperties = new TableCellProperties(reader);
                    this.properties.addItem(new NamedValue("table-cell-properties", tableCellProperties));
                    break;
                }
                case 3:
                {
                    StyleParagraphProperties paragraphProperties = new StyleParagraphProperties(reader);
                    this.properties.addItem(new NamedValue("paragraph-properties", paragraphProperties));
                    break;
                }
                case 4:
                {
                    TextProperties textProperties = new TextProperties(reader);
                    this.properties.addItem(new NamedValue("text-properties", textProperties));
                    break;
                }
                case 5:
                {
                    SectionProperties sectionProperties = new SectionProperties(reader);
                    this.properties.addItem(new NamedValue("section-properties", sectionProperties));
                    break;
                }
                case 6:
                {
                    RubyProperties rubyProperties = new RubyProperties(reader);
                    this.properties.addItem(new NamedValue("ruby-properties", rubyProperties));
                    break;
                }
                case 7:
                {
                    TableStyleProperties tableProperties = new TableStyleProperties(reader);
                    this.properties.addItem(new NamedValue("table-properties", tableProperties));
                    break;
                }
                case 8:
                {
                    TableColumnProperties tableColumnProperties = new TableColumnProperties(reader);
                    this.properties.addItem(new NamedValue("table-column-properties", tableColumnProperties));
                    break;
                }
                case 9:
                {
                    TableRowStyleProperties tableRowProperties = new TableRowStyleProperties(reader);
                    this.properties.addItem(new NamedValue("table-row-properties", tableRowProperties));
                    break;
                }
                case 10:
                {
                    PresentationBackgroundElement drawingPageProperties =
                        new PresentationBackgroundElement(reader);
                    this.properties.addItem(new NamedValue("drawing-page-properties", drawingPageProperties));
                    break;
                }
                case 11:
                {
                    // Map conditions go to their own list, not to properties.
                    ConditionalStyleElement mapElement = new ConditionalStyleElement(reader);
                    maps.addItem(mapElement);
                    break;
                }
                default:
                {
                    // An unrecognised child is skipped together with its whole subtree and is not
                    // written back.
                    reader.skip();
                    skipNext = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        // Passes over xmlns declarations and then matches every other attribute by name against
        // entries 12 to 22.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean processed = false;
            // Only entries 12 to 22 are attribute names. An attribute matching none of them here
            // gets a second try below, and is ignored if that also fails.
            switch (propertyNames.indexOf(reader.getName()))
            {
                case 12:
                    name = reader.getValue();
                    processed = true;
                    break;
                case 13:
                    displayName = reader.getValue();
                    processed = true;
                    break;
                case 14:
                    parentName = reader.getValue();
                    processed = true;
                    break;
                case 15:
                    nextName = reader.getValue();
                    processed = true;
                    break;
                case 16:
                    listName = reader.getValue();
                    processed = true;
                    break;
                case 17:
                    masterPageName = reader.getValue();
                    processed = true;
                    break;
                case 18:
                    // Converted on read. writeElement emits the attribute only when the result is
                    // true, so an explicit false is dropped on output.
                    autoUpdate = XmlValueConverter.parseBoolean(reader.getValue());
                    processed = true;
                    break;
                case 19:
                    dataStyleName = reader.getValue();
                    processed = true;
                    break;
                case 20:
                    styleClass = reader.getValue();
                    processed = true;
                    break;
                case 21:
                    // The mask keeps the low 32 bits, so the field acts as an unsigned 32-bit
                    // value. For example, 3 stays 3; 4294967295 equals the absent sentinel and is
                    // not written back; 4294967296 masks to 0.
                    defaultOutlineLevel = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                    processed = true;
                    break;
                case 22:
                    // The text is stored as an integer code; writeElement converts it back with
                    // StyleFamilyMap.format.
                    family = StyleFamilyMap.parse(reader.getValue());
                    processed = true;
                    break;
                default:
                    break;
            }
            if (processed)
            {
                continue;
            }
            // fall back to the normalized attribute name
            switch (propertyNames.indexOf(qualifiedName(reader)))
            {
                case 12:
                {
                    name = reader.getValue();
                    break;
                }
                case 13:
                {
                    displayName = reader.getValue();
                    break;
                }
                case 14:
                {
                    parentName = reader.getValue();
                    break;
                }
                case 15:
                {
                    nextName = reader.getValue();
                    break;
                }
                case 16:
                {
                    listName = reader.getValue();
                    break;
                }
                case 17:
                {
                    masterPageName = reader.getValue();
                    break;
                }
                case 18:
                {
                    autoUpdate = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
                case 19:
                {
                    dataStyleName = reader.getValue();
                    break;
                }
                case 20:
                {
                    styleClass = reader.getValue();
                    break;
                }
                case 21:
                {
                    defaultOutlineLevel = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                    break;
                }
                case 22:
                {
                    family = StyleFamilyMap.parse(reader.getValue());
                    break;
                }
                default:
                    break;
            }
        }
        // Puts the reader back on the element so parseElement can test isEmptyElement and read the
        // children.
        reader.moveToElement();
    }

    public StyleElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public StyleElement()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        this.autoUpdate = false;
        // This marks the outline level as absent; writeElement compares the low 32 bits against
        // it.
        this.defaultOutlineLevel = 0xffffffffL;
        this.family = 0;
        // Both lists must exist before parsing, createProperty or addProperty append to them.
        this.properties = new List<NamedValue>();
        this.maps = new List<ConditionalStyleElement>();
    }

    @Override
    protected void initDelegates()
    {
        // create forwards to createProperty, so a block made through this factory is already in
        // properties when the caller receives it.
        this.propertyAdder = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AddStylePropertiesInternal(System.String)";
            }

            @Override
            public NamedValue create(String propertyName)
            {
                return createProperty(propertyName);
            }
        };

        this.mapAdder = new ConditionalStyleElement.Adder()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AddMapInternal()";
            }
        };

        this.mapAppender = new ConditionalStyleElement.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AppendMapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MapElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {

    }

    /**
     * These two abstract delegate types declare no members of their own.
     */
    public abstract static class AddPropertyDelegate extends Delegate
    {

    }

    public abstract static class AppendPropertyDelegate extends Delegate
    {

    }

    /**
     * Entries 0 to 10 name the property blocks and drive the switches in parseElement,
     * writeElement and createProperty. Entry 11 is the map child, and 12 to 22 are the attribute
     * names used by readAttributes. Moving any entry shifts the indices all those switches depend
     * on.
     */
    private static final AttributeNameTable propertyNames = new AttributeNameTable("chart-properties",
        "graphic-properties", "table-cell-properties", "paragraph-properties", "text-properties",
        "section-properties", "ruby-properties", "table-properties", "table-column-properties",
        "table-row-properties", "drawing-page-properties", "map", "style:name", "style:display-name",
        "style:parent-style-name", "style:next-style-name", "style:list-style-name", "style:master-page-name",
        "style:auto-update", "style:data-style-name", "style:class", "style:default-outline-level", "style:family");

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String elementName)
    {
        // Attributes are written in a fixed order before any child, and each optional one only
        // when it differs from its unset value.
        writer.writeStartElement(prefix, elementName, null);
        writer.writeUriAttribute("style:name", name);
        if (displayName != null)
        {
            writer.writeUriAttribute("style:display-name", displayName);
        }
        if (parentName != null)
        {
            writer.writeUriAttribute("style:parent-style-name", parentName);
        }
        if (nextName != null)
        {
            writer.writeUriAttribute("style:next-style-name", nextName);
        }
        if (listName != null)
        {
            writer.writeUriAttribute("style:list-style-name", listName);
        }
        if (masterPageName != null)
        {
            writer.writeUriAttribute("style:master-page-name", masterPageName);
        }
        // auto-update is emitted only when true, because false is the default that reset sets.
        if (autoUpdate)
        {
            writer.writeUriAttribute("style:auto-update", autoUpdate ? "true" : "false");
        }
        if (dataStyleName != null)
        {
            writer.writeUriAttribute("style:data-style-name", dataStyleName);
        }
        if (styleClass != null)
        {
            writer.writeUriAttribute("style:class", styleClass);
        }
        // Skipped while the low 32 bits still equal the absent sentinel set by reset.
        if ((defaultOutlineLevel & 0xffffffffL) != 0xffffffffL)
        {
            writer.writeUriAttribute("style:default-outline-level", XmlValueConverter.uintToString(defaultOutlineLevel));
        }
        // family has no null state, so it is always written; a style whose family was never set is
        // written with code 0.
        writer.writeUriAttribute("style:family", StyleFamilyMap.format(family));
        // Each block's name is looked up again to choose the cast. A value whose class does not
        // match its name throws ClassCastException, and a name outside entries 0 to 10 is passed
        // over without output.
        for (NamedValue namedValue : properties)
        {
            switch (propertyNames.indexOf(namedValue.getName()))
            {
                case 0:
                    ((ChartProperties)namedValue.getValue()).writeElement("style", writer, namedValue.getName());
                    break;
                case 1:
                    ((GraphicProperties)namedValue.getValue()).writeElement("style", writer, namedValue.getName());
                    break;
                case 2:
                    ((TableCellProperties)namedValue.getValue()).writeElement("style", writer, namedValue.getName());
                    break;
                case 3:
                    ((StyleParagraphProperties)namedValue.getValue()).writeElement("style", writer, namedValue.getName());
                    break;
                case 4:
                    ((TextProperties)namedValue.getValue()).writeElement("style", writer, namedValue.getName());
                    break;
                case 5:
                    ((SectionProperties)namedValue.getValue()).writeElement("style", writer, namedValue.getName());
                    break;
                case 6:
                    ((RubyProperties)namedValue.getValue()).writeElement("style", writer, namedValue.getName());
                    break;
                case 7:
                    ((TableStyleProperties)namedValue.getValue()).writeElement("style", writer, namedValue.getName());
                    break;
                case 8:
                    ((TableColumnProperties)namedValue.getValue()).writeElement("style", writer, namedValue.getName());
                    break;
                case 9:
                    ((TableRowStyleProperties)namedValue.getValue()).writeElement("style", writer,
                        namedValue.getName());
                    break;
                case 10:
                    ((PresentationBackgroundElement)namedValue.getValue()).writeElement("style", writer,
                        namedValue.getName());
                    break;
                default:
                    break;
            }
        }
        // Maps follow every property block, each written as style:map.
        for (ConditionalStyleElement element : maps)
        {
            element.writeElement("style", writer, "map");
        }
        writer.writeEndElement();
    }

    /**
     * Callers use this factory to create empty property blocks by element name; each block is
     * appended to this style as it is made.
     */
    public final NamedValue.Factory getPropertyAdder()
    {
        return propertyAdder;
    }

    /**
     * Builds an empty block of the class paired with the table entry, tags it with that entry,
     * appends it to properties and returns it for the caller to fill. For example,
     * "text-properties" yields a new TextProperties tagged text-properties. Any name outside
     * entries 0 to 10, including "map" and the attribute names, throws with the message "Wrong
     * element: " followed by the name.
     */
    private NamedValue createProperty(String propertyName)
    {
        NamedValue property;
        switch (propertyNames.indexOf(propertyName))
        {
            case 0:
            {
                property = new NamedValue("chart-properties", new ChartProperties());
                break;
            }
            case 1:
            {
                property = new NamedValue("graphic-properties", new GraphicProperties());
                break;
            }
            case 2:
            {
                property = new NamedValue("table-cell-properties", new TableCellProperties());
                break;
            }
            case 3:
            {
                property = new NamedValue("paragraph-properties", new StyleParagraphProperties());
                break;
            }
            case 4:
            {
                property = new NamedValue("text-properties", new TextProperties());
                break;
            }
            case 5:
            {
                property = new NamedValue("section-properties", new SectionProperties());
                break;
            }
            case 6:
            {
                property = new NamedValue("ruby-properties", new RubyProperties());
                break;
            }
            case 7:
            {
                property = new NamedValue("table-properties", new TableStyleProperties());
                break;
            }
            case 8:
            {
                property = new NamedValue("table-column-properties", new TableColumnProperties());
                break;
            }
            case 9:
            {
                property = new NamedValue("table-row-properties", new TableRowStyleProperties());
                break;
            }
            case 10:
            {
                property = new NamedValue("drawing-page-properties", new PresentationBackgroundElement());
                break;
            }
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", propertyName));
        }
        this.properties.addItem(property);
        return property;
    }

    /**
     * Appends the block as given, with no check on its name or value class. writeElement relies on
     * both matching one table entry.
     */
    public final void addProperty(NamedValue property)
    {
        this.properties.addItem(property);
    }

    public final String getName()
    {
        return name;
    }

    public final void setName(String name)
    {
        this.name = name;
    }

    public final String getParentName()
    {
        return parentName;
    }

    /**
     * Returns the integer family code, which is 0 after reset unless style:family was read or
     * setFamily was called.
     */
    public final int getFamily()
    {
        return family;
    }

    public final void setFamily(int family)
    {
        this.family = family;
    }

    /**
     * Returns the property blocks as an array in list order.
     */
    public final NamedValue[] getProperties()
    {
        return properties.toArray(new NamedValue[0]);
    }

}
