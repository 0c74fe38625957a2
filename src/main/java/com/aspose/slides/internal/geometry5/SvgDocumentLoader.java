/*
 * Loads an SVG document from a URI, resolves its styles, and renders it either into a metafile
 * image written to a memory stream or into a bitmap. parseDocument reads the document and runs the
 * style passes, replacing the style registry on each call. The render methods then record the URI
 * and walk the chain of parent loaders to reject a loading cycle. They size the root from the
 * requested width and height and pass the tree to SvgTreeRenderer. The renderer receives this
 * loader's length converter, style registry, font source and transform parser, so state set here,
 * such as the viewport, is visible during drawing.
 */
package com.aspose.slides.internal.geometry5;

import com.aspose.slides.internal.css3.LengthConverter;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.graphics.Graphics;
import com.aspose.slides.internal.graphics.Image2;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.svgdom.SvgRootElement;
import com.aspose.slides.internal.svg3.CssStyleElement;
import com.aspose.slides.internal.svg3.SvgDocument;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

public class SvgDocumentLoader {
    private final com.aspose.slides.internal.css3.FontLoader options;
    private final com.aspose.slides.internal.css3.FontSource resourceCache;
    /**
     * Not final because parseDocument swaps in a fresh registry for each document it reads.
     */
    private com.aspose.slides.internal.css3.StyleRegistry styles;
    /**
     * Shared with imageLoader and every SvgTreeRenderer created here; setViewport changes its
     * viewport before bounds are computed.
     */
    private final LengthConverter context;
    private final com.aspose.slides.internal.css3.TransformParser imageLoader;
    /**
     * Link to the loader that started this one; checkCycle follows these links upward until it
     * reaches null.
     */
    private SvgDocumentLoader parent;
    private final int maxDepth = 1;
    /**
     * Set by renderToStream and renderImage before checkCycle, so child loaders can compare their
     * own URI against it.
     */
    public String baseUri;

    public SvgDocumentLoader() {
        // A loader built this way has a new ResourceLoader as its options and no parent, so
        // checkCycle finds nothing to compare.
        this(new com.aspose.slides.internal.css3.ResourceLoader());
    }

    public SvgDocumentLoader(com.aspose.slides.internal.css3.FontLoader options) {
        this.options = options;
        this.styles = new com.aspose.slides.internal.css3.StyleRegistry();
        this.resourceCache = new com.aspose.slides.internal.css3.FontSource();
        this.context = new LengthConverter();
        this.imageLoader = new com.aspose.slides.internal.css3.TransformParser(this.context);
    }

    public SvgDocumentLoader(com.aspose.slides.internal.css3.FontLoader options, SvgDocumentLoader parent) {
        // Used for nested loads: the child gets its own registry, converter and caches, and shares
        // only the options and the parent link.
        this(options);
        this.parent = parent;
    }

    public final MemoryStream loadStream(String uri) {
        // Passes 0 for both sizes; the reference size handed to computeBounds is then 0 by 0
        // pixels.
        return loadStreamAt(uri, 0, 0);
    }

    public final MemoryStream loadStreamAt(String uri, int width, int height) {
        return renderToStream(uri, parseDocument(uri), width, height);
    }

    /**
     * Returns null when the document has no root. Otherwise it returns a stream positioned at 0
     * that holds the serialized metafile, and it disposes the image before returning.
     */
    public final MemoryStream renderToStream(String uri, SvgDocument document, int width, int height) {
        this.baseUri = uri;
        // Runs after baseUri is set but compares only against ancestors, so this loader's own URI
        // never triggers the exception.
        checkCycle(uri);
        SvgRootElement root = document.getRoot();
        SizeF size = new SizeF();
        if (root != null) {
            setViewport(root);
            // Width and height are taken as points and converted to pixels, then used as the
            // reference size for the root's bounds; only the resulting size is kept.
            root.computeBounds(context, new SizeF(context.pointsToPixels(width), context.pointsToPixels(height))).getSize().copyTo(size);
        }

        if (root == null) {
            return null;
        }

        // The fractional size is rounded up, so a 100.2 by 50 root gives a 101 by 50 image in mode
        // 1, which draws into a metafile.
        SvgImageWrapper image = new SvgImageWrapper(1,
                TypeCasts.toInt32(SystemMath.ceiling(size.getWidth()), 14),
                TypeCasts.toInt32(SystemMath.ceiling(size.getHeight()), 14));

        try {
            Graphics canvas = Graphics.forImage(image);

            try {
                canvas.setCompositingMode(2);
                canvas.setPixelOffsetMode(2);
                // The renderer gets a copy of size so the recursion cannot alter the value used
                // for the image.
                new SvgTreeRenderer(canvas, this, styles, context, resourceCache, imageLoader, options).renderElement(document.root, size.copy(), null);
            } finally {
                if (canvas != null) {
                    // The canvas is disposed before applyTo writes the image, so all drawing is
                    // done before serialization.
                    canvas.dispose();
                }
            }

            MemoryStream stream = new MemoryStream();
            image.applyTo(stream);
            // Rewinds the stream so the caller reads from the first byte written by applyTo.
            stream.seek(0, 0);
            return stream;
        } finally {
            if (image != null) {
                image.dispose();
            }
        }
    }

    public final com.aspose.slides.internal.drawing2.ArcPath loadImage(String uri, int width, int height) {
        // Parses the URI and renders it at the given size in one step.
        return renderImage(uri, parseDocument(uri), width, height);
    }

    /**
     * Follows the same sizing and cycle steps as renderToStream, but draws into a bitmap of the
     * rounded-up size and returns the native image of the BitmapImage that wraps it.
     */
    public final com.aspose.slides.internal.drawing2.ArcPath renderImage(String uri, SvgDocument document, int width, int height) {
        this.baseUri = uri;
        checkCycle(uri);
        SvgRootElement root = document.getRoot();
        SizeF size = new SizeF();
        if (root != null) {
            setViewport(root);
            root.computeBounds(context, new com.aspose.slides.internal.drawing2.SizeF(context.pointsToPixels(width), context.pointsToPixels(height))).getSize().copyTo(size);
        }

        if (root == null) {
            return null;
        }

        com.aspose.slides.internal.drawing2.ArcPath bitmap = new com.aspose.slides.internal.drawing2.ArcPath(TypeCasts.toInt32(
                Double.valueOf(SystemMath.ceiling(size.getWidth())), 14), TypeCasts.toInt32(
                Double.valueOf(SystemMath.ceiling(size.getHeight())), 14));
        Image2 image = new com.aspose.slides.internal.graphics.BitmapImage(bitmap);

        Graphics canvas = Graphics.forImage(image);

        try {
            canvas.setCompositingMode(2);
            canvas.setPixelOffsetMode(2);
            new SvgTreeRenderer(canvas, this, styles, context, resourceCache, imageLoader, options)
                    .renderElement(document.root, size.copy(), null);
        } finally {
            if (canvas != null) {
                canvas.dispose();
            }
        }

        return image.getNativeImage();
    }

    /**
     * Percentages of the root, such as an absent width or height, are taken of the viewBox size,
     * as the other SVG readers do; without a viewBox the viewport stays as it is.
     */
    private void setViewport(SvgRootElement root) {
        com.aspose.slides.internal.css4.SvgRect viewBox = root.getViewBox();
        if (viewBox != null) {
            context.setViewportWidth(viewBox.transform(context).getWidth());
            context.setViewportHeight(viewBox.transform(context).getHeight());
        }
    }

    /**
     * Walks every ancestor loader and throws SvgLoadException if any of them is rendering the same
     * URI. For example, if loader A renders a.svg and its child B is asked for a.svg, B throws
     * before drawing.
     */
    private void checkCycle(String uri) {
        for (SvgDocumentLoader svgd = parent; svgd != null; svgd = svgd.parent) {
            if (StringHelper.equalsComparison(svgd.baseUri, uri, (short) 5))
                throw new com.aspose.slides.internal.svg3.SvgLoadException("External resources loading cycle detected.");
        }
    }

    public final SvgDocument parseDocument(String uri) {
        // A new registry per document keeps rules collected from an earlier document out of this
        // one.
        this.styles = new com.aspose.slides.internal.css3.StyleRegistry();
        SvgDocument document = com.aspose.slides.internal.svgio.SvgReader.read(uri);

        CssStyleElement root = document.root;

        // The passes run in order: collectElements fills the registry that applyStyleSheets then
        // reads, and the last pass gathers style sheets into resourceCache for text rendering.
        com.aspose.slides.internal.css3.StyleParser.prepare(root, false);
        com.aspose.slides.internal.css3.StyleParser.collectElements(root, this.styles, this.options);
        com.aspose.slides.internal.css3.StyleParser.applyStyleSheets(root, this.styles);
        com.aspose.slides.internal.glyphpaint.SvgStyleHelper.resolveStyles(root);
        com.aspose.slides.internal.css3.StyleParser.collectStyleSheets(root, this.options, this.resourceCache);
        return document;
    }
}
