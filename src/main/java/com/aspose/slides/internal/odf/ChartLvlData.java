/*
 * Holds an ordered list of string-valued point elements for a chart level, read from XML and
 * written back. parseElement walks the children of the current element and turns each child named
 * pt into a StrVal built from the same reader. It skips any other child. writeElement writes the
 * same points back under the c prefix. The pts list is created only in reset, so parsing, addPt
 * and writing all need reset to have run first. addPt, reached through the add delegate, appends
 * an empty point for callers that build the data in code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ChartLvlData extends ElementBase3 {
    /**
     * Points in the order they were read or added. Duplicates are kept, so three pt children give
     * three entries.
     */
    private com.aspose.slides.Collections.Generic.List<StrVal> pts;
    private StrVal.StrValDelegate addPtDelegate;
    private StrVal.StrValSetter appendPtDelegate;


    /**
     * A lookup table with one name: indexOf gives case 0 only for the local name pt, and the
     * default branch handles every other name.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable ptNames = new AttributeNameTable("pt");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        // Kept so the loop can recognise the end tag of this element. An empty element returns
        // below because it has no end tag to wait for.
        String str = xmlReader.getLocalName();
        readHeader(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }

        boolean unknownStarred = false;

        // a skipped element leaves the reader on the next node, so it is not read again
        while (unknownStarred && !xmlReader.isEof() || xmlReader.read()) {
            unknownStarred = false;
            // 1: element start
            if (xmlReader.getNodeType() == XmlReader.ELEMENT) {

                switch (ptNames.indexOf(xmlReader.getLocalName())) {
                    case 0:
                        // The StrVal is built from the reader while it sits on the pt start tag,
                        // then appended, so the list keeps document order.
                        StrVal cht_CT_StrValElementData = new StrVal(xmlReader);


                        this.pts.addItem(cht_CT_StrValElementData);
                        break;

                    default: {
                        // Passes over an unknown child together with its content, and leaves pts
                        // unchanged.
                        xmlReader.skip();
                        unknownStarred = true;
                        break;
                    }
                }

            // 15: element end
            } else if (xmlReader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(xmlReader.getLocalName(), str))
                break;
        }
    }

    private void readHeader(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
    }

    public ChartLvlData(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
       parseFrom(xmlReader);
    }

    public ChartLvlData() {
       initDefaults();
    }

    @Override
    protected void reset() {
        this.pts = new com.aspose.slides.Collections.Generic.List<StrVal>();
    }

    @Override
    protected void initDelegates() {
        this.addPtDelegate = new StrVal.StrValDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LvlElementData.AddPtInternal()";
            }

            @Override
            public StrVal get() {
                return ChartLvlData.this.addPt();
            }
        };

        this.appendPtDelegate = new StrVal.StrValSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LvlElementData.AppendPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrValElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter uriMappingWriter, String str) {
        // The caller chooses this element's prefix and name, while every point is written as c:pt.
        // An empty list still writes the start and end tags.
        uriMappingWriter.writeStartElement(prefix, str, null);


        Iterator iterator = this.pts.iterator();
        try {
            while (iterator.hasNext()) {
                StrVal srtVal = (StrVal) iterator.next();
                srtVal.writeElement("c", uriMappingWriter, "pt");
            }
        } finally {
            // Runs even if writing a point throws, and disposes the iterator only when TypeCasts
            // reports it as IDisposable.
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }


        uriMappingWriter.writeEndElement();
    }

    public final StrVal.StrValDelegate getAddPtDelegate() {
        return this.addPtDelegate;
    }

    /**
     * Creates an empty point, appends it at the end of pts and returns it for the caller to fill
     * in. There is no limit on how many points can be added this way.
     */
    private StrVal addPt() {
        StrVal srtVal = new StrVal();
        this.pts.addItem(srtVal);
        return srtVal;
    }


    /**
     * Builds an array from pts, with the same order and length as the list.
     */
    public final StrVal[] getPtArray() {
        return this.pts.toArray(new StrVal[0]);
    }

    public static abstract class LvlAssigner extends com.aspose.slides.ms.System.Delegate {
    }

    /**
     * Delegate base type whose implementations supply a ChartLvlData from create.
     */
    public static abstract class LvlCreator extends com.aspose.slides.ms.System.Delegate {
        public abstract ChartLvlData create();
    }
}
