package com.aspose.slides;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.cache.LruCache;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.imagecache.CacheKey;
import com.aspose.slides.internal.imagecache.CachedImage;
import com.aspose.slides.ms.System.FloatHelper;
import java.io.OutputStream;

/**
 * Base of every slide shape. The shape's own position is kept in a ShapeTransform whose unset
 * (NaN) values are taken from the placeholder shape it inherits from; getFrame gives the resolved
 * frame, getRawFrame the shape's own values.
 */
public class Shape implements IShape, IVersionedComponent
{
    /**
     * Told when the shape is taken out of its collection (connectors let go of it then).
     */
    public interface ShapeRemovedListener
    {
        String getDelegateId();

        void invoke(Shape sender);
    }

    final java.util.List<ShapeRemovedListener> removedEvent = new java.util.ArrayList<ShapeRemovedListener>();

    private PresentationParent parent;
    private ShapeCollection parentCollection;
    private final IBaseShapeLock shapeLock;
    private final ShapeTransform transform = new ShapeTransform();
    private IPlaceholder placeholder;
    private ICustomData customData;
    private LineFormatImpl lineFormat;
    private FillFormat fillFormat;
    private EffectFormatImpl effectFormat;
    private ThreeDFormatImpl threeDFormat;
    private IHyperlink hyperlinkClick;
    private IHyperlink hyperlinkMouseOver;
    private IHyperlinkManager hyperlinkManager;
    private ShapeRecord record;
    private com.aspose.slides.internal.ole2.OleDocumentSummaryProperty escherContainer;
    private Shape alternateShape;
    private String name = "";
    private String alternativeText = "";
    private String alternativeTextTitle = "";
    private boolean hidden;
    private boolean exported = true;
    private byte blackWhiteMode = -1;
    private long shapeId;
    private boolean customId;
    private long uniqueId;
    private long version;

    Shape(PresentationParent parent)
    {
        this(parent, null);
    }

    Shape(PresentationParent parent, IBaseShapeLock shapeLock)
    {
        this.parent = parent;
        this.parentCollection = TypeCasts.as(parent, ShapeCollection.class);
        this.shapeLock = shapeLock;
    }

    /**
     * A detached shape standing for the given frame, for code that wants the shape form of a
     * frame (matrices, bounds).
     */
    static Shape fromFrame(ShapeFrame frame)
    {
        Shape shape = new Shape(null);
        shape.setFrame(frame);
        return shape;
    }

    /**
     * The flips and rotation of the frame about its centre.
     */
    static Matrix getFrameTransform(ShapeFrame frame)
    {
        return com.aspose.slides.internal.transforms.ShapeMatrixHelper.createMatrix(fromFrame(frame));
    }

    @Override
    public PresentationParent getParent_Immediate()
    {
        return parent;
    }

    /**
     * The object directly above the shape (its collection, or a slide for a shape tree).
     */
    final PresentationParent getParent()
    {
        return parent;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent()
    {
        IPresentationComponent[] found = { null };
        ParentLookup.findAncestor(IPresentationComponent.class, parent, found);
        return found[0];
    }

    @Override
    public IPresentation getPresentation()
    {
        IPresentation[] found = { null };
        ParentLookup.findAncestor(IPresentation.class, parent, found);
        return found[0];
    }

    @Override
    public IBaseSlide getSlide()
    {
        IBaseSlide[] found = { null };
        ParentLookup.findAncestor(IBaseSlide.class, parent, found);
        return found[0];
    }

    final ShapeCollection getParentCollection()
    {
        return parentCollection;
    }

    final void setParentCollection(ShapeCollection value)
    {
        parentCollection = value;
        parent = value;
    }

    /**
     * The group holding the shape's collection; the shape tree of a slide is a group too.
     */
    final GroupShape getParentShape()
    {
        return parentCollection == null ? null : parentCollection.getOwnerGroup();
    }

    @Override
    public final IGroupShape getParentGroup()
    {
        return isGrouped() ? getParentShape() : null;
    }

    /**
     * True when the owning group lies in a collection itself, i.e. is not a slide's shape tree.
     */
    @Override
    public final boolean isGrouped()
    {
        GroupShape group = getParentShape();
        return group != null && group.getParentCollection() != null;
    }

    /**
     * Called by the collection right after the shape was put in it.
     */
    void onAddedToCollection()
    {
        bumpVersion();
    }

    /**
     * Called by the collection while the shape is still in it, just before it is taken out.
     */
    void onRemovedFromCollection()
    {
        ShapeRemovedListener[] listeners = removedEvent.toArray(new ShapeRemovedListener[0]);
        for (ShapeRemovedListener listener : listeners)
        {
            listener.invoke(this);
        }
    }

    /**
     * A shape copied without its collection takes the collection of its parent again.
     */
    final void ensureAttached()
    {
        if (parentCollection == null)
        {
            parentCollection = TypeCasts.as(parent, ShapeCollection.class);
        }
    }

    /**
     * Hook run after a whole document was read; shapes with derived state rebuild it here.
     */
    void completeLoading()
    {
        bumpVersion();
    }

    // ---- identity ----

    final long getShapeId()
    {
        return shapeId;
    }

    final void setId(long value)
    {
        shapeId = value;
        customId = true;
        bumpVersion();
    }

    final long getInternalId()
    {
        return shapeId;
    }

    final long getInternalShapeId()
    {
        return shapeId;
    }

    final boolean hasCustomId()
    {
        return customId;
    }

    @Override
    public final long getOfficeInteropShapeId()
    {
        return shapeId;
    }

    @Override
    public final long getUniqueId()
    {
        // A shape that brought no id from its file takes the presentation's next one when first asked.
        if (uniqueId == 0 && getPresentation() instanceof Presentation)
            uniqueId = ((Presentation) getPresentation()).nextShapeUniqueId();
        return uniqueId;
    }

    final void setUniqueId(long value)
    {
        uniqueId = value;
    }

    /**
     * Takes the id kept in a custom tag; a missing or unreadable tag leaves the id as it is.
     */
    final void setUniqueId(String value)
    {
        if (value == null)
            return;
        try
        {
            uniqueId = Long.parseLong(value.trim()) & 0xFFFFFFFFL;
            if (getPresentation() instanceof Presentation)
                ((Presentation) getPresentation()).reserveShapeUniqueId(uniqueId);
        }
        catch (NumberFormatException e)
        {
            // not a number: the id stays
        }
    }

    @Override
    public final String getName()
    {
        return name;
    }

    @Override
    public final void setName(String value)
    {
        name = value;
        bumpVersion();
    }

    @Override
    public final String getAlternativeText()
    {
        return alternativeText;
    }

    @Override
    public final void setAlternativeText(String value)
    {
        alternativeText = value;
        bumpVersion();
    }

    @Override
    public final String getAlternativeTextTitle()
    {
        return alternativeTextTitle;
    }

    @Override
    public final void setAlternativeTextTitle(String value)
    {
        alternativeTextTitle = value;
        bumpVersion();
    }

    @Override
    public final boolean getHidden()
    {
        return hidden;
    }

    @Override
    public final void setHidden(boolean value)
    {
        hidden = value;
        bumpVersion();
    }

    /**
     * False keeps the shape out of an export (layout copies that are only used for look-ups).
     */
    final boolean isExported()
    {
        return exported;
    }

    final void setExported(boolean value)
    {
        exported = value;
    }

    @Override
    public final byte getBlackWhiteMode()
    {
        return blackWhiteMode;
    }

    @Override
    public final void setBlackWhiteMode(byte value)
    {
        blackWhiteMode = value;
        bumpVersion();
    }

    @Override
    public IBaseShapeLock getShapeLock()
    {
        return shapeLock;
    }

    @Override
    public final ICustomData getCustomData()
    {
        if (customData == null)
            customData = new CustomData(this);
        return customData;
    }

    final void setCustomData(ICustomData value)
    {
        customData = value;
    }

    /**
     * Values of the shape's saved element that the model does not use, kept for saving; null for
     * kinds that keep none (an auto shape keeps them).
     */
    Object getUnsupportedProps()
    {
        return null;
    }

    /**
     * The record of values kept for round trips (and, for geometry shapes, the geometry); created
     * on first use.
     */
    final ShapeRecord getRecord()
    {
        if (record == null)
            record = new ShapeRecord();
        return record;
    }

    final void setRecord(ShapeRecord value)
    {
        record = value;
    }

    /**
     * Whether the shape has a form in the shape XML a binary (PPT) file keeps beside its records:
     * auto shapes, groups, tables, SmartArt, connectors, pictures and ink.
     */
    final boolean hasShapeBlob()
    {
        return this instanceof AutoShape || this instanceof IGroupShape || this instanceof ITable
                || this instanceof SmartArt || this instanceof IConnector || this instanceof IPictureFrame
                || this instanceof Ink;
    }

    private final PropertyWriter propertyContainer = new PropertyWriter();

    /** What a binary (PPT) file gave the shape beyond the model, kept for writing it back. */
    final PropertyWriter getPropertyContainer()
    {
        return propertyContainer;
    }

    /**
     * The OfficeArt shape container the shape was read from in a binary (PPT) file (its shape
     * record, property tables and client records), or null for a shape not read from one.
     */
    final com.aspose.slides.internal.ole2.OleDocumentSummaryProperty getEscherContainer()
    {
        return escherContainer;
    }

    final void setEscherContainer(com.aspose.slides.internal.ole2.OleDocumentSummaryProperty value)
    {
        escherContainer = value;
    }

    /**
     * The shape drawn instead of this one by readers that don't know it (alternate content).
     */
    final Shape getAlternateShape()
    {
        return alternateShape;
    }

    final void setAlternateShape(Shape value)
    {
        alternateShape = value;
    }

    // ---- placeholder ----

    @Override
    public boolean isTextHolder()
    {
        return false;
    }

    @Override
    public final IPlaceholder getPlaceholder()
    {
        return placeholder;
    }

    @Override
    public IPlaceholder addPlaceholder(IPlaceholder placeholderSrc)
    {
        placeholder = placeholderSrc;
        bumpVersion();
        return placeholder;
    }

    @Override
    public void removePlaceholder()
    {
        placeholder = null;
        bumpVersion();
    }

    /**
     * The placeholder shape this one inherits from: for a slide the matching placeholder of its
     * layout, for a layout the one of its master (matched by type, and by index where the type
     * alone is ambiguous). Null for a shape that is no placeholder.
     */
    final Shape getMasterShape()
    {
        if (placeholder == null)
            return null;
        IBaseSlide slide = getSlide();
        IBaseSlide master = null;
        if (slide instanceof ISlide)
            master = ((ISlide) slide).getLayoutSlide();
        else if (slide instanceof ILayoutSlide)
            master = ((ILayoutSlide) slide).getMasterSlide();
        else if (slide instanceof NotesSlide)
            master = ((NotesSlide) slide).getParentPresentation().getMasterNotesSlideManager().getMasterNotesSlide();
        if (master == null || master.getShapes() == null)
            return null;
        Shape byType = null;
        for (IShape candidate : master.getShapes())
        {
            IPlaceholder other = candidate.getPlaceholder();
            if (other == null || candidate == this)
                continue;
            if (other.getIndex() == placeholder.getIndex() && other.getType() == placeholder.getType())
                return (Shape) candidate;
            if (byType == null && other.getType() == placeholder.getType())
                byType = (Shape) candidate;
        }
        return byType;
    }

    /**
     * Sets a placeholder read from a binary record.
     */
    final void setPlaceholderFields(byte orientation, byte size, byte type, long index, boolean hasCustomPrompt)
    {
        placeholder = new Placeholder(this, orientation, size, type, index, hasCustomPrompt);
        bumpVersion();
    }

    // ---- frame ----

    /**
     * The shape's own transform; unset values are NaN (or -1 for the flips).
     */
    final ShapeTransform getTransform()
    {
        return transform;
    }

    final ShapeTransform getShapeTransform()
    {
        return transform;
    }

    ShapeTransform getRenderContext()
    {
        return transform;
    }

    final void setShapeTransform(ShapeTransform value)
    {
        transform.setAll(value.getX(), value.getY(), value.getWidth(), value.getHeight(), value.getRotation(),
                value.getHorizontalFlip(), value.getVerticalFlip());
        bumpVersion();
    }

    @Override
    public final ShapeFrame getRawFrame()
    {
        return new ShapeFrame(transform.getX(), transform.getY(), transform.getWidth(), transform.getHeight(),
                transform.getHorizontalFlip(), transform.getVerticalFlip(), transform.getRotation());
    }

    @Override
    public final void setRawFrame(IShapeFrame value)
    {
        if (value == null)
            transform.reset();
        else
            transform.setAll(value.getX(), value.getY(), value.getWidth(), value.getHeight(), value.getRotation(),
                    value.getFlipH(), value.getFlipV());
        bumpVersion();
    }

    /**
     * The resolved frame: each unset value of the shape's own transform comes from the placeholder
     * shape it inherits from; with nothing to inherit, unset sizes count as 0 and flips as none.
     */
    @Override
    public final IShapeFrame getFrame()
    {
        return getShapeFrame();
    }

    @Override
    public void setFrame(IShapeFrame value)
    {
        setRawFrame(value);
    }

    final ShapeFrame getShapeFrame()
    {
        ShapeFrame frame = getResolvedFrame();
        TextFrame text = this instanceof AutoShape ? ((AutoShape) this).getTextFrame() : null;
        ShapeFrame[] fitted = { null };
        // A frame whose shape fits its text takes the height its text is laid out to, laid out
        // afresh as the text may have changed since.
        if (text != null && text.getFrameFormat().getEffectiveData().getAutofitType() == TextAutofitType.Shape)
        {
            text.invalidateLayout();
            if (!text.layoutFrame(fitted, new SlideRenderState(getSlide(),
                    new LruCache<CacheKey, CachedImage>(CacheKey.class, CachedImage.class), new ExportSettings())))
                return new ShapeFrame(frame.getX(), frame.getY(), frame.getWidth(), fitted[0].getHeight(),
                        frame.getFlipH(), frame.getFlipV(), frame.getRotation());
        }
        return frame;
    }

    /**
     * The resolved frame as set, before a shape that fits its text is sized to it: the frame its
     * text is laid out in.
     */
    final ShapeFrame getResolvedFrame()
    {
        ShapeFrame inherited = null;
        if (transform.isUnset() || hasUnsetValue())
        {
            Shape master = getMasterShape();
            if (master != null && master != this)
                inherited = master.getResolvedFrame();
        }
        return new ShapeFrame(
                pick(transform.getX(), inherited == null ? 0 : inherited.getX()),
                pick(transform.getY(), inherited == null ? 0 : inherited.getY()),
                pick(transform.getWidth(), inherited == null ? 0 : inherited.getWidth()),
                pick(transform.getHeight(), inherited == null ? 0 : inherited.getHeight()),
                transform.getHorizontalFlip() != -1 ? transform.getHorizontalFlip() : (inherited == null ? 0 : inherited.getFlipH()),
                transform.getVerticalFlip() != -1 ? transform.getVerticalFlip() : (inherited == null ? 0 : inherited.getFlipV()),
                (float) pick(transform.getRotation(), inherited == null ? 0 : inherited.getRotation()));
    }

    final ShapeFrame getCurrentFrame()
    {
        return getShapeFrame();
    }

    private boolean hasUnsetValue()
    {
        return Double.isNaN(transform.getX()) || Double.isNaN(transform.getY()) || Double.isNaN(transform.getWidth())
                || Double.isNaN(transform.getHeight()) || Float.isNaN(transform.getRotation())
                || transform.getHorizontalFlip() == -1 || transform.getVerticalFlip() == -1;
    }

    private static double pick(double own, double inherited)
    {
        return Double.isNaN(own) ? inherited : own;
    }

    /**
     * Changes one value; the others keep their resolved values so the shape stays where it is.
     */
    private void changeFrame(double x, double y, double width, double height, float rotation)
    {
        ShapeFrame f = getShapeFrame();
        transform.setAll(pick(x, f.getX()), pick(y, f.getY()), pick(width, f.getWidth()), pick(height, f.getHeight()),
                FloatHelper.isNaN(rotation) ? f.getRotation() : rotation, f.getFlipH(), f.getFlipV());
        bumpVersion();
    }

    @Override
    public final float getX()
    {
        return getShapeFrame().getX();
    }

    @Override
    public final void setX(float value)
    {
        changeFrame(value, Double.NaN, Double.NaN, Double.NaN, Float.NaN);
    }

    @Override
    public final float getY()
    {
        return getShapeFrame().getY();
    }

    @Override
    public final void setY(float value)
    {
        changeFrame(Double.NaN, value, Double.NaN, Double.NaN, Float.NaN);
    }

    @Override
    public final float getWidth()
    {
        return getShapeFrame().getWidth();
    }

    @Override
    public final void setWidth(float value)
    {
        changeFrame(Double.NaN, Double.NaN, value, Double.NaN, Float.NaN);
    }

    @Override
    public final float getHeight()
    {
        return getShapeFrame().getHeight();
    }

    @Override
    public final void setHeight(float value)
    {
        changeFrame(Double.NaN, Double.NaN, Double.NaN, value, Float.NaN);
    }

    @Override
    public final float getRotation()
    {
        return getShapeFrame().getRotation();
    }

    @Override
    public final void setRotation(float value)
    {
        changeFrame(Double.NaN, Double.NaN, Double.NaN, Double.NaN, value);
    }

    /**
     * True when the rotation (modulo 180) is nearer to 90 than to 0, so width and height trade
     * places on the slide.
     */
    final boolean isRotatedSideways()
    {
        float r = getRotation() % 180f;
        if (r < 0)
            r += 180f;
        return r >= 45f && r < 135f;
    }

    @Override
    public final int getZOrderPosition()
    {
        return parentCollection == null ? -1 : parentCollection.indexOf(this);
    }

    // ---- connection sites: the middles of the four frame sides, from the top counterclockwise ----

    @Override
    public int getConnectionSiteCount()
    {
        PointD[] points = getConnectionSitePoints();
        return points == null ? 0 : points.length;
    }

    PointD[] getConnectionSitePoints()
    {
        ShapeFrame f = getShapeFrame();
        double cx = f.getX() + f.getWidth() / 2.0, cy = f.getY() + f.getHeight() / 2.0;
        double[][] sites = { { cx, f.getY() }, { f.getX(), cy }, { cx, f.getY() + f.getHeight() },
                { f.getX() + f.getWidth(), cy } };
        double angle = Math.toRadians(f.getRotation());
        double cos = Math.cos(angle), sin = Math.sin(angle);
        PointD[] points = new PointD[sites.length];
        for (int i = 0; i < sites.length; i++)
        {
            double dx = sites[i][0] - cx, dy = sites[i][1] - cy;
            points[i] = new PointD((float) (cx + dx * cos - dy * sin), (float) (cy + dx * sin + dy * cos));
        }
        return points;
    }

    /**
     * The outward direction at each connection site, in degrees (0 = right, 90 = down).
     */
    float[] getConnectionSiteAngles()
    {
        return new float[] { 270f, 180f, 90f, 0f };
    }

    // ---- formats ----

    @Override
    public ILineFormat getLineFormat()
    {
        if (lineFormat == null)
            lineFormat = new LineFormatImpl(this);
        return lineFormat;
    }

    final void setLineFormat(LineFormatImpl value)
    {
        lineFormat = value;
        bumpVersion();
    }

    /**
     * The line format to resolve for the given shape (a shape's own one).
     */
    final LineFormatImpl getLineFormatFor(Shape shape)
    {
        return (LineFormatImpl) shape.getLineFormat();
    }

    /**
     * Drops the cached resolution of the line after a move to another collection.
     */
    final void refreshLineFormat()
    {
        if (lineFormat != null)
        {
            LineFormatImpl copy = new LineFormatImpl(this);
            copy.copyFrom(lineFormat);
            lineFormat = copy;
        }
    }

    @Override
    public IFillFormat getFillFormat()
    {
        if (fillFormat == null)
            fillFormat = new FillFormat(this);
        return fillFormat;
    }

    @Override
    public IEffectFormat getEffectFormat()
    {
        if (effectFormat == null)
            effectFormat = new EffectFormatImpl(this);
        return effectFormat;
    }

    /**
     * Replaces the shape's effect format.
     */
    final void setEffectFormat(EffectFormatImpl value)
    {
        effectFormat = value;
    }

    @Override
    public IThreeDFormat getThreeDFormat()
    {
        if (threeDFormat == null)
            threeDFormat = new ThreeDFormatImpl(this);
        return threeDFormat;
    }

    final IFillFormatEffectiveData getEffectiveFill()
    {
        return getFillFormat().getEffective();
    }

    final ILineFormatEffectiveData getEffectiveLine()
    {
        return getLineFormat().getEffective();
    }

    // ---- hyperlinks ----

    @Override
    public final IHyperlink getHyperlinkClick()
    {
        return hyperlinkClick;
    }

    final void setHyperlinkClick(IHyperlink value)
    {
        hyperlinkClick = value;
        bumpVersion();
    }

    public final IHyperlink getHyperlinkMouseOver()
    {
        return hyperlinkMouseOver;
    }

    final void setHyperlinkMouseOver(IHyperlink value)
    {
        hyperlinkMouseOver = value;
        bumpVersion();
    }

    @Override
    public final IHyperlinkManager getHyperlinkManager()
    {
        if (hyperlinkManager == null)
        {
            hyperlinkManager = new IHyperlinkManager()
            {
                @Override
                public void removeHyperlinkClick()
                {
                    setHyperlinkClick(null);
                }
            };
        }
        return hyperlinkManager;
    }

    // ---- version ----

    /**
     * The shape's own edits plus those of its formats, as unsigned 32-bit sums.
     */
    @Override
    public long getVersion()
    {
        long v = version;
        if (lineFormat != null)
            v = (v + (lineFormat.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        if (fillFormat != null)
            v = (v + (fillFormat.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        if (effectFormat != null)
            v = (v + (effectFormat.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        if (threeDFormat != null)
            v = (v + (threeDFormat.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        return v;
    }

    final void bumpVersion()
    {
        version = (version + 1) & 0xFFFFFFFFL;
    }

    // ---- layout hooks ----

    /**
     * The placeholder this shape inherits from changed: cached layouts keyed on the shape's
     * version are dropped. Shapes with content of their own override this.
     */
    void updateLayoutFromPlaceholder()
    {
        bumpVersion();
    }

    /**
     * Takes over the placeholder's settings; the base's inherited frame is resolved on each read,
     * so only cached layouts are dropped.
     */
    void applyPlaceholder()
    {
        bumpVersion();
    }

    /**
     * Lays the shape's content out again on the next use.
     */
    void refreshLayout()
    {
        bumpVersion();
    }

    /**
     * Scales the shape's own position and size (siX horizontally, siY vertically); subclasses
     * scale their content with skX. Unset values stay unset.
     */
    void scaleContent(float siX, float siY, float skX)
    {
        transform.setBounds(transform.getX() * siX, transform.getY() * siY, transform.getWidth() * siX,
                transform.getHeight() * siY);
        bumpVersion();
    }

    /**
     * The resolved fill of the shape.
     */
    IFillFormatEffectiveData getEffectiveFillFormat()
    {
        IFillFormatEffectiveData fill = getFillFormat().getEffective();
        // A fill that neither the shape nor its style defines draws nothing.
        if (fill.getFillType() == -1)
            ((FillFormatData) fill).setFillType(FillType.NoFill);
        // Pattern colours are read as resolved values (the other fills fall back to their source).
        else if (fill.getFillType() == FillType.Pattern)
            ((FillFormatData) fill).resolveStyledColors(getSlide(), FormatColorPair.EMPTY);
        return fill;
    }

    // ---- output ----

    /**
     * Draws the shape; shapes with content of their own override this. The base draws its
     * alternate shape where it has one.
     */
    void render(BaseRenderer context, SlideRenderState slideState, InterruptionToken token)
    {
        if (!hidden && alternateShape != null)
            alternateShape.render(context, slideState, token);
    }

    @Override
    public final java.awt.image.BufferedImage getThumbnail()
    {
        return getThumbnail(1, 1f, 1f);
    }

    /**
     * Draws the shape into a new image, one pixel per point times the scales. Bounds 0 takes the
     * whole page with the shape at its place on it; any other value takes the box around the
     * shape's rotated frame.
     */
    @Override
    public final java.awt.image.BufferedImage getThumbnail(int bounds, float scaleX, float scaleY)
    {
        if (scaleX <= 0 || scaleY <= 0)
            throw new IllegalArgumentException("The scales must be positive.");
        FloatRectangle area;
        if (bounds == 0 && getSlide() instanceof BaseSlide)
        {
            com.aspose.slides.internal.drawing2.SizeF page = ((BaseSlide) getSlide()).getPageSize();
            area = new FloatRectangle(0, 0, page.getWidth(), page.getHeight());
        }
        else
        {
            area = getRotatedBounds(getShapeFrame());
        }
        int width = Math.max(1, Math.round(area.getWidth() * scaleX));
        int height = Math.max(1, Math.round(area.getHeight() * scaleY));
        com.aspose.slides.internal.drawing2.ArcPath image = new com.aspose.slides.internal.drawing2.ArcPath(width, height);
        com.aspose.slides.internal.drawing2.Canvas graphics = com.aspose.slides.internal.drawing2.Canvas.fromArcPath(image);
        try
        {
            Chart3DStyle scaler = new Chart3DStyle(graphics, width, height, area.getWidth(), area.getHeight());
            try
            {
                scaler.applyOffsetNoFlags(-area.getX(), -area.getY());
                SlideRenderState state = new SlideRenderState(getSlide(),
                        new LruCache<CacheKey, CachedImage>(CacheKey.class, CachedImage.class), new ExportSettings());
                scaler.setPaint(state);
                render(scaler, state, InterruptionToken.getNone());
            }
            finally
            {
                scaler.dispose();
            }
        }
        finally
        {
            graphics.dispose();
        }
        return image.getBitmap();
    }

    /**
     * The shape drawn as by {@link #getThumbnail()}, as a bitmap that can be saved in a given format.
     */
    final com.aspose.slides.internal.drawing2.ArcPath getImage()
    {
        return new com.aspose.slides.internal.drawing2.ArcPath(getThumbnail());
    }

    /**
     * A picture frame standing in for this shape: the shape drawn into a PNG image (added to the
     * presentation's images), covering the upright box around the turned shape.
     */
    Shape renderToPicture()
    {
        java.awt.image.BufferedImage image = getThumbnail(1, 1f, 1f);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try
        {
            javax.imageio.ImageIO.write(image, "png", png);
        }
        catch (java.io.IOException e)
        {
            throw new RuntimeException(e);
        }
        PPImage ppImage = new PPImage(png.toByteArray());
        ((ImageCollection) getPresentation().getImages()).addImage(ppImage);
        FloatRectangle bounds = getRotatedBounds(getShapeFrame());
        PictureFrame frame = new PictureFrame((PresentationParent) getSlide().getShapes());
        frame.getPictureFormat().setPictureFillMode(1);
        frame.setFrame(new ShapeFrame(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), (byte) 0,
                (byte) 0, 0f));
        frame.getPictureFormat().getPicture().setImage(ppImage);
        return frame;
    }

    /**
     * The upright box holding the frame turned by its rotation about its centre.
     */
    private static FloatRectangle getRotatedBounds(ShapeFrame f)
    {
        double angle = Math.toRadians(f.getRotation());
        double cos = Math.abs(Math.cos(angle)), sin = Math.abs(Math.sin(angle));
        double w = f.getWidth() * cos + f.getHeight() * sin;
        double h = f.getWidth() * sin + f.getHeight() * cos;
        double cx = f.getX() + f.getWidth() / 2.0, cy = f.getY() + f.getHeight() / 2.0;
        return new FloatRectangle((float) (cx - w / 2), (float) (cy - h / 2), (float) w, (float) h);
    }

    @Override
    public final void writeAsSvg(OutputStream stream)
    {
        writeAsSvg(stream, new SVGOptions());
    }

    @Override
    public final void writeAsSvg(OutputStream stream, ISVGOptions svgOptions)
    {
        try
        {
            stream.write(toSvg(svgOptions));
        }
        catch (java.io.IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * The shape alone, its frame's top-left at the SVG origin.
     */
    private byte[] toSvg(ISVGOptions svgOptions)
    {
        ShapeFrame f = getShapeFrame();
        MemoryStream out = new MemoryStream();
        SvgRenderer renderer = new SvgRenderer(Math.round(f.getWidth()), Math.round(f.getHeight()), 72f, 72f, 72f,
                (SVGOptions) svgOptions, null);
        try
        {
            renderer.applyOffsetNoFlags(-f.getX(), -f.getY());
            render(renderer, new SlideRenderState(getSlide(),
                    new LruCache<CacheKey, CachedImage>(CacheKey.class, CachedImage.class),
                    new ExportSettings()), InterruptionToken.getNone());
            renderer.writeSvg(out, true);
        }
        finally
        {
            renderer.dispose();
        }
        return out.toArray();
    }
}
