package com.aspose.slides.internal.transform;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.ms.System.IDisposable;

/**
 * The bitmap a renderer encodes for one call. A bitmap other than the renderer's own was made for
 * the call and is disposed with the context, or when another replaces it.
 */
class RenderContext implements IDisposable {
    private final ArcPath owned;
    private ArcPath source;

    RenderContext(ArcPath owned, ArcPath source) {
        this.owned = owned;
        this.source = source;
    }

    public final ArcPath getSource() {
        return source;
    }

    public final void setSource(ArcPath value) {
        release();
        source = value;
    }

    @Override
    public final void dispose() {
        release();
        source = null;
    }

    private void release() {
        if (source != null && source != owned) {
            source.dispose();
        }
    }
}
