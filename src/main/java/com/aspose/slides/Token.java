package com.aspose.slides;

/**
 * One token scanned by TokenReader: its kind code, its text, where it starts in the input (line,
 * column, character position and buffer index), and the token queued after it.
 */
class Token {
    int kind;
    String text;
    int line;
    int column;
    int position;
    int startIndex;
    Token next;
}
