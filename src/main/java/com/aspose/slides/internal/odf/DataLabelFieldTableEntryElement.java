/*
 * Holds one field-table entry: a GUID text, a formula text and an optional string-data cache.
 * Parsing routes the children txfldGUID, f and dlblFieldTableCache into those three fields and
 * skips any other child. Writing emits them in that order with the c prefix and leaves out the
 * cache when it is null. The cache can also be created through the fieldTableCacheFactory
 * delegate, which calls createFieldTableCache and refuses a second cache.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataLabelFieldTableEntryElement extends ElementBase3
{
    /**
     * Text of the txfldGUID child. It is required when writing, where a debug assertion checks it
     * is non-null.
     */
    private String guid;

    /**
     * Text of the f child. Like guid, it is asserted non-null before it is written.
     */
    private String formula;

    /**
     * Null means no cache child was read or created, and then no dlblFieldTableCache element is
     * written.
     */
    private StrData fieldTableCache;
    private StrData.StrDataDelegate fieldTableCacheFactory;
    private StrData.StrDataSetter fieldTableCacheAppender;

    /**
     * Child names only. Positions 0, 1 and 2 select the guid, formula and cache branches in
     * parseElement, and other names are skipped.
     */
    private static final AttributeNameTable entryNames = new AttributeNameTable("txfldGUID", "f", "dlblFieldTableCache");
    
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

            switch (entryNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    // readString collects text from the current position but may stop before the
                    // end tag. The loop below then reads one node at a time and appends further
                    // text until it stands on an end tag, so text spread over several nodes ends
                    // up as one string.
                    guid = reader.readString();
                    // An empty element has no end tag to wait for, so the text already read is the
                    // whole value.
                    if (reader.isEmptyElement())
                    {
                        continue;
                    }
                    // The loop leaves the reader on the child's end tag. The outer loop's read
                    // then moves past it, and since that tag is not this element's own end tag,
                    // parsing goes on with the next child.
                    while (reader.getNodeType() != XmlReader.END_ELEMENT)
                    {
                        reader.read();
                        guid = StringHelper.concat(guid, reader.readString());
                    }
                    continue;
                case 1:
                    // The formula is gathered the same way as the GUID: first readString, then
                    // appended text up to the end tag.
                    formula = reader.readString();
                    if (reader.isEmptyElement())
                    {
                        continue;
                    }
                    while (reader.getNodeType() != XmlReader.END_ELEMENT)
                    {
                        reader.read();
                        formula = StringHelper.concat(formula, reader.readString());
                    }
                    continue;
                case 2:
                    // The field is assigned directly, so a repeated dlblFieldTableCache child
                    // replaces the earlier one instead of raising the error that
                    // createFieldTableCache gives.
                    fieldTableCache = new StrData(reader);
                    continue;
                default: state = true;
                    reader.skip();
                    continue;
            }
        }
    }


    private void readAttributes(XmlReader reader)
    {
    }

    public DataLabelFieldTableEntryElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public DataLabelFieldTableEntryElement()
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
        // The factory delegate returns createFieldTableCache's result, so a cache built through it
        // is stored in this entry and later written by writeElement.
        this.fieldTableCacheFactory = new StrData.StrDataDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.c_CT_DataLabelFieldTableEntryElementData.AddDlblFieldTableCacheInternal()";
            }

            @Override
            public StrData get()
            {
                return DataLabelFieldTableEntryElement.this.createFieldTableCache();
            }
        };
        this.fieldTableCacheAppender = new StrData.StrDataSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.c_CT_DataLabelFieldTableEntryElementData.SetDlblFieldTableCacheInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrDataElementData)";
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
        // Each required text is asserted right before it is written. The write order is GUID,
        // formula, then the optional cache.
        Debug.assertTrue(guid != null, "Required property \"TxfldGUID\" is uninitialized.");
        writeTextElement("c", writer, "txfldGUID", guid, false);
        Debug.assertTrue(formula != null, "Required property \"F\" is uninitialized.");
        writeTextElement("c", writer, "f", formula, false);
        if (fieldTableCache != null)
        {
            fieldTableCache.writeElement("c", writer, "dlblFieldTableCache");
        }
        writer.writeEndElement();
    }

    public abstract static class FieldTableCacheFactory extends DelegateBase
    {
    }

    public abstract static class FieldTableCacheHandler extends DelegateBase
    {
    }

    /**
     * Creates and stores the cache only once. Example: the first call finds fieldTableCache null,
     * stores a new StrData and returns it; a second call finds it set and throws.
     */
    private StrData createFieldTableCache()
    {
        if (fieldTableCache != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <dlblFieldTableCache> element can be added.");
        }
        fieldTableCache = new StrData();
        return fieldTableCache;
    }

    /**
     * Returns null when no cache was read or created.
     */
    public final StrData getFieldTableCache()
    {
        return fieldTableCache;
    }
}
