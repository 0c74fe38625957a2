/*
 * Reads and writes a list element whose only recognized children are "cat" elements. Parsing
 * builds one CategoryElementData for each "cat" child, in document order, and skips every other
 * child. The element has no attributes of its own, because fillStructure is empty. Writing emits
 * the start tag, then each collected category as a dgm "cat" element in list order, then the end
 * tag. The cats list is created in reset, so it must exist before parseElement or writeElement
 * runs.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/// <summary>
/// schema: dgm
/// </summary>
public class CategoriesElementData extends ElementBase3
{
    /**
     * Categories in the order their "cat" children were read; getCats and writeElement both follow
     * this order.
     */
    private List<CategoryElementData> cats;
    private CategoryElementData.AddDelegate addCatDelegate;
    private CategoryElementData.SetDelegate appendCatDelegate;

    /**
     * Only index 0 ("cat") has a case in parseElement, so every other child name falls to the
     * skipping default branch.
     */
    private static final AttributeNameTable childNames = new AttributeNameTable(
        "cat");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // The local name is captured before the attributes are visited, so the loop can recognize
        // this element's own end tag later.
        final String elementName = reader.getLocalName();
        fillStructure(reader);

        // A self-closing element has no children and no end tag, so reading further would consume
        // the parent's content.
        if (reader.isEmptyElement()) {
            return;
        }

        // isRead is true only right after reader.skip(), which has already moved the reader past
        // the skipped subtree. In that case the current node is examined without another read(),
        // unless the stream has ended, so no following sibling is lost.
        boolean isRead = false;
        while ((isRead && !(reader.isEof()) ||
            reader.read()))
        {
            isRead = false;
            // Only an end tag with this element's local name stops the loop; nested end tags are
            // consumed by the child parsers or by skip.
            if (reader.getNodeType() == XmlReader.END_ELEMENT) {
                if (StringHelper.equalsOrdinal(
                    reader.getLocalName(), elementName)) {
                    break;
                }
            }

            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (childNames.indexOf(
                    reader.getLocalName())) {
                    case 0:
                        {
                            // The new category parses its own subtree from the current reader
                            // position, and its loop stops on the category's own end tag.
                            final CategoryElementData cat =
                                new CategoryElementData(reader);
                            cats.addItem(cat);
                        }
                        break;

                    default:
                        reader.skip();
                        isRead = true;
                        break;
                }
            }
        }
    }

    private void fillStructure(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }

    /**
     * Initialize element of CT_CategoriesElementData
     * @param reader The parent xml stream
     */
    public CategoriesElementData(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    /**
     * Create the empty xml element of CT_CategoriesElementData which might only return inner properties and sub xml
     * elements.
     */
    public CategoriesElementData()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        cats = new List<CategoryElementData>();
    }

    @Override
    protected void initDelegates()
    {
        // Both delegates only report a fixed identifier through getDelegateId and override nothing
        // else.
        addCatDelegate = new CategoryElementData.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CategoriesElementData.AddCatInternal()";
            }
        };

        appendCatDelegate = new CategoryElementData.SetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CategoriesElementData.AppendCatInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CategoryElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String targetNS, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(targetNS, name, null);

        // Categories are written in list order, so the output keeps the order in which they were
        // parsed.
        Iterator iterator = cats.iterator();
        try {
            while (iterator.hasNext()) {
                ((CategoryElementData) iterator.next()).writeElement("dgm", writer, "cat");
            }
        } finally {
            // Disposal runs in finally, only when the iterator implements IDisposable, and so it
            // also runs when a child write throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    /**
     * Get the "cat".
     *
     * @return The result.
     */
    public final CategoryElementData[] getCats()
    {
        // Returns the categories in parse order; with no "cat" children the array is empty.
        return cats.toArray(new CategoryElementData[0]);
    }

    /// <summary>
    ///         Delegate for appending sub-elements
    /// </summary>
    public abstract static class SetDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }

    /// <summary>
    ///         Delegate for adding sub-elements
    /// </summary>
    public abstract static class AddDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }

	public static abstract class AppendDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}
}
