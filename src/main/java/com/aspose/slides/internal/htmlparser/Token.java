/*
 * Base of all parser tokens, carrying a fixed integer kind that the is* tests compare against: 0
 * start tag, 1 end tag, 2 comment, 3 doctype, 4 character, 5 end of file. The as* methods are
 * unchecked casts, so callers test the kind first; a mismatch throws ClassCastException.
 */
package com.aspose.slides.internal.htmlparser;

import com.aspose.slides.ms.System.EnumFormatter;

public abstract class Token {
    public final int kind;

    public Token(int kind) {
        this.kind = kind;
    }

    public final int getKind() {
        return kind;
    }

    public final boolean isComment() {
        return kind == 2;
    }

    public final boolean isDoctype() {
        return kind == 3;
    }

    public final boolean isCharacter() {
        return kind == 4;
    }

    public final boolean isStartTag() {
        return kind == 0;
    }

    public final boolean isEndTag() {
        return kind == 1;
    }

    public final boolean isEndOfFile() {
        return kind == 5;
    }

    public final Tag asTag() {
        return (Tag) this;
    }

    public final StartTag asStartTag() {
        return (StartTag) this;
    }

    public final EndTag asEndTag() {
        return (EndTag) this;
    }

    public final CommentToken asComment() {
        return (CommentToken) this;
    }

    public final CharacterToken asCharacter() {
        return (CharacterToken) this;
    }

    /**
     * One lock object for the whole class, exposed to subclasses.
     */
    protected static Object getSharedLock() {
        return sharedLock;
    }

    private static final Object sharedLock = new Object();

    @Override
    public String toString() {
        // Prints the TokenType constant whose value equals kind.
        return EnumFormatter.formatEnum(TokenType.class, kind);
    }
}
