/*
 * Reads and writes an element that holds at most one fill choice and at most one effect choice,
 * each kept as a NamedValue whose name records which child tag produced it. parseElement walks the
 * child elements of an XML reader and stores a parsed object for each recognised tag, while an
 * empty instance can instead be filled through the two factories built in initDelegates.
 * writeElement emits whatever was stored, fill before effect, under the tag name it was stored
 * with.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableBackgroundStyle extends ElementBase3 {
    public static abstract class Reference extends com.aspose.slides.ms.System.Delegate {
    }

    public static abstract class Provider extends com.aspose.slides.ms.System.Delegate {
        public abstract TableBackgroundStyle create();
    }

    /**
     * Holds either a "fill" entry wrapping FillProperties2 or a "fillRef" entry wrapping
     * BackgroundRefElement, and stays null until one is parsed or created.
     */
    private NamedValue fillStyle;
    private NamedValue effectStyle;

    private NamedValue.Factory fillProvider;
    private NamedValue.Factory effectProvider;

    private void skipAttributes(XmlReader xmlReader) {
    }

    /**
     * One table serves both slots: indexes 0 and 1 are the fill tags and 2 and 3 the effect tags.
     * Every switch below relies on these positions.
     */
    private static final AttributeNameTable styleNames = new AttributeNameTable("fill", "fillRef", "effect", "effectRef");

    @Override
    protected void parseElement(XmlReader xmlReader) {
        String endName = xmlReader.getName();
        skipAttributes(xmlReader);

        if (xmlReader.isEmptyElement()) {
            return;
        }
        // This is set after xmlReader.skip(), which already leaves the reader on the next node, so
        // the loop tests that node instead of calling read() again and stepping over a sibling.
        boolean skipRead = false;

        while ((skipRead && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(xmlReader.getName(), endName))) {
            skipRead = false;

            if (xmlReader.getNodeType() == XmlReader.ELEMENT) {
                // A repeated or conflicting tag overwrites the slot, so if both fill and fillRef
                // are present the later one wins, with no error, unlike createFillStyle.
                switch (styleNames.lookup(xmlReader.getName())) {
                    case 0:
                        fillStyle = new NamedValue("fill", new FillProperties2(xmlReader));
                        break;
                    case 1:
                        fillStyle = new NamedValue("fillRef", new BackgroundRefElement(xmlReader));
                        break;
                    case 2:
                        effectStyle = new NamedValue("effect", new EffectPropertiesParser(xmlReader));
                        break;
                    case 3:
                        effectStyle = new NamedValue("effectRef", new BackgroundRefElement(xmlReader));
                        break;
                    default:
                        xmlReader.skip();
                        skipRead = true;
                        break;
                }
            }
        }
    }

    public TableBackgroundStyle(XmlReader xmlReader) {
        this.parseFrom(xmlReader);
    }

    public TableBackgroundStyle() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    /**
     * Each factory forwards its key to the matching create method on this instance. Both getters
     * return null if this has not run.
     */
    @Override
    protected void initDelegates() {
        fillProvider = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableBackgroundStyleElementData.AddThemeableFillStyleInternal(System.String)";
            }

            @Override
            public NamedValue create(String commandKey) {
                return TableBackgroundStyle.this.createFillStyle(commandKey);
            }
        };
        effectProvider = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableBackgroundStyleElementData.AddThemeableEffectStyleInternal(System.String)";
            }

            @Override
            public NamedValue create(String commandKey) {
                return TableBackgroundStyle.this.createEffectStyle(commandKey);
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name) {
        // Children are always written with prefix "a", whatever prefix this element gets. The
        // switch on the stored name picks the cast to use.
        writer.writeStartElement(prefix, name, null);
        if (fillStyle != null) {
            switch (styleNames.lookup(fillStyle.getName())) {
                case 0:
                    ((FillProperties2) fillStyle.getValue()).writeElement("a", writer, fillStyle.getName());
                    break;
                case 1:
                    ((BackgroundRefElement) fillStyle.getValue()).writeElement("a", writer, fillStyle.getName());
                    break;
            }
        }
        if (effectStyle != null) {
            switch (styleNames.lookup(effectStyle.getName())) {
                case 2:
                    ((EffectPropertiesParser) effectStyle.getValue()).writeElement("a", writer, effectStyle.getName());
                    break;
                case 3:
                    ((BackgroundRefElement) effectStyle.getValue()).writeElement("a", writer, effectStyle.getName());
                    break;
            }
        }
        writer.writeEndElement();
    }

    public final NamedValue.Factory getEffectProvider() {
        return effectProvider;
    }

    /**
     * Rejects a second effect, then maps the key through the shared table. A fill key such as
     * "fill" looks up as 0, falls to the default and throws "Wrong element: fill".
     */
    private NamedValue createEffectStyle(String commandKey) {
        if (effectStyle != null) {
            throw new com.aspose.slides.exceptions.Exception("ThemeableEffectStyle already is initialized.");
        }
        switch (styleNames.lookup(commandKey)) {
            case 2:
                return effectStyle = new NamedValue("effect", new EffectPropertiesParser());
            case 3:
                return effectStyle = new NamedValue("effectRef", new BackgroundRefElement());
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", commandKey));
        }
    }

    public final NamedValue.Factory getFillProvider() {
        return fillProvider;
    }

    /**
     * The returned NamedValue is the stored one, so the caller fills in the same object that
     * writeElement later emits.
     */
    private NamedValue createFillStyle(String commandKey) {
        if (fillStyle != null) {
            throw new com.aspose.slides.exceptions.Exception("ThemeableFillStyle already is initialized.");
        }
        switch (styleNames.lookup(commandKey)) {
            case 0:
                return fillStyle = new NamedValue("fill", new FillProperties2());
            case 1:
                return fillStyle = new NamedValue("fillRef", new BackgroundRefElement());
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", commandKey));
        }
    }

    public final NamedValue getFillStyle() {
        return fillStyle;
    }

    public final NamedValue getEffectStyle() {
        return effectStyle;
    }

}
