/*
 * Models a manifest element: an optional Id attribute and an ordered list of Reference children.
 * parseElement reads the attributes, then turns each Reference child into a ReferenceElementData
 * added to the end of the list and skips any other child. addReference, reached through the adder
 * delegate, appends blank references for code that builds a manifest by hand. writeElement emits
 * Id when it is set, then every reference in list order. The list is created only in reset, and
 * every other member relies on reset having run.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ManifestElementData extends ElementBase3 {
    private String elementId;
    private List<ReferenceElementData> references;
    private ReferenceElementData.ReferenceAdder referenceAdder;
    private ReferenceElementData.ReferenceSetter referenceSetter;

    /**
     * Reference is index 0 and is matched against child elements; Id is index 1 and is matched
     * against attributes.
     */
    private static final AttributeNameTable referenceNames = new AttributeNameTable("Reference", "Id");

    /**
     * Initializes a new instance of the ManifestElementData class based on given source
     * 
     * @param source
     *            source, from where new object will be initialized
     */
    public ManifestElementData(XmlReader source) {
        parseFrom(source);
    }

    /**
     * Creates a new instance of the ManifestElementData class
     */
    public ManifestElementData() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // A reset discards earlier references, so a manifest starts out with none.
        references = new List<ReferenceElementData>();
    }

    @Override
    protected void initDelegates() {
        // Each create() call goes to addReference. No limit applies: every call appends a new,
        // empty entry.
        referenceAdder = new ReferenceElementData.ReferenceAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_ManifestElementData.AddReferenceInternal()";
            }

            @Override
            public ReferenceElementData create() {
                return addReference();
            }
        };
        // The setter overrides only getDelegateId and adds no behaviour of its own.
        referenceSetter = new ReferenceElementData.ReferenceSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_ManifestElementData.AppendReferenceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsig_CT_ReferenceElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    /**
     * Implements parsing of XML element.
     * 
     * @param reader
     *            reader, which contains XML data
     */
    @Override
    protected void parseElement(XmlReader reader) {
        boolean emptyElement = false;
        String parentName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // reader.skip() leaves the reader on the next node, and emptyElement makes the loop test
        // that node rather than calling read() and skipping past it.
        while ((emptyElement && !reader.isEof()) || reader.read()) {
            emptyElement = false;
            if ((reader.getNodeType() == XmlReader.END_ELEMENT)
                    && (StringHelper.equalsOrdinal(reader.getLocalName(), parentName))) {
                break;
            }
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (referenceNames.lookup(reader.getLocalName())) {
                case 0:
                    // Each Reference child is parsed by its own constructor from the reader's
                    // current position and then appended, so the list keeps document order.
                    ReferenceElementData item = new ReferenceElementData(reader);
                    references.addItem(item);
                    break;
                default:
                    reader.skip();
                    emptyElement = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations use the xmlns prefix and are not treated as attributes of the
            // manifest.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean supported = true;
            // Id is looked up by local name first and then by the name from qualifiedName, so
            // either form sets elementId; other attributes are dropped.
            switch (referenceNames.lookup(reader.getLocalName())) {
            case 1: {
                elementId = reader.getValue();
                break;
            }
            default: {
                supported = false;
                break;
            }
            }
            if (supported == false) {
                switch (referenceNames.lookup(qualifiedName(reader))) {
                case 1: {
                    elementId = reader.getValue();
                    break;
                }
                default: {
                    break;
                }
                }
            }
        }
        // Returns the reader to the element node after the attribute walk, so that parseElement
        // can test isEmptyElement and continue reading from there.
        reader.moveToElement();
    }

    /**
     * Writes XML element by provided writer with specified name and namespace prefix.
     * 
     * @param prefix
     *            prefix of the element namespace
     * @param writer
     *            writer, which will be used for XML writing
     * @param name
     *            local name of the element
     */
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name) {
        // Only this element uses the given prefix; each reference is written as Reference with an
        // empty prefix.
        writer.writeStartElement(prefix, name, null);
        if (elementId != null) {
            writer.writeUriAttribute("Id", elementId);
        }
        // Iterates in insertion order. With an empty list only the start tag, the optional Id and
        // the end tag are written.
        Iterator iterator = references.iterator();
        try {
            while (iterator.hasNext()) {
                ((ReferenceElementData) iterator.next()).writeElement("", writer, "Reference");
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable, and the finally block
            // does this even if writing a reference fails.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    public final ReferenceElementData.ReferenceAdder getReferenceAdder() {
        return this.referenceAdder;
    }

    /**
     * Two calls produce two separate, empty entries, both appended to the end of the list.
     */
    private ReferenceElementData addReference() {
        ReferenceElementData item = new ReferenceElementData();
        references.addItem(item);
        return item;
    }

    public final ReferenceElementData[] getReferences() {
        return references.toArray(new ReferenceElementData[0]);
    }

    /**
     * These delegate types let a parent element reach this one; addNew forwards to the abstract
     * create.
     */
    public static abstract class ManifestSetter extends DelegateBase {

    }

    public static abstract class ManifestAdder extends DelegateBase {
        public abstract ManifestElementData create();

        public final ManifestElementData addNew()
        {
            return create();
        }
    }

    /**
     * The Reference slot as a list: its addNew creates the child through the adder and returns it.
     */
    public final ReferenceElementData.ReferenceAdder getReferenceList()
    {
        return referenceAdder;
    }
}
