/*
 * Reads and writes a brush property element carrying name, value and units attributes. It keeps no
 * children, and any child elements in the input are skipped. parseElement reads the attributes,
 * then moves through the body to the end tag with the same local name, so the reader ends on that
 * end tag. writeElement always emits name and value, and emits units only when it is set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BrushProperty extends ElementBase3
{
    private String name;
    private String value;
    private String units;
    /**
     * Indexes 0, 1 and 2 match the case labels for name, value and units in readAttributes.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("name", "value", "units");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String elementName = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        boolean skip = false;
        // After reader.skip, skip makes the next test use the current node rather than read again.
        // The loop ends on the end tag named elementName.
        while (((skip && !reader.isEof()) || reader.read()) && ((reader.getNodeType() != XmlReader.END_ELEMENT) || !StringHelper.equals(reader.getLocalName(), elementName)))
        {
            skip = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // The switch has only a default branch, so every child element is skipped whole,
                // including one named name, value or units.
                switch (attributeNames.lookup(reader.getLocalName()))
                {
                    default:
                        {
                            reader.skip();
                            skip = true;
                            continue;
                        }
                }
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        for (; reader.moveToNextAttribute();)
        {
            if ("xmlns".equals(reader.getName()))
            {
                continue;
            }

            // The first lookup by local name handles plain and prefixed attributes alike, so
            // p:units sets units. The qualified-name lookup below runs only when this one misses.
            boolean result = false;
            switch (attributeNames.lookup(reader.getLocalName()))
            {
                case 0: //name
                    {
                        this.name = reader.getValue();
                        result = true;
                        break;
                    }
                case 1: //value
                    {
                        this.value = reader.getValue();
                        result = true;
                        break;
                    }
                case 2: //units
                    {
                        this.units = reader.getValue();
                        result = true;
                        break;
                    }
            }

            if (!result)
            {
                switch (attributeNames.lookup(qualifiedName(reader)))
                {
                    case 0: //name
                        {
                            this.name = reader.getValue();
                            break;
                        }
                    case 1: //value
                        {
                            this.value = reader.getValue();
                            break;
                        }
                    case 2: //units
                        {
                            this.units = reader.getValue();
                            break;
                        }
                }
            }
        }

        // Returns the reader from the attributes to the element node so that isEmptyElement above
        // tests the element.
        reader.moveToElement();
    }

    public BrushProperty(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    public BrushProperty()
    {
        initDefaults();
    }

    /**
     * Clears current state.
     */
    @Override
    protected void reset()
    {
    }
     
    /**
     * Initialize handlers.
     */
    @Override
    protected void initDelegates()
    {
    }
     
    /**
     * Initialize nested objects.
     */
    @Override
    protected void createChildren()
    {
    }
     
    @Override
    public void writeElement(String tagPrefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(tagPrefix, name, null);
        // name and value are written unconditionally, unlike units. With name "width", value "2"
        // and units null, only those two attributes appear.
        writer.writeUriAttribute("name", this.name);
        writer.writeUriAttribute("value", this.value);
        if (this.units != null)
        {
            writer.writeUriAttribute("units", this.units);
        }

        writer.writeEndElement();
    }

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

    public final String getUnits()
    {
        return units;
    }

    public final void setUnits(String value)
    {
        units = value;
    }

    public static abstract class BrushPropertyAddHandler extends Delegate
    {
    }

    public static abstract class BrushPropertyAppendHandler extends Delegate
    {
        public abstract void append(BrushProperty element);
    }
}
