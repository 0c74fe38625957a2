/*
 * Collects control entries from a list element and writes them back in the same order. Parsing
 * appends one AlternateContent for each direct "control" child, and one for each
 * "AlternateContent" block whose inner controls are gathered into that single entry. Entries can
 * also be added in code through the factory returned by getAddControlFactory, which appends an
 * empty AlternateContent and hands it back to be filled. writeElement emits every entry under the
 * element name "control" with prefix "p".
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

/**
 * Holds the control entries in document order, each wrapped in an AlternateContent. Children not
 * named "control" or "AlternateContent" are skipped.
 */
public class ControlListElement extends ElementBase3 {
    /**
     * Entries in document order. reset creates the list, so it is empty for a new element.
     */
    private List<AlternateContent> controls;
    private AlternateContent.AlternateContentFactory addControlFactory;
    private AlternateContent.AlternateContentSetter appendControlSetter;
    /**
     * Both names are child element names. The list element has no attributes, and parseAttributes
     * reads none.
     */
    private static final AttributeNameTable attributeKeys = new AttributeNameTable("control", "AlternateContent");

    @Override
    protected void parseElement(XmlReader reader) {
        String localName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean allowUnexpected = false;
        // After reader.skip() the reader is already on the next node, so the flag suppresses
        // read() for one pass and that node is not lost.
        while ((allowUnexpected && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), localName)) return;
            allowUnexpected = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (attributeKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        // A plain control child becomes one entry, parsed by the AlternateContent
                        // constructor.
                        AlternateContent _control = new AlternateContent(reader);
                        this.controls.addItem(_control);
                        break;
                    case 1:
                        // A control in mc:AlternateContent: the controls of its Choice and Fallback
                        // fill the slots of one entry, as AlternateContent.parseElement sorts them.
                        AlternateContent alternate = new AlternateContent();
                        // The inner loop runs to the first end tag named AlternateContent.
                        // Non-control children are passed over by read(), and any of their
                        // descendants named control are still handed to alternate.parseElement. If
                        // the block is empty or holds no control, an entry with nothing parsed
                        // into it is still appended.
                        if (!reader.isEmptyElement())
                            while (reader.read() && !(reader.getNodeType() == XmlReader.END_ELEMENT && "AlternateContent".equals(reader.getLocalName())))
                                if (reader.getNodeType() == XmlReader.ELEMENT && "control".equals(reader.getLocalName()))
                                    alternate.parseElement(reader);
                        this.controls.addItem(alternate);
                        break;
                    default:
                        reader.skip();
                        allowUnexpected = true;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {}

    public ControlListElement(XmlReader reader) {
        parseFrom(reader);
    }

    public ControlListElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // A fresh list here means any earlier entries are dropped whenever reset runs.
        this.controls = new List();
    }

    @Override
    protected void initDelegates() {
        this.addControlFactory = new AlternateContent.AlternateContentFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ControlListElementData.AddControlInternal()";
            }

            @Override
            public AlternateContent create() {
                return ControlListElement.this.addControl();
            }
        };
        // This setter overrides only getDelegateId, so it carries an identifier and no append
        // logic.
        this.appendControlSetter = new AlternateContent.AlternateContentSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ControlListElementData.AppendControlInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_ControlElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {}

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // The finally block disposes the iterator if it is disposable, even when writing an entry
        // throws.
        Iterator<AlternateContent> iterator = this.controls.iterator();
        try {
            while (iterator.hasNext()) {
                AlternateContent control = iterator.next();
                control.writeElement("p", writer, "control");
            }
        } finally {
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) ((IDisposable)iterator).dispose();
        }
        writer.writeEndElement();
    }

    public final AlternateContent.AlternateContentFactory getAddControlFactory() {
        return this.addControlFactory;
    }

    /**
     * The new entry is appended before it is filled, so its position is fixed at creation time and
     * matches the order of calls.
     */
    private AlternateContent addControl() {
        AlternateContent control = new AlternateContent();
        this.controls.addItem(control);
        return control;
    }

    /**
     * Returns the entries as an array in list order. Changing the array does not add or remove
     * entries.
     */
    public final AlternateContent[] getControls() {
        return this.controls.toArray(new AlternateContent[0]);
    }

    public abstract static class ControlListSetter extends DelegateBase {
    }

    public abstract static class ControlListFactory extends DelegateBase {
        public abstract ControlListElement create();
    }
}
