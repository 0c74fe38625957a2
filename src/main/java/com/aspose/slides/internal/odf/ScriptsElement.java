/*
 * Reads an element whose children are script entries and an optional event-listeners entry from an
 * XmlReader, and writes the same shape back through a UriMappingWriter. parseElement walks the
 * children up to the matching end tag. It appends each script child to the scripts list, stores an
 * event-listeners child in a single field and skips any other child. writeElement emits the start
 * tag, every stored script, the event-listeners entry when present, and then the end tag. Both
 * methods dereference scripts, which is assigned only in reset().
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

public class ScriptsElement extends ElementBase3 {
    /**
     * Holds script children in the order they were read, and writeElement writes them in that
     * order; reset() replaces it with a fresh empty list.
     */
    private List<ScriptElementParser> scripts;

    /**
     * Stays null until an event-listeners child is parsed. A second such child replaces the first,
     * so only the last one survives and is written.
     */
    private EventListenersElement eventListeners;


    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Captured once at entry. The loop below stops only when getNodeType() returns 15 and
        // getName() matches this value under StringHelper.areEqual. A closing nested child with
        // another name therefore does not end it.
        String parentEleName = reader.getName();
        readAttributes(reader);
        // When isEmptyElement() is true, no children are read and scripts stays empty.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipReading = false;
        // Right after a skip, a false isEof() keeps the loop going without calling read().
        // Otherwise read() decides whether to continue.
        while ((skipReading && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT
                || !StringHelper.areEqual(reader.getName(), parentEleName))) {
            skipReading = false;

            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (elementNames.indexOf(reader.getName())) {
                    case 0:/*script*/ {
                        // Each script child becomes its own ScriptElementParser, built from the
                        // reader while it sits on that child's start tag.
                        ScriptElementParser script = new ScriptElementParser(reader);
                        scripts.addItem(script);
                    }
                    break;
                    case 1:/*event-listeners*/ {
                        eventListeners = new EventListenersElement(reader);
                    }
                    break;
                    // Unknown children go to skip() and set skipReading, which changes the
                    // next loop test.
                    default: {
                        reader.skip();
                        skipReading = true;
                    }
                }
            }
        }

    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // This element has no attributes.
    }


    public abstract static class ScriptSetter extends com.aspose.slides.ms.System.DelegateBase {
    }

    public abstract static class ScriptAdder extends com.aspose.slides.ms.System.DelegateBase {
    }


    /**
     * The four delegate fields below are filled in initDelegates with anonymous objects whose only
     * override is getDelegateId.
     */
    private ScriptElementParser.Adder addScriptDelegate;

    private ScriptElementParser.Setter appendScriptDelegate;

    private EventListenersElement.AddEventListenersDelegate addEventListenersDelegate;

    private EventListenersElement.SetEventListenersDelegate setEventListenersDelegate;

    /**
     * Child-name lookup table. The case labels in parseElement depend on this order, so reordering
     * the names changes which branch a child reaches.
     */
    private final static AttributeNameTable elementNames = new AttributeNameTable("script", "event-listeners");

    /**
     * Parses at once through parseFrom, starting at the reader's current element.
     */
    public ScriptsElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        super();
        parseFrom(reader);
    }

    /**
     * Builds an instance without reading XML, through initDefaults.
     */
    public ScriptsElement() {
        super();
        initDefaults();
    }

    @Override
    protected void reset() {
        scripts = new List<ScriptElementParser>();
    }

    @Override
    protected void initDelegates() {
        addScriptDelegate = new ScriptElementParser.Adder() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ScriptsElementData.AddScriptInternal()";
            }
        };
        appendScriptDelegate = new ScriptElementParser.Setter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ScriptsElementData.AppendScriptInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ScriptElementData)";
            }
        };
        addEventListenersDelegate = new EventListenersElement.AddEventListenersDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ScriptsElementData.AddEventListenersInternal()";
            }
        };
        setEventListenersDelegate = new EventListenersElement.SetEventListenersDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ScriptsElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }


    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String eleName) {

        writer.writeStartElement(prefix, eleName, null);

        // Output order is fixed: all scripts come first, then event-listeners, whatever order they
        // had in the input. For example, event-listeners followed by two scripts is written back
        // as two scripts and then event-listeners.
        final Iterator<ScriptElementParser> iterator = scripts.iterator();
        try {
            while (iterator.hasNext()) {
                ScriptElementParser script = iterator.next();
                script.writeElement("office", writer, "script");
            }
        } finally {

            // The iterator is disposed only when TypeCasts reports it as disposable, and the
            // finally block runs this even if writing a script throws.
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        if (eventListeners != null) {
            eventListeners.writeElement("office", writer, "event-listeners");
        }

        writer.writeEndElement();
    }
}
