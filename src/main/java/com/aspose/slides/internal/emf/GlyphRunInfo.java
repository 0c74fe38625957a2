/*
 * Holds a reference point, a character count, string and dx offsets, option bits, a bounding
 * rectangle, the encoded string bytes and an array of dx values. The string bytes are decoded to
 * text lazily through an Encoding2 chosen by the text key. The decoded text is cached until either
 * the bytes or the key change. Equality, hashing and toString all go through getText, so they
 * compare and show decoded text rather than raw bytes.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.internal.enums.EnumKind;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.internal.imaging.Point2;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class GlyphRunInfo extends EmfObject {
    private Point2 reference;

    private long chars;

    private long offString;

    private long options;

    private IntBounds rectangle;

    private long offDx;

    private byte[] stringBuffer;

    private long[] dxBuffer;

    public final Point2 getReference() {
        return this.reference;
    }

    public final void setReference(Point2 value) {
        this.reference = value;
    }

    public final long getChars() {
        return this.chars;
    }

    public final void setChars(long value) {
        this.chars = value;
    }

    public final long getOffString() {
        return this.offString;
    }

    public final void setOffString(long value) {
        this.offString = value;
    }

    public final long getOptions() {
        return this.options;
    }

    public final void setOptions(long value) {
        this.options = value;
    }

    public final IntBounds getRectangle() {
        return this.rectangle;
    }

    public final void setRectangle(IntBounds value) {
        this.rectangle = value;
    }

    public final long getOffDx() {
        return this.offDx;
    }

    public final void setOffDx(long value) {
        this.offDx = value;
    }

    public final byte[] getStringBuffer() {
        return this.stringBuffer;
    }

    public final void setStringBuffer(byte[] value) {
        // Clearing the flag before storing the new bytes makes the next getText decode them,
        // instead of returning text from the old buffer.
        this.dirty = false;
        this.stringBuffer = value;
    }

    // true once text has been decoded from the current string buffer
    private boolean dirty;
    private String text;

    public final String getText() {
        if (!this.dirty) {
            // Decodes with the current encoding and caches the resulting string. Later calls
            // return the cached string without decoding again, until setStringBuffer or a
            // different text key clears the flag.
            this.text = this.textCache.toText(this.stringBuffer);
            this.dirty = true;
        }

        return this.text;
    }

    /**
     * Starts as the encoding for key 0; setTextKey replaces it.
     */
    private Encoding2 textCache = Encoding2.of(0);

    public final int getTextKey() {
        return this.textCache.getKey();
    }

    public final void setTextKey(int value) {
        // Setting the key that is already in use keeps the cached text. Only a different key
        // builds a new Encoding2 and forces a fresh decode.
        if (value != this.textCache.getKey()) {
            this.textCache = Encoding2.of(value);
            this.dirty = false;
        }
    }

    public final long[] getDxBuffer() {
        return this.dxBuffer;
    }

    public final void setDxBuffer(long[] value) {
        this.dxBuffer = value;
    }

    @Override
    public String toString() {
        // Options are rendered through EnumFormatter as EnumKind values. The StringBuffer slot
        // shows the decoded text, so calling toString may trigger a decode.
        return StringHelper.format("[Reference: {0}, " + "Chars: {1}, " + "OffString: {2}, " + "Options: {3}, "
                        + "Rectangle: {4}, " + "OffDx: {5}, " + "StringBuffer: {6}, " + "DxBuffer: {7}]",
                this.getReference(), this.getChars(), this.getOffString(),
                EnumFormatter.formatEnum(EnumKind.class, this.getOptions()), this.getRectangle(), this.getOffDx(),
                this.getText(), this.getDxBuffer());
    }

    protected final boolean fieldsEqual(GlyphRunInfo other) {
        // Compares decoded text rather than raw bytes, so two buffers that decode to the same
        // string count as equal. Calling this may decode and cache the text on both objects. The
        // dx arrays are compared with ArrayComparer.equalArrays.
        return ObjectUtil.areEqual(this.reference, other.reference) && this.chars == other.chars - 0
                && this.offString == other.offString - 0 && this.options == other.options - 0
                && ObjectUtil.areEqual(this.rectangle, other.rectangle) && this.offDx == other.offDx - 0
                && StringHelper.equalsOrdinal(this.getText(), other.getText())
                && ArrayComparer.equalArrays(this.dxBuffer, other.dxBuffer);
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

        return this.fieldsEqual((GlyphRunInfo) ((obj) instanceof GlyphRunInfo ? (obj) : null));
    }

    @Override
    public int hashCode() {
        // Each long is cut to its low 32 bits before the * 397 ^ step. A null reference or a null
        // rectangle contributes 0.
        int result = (this.reference != null ? this.reference.hashCode() : 0);
        result = (result * 397) ^ (int)this.chars - 0;
        result = (result * 397) ^ (int)this.offString - 0;
        result = (result * 397) ^ (int)this.options - 0;
        result = (result * 397) ^ (this.rectangle != null ? this.rectangle.hashCode() : 0);
        result = (result * 397) ^ (int)this.offDx - 0;
        // The decoded text and the dx values are hashed, matching fieldsEqual. A null buffer
        // contributes 0.
        result = (result * 397) ^ (this.stringBuffer != null ? this.getText().hashCode() : 0);
        result = (result * 397) ^ java.util.Arrays.hashCode(this.dxBuffer);
        return result;
    }
}
