/*
 * Holds an ordered list of outline level styles read from outline-level-style children; any other
 * child is skipped and lost. writeElement emits a start tag with the given prefix and name, then
 * each stored level style as a "text"-prefixed outline-level-style element in list order, then the
 * end tag. No attributes are read or written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class OutlineStyle extends ElementBase3 {

    /**
     * Level styles in document order. reset creates the list empty, and parseElement and
     * writeElement use it without a null check.
     */
    private List<OutlineLevelStyle> levelStyles;

    /**
     * Both delegate fields use the empty delegate classes nested in OutlineLevelStyle and carry
     * only identifier strings.
     */
    private OutlineLevelStyle.LevelStyleFactory levelStyleFactory;
    private OutlineLevelStyle.ListLevelPropertiesSetterBase levelStyleAppender;

    private static final AttributeNameTable knownNames = new AttributeNameTable(
        "outline-level-style"
    );

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);

        if (!reader.isEmptyElement()) {
            boolean go = false;
            // after skip() the reader already stands on the next node, so it is not read again
            while ((go && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper
                        .equalsOrdinal(reader.getLocalName(), elementName))) {
                go = false;
                if (reader.getNodeType() == XmlReader.ELEMENT) {
                    switch (knownNames.indexOf(reader.getLocalName())) {
                        case 0: {
                            // Each level style reads its own attributes and children from the
                            // reader at its start tag. Every occurrence is appended, with no check
                            // on duplicate level values.
                            OutlineLevelStyle levelStyle = new OutlineLevelStyle(reader);
                            levelStyles.addItem(levelStyle);
                            break;
                        }
                        default: {
                            reader.skip();
                            go = true;
                            break;
                        }
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public OutlineStyle(XmlReader reader) {
        parseFrom(reader);
    }

    public OutlineStyle() {
        initDefaults();
    }

    @Override
    protected void reset() {
        levelStyles = new List<OutlineLevelStyle>();
    }

    @Override
    protected void initDelegates() {
        levelStyleFactory = new OutlineLevelStyle.LevelStyleFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OutlineStyleElementData.AddOutlineLevelStyleInternal()";
            }
        };

        levelStyleAppender = new OutlineLevelStyle.ListLevelPropertiesSetterBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OutlineStyleElementData.AppendOutlineLevelStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OutlineLevelStyleElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String ns, UriMappingWriter writer, String str) {
        writer.writeStartElement(ns, str, null);
        Iterator iterator = levelStyles.iterator();
        try {
            while (iterator.hasNext()) {
                OutlineLevelStyle levelStyle = (OutlineLevelStyle) iterator.next();
                levelStyle.writeElement("text", writer, "outline-level-style");
            }
        } finally {
            // The iterator is disposed only if it implements IDisposable, and this also runs when
            // a level style's write throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }
}
