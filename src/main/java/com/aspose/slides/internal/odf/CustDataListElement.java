/*
 * Models a list element that holds any number of custData entries and at most one tags entry,
 * which is written after them. Parsing builds a CustDataElement for each custData child and a
 * RelationshipIdElement2 for a tags child, and skips all other children. writeElement emits the
 * custData entries in list order, followed by tags when present. Callers that build the tree
 * without parsing go through the delegates made in initDelegates: the custData factory appends a
 * fresh empty entry, and the tags getter creates the single tags entry. reset is where the
 * custData list is created, so parsing and addCustData rely on it having run.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class CustDataListElement extends ElementBase3
{
    /**
     * Entries in document or creation order; writeElement keeps that order.
     */
    private List<CustDataElement> custDataList;
    /**
     * Null until a tags child is parsed or addTags runs; writeElement omits tags while it is null.
     */
    private RelationshipIdElement2 tags;

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader parentNode)
    {
        java.lang.String nodeName = parentNode.getName();
        readAttributes(parentNode);
        if (parentNode.isEmptyElement())
            return;

        // After a skipped child the reader has already moved on, so it is not read again.
        boolean flag = false;
        while (((flag == true) ? !parentNode.isEof() : false) || parentNode.read())
        {
            flag = false;
            if (parentNode.getNodeType() == XmlReader.END_ELEMENT)
            {
                if (StringHelper.areEqual(parentNode.getName(), nodeName))
                    break;

                continue;
            }

            if (parentNode.getNodeType() == XmlReader.ELEMENT)
            {
                java.lang.String name = parentNode.getName();
                switch (CHILD_NAMES.indexOf(name))
                {
                case 0:
                {
                    CustDataElement custData = new CustDataElement(parentNode);
                    // Each custData child is appended, so two custData children give a list of
                    // two, in the order read.
                    custDataList.addItem(custData);
                    break;
                }

                case 1:
                {
                    // During parsing, a second tags child replaces the first instead of failing,
                    // unlike addTags, which throws once tags is set.
                    tags = new RelationshipIdElement2(parentNode);
                    break;
                }

                default:
                {
                    parentNode.skip();
                    flag = true;
                    continue;
                }
                }
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader parentNode)
    {
    }

    public CustDataListElement(com.aspose.slides.ms.System.Xml.XmlReader parentNode)
    {
        parseFrom(parentNode);
    }

    public CustDataListElement()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        custDataList = new List<CustDataElement>();
    }

    public abstract static class CustDataListSetter extends com.aspose.slides.ms.System.DelegateBase
    {
    }

    @Override
    protected void initDelegates()
    {
        custDataFactory = new CustDataListElement.CustDataDelegate();
        custDataSetter = new CustDataListElement.CustDataAppender();
        tagsGetter = new CustDataListElement.TagsDelegate();
        tagsSetter = new CustDataListElement.TagsSetterDelegate();
    }

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable CHILD_NAMES = new com.aspose.slides.internal.xmlnames.AttributeNameTable(new String[]
    {
        "custData",
        "tags"
    });

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // The iterator is disposed in the finally block when it implements IDisposable, even if
        // writing an entry throws.
        Iterator<CustDataElement> enumerator = custDataList.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                CustDataElement custData = enumerator.next();
                // Entries are always written as p:custData, whatever prefix and name this list
                // itself was given.
                custData.writeElement("p", writer, "custData");
            }
        }
        finally
        {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isDisposableIterator(enumerator, IDisposable.class))
            {
                ((IDisposable)enumerator).dispose();
            }

        }

        // tags is written last, so a tags child placed before custData in the input comes back
        // after them.
        if (tags != null)
        {
            tags.writeElement("p", writer, "tags");
        }

        writer.writeEndElement();
    }

    public abstract static class CustDataListFactory extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract CustDataListElement create();
    }

    private CustDataElement.CustDataFactory custDataFactory;
    private CustDataElement.CustDataSetter custDataSetter;

    public final CustDataElement.CustDataFactory getCustDataFactory()
    {
        return custDataFactory;
    }

    /**
     * Backs the custData factory delegate: the new entry is empty and is already in the list, so
     * the caller fills it in place.
     */
    private CustDataElement addCustData()
    {
        CustDataElement custData = new CustDataElement();
        custDataList.addItem(custData);
        return custData;
    }

    private RelationshipIdElement2.Getter tagsGetter;
    private RelationshipIdElement2.Setter tagsSetter;

    public final RelationshipIdElement2.Getter getTagsGetter()
    {
        return tagsGetter;
    }

    private RelationshipIdElement2 addTags()
    {
        // A second call throws, so the tags getter yields at most one tags element per list.
        if (tags != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <tags> element can be added.");

        tags = new RelationshipIdElement2();
        return tags;
    }

    final class CustDataDelegate extends CustDataElement.CustDataFactory
    {
        @Override
        public String getDelegateId()
        {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomerDataListElementData.AddCustDataInternal()";
        }

        @Override
        public CustDataElement create()
        {
            return CustDataListElement.this.addCustData();
        }
    }

    final class CustDataAppender extends CustDataElement.CustDataSetter
    {
        @Override
        public String getDelegateId()
        {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomerDataListElementData.AppendCustDataInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomerDataElementData)";
        }
    }

    final class TagsDelegate extends RelationshipIdElement2.Getter
    {
        @Override
        public String getDelegateId()
        {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomerDataListElementData.AddTagsInternal()";
        }

        @Override
        public RelationshipIdElement2 get()
        {
            return CustDataListElement.this.addTags();
        }
    }

    final class TagsSetterDelegate extends RelationshipIdElement2.Setter
    {
        @Override
        public String getDelegateId()
        {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomerDataListElementData.SetTagsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TagsDataElementData)";
        }
    }

    public final CustDataElement[] getCustData()
    {
        return custDataList.toArray(new CustDataElement[0]);
    }

    public final RelationshipIdElement2 getTags()
    {
        return tags;
    }
}
