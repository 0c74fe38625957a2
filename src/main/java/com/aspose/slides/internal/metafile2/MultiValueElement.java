/*
 * Record that adds a mode, flags, three longs, two floats, an IntBounds style, a string label and
 * a byte payload to the EmfBoundsRecord base. Each field is stored and returned as given through
 * its accessor pair. Equality and hashing cover the base fields and every field here except the
 * payload.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class MultiValueElement extends EmfBoundsRecord {
    public MultiValueElement(RecordHeader header) {
        super(header);
    }

    private int mode;

    public final int getMode() {
        return mode;
    }

    public final void setMode(int value) {
        mode = value;
    }

    private int flags;

    public final int getFlags() {
        return flags;
    }

    public final void setFlags(int value) {
        flags = value;
    }

    private long ticks;

    public final long getTicks() {
        return ticks;
    }

    public final void setTicks(long value) {
        ticks = value;
    }

    private long stamp;

    public final long getStamp() {
        return stamp;
    }

    public final void setStamp(long value) {
        stamp = value;
    }

    /**
     * The field named offset is read and written through getDataOffset and setDataOffset.
     */
    private long offset;

    public final long getDataOffset() {
        return offset;
    }

    public final void setDataOffset(long value) {
        offset = value;
    }

    private float scale;

    public final float getScale() {
        return scale;
    }

    public final void setScale(float value) {
        scale = value;
    }

    private float weight;

    public final float getWeight() {
        return weight;
    }

    public final void setWeight(float value) {
        weight = value;
    }

    private IntBounds style;

    public final IntBounds getStyle() {
        return style;
    }

    public final void setStyle(IntBounds value) {
        style = value;
    }

    private String label;

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String value) {
        label = value;
    }

    /**
     * The array reference is stored as passed in and returned as it is, so writes through either
     * reference show in this record. The payload is not part of isEqualTo or hashCode, so two
     * records that differ only in their payload bytes compare equal.
     */
    private byte[] payload;

    public final byte[] getPayload() {
        return payload;
    }

    public final void setPayload(byte[] value) {
        payload = value;
    }

    /**
     * The floats are compared with FloatHelper.equals and the label with
     * StringHelper.equalsOrdinal. The ints and longs are compared with ==.
     */
    protected final boolean isEqualTo(MultiValueElement other) {
        return super.isEqualTo(other)
                && mode == other.mode
                && flags == other.flags
                && ticks == other.ticks
                && stamp == other.stamp
                && offset == other.offset
                && FloatHelper.equals(scale, other.scale)
                && FloatHelper.equals(weight, other.weight)
                && ObjectUtil.areEqual(style, other.style)
                && StringHelper.equalsOrdinal(label, other.label);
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
        return isEqualTo((MultiValueElement) obj);
    }

    @Override
    public int hashCode() {
        // Each long is cast to int, which keeps only its low 32 bits. The floats are hashed with
        // FloatHelper.hashCode2, and a null style or label adds 0 at its step.
        return (((((((((super.hashCode() * 397 ^ mode) * 397 ^ flags) * 397 ^ (int) ticks) * 397 ^ (int) stamp) * 397 ^ (int) offset) * 397 ^ FloatHelper.hashCode2(scale)) * 397 ^ FloatHelper.hashCode2(weight)) * 397 ^ ((style != null) ? style.hashCode() : 0)) * 397 ^ ((label != null) ? label.hashCode() : 0));
    }
}
