/*
 * Describes a pen-definition record: an ihPen value, the style, width, height and colour reference
 * as longs, an ExtPen, and an optional DibImage buffer, on top of the base bounds record. The
 * fields are set after construction; equals and hashCode cover all seven, while toString prints
 * only three of them.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.emf.ExtPen;
import com.aspose.slides.internal.imaging.DibImage;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class PenRecord extends EmfBoundsRecord {

    public PenRecord(RecordHeader recordHeader) {
        super(recordHeader);
    }

    /**
     * Every long field here is compared with == and hashed by its low 32 bits.
     */
    private long ihPen;
    private long penStyle;
    private long width;
    private long height;
    private long colorRef;
    private ExtPen elp;
    private DibImage bitmapBuffer;

    public final long getIhPen() {
        return ihPen;
    }

    public final void setIhPen(long value) {
        ihPen = value;
    }

    public final long getPenStyle() {
        return penStyle;
    }

    public final void setPenStyle(long value) {
        penStyle = value;
    }

    public final long getWidth() {
        return width;
    }

    public final void setWidth(long value) {
        width = value;
    }

    public final long getHeight() {
        return height;
    }

    public final void setHeight(long value) {
        height = value;
    }

    public final long getColorRef() {
        return colorRef;
    }

    public final void setColorRef(long value) {
        colorRef = value;
    }

    public final ExtPen getElp() {
        return elp;
    }

    public final void setElp(ExtPen value) {
        elp = value;
    }

    public final DibImage getBitmapBuffer() {
        return bitmapBuffer;
    }

    public final void setBitmapBuffer(DibImage value) {
        bitmapBuffer = value;
    }

    @Override
    public String toString() {
        // Prints only IhPen, Elp and BitmapBuffer, so two records that print alike can still
        // differ in penStyle, width, height or colorRef.
        return StringHelper.format("{0}, IhPen: {1}, Elp: {2}, BitmapBuffer: {3}", super.toString(), getIhPen(), getElp(), getBitmapBuffer());
    }

    protected final boolean equalsFields(PenRecord other) {
        // All seven fields take part, with the object fields compared through ObjectUtil.areEqual.
        return super.equalsFields(other) && ihPen == other.ihPen && penStyle == other.penStyle && width == other.width && height == other.height && colorRef == other.colorRef && ObjectUtil.areEqual(elp, other.elp) && ObjectUtil.areEqual(bitmapBuffer, other.bitmapBuffer);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        // Runtime types must be identical for equality.
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }
        return equalsFields((PenRecord) obj);
    }

    @Override
    public int hashCode() {
        // The chain multiplies by 397 before each XOR; a null elp or bitmapBuffer contributes 0.
        return ((((((((((((super.hashCode() * 397) ^ (int) ihPen) * 397) ^ (int) penStyle) * 397) ^ (int) width) * 397) ^ (int) height) * 397) ^ (int) colorRef) * 397) ^ ((elp != null) ? elp.hashCode() : 0)) * 397 ^ ((bitmapBuffer != null) ? bitmapBuffer.hashCode() : 0);
    }

}
