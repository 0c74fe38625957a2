/*
 * Splits a string into tokens with a table-driven character state machine. The constructor turns
 * the string into a UTF-8 byte stream. init checks for a leading byte order mark and switches to a
 * UTF-8 character reader when one is present. advance keeps line, column and position counters as
 * characters are read. nextToken skips whitespace and comments, records where the token starts,
 * looks up the first character's scanner state in tokenTypes and runs scanner methods that append
 * to a shared buffer until one sets the token kind. nextState is the entry point and returns a
 * queued token when one follows headToken.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

class TokenReader {
    /**
     * Replaced in init by a Utf8CharReader wrapping it when a byte order mark is found;
     * restoreState seeks it back to a token's start.
     */
    BufferedStreamReader reader;
    /**
     * The token being scanned; restoreState reads its recorded start to rewind.
     */
    private Token token;
    /**
     * The lookahead character set by advance; the value 65536 is never stored by appendChar and
     * ends a comment scan.
     */
    private int currentChar;
    /**
     * The reader position before currentChar was read, so seeking to it and advancing reads that
     * character again.
     */
    private int charIndex;
    /**
     * Zero-based count of characters read, -1 before the first one.
     */
    private int position;
    /**
     * Column of currentChar in its line: 0 on a line break and 1 for the first character after it.
     */
    private int columnNumber;
    private int lineNumber;
    /**
     * Line breaks owed by skipLineComment; advance hands them out as synthetic 10 characters
     * without reading.
     */
    private int pendingLines;
    /**
     * Maps a first character code to the scanner state nextToken switches on; codes with no entry
     * use state 0.
     */
    private static final Dictionary<Integer, Integer> tokenTypes = new Dictionary<Integer, Integer>(128);

    static {
        for (int i = 48; i <= 57; i++) {
            tokenTypes.set_Item(i, 5);
        }

        for (int i = 45; i <= 45; i++) {
            tokenTypes.set_Item(i, 2);
        }

        tokenTypes.set_Item(114, 7);
        tokenTypes.set_Item(115, 31);
        tokenTypes.set_Item(116, 19);
        tokenTypes.set_Item(40, 28);
        tokenTypes.set_Item(41, 29);
        tokenTypes.set_Item(44, 30);
        // 65536 maps to state -1, which gives a kind 0 token with empty text.
        tokenTypes.set_Item(65536, -1);
    }

    /**
     * Head and tail of the token queue that nextState reads; both start on the same empty Token.
     */
    private Token headToken;
    private Token tailToken;
    /**
     * Characters of the current token; starts at 128 and doubles when full.
     */
    private char[] buffer = new char[128];
    private int bufferLength;
    private static final AttributeNameTable emptyValue = new AttributeNameTable("");

    public TokenReader(String input) {
        // The string is encoded as UTF-8 bytes and read back through a byte-oriented reader.
        MemoryStream ms = new MemoryStream(Encoding2.getUTF8().getBytes(input));
        reader = new BufferedStreamReader(ms, false);
        init();
    }

    /**
     * Counters start at their before-first values so that the first advance leaves position at 0
     * and the column at 1.
     */
    private void init() {
        charIndex = -1;
        lineNumber = 1;
        columnNumber = 0;
        position = -1;
        pendingLines = 0;
        advance();
        // A first byte of 239 must be followed by 187 and 191, the byte order mark named in the
        // exception; any other pair throws ParseException.
        if (currentChar == 239) {
            advance();
            int i1 = currentChar;
            advance();
            int i2 = currentChar;
            if (i1 != 187 || i2 != 191) {
                throw new ParseException(StringHelper.format("illegal byte order mark: EF {0,2:X} {1,2:X}", i1, i2));
            }

            // After the mark, column and position restart, so the first character after it is at
            // position 0, column 1.
            reader = new Utf8CharReader(reader);
            columnNumber = 0;
            position = -1;
            advance();
        }

        Token spare = new Token();
        headToken = spare;
        tailToken = spare;
    }

    /**
     * Moves to the next character. While pendingLines is above zero it yields a 10 without reading
     * and without counting a line again; otherwise it reads one byte and bumps the column and
     * position.
     */
    private void advance() {
        if (pendingLines > 0) {
            currentChar = 10;
            pendingLines--;
        } else {
            charIndex = reader.getPosition();
            currentChar = reader.readByte();
            columnNumber++;
            position++;
            // A 13 not followed by 10 becomes 10, so a lone 13 ends a line. In a 13 10 pair the 13
            // is kept and only the 10 counts, so the pair adds one to lineNumber, not two.
            if (currentChar == 13 && reader.peekByte() != 10) {
                currentChar = 10;
            }

            if (currentChar == 10) {
                lineNumber++;
                columnNumber = 0;
            }
        }
    }

    /**
     * Moves currentChar into the buffer and reads the next character. The buffer doubles first
     * when full: 128 becomes 256 when the 129th character arrives. At the 65536 value nothing is
     * stored and the reader does not advance, so scanners stop there.
     */
    private void appendChar() {
        if (bufferLength >= buffer.length) {
            char[] temp = new char[2 * buffer.length];
            SystemArray2.copyRange(SystemArray2.wrap(buffer), 0, SystemArray2.wrap(temp), 0, buffer.length);
            buffer = temp;
        }

        if (currentChar != 65536) {
            buffer[bufferLength++] = (char) currentChar;
            advance();
        }
    }

    /**
     * Skips from the current character to the next 10. pendingLines gets lineNumber minus the
     * starting line, which is 1 for a one-line comment because reading the 10 already counted it.
     * The final advance then yields that owed 10 without counting it again. Returns false when
     * 65536 comes first.
     */
    private boolean skipLineComment() {
        int depth = 1;
        int saveIdx = charIndex;
        int saveLine = lineNumber;
        int cur = columnNumber;
        int cur2 = position;
        advance();
        while (true) {
            if (currentChar == 10) {
                if (--depth == 0) {
                    pendingLines = lineNumber - saveLine;
                    break;
                }

                advance();
                continue;
            }
            if (currentChar == 65536) {
                return false;
            }

            advance();
        }

        advance();
        return true;
    }

    private Token nextToken() {
        // Skips codes 32, 9, 10 and 13 before a token.
        while (currentChar == 32 || currentChar >= 9 && currentChar <= 10 || currentChar == 13) {
            advance();
        }

        // A 59 starts a comment that runs to the end of the line, and scanning restarts after it
        // by recursion, which also covers several comment lines in a row. If the comment reaches
        // 65536 instead, skipLineComment fails and that value is scanned as an ordinary token,
        // giving kind 0.
        if (currentChar == 59 && skipLineComment()) {
            return nextToken();
        } else {
            // state 10 is the kind fallback gives when no longer token can be formed, and idx is
            // the token's start.
            int state = 10;
            int idx = charIndex;
            token = new Token();
            // Start index, column, line and position are recorded before any character is
            // consumed, so that restoreState can rewind to them.
            token.startIndex = charIndex;
            token.column = columnNumber;
            token.line = lineNumber;
            token.position = position;
            int stateKind;
            // A code with no entry gets state 0, and fallback makes it a one-character token of
            // kind 10 with just that character as text.
            if (tokenTypes.containsKey(currentChar)) {
                stateKind = tokenTypes.get_Item(currentChar).intValue();
            } else {
                stateKind = 0;
            }

            bufferLength = 0;
            // The first character is consumed before dispatch, so each scanner starts on the
            // second character.
            appendChar();
            switch (stateKind) {
                case -1:
                    token.kind = 0;
                    break;
                case 0:
                    fallback(state, idx, token);
                    break;
                case 1:
                    scanWord(state, idx, token);
                    break;
                case 2:
                    scanSign(state, idx, token);
                    break;
                case 3:
                    scanInteger(state, idx, token);
                    break;
                case 4:
                    scanFraction(state, idx, token);
                    break;
                case 5:
                    scanName(state, idx, token);
                    break;
                case 6:
                    scanAlnumTail(state, idx, token);
                    break;
                case 7:
                    scanKeywordO(state, idx, token);
                    break;
                case 8:
                    scanKeywordT(state, idx, token);
                    break;
                case 9:
                    scanKeywordA(state, idx, token);
                    break;
                case 10:
                    scanKeywordT2(state, idx, token);
                    break;
                case 11:
                    scanKeywordE(state, idx, token);
                    break;
                case 12:
                    finishKeyword2(state, idx, token);
                    break;
                case 13:
                    scanKeywordA2(state, idx, token);
                    break;
                case 14:
                    scanKeywordL(state, idx, token);
                    break;
                case 15:
                    scanKeywordE2(state, idx, token);
                    break;
                case 16:
                    finishKeyword3(state, idx, token);
                    break;
                case 17:
                    finishKeyword4(state, idx, token);
                    break;
                case 18:
                    finishKeyword5(state, idx, token);
                    break;
                case 19:
                    scanKeywordR(state, idx, token);
                    break;
                case 20:
                    scanKeywordA3(state, idx, token);
                    break;
                case 21:
                    scanKeywordN(state, idx, token);
                    break;
                case 22:
                    scanKeywordS(state, idx, token);
                    break;
                case 23:
                    scanKeywordL2(state, idx, token);
                    break;
                case 24:
                    scanKeywordA4(state, idx, token);
                    break;
                case 25:
                    scanKeywordT3(state, idx, token);
                    break;
                case 26:
                    scanKeywordE3(state, idx, token);
                    break;
                case 27:
                    finishKeyword6(state, idx, token);
                    break;
                case 28:
                    finishKeyword7(state, idx, token);
                    break;
                case 29:
                    finishKeyword8(state, idx, token);
                    break;
                case 30:
                    finishKeyword9(state, idx, token);
                    break;
                case 31:
                    scanKeywordThrows(state, idx, token);
                    break;
                case 32:
                    scanKeywordE4(state, idx, token);
                    break;
                case 33:
                    scanKeywordW(state, idx, token);
                    break;
                case 34:
                    scanKeywordXY(state, idx, token);
            }

            // The text is the first bufferLength characters, after any trimming done by fallback.
            token.text = StringHelper.fromChars(buffer, 0, bufferLength);
            return token;
        }
    }

    /**
     * Sets the token kind to klass. When klass differs from 10, the buffer is cut back to idx
     * minus the token start, and restoreState rewinds to just after the kept characters. With
     * klass 10 the consumed characters stay: a keyword chain that breaks on its third character
     * gives a kind 10 token of the first two.
     */
    private void fallback(int klass, int idx, Token token) {
        if (klass != 10) {
            bufferLength = idx - token.startIndex;
            restoreState();
        }

        token.kind = klass;
    }

    /**
     * Consumes codes 48 to 57, 65 to 90, 97 to 122 and 45, one per recursive call, and sets kind 1
     * at the first other character.
     */
    private void scanWord(int klass, int idx, Token token) {
        int state = charIndex;
        int klass2 = 1;
        if (currentChar >= 48 && currentChar <= 57
                || currentChar >= 65 && currentChar <= 90
                || currentChar >= 97 && currentChar <= 122
                || currentChar == 45) {
            appendChar();
            scanWord(klass2, state, token);
        } else {
            token.kind = 1;
        }
    }

    /**
     * Reached from state 2. A following digit moves on to scanInteger, another 45 repeats this
     * step, and anything else ends the token through fallback.
     */
    private void scanSign(int klass, int idx, Token token) {
        if (currentChar >= 48 && currentChar <= 57) {
            appendChar();
            scanInteger(klass, idx, token);
        } else if (currentChar == 45) {
            appendChar();
            scanSign(klass, idx, token);
        } else {
            fallback(klass, idx, token);
        }
    }

    /**
     * Takes digits, moves on to scanFraction at a 46, and sets kind 1 at any other character; for
     * example, 12 followed by a space gives kind 1 with text 12.
     */
    private void scanInteger(int klass, int idx, Token token) {
        if (currentChar >= 48 && currentChar <= 57) {
            appendChar();
            scanInteger(klass, idx, token);
        } else if (currentChar == 46) {
            appendChar();
            scanFraction(klass, idx, token);
        } else {
            token.kind = 1;
        }
    }

    /**
     * Runs after a 46. A letter moves on to scanWord and a digit to scanAlnumTail; otherwise the
     * token ends as kind 1 with the 46 kept, so 3 and 46 followed by a space keep both characters.
     */
    private void scanFraction(int klass, int idx, Token token) {
        int state = charIndex;
        int klass2 = 1;
        if (currentChar >= 65 && currentChar <= 90 || currentChar >= 97 && currentChar <= 122) {
            appendChar();
            scanWord(klass2, state, token);
        } else if (currentChar >= 48 && currentChar <= 57) {
            appendChar();
            scanAlnumTail(klass2, state, token);
        } else {
            token.kind = 1;
        }
    }

    /**
     * Start of state 5. Tracing 12.5x followed by a space: 1 starts here, 2 loops, the 46 goes to
     * scanFraction, 5 goes to scanAlnumTail, x goes to scanWord, and the space ends a kind 1 token
     * with text 12.5x.
     */
    private void scanName(int klass, int idx, Token token) {
        int state = charIndex;
        int klass2 = 1;
        if (currentChar >= 65 && currentChar <= 90 || currentChar >= 97 && currentChar <= 122) {
            appendChar();
            scanWord(klass2, state, token);
        } else if (currentChar >= 48 && currentChar <= 57) {
            appendChar();
            scanName(klass2, state, token);
        } else if (currentChar == 46) {
            appendChar();
            scanFraction(klass2, state, token);
        } else {
            token.kind = 1;
        }
    }

    /**
     * Like scanName without the 46 branch: digits loop, a letter moves on to scanWord, and
     * anything else sets kind 1.
     */
    private void scanAlnumTail(int klass, int idx, Token token) {
        int state = charIndex;
        int klass2 = 1;
        if (currentChar >= 65 && currentChar <= 90 || currentChar >= 97 && currentChar <= 122) {
            appendChar();
            scanWord(klass2, state, token);
        } else if (currentChar >= 48 && currentChar <= 57) {
            appendChar();
            scanAlnumTail(klass2, state, token);
        } else {
            token.kind = 1;
        }
    }

    /**
     * Each keyword step accepts one fixed code, appends it and passes to the next step; any other
     * character calls fallback with the klass given. State 7 runs scanKeywordO, T, A, T2 and E
     * into finishKeyword2, which sets kind 2.
     */
    private void scanKeywordO(int klass, int idx, Token token) {
        if (currentChar == 111) {
            appendChar();
            scanKeywordT(klass, idx, token);
        } else {
            fallback(klass, idx, token);
        }
    }

    private void scanKeywordT(int klass, int idx, Token token) {
        if (currentChar == 116) {
            appendChar();
            scanKeywordA(klass, idx, token);
        } else {
            fallback(klass, idx, token);
        }
    }

    private void scanKeywordA(int klass, int idx, Token token) {
        if (currentChar == 97) {
            appendChar();
            scanKeywordT2(klass, idx, token);
        } else {
            fallback(klass, idx, token);
        }
    }

    private void scanKeywordT2(int klass, int idx, Token token) {
        if (currentChar == 116) {
            appendChar();
            scanKeywordE(klass, idx, token);
        } else {
            fallback(klass, idx, token);
        }
    }

    private void scanKeywordE(int klass, int idx, Token token) {
        if (currentChar == 101) {
            appendChar();
            finishKeyword2(klass, idx, token);
        } else {
            fallback(klass, idx, token);
        }
    }

    private void finishKeyword2(int klass, int idx, Token token) {
        token.kind = 2;
    }

    /**
     * Reached from scanKeywordThrows on 99; A2, L and E2 lead to finishKeyword3, which sets kind
     * 3.
     */
    private void scanKeywordA2(int klass, int idx, Token token) {
        if (currentChar == 97) {
            appendChar();
            scanKeywordL(klass, idx, token);
        } else {
            fallback(klass, idx, token);
        }
    }

    private void scanKeywordL(int klass, int idx, Token token) {
        if (currentChar == 108) {
            appendChar();
            scanKeywordE2(klass, idx, token);
        } else {
            fallback(klass, idx, token);
        }
    }

    private void scanKeywordE2(int klass, int idx, Token token) {
        if (currentChar == 101) {
            appendChar();
            finishKeyword3(klass, idx, token);
        } else {
            fallback(klass, idx, token);
        }
    }

    private void finishKeyword3(int klass, int idx, Token token) {
        token.kind = 3;
    }

    private void finishKeyword4(int klass, int idx, Token token) {
        token.kind = 4;
    }

    private void finishKeyword5(int klass, int idx, Token token) {
        token.kind = 5;
    }

    /**
     * State 19 runs R, A3, N, S, L2, A4, T3 and E3 into finishKeyword6, which sets kind 6.
     */
    private void scanKeywordR(int klass, int idx, Token token) {
        if (currentChar == 114) {
            appendChar();
            scanKeywordA3(klass, idx, token);
        } else {
            fallback(klass, idx, token);
        }
    }

    private void scanKeywordA3(int klass, int idx, Token token) {
        if (currentChar == 97) {
            appendChar();
            scanKeywordN(klass, idx, token);
        } else {
            fallback(klass, idx, token);
        }
    }

    private void scanKeywordN(int klass, int idx, Token token) {
        if (currentChar == 110) {
            appendChar();
            scanKeywordS(klass, idx, token);
        } else {
            fallback(klass, idx, token);
        }
    }

    private void scanKeywordS(int klass, int idx, Token token) {
        if (currentChar == 115) {
            appendChar();
            scanKeywordL2(klass, idx, token);
        } else {
            fallback(klass, idx, token);
        }
    }

    private void scanKeywordL2(int klass, int idx, Token token) {
        if (currentChar == 108) {
            appendChar();
            scanKeywordA4(klass, idx, token);
        } else {
            fallback(klass, idx, token);
        }
    }

    private void scanKeywordA4(int klass, int idx, Token token) {
        if (currentChar == 97) {
            appendChar();
            scanKeywordT3(klass, idx, token);
        } else {
            fallback(klass, idx, token);
        }
    }

    private void scanKeywordT3(int klass, int idx, Token token) {
        if (currentChar == 116) {
            appendChar();
            scanKeywordE3(klass, idx, token);
        } else {
            fallback(klass, idx, token);
        }
    }

    private void scanKeywordE3(int klass, int idx, Token token) {
        if (currentChar == 101) {
            appendChar();
            finishKeyword6(klass, idx, token);
        } else {
            fallback(klass, idx, token);
        }
    }

    private void finishKeyword6(int klass, int idx, Token token) {
        token.kind = 6;
    }

    /**
     * States 28, 29 and 30 come here directly, so each of those single characters becomes a token
     * of kind 7, 8 or 9.
     */
    private void finishKeyword7(int klass, int idx, Token token) {
        token.kind = 7;
    }

    private void finishKeyword8(int klass, int idx, Token token) {
        token.kind = 8;
    }

    private void finishKeyword9(int klass, int idx, Token token) {
        token.kind = 9;
    }

    /**
     * State 31 branches on the second character: 99 continues toward kind 3, and 107 goes through
     * E4 and W toward kind 4 or 5.
     */
    private void scanKeywordThrows(int klass, int idx, Token token) {
        if (currentChar == 99) {
            appendChar();
            scanKeywordA2(klass, idx, token);
        } else if (currentChar == 107) {
            appendChar();
            scanKeywordE4(klass, idx, token);
        } else {
            fallback(klass, idx, token);
        }
    }

    private void scanKeywordE4(int klass, int idx, Token token) {
        if (currentChar == 101) {
            appendChar();
            scanKeywordW(klass, idx, token);
        } else {
            fallback(klass, idx, token);

        }
    }

    private void scanKeywordW(int klass, int idx, Token token) {
        if (currentChar == 119) {
            appendChar();
            scanKeywordXY(klass, idx, token);
        } else {
            fallback(klass, idx, token);
        }
    }

    /**
     * The last step, where 88 gives kind 4 and 89 gives kind 5.
     */
    private void scanKeywordXY(int klass, int idx, Token token) {
        if (currentChar == 88) {
            appendChar();
            finishKeyword4(klass, idx, token);
        } else if (currentChar == 89) {
            appendChar();
            finishKeyword5(klass, idx, token);
        } else {
            fallback(klass, idx, token);
        }
    }

    /**
     * Seeks to the recorded start, reads its first character again and puts back the line, column
     * and position saved then. It then advances bufferLength more times, so with bufferLength 2
     * currentChar lands on the token's third character.
     */
    private void restoreState() {
        reader.seek(token.startIndex);
        advance();
        lineNumber = token.line;
        columnNumber = token.column;
        position = token.position;
        int index = 0;

        for (int n = bufferLength; index < n; index++) {
            advance();
        }
    }

    /**
     * Returns the token after headToken when one is queued and moves head and tail onto it;
     * otherwise it scans a fresh token and leaves the queue as it is.
     */
    public final Token nextState() {
        if (headToken.next == null) {
            return nextToken();
        } else {
            Token result = headToken.next;
            headToken = result;
            tailToken = result;
            return headToken;
        }
    }
}
