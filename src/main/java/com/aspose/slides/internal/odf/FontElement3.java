/*
 * Models an element with ax:name and ax:value attributes and at most one child, which is either a
 * font parsed as OcxElement or a picture parsed as PictureElement. The child is kept as a
 * NamedValue whose name records which of the two it is. writeElement uses that name both to choose
 * the cast and as the written element name. OcxElement holds instances of this type as its ocxPr
 * children, while this type holds an OcxElement under font, so the two parse and write each other
 * in nested fashion.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FontElement3 extends ElementBase3
{
    private String name;

    private String value;

    /**
     * Holds the font or picture child together with the element name it came from. It is null when
     * neither child is present.
     */
    private NamedValue fontOrPicture;
    private NamedValue.Factory fontOrPictureFactory;

    /**
     * One table serves both lookups. Positions 0 and 1 are child element names and positions 2 and
     * 3 are attribute names; each switch tests only the positions meant for it.
     */
    private static final AttributeNameTable fontOrPictureNames = new AttributeNameTable("font", "picture", "ax:name", "ax:value");

    @Override
    protected void parseElement(XmlReader reader)
    {
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean state = false;
        // After a skip the reader already stands on the next node, so no read is needed then.
        while ((state && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), name)))
        {
            state = false;
            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;

            switch (fontOrPictureNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    // When both a font and a picture child occur, the one read later replaces the
                    // earlier.
                    this.fontOrPicture = new NamedValue("font", new OcxElement(reader));
                    continue;
                case 1:
                    this.fontOrPicture = new NamedValue("picture", new PictureElement(reader));
                    continue;
                default: state = true;
                    reader.skip();
                    continue;
            }
        }
    }


    private void readAttributes(XmlReader reader)
    {
        boolean handled = false;
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes, so they are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            handled = true;
            // The first match is made by the attribute's name as it appears. If that misses, a
            // second lookup uses the name returned by qualifiedName.
            switch (fontOrPictureNames.indexOf(reader.getName()))
            {
                case 2:
                    name = reader.getValue();
                    continue;
                case 3:
                    value = reader.getValue();
                    continue;
                // Clearing handled lets the fallback lookup run. Attributes that match in neither
                // lookup are ignored.
                default: handled = false; break;
            }
            if (handled)
                continue;

            switch (fontOrPictureNames.indexOf(qualifiedName(reader)))
            {
                case 2:
                    name = reader.getValue();
                    break;
                case 3:
                    value = reader.getValue();
                    break;
                default: break;
            }
        }
        // Moves the reader from the attributes back to the element node, which isEmptyElement and
        // the child loop in parseElement rely on.
        reader.moveToElement();
    }
      
    public FontElement3(XmlReader reader)
    {
        parseFrom(reader);
    }
      
    public FontElement3()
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
        this.fontOrPictureFactory = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ax_CT_OcxPrElementData.AddFontOrPictureInternal(System.String)";
            }

            @Override
            public NamedValue create(String name)
            {
                return FontElement3.this.createFontOrPicture(name);
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // ax:name is written without a null check, while ax:value is left out when it is null.
        writer.writeUriAttribute("ax:name", this.name);
        if (value != null)
        {
            writer.writeUriAttribute("ax:value", value);
        }
        if (fontOrPicture != null)
        {
            // The stored name picks the cast. Example: a value named "picture" gives index 1 and
            // is written as ax:picture by PictureElement.
            switch (fontOrPictureNames.indexOf(fontOrPicture.getName()))
            {
                case 0:
                    ((OcxElement)fontOrPicture.getValue()).writeElement("ax", writer, fontOrPicture.getName());
                    break;                    
                case 1:
                    ((PictureElement)fontOrPicture.getValue()).writeElement("ax", writer, fontOrPicture.getName());
                    break;
                default: break;
            }
        }
        writer.writeEndElement();
    }

    public abstract static class FontOrPictureFactory extends DelegateBase
    {
        /**
         * OcxElement implements this so that create adds a new FontElement3 to its list and
         * returns it.
         */
        public abstract FontElement3 create();
    }

    public abstract static class FontOrPictureHandler extends DelegateBase
    {
    }

    /**
     * Creates the single child by name and throws if a child already exists. Example: "font" gives
     * index 0 and a new empty OcxElement. "ax:name" is in the same table at index 2, so it reaches
     * default and throws, like any unknown name.
     */
    private NamedValue createFontOrPicture(String name)
    {
        if (fontOrPicture != null)
        {
            throw new com.aspose.slides.exceptions.Exception("FontOrPicture already is initialized.");
        }
        switch (fontOrPictureNames.indexOf(name))
        {
            case 0:
                fontOrPicture = new NamedValue("font", new OcxElement());
                break;
            case 1:
                fontOrPicture = new NamedValue("picture", new PictureElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
        }
        return fontOrPicture;
    }

    /**
     * Value of ax:name. It is null unless read from an attribute or set.
     */
    public final String getName()
    {
        return name;
    }
    public final void setName(String value)
    {
        name = value;
    }

    public final String getValue()
    {
        return value;
    }
    public final void setValue(String value)
    {
        this.value = value;
    }
}
