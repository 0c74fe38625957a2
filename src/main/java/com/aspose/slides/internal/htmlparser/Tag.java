package com.aspose.slides.internal.htmlparser;

import com.aspose.slides.internal.dom.FontName;
import com.aspose.slides.internal.dom.ParseError;
import com.aspose.slides.internal.errors.ErrorHandler;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A start or end tag as the tokenizer builds it: the name and the attributes grow a character
 * at a time, and finish closes the last attribute.
 */
public abstract class Tag extends Token {
    /**
     * One attribute of a tag; the value is empty until characters are added to it.
     */
    public static final class Attribute {
        private String name;
        private final StringBuilder value = new StringBuilder();

        Attribute(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value.toString();
        }
    }

    /**
     * The attributes of a tag, in source order.
     */
    public static final class AttributeList implements Iterable<Attribute> {
        private final ArrayList<Attribute> items = new ArrayList<Attribute>();

        @Override
        public Iterator<Attribute> iterator() {
            return items.iterator();
        }

        public int getCount() {
            return items.size();
        }

        /**
         * True when an attribute has one of the names (compared exactly).
         */
        public boolean containsAny(String... names) {
            for (Attribute a : items) {
                for (String n : names) {
                    if (n.equals(a.getName())) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    private final StringBuilder nameBuilder = new StringBuilder();
    private String name;
    private final AttributeList attributes = new AttributeList();
    private StringBuilder pendingName;
    private Attribute pendingAttribute;
    private boolean selfClosing;

    protected Tag(int kind) {
        super(kind);
    }

    protected Tag(int kind, String name) {
        super(kind);
        this.name = name;
        this.nameBuilder.append(name);
    }

    public final String getName() {
        if (name == null) {
            name = nameBuilder.toString();
        }
        return name;
    }

    public final void setName(String value) {
        name = value;
        nameBuilder.setLength(0);
        nameBuilder.append(value);
    }

    public final void appendTagName(char c) {
        nameBuilder.append(c);
        name = null;
    }

    /**
     * The interned element name of this tag.
     */
    public final FontName getElementName() {
        return FontName.forName(getName());
    }

    public final FontName getTagName() {
        return getElementName();
    }

    public final boolean isSelfClosing() {
        return selfClosing;
    }

    public final void setSelfClosing(boolean value) {
        selfClosing = value;
    }

    public final AttributeList getAttributes() {
        commitAttribute();
        return attributes;
    }

    /**
     * Closes the attribute being built, if any, and opens a new one with an empty name.
     */
    public final void startNewAttribute() {
        commitAttribute();
        pendingName = new StringBuilder();
    }

    public final void appendAttributeName(char c) {
        if (pendingName == null) {
            commitAttribute();
            pendingName = new StringBuilder();
        }
        pendingName.append(c);
    }

    /**
     * Adds a character to the value of the attribute being built.
     */
    public final void appendChar(char c) {
        currentAttribute().value.append(c);
    }

    public final void appendChars(char[] chars) {
        currentAttribute().value.append(chars);
    }

    /**
     * Closes the last attribute. An attribute whose name was already used in this tag is dropped
     * and reported to the handler as an error, as HTML parsing requires.
     */
    public final void finish(ErrorHandler errorHandler) {
        commitAttribute();
        java.util.HashSet<String> seen = new java.util.HashSet<String>();
        Iterator<Attribute> it = attributes.items.iterator();
        while (it.hasNext()) {
            Attribute a = it.next();
            if (!seen.add(a.getName())) {
                it.remove();
                if (errorHandler != null) {
                    errorHandler.report(new ParseError((byte) 2, "Duplicate attribute '" + a.getName() + "'.", "", null, null, null));
                }
            }
        }
    }

    private Attribute currentAttribute() {
        if (pendingName != null) {
            pendingAttribute = new Attribute(pendingName.toString());
            attributes.items.add(pendingAttribute);
            pendingName = null;
        }
        if (pendingAttribute == null) {
            pendingAttribute = new Attribute("");
            attributes.items.add(pendingAttribute);
        }
        return pendingAttribute;
    }

    private void commitAttribute() {
        if (pendingName != null) {
            attributes.items.add(new Attribute(pendingName.toString()));
            pendingName = null;
        }
        pendingAttribute = null;
    }
}
