/*
 * Holds a rectangle as fractions of a reference rectangle (left, top, width and height), where the
 * unit rectangle 0,0,1,1 is the unmodified default. Every setter and reset bumps a version
 * counter, so holders can detect changes by comparing getVersion. transform maps the fractions
 * onto a concrete rectangle, and BoundsConverter reads and writes these values as percentage edge
 * offsets.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.TypeReference;

class RelativeBounds {
    private static BoundsBase identity;
    /**
     * Creating this holder in the static block runs its instance initializer, which assigns
     * identity as a side effect.
     */
    static final TypeReference<BoundsBase> identityHolder;
    private float left;
    private float top;
    private float height;
    private float width;
    /**
     * Counts changes and plays no part in equals; copyFields alone leaves it unchanged.
     */
    private long version;

    public RelativeBounds() {
        // reset counts as a change, so a default-constructed instance starts at version 1.
        this.reset();
    }

    public RelativeBounds(float left, float top, float width, float height) {
        // This constructor sets the fields directly, so the version stays 0.
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public RelativeBounds(RelativeBounds src) {
        // assign copies the values and adds one step; the source's version is not copied.
        this.assign(src);
    }

    public final void assign(RelativeBounds src) {
        this.copyFields(src);
        this.incrementVersion();
    }

    /**
     * Copies the four values without a version step, so watchers of getVersion see no change.
     */
    public final void copyFields(RelativeBounds src) {
        this.left = src.getLeft();
        this.top = src.getTop();
        this.width = src.getWidth();
        this.height = src.getHeight();
    }

    public final float getLeft() {
        return this.left;
    }

    public final void setLeft(float value) {
        this.left = value;
        this.incrementVersion();
    }

    public final float getTop() {
        return this.top;
    }

    public final void setTop(float value) {
        this.top = value;
        this.incrementVersion();
    }

    public final float getWidth() {
        return this.width;
    }

    public final void setWidth(float value) {
        this.width = value;
        this.incrementVersion();
    }

    public final float getHeight() {
        return this.height;
    }

    public final void setHeight(float value) {
        this.height = value;
        this.incrementVersion();
    }

    public final float getX() {
        return this.left;
    }

    /**
     * setX and setY act as setLeft and setTop, with the same version step.
     */
    public final void setX(float value) {
        this.left = value;
        this.incrementVersion();
    }

    public final float getY() {
        return this.top;
    }

    public final void setY(float value) {
        this.top = value;
        this.incrementVersion();
    }

    public final float getRight() {
        return this.left + this.width;
    }

    public final void setRight(float value) {
        // Keeps left fixed and derives width: left 0.2 and right 0.9 give width 0.7.
        this.width = value - this.left;
        this.incrementVersion();
    }

    public final float getBottom() {
        return this.top + this.height;
    }

    public final void setBottom(float value) {
        this.height = value - this.top;
        this.incrementVersion();
    }

    public final FloatRectangle transform(FloatRectangle rect) {
        // Maps the fractions onto rect: left 0.1 and width 0.5 over a rect at x 100 with width 200
        // give x 120 and width 100.
        return new FloatRectangle(rect.getX() + this.left * rect.getWidth(), rect.getY() + this.top * rect.getHeight(), this.width * rect.getWidth(), this.height * rect.getHeight());
    }

    public final boolean isModified() {
        // Exact float comparison against the default 0,0,1,1, so any tiny deviation counts as
        // modified.
        return this.left != 0.0F || this.top != 0.0F || this.height != 1.0F || this.width != 1.0F;
    }

    public final void reset() {
        this.left = 0.0F;
        this.top = 0.0F;
        this.height = 1.0F;
        this.width = 1.0F;
        this.incrementVersion();
    }

    @Override
    public boolean equals(Object obj) {
        RelativeBounds bounds = TypeCasts.cast(obj, RelativeBounds.class);
        // Anything that is not a RelativeBounds, including null, is unequal.
        return bounds == null ? false : this.sameAs(bounds);
    }

    public final boolean sameAs(RelativeBounds bounds) {
        if (bounds == null) {
            return false;
        } else if (this.left != bounds.left) {
            return false;
        } else if (this.top != bounds.top) {
            return false;
        } else if (this.width != bounds.width) {
            return false;
        } else {
            return this.height == bounds.height;
        }
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals for every instance.
        return 23454;
    }

    private void incrementVersion() {
        ++this.version;
    }

    /**
     * Marks the bounds as changed (one version step) without touching the values.
     */
    final void notifyChanged() {
        this.incrementVersion();
    }

    public final long getVersion() {
        return this.version;
    }

    static {
        // Set to null before the holder is created; the holder's initializer then assigns it.
        identity = null;
        identityHolder = new TypeReference<BoundsBase>() {
            {
                RelativeBounds.identity = new BoundsBase() {
                };
            }
        };
    }
}
