/*
 * Parses and writes a background element that holds at most one of two alternative children, bgPr
 * or bgRef, plus a bwMode attribute stored as a byte. parseElement reads the attributes first. It
 * then walks the child elements up to this element's end tag, building a sub-parser from the
 * reader for each known child and skipping any other subtree. The factory from
 * getBackgroundFactory gives a second route: it creates an empty child through addBackground,
 * which refuses a second one. writeElement writes the stored state back out and leaves out bwMode
 * when it equals WHITE.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BackgroundParser extends ElementBase3 {
    /**
     * Encoded through ValueConverter3; WHITE is the value reset assigns and the one writeElement
     * leaves out.
     */
    private byte blackWhiteMode;
    /**
     * The single chosen child; its name (bgPr or bgRef) decides which concrete type getValue holds
     * and which cast writeElement uses.
     */
    private NamedValue background;
    private NamedValue.Factory backgroundFactory;

    @Override
    protected void parseElement(XmlReader reader) {
        // The name is captured before parseAttributes moves the reader onto attributes, and it is
        // what the loop compares with the closing tag.
        String tag = reader.getLocalName();
        parseAttributes(reader);

        // A self-closing element has no children and no end tag, so reading further would consume
        // nodes that follow this element.
        if (reader.isEmptyElement()) {
            return;
        }

        // After a skipped child the reader already stands on the next node, so no read is needed.
        for (boolean skip = false;
             (skip && !reader.isEof()) ||
                     reader.read();
             )
        {
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(reader.getLocalName(), tag)) {
                break;
            }
            skip = false;
            if (reader.getNodeType() != XmlReader.ELEMENT) {
                continue;
            }
            // The table is shared with the attribute, so only indices 0 and 1 build children; a
            // child element named bwMode gets index 2 and is skipped.
            int index = childNames.indexOf(reader.getLocalName());
            switch (index) {
                case 0:
                {
                    // A later bgPr or bgRef replaces an earlier one here instead of failing,
                    // unlike addBackground.
                    background = new NamedValue("bgPr", new BackgroundPropertiesParser(reader));
                    continue;
                }
                case 1:
                {
                    background = new NamedValue("bgRef", new BackgroundRefElement(reader));
                    continue;
                }
                default:
            }
            // Unknown child element: skip its subtree.
            reader.skip();
            skip = true;
        }
    }

    private void parseAttributes(XmlReader reader) {
        boolean skip;
        while (reader.moveToNextAttribute()) {
            String ns = reader.getPrefix();
            // Namespace declarations are not data attributes and are ignored.
            if ("xmlns".equals(ns)) {
                continue;
            }

            skip = true;
            // The name is tried first as written, e.g. an unprefixed bwMode maps to index 2; any
            // other result falls through to the second lookup.
            int index = childNames.indexOf(reader.getName());
            switch (index) {
                case 2:
                {
                    blackWhiteMode = ValueConverter3.fromXmlValue(reader.getValue());
                    break;
                }
                default: {
                    skip = false;
                    break;
                }
            }
            if(skip)
                continue;

            // Retry the lookup with the resolved attribute name.
            String uri = qualifiedName(reader);
            // A name that still matches nothing, or matches a child index, is dropped without
            // error.
            index = childNames.indexOf(uri);
            switch (index) {
                case 2:
                {
                    blackWhiteMode = ValueConverter3.fromXmlValue(reader.getValue());
                    break;
                }
            }
        }
        // Returning to the element node lets parseElement test isEmptyElement and read the
        // children from the right position.
        reader.moveToElement();
    }

    public BackgroundParser(XmlReader reader) { parseFrom(reader); }

    public BackgroundParser() { initDefaults(); }

    @Override
    protected void reset() {
        blackWhiteMode = WHITE;
    }

    @Override
    protected void initDelegates() {
        // Lets callers create the child without a reader; every call goes through addBackground on
        // this instance, so the one-only check applies.
        backgroundFactory = new NamedValue.Factory() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_BackgroundElementData.AddBackgroundInternal(System.String)";
            }

            @Override
            public NamedValue create(String childName) {
                return BackgroundParser.this.addBackground(childName);
            }
        };
    }

    @Override
    protected void createChildren() { }

    @Override
    public void writeElement(String prefixPart, UriMappingWriter writer, String namePart) {
        writer.writeStartElement(prefixPart, namePart, null);
        // Keeping the default out means a parsed element that had no bwMode is written back
        // without one.
        if (blackWhiteMode != WHITE) {
            writer.writeUriAttribute("bwMode", ValueConverter3.toXmlValue(blackWhiteMode));
        }
        if (background != null) {
            // The name picks the cast; parseElement and addBackground, the only places that set
            // background, always pair each name with its matching type.
            switch (childNames.indexOf(background.getName())) {
                case 0:
                    ((BackgroundPropertiesParser)background.getValue()).writeElement("p", writer, background.getName());
                    break;
                case 1:
                    ((BackgroundRefElement)background.getValue()).writeElement("p", writer, background.getName());
                    break;
            }
        }
        writer.writeEndElement();
    }

    public final NamedValue.Factory getBackgroundFactory()
    {
        return backgroundFactory;
    }

    /**
     * Example: addBackground("bgRef") finds index 1, then stores and returns a new empty
     * BackgroundRefElement; a second call on the same instance throws, and bwMode (index 2) throws
     * Wrong element.
     */
    private NamedValue addBackground(String name) {
        if (background != null) {
            throw new com.aspose.slides.exceptions.Exception("Background already is initialized.");
        }
        int index = childNames.indexOf(name);
        switch (index) {
            case 0:
                return background = new NamedValue("bgPr", new BackgroundPropertiesParser());
            case 1:
                return background = new NamedValue("bgRef", new BackgroundRefElement());
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
        }
    }
    public final byte getBlackWhiteMode() {
        return blackWhiteMode;
    }

    public final void setBlackWhiteMode(byte value) {
        this.blackWhiteMode = value;
    }

    public final NamedValue getBackground() {
        return background;
    }

    /**
     * Computed once with the same converter used for reading and writing, so comparisons with
     * blackWhiteMode use one encoding.
     */
    public static final byte WHITE = ValueConverter3.fromXmlValue("white");
    /**
     * One table serves both lookups: positions 0 and 1 are child elements and 2 is the attribute,
     * matching every case label in this class.
     */
    private final static AttributeNameTable childNames = new AttributeNameTable("bgPr", "bgRef", "bwMode");

    public static abstract class Factory extends Delegate {
        public abstract BackgroundParser create();
    }
    public static abstract class Setter extends Delegate { }
}
