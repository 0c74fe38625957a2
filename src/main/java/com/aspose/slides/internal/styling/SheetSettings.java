package com.aspose.slides.internal.styling;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * What selectors of a style sheet match against besides the element: the namespace prefixes the
 * sheet declares and the document's mode (in quirks mode class names compare without case). The
 * resolver, the document mode, its compatibility and its options are this one object.
 */
public class SheetSettings {
    private final Dictionary<String, String> namespaces = new Dictionary<String, String>();
    private boolean quirks;

    public final SheetSettings getResolver() {
        return this;
    }

    public final SheetSettings getDocumentMode() {
        return this;
    }

    public final SheetSettings getCompatibility() {
        return this;
    }

    public final SheetSettings getOptions() {
        return this;
    }

    /** The namespace URI declared for the prefix, or null. */
    public final String resolvePrefix(String prefix) {
        return namespaces.containsKey(prefix) ? namespaces.get_Item(prefix) : null;
    }

    public final void addNamespace(String prefix, String uri) {
        namespaces.set_Item(prefix, uri);
    }

    public final boolean isQuirks() {
        return quirks;
    }

    public final void setQuirks(boolean value) {
        quirks = value;
    }
}
