package com.aspose.slides.ms.System.Xml;

/**
 * A qualified name: a local name and a namespace ("" when it has none). Two names are equal when
 * both parts are.
 */
public class Glyph {
    /** The empty name: no local name, no namespace. */
    public static final Glyph EMPTY = new Glyph("", "");

    private final String name;
    private final String namespaceURI;

    public Glyph(String name) {
        this(name, "");
    }

    public Glyph(String name, String namespaceURI) {
        this.name = name == null ? "" : name;
        this.namespaceURI = namespaceURI == null ? "" : namespaceURI;
    }

    public String getName() {
        return name;
    }

    public String getNamespaceURI() {
        return namespaceURI;
    }

    public boolean isEmpty() {
        return name.length() == 0 && namespaceURI.length() == 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Glyph)) {
            return false;
        }
        Glyph other = (Glyph) obj;
        return name.equals(other.name) && namespaceURI.equals(other.namespaceURI);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    /** namespace:name, or the name alone when there is no namespace. */
    @Override
    public String toString() {
        return namespaceURI.length() == 0 ? name : namespaceURI + ":" + name;
    }
}
