/*
 * Holds the list of schema references in a datastore item. Parsing appends one SchemaRef per
 * schemaRef child in document order and skips any other child; writing emits them back in that
 * order under the ds prefix. The list is created by reset, and both parseElement and addSchemaRef
 * append to it, so reset has to have run before either. New entries can also come from
 * schemaRefFactory, whose create calls addSchemaRef and returns the empty SchemaRef it appended.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;

import java.util.Iterator;

public class SchemaRefs extends ElementBase3
{
    /**
     * Kept in insertion order; duplicates are allowed and there is no upper limit on the count.
     */
    private List<SchemaRef> schemaRefList;
    private SchemaRef.SchemaRefFactory schemaRefFactory;
    private SchemaRef.SchemaRefSetter schemaRefAppender;
    private static final AttributeNameTable schemaRefKey = new AttributeNameTable("schemaRef");

    @Override
    protected void parseElement(XmlReader reader)
    {
        String elementName = reader.getName();
        this.readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skipped = false;
        // node type 1 is an element start, 15 an element end
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), elementName)))
        {
            skipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
                switch (schemaRefKey.indexOf(reader.getName()))
                {
                case 0:
                    // Each schemaRef child becomes a new entry; unlike DatastoreItem's single
                    // child, repeats are all kept.
                    SchemaRef schemaRef = new SchemaRef(reader);
                    this.schemaRefList.addItem(schemaRef);
                    continue;
                default:
                    reader.skip();
                    skipped = true;
                    continue;
                }
        }
    }

    /**
     * No attributes are read, and the reader is not moved off the element.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    public SchemaRefs(XmlReader reader)
    {
        this.parseFrom(reader);
    }

    public SchemaRefs() {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // A fresh empty list, dropping any entries held before.
        this.schemaRefList = new List();
    }

    @Override
    protected void initDelegates()
    {
        this.schemaRefFactory = new SchemaRef.SchemaRefFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ds_CT_DatastoreSchemaRefsElementData.AddSchemaRefInternal()";
            }

            @Override
            public SchemaRef create()
            {
                return SchemaRefs.this.addSchemaRef();
            }
        };

        // The appender carries only its identifier string; it has no method that touches
        // schemaRefList.
        this.schemaRefAppender = new SchemaRef.SchemaRefSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ds_CT_DatastoreSchemaRefsElementData.AppendSchemaRefInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ds_CT_DatastoreSchemaRefElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // The iterator is disposed in the finally block when it implements IDisposable, so it is
        // released even if writing a child throws.
        Iterator iterator = this.schemaRefList.iterator();
        try
        {
            while (iterator.hasNext())
            {
                SchemaRef schemaRef = (SchemaRef)iterator.next();
                // Every entry is written with the ds prefix and the local name schemaRef, whatever
                // prefix this element was given.
                schemaRef.writeElement("ds", writer, "schemaRef");
            }
        }
        finally
        {
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
        writer.writeEndElement();
    }

    public final SchemaRef.SchemaRefFactory getSchemaRefFactory()
    {
        return this.schemaRefFactory;
    }

    private SchemaRef addSchemaRef()
    {
        SchemaRef schemaRef = new SchemaRef();
        this.schemaRefList.addItem(schemaRef);
        return schemaRef;
    }

    /**
     * Entries come out in the order they were parsed or added.
     */
    public final SchemaRef[] getSchemaRefArray() {
        return this.schemaRefList.toArray(new SchemaRef[0]);
    }

    public static abstract class SchemaRefsSetter extends Delegate
    {
    }

    public static abstract class SchemaRefsFactory extends Delegate
    {
        public abstract SchemaRefs create();
    }
}
