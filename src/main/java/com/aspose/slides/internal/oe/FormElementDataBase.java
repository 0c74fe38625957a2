package com.aspose.slides.internal.oe;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.odf.ElementBase3;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The element base under the names its subclasses in this package use: parse parses,
 * resetFields resets the fields, setUpDelegates sets up the delegates, createDefaultChildren makes
 * the default children and write writes. parseFrom and initDefaults run them in the base's order.
 */
public abstract class FormElementDataBase extends ElementBase3 {
    protected abstract void parse(XmlReader reader);

    protected abstract void resetFields();

    protected abstract void setUpDelegates();

    protected abstract void createDefaultChildren();

    public abstract void write(String prefix, UriMappingWriter writer, String localName);

    @Override
    protected final void parseElement(XmlReader reader) {
        parse(reader);
    }

    @Override
    protected final void reset() {
        resetFields();
    }

    @Override
    protected final void initDelegates() {
        setUpDelegates();
    }

    @Override
    protected final void createChildren() {
        createDefaultChildren();
    }

    @Override
    public final void writeElement(String prefix, UriMappingWriter writer, String localName) {
        write(prefix, writer, localName);
    }

}
