/*
 * Pairs a numeric token id with a regular expression string; two instances are equal when both id
 * and pattern match, and copy produces a new instance with the same two fields.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;

class TokenPattern extends ValueBase {
    private int id;
    private String pattern;

    public final int getId() { return id; }

    public final String getPattern() { return pattern; }

    public TokenPattern(int i, String string) {
        id = i;
        pattern = string;
    }

    /**
     * The empty form, id 0 with a null pattern, is what the factory registered in TokenPatterns
     * creates.
     */
    public TokenPattern() {
        id = 0;
        pattern = null;
    }

    public void copy(TokenPattern dest) {
        dest.id = id;
        dest.pattern = pattern;
    }

    public TokenPattern copy() {
        TokenPattern objA = new TokenPattern();
        copy(objA);
        return objA;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean isSameAs(TokenPattern other) {
        return other.id == id
                && ObjectUtil.areEqual(other.pattern, pattern);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj))
            return false;
        // An instance compared with itself is equal without looking at fields.
        if (ObjectUtil.areSame(this, obj))
            return true;

        if (!(obj instanceof TokenPattern))
            return false;

        TokenPattern other = (TokenPattern)obj;
        return isSameAs(other);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object o) {
        copy((TokenPattern) o);
    }
}
