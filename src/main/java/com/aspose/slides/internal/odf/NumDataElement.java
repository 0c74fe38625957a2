/*
 * Models a numeric data block: an optional formatCode text child, an optional ptCount child, any
 * number of pt children held as NumericPoint in order, and an optional extLst child. parseElement
 * dispatches each child by local name to the matching parser or text reader and skips unknown
 * ones. The provider delegates let outside code create ptCount and extLst once each, and points
 * without limit. writeElement emits the children under the c prefix in a fixed order. The pts list
 * is created in reset, which must run before any point is parsed or created.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class NumDataElement extends ElementBase3 {
    /**
     * Holds the text of the formatCode child; when it is null, no formatCode is written.
     */
    private String formatCode;
    private UnsignedIntParser ptCount;
    /**
     * Holds the points in the order parsed or created; the field is null until reset runs.
     */
    private List<NumericPoint> pts;
    private ExtensionListElement extLst;

    private UnsignedIntParser.Adder ptCountProvider;
    private UnsignedIntParser.Holder ptCountSetter;
    /**
     * This delegate is returned by getPtProvider. Every create adds a fresh NumericPoint to pts.
     */
    private NumericPoint.NumericPointFactory ptProvider;
    private NumericPoint.NumericPointBase ptSetter;
    private ElementBase2.ElementSupplier extLstProvider;
    private ElementBase2.ElementSetter extLstSetter;

    /**
     * Index 0 is formatCode, 1 is ptCount, 2 is pt and 3 is extLst; parseElement matches child
     * local names against these positions.
     */
    private static final AttributeNameTable attrNames = new AttributeNameTable(
        "formatCode", "ptCount", "pt", "extLst");

    /**
     * Initializes a new instance of the {@code NumDataElement} class.
     *  
     */
    public NumDataElement(XmlReader reader) {
        parseFrom(reader);
    }

    public NumDataElement() {
        initDefaults();
    }

    /**
     * Sets the default values to empty element fields and properties.
     */

    @Override
    protected void reset() {
        pts = new List<NumericPoint>();
    }

    @Override
    protected void initDelegates() {
        // create routes to createPtCount, so a second call on the same element throws.
        ptCountProvider = new UnsignedIntParser.Adder() {
            @Override
            public UnsignedIntParser create() {
                return createPtCount();
            }

            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_" +
                    "CT_NumDataElementData.AddPtCountInternal()";
            }
        };
        ptCountSetter = new UnsignedIntParser.Holder() {
            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_" +
                    "CT_NumDataElementData.SetPtCountInternal(" +
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                    "cht_CT_UnsignedIntElementData)";
            }
        };
        ptProvider = new NumericPoint.NumericPointFactory() {
            @Override
            public NumericPoint create() {
                return createPt();
            }

            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_" +
                    "CT_NumDataElementData.AddPtInternal()";
            }
        };
        ptSetter = new NumericPoint.NumericPointBase() {
            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                    "cht_CT_NumDataElementData.AppendPtInternal(" +
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                    "cht_CT_NumValElementData)";
            }
        };
        extLstProvider = new ElementBase2.ElementSupplier() {
            @Override
            public ElementBase2 get() {
                return createExtLst();
            }

            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                    "cht_CT_NumDataElementData.AddExtLstInternal()";
            }
        };
        // set goes through setExtLst, which replaces extLst without the check that createExtLst
        // applies.
        extLstSetter = new ElementBase2.ElementSetter() {
            @Override
            public void set(ElementBase2 element) {
                setExtLst(element);
            }

            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                    "cht_CT_NumDataElementData.SetExtLstInternal(" +
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                    "BaseCT_ExtensionListElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        boolean success = false;
        // Evaluated as (success && !isEof) || read(). A skipped child leaves the reader on the
        // next node, which is examined without another read. A handled child leaves success false,
        // so read() advances, and the loop ends when read() returns false.
        while (success && !reader.isEof() || reader.read())
        {
            success = false;

            switch (reader.getNodeType()) {
                case XmlReader.ELEMENT:
 switch (attrNames.indexOf(reader.getLocalName()))                {
                        case 0:
                            {
                                // readString takes the first run of text. An empty formatCode
                                // element keeps that result.
                                formatCode = reader.readString();
                                if (reader.isEmptyElement())
                                    break;
                                // Further text separated by other nodes is appended until an end
                                // tag is reached. For example, 0.00 and % split by a comment yield
                                // 0.00%.
                                while (
                                    reader.getNodeType() != XmlReader.END_ELEMENT)
                                {
                                    reader.read();
                                    formatCode = com.aspose.slides.ms.System.StringHelper.concat
                                        (formatCode, reader.readString());
                                }
                                break;
                            }
                        case 1:
                            {
                                // A repeated ptCount child overwrites the earlier one;
                                // createPtCount is the only path that rejects a second.
                                ptCount = new UnsignedIntParser(reader);
                                break;
                            }
                        case 2:
                            {
                                // Each pt child is parsed and added to pts, so three pt children
                                // give three entries in document order.
                                NumericPoint pt = new NumericPoint(reader);
                                pts.addItem(pt);
                                break;
                            }
                        case 3:
                            {
                                extLst = new ExtensionListElement(reader);
                                break;
                            }
                        default:
                            {
                                reader.skip();
                                success = true;
                                break;
                            }
                    }
                    break;
                case XmlReader.END_ELEMENT:{
 // End tags with other names fall through; only this element's own end tag returns.
 if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
                    {
                        return; // here we return ///////////////
                    }
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
    }

    @Override
    public void writeElement(
        String prefix, UriMappingWriter writer, String tag)
    {
        writer.writeStartElement(prefix, tag, null);

        // Output order is fixed as formatCode, ptCount, each point, then extLst. Null optional
        // children are left out, and all children use the c prefix.
        if (formatCode != null)
            writeTextElement(
                "c", writer,
                "formatCode", formatCode, false);
        if (ptCount != null)
            ptCount.writeElement(
                "c", writer, "ptCount");
        Iterator<NumericPoint> iterator = pts.iterator();
        try {
            while (iterator.hasNext())
                iterator.next().writeElement(
                    "c", writer, "pt");
        } finally {
            // Disposal happens in finally and only for iterators implementing IDisposable, so it
            // also runs when writing a point throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        if (extLst != null)
            extLst.writeElement(
                "c", writer, "extLst");

        writer.writeEndElement();
    }

    public abstract static class Base extends Delegate
    {
    }

    public abstract static class Factory extends Delegate
    {
        public abstract NumDataElement create();
    }

    // Public Properties

    public final UnsignedIntParser.Adder getPtCountProvider() {
        return ptCountProvider;
    }

    private UnsignedIntParser createPtCount() {
        // Throws when ptCount already exists, whether from parsing or from an earlier create.
        if (ptCount != null)
            throw new Exception(
                "Only one <ptCount> element can be added.");
        ptCount = new UnsignedIntParser();
        return ptCount;
    }

    public final NumericPoint.NumericPointFactory getPtProvider() {
        return ptProvider;
    }

    /**
     * There is no upper bound: each call adds another point.
     */
    private NumericPoint createPt() {
        NumericPoint pt = new NumericPoint();
        pts.addItem(pt);
        return pt;
    }

    private ElementBase2 createExtLst() {
        // Applies the same single-instance rule to extLst that createPtCount applies to ptCount.
        if (extLst != null)
            throw new Exception(
                "Only one <extLst> element can be added.");
        extLst = new ExtensionListElement();
        return extLst;
    }

    private void setExtLst(ElementBase2 element) {
        extLst = (ExtensionListElement)element;
    }

    public final String getFormatCode() {
        return formatCode;
    }

    /**
     * Setting null drops formatCode from the output.
     */
    public final void setFormatCode(String value) {
        formatCode = value;
    }

    public final UnsignedIntParser getPtCount() {
        return ptCount;
    }

    /**
     * Returns the points as an array in list order; with no pt children the array has length zero.
     */
    public final NumericPoint[] getPts() {
        return pts.toArray(new NumericPoint[0]);
    }

    public final ElementBase2 getExtLst() {
        return extLst;
    }
}
