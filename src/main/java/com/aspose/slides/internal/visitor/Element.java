package com.aspose.slides.internal.visitor;

import com.aspose.slides.internal.css5.Declarations;
import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.html.HtmlAttributes;
import com.aspose.slides.internal.lookup.FeatureLookup;
import com.aspose.slides.internal.nodes.StyleNode;
import com.aspose.slides.internal.values.DeclarationCache;
import com.aspose.slides.internal.xmlnames.TypeCasts;

import java.util.HashMap;

/**
 * An HTML element that a NodeVisitor walks. Its computed style is read through a FeatureLookup on
 * this node, whose declaration blocks are cached here, one per block key.
 */
public class Element extends HtmlAttributes implements StyleNode, DeclarationCache {
    private final HashMap<String, Declarations> declarations = new HashMap<String, Declarations>();
    private FeatureLookup style;

    public Element(FontSpec name, XmlDocument2 document) {
        super(name, document);
    }

    /**
     * The computed style, created on first use. Its values are resolved lazily through the
     * declaration blocks cached on this element.
     */
    public FeatureLookup getStyle() {
        if (style == null) {
            style = FeatureLookup.create(this);
        }

        return style;
    }

    /**
     * The style sink belongs to the owner document, which holds the style sheets of every element.
     */
    @Override
    public Object getStyleHolder() {
        return asXmlDocument();
    }

    @Override
    public Declarations getDeclarations(String key) {
        return declarations.get(key);
    }

    @Override
    public void setDeclarations(String key, Declarations value) {
        declarations.put(key, value);
    }

    /**
     * The document this element belongs to, which keeps what all its elements share, such as the
     * counter styles.
     */
    public final XmlDocument2 getDocumentContext() {
        return asXmlDocument();
    }

    /**
     * The declarations of the "before" or "after" pseudo-element of this element as CSS text, or
     * null for any other name.
     */
    public final String getPseudoText(String pseudo) {
        if ("before".equals(pseudo))
            return getStyle().getSecondary().getDeclaredText();
        if ("after".equals(pseudo))
            return getStyle().getAlternate().getDeclaredText();
        return null;
    }

    /**
     * The table parts among the child elements, one bit per display code: bit 1 << d is set when
     * a child has display d, for d from 8 (table-row-group) to 15 (table-caption). 0 means the
     * element holds no table structure.
     */
    public final long getLayoutFlags() {
        long flags = 0L;
        for (ElementContext child = getFirstContext(); child != null; child = child.getNextContext()) {
            if (child instanceof Element) {
                int display = ((Element) child).getStyle().getDisplay().getValue();
                if (display >= 8 && display <= 15)
                    flags |= 1L << display;
            }
        }
        return flags;
    }

    /**
     * The parent node when it is an element, otherwise null (for example under the document).
     */
    public Element getParentElement() {
        return TypeCasts.cast(getParent(), Element.class);
    }

    /**
     * The attribute's value, or defaultValue when the attribute is absent or has no value.
     */
    public final String getAttribute(String name, String defaultValue) {
        return getAttributeOrDefault(name, defaultValue);
    }

    /**
     * True when text is null or holds only white space (space, tab, line feed, carriage return or
     * form feed).
     */
    public final boolean isBlankText(String text) {
        if (text == null) {
            return true;
        }

        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != ' ' && c != '\t' && c != '\n' && c != '\r' && c != '\f') {
                return false;
            }
        }

        return true;
    }

    /**
     * The first child node of the given type, or null.
     */
    protected final <T> T findChild(Class<T> type) {
        for (ElementContext child = getFirstContext(); child != null; child = child.getNextContext()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
        }

        return null;
    }

    /**
     * Hands each child node, in document order, to the visitor.
     */
    protected final void visitChildren(NodeVisitor visitor) {
        ElementContext child = getFirstContext();
        while (child != null) {
            // Taken before the visit, so a child that removes itself does not end the walk.
            ElementContext next = child.getNextContext();
            child.accept(visitor);
            child = next;
        }
    }

    /**
     * Enters this element, then its children unless visitElement has handled them, then leaves it.
     * Elements with hooks of their own override this.
     */
    public void accept(NodeVisitor visitor) {
        if (!visitor.visitElement(this))
            visitChildren(visitor);

        visitor.leaveElement(this);
    }
}
