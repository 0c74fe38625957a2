/*
 * Base for parsers that either read one package part's XML or write new XML for it. A single flag
 * makes parse and startWriting mutually exclusive, and each can run only once. Parsing takes the
 * part's stream from the parse options, may rewrite namespace URIs and strip marked subtrees,
 * collects layer data, rewinds, and wraps the stream in a layered reader that subclasses pull
 * through getXmlReader. Writing buffers XML in memory, and finishWriting stores the bytes back
 * into the parse options.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.bounds.SchemaSet;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io2.PeekableReader;
import com.aspose.slides.internal.io2.TextReader;
import com.aspose.slides.internal.markup.LayerCollection;
import com.aspose.slides.internal.markup.LayeredTextReader;
import com.aspose.slides.internal.markup.MarkupPreprocessor;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.markup.XmlDocumentHelper;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * This is base class for all part parsers.
 */
public abstract class PartParser implements IDisposable {
    /**
     * Disposes attached stream only.
     */
    @Override
    public final void dispose() {
        // The stream is null until parse runs, so disposing an unused or writing-only instance
        // does nothing. The write buffer is not released here.
        if (stream != null) {
            stream.dispose();
        }
    }

    /**
     * Set once parsing or writing has been started.
     */
    private boolean parsingStarted = false;

    private ReaderOptions readerOptions;

    protected ReaderOptions getReaderOptions() {
        return readerOptions;
    }

    private ReaderSettings readerSettings;

    protected ReaderSettings getReaderSettings() {
        return readerSettings;
    }

    /**
     * XML data reader (for this part).
     */
    private XmlReader xmlReader;

    protected final XmlReader getXmlReader() {
        return xmlReader;
    }

    /**
     * XML data writer (for this part).
     */
    private UriMappingWriter xmlWriter;

    protected final UriMappingWriter getXmlWriter() {
        return xmlWriter;
    }

    private PartParseOptions parseOptions;

    protected PartParseOptions getParseOptions() {
        return parseOptions;
    }

    /**
     * Each constructor sets only one of readerOptions and readerSettings, so the getter for the
     * other one returns null.
     */
    protected PartParser(PartParseOptions parseOptions,
                         ReaderOptions readerOptions) {
        this.parseOptions = parseOptions;
        this.readerOptions = readerOptions;
    }

    protected PartParser(PartParseOptions parseOptions,
                         ReaderSettings readerSettings) {
        this.parseOptions = parseOptions;
        this.readerSettings = readerSettings;
    }

    /**
     * Writes modified content.
     */
    protected abstract void writeContent(String... args);

    /**
     * Starts parsing of the part; may be called once per instance.
     */
    protected final void parse(SchemaSet schemaSet,
                               SortedList<String, String> namespacePrefixPairs, String defaultNamespace,
                               boolean injectRelationshipAttributes,
                               boolean forceToRemoveUnaddressedSubtree) {
        // Also triggers when startWriting has already run, because both methods share the flag.
        if (parsingStarted) {
            throw new com.aspose.slides.exceptions.Exception(
                    StringHelper.concat("Parsing must be started once time per instance of PartParser. ",
                            "One instance of PartParser corresponds to one part."));
        }

        parsingStarted = true;
        xmlReader = XmlDocumentHelper.createWriterWithOptions(
                prepareStream(schemaSet, forceToRemoveUnaddressedSubtree),
                schemaSet, namespacePrefixPairs, defaultNamespace,
                injectRelationshipAttributes, false);
    }

    /**
     * Prepares stream in case of parsing operation.
     */
    private TextReader prepareStream(SchemaSet schemaSet,
                                     boolean forceToRemoveUnaddressedSubtree) {
        // Always false.
        boolean markIdAttributes = schemaSet == null
                && false;
        // The field is reassigned so that dispose releases whichever stream is current. When URI
        // mapping applies, it holds the new in-memory copy instead of the options' stream.
        stream = addNamespaces(getParseOptions().getStream());
        // On success the previous stream is disposed and replaced. On failure it is disposed
        // before the rethrow, and the field keeps pointing at that disposed stream.
        if (forceToRemoveUnaddressedSubtree) {
            try {
                ByteStream deletedMarkedStream
                        = MarkupPreprocessor.preprocess(stream);
                stream.dispose();
                stream = deletedMarkedStream;
            } catch (RuntimeException exception) {
                stream.dispose();
                throw exception;
            }
        }

        // Processing reads through the stream to gather layer data, so the start position is saved
        // and restored with a seek from the beginning (origin 0). This lets the returned reader
        // see the same content from the same point.
        long initialPosition = stream.getPosition();
        LayerCollection layerData
                = MarkupPreprocessor.process(stream, markIdAttributes);

        stream.seek(initialPosition, 0);

        return new LayeredTextReader(stream, layerData);
    }

    protected void markReadOnly() {
        parseOptions.setReadOnly(true);
    }

    protected void startWriting() {
        // Shares the flag with parse, so an instance that has parsed cannot write, and it cannot
        // write twice.
        if (parsingStarted) {
            throw new PackagingException(
                    StringHelper.concat("Parsing must be started once time per instance of PartParser. ",
                            "One instance of PartParser corresponds to one part."));
        }

        parsingStarted = true;
        // Buffers the written content.
        buffer = new MemoryStream();
        // The writer applies the package's URI mapping while writing.
        xmlWriter = new UriMappingWriter(buffer, Encoding2.getDefault(), getParseOptions().getPackage().getUriMapping());
        xmlWriter.setIndentation(4);
        xmlWriter.setFormatting(getParseOptions().getPackage().isIndented() ? 1 : 0);
        xmlWriter.writeStartDocument(true);
    }

    /**
     * Requires startWriting to have run first; otherwise the writer and buffer are null. The
     * writer is closed before the buffer's bytes are copied into the options as the part's new
     * data.
     */
    protected void finishWriting() {
        xmlWriter.writeEndDocument();
        xmlWriter.flush();
        xmlWriter.close();

        getParseOptions().setData(buffer.toArray());
    }

    private MemoryStream buffer;

    /**
     * Document stream (for this part).
     */
    private ByteStream stream;

    /**
     * When the package needs URI mapping, the whole stream is read as text and each key of the
     * shared uriMappings table is replaced by its value in iteration order. The result is returned
     * as a new in-memory stream in the default encoding; otherwise the input is returned
     * unchanged. Because the replacements run one after another, a value that contains a later key
     * would be replaced again.
     */
    private ByteStream addNamespaces(ByteStream stream) {
        if (!parseOptions.getPackage().needsUriMapping()) {
            return stream;
        }

        // The whole input is read here, and the original stream is left undisposed; the caller
        // keeps only the returned stream.
        TextReader reader = new PeekableReader(stream);

        MutableString contents = new MutableString(reader.readToEnd());

        Iterator iterator = DocumentFormatBase.uriMappings.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair uriMapping = (KeyValuePair) iterator.next();
                contents.replaceString((String) uriMapping.getKey(), (String) uriMapping.getValue());
            }
        } finally {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        MemoryStream writeStream = new MemoryStream(
                Encoding2.getDefault().getBytes(
                        contents.toString()));
        return writeStream;
    }
}
