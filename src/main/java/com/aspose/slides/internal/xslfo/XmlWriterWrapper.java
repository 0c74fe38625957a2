package com.aspose.slides.internal.xslfo;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlOutputWriter;

import java.util.HashMap;

/**
 * The XML output of the XSL-FO writer: namespaced elements, a document type, unescaped text (the
 * caller escapes it) and a listener told about every element opened and closed.
 */
public class XmlWriterWrapper extends com.aspose.slides.internal.text.XmlWriterWrapper {
    private final HashMap<String, String> prefixes = new HashMap<String, String>();
    private ElementNestingListener handler;
    private int depth;

    public XmlWriterWrapper(ByteStream output, boolean formatted) {
        super(output, formatted);
    }

    public final void setHandler(ElementNestingListener handler) {
        this.handler = handler;
    }

    /**
     * Writes &lt;!DOCTYPE name PUBLIC "pubid" "sysid" [subset]&gt;; null parts are left out.
     */
    public final void writeDocType(String name, String pubid, String sysid, String subset) {
        StringBuilder sb = new StringBuilder("<!DOCTYPE ").append(name);
        if (pubid != null) {
            sb.append(" PUBLIC \"").append(pubid).append("\" \"").append(sysid == null ? "" : sysid).append('"');
        } else if (sysid != null) {
            sb.append(" SYSTEM \"").append(sysid).append('"');
        }
        if (!StringHelper.isNullOrEmpty(subset)) {
            sb.append(" [").append(subset).append(']');
        }
        sb.append('>');
        writeRaw(sb.toString());
    }

    /**
     * Opens prefix:localName and declares the prefix for the namespace; later elements of the
     * namespace take the same prefix.
     */
    public final void writeStartElement(String prefix, String localName, String ns) {
        prefixes.put(ns, prefix);
        openElement(StringHelper.isNullOrEmpty(prefix) ? localName : prefix + ":" + localName, localName);
        writeAttribute(StringHelper.isNullOrEmpty(prefix) ? "xmlns" : "xmlns:" + prefix, ns);
    }

    /**
     * Opens localName in the namespace, with the prefix declared for it.
     */
    public final void writeStartElement(String localName, String ns) {
        String prefix = prefixes.get(ns);
        openElement(StringHelper.isNullOrEmpty(prefix) ? localName : prefix + ":" + localName, localName);
    }

    private void openElement(String qualifiedName, String localName) {
        XmlOutputWriter writer = getWriter();
        boolean openTag = writer.getOpenTag();
        writer.setOpenTag(true);
        writer.writeRaw(qualifiedName);
        writer.setOpenTag(openTag);
        depth++;
        if (handler != null) {
            handler.push(localName);
        }
    }

    /**
     * Closes the innermost open element.
     */
    public final void writeEndElement() {
        if (depth == 0) {
            return;
        }
        endElement();
        depth--;
        if (handler != null) {
            handler.pop();
        }
    }

    /**
     * Closes every element still open and flushes the output.
     */
    public final void writeEndDocument() {
        while (depth > 0) {
            writeEndElement();
        }
        endDocument();
    }

    /**
     * Writes the text as given; the caller has escaped it.
     */
    public final void writeString(String text) {
        writeRaw(text);
    }

    private void writeRaw(String text) {
        XmlOutputWriter writer = getWriter();
        boolean openTag = writer.getOpenTag();
        writer.setOpenTag(false);
        writer.writeRaw(text);
        writer.setOpenTag(openTag);
    }
}
