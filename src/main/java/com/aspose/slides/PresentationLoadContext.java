/*
 * Carries shared state through the loading of one presentation: the target Presentation, the
 * styles source being read, the interruption token, and lists of hyperlinks and image keys. Images
 * come through getOrLoadImage, which skips PDF and PICT entries, serves repeats from imageCache
 * and otherwise adds the image to the presentation through loadImage. Load failures become
 * warnings sent to the callback in the presentation's load options and give back null rather than
 * throwing. findImageByName looks images up later by package entry name.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class PresentationLoadContext extends com.aspose.slides.internal.opc.ReaderOptions
{
    /**
     * The cast means pres must be a Presentation; any other IPresentation implementation fails
     * here with ClassCastException.
     */
    public PresentationLoadContext(IPresentation pres, InterruptionToken interruptionToken) {
        presentation = (Presentation)pres;
        this.interruptionToken = interruptionToken;
        imageCache = new Dictionary<com.aspose.slides.internal.opc.PackageEntry, IPPImage>();
        imageKeys = new List<com.aspose.slides.internal.opc.PackageEntry>();

        hyperlinks = new List<Hyperlink>();
    }

    private final Presentation presentation;
    final Presentation getPresentation() {
        return presentation;
    }

    /**
     * Null until setCurrentSource is called; it holds whichever styles source the reader is
     * currently processing.
     */
    private OdpStyles currentSource;
    public final OdpStyles getCurrentSource() {
        return currentSource;
    }

    public final void setCurrentSource(OdpStyles value) {
        currentSource = value;
    }

    private final InterruptionToken interruptionToken;

    public final InterruptionToken getInterruptionToken() {
        return interruptionToken;
    }

    /**
     * Sends nothing when the presentation has no load options or no warning callback, so warnings
     * are dropped silently in that case.
     */
    final void reportWarning(String msg, int level) {
        if (getPresentation().getLoadOptions() != null) {
            if (getPresentation().getLoadOptions().getWarningCallback() != null) {
                new com.aspose.slides.internal.markup.WarningInfo(msg, level).sendWarning(getPresentation().getLoadOptions().getWarningCallback());
            }
        }
    }

    /**
     * A null entry maps to the presentation's empty image, PDF and PICT names (matched
     * case-insensitively) to null, a cached entry to its cached image, and anything else goes to
     * loadImage. Callers must handle null.
     */
    final IPPImage getOrLoadImage(com.aspose.slides.internal.opc.PackageEntry imageEntry) {
        if (imageEntry == null){
            return ((ImageCollection)(IImageCollection)presentation.getImages()).getEmptyImage();
        }
        else if (com.aspose.slides.ms.System.StringHelper.endsWith(com.aspose.slides.ms.System.StringHelper.toLower(imageEntry.getName()), ".pdf")
                || com.aspose.slides.ms.System.StringHelper.endsWith(com.aspose.slides.ms.System.StringHelper.toLower(imageEntry.getName()), ".pict")) {
            // unsupported image
            return null;
        } else if (!imageCache.containsKey(imageEntry)) {
            // Only successful loads enter imageCache, so an entry that failed before is tried
            // again on the next call.
            return loadImage(imageEntry);
        } else {
            return imageCache.get_Item(imageEntry);
        }
    }

    /**
     * Chooses the source by entry: an entry with no stream is added from its data, an ".svg" name
     * from its data wrapped in SvgImage, and any other from its stream. On success the image is
     * cached and the entry marked processed.
     */
    private IPPImage loadImage(com.aspose.slides.internal.opc.PackageEntry imageEntry) {
        try {
            IPPImage ppImage = null;
            try {
                if (imageEntry.getStream() == null)
                    ppImage = getPresentation().getImages().addImage(imageEntry.getData());
                // An SVG picture is kept as SVG, as the PPTX reader keeps an svgBlip.
                else if (com.aspose.slides.ms.System.StringHelper.endsWith(com.aspose.slides.ms.System.StringHelper.toLower(imageEntry.getName()), ".svg"))
                    ppImage = getPresentation().getImages().addImage(new SvgImage(imageEntry.getData()));
                else ppImage = getPresentation().getImages().addImage(imageEntry.getStream());
            } catch (com.aspose.slides.exceptions.ExternalException e) {
                // External, argument and SVG load errors each produce one level-1 warning naming
                // the entry; nothing is cached and the entry is not marked processed.
                reportGdiError(imageEntry.getName());
                return null;
            } catch (com.aspose.slides.exceptions.ArgumentException | com.aspose.slides.internal.svg3.SvgLoadException e) {
                reportGdiError(imageEntry.getName());
                return null;
            }
            // Caching before returning ensures a second getOrLoadImage call for this entry returns
            // the same image instead of adding a duplicate to the presentation.
            imageCache.addItem(imageEntry, ppImage);
            imageEntry.setProcessed(true);
            return ppImage;
        } catch (com.aspose.slides.internal.imaging.CorruptedImageException corrupted) {
            // A corrupted image is still marked processed, though not cached; other image load
            // errors below leave the processed flag unset.
            imageEntry.setProcessed(true);
            reportWarning(com.aspose.slides.ms.System.StringHelper.format("Embedded image is corrupted: {0}", imageEntry.getName()), 1);
            return null;
        } catch (com.aspose.slides.internal.imaging.ImageLoadException ex) {
            reportWarning(com.aspose.slides.ms.System.StringHelper.format("Error occured loading image: {0}", ex.getMessage()), 1);
            return null;
        }
    }

    private void reportGdiError(String imageName) {
        reportWarning(com.aspose.slides.ms.System.StringHelper.format(
                "GDI+ error occured loading image: {0}", imageName), 1);
    }

    /**
     * Keyed by package entry; filled only by loadImage, one image per successfully loaded entry.
     */
    private final Dictionary<com.aspose.slides.internal.opc.PackageEntry, IPPImage> imageCache;
    final Dictionary<com.aspose.slides.internal.opc.PackageEntry, IPPImage> getImageCache() {
        return imageCache;
    }

    /**
     * Returns the first cached entry whose name equals the argument, either exactly or once
     * leading slashes are trimmed, so "/Pictures/a.png" is found by "Pictures/a.png"; a query with
     * a leading slash does not match an entry without one.
     */
    public final IPPImage findImageByName(String name) {
        Iterator iterator = imageCache.getKeys().iterator();
        try {
            while (iterator.hasNext()) {
                com.aspose.slides.internal.opc.PackageEntry pe = (com.aspose.slides.internal.opc.PackageEntry) iterator.next();
                String imageName = pe.getName();
                if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(imageName, name) || com.aspose.slides.ms.System.StringHelper.equalsOrdinal(com.aspose.slides.ms.System.StringHelper.trimStart(imageName, ('/')), name)) {
                    return imageCache.get_Item(pe);
                }
            }
            return null;
        } finally {
            // The iterator is disposed if it supports disposal, whether a match was returned or
            // the loop ended.
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Created empty in the constructor; this class only exposes it and never adds to it.
     */
    private final List<com.aspose.slides.internal.opc.PackageEntry> imageKeys;
    final List<com.aspose.slides.internal.opc.PackageEntry> getImageKeys() {
        return imageKeys;
    }

    /**
     * Starts as an empty list; this class only hands it out and does not add to it.
     */
    private List<Hyperlink> hyperlinks;
    final List<Hyperlink> getHyperlinks() {
        return hyperlinks;
    }
}
