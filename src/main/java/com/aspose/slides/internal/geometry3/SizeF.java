/*
 * Float-precision width and height pair usable as a java.awt.geom.Dimension2D, with value equality
 * and a matching hash.
 */
package com.aspose.slides.internal.geometry3;

import java.awt.geom.Dimension2D;
import java.io.Serializable;

public class SizeF extends Dimension2D implements Serializable {
	public float width;

	public float height;

    public SizeF() {
        this(0, 0);
    }

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public void setSize(double width, double height) {
        // The values are narrowed to float, so precision beyond float is lost.
        this.width = (float) width;
        this.height = (float) height;
    }

    public boolean equals(java.lang.Object obj) {
        if (obj instanceof SizeF) {
            SizeF sz = (SizeF) obj;
            return (width == sz.width) && (height == sz.height);
        }
        return false;
    }

    public int hashCode() {
        // Adding 0.0 turns -0.0 into 0.0, so sizes that equals treats as equal, such as widths 0.0
        // and -0.0, also hash alike.
        long bits = Double.doubleToLongBits(getWidth() + 0.0);
        bits ^= Double.doubleToLongBits(getHeight() + 0.0) * 31;
        return (((int) bits) ^ ((int) (bits >> 32)));
    }

    public String toString() {
        return getClass().getName() + "[width=" + width + ",height=" + height + "]";
    }
}
