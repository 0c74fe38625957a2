package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 Describes slide background.
*/
class BackgroundImpl implements IBackground, IVersioned {
    FillFormat fillFormat;
    EffectFormatImpl effectFormat;
    
    /**
     * -1 means no type is set. equals checks the fill only for type 1, and the style color and
     * index only for type 0.
     */
    private byte type = -1;
    private ColorFormatImpl styleColor;
    private ShapeRenderState styleRef;
    private StyleRegistry styleGroup;
    private PresentationParent owner;
    private IPresentationComponent parentComponent;
    private long version;
    
    /**
     * Ownerless instance, so getPresentation and getSlide both return null for it.
     */
    static final BackgroundImpl EMPTY = new BackgroundImpl();

    BackgroundImpl(PresentationParent owner, FillFormat fill, EffectFormatImpl effects, ColorFormatImpl color, StyleRegistry group, ShapeRenderState ref) {
        init(owner, fill, effects, color, group, ref);
    }
    
    /**
     * Used only for EMPTY. It creates its own formats and leaves the owner null.
     */
    private BackgroundImpl() {
        init(null, new FillFormat(this),new EffectFormatImpl(this), new ColorFormatImpl(this), new StyleRegistry(), new ShapeRenderState());
    }
    
    private void init(PresentationParent owner, FillFormat fill, EffectFormatImpl effects, ColorFormatImpl color, StyleRegistry group, ShapeRenderState ref) {
        this.owner = owner;
        this.fillFormat = fill;
        this.effectFormat = effects;
        this.styleColor = color;
        this.styleGroup = group;
        this.styleRef = ref;
    }



    /**
     Get background type.
     
     @return The type.
    */
    @Override
    public final byte getType()
    {
       return type;
    }
    /**
     Set background type.
     
     @param value The type.
    */
    @Override
    public final void setType(byte value)
    {
       type = value;
       incrementVersion();
    }

    /**
     Get fill format of the background.
     
     @return The fill format.
    */
    @Override
    public final IFillFormat getFillFormat()
    {
        return fillFormat;
    }

    /**
     Get effect format of the background.
     
     @return The effect format.
    */
    @Override
    public final IEffectFormat getEffectFormat()
    {
        return effectFormat;
    }


    /**
     Get background style color.
     
     @return The background style color.
    */
    @Override
    public final IColorFormat getStyleColor()
    {
        return styleColor;
    }

    /**
     Gets shape background color index.
     
     @return The background style color index.
    */
    @Override
    public final int getStyleIndex()
    {
        // The index is stored as a timestamp offset by 1000 and read back modulo 1000. For
        // example, setStyleIndex(5) stores 1005, which reads back as 5, and 0 stores 0. Only
        // 0..999 round-trip: 1234 is stored as 2234 and read back as 234.
        return (int)((getStyleRef().getTimestamp() & 0xFFFFFFFFL) % 1000 & 0xFFFFFFFFL & 0xffff);
    }

    /**
     Sets shape background color index.
     
     @param value The background style color index.
    */
    @Override
    public final void setStyleIndex(int value)
    {
       // Only the low 16 bits count, so 65536 clears the timestamp just as 0 does.
       if ((value & 0xffff) == 0)
       {
          getStyleRef().setTimestamp(0);
       }
       else
       {
          getStyleRef().setTimestamp((1000 + (value & 0xffff)) & 0xFFFFFFFFL);
       }
       incrementVersion();
    }

    final ShapeRenderState getStyleRef()
    {
        return styleRef;
    }

    private CustomData customData;

    /**
     * The tags read with the background shape of a binary (PPT) slide; made on first use.
     */
    final ICustomData getCustomData()
    {
        if (customData == null)
            customData = new CustomData(owner);
        return customData;
    }

    /**
     Get slide owning the background.
     
     @return The background slide.
    */
    @Override
    public final IBaseSlide getSlide() {
        return getOwnerSlide();
    }

    /**
     Get Presentation that contain thic object.
    */
    @Override
    public final IPresentation getPresentation() {
        return  owner != null ? ((BaseSlide)owner).getPresentation() : null;
    }

    /**
     Get final values of properties of the object (its and inherited).
    */
    @Override
    public final IBackgroundEffectiveData getEffective() {
        return getBackgroundEffectiveData();
    }

    /**
     * The effective background: its own values over those inherited from the layout or master.
     */
    final BackgroundEffectiveData getBackgroundEffectiveData() {
        return BackgroundEffectiveData.getCached(this);
    }

    final BaseSlide getOwnerSlide()
    {
        return (BaseSlide)owner;
    }

    final StyleRegistry getStyleGroup() {
        return styleGroup;
    } 
    
    @Override
    public final long getVersion() {
        // Sum of the own counter and the fill, effect and style color versions, each taken as
        // unsigned 32-bit, wrapping modulo 2^32. For example, 0xFFFFFFFF plus 1 gives 0. The own
        // counter is bumped only by setType and setStyleIndex. The version of the background
        // inherited from (layout, master) is added too, so its changes reach the effective data.
        BaseSlide inherited = owner instanceof BaseSlide ? ((BaseSlide) owner).getThemeParentSlide() : null;
        long inheritedVersion = inherited != null ? ((BackgroundImpl) inherited.getBackground()).getVersion() : 0;
        return ((((version & 0xFFFFFFFFL) + (fillFormat.getVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL) + (effectFormat.getVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL) + (styleColor.getVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL) + (inheritedVersion & 0xFFFFFFFFL) & 0xFFFFFFFFL;
    }

    final void incrementVersion() {
        version++;
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return owner;
    }

    @Override 
    public final IPresentationComponent getParent_IPresentationComponent() {
        // The ancestor is looked up once and cached. If none is found, the field stays null and
        // the lookup repeats on the next call.
        if (parentComponent == null) {
            IPresentationComponent[] parent = new IPresentationComponent[] { parentComponent };
            ParentLookup.findAncestor(IPresentationComponent.class, owner, parent);
            parentComponent = parent[0];
        }
        return parentComponent;
    }

    @Override 
    public boolean equals(Object obj) {
        // The style group, status, timestamp and visibility are compared only when the other
        // object is a BackgroundImpl or a Background. Other IBackground types skip those checks.
        IBackground other = TypeCasts.cast(obj, IBackground.class);
        if (other == null) {
            return false;
        }

        if (TypeCasts.isInstance2(other, BackgroundImpl.class)) {
            if (!getStyleGroup().getId().equals(((BackgroundImpl)other).getStyleGroup().getId())
                || getStyleRef().getStatus() != ((BackgroundImpl)other).getStyleRef().getStatus()
                || (getStyleRef().getTimestamp() & 0xFFFFFFFFL) != (((BackgroundImpl)other).getStyleRef().getTimestamp() & 0xFFFFFFFFL)
                || getStyleRef().isVisible() != ((BackgroundImpl)other).getStyleRef().isVisible()) {
                return false;
            }
        } else if (TypeCasts.isInstance2(other, BackgroundImpl.class)) {
            if (!getStyleGroup().getId().equals(((BackgroundImpl)other).getStyleGroup().getId())
                || getStyleRef().getStatus() != ((BackgroundImpl)other).getStyleRef().getStatus()
                || (getStyleRef().getTimestamp() & 0xFFFFFFFFL) != (((BackgroundImpl)other).getStyleRef().getTimestamp() & 0xFFFFFFFFL)
                || getStyleRef().isVisible() != ((BackgroundImpl)other).getStyleRef().isVisible()) {
                return false;
            }
        }
        
        if (!ExceptionLogger.areEqualValues(getType(), other.getType()) 
            || !ExceptionLogger.areEqual(getEffectFormat(), other.getEffectFormat()))
            return false;
        
        // Type 1 compares the fill, and type 0 compares the style color and the low 16 bits of the
        // index. Any other type, -1 included, is decided by the type and the effects alone.
        switch (getType()) {
            case 1: {
                if (!ExceptionLogger.areEqual(getFillFormat(), other.getFillFormat()))
                    return false;
                break;
            }
            case 0: {
                if (!ExceptionLogger.areEqual(getStyleColor(), other.getStyleColor())
                    || !ExceptionLogger.areEqualValues(getStyleIndex() & 0xffff, other.getStyleIndex() & 0xffff))
                    return false;
                break;
            }
        }
            
        return true;
    }
    
    @Override
    public int hashCode() {
        return getType();
    }
}
