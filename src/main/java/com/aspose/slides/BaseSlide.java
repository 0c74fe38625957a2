package com.aspose.slides;

import com.aspose.slides.internal.cache.LruCache;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.elements.ShapeNode;
import com.aspose.slides.internal.imagecache.CacheKey;
import com.aspose.slides.internal.imagecache.CachedImage;
import com.aspose.slides.internal.io2.RenderSettings;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * What every kind of slide has: its place in the presentation tree, a name and an id, the root
 * group shape with the slide's shapes, a background, a timeline and the counter that hands out
 * shape ids.
 */
public abstract class BaseSlide implements IBaseSlide, ISlideComponent, PresentationParent {
    private final PresentationParent parent;
    private IPresentationComponent parentComponent;
    /**
     * The root group shape; its collection is the slide's shape collection.
     */
    GroupShape shapeTree;
    private final BackgroundImpl background;
    private final AnimationTimeLine timeline;
    private final ControlCollection controls;
    private final CustomData customData;
    private final CommentAuthorRegistry commentAuthorRegistry = new CommentAuthorRegistry();
    private final SlideInfo slideInfo = new SlideInfo();
    private final HyperlinkQueries hyperlinkQueries = new HyperlinkQueries(this);
    private final TransitionState transitionState = new TransitionState(this);
    /**
     * Keeps the shape ids unique after a load.
     */
    final SlideIdRegistry slideIdRegistry = new SlideIdRegistry();
    /**
     * Keeps the placeholder shapes of this slide subscribed to paragraph changes (inferred: one
     * tracker per slide; the tracker handles only shapes whose slide holds it).
     */
    final PlaceholderTracker placeholderTracker = new PlaceholderTracker(this);
    private String name = "";
    private long slideId;
    private boolean showMasterShapes = true;
    /**
     * The next shape id to hand out, compared as an unsigned 32-bit value.
     */
    private long maxShapeId = 1;

    BaseSlide(PresentationParent parent) {
        this.parent = parent;
        this.shapeTree = new GroupShape(this);
        this.background = new BackgroundImpl(this, new FillFormat(this), new EffectFormatImpl(this), new ColorFormatImpl(this), new StyleRegistry(), new ShapeRenderState());
        this.timeline = new AnimationTimeLine(this);
        this.controls = new ControlCollection(this);
        this.customData = new CustomData(this);
    }

    /**
     * The timing, build list and transition data kept from the slide's file element.
     */
    final CommentAuthorRegistry getCommentAuthorRegistry() {
        return commentAuthorRegistry;
    }

    /**
     * The slide show settings read from or written to a binary (PPT) file.
     */
    final TransitionState getTransitionState() {
        return transitionState;
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return parent;
    }

    @Override
    public final IBaseSlide getSlide() {
        return this;
    }

    /**
     * The nearest component above this slide that knows the presentation: the presentation or, for
     * a notes slide, its slide.
     */
    final IPresentationComponent getParentComponent() {
        if (parentComponent == null) {
            IPresentationComponent[] found = { null };
            ParentLookup.findAncestor(IPresentationComponent.class, parent, found);
            parentComponent = found[0];
        }
        return parentComponent;
    }

    @Override
    public final IPresentation getPresentation() {
        IPresentationComponent component = getParentComponent();
        return component != null ? component.getPresentation() : null;
    }

    final Presentation getParentPresentation() {
        return TypeCasts.cast(getPresentation(), Presentation.class);
    }

    /**
     * The theme manager of this slide: a master's own theme or the override of a dependent slide.
     */
    public abstract IThemeManager getThemeManager();

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final void setName(String value) {
        name = value == null ? "" : value;
    }

    @Override
    public final long getSlideId() {
        return slideId;
    }

    private long creationId;

    /**
     * Keeps the slide's creation id (the p14:creationId extension of the slide as read).
     */
    final void setSlideNumber(long value) {
        creationId = value;
    }

    final void setSlideId(long value) {
        slideId = value & 0xFFFFFFFFL;
    }

    @Override
    public final IShapeCollection getShapes() {
        return shapeTree.getShapes();
    }

    @Override
    public final boolean getShowMasterShapes() {
        return showMasterShapes;
    }

    public final void setShowMasterShapes(boolean value) {
        showMasterShapes = value;
    }

    /**
     * The master this slide follows (itself for a master), or null.
     */
    final MasterSlide getMasterSlideInternal() {
        if (this instanceof MasterSlide) {
            return (MasterSlide) this;
        }
        if (this instanceof Slide) {
            return ((Slide) this).getMasterSlide();
        }
        if (this instanceof ILayoutSlide) {
            return TypeCasts.cast(((ILayoutSlide) this).getMasterSlide(), MasterSlide.class);
        }
        return null;
    }

    /**
     * The slide this one inherits from: the layout of a slide, the master of a layout, the slide of
     * a notes slide; null for a master.
     */
    final BaseSlide getParentSlide() {
        if (this instanceof Slide) {
            return TypeCasts.cast(((Slide) this).getLayoutSlide(), BaseSlide.class);
        }
        if (this instanceof ILayoutSlide) {
            return TypeCasts.cast(((ILayoutSlide) this).getMasterSlide(), BaseSlide.class);
        }
        if (this instanceof NotesSlide) {
            BaseSlide[] found = { null };
            ParentLookup.findAncestor(BaseSlide.class, parent, found);
            return found[0];
        }
        return null;
    }

    @Override
    public final IBackground getBackground() {
        return background;
    }

    @Override
    public final IAnimationTimeLine getTimeline() {
        return timeline;
    }

    @Override
    public final IControlCollection getControls() {
        return controls;
    }

    /**
     * Finds the hyperlinks of this slide's shapes and text.
     */
    final HyperlinkQueries getHyperlinkQueries() {
        return hyperlinkQueries;
    }

    final SlideInfo getSlideInfo() {
        return slideInfo;
    }

    @Override
    public final ICustomData getCustomData() {
        return customData;
    }

    /**
     * The first shape on this slide whose placeholder has the given index, or null.
     */
    final Shape findShapeByIndex(long index) {
        for (int i = 0; i < getShapes().size(); i++) {
            Shape shape = (Shape) getShapes().get_Item(i);
            if (shape.getPlaceholder() != null && shape.getPlaceholder().getIndex() == index) {
                return shape;
            }
        }
        return null;
    }

    /**
     * The first shape on this slide whose placeholder has the given type, or null.
     */
    final Shape findShapeByType(byte type) {
        for (int i = 0; i < getShapes().size(); i++) {
            Shape shape = (Shape) getShapes().get_Item(i);
            if (shape.getPlaceholder() != null && shape.getPlaceholder().getType() == type) {
                return shape;
            }
        }
        return null;
    }

    /**
     * Sets the next shape id. With onlyIfGreater the id is raised but never lowered.
     */
    final void setMaxShapeId(long value, boolean onlyIfGreater) {
        value &= 0xFFFFFFFFL;
        if (!onlyIfGreater || value > maxShapeId) {
            maxShapeId = value;
        }
    }

    /**
     * Hands out the next shape id.
     */
    final long getCurrentShapeId() {
        long id = maxShapeId;
        maxShapeId = (maxShapeId + 1) & 0xFFFFFFFFL;
        return id;
    }

    // ---- output ----

    /**
     * Draws this slide with the given renderer: its background (the own one, else the one it
     * inherits), then, when master shapes are shown, the shapes of the slides it follows that are
     * not placeholders, then its own shapes. The token is checked before each shape.
     */
    final void renderContent(BaseRenderer renderer, SlideRenderState state, InterruptionToken token, float width, float height) {
        renderBackground(renderer, state, width, height);
        BaseSlide parentSlide = getParentSlide();
        if (parentSlide != null && getShowMasterShapes() && !(this instanceof NotesSlide)) {
            parentSlide.renderInheritedShapes(renderer, state, token);
        }
        renderShapes(renderer, state, token, false);
    }

    /**
     * The non-placeholder shapes of this slide and of the slides above it, topmost slide first.
     */
    private void renderInheritedShapes(BaseRenderer renderer, SlideRenderState state, InterruptionToken token) {
        BaseSlide parentSlide = getParentSlide();
        if (parentSlide != null && getShowMasterShapes()) {
            parentSlide.renderInheritedShapes(renderer, state, token);
        }
        renderShapes(renderer, state, token, true);
    }

    private void renderShapes(BaseRenderer renderer, SlideRenderState state, InterruptionToken token, boolean skipPlaceholders) {
        for (int i = 0; i < getShapes().size(); i++) {
            token.throwIfInterruptionRequested();
            Shape shape = (Shape) getShapes().get_Item(i);
            if (skipPlaceholders && shape.getPlaceholder() != null) {
                continue;
            }
            if (this instanceof NotesSlide && shape.getPlaceholder() != null && shape.getPlaceholder().getType() == 14) {
                renderSlideImage(renderer, state, token, shape);
            }
            shape.render(renderer, state, token);
            if (!skipPlaceholders && this instanceof Slide) {
                ((Slide) this).notifyShapeRendered();
            }
        }
    }

    /**
     * Draws the slide this notes page belongs to into the frame of the page's slide image
     * placeholder (type 14), scaled to fill it.
     */
    private void renderSlideImage(BaseRenderer renderer, SlideRenderState state, InterruptionToken token, Shape frame) {
        BaseSlide slide = getParentSlide();
        if (!(slide instanceof Slide)) {
            return;
        }
        SizeF page = slide.getPageSize();
        renderer.multiplyTransform(new com.aspose.slides.internal.drawing2d.Matrix(frame.getWidth() / page.getWidth(), 0f, 0f,
                frame.getHeight() / page.getHeight(), frame.getX(), frame.getY()));
        try {
            SlideRenderState slideState = new SlideRenderState(slide, state.getStyleMap(), state.getSettings());
            renderer.setPaint(slideState);
            slide.renderContent(renderer, slideState, token, page.getWidth(), page.getHeight());
        } finally {
            renderer.setPaint(state);
            renderer.popTransform();
        }
    }

    /**
     * Fills the page with the effective background (the slide's own, else the one it inherits; a
     * themed one from the theme's background fill styles) as a shape's fill of that kind is drawn;
     * a missing background (no fill defined up the chain) leaves the page as it is.
     */
    private void renderBackground(BaseRenderer renderer, SlideRenderState state, float width, float height) {
        IFillFormatEffectiveData fill = getBackground().getEffective().getFillFormat();
        if (fill.getFillType() != -1) {
            renderer.renderFill(new FloatRectangle(0, 0, width, height), null, new ShapeFillParams(new LineRenderContext(
                    new ShapeFrame(0f, 0f, width, height, NullableBool.False, NullableBool.False, 0f), renderer.getTransform(), null, this, state),
                    fill, (byte) 1));
        }
    }
    /**
     * The page this slide is drawn on, in points: the notes size for notes pages, else the slide
     * size.
     */
    final SizeF getPageSize() {
        Presentation presentation = getParentPresentation();
        if (this instanceof NotesSlide || this instanceof MasterNotesSlide) {
            return presentation.getNotesSize().getSizeF();
        }
        return presentation.getSlideSize().getSizeF();
    }

    /**
     * Draws this slide with a renderer whose transform already maps the page (in points) onto
     * its output.
     */
    final void draw(BaseRenderer renderer, LruCache<CacheKey, CachedImage> cache, ExportSettings settings, InterruptionToken token) {
        SizeF page = getPageSize();
        SlideRenderState state = new SlideRenderState(this, cache, settings);
        renderer.setPaint(state);
        renderContent(renderer, state, token, page.getWidth(), page.getHeight());
    }

    /**
     * Draws this slide into a tree of page elements, in points (72 dpi); convertMetafiles has
     * metafile pictures drawn as PNG.
     */
    final ShapeNode render(boolean convertMetafiles, LruCache<CacheKey, CachedImage> cache, ExportSettings settings) {
        return render(convertMetafiles, cache, settings, InterruptionToken.getNone());
    }

    final ShapeNode render(boolean convertMetafiles, LruCache<CacheKey, CachedImage> cache, ExportSettings settings, InterruptionToken token) {
        SizeF page = getPageSize();
        HyperlinkPortionRenderer renderer = new HyperlinkPortionRenderer(Math.round(page.getWidth()), Math.round(page.getHeight()),
                72f, 72f, convertMetafiles, true, getParentPresentation().getFontsManager(), null);
        try {
            draw(renderer, cache, settings, token);
        } finally {
            renderer.dispose();
        }
        return renderer.getNode();
    }

    /**
     * Draws this slide into a new image of the given size in pixels, the page stretched to fill
     * it.
     */
    final ArcPath renderPage(Size size) {
        SizeF page = getPageSize();
        ArcPath image = new ArcPath(size.getWidth(), size.getHeight());
        Canvas graphics = Canvas.fromArcPath(image);
        try {
            graphics.clear(java.awt.Color.WHITE);
            Chart3DStyle scaler = new Chart3DStyle(graphics, size.getWidth(), size.getHeight(), page.getWidth(), page.getHeight());
            try {
                draw(scaler, new LruCache<CacheKey, CachedImage>(CacheKey.class, CachedImage.class), new ExportSettings(),
                        InterruptionToken.getNone());
            } finally {
                scaler.dispose();
            }
        } finally {
            graphics.dispose();
        }
        return image;
    }
    /**
     * Writes this slide as an SVG document (the page in points) into the writer.
     */
    final void writeSvgTo(RenderSettings writer, SVGOptions options, InterruptionToken token) {
        SizeF page = getPageSize();
        SvgRenderer renderer = new SvgRenderer(Math.round(page.getWidth()), Math.round(page.getHeight()), 72f, 72f, 72f,
                options, null);
        if (this instanceof Slide) {
            // The root id "Slide" + place counted from 1 is what links to this slide point at.
            renderer.slideIndex = ((Slide) this).getIndex() + 1;
        }
        try {
            SlideRenderState state = new SlideRenderState(this,
                    new LruCache<CacheKey, CachedImage>(CacheKey.class, CachedImage.class), new ExportSettings());
            renderer.setPaint(state);
            renderContent(renderer, state, token, page.getWidth(), page.getHeight());
            renderer.writeSvgTo(writer, true);
        } finally {
            renderer.dispose();
        }
    }
    // ---- scheme colours ----

    /**
     * The slide whose theme and colour map this one inherits: the layout of a slide, the master of
     * a layout, the master notes slide of a notes slide; null for a master.
     */
    final BaseSlide getThemeParentSlide() {
        if (this instanceof NotesSlide) {
            Presentation presentation = getParentPresentation();
            return presentation != null
                    ? (BaseSlide) presentation.getMasterNotesSlideManager().getMasterNotesSlide() : null;
        }
        if (this instanceof Slide || this instanceof ILayoutSlide) {
            return getParentSlide();
        }
        return null;
    }

    /**
     * The colour map in force: the nearest one up the chain that overrides its parent's, else
     * the master's.
     */
    final ColorMapping getEffectiveColorMapping() {
        ColorMapping found = null;
        for (BaseSlide slide = this; slide != null; slide = slide.getThemeParentSlide()) {
            if (slide.getThemeManager() instanceof BaseThemeManager) {
                found = ((BaseThemeManager) slide.getThemeManager()).getColorMapping();
                if (found.getOverridden()) {
                    return found;
                }
            }
        }
        return found != null ? found : new ColorMapping(null);
    }

    /**
     * The theme colour scheme in force: the nearest enabled override theme up the chain that has
     * a colour scheme, else the master's theme.
     */
    final IColorScheme getEffectiveColorScheme() {
        for (BaseSlide slide = this; slide != null; slide = slide.getThemeParentSlide()) {
            IThemeManager manager = slide.getThemeManager();
            if (manager instanceof IOverrideThemeManager) {
                IOverrideThemeManager overrideManager = (IOverrideThemeManager) manager;
                if (overrideManager.isOverrideThemeEnabled() && overrideManager.getOverrideTheme() != null
                        && overrideManager.getOverrideTheme().getColorScheme() != null) {
                    return overrideManager.getOverrideTheme().getColorScheme();
                }
            } else if (manager instanceof IMasterThemeManager) {
                IMasterTheme theme = ((IMasterThemeManager) manager).getOverrideTheme();
                if (theme != null) {
                    return theme.getColorScheme();
                }
            }
        }
        return null;
    }

    /**
     * The theme colour that a scheme colour (see SchemeColor) stands for on this slide, through
     * the colour map in force.
     */
    final ColorFormatImpl getSchemeColorFormat(int schemeColor) {
        IColorScheme scheme = getEffectiveColorScheme();
        if (scheme == null) {
            throw new PptxEditException("The slide has no theme to take scheme colours from.");
        }
        return (ColorFormatImpl) scheme.getByColorSchemeIndex(getEffectiveColorMapping().getValue(schemeColor));
    }
}
