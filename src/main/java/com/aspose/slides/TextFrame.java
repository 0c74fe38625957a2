/*
 * Holds the paragraphs and frame format of a shape, table cell or other text owner. It works out
 * the effective paragraph format of each of nine levels by layering presentation, master,
 * shape-style and frame text styles, and caches the result against the frame format's version.
 * fitText and layoutText build a TextLayout3 sized to the owner's text rectangle: normal autofit
 * shrinks fonts by search, and shape autofit grows the frame's height to the text.
 * computeTransform turns the resulting rectangle into the matrix that places the lines on the
 * slide. Frames whose portions are all math render through math renderers. Highlighting runs a
 * regex over the joined plain text and splits portions at match edges so only matched characters
 * are colored.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.markup.BiDictionary;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.markup.MarkupText;
import com.aspose.slides.internal.markup.NativeContext;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

import java.awt.Color;
import java.util.Iterator;

/**
 Represents a text frame.
 */
public final class TextFrame implements ITextFrame, PresentationParent {
    /**
     * Set once by the constructor to one of the four accepted owner types. Layout methods such as
     * fitText and layoutText cast it to GeometryShape, so they need a shape owner.
     */
    private PresentationParent parentImmediate = null;

    /**
     * Lazily found ancestor; while no ancestor is found it stays null and the lookup runs again on
     * the next call.
     */
    private IPresentationComponent presentationComponent;

    /**
     * Lazily found ancestor; getSlide and getPresentation both read through it, so they return
     * null when it cannot be found.
     */
    private ISlideComponent slideComponent;

    /**
     * Created in the constructor. Its version is the key of the format cache, and it stores the
     * font scale and spacing reduction chosen by autofit.
     */
    TextFrameFormatImpl frameFormat;

    /**
     * Last built text layout. It is null until fitText or buildTextLayout runs and again after
     * invalidateLayout. It carries the shape version and layout key it was built for, so fitText
     * can reuse it.
     */
    private TextLayout3 layout;

    private ParagraphCollection paragraphs;

    /**
     * Nine resolved level formats shared by every caller of getParagraphFormats. It can hold null
     * when computeEffectiveFormats finds no slide.
     */
    private IParagraphFormat[] cachedFormats;
    /**
     * The value -1 marks formats never computed; otherwise it is the int of the frame format
     * version that cachedFormats was built from.
     */
    private int formatsVersion = -1;

    /**
     * Color reported by the last format computation: the shape style's font color or the cell
     * style's resolved text color, or null when neither applies.
     */
    FloatColor cachedColor;

    /**
     * Created on first request and then reused for the life of the frame.
     */
    private HyperlinkQueries hyperlinkQueries;

    /**
     * Only stored and returned here; nothing in this class reads it to decide layout.
     */
    private boolean needsLayout;

    /**
     * Set by buildLayout when the frame is laid out as math instead of through TextLayout3.
     */
    private ParagraphLayout paragraphLayout;

    /**
     * Starts true from the constructor; only stored and returned here.
     */
    private boolean needsRefresh;

    // Placeholder type -> text style kind: 1 title style, 2 body style, 3 other style, 0 presentation default
    static final BiDictionary<Byte, Integer> placeholderStyleKind = new BiDictionary<>();

    static {
        // Each placeholder type code appears once. computeEffectiveFormats and fitTextToShape look
        // up the second value by type to pick the master style and to detect title placeholders.
        placeholderStyleKind.add((byte) 0, 1);
        placeholderStyleKind.add((byte) 2, 1);
        placeholderStyleKind.add((byte) 1, 2);
        placeholderStyleKind.add((byte) 3, 2);
        placeholderStyleKind.add((byte) 8, 2);
        placeholderStyleKind.add((byte) 9, 2);
        placeholderStyleKind.add((byte) 10, 2);
        placeholderStyleKind.add((byte) 11, 2);
        placeholderStyleKind.add((byte) 12, 2);
        placeholderStyleKind.add((byte) 13, 2);
        placeholderStyleKind.add((byte) 14, 2);
        placeholderStyleKind.add((byte) 15, 2);
        placeholderStyleKind.add((byte) 4, 0);
        placeholderStyleKind.add((byte) 5, 0);
        placeholderStyleKind.add((byte) 6, 0);
        placeholderStyleKind.add((byte) 7, 0);
    }

    /**
     * Rejects null with ArgumentNullException and any owner that is not an AutoShape, Cell,
     * IOverridableText or SmartArtShape with an ArgumentException naming the owner's runtime type.
     */
    TextFrame(PresentationParent parentImmediate) {
        if (parentImmediate == null) {
            throw new ArgumentNullException();
        }
        if (!TypeCasts.isInstance2(parentImmediate, AutoShape.class)
                && !TypeCasts.isInstance2(parentImmediate, Cell.class)
                && !TypeCasts.isInstance2(parentImmediate, IOverridableText.class)
                && !TypeCasts.isInstance2(parentImmediate, SmartArtShape.class)) {
            throw new ArgumentException(StringHelper.concat("Incorrect type of parent ISlideComponent: ",
                    ObjectUtil.getType(parentImmediate).getFullName()));
        }
        // Assigned before the format and paragraph collection are created, because both receive
        // this frame and may reach its owner.
        this.parentImmediate = parentImmediate;
        frameFormat = new TextFrameFormatImpl(this);
        paragraphs = new ParagraphCollection(this);
        setNeedsRefresh(true);
    }

    /**
     * A source that is not a TextFrame is ignored. The format is copied before the paragraphs, and
     * the paragraphs replace this frame's own.
     */
    final void copyFrom2(ITextFrame c) {
        TextFrame textFrame = TypeCasts.cast(c, TextFrame.class);
        if (textFrame == null) return;

        copyFormat(textFrame);

        copyParagraphs(textFrame);
    }

    final boolean getNeedsLayout() {
        return needsLayout;
    }

    final void setNeedsLayout(boolean value) {
        this.needsLayout = value;
    }

    /**
     * Delegates to TextFrameFormatImpl.copyFrom with the source frame's format.
     */
    final void copyFormat(TextFrame textFrame) {
        frameFormat.copyFrom(textFrame.frameFormat);
    }

    /**
     * Empties this collection first, then appends a new Paragraph built from each source paragraph
     * in source order.
     */
    final void copyParagraphs(TextFrame textFrame) {
        paragraphs.clear();

        Iterator iterator = textFrame.paragraphs.iterator();
        try {
            while (iterator.hasNext()) {
                Paragraph para = (Paragraph) iterator.next();

                paragraphs.add(new Paragraph(para));
            }
        } finally {
            // Runs in finally so a disposable iterator is released even when building a paragraph
            // throws.
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     Returns the immediate parent of this text frame.
     */
    @Override
    public final PresentationParent getParent_Immediate() {
        return parentImmediate;
    }

    /**
     * findAncestor writes its result into the one-slot array, which stands for an out parameter.
     * The result is cached only when it is not null.
     */
    final IPresentationComponent getPresentationComponent() {
        if (presentationComponent == null) {
            IPresentationComponent[] components = {presentationComponent};
            ParentLookup.findAncestor(IPresentationComponent.class, parentImmediate, components);
            presentationComponent = components[0];
        }
        return presentationComponent;
    }

    final ISlideComponent getSlideComponent() {
        if (slideComponent == null) {
            ISlideComponent[] components = {slideComponent};
            ParentLookup.findAncestor(ISlideComponent.class, parentImmediate, components);
            slideComponent = components[0];
        }
        return slideComponent;
    }

    final TextLayout3 getLayout() {
        return layout;
    }

    final void setLayout(TextLayout3 value) {
        layout = value;
    }

    final ParagraphLayout getParagraphLayout() {
        return paragraphLayout;
    }

    final void setParagraphLayout(ParagraphLayout value) {
        paragraphLayout = value;
    }

    /**
     * Layers the level formats. It starts from the presentation's default text style, or the
     * master's title, body or other style for placeholders. It then applies the shape style, then
     * each child shape's style and text style, then this frame's own text style. Finally it fills
     * gaps from the presentation default paragraph format. phColor[0] returns the shape-style font
     * color, if any. The result is null when no slide can be found.
     */
    final IParagraphFormat[] computeEffectiveFormats(FloatColor[] phColor) {
        // Reset first so a stale color from an earlier call is never reported when no shape style
        // sets one.
        phColor[0] = null;

        BaseSlide slide = null;
        IPlaceholder ph = null;
        IShapeStyle shapeStyle = null;
        Shape[] children = new Shape[]{};

        // Only geometry shapes carry a placeholder, a shape style and child shapes; a cell
        // contributes only its table's slide.
        if (TypeCasts.isInstance2(parentImmediate, GeometryShape.class)) {
            GeometryShape gs = (GeometryShape) parentImmediate;
            slide = (BaseSlide) ((GeometryShape) parentImmediate).getSlide();
            ph = gs.getPlaceholder();
            shapeStyle = gs.getShapeStyle();
            children = gs.getChildShapes();
        }
        if (TypeCasts.isInstance2(parentImmediate, Cell.class)) {
            slide = (BaseSlide) ((Cell) parentImmediate).getRow().getTable().getSlide();
        }

        // Owners that are neither a geometry shape nor a cell, or shapes not yet on a slide, give
        // null, and getParagraphFormats then caches null.
        if (slide == null) return null;

        // One slot per level index 0 to 8; the same count is used by every format path in this
        // class.
        IParagraphFormat[] levels = new ParagraphFormatImpl[9];

        // Prepare default style
        Presentation presentation = (Presentation) getPresentation();
        IMasterSlide master = getMasterSlide(slide);
        // Thrown only after a slide was found: a frame on a slide without a presentation is an
        // error here, while getDefaultFormats falls back instead.
        if (presentation == null)
            throw new NullReferenceException("Presentation couldn't be empty.");

        ITextStyle defaultTextStyle = presentation.defaultTextStyle;
        // Without a master or placeholder the presentation default style stays. Kind 0 also keeps
        // it through the default branch. For example, a placeholder type mapped to 1 switches to
        // the master's title style.
        if (master != null && ph != null) {
            switch (placeholderStyleKind.getSecond(ph.getType()).intValue()) {
                case 1:
                    defaultTextStyle = master.getTitleStyle();
                    break;
                case 2:
                    defaultTextStyle = master.getBodyStyle();
                    break;
                case 3:
                    defaultTextStyle = master.getOtherStyle();
                    break;
                default:
                    break;
            }
        }
        // Entries may be null for levels the style does not define; the final loop replaces them.
        for (int i = 0; i < levels.length; i++)
            levels[i] = defaultTextStyle.getLevel(i);
        // A new format owned by this frame; applyShapeStyle and the child loop then change or
        // replace this object.
        ParagraphFormatImpl defaultParagraphFormat = new ParagraphFormatImpl(defaultTextStyle.getDefaultParagraphFormat(), this);

        // The frame's own shape style is applied before any child shape, so the children and this
        // frame's text style are layered on top of it.
        if (shapeStyle != null)
            applyShapeStyle(shapeStyle, slide, defaultParagraphFormat, defaultTextStyle, levels, phColor);

        // Walks the children from last to first, so the first child's style and text style are
        // layered last. Children without a text frame are skipped.
        for (int i = children.length - 1; i >= 0; i--) {
            GeometryShape child = TypeCasts.cast(children[i], GeometryShape.class);
            if (child == null)
                continue;

            TextFrame frame = null;
            if (TypeCasts.isInstance2(child, AutoShape.class)) {
                frame = ((AutoShape) child).getTextFrameImpl();
            } else if (TypeCasts.isInstance2(child, SmartArtShape.class)) {
                frame = ((SmartArtShape) child).getTextFrameImpl();
            }

            if (frame == null)
                continue;

            // A child's shape style is applied before that child's text style resolves the levels,
            // matching the order used for this frame.
            if (child.getShapeStyle() != null)
                applyShapeStyle(child.getShapeStyle(), slide, defaultParagraphFormat, defaultTextStyle, levels, phColor);

            // resolveLevelFormat takes the level index and the format built so far, and its result
            // replaces the slot.
            for (int j = 0; j < levels.length; j++) {
                levels[j] = frame.frameFormat.getTextStyleInternal().resolveLevelFormat(j, levels[j]);
            }
            defaultParagraphFormat = frame.frameFormat.getTextStyleInternal().resolveDefaultFormat(defaultParagraphFormat);
        }

        // This frame's own text style is layered after every child's.
        for (int i = 0; i < levels.length; i++)
            levels[i] = frameFormat.getTextStyleInternal().resolveLevelFormat(i, levels[i]);

        // The default chain runs: default so far, then this frame's default, then the
        // presentation's default paragraph format.
        ParagraphFormatImpl mergedDefault = frameFormat.getTextStyleInternal().resolveDefaultFormat(defaultParagraphFormat)
                .resolveWith(Presentation.defaultParagraphFormat);

        // Every empty level shares the one mergedDefault instance; defined levels are completed
        // from the presentation default paragraph format.
        for (int i = 0; i < levels.length; i++)
            levels[i] = levels[i] == null ? mergedDefault
                    : ((ParagraphFormatImpl) levels[i]).resolveWith(Presentation.defaultParagraphFormat);

        return levels;
    }

    /**
     * Writes the shape style's font color and font references into the default format and into
     * every level that is already defined. phColor[0] receives the effective font color.
     */
    private void applyShapeStyle(IShapeStyle shapeStyle, BaseSlide slide, IParagraphFormat defaultParagraphFormat,
                                 ITextStyle defaultTextStyle, IParagraphFormat[] levels, FloatColor[] phColor) {
        // A color type of -1 means the style sets no font color, and the fill and phColor are left
        // untouched.
        if (shapeStyle.getFontColor().getColorType() != -1) {
            IFillFormat fillFormat = defaultParagraphFormat.getDefaultPortionFormat().getFillFormat();
            // The effective color is recorded before the fills are changed, and it reaches
            // getParagraphFormats' cachedColor through the array.
            phColor[0] = ((ColorFormatImpl) shapeStyle.getFontColor()).getEffectiveColor();

            fillFormat.setFillType((byte) 1);
            fillFormat.getSolidFillColor().copyFrom(shapeStyle.getFontColor());

            // A defined level is rebuilt from defaultTextStyle before the color is set, so
            // whatever an earlier child resolved into that level starts afresh here. Undefined
            // levels stay null.
            for (int i = 0; i < levels.length; i++) {
                if (levels[i] != null) {
                    levels[i] = new ParagraphFormatImpl(defaultTextStyle.getLevel(i), this);
                    IFillFormat levelFormat =
                            levels[i].getDefaultPortionFormat().getFillFormat();
                    levelFormat.setFillType((byte) 1);
                    levelFormat.getSolidFillColor().copyFrom(shapeStyle.getFontColor());
                }
            }
        }

        IFontsEffectiveData fontRef = null;
        // Index 1 takes the minor fonts of the master's theme and 2 takes the major fonts of the
        // slide's theme. Any other index changes no font.
        switch (shapeStyle.getFontCollectionIndex()) {
            case 1:
                // A slide that follows no master slide (a notes page) backs itself.
                fontRef = (slide.getMasterSlideInternal() != null ? slide.getMasterSlideInternal() : slide)
                        .createThemeEffective().getFontScheme().getMinor();
                break;
            case 2:
                // Unlike case 1, this reads the slide's own theme even when the slide has a
                // master.
                fontRef = slide.createThemeEffective().getFontScheme().getMajor();
                break;
            default:
                break;
        }

        // The Latin, East Asian and complex script fonts are set together on the default and on
        // each defined level.
        if (fontRef != null) {
            defaultParagraphFormat.getDefaultPortionFormat().setLatinFont(fontRef.getLatinFont());
            defaultParagraphFormat.getDefaultPortionFormat().setEastAsianFont(fontRef.getEastAsianFont());
            defaultParagraphFormat.getDefaultPortionFormat().setComplexScriptFont(fontRef.getComplexScriptFont());

            for (int i = 0; i < levels.length; i++) {
                if (levels[i] != null) {
                    levels[i].getDefaultPortionFormat().setLatinFont(fontRef.getLatinFont());
                    levels[i].getDefaultPortionFormat().setEastAsianFont(fontRef.getEastAsianFont());
                    levels[i].getDefaultPortionFormat().setComplexScriptFont(fontRef.getComplexScriptFont());
                }
            }
        }
    }

    /**
     * Rebuilds the layout only when none exists, when the shape's version has changed since the
     * layout was built, or when the slide layout key differs. Otherwise the existing layout is
     * kept as is.
     */
    final void fitText(float width, float height, IShapeStyle style, SlideRenderState renderState) {
        GeometryShape autoShape = (GeometryShape) parentImmediate;

        Slide slide = renderState != null ? TypeCasts.cast(renderState.getSlide(), Slide.class) : null;
        // Without a render state, or when its slide is not a Slide, the key is 0. A layout built
        // for a real slide is then rebuilt, unless that slide's key is also 0.
        int layoutKey = slide == null ? 0 : slide.getLayoutKey();

        // Both versions are masked to their low 32 bits as unsigned values before being compared.
        if (layout == null || (autoShape.getVersion() & 0xFFFFFFFFL) != (layout.shapeVersion & 0xFFFFFFFFL) ||
                layout.layoutKey != layoutKey) {
            // Orientations 1 to 6 count as vertical here; computeTransform treats 2 apart from the
            // others.
            byte orientation = frameFormat.getTextVerticalType();

            // Vertical orientations lay the text out with width and height swapped
            if (orientation == 1 || orientation == 2 || orientation == 4 || orientation == 5 || orientation == 3
                    || orientation == 6) {
                float w = width;
                width = height;
                height = w;
            }

            // Any autofit type other than 1 lays the text out at the given size with no search.
            if (frameFormat.getEffectiveData()
                    .getAutofitType() != 1) {
                layout = new TextLayout3(this, width, height, getSlide(), renderState);
            } else {
                // The fit search runs only when the shape changed since its last fit; otherwise a
                // plain layout is built.
                if ((autoShape.getVersion() & 0xFFFFFFFFL) != (autoShape.fittedVersion & 0xFFFFFFFFL)) {
                    fitTextToShape(width, height, autoShape, renderState);
                } else {
                    layout = new TextLayout3(this, width, height, getSlide(), renderState);
                }
            }
            // Stamps the layout with the version it was built for, so the next call with an
            // unchanged shape and key reuses it.
            layout.shapeVersion = autoShape.getVersion();
        }
    }

    /**
     * Chooses a font scale and spacing reduction for autofit and stores them on the frame format.
     * It first checks whether the stored scale is still the best fit. If not, it searches from
     * scratch, giving titles a fixed 0.9 scale and other text a binary search. A spacing pass
     * follows that leaves at least about 5% of the height free.
     */
    private void fitTextToShape(float width, float height, GeometryShape autoShape, SlideRenderState renderState) {
        TextFrameEffectiveData effective = frameFormat.getEffectiveData();
        float fontScale = effective.getFontScale();
        float spacingReduction = effective.getLineSpaceReduction();
        layout = new TextLayout3(this, width, height, getSlide(), renderState);
        // Only runs when an earlier fit had shrunk the text; text already at full scale with no
        // reduction goes straight to the overflow test.
        if (fontScale < 1.0 || spacingReduction > 0.0F) {
            // Height of the fresh layout, taken before the larger scale is tried.
            float previousHeight = getLayoutSize().getHeight();
            if (fontScale < 1.0) {
                // For example, a stored scale of 0.8 is tried one step larger at 0.825.
                fontScale += 0.025F;
            }
            layout.applyFontScale(fontScale, 0.0F);
            // The stored scale is still valid if the slightly larger one no longer fits
            if (getLayoutSize().getHeight() > height && previousHeight < height) {
                // Restores the stored scale and reduction and returns without writing to the frame
                // format again.
                layout.applyFontScale(frameFormat.getFitFontScale(), frameFormat.getFitSpacingReduction());
                return;
            }
            // The stored fit no longer holds, so the search restarts from full size with no
            // reduction.
            fontScale = 1.0F;
            spacingReduction = 0.0F;
        }
        // Text that fits at the current layout keeps its scale; only the final store below then
        // runs.
        if (getLayoutSize().getHeight() > height) {
            boolean isTitle = false;
            if (autoShape.getPlaceholder() != null) {
                isTitle = placeholderStyleKind.getSecond(Byte.valueOf(autoShape.getPlaceholder().getType())).intValue() == 1;
            }
            // Title placeholders get a fixed 0.9 scale with no search, whether or not that fits.
            if (isTitle) {
                fontScale = 0.9F;
                layout.applyFontScale(fontScale, spacingReduction);
            } else {
                // Binary search for the largest font scale whose text still fits the height
                float low = 0.25F;
                float high = 1.0F;
                // Height divided by text height must exceed 1.05 for a result to be accepted,
                // which leaves roughly 5% of the box free.
                float minRatio = 1.05F;
                // The threshold is just over one 0.025 step, so the loop stops once high and low
                // are adjacent steps despite float rounding.
                while (high - low > 0.02510000037252903) {
                    // Keeps probes on multiples of 0.025 from low. For example, with low 0.25 and
                    // high 1.0 there are 30 steps in the gap, half is 15, and the probe is 0.25 +
                    // 15 × 0.025 = 0.625.
                    float mid = (float) (low
                            + SystemMath.round((high - low) / 0.025F / 2.0F) * 0.02500000037252903);
                    // Probes use the largest spacing reduction, 0.2, so high ends at the smallest
                    // scale found to overflow even with full reduction, and low at the largest
                    // found to fit.
                    layout.applyFontScale(mid, 0.2F);
                    if (getLayoutSize().getHeight() > height) {
                        high = mid;
                        continue;
                    }
                    low = mid;
                }
                // The spacing pass starts one step above the last fitting probe and works downward
                // to low.
                fontScale = high;
                layout.applyFontScale(fontScale, 0.0F);
                // Each scale tries reductions 0, 0.1 and 0.2 in turn. The first pair leaving 5%
                // free is stored; otherwise the scale drops by 0.025.
                while (fontScale >= low) {
                    // Adding 0.1F twice lands exactly on 0.2F, so the last pass runs with 0.2F;
                    // the next addition exceeds 0.2F and ends the loop.
                    for (; spacingReduction <= 0.2F; spacingReduction += 0.1F) {
                        layout.layoutWithSpacing(height, spacingReduction);
                        // For example, a 100 point box holding 90 points of text gives a ratio of
                        // about 1.11, which passes; 98 points gives about 1.02, which fails.
                        float ratio = height / getLayoutSize().getHeight();
                        if (ratio > minRatio) {
                            float savedScale = fontScale;
                            float savedReduction = spacingReduction;
                            // When a result needs full reduction, smaller scales with only 0.1
                            // reduction are tried in 0.025 steps, going down to about 0.075 below
                            // the accepted scale.
                            if (spacingReduction == 0.2F) {
                                float reducedSpacing = 0.1F;
                                while (fontScale >= savedScale - 0.075F) {
                                    fontScale -= 0.025F;
                                    layout.applyFontScale(fontScale, reducedSpacing);
                                    float reducedRatio = height / getLayoutSize().getHeight();
                                    // Only a candidate that fills more of the box than the 0.2
                                    // result is considered. It is kept if it still leaves the 5%
                                    // margin; otherwise the search stops and the 0.2 result
                                    // stands.
                                    if (!(reducedRatio < ratio)) {
                                        continue;
                                    }
                                    if (reducedRatio > minRatio) {
                                        frameFormat.setFitFontScale(fontScale);
                                        frameFormat.setFitSpacingReduction(reducedSpacing);
                                        return;
                                    }
                                    break;
                                }
                                fontScale = savedScale;
                                spacingReduction = savedReduction;
                            }
                            frameFormat.setFitFontScale(fontScale);
                            frameFormat.setFitSpacingReduction(spacingReduction);
                            // Text laid out on a single line is stored with the full 0.2
                            // reduction, whatever reduction was accepted.
                            if (layout.getLines().length == 1) {
                                frameFormat.setFitSpacingReduction(0.2F);
                            }
                            return;
                        }
                    }
                    // Each new scale starts its spacing pass again from no reduction.
                    spacingReduction = 0.0F;
                    fontScale -= 0.025F;
                    layout.applyFontScale(fontScale, spacingReduction);
                }
                // No pair left 5% free down to low, so the scale ends one step below low with full
                // reduction.
                spacingReduction = 0.2F;
            }
        }
        // Also reached for text that fit at once and for titles; in those cases this stores the
        // unchanged or fixed values.
        frameFormat.setFitFontScale(fontScale);
        frameFormat.setFitSpacingReduction(spacingReduction);
    }

    /**
     * Copies this frame's text settings and resolved level formats into target's frame format. The
     * resolved formats are written as target's text style levels 1 to 9.
     */
    final void applyFormatTo(TextFrame[] groupFrames, TextFrame target) {
        GeometryShape shape = (GeometryShape) parentImmediate;
        TextFrameFormatImpl textFrameFormat = (TextFrameFormatImpl) target.getTextFrameFormat();
        textFrameFormat.setTextVerticalType(frameFormat.getTextVerticalType());
        int columnCount = frameFormat.getColumnCount();
        double columnSpacing = frameFormat.getColumnSpacing();
        byte wrapText = frameFormat.getWrapText();
        byte anchoringType = frameFormat.getAnchoringType();
        byte centerText = frameFormat.getCenterText();
        // Unset values are taken from the frames of the group
        if (groupFrames != null) {
            for (int i = 0; i < groupFrames.length; i++) {
                // For each setting that is unset here (0 columns, NaN spacing, or -1 for the byte
                // settings), the first group frame that has the setting set supplies it.
                if (columnCount == 0) {
                    columnCount = groupFrames[i].frameFormat.getColumnCount();
                }
                if (DoubleHelper.isNaN(columnSpacing)) {
                    columnSpacing = groupFrames[i].frameFormat.getColumnSpacing();
                }
                if (wrapText == -1) {
                    wrapText = groupFrames[i].frameFormat.getWrapText();
                }
                if (anchoringType == -1) {
                    anchoringType = groupFrames[i].frameFormat.getAnchoringType();
                }
                if (centerText == -1) {
                    centerText = groupFrames[i].frameFormat.getCenterText();
                }
            }
        }
        textFrameFormat.setColumnCount(columnCount);
        textFrameFormat.setColumnSpacing(columnSpacing);
        textFrameFormat.setWrapText(wrapText);
        textFrameFormat.setAnchoringType(anchoringType);
        textFrameFormat.setCenterText(centerText);
        IParagraphFormat[] formats = getParagraphFormats();
        // Level i of the resolved array becomes level i + 1 of the target style, so index 0 maps
        // to level 1.
        for (int i = 0; i < formats.length; i++) {
            ((TextStyleImpl) target.getTextFrameFormat().getTextStyle()).setLevel(i + 1, (ParagraphFormatImpl) formats[i]);
        }
    }

    /**
     * The math path is taken only when some portion is math and canLayoutMath accepts the whole
     * frame; all other text goes through TextLayout3.
     */
    final void buildLayout(float width, float height, TableStyleTextStyle cellStyle, SlideRenderState renderState) {
        if (hasMathPortions() && canLayoutMath()) {
            setParagraphLayout(new ParagraphLayout(this, width, height, renderState));
        } else {
            buildTextLayout(width, height, cellStyle, renderState);
        }
    }

    /**
     * Resets the stored fit to full scale with no reduction before laying out, so this layout does
     * not inherit an earlier autofit shrink.
     */
    final void buildTextLayout(float width, float height, TableStyleTextStyle cellStyle, SlideRenderState renderState) {
        BaseSlide slide = (BaseSlide) getSlide();
        float fontScale = 1.0F;
        float spacingReduction = 0.0F;
        frameFormat.setFitFontScale(fontScale);
        frameFormat.setFitSpacingReduction(spacingReduction);
        layout = new TextLayout3(this, width, height, slide, renderState);
    }

    /**
     * Reports the text's extent in slide orientation: vertical text swaps width and height. For
     * example, a width of 200 with a text height of 50 gives 200 × 50 horizontally and 50 × 200
     * vertically.
     */
    final SizeF getTextSize() {
        SizeF size = new SizeF(0.0F, 0.0F);
        // Content width applies when the layout says it uses it; otherwise the full layout width
        // is used.
        float width = layout.usesContentWidth() ? layout.getContentWidth() : layout.getLayoutWidth();
        byte orientation = frameFormat.getTextVerticalType();
        if (orientation != 1 && orientation != 2 && orientation != 4 && orientation != 5 && orientation != 3
                && orientation != 6) {
            size.setWidth(size.getWidth() + width);
            size.setHeight(size.getHeight() + layout.getTextHeight());
        } else {
            size.setWidth(size.getWidth() + layout.getTextHeight());
            size.setHeight(size.getHeight() + width);
        }
        return size;
    }

    /**
     * Unlike getTextSize, this uses the layout's total height and never swaps, because
     * fitTextToShape compares it with the laid-out height.
     */
    final SizeF getLayoutSize() {
        SizeF size = new SizeF(0.0F, 0.0F);
        float width = layout.usesContentWidth() ? layout.getContentWidth() : layout.getLayoutWidth();
        size.setWidth(size.getWidth() + width);
        size.setHeight(size.getHeight() + layout.getTotalHeight());
        return size;
    }

    /**
     * Recomputes only when nothing is cached or the frame format's version has changed. The
     * computation path depends on the owner type: shapes, slides, cells, and any other owner.
     * Every path records the version it used.
     */
    final IParagraphFormat[] getParagraphFormats() {
        if (cachedFormats == null || formatsVersion != (int) frameFormat.getVersion()) {
            if (parentImmediate != null) {
                // AutoShape and SmartArtShape owners take the full layered resolution in the else
                // branch below.
                if (!TypeCasts.isInstance2(parentImmediate, AutoShape.class)
                        && !TypeCasts.isInstance2(parentImmediate, SmartArtShape.class)) {
                    // A slide as owner uses the slide path, and its color result is stored like
                    // the others.
                    BaseSlide slide = TypeCasts.cast(parentImmediate, BaseSlide.class);
                    if (slide != null) {
                        FloatColor[] colors = {cachedColor};
                        cachedFormats = computeSlideFormats(slide, colors);
                        cachedColor = colors[0];
                        formatsVersion = (int) frameFormat.getVersion();
                    } else {
                        // Cells pass the text style from their layout cache, so cell table styling
                        // enters the formats.
                        Cell cell = TypeCasts.cast(parentImmediate, Cell.class);
                        if (cell != null) {
                            BaseSlide cellSlide = (BaseSlide) getSlide();
                            MasterSlide master = getMasterSlide(cellSlide);
                            FloatColor[] colors = {cachedColor};
                            cachedFormats = computeCellFormats(cellSlide, master,
                                    cell.getLayoutCache().getTextStyle(), colors);
                            cachedColor = colors[0];
                            formatsVersion = (int) frameFormat.getVersion();
                        } else {
                            // Other owners, such as overridable text, get the presentation's
                            // default levels.
                            formatsVersion = (int) frameFormat.getVersion();
                            cachedFormats = getDefaultFormats();
                        }
                    }
                } else {
                    FloatColor[] colors = {cachedColor};
                    cachedFormats = computeEffectiveFormats(colors);
                    cachedColor = colors[0];
                    formatsVersion = (int) frameFormat.getVersion();
                }
            } else {
                formatsVersion = (int) frameFormat.getVersion();
                cachedFormats = getDefaultFormats();
            }
        }
        return cachedFormats;
    }

    /**
     * Presets -1, 0 and 41 count as no warp, and no settings at all also gives false.
     */
    final boolean hasTextWarp() {
        EffectFormatData warp = frameFormat.getTextFrameSettings();
        boolean hasWarp = false;
        if (warp != null) {
            hasWarp = warp.getPreset() != -1 && warp.getPreset() != 41 && warp.getPreset() != 0;
        }
        return hasWarp;
    }

    /**
     * A slide gives its master, a layout slide gives its master, and a master gives itself. Any
     * other kind of slide gives null.
     */
    private static MasterSlide getMasterSlide(BaseSlide slide) {
        Slide normalSlide = TypeCasts.cast(slide, Slide.class);
        MasterSlide master;
        if (normalSlide != null) {
            master = normalSlide.getMasterSlideInternal();
        } else {
            LayoutSlide layoutSlide = TypeCasts.cast(slide, LayoutSlide.class);
            if (layoutSlide != null) {
                master = (MasterSlide) layoutSlide.getMasterSlide();
            } else {
                master = TypeCasts.cast(slide, MasterSlide.class);
            }
        }
        return master;
    }

    /**
     * With a presentation, the presentation default style's levels are used, and they may be null.
     * Without one, all nine slots share Presentation.defaultParagraphFormat.
     */
    private ParagraphFormatImpl[] getDefaultFormats() {
        ParagraphFormatImpl[] formats = new ParagraphFormatImpl[9];
        if (getPresentation() != null) {
            TextStyleImpl defaultTextStyle = ((Presentation) getPresentation()).defaultTextStyle;
            for (int i = 0; i < formats.length; i++) {
                formats[i] = (ParagraphFormatImpl) defaultTextStyle.getLevel(i);
            }
        } else {
            for (int i = 0; i < formats.length; i++) {
                formats[i] = (ParagraphFormatImpl) Presentation.defaultParagraphFormat;
            }
        }
        return formats;
    }

    /**
     * Never sets a color beyond clearing phColor, and, unlike the shape and cell paths, never
     * applies this frame's own text style.
     */
    private ParagraphFormatImpl[] computeSlideFormats(BaseSlide slide, FloatColor[] phColor) {
        ParagraphFormatImpl[] formats = new ParagraphFormatImpl[9];
        phColor[0] = null;
        MasterSlide master = getMasterSlide(slide);
        if (getPresentation() == null) {
            throw new NullReferenceException("Presentation couldn't be empty.");
        }
        TextStyleImpl defaultTextStyle = ((Presentation) getPresentation()).defaultTextStyle;
        for (int i = 0; i < formats.length; i++) {
            formats[i] = (ParagraphFormatImpl) defaultTextStyle.getLevel(i);
        }
        // The fallback format is built from the owner of the default style's default paragraph
        // format.
        ParagraphFormatImpl format = new ParagraphFormatImpl(
                ((PresentationParent) defaultTextStyle.getDefaultParagraphFormat()).getParent_Immediate());
        // A master's body style default fills the fallback; without a master the fallback stays as
        // built.
        if (master != null) {
            format = format.resolveWith(master.getBodyStyle().getDefaultParagraphFormat());
        }
        for (int i = 0; i < formats.length; i++) {
            // Undefined levels share the fallback; defined ones are completed from the
            // presentation default paragraph format.
            formats[i] = formats[i] == null ? format : formats[i].resolveWith(Presentation.defaultParagraphFormat);
        }
        return formats;
    }

    /**
     * The cell style decides which path is taken. With one, levels come from the master's other
     * style, or the presentation default, and then take the cell's bold, italic and text color.
     * Without one, every level is a fresh default, whatever the master says. This frame's own text
     * style is applied last in both cases.
     */
    private IParagraphFormat[] computeCellFormats(BaseSlide slide, IMasterSlide master, TableStyleTextStyle cellStyle,
            FloatColor[] phColor) {
        IParagraphFormat[] formats = new ParagraphFormatImpl[9];
        phColor[0] = null;
        // The master's other style replaces this whenever a master is found.
        TextStyleImpl textStyle = ((Presentation) slide.getPresentation()).defaultTextStyle;
        if (master != null) {
            textStyle = (TextStyleImpl) master.getOtherStyle();
        }
        // Levels the style leaves undefined become fresh formats built from the presentation
        // default paragraph format.
        if (cellStyle != null) {
            for (int i = 0; i < formats.length; i++) {
                formats[i] = textStyle.getLevel(i);
                if (formats[i] == null) {
                    formats[i] = new ParagraphFormatImpl(Presentation.defaultParagraphFormat, this);
                } else {
                    formats[i] = ((ParagraphFormatImpl) formats[i]).resolveWith(Presentation.defaultParagraphFormat);
                }
            }
        } else {
            // No master or presentation level is used here; each level is its own new default
            // format.
            for (int i = 0; i < formats.length; i++) {
                formats[i] = new ParagraphFormatImpl(Presentation.defaultParagraphFormat, this);
            }
        }
        if (cellStyle != null) {
            // The color resolved against the slide is also handed back to getParagraphFormats
            // through phColor.
            phColor[0] = cellStyle.getTextColor().resolveAndStore(slide, null);
            for (int i = 0; i < formats.length; i++) {
                formats[i].getDefaultPortionFormat().setFontBold(cellStyle.getFontBold());
                formats[i].getDefaultPortionFormat().setFontItalic(cellStyle.getFontItalic());
                // The fill is switched to scheme color 12 only when the cell color resolved to a
                // value; bold and italic apply regardless.
                if (phColor[0] != null) {
                    formats[i].getDefaultPortionFormat().getFillFormat().setFillType((byte) 1);
                    formats[i].getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(12);
                }
            }
        }
        // Skipped when the frame format has no internal text style.
        if (frameFormat.getTextStyleInternal() != null) {
            for (int i = 0; i < formats.length; i++) {
                formats[i] = frameFormat.getTextStyleInternal().resolveLevelFormat(i, formats[i]);
            }
        }
        return formats;
    }

    /**
     * Returns false only from the math path when the math cannot be laid out. The text path needs
     * a layout built by fitText or buildTextLayout first.
     */
    final boolean render(BaseRenderer context, SlideRenderState renderState) {
        if (hasMathPortions()) {
            return renderMath(context, renderState);
        }
        // layout must not be null here; layoutText or buildTextLayout sets it.
        layout.render(context, renderState);
        return true;
    }

    /**
     * Lays the frame's text out and renders it, as math when it holds math portions. false means
     * its math could not be laid out.
     */
    final boolean tryRenderMath(BaseRenderer context, SlideRenderState renderState) {
        // The returned transform is not used; the call runs layoutText, which builds the layout
        // that render then draws.
        getTextTransform(renderState);
        return render(context, renderState);
    }

    /**
     * True when the frame holds math portions and no other portion.
     */
    final boolean isMathOnly() {
        // An empty frame, or one whose paragraphs hold no portions, gives false.
        boolean hasMath = false;
        Iterator iterator = getParagraphs().iterator();
        while (iterator.hasNext()) {
            Iterator portionIterator = ((IParagraph) iterator.next()).getPortions().iterator();
            while (portionIterator.hasNext()) {
                if (!TypeCasts.isInstance2((IPortion) portionIterator.next(), MathPortion.class)) {
                    return false;
                }
                hasMath = true;
            }
        }
        return hasMath;
    }

    /**
     * True when the last layout broke a line because it did not fit the frame width.
     */
    final boolean hasWrappedText() {
        return layout != null && layout.isWrapped();
    }

    /**
     * True when a paragraph has a numbered bullet, its own or its level's.
     */
    final boolean hasAutoNumbering() {
        IParagraphFormat[] levels = getParagraphFormats();
        Iterator iterator = getParagraphs().iterator();
        while (iterator.hasNext()) {
            Paragraph paragraph = (Paragraph) iterator.next();
            byte type = paragraph.getFormat().getBullet().getType();
            if (type == -1 && levels != null) {
                // A paragraph with no bullet type of its own takes its level's type. The depth is
                // clamped into 0 to 8, so depth 12 reads level 8 and a negative depth reads level
                // 0.
                int depth = Math.max(0, Math.min(levels.length - 1, paragraph.getFormat().getDepthRaw()));
                type = levels[depth] == null ? -1 : levels[depth].getBullet().getType();
            }
            // Bullet type 2 is what counts as numbered here; the first match ends the scan.
            if (type == 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lays the text out for the shape's current frame, without rendering.
     */
    final void measureFrame() {
        // Margins and the frame are written into scratch holders and discarded; only the layout
        // that layoutText stores is kept. With a null render state, fitText uses layout key 0.
        ShapeFrame[] frames = {null};
        FloatRectangle[] bounds = {new FloatRectangle()};
        layoutText(frames, bounds, new float[1], new float[1], new float[1], new float[1], null);
    }

    /**
     * Lays the text out afresh for the shape's current frame and returns the area the text covers,
     * relative to the text rectangle.
     */
    final FloatRectangle getTextBounds() {
        // Clearing the layout first forces fitText to rebuild it instead of reusing one stamped
        // with the same version.
        invalidateLayout();
        measureFrame();
        // An empty rectangle is returned when no layout could be built.
        return layout == null ? new FloatRectangle()
                : new FloatRectangle(layout.getLeft(), layout.getTop(), layout.getWidth(), layout.getHeight());
    }

    // Math layout is possible only if every math paragraph supports it and math is not mixed with plain text
    final boolean canLayoutMath() {
        // A frame with no portions, or only text portions, passes; the first math paragraph
        // without layout support fails immediately.
        boolean hasMath = false;
        boolean hasText = false;
        Iterator iterator = getParagraphs().iterator();
        try {
            while (iterator.hasNext()) {
                Iterator portionIterator = ((IParagraph) iterator.next()).getPortions().iterator();
                try {
                    while (portionIterator.hasNext()) {
                        MathPortion portion = TypeCasts.cast((IPortion) portionIterator.next(), MathPortion.class);
                        if (portion != null) {
                            hasMath = true;
                            if (!((MathParagraph) portion.getMathParagraph()).isLayoutSupported()) {
                                return false;
                            }
                        } else {
                            hasText = true;
                        }
                    }
                } finally {
                    if (TypeCasts.isDisposableIterator(portionIterator, IDisposable.class)) {
                        ((IDisposable) portionIterator).dispose();
                    }
                }
            }
        } finally {
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Mixing is checked only after the full scan, because one kind of portion can come after
        // the other.
        if (hasMath && hasText) {
            return false;
        }
        return true;
    }

    final boolean getNeedsRefresh() {
        return needsRefresh;
    }

    final void setNeedsRefresh(boolean value) {
        this.needsRefresh = value;
    }

    /**
     * Checks canLayoutMath again, then renders each math portion with a context built for its own
     * math paragraph. A non-math portion stops rendering and returns false.
     */
    private boolean renderMath(BaseRenderer context, SlideRenderState renderState) {
        if (!canLayoutMath()) {
            return false;
        }
        Iterator iterator = paragraphs.iterator();
        try {
            while (iterator.hasNext()) {
                Iterator portionIterator = ((IParagraph) iterator.next()).getPortions().iterator();
                try {
                    while (portionIterator.hasNext()) {
                        IPortion portion = (IPortion) portionIterator.next();
                        if (!TypeCasts.isInstance2(portion, MathPortion.class)) {
                            return false;
                        }
                        MathParagraph mathParagraph = (MathParagraph) TypeCasts.cast(portion,
                                MathPortion.class).getMathParagraph();
                        MathLineContext mathContext = new MathLineContext(this, mathParagraph, context, renderState);
                        new MathRenderer(mathContext).render();
                    }
                } finally {
                    if (TypeCasts.isDisposableIterator(portionIterator, IDisposable.class)) {
                        ((IDisposable) portionIterator).dispose();
                    }
                }
            }
            // The return sits inside try, so the outer iterator is still disposed in finally.
            return true;
        } finally {
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     Gets the collection of <see cref="T:com.aspose.slides.Paragraph" /> objects which represents paragraphs in the <see cref="ITextFrame" /> object.
     */
    @Override
    public final IParagraphCollection getParagraphs() {
        return paragraphs;
    }

    /**
     * Delegates to the paragraph collection, which joins the paragraphs into one string;
     * highlighting relies on this text.
     */
    final String getRawText() {
        return paragraphs.getPlainText();
    }

    /**
     * The paragraph collection rebuilds the paragraphs from the string.
     */
    final void setRawText(String value) {
        paragraphs.setPlainText(value);
    }

    /**
     Gets the frame text.
     */
    @Override
    public final String getText() {
        // Raw text is returned when the license state is licensed or unrestricted, or when the
        // markup or context conditions below hold; otherwise the text passes through
        // MarkupText.process. The license context is the owning presentation's document handle, or
        // null when no presentation is found.
        DocumentHandle licenseContext = null;
        if (getPresentationComponent() != null && getPresentationComponent().getPresentation() != null) {
            licenseContext = ((Presentation) getPresentationComponent().getPresentation())
                    .getDocumentHandle();
        }
        String text = null;
        int count = 0;
        String[] joinedHolder = {text};
        int[] stateHolder = {0};
        String[][] linesHolder = {null};
        byte[][] dataHolder = {null};
        // The check returns the state and writes its data into the one-slot array.
        stateHolder[0] = Presentation.checkLicense(licenseContext, dataHolder);
        byte[] licenseData = dataHolder[0];
        linesHolder[0] = MarkupText.getDefaultLines();
        // Decoded license data replaces the default lines only for a licensed state with non-empty
        // data; it is split on each common line-break form.
        if (stateHolder[0] == LicenseState.LICENSED && licenseData != null && licenseData.length > 0) {
            linesHolder[0] = StringHelper.split(Presentation.decodeLicenseData(licenseData),
                    new String[]{"\r\n", "\n", "\r", "\n\r"}, 0);
        }
        Integer mode = 0;
        ContextHolder.getInstance();
        // Only state 1 activates the context holder; an IllegalStateException during activation is
        // logged and the mode falls back to 0.
        if (ContextHolder.getState() == 1) {
            try {
                ContextHolder.getInstance().activate();
                ContextHolder.getInstance();
                mode = ContextHolder.getState();
            } catch (IllegalStateException e) {
                mode = 0;
                ExceptionLogger.log(e);
            }
        }
        boolean nativeMarkup = NativeContext.getCurrent() != null
                && NativeContext.getCurrent() instanceof MarkupText;
        // Unrestricted when markup is disabled while a MarkupText is the current native context,
        // when the license state is unrestricted, or when activation reported mode 1.
        boolean unrestricted = !MarkupText.isEnabled() && nativeMarkup || stateHolder[0] == LicenseState.UNRESTRICTED
                || mode.intValue() == 1;
        joinedHolder[0] = StringHelper.join(" ", linesHolder[0]);
        boolean plain = unrestricted || stateHolder[0] == LicenseState.LICENSED;
        String joined = joinedHolder[0];
        int state = stateHolder[0];
        if (plain) {
            return getRawText();
        }
        return MarkupText.process(getRawText());
    }

    /**
     Sets text for the text frame paragraphs.

     @param value Frame text.
     */
    @Override
    public final void setText(String value) {
        // No license or markup step applies on the way in; the text goes straight to the paragraph
        // collection.
        setRawText(value);
    }

    /**
     Gets the text frame format.

     @return textFrame Format.
     */
    @Override
    public final ITextFrameFormat getTextFrameFormat() {
        return frameFormat;
    }

    /**
     * One HyperlinkQueries per frame, created on first request.
     */
    @Override
    public final IHyperlinkQueries getHyperlinkQueries() {
        if (hyperlinkQueries == null) {
            hyperlinkQueries = new HyperlinkQueries(this);
        }
        return hyperlinkQueries;
    }

    /**
     * Joins within each paragraph only; portions are never merged across paragraphs.
     */
    @Override
    public final void joinPortionsWithSameFormatting() {
        Iterator iterator = getParagraphs().iterator();
        try {
            while (iterator.hasNext()) {
                ((IParagraph) iterator.next()).joinPortionsWithSameFormatting();
            }
        } finally {
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    @Override
    public final void highlightText(String text, Color highlightColor) {
        // Uses default highlighting options.
        highlightTextArgb(text, ArgbColor.fromColor(highlightColor));
    }

    void highlightTextArgb(String text, ArgbColor color) {
        highlightTextWithOptions(text, color.copy(), new TextHighlightingOptions());
    }

    @Override
    public final void highlightText(String text, Color highlightColor, ITextHighlightingOptions options) {
        highlightTextWithOptions(text, ArgbColor.fromColor(highlightColor), options);
    }

    /**
     * Throws for null or empty text. Flags 0x42 are set only when options ask for case-insensitive
     * matching, and null options mean case-sensitive partial matching.
     */
    void highlightTextWithOptions(String text, ArgbColor color, ITextHighlightingOptions options) {
        if (StringHelper.isNullOrEmpty(text)) {
            throw new ArgumentException("Text to highlight can not be null or empty", "text");
        }
        int flags = 0;
        if (options != null && !options.getCaseSensitive()) {
            flags |= 0x42;
        }
        // Escape regex metacharacters so the text is matched literally
        String pattern = new Regex("[-[\\]{}()*+?.,\\\\^$|#\\s]").replace(text, "\\$0");
        // Escaping puts a backslash before every metacharacter and whitespace character, so "a.b
        // c" becomes "a\.b\ c" and matches only literally. Whole-word mode then wraps the pattern
        // in word boundaries.
        if (options != null && options.getWholeWordsOnly()) {
            pattern = StringHelper.concat("\\b", pattern, "\\b");
        }
        highlightMatches(new Regex(pattern, flags), color.copy());
    }

    @Override
    public final void highlightRegex(String regex, Color highlightColor, ITextHighlightingOptions options) {
        highlightRegexArgb(regex, ArgbColor.fromColor(highlightColor), options);
    }

    /**
     * Same checks and flags as literal highlighting, except that the regex is used as given.
     */
    void highlightRegexArgb(String regex, ArgbColor color, ITextHighlightingOptions options) {
        if (StringHelper.isNullOrEmpty(regex)) {
            throw new ArgumentException("Regex to highlight can not be null or empty", "regex");
        }
        int flags = 0;
        if (options != null && !options.getCaseSensitive()) {
            flags |= 0x42;
        }
        // Word boundaries are added only when the pattern contains no "\b" anywhere.
        if (options != null && options.getWholeWordsOnly() && !StringHelper.contains(regex, "\\b")) {
            regex = StringHelper.concat("\\b", regex, "\\b");
        }
        highlightMatches(new Regex(regex, flags), color.copy());
    }

    /**
     * Does nothing when the regex finds no match in the joined text. Otherwise it records each
     * portion's start offset in that text and each match's start and length, in order, and hands
     * both to applyHighlight.
     */
    private void highlightMatches(Regex regex, ArgbColor color) {
        String text = getRawText();
        if (regex.isMatch(text)) {
            List<Integer> portionStarts = new List<>();
            List<Portion> portions = new List<>();
            List<Integer> matchStarts = new List<>();
            List<Integer> matchLengths = new List<>();
            // For example, paragraphs holding portions "a", "b" and then "cd" give starts 0, 1 and
            // 3.
            int offset = 0;
            Iterator iterator = getParagraphs().iterator();
            try {
                while (iterator.hasNext()) {
                    Iterator portionIterator = ((Paragraph) iterator.next()).getPortions().iterator();
                    try {
                        while (portionIterator.hasNext()) {
                            Portion portion = (Portion) portionIterator.next();
                            portionStarts.addItem(offset);
                            portions.addItem(portion);
                            // The offsets stay aligned with match indexes only while the joined
                            // text holds exactly one character between paragraphs and no other
                            // extra characters.
                            offset += portion.getRawText().length();
                        }
                    } finally {
                        if (TypeCasts.isDisposableIterator(portionIterator, IDisposable.class)) {
                            ((IDisposable) portionIterator).dispose();
                        }
                    }
                    // paragraph separator
                    offset++;
                }
            } finally {
                if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
            // Match order is kept, since applyHighlight consumes the matches from the front.
            Iterator matchIterator = regex.matches(text).iterator();
            try {
                while (matchIterator.hasNext()) {
                    Match match = (Match) matchIterator.next();
                    matchStarts.addItem(match.getIndex());
                    matchLengths.addItem(match.getLength());
                }
            } finally {
                if (TypeCasts.isDisposableIterator(matchIterator, IDisposable.class)) {
                    ((IDisposable) matchIterator).dispose();
                }
            }
            // The text is a snapshot taken before any split. Splitting only divides portions, so
            // offsets into it stay valid.
            applyHighlight(text, portionStarts, portions, matchStarts, matchLengths, color.copy());
        }
    }

    // Splits portions at match boundaries and sets the highlight color on portions inside matches
    private void applyHighlight(String text, List<Integer> portionStarts, List<Portion> portions,
            List<Integer> matchStarts, List<Integer> matchLengths, ArgbColor color) {
        // Walks the text one character at a time against queues of portion starts and matches. A
        // portion that starts before a match, or runs past its end, is split in two. The new part
        // is queued so it is visited again at its own start. Every portion overlapped by a match
        // gets the highlight color once.
        boolean inMatch = false;
        boolean highlighted = false;
        int remaining = 0;
        Portion portion = null;
        for (int pos = 0; pos < text.length(); pos++) {
            // Arriving at the next portion start makes that portion current and clears its
            // highlighted flag, so a match spanning several portions colors each of them.
            if (portionStarts.size() > 0 && pos == portionStarts.get_Item(0).intValue()) {
                portion = portions.get_Item(0);
                highlighted = false;
                portionStarts.removeAt(0);
                portions.removeAt(0);
                // Splitting is needed only when the next match starts before this portion ends.
                if (matchStarts.size() > 0 && pos + portion.getRawText().length() > matchStarts.get_Item(0).intValue()) {
                    if (pos < matchStarts.get_Item(0).intValue()) {
                        // For example, portion "hello world" at 0 with a match at 6 splits into
                        // "hello " and "world"; the original portion keeps "world" and is queued
                        // again at 6.
                        int splitAt = matchStarts.get_Item(0).intValue() - pos;
                        String head = StringHelper.substring(portion.getRawText(), 0, splitAt);
                        String tail = StringHelper.substringFrom(portion.getRawText(), splitAt);
                        Portion headPortion = new Portion(portion);
                        headPortion.setRawText(head);
                        portion.setRawText(tail);
                        portionStarts.insertItem(0, matchStarts.get_Item(0));
                        portions.insertItem(0, portion);
                        int index = portion.getParagraph().getPortions().indexOf(portion);
                        // The head copy is inserted before the original in its paragraph, so the
                        // paragraph reads in the same order.
                        portion.getParagraph().getPortions().insert(index, headPortion);
                        portion = headPortion;
                    } else if (pos + portion.getRawText().length()
                            > matchStarts.get_Item(0).intValue() + matchLengths.get_Item(0).intValue()) {
                        // The match started at or before this position and ends inside the
                        // portion, so the portion is cut at the match end; its tail is queued at
                        // that offset and inserted right after it.
                        int splitAt = matchStarts.get_Item(0).intValue() + matchLengths.get_Item(0).intValue() - pos;
                        String head = StringHelper.substring(portion.getRawText(), 0, splitAt);
                        String tail = StringHelper.substringFrom(portion.getRawText(), splitAt);
                        Portion tailPortion = new Portion(portion);
                        tailPortion.setRawText(tail);
                        portion.setRawText(head);
                        portionStarts.insertItem(0, matchStarts.get_Item(0).intValue() + matchLengths.get_Item(0).intValue());
                        portions.insertItem(0, tailPortion);
                        int index = portion.getParagraph().getPortions().indexOf(portion) + 1;
                        portion.getParagraph().getPortions().insert(index, tailPortion);
                    }
                }
            }
            // Loads the length of the match at the head of the queue whenever no count is running.
            if (remaining == 0) {
                remaining = matchLengths.get_Item(0).intValue();
            }
            if (!inMatch) {
                // A match begins exactly at its start offset; positions before it pass without
                // highlighting.
                inMatch = pos == matchStarts.get_Item(0).intValue();
            }
            if (inMatch) {
                if (!highlighted) {
                    ((ColorFormatImpl) portion.getPortionFormat().getHighlightColor()).setArgbColor(color.copy());
                    highlighted = true;
                }
                // When the count reaches zero the match is dequeued, so the next match can begin.
                if (--remaining == 0) {
                    matchStarts.removeAt(0);
                    matchLengths.removeAt(0);
                    inMatch = false;
                }
            }
            // Stops as soon as every match is consumed; the rest of the text is not walked.
            if (matchStarts.size() == 0) {
                break;
            }
        }
    }

    final TextFrameFormatImpl getFrameFormat() {
        return frameFormat;
    }

    /**
     * Runs layoutText without a render state for its side effect, the stored layout. The frame,
     * bounds and margins it returns are not kept.
     */
    final void computeLayout() {
        float marginLeft = 0.0F;
        float marginTop = 0.0F;
        float marginRight = 0.0F;
        float marginBottom = 0.0F;
        ShapeFrame frame = null;
        FloatRectangle bounds = new FloatRectangle();
        ShapeFrame[] frames = {frame};
        FloatRectangle[] boundsHolder = {bounds};
        float[] left = {0.0F};
        float[] top = {0.0F};
        float[] right = {0.0F};
        float[] bottom = {0.0F};
        layoutText(frames, boundsHolder, left, top, right, bottom, null);
        ShapeFrame resultFrame = frames[0];
        boundsHolder[0].copyTo(bounds);
        float resultLeft = left[0];
        float resultTop = top[0];
        float resultRight = right[0];
        float resultBottom = bottom[0];
    }

    /**
     * frames[0] receives the resolved frame, replaced by a taller one when shape autofit resized
     * it. The result is false in that case.
     */
    final boolean layoutFrame(ShapeFrame[] frames, SlideRenderState renderState) {
        float marginLeft = 0.0F;
        float marginTop = 0.0F;
        float marginRight = 0.0F;
        float marginBottom = 0.0F;
        FloatRectangle bounds = new FloatRectangle();
        FloatRectangle[] boundsHolder = {bounds};
        float[] left = {0.0F};
        float[] top = {0.0F};
        float[] right = {0.0F};
        float[] bottom = {0.0F};
        boolean result = layoutText(frames, boundsHolder, left, top, right, bottom, renderState);
        boundsHolder[0].copyTo(bounds);
        float resultLeft = left[0];
        float resultTop = top[0];
        float resultRight = right[0];
        float resultBottom = bottom[0];
        return result;
    }

    /**
     * Lays the text out with the render state, then builds the placing matrix from the final
     * frame, text rectangle and margins.
     */
    final Matrix getTextTransform(SlideRenderState renderState) {
        float marginLeft = 0.0F;
        float marginTop = 0.0F;
        float marginRight = 0.0F;
        float marginBottom = 0.0F;
        ShapeFrame frame = null;
        FloatRectangle bounds = new FloatRectangle();
        ShapeFrame[] frames = {frame};
        FloatRectangle[] boundsHolder = {bounds};
        float[] left = {0.0F};
        float[] top = {0.0F};
        float[] right = {0.0F};
        float[] bottom = {0.0F};
        layoutText(frames, boundsHolder, left, top, right, bottom, renderState);
        ShapeFrame resultFrame = frames[0];
        boundsHolder[0].copyTo(bounds);
        float resultLeft = left[0];
        float resultTop = top[0];
        float resultRight = right[0];
        float resultBottom = bottom[0];
        // The lines are fetched after layout, and the returned value is not used.
        getLayout().getLines();
        return computeTransform(resultFrame, bounds.copy(), resultLeft, resultTop, resultRight, resultBottom,
                frameFormat.getTextVerticalType(), frameFormat.getRotationAngle(), frameFormat.getWrapText(),
                frameFormat.getTextOrientation());
    }

    /**
     * Resolves the shape frame and its text rectangle with margins. A separate text transform, if
     * present, replaces that frame, and upright text is unrotated. The text is fitted into the
     * inner size, and shape autofit then resizes the frame to the text. Results come back through
     * the one-slot arrays.
     */
    final boolean layoutText(ShapeFrame[] frames, FloatRectangle[] bounds, float[] left, float[] top,
            float[] right, float[] bottom, SlideRenderState renderState) {
        GeometryShape shape = (GeometryShape) parentImmediate;
        Shape[] children = shape.getChildShapes();
        TextFrame[] childFrames = null;
        // Starts from the shape's resolved frame; later steps may replace it.
        frames[0] = shape.getResolvedFrame();
        TextFrame[][] childFramesHolder = {childFrames};
        // Also fills the margin holders and the child text frames.
        getTextBounds(frames[0], children, left, top, right, bottom, childFramesHolder).copyTo(bounds[0]);
        TextFrame[] resolvedChildFrames = childFramesHolder[0];
        com.aspose.slides.internal.odf.ShapeElement2 source = TypeCasts.cast(shape.getDataSource(), com.aspose.slides.internal.odf.ShapeElement2.class);
        // A separate text transform replaces the shape frame
        if (source != null && source.getTxXfrm() != null) {
            // The separate transform is rebuilt into a frame; its rotation adds the shape's
            // rotation, and unset rotation counts as 0.
            ShapeTransform transform = new ShapeTransform();
            Transform2DPPTXSerialization.copyTransformFixed(transform, source.getTxXfrm());
            if (!DoubleHelper.isNaN(shape.getTransformData().getRotation())) {
                transform.setRotation((DoubleHelper.isNaN(transform.getRotation()) ? 0.0F : transform.getRotation())
                        + shape.getTransformData().getRotation());
            }
            // An unset flip, -1, becomes 0 so the ShapeFrame gets a definite value.
            transform.setHorizontalFlip(transform.getHorizontalFlip() == -1 ? (byte) 0 : transform.getHorizontalFlip());
            transform.setVerticalFlip(transform.getVerticalFlip() == -1 ? (byte) 0 : transform.getVerticalFlip());
            frames[0] = shape.transformFrame(new ShapeFrame(transform.getX(), transform.getY(), transform.getWidth(),
                    transform.getHeight(), transform.getHorizontalFlip(), transform.getVerticalFlip(), transform.getRotation()));
            bounds[0] = new FloatRectangle(frames[0].getX(), frames[0].getY(),
                    frames[0].getWidth(), frames[0].getHeight());
        }
        // Keeps the frame as it was before upright handling zeroes the rotation; the fitted frame
        // below is built from it.
        ShapeFrame textFrame = frames[0];
        // Upright text takes the box from getUprightBounds, and the frame loses its rotation so
        // the text is not turned with the shape.
        if (frameFormat.isUpright()) {
            getUprightBounds(shape, frames[0]).copyTo(bounds[0]);
            frames[0] = new ShapeFrame(frames[0].getX(), frames[0].getY(), frames[0].getWidth(), frames[0].getHeight(),
                    frames[0].getFlipH(), frames[0].getFlipV(), 0.0F);
        }
        // Inner size after margins; for example, bounds of 200 × 100 with margins of 7.2 and 3.6
        // leave 185.6 × 92.8.
        fitText(bounds[0].getWidth() - left[0] - right[0], bounds[0].getHeight() - top[0] - bottom[0],
                shape.getShapeStyle(), renderState);
        // With zero inner height, text taller than zero gives an infinite ratio and goes on to the
        // resize check, while zero text height gives NaN and no resize.
        float ratio = layout.getTextHeight() / (bounds[0].getHeight() - top[0] - bottom[0]);
        // Text within 80% to 125% of the inner height is left alone. For example, 130 points of
        // text in 100 points of space gives 1.3 and triggers the resize check.
        if (ratio > 1.25F || ratio < 0.8F) {
            TextFrameEffectiveData effective = frameFormat.getEffectiveData();
            // Shape autofit: the frame height follows the text height
            if (effective.getAutofitType() == 2 && effective.getTextVerticalType() == 0
                    && !hasTextWarp()) {
                // Shape autofit replaces the frame height with the text height plus the top and
                // bottom margins. For shapes owned by a chart, the container offset is subtracted
                // from the frame position.
                // The text is anchored in the text rectangle of the fitted frame, taken as the unfitted one was.
                ShapeFrame fitted = new ShapeFrame(textFrame.getX(), textFrame.getY(), textFrame.getWidth(),
                        layout.getTextHeight() + top[0] + bottom[0], textFrame.getFlipH(), textFrame.getFlipV(),
                        textFrame.getRotation());
                // The width used for layout is saved before the bounds are replaced, for the
                // upright adjustment below.
                float laidOutWidth = bounds[0].getWidth();
                (frameFormat.isUpright() ? getUprightBounds(shape, fitted) : source != null && source.getTxXfrm() != null
                        ? new FloatRectangle(fitted.getX(), fitted.getY(), fitted.getWidth(), fitted.getHeight())
                        : getTextBounds(fitted, children, left, top, right, bottom, childFramesHolder)).copyTo(bounds[0]);
                // Upright text keeps the width it was laid out in, centred on the fitted rectangle: turned a
                // quarter, the fitted height is its width.
                if (frameFormat.isUpright()) {
                    // A negative inflate narrows the box; the width change is split equally
                    // between both sides.
                    bounds[0].inflate((laidOutWidth - bounds[0].getWidth()) / 2.0F, 0.0F);
                }
                // Passes the fitted inner height, after margins, to the layout.
                layout.moveBy(bounds[0].getHeight() - top[0] - bottom[0], 0.0F);
                // Chart-owned shapes lose the container offset from their position; other shapes
                // keep their position and change only in height.
                if (TypeCasts.isInstance2(shape.getContainer().getOwner(), IChartComponent.class)) {
                    frames[0] = new ShapeFrame(frames[0].getX() - shape.getContainer().getOffset().getX(),
                            frames[0].getY() - shape.getContainer().getOffset().getY(), frames[0].getWidth(),
                            layout.getTextHeight() + top[0] + bottom[0], frames[0].getFlipH(), frames[0].getFlipV(),
                            frames[0].getRotation());
                } else {
                    frames[0] = new ShapeFrame(frames[0].getX(), frames[0].getY(), frames[0].getWidth(),
                            layout.getTextHeight() + top[0] + bottom[0], frames[0].getFlipH(), frames[0].getFlipV(),
                            frames[0].getRotation());
                }
                // false tells callers such as layoutFrame that the frame was resized.
                return false;
            }
        }
        return true;
    }

    /**
     * Text rectangle for upright text. The geometry's text box is taken at the frame's size, and
     * its center is rotated with the frame. The width and height swap for near-vertical angles, so
     * the box stays axis-aligned around that center.
     */
    private static FloatRectangle getUprightBounds(GeometryShape shape, ShapeFrame frame) {
        float rotation = frame.getRotation();
        if (FloatHelper.isNaN(rotation)) {
            rotation = 0.0F;
        }
        // NaN rotation has already become 0, so angle is defined here.
        float angle = rotation % 360.0F;
        // The geometry box is taken at the origin with the frame's size, then placed relative to
        // the frame's corner below.
        FloatRectangle textRect = shape.getGeometry()
                .getBounds(shape, 0.0F, 0.0F, frame.getWidth(), frame.getHeight()).copy();
        Matrix matrix = new Matrix();
        matrix.rotateAt(angle,
                new PointD(frame.getX() + frame.getWidth() / 2.0F,
                frame.getY() + frame.getHeight() / 2.0F).copy());
        // A vertically flipped frame moves the box center down by the frame height less the box
        // height.
        float flipOffset = frame.getFlipV() == 1 ? frame.getHeight() - textRect.getHeight() : 0.0F;
        PointD center = matrix.transformPoint(new PointD(frame.getX()
                + textRect.getX() + textRect.getWidth() / 2.0F,
                frame.getY() + textRect.getY() + textRect.getHeight() / 2.0F + flipOffset)).copy();
        float halfHeight = textRect.getHeight() / 2.0F;
        float halfWidth = textRect.getWidth() / 2.0F;
        // Near-vertical rotations swap the upright width and height
        if (angle > 45.0F && angle < 135.0F) {
            // For example, at 90 degrees a 200 × 50 text box becomes 50 wide and 200 tall around
            // the rotated center.
            halfHeight = halfWidth;
            halfWidth = textRect.getHeight() / 2.0F;
        } else if (angle > 225.0F && angle < 315.0F) {
            halfHeight = halfWidth;
            halfWidth = textRect.getHeight() / 2.0F;
        }
        // The rectangle is centered on the rotated center point.
        return new FloatRectangle(center.getX() - halfWidth, center.getY() - halfHeight, halfWidth * 2.0F,
                halfHeight * 2.0F);
    }

    /**
     * Delegates with the frame's position and size.
     */
    final FloatRectangle getTextBounds(ShapeFrame frame, Shape[] shapes, float[] left, float[] top,
            float[] right, float[] bottom, TextFrame[][] frames) {
        return getTextBoundsAt(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight(), shapes, left, top,
                right, bottom, frames).copy();
    }

    /**
     * Fills the four margins and the array of child text frames, then returns the text rectangle
     * of the owner's geometry, or of the first child geometry that has a shape type, at the given
     * position and size.
     */
    final FloatRectangle getTextBoundsAt(float x, float y, float width, float height, Shape[] shapes,
            float[] left, float[] top, float[] right, float[] bottom, TextFrame[][] frames) {
        ITextFrameFormatEffectiveData effective = frameFormat.getEffectiveData();
        // Effective margins may be NaN when unset; the children and then the fixed defaults fill
        // them.
        left[0] = (float) effective.getMarginLeft();
        top[0] = (float) effective.getMarginTop();
        right[0] = (float) effective.getMarginRight();
        bottom[0] = (float) effective.getMarginBottom();
        // Null when there are no children; otherwise one slot per child, left null for children
        // without a text frame.
        frames[0] = shapes.length == 0 ? null : new TextFrame[shapes.length];
        for (int i = 0; i < shapes.length; i++) {
            GeometryShape shape = TypeCasts.cast(shapes[i], GeometryShape.class);
            if (shape != null) {
                TextFrame frame = null;
                if (TypeCasts.isInstance2(shape, AutoShape.class)) {
                    frame = ((AutoShape) shape).getTextFrameImpl();
                } else if (TypeCasts.isInstance2(shape, SmartArtShape.class)) {
                    frame = ((SmartArtShape) shape).getTextFrameImpl();
                }
                if (frame != null) {
                    frames[0][i] = frame;
                    // Each still-unset margin is taken from the first child whose own margin is
                    // set.
                    if (FloatHelper.isNaN(left[0])) {
                        left[0] = (float) frame.getTextFrameFormat().getMarginLeft();
                    }
                    if (FloatHelper.isNaN(top[0])) {
                        top[0] = (float) frame.getTextFrameFormat().getMarginTop();
                    }
                    if (FloatHelper.isNaN(right[0])) {
                        right[0] = (float) frame.getTextFrameFormat().getMarginRight();
                    }
                    if (FloatHelper.isNaN(bottom[0])) {
                        bottom[0] = (float) frame.getTextFrameFormat().getMarginBottom();
                    }
                }
            }
        }
        // Default margins if any margin is still undefined
        if (FloatHelper.isNaN(left[0] + top[0] + right[0] + bottom[0])) {
            // A single NaN makes the sum NaN, so one test covers all four before each is checked.
            if (FloatHelper.isNaN(left[0])) {
                left[0] = 7.2F;
            }
            if (FloatHelper.isNaN(top[0])) {
                top[0] = 3.6F;
            }
            if (FloatHelper.isNaN(right[0])) {
                right[0] = 7.2F;
            }
            if (FloatHelper.isNaN(bottom[0])) {
                bottom[0] = 3.6F;
            }
        }
        GeometryShape ownerShape = (GeometryShape) parentImmediate;
        ShapeRecord geometry = ownerShape.getGeometry();
        // Shape type -1 means the owner has no geometry of its own; the first child with one is
        // used instead.
        if (geometry.getShapeType() == -1) {
            for (int i = 0; i < shapes.length; i++) {
                GeometryShape shape = TypeCasts.cast(shapes[i], GeometryShape.class);
                if (shape != null && shape.getGeometry().getShapeType() != -1) {
                    geometry = shape.getGeometry();
                    break;
                }
            }
        }
        // The bounds are computed for the owner shape even when a child's geometry supplies the
        // shape.
        return geometry.getBounds(ownerShape, x, y, width, height);
    }

    /**
     * Uses the frame format's vertical type, rotation angle, wrap and orientation with
     * computeTransform.
     */
    final Matrix getTransform(ShapeFrame frame, FloatRectangle rect,
            float left, float top, float right, float bottom) {
        return computeTransform(frame, rect.copy(), left, top, right, bottom, frameFormat.getTextVerticalType(),
                frameFormat.getRotationAngle(), frameFormat.getWrapText(), frameFormat.getTextOrientation());
    }

    /**
     * Builds the matrix that places laid-out text: a rotation about the frame center, then a
     * translation to the text rectangle's corner plus margins. The text rectangle is mirrored for
     * upside-down angles and single flips, and the axes are swapped for vertical text.
     */
    final Matrix computeTransform(ShapeFrame frame, FloatRectangle rect,
            float left, float top, float right, float bottom, byte orientation, float rotationAngle, byte wrapText,
            byte rotationMode) {
        // The total rotation is the frame rotation plus the text rotation angle, each counting as
        // 0 when NaN.
        float rotation = frame.getRotation();
        if (FloatHelper.isNaN(rotation)) {
            rotation = 0.0F;
        }
        if (!FloatHelper.isNaN(rotationAngle)) {
            rotation += rotationAngle;
        }
        // Only the text rotation angle decides mirroring. It is brought into 0 to 360, so -180
        // becomes 180; a NaN angle fails every range test.
        float angle = rotationAngle % 360.0F;
        if (angle < 0.0F) {
            angle += 360.0F;
        }
        // Upside-down text: mirror the text rectangle around the frame center
        if (angle >= 135.0F && angle < 225.0F) {
            // Reflects the rectangle through the frame center; for example, with center x 100, a
            // rectangle at x 60 with width 20 moves by 60 to x 120, mirroring 60 to 80 onto 120 to
            // 140.
            rect.offset((frame.getCenterX() - rect.getX()) * 2.0F - rect.getWidth(),
                    (frame.getCenterY() - rect.getY()) * 2.0F - rect.getHeight());
        }
        float offsetX;
        float offsetY;
        // Orientations 1, 3, 4, 5 and 6 take the vertical branch below; 2 turns the other way
        // here, and any other value is horizontal.
        if (orientation != 1 && orientation != 4 && orientation != 5 && orientation != 3 && orientation != 6) {
            if (orientation == 2) {
                rotation -= 90.0F;
                if (frame.getFlipH() == 0) {
                    rect.offset(frame.getFlipV() == 1
                            ? (frame.getCenterX() - rect.getX()) * 2.0F - rect.getWidth() : 0.0F, 0.0F);
                } else if (frame.getFlipV() == 0) {
                    rect.offset((frame.getCenterX() - rect.getX()) * 2.0F - rect.getWidth(), 0.0F);
                }
                offsetX = frame.getCenterY() - rect.getBottom() + bottom;
                offsetY = rect.getX() - frame.getCenterX() + left;
            } else {
                // In every branch the rectangle is mirrored horizontally when exactly one of the
                // two flips is set.
                if (frame.getFlipV() == 0 && frame.getFlipH() == 1 || frame.getFlipV() == 1 && frame.getFlipH() == 0) {
                    rect.offset((frame.getCenterX() - rect.getX()) * 2.0F - rect.getWidth(), 0.0F);
                }
                // Horizontal text starts at the rectangle's top-left relative to the frame center,
                // moved in by the left and top margins.
                offsetX = rect.getX() - frame.getCenterX() + left;
                offsetY = rect.getY() - frame.getCenterY() + top;
            }
        } else {
            // The quarter turn is skipped only when wrapText is 0 and the rotation mode is 1.
            if (wrapText != 0 || rotationMode != 1) {
                rotation += 90.0F;
            }
            if (frame.getFlipH() == 0) {
                rect.offset(frame.getFlipV() == 1
                        ? (frame.getCenterX() - rect.getX()) * 2.0F - rect.getWidth() : 0.0F, 0.0F);
            } else if (frame.getFlipV() == 0) {
                rect.offset((frame.getCenterX() - rect.getX()) * 2.0F - rect.getWidth(), 0.0F);
            }
            // Vertical text measures its x along the rectangle's top edge and its y from the right
            // edge, moved in by the top and right margins.
            offsetX = rect.getY() - frame.getCenterY() + top;
            offsetY = frame.getCenterX() - rect.getRight() + right;
        }
        Matrix matrix = new Matrix();
        // A vertically flipped frame turns a further 180 degrees.
        matrix.rotateAroundPoint(frame.getFlipV() == 1 ? rotation + 180.0F : rotation,
                new PointD(frame.getCenterX(), frame.getCenterY()), 0);
        matrix.translate(frame.getCenterX() + offsetX, frame.getCenterY() + offsetY, 0);
        return matrix;
    }

    /**
     * Afterwards the next fitText rebuilds the layout, because it finds none. The format's cache
     * and each paragraph's cached state are cleared too.
     */
    final void invalidateLayout() {
        if (frameFormat != null) {
            frameFormat.resetCache();
        }
        // Dropping the layout is what makes fitText rebuild, even when the shape's version is
        // unchanged.
        layout = null;
        Iterator iterator = paragraphs.iterator();
        try {
            while (iterator.hasNext()) {
                ((Paragraph) iterator.next()).clearCachedState();
            }
        } finally {
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    // True if paragraphs of the same level have different left margins
    final boolean needsIndividualLayout() {
        // Modified text, or any paragraph with complex layout, requires individual layout without
        // comparing margins.
        if (frameFormat.isTextModified()) {
            return true;
        }
        // Maps each depth to the first left margin seen at that depth.
        Dictionary<Short, Float> margins = new Dictionary<>();
        Iterator iterator = getParagraphs().iterator();
        try {
            while (iterator.hasNext()) {
                Paragraph paragraph = (Paragraph) iterator.next();
                if (paragraph.hasComplexLayout()) {
                    return true;
                }
                Float[] marginHolder = {0.0F};
                boolean found = margins.tryGetValue(paragraph.getFormat().getDepthRaw(), marginHolder);
                float margin = marginHolder[0];
                if (found) {
                    // Two NaN margins count as equal here, although NaN never equals NaN with ==.
                    // For example, margins 10 and 10 at one depth pass, while 10 and 20 return
                    // true.
                    if (FloatHelper.isNaN(margin)
                            && FloatHelper.isNaN(paragraph.getFormat().getMarginLeft())
                            || paragraph.getFormat().getMarginLeft() == margin) {
                        continue;
                    }
                    return true;
                }
                // The first paragraph at each depth sets the reference margin for later paragraphs
                // at that depth.
                margins.addItem(Short.valueOf(paragraph.getFormat().getDepthRaw()),
                        Float.valueOf(paragraph.getFormat().getMarginLeft()));
            }
            return false;
        } finally {
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Stops at the first math portion; a frame with no portions gives false.
     */
    final boolean hasMathPortions() {
        Iterator iterator = getParagraphs().iterator();
        try {
            while (iterator.hasNext()) {
                Iterator portionIterator = ((IParagraph) iterator.next()).getPortions().iterator();
                try {
                    while (portionIterator.hasNext()) {
                        if (TypeCasts.isInstance2((IPortion) portionIterator.next(), MathPortion.class)) {
                            return true;
                        }
                    }
                } finally {
                    if (TypeCasts.isDisposableIterator(portionIterator, IDisposable.class)) {
                        ((IDisposable) portionIterator).dispose();
                    }
                }
            }
            return false;
        } finally {
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    @Override
    public final IBaseSlide getSlide() {
        // Null when no slide component is found among the ancestors.
        return getSlideComponent() != null ? getSlideComponent().getSlide() : null;
    }

    @Override
    public final IPresentation getPresentation() {
        // Read through the slide component, not the presentation component, so a frame that is not
        // on a slide gives null even when getText can still find a presentation.
        return getSlideComponent() != null ? getSlideComponent().getPresentation() : null;
    }
}
