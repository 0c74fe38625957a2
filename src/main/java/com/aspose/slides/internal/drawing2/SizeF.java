/*
 * Holds a floating-point width and height in a java.awt.geom.Dimension2D and exposes them as
 * floats, widening to double on each write and narrowing on each read. Instances are mutable: the
 * setters, copyTo and the public constructors all write through setSize on the backing dimension.
 * The from and toDimension2D methods share that backing object rather than copying it, so changes
 * show through both ways. Equality compares both float sides exactly, and the copy and clone
 * methods go through copyTo.
 */
package com.aspose.slides.internal.drawing2;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.StructAttribute;

@StructAttribute
public class SizeF extends ValueBase {
    /**
     * Each instance starts with its own zero-sized backing object; the public constructors write
     * into it, while the private one replaces it.
     */
    private java.awt.geom.Dimension2D size = new com.aspose.slides.internal.geometry3.SizeF(0.0F, 0.0F);

    public SizeF() {
    }

    private SizeF(java.awt.geom.Dimension2D dim) {
        this.size = dim;
    }

    public static SizeF add(SizeF sz1, SizeF sz2) {
        return new SizeF(sz1.getWidth() + sz2.getWidth(),
                sz1.getHeight() + sz2.getHeight());
    }

    public static boolean notEquals(SizeF sz1, SizeF sz2) {
        return (sz1.getWidth() != sz2.getWidth())
                || (sz1.getHeight() != sz2.getHeight());
    }

    /**
     * EMPTY and empty take the instance that Empty holds at class initialization, so all three
     * name one mutable object.
     */
    public static SizeF Empty = new SizeF();
    public static final SizeF EMPTY = Empty;
    public static final SizeF empty = Empty;

    public void cloneTo(SizeF dst) {
        copyTo(dst);
    }

    public SizeF(PointD pt) {
        this.size
                .setSize((double) pt.getWidth(), (double) pt.getHeight());
    }

    public SizeF(float width, float height) {
        this.size.setSize((double) width, (double) height);
    }

    public boolean isEmpty() {
        return (((double) getWidth()) == 0.0d)
                && (((double) getHeight()) == 0.0d);
    }

    public float getWidth() {
        return (float) this.size.getWidth();
    }

    public void setWidth(float value) {
        this.size.setSize((double) value, this.size.getHeight());
    }

    public float getHeight() {
        return (float) this.size.getHeight();
    }

    public void setHeight(float value) {
        this.size.setSize(this.size.getWidth(), (double) value);
    }

    @Override
    public int hashCode() {
        // Truncates each side and XORs the results, e.g. 3.7 by 5.2 gives 3 ^ 5 = 6, so sizes that
        // are equal under equals always hash alike.
        return ((int) getWidth()) ^ ((int) getHeight());
    }

    /**
     * The size with both sides truncated toward zero.
     */
    public Size toIntSize() {
        return new Size((int) getWidth(), (int) getHeight());
    }

    public Size toPoint() {
        int width = (int) getWidth();
        int height = (int) getHeight();
        return new Size(width, height);
    }

    @Override
    public String toString() {
        return StringHelper.format("{{Width={0}, Height={1}}}",
                FloatHelper.toStringStyle(getWidth(), CultureInfo.getFormatCulture()),
                FloatHelper.toStringStyle(getHeight(), CultureInfo.getFormatCulture()));
    }

    /**
     * A null argument yields a fresh zero size rather than null, unlike toDimension2D, which maps
     * null to null.
     */
    public static SizeF from(java.awt.geom.Dimension2D size) {
        if (size == null) {
            return new SizeF(0, 0);
        } else {
            return new SizeF(size);
        }
    }

    public static java.awt.geom.Dimension2D toDimension2D(
            com.aspose.slides.internal.drawing2.SizeF sizeF) {
        if (sizeF == null) {
            return null;
        } else {
            return sizeF.size;
        }
    }

    /**
     * Writes into the backing object of dst in place, so a destination made by from also changes
     * the caller's Dimension2D.
     */
    public void copyTo(SizeF dst) {
        dst.setWidth(getWidth());
        dst.setHeight(getHeight());
    }

    public SizeF copy() {
        SizeF dst = new SizeF();

        copyTo(dst);
        return dst;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean sizeEquals(SizeF obj) {
        return (obj.getWidth() == getWidth())
                && (obj.getHeight() == getHeight());
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj))
            return false;

        // The identity check runs first, so a size with a NaN side still equals itself even though
        // sizeEquals would reject it.
        if (ObjectUtil.areSame(this, obj))
            return true;

        if (!(obj instanceof SizeF))
            return false;

        return sizeEquals((SizeF) obj);
    }

    @Override
    public SizeF Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object dst) {
        copyTo((SizeF) dst);
    }
}
