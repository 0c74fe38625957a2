/*
 * Holds an element's markup both as a string in the base class and as a parsed XmlDocument, and
 * keeps the two in step. The setters rebuild one from the other. getPartName writes the document's
 * outer XML back into the base string before returning it, so edits made to the document show up
 * in the string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlDocument;

public class ShapeFillSource extends ElementDataBase
{
    public static abstract class DocumentFactory extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract ShapeFillSource invoke();
    }

    public static abstract class DocumentSetter extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract void invoke(ShapeFillSource value);
    }

    ShapeFillSource(com.aspose.slides.ms.System.Xml.XmlReader parser)
    {
        super(parser);
        document = new XmlDocument();
        com.aspose.slides.ms.System.Xml.XmlDocumentFragment documentFragment = document.createDocumentFragment();
        // Calls the base getter directly, because the override would first overwrite the just-read
        // string with the outer XML of the still-empty document.
        documentFragment.setInnerXml(super.getPartName());
        document.appendChild(documentFragment);
    }

    /**
     * Leaves document null, so setDocument or setPartName has to run before getPartName is called.
     */
    ShapeFillSource()
    {
    }

    private XmlDocument document;

    public final XmlDocument getDocument()
    {
        return document;
    }

    public final void setDocument(XmlDocument value)
    {
        document = value;
        super.setPartName(document.getOuterXml());
    }

    @Override
    public String getPartName()
    {
        super.setPartName(document.getOuterXml());
        return super.getPartName();
    }

    @Override
    public void setPartName(String value)
    {
        document = new XmlDocument();
        com.aspose.slides.ms.System.Xml.XmlDocumentFragment documentFragment = document.createDocumentFragment();
        documentFragment.setInnerXml(value);
        document.appendChild(documentFragment);
        super.setPartName(value);
    }
}
