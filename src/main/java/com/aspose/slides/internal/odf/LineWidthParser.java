/*
 * Holds a single width read from and written to the z attribute, converting between EMUs in the
 * XML and points in the field at 12700 EMUs per point. Child elements are not kept; parseElement
 * skips them all. A width of zero counts as absent and writes no attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class LineWidthParser extends ElementBase3 {

	/**
	 * The table's only entry is z, at index 0; the attribute switches key on it.
	 */
	private static final AttributeNameTable attributeNames = new AttributeNameTable("z");

    private double width;

    public final double getWidth() {
        return this.width;
    }

    public final void setWidth(double value) {
        this.width = value;
    }

	/**
	 * Delegate type whose create returns a LineWidthParser.
	 */
	public static abstract class WidthFactory extends Delegate {
		public abstract LineWidthParser create();
	}

    @Override
    protected void parseElement(XmlReader reader) {
        String parentName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after a skip the reader already stands on the next node
        boolean abandoned = false;
        while ((abandoned && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), parentName))) {
            abandoned = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Only a default branch, so every child element is skipped.
                switch (LineWidthParser.attributeNames.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        abandoned = true;
                        break;
                }	// switch
            }
        }	// while
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean flag = true;
            switch (LineWidthParser.attributeNames.indexOf(reader.getName()))
            {
                // Example: z="25400" gives 25400 / 12700 = 2.0 points; fractional results are
                // kept, since the division is in double.
                case 0:
                    // EMUs to points
                    this.width = (XmlValueConverter.parseDouble(reader.getValue()) / 12700d);
                    break;
                default:
                    flag = false;
                    break;
            }	// switch
            if (flag) {
                continue;
            }
            // Fallback lookup by the name qualifiedName builds, for a z attribute that
            // reader.getName() did not match.
            switch (LineWidthParser.attributeNames.indexOf(qualifiedName(reader)))
            {
                case 0:
                    this.width = (XmlValueConverter.parseDouble(reader.getValue()) / 12700d);
                    break;
            }	// switch
        }
        reader.moveToElement();
    }

    public LineWidthParser(XmlReader reader) {
        parseFrom(reader);
    }

    public LineWidthParser() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Zero is also the value that makes writeElement leave out the z attribute.
        this.width = 0;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (this.width != 0) {
            // Converts back to EMUs: 2.0 points gives 25400 and 1.5 gives 19050. SystemMath.round
            // turns widths that do not land on a whole EMU into an integer before formatting.
            writer.writeUriAttribute("z", XmlValueConverter.longToString(TypeCasts.toInt64(SystemMath.round(this.width * 12700), 14)));
        }
        writer.writeEndElement();
    }
}
