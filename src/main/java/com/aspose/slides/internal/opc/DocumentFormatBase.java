/*
 * Base for loading a packaged document. loadFrom may first copy the input into memory, then opens
 * a FormatReader over it and hands control to the subclass's parseContent, turning failures into
 * DocumentException. During parsing, remapUri turns strict-conformance URIs into their
 * transitional equivalents through the shared uriMappings table. Its first successful translation
 * sets the integer state to 2, which isLoaded, needsUriMapping, getUriMapping and getState all
 * read. The cancel token stored by loadFrom is what checkCancelled consults, and indentation and
 * compatibility mode are plain flags.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.Collections.Generic.SortedDictionary;
import com.aspose.slides.exceptions.OperationCanceledException;
import com.aspose.slides.internal.zlib.FormatException2;
import com.aspose.slides.internal.zlib.FormatReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.text.CancelToken;
import com.aspose.slides.internal.text.CancelTokens;
import com.aspose.slides.ms.System.DelegateBase;

public abstract class DocumentFormatBase {
    /**
     * 0 until something sets it: remapUri sets 2 on a translated URI, and setState can store any
     * value. Four getters read this one field, so they always agree.
     */
    private int _state;
    /**
     * Null until createReader or loadFrom assigns it, so getReader returns null before either
     * runs.
     */
    private FormatReader _reader;
    /**
     * Only stored and read back by the accessors here.
     */
    private boolean _compatibilityMode;

    /**
     * True exactly when _state is 2, the same test as needsUriMapping. A document whose URIs
     * needed no remapping keeps state 0 and reports false unless setState(2) is called.
     */
    public final boolean isLoaded() {
        return _state == 2;
    }

    /**
     * Starts as CancelTokens.NONE so checkCancelled has a token before any load, and loadFrom
     * replaces it with the token it is given.
     */
    private CancelToken _cancelToken = CancelTokens.NONE;

    // Translations for office uri
    public static SortedDictionary<String, String> uriMappings = new SortedDictionary<String, String>();

    static {
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/chartColorStyle", "http://schemas.microsoft.com/office/2011/relationships/chartColorStyle");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/chartUserShapes", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/chartUserShapes");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/chart", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/chart");
        uriMappings.addItem("http://purl.oclc.org/ooxml/drawingml/chart", "http://schemas.openxmlformats.org/drawingml/2006/chart");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/chartStyle", "http://schemas.microsoft.com/office/2011/relationships/chartStyle");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/chartEx", "http://schemas.microsoft.com/office/2014/relationships/chartEx");

        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/diagramColors", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramColors");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/diagramData", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramData");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/diagramLayout", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramLayout");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/diagramQuickStyle", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramQuickStyle");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/tableStyles", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/tableStyles");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/themeOverride", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/themeOverride");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/theme", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/diagramDrawing", "http://schemas.microsoft.com/office/2007/relationships/diagramDrawing");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/legacyDiagramText", "http://schemas.microsoft.com/office/2006/relationships/legacyDiagramText");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/vmlDrawing", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/vmlDrawing");

        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/commentAuthors", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/commentAuthors");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/handoutMaster", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/handoutMaster");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/notesMaster", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesMaster");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/notesSlide", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesSlide");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/officeDocument", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/presProps", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/presProps");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/slideLayout", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/slideMaster", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideMaster");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/slide", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/tags", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/tags");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/viewProps", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/viewProps");

        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/downRev", "http://schemas.microsoft.com/office/2006/relationships/downRev");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/graphicFrameDoc", "http://schemas.microsoft.com/office/2006/relationships/graphicFrameDoc");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/pictureXml", "http://schemas.microsoft.com/office/2006/relationships/pictureXml");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/shapeXml", "http://schemas.microsoft.com/office/2006/relationships/shapeXml");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/activeXControlBinary", "http://schemas.microsoft.com/office/2006/relationships/activeXControlBinary");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/control", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/control");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/audio", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/audio");

        // Not every value follows its key's path: core-properties and thumbnail map to package/
        // URIs, and origin maps to a digital-signature URI.
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/metadata/core-properties", "http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/custom-properties", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/custom-properties");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/customXml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXml");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/customXmlProps", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXmlProps");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/origin", "http://schemas.openxmlformats.org/package/2006/relationships/digital-signature/origin");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/extended-properties", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/extended-properties");

        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/font", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/font");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/image", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/oleObject", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/oleObject");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/package", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/package");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/metadata/thumbnail", "http://schemas.openxmlformats.org/package/2006/relationships/metadata/thumbnail");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/vbaProject", "http://schemas.microsoft.com/office/2006/relationships/vbaProject");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/vbaProjectSignature", "http://schemas.microsoft.com/office/2006/relationships/vbaProjectSignature");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/video", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/video");

        // Spreadsheet relationships

        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/calcChain", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/calcChain");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/chartsheet", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/chartsheet");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/connections", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/connections");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/dialogsheet", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/dialogsheet");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/drawing", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/drawing");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/externalLink", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/externalLink");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/sheetMetadata", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/sheetMetadata");

        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/pivotCacheDefinition", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotCacheDefinition");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/pivotCacheRecords", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotCacheRecords");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/pivotTable", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotTable");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/queryTable", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/queryTable");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/sharedStrings", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/sharedStrings");

        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/revisionHeaders", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/revisionHeaders");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/revisionLog", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/revisionLog");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/usernames", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/usernames");

        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/tableSingleCells", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/tableSingleCells");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/styles", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/styles");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/table", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/table");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/volatileDependencies", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/volatileDependencies");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/comments", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/comments");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/worksheet", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/worksheet");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/extendedProperties", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/extendedProperties");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/hyperlink", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink");

        // Lookups match whole strings, not prefixes, so this bare namespace entry does not cover
        // the longer relationship URIs above; each needs its own entry.
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

        // The strict oleObject namespace maps to the presentationml ole namespace, not to a
        // relationships URI.
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/oleObject", "http://schemas.openxmlformats.org/presentationml/2006/ole");
        uriMappings.addItem("http://purl.oclc.org/ooxml/presentationml/main", "http://schemas.openxmlformats.org/presentationml/2006/main");
        uriMappings.addItem("http://purl.oclc.org/ooxml/drawingml/main", "http://schemas.openxmlformats.org/drawingml/2006/main");
        uriMappings.addItem("http://purl.oclc.org/ooxml/drawingml/table", "http://schemas.openxmlformats.org/drawingml/2006/table");
    }

    public final String remapUri(String uri) {
        // The one-element array is the out parameter that tryGetValue fills on a hit.
        String[] translatedUri = { null };
        if (uriMappings.tryGetValue(uri, translatedUri)) {
            // A single hit marks the whole document as strict. Nothing here resets the state, so
            // later misses leave it at 2.
            _state = 2;
            return translatedUri[0];
        }

        // The same reference comes back on a miss, and _state is left untouched.
        return uri;
    }

    /**
     * Whether the document was read with strict (ISO 29500) URIs, which remapUri turned into the
     * transitional ones: state 2. The XML of its parts is then mapped to the transitional URIs
     * before it is parsed (see PartParser).
     */
    public final boolean needsUriMapping() {
        return _state == 2;
    }

    /**
     * The conformance level the XML of the parts is written with (see UriMappingWriter): 2,
     * strict, for a document read as strict; any other value writes the URIs as given.
     */
    public final int getUriMapping() {
        return _state;
    }

    /**
     * False by default.
     */
    private boolean _indented;

    /**
     * Whether the XML written to the parts is indented.
     */
    public final boolean isIndented() {
        return _indented;
    }

    public final void setIndented(boolean value) {
        _indented = value;
    }

    /**
     * A delegate type whose subclasses implement detect, returning an int; nothing in this class
     * calls it.
     */
    public abstract static class FormatProbe extends DelegateBase {
        public abstract int detect();
    }

    public final boolean isCompatibilityMode() {
        return _compatibilityMode;
    }

    public final void setCompatibilityMode(boolean value) {
        _compatibilityMode = value;
    }

    public final FormatReader getReader() {
        return _reader;
    }

    /**
     * Called by loadFrom once _reader is open, so implementations can use getReader. Any runtime
     * exception it throws reaches the caller as a DocumentException, except cancellation and
     * FormatException2, which are handled separately.
     */
    protected abstract void parseContent();

    /**
     * Replaces any reader that loadFrom set with a new FormatReader.
     */
    protected final void createReader() {
        _reader = new FormatReader();
    }

    /**
     * Stores the cancel token first, so checkCancelled inside parseContent sees this load's token.
     * With canSeek false the caller's stream goes to the reader as is, at its current position.
     */
    protected final void loadFrom(ByteStream stream, boolean canSeek, CancelToken cancelToken) {
        _cancelToken = cancelToken;

        if (canSeek) {
            stream = bufferStream(stream);
        }

        try {
            // Opened before parseContent so the reader is ready inside it; if open throws,
            // parseContent never runs.
            _reader = FormatReader.open(stream);
            parseContent();
        } catch (OperationCanceledException ce) {
            throw ce;
        } catch (FormatException2 ex) {
            throw new DocumentException("Unknown file format.", ex);
        } catch (RuntimeException ex) {
            throw new DocumentException("", ex);
        }
    }

    /**
     * Delegates to the token stored by loadFrom, or to CancelTokens.NONE before any load.
     * Subclasses call it from parseContent to stop a long parse.
     */
    protected final void checkCancelled() {
        _cancelToken.throwIfCancelled();
    }

    // Copies the rest of the stream into a memory stream positioned at its start
    private ByteStream bufferStream(ByteStream stream) {
        // Chunk size of 4096 bytes for each read.
        int bufferSize = 1024 * 4;
        byte[] buffer = new byte[bufferSize];
        // Capacity hint: the bytes left after the current position when the stream can seek,
        // otherwise 0.
        long initialSize = 0;
        if (stream.canSeek()) {
            initialSize = stream.getLength() - stream.getPosition();
        }
        // The limit is 4096 * 8 - 1 = 32767. For example, 20000 bytes left gives an initial
        // capacity of 20000, while 100000, or a negative count from a position past the end, falls
        // back to 0 and the memory stream grows as it is written.
        if ((initialSize > bufferSize * 8 - 1) || (initialSize < 0)) {
            initialSize = 0;
        }
        // The cast cannot overflow because initialSize is at most 32767 here.
        MemoryStream memoryStream = new MemoryStream((int) initialSize);

        while (true) {
            int readCount = stream.read(buffer, 0, buffer.length);
            // A read of 0 ends the copy; every positive count is written in full before the next
            // read.
            if (readCount == 0) {
                break;
            }
            memoryStream.write(buffer, 0, readCount);
        }

        // Rewinds to 0 so FormatReader.open reads from the first copied byte; without it the
        // position would sit at the end of the data.
        memoryStream.seek(0L, 0);
        return memoryStream;
    }

    /**
     * The same field that getUriMapping returns.
     */
    public final int getState() {
        return _state;
    }

    /**
     * Lets a caller set the state directly. For example, setState(2) makes needsUriMapping and
     * isLoaded true without any remapUri hit.
     */
    public final void setState(int value) {
        _state = value;
    }
}
