package com.aspose.slides.ms.System.Xml;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Prefix-to-namespace bindings in nested scopes. The xml and xmlns prefixes are always bound, and
 * the empty prefix is bound to "" until a default namespace is added. A binding added in a scope
 * hides the bindings of the same prefix in the scopes around it until popScope.
 */
public class XmlNamespaceManager implements INamespaceResolver {
    static final String XML_NAMESPACE = "http://www.w3.org/XML/1998/namespace";
    static final String XMLNS_NAMESPACE = "http://www.w3.org/2000/xmlns/";

    private final NameTable nameTable;
    /** One map per scope, the innermost last. */
    private final ArrayList<HashMap<String, String>> scopes = new ArrayList<HashMap<String, String>>();

    public XmlNamespaceManager() {
        this(new NameTable());
    }

    public XmlNamespaceManager(NameTable nameTable) {
        if (nameTable == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("nameTable");
        }
        this.nameTable = nameTable;
        scopes.add(new HashMap<String, String>());
    }

    public NameTable getNameTable() {
        return nameTable;
    }

    /**
     * Binds the prefix in the current scope; "" sets the default namespace. The xml and xmlns
     * prefixes cannot be rebound.
     */
    public void addNamespace(String prefix, String uri) {
        if (prefix == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("prefix");
        }
        if (uri == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("uri");
        }
        if ("xml".equals(prefix) && !XML_NAMESPACE.equals(uri) || "xmlns".equals(prefix)) {
            throw new com.aspose.slides.exceptions.ArgumentException(
                    "Prefixes beginning with \"xml\" (regardless of whether the characters are uppercase, lowercase, or some combination thereof) are reserved for use by XML.");
        }
        scopes.get(scopes.size() - 1).put(nameTable.add(prefix), nameTable.add(uri));
    }

    /** The namespace bound to the prefix, or null when it is not bound. */
    @Override
    public String lookupNamespace(String prefix) {
        String key = prefix == null ? "" : prefix;
        if ("xml".equals(key)) {
            return XML_NAMESPACE;
        }
        if ("xmlns".equals(key)) {
            return XMLNS_NAMESPACE;
        }
        for (int i = scopes.size() - 1; i >= 0; i--) {
            String uri = scopes.get(i).get(key);
            if (uri != null) {
                return uri;
            }
        }
        return key.length() == 0 ? "" : null;
    }

    /** A prefix bound to the namespace and not hidden by an inner binding, or null. */
    @Override
    public String lookupPrefix(String uri) {
        if (uri == null) {
            return null;
        }
        if (XML_NAMESPACE.equals(uri)) {
            return "xml";
        }
        if (XMLNS_NAMESPACE.equals(uri)) {
            return "xmlns";
        }
        for (int i = scopes.size() - 1; i >= 0; i--) {
            for (java.util.Map.Entry<String, String> entry : scopes.get(i).entrySet()) {
                if (uri.equals(entry.getValue()) && uri.equals(lookupNamespace(entry.getKey()))) {
                    return entry.getKey();
                }
            }
        }
        return uri.length() == 0 && lookupNamespace("").length() == 0 ? "" : null;
    }

    public void pushScope() {
        scopes.add(new HashMap<String, String>());
    }

    /** Leaves the current scope; false when only the outermost scope is left. */
    public boolean popScope() {
        if (scopes.size() == 1) {
            return false;
        }
        scopes.remove(scopes.size() - 1);
        return true;
    }
}
