package com.aspose.slides.internal.aps;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.elements.Box;
import com.aspose.slides.internal.elements.ElementKey;
import com.aspose.slides.internal.elements.NodeContainer;
import com.aspose.slides.internal.elements.ShapeNode;
import com.aspose.slides.internal.export.DocumentWriter;
import com.aspose.slides.internal.fontimplementation.FontCache;
import com.aspose.slides.internal.areas.LineArea;
import com.aspose.slides.internal.inline.LayoutArea;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.area.Area;
import com.aspose.slides.internal.properties.BorderProperty;
import com.aspose.slides.internal.properties.PageSet;
import com.aspose.slides.internal.properties.PageTemplate;
import com.aspose.slides.internal.resolver.ResolverContext;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Renders each page of the area tree into a Box of the element tree. The areas of a page are
 * walked depth first; the node stack holds the element node that new elements are added to, with
 * the page's Box at the bottom. Positions are kept in thousandths of a point, as the areas store
 * them.
 */
public class PageRenderer implements DocumentWriter {
	private static final String MIME_TYPE = "application/X-fop-aps";

	protected ResolverContext context;
	/**
	 * The rendered pages: every page written adds one Box at the end.
	 */
	protected List<Box> pages;
	protected boolean drawSerifs;
	/**
	 * Null until setOutput hands over the font cache.
	 */
	protected FontFactory fontFactory = null;
	/**
	 * The left edge of the area being rendered.
	 */
	protected int originX = 0;
	/**
	 * Its top edge is origin's y.
	 */
	protected PointD origin = new PointD();
	protected PageTemplate pageTemplate = null;
	protected CultureInfo culture = null;

	private final Stack<NodeContainer> nodes = new Stack<NodeContainer>();

	public PageRenderer(ResolverContext resolverContext, List<Box> pages, boolean drawSerifs) {
		this.context = resolverContext;
		this.pages = pages;
		this.drawSerifs = drawSerifs;
	}

	public String getMimeType() {
		return MIME_TYPE;
	}

	/**
	 * The tag of this writer is the MIME type it renders.
	 */
	@Override
	public String getTag() {
		return getMimeType();
	}

	@Override
	public ResolverContext getContext() {
		return context;
	}

	@Override
	public boolean isEnabled() {
		return context.isEnabled();
	}

	@Override
	public void setOutput(FontCache output) {
		fontFactory = new FontFactory(output);
	}

	/**
	 * Starts a document: nothing is open and the origin is at the top left. The element tree is
	 * the output, so the stream is not written to.
	 */
	@Override
	public void writeStart(ByteStream sink) {
		nodes.clear();
		originX = 0;
		origin = new PointD();
	}

	/**
	 * Closes whatever element nodes are still open; the pages already rendered stay.
	 */
	@Override
	public void flush() {
		nodes.clear();
	}

	@Override
	public void writeFragment(CultureInfo fragment) {
		culture = fragment;
	}

	@Override
	public void writeHeader(PageTemplate template) {
		pageTemplate = template;
	}

	/**
	 * The page set carries no areas of its own; its pages arrive one by one through writeElement.
	 */
	@Override
	public void writeDocument(PageSet pages) {
		flush();
	}

	/**
	 * A page is prepared when it is rendered, so there is nothing to lay down ahead of it; an
	 * element node left open by the previous page is closed here.
	 */
	@Override
	public void writeFooter(Area info) {
		flush();
	}

	/**
	 * Renders one page. The page reaches the writer as its root area; its size in thousandths of
	 * a point gives the size of the page's Box in points, and the Box's index is its position in
	 * pages. Anything that is not an area has no tree to render and adds no page.
	 */
	@Override
	public void writeElement(Area info) {
		Area page = TypeCasts.cast(info, Area.class);
		if (page == null)
			return;

		Box box = new Box(new SizeF(page.getInlineExtent() / 1000.0f, page.getBlockExtent() / 1000.0f), pages.size());
		pages.addItem(box);

		nodes.clear();
		nodes.push(box);
		originX = 0;
		origin = new PointD();
		try {
			render(page);
		} finally {
			nodes.clear();
		}
	}

	/**
	 * Renders the child areas of node that are areas themselves, top to bottom: each starts at
	 * node's left edge, below the children before it. Text and other inline areas are read by
	 * the renderer of their parent. The origin is back at node's top left afterwards.
	 */
	protected void render(Area node) {
		int nodeX = originX;
		float nodeY = origin.getY();
		// An area named by the id of the object that produced it opens an element node, which
		// holds what is rendered inside it.
		String id = getElementId(node);
		if (id != null)
			pushElement(id, new FloatRectangle(nodeX / 1000.0f, nodeY / 1000.0f, node.getInlineExtent() / 1000.0f,
					node.getBlockExtent() / 1000.0f));
		// The children of a line (or of an inline in it) follow one another from its start edge.
		boolean inline = TypeCasts.isInstance(node, LineArea.class);
		int x = nodeX;
		try {
			for (Area area : node.getChildren()) {
				if (area instanceof com.aspose.slides.internal.render.BorderBuffer
						&& ((com.aspose.slides.internal.render.BorderBuffer) area).getMode() == 2) {
					// A block placed at its own offsets (a table cell) sits there from node's top left
					// and moves nothing after it.
					com.aspose.slides.internal.render.BorderBuffer placed = (com.aspose.slides.internal.render.BorderBuffer) area;
					float y = origin.getY();
					originX = nodeX + placed.getLeft();
					origin.setY(nodeY + placed.getRight());
					render(area);
					origin.setY(y);
					continue;
				}
				if (TypeCasts.isInstance(area, com.aspose.slides.internal.inline.TextBlock.class)) {
					renderText((com.aspose.slides.internal.inline.TextBlock) area, x, nodeY);
				} else if (!TypeCasts.isInstance(area, LayoutArea.class) || TypeCasts.isInstance(area, LineArea.class)) {
					// Inline areas other than text and lines are read by the renderer of their parent;
					// a block starts at its start edge from node's left (the region body at the page's margin).
					originX = inline ? x : nodeX + (area instanceof com.aspose.slides.internal.area.BlockArea ? ((com.aspose.slides.internal.area.BlockArea) area).getStart() : 0);
					render(area);
				}
				if (inline)
					x += area.getInlineExtent();
				else if (!TypeCasts.isInstance(area, LayoutArea.class) || TypeCasts.isInstance(area, LineArea.class))
					origin.setY(origin.getY() + area.getBlockExtent());
			}
		} finally {
			originX = nodeX;
			origin.setY(nodeY);
			if (id != null)
				popElement();
		}
	}

	/**
	 * Adds a text element for the text area at x (from the left of the page) on the line whose
	 * top is y, both in thousandths of a point, in the font and color the area carries.
	 */
	protected void renderText(com.aspose.slides.internal.inline.TextBlock text, int x, float y) {
		String content = text.collectText();
		if (fontFactory == null || StringHelper.isNullOrEmpty(content) || !text.hasTrait(BorderProperty.FONT_METRICS)
				|| !text.hasTrait(BorderProperty.FONT_SIZE))
			return;
		com.aspose.slides.internal.fontimplementation.FontKey fontKey =
				(com.aspose.slides.internal.fontimplementation.FontKey) text.getAttribute(BorderProperty.FONT_METRICS);
		int fontSize = (Integer) text.getAttribute(BorderProperty.FONT_SIZE);
		com.aspose.slides.internal.drawingtext.FontMetrics2 font =
				fontFactory.createMetricsProvider(fontKey, fontSize, fontKey.getHeight()).getMetrics();
		com.aspose.slides.internal.drawing2.ArgbColor argb = text.hasTrait(BorderProperty.COLOR)
				? (com.aspose.slides.internal.drawing2.ArgbColor) text.getAttribute(BorderProperty.COLOR)
				: null;
		com.aspose.slides.internal.drawingtext.Color2 color = argb != null
				? com.aspose.slides.internal.drawingtext.Color2.fromDrawingColor(argb)
				: com.aspose.slides.internal.drawingtext.Color2.fromArgb(255, 0, 0, 0);
		currentNode().addChild(new com.aspose.slides.internal.elements.ShapeCollection(font, color, color,
				new PointD(x / 1000.0f, (y + text.getOffset()) / 1000.0f), content, new SizeF(), font.getAscent()));
	}

	/**
	 * The element node that new elements are added to.
	 */
	protected final NodeContainer currentNode() {
		return nodes.peek();
	}

	/**
	 * The id of the element that produced the area, or null when the area carries none.
	 */
	protected String getElementId(Area node) {
		if (!node.hasTrait(BorderProperty.NAME))
			return null;
		return (String) node.getAttribute(BorderProperty.NAME);
	}

	/**
	 * Opens an element node for an area: a group added to the current node, keyed by the id and
	 * bounds when the area has an id. It stays current until popElement.
	 */
	protected void pushElement(String id, FloatRectangle bounds) {
		ShapeNode element = new ShapeNode();
		if (!StringHelper.isNullOrEmpty(id))
			element.setKey(new ElementKey(bounds.copy(), id, null));
		currentNode().addChild(element);
		nodes.push(element);
	}

	/**
	 * Closes the node opened by the matching pushElement or beginRender.
	 */
	protected void popElement() {
		nodes.pop();
	}

	/**
	 * Starts rendering into a new group that is not yet in the tree, so that what is rendered
	 * next can be collected apart.
	 */
	protected void beginRender() {
		nodes.push(new ShapeNode());
	}

	/**
	 * Closes the group begun by beginRender and adds it to the node that is current again.
	 */
	protected void endRender() {
		NodeContainer group = nodes.pop();
		currentNode().addChild(group);
	}
}
