/*
 * Keeps an ordered list of DDE connection declarations. parseElement turns each child whose local
 * name is dde-connection-decl into a DdeConnectionDecl, appends it and skips any other child.
 * writeElement writes the list back as text:dde-connection-decl children inside the container
 * element. reset creates the empty list that both methods dereference, and initDelegates builds
 * two delegate objects that only report fixed identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DdeConnectionDecls extends ElementBase3 {
    private List<DdeConnectionDecl> decls;
    private DdeConnectionDecl.AddDelegate addDelegate;
    private DdeConnectionDecl.AppendDelegate appendDelegate;
    /**
     * The table holds a single child element name, so index 0 is the only case parseElement acts
     * on.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeLookup = new com.aspose.slides.internal.xmlnames.AttributeNameTable("dde-connection-decl");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // isEmpty is set when skip() has already moved the reader to the next node
        boolean isEmpty = false;
        // node types: 1 = element, 15 = end element
        while ((isEmpty && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT
                        || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
            isEmpty = false;

            if (reader.getNodeType() == XmlReader.ELEMENT) {

                int attributeId = attributeLookup.indexOf(reader.getLocalName());
                switch (attributeId) {
                    case 0:
                        // Declarations are appended in document order. isEmpty stays false after
                        // this case, so the next pass calls read() instead of reusing the current
                        // node.
                        DdeConnectionDecl encl = new DdeConnectionDecl(reader);
                        decls.addItem(encl);
                        break;
                    default:
                        reader.skip();
                        isEmpty = true;
                        break;
                }
            }
        }
    }

    /**
     * Attributes of the container element are not read, so none are kept or written back.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    public DdeConnectionDecls(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public DdeConnectionDecls() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // decls is null until reset runs, and both parseElement and writeElement dereference it.
        decls = new List<DdeConnectionDecl>();
    }

    @Override
    protected void initDelegates() {
        // Each delegate only overrides getDelegateId to return a fixed identifier string.
        addDelegate = new DdeConnectionDecl.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData.AddDdeConnectionDeclInternal()";
            }
        };
        appendDelegate = new DdeConnectionDecl.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData.AppendDdeConnectionDeclInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
        // nothing to do
    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer,
            String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // Every entry is written with prefix "text" and local name "dde-connection-decl", whatever
        // prefix the input used. The finally block disposes the iterator when it implements
        // IDisposable, even if a write throws.
        Iterator iterator = decls.iterator();
        try {
            while (iterator.hasNext()) {
                ((DdeConnectionDecl) iterator.next()).writeElement("text", writer, "dde-connection-decl");
            }
        } finally {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    public abstract static class AddDelegate extends com.aspose.slides.ms.System.Delegate {
    }

    public abstract static class AppendDelegate extends com.aspose.slides.ms.System.Delegate {
    }
}
