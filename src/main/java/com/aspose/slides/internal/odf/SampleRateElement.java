/*
 * Holds a sample rate as a uniform flag and a value string, both read from the element's
 * attributes and written back. uniform defaults to true in reset and is parsed as an XML boolean,
 * while value stays unparsed text. Child elements are passed over during parsing. writeElement
 * emits uniform only when it differs from its default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class SampleRateElement extends ElementBase3
{
    public abstract static class SetSampleRateDelegate extends DelegateBase
    {
        public abstract void invoke(SampleRateElement value);
    }

    public abstract static class AddSampleRateDelegate extends DelegateBase
    {
    }

    private boolean uniform;
    private String value;

    public SampleRateElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public SampleRateElement()
    {
        initDefaults();
    }

    /**
     * Index 0 feeds the boolean uniform field and index 1 the value string, in both the attribute
     * switches and the ignored child lookup.
     */
    private static final AttributeNameTable sampleRateKeys = new AttributeNameTable(
        new String[] { "uniform", "value" }
    );

    @Override
    protected void reset()
    {
        // Default for an element without a uniform attribute; writeElement depends on it by
        // omitting the attribute whenever uniform is true.
        uniform = true;
    }

    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean handled = true;
            switch (sampleRateKeys.indexOf(reader.getName()))
            {
                case 0:
                    // The text becomes a boolean through XmlValueConverter.parseBoolean, so the
                    // attribute's original spelling is not kept for writing back.
                    uniform = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 1:
                    value = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled)
            {
                switch (sampleRateKeys.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        uniform = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 1:
                        value = reader.getValue();
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void parseElement(XmlReader reader)
    {
        String rootName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        // node types: 1 = element, 15 = end element
        boolean skipReading = false;
        // skipReading keeps the loop from calling read() right after reader.skip() has moved the
        // reader; the loop ends at the end tag named like the starting element.
        while (((skipReading && !reader.isEof()) || reader.read())
            && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), rootName)))
        {
            skipReading = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // No child has a case, so every nested element is skipped and only the two
                // attributes are kept.
                switch (sampleRateKeys.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        skipReading = true;
                        break;
                }
            }
        }
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String attrPrefix)
    {
        writer.writeStartElement(prefix, attrPrefix, null);
        // uniform="true" read in is not written back, because it matches the default; only false
        // is written, and inside this branch the conditional always yields "0".
        if (!uniform)
        {
            writer.writeUriAttribute("uniform", uniform ? "1" : "0");
        }
        // value is written on every call, even when it was never set and is null.
        writer.writeUriAttribute("value", value);
        writer.writeEndElement();
    }

    public final boolean isUniform()
    {
        return uniform;
    }

    public final void setUniform(boolean value)
    {
        uniform = value;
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
