/*
 * Collects the named resources of one resource dictionary: fonts, patterns, extended graphics
 * states and image XObjects, held in sorted lists. Entries that match an existing key are reused,
 * except patterns of non-pattern brushes and graphics states, which are created on each call.
 * Resource kinds 1 to 4 map through a static table to a PDF type name and a name prefix. writeAll
 * emits the dictionary entries as name-to-reference pairs, and writeObjects writes the objects
 * themselves. Images are deduplicated across the document through the images and xObjects maps of
 * context.getDocumentVersion().
 */
package com.aspose.slides.internal.pdf2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.content.ExtGraphicsState;
import com.aspose.slides.internal.content.Pattern2;
import com.aspose.slides.internal.content.PatternCache;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.fonts.FontResource;
import com.aspose.slides.internal.image.PdfImage;
import com.aspose.slides.internal.imaging2.AffineMatrix;
import com.aspose.slides.internal.imaging2.ImageMask;
import com.aspose.slides.internal.drawingtext.FontMetrics2;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

public class PdfResources {
    private final DocumentContext context;
    private final SortedList<String, FontResource> fonts =
            new SortedList<>();
    private final SortedList<String, Pattern2> patterns =
            new SortedList<>();
    private final SortedList<String, ExtGraphicsState> extGStates =
            new SortedList<>();
    /**
     * Keyed by image hash, so an image is listed once however often it is requested.
     */
    private final SortedList<Integer, PdfImage> xObjects = new SortedList<Integer, PdfImage>();
    private final PatternCache patternCache = new PatternCache();

    /**
     * Every image written so far, by the hash of its data, matrix and options.
     */
    final Dictionary<Integer, PdfImage> images = new Dictionary<Integer, PdfImage>();

    /**
     * Maps each resource kind (1 font, 2 pattern, 3 graphics state, 4 XObject) to its type name
     * and name prefix.
     */
    private static final Dictionary<Integer, GlyphWriter> resourceKinds = new Dictionary<Integer, GlyphWriter>();

    static {
        // Type names are defined by the PDF spec.
        resourceKinds.addItem(1, new GlyphWriter("Font", "F"));
        resourceKinds.addItem(2, new GlyphWriter("Pattern", "P"));
        resourceKinds.addItem(3, new GlyphWriter("ExtGState", "GS"));
        resourceKinds.addItem(4, new GlyphWriter("XObject", "X"));
    }

    public PdfResources(DocumentContext context) {
        this.context = context;
    }

    public final int countResources(int resourceType) {
        // Counts through a fresh copied list; the stored lists are not changed.
        final IGenericList<PdfObject> resources = getResources(resourceType);
        return resources.size();
    }

    public final FontResource getOrCreateFont(FontMetrics2 metrics, boolean isSimple, int resourceIndex) {
        // Standard fonts get kind 0 (symbolic) or 1, other fonts 2 (simple) or 3.
        int kind;
        if (metrics.getFont().isStandard()) {
            kind = metrics.getFont().isSymbolic() ? 0 : 1;
        } else if (isSimple) {
            kind = 2;
        } else {
            kind = 3;
        }
        // The key joins the name, flags and kind, so for name "Sans", flags 32 and kind 2 the key
        // is "Sans-32-2". The same name with another kind gets its own resource.
        final String key = fontKey(metrics.getFontName(), metrics.getFlags(), kind);
        FontResource[] found = {null};
        // tryGetValue fills found[0] through the one-element array. resourceIndex is used only
        // when a new font is created.
        boolean isNewFont = !fonts.tryGetValue(key, found);
        FontResource font = found[0];
        if (isNewFont) {
            font = FontResource.create(context, metrics.getFlags(), metrics.getFont(), kind, resourceIndex);
            fonts.set_Item(key, font);
        }
        return font;
    }

    private static String fontKey(String fontName, int fontFlags, int kind) {
        return StringHelper.format("{0}-{1}-{2}", fontName, fontFlags, kind);
    }

    public final Pattern2 getPattern(Brush brush, Matrix patternKey) {
        Pattern2 pattern;
        // Pattern brushes are cached by brush and matrix key. Any other brush builds a new pattern
        // on every call.
        if (PatternCache.isPattern(brush)) {
            if (!patternCache.contains(brush, patternKey)) {
                pattern = Pattern2.createBrush(brush, context);
                // The pattern is stored under its resource name, so an equal name replaces the
                // earlier entry.
                patterns.set_Item(pattern.getResourceName(), pattern);
                patternCache.addToCache(brush, pattern, patternKey);
            } else {
                pattern = patternCache.get(brush, patternKey);
            }
        } else {
            pattern = Pattern2.createBrush(brush, context);
            patterns.set_Item(pattern.getResourceName(), pattern);
        }
        return pattern;
    }

    /**
     * Resolves the pattern that painting with the pen will use, with the current transform as
     * its key, so the later stroke finds it in the cache. False, with the error in error[0], when
     * the pattern cannot be made.
     */
    public final boolean findFallback(com.aspose.slides.internal.drawing.Pen pen, com.aspose.slides.internal.pdferrors.PdfException[] error) {
        error[0] = null;
        Brush brush = pen.getBrush();
        // With no brush or a non-pattern brush, there is nothing to prepare, so the method reports
        // success.
        if (brush == null || !PatternCache.isPattern(brush)) {
            return true;
        }
        try {
            // The CTM is copied so that later changes to the graphics state do not alter the cache
            // key.
            getPattern(brush, context.getObjectWriter().getState().getCtm().copy());
            return true;
        } catch (com.aspose.slides.internal.pdferrors.PdfException e) {
            error[0] = e;
        } catch (RuntimeException e) {
            error[0] = new com.aspose.slides.internal.pdferrors.PdfException("The pen's pattern cannot be written.", e);
        }
        return false;
    }

    public final void clearPatternCache() {
        // Clears only the cache. Patterns already registered stay in the list and are still
        // written.
        patternCache.clear();
    }

    public final ExtGraphicsState createExtGState() {
        // Creates a new state on each call and never reuses one.
        ExtGraphicsState extGState = new ExtGraphicsState(context);
        extGStates.set_Item(extGState.getResourceName(), extGState);
        return extGState;
    }

    public final PdfImage getOrCreateImage(byte[] imageData, AffineMatrix matrix, ImageMask hashSettings) {
        // The hash covers the data, the matrix and the options, so the same bytes under another
        // matrix make a separate image.
        final int hashCode = AffineMatrix.computeHashWithOptions(imageData, matrix, hashSettings);
        PdfImage[] found = {null};
        boolean isNewImage = !context.getDocumentVersion().images.tryGetValue(Integer.valueOf(hashCode), found);
        PdfImage image = found[0];
        if (isNewImage) {
            image = new PdfImage(context, imageData, matrix, hashSettings);
            // A new image is recorded in the shared images and xObjects maps, so later lookups
            // from any resource set reuse it.
            context.getDocumentVersion().images.set_Item(hashCode, image);
            // The page tree writes every image once, also those only a pattern's resources name.
            context.getDocumentVersion().xObjects.set_Item(hashCode, image);
        }
        // Whether the image is new or found, it is also listed here, so this dictionary names it.
        xObjects.set_Item(hashCode, image);
        return image;
    }

    public final void writeAll(XrefWriter writer) {
        // The kinds are written in a fixed order: Font, Pattern, ExtGState, then XObject. A kind
        // with no entries writes no key.
        writeResourceDictionary(1, writer);
        writeResourceDictionary(2, writer);
        writeResourceDictionary(3, writer);
        writeResourceDictionary(4, writer);
    }

    public final void writeObjects(XrefWriter writer) {
        // Writes the objects in the same kind order, and each list in key order.
        writeObjectList(fonts.getValues(), writer);
        writeObjectList(patterns.getValues(), writer);
        writeObjectList(extGStates.getValues(), writer);
        writeObjectList(xObjects.getValues(), writer);
    }

    private void writeResourceDictionary(int resourceType, XrefWriter writer) {
        final IGenericList<PdfObject> resources = getResources(resourceType);
        if (resources.size() == 0) {
            return;
        }

        // Emits the type key followed by a nested dictionary of /name to object reference pairs.
        writer.writeFormatKey("/{0}", getTypeName(resourceType));
        writer.beginDictionary();
        Iterator iterator = resources.iterator();
        try {
            while (iterator.hasNext()) {
                PdfObject resource = (PdfObject) iterator.next();
                writer.writeReference(StringHelper.format("/{0}", resource.getResourceName()), resource.getReference());
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable.
            if (TypeCasts.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.endDictionary();
    }

    private static <TValue extends PdfObject> void writeObjectList(IGenericList<TValue> objects, XrefWriter writer) {
        if (objects.size() == 0) {
            return;
        }
        Iterator iterator = objects.iterator();
        try {
            while (iterator.hasNext()) {
                ((PdfObject) iterator.next()).write(writer);
            }
        } finally {
            if (TypeCasts.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    public static String getTypeName(int resourceType) {
        return resourceKinds.get_Item(resourceType).typeName;
    }

    public static String getPrefix(int resourceType) {
        return resourceKinds.get_Item(resourceType).prefix;
    }

    /**
     * Copies a typed value list into a list of PdfObject, so each resource kind can be handled by
     * one code path.
     */
    private <TValue extends PdfObject> IGenericList<PdfObject> copyList(IGenericList<TValue> items) {
        IGenericList<PdfObject> copy = new List<PdfObject>(items.size());
        Iterator iterator = items.iterator();
        try {
            while (iterator.hasNext()) {
                copy.addItem((PdfObject) iterator.next());
            }
        } finally {
            if (TypeCasts.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return copy;
    }

    private IGenericList<PdfObject> getResources(int resourceType) {
        switch (resourceType) {
            case 1:
                return copyList(fonts.getValues());
            case 2:
                return copyList(patterns.getValues());
            case 3:
                return copyList(extGStates.getValues());
            case 4:
                return copyList(xObjects.getValues());
            default:
                // Only kinds 1 to 4 are known. Any other value throws.
                throw new InvalidOperationException("Unknown resource type.");
        }
    }
}
