/*
 * Resolves XML entity requests only from an in-memory map of byte arrays keyed by absolute URI. A
 * URI not in the map, or a null URI, resolves to null.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.SortedDictionary;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.ms.System.ReflectType;
import com.aspose.slides.ms.System.Uri;
import com.aspose.slides.ms.System.Xml.XmlResolver;

class ZipXmlResolver extends XmlResolver {
    private Dictionary<String, byte[]> entries = new Dictionary<String, byte[]>();

    public ZipXmlResolver(SortedDictionary<String, byte[]> entries) {
        // Keys must equal the strings that Uri.getAbsoluteUri produces, because lookups compare
        // them exactly.
        this.entries = new Dictionary<String, byte[]>(entries);
    }

    private static Uri zipBaseUri = new Uri("http://zip/");

    @Override
    public Object getEntity(Uri absoluteUri, String Role, ReflectType typeOfObjectToReturn) {
        // Role and the requested return type are ignored. Each hit wraps the stored bytes in a new
        // MemoryStream, so every caller gets its own read position.
        if (absoluteUri != null && entries.containsKey(absoluteUri.getAbsoluteUri())) {
            try {
                return new MemoryStream(entries.get_Item(absoluteUri.getAbsoluteUri()), false);
            } catch (RuntimeException e) {
                // A failure creating the stream is logged and then reported as null, the same
                // result as an unknown URI.
                ExceptionLogger.logException(e);
                return null;
            }
        }

        return null;
    }
}
