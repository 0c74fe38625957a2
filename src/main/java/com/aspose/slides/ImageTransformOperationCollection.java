/*
 * Public, lazily created list of image transform steps tied to a presentation object. Reads call
 * getLink().touch() and then use the operations list that refresh creates, while writes call
 * getLink().prepare() and go through the ImageTransformOperationCollection2 snapshot returned by
 * getSnapshot, which getState builds from the same list. Each add*Effect factory builds a step
 * parented to this collection, inserts it, subscribes a handler that forwards the step's changes
 * to this collection's notifyChanged, and then raises one change itself. When no link is ready,
 * description and rendering fall back to the shared EMPTY snapshot without preparing anything.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.util.ChangeNotifier;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public final class ImageTransformOperationCollection extends PVIObject implements IImageTransformOperationCollection {

    ImageTransformOperationCollection(PresentationParent parentImmediate) {
        super(parentImmediate);
    }

    // Forwards a change to every subscribed listener
    final ChangeNotifier<ChangeListenerGroup> changeNotifier = new ChangeNotifier<ChangeListenerGroup>() {{
        changeListener = new ChangeListenerGroup() {
            @Override
            public void onChanged() {
                // Subscribers are called in list order, and null entries are skipped.
                for (ChangeListenerGroup listener : listeners) {
                    if (listener != null) {
                        listener.onChanged();
                    }
                }
            }
        };
    }};

    /**
     * This is assigned only in refresh, and every reader calls getLink().touch() before using it.
     */
    private List<IImageTransformOperation> operations;
    private ChangeListenerGroup changeListener;

    @Override
    void refresh() {
        operations = new List<IImageTransformOperation>();
    }

    @Override
    Object getState() { return new ImageTransformOperationCollection2(getParent_Immediate(), operations); }

    final ImageTransformOperationCollection2 getSnapshot() {
        // The cast expects the link's owner to be the object that getState produced.
        return (ImageTransformOperationCollection2)getLink().getOwner();
    }

    @Override
    public final IImageTransformOperation get_Item(int index) {
        // touch runs before the lookup so that the operations list is in place; an index outside
        // the list is handled by the list's own get_Item.
        getLink().touch();
        return operations.get_Item(index);
    }

    @Override
    public final void removeAt(int index) {
        // Before the link is ready no item exists, so any index is out of range and the exception
        // names the index argument.
        if (!getLink().isReady()) throw new ArgumentOutOfRangeException("index");
        getSnapshot().removeAt(index);
        notifyChanged();
    }

    @Override
    public final IAlphaBiLevel addAlphaBiLevelEffect(float threshold) {
        // prepare comes first so that the snapshot exists before the new step is added to it.
        getLink().prepare();
        // The threshold is passed unchanged to the new step, which takes this collection as its
        // parent.
        AlphaBiLevel operation = new AlphaBiLevel(threshold, this);
        getSnapshot().addOperation(operation);

        // The forwarding handler is subscribed after insertion, so any change the step reports
        // later reaches this collection's listeners.
        operation.changeNotifier.addListener(new ChangeListener2() {
            @Override
            public String getDelegateId() {
                // Every handler this collection attaches carries this same id string.
                return "Aspose.Slides.Effects.ImageTransformOperationCollection." + "OnImageTransformOperationCollectionChanged()";
            }

            @Override
            public void onChanged() {
                notifyChanged();
            }
        });

        // One collection-level change is raised for each add, after the step is in place and
        // subscribed.
        notifyChanged();
        return operation;
    }

    @Override
    public final IAlphaCeiling addAlphaCeilingEffect() {
        getLink().prepare();
        // Parameterless factories such as this one build the step with only its parent; its
        // settings are then set on the returned object, and any change the step reports arrives
        // through the handler added below.
        AlphaCeiling operation = new AlphaCeiling(this);
        getSnapshot().addOperation(operation);

        operation.changeNotifier.addListener(new ChangeListener2() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Effects.ImageTransformOperationCollection." + "OnImageTransformOperationCollectionChanged()";
            }

            @Override
            public void onChanged() {
                notifyChanged();
            }
        });

        notifyChanged();
        return operation;
    }

    @Override
    public final IAlphaFloor addAlphaFloorEffect() {
        getLink().prepare();
        AlphaFloor operation = new AlphaFloor(this);
        getSnapshot().addOperation(operation);

        operation.changeNotifier.addListener(new ChangeListener2() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Effects.ImageTransformOperationCollection." + "OnImageTransformOperationCollectionChanged()";
            }

            @Override
            public void onChanged() {
                notifyChanged();
            }
        });

        notifyChanged();
        return operation;
    }

    @Override
    public final IAlphaInverse addAlphaInverseEffect() {
        getLink().prepare();
        AlphaInverse operation = new AlphaInverse(this);
        getSnapshot().addOperation(operation);

        operation.changeNotifier.addListener(new ChangeListener2() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Effects.ImageTransformOperationCollection." + "OnImageTransformOperationCollectionChanged()";
            }

            @Override
            public void onChanged() {
                notifyChanged();
            }
        });

        notifyChanged();
        return operation;
    }

    @Override
    public final IAlphaModulate addAlphaModulateEffect() {
        getLink().prepare();
        AlphaModulate operation = new AlphaModulate(this);
        getSnapshot().addOperation(operation);

        operation.changeNotifier.addListener(new ChangeListener2() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Effects.ImageTransformOperationCollection." + "OnImageTransformOperationCollectionChanged()";
            }

            @Override
            public void onChanged() {
                notifyChanged();
            }
        });

        notifyChanged();
        return operation;
    }

    @Override
    public final IAlphaModulateFixed addAlphaModulateFixedEffect(float amount) {
        getLink().prepare();
        // The amount is passed straight to the new step; no range check happens here.
        AlphaModulateFixed operation = new AlphaModulateFixed(amount, this);
        getSnapshot().addOperation(operation);

        operation.changeNotifier.addListener(new ChangeListener2() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Effects.ImageTransformOperationCollection." + "OnImageTransformOperationCollectionChanged()";
            }

            @Override
            public void onChanged() {
                notifyChanged();
            }
        });

        notifyChanged();
        return operation;
    }

    @Override
    public final IAlphaReplace addAlphaReplaceEffect(float alpha) {
        getLink().prepare();
        // The alpha value goes to the new step as given.
        AlphaReplace operation = new AlphaReplace(alpha, this);
        getSnapshot().addOperation(operation);

        operation.changeNotifier.addListener(new ChangeListener2() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Effects.ImageTransformOperationCollection." + "OnImageTransformOperationCollectionChanged()";
            }

            @Override
            public void onChanged() {
                notifyChanged();
            }
        });

        notifyChanged();
        return operation;
    }

    @Override
    public final IBiLevel addBiLevelEffect(float threshold) {
        getLink().prepare();
        // The threshold goes to the new step unchanged, as in addAlphaBiLevelEffect.
        BiLevel operation = new BiLevel(threshold, this);
        getSnapshot().addOperation(operation);

        operation.changeNotifier.addListener(new ChangeListener2() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Effects.ImageTransformOperationCollection." + "OnImageTransformOperationCollectionChanged()";
            }

            @Override
            public void onChanged() {
                notifyChanged();
            }
        });

        notifyChanged();
        return operation;
    }

    @Override
    public final IBlur addBlurEffect(double radius, boolean grow) {
        getLink().prepare();
        // radius and grow are handed to Blur as given; the collection does not check them.
        Blur operation = new Blur(radius, grow, this);
        getSnapshot().addOperation(operation);

        operation.changeNotifier.addListener(new ChangeListener2() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Effects.ImageTransformOperationCollection." + "OnImageTransformOperationCollectionChanged()";
            }

            @Override
            public void onChanged() {
                notifyChanged();
            }
        });

        notifyChanged();
        return operation;
    }

    @Override
    public final IColorChange addColorChangeEffect() {
        getLink().prepare();
        ColorChange operation = new ColorChange(this);
        getSnapshot().addOperation(operation);

        operation.changeNotifier.addListener(new ChangeListener2() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Effects.ImageTransformOperationCollection." + "OnImageTransformOperationCollectionChanged()";
            }

            @Override
            public void onChanged() {
                notifyChanged();
            }
        });

        notifyChanged();
        return operation;
    }

    @Override
    public final IColorReplace addColorReplaceEffect() {
        getLink().prepare();
        ColorReplace operation = new ColorReplace(this);
        getSnapshot().addOperation(operation);

        operation.changeNotifier.addListener(new ChangeListener2() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Effects.ImageTransformOperationCollection." + "OnImageTransformOperationCollectionChanged()";
            }

            @Override
            public void onChanged() {
                notifyChanged();
            }
        });

        notifyChanged();
        return operation;
    }

    @Override
    public final IDuotone addDuotoneEffect() {
        getLink().prepare();
        Duotone operation = new Duotone(this);
        getSnapshot().addOperation(operation);

        operation.changeNotifier.addListener(new ChangeListener2() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Effects.ImageTransformOperationCollection." + "OnImageTransformOperationCollectionChanged()";
            }

            @Override
            public void onChanged() {
                notifyChanged();
            }
        });

        notifyChanged();
        return operation;
    }

    @Override
    public final IFillOverlay addFillOverlayEffect() {
        getLink().prepare();
        FillOverlay operation = new FillOverlay(this);
        getSnapshot().addOperation(operation);

        operation.changeNotifier.addListener(new ChangeListener2() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Effects.ImageTransformOperationCollection." + "OnImageTransformOperationCollectionChanged()";
            }

            @Override
            public void onChanged() {
                notifyChanged();
            }
        });

        notifyChanged();
        return operation;
    }

    @Override
    public final IGrayScale addGrayScaleEffect() {
        getLink().prepare();
        GrayScale operation = new GrayScale(this);
        getSnapshot().addOperation(operation);

        operation.changeNotifier.addListener(new ChangeListener2() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Effects.ImageTransformOperationCollection." + "OnImageTransformOperationCollectionChanged()";
            }

            @Override
            public void onChanged() {
                notifyChanged();
            }
        });

        notifyChanged();
        return operation;
    }

    @Override
    public final IHSL addHSLEffect(float hue, float saturation, float luminosity) {
        getLink().prepare();
        // The three values reach the HSL step unchanged and in this order.
        HSL operation = new HSL(hue, saturation, luminosity, this);
        getSnapshot().addOperation(operation);

        operation.changeNotifier.addListener(new ChangeListener2() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Effects.ImageTransformOperationCollection." + "OnImageTransformOperationCollectionChanged()";
            }

            @Override
            public void onChanged() {
                notifyChanged();
            }
        });

        notifyChanged();
        return operation;
    }

    @Override
    public final ILuminance addLuminanceEffect(float brightness, float contrast) {
        getLink().prepare();
        // brightness and contrast are passed straight through to the new step.
        Luminance operation = new Luminance(brightness, contrast, this);
        getSnapshot().addOperation(operation);

        operation.changeNotifier.addListener(new ChangeListener2() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Effects.ImageTransformOperationCollection." + "OnImageTransformOperationCollectionChanged()";
            }

            @Override
            public void onChanged() {
                notifyChanged();
            }
        });

        notifyChanged();
        return operation;
    }

    @Override
    public final ITint addTintEffect(float hue, float amount) {
        getLink().prepare();
        // hue and amount are passed to the new step in that order.
        Tint operation = new Tint(hue, amount, this);
        getSnapshot().addOperation(operation);

        operation.changeNotifier.addListener(new ChangeListener2() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Effects.ImageTransformOperationCollection." + "OnImageTransformOperationCollectionChanged()";
            }

            @Override
            public void onChanged() {
                notifyChanged();
            }
        });

        notifyChanged();
        return operation;
    }

    @Override
    public final int size() {
        // touch runs before the read so that the operations list exists.
        getLink().touch();
        return operations.size();
    }

    @Override
    public final boolean isReadOnly() {
        getLink().touch();
        // The answer comes from the underlying list, after the same touch.
        return operations.isReadOnly();
    }

    @Override
    public final void addItem(IImageTransformOperation operation) {
        // Unlike the add*Effect factories, this path raises no collection-level change itself.
        addOperation(operation);
    }

    final void addOperation(IImageTransformOperation operationI) {
        getLink().prepare();
        ImageTransformOperation operation = (ImageTransformOperation)operationI;
        // An operation already owned elsewhere is copied before attaching
        if (operation.getParent_IPresentationComponent() != null) operation = operation.copy();
        // attachTo reparents the step and bumps its version; that notification fires before the
        // handler below is subscribed, so it does not reach this collection.
        operation.attachTo(this);

        operation.changeNotifier.addListener(new ChangeListener2() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Effects.ImageTransformOperationCollection." + "OnImageTransformOperationCollectionChanged()";
            }

            @Override
            public void onChanged() {
                notifyChanged();
            }
        });

        // This uses insertOperation on the snapshot, where the add*Effect factories call
        // addOperation.
        getSnapshot().insertOperation(operation);
    }

    @Override
    public final void clear() {
        // Without a ready link nothing has been added, so the method returns without raising a
        // change.
        if (!getLink().isReady()) return;

        Iterator iterator = getSnapshot().iterator();
        try {
            while (iterator.hasNext()) {
                // Detach the collection's change handler from each operation
                ((ImageTransformOperation)iterator.next()).changeNotifier.setListener(new ChangeListener2() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.Effects.ImageTransformOperationCollection." + "OnImageTransformOperationCollectionChanged()";
                    }

                    @Override
                    public void onChanged() {
                        notifyChanged();
                    }
                });
            }
        } finally {
            // The enumerator is released even if resetting a listener throws.
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }

        // The snapshot is emptied only after every item has been visited, so the loop never runs
        // over a shrinking list.
        getSnapshot().clear();
        notifyChanged();
    }

    @Override
    public final boolean containsItem(IImageTransformOperation operation) {
        return containsOperation(operation);
    }

    final boolean containsOperation(IImageTransformOperation operation) {
        getLink().touch();
        // Whether an item matches depends on the list's containsItem; addOperation may store a
        // copy rather than the object passed in, so that original may not be found.
        return operations.containsItem(operation);
    }

    @Override
    public final void copyToTArray(IImageTransformOperation[] array, int arrayIndex) {
        copyOperationsTo(array, arrayIndex);
    }

    final void copyOperationsTo(IImageTransformOperation[] array, int arrayIndex) {
        getLink().touch();
        // The copy reads the live list after touch; destination bounds are left to the list's
        // copyToTArray.
        operations.copyToTArray(array, arrayIndex);
    }

    @Override
    public final boolean removeItem(IImageTransformOperation item) {
        return removeOperation(item);
    }

    final boolean removeOperation(IImageTransformOperation operationI) {
        // Before the link is ready no item can be present, so the method returns false without
        // preparing anything.
        if (!getLink().isReady()) return false;
        ImageTransformOperation operation = (ImageTransformOperation)operationI;

        // Detach the collection's change handler from the removed operation
        operation.changeNotifier.setListener(new ChangeListener2() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Effects.ImageTransformOperationCollection." + "OnImageTransformOperationCollectionChanged()";
            }

            @Override
            public void onChanged() {
                notifyChanged();
            }
        });

        // The result is whatever the snapshot reports for the removal, and no collection-level
        // change is raised here.
        return getSnapshot().removeOperation(operationI);
    }

    @Override
    public final IGenericEnumerator<IImageTransformOperation> iterator() {
        getLink().touch();
        // Both iterator forms touch the link first and then enumerate the live operations list.
        return operations.iterator();
    }
    public final IGenericEnumerator<IImageTransformOperation> iteratorJava() {
        getLink().touch();
        return operations.iteratorJava();
    }

    final String getDescription(IBaseSlide slide, FloatColor clrMapTx) {
        // With no ready link the shared EMPTY snapshot produces the text, so an untouched
        // collection is described without creating its state.
        if (!getLink().isReady()) return ImageTransformOperationCollection2.EMPTY.serialize(slide, clrMapTx);
        return getSnapshot().serialize(slide, clrMapTx);
    }

    final RasterImageSaver applyTo(IBaseSlide slide, FloatColor clrMapTx, ArcPath path) {
        // Rendering likewise goes through EMPTY when the link is not ready, and the link stays
        // unprepared.
        if (!getLink().isReady()) return ImageTransformOperationCollection2.EMPTY.render(slide, clrMapTx, path);
        return getSnapshot().render(slide, clrMapTx, path);
    }

    private void notifyChanged() {
        ChangeListenerGroup listener = changeListener;
        // Reading the field into a local keeps the null check and the call on one reference, and a
        // suspended notifier drops the change.
        if (listener != null && !changeNotifier.isSuspended()) listener.onChanged();
    }
}
