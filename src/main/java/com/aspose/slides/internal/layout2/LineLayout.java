/*
 * Lays out one table-like block as a single line of items and then renders it into a block area.
 * layoutLines settles the column widths (minimum width, fitting, optional distribution among
 * columns) and adds space-before and space-after elements and pending border and padding marks. It
 * then builds the child items through a TableLayoutEngine and wraps them in kern items for the
 * break classes. fillLines must come after layoutLines, because it reuses the engine stored in
 * spacer to place entries, then writes deferred and table borders into drawContext. drawContext is
 * created lazily by getSink and cleared at the end of fillLines. Column distribution is
 * coordinated through the static owner in ScopeGuard.
 */
package com.aspose.slides.internal.layout2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.area.Area;
import com.aspose.slides.internal.area.BlockArea;
import com.aspose.slides.internal.iterators.NodeIterator;
import com.aspose.slides.internal.fontimport.ItemNode;
import com.aspose.slides.internal.fontimport.ListCursor;
import com.aspose.slides.internal.layout.BaseLayout;
import com.aspose.slides.internal.layout.BorderWriter;
import com.aspose.slides.internal.layout.BoxItem;
import com.aspose.slides.internal.layout.Edge;
import com.aspose.slides.internal.layout.FrameState;
import com.aspose.slides.internal.layout.KernItem;
import com.aspose.slides.internal.layout.LayoutElement;
import com.aspose.slides.internal.layout.LayoutFitter;
import com.aspose.slides.internal.layout.LayoutItem;
import com.aspose.slides.internal.layout.LayoutResult;
import com.aspose.slides.internal.layout.LayoutVisitor;
import com.aspose.slides.internal.layout.Presentation;
import com.aspose.slides.internal.layout.RunMeasurer;
import com.aspose.slides.internal.layout.Vector3;
import com.aspose.slides.internal.layout.PaddingElement;
import com.aspose.slides.internal.layout.ShapeCollection;
import com.aspose.slides.internal.layout.SpaceElement;
import com.aspose.slides.internal.layout3.CommonBordersAndPadding;
import com.aspose.slides.internal.table.TableLength;
import com.aspose.slides.internal.linebreak.BreakClassResolver;
import com.aspose.slides.internal.positioning.Positionable;
import com.aspose.slides.internal.borders.BorderSize;
import com.aspose.slides.internal.layout.BorderState;
import com.aspose.slides.internal.stretch.GlyphWriter;
import com.aspose.slides.internal.stretch.ResultCollection;
import com.aspose.slides.internal.styling.ShortType;
import com.aspose.slides.internal.svg4.FoObject;
import com.aspose.slides.internal.table.ByteSlice;
import com.aspose.slides.internal.table.Table;
import com.aspose.slides.internal.xmlnames.ThreadStaticValue;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

/**
 * Acts as both the layout manager for a Table node and a LayoutVisitor. Per-line flags and bounds
 * are cleared by reset after both layoutLines and fillLines, so each pass starts from a clean
 * state.
 */
public class LineLayout extends BaseLayout implements LayoutVisitor {

    /**
     * Column measurement state. It is replaced with a fresh ColumnLayout after each width
     * distribution, so measurements do not carry over between passes.
     */
    private ColumnLayout lineState = null;

    /**
     * Area being filled for the current line. getSink creates it on first use and fillLines sets
     * it back to null once rendering ends.
     */
    public BlockArea drawContext;

    /**
     * Width cached from lineState.measureWidth when the table is not boxed. Zero means not yet
     * computed, which is why clearChildren resets it. resolveValue reports it, rounded, for
     * property 11.
     */
    private double remainingWidth;

    /**
     * Starts true and is set false by resetState. While false, layoutLines raises the minimum
     * width to the measured column total whenever that total exceeds the saved width.
     */
    private boolean firstPass = true;

    /**
     * Set by markStartUnset for Edge.START when it receives a null size, and read by fillLines on
     * flat tables when writing border colors.
     */
    private boolean leftSet;

    /**
     * Same as leftSet, but for any edge other than START.
     */
    private boolean rightSet;

    /**
     * Set by markEndUnset for Edge.START when it receives a null size, and passed to
     * writeBorderWidths on flat tables.
     */
    private boolean startSet;

    /**
     * Same as startSet, but for any edge other than START.
     */
    private boolean endSet;

    /**
     * Bounds recorded by setBounds for Edge.START and written as border sizes at the end of
     * fillLines.
     */
    private BorderSize leftBounds;

    private BorderSize rightBounds;

    /**
     * Half of the resolved start spacing on flat tables, otherwise 0. For example, a start spacing
     * of 10 gives 5.
     */
    private int leftIndent;

    private int rightIndent;

    /**
     * Border draws queued by addDeferred. They are written only in fillLines, after the line
     * height is known, and then cleared.
     */
    private List<Entry> m_deferredItems;

    /**
     * Engine that builds and places the child entries. It is recreated in layoutLines and in
     * distributeSpace, and fillLines relies on the instance layoutLines left behind.
     */
    private TableLayoutEngine spacer;

    /**
     * Lazily created context shared by the space, border, padding and kern elements this layout
     * emits.
     */
    private Vector3 fallbackContext;

    /**
     * Index taken from the measurer result in layoutLines and stamped on the draw area that
     * getSink creates.
     */
    private int lineIndex = 0;

    /**
     * Each instance gets its own ColumnLayout bound to the same Table, so lineState is never null
     * after construction.
     */
    public LineLayout(Table context) {
        super(context);
        this.lineState = new ColumnLayout(context);
    }

    /**
     Gets table line context.

     @returns Table line context.
     */
    public final Table getContext() {
        return (Table) foNode;
    }

    /**
     Gets the state of the current layout line.

     @returns The state of the current layout line.
     */
    public final ColumnLayout getState() {
        return lineState;
    }

    /**
     Method for measuring current line.
     */
    @Override
    public void resetState() {
        // Start and end positions are resolved from the layout spec here. fillLines may overwrite
        // them after centering.
        startPos = getContext().getLayoutSpec().startItem.resolve(this);
        endPos = getContext().getLayoutSpec().endItem.resolve(this);

        if (getContext().isFlat()) {
            // The integer division halves the spacing, so an odd spacing such as 7 yields 3.
            leftIndent = getContext().getSpacing().getStart().getValue().resolve(this) / 2;
            rightIndent = getContext().getSpacing().getEnd().getValue().resolve(this) / 2;
        } else {
            leftIndent = 0;
            rightIndent = 0;
        }

        // Only unboxed tables whose width element is not of kind 9 disable firstPass. Every other
        // table keeps the flag's current value.
        if (!getContext().isBoxed() && getContext().getWidth().getElement(this).getKind() != 9) {
            firstPass = false;
        }
    }

    /**
     * Clears the edge flags and bounds collected during a pass so the next call to markStartUnset,
     * markEndUnset or setBounds starts from nothing.
     */
    private void reset() {
        leftSet = false;
        rightSet = false;
        startSet = false;
        endSet = false;
        leftBounds = null;
        rightBounds = null;
    }

    /**
     Gets the index of the current line within the scope.

     @returns Returns the index of the current line within the scope.
     */
    public final int getLineIndex() {
        return lineIndex;
    }

    /**
     Constructs line content.

     @param frame Frame state.
     @param offset Line offset.
     @returns List of line elements.
     */
    @Override
    public List<ItemNode> layoutLines(FrameState frame, int offset) {
        // The container's width is the range the measurer is asked to lay out. lineIndex changes
        // only when the result is not exactly the span from 0 to that width.
        int value = this.getContainer().getMetrics().getBounds().getWidth();
        RunMeasurer measurer = new RunMeasurer(1, 1, frame, offset, this);
        LayoutResult result = measurer.layoutLines(0, 1, value);
        if (result.getEnd() != value || result.getStart() != 0) {
            this.lineIndex = result.getStart();
        }

        // Raw list that collects the space, spacer, border and kern items returned to the caller.
        List items = new List<>();
        this.measuredWidth = frame.getAvailableWidth();
        // A width element that is not of kind 9 sets the minimum width directly. Otherwise an
        // unboxed table is fitted by its rules mode before finishColumns runs.
        if (getContext().getWidth().getElement(this).getKind() != 9) {
            this.applyMinWidth(this.getContext().getWidth().getElement(this).getWidthItem().resolve(this));
        } else {
            if (!getContext().isBoxed()) {
                LayoutFitter.forRule(this.getContext().getRules().getMode()).apply(this, this.getContext().getPadding());
            }

            this.finishColumns();
        }

        // The column total is re-measured after fitting. On a second pass a total larger than the
        // saved width, for example 520 against 480, lifts the minimum to 520.
        value = this.lineState.measureAll(this);
        if (!this.firstPass && value > this.getSavedState()) {
            this.applyMinWidth(value);
        }

        // If the saved width exceeds the measured width minus the trailing offset, the fitter
        // applies spacing and breaks to make the content fit the frame's available width.
        value = this.measuredWidth - this.getTrailingOffset();
        if (this.getSavedState() > value) {
            LayoutFitter.forRule(this.getContext().getRules().getMode()).applyWithSpacing(this, this.getContext().getBreaks(), this.getSavedState(), frame.getAvailableWidth(), this.getContext().getPadding());

        }

        // remainingWidth is measured only once per cycle. The zero check keeps an earlier value
        // until clearChildren resets it.
        if (!this.getContext().isBoxed() && this.remainingWidth == 0.0) {
            this.remainingWidth = this.lineState.measureWidth(this);
        }

        // The space-before element is added only while trailingApplied is false. On flat tables
        // the flag is then set, so later calls skip it.
        if (!this.trailingApplied) {
            this.applyTrailing(items, offset);
        }

        // On flat tables the end-of-line mark is added first, then the border and padding marks
        // are left pending in the frame.
        if (this.getContext().isFlat()) {
            this.markEndOfLine(items, !this.trailingApplied);
            this.trailingApplied = true;
            this.addFrameStart(frame);
        }

        // Boxed tables split the available width among their columns before the child items are
        // built below.
        if (this.getContext().isBoxed()) {
            this.distributeSpace(frame, offset);
        }

        // A fresh engine builds the child items in an inner frame that copies the outer frame and
        // takes its available width. The engine is kept for fillLines.
        this.spacer = new TableLayoutEngine(this);
        FrameState innerFrame = new FrameState(0);
        innerFrame.setWidth(frame.getAvailableWidth());
        innerFrame.copyFrom(frame);
        List spacerItems = this.spacer.buildItems(innerFrame, offset);
        ListCursor cursor = new ListCursor(spacerItems);

        // Each built element's position is tracked before the items are copied into the result
        // list.
        while (cursor.hasNext()) {
            this.trackPosition(((LayoutElement) cursor.next()).getPosition());
        }

        copyItems(spacerItems, items);
        // The available width is updated to the measured total when the width element is of kind
        // 9, or when the measured total has grown past the saved width.
        if (this.getContext().getWidth().getElement(this).getKind() == 9 || this.getSavedState() < this.getState().measureAll(this)) {
            this.setAvailableWidth(this.getState().measureAll(this));
        }

        // The outer frame takes this layout's own limit and spacing plus the first and last
        // offsets reported by the inner frame, in that order.
        frame.addWidth(this.getFrameLimit());
        frame.addWidth(innerFrame.getFirstOffset());
        frame.setOffset(this.getBaseSpacing());
        frame.setOffset(innerFrame.getLastOffset());
        if (this.getContext().isFlat()) {
            this.applyJustify(items, true);
        }

        // The space-after element is appended after the child items.
        this.applyAlignment(items, offset);
        // A leading kern item is added only when this is not the first frame. It uses the higher
        // of the table's break-before class and the inner frame's start class, and is skipped when
        // that result is 9.
        if (!frame.isFirst()) {
            value = BreakClassResolver.getHigherBreakClass(this.getContext().getBreakClassBefore(), innerFrame.getStartBreakClass());
            if (value != 9) {
                items.insertItem(0, new KernItem(this.getFallbackContext(), 0, -LayoutItem.OFFSET_BASE, value, frame));
            }
        }

        // A trailing kern item is added the same way, from the break-after class and the inner
        // frame's end class.
        value = BreakClassResolver.getHigherBreakClass(this.getContext().getBreakClassAfter(), innerFrame.getEndBreakClass());
        if (value != 9) {
            items.addItem(new KernItem(this.getFallbackContext(), 0, -LayoutItem.OFFSET_BASE, value, frame));
        }

        // The layout is marked done, and the per-pass edge state is cleared before the items are
        // returned.
        this.setDone(true);
        this.reset();
        return items;
    }

    /**
     Distributes the available width among the columns of the line.

     @param frame Frame state.
     @param offset Line offset.
     */
    private void distributeSpace(FrameState frame, int offset) {
        // Only the guard that acquires the static owner follows the proportional distribution
        // path. A guard that fails to acquire instead computes minimum and preferred totals and
        // sets the frame size. The finally block disposes the guard on every exit, including the
        // early return.
        ScopeGuard guard = createGuard();
        try {
            int columnCount = this.getState().getColumnCount();
            if (columnCount != 0) {
                // An explicit width, that is a width element not of kind 9, replaces the frame's
                // available width as the space to distribute.
                boolean hasExplicitWidth = this.getContext().getWidth().getElement(this).getKind() != 9;
                int available;
                if (hasExplicitWidth) {
                    available = this.getContext().getWidth().getElement(this).getWidthItem().resolve(this);
                } else {
                    available = frame.getAvailableWidth();
                }

                this.spacer = new TableLayoutEngine(this);
                FrameState innerFrame = new FrameState(0);
                innerFrame.setWidth(available);
                innerFrame.copyFrom(frame);
                // The items built here are discarded. The call only prepares column state inside
                // an inner frame sized to the available space.
                this.spacer.buildItems(innerFrame, offset);
                List columns = new List<>();
                int totalPreferred = 0;
                if (guard.isAcquired()) {
                    this.getState().applyMeasures(this);
                    int adjustable = this.getState().totalAdjustable(this);
                    // With an explicit width, no unfixed column, and an adjustable total that
                    // differs from the target, the width is handed straight to distributeWidth and
                    // the method returns early.
                    if (hasExplicitWidth && !this.getState().hasUnfixedColumn(this) && available != adjustable) {
                        this.getState().distributeWidth(this, available);
                        this.lineState = new ColumnLayout(this.getContext());
                        return;
                    }

                    int fixedSum = this.getState().computeFixedSum(this, available);
                    boolean hasFlexible = this.lineState.hasFlexibleColumn(this);
                    // Flexible columns are balanced only when the target exceeds both the
                    // adjustable and fixed totals combined.
                    if (available > adjustable + fixedSum && hasFlexible) {
                        this.lineState.balanceWidths(this, available);
                    }

                    // From here on, available holds only the space left after the adjustable
                    // columns.
                    available -= this.getState().totalAdjustable(this);

                    ByteSlice column;
                    for (int index = 1; index <= columnCount; ++index) {
                        column = this.getState().getColumn(index);
                        // Only columns that are not adjustable, or whose sizer measures 0, are
                        // collected for proportional sizing.
                        if (!column.getSizer().isAdjustable() || column.getSizer().measure(this) == 0) {
                            ResultCollection percentage = TypeCasts.cast(column.getSizer(), ResultCollection.class);
                            if (percentage != null) {
                                int maximum;
                                // A percentage sizer turns into a preferred and maximum width. For
                                // example, 25 percent of 400 gives 100. If an existing minimum
                                // exceeds that, the preferred becomes the size's own value, and
                                // the maximum is the larger of the size's maximum and the
                                // preferred.
                                int preferred = maximum = TypeCasts.toInt32(percentage.getPercent() / 100.0 * available, 14);
                                BorderSize size = column.getSize();
                                int minimum = 0;
                                if (size != null) {
                                    if (size.getMin() > preferred) {
                                        preferred = size.getValue();
                                    }

                                    maximum = size.getMax() > preferred ? size.getMax() : preferred;
                                    minimum = size.getMin();
                                }

                                column.setSize(BorderSize.create(minimum, preferred, maximum));
                            }

                            BorderSize currentSize = column.getSize();
                            if (currentSize != null) {
                                // A non-fixed size whose value is -1 gets an equal share of the
                                // inner frame's width. With 4 columns and 800 available, each gets
                                // 200.
                                if (!currentSize.isFixed() && currentSize.getValue() == -1) {
                                    column.setSize(BorderSize.fixed(TypeCasts.toInt32(1.0F / columnCount * innerFrame.getAvailableWidth(), 13)));
                                }

                                columns.addItem(column);
                                totalPreferred += column.getSize().getValue();
                            } else if (column.cachedValue == 0) {
                                column.setWidth(GlyphWriter.ofWidth(0));
                            }
                        }
                    }
                } else {
                    int minTotal = 0;
                    int preferredTotal = 0;

                    ByteSlice column;
                    BorderSize frameSize;
                    for (int index = 1; index <= columnCount; ++index) {
                        column = this.getState().getColumn(index);
                        // In this branch, a column without a size is fixed at its cached value.
                        // Each column's maxWidth is added to both the minimum and preferred
                        // totals.
                        if (column.getSize() == null) {
                            column.setSize(BorderSize.fixed(column.cachedValue));
                        }

                        minTotal += column.getSize().getMin() + column.maxWidth;
                        preferredTotal += column.getSize().getValue() + column.maxWidth;
                    }

                    // An explicit, non-percentage width is raised to at least the minimum total.
                    // The preferred total is raised to that width, and the frame gets the size
                    // (width, preferred, preferred).
                    if (this.getContext().getWidth().getElement(this).getKind() != 9 && !TypeCasts.isInstance2(this.getContext().getWidth().getElement(this), ResultCollection.class)) {
                        int width = SystemMath.max(this.getContext().getWidth().getElement(this).getWidthItem().resolve(this), minTotal);
                        if (preferredTotal < width) {
                            preferredTotal = width;
                        }

                        this.setAvailableWidth(width);
                        frameSize = BorderSize.create(width, preferredTotal, preferredTotal);
                        frame.setSize(frameSize);
                    } else {
                        // Otherwise the space grows to the measured total if it is 0 or too small,
                        // then to the minimum total. Flat tables also add their start and end
                        // border widths.
                        if (available == 0 || this.getState().measureAll(this) > available) {
                            available = this.getState().measureAll(this);
                        }

                        if (minTotal > available) {
                            available = minTotal;
                        }

                        if (this.getContext().isFlat()) {
                            available = available + this.getContext().getBorderOptions().getStartWidth(false) + this.getContext().getBorderOptions().getEndWidth(false);
                        }

                        this.setAvailableWidth(available);
                        frameSize = BorderSize.create(minTotal, available, available);
                        frame.setSize(frameSize);
                    }
                }

                double ratio;
                if (guard.isAcquired()) {
                    // hasSpace is false when nothing is left to distribute. Every column then
                    // keeps its preferred value.
                    boolean hasSpace = available > 0;
                    ratio = 0.0;
                    if (hasSpace) {
                        ratio = totalPreferred == 0 ? 0.0 : (double) available / totalPreferred;
                        // When space is short (ratio below 1), columns whose minimum equals their
                        // maximum are given exactly that width first. They are removed from both
                        // totals and from the list, and the ratio is recomputed afterwards. The
                        // index step back keeps the loop from skipping the next column after a
                        // removal.
                        if (ratio < 1.0) {
                            int index = 0;

                            while (true) {
                                if (index >= columns.size()) {
                                    ratio = totalPreferred == 0 ? 0.0 : (double) available / totalPreferred;
                                    break;
                                }

                                ByteSlice column = (ByteSlice) columns.get_Item(index);
                                BorderSize size = column.getSize();
                                if (size.getMin() == size.getMax()) {
                                    int fixedWidth = size.getMin();
                                    column.setWidth(GlyphWriter.ofPoints(fixedWidth, "mpt"));
                                    available -= fixedWidth;
                                    totalPreferred -= fixedWidth;
                                    columns.removeAt(index);
                                    --index;
                                }

                                ++index;
                            }
                        }
                    }

                    // Remaining columns are scaled by the ratio. Example: available 300, two
                    // columns preferring 200 each (ratio 0.75), the first with a minimum of 180.
                    // The first is clamped to 180, which leaves 120 for a remaining preference of
                    // 200, so the ratio becomes 0.6 and the second column gets 120.
                    Iterator iterator = columns.iterator();
                    try {
                        while (iterator.hasNext()) {
                            ByteSlice column = (ByteSlice) iterator.next();
                            boolean clamped = false;
                            int width;
                            if (hasSpace) {
                                BorderSize size = column.getSize();
                                // Scaling up beyond preferred (ratio above 1) happens only with an
                                // explicit width. Without one, columns that fit keep their
                                // preferred value.
                                if (ratio <= 1.0 || !hasExplicitWidth) {
                                    if (available < totalPreferred) {
                                        width = TypeCasts.toInt32(column.getSize().getValue() * ratio, 14);
                                        if (width < size.getMin()) {
                                            width = size.getMin();
                                            clamped = true;
                                        }
                                    } else {
                                        width = column.getSize().getValue();
                                    }
                                } else {
                                    width = TypeCasts.toInt32(column.getSize().getValue() * ratio, 14);
                                }
                            } else {
                                width = column.getSize().getValue();
                            }

                            available -= width;
                            totalPreferred -= column.getSize().getValue();
                            if (clamped) {
                                ratio = totalPreferred == 0 ? 0.0 : (double) available / totalPreferred;
                            }

                            // When the trailing offset is negative and there is no explicit width,
                            // a column is capped at the frame's available width.
                            if (this.getTrailingOffset() < 0) {
                                int limit = frame.getAvailableWidth();
                                if (width > limit && !hasExplicitWidth) {
                                    width = limit;
                                }

                                column.setWidth(GlyphWriter.ofPoints(width, "mpt"));
                            } else {
                                column.setWidth(GlyphWriter.ofPoints(width, "mpt"));
                            }
                        }
                    } finally {
                        // The iterator is disposed only when it implements IDisposable.
                        if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                            ((IDisposable) iterator).dispose();
                        }
                    }
                }

                // Column state is reset after any distribution that reaches this point, so later
                // measurements start fresh.
                this.lineState = new ColumnLayout(this.getContext());
            }
        } finally {
            if (guard != null) {
                guard.dispose();
            }

        }

    }

    @Override
    protected Vector3 getFallbackContext() {
        // Created once and reused, so every element emitted by this layout shares one context
        // object.
        if (this.fallbackContext == null) {
            this.fallbackContext = new Presentation(this, 0);
        }

        return this.fallbackContext;
    }

    /**
     Adds a draw primitive to the deferred draw list.

     @param line ByteSlice.
     @param brush Draw context.
     @param order Line item index.
     */
    public final void addDeferred(ByteSlice line, BlockArea brush, int order) {
        // Merges the brush into drawContext, which must already exist. In practice this means
        // getSink has run, as fillLines does first. The entry is then queued until the line height
        // is known.
        this.addToDrawContext(brush);
        if (this.m_deferredItems == null) {
            this.m_deferredItems = new List<>();
        }

        this.m_deferredItems.addItem(new Entry(line, brush, order));
    }

    /**
     Renders line content.

     @param cursor Line cursor.
     @param frame Frame state.
     */
    @Override
    public void fillLines(NodeIterator<Vector3> cursor, FrameState frame) {
        // getSink is called first so that drawContext exists before any merge, deferred draw or
        // border write.
        this.getSink(null);
        this.resetStartState();
        if (frame.getStaticWidth() != 0) {
            this.applyStaticWidth(0.0, BorderSize.fixed(frame.getStaticWidth()));
        }

        int margin;
        int value;
        // When both the start and end keys are ShortType, the block is centered. Example: a
        // measured width of 600 and a content width of 400 give a margin of 100 on each side. A
        // negative margin is clamped to 0.
        if (TypeCasts.isInstance2(getContext().getLayoutSpec().startKey, ShortType.class) && TypeCasts.isInstance2(getContext().getLayoutSpec().endKey, ShortType.class)) {
            if (getContext().getWidth().getElement(this).getKind() == 9) {
                // With a width element of kind 9, the content width is the column total plus the
                // start and end border widths. Otherwise it is the saved width.
                value = this.getState().measureAll(this) + this.getContext().getBorderOptions().getStartWidth(false) + this.getContext().getBorderOptions().getEndWidth(false);
            } else {
                value = this.getSavedState();
            }

            margin = (this.measuredWidth - value) / 2;
            if (margin < 0) {
                margin = 0;
            }

            GlyphWriter glyphs = GlyphWriter.ofWidth(margin);
            ((Positionable) this.getContext().getLayoutSpec().startItem).place(this.getContext().getLayoutSpec().startKey, glyphs);
            ((Positionable) this.getContext().getLayoutSpec().endItem).place(this.getContext().getLayoutSpec().endKey, glyphs);
            // The positions are re-resolved after the margin is placed, so the border spacing
            // written below uses the centered values.
            this.startPos = this.getContext().getLayoutSpec().startItem.resolve(this);
            this.endPos = this.getContext().getLayoutSpec().endItem.resolve(this);
        }

        value = this.getContext().getLayoutSpec().startItem.resolve(this);
        int height = 0;
        FrameState innerFrame = new FrameState(0);
        innerFrame.setWidth(this.getSavedState());
        // Entries are placed starting at the resolved start position, and the engine's total
        // becomes the area's height.
        this.spacer.setOffset(value);
        this.spacer.layoutEntries(cursor, innerFrame);
        height += this.spacer.getTotalWidthValue();
        this.drawContext.setHeight(height);
        if (this.m_deferredItems != null) {
            ListCursor entries = new ListCursor(this.m_deferredItems);

            // Deferred borders are written with the final height. The brush indent is passed
            // negated and the column width is measured from its sizer.
            while (entries.hasNext()) {
                Entry entry = (Entry) entries.next();
                BorderWriter.writeBorderWithOffsets(entry.brush, entry.line.getBordersAndPadding(), this, entry.order, -entry.brush.getIndent(), entry.line.getSizer().measure(this), height);
            }

            this.m_deferredItems.clear();
        }

        // Only flat tables write border colors and widths, using the edge flags collected by the
        // mark methods.
        if (this.getContext().isFlat()) {
            BorderWriter.writeBorderColors(this.drawContext, getContext().getBorderOptions(), this.leftSet, this.rightSet, false, false, this);
            BorderWriter.writeBorderWidths(this.drawContext, getContext().getBorderOptions(), this.startSet, this.endSet, false, false, this);
        }

        BorderWriter.writeBorderWithComputedOffsets(this.drawContext, getContext().getBorderOptions(), this);
        BorderWriter.writeBorderSpacingValues(this.drawContext, getContext().getBorderOptions(), this.startPos, this.endPos, this);
        BorderWriter.skipBorder(this.drawContext, getContext().getBreakClassBefore(), getContext().getBreakClassAfter());
        BorderWriter.writeBorderSizes(this.drawContext, frame.getBorderFactor(), this.leftBounds, this.rightBounds);
        // After finalizing, the edge state, the area reference and the line state are cleared, so
        // the next pass builds a new area.
        this.finalizeLine();
        this.reset();
        this.drawContext = null;
        this.clearLineState();
    }

    @Override
    public Area getSink(Area borderSink) {
        // On first use, the area gets the line index, is linked into the parent's sink, is labeled
        // with the table name, takes the saved width and is initialized.
        if (this.drawContext == null) {
            this.drawContext = new BlockArea();
            this.drawContext.setLineIndex(this.lineIndex);
            this.styleApplier.apply(this.drawContext);
            BorderWriter.writeBorderName(this.drawContext, getContext().getName());
            this.drawContext.setWidth(this.getSavedState());
            this.initDrawContext(this.drawContext);
        }

        return this.drawContext;
    }

    @Override
    public void writeTo(Area borderSink) {
        // Child areas are attached only while a draw area exists. Otherwise the call does nothing.
        if (this.drawContext != null) {
            this.drawContext.addChildArea((BlockArea) borderSink);
        }

    }

    /**
     Apply draw attributes from given container to the current context.

     @param context Draw context.
     */
    public final void addToDrawContext(BlockArea context) {
        this.drawContext.mergeFrom(context);
    }

    /**
     * Every item of this layout reports an offset of 0.
     */
    @Override
    public int getOffset(int index, LayoutItem item) {
        return 0;
    }

    @Override
    public void onVisit(BoxItem box) {
    }

    @Override
    public BorderState getDirection() {
        return getContext().getLeftBorderSpec();
    }

    @Override
    public BorderState getPlacement() {
        return getContext().getRightBorderSpec();
    }

    @Override
    public BorderState getFlow() {
        return getContext().getTopBorderSpec();
    }

    public final boolean isFixed() {
        return this.getContext().isBoxed();
    }

    /**
     Gets the int-type property.

     @param propertyId Property identifier.
     @param element Element wrapper that holds property.
     @returns Property value.
     */
    @Override
    public int resolveValue(int propertyId, com.aspose.slides.internal.svg4.FoObject element) {
        // Direct ByteSlice children of this table answer property 5 with the saved width. For
        // property 11 they answer with the engine's entry index when the table is fixed and the
        // child is implicit, where a missing index gives 0. Otherwise property 11 gives
        // remainingWidth rounded to an int. Other properties return 0 for such children.
        if (TypeCasts.isInstance2(element, ByteSlice.class) && element.getParent() == this.getFoNode()) {
            switch (propertyId) {
                case 5:
                    return this.getSavedState();
                case 11:
                    if (this.spacer != null && this.isFixed() && ((ByteSlice) element).isImplicit()) {
                        Object entryIndex = this.spacer.getEntryIndex(element);
                        return entryIndex == null ? 0 : TypeCasts.unbox(entryIndex, int.class).intValue();
                    }

                    return TypeCasts.toInt32(this.remainingWidth, 14);
                default:
                    return 0;
            }
        } else {
            // For all other elements, property 11 still reports remainingWidth, and everything
            // else goes to the base class.
            switch (propertyId) {
                case 11:
                    return TypeCasts.toInt32(this.remainingWidth, 14);
                default:
                    return super.resolveValue(propertyId, element);
            }
        }
    }

    @Override
    public final void setBounds(Edge edge, BorderSize bounds) {
        // Any edge other than START is stored as the right bounds.
        if (Edge.START == edge) {
            this.leftBounds = bounds;
        } else {
            this.rightBounds = bounds;
        }

    }

    @Override
    public final void markStartUnset(Edge edge, BorderSize size) {
        // A flag is set only when no size is given. A non-null size leaves both flags unchanged.
        if (size == null) {
            if (Edge.START == edge) {
                this.leftSet = true;
            } else {
                this.rightSet = true;
            }
        }

    }

    @Override
    public final void markEndUnset(Edge edge, BorderSize size) {
        if (size == null) {
            if (Edge.START == edge) {
                this.startSet = true;
            } else {
                this.endSet = true;
            }
        }

    }

    @Override
    public void clearChildren() {
        // Clearing remainingWidth to 0 makes the next layoutLines measure it again.
        super.clearChildren();
        this.drawContext = null;
        this.remainingWidth = 0.0;
    }

    /**
     Adds the element of the table's space-before, where the table has one.

     @param items List of line elements.
     @param offset Line offset.
     */
    private void applyTrailing(List items, int offset) {
        addSpace(items, this.getContext().getSpaceBefore(), Edge.START, true, false);
    }

    /**
     Adds the element of the table's space-after, where the table has one.

     @param items List of line elements.
     @param offset Line offset.
     */
    private void applyAlignment(List items, int offset) {
        addSpace(items, this.getContext().getSpaceAfter(), Edge.END, false, true);
    }

    /**
     * A length that resolves to 0 adds nothing to the list.
     */
    private void addSpace(List items, TableLength space, Edge side, boolean first, boolean last) {
        int length = space.resolve(this);
        if (length != 0) {
            items.addItem(new SpaceElement(this.getFallbackContext(), BorderSize.fixed(length), side, first, last));
        }
    }

    /**
     Leaves the table's before and after borders and paddings pending in the frame, so they are
     repeated on both sides of each break of the content.

     @param frame Frame state.
     */
    private void addFrameStart(FrameState frame) {
        // Border widths and paddings above 0 become pending marks. Before marks use index 0 and
        // Edge.START; after marks use index 1 and Edge.END.
        CommonBordersAndPadding borders = this.getContext().getBorderOptions();
        if (borders == null) {
            return;
        }

        if (borders.getBeforeWidth(false) > 0) {
            frame.addPendingBeforeMark(new ShapeCollection(this.getFallbackContext(), borders.getBorderInfo(0).getWidth(), Edge.START, false, false, this));
        }

        if (borders.getBeforePadding(false, this) > 0) {
            frame.addPendingBeforeMark(new PaddingElement(this.getFallbackContext(), borders.getBorderLength(0), Edge.START, false, false, this));
        }

        if (borders.getAfterWidth(false) > 0) {
            frame.addPendingAfterMark(new ShapeCollection(this.getFallbackContext(), borders.getBorderInfo(1).getWidth(), Edge.END, false, false, this));
        }

        if (borders.getAfterPadding(false, this) > 0) {
            frame.addPendingAfterMark(new PaddingElement(this.getFallbackContext(), borders.getBorderLength(1), Edge.END, false, false, this));
        }
    }

    /**
     Asks the parent section for its area, which links the given area into it.
     */
    private final java.util.function.Function<Area, Area> styleApplier = area -> {
        // The parent takes priority when it is a BaseLayout. Otherwise the owner is asked, and
        // null is returned when there is none.
        if (this.parent instanceof BaseLayout) {
            return ((BaseLayout) this.parent).getSink(area);
        }

        return this.owner != null ? this.owner.getSink(area) : null;
    };

    /**
     Create scope guard.

     @returns Scope guard.
     */
    private ScopeGuard createGuard() {
        return new ScopeGuard(this);
    }

    /**
     * One queued border draw: the column slice whose borders and padding are written, the area to
     * write into, and its index in the line.
     */
    public static class Entry {
        public ByteSlice line;

        public BlockArea brush;

        public int order;

        public Entry(ByteSlice line, BlockArea brush, int order) {
            this.line = line;
            this.brush = brush;
            this.order = order;
        }
    }

    /**
     * Marks one LineLayout as the current owner through a static holder shared by all guards. A
     * guard for a different layout fails to acquire while another layout owns it, and the same
     * layout acquires again.
     */
    private static class ScopeGuard implements IDisposable {
        // Layout that currently owns the scope.
        private static final ThreadStaticValue<LineLayout> owner = new ThreadStaticValue<>(null);

        /**
         * The layout this guard compares against when releasing ownership.
         */
        private LineLayout layout;

        /**
         * Result of the acquire attempt made in the constructor. distributeSpace uses it to choose
         * its path.
         */
        private boolean acquired;

        /**
         Initializes new instance of the {@code ScopeGuard} class.

         @param layout The layout to own.
         */
        public ScopeGuard(LineLayout layout) {
            this.layout = layout;
            this.acquired = this.tryAcquire(layout);
        }

        /**
         Try acquire ownership.

         @param candidate The layout to own.
         @returns Acquiring result.
         */
        public final boolean tryAcquire(LineLayout candidate) {
            // An empty holder is claimed. A different owner causes failure, and the current owner
            // simply re-takes it.
            if (owner.get() == null) {
                owner.set(candidate);
                return true;
            } else if (!ObjectUtil.areSame(owner.get(), candidate)) {
                return false;
            } else {
                owner.set(candidate);
                return true;
            }
        }

        /**
         Release ownership.
         */
        public final void release() {
            // Ownership is cleared only when this guard's layout is the current owner, so a guard
            // that failed to acquire never frees another layout's claim.
            if (ObjectUtil.areSame(this.layout, owner.get())) {
                owner.set(null);
            }

        }

        /**
         Gets acquiring result.
         */
        public final boolean isAcquired() {
            return this.acquired;
        }

        @Override
        public final void dispose() {
            // Disposing with no owner does nothing. Otherwise release decides whether the holder
            // is cleared.
            if (owner.get() != null) {
                this.release();
            }

        }
    }
}
