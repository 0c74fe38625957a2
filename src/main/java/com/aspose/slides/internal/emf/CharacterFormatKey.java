/*
 * Holds twelve formatting values, eight ints and four shorts, in a value object whose equality and
 * hash cover all twelve, so instances can serve as lookup keys. Callers fill it through the
 * setters, which store values without any checks. equals compares every field through fieldsEqual,
 * and hashCode folds the same twelve fields together, so two keys that are equal also hash alike.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.ms.System.Int16Formatter;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.ObjectUtil;

public class CharacterFormatKey extends EmfObject {
    private int family;

    private int style;

    private int size;

    private int script;

    private int kerning;

    private int spacing;

    private int underline;

    private int strike;

    private short left;

    private short top;

    private short right;

    private short bottom;

    public final int getFamily() {
        return this.family;
    }

    public final void setFamily(int value) {
        this.family = value;
    }

    public final int getStyle() {
        return this.style;
    }

    public final void setStyle(int value) {
        this.style = value;
    }

    public final int getSize() {
        return this.size;
    }

    public final void setSize(int value) {
        this.size = value;
    }

    public final int getScript() {
        return this.script;
    }

    public final void setScript(int value) {
        this.script = value;
    }

    public final int getKerning() {
        return this.kerning;
    }

    public final void setKerning(int value) {
        this.kerning = value;
    }

    public final int getSpacing() {
        return this.spacing;
    }

    public final void setSpacing(int value) {
        this.spacing = value;
    }

    public final int getUnderline() {
        return this.underline;
    }

    public final void setUnderline(int value) {
        this.underline = value;
    }

    public final int getStrike() {
        return this.strike;
    }

    public final void setStrike(int value) {
        this.strike = value;
    }

    public final short getLeft() {
        return this.left;
    }

    public final void setLeft(short value) {
        this.left = value;
    }

    public final short getTop() {
        return this.top;
    }

    public final void setTop(short value) {
        this.top = value;
    }

    public final short getRight() {
        return this.right;
    }

    public final void setRight(short value) {
        this.right = value;
    }

    public final short getBottom() {
        return this.bottom;
    }

    public final void setBottom(short value) {
        this.bottom = value;
    }

    /**
     * Compares all twelve fields by primitive equality, the four short edges included. The
     * argument is dereferenced without a null check; equals makes that safe to call by first
     * ruling out null and any other runtime class.
     */
    protected final boolean fieldsEqual(CharacterFormatKey other) {
        return this.family == other.family && this.style == other.style && this.size == other.size - 0
                && this.script == other.script && this.kerning == other.kerning && this.spacing == other.spacing
                && this.underline == other.underline && this.strike == other.strike && this.left == other.left
                && this.top == other.top && this.right == other.right && this.bottom == other.bottom;
    }

    /**
     * Returns false for null and true for the same instance. Otherwise it requires the exact same
     * runtime class, so a subclass instance never equals a CharacterFormatKey even when every
     * field matches. Only then does it cast and defer to fieldsEqual.
     */
    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }

        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }

        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }

        return this.fieldsEqual((CharacterFormatKey) ((obj) instanceof CharacterFormatKey ? (obj) : null));
    }

    /**
     * Folds the fields in a fixed order, multiplying the running value by 397 and then XORing in
     * the next field; int overflow simply wraps around. For example, if family contributes 1 and
     * style is 2, the running value becomes 1 * 397 ^ 2 = 399, and each later field repeats the
     * step on that result. Keep the fields covered here the same as those compared in fieldsEqual.
     */
    @Override
    public int hashCode() {
        int result = Int32Helper.hashCodeOf(this.family);
        result = (result * 397) ^ this.style;
        result = (result * 397) ^ this.size - 0;
        result = (result * 397) ^ Int32Helper.hashCodeOf(this.script);
        result = (result * 397) ^ Int32Helper.hashCodeOf(this.kerning);
        result = (result * 397) ^ Int32Helper.hashCodeOf(this.spacing);
        result = (result * 397) ^ Int32Helper.hashCodeOf(this.underline);
        result = (result * 397) ^ Int32Helper.hashCodeOf(this.strike);
        result = (result * 397) ^ Int16Formatter.hashCodeOf(this.left);
        result = (result * 397) ^ Int16Formatter.hashCodeOf(this.top);
        result = (result * 397) ^ Int16Formatter.hashCodeOf(this.right);
        result = (result * 397) ^ Int16Formatter.hashCodeOf(this.bottom);
        return result;
    }
}
