/*
 * Models one level of string points: a ptCount attribute, an optional name attribute, and an
 * ordered list of pt children held as StringValue. Parsing reads both attributes and creates one
 * StringValue per pt child, in document order. getAddPoint gives a delegate that appends an empty
 * point for a caller to fill. writeElement writes ptCount, then name when it is set, then each
 * point as cx:pt. ptCount is never derived from the number of points, so a caller who adds points
 * sets it separately with setPtCount.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class StringLevel extends ElementBase3 {

    public StringLevel(com.aspose.slides.ms.System.Xml.XmlReader oXmlReader) {
        parseFrom(oXmlReader);
    }

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader r) {
        String elementName = r.getLocalName();
        readAttributes(r);
        if (r.isEmptyElement()) return;

        boolean skipped = false;
        // After skip() the reader already stands on the next node; 1 is an element, 15 an end element.
        while (((skipped && !r.isEof()) || r.read()) && !(r.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(r.getLocalName(), elementName))) {
            skipped = false;

            if (r.getNodeType() == XmlReader.ELEMENT) {
                // Index 0 (pt) is the only child name handled. The attribute names at indexes 1
                // and 2 fall to default here and are skipped as elements.
                switch (nameIndex.indexOf(r.getLocalName())) {

                    case 0:
                        // Each point is parsed from the reader at its pt start element and added
                        // to the end of the list.
                        StringValue point = new StringValue(r);
                        this.points.addItem(point);
                        break;

                    default:
                        r.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r) {
        while (r.moveToNextAttribute()) {
            if ("xmlns".equals(r.getPrefix())) {
                continue;
            }
            boolean handled = true;
            switch (nameIndex.indexOf(r.getName())) {
                case 1:
                    // The mask keeps the low 32 bits so the count reads as unsigned: "3" gives 3
                    // and "-1" gives 4294967295.
                    this.ptCount = XmlValueConverter.parseLong(r.getValue()) & 4294967295L;
                    break;
                case 2:
                    this.name = r.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled) {
                // Fallback lookup under the name from qualifiedName, with the same index meanings
                // as the first switch.
                switch (nameIndex.indexOf(qualifiedName(r))) {
                    case 1:
                        this.ptCount = XmlValueConverter.parseLong(r.getValue()) & 4294967295L;
                        break;
                    case 2:
                        this.name = r.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Leaves the reader on the element so that the isEmptyElement test in parseElement sees
        // the element, not an attribute.
        r.moveToElement();
    }

    public StringLevel() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Only the point list is rebuilt here; in a new instance, ptCount and name keep their Java
        // defaults of 0 and null.
        this.points = new List <StringValue> ();
    }

    @Override
    protected void initDelegates() {
        this.addPoint = new StringValue.ValueAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_StringLevelElementData.AddPtInternal()";
            }

            @Override
            public StringValue create() {
                return addPointElement();
            }
        };

        this.appendPoint = new StringValue.ValueAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_StringLevelElementData.AppendPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_StringValueElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter r, String localName) {
        r.writeStartElement(prefix, localName, null);

        // ptCount is always written, as 0 when it was never parsed or set, and it is not
        // recomputed from the points.
        r.writeAttributeString("ptCount", XmlValueConverter.uintToString(this.ptCount));

        // name is optional: when it is null the attribute is left out.
        if (this.name != null) {
            r.writeAttributeString("name", this.name);
        }

        Iterator iterator = this.points.iterator();
        try {
            while (iterator.hasNext()) {
                ((StringValue) iterator.next()).writeElement("cx", r, "pt");
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        r.writeEndElement();
    }

    public final StringValue.ValueAdder getAddPoint() {
        return this.addPoint;
    }

    /**
     * The new point is appended last and returned empty for the caller to fill; ptCount is
     * unchanged.
     */
    private StringValue addPointElement() {
        StringValue e = new StringValue();
        this.points.addItem(e);
        return e;
    }

    private long ptCount;
    private String name;
    private List < StringValue > points;

    private StringValue.ValueAdder addPoint;
    private StringValue.ValueAppender appendPoint;
    private static final AttributeNameTable nameIndex;
    public final long getPtCount() {
        return ptCount;
    }

    public final void setPtCount(long value) {
        ptCount = value;
    }

    public final StringValue[] getPoints() {
        return points.toArray(new StringValue[0]);
    }

    static {
        // pt (0) is a child name; ptCount (1) and name (2) are attribute names, matching the cases
        // in parseElement and readAttributes.
        nameIndex = new AttributeNameTable("pt", "ptCount", "name");
    }

    public static abstract class LevelAppender extends com.aspose.slides.ms.System.Delegate {
    }

    public static abstract class LevelAdder extends com.aspose.slides.ms.System.Delegate {
        public abstract StringLevel create();
    }
}
