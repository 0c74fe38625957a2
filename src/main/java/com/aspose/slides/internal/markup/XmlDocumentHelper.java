/*
 * Builds XmlReader instances over a TextReader and strips characters that XML text cannot hold.
 * createWriter forwards to createWriterWithOptions with validation on. That method fills a
 * namespace manager with caller namespaces, wraps it in a parser context, and attaches schema
 * validation when a schema set is given. Validation events reach a handler that discards them.
 */
package com.aspose.slides.internal.markup;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.bounds.SchemaSet;
import com.aspose.slides.internal.bounds.ValidationEventArgs;
import com.aspose.slides.internal.bounds.ValidationEventHandler;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.io2.TextReader;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.Xml.XmlNamespaceManager;
import com.aspose.slides.ms.System.Xml.XmlParserContext;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlReaderSettings;

import java.util.Iterator;

/**
 * Helper methods for creating XML readers and cleaning XML text
 */
public class XmlDocumentHelper
{
    static String defaultNamespace = "";

    /**
     * Creates an XML reader
     */
    public static XmlReader createWriter(TextReader tReader, SchemaSet schemaSet, SortedList<String, String> top15NameSpaces, String defaultNamespace, boolean processXml)
    {
        return createWriterWithOptions(tReader, schemaSet, top15NameSpaces, defaultNamespace, processXml, true);
    }

    /**
     * Creates an XML reader with optional validation
     */
    public static XmlReader createWriterWithOptions(TextReader tReader, SchemaSet schemaSet, SortedList<String, String> top15NameSpaces, String defaultNamespace, boolean processXml, boolean enableValidation)
    {
        NameTable xnt = new NameTable();
        XmlNamespaceManager xmlnt;
        if (processXml) {
            xmlnt = new DefaultNamespaceManager(xnt,defaultNamespace);
        } else {
            xmlnt = new XmlNamespaceManager(xnt);
        }
        // Each pair is registered with the key as prefix and the value as namespace URI, before
        // the reader exists, so input can use these prefixes without declaring them.
        if (top15NameSpaces != null) {
            Iterator<KeyValuePair<String, String>> iterator = top15NameSpaces.iterator();
            try {
                while (iterator.hasNext()) {
                    KeyValuePair<String, String> nspair = iterator.next();
                    xmlnt.addNamespace(nspair.getKey(), nspair.getValue());
                }
            } finally {
                // Disposal runs in finally even when addNamespace throws.
                if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        XmlParserContext xctxt = new XmlParserContext(null, xmlnt, null, 0);
        XmlReaderSettings xreaderset = new XmlReaderSettings();
        // Schemas and the handler are attached only for a non-null schemaSet, but the enable flag
        // below is applied in both cases.
        if (schemaSet != null) {
            xreaderset.setValidationType(4);
            xreaderset.getSchemas().add(schemaSet);
            xreaderset.validationEvents.add(validationHandler);
        }
        xreaderset.setValidationEnabled(enableValidation);

        return XmlReader.create(tReader, xreaderset, xctxt);
    }

    private static final ValidationEventHandler validationHandler = new ValidationEventHandler()
    {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.Util.XmlUtil.SchemaEventHandler(System.Object,System.Xml.Schema.ValidationEventArgs)";
        }

        @Override
        public void invoke(Object sender, ValidationEventArgs e)
        {
            onValidationEvent(sender, e);
        }
    };

    /**
     * Reported errors are dropped here; nothing is thrown or recorded.
     */
    public static void onValidationEvent(Object sender, ValidationEventArgs args) {
        // Validation events are ignored.
    }

    public static String removeInvalidXmlChars(String content) {
        MutableString result = new MutableString(content.length());

        for (int i = 0; i < content.length(); i++) {
            char c = content.charAt(i);
            if (Character.isHighSurrogate(c) && i + 1 < content.length() && Character.isLowSurrogate(content.charAt(i + 1))) {
                result.appendChar(c);
                result.appendChar(content.charAt(++i));
            } else if (isValidXmlChar(c)) {
                result.appendChar(c);
            }
        }
        return result.toString();
    }

    /**
     * Allows tab, line feed, carriage return and the ranges that skip the surrogate block and
     * 0xFFFE/0xFFFF.
     */
    private static boolean isValidXmlChar(char c) {
        return c == 0x9 || c == 0xA || c == 0xD ||
                (c >= 0x20 && c <= 0xD7FF) ||
                (c >= 0xE000 && c <= 0xFFFD) ||
                (c >= 0x10000 && c <= 0x10FFFF);
    }
}
