package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.elements.Node2;
import com.aspose.slides.internal.elements.NodeContainer;
import com.aspose.slides.internal.html.HtmlAttributes;
import com.aspose.slides.internal.layout.NodeLayout;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Converts an HTML node to text. The text goes into a given frame, or into a new auto shape for
 * each block when no frame is given.
 */
class HtmlTextShape extends TransformedShapeBase
{
	private final List<Node2> entries = new List<Node2>();
	
	public HtmlTextShape(HtmlConversionContext converter, HtmlAttributes htmlNode)
	{
		super(converter, htmlNode);
	}
	
	@Override
	public void applyDefault()
	{
		// With no frame, every flushed line or whole node creates its own auto shape.
		layoutInto(null);
	}
	
	final void addEntry(Node2 node)
	{
		entries.addItem(node);
	}
	
	final void layoutInto(TextFrame frame)
	{
		layoutRecursive(frame, getNode());
	}
	
	private void layoutRecursive(TextFrame frame, HtmlAttributes node)
	{
		int flags = this.getFlags(node);
		// Nodes without the 0xc flag bits are converted as a whole; others are split into inline runs and child blocks.
		if ((flags & 0xc) == 0)
		{
			TextFrame targetFrame = frame;
			if (targetFrame == null)
			{
				targetFrame = createTextFrame(getContext().getLayout().getNodeLayout(node), 0);
			}
			HtmlTextConverter textConv = new HtmlTextConverter((ParagraphCollection)targetFrame.getParagraphs(), getContext().getResourceResolver(), getContext().getBaseUrl());
			textConv.textFilter = this::textOnPage;
			IGenericList<ElementContext> onPage = childrenOnPage(node);
			if (onPage != null)
				textConv.convertInline(node, onPage);
			else
			textConv.convertNode(node);
			// When a frame is shared, this changes every paragraph in it, including paragraphs
			// added by earlier conversions.
			if (HtmlTagHelper.isCenterTag(node))
			{
				for (IParagraph p : targetFrame.getParagraphs())
				{
					p.getParagraphFormat().setAlignment(1);
				}
			}
			else if (HtmlTagHelper.isHeadingTag(node))
			{
				for (IParagraph p : targetFrame.getParagraphs())
				{
					for (IPortion por : p.getPortions())
					{
						por.getPortionFormat().setFontBold((byte)1);
					}
				}
			}
		}
		else
		{
			List<ElementContext> line = new List<ElementContext>();
			float currentLeft = 0;
			// Child nodes without the flag bits collect into the pending line. For element
			// children, only type 1 or 2 nodes are kept. A flagged child flushes the line first,
			// so the text keeps its document order around the child block.
			for (ElementContext n : node.getChildNodes())
			{
				if (TypeCasts.isInstance2(n, HtmlAttributes.class))
				{
					HtmlAttributes childNode = (HtmlAttributes)n;
					int childFlags = this.getFlags(childNode);
					if ((childFlags & 0xc) == 0)
					{
						if (HtmlTagHelper.isType1Or2Node(childNode))
						{
							line.addItem(n);
						}
						continue;
					}
					flushLine(frame, currentLeft, node, line);
					if (!HtmlTagHelper.isType6Node(childNode) && !HtmlTagHelper.isEmbeddedMedia(childNode))
					{
						layoutRecursive(frame, childNode);
					}
					// The next flushed line is shifted below this child. For example, a child
					// bottom of 220 and a parent top of 100 give (220 - 100) * 0.75 = 90.
					currentLeft = (getContext().getLayout().getNodeLayout(childNode).getBounds().getBottom() - getContext().getLayout().getNodeLayout(node).getBounds().getTop()) * 0.75f;
				}
				else
				{
					line.addItem(n);
				}
			}
			flushLine(frame, currentLeft, node, line);
		}
	}
	
	private void flushLine(TextFrame frame, float currentLeft, HtmlAttributes node, IGenericList<ElementContext> line)
	{
		// An empty line creates no shape, so back-to-back flushes leave no empty shapes.
		if (line.size() == 0)
		{
			return;
		}
		TextFrame targetFrame = frame;
		if (targetFrame == null)
		{
			targetFrame = createTextFrame(getContext().getLayout().getNodeLayout(node), currentLeft);
		}
		HtmlTextConverter textConv = new HtmlTextConverter((ParagraphCollection)targetFrame.getParagraphs(), getContext().getResourceResolver(), getContext().getBaseUrl());
		textConv.textFilter = this::textOnPage;
		textConv.convertInline(node, line);
		// Cleared so the caller can reuse the same list for the next run.
		line.clear();
	}
	
	private TextFrame createTextFrame(NodeLayout nodeInfo, float shift)
	{
		FloatRectangle nodeRect = nodeInfo.getBounds().copy();
		// Each call replaces the current shape, so getShape returns only the last one created. The
		// zero height relies on the autofit setting below.
		setShape((AutoShape)getContext().getShapes().addAutoShape(5, getTransform().getX(), getTransform().getY() + shift, nodeRect.getWidth(), 0));
		getShape().getShapeStyle().setFillStyleIndex((short)0);
		getShape().getShapeStyle().setLineStyleIndex(0);
		getShape().getShapeStyle().setFontCollectionIndex((byte)0);
		getShape().getShapeStyle().getFontColor().setSchemeColor(1);
		getShape().addTextFrame("");
		TextFrame frame = getShape().getTextFrame();
		frame.getTextFrameFormat().setAutofitType((byte)2);
		frame.getTextFrameFormat().setAnchoringType((byte)0);
		frame.getTextFrameFormat().setMarginLeft(0);
		frame.getTextFrameFormat().setMarginTop(0);
		frame.getTextFrameFormat().setMarginRight(0);
		frame.getTextFrameFormat().setMarginBottom(0);
		// Emptied so the conversion appends to an empty paragraph collection.
		frame.getParagraphs().clear();
		return frame;
	}
	
	/**
	 * The children of node that hold content laid out on the page being filled (the collector's
	 * page box), in document order, so that a block spanning pages gives each slide only its own
	 * part; null when no child of node is on the page (the block is taken whole).
	 */
	private IGenericList<ElementContext> childrenOnPage(HtmlAttributes node)
	{
		java.util.Set<ElementContext> found = new java.util.HashSet<ElementContext>();
		collectOnPage(getContext().getCollector().getSettings(), node, found);
		if (found.size() == 0)
		{
			return null;
		}
		List<ElementContext> children = new List<ElementContext>();
		for (ElementContext n : node.getChildNodes())
		{
			// text right in node is on the page when node has text runs there itself
			if (found.contains(n) || found.contains(node) && !TypeCasts.isInstance2(n, HtmlAttributes.class))
			{
				children.addItem(n);
			}
		}
		return children;
	}

	/**
	 * Adds the children of node that the nodes of the container (and below) were laid out for, and
	 * node itself for nodes laid out for its own text.
	 */
	private void collectOnPage(NodeContainer container, HtmlAttributes node, java.util.Set<ElementContext> found)
	{
		for (int i = 0; i < container.getChildCount(); i++)
		{
			Node2 child = container.getChild(i);
			NodeLayout layout = getContext().getLayout().nodeFor(child);
			HtmlAttributes element = layout == null ? null : layout.getElement();
			while (element != null && element != node && element.getParentNode() != node)
			{
				element = TypeCasts.cast(element.getParentNode(), HtmlAttributes.class);
			}
			if (element != null)
			{
				found.add(element);
			}
			if (child instanceof NodeContainer)
			{
				collectOnPage((NodeContainer) child, node, found);
			}
		}
	}

	/** For each element, the non-space characters of its text runs on the page not yet taken. */
	private final java.util.Map<HtmlAttributes, Integer> pageBudgets = new java.util.HashMap<HtmlAttributes, Integer>();

	/**
	 * The part of a text node laid out on the page being filled, null for none: the text nodes of
	 * an element take, in document order and after what earlier slides took, as many non-space
	 * characters as the element's text runs on the page hold. Text of an element that was not laid
	 * out is taken whole.
	 */
	private String textOnPage(ElementContext node)
	{
		String text = node.getNodeValue();
		HtmlAttributes owner = TypeCasts.as(node.getParentNode(), HtmlAttributes.class);
		int total = nonSpaceIndex(text, Integer.MAX_VALUE)[1];
		if (total == 0 || owner == null || getContext().getLayout().getNodeLayout(owner) == null)
			return text;
		if (!pageBudgets.containsKey(owner))
		{
			int budget = 0;
			for (Node2 entry : entries)
			{
				NodeLayout layout = getContext().getLayout().nodeFor(entry);
				if (entry instanceof com.aspose.slides.internal.elements.ShapeCollection && layout != null && layout.getElement() == owner)
					budget += nonSpaceIndex(((com.aspose.slides.internal.elements.ShapeCollection) entry).getText(), Integer.MAX_VALUE)[1];
			}
			pageBudgets.put(owner, budget);
		}
		java.util.Map<Object, Integer> taken = getContext().getCollector().getTextTaken();
		int before = taken.containsKey(node) ? taken.get(node) : 0;
		int count = Math.min(pageBudgets.get(owner), total - before);
		if (count <= 0)
			return null;
		pageBudgets.put(owner, pageBudgets.get(owner) - count);
		taken.put(node, before + count);
		// a part after the first starts at its first word; the last part keeps the text's end
		int from = before == 0 ? 0 : nonSpaceIndex(text, before + 1)[0] - 1;
		return text.substring(from, before + count == total ? text.length() : nonSpaceIndex(text, before + count)[0]);
	}

	/**
	 * The index just after the count-th non-space character of the text (its length when it has
	 * fewer) and the number of non-space characters up to there.
	 */
	private static int[] nonSpaceIndex(String text, int count)
	{
		int i = 0;
		int found = 0;
		for (; i < text.length() && found < count; i++)
		{
			if (!Character.isWhitespace(text.charAt(i)) && !Character.isSpaceChar(text.charAt(i)))
				found++;
		}
		return new int[] { i, found };
	}

	/**
	 * A node missing from the flag map counts as 0 and is converted as a whole.
	 */
	private int getFlags(HtmlAttributes node)
	{
		Integer[] tempVar = new Integer[1];
		tempVar[0] = 0;
		int flags = getContext().getNodeFlags().tryGetValue(node, tempVar) ? tempVar[0] : 0;
		tempVar[0].intValue();
		return flags;
	}
}
