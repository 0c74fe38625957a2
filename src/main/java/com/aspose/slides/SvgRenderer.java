/*
 * Builds an SVG element tree from drawing calls and then serializes it as one document. Shape,
 * rectangle, image and text calls add elements to the group on top of groupStack. Paint servers,
 * images, markers and clip-path ids are registered with the shared SvgResourceWriter, which later
 * produces the defs block. Text is buffered in stages: drawString merges runs of the same style
 * into pendingText, writeTextWords splits them into tspans held in pendingGroups, and
 * flushTextGroups wraps those in a text element whose font attributes come from currentPortion.
 * Transform changes, hyperlinks and pushShape/popShape open and close nested groups; writeSvg or
 * writeSvgTo empties the group stack, so it comes last, and reset() must run before any further
 * drawing.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.css4.AspectRatio;
import com.aspose.slides.internal.css4.Color2;
import com.aspose.slides.internal.css4.Length;
import com.aspose.slides.internal.css4.LengthList;
import com.aspose.slides.internal.css4.SvgRect;
import com.aspose.slides.internal.cssstyle.SvgTSpanElement;
import com.aspose.slides.internal.cssstyle.SvgTextElement;
import com.aspose.slides.internal.cssstyle.SvgTextNode;
import com.aspose.slides.internal.cssstyle.CssTextStyle;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.transforms.ShapeMatrixHelper;
import com.aspose.slides.internal.drawing2.TextureBrush;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imagecache.CachedImage;
import com.aspose.slides.internal.imaging3.FrameDimension2;
import com.aspose.slides.internal.imaging3.FrameBuffer;
import com.aspose.slides.internal.imaging3.EncoderParameters;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io2.RenderSettings;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.markup.ImageProcessor;
import com.aspose.slides.internal.transform.MatrixConverter;
import com.aspose.slides.internal.markup.NameIndexTable;
import com.aspose.slides.internal.markup.PathDataWriter;
import com.aspose.slides.internal.svg3.SvgStyle;
import com.aspose.slides.internal.clipping.ClipPathElement;
import com.aspose.slides.internal.svgdom.SvgAnchorElement;
import com.aspose.slides.internal.structure.DefsElement;
import com.aspose.slides.internal.svgdom.SvgGroupElement;
import com.aspose.slides.internal.svgdom.SvgRootElement;
import com.aspose.slides.internal.svgdom.SvgUseElement;
import com.aspose.slides.internal.svgio.SvgSerializer;
import com.aspose.slides.internal.svgrect.SvgRectElement;
import com.aspose.slides.internal.svgshapes.SvgPathElement;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.AsyncPredicate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlTextWriter;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 * Renders geometry to SVG.
 */
final class SvgRenderer extends AbstractDrawable {
    /**
     * Maps each clip rectangle already written to its clip-path id, so setBounds emits one
     * clipPath per distinct rectangle; initialize seeds it with the empty rectangle mapped to
     * "NoClip".
     */
    private Dictionary<FloatRectangle, String> clipIds = new Dictionary<FloatRectangle, String>();
    private String currentClipId; // Current active clip path ID.

    /**
     * Drawing-unit base that initialize overwrites; createSlideGroup and createScaledGroup divide
     * by it to turn canvas coordinates into output size and scale factors.
     */
    private float scaleBase = 576;

    /**
     * Factor that turns line widths into drawing units. It is derived in initialize from scaleBase
     * and the canvas area.
     */
    private float scale;

    /**
     * initialize replaces a null options or context with a default instance, so the rest of the
     * class dereferences both without checks.
     */
    private SVGOptions options;
    private SvgResourceWriter context;

    /**
     * Transform for text, rebuilt by every applyTransform call; openTextGroup wraps later elements
     * in a group carrying it unless it is the identity.
     */
    private GraphicTransform textContext;

    /**
     * True while the group opened by openTextGroup is on groupStack; closeTextGroup pops exactly
     * that one group and clears the flag.
     */
    private boolean groupOpen;

    /**
     * Set by setCurrentPortion when a text element is started and cleared by flushTextGroups,
     * which is a no-op while it is false; drawString also skips setCurrentPortion while it is set,
     * so every run joins the same text element.
     */
    private boolean pendingReset;

    /**
     * True when the current run's font name carries style, weight or stretch words. Such runs are
     * written and flushed one by one and always get an explicit textLength.
     */
    private boolean fontNeedsPath;

    /**
     * Set by startSlide on the first drawing call and cleared by reset; exposed through isStarted.
     */
    private boolean started;
    /**
     * Set by reset so the next startSlide replays the groups of shapes still in shapeEntries;
     * popShape skips group pops while it is set, because those groups were never replayed.
     */
    private boolean styleDirty;

    /**
     * Hyperlink whose anchor is currently open for text; while set, addTextRun writes runs at once
     * so they land inside the anchor, and beginGroup ends it.
     */
    private IHyperlink activeHyperlink;
    /**
     * Hyperlink whose anchor endHyperlink pushed onto groupStack; endGroup pops that anchor and
     * clears this field.
     */
    private IHyperlink lastHyperlink;

    /**
     * Shared counter behind the "tp_" ids from nextTextPathId and drawTextRun; the ids are written
     * in hex, so 26 gives "tp_1a".
     */
    private int textIdCounter;

    /**
     * Counter for the "sp_" region names passed to context.getClipPathId by drawShapeSegments.
     */
    private int spCounter;

    /**
     * Cache from buildShapeKey to clip-path id. A gradient split with the same key reuses the
     * triangles already drawn instead of drawing them again.
     */
    private Dictionary<String, String> pathIds = new Dictionary<String, String>();

    /**
     * clipPath elements created for split gradients, keyed by id, so a later path with the same id
     * is appended to the existing element instead of creating a duplicate.
     */
    private Dictionary<String, SvgStyle> clipPaths = new Dictionary<String, SvgStyle>();

    /**
     * Open text anchors; addElement nests new text pieces in the top one, and flushTextGroups
     * clears the stack because the anchors already sit inside pendingGroups.
     */
    private Stack<SvgAnchorElement> linkStack = new Stack<SvgAnchorElement>();
    /**
     * Group nesting for non-text output. The bottom entry is the root group pushed by initialize
     * and reset, and addToCurrentGroup always writes to the top.
     */
    private Stack<SvgStyle> groupStack = new Stack<SvgStyle>();
    /**
     * Top-level tspans and anchors waiting for writeTextGroups to wrap them in one text element;
     * addElement keeps runs on one line ordered by x.
     */
    private List<SvgStyle> pendingGroups = new List<SvgStyle>();
    /**
     * Queue filled by addTspan. addElement gives an id-less tspan the id of the first entry, and
     * each writeTextWords call removes that first entry when it finishes.
     */
    private List<SvgTSpan> tspans = new List<SvgTSpan>();

    /**
     * Start position written as the x/y of the next text element. addTextRun sets it from the
     * first run, or from any run with an italic override, and flushTextGroups clears it.
     */
    private Nullable<PointD> lastPoint = new Nullable<PointD>();

    /**
     * Portion whose font, size and colour the enclosing text element carries; applyRunStyle writes
     * only the attributes where a run differs from it.
     */
    private PortionProperties currentPortion;
    /**
     * Run still being built. Later runs with the same style are appended to it until a style
     * change, a flush, a path-drawn run or a hyperlink forces it out.
     */
    private TextStyleSnapshot pendingText;
    /**
     * End of the last written text piece (start x plus width). isTextPathRequired compares it with
     * the next run to detect gaps; setCurrentPortion resets it to empty.
     */
    private PointD lastTextPos = PointD.EMPTY.copy();

    /**
     * Cached font source for the most recent font name.
     */
    private int cachedFontMode;
    private String cachedFontName;

    int slideOffset;

    /**
     * Slide index used for the root id; negative when no id is written.
     */
    int slideIndex;

    /**
     * When true, writeTextWords emits the whole text as one piece and never sets xml:space for
     * control characters or double spaces.
     */
    private boolean noTextSplit = false;
    boolean hasOutline;

    /**
     * When set, the root and the scaled group get pointer-events attributes.
     */
    boolean hasTransform;

    /**
     * When set, createSlideGroup omits the root width and height and keeps only the viewBox.
     */
    private boolean textAsShapes = false;

    /**
     * Dash patterns keyed by dash-style code, in multiples of the stroke width; applyStroke turns
     * them into stroke-dasharray, and codes without an entry draw solid.
     */
    static final Dictionary<Byte, float[]> dashPatterns;
    /**
     * Open shapes in push order with their SVG settings; only entries with event handlers or
     * tables own a group on groupStack.
     */
    private final List<KeyValuePair<Shape, SvgShape>> shapeEntries = new List<KeyValuePair<Shape, SvgShape>>();

    /**
     * Event attribute names by index. The integer keys of SvgShape.getEventHandlers() select the
     * name written on the shape's group.
     */
    private static final NameIndexTable eventAttributeNames
            = new NameIndexTable(new String[]{
            "onfocusin", "onfocusout", "onactivate", "onclick", "onmousedown", "onmouseup",
            "onmouseover", "onmousemove", "onmouseout", "onload", "onunload", "onabort",
            "onerror", "onresize", "onscroll", "onzoom",
            "onbegin", "onend", "onrepeat"});

    /**
     * Lower-case words in a font name that set the style code: regular and normal give 0, italic 1
     * and oblique 2.
     */
    private static final Dictionary<String, Integer> fontStyles = new Dictionary<String, Integer>();
    private static final Dictionary<String, Integer> fontWeights;
    private static final Dictionary<String, Integer> fontStretches;

    static {
        fontStyles.addItem("regular", 0);
        fontStyles.addItem("normal", 0);
        fontStyles.addItem("italic", 1);
        fontStyles.addItem("oblique", 2);

        // Font-name words mapped to numeric CSS weights; parseFontAttributes checks them only
        // after fontStyles, so "regular" and "normal" resolve there first.
        fontWeights = new Dictionary<String, Integer>();
        fontWeights.addItem("extralight", 100);
        fontWeights.addItem("light", 200);
        fontWeights.addItem("semilight", 200);
        fontWeights.addItem("book", 300);
        fontWeights.addItem("regular", 400);
        fontWeights.addItem("normal", 400);
        fontWeights.addItem("medium", 500);
        fontWeights.addItem("semibold", 600);
        fontWeights.addItem("demibold", 600);
        fontWeights.addItem("demi", 600);
        fontWeights.addItem("bold", 700);
        fontWeights.addItem("black", 800);
        fontWeights.addItem("extra bold", 800);
        fontWeights.addItem("heavy", 800);
        fontWeights.addItem("extra black", 900);
        fontWeights.addItem("ultra bold", 900);

        // Stretch codes for font-name words; 4 is the default that parseFontAttributes starts
        // from.
        fontStretches = new Dictionary<String, Integer>();
        fontStretches.addItem("cond", 2);
        fontStretches.addItem("condensed", 2);

        dashPatterns = new Dictionary<Byte, float[]>();
        // For example, code 7 with pattern {3, 1} at a stroke width of 2 becomes a 6-unit dash and
        // a 2-unit gap, or 4 and 4 for flat caps (see applyStroke).
        dashPatterns.addItem((byte) 8, new float[]{1, 1});
        dashPatterns.addItem((byte) 7, new float[]{3, 1});
        dashPatterns.addItem((byte) 9, new float[]{3, 1, 1, 1});
        dashPatterns.addItem((byte) 10, new float[]{3, 1, 1, 1, 1, 1});
        dashPatterns.addItem((byte) 1, new float[]{1, 3});
        dashPatterns.addItem((byte) 2, new float[]{4, 3});
        dashPatterns.addItem((byte) 4, new float[]{4, 3, 1, 3});
        dashPatterns.addItem((byte) 3, new float[]{8, 3});
        dashPatterns.addItem((byte) 5, new float[]{8, 3, 1, 3});
        dashPatterns.addItem((byte) 6, new float[]{8, 3, 1, 3, 1, 3});
    }

    /**
     * Initializes a new instance of the <see cref="SvgRenderer"/> class.
     * <param name="width">The width of the canvas.</param>
     * <param name="height">The height of the canvas.</param>
     * <param name="options">The SVG Rendering Options.</param>
     * <param name="context">The SVG resource writer.</param>
     */
    public SvgRenderer(int x, int y, float width, float height, float scaleBase,
                       SVGOptions options, SvgResourceWriter context) {
        // All setup happens in initialize once the base class has its bounds.
        super(x, y, width, height);
        initialize(width, height, scaleBase, options, context);
    }

    private void initialize(float width, float height, float scaleBase, SVGOptions options,
                            SvgResourceWriter context) {
        // Applying an identity matrix first gives textContext a value before any call to
        // openTextGroup; the flushes inside applyTransform find nothing pending at this point.
        applyTransform(new Matrix());

        // Missing settings fall back to defaults: new SVGOptions, and a resource writer with a
        // fresh image link registry.
        if (options == null) {
            options = new SVGOptions();
        }
        if (context == null) {
            context = new SvgResourceWriter(new ImageLinkRegistry());
        }

        this.context = context;
        this.options = options;

        fontNeedsPath = false;
        pendingReset = false;
        groupOpen = false;
        groupStack = new Stack<SvgStyle>();
        // The root group at the bottom of the stack collects all output; createScaledGroup later
        // moves its children into the scaled group.
        groupStack.push(new SvgGroupElement());

        this.scaleBase = scaleBase;

        scale = (float) (this.scaleBase / SystemMath.sqrt((double) width * height));
        currentClipId = "NoClip";
        // The empty rectangle maps to "NoClip", which applyClipPath treats as no clip, so setting
        // empty bounds never writes a clipPath.
        clipIds.addItem(new FloatRectangle(), currentClipId);

        // The root gets no id until a caller sets a non-negative slide index.
        slideIndex = -1;
    }

    /**
     * Writes the SVG markup into the stream.
     *
     * @param stream The stream to write to.
     */
    public final void writeSvg(ByteStream stream, boolean newGroupAdded) {
        // Text still buffered is wrapped and placed in the tree first; otherwise the last text
        // element would be missing from the output.
        flushTextGroups();

        SvgRootElement root = createSlideGroup();
        // The resource writer builds the defs from everything registered while drawing; the defs
        // are added only when non-empty and go before the content, so referenced ids precede their
        // use.
        DefsElement defs = context.buildSvgDocument(this);
        if (defs.hasContent()) {
            root.addChild(defs);
        }
        // createScaledGroup empties groupStack, so after this call reset() is needed before
        // drawing again.
        root.addChild(createScaledGroup(newGroupAdded));

        XmlTextWriter writer = new XmlTextWriter(stream, Encoding2.utf8());
        // Formatting code 1 makes the writer indent the markup.
        writer.setFormatting(1);
        // An XML declaration and the SVG 1.1 doctype go before the root, unlike writeSvgTo, which
        // writes neither.
        writeDoctype(writer);
        SvgSerializer.write(root, writer);
        writer.writeEndDocument();
        // The caller's stream stays open (callers read it back or write on after the SVG).
        writer.flush();
    }

    /**
     * Writes the SVG markup into the given writer.
     *
     * @param settings The writer to write to.
     */
    public final void writeSvgTo(RenderSettings settings, boolean newGroupAdded) {
        // Follows the same order as writeSvg but writes to the settings-based writer, adds no
        // doctype and trims the resource cache afterwards.
        flushTextGroups();

        XmlTextWriter writer = new XmlTextWriter(settings);
        writer.setFormatting(1);

        SvgRootElement root = createSlideGroup();
        DefsElement defs = context.buildSvgDocument(this);
        if (defs.hasContent()) {
            root.addChild(defs);
        }
        root.addChild(createScaledGroup(newGroupAdded));

        SvgSerializer.write(root, writer);
        writer.writeEndDocument();
        writer.flush();
        // The cache is trimmed only after the whole document is written, because buildSvgDocument
        // and serialization still read it.
        context.trimCache();
    }

    public final void reset() {
        // Drops all groups, including open shape, hyperlink and text-transform groups, and starts
        // again from a new empty root group.
        groupStack.clear();
        groupStack.push(new SvgGroupElement());
        groupOpen = false;
        started = false;
        // Makes the next startSlide re-create the event and table groups of shapes that are still
        // open.
        styleDirty = true;
    }

    /**
     * Creates the root svg element.
     */
    final SvgRootElement createSlideGroup() {
        SvgRootElement root = new SvgRootElement();

        // The root width and height are getFillMode() and getStrokeMode() divided by scaleBase;
        // they are skipped when text is drawn as shapes.
        if (!isTextAsShapes()) {
            root.setWidth(new Length(getFillMode() / scaleBase, 8));
            root.setHeight(new Length(getStrokeMode() / scaleBase, 8));
        }
        root.setClassName("slides-canvas");

        if (hasTransform) {
            root.setPointerEvents(0);
        }

        // The viewBox uses the same sizes multiplied by getDefaultFontSize() and
        // getGlyphSpacing(), the factors that createScaledGroup puts in its scale(), so content in
        // canvas units fills the viewBox. For example, getFillMode() 5760, scaleBase 576 and
        // getDefaultFontSize() 1 give a viewBox width of 10.
        root.setViewBox(new SvgRect(0.0F, 0.0F,
                roundCoord(getFillMode() * getDefaultFontSize() / scaleBase),
                roundCoord(getStrokeMode() * getGlyphSpacing() / scaleBase)));

        if (slideIndex > -1) {
            // The id has the "Slide" + index form that hyperlink hrefs such as "#Slide3" point to.
            root.setId(StringHelper.concat4("Slide", Int32Helper.toString(slideIndex)));
        }

        return root;
    }

    final void writeDoctype(XmlWriter writer) {
        // Writes a standalone XML declaration followed by the SVG 1.1 public doctype.
        writer.writeStartDocument(true);
        writer.writeDocType("svg", "-//W3C//DTD SVG 1.1//EN", "http://www.w3.org/Graphics/SVG/1.1/DTD/svg11.dtd",
                null);
    }

    /**
     * Creates the scaled group containing the drawn elements.
     */
    final SvgGroupElement createScaledGroup(boolean newGroupAdded) {
        SvgGroupElement nested = new SvgGroupElement();
        // Wraps all drawn content in one group whose scale() maps canvas units into viewBox units.
        nested.setTextRendering(3);

        if (hasTransform) {
            nested.setPointerEvents(1);
        }

        nested.setTransform(StringHelper.format("scale({0}, {1})",
                XmlValueConverter.floatToString(getDefaultFontSize() / scaleBase),
                XmlValueConverter.floatToString(getGlyphSpacing() / scaleBase)));

        // Take the bottom-most group of the stack.
        SvgStyle parent = groupStack.pop();
        // After this loop groupStack is empty; every pushed group is already a child of its
        // parent, so only the root group's children need to be moved.
        while (groupStack.size() > 0) {
            parent = groupStack.pop();
        }

        // Only the root group's direct children are re-added; nested groups come along with their
        // own children.
        for (int i = 0; i < parent.getChildren().size(); i++) {
            nested.addChild(parent.getChildren().get(i));
        }

        return nested;
    }

    private void startSlide() {
        // Called by every method that writes elements: it marks output as started, replays shape
        // groups after a reset, then opens the text-transform group.
        started = true;

        // Shape groups are replayed before the text group is opened, so the transform group ends
        // up inside them.
        flushShapeEntries();
        openTextGroup();
    }

    private void openTextGroup() {
        // No group is added for an identity transform or when one is already open, so repeated
        // calls nest at most one transform group.
        if (!groupOpen && !textContext.isIdentity()) {
            SvgGroupElement nested = new SvgGroupElement();
            nested.setTransform(textContext.toSvgTransform());
            pushGroup(nested);
            groupOpen = true;
        }
    }

    @Override
    protected Matrix getBaseTransform() {
        return super.getBaseTransform();
    }

    @Override
    protected void applyTransform(Matrix matrix) {
        super.applyTransform(matrix);
        // A new transform takes effect for text at the next group opened. An open group keeps the
        // old one, so it is closed here with the text drawn under the old transform.
        flushDrawing();
        flushTextGroups();
        closeTextGroup();
        // The stored transform applies only to the next group opened by openTextGroup.
        textContext = new GraphicTransform(MatrixConverter.toMatrix(matrix), 4);
    }

    @Override
    public void flushCanvas() {
        // Pending text is written and the transform group closed before the base class flushes, so
        // that text stays under the transform it was drawn with.
        flushTextGroups();
        closeTextGroup();

        // A matrix that holds identity values is replaced by a fresh identity matrix.
        if (!canvas2.isIdentityFlag() && canvas2.getM11() == 1.0F && canvas2.getM12() == 0.0F
                && canvas2.getM21() == 0.0F && canvas2.getM22() == 1.0F && canvas2.getDx() == 0.0F
                && canvas2.getDy() == 0.0F) {
            canvas2 = new Matrix();
        }

        super.flushCanvas();
    }

    private void closeTextGroup() {
        // Buffered text is written before the pop so it goes into the transform group rather than
        // its parent; the pop assumes this group is on top of the stack.
        if (groupOpen) {
            flushTextGroups();
            groupStack.pop();
        }

        groupOpen = false;
    }

    @Override
    public void renderSegment(CompositeShape shape, LineStyler lineStyle,
                              ShapeFillParams gradientFill) {
        // Nothing is emitted when neither a visible line nor a non-empty fill is given.
        boolean hasStroke = (lineStyle != null) && lineStyle.isVisible();
        boolean hasFill = (gradientFill != null) && (gradientFill.getFillType() != 0);
        if (!hasStroke && !hasFill) {
            return;
        }

        // Picture fills that isSingleLine accepts are drawn as images when cropped areas are kept:
        // multi-frame rasters go to drawPictureFill, everything else to drawCroppedPicture.
        if (!getOptions().getDeletePicturesCroppedAreas() && isSingleLine(shape, lineStyle, gradientFill)) {
            boolean which = hasRasterImage(gradientFill);
            if (which && gradientFill.getOwner().isMultiFrame()) {
                drawPictureFill(gradientFill);
                return;
            }
            drawCroppedPicture(shape, gradientFill, which);
            return;
        }

        String clipPathId = null;
        // Called only after the image branch, which reaches startSlide through drawImage instead.
        startSlide();

        // Compound lines are widened into an outline that is filled with the line fill.
        CompositeShape compositeShape = null;
        if (hasStroke && lineStyle.getStyle() != 0) {
            // The widened outline replaces the stroke: this pass draws only the fill, and the
            // recursive call at the end fills the outline with the line's fill.
            hasStroke = false;
            compositeShape = (CompositeShape) shape.deepClone();
            Pen pen = lineStyle.toPen();
            compositeShape.widen(pen);
            pen.dispose();
        }

        MutableString fill = new MutableString();
        MutableString brush = new MutableString();
        float beginArrowheadOffset = 0.0f;
        float endArrowheadOffset = 0.0f;

        // Arrowhead markers are registered first, and their widths scaled by line width and scale
        // become offsets that writeStrokeAndFill uses to shorten the path ends; for example, a
        // head width of 3 with a line width 2 and scale 0.8 gives 4.8.
        if (hasStroke && lineStyle.getBeginArrowheadStyle() != 0) {
            float[] headWidth = new float[]{0};
            context.registerLineArrowhead(this, lineStyle, true, headWidth);
            beginArrowheadOffset = headWidth[0] * (float) (lineStyle.getWidth() * scale);
        }

        if (hasStroke && lineStyle.getEndArrowheadStyle() != 0) {
            float[] headWidth = new float[]{0};
            context.registerLineArrowhead(this, lineStyle, false, headWidth);
            endArrowheadOffset = headWidth[0] * (float) (lineStyle.getWidth() * scale);
        }

        if (hasStroke || hasFill) {
            // Produces two path strings, fill and brush, either of which may be empty; each
            // non-empty one becomes its own path element.
            PathDataWriter.writeStrokeAndFill(shape, fill, brush, beginArrowheadOffset,
                    endArrowheadOffset, lineStyle != null ? (float) (lineStyle.getWidth() * scale) : 0, true);

            if (fill.getLength() > 0) {
                String pathData = fill.toString();
                // Gradient variants 2 to 5, and variant 6 without custom geometry, are drawn as
                // triangles by drawShapeSegments unless splitting is disabled; the path then only
                // clips those triangles.
                if ((gradientFill != null) && (gradientFill.getFillType() == 2) &&
                        !options.getDisableGradientSplit() &&
                        (((gradientFill.getGradientVariant() == 6) && (gradientFill.getGeometry() == null))
                                || (gradientFill.getGradientVariant() == 2) || (gradientFill.getGradientVariant() == 3) ||
                                (gradientFill.getGradientVariant() == 4) || (gradientFill.getGradientVariant() == 5))) {
                    String[] svgId = new String[]{clipPathId};
                    drawShapeSegments(gradientFill, svgId);
                    clipPathId = svgId[0];
                    // With the fill cleared, applyStroke writes fill "none" for this path and the
                    // brush check below fails, but clipPathId stays set, so the brush path also
                    // goes into the clip.
                    gradientFill = null;
                }
                SvgPathElement node = new SvgPathElement();
                applyClipPath(node);
                // The fill path is styled without arrowhead markers.
                applyStroke(node, hasStroke ? lineStyle : null, true, gradientFill, shape);
                node.setPathData(pathData);

                // With a split gradient the path becomes a child of a clipPath element instead of
                // being drawn. The clipPath is created once per id, added to the current group
                // after the triangles, and reused from clipPaths later.
                if (!StringHelper.isNullOrEmpty(clipPathId)) {
                    SvgStyle clipPath = null;
                    if (!clipPaths.containsKey(clipPathId)) {
                        clipPath = new SvgPathElement();
                        clipPath.name = "clipPath";
                        clipPath.setId(clipPathId);
                        clipPaths.addItem(clipPathId, clipPath);
                        addToCurrentGroup(clipPath);
                    } else {
                        clipPath = clipPaths.get_Item(clipPathId);
                    }
                    clipPath.addChild(node);
                } else {
                    addToCurrentGroup(node);
                }
            }

            // The brush path goes through the same split-and-clip steps as the fill path.
            if (brush.getLength() > 0) {
                String pathData = brush.toString();

                if ((gradientFill != null) && (gradientFill.getFillType() == 2) &&
                        !options.getDisableGradientSplit() &&
                        (((gradientFill.getGradientVariant() == 6) && (gradientFill.getGeometry() == null))
                                || (gradientFill.getGradientVariant() == 2) || (gradientFill.getGradientVariant() == 3) ||
                                (gradientFill.getGradientVariant() == 4) || (gradientFill.getGradientVariant() == 5)))
                {
                    String[] svgId = new String[]{clipPathId};
                    drawShapeSegments(gradientFill, svgId);
                    clipPathId = svgId[0];
                    gradientFill = null;
                }

                SvgPathElement node = new SvgPathElement();
                applyClipPath(node);
                // Only this second path passes forFill false, so arrowhead markers are attached
                // here.
                applyStroke(node, hasStroke ? lineStyle : null, false, gradientFill, shape);
                node.setPathData(pathData);

                if (!StringHelper.isNullOrEmpty(clipPathId)) {
                    SvgStyle clipPath = null;
                    if (!clipPaths.containsKey(clipPathId)) {
                        clipPath = new SvgPathElement();
                        clipPath.name = "clipPath";
                        clipPath.setId(clipPathId);
                        clipPaths.addItem(clipPathId, clipPath);
                        addToCurrentGroup(clipPath);
                    } else {
                        clipPath = clipPaths.get_Item(clipPathId);
                    }
                    clipPath.addChild(node);
                } else {
                    addToCurrentGroup(node);
                }
            }
        }

        if (compositeShape != null) {
            // Fills the widened compound-line outline with the line's fill and no stroke; the
            // recursion ends because the stroke is null.
            renderSegment(compositeShape, (LineStyler) null, lineStyle.fillFormat);
        }
    }

    private void drawPictureFill(ShapeFillParams gradientFill) {
        // Uses the bytes from the fill's cached image when it has data, otherwise the picture's
        // own binary data, and draws the image fitted to the fill bounds.
        FloatRectangle bounds = gradientFill.getBounds().copy();
        CachedImage source = gradientFill.getFillSource();
        byte[] data;
        if (source != null && source.hasData()) {
            data = source.getBytes();
        } else {
            data = ((PPImage) gradientFill.getPictureFillFormat().getPicture().getImage()).getBinaryData();
        }
        PPImage image = new PPImage(data);
        try {
            drawImageFit(image, bounds.copy(), new ImageOptions());
        } finally {
            if (image != null) {
                image.dispose();
            }
        }
    }

    private void drawCroppedPicture(CompositeShape shape, ShapeFillParams gradientFill, boolean hasRaster) {
        // Either draws the source image with a crop rectangle, or renders the visible part into a
        // new bitmap and embeds that.
        FloatRectangle bounds = gradientFill.getBounds().copy();
        FloatRectangle sourceBounds = gradientFill.getOriginalBounds().copy();
        CachedImage source = gradientFill.getFillSource();
        // Left and top are rounded to whole units; both image paths place the picture there at the
        // fill bounds' size.
        int left = TypeCasts.toInt32(SystemMath.roundWithMode(bounds.getX(), (short) 1), 14);
        int top = TypeCasts.toInt32(SystemMath.roundWithMode(bounds.getY(), (short) 1), 14);
        // A raster with cached data is drawn directly with sourceBounds as the source rectangle,
        // so no bitmap is rebuilt.
        if (hasRaster && !getOptions().getDeletePicturesCroppedAreas() && source != null && source.hasData()) {
            byte[] data = gradientFill.getFillBytes();
            PPImage image = new PPImage(data);
            try {
                drawImage(image, new FloatRectangle(left, top, bounds.getWidth(), bounds.getHeight()),
                        sourceBounds.copy(), new ImageOptions());
            } finally {
                if (image != null) {
                    image.dispose();
                }
            }
            return;
        }

        // The fill's original bounds are moved to the origin and its bounds are set to them, so
        // the texture brush from FillBrushBuilder tiles from (0, 0).
        gradientFill.copyOriginalBoundsTo(new FloatRectangle(0.0F, 0.0F, gradientFill.getOriginalBounds().getWidth(),
                gradientFill.getOriginalBounds().getHeight()));
        gradientFill.copyBoundsTo(gradientFill.getOriginalBounds().copy());
        TextureBrush textureBrush = (TextureBrush) new FillBrushBuilder(gradientFill, shape, this).createPaint();
        float scaleFactor = 1.0F;
        Size size = getCanvasSize(sourceBounds.copy()).copy();
        // When the texture exceeds the canvas size, scaleToFit shrinks the size and returns the
        // factor, and the brush is scaled by the same factor so image and canvas stay aligned.
        if (isOutsideBounds(gradientFill, size.copy(), textureBrush)) {
            float[] factor = {1.0F};
            scaleToFit(size.copy(), textureBrush, factor).copyTo(size);
            scaleFactor = factor[0];
            textureBrush.scaleTransform(scaleFactor, scaleFactor);
        }

        RasterImageSaver sourceImage = gradientFill.getFillImage();
        int pixelFormat = sourceImage.getPixelFormat();
        // Indexed source formats are replaced by a fixed pixel format for the working canvas.
        if (ImageProcessor.isIndexedFormat(sourceImage)) {
            pixelFormat = 2498570;
        }

        // A transparent canvas of the fitted size receives the brush-filled rectangle at the
        // source position.
        ArcPath canvas = new ArcPath(size.getWidth(), size.getHeight(), pixelFormat);
        byte[] data;
        try {
            canvas.makeTransparent();
            Canvas graphics = Canvas.fromImage(canvas);
            try {
                graphics.setSmoothingMode(3);
                graphics.setInterpolationMode(2);
                CompositeShape area = new CompositeShape();
                area.addRectangle(new FloatRectangle(sourceBounds.getX(), sourceBounds.getY(),
                        size.getWidth(), size.getHeight()));
                // The inverse of the brush's x and y scale; when the brush was scaled, it is
                // translated by twice the scaled source offset before filling.
                float scaleX = 1.0F / textureBrush.getTransform().getElements()[0];
                float scaleY = 1.0F / textureBrush.getTransform().getElements()[3];
                if (scaleX != 1.0F || scaleY != 1.0F) {
                    textureBrush.translateTransform(sourceBounds.getX() * scaleX * 2.0F,
                            sourceBounds.getY() * scaleY * 2.0F);
                }
                graphics.fillPath(textureBrush, area);

                // The rectangle at the rounded source position, sized by sourceBounds times
                // scaleFactor, is copied from the working canvas into a bitmap of that size.
                int x = TypeCasts.toInt32(SystemMath.roundNearest(sourceBounds.getX()), 14);
                int y = TypeCasts.toInt32(SystemMath.roundNearest(sourceBounds.getY()), 14);
                ArcPath result = new ArcPath(
                        TypeCasts.toInt32(Float.valueOf(sourceBounds.getWidth() * scaleFactor), 13),
                        TypeCasts.toInt32(Float.valueOf(sourceBounds.getHeight() * scaleFactor), 13));
                try {
                    result.makeTransparent();
                    IntRectangle sourceRect = new IntRectangle(x, y,
                            TypeCasts.toInt32(Float.valueOf(sourceBounds.getWidth() * scaleFactor), 13),
                            TypeCasts.toInt32(Float.valueOf(sourceBounds.getHeight() * scaleFactor), 13));
                    Canvas resultGraphics = Canvas.fromImage(result);
                    try {
                        resultGraphics.setSmoothingMode(3);
                        resultGraphics.setInterpolationMode(2);
                        resultGraphics.drawImage(canvas,
                                new IntRectangle(0, 0, result.getWidth(), result.getHeight()),
                                sourceRect, 2);
                    } finally {
                        if (resultGraphics != null) {
                            resultGraphics.dispose();
                        }
                    }

                    // Jpeg sources stay jpeg with the configured quality.
                    if (Guid.op_Equality(textureBrush.getImage().getRawFormat().getGuid(),
                            ImageFormat.jpeg().getGuid())) {
                        MemoryStream stream = new MemoryStream();
                        try {
                            EncoderParameters parameters = new EncoderParameters();
                            parameters.getParameters()[0] = new FrameBuffer(FrameDimension2.DIMENSION_1D5BE4B5,
                                    getOptions().getJpegQuality());
                            result.save(stream, SvgResourceWriter.jpegFormat, parameters);
                            data = stream.toArray();
                        } finally {
                            if (stream != null) {
                                stream.dispose();
                            }
                        }
                    } else {
                        data = ImageProcessor.toByteArray(result);
                    }
                } finally {
                    if (result != null) {
                        result.dispose();
                    }
                }
            } finally {
                if (graphics != null) {
                    graphics.dispose();
                }
            }
        } finally {
            if (canvas != null) {
                canvas.dispose();
            }
            textureBrush.dispose();
        }

        // The cropped bitmap is embedded and fitted to the rounded left/top and the fill bounds'
        // size.
        PPImage image = new PPImage(data);
        try {
            drawImageFit(image, new FloatRectangle(left, top, bounds.getWidth(), bounds.getHeight()),
                    new ImageOptions());
        } finally {
            if (image != null) {
                image.dispose();
            }
        }
    }

    @Override
    public void renderOutline(IntRectangle rect, LineStyler lineStyle, ShapeFillParams gradientFill) {
        // Integer rectangles go through the same rectangle path as float ones.
        drawRectShape(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), lineStyle, gradientFill);
    }

    @Override
    public void renderRectangle(FloatRectangle rect, LineStyler lineStyle, ShapeFillParams gradientFill) {
        drawRectShape(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), lineStyle, gradientFill);
    }

    private void drawRectShape(float x, float y, float width, float height,
                               LineStyler lineStyle, ShapeFillParams gradientFill)
{
    // Writes a rect element instead of a path, with the same visibility check and gradient
    // splitting as renderSegment.
    boolean hasStroke = (lineStyle != null) && lineStyle.isVisible();
    boolean hasFill = (gradientFill != null) && (gradientFill.getFillType() != 0);
    if (!hasStroke && !hasFill) {
        return;
    }

    startSlide();

    String clipPathId = null;
    // Same split condition as in renderSegment: the triangles draw the gradient and the rect only
    // clips them.
    if ((gradientFill != null) && (gradientFill.getFillType() == 2) &&
            !options.getDisableGradientSplit() &&
            (((gradientFill.getGradientVariant() == 6) && (gradientFill.getGeometry() == null))
                    || (gradientFill.getGradientVariant() == 2) || (gradientFill.getGradientVariant() == 3) ||
                    (gradientFill.getGradientVariant() == 4) || (gradientFill.getGradientVariant() == 5))) {
        String[] svgId = new String[]{clipPathId};
        drawShapeSegments(gradientFill, svgId);
        clipPathId = svgId[0];
        gradientFill = null;
    }

    SvgRectElement node = new SvgRectElement();

    // A picture fill (type 4) with bounds uses the fill's own bounds for the rect instead of the
    // requested rectangle.
    if (gradientFill != null && gradientFill.getFillType() == 4 && gradientFill.getBounds() != null) {
        node.setX(Length.unitless(gradientFill.getBounds().getX()));
        node.setY(Length.unitless(gradientFill.getBounds().getY()));
        node.setWidth(Length.unitless(gradientFill.getBounds().getWidth()));
        node.setHeight(Length.unitless(gradientFill.getBounds().getHeight()));
    } else {
        node.setX(Length.unitless(x));
        node.setY(Length.unitless(y));
        node.setWidth(Length.unitless(width));
        node.setHeight(Length.unitless(height));
    }

    // forFill is true, so rectangles never get arrowhead markers; no composite shape is passed for
    // picture fills.
    applyStroke(node, lineStyle, true, gradientFill, null);

    if (!StringHelper.isNullOrEmpty(clipPathId)) {
        SvgStyle clipPath = null;
        if (!clipPaths.containsKey(clipPathId)) {
            clipPath = new SvgPathElement();
            clipPath.name = "clipPath";
            clipPath.setId(clipPathId);
            clipPaths.addItem(clipPathId, clipPath);
            addToCurrentGroup(clipPath);
        } else {
            clipPath = clipPaths.get_Item(clipPathId);
        }
        clipPath.addChild(node);
    } else {
        addToCurrentGroup(node);
    }
}

    /**
     * Splits a gradient fill into triangles around a center point and returns the clip path id.
     */
    private void drawShapeSegments(ShapeFillParams gradientFill, String[] clipPathId)
{
    // Builds a fan of triangles around a centre point, each filled by its own gradient from the
    // resource writer, and returns through clipPathId[0] the id used to clip them.
    String shapeKey = buildShapeKey(gradientFill);

    // An identical fill seen earlier reuses its clip id and draws no triangles, so the caller only
    // adds its path to the existing clip.
    if (pathIds.containsKey(shapeKey)) {
        clipPathId[0] = pathIds.get_Item(shapeKey);
        return;
    }

    // Each new split takes a fresh "sp_" region name; the counter advances even though the id
    // itself comes from the resource writer.
    String svgRegionId = StringHelper.concat4("sp_", Int32Helper.toString(spCounter++));
    PointD[] points;
    PointD centerPointD = new PointD();

    FloatRectangle shapeBounds = gradientFill.getShapeBounds().copy();

    // Variants 2 to 5 put the centre at one corner and list the three other corners in order, so
    // two triangles cover the rectangle.
    switch (gradientFill.getGradientVariant()) {
        case 2:
            points = new PointD[]
            {
            new PointD(shapeBounds.getLeft(), shapeBounds.getTop()),
            new PointD(shapeBounds.getLeft(), shapeBounds.getBottom()),
            new PointD(shapeBounds.getRight(), shapeBounds.getBottom())
            };
            centerPointD = new PointD(shapeBounds.getRight(), shapeBounds.getTop());
            break;

        // For example, with bounds (0, 0, 100, 50) variant 3 has its centre at (0, 0) and
        // triangles (0,0)-(0,50)-(100,50) and (0,0)-(100,50)-(100,0).
        case 3:
            points = new PointD[]
            {
            new PointD(shapeBounds.getLeft(), shapeBounds.getBottom()),
            new PointD(shapeBounds.getRight(), shapeBounds.getBottom()),
            new PointD(shapeBounds.getRight(), shapeBounds.getTop())
            };
            centerPointD = new PointD(shapeBounds.getLeft(), shapeBounds.getTop());
            break;

        case 4:
            points = new PointD[]
            {
            new PointD(shapeBounds.getRight(), shapeBounds.getTop()),
            new PointD(shapeBounds.getLeft(), shapeBounds.getTop()),
            new PointD(shapeBounds.getLeft(), shapeBounds.getBottom())
            };
            centerPointD = new PointD(shapeBounds.getRight(), shapeBounds.getBottom());
            break;

        case 5:
            points = new PointD[]
            {
            new PointD(shapeBounds.getRight(), shapeBounds.getBottom()),
            new PointD(shapeBounds.getRight(), shapeBounds.getTop()),
            new PointD(shapeBounds.getLeft(), shapeBounds.getTop())
            };
            centerPointD = new PointD(shapeBounds.getLeft(), shapeBounds.getBottom());
            break;

        default:
            // Other variants fan from the bounds' midpoint, over the geometry's points when there
            // are any, otherwise over the four corners with the first repeated so the last edge
            // closes.
            if (gradientFill.getGeometry() != null){
            points = gradientFill.getGeometry().getPoints();
            } else{
                points = new PointD[]
                {
                    new PointD(shapeBounds.getRight(), shapeBounds.getTop()),
                    new PointD(shapeBounds.getLeft(), shapeBounds.getTop()),
                    new PointD(shapeBounds.getLeft(), shapeBounds.getBottom()),
                    new PointD(shapeBounds.getRight(), shapeBounds.getBottom()),
                    new PointD(shapeBounds.getRight(), shapeBounds.getTop())
                };
            }
            centerPointD = new PointD((shapeBounds.getRight() + shapeBounds.getLeft()) / 2, (shapeBounds.getTop() + shapeBounds.getBottom()) / 2);
            break;
    }

    // One clip id covers all triangles of this split; each triangle references it through
    // clip-path.
    clipPathId[0] = context.getClipPathId(svgRegionId);
    String clipReference = toUrlRef(clipPathId[0]);

    // Each consecutive pair of points forms a triangle with the centre; a triangle is skipped when
    // any two of its vertices are less than 1 unit apart in summed x and y distance.
    for (int i = 1; i < points.length; ++i) {
        PointD currentPointD = points[i].copy();
        PointD previousPointD = points[i - 1].copy();

        // Skip degenerate triangles.
        if (SystemMath.abs(currentPointD.getX() - previousPointD.getX()) + SystemMath.abs(currentPointD.getY() - previousPointD.getY()) < 1)
            continue;

        // Edges that touch the centre, such as in a corner fan when the rectangle is under 1 unit
        // in a side, produce no triangle.
        if (SystemMath.abs(currentPointD.getX() - centerPointD.getX()) + SystemMath.abs(currentPointD.getY() - centerPointD.getY()) < 1)
            continue;

        if (SystemMath.abs(previousPointD.getX() - centerPointD.getX()) + SystemMath.abs(previousPointD.getY() - centerPointD.getY()) < 1)
            continue;

        // Each triangle gets its own gradient paint server, built from its three vertices and the
        // shape bounds.
        String pathId = context.registerPathGradientFill(gradientFill, currentPointD.copy(), previousPointD.copy(),
                centerPointD.copy(), shapeBounds.copy());

        // Coordinates are rounded to whole units, for example "M0,0 L0,50 L100,50 z".
        String pathData = StringHelper.format("M{0},{1} L{2},{3} L{4},{5} z",
                roundCoord(centerPointD.getX()), roundCoord(centerPointD.getY()),
                roundCoord(previousPointD.getX()), roundCoord(previousPointD.getY()),
                roundCoord(currentPointD.getX()), roundCoord(currentPointD.getY()));

        SvgPathElement node = new SvgPathElement();
        node.setPathData(pathData);
        node.setFill(toUrlRef(pathId));
        node.setStroke(toUrlRef(pathId));
        // The 0.5-wide stroke in the same paint reaches a quarter unit past each edge, so
        // neighbouring triangles overlap.
        node.setStrokeWidth(Length.unitless(0.5f));
        node.setClipPath(clipReference);

        addToCurrentGroup(node);
    }

    // Stored after drawing, so any later fill with the same key returns early above.
    pathIds.addItem(shapeKey, clipPathId[0]);
}

    @Override
    public void drawPathSegment(RasterImageSaver image, int width, int height)
{
    // This renderer has no output for this kind of segment and always throws
    // NotSupportedException.
    throw new NotSupportedException();
}

    @Override
    public void drawRectangleSegment(RasterImageSaver bitmap, int x, int y, int width, int height)
    {
    // Encodes the bitmap as PNG in memory and embeds it fitted to the given rectangle; the stream
    // and image are disposed on every exit.
    MemoryStream ms = new MemoryStream();
        try {
        bitmap.saveToStream(ms, ImageFormat.png());
        PPImage image = new PPImage(ms.toArray());
        try {
            drawImageFit(image, new FloatRectangle(x, y, width, height), new ImageOptions());
        } finally {
            if (image != null) {
                image.dispose();
            }
        }
    } finally {
        if (ms != null) {
            ms.dispose();
        }
    }
}

    @Override
    public void drawImage(IPPImage image, FloatRectangle destRect, FloatRectangle srcRect, ImageOptions options)
{
    // The image size passed to registerImage is the picture's own size, or for EMF the metafile
    // bounds.
    float origImgWidth = image.getWidth();
    float origImgHeight = image.getHeight();

    // For EMF, the metafile's bounds replace the source rectangle, and the destination is moved
    // and resized by the same proportions so the visible part keeps its place.
    if ("image/x-emf".equals(image.getContentType())) {
        RasterImageSaver emf = ((PPImage)image).getStreamFromBytes();

        int pageUnit = 2;
        int[] units = new int[]{2};
        // getBounds reports its page unit through the array; the unit read back is not used
        // further.
        FloatRectangle emfBounds = emf.getBounds(units).copy();
        pageUnit = units[0];
        emf.dispose();

        origImgWidth = emfBounds.getWidth();
        origImgHeight = emfBounds.getHeight();

        // Map the destination to the metafile bounds.
        FloatRectangle bbox = srcRect.copy();
        srcRect.setBounds(emfBounds.copy());

        // For example, srcRect (0, 0, 100, 100), metafile bounds (10, 10, 80, 80) and destRect (0,
        // 0, 200, 200) give a destination of (20, 20, 160, 160).
        destRect = new FloatRectangle(
                destRect.getX() + ((srcRect.getX() - bbox.getX()) / bbox.getWidth()) * destRect.getWidth(),
                destRect.getY() + ((srcRect.getY() - bbox.getY()) / bbox.getHeight()) * destRect.getHeight(),
                (srcRect.getWidth() / bbox.getWidth()) * destRect.getWidth(),
                (srcRect.getHeight() / bbox.getHeight()) * destRect.getHeight());

        // The source is then made relative to the metafile origin; in the example it becomes (0,
        // 0, 80, 80). The caller's srcRect object is changed in place.
        srcRect.setX(srcRect.getX() - emfBounds.getX());
        srcRect.setY(srcRect.getY() - emfBounds.getY());
    }

    // started is set even when the size check below draws nothing.
    startSlide();

    // An empty or negative source or destination draws nothing.
    if (srcRect.getWidth() <= 0 || srcRect.getHeight() <= 0 ||
            destRect.getWidth() <= 0 || destRect.getHeight() <= 0) {
        return;
    }

    // The resource writer stores the image with its crop and returns the id that the use element
    // points to.
    String imageRefId = context.registerImage(this, (PPImage)image, origImgWidth,
            origImgHeight, srcRect.copy());

    SvgUseElement node = new SvgUseElement();
    node.setX(Length.unitless(roundCoord(destRect.getX())));
    node.setY(Length.unitless(roundCoord(destRect.getY())));
    node.setWidth(Length.unitless(roundCoord(destRect.getWidth())));
    node.setHeight(Length.unitless(roundCoord(destRect.getHeight())));
    node.setPreserveAspectRatio(new AspectRatio(0));
    // The image is placed by a use element referencing the registered id, at rounded coordinates.
    node.setHref(StringHelper.format("#{0}", imageRefId));

    addToCurrentGroup(node);
}

    /**
     * Draws a string on the drawing canvas.
     * <param name="text">The string to draw.</param>
     * <param name="layout">The layout rectangle.</param>
     * <param name="format">The format of the string.</param>
     */
    @Override
    public void drawString(String text, FloatRectangle layout, PortionProperties format) {
        // Null text is ignored, so its font name is not recorded either.
        if (text == null)
            return;

        // shouldRenderAsPath picks between SVG text elements and glyph outlines drawn as paths.
        if (!shouldRenderAsPath(format)) {
            // A font name with style words such as "Light" cuts the current text element, so the
            // run gets its own element.
            fontNeedsPath = isNonDefaultFont(format);
            if (fontNeedsPath) {
                flushTextGroups();
            }

            // Only the first run after a flush sets the portion; later runs join its text element
            // and differ from it through tspan attributes.
            if (!pendingReset) {
                setCurrentPortion(format);
            }

            addTextRun(text, layout.copy(), format);
        } else {
            // Buffered text is written first so it keeps its place before the path.
            if (pendingText != null) {
                writeTextWords(pendingText);
                pendingText = null;
            }

            drawTextRun(text, layout.getLocation().copy(), format);
        }

        // Every font used, as text or as path, is recorded once in the resource writer's font
        // family list.
        if(!context.fontFamilies.containsItem(format.getFontName())){
            context.fontFamilies.addItem(format.getFontName());
        }
    }

    private void setCurrentPortion(PortionProperties portion) {
        // Starts a new text element context: output is marked started, the reset flag is raised
        // and the portion becomes the reference for later runs.
        startSlide();
        pendingReset = true;
        currentPortion = portion;
        // Clearing the last position stops the first run from being treated as following a gap.
        PointD.EMPTY.cloneTo(lastTextPos);
    }

    private void addTextRun(String text, FloatRectangle layout, PortionProperties format) {
        // The snapshot keeps the run's text, layout, format and language; it is merged with
        // pendingText, written at once, or kept as the new pendingText.
        Paragraph paragraph = null;

        if (format.getSourceRun() != null && format.getSourceRun().getPortion() != null) {
            paragraph = format.getSourceRun().getPortion().getParagraph();
        }

        String language = StringHelper.EMPTY;
        if (paragraph != null) {
            // The language comes from the first portion of the paragraph, not from this run.
            language = paragraph.getPortions().get_Item(0).getPortionFormat().getEffective().getLanguageId();
        }

        TextStyleSnapshot drawLine = new TextStyleSnapshot(text, layout.copy(), format, language);
        // A run with a bold override of true is written at once instead of being kept pending.
        boolean nullableBaseline = Nullable.valueEquals(format.getBoldOverride(), new Nullable<Boolean>(true));
        boolean canStartLine = pendingText == null;
        boolean hasLine = pendingText != null && pendingText.matchesStyle(drawLine);

        // Runs merge only when the new run ends no more than 0.05 units right of where the pending
        // run starts; for example, pending left 100 with new right 100.03 merges, new right 130
        // does not.
        if (hasLine && (layout.getRight() - pendingText.getLayout().getLeft() > 0.05))
        {
            hasLine = false;
        }

        // Runs in right-to-left paragraphs are never merged.
        if (hasLine && paragraph != null && paragraph.getFormat().getEffectiveData().getRightToLeft())
        {
            hasLine = false;
        }

        // The text element's start position comes from the first run, or from the latest run with
        // an italic override.
        if (Nullable.valueEquals(format.getItalicOverride(), new Nullable<Boolean>(true)) ||
                Nullable.valueEquals(lastPoint, null)) {
            lastPoint = new Nullable<PointD>(
                    new PointD(drawLine.getBounds().getX(), drawLine.getBounds().getY()));
        }

        // Runs whose font name carries style words are written and flushed one at a time.
        if (fontNeedsPath) {
            writeTextWords(drawLine);
            flushTextGroups();
        } else if (nullableBaseline) {
            // With a bold override, the run is written now, merged into the pending run when both
            // match, otherwise after it; the element is flushed unless the run needs its own
            // position.
            if (canStartLine) {
                writeTextWords(drawLine);
            } else {
                if (hasLine) {
                    pendingText.appendSegment(text, layout.getWidth());
                    writeTextWords(pendingText);
                } else {
                    writeTextWords(pendingText);
                    writeTextWords(drawLine);
                }

                pendingText = null;
            }

            if (!isTextPathRequired(drawLine)) {
                flushTextGroups();
            }
        } else {
            // The normal case keeps building pendingText: start it, extend it, or write it out and
            // start again on a style change.
            if (canStartLine) {
                pendingText = drawLine;
            } else if (hasLine) {
                pendingText.appendSegment(text, layout.getWidth());
            } else {
                writeTextWords(pendingText);
                pendingText = drawLine;
            }

            // Inside a hyperlink the run is written at once so its tspans go into the open anchor.
            if (activeHyperlink != null) {
                writeTextWords(pendingText);
                pendingText = null;
            }
        }
    }

    /**
     * Writes the text of the snapshot as words and whitespace runs.
     */
    private void writeTextWords(TextStyleSnapshot snapshot) {
        // Splits the text into word pieces and whitespace pieces. Each becomes a tspan, measured
        // and placed after the previous one, with effects and position attributes as the snapshot
        // requires.
        String stringValue = snapshot.getText();
        boolean requiresTextSpace = false;

        // A control character or two spaces in a row mark the whole text as needing xml:space on
        // its word pieces, so the whitespace survives.
        if (!noTextSplit) {
            for (int index = 0; index < stringValue.length(); ++index) {
                if (stringValue.charAt(index) < ' ' ||
                        (stringValue.charAt(index) == ' ' && index > 0 && stringValue.charAt(index - 1) == ' ')) {
                    requiresTextSpace = true;
                    break;
                }
            }
        }

        // Each pass takes one word piece and then one whitespace piece, starting at stringIndex.
        int stringIndex = 0;

        while (stringIndex < stringValue.length()) {
            int start = stringIndex;

            if (noTextSplit) {
                start = stringValue.length();
            } else {
                // A word piece includes single spaces between words but stops at a control
                // character or a second space; for example, "a b" is one piece, while "ab  c"
                // gives "ab", then "  ", then "c".
                char last = 'a';
                while (start < stringValue.length() &&
                        stringValue.charAt(start) >= ' ' && (last > ' ' || stringValue.charAt(start) > ' ')) {
                    last = stringValue.charAt(start++);
                }
            }

            // Trailing spaces are left to the whitespace piece that follows.
            while (stringIndex < start && stringValue.charAt(start - 1) == ' ')
            {
                start--;
            }

            if (stringIndex < start) {
                String line = StringHelper.substring(stringValue, stringIndex, start - stringIndex);
                float width = measureWordWidth(line, snapshot);
                // Word pieces take the snapshot's primary fill when external font handling is on,
                // otherwise its secondary fill.
                ArgbColor primaryColor = (isExternalFontHandling()
                        ? snapshot.getPrimaryFill() : snapshot.getSecondaryFill()).copy();
                SvgTSpanElement node = new SvgTSpanElement();

                // Pieces that need a position get absolute x/y (and sometimes textLength); the
                // others carry only the style differences and follow the previous piece.
                if (isTextPathRequired(snapshot)) {
                    applyTextPosition(node, snapshot.getBounds().getX(), snapshot.getBounds().getY(), width,
                            snapshot, primaryColor.copy(), currentPortion.getActiveMetrics().copy());
                } else {
                    applyRunStyle(node, snapshot, primaryColor.copy(), currentPortion.getActiveMetrics().copy());
                }

                // Records where this piece ends, for the gap test in isTextPathRequired.
                lastTextPos = new PointD(snapshot.getBounds().getX() + SystemMath.abs(width),
                        snapshot.getBounds().getY());
                node.addChild(new SvgTextNode(line));

                // A piece that is a single space also keeps xml:space, otherwise the space would
                // collapse.
                if (requiresTextSpace || StringHelper.equalsCurrent(line, " ")) {
                    node.setXmlSpace(true);
                }

                // Effect copies such as shadows and emboss are emitted before the piece itself.
                if (hasTextEffects(snapshot)) {
                    applyTextEffects(line, width, primaryColor.copy(), snapshot, node);
                }

                // The snapshot bounds are advanced by the piece width, so the next piece is placed
                // after this one.
                snapshot.expandBounds(width);
                addElement(node);
                stringIndex = start;
            }

            // Takes every character up to and including space that follows the word.
            while (start < stringValue.length() && stringValue.charAt(start) <= ' ') {
                start++;
            }

            if (stringIndex < start) {
                String line = StringHelper.substring(stringValue, stringIndex, start - stringIndex);
                float width = measureWordWidth(line, snapshot);
                SvgTSpanElement node = new SvgTSpanElement();
                node.setXmlSpace(true);

                // Whitespace pieces take the first queued tspan's id with "_space" added.
                if (tspans.size() > 0) {
                    node.setId(StringHelper.concat4(tspans.get_Item(0).getId(), "_space"));
                }

                if (isTextPathRequired(snapshot)) {
                    applyTextPosition(node, snapshot.getBounds().getX(), snapshot.getBounds().getY(), width,
                            snapshot, currentPortion.getActiveMetrics().copy(), currentPortion.getActiveMetrics().copy());
                } else {
                    applyRunStyle(node, snapshot, snapshot.getSecondaryFill().copy(),
                            currentPortion.getActiveMetrics().copy());
                }

                lastTextPos = new PointD(snapshot.getBounds().getX() + SystemMath.abs(width),
                        snapshot.getBounds().getY());
                node.addChild(new SvgTextNode(line));
                addElement(node);
                stringIndex = start;

                snapshot.expandBounds(width);
            }
        }

        // Each call uses up one queued tspan id.
        if (tspans.size() > 0) {
            tspans.removeAt(0);
        }
    }

    private void applyTextEffects(String value, float unitWidth, ArgbColor textColor,
                                  TextStyleSnapshot snapshot, SvgTSpanElement target) {
        // Emits the effect copies of one piece: shadow and glow renderers draw from the glyph
        // outline, and extra tspan clones carry emboss and shadow offsets.
        if (!hasTextEffects(snapshot)) {
            return;
        }

        // The piece's glyph outline at its bounds, used as the shape for the shadow and glow
        // renderers.
        CompositeShape outline = ShadowFilterFactory.layoutString(
                value,
                this,
                snapshot.getSource(),
                snapshot.getBounds().copy(),
                renderOptions,
                unitWidth,
                false);
        PortionProperties textFormat = snapshot.getSource();

        // When the snapshot reports getHasOuterShadow, the format's inner shadow and glow, if
        // present, are rendered from the outline.
        if (snapshot.getHasOuterShadow()) {
            if (textFormat.getInnerShadow() != null) {
                new InnerShadowRenderer2(textFormat.getInnerShadow())
                        .render(this, outline, textFormat);
            }
            if (textFormat.getGlow() != null) {
                new GlowEffectRenderer(textFormat.getGlow())
                        .renderGlow(this, outline, textFormat.getFillData(), null,
                                textFormat.getInitialShapeFrame());
            }
        }

        // When the snapshot reports getHasInnerShadow, the format's outer shadow is rendered from
        // the outline.
        if (snapshot.getHasInnerShadow()) {
            new OuterShadowRenderer2(textFormat.getOuterShadow())
                    .render(this, outline, textFormat);
        }

        // The clones below build their ids from the target's id, so it gets one if it has none.
        if (StringHelper.isNullOrEmpty(target.getId())) {
            target.setId(nextTextPathId());
        }
        // The offset direction for the effect copies.
        PointD ls_point2 = getDirection().copy();

        float x_adjust = 0;
        float y_adjust = 0;

        // Shift the effect copies by half the outline width in the offset direction.
        if (snapshot.hasFill()) {
            if (ls_point2.getX() > 0) {
                x_adjust = (float)(snapshot.getSource().getLineData().getWidth() / 2.0);
            } else if (ls_point2.getX() < 0) {
                x_adjust = -(float)(snapshot.getSource().getLineData().getWidth() / 2.0);
            }
            if (ls_point2.getY() > 0) {
                y_adjust = (float)(snapshot.getSource().getLineData().getWidth() / 2.0);
            } else if (ls_point2.getY() < 0) {
                y_adjust = -(float)(snapshot.getSource().getLineData().getWidth() / 2.0);
            }
        }

        // Only embossed text gets the light and dark copies, and a shadow goes before them. The
        // snapshot's strikethrough slot holds the emboss flag, its small-caps and all-caps slots the shadow flags.
        if (snapshot.isStrikethrough() && !snapshot.isSmallCaps() && !snapshot.isAllCaps()) {
            // The light copy is offset against lastPoint scaled by font size / 60, the dark copy the
            // other way. For example, size 30 and lastPoint (2,2) shift the light copy by (-1,-1)
            // before the outline adjustment.
            float x = snapshot.getBounds().getX() - ls_point2.getX() * snapshot.getFontSize() / 60F + x_adjust;
            float y2 = snapshot.getBounds().getY() - ls_point2.getY() * snapshot.getFontSize() / 60F + y_adjust;

            // Dark copies scale each colour channel by 0.6, and light copies move each channel 60%
            // closer to 255, both at half alpha; a channel of 101 becomes about 61 dark and about
            // 163 light.
            ArgbColor ls_font_color = snapshot.getPrimaryFill().copy();
            ArgbColor color_a = ArgbColor.fromArgb(
                    (ls_font_color.getA() & 0xFF) / 2,
                    TypeCasts.toInt32((ls_font_color.getR() & 0xFF) * 0.6 + 0.5, 14),
                    TypeCasts.toInt32((ls_font_color.getG() & 0xFF) * 0.6 + 0.5, 14),
                    TypeCasts.toInt32((ls_font_color.getB() & 0xFF) * 0.6 + 0.5, 14)).copy();

            addElement(cloneTextAt(target, "embosseLight", x, y2,
                    ArgbColor.fromArgb((ls_font_color.getA() & 0xFF) / 2,
                            255 - TypeCasts.toInt32((255 - (ls_font_color.getR() & 0xFF)) * 0.6 + 0.5, 14),
                            255 - TypeCasts.toInt32((255 - (ls_font_color.getG() & 0xFF)) * 0.6 + 0.5, 14),
                            255 - TypeCasts.toInt32((255 - (ls_font_color.getB() & 0xFF)) * 0.6 + 0.5, 14))
                            .copy().copy()));
            addElement(cloneTextAt(target, "embosseDark",
                    snapshot.getBounds().getX() + ls_point2.getX() * snapshot.getFontSize() / 60F + x_adjust,
                    snapshot.getBounds().getY() + ls_point2.getY() * snapshot.getFontSize() / 60F + y_adjust,
                    color_a.copy()));
        } else {
            // Shadows use only the outline adjustment as their starting offset.
            PointD offset = new PointD(x_adjust, y_adjust);

            // The run's own outer shadow is drawn above, by OuterShadowRenderer2; these copies are
            // the alternate one's.
            if (snapshot.isSmallCaps()) {
                applyOuterShadow(textFormat.getAltOuterShadow(), snapshot, outline, target, offset.copy(), textColor.copy());
            }

            if (snapshot.isAllCaps()) {
                addFallbackShadow(snapshot, ls_point2.copy(), target, offset.copy());
            }
        }

        // A text outline becomes the stroke of the target, with opacity only when translucent.
        if (snapshot.hasFill()) {
            target.setStroke(new Color2(snapshot.getSource().getLineData().getFillFormat().copy()).toString());
            target.setStrokeWidth(Length.unitless((float) snapshot.getSource().getLineData().getWidth()));
            if ((snapshot.getSource().getLineData().getFillFormat().getA() & 0xFF) < 255) {
                target.setStrokeOpacity(toOpacity(snapshot.getSource().getLineData().getFillFormat().copy()));
            }
        }
    }

    private void applyOuterShadow(IOuterShadowEffectiveData shadow, TextStyleSnapshot snapshot,
                                  CompositeShape format,
                                  SvgTSpanElement target, PointD offset,
                                  ArgbColor textColor) {
        // Draws the shadow as a shifted copy of the tspan when possible; shadows that are not an
        // OuterShadowEffectiveData, or have no source format, draw nothing.
        OuterShadowEffectiveData outerShadow = TypeCasts.asType(shadow, OuterShadowEffectiveData.class);

        PortionProperties textFormat = snapshot.getSource();
        if (snapshot.getSource() == null || outerShadow == null) {
            return;
        }

        OuterShadowRenderer2 shadowRenderer = new OuterShadowRenderer2(outerShadow);

        // Large or scaled shadows are rendered by the shadow renderer itself.
        if (outerShadow.hasSkew() || outerShadow.getBlurRadius() > 4.0 ||
                outerShadow.getScaleHorizontal() != 100.0 || outerShadow.getScaleVertical() != 100.0) {
            shadowRenderer.render(this, format, snapshot.getSource());
            return;
        }

        // The shadow's transform moves the snapshot's bounds point to where the shadow copy goes.
        Matrix matrix = shadowRenderer.computeShadowTransform(snapshot.getSource(),
                textFormat.getInitialShapeFrame().getFrameRect().copy(),
                ShapeMatrixHelper.createMatrix(Shape.fromFrame(textFormat.getInitialShapeFrame())),
                textFormat.getFontSize(), false);

        PointD[] pts = new PointD[]{snapshot.getBounds()};
        matrix.transformPoints(pts);

        float x = pts[0].getX() + offset.getX();
        float y = pts[0].getY() + offset.getY();

        // For example, shadow alpha 128 under text alpha 128 gives 128 * 128 / 255 = 64 after
        // integer division.
        ArgbColor shadowColor = outerShadow.getShadowColorValue().copy();
        // The shadow alpha is scaled by the text alpha.
        ArgbColor color = ArgbColor.fromArgb((shadowColor.getA() & 0xFF) * (textColor.getA() & 0xFF) / 255, shadowColor.toArgb());

        // Shadows with a blur of 3 or more get their colour adjusted by 80 through
        // adjustColorBrightness.
        if (outerShadow.getBlurRadius() >= 3.0) {
            adjustColorBrightness(color.copy(), 80).copyTo(color);
        }

        SvgTSpanElement shadowText = cloneTextAt(target, "shadow", x, y, color.copy());
        // Bold scalable fonts get a stroke in the shadow colour, matching the stroke used to draw
        // bold text.
        if (textFormat.isBold() && textFormat.getFont().isScalable()) {
            shadowText.setStroke(new Color2(color.copy()).toString());
            if ((color.getA() & 0xFF) < 255) {
                shadowText.setStrokeOpacity(toOpacity(color.copy()));
            }
        }

        addElement(shadowText);
    }

    private void addFallbackShadow(TextStyleSnapshot snapshot, PointD ls_point2,
                                   SvgTSpanElement target, PointD offset) {
        // The copy is shifted against the direction by font size / 60 plus the offset and is
        // filled with the portion's metrics colour.
        addElement(cloneTextAt(target, "shadow",
                snapshot.getBounds().getX() - ls_point2.getX() * snapshot.getFontSize() / 60F + offset.getX(),
                snapshot.getBounds().getY() - ls_point2.getY() * snapshot.getFontSize() / 60F + offset.getY(),
                currentPortion.getMetrics().copy().copy()));
    }

    private boolean isTextPathRequiredByDefault() {
        // Always false: isTextPathRequired returns false for a null snapshot, so writeTextGroups
        // always writes x/y from lastPoint.
        return isTextPathRequired(null);
    }

    /**
     * Determines whether the run needs its own x/y position.
     */
    private boolean isTextPathRequired(TextStyleSnapshot snapshot) {
        // True when the current portion has a bold or italic override, the run needs per-glyph
        // positioning, it starts more than 0.4 units right of the last piece on the same line, or
        // it has effects.
        if (snapshot != null) {
            if (Nullable.valueEquals(currentPortion.getItalicOverride(), new Nullable<Boolean>(true))
                    || Nullable.valueEquals(currentPortion.getBoldOverride(), new Nullable<Boolean>(true))) {
                return true;
            }
            if (requiresGlyphPositioning(snapshot)) {
                return true;
            }
            // Only for the same layout y; for example, last piece ending at x 50 and this run at x
            // 50.5 gives 0.5 > 0.4, so it is positioned explicitly.
            if (!lastTextPos.isEmpty() && snapshot.getLayout().getY() == lastTextPos.getY()
                    && snapshot.getBounds().getX() - lastTextPos.getX() > 0.4) {
                return true;
            }
            if (hasTextEffects(snapshot)) {
                return true;
            }
        }
        return false;
    }

    private boolean requiresGlyphPositioning(TextStyleSnapshot snapshot) {
        if (snapshot != null) {
            // Glyph widths on the portion, non-zero character spacing with a defined scale factor,
            // or zh-CN text make a run need explicit position and length.
            if (currentPortion.getGlyphWidths() != null) {
                return true;
            }
            if (SystemMath.abs(snapshot.getSource().getCharSpacing()) > 0.005
                    && !com.aspose.slides.ms.System.FloatHelper.isNaN(snapshot.getSource().getScaleFactor())) {
                return true;
            }
            if (StringHelper.equalsOrdinal("zh-CN", snapshot.getLanguage()) || snapshot.getSource().getSourceRun() != null
                    && StringHelper.equalsOrdinal("zh-CN",
                    snapshot.getSource().getSourceRun().getPortionFormat().getLanguageId())) {
                return true;
            }
        }
        return false;
    }

    private boolean hasTextEffects(TextStyleSnapshot snapshot) {
        // Effects are switched off entirely when external font handling is on.
        return !isExternalFontHandling()
                && (snapshot.isSmallCaps() || snapshot.isAllCaps() || snapshot.isStrikethrough()
                || snapshot.getHasInnerShadow() || snapshot.getHasOuterShadow() || snapshot.hasFill());
    }

    private SvgTSpanElement cloneTextAt(SvgTSpanElement root, String id, float x,
                                        float y, ArgbColor color) {
        // The clone gets id "<root id>_<suffix>", for example "tp_1a_shadow", an absolute position
        // and a new fill.
        SvgTSpanElement shadow = (SvgTSpanElement) root.cloneElement();
        shadow.setId(StringHelper.concat4(root.getId(), "_", id));
        shadow.setX(new LengthList(Length.unitless(x)));
        shadow.setY(new LengthList(Length.unitless(y)));
        applyFill(shadow, color.copy());
        return shadow;
    }

    private float measureWordWidth(String word, TextStyleSnapshot snapshot) {
        // With glyph widths the whole layout width is used for every piece, otherwise the piece is
        // measured in the run's format.
        if (snapshot.getSource().getGlyphWidths() != null) {
            return snapshot.getLayout().getWidth();
        }

        return this.measureString(word, snapshot.getSource()).getWidth();
    }

    /**
     * Draws the text as an outline path.
     */
    private void drawTextRun(String line, PointD location, PortionProperties fontStyle) {
        // Draws the text as filled glyph outlines instead of text elements; with strikethrough or
        // all-caps effects, the path is given an id and offset use copies are drawn beneath it.
        startSlide();

        FontFaceCandidate fontStrategy = fontStyle.getFont();
        float lineSpacing = computeScale(fontStrategy, graphics);
        // The baseline moves up by em size times escapement / 100, down by 0.3 line heights when
        // escaped, and up one line height; for example, em 20, escapement 30 and line height 24
        // give y - 6 + 7.2 - 24.
        PointD position = new PointD(location.getX(),
                location.getY() - fontStyle.getEmSize() * fontStyle.getEscapement() / 100F +
                        (fontStyle.getEscapement() != 0 ? lineSpacing * 0.3f : 0) - lineSpacing);
        // Points are converted to pixels at 96/72, so 12 pt becomes 16 px.
        float fontSizePx = fontStyle.getFontSize() * 96f / 72f;

        CompositeShape shape = new CompositeShape();
        shape.addString(line, fontStrategy.getFontFile().getFamily(), fontStrategy.getFontFile().getStyle(), fontSizePx,
                position.copy(), renderOptions);

        String clipPathId = null;
        // The id is needed only when use copies reference the path.
        if (!isExternalFontHandling() && (fontStyle.isStrikethrough() || fontStyle.isAllCaps())) {
            clipPathId = StringHelper.concat4("tp_", Int32Helper.toStringStyle(textIdCounter++, "x"));
            PointD ls_point = getDirection().copy();
            // The direction is scaled by em size; copies are offset by it / 15 for strikethrough
            // or ± / 60 for the light and dark all-caps copies.
            ls_point.setX(ls_point.getX() * fontStyle.getEmSize());
            ls_point.setY(ls_point.getY() * fontStyle.getEmSize());
            // The copies are added before the path, so the main text paints over them.
            if (fontStyle.isStrikethrough()) {
                SvgUseElement useTagId = new SvgUseElement();
                useTagId.setHref(StringHelper.format("#{0}", clipPathId));
                applyFill(useTagId, fontStyle.getMetrics().copy());
                useTagId.setTransform(StringHelper.format("translate({0}, {1})",
                        XmlValueConverter.floatToString(ls_point.getX() / 15.0F), XmlValueConverter.floatToString(ls_point.getY() / 15.0F)));
                addToCurrentGroup(useTagId);
            } else if (fontStyle.isAllCaps()) {
                ArgbColor color = fontStyle.getFillMetrics().copy();

                ArgbColor colorLight = ArgbColor.fromArgb((color.getA() & 0xFF) / 2,
                        255 - TypeCasts.toInt32((255 - (color.getR() & 0xFF)) * 0.6 + 0.5, 14),
                        255 - TypeCasts.toInt32((255 - (color.getG() & 0xFF)) * 0.6 + 0.5, 14),
                        255 - TypeCasts.toInt32((255 - (color.getB() & 0xFF)) * 0.6 + 0.5, 14)).copy();

                ArgbColor colorDark = ArgbColor.fromArgb((color.getA() & 0xFF) / 2,
                        TypeCasts.toInt32((color.getR() & 0xFF) * 0.6 + 0.5, 14),
                        TypeCasts.toInt32((color.getG() & 0xFF) * 0.6 + 0.5, 14),
                        TypeCasts.toInt32((color.getB() & 0xFF) * 0.6 + 0.5, 14)).copy();

                SvgUseElement useTagId = new SvgUseElement();
                useTagId.setHref(StringHelper.format("#{0}", clipPathId));
                applyFill(useTagId, colorLight.copy());
                useTagId.setTransform(StringHelper.format("translate({0}, {1})",
                        XmlValueConverter.floatToString(-ls_point.getX() / 60.0F), XmlValueConverter.floatToString(-ls_point.getY() / 60.0F)));
                addToCurrentGroup(useTagId);

                SvgUseElement pathLighter = new SvgUseElement();
                pathLighter.setHref(StringHelper.format("#{0}", clipPathId));
                applyFill(pathLighter, colorDark.copy());
                pathLighter.setTransform(StringHelper.format("translate({0}, {1})",
                        XmlValueConverter.floatToString(ls_point.getX() / 60.0F), XmlValueConverter.floatToString(ls_point.getY() / 60.0F)));
                addToCurrentGroup(pathLighter);
            }
        }

        // The main fill is the format's fill metrics under external font handling, otherwise its
        // active metrics.
        ArgbColor drawBrush = (isExternalFontHandling()
                ? fontStyle.getFillMetrics() : fontStyle.getActiveMetrics()).copy();

        MutableString pathStructure = new MutableString();
        PathDataWriter.write(shape, pathStructure, null);

        // A path with an id is wrapped in a group that carries the fill, so the use copies, which
        // set their own fill, are not given the main colour.
        if (clipPathId != null) {
            SvgPathElement renderPath = new SvgPathElement();
            renderPath.setId(clipPathId);
            renderPath.setPathData(pathStructure.toString());

            SvgGroupElement fillPath = new SvgGroupElement();
            applyFill(fillPath, drawBrush.copy());

            fillPath.addChild(renderPath);
            addToCurrentGroup(fillPath);
        } else {
            SvgPathElement fillPath = new SvgPathElement();
            fillPath.setPathData(pathStructure.toString());
            applyFill(fillPath, drawBrush.copy());

            addToCurrentGroup(fillPath);
        }
    }

    /**
     * Determines whether the font family is among the embedded fonts.
     */
    public final boolean hasFontFamily(final String fontName) {
        // Compares each font face's display text with the name, ordinal and case-sensitive.
        return SystemArray2.findIndex(context.getFontFaces(),
                new AsyncPredicate() {
                    public boolean matches(MappingEntry value) {
                        return StringHelper.equalsOrdinal(value.getDisplayText(), fontName);
                    }

                    @Override
                    public boolean invoke(Object obj) {
                        return matches((MappingEntry) obj);
                    }
                }) != -1;
    }

    private void writeTextGroups(List<SvgStyle> group) {
        // Wraps the collected pieces in one text element whose font, size, fill and start position
        // come from currentPortion, and adds it to the current group as serialized markup.
        if (group.size() == 0) {
            return;
        }

        SvgTextElement parent = new SvgTextElement();
        String fontFamily;
        int fontStyle = 0;
        int fontWeight = 400;
        int fontStretch = 4;

        // Embedded fonts keep their full name and use plain italic/bold mapping.
        if (hasFontFamily(currentPortion.getFontName())) {
            fontFamily = ExceptionLogger.escapeFontName(currentPortion.getFontName());
            fontStyle = currentPortion.isItalic() ? 1 : 0;
            fontWeight = currentPortion.isBold() ? 700 : 400;
            fontStretch = 4;
        } else {
            int[] fontStyleTest = new int[]{fontStyle};
            int[] fontWeightTest = new int[]{fontWeight};
            int[] fontStretchTest = new int[]{fontStretch};
            // Other fonts lose their style words from the family name, and those words set style,
            // weight and stretch instead.
            fontFamily = parseFontAttributes(currentPortion.getFontName(), fontStyleTest, fontWeightTest,
                    fontStretchTest);
            fontStyle = fontStyleTest[0];
            fontWeight = fontWeightTest[0];
            fontStretch = fontStretchTest[0];
            // A name made only of style words, such as "Bold Italic", leaves no family, and an
            // exception is thrown.
            if (StringHelper.isNullOrEmpty(fontFamily)) {
                throw new InvalidOperationException("Failed to sanitize font name");
            }
            if (currentPortion.isBold()) {
                FontFaceCandidate font = currentPortion.getFont();
                // Bold on a scalable font is drawn as a stroke in the fill colour at the normal
                // weight, with width font scale * 0.02 rounded to two decimals.
                if (font.isScalable()) {
                    // Emulate bold with a stroke.
                    parent.setStroke(new Color2(currentPortion.getFillMetrics().copy()).toString());
                    if ((currentPortion.getFillMetrics().getA() & 0xFF) < 255) {
                        parent.setStrokeOpacity(toOpacity(currentPortion.getFillMetrics().copy()));
                    }
                    parent.setStrokeWidth(new Length((float) SystemMath.round(font.getScale() * 0.02F, 2),
                            9));

                    fontWeight = 400;
                } else if (fontWeight >= 400 && fontWeight < 600) {
                    fontWeight = 700;
                } else {
                    // Other bold fonts raise the parsed weight: 400 to 599 become 700, anything
                    // else gains 100, so "Foo Light" bold becomes 300.
                    fontWeight += 100;
                }
            }
            if (currentPortion.isItalic()) {
                fontStyle = 1;
            }
        }

        parent.setFontFamily(fontFamily);
        parent.setFontStyle(fontStyle);
        parent.setFontWeight(fontWeight);
        parent.setFontStretch(fontStretch);
        if (currentPortion.isUnderline()) {
            parent.setTextDecoration(1);
        }

        parent.setFontSize(new Length(currentPortion.getFontSize(), 9));
        applyFill(parent, currentPortion.getActiveMetrics().copy());

        if (!isTextPathRequiredByDefault()) {
            // lastPoint is the start position that addTextRun recorded for the first run.
            parent.setX(new LengthList(Length.unitless(lastPoint.getValue().getX())));
            parent.setY(new LengthList(Length.unitless(lastPoint.getValue().getY())));
        }

        for (SvgStyle element : group) {
            parent.addChild(element);
        }

        // The element is serialized to markup at once, so pieces added to it later would not
        // appear.
        addToCurrentGroup(new SvgTextNode(SvgSerializer.toXmlString(parent, 0), true));
    }

    private static String parseFontAttributes(String fontFamily, int[] fontStyle, int[] fontWeight, int[] fontStretch) {
        // Splits the name on single spaces and checks each word, lower-cased, against the style,
        // weight and stretch tables in that order; for example, "Foo Sans Light Italic" gives
        // family "Foo Sans", weight 200 and style 1.
        if (StringHelper.isNullOrEmpty(fontFamily)) {
            throw new ArgumentException("value");
        }

        fontStyle[0] = 0;
        fontWeight[0] = 400;
        fontStretch[0] = 4;

        MutableString builder = new MutableString(fontFamily.length());
        String[] names = StringHelper.split(fontFamily, ' ');
        for (int i = 0; i < names.length; i++) {
            String tTag = names[i];
            String word = StringHelper.toLower(tTag);
            if (fontStyles.containsKey(word)) {
                fontStyle[0] = fontStyles.get_Item(word).intValue();
                continue;
            }
            if (fontWeights.containsKey(word)) {
                fontWeight[0] = fontWeights.get_Item(word).intValue();
                continue;
            }
            if (fontStretches.containsKey(word)) {
                fontStretch[0] = fontStretches.get_Item(word).intValue();
                continue;
            }

            // Words that are not style words are kept in their original case and order.
            builder.appendString(tTag).appendChar(' ');
        }

        return StringHelper.trimEnd(builder.toString());
    }

    /**
     * Determines whether the text of the format is drawn as outline paths.
     */
    private boolean shouldRenderAsPath(PortionProperties format) {
        // Fonts handled by the font loader render as paths under external handling mode 2 unless
        // their source is 1; otherwise the cached source decides.
        String familyKey = format.getFontName();

        if (FontsLoader.isFontFamilyHandled(familyKey)
                && options.getExternalFontsHandling() == 2
                && options.getFontHandling().getFontSource(familyKey) != 1) {
            return true;
        }

        int resolved;
        // Only the last font name is cached, so alternating names resolve again each time.
        if (StringHelper.equalsOrdinal(cachedFontName, familyKey)) {
            resolved = cachedFontMode;
        } else {
            resolved = options.getFontHandling().getFontSource(familyKey);
            cachedFontName = familyKey;
            cachedFontMode = resolved;
        }

        // The operators group as source 2, or source 0 with text vectorization enabled.
        return resolved == 2
                || resolved == 0
                && options.getVectorizeText();
    }

    /**
     * Determines whether the font name carries style, weight or stretch words.
     */
    private boolean isNonDefaultFont(PortionProperties format) {
        // Any style, weight or stretch word in the name changes a value from 0/400/4 and makes
        // this true; an empty name throws in parseFontAttributes.
        int fontStyle = 0;
        int fontWeight = 400;
        int fontStretch = 4;

        int[] fontStyleTest = new int[]{fontStyle};
        int[] fontWeightTest = new int[]{fontWeight};
        int[] fontStretchTest = new int[]{fontStretch};
        parseFontAttributes(format.getFontName(), fontStyleTest, fontWeightTest, fontStretchTest);
        fontStyle = fontStyleTest[0];
        fontWeight = fontWeightTest[0];
        fontStretch = fontStretchTest[0];

        if (fontWeight == 400 && fontStyle == 0 && fontStretch == 4)
            return false;

        return true;
    }

    /**
     * Flushes the drawing canvas.
     */
    @Override
    public void flushDrawing() {
        // Writes the pending run but keeps the text element open; the tspan id queue is cleared.
        if (pendingText != null) {
            writeTextWords(pendingText);
            pendingText = null;
        }
        tspans.clear();
    }

    private void flushTextGroups() {
        // Once the text element is written, every text buffer and lastPoint are cleared so the
        // next run starts a new element.
        if (!pendingReset) {
            return;
        }
        pendingReset = false;
        fontNeedsPath = false;

        writeTextGroups(pendingGroups);

        // Open anchors are already inside pendingGroups, so only the references are dropped.
        linkStack.clear();

        pendingGroups.clear();
        tspans.clear();

        currentPortion = null;
        lastPoint = new Nullable<PointD>();
    }

    @Override
    public void applyHyperlink(IHyperlink hyperlink) {
        // Pending text is written first so it stays outside the new link.
        if (pendingText != null) {
            writeTextWords(pendingText);
            pendingText = null;
        }
        super.applyHyperlink(hyperlink);

        SvgAnchorElement link = null;
        // External actions link to their URL; slide targets link to "#Slide" plus the one-based
        // slide index; other hyperlinks add nothing.
        if (isExternalLink(hyperlink)) {
            link = new SvgAnchorElement();
            link.setHref(hyperlink.getExternalUrl());
        } else if (hyperlink.getTargetSlide() != null) {
            link = new SvgAnchorElement();
            link.setHref(StringHelper.format("#Slide{0}",
                    ((Slide) hyperlink.getTargetSlide()).getIndex() + 1));
        }

        if (link != null) {
            activeHyperlink = hyperlink;
            // The anchor goes into the text buffer like a tspan and becomes the container for
            // following text pieces.
            addElement(link);
            linkStack.push(link);
        }
    }

    @Override
    public void beginGroup() {
        super.beginGroup();

        // A new group ends the text anchor: later text is no longer nested in it.
        if (activeHyperlink != null) {
            if (linkStack.size() != 0) {
                linkStack.pop();
            }
            activeHyperlink = null;
        }
    }

    @Override
    public void endHyperlink(IHyperlink hyperlink)
    {
        // The same hyperlink that endHyperlink already opened as a group is ignored.
        if (activeHyperlink != null &&
                Hyperlink.op_Equality((Hyperlink) activeHyperlink, (Hyperlink) this.lastHyperlink))
        {
            return;
        }
        super.endHyperlink(hyperlink);

        SvgAnchorElement link = null;
        if (isExternalLink(hyperlink)) {
            link = new SvgAnchorElement();
            link.setHref(hyperlink.getExternalUrl());
        } else if (hyperlink.getTargetSlide() != null) {
            link = new SvgAnchorElement();
            link.setHref(StringHelper.format("#Slide{0}",
                    ((Slide)hyperlink.getTargetSlide()).getIndex() + 1));
        }

        if (link != null) {
            this.lastHyperlink = hyperlink;
            // Shape-level anchors go onto groupStack so following shape elements nest in them;
            // endGroup pops them.
            pushGroup(link);
        }
    }

    @Override
    public void endGroup()
    {
        // The group close is skipped while the active text hyperlink equals the last shape
        // hyperlink.
        if (activeHyperlink != null &&
                Hyperlink.op_Equality((Hyperlink) activeHyperlink, (Hyperlink) lastHyperlink))
        {
            return;
        }
        super.endGroup();
        if (lastHyperlink != null)
        {
            lastHyperlink = null;
            // Pops the anchor pushed by endHyperlink.
            groupStack.pop();
        }
    }

    private void flushShapeEntries() {
        // Runs only after reset(), re-pushing event-handler and table groups for shapes still open.
        if (!styleDirty) {
            return;
        }
        styleDirty = false;
        // The replayed groups carry the event attributes but not the shape ids that pushShape set.
        for (KeyValuePair<Shape, SvgShape> item : shapeEntries) {
            SvgShape shape = item.getValue();
            if (shape.hasEventHandlers() || TypeCasts.isInstance2(item.getKey(), Table.class)) {
                SvgGroupElement parent = new SvgGroupElement();
                pushGroup(parent);
                for (KeyValuePair<Integer, String> attribute : shape.getEventHandlers()) {
                    int index = attribute.getKey().intValue();
                    parent.attributes.setAttribute(eventAttributeNames.nameAt(index), attribute.getValue());
                }
            }
        }
    }

    /**
     * Pushes the shape.
     * <param name="shape">The shape.</param>
     * <param name="config">The configuration.</param>
     */
    final void pushShape(Shape shape, SvgShape config) {
        // Only shapes with event handlers, and tables, get a group; every shape is recorded so
        // popShape can find it.
        if (config.hasEventHandlers() || TypeCasts.isInstance2(shape, Table.class)) {
            // The transform group is closed first so the shape group is not nested inside it, and
            // groups pending from a reset are replayed before this one.
            closeTextGroup();
            flushShapeEntries();

            SvgGroupElement parent = new SvgGroupElement();
            pushGroup(parent);
            if (!StringHelper.isNullOrEmpty(config.getId())) {
                parent.setId(config.getId());
            }

            for (KeyValuePair<Integer, String> attribute : config.getEventHandlers()) {
                int index = attribute.getKey().intValue();
                parent.attributes.setAttribute(eventAttributeNames.nameAt(index), attribute.getValue());
            }

            // Tables get shape-rendering code 2 on their group.
            if (TypeCasts.isInstance2(shape, Table.class)) {
                parent.setShapeRendering(2);
            }
        }

        shapeEntries.addItem(new KeyValuePair<Shape, SvgShape>(shape, config));
    }

    final void popShape(Shape shape) {
        // Finds the last entry for this shape by reference and removes it with every entry pushed
        // after it; unknown shapes change nothing.
        int index = shapeEntries.size() - 1;
        while (index >= 0 && shapeEntries.get_Item(index).getKey() != shape) {
            index--;
        }

        if (index >= 0) {
            while (shapeEntries.size() > index) {
                // One group is popped per removed entry that owns a group; for entries [table A,
                // plain B, handler C], popShape(A) pops two groups. Nothing is popped while
                // styleDirty is set.
                if (!styleDirty && (shapeEntries.get_Item(index).getValue().hasEventHandlers() ||
                        TypeCasts.isInstance2(shapeEntries.get_Item(index).getKey(), Table.class))) {
                    closeTextGroup();
                    groupStack.pop();
                }
                shapeEntries.removeAt(index);
            }
        }
    }

    final void addTspan(SvgTSpan tspan) {
        // Queued ids go to id-less tspans in addElement and are used up one per writeTextWords
        // call.
        tspans.addItem(tspan);
    }

    /**
     * Gets the current clip bounds.
     * <returns>The current clip bounds.</returns>
     */
    @Override
    FloatRectangle getBounds() {
        // Always reports empty bounds.
        return new FloatRectangle();
    }

    /**
     * Sets the current clip bounds.
     * <param name="value">The bounds.</param>
     */
    @Override
    void setBounds(FloatRectangle value) {
        // Reuses the id for a rectangle already seen, otherwise creates a clipPath with a new
        // GUID-based id in a defs block in the current group.
        String[] clipId = new String[]{currentClipId};
        boolean addClippingRegion = !clipIds.tryGetValue(value.copy(), clipId);
        currentClipId = clipId[0];
        if (addClippingRegion) {
            currentClipId = StringHelper.concat3("ClipRect_", Guid.newGuid());

            DefsElement parent = new DefsElement();

            ClipPathElement clipPath = new ClipPathElement();
            clipPath.setId(currentClipId);

            SvgRectElement node = new SvgRectElement();
            node.setX(Length.unitless(roundCoord(value.getX())));
            node.setY(Length.unitless(roundCoord(value.getY())));
            node.setWidth(Length.unitless(roundCoord(value.getWidth())));
            node.setHeight(Length.unitless(roundCoord(value.getHeight())));
            clipPath.addChild(node);
            parent.addChild(clipPath);

            // Recorded after writing, so the same rectangle later only switches currentClipId.
            addToCurrentGroup(parent);
            clipIds.addItem(value.copy(), currentClipId);
        }
    }

    final void applyClipPath(SvgStyle style) {
        // Only paths from renderSegment call this; "NoClip" writes no attribute.
        if (!"NoClip".equals(currentClipId)) {
            style.setClipPath(StringHelper.format("url(#{0})", currentClipId));
        }
    }

    private void applyFill(SvgStyle style, ArgbColor color) {
        // Opacity is written only for translucent colours; opaque ones rely on the SVG default.
        style.setFill(new Color2(color.copy()).toString());
        if ((color.getA() & 0xFF) < 255) {
            style.setFillOpacity(toOpacity(color.copy()));
        }
    }

    /**
     * Applies the stroke and the fill to the style.
     *
     * @param style        The style.
     * @param stroke       The stroke.
     * @param forFill      Flag that indicates whether arrowhead markers are skipped.
     * @param gradientFill The fill.
     */
    private void applyStroke(SvgStyle style, LineStyler stroke, boolean forFill,
                             ShapeFillParams gradientFill, CompositeShape shape) {
        // Stroke width, dashes, caps, markers and stroke paint are set only for a visible line;
        // the fill is always applied.
        if ((stroke != null) && stroke.isVisible()) {
            float strokeWidth = (float) stroke.getWidth() * scale;
            // A zero width is written as 0.5 so the line stays visible.
            if (SystemMath.abs(strokeWidth) <= Float.MIN_VALUE) {
                strokeWidth = 0.5f;
            }

            float[][] dash = new float[][]{null};
            dashPatterns.tryGetValue(stroke.getDashStyle(), dash);
            float[] check = dash[0];

            // With cap style 0, dashes shrink and gaps grow by one stroke width and round-cap code
            // 1 is set, so each dash/gap pair keeps its length; {3,1,1,1} becomes {2,2,0,2} times
            // the width.
            if (0 == stroke.getCapStyle()) {
                if ((check != null) && check.length > 0) {
                    LengthList arr = new LengthList();
                    arr.addItem(Length.unitless(((check[0] - 1) * strokeWidth)));
                    for (int index = 1, alter = 1; index < check.length; index++, alter = -alter) {
                        arr.addItem(Length.unitless(((check[index] + alter) * strokeWidth)));
                    }
                    style.setStrokeDasharray(arr);
                }
                style.setStrokeLinecap(1);
            } else {
                // Other cap styles use the pattern times the stroke width.
                if ((check != null) && check.length > 0) {
                    LengthList arr = new LengthList();
                    for (int index = 0; index < check.length; index++) {
                        arr.addItem(Length.unitless((check[index] * strokeWidth)));
                    }
                    style.setStrokeDasharray(arr);
                }
            }

            float beginadj = 0;
            // Markers are attached only when forFill is false; the widths reported back are not
            // used here.
            if (!forFill && stroke.getBeginArrowheadStyle() != 0) {
                float[] adj = new float[]{0};
                String st = context.registerLineArrowhead(this, stroke, true, adj);
                beginadj = adj[0];
                style.setMarkerStart(toUrlRef(st));
            }
            if (!forFill && stroke.getEndArrowheadStyle() != 0) {
                float[] adj = new float[]{beginadj};
                String st = context.registerLineArrowhead(this, stroke, false, adj);
                float endadj = adj[0];
                style.setMarkerEnd(toUrlRef(st));
            }

            style.setStrokeWidth(Length.unitless(strokeWidth));
            // The stroke paint comes from the line's own fill format.
            applyFillBase(style, stroke.fillFormat);
        }

        // The shape fill is applied whether or not a stroke was set.
        applyTextBlock(style, gradientFill, shape);
    }

    private void applyTextPosition(CssTextStyle text, float x, float y,
                                   float width, TextStyleSnapshot span, ArgbColor fill, ArgbColor textColor) {
        // Writes an absolute x/y, forces textLength for runs with an italic override, style-word
        // fonts or glyph positioning, then adds the style differences.
        text.setX(new LengthList(Length.unitless(x)));
        text.setY(new LengthList(Length.unitless(y)));
        // textLength makes the viewer stretch or squeeze the piece to the measured width.
        if (Nullable.areEqual(span.getSource().getItalicOverride(), new Nullable<Boolean>(true)) || fontNeedsPath ||
                requiresGlyphPositioning(span)) {
            text.setTextLength(Length.unitless(width));
        }
        applyRunStyle(text, span, fill.copy(), textColor.copy());
    }

    /**
     * Writes the attributes of the run that differ from the current portion.
     */
    private void applyRunStyle(CssTextStyle text, TextStyleSnapshot span,
                               ArgbColor fill, ArgbColor textColor) {
        // Writes only the attributes where the run differs from currentPortion, which the
        // enclosing text element already carries; the portion's isBold, isItalic and isUnderline
        // are compared with the snapshot's isItalic, isUnderline and isSuperscript.
        if (currentPortion.isBold() != span.isItalic()) {
            text.setFontWeight(span.isItalic() ? 700 : 400);
        }

        if (currentPortion.isItalic() != span.isUnderline()) {
            text.setFontStyle(span.isUnderline() ? 1 : 0);
        }

        String currFontName = currentPortion.getFontName();
        String fontName = span.getFontName();

        // A different font name sets the family and parses its style words.
        if (!StringHelper.equalsOrdinal(currFontName, fontName)) {
            int fontStyle = 0;
            int fontWeight = 400;
            int fontStretch = 4;

            text.setFontFamily(hasFontFamily(fontName)
                    ? ExceptionLogger.escapeFontName(fontName)
                    : fontName);

            int[] fontStyleOut = new int[]{fontStyle};
            int[] fontWeightOut = new int[]{fontWeight};
            int[] fontStretchOut = new int[]{fontStretch};
            parseFontAttributes(span.getFontName(), fontStyleOut, fontWeightOut, fontStretchOut);
            fontStyle = fontStyleOut[0];
            fontWeight = fontWeightOut[0];
            fontStretch = fontStretchOut[0];

            // Parsed weight and style can only raise what was already set on the piece, never
            // lower it; stretch is always written.
            if (fontWeight > text.getFontWeight()) {
                text.setFontWeight(fontWeight);
            }

            if (fontStyle > text.getFontStyle()) {
                text.setFontStyle(fontStyle);
            }
            text.setFontStretch(fontStretch);
        }

        if (currentPortion.isUnderline() != span.isSuperscript()) {
            text.setTextDecoration(span.isSuperscript() ? 1 : 0);
        }

        // Sizes within 0.001 count as equal.
        if (SystemMath.abs(currentPortion.getFontSize() - span.getFontSize()) > 0.001) {
            text.setFontSize(new Length(span.getFontSize(), 9));
        }

        // Fill types above 1 use a paint server through applyTextBlock instead of a colour.
        if (span.getSource().getFillData().getFillType() > 1) {
            applyTextBlock(text, span.getSource().getFillData(), null);
            // The paint server is opaque (its stops carry their opacity): a group opacity that differs is reset.
            if ((textColor.getA() & 0xFF) != 255) {
                text.setFillOpacity(1f);
            }
        } else {

            // Solid colour is written when RGB differs from the element's, or always inside a
            // hyperlink; opacity only when alpha differs.
            if (((fill.toArgb() & 0xFFFFFF) != (textColor.toArgb() & 0xFFFFFF)) ||
                    activeHyperlink != null) {
                text.setFill(new Color2(fill.copy()).toString());
            }

            if ((fill.getA() & 0xFF) != (textColor.getA() & 0xFF)) {
                text.setFillOpacity(toOpacity(fill.copy()));
            }
        }

        // With fixed glyph widths, textLength stretches both spacing and glyphs.
        if (span.getSource().getGlyphWidths() != null)
        {
            text.attributes.setAttribute("lengthAdjust", "spacingAndGlyphs");
        }
    }

    /**
     * Applies the fill to the style.
     *
     * @param style     The style.
     * @param block     The fill.
     * @param composite The composite shape.
     */
    private void applyTextBlock(SvgStyle style, ShapeFillParams block,
                                CompositeShape composite) {
        // Type 0 or no fill gives "none"; 2, 3 and 4 reference registered gradient, tile and
        // picture paint servers; any other type paints the solid fore colour.
        if ((block == null) || block.getFillType() == 0) {
            style.setFill("none");
            return;
        }

        switch (block.getFillType()) {
            case 2:
            {
                style.setFill(toUrlRef(context.registerGradientFill(block)));
                break;
            }

            case 3:
            {
                style.setFill(toUrlRef(context.registerTileFill(this, block)));
                break;
            }

            case 4:
            {
                String picId;
                // Pictures are registered as texture fills unless picture mode is 1 or a fill
                // overlay effect is present, in which case the image fill uses the composite
                // shape.
                if (block.getPictureMode() != 1 && (block.getEffectFormat() == null ||
                        block.getEffectFormat().getFillOverlayEffect() == null)) {
                    picId = context.registerTextureFill(this, block);
                } else {
                    picId = context.registerImageFill(this, block, composite);
                }

                style.setFill(toUrlRef(picId));
                break;
            }

            default:
            {
                applyFill(style, block.getForeColor().copy());
                break;
            }
        }
    }

    /**
     * Applies the stroke paint to the style.
     *
     * @param style        The style.
     * @param gradientFill The line fill.
     */
    private void applyFillBase(SvgStyle style, ShapeFillParams gradientFill) {
        // Same mapping as applyTextBlock but for the stroke; picture fills (type 4) fall to the
        // default and stroke with the fore colour.
        if ((gradientFill == null) || (gradientFill.getFillType() == 0)) {
            style.setStroke("none");
            return;
        }

        switch (gradientFill.getFillType()) {
            case 2:
            {
                style.setStroke(toUrlRef(context.registerGradientFill(gradientFill)));
                break;
            }

            case 3:
            {
                style.setStroke(toUrlRef(context.registerTileFill(this, gradientFill)));
                break;
            }

            default:
            {
                ArgbColor calc = gradientFill.getForeColor().copy();
                style.setStroke(new Color2(calc.copy()).toString());
                if ((calc.getA() & 0xFF) < 255) {
                    style.setStrokeOpacity(toOpacity(calc.copy()));
                }
                break;
            }
        }
    }

    /**
     * Adds the element to the open hyperlink or to the pending text groups.
     * <param name="child">The child element.</param>
     */
    private void addElement(SvgStyle child) {
        // Inside an anchor the element goes there; otherwise it goes into pendingGroups, and
        // tspans are kept in line order.
        if (linkStack.size() > 0) {
            linkStack.peek().addChild(child);
        } else {
            SvgTSpanElement declaration = (child instanceof SvgTSpanElement)
                    ? ((SvgTSpanElement) child) : null;

            // An id-less tspan takes the first queued tspan id.
            if ((declaration != null) && StringHelper.isNullOrEmpty(declaration.getId()) &&
                    tspans.size() > 0) {
                declaration.setId(tspans.get_Item(0).getId());
            }

            if ((declaration != null) && pendingGroups.size() > 0) {
                SvgTSpanElement candidate;

                // Insert before the first run on the same line that starts further right.
                int index = 0;
                // Inserts before the first pending tspan on the same y whose x is greater; pending
                // x 10 and 50 at y 20 with a new tspan at x 30 puts it at index 1.
                while (index < pendingGroups.size()) {
                    candidate = (pendingGroups.get_Item(index) instanceof SvgTSpanElement)
                            ? (SvgTSpanElement) pendingGroups.get_Item(index) : null;
                    if ((candidate != null) && (candidate.getX().size() > 0) &&
                            (declaration.getX().size() > 0) && (candidate.getY().size() > 0) &&
                            (declaration.getY().size() > 0) && (candidate.getX().get_Item(0).
                                    getNumber() > declaration.getX().get_Item(0).getNumber()) &&
                            (candidate.getY().get_Item(0).getNumber() ==
                                    declaration.getY().get_Item(0).getNumber())) {
                        pendingGroups.insertItem(index, declaration);
                        break;
                    }

                    // No later piece found, so it is appended; without the break the loop would
                    // reach the item it just added.
                    if (index == pendingGroups.size() - 1) {
                        pendingGroups.addItem(child);
                        break;
                    }

                    index++;
                }
            } else {
                pendingGroups.addItem(child);
            }
        }
    }

    /**
     * Adds the element to the current group.
     * <param name="child">The child element.</param>
     */
    private void addToCurrentGroup(SvgStyle child) {
        // Writes to the top of groupStack.
        groupStack.peek().addChild(child);
    }

    private void pushGroup(SvgStyle nested) {
        // The child is added to its parent before it becomes the top, so popping it later leaves
        // it in place.
        addToCurrentGroup(nested);
        groupStack.push(nested);
    }

    private boolean isExternalFontHandling()
    {
        // External font handling is read from the getDisable3DText option.
        return options.getDisable3DText();
    }

    private static boolean isExternalLink(IHyperlink hyperlink)
    {
        // Action types 11, 10 and 1 count as external when they carry a non-empty URL.
        switch (hyperlink.getActionType())
        {
            case 11:
            case 10:
            case 1:
                return !StringHelper.isNullOrEmpty(hyperlink.getExternalUrl());
        }

        return false;
    }

    private String nextTextPathId()
    {
        // Shares textIdCounter with drawTextRun, so text and path ids never repeat within one
        // renderer.
        return StringHelper.concat4("tp_", Int32Helper.toStringStyle(textIdCounter++, "x"));
    }

    public final boolean isStarted()
    {
        return started;
    }

    static float toOpacity(ArgbColor c) {
        // Alpha as a fraction rounded to two decimals; alpha 127 gives 49.8 + 0.5, so 50, then
        // 0.5.
        return TypeCasts.toInt32((c.getA() & 0xFF) / 255.0 * 100.0 + 0.5, 14) / 100.0F;
    }

    static int roundCoord(float value)
    {
        // Adds 0.5 before conversion to an int; 12.7 becomes 13.
        return TypeCasts.toInt32(value + 0.5, 14);
    }

    private static String toUrlRef(String id)
    {
        // For example "clip1" becomes "url(#clip1)".
        return StringHelper.concat4("url(#", id, ")");
    }

    final float getScaleBase2()
    {
        return scaleBase;
    }

    final float getScale()
    {
        return scale;
    }

    public final SVGOptions getOptions()
    {
        return options;
    }

    public final Matrix getCurrentState()
    {
        // Returns the live canvas matrix, not a copy.
        return canvas2;
    }

    final boolean isTextAsShapes()
    {
        return textAsShapes;
    }

    final void setTextAsShapes(boolean value)
    {
        textAsShapes = value;
    }

    /**
     * Builds the cache key of a gradient split.
     */
    private String buildShapeKey(ShapeFillParams fill)
    {
        // Key from the bounds hash, gradient variant and angle, both colours as ARGB, and the hash
        // of each stop, concatenated in that order; equal fills get the same key and share one
        // split.
        String id = StringHelper.concat4(
                Int32Helper.toString(fill.getBounds().hashCode()),
                Int32Helper.toString(fill.getGradientVariant()),
                Int32Helper.toString(fill.getGradientAngle()),
                Int32Helper.toString(fill.getForeColor().toArgb()),
                Int32Helper.toString(fill.getBackColor().toArgb()));

        for (Object gradientStop : fill.getGradientStops())
        {
            id = StringHelper.concat6(id, Int32Helper.toString(gradientStop.hashCode()));
        }

        return id;
    }
}
