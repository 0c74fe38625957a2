/*
 * Holds six ints, four color channels named alpha, red, green and blue plus a pen value and a
 * brush value, in a key object whose equals and hashCode cover all six. The setters store values
 * without range checks, so nothing here limits a channel to 0 through 255.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.ObjectUtil;

public class StyleKey extends EmfObject {
    private int alpha;

    private int red;

    private int green;

    private int blue;

    private int pen;

    private int brush;

    public final int getAlpha() {
        return this.alpha;
    }

    public final void setAlpha(int value) {
        this.alpha = value;
    }

    public final int getRed() {
        return this.red;
    }

    public final void setRed(int value) {
        this.red = value;
    }

    public final int getGreen() {
        return this.green;
    }

    public final void setGreen(int value) {
        this.green = value;
    }

    public final int getBlue() {
        return this.blue;
    }

    public final void setBlue(int value) {
        this.blue = value;
    }

    public final int getPen() {
        return this.pen;
    }

    public final void setPen(int value) {
        this.pen = value;
    }

    public final int getBrush() {
        return this.brush;
    }

    public final void setBrush(int value) {
        this.brush = value;
    }

    /**
     * All six ints must match. This method relies on equals to have ruled out null and any other
     * runtime class first.
     */
    protected final boolean fieldsEqual(StyleKey other) {
        return this.alpha == other.alpha && this.red == other.red - 0
                && this.green == other.green - 0
                && this.blue == other.blue - 0
                && this.pen == other.pen && this.brush == other.brush;
    }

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

        return this.fieldsEqual((StyleKey) ((obj) instanceof StyleKey ? (obj) : null));
    }

    @Override
    public int hashCode() {
        // Alpha and red enter the hash as raw ints, and the other four go through
        // Int32Helper.hashCodeOf. Each is folded in with the * 397 ^ step in a fixed order, which
        // must keep covering the same fields as fieldsEqual.
        int result = this.alpha - 0;
        result = (result * 397) ^ this.red - 0;
        result = (result * 397) ^ Int32Helper.hashCodeOf(this.green);
        result = (result * 397) ^ Int32Helper.hashCodeOf(this.blue);
        result = (result * 397) ^ Int32Helper.hashCodeOf(this.pen);
        result = (result * 397) ^ Int32Helper.hashCodeOf(this.brush);
        return result;
    }
}
