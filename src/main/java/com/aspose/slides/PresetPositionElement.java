/*
 * Extends an XML DOM element with helpers for building and querying child elements and for reading
 * and writing typed attributes: integer, boolean, tristate and table-indexed values. Child
 * creation goes through the owning MarkupDocument, and each new child is attached before its
 * onInserted hook runs. Update and recalculate passes walk down the tree, but only through
 * children of this same type. A nested Factory lets the document construct instances of this class
 * by name and namespace.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.NameIndexTable;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

class PresetPositionElement extends XmlElement {
    /**
     * Both tables hold the same nine names in the same order, so an index into one names the same
     * entry in the other.
     */
    private final static String[] positionNames = new String[] {"tl", "t", "tr", "l", "ctr", "r", "bl", "b", "br"}; 
    private final static AttributeNameTable positionNameTable = new AttributeNameTable("tl", "t", "tr", "l", "ctr", "r", "bl", "b", "br"); 
    public PresetPositionElement(String localName, String namespaceURI, String name, 
            XmlDocument doc) { super(localName, namespaceURI, name, doc); }
    static com.aspose.slides.ElementFactory createFactory() { return new Factory(); }
    /**
     * Must call super.getOwnerDocument, because the override of getOwnerDocument below calls this
     * method and would otherwise recurse forever.
     */
    public final MarkupDocument getTypedOwnerDocument() { return TypeCasts.cast(super.getOwnerDocument(), MarkupDocument.class); } 
    void updateChildren() {
        // Only children of this type are visited; text nodes and other element types are skipped,
        // so none of their descendants are reached.
        for (XmlNode child : (Iterable<XmlNode>) this) { PresetPositionElement e = TypeCasts.cast(child, PresetPositionElement.class); if (e != null) e.updateChildren(); }
    }
    void recalculateChildren() {
        for (XmlNode child : (Iterable<XmlNode>) this) { PresetPositionElement e = TypeCasts.cast(child, PresetPositionElement.class); if (e != null) e.recalculateChildren(); }
    }
    void onInserted() {}
    public final PresetPositionElement appendElement(String localName, String namespaceURI) {
        String prefix = this.getPrefixOfNamespace(namespaceURI);
        // A missing or empty prefix means the namespace is not yet bound in scope, so a fresh
        // prefix has to be chosen.
        if (prefix == null || prefix.equals("")) {
            // Pick the known prefix for the namespace (or "xns") and append digits until it is unbound
            String[] p = { null };
            // The one-element array acts as an out parameter for the dictionary lookup.
            boolean found = MarkupDocument.uriToPrefix.tryGetValue(namespaceURI, p);
            String basePrefix = p[0];
            if (!found)
                basePrefix = "xns";
            int n = 0;
            // Tries n = 0, 1, 2 and so on. The inner loop prepends the decimal digits of n, so n =
            // 0 adds nothing and n = 12 gives suffix "12". With base "xns", the candidates run
            // "xns", "xns1", "xns2", and the loop stops at the first one for which
            // getNamespaceOfPrefix reports no namespace.
            do {
                String suffix = "";
                for (int m = n; m > 0; m /= 10)
                    suffix = StringHelper.concat(XmlValueConverter.intToString(m % 10), suffix);
                prefix = StringHelper.concat(basePrefix, suffix);
                n++;
            } while (!"".equals(this.getNamespaceOfPrefix(prefix)));
        }
        // The cast assumes the document's createElement yields this type; any other type raises
        // ClassCastException.
        PresetPositionElement e = (PresetPositionElement)getTypedOwnerDocument().createElement(prefix, localName, namespaceURI);
        this.appendChild(e);
        // The hook runs only after the node is attached to the tree; in this class it does
        // nothing.
        e.onInserted();
        return e;
    }
    public final PresetPositionElement prependElement(String localName, String namespaceURI) {
        // Unlike appendElement, no new prefix is generated; the prefix currently in scope for the
        // namespace is used as returned.
        PresetPositionElement e = (PresetPositionElement)getTypedOwnerDocument().createElement(this.getPrefixOfNamespace(namespaceURI), localName, namespaceURI);
        this.prependChild(e);
        e.onInserted();
        return e;
    }
    /**
     * hasAttribute separates an absent attribute from one present with an empty value, which is
     * returned as is.
     */
    public final String getAttributeOrDefault(String localName, String namespaceURI, String defaultValue) { return hasAttribute(localName, namespaceURI) ? getAttribute(localName, namespaceURI) : defaultValue; }
    public final void removeChildElements() {
        // Elements are gathered first and removed afterwards, so the live child sequence is not
        // changed during the loop; text and other non-element nodes are kept.
        List<XmlNode> list = new List<XmlNode>();
        for (XmlNode child : (Iterable<XmlNode>) this) if (TypeCasts.isInstance2(child, XmlElement.class)) list.addItem(child);
        Iterator<XmlNode> iterator = list.iterator();
        try {
            while (iterator.hasNext()) removeChild((XmlElement) iterator.next());
        } finally {
            if (TypeCasts.implementsInterface(iterator, IDisposable.class)) ((IDisposable) iterator).dispose();
        }
    }
    public final void setAttribute(String localName, String namespaceURI, String value, String defaultValue) {
        // A value equal to the default, or null, removes the attribute, so defaults are never
        // written out.
        if (StringHelper.equals(value, defaultValue) || value == null)
            this.removeAttribute(localName, namespaceURI);
        else
            this.setAttribute(localName, namespaceURI, value);
    }
    /**
     * The default applies only when the attribute is absent; a present value is always parsed.
     */
    public final int getIntAttribute(String localName, String namespaceURI, int defaultValue) { return hasAttribute(localName, namespaceURI) ? XmlValueConverter.parseInt(getAttribute(localName, namespaceURI)) : defaultValue; }
    public final void setIntAttribute(String localName, String namespaceURI, int value) { this.setAttribute(localName, namespaceURI, XmlValueConverter.intToString(value)); }
    // Returns -1 when the attribute is absent, 0 for a false value and 1 otherwise
    public final byte getTristateAttribute(String localName, String namespaceURI) {
        if (this.hasAttribute(localName, namespaceURI)) {
            String value = this.getAttribute(localName, namespaceURI);
            // The match is case-sensitive: "F" yields 1 here, while getBooleanAttribute treats "F"
            // as false.
            return "false".equals(value) || "0".equals(value) || "f".equals(value) ? (byte)0 : (byte)1;
        }
        return (byte)-1;
    }
    public final void setTristateAttribute(String localName, String namespaceURI, byte value) {
        // Only 1 writes "1"; 0, or any other value such as 2, writes "0".
        if (value == -1)
            this.removeAttribute(localName, namespaceURI);
        else
            this.setAttribute(localName, namespaceURI, value == 1 ? "1" : "0");
    }
    public final boolean getBooleanAttribute(String localName, String namespaceURI, boolean defaultValue) { 
        if (this.hasAttribute(localName, namespaceURI)) {
            String value = this.getAttribute(localName, namespaceURI);
            // Any other text counts as true, for example "no" or "".
            return !"false".equals(value) && !"0".equals(value) && !"f".equals(value) && !"F".equals(value);
        }
        return defaultValue;
    }
    /**
     * Always writes the attribute; unlike the four-argument setAttribute, it never removes it.
     */
    public final void setBooleanAttribute(String localName, String namespaceURI, boolean value) { this.setAttribute(localName, namespaceURI, value ? "1" : "0"); }
    /**
     * The loop runs over the array returned by getElements, so removing children does not disturb
     * it.
     */
    public final void removeElements(String localName, String namespaceURI) { for (PresetPositionElement child : getElements(localName, namespaceURI)) removeChild(child); }
    public final PresetPositionElement[] getElements(String localName, String namespaceURI) {
        List<PresetPositionElement> list = new List<PresetPositionElement>();
        for (XmlNode child : (Iterable<XmlNode>) this) {
            PresetPositionElement e = TypeCasts.cast(child, PresetPositionElement.class); 
            if (e != null && StringHelper.equals(e.getLocalName(), localName) && StringHelper.equals(e.getNamespaceURI(), namespaceURI))
                list.addItem(e);
        }
        return list.toArray(new PresetPositionElement[0]);
    }
    public final PresetPositionElement findElement(String localName, String namespaceURI) {
        for (XmlNode child : (Iterable<XmlNode>) this) {
            PresetPositionElement e = TypeCasts.cast(child, PresetPositionElement.class); 
            // Returns the first match in child order; null means no child of this type has that
            // name.
            if (e != null && StringHelper.equals(e.getLocalName(), localName) && StringHelper.equals(e.getNamespaceURI(), namespaceURI))
                return e;
        }
        return null;
    }
    final int getAttributeWith(NameIndexTable nameTable, String localName, String namespaceURI, int defaultValue) {
        if (!hasAttribute(localName, namespaceURI))
            return defaultValue;
        // Maps the stored text to its position in the table.
        return nameTable.indexOf(this.getAttribute(localName, namespaceURI));
    }
    final void setAttributeWith(final NameIndexTable nameTable, String localName, String namespaceURI, int value) {
        // The inverse of getAttributeWith: it writes the table name at index value.
        this.setAttribute(localName, namespaceURI, nameTable.nameAt(value));
    }
    @Override
    public XmlDocument getOwnerDocument() { return getTypedOwnerDocument(); }
    /**
     * Each call to createFactory returns a new Factory. Its create method builds a plain
     * PresetPositionElement from the given names and document.
     */
    static class Factory implements com.aspose.slides.ElementFactory {
        @Override
        public final XmlElement create(String localName, String namespaceURI, String name, XmlDocument doc) { return new PresetPositionElement(localName, namespaceURI, name, doc); } 
    }
}
