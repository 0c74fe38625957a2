/*
 * Base for one step of an image transform chain: subclasses implement apply on a raster image, and
 * the base keeps a version counter and a change notifier so that owners can observe edits.
 * attachTo, used when a step joins a collection, sets the parent and bumps the version, which also
 * fires notifyChanged. copy produces a duplicate with its own notifier, so listeners registered on
 * the original do not follow the copy.
 */
package com.aspose.slides;

import com.aspose.slides.internal.util.ChangeNotifier;
import com.aspose.slides.ms.System.ObjectUtil;

public abstract class ImageTransformOperation extends PVIObject implements IImageTransformOperation, Cloneable {
    ImageTransformOperation(PresentationParent owner) {
        super(owner);
        // This runs after the field initializers, so changeNotifier already exists when the link
        // is prepared.
        getLink().prepare();
    }

    @Override
    void refresh() { }

    // Forwards a change to every subscribed listener
    ChangeNotifier<ChangeListener2> changeNotifier = new ChangeNotifier<ChangeListener2>() {{
        changeListener = new ChangeListener2() {
            @Override
            public void onChanged() {
                // Null entries in the listener list are skipped rather than invoked.
                for (ChangeListener2 listener : listeners) {
                    if (listener != null) {
                        listener.onChanged();
                    }
                }
            }
        };
    }};

    private ChangeListener2 changeListener;
    private long version;

    @Override
    Object getState() { return this; }

    abstract RasterImage apply(RasterImage image, IBaseSlide slide, FloatColor clrMapTx);

    void attachTo(PresentationParent p) {
        setParent(p);
        incrementVersion();
    }

    ImageTransformOperation copy() {
        final ImageTransformOperation copy = (ImageTransformOperation)memberwiseClone();
        // The copy gets its own notifier and listener.
        copy.changeNotifier = new ChangeNotifier<ChangeListener2>() {{
            copy.changeListener = new ChangeListener2() {
                @Override
                public void onChanged() {
                    for (ChangeListener2 listener : listeners) {
                        if (listener != null) {
                            listener.onChanged();
                        }
                    }
                }
            };
        }};
        return copy;
    }

    // Name of the runtime type
    String describe(IBaseSlide slide, FloatColor clrMapTx) {
        return ObjectUtil.typeOf(this).getName();
    }

    @Override
    public long getVersion() {
        return version;
    }

    final void incrementVersion() {
        // The version rises before listeners run, so a handler that reads getVersion sees the new
        // value.
        version++;
        notifyChanged();
    }

    final void notifyChanged() {
        ChangeListener2 listener = this.changeListener;
        // The field is copied to a local so that the null check and the call use the same
        // reference; while the notifier is suspended the change is not reported.
        if (listener != null && !changeNotifier.isSuspended()) {
            listener.onChanged();
        }
    }

    protected Object memberwiseClone() {
        try {
            // The checked CloneNotSupportedException is rethrown as an unchecked
            // IllegalStateException, so copy needs no throws clause.
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
