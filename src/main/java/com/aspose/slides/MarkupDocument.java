/*
 * Holds an XML document bound to one package part, builds its elements through a subclass-supplied
 * element map, and offers static passes that pre-process raw part markup. After loading,
 * notifyLoaded lets each child node that is a PresetPositionElement update its children.
 * syncRelationships attaches sourcePart to a package entry and then asks those same children to
 * recalculate. normalizeComments and copyMarkupDeclarations stream characters through a
 * PeekableReader into an XmlWriter that uses the reader's encoding, rewriting comment-like and
 * bracketed declarations. parseMarkupWithCompat scans tags by hand using an ElementStack of
 * ElementInfo records and a reused AttributeList. It returns a LayerCollection of edits that strip
 * markup-compatibility wrappers, ignorable-namespace tags and attributes, unchosen Choice and
 * Fallback branches and, when compat is set, duplicate attributes.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.internal.bounds.SchemaSet;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.encoding.MutableBool;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io2.PeekableReader;
import com.aspose.slides.internal.io2.XmlWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.System.Xml.XmlNodeList;

import java.util.Iterator;

///
///<summary>
///XML document that represents a part of an OPC package.
///Also provides helpers that pre-process raw part markup.
///</summary>
///
abstract class MarkupDocument extends XmlDocument {
    //================================================================================
    // public interface

    ///
    ///<summary>
    ///Source part relationships
    ///</summary>
    ///
    final RelationshipCollection getSourcePart() {
        return sourcePart;
    }

    final void setSourcePart(RelationshipCollection value) {
        sourcePart = value;
    }

    /**
     * Relationships that syncRelationships hands to the package; while this is null that method
     * skips its package step.
     */
    RelationshipCollection sourcePart;


    final void onBeforeWrite() {
        // no-op
    }

    //================================================================================
    // definitions

    ///
    ///<summary>
    ///Package containing this document
    ///</summary>
    ///
    OpcPackage opcPackage;


    ///
    ///<summary>
    ///The package part this document represents
    ///</summary>
    ///
    PartEntry part;

    boolean modified = false;

    boolean relsModified = false;

    boolean contentModified = false;

    //================================================================================
    // Internals

    static final Dictionary<String, String> uriToPrefix = new Dictionary<String, String>();

    /**
     * Inverse of uriToPrefix; the static block below fills both maps once, from defaultNamespaces.
     */
    static final Dictionary<String, String> prefixToUri = new Dictionary<String, String>();

    /**
     * Flat array of alternating entries: each even index holds a URI and the next odd index holds
     * its prefix. The length must stay even, because the static loop reads index i + 1 for every
     * even i.
     */
    private static final String[] defaultNamespaces =
            {"http://schemas.openxmlformats.org/officeDocument/2006/relationships", "r",
                    "http://schemas.openxmlformats.org/presentationml/2006/main", "p",
                    "http://schemas.microsoft.com/office/2006/activeX", "ox",
                    "http://schemas.openxmlformats.org/drawingml/2006/main", "a",
                    "http://schemas.microsoft.com/office/powerpoint/2010/main", "p14",
                    "urn:schemas-microsoft-com:vml", "v", "http://schemas.openxmlformats.org/markup-compatibility/2006",
                    "mc"};

    SchemaSet textBuffer;
    /**
     * The four namespaces treated as known schema namespaces. isKnownNamespace returns true for
     * them and isUnderstood returns false for them, so tags in these namespaces are never
     * stripped. Both methods compare case-insensitively.
     */
    static final String[] knownNamespaces =
            {"http://schemas.openxmlformats.org/officeDocument/2006/relationships",
                    "http://schemas.openxmlformats.org/presentationml/2006/main",
                    "http://schemas.openxmlformats.org/drawingml/2006/main",
                    "http://schemas.microsoft.com/office/2006/activeX"};

    static {
        // Steps by two so that each pass takes one URI and prefix pair and records it in both
        // directions.
        for (int i = 0; i < defaultNamespaces.length; i += 2) {
            uriToPrefix.set_Item(defaultNamespaces[i], defaultNamespaces[i + 1]);
            prefixToUri.set_Item(defaultNamespaces[i + 1], defaultNamespaces[i]);
        }
    }


    /**
     * Text inserted right after the root element's name when parseMarkup is asked to insert it. It
     * begins with a space so that it stays separate from the name. It declares the xml prefix and
     * sets xml:space to preserve on the root.
     */
    static final char[] xmlNamespaceDecl = StringHelper.toCharArray(StringHelper.format(
            " xmlns:xml=\"{0}\" xml:space=\"preserve\"", "http://www.w3.org/XML/1998/namespace"));

    /**
     * Replacement URI that parseMarkupWithCompat writes over the value of an xmlns declaration
     * naming the older extension namespace.
     */
    private static char[] powerPoint2010Ns =
            StringHelper.toCharArray("http://schemas.microsoft.com/office/powerpoint/2010/main");

    /**
     * Only stores the owning package. part and sourcePart stay null until they are set, and while
     * they are null syncRelationships skips its package step.
     */
    public MarkupDocument(OpcPackage opc) {
        opcPackage = opc;
    }

    /**
     * Supplies the map that createElement delegates to. It must return a non-null element for
     * every name the document loads, otherwise createElement throws.
     */
    protected abstract NamespacedElementMap getElementFactory();

    /**
     * Walks the document's child nodes and calls updateChildren on each one that casts to
     * PresetPositionElement; a null cast result is skipped.
     */
    void notifyLoaded() {
        Iterator children = iterator();
        while (children.hasNext()) {
            PresetPositionElement el = TypeCasts.cast((XmlNode) children.next(),
                    PresetPositionElement.class);
            if (el != null) {
                el.updateChildren();
            }
        }
    }

    //Synchronizes all document external data with the package.
    void syncRelationships() {
        // All three of package, relationships and part must be present; otherwise only the child
        // notification below runs.
        if (opcPackage != null && sourcePart != null && part != null) {
            // The entry is looked up under the normalized form of this part's name. When it is
            // missing, a new entry with the relationships content type is created and added to the
            // package, so the assignment below always has a target.
            String relsName = OpcPackage.normalizePartName(part.name);
            PartEntry entry = opcPackage.getPart(relsName);

            if (entry == null) {
                entry = new PartEntry(relsName);
                entry.contentType = "application/vnd.openxmlformats-package.relationships+xml";
                opcPackage.addPart(entry);
            }
            // The entry receives the same RelationshipCollection reference, so later changes made
            // through sourcePart are visible through the entry as well.
            entry.relationships = sourcePart;

        }

        //notify all child elements

        Iterator children = iterator();
        // Runs even when the package step was skipped, calling recalculateChildren on each child
        // node that casts to PresetPositionElement.
        while (children.hasNext()) {
            PresetPositionElement el = TypeCasts.cast((XmlNode) children.next(),
                    PresetPositionElement.class);
            if (el != null) {
                el.recalculateChildren();
            }
        }
    }


    /**
     * Takes the item at index 0 of getElementsByTagName for the two arguments as given, cast to
     * PresetPositionElement. It returns null when the list is empty; callers should also be ready
     * for a null cast result.
     */
    public final PresetPositionElement getFirstElement(String ns, String name) {
        XmlNodeList nl = getElementsByTagName(ns, name);
        if (nl.getCount() < 1)
            return null;
        else
            return TypeCasts.cast(nl.item(0),
                    PresetPositionElement.class);
    }

    /**
     * A plain Java cast of the base document element. A null root gives null, while a root of
     * another element type throws ClassCastException instead of returning null.
     */
    public final PresetPositionElement getRootElement() {
        return (PresetPositionElement) super.getDocumentElement();
    }

    /**
     * Every element the parser builds goes through the subclass element map. A null result raises
     * a bare exception; there is no generic element to fall back to.
     */
    @Override
    public XmlElement createElement(String parsedPrefix, String localName, String parsedNamespaceUri) {
        //call createElement on the NamespacedElementMap

        XmlElement el = getElementFactory().createElement(parsedPrefix, localName, parsedNamespaceUri, this);

        if (el != null)
            return el;
        throw new com.aspose.slides.exceptions.Exception();
    }

    ///
    ///<summary>
    ///Normalizes XML comments of the input and returns the result in a new memory stream
    ///</summary>
    ///
    static ByteStream normalizeComments(ByteStream input) {
        // The reader detects the input's encoding, and the writer is created with that same
        // encoding, so characters are written back in the encoding the reader found.
        PeekableReader peekableIn = new PeekableReader(input);
        Encoding2 enc = peekableIn.getEncoding();

        MemoryStream outStream = new MemoryStream();
        XmlWriter writer = new XmlWriter(outStream, enc);

        int intChar;
        // Every character is copied as it is read; only a '<' followed by '!' triggers any
        // rewriting of what comes after it.
        while ((intChar = peekableIn.read()) >= 0) {
            writer.write((char) intChar);

            if (intChar != '<')
                continue;

            // The character after '<' is copied before it is tested, so ordinary tags and
            // processing instructions pass through unchanged.
            intChar = peekableIn.read();
            writer.write((char) intChar);

            //not a markup declaration, just continue
            if (intChar != '!')
                continue;

            // End of input right after '<!' ends the pass. Otherwise this third character is
            // copied here unless it is '[' or '-', which the branches below write themselves;
            // other declarations keep being copied by the main loop.
            intChar = peekableIn.read();
            if (intChar < 0)
                break;

            if ((intChar != '[') && (intChar != '-'))
                writer.write((char) intChar);

            // After '<!', a '[' is either a CDATA opening, recognized by a following 'C', or some
            // other bracketed text that is rewritten into comment form.
            if (intChar == '[') {
                int nextChar = peekableIn.read();
                // At end of input the pending '[' is written so that no character already read is
                // lost.
                if (nextChar < 0) {
                    writer.write((char) intChar);
                    break;
                }

                if (nextChar == 'C') {
                    //a CDATA section, transfer it up to "]]" or EOF
                    writer.write((char) intChar);
                    writer.write((char) nextChar);

                    //starts set, so a ']' right away also ends the section
                    boolean lastWasBracket = true;

                    // Copying stops after the second of two adjacent ']' characters, and the '>'
                    // that follows is copied by the main loop. Example: for '<![CDATA[a]]>' this
                    // loop copies 'DATA[a]]' and stops, then the outer loop copies '>'.
                    while ((intChar = peekableIn.read()) >= 0) {
                        writer.write((char) intChar);

                        if (intChar == ']') {
                            if (lastWasBracket)
                                break;
                            lastWasBracket = true;
                            continue;
                        }
                        lastWasBracket = false;
                    }
                } else {
                    //we're looking at a comment somebody shoved inside a CDATA tag, so it needs to be normalized.

                    MutableString comment = new MutableString();
                    // Non-CDATA bracket text is collected from the '[' and its next character,
                    // then up to and including the first ']' or end of input.
                    comment.appendChar((char) intChar);
                    comment.appendChar((char) nextChar);

                    char lastChar = ' ';

                    // lastChar starts as a space so that the loop reads at least once. It stops
                    // right after it appends a ']'.
                    while ((lastChar != ']') && ((intChar = peekableIn.read()) >= 0)) {
                        comment.appendChar((char) intChar);
                        lastChar = (char) intChar;
                    }

                    //chew HTML-style terminators, since -- by itself causes no problems
                    while (((intChar = peekableIn.peek()) >= 0) &&
                            ((intChar <= ' ') || (intChar == '-'))) {
                        // A peeked character is consumed only after it proves to be whitespace or
                        // a dash, so a trailing '--' is absorbed into the collected text. The
                        // first other character, usually '>', is left for the main loop.
                        peekableIn.read();

                        comment.appendChar((char) intChar);
                    }

                    //HTML comments always written out with embedded whitespace
                    writer.write("-- ");
                    // The collected text is written between '-- ' and ' --'. Together with the
                    // '<!' already written and the '>' copied by the main loop, this forms a
                    // comment. The text goes through UTF-8 bytes and ByteBoxing.bytesToString
                    // before it is written.
                    writer.write(ByteBoxing.bytesToString(MutableBool.getUtf8().getBytes(comment.toString())));
                    writer.write(" --");
                }
            } else if (intChar == '-') {
                //this is a comment, filter the text values only

                MutableString comment = new MutableString();
                // For '<!-' the dash starts the collected text. End of input right after it ends
                // the whole pass, since this break leaves the outer loop.
                comment.appendChar((char) intChar);

                intChar = peekableIn.read();
                if (intChar < 0)
                    break;

                // The second character, normally the second dash, is kept. The loop below then
                // collects whitespace up to and including the first character above a space, which
                // decides whether a bracket form follows.
                comment.appendChar((char) intChar);

                //chew leading whitespace before possible "[CDATA[", keeping the first other character too
                while ((intChar = peekableIn.read()) >= 0) {
                    comment.appendChar((char) intChar);

                    if (intChar > ' ')
                        break;
                }

                //comments with CDATA tags inside them
                if (intChar == '[') {
                    // Text after a '[' inside a comment is collected up to and including the first
                    // ']' or '-'.
                    char lastChar = ' ';

                    while ((lastChar != ']') && (lastChar != '-') && ((intChar = peekableIn.read()) >= 0)) {
                        comment.appendChar((char) intChar);
                        lastChar = (char) intChar;
                    }

                    //chew HTML-style terminators, since -- by itself causes no problems
                    while (((intChar = peekableIn.peek()) >= 0) &&
                            ((intChar <= ' ') || (intChar == '-'))) {
                        // Whitespace and dashes after the bracket text are consumed with
                        // peek-then-read, leaving the next other character for the main loop.
                        peekableIn.read();
                        comment.appendChar((char) intChar);
                    }

                    //HTML comments always written out with embedded whitespace
                    writer.write("-- ");
                    // Written in the same '-- text --' wrapper as the bracket case above.
                    writer.write(ByteBoxing.bytesToString(MutableBool.getUtf8().getBytes(comment.toString())));
                    writer.write(" --");
                } else {
                    //all other comments must be pre-filtered
                    int consecutiveHyphen = 0;

                    //read until a "-->" endline
                    while (((intChar = peekableIn.read()) >= 0) &&
                            ((intChar != '>') || (consecutiveHyphen < 2))) {
                        comment.appendChar((char) intChar);

                        // consecutiveHyphen counts the dashes just read. The loop condition ends
                        // the comment at a '>' only after at least two dashes, so a lone '>' or
                        // '->' stays inside the text.
                        if (intChar == '-')
                            consecutiveHyphen++;
                        else
                            consecutiveHyphen = 0;
                    }

                    // Example: for '<!-- ab -->' the collected text is '-- ab --', so after '<!'
                    // the output continues with '-- -- ab -- --' and then the '>' written below.
                    writer.write("-- ");
                    writer.write(ByteBoxing.bytesToString(MutableBool.getUtf8().getBytes(comment.toString())));
                    writer.write(" --");

                    // The closing '>' was read but not added to the text, so it is written after
                    // the wrapper. At end of input nothing more is written.
                    if (intChar >= 0)
                        writer.write((char) intChar);
                }
            }
        }

        // Flushes so that every character reaches the memory stream, then seeks back to position 0
        // so the caller reads the result from its start.
        writer.flush();

        outStream.seek(0L, 0);

        return outStream;
    }


    ///
    ///<summary>
    ///Copies the markup declarations from a source XML document
    ///into the output stream
    ///</summary>
    ///
    static void copyMarkupDeclarations(ByteStream input, ByteStream output) {
        // Unlike normalizeComments, this pass reacts to any '!' rather than only to '<!'. It
        // writes into the caller's stream and does not rewind it.
        PeekableReader peekableIn = new PeekableReader(input);
        Encoding2 enc = peekableIn.getEncoding();

        XmlWriter writer = new XmlWriter(output, enc);

        int intChar;

        while ((intChar = peekableIn.read()) >= 0) {
            writer.write((char) intChar);

            if (intChar != '!') {
                continue;
            }

            // End of input right after '!' stops the pass; the '!' has already been written.
            intChar = peekableIn.read();
            if (intChar < 0)
                break;

            if (intChar != '[') {
                // The dash form drops the dashes and the leading whitespace. It keeps only the
                // first run of text, up to the next dash or a character below a space, and then
                // skips ahead to the next '>'.
                if (intChar == '-') {
                    // Example: for '<!-- ab -->' the text written is 'ab ', and the main loop then
                    // copies '>', so the output is '<!ab >'.
                    MutableString outString = new MutableString();

                    //skip '-'
                    intChar = peekableIn.read();

                    //read until non-whitespace
                    while (((intChar = peekableIn.read()) >= 0) &&
                            (intChar <= ' ')) {
                    }

                    outString.appendChar((char) intChar);

                    //write until terminator or whitespace
                    while (((intChar = peekableIn.read()) >= ' ') &&
                            (intChar != '-'))
                        outString.appendChar((char) intChar);

                    // The text is turned into bytes by ByteBoxing.stringToBytes and decoded as
                    // UTF-8 before it is written.
                    writer.write(MutableBool.getUtf8().getString(ByteBoxing.stringToBytes(outString.toString())));

                    //chew until closing tag
                    while (((intChar = peekableIn.peek()) > 0) &&
                            (intChar != '>')) {
                        peekableIn.read();
                    }

                    continue;
                }
                // Any other declaration keeps its third character here and continues to be copied
                // unchanged by the main loop.
                writer.write((char) intChar);
            } else {
                // After '[', end of input writes the pending '['. When the next character is not
                // 'C', neither that character nor the '[' is written.
                intChar = peekableIn.read();
                if (intChar < 0) {
                    writer.write('[');
                    break;
                }

                if (intChar == 'C') {
                    //a CDATA section, transfer it up to "]]" or EOF

                    writer.write('[');
                    writer.write((char) intChar);

                    //starts set, so a ']' right away also ends the section
                    boolean lastWasBracket = true;

                    // Copies through the second of two adjacent ']' characters, the same way
                    // normalizeComments does.
                    while ((intChar = peekableIn.read()) >= 0) {
                        writer.write((char) intChar);

                        if (intChar == ']') {
                            if (lastWasBracket)
                                break;
                            lastWasBracket = true;
                            continue;
                        }
                        lastWasBracket = false;
                    }
                }
            }
        }

        // Flushes so that all output reaches the caller's stream; the stream position is left
        // where writing ended.
        writer.flush();
    }


    ///
    ///<summary>
    ///returns the list of spans collected for the given markup
    ///</summary>
    ///
    static com.aspose.slides.internal.markup.LayerCollection parseMarkup(ByteStream input, boolean insertXmlNamespace) {
        // Compat is always true through this entry point, so duplicate attributes are always
        // stripped.
        return parseMarkupWithCompat(input, insertXmlNamespace, true);
    }

    static com.aspose.slides.internal.markup.LayerCollection parseMarkupWithCompat(ByteStream input,
                                                       boolean insertXmlNamespace, boolean compat) {
        // Offsets recorded below come from getPosition. After a read, getPosition() - 1 is the
        // offset of the character just read.
        com.aspose.slides.internal.markup.CharScanner reader = new com.aspose.slides.internal.markup.CharScanner(input);
        // Collects the edits: each removeRange call takes a start offset and a length, and each
        // insertAt call takes text and an offset.
        com.aspose.slides.internal.markup.LayerCollection l = new com.aspose.slides.internal.markup.LayerCollection();
        // stack holds one ElementInfo per open element, so namespace lookups walk outward from the
        // innermost element. attributeStack is shared and is cleared for each opening tag.
        ElementStack stack = new ElementStack();
        AttributeList attributeStack = new AttributeList();

        int i;
        char ch;
        char prevCh;

        // Only '<' starts any work; text content between tags is read and skipped.
        while ((i = reader.read()) >= 0) {
            ch = (char) i;

            //opening element
            if (ch == '<') {
                int intChar;
                // Offset of the '<', used as the start of every removal made for this tag.
                int elementStart = reader.getPosition() - 1;

                String localName;
                String prefix;
                new MutableString();
                prevCh = ' ';

                //determine element type
                ch = (char) reader.read();
                // The character after '<' picks the branch: '!' for CDATA or comments, '?' for
                // processing instructions, '/' for close tags, and anything else for an opening
                // tag name.
                switch (ch) {
                    case '!':
                        ch = (char) reader.read();
                        // After '<![' the scanner skips to the next '[' and then reads until two
                        // adjacent ']' characters. The final '>' is left to the main loop, which
                        // ignores it. End of input throws.
                        if (ch == '[') {
                            //CDATA section
                            do {
                                intChar = reader.read();
                            } while ((intChar != '[') && (intChar > 0));

                            while ((ch != ']') || (prevCh != ']')) {
                                prevCh = ch;
                                if ((intChar = reader.read()) < 0) {
                                    throw new com.aspose.slides.exceptions.Exception("EOF in comment.");
                                } else {
                                    ch = (char) intChar;
                                }
                            }

                        } else if (ch == '-') {
                            //comment
                            if (reader.read() != '-') {
                                throw new com.aspose.slides.exceptions.Exception("Error in comment.");
                            }

                            // Requires '<!--' and then reads until two adjacent dashes, which must
                            // be followed directly by '>'. ch is reset to a space so the opening
                            // dashes do not count as the terminator. Example: '<!-- a -- b -->'
                            // throws, because the first '--' is followed by a space.
                            ch = ' ';
                            while ((ch != '-') || (prevCh != '-')) {
                                prevCh = ch;
                                if ((intChar = reader.read()) < 0) {
                                    throw new com.aspose.slides.exceptions.Exception("EOF in comment.");
                                } else {
                                    ch = (char) intChar;
                                }
                            }

                            if (reader.read() != '>') {
                                throw new com.aspose.slides.exceptions.Exception("Error in comment.");
                            }
                        }
                        // Any other '<!' form stops after its second character, and the main loop
                        // skips its remaining text up to the next '<'.
                        break;
                    // On entry ch is '?' and prevCh is a space, so the loop reads until a '?'
                    // directly followed by '>'. End of input throws.
                    case '?':
                        //process directive

                        while ((ch != '>') || (prevCh != '?')) {
                            prevCh = ch;
                            if ((intChar = reader.read()) < 0) {
                                throw new com.aspose.slides.exceptions.Exception("EOF in processing directive.");
                            } else {
                                ch = (char) intChar;
                            }
                        }
                        break;

                    case '/':
                        //closing element, must match open element
                        {
                            // stack.peek needs at least one open element. The close name is then
                            // compared character by character with the innermost element's prefix,
                            // colon and local name, and any mismatch throws.
                            ElementInfo info = stack.peek();

                            if (info.prefix != null) {
                                for (int q = 0; q < info.prefix.length(); q++) {
                                    if (reader.read() != info.prefix.charAt(q)) {
                                        throw new com.aspose.slides.exceptions.Exception(
                                                StringHelper.format(
                                                        "Non matching element close tag: expected </{0}:{1}>",
                                                        info.prefix , info.localName));
                                    }
                                }

                                if (reader.read() != ':') {
                                    throw new com.aspose.slides.exceptions.Exception(
                                            StringHelper.format(
                                                    "Non matching element close tag: expected </{0}:{1}>",
                                                    info.prefix, info.localName));
                                }
                            }

                            for (int q = 0; q < info.localName.length(); q++) {
                                if (reader.read() != info.localName.charAt(q)) {
                                    throw new com.aspose.slides.exceptions.Exception(
                                            StringHelper.format("Non matching element close tag: expected </{0}>",
                                                    info.localName));
                                }
                            }

                            //consume whitespace
                            while ((ch = (char) reader.read()) <= ' ') {
                            }


                            //expected >
                            if (ch != '>') {
                                throw new com.aspose.slides.exceptions.Exception(
                                        StringHelper.format("Non matching element close tag: expected </{0}>",
                                                info.localName));
                            }

                            //endOffset is the position after the closing tag
                            int endOffset = reader.getPosition();

                            //mce:Choice or mce:Fallback elements that were not chosen
                            if ((info.prefix != null) &&
                                    "http://schemas.openxmlformats.org/markup-compatibility/2006".equals(
                                            stack.lookupNamespace(info.prefix)) &&
                                    (("Choice".equals(info.localName)) || ("Fallback".equals(info.localName))) &&
                                    (info.choiceState == 0)
                                    ) {
                                // An mc Choice or Fallback whose choiceState stayed 0 is removed
                                // whole, from its '<' to just past the '>' of its close tag.
                                l.removeRange(info.startOffset, endOffset - info.startOffset);
                            }

                            // Elements not marked known need no further edit. Known elements are
                            // removed whole, except mc wrappers and ProcessContent matches; for
                            // those only the opening and closing tags are removed, which keeps
                            // their children in the text.
                            if (!info.isKnown) {
                                //nothing to record for elements that are not known
                            } else if (!stack.isMceElement(info.prefix, info.localName)) {
                                l.removeRange(info.startOffset, endOffset - info.startOffset);
                            } else {
                                //the opening tag
                                l.removeRange(info.startOffset, info.endOffset - info.startOffset);

                                //the closing tag
                                l.removeRange(elementStart, endOffset - elementStart);
                            }

                            // Pops only after the checks above, because lookupNamespace and
                            // isMceElement must still see this element's own declarations.
                            stack.pop();
                        }
                        break;

                    default:
                        //opening tag

                        //read tag name
                        {
                            // Reads the name up to whitespace, '/', '>' or ':'. When a colon stops
                            // it, the text read so far becomes the prefix and the local name is
                            // read next.
                            prefix = null;
                            MutableString b = new MutableString();

                            while ((ch > ' ') && (ch != '/') && (ch != '>') && (ch != ':')) {
                                b.appendChar(ch);
                                if ((intChar = reader.read()) < 0) {
                                    throw new com.aspose.slides.exceptions.Exception("Error in element name.");
                                }
                                ch = (char) intChar;
                            }

                            localName = b.toString();

                            //read localName, if we have a prefixed tag
                            if (ch == ':') {
                                MutableString b2 = new MutableString();

                                ch = (char) reader.read();
                                // The colon is skipped by reading the next character before the
                                // local-name loop starts.
                                prefix = localName;

                                while ((ch > ' ') && (ch != '/') && (ch != '>')) {
                                    b2.appendChar(ch);
                                    if ((intChar = reader.read()) < 0) {
                                        throw new com.aspose.slides.exceptions.Exception("Error in element name.");
                                    }
                                    ch = (char) intChar;
                                }

                                localName = b2.toString();
                            }

                            //insert the xml-specific namespace if we have the bottom-most element
                            if (insertXmlNamespace && (stack.size() == 0)) {
                                // Only for the root, when the stack is still empty. The text is
                                // inserted at the offset of the character that ended the name, so
                                // it lands directly after the name and before any attributes.
                                l.insertAt(new String(xmlNamespaceDecl), reader.getPosition() - 1);
                            }

                            // Whitespace between the name and the first attribute is skipped. ch
                            // then holds the first attribute character, '/' or '>'.
                            while (ch <= ' ') {
                                ch = (char) reader.read();
                            }

                            //attributes list relative for particular tag
                            ElementInfo tagInfo = new ElementInfo(prefix, localName);
                            // The shared attribute list is cleared for each opening tag, so the
                            // Choice and ProcessContent checks below read only this tag's
                            // attributes.
                            attributeStack.clear();

                            // Each pass parses one name="value" pair. Declarations with the xmlns
                            // prefix go to tagInfo; all other attributes go to attributeStack
                            // together with their offsets.
                            while ((ch != '/') && (ch != '>')) {
                                //Parse attribute, and add any namespace declarations to the element
                                String attrPrefix;
                                String attrLocal;
                                String attrValue;
                                b = new MutableString();

                                // attrStart is the offset of the attribute's first name character.
                                // attrEnd, taken after the trailing whitespace, is the offset of
                                // the next attribute, '/' or '>', so a removal over that span also
                                // removes the following whitespace.
                                int attrStart = reader.getPosition() - 1;

                                attrPrefix = null;

                                while ((ch > ' ') && (ch != '=') && (ch != ':')) {
                                    b.appendChar(ch);
                                    if ((intChar = reader.read()) < 0) {
                                        throw new com.aspose.slides.exceptions.Exception("Error in attribute name.");
                                    }
                                    ch = (char) intChar;
                                }

                                attrLocal = b.toString();

                                if (ch == ':') {
                                    MutableString b3 = new MutableString();

                                    ch = (char) reader.read();
                                    attrPrefix = attrLocal;

                                    while ((ch > ' ') && (ch != '=')) {
                                        b3.appendChar(ch);
                                        if ((intChar = reader.read()) < 0) {
                                            throw new com.aspose.slides.exceptions.Exception("Error in attribute name.");
                                        }
                                        ch = (char) intChar;
                                    }

                                    attrLocal = b3.toString();
                                }

                                // Whitespace is allowed on both sides of '='; a missing '='
                                // throws.
                                while (ch <= ' ') {
                                    ch = (char) reader.read();
                                }

                                //expect '='
                                if (ch != '=') {
                                    throw new com.aspose.slides.exceptions.Exception("Error in attribute syntax.");
                                }

                                ch = (char) reader.read();

                                while (ch <= ' ') {
                                    ch = (char) reader.read();
                                }

                                //quote
                                char quote;
                                // The value must be quoted with ' or "; the other kind of quote
                                // may then appear inside the value.
                                if ((ch != '\'') && (ch != '"')) {
                                    throw new com.aspose.slides.exceptions.Exception("Error in attribute syntax.");
                                } else {
                                    quote = ch;
                                }

                                b = new MutableString();
                                // valuePos is the offset just after the opening quote and valueEnd
                                // is the offset of the closing quote. Example: an opening quote at
                                // 10 with value ab gives valuePos 11 and valueEnd 13, so the value
                                // length is 2.
                                int valuePos = reader.getPosition();

                                while (((intChar = reader.read()) >= 0) && (intChar != quote)) {
                                    b.appendChar((char) intChar);
                                }

                                if (intChar != quote) {
                                    throw new com.aspose.slides.exceptions.Exception("Unexpected EOF in attribute value.");
                                }

                                int valueEnd = reader.getPosition() - 1;

                                attrValue = b.toString();

                                ch = (char) reader.read();

                                while (ch <= ' ') {
                                    ch = (char) reader.read();
                                }

                                int attrEnd = reader.getPosition() - 1;


                                //namespace declaration
                                if ("xmlns".equals(attrPrefix)) {
                                    //replace the extended powerpoint namespace with the 2010 one
                                    if ("http://schemas.microsoft.com/office/powerpoint/2007/7/12/main".equals(
                                            attrValue)) {
                                        // The old value is replaced in the text by the URI in
                                        // powerPoint2010Ns. tagInfo still records the original
                                        // value, so lookups inside this method see the old URI.
                                        l.removeRange(valuePos, valueEnd - valuePos);
                                        l.insertAt(new String(powerPoint2010Ns), valuePos);
                                    }

                                    // Only prefixed declarations enter namespace lookups. An
                                    // unprefixed xmlns attribute has a null attrPrefix, so it goes
                                    // to attributeStack like an ordinary attribute.
                                    tagInfo.addNamespace(attrLocal, attrValue);
                                } else {
                                    attributeStack.addAttribute(attrPrefix, attrLocal, attrValue, attrStart, attrEnd, l,
                                            compat);
                                }
                            }

                            boolean closed = false;

                            // A '/' must be followed directly by '>'. A self-closing tag is still
                            // pushed and checked, and it is popped at the end of this branch.
                            if (ch == '/') {
                                if (reader.read() != '>') {
                                    throw new com.aspose.slides.exceptions.Exception("Error in element.");
                                }

                                closed = true;
                            }

                            // Offset just past the '>' of the opening tag.
                            int endOffset = reader.getPosition();


                            tagInfo.startOffset = elementStart;
                            tagInfo.endOffset = endOffset;

                            // Pushed before the checks, so lookupNamespace sees this tag's own
                            // declarations and peekAt(1) returns the parent.
                            stack.push(tagInfo);

                            //Choice and Fallback checking
                            if ((tagInfo.prefix != null) &&
                                    "http://schemas.openxmlformats.org/markup-compatibility/2006".equals(
                                            stack.lookupNamespace(tagInfo.prefix))) {
                                // The case labels treat 0 as Choice and 1 as Fallback; any other
                                // result matches no case, and the element is left unchanged here.
                                switch (choiceFallbackNames.indexOf(tagInfo.localName)) {
                                    case 0: //Choice
                                        {
                                            // The parent is checked by local name only. After a
                                            // branch of the same parent has been chosen, later
                                            // branches keep choiceState 0 and are removed at their
                                            // close tags.
                                            ElementInfo parent = stack.peekAt(1);

                                            if (!"AlternateContent".equals(parent.localName)) {
                                                throw new com.aspose.slides.exceptions.Exception(
                                                        "Choice element found not within AlternativeContent");
                                            }

                                            if (parent.choiceState != 0) {
                                                //skip other later alternatives
                                                tagInfo.choiceState = 0;
                                            } else {
                                                //all required namespaces must be known
                                                //if they are, set parent->choiceState and child->choiceState to 1

                                                for (int q = 0; q < attributeStack.size(); q++) {
                                                    AttributeSpan span = attributeStack.get(q);

                                                    // A Choice is chosen only when an unprefixed
                                                    // Requires attribute lists tokens that all pass
                                                    // isKnownNamespace, which resolves each token as a
                                                    // prefix. Example: a prefix bound to a URI in
                                                    // knownNamespaces is accepted; a prefix bound to any
                                                    // other URI leaves 0, so a later Fallback is taken.
                                                    // Without a Requires attribute the Choice keeps 0.
                                                    if ((span.prefix == null) && "Requires".equals(span.localName)) {
                                                        String value = span.value;

                                                        int checkPos = 0;
                                                        tagInfo.choiceState = 1;

                                                        final char space = ' ';

                                                        // Each pass skips characters at or below a space and
                                                        // then takes the run above a space. Trailing
                                                        // whitespace gives an empty token, which is ignored.
                                                        // The first token that fails resets choiceState to 0
                                                        // and stops the scan.
                                                        while (checkPos < value.length()) {
                                                            while ((checkPos < value.length()) &&
                                                                    (value.charAt(checkPos) <= space)) {
                                                                checkPos++;
                                                            }

                                                            int namespaceStart = checkPos;

                                                            while ((checkPos < value.length()) &&
                                                                    (value.charAt(checkPos) > space)) {
                                                                checkPos++;
                                                            }

                                                            //blank space at end
                                                            if ((checkPos > namespaceStart) &&
                                                                    !stack.isKnownNamespace(StringHelper.substring(value,
                                                                            namespaceStart, (checkPos - namespaceStart)))) {
                                                                tagInfo.choiceState = 0;
                                                                break;
                                                            }
                                                        }

                                                        // Only a fully accepted Requires list marks the
                                                        // parent, which makes every later sibling branch
                                                        // unchosen.
                                                        if (tagInfo.choiceState != 0) {
                                                            parent.choiceState = 1;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        break;
                                    case 1: //Fallback
                                        {
                                            ElementInfo parent = stack.peekAt(1);
                                            if (!"AlternateContent".equals(parent.localName)) {
                                                throw new com.aspose.slides.exceptions.Exception(
                                                        "Fallback element found not within AlternativeContent");
                                            }

                                            // A Fallback is taken only when no earlier Choice or
                                            // Fallback of the same parent was taken; it needs no
                                            // Requires check.
                                            if (parent.choiceState != 0) {
                                                //skip other later alternatives
                                                tagInfo.choiceState = 0;
                                            } else {
                                                //no Choice was taken, use this branch
                                                tagInfo.choiceState = 1;
                                                parent.choiceState = 1;
                                            }
                                        }
                                        break;
                                }
                            }

                            // A prefix that resolves to the mc namespace or to an ignorable URI,
                            // and not to knownNamespaces, marks the element known, and its opening
                            // tag is removed now. Unprefixed elements are never marked. Ignorable
                            // rules on this same tag are registered only below, so they do not
                            // apply to the tag itself.
                            if ((prefix != null) && stack.isUnderstood(prefix)) {
                                tagInfo.isKnown = true;
                                l.removeRange(tagInfo.startOffset, tagInfo.endOffset - tagInfo.startOffset);
                            }

                            // Prefixed attributes in understood namespaces are removed together
                            // with their trailing whitespace. Rules are added while iterating, so
                            // an Ignorable value affects only the attributes that come after it on
                            // the same tag, plus all descendants.
                            for (int q = 0; q < attributeStack.size(); q++) {
                                AttributeSpan span = attributeStack.get(q);

                                if (span.prefix != null) {
                                    if (stack.isUnderstood(span.prefix)) {
                                        l.removeRange(span.startOffset, span.endOffset - span.startOffset);
                                    }

                                    // The attribute's prefix is compared with the mc namespace
                                    // case-insensitively; Ignorable and ProcessContent are read
                                    // only from this namespace.
                                    if (StringHelper.compare(stack.lookupNamespace(span.prefix),
                                            "http://schemas.openxmlformats.org/markup-compatibility/2006", true) == 0) {
                                        if ("Ignorable".equals(span.localName)) {
                                            //look for ignorable prefixes
                                            String value = span.value;

                                            // Each token is a prefix whose URI is looked up and
                                            // stored, so isUnderstood later matches by URI. A
                                            // prefix with no declaration stores null.
                                            int checkPos = 0;

                                            final char space = ' ';

                                            while (checkPos < value.length()) {
                                                while ((checkPos < value.length()) &&
                                                        (value.charAt(checkPos) <= space)) {
                                                    checkPos++;
                                                }

                                                int namespaceStart = checkPos;

                                                while ((checkPos < value.length()) &&
                                                        (value.charAt(checkPos) > space)) {
                                                    checkPos++;
                                                }

                                                //blank space at end ->namespaceStart == checkPos
                                                if (checkPos > namespaceStart) {
                                                    tagInfo.addIgnorablePrefix(stack.lookupNamespace(
                                                            StringHelper.substring(value, namespaceStart, (checkPos - namespaceStart))));
                                                }
                                            }
                                        } else if ("ProcessContent".equals(span.localName)) {
                                            //entries are prefix:localName, where localName may be "*"

                                            String value = span.value;

                                            // Each token is split at its first colon into a prefix
                                            // and a local name; tokens without a colon are skipped
                                            // by the length check below.
                                            int checkPos = 0;

                                            while (checkPos < value.length()) {
                                                while ((checkPos < value.length()) &&
                                                        (value.charAt(checkPos) <= ' ')) {
                                                    checkPos++;
                                                }

                                                int elemStart = checkPos;

                                                while ((checkPos < value.length()) && (value.charAt(checkPos) > ' ') &&
                                                        (value.charAt(checkPos) != ':')) {
                                                    checkPos++;
                                                }

                                                // elemEnd marks the colon and the post-increment
                                                // steps past it. Example: for 'v:shape' elemStart is
                                                // 0, elemEnd is 1, the scan ends at 7, and the local
                                                // name is 'shape'.
                                                int elemEnd = checkPos++;

                                                while ((checkPos < value.length()) &&
                                                        (value.charAt(checkPos) > ' ')) {
                                                    checkPos++;
                                                }

                                                //blank space at end ->namespaceStart == checkPos
                                                if ((checkPos > elemEnd + 1) && (elemEnd > elemStart)) {
                                                    // The prefix is resolved to its URI, and '*' is
                                                    // stored as null so that it matches any local name.
                                                    String localNameValue =
                                                            StringHelper.substring(value, elemEnd + 1, (checkPos - elemEnd - 1));

                                                    tagInfo.addProcessContent(stack.lookupNamespace(
                                                            StringHelper.substring(value, elemStart, (elemEnd - elemStart))),
                                                            "*".equals(localNameValue) ? null : localNameValue);
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Self-closing tags get no close-tag handling, so only the removals
                            // already made above apply to them.
                            if (closed) {
                                stack.pop();
                            }
                        }
                        break;
                }
            }
        }

        // Returns the collected edits.
        return l;
    }

    /**
     * Routes the base accessor through getRootElement, which calls super.getDocumentElement, so
     * this override does not recurse.
     */
    @Override
    public XmlElement getDocumentElement() {
        return getRootElement();
    }

    /**
     * Name table whose indexOf result selects the Choice (0) or Fallback (1) case in
     * parseMarkupWithCompat.
     */
    private static final AttributeNameTable choiceFallbackNames;

    static {
        choiceFallbackNames = new AttributeNameTable("Choice", "Fallback");
    }


    /**
     * Record for one open element: its name, its own namespace declarations, its Ignorable and
     * ProcessContent rules, its choice state, and the offsets of its opening tag. Each list is an
     * array paired with its own count.
     */
    private static class ElementInfo {
        /**
         * Immutable pair. In processContents the first field holds a namespace URI and the second
         * holds a local name, or null to match any name.
         */
        private static class NamespaceEntry {
            ///
            ///<summary>
            ///Namespace prefix
            ///</summary>
            ///
            public final String prefix;
            ///
            ///<summary>
            ///Namespace URI
            ///</summary>
            ///
            public final String uri;

            public NamespaceEntry(String prefixVal, String uriVal) {
                prefix = prefixVal;
                uri = uriVal;
            }
        }

        /**
         * Declarations made on this element only, kept in attribute order; getNamespaceUri returns
         * the first match.
         */
        private NamespaceEntry[] namespaces = new NamespaceEntry[8];

        private NamespaceEntry[] processContents = new NamespaceEntry[8];

        /**
         * Holds the URIs that parseMarkupWithCompat resolves from the Ignorable prefixes before
         * adding them.
         */
        private String[] ignorablePrefixes = new String[8];
        private int namespaceCount = 0;
        private int processCount = 0;
        private int ignorableCount = 0;


        /**
         * ElementStack uses this count to skip elements that have no Ignorable entries.
         */
        public final int getIgnorablePrefixCount() {
            return ignorableCount;
        }

        public ElementInfo(String prefixVal, String localNameVal) {
            this.prefix = prefixVal;
            this.localName = localNameVal;
        }


        //<namespacePrefix, namespaceUri>
        public final void addNamespace(String prefixVal, String uriVal) {
            // Grows when full by half the length plus eight: 8 slots become 20, and then 38, with
            // the old entries copied over.
            if (namespaceCount >= namespaces.length) {
                NamespaceEntry[] tempStack = new NamespaceEntry[namespaces.length + (namespaces.length / 2) + 8];

                for (int i = 0; i < namespaces.length; i++) {
                    tempStack[i] = namespaces[i];
                }

                namespaces = tempStack;
            }

            namespaces[namespaceCount++] = new NamespaceEntry(prefixVal, uriVal);
        }

        /**
         * Grows the same way as addNamespace; only the first processCount slots are ever read.
         */
        public final void addProcessContent(String prefixVal, String uriVal) {
            if (processCount >= processContents.length) {
                NamespaceEntry[] tempStack = new NamespaceEntry[processContents.length + (processContents.length / 2) + 8];

                for (int i = 0; i < processContents.length; i++) {
                    tempStack[i] = processContents[i];
                }

                processContents = tempStack;
            }

            //"*" matches any name
            if ("*".equals(uriVal)) {
                // Maps '*' to null so that isProcessContent treats the entry as matching any name;
                // parseMarkupWithCompat already passes null for '*'.
                uriVal = null;
            }

            processContents[processCount++] = new NamespaceEntry(prefixVal, uriVal);
        }


        public final void addIgnorablePrefix(String prefix) {
            if (ignorableCount >= ignorablePrefixes.length) {
                String[] tempList = new String[ignorablePrefixes.length + (ignorablePrefixes.length / 2) + 8];

                for (int i = 0; i < ignorablePrefixes.length; i++) {
                    tempList[i] = ignorablePrefixes[i];
                }

                ignorablePrefixes = tempList;
            }

            ignorablePrefixes[ignorableCount++] = prefix;
        }

        /**
         * Case-insensitive comparison against the first ignorableCount entries; with no entries it
         * returns false.
         */
        public final boolean isIgnorablePrefix(String prefix) {
            for (int i = 0; i < ignorableCount; i++) {
                if (StringHelper.compare(prefix, ignorablePrefixes[i], true) == 0) {
                    return true;
                }
            }

            return false;
        }

        /**
         * The first argument is compared case-insensitively with the stored URI. A null stored
         * name matches any second argument; otherwise the names must match ordinally.
         */
        public final boolean isProcessContent(String parsedPrefix, String parsedNamespaceUri) {
            for (int i = 0; i < processCount; i++) {
                if ((StringHelper.compare(parsedPrefix, processContents[i].prefix, true) == 0) &&
                        ((processContents[i].uri == null) ||
                                StringHelper.equalsOrdinal(processContents[i].uri, parsedNamespaceUri))) {
                    return true;
                }
            }

            return false;
        }

        ///
        ///<summary>
        ///Returns the namespace URI declared on this element for the supplied prefix, or null
        ///</summary>
        ///
        public final String getNamespaceUri(String prefix) {
            // Ordinal, case-sensitive prefix match against this element's own declarations only.
            for (int i = 0; i < namespaceCount; i++) {
                if (StringHelper.equalsOrdinal(namespaces[i].prefix, prefix)) {
                    return namespaces[i].uri;
                }
            }

            return null;
        }


        ///
        ///<summary>
        ///Prefix of the namespace element qualifying the element
        ///</summary>
        ///
        String prefix;

        ///
        ///<summary>
        ///Local name of this element
        ///</summary>
        ///
        String localName;

        ///
        ///<summary>
        ///Was this element recognized as a known element
        ///</summary>
        ///
        boolean isKnown;

        //Choice:  (0) not chosen, (1) chosen
        //Fallback:(0) a Choice was used, skip this branch; (1) this branch is used
        int choiceState = 0;

        ///
        ///<summary>
        ///Offset before the start of this element (the opening tag) from the start of the document
        ///</summary>
        ///
        int startOffset;
        ///
        ///<summary>
        ///Offset after the end of the opening tag from the start of the document
        ///</summary>
        ///
        int endOffset;
    }


    /**
     * Stack of open elements backed by an array that starts at 64 slots and grows by half plus
     * eight. pop only lowers the count, so the old reference stays in the array until a push
     * overwrites it.
     */
    private static class ElementStack {
        //root element has index 0

        //abbreviated resizing array
        private ElementInfo[] elements = new ElementInfo[64];
        private int count = 0;

        public final void push(ElementInfo elementInfo) {
            if (count >= elements.length) {
                ElementInfo[] newElements = new ElementInfo[elements.length + (elements.length / 2) + 8];

                for (int i = 0; i < elements.length; i++) {
                    newElements[i] = elements[i];
                }

                elements = newElements;
            }

            elements[count++] = elementInfo;
        }

        public final int size() {
            return count;
        }

        /**
         * The count is not checked here; callers pop only after a matching push.
         */
        public final void pop() {
            count--;
        }

        public final ElementInfo peek() {
            return elements[count - 1];
        }

        /**
         * peekAt(0) is the same as peek() and peekAt(1) is the parent; i must be below size().
         */
        public final ElementInfo peekAt(int i) {
            return elements[count - 1 - i];
        }

        public ElementStack() {
        }

        ///
        ///<summary>
        ///Returns the currently defined namespace in this stack for parsedPrefix
        ///</summary>
        ///
        public final String lookupNamespace(String prefix) {
            // Searches from the innermost element toward the root, so a prefix redeclared closer
            // in shadows outer ones. It returns null when no open element declares the prefix.
            for (int i = count - 1; i >= 0; i--) {
                String t = elements[i].getNamespaceUri(prefix);

                if (t != null) {
                    return t;
                }
            }

            return null;
        }

        ///
        ///<summary>
        ///Indicates whether the element is an MCE element or matches a ProcessContent entry
        ///</summary>
        ///
        public final boolean isMceElement(String prefixVal, String localNameVal) {
            // Resolves the prefix first. It then asks each open element that has at least one
            // Ignorable entry whether a ProcessContent entry matches; failing that, only
            // AlternateContent, Choice and Fallback in the mc namespace qualify.
            String parsedNamespaceUri = lookupNamespace(prefixVal);

            for (int i = count - 1; i >= 0; i--) {
                for (int i2 = 0; i2 < elements[i].getIgnorablePrefixCount(); i2++) {
                    if (elements[i].isProcessContent(parsedNamespaceUri, localNameVal)) {
                        return true;
                    }
                }
            }

            if (("http://schemas.openxmlformats.org/markup-compatibility/2006".equals(parsedNamespaceUri)) &&
                    (("AlternateContent".equals(localNameVal)) || ("Choice".equals(localNameVal)) ||
                            ("Fallback".equals(localNameVal)))) {
                return true;
            } else {
                return false;
            }
        }

        ///
        ///<summary>
        ///Returns whether parsedPrefix maps to a known schema namespace
        ///</summary>
        ///
        public final boolean isKnownNamespace(String prefix) {
            // Takes a prefix, not a URI: it resolves the prefix through the open elements and
            // compares the result case-insensitively with knownNamespaces.
            String parsedNamespaceUri = lookupNamespace(prefix);

            for (int i = 0; i < knownNamespaces.length; i++) {
                if (StringHelper.compare(parsedNamespaceUri, knownNamespaces[i], true) == 0) {
                    return true;
                }
            }

            return false;
        }


        ///
        ///<summary>
        ///Indicates whether the prefix maps to the MCE namespace or to a namespace marked ignorable
        ///</summary>
        ///
        ///<param name="prefix">The prefix to check</param>
        ///<returns>false for known schema namespaces</returns>
        ///
        public final boolean isUnderstood(String prefix) {
            // Known namespaces return false first, so they win even when they are also listed as
            // ignorable. The mc namespace then returns true. Otherwise the result is true only
            // when some open element lists the URI as ignorable.
            String parsedNamespaceUri = lookupNamespace(prefix);
            int i;

            for (i = 0; i < knownNamespaces.length; i++) {
                if (StringHelper.compare(parsedNamespaceUri, knownNamespaces[i], true) == 0) {
                    return false;
                }
            }

            if (StringHelper.compare(parsedNamespaceUri,
                    "http://schemas.openxmlformats.org/markup-compatibility/2006", true) == 0) {
                return true;
            }

            //check whether the namespace has been marked ignorable on this element or any parent
            for (i = count - 1; i >= 0; i--) {
                for (int i2 = 0; i2 < elements[i].getIgnorablePrefixCount(); i2++) {
                    if (elements[i].isIgnorablePrefix(parsedNamespaceUri)) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    /**
     * One non-xmlns attribute of the current tag, with its value and the span from its first name
     * character to the start of whatever follows its trailing whitespace.
     */
    private static class AttributeSpan {
        String prefix;
        String localName;
        String value;
        int startOffset;
        int endOffset;

        public AttributeSpan(String prefixVal, String localNameVal, String val, int start, int end) {
            prefix = prefixVal;
            localName = localNameVal;
            value = val;
            startOffset = start;
            endOffset = end;
        }
    }

    /**
     * Growable list reused for every opening tag; clear only resets the count, and the array slots
     * are left as they are.
     */
    private static class AttributeList {
        private AttributeSpan[] attributes = new AttributeSpan[8];
        private int count = 0;

        /**
         * Bounds are checked against count, not against the array length, so slots left over from
         * a previous tag cannot be reached.
         */
        public final AttributeSpan get(int i) {
            if ((i >= 0) && (i < count)) {
                return attributes[i];
            } else {
                throw new IndexOutOfRangeException("");
            }
        }

        /**
         * With compat on, an attribute whose prefix and local name both equal, ordinally, those of
         * an attribute already stored is removed from spanList with its trailing whitespace. It is
         * not stored and -1 is returned, so the first occurrence wins.
         */
        public final int addAttribute(String prefix, String localName, String value, int startOffset, int endOffset,
                                      com.aspose.slides.internal.markup.LayerCollection spanList, boolean compat) {
            int i;

            //check for duplicate attributes
            if (compat) {
                for (int index = 0; index < count; index++) {
                    AttributeSpan span = attributes[index];

                    if (StringHelper.equalsOrdinal(prefix, span.prefix)) {
                        if (StringHelper.equalsOrdinal(localName, span.localName)) {
                            //strip the duplicate
                            spanList.removeRange(startOffset, endOffset - startOffset);

                            return -1;
                        }
                    }
                }
            }


            // Grows by half the length plus eight before storing, so the new slot always exists.
            if (count + 1 > attributes.length) {
                //grow the list
                AttributeSpan[] newList = new AttributeSpan[attributes.length + (attributes.length / 2) + 8];

                for (i = 0; i < attributes.length; i++) {
                    newList[i] = attributes[i];
                }

                attributes = newList;
            }

            attributes[count] = new AttributeSpan(prefix, localName, value, startOffset, endOffset);

            // Returns the index before incrementing, so the first attribute of each tag gets index
            // 0.
            return count++;
        }


        public final int size() {
            return count;
        }

        public final void clear() {
            count = 0;
        }

        public AttributeList() {
        }
    }
}
