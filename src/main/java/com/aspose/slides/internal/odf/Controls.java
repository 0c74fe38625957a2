/*
 * Reads and writes a container of control elements. parseElement turns each control child into a
 * Control, appends it in document order and skips any other child. writeElement writes the list
 * back as control children under the ssml prefix. The container has no attributes of its own, so
 * readAttributes does nothing and the reader stays on the element node.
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

public class Controls extends ElementBase3 {

    /**
     * reset creates it, and parseElement appends to it, so reset must run before any child is
     * parsed.
     */
    private List<Control> controlList;

    /**
     * Both delegate fields only report an identifier string; neither has an apply body.
     */
    private Control.AddControlDelegate addControlDelegate;
    private Control.AppendControlDelegate appendControlDelegate;

    @Override
    protected void parseElement(XmlReader xmlr) {
        String elName = xmlr.getLocalName();
        readAttributes(xmlr);
        // A self-closing element leaves the list empty; it has no end tag to stop the loop.
        if (xmlr.isEmptyElement()) {
            return;
        }
        boolean complete = false;
        // After a skipped child the reader already stands on the next node, so read() is called
        // only when nothing was skipped or the reader hit end of file.
        while ((complete && !xmlr.isEof()) || xmlr.read()) {
            complete = false;
            int constantNodeType = xmlr.getNodeType();
            if (constantNodeType == 15 && StringHelper.equalsOrdinal(xmlr.getLocalName(), elName)) {
                break;
            }
            if (constantNodeType == 1) {
                // Index 0 of the table is control; any other child is skipped whole and sets
                // complete so the next pass does not read again.
                switch (controlsAttributeNames.indexOf(xmlr.getLocalName())) {
                    case 0: {
                        Control element = new Control(xmlr);
                        this.controlList.addItem(element);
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
     * No attributes are read, so the reader never leaves the element node and needs no
     * moveToElement.
     */
    private void readAttributes(XmlReader xmlr) {
    }

    public Controls(XmlReader xmlr) {
        parseFrom(xmlr);
    }

    public Controls() {
        initDefaults();
    }

    @Override
    protected void reset() {
        this.controlList = new List<Control>();
    }

    @Override
    protected void initDelegates() {

        this.addControlDelegate = new Control.AddControlDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ControlsElementData.AddControlInternal()"; //$NON-NLS-1$
            }
        };
        this.appendControlDelegate = new Control.AppendControlDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ControlsElementData.AppendControlInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ControlElementData)"; //$NON-NLS-1$
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String nsPrefix, UriMappingWriter xmlw, String elName) {
        // An empty list yields an element with no children; each entry is written as a control
        // child under the ssml prefix.
        xmlw.writeStartElement(nsPrefix, elName, null);
        Iterator<Control> iterator = controlList.iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().writeElement("ssml", xmlw, "control");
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

    private static final AttributeNameTable controlsAttributeNames = new AttributeNameTable("control");

    public static abstract class AddControlDelegate extends DelegateBase {
    }

    public static abstract class AppendControlDelegate extends DelegateBase {
        public abstract void apply(Controls controls);
    }

}
