/*
 * Holds a list of variable-decl child elements, read from an XmlReader and written back out. The
 * element itself has no attributes. parseElement builds a VariableDeclElement from the reader for
 * each variable-decl child and skips any other child until the end tag with the same local name.
 * writeElement writes the children in the order they were read. reset creates the list that both
 * parsing and writing use, and initDelegates creates two handler objects that carry only
 * identifier strings.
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

/**
 * <html>
 * <body>
 * <p>La clase <code> VariableDeclsElement </code> representa el nodo ODF &lt;VariableDecls&gt;.</p>
 * </body>
 * </html>
 */
public class VariableDeclsElement extends ElementBase3 {
    // Children
    /**
     * <html>
     * <body>
     * <p>La colección de nodos hijo &lt;VariableDeclElement&gt;.</p>
     * </body>
     * </html>
     */
    private List<VariableDeclElement> variableDecls;

    /**
     * Handler objects typed by the base classes nested in VariableDeclElement and created in
     * initDelegates.
     */
    private VariableDeclElement.AddHandler addVariableDeclHandler;
    private VariableDeclElement.AppendHandler appendVariableDeclHandler;
    /**
     * Single entry at index 0, used by the child switch in parseElement.
     */
    private static final AttributeNameTable childNames =
        new AttributeNameTable("variable-decl");

    @Override
    protected void parseElement(XmlReader reader) {
        String qName;
        boolean skipReading;
        // The start tag's local name, used to recognise this element's own end tag.
        qName = reader.getLocalName();
        readAttributes(reader);
        // With no attributes and an empty element, nothing follows, so the list stays empty.
        if (reader.isEmptyElement()) {
            return;
        }
        skipReading = false;
        // After reader.skip() the reader already stands on the next node, so skipReading makes the
        // loop check it without another read().
        while ((skipReading && !reader.isEof()) || reader.read()) {
            skipReading = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        {
                            // Each declaration is parsed from the current reader position and
                            // appended in document order; duplicates are kept.
                            VariableDeclElement elementData = new VariableDeclElement(reader);
                            variableDecls.addItem(elementData);
                            break;
                        }
                    default:
                        reader.skip();
                        skipReading = true;
                        break;
                }
            } else if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), qName)) {
                break;
            }
        }
    }

    /**
     * The element has no attributes, so the reader is left on the element node.
     */
    private void readAttributes(XmlReader reader) {
    }

    /**
     * <html>
     * <body>
     * <p>Inicializa la clase <code> VariableDeclsElement</code>.</p>
     * </body>
     * </html>
     *
     * @param reader El lector de XML.
     */
    public VariableDeclsElement(XmlReader reader) {
        // Reads the element at the reader's current position.
        parseFrom(reader);
    }

    public VariableDeclsElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // A fresh empty list; parseElement and writeElement use it without a null check.
        variableDecls = new List<VariableDeclElement>();
    }

    @Override
    protected void initDelegates() {
        // Each handler overrides only getDelegateId and returns a fixed identifier string.
        addVariableDeclHandler = new VariableDeclElement.AddHandler() {
            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData.AddVariableDeclInternal()";
            }
        }

        ;
        appendVariableDeclHandler = new VariableDeclElement.AppendHandler() {
            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData.AppendVariableDeclInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclElementData)";
            }
        }

        ;
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String writerPrefix, UriMappingWriter writer, String name) {
        writer.writeStartElement(writerPrefix, name, null);
        // Each declaration is written as text:variable-decl with the fixed prefix "text". The
        // finally block disposes the iterator when it implements IDisposable, even if a write
        // throws.
        Iterator iterator = variableDecls.iterator();
        try {
            while (iterator.hasNext()) {
                ((VariableDeclElement) iterator.next()).writeElement("text", writer, "variable-decl");
            }
        } finally {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    /**
     * Handler base types nested here; SetHandler derives from Delegate rather than DelegateBase.
     */
    public abstract static class AppendHandler extends DelegateBase {}

    public abstract static class AddHandler extends DelegateBase {}

	public static abstract class SetHandler extends com.aspose.slides.ms.System.Delegate
	{
	}
}
