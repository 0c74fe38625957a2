/*
 * Holds the visibility, depth and backdrop of a 3-D format object and tracks changes to them. Each
 * setter, and copyFrom, calls onChanged only when a value actually differs. onChanged bumps a
 * version counter, refreshes the owner's link when the owner is a PVIObject, and notifies the
 * static listener shared by all instances unless the change event is suppressed.
 */
package com.aspose.slides;

import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class ThreeDFormatState extends AdjustmentBase {

    /**
     * Static, so one forwarding listener serves every instance; it is installed when
     * listenersGetter is initialised.
     */
    private static ChangeListener listeners;
    final static com.aspose.slides.internal.core.ChangeEvent<ChangeListener> listenersGetter = new com.aspose.slides.internal.core.ChangeEvent<ChangeListener>() {
        {
            // Installs the shared listener that forwards a change to every registered listener.
            ThreeDFormatState.listeners = new ChangeListener() {

                @Override
                public void onChanged() {
                    for (ChangeListener listener : handlers) {
                        if (listener != null) {
                            listener.onChanged();
                        }
                    }


                }
            };
        }
    };
    private boolean visible;
    private float depth;
    private Backdrop3D backdrop;
    private long version;
    private IThreeDFormat format;

    /**
     * Precondition: format must also be a PresentationParent, or the backdrop cast throws
     * ClassCastException.
     */
    public ThreeDFormatState(IThreeDFormat format) {
        this.format = format;
        this.backdrop = new Backdrop3D((PresentationParent) format);
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final void setVisible(boolean value) {
        if (!ExceptionLogger.areEqual(this.visible, value)) {
            this.visible = value;
            onChanged();
        }
    }

    public final float getDepth() {
        return this.depth;
    }

    public final void setDepth(float depth) {
        if (!ExceptionLogger.areEqualFloat(this.depth, depth)) {
            this.depth = depth;
            onChanged();
        }
    }

    public final IBackdrop3DScene getBackdrop() {
        return this.backdrop;
    }

    public final void copyFrom(ThreeDFormatState source) {
        // Nothing is copied or signalled when all three fields already match. Otherwise the
        // backdrop copies its own state and a single change is signalled.
        if (!ExceptionLogger.areEqual(this.backdrop, source.backdrop) || !ExceptionLogger.areEqual(this.visible, source.visible) || !ExceptionLogger.areEqualFloat(this.depth, source.depth)) {
            this.visible = source.visible;
            this.depth = source.depth;

            this.backdrop.copyFrom(source.backdrop);

            onChanged();
        }
    }

    private void onChanged() {
        version++;

        if (TypeCasts.isInstance2(format, PVIObject.class)) {
            ((PVIObject) format).getLink().update();
        }

        ChangeListener changeListener = listeners;
        if (changeListener != null && !listenersGetter.isSuppressed()) {
            changeListener.onChanged();
        }

    }

    final long getCombinedVersion() {
        // Sums the low 32 bits of both counters and keeps the low 32 bits of the sum, so 3 and 5
        // give 8, and 0xFFFFFFFF plus 1 wraps to 0.
        return (version & 0xffffffffL) + (backdrop.getVersion() & 0xffffffffL) & 0xffffffffL;
    }
}
