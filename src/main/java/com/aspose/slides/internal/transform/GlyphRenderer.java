/*
 * Renders an image source into a byte stream in several ways, each wrapped in a RenderContext that
 * is disposed in a finally block. The context is built from the stored source and an effective
 * source. The effective source is the fallback source when the data carried an embedded color
 * profile. renderTextRun hands the context's source to a FontSetup, with the blend mode as its
 * mode value.
 */
package com.aspose.slides.internal.transform;

import com.aspose.slides.internal.drawing.ImageSource;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.binary.FilePaths;
import com.aspose.slides.internal.o6.EmbeddedColorProfile;

public class GlyphRenderer extends ByteReader {
    public GlyphRenderer(ArcPath source, byte[] data) {
        initialize(source);
        // Records whether the data carries an embedded color profile, which getEffectiveSource
        // reads to choose between the fallback source and the stored one.
        super.embedded = EmbeddedColorProfile.detect(data).isEmbedded();
    }

    public GlyphRenderer(ImageSource source) {
        super(source);
    }

    @Override
    public void renderRun(ByteStream dc, int blendMode) {
        RenderContext context = new RenderContext(super.source, getEffectiveSource());
        try {
            // Only this kind swaps the context's source; every other kind renders with the source
            // the context was built with.
            if (super.source.getKind() == 8207) {
                context.setSource(getImageSource());
            }

            renderRunInContext(context.getSource(), dc, blendMode);
        }
        finally {
            if (context != null) {
                context.dispose();
            }
        }
    }

    @Override
    public void renderShape(ByteStream dc) {
        RenderContext context = new RenderContext(super.source, getEffectiveSource());
        try {
            renderShapeWithBounds(super.source, dc, FilePaths.getHorizontalDpi(context.getSource()), FilePaths.getVerticalDpi(context.getSource()));
        }
        finally {
            if (context != null) {
                context.dispose();
            }
        }
    }

    @Override
    public void renderText(ByteStream dc) {
        RenderContext context = new RenderContext(super.source, getEffectiveSource());
        try {
            renderTextElement(context.getSource(), dc);
        }
        finally {
            if (context != null) {
                context.dispose();
            }
        }
    }

    @Override
    public void renderTextRun(ByteStream dc, int blendMode) {
        RenderContext context = new RenderContext(super.source, getEffectiveSource());
        try {
            FontSetup interopFontManager = new FontSetup();
            try {
                // The mode parameter is built without the extra leading parameter. Disposing the
                // FontSetup releases any binarized copy it created and leaves the caller's source
                // alone.
                interopFontManager.configure(context.getSource(), dc, blendMode, false);
            }
            finally {
                if (interopFontManager != null) {
                    interopFontManager.dispose();
                }
            }
        }
        finally {
            if (context != null) {
                context.dispose();
            }
        }
    }

    private ArcPath getEffectiveSource() {
        if (super.embedded) {
            return getFallbackSource();
        }

        return super.source;
    }

    @Override
    protected void disposeResources(boolean disposing) {
    }
}
