/*
 * Turns the input text into tokens by running the current TokenizerState against a TextScanner
 * until a state emits a token. States collect plain text into a buffer and build tag, comment and
 * doctype tokens through the create/emit methods; nextToken hands out buffered text first and the
 * emitted token on the following call. It also decodes character references, checks self-closing
 * acknowledgement and end-tag matching, and reports problems to an optional ErrorHandler along
 * with the scanner position.
 */
package com.aspose.slides.internal.htmlparser;

import com.aspose.slides.internal.dom.ErrorLocation;
import com.aspose.slides.internal.dom.HtmlConstants;
import com.aspose.slides.internal.dom.ParseError;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.errors.ErrorHandler;
import com.aspose.slides.internal.htmltokenizer.TokenizerState;
import com.aspose.slides.internal.domls.LsInput;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringHelper;

public class Tokenizer {
    private TextScanner scanner;
    private ErrorHandler errorHandler;
    private TokenizerState state;
    private MutableString buffer = new MutableString();
    private Token token;
    private boolean tokenReady = false;
    private Tag currentTag;
    private CommentToken commentToken;
    private DoctypeToken doctypeToken;
    private MutableString attrBuffer;
    private StartTag lastStartTag;
    /**
     * Set false when a self-closing start tag is emitted; the consumer must call
     * acknowledgeSelfClosing before asking for the next token.
     */
    private boolean selfClosingAcked = true;

    public Tokenizer(LsInput input, ErrorHandler errorHandler) {
        scanner = new TextScanner(input);
        state = TokenizerState.DATA;
        this.errorHandler = errorHandler;
    }

    public final Token nextToken() {
        // A self-closing tag that was not acknowledged is only reported, not rejected, and the
        // flag is reset so it is reported once.
        if (!selfClosingAcked) {
            reportError("Self closing flag is not acknowledged.");
            selfClosingAcked = true;
        }

        while (!tokenReady)
            state.process(this, scanner);

        // Pending text goes out before the emitted token: for "ab<p>" the first call returns the
        // characters "ab", and since tokenReady stays true the next call skips processing and
        // returns the p start tag.
        if (buffer.getLength() > 0) {
            CharacterToken characterToken = new CharacterToken(buffer.toString());
            buffer.remove(0, buffer.getLength());
            return characterToken;
        }

        tokenReady = false;
        return token;
    }

    /**
     * Steps back one character and runs the current state once more on it.
     */
    public final void reconsume() {
        scanner.unconsume();
        state.process(this, scanner);
    }

    public final void emit(Token emittedToken) {
        token = emittedToken;
        tokenReady = true;

        // Kind 0 is a start tag; the last one is kept for isAppropriateEndTag.
        if (emittedToken.getKind() == 0) {
            StartTag startTag = (StartTag) emittedToken;
            lastStartTag = startTag;
            if ((startTag).isSelfClosing()) {
                selfClosingAcked = false;
            }
        } else if (emittedToken.getKind() == 1) {
            EndTag endTag = (EndTag) emittedToken;
        }
    }

    public final void appendText(String s) {
        buffer.appendString(s);
    }

    public final void appendChars(char[] chars) {
        buffer.appendChars(chars);
    }

    public final void appendChar(char aChar) {
        buffer.appendChar(aChar);
    }

    public final Tag createTagToken(boolean startTag) {
        if (startTag) {
            currentTag = new StartTag();
        } else {
            currentTag = new EndTag();
        }

        return currentTag;
    }

    public final void emitCurrentTag() {
        // The tag is finished, with errors going to the handler, before it is handed out.
        currentTag.finish(errorHandler);
        emit(currentTag);
    }

    public final void createCommentToken() {
        commentToken = new CommentToken();
    }

    public final void emitComment() {
        emit(commentToken);
    }

    public final void createDoctypeToken() {
        doctypeToken = new DoctypeToken();
    }

    public final void emitDoctype() {
        emit(doctypeToken);
    }

    public final void resetAttrBuffer() {
        attrBuffer = new MutableString();
    }

    /**
     * Empties the name buffer in place, creating it on first use.
     */
    public final void clearAttrBuffer() {
        if (attrBuffer == null) {
            attrBuffer = new MutableString();
        } else {
            attrBuffer.remove(0, attrBuffer.getLength());
        }
    }

    public final Tag getCurrentTagToken() {
        return currentTag;
    }

    public final CommentToken getCommentToken() {
        return commentToken;
    }

    public final DoctypeToken getDoctypeToken() {
        return doctypeToken;
    }

    public final MutableString getAttrBuffer() {
        return attrBuffer;
    }

    public final TextScanner getInput() {
        return scanner;
    }

    public final void setState(TokenizerState state) {
        this.state = state;
    }

    /**
     * Returns null when no reference starts here: end of input, the extra allowed character,
     * whitespace, '<' or '&'. Numeric forms give one char, or two for a code point above 0xFFFF,
     * e.g. hex 1F600 gives a surrogate pair. Numbers that fail to parse, fall in the surrogate
     * range D800 to DFFF or exceed 10FFFF become U+FFFD; decimal 65 gives 'A'.
     */
    public final char[] consumeCharacterReference(Nullable<Character> additionalAllowedChar, boolean inAttribute) {
        if (scanner.isAtEnd()) {
            return null;
        }

        if (Nullable.valueNotEquals(additionalAllowedChar, null)
                && Nullable.valueEquals(additionalAllowedChar, new Nullable<Character>(scanner.currentChar()))) {
            return null;
        }

        if (scanner.currentIsAny('\t', '\n', '\r', '\f', ' ', '<', '&')) {
            return null;
        }

        scanner.markPosition();

        if (scanner.consumeString("#", true)) {
            boolean isHex = scanner.consumeIgnoreCase("X");
            String numberString = isHex ? scanner.consumeHexDigits() : scanner.consumeDigits();
            if (numberString.length() == 0) {
                reportCharacterReferenceError("numeric reference with no numerals");
                // With no digits the position returns to the mark so the text is read again as
                // plain characters.
                scanner.resetToMark();
                return null;
            }

            if (!scanner.consumeFollowingString(";")) {
                reportCharacterReferenceError("missing semicolon");
            }

            // NumberStyles.HexNumber : NumberStyles.Number
            int style = isHex ? 515 : 111;

            int charcode = 0;
            int outCharCode[] = new int[]{charcode};
            boolean illegal = !(Int32Helper.tryParseStyle(numberString, style, HtmlConstants.usLocale, outCharCode)
                    && ((charcode = outCharCode[0]) < 0xD800 || charcode > 0xDFFF)
                    && charcode <= 0x10FFFF);

            if (illegal) {
                reportCharacterReferenceError("character outside of valid range");
                return new char[]{(char) 0xFFFD};
            }

            return Character.toChars(charcode);
        }

        String name = scanner.consumeAlphanumeric();
        boolean hasSemicolon = scanner.currentIs(';');
        char[] chars[] = new char[][] {null};
        boolean nameFound = NamedEntities.lookup(name, chars);

        // An unknown name is only reported when a ';' follows it; the position goes back to the
        // mark in both cases.
        if (!nameFound) {
            scanner.resetToMark();
            if (hasSemicolon) {
                reportCharacterReferenceError(StringHelper.format("invalid named referenece '{0}'", name));
            }

            return null;
        }

        // Inside an attribute value, a known name followed by a letter, digit, '=', '-' or '_' is
        // treated as plain text rather than a reference.
        if (inAttribute && (scanner.currentIsAsciiLetter()
                || scanner.currentIsDigit()
                || scanner.currentIsAny('=', '-', '_'))) {
            scanner.resetToMark();
            return null;
        }

        if (!scanner.consumeFollowingString(";")) {
            reportCharacterReferenceError("missing semicolon");
        }

        return chars[0];
    }

    public final void reportError(String message) {
        // Error locations carry only the scanner position; every other field is -1 or null.
        if (errorHandler != null)
            errorHandler.report(new ParseError((byte) 1, message, "", null, null,
                    new ErrorLocation(-1L, -1L, scanner.getPosition(), -1L, null, null)));
    }

    public final void reportUnexpectedCharacter(TokenizerState state) {
        if (errorHandler != null)
            errorHandler.report(new ParseError((byte) 2,
                    StringHelper.format("Unexpected character '{0}' in input state [{1}]", scanner.isAtEnd() ? "EOF" : scanner.currentChar(), state),
                    "",
                    null,
                    null,
                    new ErrorLocation(-1L, -1L, scanner.getPosition(), -1L, null, null)));
    }

    private void reportCharacterReferenceError(String message) {
        if (errorHandler != null)
            errorHandler.report(new ParseError((byte) 2,
                    StringHelper.format("Invalid character reference: {0}", message), "", null, null,
                    new ErrorLocation(-1L, -1L, scanner.getPosition(), -1L, null, null)));
    }

    /**
     * False until a start tag has been emitted; otherwise compares the current tag's name with the
     * last start tag's, case-sensitively.
     */
    public final boolean isAppropriateEndTag() {
        if (lastStartTag == null)
            return false;

        return StringHelper.equalsOrdinal(currentTag.getName(), lastStartTag.getName());
    }

    public final void acknowledgeSelfClosing() {
        selfClosingAcked = true;
    }

    public final void markInsertionPoint() {
        scanner.markInsertionPoint();
    }

    public final void clearInsertionPoint() {
        scanner.clearInsertionPoint();
    }

    /**
     * Inserts into the scanner's input at its marked insertion point and does nothing while none
     * is marked.
     */
    public final void insertIntoInput(String s) {
        scanner.insertAtInsertionPoint(s);
    }
}
