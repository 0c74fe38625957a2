/*
 * Breaks a block's children into lines and turns the lines into line areas. The first layoutLines
 * call creates a font fragment, gathers each child's result into `lines` (plain collections, or
 * LineBuffer runs that need breaking) and records the min and max content widths in the frame's
 * BorderSize. buildLines then runs a LineLayouter over every LineBuffer, stores the
 * BreakCandidates in `segments` at the same index as the line, and collectSegments turns them into
 * LayoutLine, KernItem and spacing nodes. Later, fillLines receives the resulting positions,
 * builds one LineArea per break, places pending floats in it and writes it to the owner.
 * resetState must run before layout, because it fills the block-derived fields and creates
 * lineLayout, which the breaking and float steps use.
 */
package com.aspose.slides.internal.codegen;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.borders.BorderSize;
import com.aspose.slides.internal.properties.BorderProperty;
import com.aspose.slides.internal.area.Area;
import com.aspose.slides.internal.areas.LineArea;
import com.aspose.slides.internal.area.BlockArea;
import com.aspose.slides.internal.area.SectionGoto;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.fo2.Block;
import com.aspose.slides.internal.fontimplementation.FontCache;
import com.aspose.slides.internal.fontimplementation.FontMetrics2;
import com.aspose.slides.internal.frame.TextBox;
import com.aspose.slides.internal.inline.InlineBlock;
import com.aspose.slides.internal.inline.InlineArea;
import com.aspose.slides.internal.inline.LayoutArea;
import com.aspose.slides.internal.layout.LayoutFlag;
import com.aspose.slides.internal.layout.BoxItem;
import com.aspose.slides.internal.layout.BreakModes;
import com.aspose.slides.internal.layout.FlowArea;
import com.aspose.slides.internal.layout.FrameState;
import com.aspose.slides.internal.layout.GlueItem;
import com.aspose.slides.internal.layout.ILayoutItem;
import com.aspose.slides.internal.layout.KernItem;
import com.aspose.slides.internal.layout.LayoutCallback;
import com.aspose.slides.internal.layout.LayoutElement;
import com.aspose.slides.internal.layout.LayoutItem;
import com.aspose.slides.internal.layout.LayoutLine;
import com.aspose.slides.internal.layout.LayoutNode;
import com.aspose.slides.internal.layout.LayoutOps;
import com.aspose.slides.internal.layout.LayoutSide;
import com.aspose.slides.internal.layout.BorderState;
import com.aspose.slides.internal.layout.LineContext;
import com.aspose.slides.internal.layout.LineCounter;
import com.aspose.slides.internal.layout.ListChildIterator;
import com.aspose.slides.internal.layout.Presentation;
import com.aspose.slides.internal.layout.ResultCollection;
import com.aspose.slides.internal.layout.Section;
import com.aspose.slides.internal.layout.Segment;
import com.aspose.slides.internal.layout.BorderSegment;
import com.aspose.slides.internal.layout.Vector3;
import com.aspose.slides.internal.layout.Vector4;
import com.aspose.slides.internal.layout2.LineLayout;
import com.aspose.slides.internal.measure.BorderPackageName;
import com.aspose.slides.internal.measure.Boundary;
import com.aspose.slides.internal.fontimport.ItemNode;
import com.aspose.slides.internal.fontimport.ListCursor;
import com.aspose.slides.internal.postprocess.SectionHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

import static com.aspose.slides.internal.xmlnames.TypeCasts.cast;
import static com.aspose.slides.internal.xmlnames.TypeCasts.isAssignable;
import static com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2;
import static com.aspose.slides.internal.xmlnames.TypeCasts.toInt32;

/**
 * Acts as a LineLayoutBase over ItemNode and answers the ILayoutItem queries; the no-wrap and
 * style queries are forwarded to the parent.
 */
public class LineLayout2 extends LineLayoutBase<ItemNode> implements ILayoutItem
{
	/**
	 * Static and shared by every instance; LineBuffer gives a BoxItem a stretch of three times
	 * this value at the start and end of a run in layout mode 23.
	 */
	public static int indentUnit = 3336;
	public Block context;
	public boolean isFirstSegment;
	/**
	 * Created in resetState with this layout; layoutSegment hands it the outer frame state, and
	 * the float placement step reads its pending breaks.
	 */
	private LineContext lineLayout;
	public int lastLineIndex = -1;
	/**
	 * Filled from the block's getBidiLevel in resetState and passed unchanged to setMaxWidth of
	 * every glyph line area; the local of the same name in layoutLines shadows it.
	 */
	private int maxWidth = -1;

	/**
	 * Replaced from the block in resetState; decides the LineArea kind for breaks that are not on
	 * the last item, and which padding LineBuffer adds.
	 */
	private int layoutMode = 70;

	private int baseline;
	private int segmentIndex;
	private Boundary startBoundary;
	private Boundary endBoundary;
	private TextBox textBox;
	private BorderPackageName lineSpacing;

	/**
	 * When this is 93 the no-wrap path of isProcessed is taken; any other value turns on
	 * minimum-width tracking and the word-break mode of the breaker.
	 */
	public int lineWidthLimit = 161;
	/** Set once a line breaker run is interrupted to lay the lines out again without fitting them beside floats. */
	public boolean skipFit = false;

	/**
	 * The values 60 to 63 change where layoutGlyph starts and ends the item range of a line.
	 */
	private int wordBreak;
	private Boundary sourceBox;

	private int leftIndent;
	private int rightIndent;
	/**
	 * Built once on the first layoutLines call and then reused for every frame state and glyph
	 * state, so later font changes in the block do not reach it.
	 */
	private Fragment lineFormat;

	public final int getLeftIndent()
	{
		return leftIndent;
	}

	public final int getRightIndent()
	{
		return rightIndent;
	}

	/**
	 * Null until the first layoutLines call; entries whose hasRightClear is true are LineBuffer
	 * runs to be broken, and the others pass through unbroken.
	 */
	public List<ResultCollection> lines;
	public BreakCandidates lineGroup;
	/**
	 * Parallel to lines and rebuilt by each buildLines call; getSpan and splitList index it, so
	 * they need a completed build.
	 */
	private BreakCandidates[] segments;

	public LineLayout2(Block context, Boundary sourceBox, int leftIndent, int rightIndent)
	{
		super(context);
		this.context = context;
		currentChild = null;
		this.sourceBox = sourceBox;
		this.leftIndent = leftIndent;
		this.rightIndent = rightIndent;
	}

	/**
	 * Copies the block's properties into fields. isFirstSegment is true only for the parent's
	 * first child, which lets LineBuffer.initialize add a leading ListItem.
	 */
	@Override
	public void resetState()
	{
		maxWidth = context.getBidiLevel();
		layoutMode = context.getLayoutMode();
		baseline = context.getBaseline();
		startBoundary = context.getStartBoundary();
		endBoundary = context.getEndBoundary();
		textBox = context.getTextBox();
		lineSpacing = context.getLineSpacing();

		lineWidthLimit = context.getLineWidthLimit();
		wordBreak = context.getSubMode();
		segmentIndex = adjustMode(layoutMode);
		isFirstSegment = this == ((com.aspose.slides.internal.layout.LayoutManagerBase) getParent()).getChildren().get_Item(0);
		lineLayout = new LineContext(this);
	}

	/**
	 * True when the lines are not wrapped (wrap-option no-wrap): the offset, which the line breaker
	 * takes as the line width, then grows by the width of every item so no run is broken, and the
	 * widest run becomes the frame's max width.
	 */
	private boolean isProcessed()
	{
		return lineWidthLimit == 93;
	}

	/** The ancestors and the frame state the lines of this layout are broken in. */
	public final LineContext getContext()
	{
		return lineLayout;
	}

	/**
	 * Returns 0 when layoutMode is not 70 but baseline is, otherwise layoutMode; for example,
	 * layoutMode 23 with baseline 70 gives 0. The result goes to each child's layoutLines and to
	 * splitList.
	 */
	private int adjustMode(int i)
	{
		if (layoutMode != 70 && baseline == 70)
			return 0;
		else
			return layoutMode;
	}

	/**
	 * The width the breaker fits lines into; each layoutLines and relayoutLine call reloads it
	 * from the frame, and the no-wrap path grows it by the width of every item.
	 */
	public int offset = 0;

	// Set once the list items of the segment have been merged.
	private boolean lastLineMerged;

	/**
	 * Converts between break-candidate units and item widths: getSpan divides by it and multiplies
	 * back, and addLineSegments multiplies every count by it.
	 */
	public int scale = 12000;

	private int reservedValue = 0;

	public boolean suppressIndent = false;

	@Override
	public List<ItemNode> layoutLines(FrameState frameState, int layoutFlag)
	{
		// Measured from the block's first font key at its resolved size and stretch; the fragment
		// also keeps the frame size of this first call.
		if (lineFormat == null)
		{
			FontCache metrics = context.getFoEventHandler().getFontCache();
			FontMetrics2 fontMetrics =
				metrics.getFontMetrics(context.getContext().getFontKeys(metrics)[0],
					context.getContext().fontSize.resolve(this),
					context.getContext().getStretch());
			lineFormat = new Fragment(fontMetrics, sourceBox.resolve(this), frameState.getSize());
		}

		frameState.setFragment(lineFormat);
		offset = frameState.getOffset();

		// Children are laid out only on the first call; later calls reuse lines and only rebuild
		// the break candidates.
		if (lines == null)
		{
			lines = new List<ResultCollection>();
			layoutLines(frameState);
		}

		if (lines.size() == 0)
		{
			setDone(true);
			return null;
		}

		int minWidth = 0;
		int maxWidth = 0;
		boolean cssLine = lineWidthLimit != 93;

		// maxWidth adds up the widths of LayoutItems and BorderSegments across all lines, and a
		// LayoutLine with a frame replaces the running total with that frame's maximum.
		for (ListCursor line = new ListCursor<>(lines); line.hasNext(); )
		{
			ResultCollection first = (ResultCollection) line.next();

			for (ListCursor it = new ListCursor<>(first); it.hasNext(); )
			{
				LayoutElement element = (LayoutElement) it.next();
				if (isInstance2(element, LayoutLine.class))
				{
					BorderSize frame = ((LayoutLine) element).getFrame();
					if (frame != null)
						maxWidth = frame.getMaximum();
				}
				else if (isInstance2(element, LayoutItem.class))
					maxWidth += ((LayoutItem) element).getWidth();
				else if (isInstance2(element, BorderSegment.class))
					maxWidth += ((BorderSegment) element).getStyle().getWidth();
				// A ListItem starts or raises minWidth, and the following ListItems are added to
				// it as one unbreakable run. For example, widths 30 then 10 give 40, and a later
				// run of 25 leaves it at max(40, 25) = 40.
				if (cssLine && isInstance2(element, ListItem.class))
				{
					if (minWidth == 0)
						minWidth = ((ListItem) element).getWidth();
					else
						minWidth = SystemMath.max(minWidth, ((ListItem) element).getWidth());

					for (; it.hasNext(); )
					{
						ItemNode node = (ItemNode) it.next();
						if (isInstance2(node, ListItem.class))
						{
							ListItem item = cast(node, ListItem.class);
							minWidth += item.getWidth();
							maxWidth += item.getWidth();
							continue;
						}
						// A breakable glue followed by a box adds both widths to maxWidth only;
						// the cursor steps back before any item that ends the run, so the outer
						// loop sees that item again.
						if (isInstance2(node, GlueItem.class) && cast(node, GlueItem.class).isBreakable() && it.hasNext())
						{
							maxWidth += ((GlueItem) node).getWidth();

							ItemNode next = (ItemNode) it.next();
							if (isInstance2(next, BoxItem.class))
							{
								maxWidth += ((BoxItem) next).getWidth();
								continue;
							}
							if (isInstance2(next, ListItem.class))
							{
								it.previous();
								continue;
							}
							it.previous();
							break;
						}
						it.previous();
						break;
					}
				}
			}
		}
		// Without wrapping, no break is possible, so the minimum equals the full width; the clamp
		// below keeps max at least min.
		if (!cssLine)
			minWidth = maxWidth;
		if (maxWidth < minWidth)
			maxWidth = minWidth;

		// Keeps any existing frame's other values and replaces only its minimum and maximum;
		// without a frame, the max is also used as the third value.
		BorderSize frame = frameState.getBorderSize();
		if (frame != null)
			frame = frame.withMinimum(minWidth).withMaximum(maxWidth);
		else
			frame = BorderSize.of(minWidth, maxWidth, maxWidth);

		frameState.setBorderSize(frame);
		return buildLines(frameState.getLeftOffset(), frameState);
	}

	/**
	 * Drops the items up to and including the presentation's last index from its line, then strips
	 * leading invisible items. The line is removed when empty, and breaks are rebuilt for all
	 * lines.
	 */
	public final List<ItemNode> relayoutLine(FrameState frameState, int layoutFlag, Presentation presentationItem)
	{
		int sourceIndex = presentationItem.getIndex();
		ResultCollection first = lines.get_Item(sourceIndex);

		first.removeRange(0, presentationItem.getLast() + 1);

		ListCursor item = new ListCursor<>(first);
		while (item.hasNext() && !((LayoutItem) ((ItemNode) item.next()).getElement()).isVisible())
			item.remove();

		if (first.size() == 0)
			lines.removeAt(sourceIndex);

		if (lines.size() == 0)
		{
			setDone(true);
			return null;
		}

		offset = frameState.getOffset();

		return buildLines(frameState.getLeftOffset(), frameState);
	}

	/**
	 * Lays out every child into a copy of the frame state and sorts the results into lines.
	 * Consecutive collections that need breaking share one LineBuffer until a collection without
	 * right clear, a new target index, or a newline glue closes it.
	 */
	private void layoutLines(FrameState frameState)
	{
		FrameState innerState = new FrameState(frameState);

		boolean bLine = false;
		LineBuffer section = null;

		int lastWidth = -1;
		int startOffset = this.offset;
		com.aspose.slides.internal.codegen.LayoutNode node;

		while ((node = (com.aspose.slides.internal.codegen.LayoutNode) nextChild()) != null)
		{
			LeadingSection breaker = cast(node, LeadingSection.class);
			// A LeadingSection followed by a child whose breaks are a BlockLayout receives this
			// layout's left and right indents; the following child is consumed here.
			if (breaker != null && hasNextChild())
			{
				BlockLayout block = cast(getBreaks(), BlockLayout.class);
				consumeChild();
				if (block != null)
				{
					breaker.addLeadingSpacer(leftIndent);
					breaker.setTrailingValue(rightIndent);
				}
			}
			List result = node.layoutLines(innerState, segmentIndex);

			// The child's min and max widths replace those in the outer frame after each child, so
			// the last child's values are the ones that remain.
			BorderSize frame = frameState.getBorderSize();
			if (frame != null)
				frame = frame.withMinimum(innerState.getBorderSize().getMinimum()).withMaximum(innerState.getBorderSize().getMaximum());
			else
				frame = innerState.getBorderSize();

			frameState.setBorderSize(frame);

			if (result != null && result.size() != 0)
			{
				int newLine = -1;

				AnchoredLayout segment = cast(node, AnchoredLayout.class);
				if (segment != null)
				{
					Boundary line = segment.getBreakList();
					// An anchored child with a break list whose kind is not 9 supplies the target
					// index that limits the width of the buffer it starts.
					if (line != null && line.getKind() != 9)
						newLine = toInt32(line.getValue(), 14);
				}
				if (section != null)
				{
					ResultCollection first = (ResultCollection) result.get_Item(0);
					// A following collection that needs no breaking, or that brings its own
					// target, closes the open buffer, so runs with different targets are not
					// broken together.
					if (!first.hasRightClear() || newLine != -1)
					{
						section.commit();
						LayoutOps.addLineState(section, "line", null);
						section = null;
						bLine = false;
					}

					if (section != null)
					{
						LayoutItem item = (LayoutItem) first.get_Item(0);

						// bLine records whether the previous run ended on a visible, non-floating
						// item of non-zero width; only then is a break inserted between the two
						// runs.
						if (item.isVisible() && !item.isFloating() && bLine)
							section.addBreak();
					}
				}
				// In no-wrap, indent sums this child's item widths from the starting offset while
				// this.offset keeps growing across children. For example, widths 40 and 60 from 0
				// give 100, and lastWidth becomes max(-1, 100) = 100.
				int indent = startOffset;

				for (ListCursor enumerator = new ListCursor<>(result); enumerator.hasNext(); )
				{
					ResultCollection items = (ResultCollection) enumerator.next();

					if (isProcessed())
					{
						for (ListCursor i = new ListCursor<>(items); i.hasNext(); )
						{
							LayoutElement e = ((ItemNode) i.next()).getElement();

							int width = 0;
							if (isInstance2(e, LayoutItem.class))
								width = ((LayoutItem) e).getWidth();
							else if (isInstance2(e, BorderSegment.class))
								width = ((BorderSegment) e).getStyle().getWidth();

							this.offset += width;
							indent += width;
						}
					}

					if (items.hasRightClear())
					{
						LayoutElement item = items.getLast();

						bLine = item.isVisible() && !((LayoutItem) item).isFloating() && ((LayoutItem) item).getWidth() != 0;

						if (section == null)
						{
							section =
								new LineBuffer(this, layoutMode, baseline, startBoundary.resolve(this), endBoundary.resolve(this), this);

							section.targetIndex = newLine;
							section.initialize();
						}
						// A Column child is not copied into the buffer; its segment records the
						// buffer's current size as the position it is anchored at.
						Column candidates = cast(node, Column.class);
						if (candidates != null)
							candidates.getSegment().setPosition(section.size());
						else
							section.addRange(items);

						// A fixed glue of kind -NEWLINE ends the buffer. An invisible-only buffer
						// first gets a zero-width BoxItem at the offset, so the committed line
						// still holds content.
						if (item.isFixed() && ((GlueItem) item).getKind() == -GlueItem.NEWLINE && candidates == null)
						{
							section.endLine();
							if (!section.hasVisibleItems())
								section.addItem(new BoxItem(this.offset, 0, this.offset, null, true));
							section.commit();
							LayoutOps.addLineState(section, "line", null);
							section = null;
							bLine = false;
						}
					}
					else
						lines.addItem(items);
				}
				if (isProcessed())
				{
					if (newLine != -1)
						lastWidth = SystemMath.max(lastWidth, newLine);
					else
						lastWidth = SystemMath.max(lastWidth, indent);
				}
			}
		}

		// The run that is still open takes the block's own line state, unlike the runs closed
		// inside the loop.
		if (section != null)
		{
			section.commit();
			LayoutOps.addLineState(section, "line", context.getLineState());
		}
		if (isProcessed())
			frameState.setMaxWidth(lastWidth);
	}

	private List<ItemNode> buildLines(int offset, FrameState frameState)
	{
		ListCursor line = new ListCursor<>(lines);

		segments = new BreakCandidates[lines.size()];
		int sourceIndex = 0;

		while (line.hasNext())
		{
			ResultCollection first = (ResultCollection) line.next();

			// Only buffers are broken; the other entries keep an empty BreakCandidates so the
			// indices still match lines. The last entry is flagged as the last line.
			BreakCandidates breaks = first.hasRightClear()
				? layoutSegment(frameState, offset, (LineBuffer) first, !line.hasNext(), first.targetIndex)
				: new BreakCandidates();

			segments[sourceIndex] = breaks;
			sourceIndex++;
		}

		setDone(true);

		return collectSegments(offset, frameState);
	}

	/**
	 * Runs the breaker over one buffer and returns the filled lineGroup. The line width is the
	 * smaller of offset and the target; for example, offset 500 with target 300 gives 300.
	 */
	private BreakCandidates layoutSegment(FrameState superState, int offset, LineBuffer section, boolean bLastLine,
		int rightOffset)
	{
		lineGroup = new BreakCandidates();

		double flag = 1.0;

		LineLayouter buffer = new LineLayouter(offset, layoutMode, baseline, startBoundary.resolve(this),
			section.span.getValue(), sourceBox.resolve(this), leftIndent, rightIndent, lines.indexOf(section) == 0,
			lineSpacing.getSize() == 89 ? 0 : lineSpacing.getWidth(), this, lineLayout);

		buffer.lineState = superState;
		lineLayout.setState(superState);
		buffer.setLineWidth(rightOffset != -1 ? SystemMath.min(this.offset, rightOffset) : this.offset);

		boolean bCssLine = lineWidthLimit != 93;

		boolean hyphenate = bCssLine && textBox.size.getSize() == 149;
		// Merging runs for each segment until the last line has been merged, after which
		// lastLineMerged stays true.
		if (hyphenate && !this.lastLineMerged)
		{
			this.lastLineMerged = bLastLine;
			mergeSpanItems(section);
		}

		int flags = bCssLine ? BreakModes.wordBreakMode : BreakModes.noBreakMode;
		boolean bRoot = getContext().getState().isRoot();

		int r = buffer.findBreakingPoints(section, flag, bRoot, flags);

		// A first pass that finds nothing, or an offset of 70, leads to a second pass. That pass
		// uses hyphen mode when hyphenating in word-break mode and a looser factor of 5.0
		// otherwise; a final pass at 20.0 with root forced on covers a second failure.
		if (r == 0 || offset == 70)
		{
			if (r > 0)
			{
				// When the first pass did find breaks, its results are discarded before retrying.
				buffer.reset();
				lineGroup.commit(false);
			}
			if (hyphenate && flags != BreakModes.noBreakMode)
				flags = BreakModes.hyphenMode;
			else
				flag = 5.0;

			r = buffer.findBreakingPoints(section, flag, bRoot, flags);
			if (r == 0)
				buffer.findBreakingPoints(section, 20.0, true, flags);

			lineGroup.flush();
		}

		return lineGroup;
	}

	/**
	 * The parameter receives the left offset from buildLines, and only the value 70 is tested. A
	 * KernItem separates consecutive lines. Unbroken lines pass their elements through, and any
	 * element owned elsewhere is repositioned through a callback tied to this layout.
	 */
	private List<ItemNode> collectSegments(int layoutMode, FrameState frameState)
	{
		List nodes = new List<>();
		int sourceStart = -1;

		for (int i = 0; i < lines.size(); i++)
		{
			if (i > 0)
			{
				BorderState header = getStyleOf();
				nodes.addItem(new KernItem(new Vector3(this), header.getFirst(), header.getSecond(), frameState));
			}
			BreakCandidates breaks = segments[i];
			ResultCollection list = lines.get_Item(i);

			if (!list.hasRightClear())
			{
				List items = new List<>();

				for (ListCursor item = new ListCursor<>(list); item.hasNext(); )
				{
					LayoutElement element = ((ItemNode) item.next()).getElement();

					if (element.getOwner() != this)
						element.setPosition(trackPosition(new LayoutCallback(this, element.getPosition())));

					items.addItem(element);
				}
				nodes.addRange(items);
				continue;
			}

			if (list.hasRightClear() && layoutMode == 70)
			{
				addLineSegments(nodes, breaks, new Presentation(this, i));
				continue;
			}

			int segmentStart = 0;

			for (int i1 = 0; i1 < breaks.getBestValue(); i1++)
			{
				// The block's left and right counts keep separators away from the ends; for
				// example, with 5 breaks, left 2 and right 2, only breaks 2 and 3 get one.
				if (nodes.size() > 0 && i1 > 0 && i1 >= context.getLeft() && i1 <= breaks.getBestValue() - context.getRight())
				{
					BorderState header = getStyleOf();
					nodes.addItem(new KernItem(new Presentation(this, i, sourceStart), header.getFirst(), header.getSecond(), frameState));
				}

				sourceStart = ((GlyphMetrics) breaks.getItemAt(i1)).getIndex();
				List boxes = new List<>();
				List runs = new List<>();

				// Collects the boxes and runs of the items from just after the previous break up
				// to and including this break's item.
				for (ListCursor element = new ListCursor<>(list, segmentStart); element.getIndex() <= sourceStart; )
				{
					LayoutItem item = (LayoutItem) element.next();

					if (isInstance2(item, ListItem.class) && ((ListItem) item).hasTargetOrTag())
					{
						if (((ListItem) item).hasTarget())
							boxes.addItem(((ListItem) item).getTarget());
						else
							runs.addItem(((ListItem) item).getTag());
					}
					else if (isInstance2(item, LayoutLine.class))
					{
						boxes.addRange(((LayoutLine) item).getBoxes());
						runs.addRange(((LayoutLine) item).getRuns());
					}
				}

				segmentStart = sourceStart + 1;
				GlyphMetrics metrics = (GlyphMetrics) breaks.getItemAt(i1);

				BorderSize frame;
				// For example, with glyphWidth 100, rightBearing 10, leftBearing 5 and advance 20,
				// mode 70 gives the sizes 85, 90 and 110.
				if (layoutMode == 70)
					frame = BorderSize.of(
						metrics.glyphWidth - metrics.rightBearing - metrics.leftBearing,
						metrics.glyphWidth - metrics.rightBearing,
						metrics.glyphWidth - metrics.rightBearing + metrics.advance);
				else if (layoutMode == 23)
					frame = BorderSize.fixed(metrics.glyphWidth - 2 * metrics.ascent);
				else if (layoutMode == 39)
					frame = BorderSize.fixed(metrics.glyphWidth - metrics.ascent);
				else
					frame = BorderSize.fixed(metrics.glyphWidth - metrics.rightBearing + metrics.ascent);

				LayoutLine line =
					new LayoutLine(metrics.glyphX + metrics.glyphHeight + metrics.yOffset, boxes, runs, metrics, false);
				line.setFrame(frame);
				nodes.addItem(line);
			}
		}
		return nodes;
	}

	/**
	 * Emits the spacing nodes of one line, sized by how the block's left plus right compares with
	 * the breaks' min, max and max-index values. For example, a sum of 2 with 3, 5 and 8 gives
	 * start 1, stretched 3 and unchanged 2, while a sum of 4 gives stretched 3, unchanged 1 and
	 * shrunk 1.
	 */
	private void addLineSegments(List<ItemNode> segments, BreakCandidates breaks, Vector3 layoutContext)
	{
		int startCount = 0;
		int stretchedCount = 0;
		int leadingCount = 0;
		int unchangedCount = 0;
		int shrunkCount = 0;
		int leftIndent = this.context.getLeft();
		int rightIndent = this.context.getRight();
		List spacingItems = new List<>();
		if (this.context.getLeft() + this.context.getRight() <= breaks.getMinWidth())
		{
			startCount = breaks.getMinWidth() - (this.context.getLeft() + this.context.getRight());
			stretchedCount = breaks.getMaxWidthIndexValue() - breaks.getMaxWidth();
			unchangedCount = breaks.getMaxWidth() - breaks.getMinWidth();
		}
		else if (this.context.getLeft() + this.context.getRight() <= breaks.getMaxWidth())
		{
			stretchedCount = breaks.getMaxWidthIndexValue() - breaks.getMaxWidth();
			unchangedCount = breaks.getMaxWidth() - (this.context.getLeft() + this.context.getRight());
			shrunkCount = this.context.getLeft() + this.context.getRight() - breaks.getMinWidth();
		}
		else if (this.context.getLeft() + this.context.getRight() <= breaks.getMaxWidthIndexValue())
		{
			stretchedCount = breaks.getMaxWidthIndexValue() - (this.context.getLeft() + this.context.getRight());
			leadingCount = this.context.getLeft() + this.context.getRight() - breaks.getMaxWidth();
			shrunkCount = breaks.getMaxWidth() - breaks.getMinWidth();
			// Part of the leading space is taken from the left indent when the sum exceeds the max
			// width.
			leftIndent -= leadingCount;
		}
		else
		{
			leadingCount = breaks.getMaxWidthIndexValue() - breaks.getMaxWidth();
			shrunkCount = breaks.getMaxWidth() - breaks.getMinWidth();
			leftIndent = breaks.getMaxWidth();
			rightIndent = 0;
		}
		// These spacing items are repeated before every emitted unit below, so they appear only
		// when a right indent remains.
		if (rightIndent != 0 && (leadingCount > 0 || shrunkCount > 0))
		{
			spacingItems.addItem(new GlueItem(0, LayoutItem.EMPTY, false, layoutContext, false));
			spacingItems.addItem(new BoxItem(0, -leadingCount * this.scale, -shrunkCount * this.scale, LayoutSide.NONE,
				layoutContext, false));
			spacingItems.addItem(new GlueItem(leadingCount * this.scale, 0, false, layoutContext, false));
			spacingItems.addItem(new BoxItem(0, leadingCount * this.scale, shrunkCount * this.scale, LayoutSide.NONE,
				layoutContext, false));
		}
		else if (rightIndent != 0)
			spacingItems.addItem(new GlueItem(0, 0, false, layoutContext, false));
		segments.addItem(new LayoutNode(leftIndent * this.scale, layoutContext,
			rightIndent == 0 && leadingCount == 0 && shrunkCount == 0));
		if (leadingCount > 0 || shrunkCount > 0)
		{
			segments.addItem(new GlueItem(0, LayoutItem.EMPTY, false, layoutContext, false));
			segments.addItem(new BoxItem(0, leadingCount * this.scale, shrunkCount * this.scale, LayoutSide.NONE, layoutContext,
				false));
			segments.addItem(new LayoutNode(0, layoutContext, rightIndent == 0));
		}
		for (int i = 0; i < stretchedCount; i++)
		{
			segments.addRange(spacingItems);
			segments.addItem(new LayoutNode(0, layoutContext, false));
			segments.addItem(new GlueItem(0, LayoutItem.EMPTY, false, layoutContext, false));
			segments.addItem(new BoxItem(0, this.scale, 0, LayoutSide.NONE, layoutContext, false));
			segments.addItem(new LayoutNode(0, layoutContext, false));
		}
		for (int i = 0; i < unchangedCount; i++)
		{
			segments.addRange(spacingItems);
			segments.addItem(new LayoutNode(this.scale, layoutContext, false));
			segments.addItem(new GlueItem(0, LayoutItem.EMPTY, false, layoutContext, false));
			segments.addItem(new BoxItem(0, 0, this.scale, LayoutSide.NONE, layoutContext, false));
			segments.addItem(new LayoutNode(0, layoutContext, false));
		}
		for (int i = 0; i < startCount; i++)
		{
			segments.addRange(spacingItems);
			segments.addItem(new LayoutNode(this.scale, layoutContext, false));
		}
		if (rightIndent > 0)
		{
			segments.addRange(spacingItems);
			segments.addItem(new LayoutNode(rightIndent * this.scale, layoutContext, true));
		}
	}

	@Override
	public final boolean isNoWrap()
	{
		return ((ILayoutItem) getParent()).isNoWrap();
	}

	@Override
	public final BorderState getStyleOf()
	{
		return ((ILayoutItem) getParent()).getStyleOf();
	}

	@Override
	public final boolean needsAdjust()
	{
		return !getDefaultStyle().isFixed();
	}

	@Override
	public final boolean needsBoundary()
	{
		return !getNoneStyle().isFixed();
	}

	public final BorderState getNoneStyle()
	{
		return BorderState.DEFAULT;
	}

	public final BorderState getDefaultStyle()
	{
		return BorderState.DEFAULT;
	}

	/**
	 * Rounds target/scale with a 0.4 bias toward zero. For example, 30000/12000 = 2.5 becomes 2.1
	 * and then 2, and -2.5 becomes -2; the value at that index in the presentation's segment is
	 * scaled back up.
	 */
	@Override
	public final int getSpan(int target, LayoutItem node)
	{
		Presentation presentationItem = (Presentation) node.getPosition();

		int p = toInt32(SystemMath.round((double) target / this.scale + (target > 0 ? -0.4 : 0.4)), 14);

		return segments[presentationItem.getIndex()].getValueAt(p) * this.scale;
	}

	@Override
	public final void onVisit(BoxItem item)
	{
	}

	@Override
	public List<ItemNode> splitLines(List<ItemNode> lines, int stop, int offset)
	{
		return splitList(lines, stop);
	}

	/**
	 * Builds its list from this layout's own lines and segments rather than from the runs passed
	 * in. Glue items go before breaks inside the left and right limits unless the parent does not
	 * wrap.
	 */
	@Override
	public List<ItemNode> splitList(List<ItemNode> runs, int layoutMode)
	{
		List list = new List<>();

		for (int i = 0; i < lines.size(); i++)
		{
			BreakCandidates breaks = segments[i];

			for (int i1 = 0; i1 < breaks.getBestValue(); i1++)
			{
				if (!((ILayoutItem) parent).isNoWrap() && i1 >= context.getLeft() && i1 <= breaks.getBestValue() - context.getRight())
					list.addItem(new GlueItem(0, 0, false, new Vector3(this), false));

				GlyphMetrics metrics = (GlyphMetrics) breaks.getItemAt(i1);

				BorderSize frame;
				if (layoutMode == 70)
					frame = BorderSize.of(
						metrics.glyphWidth - metrics.rightBearing - metrics.leftBearing,
						metrics.glyphWidth - metrics.rightBearing,
						metrics.glyphWidth - metrics.rightBearing + metrics.advance);
				else if (layoutMode == 23)
					frame = BorderSize.fixed(metrics.glyphWidth - 2 * metrics.ascent);
				else if (layoutMode == 39)
					frame = BorderSize.fixed(metrics.glyphWidth - metrics.ascent);
				else
					frame = BorderSize.fixed(metrics.glyphWidth - metrics.rightBearing + metrics.ascent);

				list.addItem(new LayoutLine(metrics.glyphX, frame,
					metrics.scaleX != 0.0 ? metrics.glyphWidth - metrics.rightBearing : 0, metrics, false));
			}
		}
		return list;
	}

	/**
	 * Walks the buffer after its leading items and records an ItemRef each time the owner changes,
	 * stopping at the first item without an owner. Visible, non-floating items are grouped with
	 * their labels concatenated; floating items are counted, and any other invisible item ends the
	 * group.
	 */
	private void mergeSpanItems(LineBuffer section)
	{
		ListCursor item = new ListCursor<>(section, section.pendingCount);
		List listRanges = new List<>();
		com.aspose.slides.internal.codegen.LayoutNode list = null;

		while (item.hasNext())
		{
			LayoutItem current = (LayoutItem) item.next();

			if (current.getOwner() != list)
			{
				list = (com.aspose.slides.internal.codegen.LayoutNode) current.getOwner();
				if (list == null)
					break;
				listRanges.addItem(new ItemRef(list, item.currentIndex()));
			}
			else if (list == null)
				break;

			if (current.isVisible() && !current.isFloating())
			{
				int first = 1;
				int second = 0;
				MutableString spacing = new MutableString();
				spacing.appendString(list.getLabel(current.getPosition()));

				while (item.hasNext())
				{
					LayoutItem next = (LayoutItem) item.next();

					if (next.isVisible() && !next.isFloating())
					{
						if (list != next.getOwner())
						{
							list = (com.aspose.slides.internal.codegen.LayoutNode) next.getOwner();

							listRanges.addItem(new ItemRef(list, item.currentIndex()));
						}
						first++;
						spacing.appendString(list.getLabel(next.getPosition()));
						continue;
					}
					if (!next.isFloating())
					{
						item.previous();
						break;
					}
					if (list != next.getOwner())
					{
						list = (com.aspose.slides.internal.codegen.LayoutNode) next.getOwner();

						listRanges.addItem(new ItemRef(list, item.currentIndex()));
					}

					second++;
				}

				LayoutMetrics combined = resolveCombined(spacing);

				// The cursor steps back over the whole group, so the metrics reach every visible
				// item of the group, floats included in the count.
				if (combined != null)
				{
					Object previous = null;
					for (int i = 0; i < first + second; i++)
						item.previous();

					for (int i = 0; i < first + second; i++)
					{
						LayoutItem merged = (LayoutItem) item.next();

						if (merged.isVisible() && !merged.isFloating())
							((com.aspose.slides.internal.codegen.LayoutNode) merged.getOwner()).applyMetrics(merged.getPosition(), combined);
					}
				}
			}
		}

		replaceMergedRanges(section, listRanges);
	}

	/**
	 * For each owner range, from its index to the next owner's index or to the buffer's end before
	 * the trailing items, an owner that reports overflow has its range replaced by its own split.
	 * The offset carries the size change; for example, 3 items replaced by 5 shift the later
	 * ranges by 2.
	 */
	private void replaceMergedRanges(LineBuffer section, List<ItemRef> listRanges)
	{
		ListCursor item = new ListCursor<>(listRanges);
		int offset = 0;

		while (item.hasNext())
		{
			ItemRef itemRef = (ItemRef) item.next();

			int first = itemRef.index;
			int last;

			if (item.hasNext())
			{
				last = ((ItemRef) item.next()).index;
				item.previous();
			}
			else
				last = section.size() - section.itemCount - offset;

			List itemList = section.getRange(first + offset, last - first);

			if (itemRef.item.hasOverflow(itemList))
			{
				List merged = itemRef.item.splitList(itemList, segmentIndex);

				section.removeRange(first + offset, last - first);
				section.insertRange(first + offset, merged);

				offset += merged.size() - (last - first);
			}
		}
		listRanges.clear();
	}

	@Override
	protected boolean needsWrap(boolean flag)
	{
		return true;
	}

	@Override
	protected boolean needsBreak(boolean flag)
	{
		return true;
	}

	private LayoutMetrics resolveCombined(MutableString spacing)
	{
		return null;
	}

	/**
	 * GlyphMetrics entries become lines, and callbacks with a next link are filled as chained
	 * lines; attachArea(null) detaches the last area afterwards.
	 */
	@Override
	public void fillLines(com.aspose.slides.internal.iterators.NodeIterator<Vector3> item, FrameState frameState)
	{
		for (; item.hasNext(); )
		{
			Vector3 current = item.next();

			boolean bLast = !item.hasNext();

			if (isInstance2(current, GlyphMetrics.class))
			{
				layoutGlyph(frameState, (GlyphMetrics) current, bLast);
				continue;
			}
			if (isInstance2(current, LayoutCallback.class) && current.hasNext())
				layoutGlyphChain(frameState, current, bLast);
		}
		attachArea(null);
	}

	/**
	 * Builds one LineArea from the items between the line's start and the break item, then adds
	 * floats and indent, and writes the area to the owner.
	 */
	private void layoutGlyph(FrameState frameState, GlyphMetrics metrics, boolean last)
	{
		ResultCollection line = lines.get_Item(metrics.cellIndex);

		int sourceStart = metrics.sourceOffset;
		int insertPos = metrics.getIndex();

		// A break on the line's last item takes baseline as its kind instead of layoutMode.
		LineArea glyph = new LineArea(
			metrics.getIndex() < line.size() - 1 ? layoutMode : baseline,
			metrics.rightBearing, metrics.advance, metrics.leftBearing);

		if (metrics.ascent != 0)
			glyph.setProperty(BorderProperty.ASCENT, metrics.ascent);
		if (metrics.descent != 0)
			glyph.setProperty(BorderProperty.DESCENT, metrics.descent);

		glyph.setX(metrics.glyphX);
		glyph.setWidth(metrics.glyphWidth);
		glyph.setMaxWidth(maxWidth);
		glyph.setProperty(BorderProperty.HEIGHT, metrics.glyphHeight);
		glyph.setProperty(BorderProperty.Y_OFFSET, metrics.yOffset);

		lineFormat.setSkip(metrics.glyphX, metrics.zOrder);
		if (isInstance2(line, LineBuffer.class))
		{
			LineBuffer layout = (LineBuffer) line;
			// In a buffer, a start of 0 is moved past the leading items. A break on the last item
			// is moved before the trailing items, and the end boundary is taken off its width.
			sourceStart += sourceStart == 0 ? layout.pendingCount : 0;

			if (insertPos == layout.size() - 1)
			{
				insertPos -= layout.itemCount;
				glyph.setWidth(glyph.getWidth() - endBoundary.resolve(this));
			}
		}

		ListCursor cursor = new ListCursor<>(line, insertPos);
		LayoutItem temp = (LayoutItem) cursor.next();
		Section section = temp.getOwner();

		// For a box break item in modes 60, 62 or 63, the range ends one item earlier, and the
		// owner compared below becomes the previous item's owner.
		if (temp.isBoxItem() && (wordBreak == 63 || wordBreak == 60 || wordBreak == 62))
		{
			insertPos--;
			cursor.previous();
			if (cursor.hasPrevious())
				section = ((LayoutItem) cursor.previous()).getOwner();
		}

		if (wordBreak == 63 || wordBreak == 60 || wordBreak == 61)
			for (ListCursor enumerator = new ListCursor<>(line, sourceStart);
				enumerator.hasNext() && !((LayoutItem) enumerator.next()).isVisible(); )
				sourceStart++;
		Vector4 collection = new ListChildIterator<>(line, sourceStart, insertPos + 1);
		FrameState state = new FrameState(0);

		state.setFragment(lineFormat);
		state.setTarget(metrics.scaleY);
		state.setStyle(metrics.scaleX);
		state.setBoundary(new LayoutFlag(true));
		state.setCursor(new LayoutFlag(false));
		state.setFlags(256, true);

		attachArea(glyph);
		pushFrame(state);

		Section hasItems;

		while ((hasItems = collection.nextSection()) != null)
		{
			// Flag 128 marks only the section that owns the break item; the boundary carries from
			// one section to the next.
			state.setFlags(128, hasItems == section);

			hasItems.fillLines(collection, state);
			state.setBoundary(state.getCursorValue());
			state.setCursor(new LayoutFlag(false));
		}

		LineCounter line2 = cast(parent, LineCounter.class);
		int count = 0;
		if (line2 != null)
			count = line2.getValue();

		// A parent that is not a LineCounter gives count 0, so -1 is passed and no minimum line
		// check excludes a candidate.
		fixLineBreaks(glyph, count - 1);

		int indent = 0;
		// The indent is the largest height plus descent of the tagged, non-pending floats that
		// still have lines left; each such float uses up one line only when this line got
		// children.
		Iterator iter = LayoutSession.getCurrent().getFloats().iterator();
		try
		{
			while (iter.hasNext())
			{
				Segment segment = (Segment) iter.next();
				if (segment != null && segment.isTagged() && !segment.isPending() && segment.getCount() > 0)
				{
					indent = SystemMath.max(indent, segment.getHeight() + segment.getDescent());

					if (glyph.getChildren().size() > 0)
						segment.setCount(segment.getCount() - 1);
				}
			}
		}
		finally
		{
			if (isAssignable(iter, IDisposable.class))
				((IDisposable) iter).dispose();
		}

		if (glyph.getChildren().size() > 0 && !suppressIndent)
		{
			InlineArea target = cast(glyph.getChildren().get_Item(0), InlineArea.class);

			if (target == null || !isInstance2(target.getTarget(), InlineBlock.class))
			{
				// The indent applies only when no enclosing LineLayout exists or that layout is on
				// its first line.
				LineLayout layout = getSegmentBreaks(this);
				if (layout == null || layout.getLineIndex() == 0)
					glyph.setIndent(indent);
			}
		}

		// The frame's left offset shifts every line except the last line of a root frame.
		if (frameState.getLeft() > 0 && (!frameState.isRoot() || !last))
			glyph.setX(glyph.getX() + frameState.getLeft());

		glyph.finish();

		if (glyph.getIndex() >= 0)
			SectionHelper.finish(glyph);

		owner.writeTo(glyph);
	}

	/**
	 * Walks up the parent chain to the nearest LineLayout, or returns null at the top.
	 */
	private LineLayout getSegmentBreaks(Section node)
	{
		if (node == null)
			return null;

		LineLayout layout = cast(node, LineLayout.class);
		if (layout != null)
			return layout;

		return getSegmentBreaks(node.getParent());
	}

	/**
	 * Places the pending float candidates that belong to this line into it as InlineBlocks and
	 * registers them in the session's floats, so later lines count them for their indent.
	 */
	private void fixLineBreaks(LineArea lineArea, int line)
	{
		List runs = lineLayout.getPendingBreaks();
		if (runs == null)
			return;

		Iterator group = runs.iterator();
		try
		{
			while (group.hasNext())
			{
				Column segment = (Column) group.next();

				Segment candidate = segment.getSegment();

				if (candidate == null || candidate.getCandidate() == null)
					continue;

				if (candidate.isAny() && getIdentity() != candidate.getOwner())
					continue;

				if (!candidate.isPending())
				{
					// A non-pending candidate waits until the line number reaches its minimum; a
					// pending one must belong to the nearest enclosing LineLayout.
					if (candidate.getMin() != 0 && line < candidate.getMin())
						continue;

					if (!(segment.getOwner() == this || isInstance2(segment.getOwner(), FlowArea.class)
						|| segment.isFlag()))
						continue;
				}
				else if (getSegmentBreaks(this) != segment.getOwner())
					continue;

				BlockArea target = cast(candidate.getCandidate(), BlockArea.class);

				if (target != null)
				{
					LayoutArea box = new InlineBlock();

					if (isInstance2(candidate.getCandidate(), BlockArea.class))
						box.addChildArea(candidate.getCandidate());

					LayoutSession.getCurrent().getFloats().addItem(candidate);

					BlockArea child = isInstance2(target, SectionGoto.class)
						? cast(target.getChildren().get_Item(0), BlockArea.class) : target;

					// For example, height 200 with a pending descent of 20 gives 180, and a target
					// of width 50 and base 10 then leaves 140.
					int width = candidate.getHeight();
					if (candidate.isPending())
						width -= candidate.getDescent();

					width -= target.getWidth() - target.getBase();

					child.setWidth(width, true, true);
					child.setHeight(candidate.getIndent(), true, true);
					if (candidate.isTagged() || candidate.isOther())
					{
						child.setVisible(true);
						child.setOffset(candidate.getDescent());
					}

					// Block children in the target's last line are shifted right by the same
					// width.
					if (target.hasLines)
					{
						List children = target.getChildren();
						LineArea section = cast(children.get_Item(children.size() - 1), LineArea.class);

						if (section != null)
						{
							Iterator item = section.getChildren().iterator();
							try
							{
								while (item.hasNext())
								{
									BlockArea blockChild = ((InlineBlock) item.next()).getChild();

									blockChild.setLeft(blockChild.getStart() + width);
								}
							}
							finally
							{
								if (isAssignable(item, IDisposable.class))
									((IDisposable) item).dispose();
							}
						}
					}

					lineArea.addChild(box);
				}

				// The owner is cleared for every candidate that passed the filters, whether or not
				// it held a BlockArea.
				candidate.setOwner(null);
			}
		}
		finally
		{
			if (isAssignable(group, IDisposable.class))
				((IDisposable) group).dispose();
		}
	}

	/**
	 * Fills a fresh LineArea from the single item linked after the callback. Flag 128 is set only
	 * in a root frame, on the last entry, for that item's own section.
	 */
	private void layoutGlyphChain(FrameState frameState, Vector3 segment, boolean last)
	{
		List parent = new List<>(1);

		Vector3 link = segment.getNext();

		parent.addItem(link);

		Section section = null;
		if (last)
			section = link.getSection();

		LineArea returnArea = new LineArea();
		attachArea(returnArea);

		FrameState state2 = new FrameState(0);
		state2.setFragment(lineFormat);

		pushFrame(state2);

		Vector4 enumerator = new Vector4<>(new ListCursor<>(parent));

		FrameState state3 = new FrameState(0);
		state3.setBoundary(new LayoutFlag(true));
		state3.setCursor(new LayoutFlag(false));
		state3.setFlags(256, true);

		Section section3;
		while ((section3 = enumerator.nextSection()) != null)
		{
			state3.setFlags(128, frameState.isRoot() && section3 == section);
			state3.setSize(frameState.getSize());

			section3.fillLines(enumerator, state3);
			state3.setBoundary(state3.getCursorValue());
			state3.setCursor(new LayoutFlag(false));
		}
		returnArea.complete();

		if (returnArea.getIndex() >= 0)
			SectionHelper.finish(returnArea);

		owner.writeTo(returnArea);
	}

	/**
	 * Only LayoutArea parents are added to the border sink, after a continuation is written when
	 * the host has layout events.
	 */
	@Override
	public void writeTo(Area parent)
	{
		if (isInstance2(parent, LayoutArea.class))
		{
			Area box = getBorderSink();

			if (getHost().hasLayoutEvents())
				writeContinuation(box, getHost().getPendingState().toSink(false), getHost().getBorderFactor());

			box.addChildArea(parent);
		}
	}

	public boolean isSplittable()
	{
		return true;
	}

	@Override
	public boolean needsBreak()
	{
		return true;
	}

	@Override
	public boolean isDefaultSink()
	{
		return true;
	}

	/**
	 * One chosen break: cellIndex selects the entry in lines, the inherited index is the break
	 * item, and sourceOffset is where the line's range starts.
	 */
	public static class GlyphMetrics extends Presentation
	{
		public int cellIndex;
		public int sourceOffset;
		public int leftBearing;
		public int advance;
		public int rightBearing;
		public double scaleX;
		public double scaleY;
		public int ascent;
		public int descent;
		public int glyphX;
		public int glyphWidth;
		public int glyphHeight;
		public int yOffset;
		public int zOrder;

		public GlyphMetrics(Section owner, int cellIndex, int sourceOffset, int index, int leftBearing, int advance,
			int rightBearing, double scaleX, double scaleY, int ascent, int descent, int glyphX, int glyphWidth,
			int glyphHeight, int yOffset, int zOrder)
		{
			super(owner, index);
			this.leftBearing = leftBearing;
			this.advance = advance;
			this.rightBearing = rightBearing;
			this.cellIndex = cellIndex;
			this.sourceOffset = sourceOffset;
			this.scaleX = scaleX;
			this.scaleY = scaleY;
			this.ascent = ascent;
			this.descent = descent;
			this.glyphX = glyphX;
			this.glyphWidth = glyphWidth;
			this.glyphHeight = glyphHeight;
			this.yOffset = yOffset;
			this.zOrder = zOrder;
		}
	}

	/**
	 * A run of items to be broken. initialize adds leading items counted in pendingCount, and
	 * flushItems appends trailing items counted in itemCount; layoutGlyph and the range
	 * replacement leave both out.
	 */
	public static class LineBuffer extends com.aspose.slides.internal.layout.ItemList
	{
		// number of items added before the line content
		public int pendingCount = 0;

		// number of items appended after the line content
		public int itemCount = 0;
		public BorderSize span;

		private int layoutMode;

		private int layoutFlag;

		private int extraWidth;

		private int startX;
		private LineLayout2 owner;
		private LineLayout2 parent;
		public int targetIndex = -1;

		public LineBuffer(LineLayout2 sourceLayout, int layoutMode, int layoutFlags, int lineColumns,
			int lineRows, LineLayout2 subIndent)
		{
			this.owner = sourceLayout;
			this.layoutMode = layoutMode;
			this.layoutFlag = layoutFlags;
			this.extraWidth = lineColumns;
			this.startX = lineRows;
			this.parent = subIndent;
		}

		@Override
		public void initialize()
		{
			// Mode 23 gets a fixed span; otherwise the span can stretch from startX up to the
			// owner's current offset.
			if (layoutMode == 23)
				span = BorderSize.fixed(startX);
			else
				span = BorderSize.of(startX, startX, owner.offset);

			if (layoutMode == 23 && layoutFlag != 70)
			{
				addItem(new BoxItem(0, 3 * indentUnit, 0, null, false));
				pendingCount++;
			}

			if (parent.isFirstSegment && parent.lines.size() == 0 && extraWidth != 0)
			{
				addItem(new ListItem(extraWidth, null, null, false));
				pendingCount++;
			}
		}

		public final void commit()
		{
			// A buffer holding only leading items is cleared and adds nothing to the parent's
			// lines.
			ResultCollection group = flushItems();

			if (group != null)
			{
				group.targetIndex = targetIndex;
				parent.lines.addItem(group);
			}
		}

		@Override
		public ResultCollection flushItems()
		{
			if (size() > pendingCount)
			{
				// The trailing padding depends on mode and flag; itemCount records how many items
				// were added, 1 to 3, so they can be skipped later.
				if (layoutMode == 23 && layoutFlag != 70)
				{
					addItem(new BoxItem(0, 3 * indentUnit, 0, null, false));
					addItem(new GlueItem(span.getValue(), -LayoutItem.EMPTY, false, null, false));
					itemCount = 2;
				}
				else if (layoutFlag != 70)
				{
					addItem(new GlueItem(0, LayoutItem.EMPTY, false, null, false));
					addItem(new BoxItem(0, span.getStretch(), span.getShrink(), null, false));
					addItem(new GlueItem(span.getValue(), -LayoutItem.EMPTY, false, null, false));
					itemCount = 3;
				}
				else
				{
					addItem(new GlueItem(span.getValue(), -LayoutItem.EMPTY, false, null, false));
					itemCount = 1;
				}
				return this;
			}
			else
				clear();

			return null;
		}

		// Checks whether the current buffer has visible items.
		public final boolean hasVisibleItems()
		{
			for (int i = 0; i < size(); i++)
				if (((LayoutItem) get_Item(i)).isVisible())
					return true;

			return false;
		}
	}

	/**
	 * An owner and the cursor index in the buffer where that owner's run of items begins.
	 */
	private static class ItemRef
	{
		public com.aspose.slides.internal.codegen.LayoutNode item;
		public int index;

		public ItemRef(com.aspose.slides.internal.codegen.LayoutNode layoutFragment, int itemIndex)
		{
			this.item = layoutFragment;
			this.index = itemIndex;
		}
	}
}
