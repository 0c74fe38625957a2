/*
 * Holds an ordered list of FormulaRef guides read from gd child elements and writes them back as
 * a:gd children. Parsing builds a FormulaRef for each gd element and skips any other child. The
 * item creator set in initDelegates appends a new FormulaRef and returns it for the caller to
 * fill. getItems returns the list's contents as an array in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class GeomGuideList extends ElementBase3
{
    private List<FormulaRef> items;

    /**
     * Only the local name gd maps to index 0.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeIndex = new com.aspose.slides.internal.xmlnames.AttributeNameTable("gd");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        int attrsStage = 0;
        while ((attrsStage != 0 && !reader.isEof()) || reader.read())
        {
            attrsStage = 0;
            // node type 1 is an element, 15 an end element
            if (reader.getNodeType() != XmlReader.ELEMENT)
            {
                if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.areEqual(reader.getLocalName(), startName)) 
                    break;

                continue;
            }
        
            switch (attributeIndex.indexOf(reader.getLocalName()))
            {
                case 0:
                    // The flag stays 0 here, so once FormulaRef has parsed the gd element, the
                    // next pass calls read() to move on from where that parse stopped.
                    FormulaRef childItem = new FormulaRef(reader);
                    items.addItem(childItem);
                    break;
                default:
                    // Unknown children are skipped whole, and the flag makes the next pass examine
                    // the node that skip() landed on.
                    reader.skip();
                    attrsStage = 1;
                    break;
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    public GeomGuideList(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public GeomGuideList() {
        initDefaults();
    }

    @Override
    protected void reset() {
        items = new List();
    }

    @Override
    protected void initDelegates() {
        // Items built through this creator go into the same list, so they are written with the
        // parsed ones.
        itemCreator = new FormulaRef.FormulaRefCreator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GeomGuideListElementData.AddGdInternal()";
            }

            @Override
            public FormulaRef create() {
                return addNewItem();
            }
        };

        itemAppender = new FormulaRef.FormulaRefAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GeomGuideListElementData.AppendGdInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GeomGuideElementData)";
            }
    
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String ns) {
        // The third argument is the local name; no namespace URI is passed.
        writer.writeStartElement(prefix, ns, null);

        Iterator iterator = items.iterator();
        try {
            // Each guide is written with prefix a and local name gd, in list order.
            while (iterator.hasNext()) {
                ((FormulaRef) iterator.next()).writeElement("a", writer, "gd");
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable, even if writing
            // throws.
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    /**
     * Returns null if initDelegates has not run.
     */
    public final FormulaRef.FormulaRefCreator getItemCreator() {
        return itemCreator;
    }
    private FormulaRef.FormulaRefCreator itemCreator;

    private FormulaRef addNewItem() {
        FormulaRef result = new FormulaRef();
        items.addItem(result);
        return result;
    }

    private FormulaRef.FormulaRefAppender itemAppender;

    public final FormulaRef[] getItems() {
        return items.toArray(new FormulaRef[0]);
    }

    public static abstract class GeomGuideAppender extends com.aspose.slides.ms.System.Delegate 
    {
    }

    /**
     * create() is declared to return a GeomGuideList.
     */
    public static abstract class GeomGuideCreator extends com.aspose.slides.ms.System.Delegate 
    {
        public abstract GeomGuideList create();
    }
}
