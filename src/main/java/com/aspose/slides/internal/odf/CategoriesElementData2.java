/*
 * Reads and writes a list element whose only recognised children are "cat" elements, each parsed
 * into a CategoryElementData2. Parsing walks the children up to this element's end tag, adds each
 * cat in document order and skips anything else. writeElement emits the cats back under the "dgm"
 * prefix. The cats list comes from reset, which must have run before parsing adds to it or writing
 * iterates it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class CategoriesElementData2 extends ElementBase3
{
    private List<CategoryElementData2> cats;
    private CategoryElementData2.CategoryAddDelegate addCatDelegate;
    private CategoryElementData2.CategoryAppendDelegate appendCatDelegate;

    @Override
    protected void parseElement(XmlReader e)
    {
        String ln = e.getLocalName();
        parseAttributes(e);
        if (e.isEmptyElement())
            return;
        // readed is set after skip() because skip has already advanced to the next node; without
        // it, the next read() would pass over a sibling.
        boolean readed = false;
        // node type 1 is a start element, 15 an end element; reads up to this element's end tag
        while ((readed && !e.isEof() || e.read())
            && (e.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(e.getLocalName(), ln)))
        {
            readed = false;
            if (e.getNodeType() == XmlReader.ELEMENT)
            {
                // Index 0 ("cat") is the only case, so any other child name is skipped together
                // with its subtree.
                switch (ATTR_NAMES.indexOf(e.getLocalName()))
                {
                    case 0:
                    {
                        // The child parses itself from the reader and returns on its own end tag,
                        // or on its start tag if it is empty, so the loop carries on with the next
                        // sibling.
                        CategoryElementData2 item = new CategoryElementData2(e);
                        cats.addItem(item);
                    }
                    break;
                    default:
                        e.skip();
                        readed = true;
                        break;
                }
            }
        }
    }

    private static final AttributeNameTable ATTR_NAMES = new AttributeNameTable("cat");

    // this element has no attributes to read
    private void parseAttributes(XmlReader e)
    {
    }

    public CategoriesElementData2(XmlReader e)
    {
        parseFrom(e);
    }

    public CategoriesElementData2()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // The list starts empty; an element with no cat children is written as a bare start and
        // end tag.
        cats = new List<CategoryElementData2>();
    }

    @Override
    protected void initDelegates()
    {
        // These delegates only report id strings; neither one adds or appends a cat itself.
        addCatDelegate = new CategoryElementData2.CategoryAddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTCategoriesElementData.AddCatInternal()";
            }
        };
        appendCatDelegate = new CategoryElementData2.CategoryAppendDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTCategoriesElementData.AppendCatInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTCategoryElementData)";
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
        // The finally block disposes the iterator when it implements IDisposable, even if writing
        // a cat throws.
        Iterator iterator = cats.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((CategoryElementData2) iterator.next()).writeElement("dgm", writer, "cat");
            }
        }
        finally
        {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        writer.writeEndElement();
    }

    public final CategoryElementData2[] getCats()
    {
        // Cats come back in the order they were parsed or added.
        return cats.toArray(new CategoryElementData2[0]);
    }

    public static abstract class CategoriesAppendDelegate extends DelegateBase
    {
    }

    public static abstract class CategoriesAddDelegate extends DelegateBase
    {
    }
}
