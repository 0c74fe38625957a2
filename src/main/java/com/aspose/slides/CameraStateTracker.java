/*
 * Holds the forced and preserved flags that camera preset reading and writing share for one
 * camera. Each setter bumps a version counter and invalidates the camera's link when the camera is
 * a PVIObject. It then fires one static handler, unless handlerHolder is suspended; that handler
 * calls each non-null handler registered on handlerHolder.
 */
package com.aspose.slides;

import com.aspose.slides.internal.core.ChangeEvent;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class CameraStateTracker extends AdjustmentBase {

    /**
     * The instance initializer assigns sharedHandler during class initialization. This holds only
     * because sharedHandler is declared later without an initializer; adding one would overwrite
     * the handler.
     */
    static final ChangeEvent<ChangeHandler> handlerHolder = new ChangeEvent<ChangeHandler>() {
        {
            CameraStateTracker.sharedHandler = new ChangeHandler() {
                @Override
                public void invoke() {
                    for (ChangeHandler handler : handlers) {
                        if (handler != null)
                            handler.invoke();
                    }
                }
            };
        }
    };
    private boolean forced;
    private boolean preserved;
    private long version;

    public CameraStateTracker(ICamera camera) {
        this.camera = camera;
    }

    public final boolean getForced() {
        return forced;
    }

    public final void setForced(boolean value) {
        forced = value;
        notifyChanged();
    }

    final boolean getPreserved() {
        return preserved;
    }

    final void setPreserved(boolean value) {
        preserved = value;
        notifyChanged();
    }

    private void notifyChanged() {
        version++;
        if (TypeCasts.isInstance2(camera, PVIObject.class)) {
            ((PVIObject)camera).getLink().invalidate();
        }
        ChangeHandler handler = sharedHandler;
        if (handler != null && !handlerHolder.isSuspended())
            handler.invoke();
    }

    private ICamera camera;
    private static ChangeHandler sharedHandler;
}
