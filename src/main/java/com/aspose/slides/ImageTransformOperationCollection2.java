/*
 * Holds an ordered list of image transform operations for a picture and keeps a version counter
 * that changes on each mutation. Operations are created elsewhere and put in through addOperation
 * or addItem; every named add-effect factory method throws instead. The list is read in order by
 * serialize, which joins each operation's description, and by render, which feeds a raster image
 * through each operation in turn. getVersion sums this collection's own counter with every
 * operation's version, so a change inside any operation also changes the collection's version.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ImageTransformOperationCollection2 implements IImageTransformOperationCollection, IVersionedComponent
{
    /**
     * Backing list supplied by the constructor caller; each method here reads or mutates this same
     * instance, so changes are visible to anyone else holding it.
     */
    private final List<IImageTransformOperation> operations;
    /**
     * Immediate parent, used as the start point for the ancestor lookup; null for EMPTY.
     */
    private PresentationParent parent;
    /**
     * Cached result of the ancestor lookup; filled on first request and then reused.
     */
    private IPresentationComponent presentationComponent;
    /**
     * Own mutation counter only; the reported version also adds each operation's version.
     */
    private long version;
    /**
     * Shared parentless instance built by the private constructor, so getParent_Immediate returns
     * null for it.
     */
    static final ImageTransformOperationCollection2 EMPTY = new ImageTransformOperationCollection2();

    ImageTransformOperationCollection2(PresentationParent parent, List<IImageTransformOperation> operations)
    {
        this.parent = parent;
        this.operations = operations;
    }

    private ImageTransformOperationCollection2()
    {
        operations = new List<IImageTransformOperation>();
    }

    @Override
    public final IImageTransformOperation get_Item(int index)
    {
        return operations.get_Item(index);
    }

    @Override
    public final void removeAt(int index)
    {
        // Folding the aggregate into the own counter before removing keeps the removed operation's
        // version counted in later totals, so the reported version still differs from the one seen
        // before removal.
        version = getVersion();
        incrementVersion();
        operations.removeAt(index);
    }

    @Override
    public final IAlphaBiLevel addAlphaBiLevelEffect(float threshold)
    {
        // Every add-effect factory in this class throws the same exception; effects can only enter
        // through addOperation or addItem.
        throw new InvalidOperationException("Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
    }

    @Override
    public final IAlphaCeiling addAlphaCeilingEffect()
    {
        throw new InvalidOperationException("Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
    }

    @Override
    public final IAlphaFloor addAlphaFloorEffect()
    {
        throw new InvalidOperationException("Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
    }

    @Override
    public final IAlphaInverse addAlphaInverseEffect()
    {
        throw new InvalidOperationException("Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
    }

    @Override
    public final IAlphaModulate addAlphaModulateEffect()
    {
        throw new InvalidOperationException("Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
    }

    @Override
    public final IAlphaModulateFixed addAlphaModulateFixedEffect(float amount)
    {
        throw new InvalidOperationException("Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
    }

    @Override
    public final IAlphaReplace addAlphaReplaceEffect(float alpha)
    {
        throw new InvalidOperationException("Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
    }

    @Override
    public final IBiLevel addBiLevelEffect(float threshold)
    {
        throw new InvalidOperationException("Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
    }

    @Override
    public final IBlur addBlurEffect(double radius, boolean grow)
    {
        throw new InvalidOperationException("Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
    }

    @Override
    public final IColorChange addColorChangeEffect()
    {
        throw new InvalidOperationException("Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
    }

    @Override
    public final IColorReplace addColorReplaceEffect()
    {
        throw new InvalidOperationException("Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
    }

    @Override
    public final IDuotone addDuotoneEffect()
    {
        throw new InvalidOperationException("Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
    }

    @Override
    public final IFillOverlay addFillOverlayEffect()
    {
        throw new InvalidOperationException("Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
    }

    @Override
    public final IGrayScale addGrayScaleEffect()
    {
        throw new InvalidOperationException("Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
    }

    @Override
    public final IHSL addHSLEffect(float hue, float saturation, float luminance)
    {
        throw new InvalidOperationException("Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
    }

    @Override
    public final ILuminance addLuminanceEffect(float brightness, float contrast)
    {
        throw new InvalidOperationException("Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
    }

    @Override
    public final ITint addTintEffect(float hue, float amount)
    {
        throw new InvalidOperationException("Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
    }

    @Override
    public final int size()
    {
        return operations.size();
    }

    @Override
    public final boolean isReadOnly()
    {
        return operations.isReadOnly();
    }

    public void addOperation(IImageTransformOperation operation)
    {
        // Public entry used by addItem; forwards to the package-level insert so both paths bump
        // the version the same way.
        insertOperation(operation);
    }

    final void insertOperation(IImageTransformOperation operation)
    {
        // Appended at the end, so the new operation runs last in render and is described last in
        // serialize.
        operations.addItem(operation);
        incrementVersion();
    }

    @Override
    public final void clear()
    {
        // Same ordering as removeAt: the aggregate is captured before the list is emptied, so the
        // cleared operations' versions stay in the counter.
        version = getVersion();
        incrementVersion();
        operations.clear();
    }

    public boolean containsOperation(IImageTransformOperation operation)
    {
        return hasOperation(operation);
    }

    final boolean hasOperation(IImageTransformOperation operation)
    {
        return operations.containsItem(operation);
    }

    public void copyOperationsTo(IImageTransformOperation[] operations, int i)
    {
        // Copies into the caller's array starting at position i; the field is qualified with this
        // because the parameter shares its name.
        this.operations.copyToTArray(operations, i);
    }

    public boolean removeOperation(IImageTransformOperation operation)
    {
        // The aggregate is captured and bumped even when the operation is not found and nothing is
        // removed.
        version = getVersion();
        incrementVersion();
        return operations.removeItem(operation);
    }

    @Override
    public final IGenericEnumerator<IImageTransformOperation> iterator()
    {
        return operations.iterator();
    }

    final String serialize(IBaseSlide slide, FloatColor color)
    {
        MutableString result = new MutableString();
        // Every item is cast to ImageTransformOperation, so a list holding other
        // IImageTransformOperation implementations fails here with a ClassCastException.
        Iterator i = operations.iterator();
        try
        {
            while (i.hasNext())
            {
                result.appendString(((ImageTransformOperation) i.next()).describe(slide, color));
                // Each description is followed by a semicolon, so two operations give "a;b;" and
                // an empty list gives an empty string.
                result.appendChar(';');
            }
        }
        finally
        {
            // The iterator is disposed in finally only when it implements IDisposable, which
            // covers an exception thrown by describe.
            if (TypeCasts.isInstance(i, IDisposable.class))
            {
                ((IDisposable) i).dispose();
            }
        }

        return result.toString();
    }

    final RasterImageSaver render(IBaseSlide slide, FloatColor color, ArcPath path)
    {
        // The path is turned into a raster image and then disposed, so callers must not use the
        // path after calling render.
        RasterImage image = RasterImage.fromImage(path);
        path.dispose();
        Iterator i = operations.iterator();
        try
        {
            // Operations apply in list order, each receiving the image returned by the previous
            // one; with no operations the converted path image is returned unchanged.
            while (i.hasNext())
                image = ((ImageTransformOperation) i.next()).apply(image, slide, color);
        }
        finally
        {
            if (TypeCasts.isInstance(i, IDisposable.class))
            {
                ((IDisposable) i).dispose();
            }
        }

        return image.toImage();
    }

    // Own version plus the versions of all operations, summed as unsigned 32-bit values.
    @Override
    public final long getVersion()
    {
        // Starts from the own counter; the first addition masks it to 32 bits, and with no
        // operations it is returned unmasked.
        long version = this.version;
        Iterator i = operations.iterator();
        try
        {
            // Masking before and after the addition wraps the sum into 0..0xFFFFFFFF; for example
            // own counter 0xFFFFFFFF plus an operation version of 2 gives 1.
            while (i.hasNext())
                version = (version & 0xFFFFFFFFL)
                        + (((ImageTransformOperation) i.next()).getVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL;
        }
        finally
        {
            if (TypeCasts.isInstance(i, IDisposable.class))
            {
                ((IDisposable) i).dispose();
            }
        }

        return version;
    }

    private void incrementVersion()
    {
        // Only the own counter changes; mutations inside operations are picked up through their
        // own versions in getVersion.
        version++;
    }

    @Override
    public final PresentationParent getParent_Immediate()
    {
        return parent;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent()
    {
        // When the lookup finds no ancestor the cache stays null, so the lookup repeats on every
        // later call.
        if (presentationComponent == null)
        {
            // One-element array acts as an out parameter for the lookup.
            IPresentationComponent[] po = {presentationComponent};
            ParentLookup.findAncestor(IPresentationComponent.class, parent, po);
            presentationComponent = po[0];
        }
        return presentationComponent;
    }

    @Override
    public boolean removeItem(IImageTransformOperation o)
    {
        // Collection-interface method; forwards to removeOperation so the version is updated.
        return removeOperation(o);
    }

    @Override
    public void copyToTArray(IImageTransformOperation[] array, int index)
    {
        copyOperationsTo(array, index);
    }

    @Override
    public boolean containsItem(IImageTransformOperation o)
    {
        return containsOperation(o);
    }

    @Override
    public void addItem(IImageTransformOperation o)
    {
        // Collection-interface method; routes through insertOperation and its version bump.
        addOperation(o);
    }
}
