package com.aspose.slides.internal.htmlparser;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The pending table character tokens gathered in the "in table text" insertion mode.
 */
public class TokenQueue implements Iterable<CharacterToken> {
    private final ArrayList<CharacterToken> tokens = new ArrayList<CharacterToken>();

    public final void add(CharacterToken token) {
        tokens.add(token);
    }

    /**
     * True when no pending token holds a character other than white space.
     */
    public final boolean isWhitespace() {
        for (CharacterToken token : tokens) {
            if (!token.isWhitespace()) {
                return false;
            }
        }
        return true;
    }

    public final int size() {
        return tokens.size();
    }

    @Override
    public final Iterator<CharacterToken> iterator() {
        return tokens.iterator();
    }
}
