/*
 * Reads and writes a container element whose only recognised children are oleObject elements, each
 * parsed into an OleObjectElement2 and kept in document order. parseElement reads the element's
 * attributes, of which none are kept, then loops over child nodes until the matching end tag. It
 * builds a child for each oleObject and skips anything else along with its whole subtree.
 * writeElement emits the start tag, then every stored child as ssml:oleObject in list order, then
 * the end tag. The list is created in reset, and both parsing and writing depend on it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class OleObjectsElement extends ElementBase3
{

    /**
     * Children in the order they were appended, which is input order when parsed; writeElement
     * emits them in this same order.
     */
    private List<OleObjectElement2> oleObjects;

    private OleObjectElement2.Provider addDelegate;
    private OleObjectElement2.Callback appendDelegate;

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Kept so the loop can stop at this element's own closing tag.
        String localName = reader.getLocalName();
        readAttributes(reader);

        // An empty element such as <x/> has no end tag, so reading on would consume nodes that
        // come after this element.
        if (reader.isEmptyElement()) {
            return;
        }

        // After a skipped element the reader already stands on the next node, so it is only read again at EOF
        for(boolean unknownElement = false; !unknownElement ? reader.read(): !reader.isEof() || reader.read(); ) {
            unknownElement = false;

            // 15 = end element, 1 = element
            if(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), localName)) {
                break;
            }

            if(reader.getNodeType() == XmlReader.ELEMENT) {
                // Index 0 is oleObject, the table's only name; any other child name reaches
                // default.
                switch(this.nameTable.indexOf(reader.getLocalName())) {
                    case 0:
                        // Each oleObject child becomes its own object and is appended, so repeated
                        // children are all kept.
                        OleObjectElement2 val2 = new OleObjectElement2(reader);
                        this.oleObjects.addItem(val2);
                        break;
                    default:
                        reader.skip();
                        unknownElement = true;
                }
            }
        }

    }

    private static final AttributeNameTable nameTable = new AttributeNameTable("oleObject");

    /**
     * No attribute of this element is kept, and the reader is not moved here, so it still stands
     * on the element when isEmptyElement is checked.
     */
    private void readAttributes(XmlReader reader)
    {
    }


    public OleObjectsElement()
    {
        initDefaults();
    }


    @Override
    protected void reset()
    {
        // Fresh list: parsed children are appended to it and writeElement iterates it, so both
        // would hit null without this.
        this.oleObjects = new List<>();
    }


    @Override
    protected void initDelegates()
    {
        this.addDelegate = new OleObjectElement2.Provider() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_OleObjectsElementData.AddOleObjectInternal()";
            }

        };
        this.appendDelegate = new OleObjectElement2.Callback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_OleObjectsElementData.AppendOleObjectInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_OleObjectElementData)";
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

        Iterator iterator = this.oleObjects.iterator();

        try {
            while(iterator.hasNext()) {
                OleObjectElement2 oleObjectElement = (OleObjectElement2)iterator.next();
                // The child prefix and name are fixed as ssml and oleObject, whatever prefix and
                // name this element itself was written with.
                oleObjectElement.writeElement("ssml", writer, "oleObject");
            }
        } finally {
            // Disposal sits in finally so the iterator is released even when a child's write
            // throws.
            if(TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }

        }

        writer.writeEndElement();
    }

    public OleObjectsElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public abstract static class AppendDelegate extends DelegateBase {
        public AppendDelegate() {
        }

        /**
         * Receives the container element itself.
         */
        public abstract void invoke(OleObjectsElement element);
    }

    public abstract static class AddDelegate extends DelegateBase {
        public AddDelegate() {
        }
    }
}
