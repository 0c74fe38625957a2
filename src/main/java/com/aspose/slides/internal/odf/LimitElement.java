/*
 * Reads and writes an element whose single optional "lim" attribute is kept as a float, with NaN
 * meaning unset. A value ending in "%" is parsed as a plain number and any other value as an
 * integer divided by 1000, so both forms land on the same scale. Child elements are skipped.
 * Writing uses the percent form in strict mode and the thousandths integer otherwise, and leaves
 * the attribute out when the value is NaN.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class LimitElement extends ElementBase3
{
    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean justRead = false;
        while ((justRead && !reader.isEof())
            || reader.read())
        {
            justRead = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT
                && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), elementName)) return;
            if (reader.getNodeType() == XmlReader.ELEMENT)
                switch (attributeNames.getIndex(reader.getName()))
                {
                    // Every child element is skipped, and justRead keeps the loop from reading
                    // past the node skip() lands on.
                    default:
                        reader.skip();
                        justRead = true;
                        continue;
                }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean processedName = false;
            switch (attributeNames.getIndex(reader.getLocalName()))
            {
                case 0:
                {
                    // For example, "80%" gives 80.0 and "80000" gives 80000 / 1000 = 80.0. The
                    // value must be non-empty, since charAt(length - 1) is read before parsing.
                    limit = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float) com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(com.aspose.slides.ms.System.StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) / 1000f;
                    processedName = true;
                }
                break;
            }
            // Same conversion as above, for names matched only by qualifiedName.
            if (!processedName) switch (attributeNames.getIndex(qualifiedName(reader)))
            {
                case 0:
                {
                    limit = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float) com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(com.aspose.slides.ms.System.StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) / 1000f;
                }
                break;
            }
        }
        reader.moveToElement();
    }

    public LimitElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    public LimitElement()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // NaN is the unset marker that writeElement tests before writing lim.
        limit = Float.NaN;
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
    public void writeElement(String Prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String name)
    {
        writer.writeStartElement(Prefix, name, null);
        if (!com.aspose.slides.ms.System.FloatHelper.isNaN(limit))
        {
            // Strict output keeps the percent form, so 80.0 is written with a trailing %.
            // Otherwise limit * 1000 is rounded, so 80.0 becomes 80000 and 12.3456 becomes 12346.
            if (writer.strictMode) writer.writeUriAttribute("lim", com.aspose.slides.ms.System.StringHelper.concat4(com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(limit), "%"));
            else writer.writeUriAttribute("lim", com.aspose.slides.ms.System.Xml.XmlValueConverter.intToString(com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(com.aspose.slides.ms.System.SystemMath.round(limit * 1000f),14)));
        }
        writer.writeEndElement();
    }

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("lim");

    private float limit;
    public final float getLimit()
    {
        return limit;
    }

    public final void setLimit(float value)
    {
        limit = value;
    }
}
