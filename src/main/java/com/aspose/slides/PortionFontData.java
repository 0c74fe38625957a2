/*
 * Holds a run's font as an index into a font collection taken from the presentation component
 * above the owner, plus a byte of font flags; changes invalidate the owner's link when the owner
 * is a PVIObject.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Nullable;

class PortionFontData extends AdjustmentBase {
    private IPortionFormat owner;
    private FontCollection fontStore;
    private Nullable<Integer> fontIndex = new Nullable<Integer>();

    private byte fontFlags;
    private IPresentationComponent component;

    public PortionFontData(IPortionFormat owner) {
        this.owner = owner;
        // owner must be assigned first, because getComponent walks up the parents from it.
        this.fontStore = ComponentCaches.getFontCache(getComponent());
    }

    public final byte getFontFlags() {
        return fontFlags;
    }

    public final void setFontFlags(byte value) {
        if (!ObjectUtil.areEqual(fontFlags, value)) {
            fontFlags = value;
            notifyChanged();
        }
    }

    public final IFontData getFont() {
        if (!fontIndex.hasValue())
            return null;

        // Only the low 16 bits of the index are used: 0x10003 selects entry 3.
        return getFontStore().getFontEntry(fontIndex.getValue() & 0xffff).getFontData();
    }

    public final void setFont(IFontData value) {
        // A non-null font is added under its normalized name and the returned index kept; null
        // clears the index. Either way the owner is notified.
        if (value != null)
            fontIndex = new Nullable<Integer>(getFontStore().addFont(FontCollection.normalizeName(value.getFontName()), value));
        else
            fontIndex = new Nullable<Integer>();

        notifyChanged();
    }

    final IPresentationComponent getComponent() {
        // Cached once found; while nothing is found, the lookup runs again on each call.
        if (component == null) {
            IPresentationComponent[] temp_component = new IPresentationComponent[1];
            temp_component[0] = component;
            ParentLookup.findAncestor(IPresentationComponent.class, (PresentationParent) owner, temp_component);
            component = temp_component[0];
        }

        return component;
    }

    final FontCollection getFontStore() {
        return fontStore;
    }

    private void notifyChanged() {
        if (TypeCasts.isInstance(owner, PVIObject.class))
            ((PVIObject) owner).getLink().invalidate();
    }
}
