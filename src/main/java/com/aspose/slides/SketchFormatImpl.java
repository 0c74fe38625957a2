/*
 * Stores a line sketch setting: a type where -1 means unset, a 64-bit flags value that starts at
 * EMPTY_FILL_ID, and a ShapeRecord. setSketchType, assign and assignEffective raise a revision
 * counter that getVersion exposes; setSketchFlags, setFormatData and copyFields leave it alone.
 * The owning parent is held directly, and the nearest IPresentationComponent ancestor is looked up
 * on demand and cached. Equality looks only at type and flags.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

class SketchFormatImpl implements ISketchFormat, IVersionedComponent {
    @Override
    public final int getSketchType() {
        return sketchType;
    }

    @Override
    public final void setSketchType(int value) {
        sketchType = value;
        // Every call raises the version by one, even when the value is unchanged.
        incrementVersion();
    }

    /**
     * The unset fill id: the largest unsigned 32-bit value, the same marker the line sketch style
     * parser uses for an absent "sd" attribute, so an unset value is not written back.
     */
    static final long EMPTY_FILL_ID = 4294967295L;

    private long sketchFlags;

    final long getSketchFlags() {
        return sketchFlags;
    }

    final void setSketchFlags(long value) {
        // Unlike setSketchType, this leaves the version unchanged, so a reader comparing
        // getVersion does not see a flags-only change.
        sketchFlags = value;
    }

    private int sketchType;

    ShapeRecord formatData;

    final ShapeRecord getFormatData() {
        return formatData;
    }

    final void setFormatData(ShapeRecord value) {
        formatData = value;
    }

    private PresentationParent parent;
    private IPresentationComponent parentComponent;

    SketchFormatImpl(PresentationParent parent, ShapeRecord _formatData) {
        this.parent = parent;
        this.sketchType = -1;
        this.sketchFlags = SketchFormatImpl.EMPTY_FILL_ID;
        this.formatData = _formatData;
    }

    /**
     * An unset sketch format owned by parent, with a geometry record of its own.
     */
    SketchFormatImpl(PresentationParent parent) {
        this(parent, new ShapeRecord());
    }

    private SketchFormatImpl() {
        this.sketchType = -1;
        this.sketchFlags = SketchFormatImpl.EMPTY_FILL_ID;
        this.formatData = new ShapeRecord();
    }
    static final SketchFormatImpl EMPTY = new SketchFormatImpl();

    final void assign(ISketchFormat sketchFormat) {
        copyFields(sketchFormat);
        incrementVersion();
    }

    final void copyFields(ISketchFormat sketchFormat) {
        this.sketchType = sketchFormat.getSketchType();
        this.sketchFlags = ((SketchFormatImpl) sketchFormat).getSketchFlags();
        // The record is shared with the source, not copied, so later edits to it show in both; the
        // source must be a SketchFormatImpl or the casts throw.
        this.formatData = ((SketchFormatImpl) sketchFormat).getFormatData();
    }

    final void assignEffective(ISketchFormatEffectiveData sketchFormatEffectiveData) {
        this.sketchType = sketchFormatEffectiveData.getSketchType();
        // Takes type and flags from the resolved data but keeps the current formatData.
        this.sketchFlags = ((SketchFormatEffectiveData) sketchFormatEffectiveData).fillId;
        incrementVersion();
    }

    private long revision;

    @Override
    public final long getVersion() {
        return revision;
    }

    private void incrementVersion() {
        ++revision;
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return parent;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        // The lookup runs while the cache is null, so a search that finds nothing is repeated on
        // the next call.
        if (parentComponent == null) {
            IPresentationComponent[] result = new IPresentationComponent[] {
                    parentComponent
            };
            ParentLookup.findAncestor(IPresentationComponent.class, parent, result);
            parentComponent = result[0];
        }
        return parentComponent;
    }

    @Override
    public boolean equals(Object obj) {
        ISketchFormat otherSketchFormat = com.aspose.slides.internal.xmlnames.TypeCasts.cast(obj, ISketchFormat.class);
        if (otherSketchFormat == null)
            return super.equals(obj);

        // formatData is ignored, so two formats with different records but equal type and flags
        // compare equal; when the cast gives null, Object.equals decides by identity.
        return sketchFlags == ((SketchFormatImpl) otherSketchFormat).getSketchFlags()
                && sketchType == otherSketchFormat.getSketchType();
    }

    @Override
    public int hashCode() {
        throw new NotImplementedException();
    }

    @Override
    public String toString() {
        return com.aspose.slides.ms.System.StringHelper.concat4("SketchFormat: ",
                com.aspose.slides.ms.System.EnumFormatter.formatEnum(LineSketchType.class, sketchType));
    }
}
