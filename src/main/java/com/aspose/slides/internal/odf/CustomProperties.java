/*
 * Reads and writes a container of custom property entries. parseElement turns each customPr child
 * into a CustomProperty, appends it in document order and skips every other child. writeElement
 * writes the entries back as customPr children under the ssml prefix. The container has no
 * attributes, so readAttributes does nothing and the reader stays on the element node.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class CustomProperties extends ElementBase3 {

    /**
     * reset creates the list and parseElement appends to it, so reset must run before children are
     * parsed.
     */
    private List<CustomProperty> customPropertyList;

    /**
     * Both delegate fields only report an identifier string; neither has an apply body.
     */
    private CustomProperty.AddCustomPropertyDelegate addCustomPrDelegate;
    private CustomProperty.AppendCustomPropertyDelegate appendCustomPrDelegate;

    @Override
    protected void parseElement(XmlReader xmlr) {
        String elName = xmlr.getLocalName();
        readAttributes(xmlr);
        // A self-closing element has no end tag, so it returns with an empty list instead of
        // reading on into the parent.
        if (xmlr.isEmptyElement()) {
            return;
        }
        boolean complete = false;
        // After a skipped child the reader already stands on the next node, so read() is called
        // only when nothing was skipped or the reader is at end of file.
        while ((complete && !xmlr.isEof()) || xmlr.read()) {
            complete = false;
            int constantNodeType = xmlr.getNodeType();
            if (constantNodeType == 15 && StringHelper.equalsOrdinal(xmlr.getLocalName(), elName)) {
                break;
            }
            if (constantNodeType == 1) {
                // Index 0 is customPr; any other child is skipped whole and sets complete so the
                // loop does not read again.
                switch (customPropertiesAttributeNames.indexOf(xmlr.getLocalName())) {
                    case 0: {
                        CustomProperty element = new CustomProperty(xmlr);
                        customPropertyList.addItem(element);
                        break;
                    }
                    default:
                        xmlr.skip();
                        complete = true;
                        break;
                }
            }
        }
    }

    /**
     * No attributes are read, so the reader never leaves the element node.
     */
    private void readAttributes(XmlReader xmlr) {
    }

    public CustomProperties(XmlReader xmlr) {
        parseFrom(xmlr);
    }

    public CustomProperties() {
        initDefaults();
    }

    @Override
    protected void reset() {
        this.customPropertyList = new List<CustomProperty>();
    }

    @Override
    protected void initDelegates() {
        this.addCustomPrDelegate = new CustomProperty.AddCustomPropertyDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomPropertiesElementData.AddCustomPrInternal()"; //$NON-NLS-1$
            }
        };
        this.appendCustomPrDelegate = new CustomProperty.AppendCustomPropertyDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomPropertiesElementData.AppendCustomPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomPropertyElementData)"; //$NON-NLS-1$
            }

        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String nsPrefix, UriMappingWriter xmlw, String elName) {
        xmlw.writeStartElement(nsPrefix, elName, null);
        // An empty list produces an element with no children; each entry is written as a customPr
        // child under the ssml prefix.
        Iterator<CustomProperty> iterator = this.customPropertyList.iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().writeElement("ssml", xmlw, "customPr");
            }
        } finally {
            // Disposed in finally when the iterator implements IDisposable, even if a child write
            // throws.
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        xmlw.writeEndElement();
    }

    /**
     * Holds only the child name customPr, at index 0.
     */
    private static final AttributeNameTable customPropertiesAttributeNames = new AttributeNameTable("customPr");

    public static abstract class AppendCustomPrDelegate extends DelegateBase {
        public abstract void apply(CustomProperties customProperties);
    }

    public static abstract class AddCustomPrDelegate extends DelegateBase {
    }

}
