package com.aspose.slides.internal.binding;

import com.aspose.slides.internal.imaging.RasterTarget;
import com.aspose.slides.internal.io3.RasterRenderer;
import com.aspose.slides.internal.io3.TargetState;

/**
 * Binds a raster target to the state of a raster context: the state's current renderer becomes
 * one that reads and writes through the target.
 */
public final class TargetBinding {
    private TargetBinding() {
    }

    /**
     * A null target unbinds, leaving the state without a current renderer. Binding the target
     * that is already current keeps its renderer.
     */
    public static void bind(TargetState state, RasterTarget target) {
        RasterRenderer current = state.getCurrent();
        if (target == null) {
            state.setCurrent(null);
        } else if (current == null || current.getContext() != target) {
            state.setCurrent(new RasterRenderer(target));
        }
    }
}
