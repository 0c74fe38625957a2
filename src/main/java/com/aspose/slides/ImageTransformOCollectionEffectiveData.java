/*
 * Holds an ordered list of resolved effect data for an image transform chain and uses it in three
 * ways: joining every effect's string data into one text, running the effects in turn over a
 * rendered image, and comparing two lists item by item. Items enter through addOperation, which
 * takes the effective data out of a wrapper operation, or through addEffective, and clear empties
 * the list. Size, indexing, iteration and copying all read the same private list, so applyTo and
 * joinStringData see items in insertion order.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class ImageTransformOCollectionEffectiveData implements IImageTransformOCollectionEffectiveData, ColorContext {
    /**
     * Insertion order is the order in which effects are applied and joined, and duplicates are
     * kept.
     */
    private List<IEffectEffectiveData> items = new List<IEffectEffectiveData>();

    @Override
    public final int size() {
        return items.size();
    }

    @Override
    public final IEffectEffectiveData get_Item(int i) {
        return items.get_Item(i);
    }

    final IEffectEffectiveData addOperation(ImageTransformOperation operation) {
        // The operation must be an EffectWrapper; any other subclass fails this cast with
        // ClassCastException before anything is added.
        IEffectEffectiveData effective = ((EffectWrapper)operation).getEffective();
        items.addItem(effective);
        return effective;
    }

    final IEffectEffectiveData addEffective(IEffectEffectiveData effect) {
        items.addItem(effect);
        return effect;
    }

    final void clear() {
        items.clear();
    }

    // Each effect's string data followed by ';'
    final String joinStringData() {
        // With two effects whose string data are a and b, the result is a;b; with a trailing
        // separator, and an empty list gives an empty result.
        MutableString sb = new MutableString();

        Iterator iterator = iterator();
        try {
            while (iterator.hasNext()) {
                sb.appendString(((EffectEffectiveData)iterator.next()).getStringData());
                sb.appendChar(';');
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }

        return sb.toString();
    }

    final RasterImageSaver applyTo(ArcPath path, boolean renderEmpty) {
        // With no effects and renderEmpty false, the path is returned untouched and never
        // rasterized; otherwise even an empty list sends the path through a raster image and back.
        if (size() > 0 || renderEmpty) {
            RasterImage rasterImage = RasterImage.fromImage(path);
            // The input path is disposed once it is rasterized, so the caller must not use it
            // after this branch runs and should use the returned value instead.
            path.dispose();

            Iterator iterator = iterator();
            try {
                while (iterator.hasNext()) {
                    // Each effect receives the previous effect's output, so list order decides the
                    // final image.
                    rasterImage = ((EffectEffectiveData)iterator.next()).apply(rasterImage);
                }
            } finally {
                if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable)iterator).dispose();
                }
            }

            path = rasterImage.toImage();
        }

        return path;
    }

    @Override
    public boolean equals(Object obj) {
        ImageTransformOCollectionEffectiveData instance = TypeCasts.cast(obj, ImageTransformOCollectionEffectiveData.class);
        if (instance == null) return false;
        return equalsData(instance);
    }

    final boolean equalsData(ImageTransformOCollectionEffectiveData other) {
        if (other == null) return false;
        // Lists of different lengths never match, and lists of the same length are compared
        // pairwise by position, so the same effects in another order are unequal.
        if (items.size() != other.items.size()) return false;

        for (int i = 0; i < items.size(); i++) {
            if (!items.get_Item(i).equals(other.items.get_Item(i))) return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Every instance returns the same value, so equal collections always share a hash code
        // whatever their items.
        return 23454;
    }

    @Override
    public final IGenericEnumerator<IEffectEffectiveData> iterator() {
        return items.iterator();
    }
    @Override
    public final IGenericEnumerator<IEffectEffectiveData> iteratorJava() { return items.iteratorJava(); }
    @Override
    public final void copyTo(SystemArray2 array, int start) {
        items.copyTo(array, start);
    }

    @Override
    public final boolean isSynchronized() {
        return false;
    }

    @Override
    public final Object getSyncRoot() {
        return this;
    }
}
