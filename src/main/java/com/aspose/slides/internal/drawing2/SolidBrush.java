/*
 * Wraps one ArgbColor as a paint source. createPaint converts the held color each time it is
 * called, and getTransparency reports opaque when frozen and otherwise asks that fresh paint. The
 * mutable flag guards setData, and during disposal it makes an immutable brush throw before freeze
 * is reached.
 */
package com.aspose.slides.internal.drawing2;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.ms.System.StringHelper;

import java.awt.Paint;
import java.awt.Transparency;

public final class SolidBrush extends TransformablePaint {
    boolean mutable = true;
    private final ArgbColor data = new ArgbColor();

    @Override
    public Paint createPaint() {
        return data.toPaint();
    }

    @Override
    public int getTransparency() {
        return isFrozen() ? Transparency.OPAQUE : createPaint().getTransparency();
    }

    public SolidBrush(ArgbColor color) {
        color.copyTo(data);
    }

    /**
     * Returns the held instance itself, so edits made through it skip the mutable check that
     * setData applies.
     */
    public ArgbColor getData() {
        return data;
    }

    public void setData(ArgbColor color) {
        if (mutable) {
            color.copyTo(data);
        } else {
            throw new ArgumentException(
                    "This SolidBrush object can't be modified.");
        }
    }

    @Override
    public Object deepClone() {
        if (isFrozen())
            throw new ArgumentException("Parameter is invalid.");

        ArgbColor cl = data.copy();
        // Only this clone path sets name, to the ARGB value formatted as lowercase hex; cloneBrush
        // leaves the copied name unchanged.
        cl.name = StringHelper.format("{0:x}", cl.toArgb());
        return new SolidBrush(cl);
    }

    public SolidBrush cloneBrush() {
        if (isFrozen())
            throw new ArgumentException("Parameter is invalid.");

        return new SolidBrush(data.copy());
    }

    @Override
    protected void disposeResources(boolean disposing) {
        if (!mutable && disposing) {
            throw new ArgumentException(
                    "This SolidBrush object can't be modified.");
        }

        freeze();
    }
}
