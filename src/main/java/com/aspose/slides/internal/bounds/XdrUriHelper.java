package com.aspose.slides.internal.bounds;

import com.aspose.slides.ms.System.Xml.NameTable;

import java.util.Locale;

/**
 * Namespace URIs of XDR (XML-Data Reduced) schemas in canonical form.
 */
final class XdrUriHelper {
    private XdrUriHelper() {
    }

    /**
     * The canonical form of uri: the identifier after "uuid:" or "urn:uuid:" is upper-cased (and
     * the result atomized in nameTable), then the old and alias namespaces of the XDR data types
     * give dataTypesNs and the alias of the XDR namespace gives xmlDataNs. Any other URI is
     * returned as it is.
     */
    static String canonizeUri(String uri, NameTable nameTable, XsdNameTable names) {
        if (uri == null) {
            return null;
        }
        String canonical = uri;
        int offset = -1;
        if (uri.length() > 5 && uri.startsWith("uuid:")) {
            offset = 5;
        } else if (uri.length() > 9 && uri.startsWith("urn:uuid:")) {
            offset = 9;
        }
        if (offset > 0) {
            canonical = nameTable.add(uri.substring(0, offset) + uri.substring(offset).toUpperCase(Locale.ROOT));
        }
        if (canonical.equals(names.uuidUrnNs) || canonical.equals(names.uuidNs)) {
            return names.dataTypesNs;
        }
        if (canonical.equals(names.uuidBdcNs)) {
            return names.xmlDataNs;
        }
        return canonical;
    }
}
