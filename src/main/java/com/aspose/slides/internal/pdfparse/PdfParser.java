/*
 * Parses a PDF or FDF file from a byte stream into a PdfDocument. parseDocument first reads and
 * normalizes the header and moves to the first known keyword or object header. It then calls
 * readNextSection repeatedly, which dispatches to xref tables, trailers, startxref and indirect
 * objects. The readObject family builds the values: numbers, names, strings, arrays, dictionaries
 * and streams. Objects are stored in the document by object number and generation, while section
 * offsets, trailers and the startxref value collect in the shared XrefTable until parseDocument
 * resolves it and merges the result. Much of the code copes with damaged files by moving back over
 * keywords such as endobj and endstream, so that the next step still finds them.
 */
package com.aspose.slides.internal.pdfparse;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.streams.StreamUtils;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf.BooleanValue;
import com.aspose.slides.internal.pdf.IndirectReference;
import com.aspose.slides.internal.pdf.LongPair;
import com.aspose.slides.internal.pdf.NumericValue;
import com.aspose.slides.internal.pdf.PdfDocument;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.StreamBackedAttributeMap;
import com.aspose.slides.internal.pdf.ValueList;
import com.aspose.slides.internal.pdfobjects.CosLexer;
import com.aspose.slides.internal.pdfobjects.XrefTable;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.CharClass;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

public class PdfParser extends BaseParser {

    /**
     * This table receives each section's byte offset and each trailer as they are read.
     * parseDocument resolves it against startXref only after the whole file has been scanned.
     */
    private final XrefTable xref = new XrefTable();
    /**
     * Holds the stream objects whose /Length was not a plain number when read, so their data was
     * taken up to endstream.
     */
    private final List<StreamBackedAttributeMap> streams = new List<StreamBackedAttributeMap>();

    /**
     * This is the offset given after the last startxref seen, because a later startxref overwrites
     * an earlier one.
     */
    private long startXref;

    /**
     * Every getOrCreateEntry call goes to this document, so it must be set by parseDocument or
     * setDocument before any reference is read.
     */
    private PdfDocument document;

    public final PdfDocument getDocument() {
        return document;
    }

    public final void setDocument(PdfDocument value) {
        document = value;
    }

    public PdfParser(ByteStream stream) {
        super(stream);
    }

    public PdfDocument parseDocument() {
        document = new PdfDocument();

        // Data with no %PDF- or %FDF- marker yields null, and nothing more is parsed.
        String header = readPdfHeader();
        if (header == null) {
            return null;
        }

        document.parseHeader(header);

        // Leading bytes are passed over so that readNextSection starts on a keyword or an object
        // header.
        skipToObjectEnd();

        // Errors are ignored until a call has returned true. After that, the first section that
        // throws ends the scan and keeps everything read so far.
        boolean xrefDecoded = false;
        while (!getReader().isEof()) {
            try {
                xrefDecoded |= readNextSection();
            } catch (RuntimeException e) {
                if (xrefDecoded) {
                    break;
                }
            }

            getReader().skipWhitespace();
        }

        // Resolution needs every section offset and the startxref value, so it must follow the
        // loop.
        xref.resolve(startXref);
        document.mergeObjects(xref.getTrailer(), xref.getOffsets());

        collectStreams(document);

        // resolveReferences is called only for a document that has no root.
        if (!document.hasRoot()) {
            document.resolveReferences();
        }

        return document;
    }

    private void collectStreams(PdfDocument document) {
        Iterator iterator = document.getObjects().iterator();
        try {
            while (iterator.hasNext()) {
                PdfObject obj = ((PdfObject) iterator.next()).dereference();
                if (TypeCasts.isInstance(obj, StreamBackedAttributeMap.class)) {
                    StreamBackedAttributeMap stream = TypeCasts.castTo(obj, StreamBackedAttributeMap.class);
                    if (streams.containsItem(stream)) {
                    }
                }
            }
        } finally {
            // The iterator is disposed when it implements IDisposable, even if the walk throws.
            if (TypeCasts.implementsInterface(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    // Advances byte by byte until a section keyword or an object header starts at the current position.
    private void skipToObjectEnd() {
        // This matches an object header such as "12 0 obj" at the start of the 16-byte window.
        Regex objectHeader = new Regex("^\\d+\\s+\\d+\\s+obj.*", 0);
        long position = getReader().getPosition();
        byte[] buffer = new byte[16];
        while (!getReader().isEof()) {
            int bytesRead = getReader().readBytes(buffer);
            if (bytesRead < 1) {
                break;
            }

            String text = Encoding2.getEncoding("US-ASCII").getString(buffer);
            if (StringHelper.startsWith(text, "trailer") || StringHelper.startsWith(text, "xref")
                    || StringHelper.startsWith(text, "startxref") || StringHelper.startsWith(text, "stream")
                    || objectHeader.isMatch(text)) {
                getReader().setPosition(position);
                break;
            }

            // Rewinding all but one of the bytes just read moves the window forward by one byte,
            // so position always equals the window's start, which setPosition returns to on a
            // match.
            getReader().rewind(bytesRead - 1);
            position += 1L;
        }
    }

    // Reads a value, or an indirect reference of the form "number generation R".
    private PdfObject readObjectOrReference() {
        PdfObject first = readObject();
        getReader().skipWhitespace();
        char next = getReader().peekChar();
        // A digit after the first value means that value was the object number of a reference such
        // as "3 0 R". The first value must then be numeric, and the key becomes (3, 0).
        if (next >= '0' && next <= '9') {
            PdfObject second = readObject();
            getReader().skipWhitespace();
            Debug.assertTrue((char) getReader().readByte() == 'R');
            LongPair key = new LongPair(((NumericValue) first).getIntValue(), ((NumericValue) second).getIntValue());
            // A forward reference gets its entry here, and readIndirectObject fills in the object
            // once the definition is read.
            return document.getOrCreateEntry(key);
        }

        return first;
    }

    /**
     * Expects the reader on "<<" and reads /Key value pairs until '>'. It then consumes ">>", so a
     * normal return leaves the reader just past the dictionary.
     */
    private AttributeMap readDictionary() {
        Debug.assertTrue((char) getReader().readByte() == '<', "Dictionary should start from <<");
        Debug.assertTrue((char) getReader().readByte() == '<', "Dictionary should start from <<");
        getReader().skipWhitespace();
        AttributeMap dictionary = new AttributeMap();
        boolean done = false;
        while (!done) {
            getReader().skipWhitespace();
            char next = getReader().peekChar();
            if (next == '>') {
                done = true;
                continue;
            }

            if (next != '/') {
                // If the stray content runs into endstream, endobj or the end of data, the pairs
                // read so far are returned without consuming ">>".
                if (skipUnexpectedContent()) {
                    return dictionary;
                }
                continue;
            }

            // Each entry arrives as a map holding at most one pair, and an entry with a null key
            // or value adds nothing.
            dictionary.putAllIfAbsent(readDictionaryEntry());
        }

        Debug.assertTrue((char) getReader().readByte() == '>');
        Debug.assertTrue((char) getReader().readByte() == '>');
        return dictionary;
    }

    // Skips to the next key or the dictionary end; returns true when "endstream", "endobj" or the end of data is reached.
    private boolean skipUnexpectedContent() {
        int c;
        // The loop stops on '/' (the next key), on '>' (the dictionary end) or on -1 (the end of
        // data).
        for (c = getReader().readByte(); c != -1 && c != '/' && c != '>'; c = getReader().readByte()) {
            // Only the letters after "end" tell endstream from endobj. Either one ends the skip at
            // once, with the keyword already consumed.
            if (c == 'e' && getReader().readByte() == 'n' && getReader().readByte() == 'd') {
                int next = getReader().readByte();
                boolean isEndStream = next == 's' && getReader().readByte() == 't' && getReader().readByte() == 'r'
                        && getReader().readByte() == 'e' && getReader().readByte() == 'a' && getReader().readByte() == 'm';
                boolean isEndObj = !isEndStream && next == 'o' && getReader().readByte() == 'b'
                        && getReader().readByte() == 'j';
                if (isEndStream || isEndObj) {
                    return true;
                }
            }
        }

        // The '/' or '>' that stopped the loop is put back so that readDictionary's loop sees it.
        if (c != -1) {
            getReader().unread();
            return false;
        }

        return true;
    }

    private AttributeMap readDictionaryEntry() {
        AttributeMap entry = new AttributeMap();
        PdfName key = getReader().readName();
        PdfObject value = readObjectOrReference();
        getReader().skipWhitespace();
        // A "def" after the value, as in "/Key 5 def", is consumed. Any other word starting with
        // 'd' is given back by moving the position back over its length.
        if (getReader().peekChar() == 'd') {
            String word = getReader().readKeyword();
            if (word != null && !"def".equals(word)) {
                long position = getReader().getPosition() - word.length();
                getReader().setPosition(position);
            } else {
                getReader().skipWhitespace();
            }
        }

        // A missing name or value leaves the returned map empty, and the caller merges nothing.
        if (key != null && value != null) {
            entry.put(key, value);
        }

        return entry;
    }

    /**
     * Expects '[' and reads items until ']' or the end of data. On a normal end it consumes the
     * ']' and any whitespace after it.
     */
    private ValueList readArray() {
        char c = (char) getReader().readByte();
        Debug.assertTrue(c == '[', StringHelper.format("expected='[' actual='{0}'", c));
        ValueList array = new ValueList();
        getReader().skipWhitespace();
        char next;
        while ((next = getReader().peekChar()) > '\0' && next != '\uffff' && next != ']') {
            PdfObject item = readObject();
            // An "R" token turns the two preceding numbers into an indirect reference.
            if (TypeCasts.isInstance(item, IndirectReference.class)) {
                // For example, "[5 0 R]" holds 5 and 0 when R arrives: 0 is removed as the
                // generation, then 5 as the number, and the reference for key (5, 0) replaces all
                // three.
                PdfObject generationItem = array.get(array.size() - 1);
                if (TypeCasts.isInstance(generationItem, NumericValue.class)) {
                    NumericValue generation = TypeCasts.castTo(generationItem, NumericValue.class);
                    array.removeAt(array.size() - 1);
                    PdfObject numberItem = array.get(array.size() - 1);
                    if (TypeCasts.isInstance(numberItem, NumericValue.class)) {
                        NumericValue number = TypeCasts.castTo(numberItem, NumericValue.class);
                        array.removeAt(array.size() - 1);
                        LongPair key = new LongPair(number.getIntValue(), generation.getIntValue());
                        item = document.getOrCreateEntry(key);
                    } else {
                        // An R marker that is not preceded by two numbers yields no item.
                        item = null;
                    }
                } else {
                    item = null;
                }
            }

            if (item != null) {
                array.add(item);
            } else {
                // A null item can mean readObject stopped in front of endobj or endstream. In that
                // case the array was never closed, and the items read so far are returned with the
                // keyword left for the caller.
                String line = getReader().peekToken();
                if ("endobj".equals(line) || "endstream".equals(line)) {
                    return array;
                }
            }

            getReader().skipWhitespace();
        }

        // This consumes the closing ']'.
        getReader().readByte();
        getReader().skipWhitespace();
        return array;
    }

    /**
     * Reads one value, chosen by its first character. It returns null at the end of data, for an
     * unknown keyword, and in front of endobj or endstream, which it leaves unread so that callers
     * can see where the object ends.
     */
    protected final PdfObject readObject() {
        PdfObject result = null;
        getReader().skipWhitespace();
        char next = getReader().peekChar();
        if (next == -1) {
            return null;
        }

        switch (next) {
            case '(':
                result = getReader().readLiteralString();
                break;
            case '/':
                result = getReader().readName();
                break;
            // One byte is read and then put back only to look two characters ahead: "<<" starts a
            // dictionary, and any other '<' goes to the string reader.
            case '<': {
                getReader().readByte();
                char second = getReader().peekChar();
                getReader().unread();
                if (second == '<') {
                    result = readDictionary();
                    getReader().skipWhitespace();
                    break;
                }

                result = getReader().readLiteralString();
                break;
            }
            // A bare R becomes an IndirectReference with no object, which readArray then combines
            // with the two numbers before it.
            case 'R': {
                getReader().readByte();
                result = new IndirectReference(null);
                break;
            }
            case '[':
                result = readArray();
                break;
            case 'f': {
                // At most five characters are read, so "false" is consumed without touching what
                // follows. The result stays null unless those characters spell false.
                String word = getReader().readLimitedToken(5);
                if ("false".equals(word)) {
                    result = BooleanValue.ofFalse();
                }
                Debug.assertTrue("false".equals(word));
                break;
            }
            case 'n':
                Debug.assertTrue("null".equals(getReader().readKeyword()), "'nul' string is expected");
                result = PdfObject.nullObject();
                break;
            case 't': {
                String word = getReader().readLimitedToken(4);
                if ("true".equals(word)) {
                    result = BooleanValue.ofTrue();
                }
                Debug.assertTrue("true".equals(word));
                break;
            }
            case '\uffff':
                return null;
            default: {
                // When the value does not start like a number, a keyword is read and no value is
                // produced.
                if (!CharClass.isDigit(next) && next != '-' && next != '+' && next != '.') {
                    long position = getReader().getPosition();
                    String word = getReader().readKeyword();
                    Debug.assertTrue(!StringHelper.isNullOrEmpty(word), "Unknown dir object ");
                    if (!"endobj".equals(word) && !"endstream".equals(word)) {
                        break;
                    }

                    // endobj and endstream are given back so that the caller sees the end of the
                    // object.
                    getReader().setPosition(position);
                    break;
                }

                MutableString number = new MutableString();
                char c;
                // Collects signs, digits, the point and exponent letters, so "-1.5e3]" yields
                // "-1.5e3". The first other byte stops the loop.
                for (c = (char) getReader().readByte(); CharClass.isDigit(c) || c == '-' || c == '+' || c == '.'
                        || c == 'E' || c == 'e'; c = (char) getReader().readByte()) {
                    number.append(c);
                }

                // That byte is put back unless it marks the end of data, so "12 0 R" leaves the
                // reader on the space after 12.
                if (c != '\uffff') {
                    getReader().unread();
                }

                result = NumericValue.parse(number.toString());
                break;
            }
        }

        return result;
    }

    /**
     * Called with the dictionary already read and the reader before the "stream" keyword. It
     * returns the dictionary paired with the raw bytes and leaves the reader after endstream, or
     * before an endobj that follows the data directly.
     */
    private StreamBackedAttributeMap readStream(AttributeMap dictionary) {
        Debug.assertTrue("stream".equals(getReader().readKeyword()));
        int c;
        for (c = getReader().readByte(); c == ' '; c = getReader().readByte()) {
        }

        // The stream data starts after CRLF or LF.
        if (c == '\r') {
            // A lone CR is also accepted as the line end, and the byte after it is put back as
            // data.
            if (getReader().readByte() != '\n') {
                getReader().unread();
            }
        } else if (c != '\n') {
            // With no line end at all, the first byte read is data, so it is put back.
            getReader().unread();
        }

        PdfObject lengthValue = dictionary.get(PdfName.getLength());
        MemoryStream data = new MemoryStream();
        int length = -1;
        if (TypeCasts.isInstance(lengthValue, NumericValue.class)) {
            length = TypeCasts.castTo(lengthValue, NumericValue.class).getIntValue();
        }

        if (length < 0) {
            // The length is not known yet (an indirect /Length): the data runs to endstream.
            byte[] bytes = com.aspose.slides.internal.binary.StreamUtils.toByteArray(getReader().readStreamData());
            data.write(bytes, 0, bytes.length);
        } else {
            // Reads exactly /Length bytes in chunks of at most 8192. A length of 20000 gives reads
            // of 8192, 8192 and 3616, the last into a new array of that size.
            byte[] buffer = new byte[Math.min(length, 8192)];
            int remaining = length;
            while (remaining > 0) {
                byte[] chunk = remaining < buffer.length ? new byte[remaining] : buffer;
                int bytesRead = getReader().readBytes(chunk);
                // If the source runs short, fewer bytes than /Length are kept.
                if (bytesRead < 1) {
                    break;
                }

                data.write(chunk, 0, bytesRead);
                remaining -= bytesRead;
            }
        }

        long dataEnd = getReader().getPosition();
        getReader().skipWhitespace();
        long position = getReader().getPosition();
        String word = getReader().readKeyword();
        // This checks that the data ended where /Length said it would.
        if (!"endstream".equals(word)) {
            if (StringHelper.startsWith(word, "endobj")) {
                // When endobj comes right after the data, the position goes back before it so that
                // readIndirectObject still finds it.
                getReader().setPosition(position);
            } else if (StringHelper.startsWith(word, "endstream")) {
                // When a word is glued to endstream, as in "endstreamendobj", the position is set
                // just after the nine letters of endstream.
                getReader().setPosition(position + 9L);
            } else {
                // Any other word means /Length was too short. Reading resumes at the data end, and
                // everything up to endstream is appended.
                getReader().setPosition(dataEnd);
                byte[] bytes = com.aspose.slides.internal.binary.StreamUtils.toByteArray(getReader().readStreamData());
                data.write(bytes, 0, bytes.length);
                getReader().skipWhitespace();
                Debug.assertTrue("endstream".equals(getReader().readKeyword()), "endstream is expected");
            }
        }

        return new StreamBackedAttributeMap(dictionary, data);
    }

    // Reads one xref section, trailer, startxref or indirect object; returns true once startxref has been read.
    private boolean readNextSection() {
        // After the loop below, position is the first byte of the section itself, which readXref
        // and readIndirectObject record as its offset.
        long position = getReader().getPosition();
        boolean found = false;
        getReader().skipWhitespace();
        char next;
        // Leftover words starting with 'e', such as an endobj or endstream not yet consumed, are
        // skipped.
        for (next = getReader().peekChar(); next == 'e'; next = getReader().peekChar()) {
            getReader().readKeyword();
            getReader().skipWhitespace();
            position = getReader().getPosition();
        }

        if (!getReader().isEof()) {
            if (next == 'x') {
                readXref(position);
            } else if (next != 't' && next != 's') {
                readIndirectObject(position);
            } else {
                // A trailer is usually followed by startxref, so the next character is checked
                // again within the same call.
                if (next == 't') {
                    readTrailer();
                    next = getReader().peekChar();
                }

                if (next == 's') {
                    readStartXref();
                    while (CosLexer.isWhitespace(getReader().peekChar()) && !getReader().isEof()) {
                        getReader().readByte();
                    }

                    String line = "";
                    if (!getReader().isEof()) {
                        line = getReader().readToken();
                    }

                    // The token after startxref should be %%EOF. Otherwise the reader moves back
                    // so the next section starts at that text; for "%%EOF1", only the "1" after
                    // the five marker characters is given back.
                    if (!"%%EOF".equals(line)) {
                        Encoding2 encoding = Encoding2.getEncoding("ISO-8859-1");
                        if (StringHelper.startsWith(line, "%%EOF")) {
                            getReader().unread();
                            byte[] bytes = encoding.getBytes(StringHelper.substringFrom(line, 5));
                            getReader().rewind(bytes.length);
                        } else {
                            getReader().unread();
                            byte[] bytes = encoding.getBytes(line);
                            getReader().rewind(bytes.length);
                        }
                    }

                    found = true;
                }
            }
        }

        return found;
    }

    /**
     * Reads "N G obj", one value, an optional stream and the closing endobj, then stores the value
     * under key (N, G). A dictionary with no header is stored under (-1, -1).
     */
    private void readIndirectObject(long position) {
        long objectNumber = -1L;
        boolean headerless = false;
        try {
            if (getReader().peekChar() == '<') {
                headerless = true;
            } else {
                objectNumber = getReader().readLong();
            }
        } catch (IOException e) {
            objectNumber = getReader().readLong();
        }

        int generation;
        if (!headerless) {
            getReader().skipWhitespace();
            generation = getReader().readInt();
            String keyword = getReader().readLimitedToken(3);
            // The keyword after the generation is read as at most three characters and must be
            // "obj" or "o".
            Debug.assertTrue("obj".equals(keyword) || "o".equals(keyword));
        } else {
            objectNumber = -1L;
            generation = -1;
        }

        getReader().skipWhitespace();
        PdfObject obj = readObject();
        long afterObject = getReader().getPosition();
        String word = getReader().readKeyword();
        if ("stream".equals(word)) {
            // readStream reads the stream keyword itself, so the position goes back to before it.
            getReader().setPosition(afterObject);
            if (!TypeCasts.isInstance(obj, AttributeMap.class)) {
                // Stream data is only accepted after a dictionary.
                throw new IOException("Stream not preceded by dictionary");
            }

            obj = readStream(TypeCasts.castTo(obj, AttributeMap.class));
            StreamBackedAttributeMap stream = (StreamBackedAttributeMap) obj;
            PdfObject lengthValue = stream.get(PdfName.getLength());
            int length = -1;
            if (lengthValue != null && TypeCasts.isInstance(lengthValue, NumericValue.class)) {
                length = TypeCasts.castTo(lengthValue, NumericValue.class).getIntValue();
            }

            // Only streams whose /Length was not a plain number are added to streams.
            if (length == -1) {
                streams.addItem(stream);
            }

            PdfName type = stream.getKeyValue(PdfName.getType());
            // A stream with /Type /XRef is a cross-reference stream, so it is registered at this
            // object's offset.
            if (type != null && type == PdfName.getXRef()) {
                parseXrefStream(stream, position);
            }

            getReader().skipWhitespace();
            // This reads the token after endstream, which is normally endobj.
            word = getReader().readToken();
        }

        LongPair key = new LongPair(objectNumber, generation);
        IndirectReference reference = document.getOrCreateEntry(key);
        // The first definition of a key fills its entry, even when the entry was created earlier
        // by a forward reference. A key that already holds an object goes to
        // handleDuplicateObject.
        if (reference.getObject() == null) {
            reference.setObject(obj);
        } else {
            handleDuplicateObject(position, objectNumber, generation, obj);
        }

        if (!"endobj".equals(word)) {
            // Text glued to endobj, as in "endobj7", is moved back over so the next section starts
            // at it.
            if (StringHelper.startsWith(word, "endobj")) {
                getReader().setPosition(getReader().getPosition() - (word.length() - 6));
                getReader().unread();
            } else if (!StringHelper.endsWith(StringHelper.trim(word), "endobj") && !getReader().isEof()) {
                getReader().setPosition(getReader().getPosition() - word.length());
                getReader().unread();
            }
        }

        getReader().skipWhitespace();
    }

    private void parseXrefStream(StreamBackedAttributeMap stream, long position) {
        processXrefStream(stream, position, true);
    }

    /**
     * With register set, the stream's offset is added as an xref section and the stream becomes
     * the trailer before XrefStreamParser gets the stream, the document and the table.
     */
    private void processXrefStream(StreamBackedAttributeMap stream, long position, boolean register) {
        if (register) {
            xref.addSection(position);
            xref.setTrailer(stream);
        }

        new XrefStreamParser(stream, document, xref).parse();
    }

    private void handleDuplicateObject(long position, long objectNumber, int generation, PdfObject obj) {
        throw new NotImplementedException();
    }

    /**
     * Reads "startxref" and the number after it into startXref. It consumes nothing and returns
     * false when the next character is not 's'.
     */
    private boolean readStartXref() {
        if (getReader().peekChar() != 's') {
            return false;
        }

        if (!"startxref".equals(StringHelper.trim(getReader().readKeyword()))) {
            return false;
        }

        getReader().skipWhitespace();
        startXref = getReader().parseLong();
        return true;
    }

    /**
     * Accepts "trailer" on its own or glued to what follows it. The dictionary that follows is
     * handed to the xref table as the trailer.
     */
    private boolean readTrailer() {
        if (getReader().peekChar() != 't') {
            return false;
        }

        String line = getReader().peekToken();
        if (!"trailer".equals(StringHelper.trim(line)) && !StringHelper.startsWith(line, "trailer")) {
            return false;
        }

        getReader().readToken();
        getReader().skipWhitespace();
        AttributeMap trailer = readDictionary();
        xref.setTrailer(trailer);
        getReader().skipWhitespace();
        return true;
    }

    /**
     * Registers a section at the offset of its "xref" keyword. A table that goes straight to
     * trailer has no entries, so the call returns false.
     */
    private boolean readXref(long position) {
        if (getReader().peekChar() != 'x') {
            return false;
        }

        if (!"xref".equals(StringHelper.trim(getReader().readKeyword()))) {
            return false;
        }

        String line = getReader().peekToken();
        xref.addSection(position);
        if (StringHelper.startsWith(line, "trailer")) {
            return false;
        }

        readXrefEntries();
        return true;
    }

    /**
     * Reads subsections, each a "first count" header followed by up to count entries. Each entry
     * token is split on spaces, and "0000000017 00000 n", for example, has three parts. A
     * subsection ends early at the end of data, at a letter such as the t of trailer, or at a
     * token with fewer than three parts.
     */
    private void readXrefEntries() {
        char next;
        do {
            long objectNumber = getReader().readLong();
            long count = getReader().parseLong();
            getReader().skipWhitespace();
            for (int i = 0; i < count; i++) {
                boolean isLetter = CharClass.isLetter(getReader().peekChar());
                if (getReader().isEof() || isLetter || getReader().peekChar() == 't') {
                    break;
                }

                String[] parts = StringHelper.split(getReader().readToken(), ' ');
                if (parts.length < 3) {
                    break;
                }

                if ("n".equals(parts[parts.length - 1])) {
                }

                // objectNumber counts up from the subsection's first number, one per entry.
                objectNumber += 1L;
                getReader().skipWhitespace();
            }

            getReader().skipWhitespace();
            // Another subsection follows only when the next character is a digit.
            next = getReader().peekChar();
        } while (next >= '0' && next <= '9');
    }

    /**
     * Returns the header marker, such as "%PDF-1.7", or null when no %PDF- or %FDF- marker is
     * found.
     */
    private String readPdfHeader() {
        String line = getReader().readToken();
        if (StringHelper.isNullOrEmpty(line)) {
            return null;
        }

        // If the first token lacks the marker, tokens are read until one has it, one starts with a
        // digit, or the data ends.
        if (StringHelper.contains(line, "%PDF-") || StringHelper.contains(line, "%FDF-")) {
        } else {
            line = getReader().readToken();
            if (StringHelper.isNullOrEmpty(line)) {
                return null;
            }

            while (!getReader().isEof() && !StringHelper.contains(line, "%PDF-") && !StringHelper.contains(line, "%FDF-") && !(line.length() > 0 && CharClass.isDigit(line.charAt(0)))) {
                line = getReader().readToken();
            }
        }

        // A token starting with a digit also ends that search, so the marker has to be checked
        // again here.
        if (StringHelper.indexOf(line, "%PDF-") == -1 && StringHelper.indexOf(line, "%FDF-") == -1) {
            return null;
        }

        int index = StringHelper.indexOf(line, "%PDF-");
        if (index == -1) {
            index = StringHelper.indexOf(line, "%FDF-");
        }

        // Text before the marker is dropped, so "xx%PDF-1.5" becomes "%PDF-1.5".
        if (index > 0) {
            line = StringHelper.substring(line, index, line.length() - index);
        }

        // Fall back to a default version when the header version is malformed.
        if (StringHelper.startsWith(line, "%PDF-")) {
            // A non-matching marker shorter than eight characters, such as "%PDF-1", becomes
            // "%PDF-1.4". A longer one is cut to its first eight characters.
            if (!Regex.isMatch(line, StringHelper.concat4("%PDF-", "\\d.\\d"))) {
                if (line.length() < "%PDF-".length() + 3) {
                    line = StringHelper.concat4("%PDF-", "1.4");
                } else {
                    line = StringHelper.substring(line, 0, "%PDF-".length() + 3);
                }
            }
        } else {
            // FDF headers are handled the same way, with "%FDF-1.0" as the default.
            if (!Regex.isMatch(line, StringHelper.concat4("%FDF-", "\\d.\\d"))) {
                if (line.length() < "%FDF-".length() + 3) {
                    line = StringHelper.concat4("%FDF-", "1.0");
                } else {
                    line = StringHelper.substring(line, 0, "%FDF-".length() + 3);
                }
            }
        }

        return line;
    }
}
