/*
 * Carries the state shared across one ODP save: the presentation, the interruption token, the
 * slide being written, the styles document, a flag for inline image output, and counters that turn
 * images and OLE objects into numbered package paths. Picture paths come from imageIndexes, which
 * numbers distinct images 1, 2, 3 in first-use order. OLE object paths and object replacement
 * paths both draw on imageCounter, so the two kinds share one number sequence. applyImageFill
 * needs setDrawingData to have been called first.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.SortedDictionary;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class OdpSerializationContext extends com.aspose.slides.internal.opc.ReaderSettings {
    public OdpSerializationContext(com.aspose.slides.internal.opc.OpenDocumentWriter odfPackage, IPresentation presentation, InterruptionToken token) {
        this.odfPackage = odfPackage;
        this.presentation = (Presentation) presentation;
        interruptionToken = token;
    }

    final Presentation getPresentation() {
        return presentation;
    }

    public final com.aspose.slides.internal.odf.DocumentStylesParser getDrawingData() {
        return drawingData;
    }

    public final void setDrawingData(com.aspose.slides.internal.odf.DocumentStylesParser value) {
        drawingData = value;
    }

    public final IGenericDictionary<IPPImage, Integer> getImageIndexes() {
        return imageIndexes;
    }

    public final IGenericDictionary<Integer, IPPImage> getIndexedImages() {
        return indexedImages;
    }

    public final IGenericDictionary<byte[], Integer> getOleObjectIndexes() {
        return oleObjectIndexes;
    }


    public final BaseSlide getCurrentSlide() {
        return currentSlide;
    }

    public final void setCurrentSlide(BaseSlide value) {
        this.currentSlide = value;
    }


    public final InterruptionToken getInterruptionToken() {
        return interruptionToken;
    }

    /**
     * Produces a path relative to the package root. In a fresh context the first OLE object gets
     * "./Object 1", and passing the same array again reuses its number.
     */
    public final String getOleObjectPath(byte[] oleObjectData) {
        if (oleObjectData == null) throw new ArgumentNullException("oleObjectData");
        int index = findOleObjectIndex(oleObjectData);
        String path = getOleObjectFilePath(index);
        return StringHelper.concat("./", path);
    }

    /**
     * Unlike getImagePath, this uses the counter-based numbering, so a replacement image can share
     * its number with an OLE object. For example, after OLE object 3 the next new replacement
     * image is "ObjectReplacements/Object 3".
     */
    public final String getObjectReplacementPath(IPPImage image) {
        if (image == null) throw new ArgumentNullException("image");
        int index = findImageIndex(image, true);
        String path = getObjectReplacementFilePath(index);
        return path;
    }

    public final String getImagePath(IPPImage image) {
        if (image == null) throw new ArgumentNullException("image");
        int index = findImageIndex(image, false);
        String path = getPictureFilePath(index, image);
        return path;
    }

    public final void applyImageFill(PictureFillFormatSerializationContext context, IPPImage image) {
        // The style count at call time becomes the suffix, so four existing styles give "Img4".
        // The fill name set on the shape and the name of the fill-image object are the same
        // string, which lets the fill refer to that object.
        String name = StringHelper.format("Img{0}", this.getDrawingData().getStyles().getStyles().length);
        context.setFillName(name);
        com.aspose.slides.internal.odf.DrawObject obj =
                (com.aspose.slides.internal.odf.DrawObject) this.getDrawingData().getStyles().getStyleFactory().create("fill-image").getElement();
        obj.setName(name);
        // Flat XML has no package to hold the picture, so its bytes go inline.
        if (isDirty())
            obj.setBinaryData(com.aspose.slides.ms.System.ByteBoxing.encodeBytes(image.getBinaryData()));
        else
            obj.setHref(this.getImagePath(image));

    }

    /**
     * Numbers come from the first-use order in getImagePath, so the second distinct image written
     * is Pictures/image2 followed by the extension for its content type.
     */
    public static String getPictureFilePath(int imageIndex, IPPImage image) {
        return StringHelper.format("Pictures/image{0}.{1}", imageIndex, ImageCollection.getFileExtension(image.getContentType()));
    }

    public static String getObjectReplacementFilePath(int imageIndex) {
        return StringHelper.format("ObjectReplacements/Object {0}", imageIndex);
    }

    public static String getOleObjectFilePath(int imageIndex) {
        return StringHelper.format("Object {0}", imageIndex);
    }

    /**
     * Pre-increments, so the first index handed out is 1 and this method never returns 0.
     */
    public final int nextImageIndex() {
        return ++imageCounter;
    }

    public final int getImageCounter() {
        return imageCounter;
    }

    public final boolean isDirty() {
        return dirty;
    }

    public final void setDirty(boolean value) {
        dirty = value;
    }

    /**
     * With forceNew, finds the highest key already mapped to this image in the ascending sorted
     * map, or 0 if there is none. If that key is below the current counter, the image is added
     * under the counter value, which is not advanced here. Example: with the counter at 3, an
     * unseen image gives 0, so key 3 is added and 3 is returned; the same image later returns 3
     * again. If the counter is still 0, the method returns 0 and stores nothing. Without forceNew,
     * a new image gets the map size plus one.
     */
    private int findImageIndex(IPPImage image, boolean forceNew) {
        if (image == null) throw new ArgumentNullException("image");
        if (forceNew) {
            int minIndex = 0;
            Iterator<KeyValuePair<Integer, IPPImage>> iterator = getIndexedImages().iterator();
            try {
                while (iterator.hasNext()) {
                    KeyValuePair<Integer, IPPImage> pair = iterator.next();
                    if (pair.getValue().equals(image)) minIndex = pair.getKey();
                }
            } finally {
                // The iterator is disposed in a finally block, and only when it implements
                // IDisposable, so an exception thrown from equals still releases it.
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
            if (minIndex < getImageCounter()) {
                minIndex = getImageCounter();
                getIndexedImages().addItem(minIndex, image);
            }
            return minIndex;
        } else {
            if (this.getImageIndexes().containsKey(image)) {
                return this.getImageIndexes().get_Item(image);
            } else {
                int index = this.getImageIndexes().size() + 1;
                getImageIndexes().addItem(image, index);
                return index;
            }
        }
    }

    /**
     * A new array advances imageCounter by one, while an array that is already registered returns
     * its earlier number without advancing the counter.
     */
    private int findOleObjectIndex(byte[] oleObjectData) {
        if (oleObjectData == null) throw new ArgumentNullException("oleObjectData");
        if (this.oleObjectIndexes.containsKey(oleObjectData)) {
            return this.oleObjectIndexes.get_Item(oleObjectData);
        } else {
            int index = this.nextImageIndex();
            this.oleObjectIndexes.addItem(oleObjectData, index);
            return index;
        }
    }

    private final com.aspose.slides.internal.opc.OpenDocumentWriter odfPackage;
    private final Presentation presentation;

    /**
     * When true, image fills embed their bytes inline instead of linking to a package path.
     */
    private boolean dirty;
    private com.aspose.slides.internal.odf.DocumentStylesParser drawingData;
    /**
     * The last number handed out by nextImageIndex; it starts at 0.
     */
    private int imageCounter;
    private final IGenericDictionary<IPPImage, Integer> imageIndexes = new Dictionary<IPPImage, Integer>();
    private final IGenericDictionary<Integer, IPPImage> indexedImages = new SortedDictionary<Integer, IPPImage>();
    private final IGenericDictionary<byte[], Integer> oleObjectIndexes = new Dictionary<byte[], Integer>();
    private final InterruptionToken interruptionToken;
    private BaseSlide currentSlide;
}
