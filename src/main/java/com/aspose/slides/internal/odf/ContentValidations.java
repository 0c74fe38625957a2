/*
 * Holds an ordered list of content-validation entries. parseElement builds a ContentValidation
 * from the reader for each such child and appends it, and writeElement writes the entries back in
 * the same order under the given element name. The list must exist before parsing, since
 * parseElement appends to it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ContentValidations extends ElementBase3
{
    public abstract static class AppendDelegate extends Delegate
    {
    }

    private ContentValidation.SetDelegate appendContentValidationDelegate;

    public abstract static class AddDelegate extends Delegate
    {
    }

    private ContentValidation.AddDelegate addContentValidationDelegate;

    /**
     * Keeps document order, and duplicate entries are all kept.
     */
    private List<ContentValidation> contentValidations;

    /**
     * A single-entry name table, so index 0, "content-validation" matched by local name, is the
     * only known child.
     */
    private static final AttributeNameTable elementName = new AttributeNameTable("content-validation");

    @Override
    protected void parseElement(XmlReader reader)
    {
        String tagName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean isRead = false;

        // After skip() the current node is used as is; otherwise read() advances. Scanning stops
        // at end of input or at the end tag named tagName.
        while ((isRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), tagName)))
        {
            isRead = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
                switch (elementName.indexOf(reader.getLocalName()))
                {
                    // Each entry parses itself from the reader and is appended, so several entries
                    // keep their input order.
                    case 0:
                        ContentValidation contentValidationValue = new ContentValidation(reader);
                        contentValidations.addItem(contentValidationValue);
                        break;
                    // Any other child is skipped with its subtree and is not kept.
                    default:
                        isRead = true;
                        reader.skip();
                        break;
                }
        }
    }

    /**
     * The element has no attributes of its own, so the reader is left where it is.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    public ContentValidations(XmlReader reader)
    {
        super();
        parseFrom(reader);
    }

    public ContentValidations()
    {
        super();
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // Starts empty; an object with no entries writes just an empty element.
        contentValidations = new List<ContentValidation>();
    }

    @Override
    protected void initDelegates()
    {
        addContentValidationDelegate = new ContentValidation.AddDelegate()
            {
                @Override
                public String getDelegateId()
                {
                    return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationsElementData.AddContentValidationInternal()";
                }
            };
        appendContentValidationDelegate = new ContentValidation.SetDelegate()
            {
                @Override
                public String getDelegateId()
                {
                    return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationsElementData.AppendContentValidationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationElementData)";
                }
            };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String xmlnsPrefix, UriMappingWriter writer, String elementName)
    {
        writer.writeStartElement(xmlnsPrefix, elementName, null);

        // Each entry is written with the "table" prefix under the fixed name "content-validation".
        Iterator iterator = contentValidations.iterator();
        try
        {
            while (iterator.hasNext())
                ((ContentValidation)iterator.next()).writeElement("table", writer, "content-validation");
        }
        finally
        {
            // The iterator is disposed only when it implements IDisposable, and the finally block
            // does this even if a child write throws.
            if (TypeCasts.isInstance(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }

        writer.writeEndElement();
    }

	public static abstract class SetDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}
}
