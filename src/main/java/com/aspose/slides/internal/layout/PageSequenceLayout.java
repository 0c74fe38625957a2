package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.area.Area;
import com.aspose.slides.internal.area.BlockArea;
import com.aspose.slides.internal.borders.BorderSize;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.export.DocumentWriter;
import com.aspose.slides.internal.geometry.LayoutMetrics;
import com.aspose.slides.internal.iterators.NodeIterator;
import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.internal.xslfo_interface.ElementContainer;
import com.aspose.slides.internal.xslfo_interface.LayoutArea;
import com.aspose.slides.internal.xslfo_interface.LayoutContext;
import com.aspose.slides.internal.xslfo_interface.PageSequence;
import com.aspose.slides.internal.xslfo_interface.RegionBase;

/**
 * Lays out the main flow of a page sequence on pages. The sections of the flow's children stack
 * their elements into one block element list; LineBreaker breaks it into parts of the height of
 * the region body of each page's master, and each part is written into the region body of a new
 * page, which the renderer then receives. The section is the parent of the flow's sections, so
 * their block areas are added to the page being filled.
 */
public class PageSequenceLayout extends BaseLayout implements FlowArea, BreakPenalty {
	/** The alignment of the content in the block direction: start (pages are not justified). */
	private static final int ALIGN_START = 135;
	/** The element id of fo:region-body. */
	private static final int REGION_BODY = 58;
	/** The stretch of the glue that fills the rest of the last page. */
	private static final int FILL_STRETCH = 10000000;

	private final PageSequence pageSequence;
	private final DocumentWriter renderer;
	private final int firstPageNumber;
	/** The simple-page-master the sequence names; null when it names a page-sequence-master. */
	private final LayoutArea pageMaster;
	private final ElementContainer sequenceMaster;
	/** The masters of the pages so far, by page index. */
	private final List<LayoutArea> pageMasters = new List<LayoutArea>();
	private int bodyHeight;
	/** The region body of the page being filled. */
	private BlockArea body;
	/** The index in the sequence of the page being filled (0 while the flow is laid out). */
	private int pageIndex;

	/**
	 * @param firstPageNumber the number of the first page of the sequence, which tells odd from
	 *            even pages
	 */
	public PageSequenceLayout(PageSequence pageSequence, DocumentWriter renderer, int firstPageNumber) {
		super(pageSequence.getMainFlow());
		this.pageSequence = pageSequence;
		this.renderer = renderer;
		this.firstPageNumber = firstPageNumber;
		LayoutContext masters = null;
		for (FoNode.Cursor cursor = pageSequence.getParent().getChildNodes(); cursor.hasNext();) {
			FoNode node = cursor.next();
			if (node instanceof LayoutContext) {
				masters = (LayoutContext) node;
			}
		}
		String name = pageSequence.getMasterReference();
		pageMaster = masters == null ? null : masters.resolve(name);
		sequenceMaster = masters == null || pageMaster != null ? null : masters.getPageSequenceMaster(name);
		if (pageMaster == null && sequenceMaster == null) {
			throw new IllegalStateException("No simple-page-master or page-sequence-master is named \"" + name + "\".");
		}
		if (sequenceMaster != null) {
			sequenceMaster.reset();
		}
	}

	public final PageSequence getPageSequence() {
		return pageSequence;
	}

	/** The number of the page being filled (fo:page-number shows it); the first page's during layout. */
	public final int getPageNumber() {
		return firstPageNumber + pageIndex;
	}

	/**
	 * Makes the sections of the flow's children, lays their content out at the width of the first
	 * page's region body, breaks it into pages and hands each page to the renderer.
	 *
	 * @return the number of pages made (at least one)
	 */
	public final int layoutPages() {
		SectionFactory factory = getEngine().getSectionFactory();
		List<Section> sections = new List<Section>();
		for (FoNode.Cursor cursor = foNode.getChildNodes(); cursor.hasNext();) {
			factory.createSections(cursor.next(), sections);
		}
		for (int i = 0; i < sections.size(); i++) {
			attachSection(sections.get_Item(i));
		}

		FloatRectangle firstBody = getBodyBounds(getMaster(0));
		measuredWidth = (int) firstBody.getWidth();
		finishColumns();
		bodyHeight = (int) firstBody.getHeight();
		FrameState frame = new FrameState(0);
		frame.setWidth(getSavedState());
		frame.setSize(BorderSize.fixed(bodyHeight));
		ResultCollection elements = layoutLines(frame, ALIGN_START);
		LayoutOps.sortItems(elements);
		// the end of the sequence: no break before the fill, which a forced break ends
		elements.addItem(new GlueItem(0, LayoutItem.INFINITE, false, getFallbackContext(), true));
		elements.addItem(new BoxItem(0, FILL_STRETCH, 0, getFallbackContext(), true));
		elements.addItem(new GlueItem(0, -LayoutItem.INFINITE, false, getFallbackContext(), true));

		List<LayoutState.LayoutSnapshot> breaks = null;
		if (hasBox(elements)) {
			LineBreaker breaker = new LineBreaker(this, this, null, ALIGN_START, ALIGN_START, BorderSize.EMPTY,
					BorderSize.EMPTY, true, false, false);
			breaker.findBreakingPoints(elements, 1.0, true, BreakModes.hyphenMode);
			breaks = breaker.getSnapshots();
		}
		int pageCount = breaks == null || breaks.size() == 0 ? 1 : breaks.size();
		if (sequenceMaster != null) {
			// now that the last page is known it may take a master of its own
			sequenceMaster.reset();
			pageMasters.clear();
			for (int i = 0; i < pageCount; i++) {
				pageMasters.addItem(nextMaster(i, i == pageCount - 1));
			}
		}

		int start = 0;
		for (int part = 0; part < pageCount; part++) {
			LayoutState.LayoutSnapshot pageBreak = breaks == null || breaks.size() == 0 ? null : breaks.get_Item(part);
			int end = pageBreak == null ? elements.size() - 1 : pageBreak.getIndex();
			BlockArea page = startPage(getMaster(part));
			pageIndex = part;
			// the glues and penalties a part starts with are dropped at the break before it
			while (start <= end && !elements.get_Item(start).isSpacing()) {
				start++;
			}
			if (start <= end) {
				FrameState partFrame = new FrameState(0);
				partFrame.setWeight(pageBreak == null ? 0.0 : pageBreak.getRatio());
				partFrame.setSize(BorderSize.fixed(body.getHeight()));
				fillLines(new ListChildIterator<LayoutElement>(elements, start, end + 1), partFrame);
			}
			renderer.writeElement(page);
			start = end + 1;
		}
		body = null;
		return pageCount;
	}

	private static boolean hasBox(ResultCollection elements) {
		for (int i = 0; i < elements.size(); i++) {
			if (elements.get_Item(i).isSpacing()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The element list of the flow: the elements of each child section in turn, with a break
	 * between two sections (prohibited while a keep joins them, left out after a glue, which is a
	 * break already).
	 */
	@Override
	public ResultCollection layoutLines(FrameState frame, int kind) {
		ResultCollection elements = new ResultCollection();
		BorderState keepNext = BorderState.NONE;
		for (int i = 0; i < children.size(); i++) {
			Section section = children.get_Item(i);
			if (section instanceof LayoutManagerBase) {
				((LayoutManagerBase) section).resetState();
			} else if (section instanceof com.aspose.slides.internal.codegen.LayoutNode) {
				((com.aspose.slides.internal.codegen.LayoutNode<?>) section).resetState();
			}
			boolean finished = false;
			while (!finished) {
				FrameState childFrame = new FrameState(0);
				childFrame.setWidth(frame.getReferenceWidth());
				childFrame.setSize(frame.getSize());
				List items = section.layoutLines(childFrame, kind);
				boolean empty = items == null || items.size() == 0;
				finished = empty || isFinished(section);
				if (empty) {
					continue;
				}
				if (elements.size() > 0) {
					BorderState keep = keepNext.combine(childFrame.getFlags());
					if (keep.isSet() || !elements.getLast().isBoxItem()) {
						elements.addItem(new KernItem(getFallbackContext(), keep.getStart(), childFrame));
					}
				}
				copyItems(items, elements);
				keepNext = childFrame.getCurrent();
			}
		}
		setDone(true);
		return elements;
	}

	/** A section that keeps no finished flag gives its content in one call. */
	private static boolean isFinished(Section section) {
		if (section instanceof LayoutManagerBase) {
			return ((LayoutManagerBase) section).isFinished();
		}
		if (section instanceof com.aspose.slides.internal.codegen.LayoutNode) {
			return ((com.aspose.slides.internal.codegen.LayoutNode<?>) section).isFinished();
		}
		return true;
	}

	/** Writes the areas of the positions into the region body of the page being filled. */
	@Override
	public void fillLines(NodeIterator<Vector3> iterator, FrameState frame) {
		List<Vector3> positions = new List<Vector3>();
		while (iterator.hasNext()) {
			positions.addItem(iterator.next());
		}
		LayoutRunner.run(this, new Vector4<Vector3>(positions.iterator()), frame);
	}

	/**
	 * Makes a page of the master: a block of the page size holding a block for the before margin
	 * and the region body, which the areas of the part go into.
	 */
	private BlockArea startPage(LayoutArea master) {
		// the markers the sections register while the page is filled are the page's own
		getEngine().startMarkerPage();
		FloatRectangle bounds = getBodyBounds(master);
		BlockArea page = new BlockArea();
		page.setWidth(master.getPageWidth());
		page.setHeight(master.getPageHeight());
		int top = (int) bounds.getY();
		if (top > 0) {
			BlockArea margin = new BlockArea();
			margin.setWidth(master.getPageWidth());
			margin.setHeight(top);
			margin.add(page);
		}
		body = new BlockArea();
		body.setLeft((int) bounds.getX());
		body.setWidth((int) bounds.getWidth());
		body.setHeight((int) bounds.getHeight());
		body.add(page);
		return page;
	}

	/**
	 * The region body of a page of the master, in millipoints from the page's top left: the region
	 * lies in the page's content rectangle (the page less the master's margins).
	 */
	private static FloatRectangle getBodyBounds(LayoutArea master) {
		RegionBase region = master.getRegionAt(REGION_BODY);
		FloatRectangle content = master.getContentRectangle();
		FloatRectangle body = region.computeLayout(new LayoutMetrics((int) content.getWidth(), (int) content.getHeight()));
		return new FloatRectangle(content.getX() + body.getX(), content.getY() + body.getY(), body.getWidth(), body.getHeight());
	}

	/** The master of the page with the index, taken from the sequence master as pages are asked for. */
	private LayoutArea getMaster(int page) {
		while (pageMasters.size() <= page) {
			pageMasters.addItem(nextMaster(pageMasters.size(), false));
		}
		return pageMasters.get_Item(page);
	}

	private LayoutArea nextMaster(int page, boolean last) {
		if (pageMaster != null) {
			return pageMaster;
		}
		LayoutArea master = sequenceMaster.nextLayoutArea((firstPageNumber + page) % 2 == 1, page == 0, last, false);
		if (master == null) {
			throw new IllegalStateException("The page-sequence-master \"" + sequenceMaster.getMasterName()
					+ "\" has no master left for page " + (firstPageNumber + page) + ".");
		}
		return master;
	}

	// region BreakPenalty: the pages the breaker fills

	/** The region body has one column, so every part ends a page. */
	@Override
	public boolean isPreferredBreak(int part) {
		return true;
	}

	/** The height of the region body of the page. */
	@Override
	public int getLineWidth(int part) {
		return (int) getBodyBounds(getMaster(part)).getHeight();
	}

	/**
	 * The flow is laid out once, at the width of the first page's region body, so no page asks
	 * for its content to be laid out again at another width.
	 */
	@Override
	public int getPenalty(int part) {
		return 0;
	}

	// endregion

	/** The height of the region body of the first page. */
	@Override
	public int getDepth() {
		return bodyHeight;
	}

	/** The region body is a reference area. */
	@Override
	public boolean isEmpty() {
		return true;
	}

	@Override
	public boolean needsBreak() {
		return true;
	}

	@Override
	public Area getSink(Area childArea) {
		return body;
	}

	@Override
	public void writeTo(Area childArea) {
		childArea.add(body);
	}

	/** The flow has no block size of its own: the child section that made the element adjusts. */
	@Override
	public int getOffset(int adjustment, LayoutItem item) {
		BaseLayout child = getChildOf(item);
		return child == null ? 0 : child.getOffset(adjustment, item);
	}

	@Override
	public void onVisit(BoxItem item) {
		BaseLayout child = getChildOf(item);
		if (child != null) {
			child.onVisit(item);
		}
	}

	/** The child section whose element this section wrapped; null when it is none that stacks blocks. */
	private BaseLayout getChildOf(LayoutElement element) {
		Vector3 position = element.getPosition();
		Vector3 inner = position != null && position.getOwner() == this ? position.getNext() : null;
		Section child = inner != null ? inner.getOwner() : null;
		return child instanceof BaseLayout && child != this ? (BaseLayout) child : null;
	}

	/** fo:flow has no keeps of its own. */
	@Override
	public BorderState getDirection() {
		return BorderState.NONE;
	}

	@Override
	public BorderState getPlacement() {
		return BorderState.NONE;
	}

	@Override
	public BorderState getFlow() {
		return BorderState.NONE;
	}
}
