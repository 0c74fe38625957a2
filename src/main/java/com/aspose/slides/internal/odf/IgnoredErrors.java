/*
 * Collects ignoredError entries plus an optional extension list. parseElement reads each child,
 * appending an IgnoredError to the list, storing an ExtensionList in extLst, or skipping anything
 * else. writeElement emits all ignoredError items in list order, followed by extLst when it is
 * present, both under the "ssml" prefix. initDelegates builds four handlers, and only the
 * extension-list setter does work, passing its value to setExtLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

// CT_IgnoredErrors
public class IgnoredErrors extends ElementBase3 {
    public abstract static class AppendIgnoredErrorsHandler extends com.aspose.slides.ms.System.Delegate {
        public abstract void handle(IgnoredErrors value);
    }

    public abstract static class AddIgnoredErrorsHandler extends com.aspose.slides.ms.System.Delegate {
    }

    /**
     * Allocated in reset. parseElement appends to it, so it must exist before parsing.
     */
    private List<IgnoredError> ignoredErrors;

    /**
     * Null until an extLst child is read or the setter handler applies one; writeElement skips it
     * while null.
     */
    private ExtensionList extLst;

    private IgnoredError.AddIgnoredErrorHandler addIgnoredErrorHandler;

    private IgnoredError.AppendIgnoredErrorHandler appendIgnoredErrorHandler;

    private ExtensionList.ItemAdder addExtLstHandler;

    private ExtensionList.ItemAppender setExtLstHandler;

    private static final AttributeNameTable elementNames = new AttributeNameTable(
            "ignoredError",
            "extLst"
    );

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getName();
        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        {
            boolean _skipReading = false;

            // The skip flag stops read() from stepping past the node that reader.skip() already
            // moved to.
            while ((_skipReading && !reader.isEof()) || reader.read()) {
                _skipReading = false;

                // 15: end element
                if (reader.getNodeType() == XmlReader.END_ELEMENT &&
                        StringHelper.equalsOrdinal(reader.getName(), elementName)) {
                    break;
                }

                // 1: element
                if (reader.getNodeType() == XmlReader.ELEMENT) {
                    switch (elementNames.lookup(reader.getName())) {
                        case 0: // ignoredError
                        {
                            // Children are kept in document order, and duplicates stay separate.
                            IgnoredError ignoredErrorData = new IgnoredError(reader);

                            ignoredErrors.addItem(ignoredErrorData);
                        }
                        break;

                        case 1: // extLst
                        {
                            // A second extLst child replaces the first, so only the last one read
                            // is kept and written.
                            extLst = new ExtensionList(reader);
                        }
                        break;

                        default: {
                            reader.skip();
                            _skipReading = true;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Empty: no attribute of this element is read.
     */
    private void parseAttributes(XmlReader reader) {
    }


    public IgnoredErrors(XmlReader reader) {
        super();
        parseFrom(reader);
    }

    public IgnoredErrors() {
        initDefaults();
    }

    @Override
    protected void reset() {
        ignoredErrors = new List<IgnoredError>();
    }

    // delegates for child items
    @Override
    protected void initDelegates() {
        addIgnoredErrorHandler = new IgnoredError.AddIgnoredErrorHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IgnoredErrorsElementData.AddIgnoredErrorInternal()";
            }
        };

        appendIgnoredErrorHandler = new IgnoredError.AppendIgnoredErrorHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IgnoredErrorsElementData.AppendIgnoredErrorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IgnoredErrorElementData)";
            }
        };

        addExtLstHandler = new ExtensionList.ItemAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IgnoredErrorsElementData.AddExtLstInternal()";
            }
        };

        // Unlike the other three handlers, this one overrides apply and stores the given list
        // through setExtLst on the enclosing instance.
        setExtLstHandler = new ExtensionList.ItemAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IgnoredErrorsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionList value) {
                IgnoredErrors.this.setExtLst(value);
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String namespacePrefix, UriMappingWriter writer, String elementName) {
        writer.writeStartElement(namespacePrefix, elementName, null);

        {
            // The finally block disposes the iterator when it is disposable, even if writing an
            // entry throws.
            Iterator<IgnoredError> iterator = ignoredErrors.iterator();
            try {
                while (iterator.hasNext()) {
                    IgnoredError ignoredError = iterator.next();
                    ignoredError.writeElement("ssml", writer, "ignoredError");
                }
            } finally {
                if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        // extLst always comes after all ignoredError children, whatever their order in the input.
        if (extLst != null) {
            extLst.writeElement("ssml", writer, "extLst");
        }

        writer.writeEndElement();
    }

    /**
     * Replaces any list stored earlier. Passing null clears it, so writeElement then omits extLst.
     */
    private void setExtLst(ExtensionList value) {
        this.extLst = value;
    }
}
