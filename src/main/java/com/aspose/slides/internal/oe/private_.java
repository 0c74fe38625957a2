package com.aspose.slides.internal.oe;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.odf.ElementBase3;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The element base under the names its subclasses in this package use: do__5 parses, do__7
 * resets the fields, if__4 sets up the delegates, for__4 makes the default children and do__6
 * writes. if__3 and n run them in the base's order.
 */
public abstract class private_ extends ElementBase3 {
    protected abstract void do__5(XmlReader reader);

    protected abstract void do__7();

    protected abstract void if__4();

    protected abstract void for__4();

    public abstract void do__6(String prefix, UriMappingWriter writer, String localName);

    @Override
    protected final void parseElement(XmlReader reader) {
        do__5(reader);
    }

    @Override
    protected final void reset() {
        do__7();
    }

    @Override
    protected final void initDelegates() {
        if__4();
    }

    @Override
    protected final void createChildren() {
        for__4();
    }

    @Override
    public final void writeElement(String prefix, UriMappingWriter writer, String localName) {
        do__6(prefix, writer, localName);
    }

    /**
     * Builds from XML: do__7 and if__4, then do__5.
     */
    protected final void if__3(XmlReader reader) {
        parseFrom(reader);
    }

    /**
     * Builds an empty element: do__7, if__4, then for__4.
     */
    protected final void n() {
        initDefaults();
    }

    /**
     * The reader's name with a known namespace given its fixed prefix.
     */
    protected final String for__3(XmlReader reader) {
        return qualifiedName(reader);
    }
}
