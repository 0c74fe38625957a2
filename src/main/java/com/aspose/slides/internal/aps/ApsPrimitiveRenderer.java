/*
 * Renders areas like PageRenderer, but also turns areas that carry a CONTINUE trait into element
 * objects added to the current node. Later areas then fill those elements with text (PROTECTED
 * equal to 149) or enable or select them (TRANSIENT equal to 149). The elements are TextRun,
 * ScalarElement, RadioElement, TextBlock and TextElement. currentRenderer and rendererType persist
 * across render calls, so an element must be created before the areas that fill it. Areas with the
 * same id keep filling one element. Each render call pushes an element entry and always pops it.
 */
package com.aspose.slides.internal.aps;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.ClipRegion;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.elements.Box;
import com.aspose.slides.internal.elements.RadioElement;
import com.aspose.slides.internal.elements.LayoutElement;
import com.aspose.slides.internal.elements.ScalarElement;
import com.aspose.slides.internal.elements.TextElement;
import com.aspose.slides.internal.elements.TextRun;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.fontimplementation.FontKey;
import com.aspose.slides.internal.drawingtext.FontMetrics2;
import com.aspose.slides.internal.inline.LayoutArea;
import com.aspose.slides.internal.area.Area;
import com.aspose.slides.internal.inline.TextBlock;
import com.aspose.slides.internal.properties.BorderProperty;
import com.aspose.slides.internal.resolver.ResolverContext;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

public class ApsPrimitiveRenderer extends PageRenderer {
	/**
	 * Element being filled. It persists across render calls and becomes null on a 39 reset, on a
	 * zero-height 212, or when createRenderer gets a value it does not build.
	 */
	private LayoutElement currentRenderer = null;
	/**
	 * Last value chosen by createRenderer or by a 39 reset. The text and flag switches in render
	 * dispatch on this value, not on the current area's own trait.
	 */
	private int rendererType = 39;

	public ApsPrimitiveRenderer(ResolverContext resolverContext, List<Box> pages, boolean drawSerifs) {
		super(resolverContext, pages, drawSerifs);
	}

	@Override
	public String getMimeType() { return "application/X-fop-ex-aps"; }

	/**
	 * Scales the integer origin by 1/1000 into the float units the elements use, taking x from
	 * originX and y from origin.
	 */
	private PointD computeTransform() { return new PointD(originX / 1000.0f, origin.getY() / 1000.0f); }

	/**
	 * Both traits are read as ints and divided by 1000; for example, a width of 12000 becomes
	 * 12.0.
	 */
	private static SizeF readDimensions(Area area) {
		int width = TypeCasts.checkNotNull(area.getAttribute(BorderProperty.WIDTH), int.class);
		int height = TypeCasts.checkNotNull(area.getAttribute(BorderProperty.HEIGHT), int.class);
		return new SizeF(width / 1000.0f, height / 1000.0f);
	}

	/**
	 * Without a FONT_KEY trait this returns null, and createRenderer passes that null on to
	 * setFontInstance or setFont.
	 */
	private FontMetrics2 readPrimitiveData(Area area) {
		if (area.hasTrait(BorderProperty.FONT_KEY)) {
			FontKey fontKey = (FontKey)area.getAttribute(BorderProperty.FONT_KEY);
			int fontSize = TypeCasts.checkNotNull(area.getAttribute(BorderProperty.FONT_SIZE), int.class);
			return fontFactory.createMetricsProvider(fontKey, fontSize, fontKey.getHeight()).getMetrics();
		}
		return null;
	}

	/**
	 * The type is stored even when no element is built, so later text or flags for it find only a
	 * null element and are dropped.
	 */
	private void createRenderer(int rendererType, PointD pos, SizeF size, FontMetrics2 metrics, String id, float textOrg) {
		this.rendererType = rendererType;

		// vertically center the element on the text origin
		pos = new PointD(pos.getX(), textOrg - size.getHeight() / 2.0f);

		// The values 207, 208, 209, 210 and 212 each build one element kind. Value 39 and any
		// other value leave currentRenderer null, and only a non-null element is attached to the
		// current node.
		switch (rendererType) {
		case 207:
			TextRun textRenderer = new TextRun(pos.toPoint2D(), id, size.copy(), false);
			textRenderer.setFontInstance(metrics);
			currentRenderer = textRenderer;
			break;

		case 208:
			// Scalar and radio elements ignore the area size and take a fixed 10.0.
			ScalarElement scalarRenderer = new ScalarElement(pos.toPoint2D(), id, 10.0f);
			currentRenderer = scalarRenderer;
			break;

		case 209:
			RadioElement inputRenderer = new RadioElement(pos.toPoint2D(), id, 10.0f);
			currentRenderer = inputRenderer;
			break;

		case 210:
			// Starts with no lines and a line count of 0. Lines arrive from later areas whose
			// PROTECTED trait is 149.
			com.aspose.slides.internal.elements.TextBlock blockRenderer = new com.aspose.slides.internal.elements.TextBlock(pos.toPoint2D(), id, new List<String>(), 0);
			blockRenderer.setFont(metrics);
			blockRenderer.copySizeTo(size.copy());
			currentRenderer = blockRenderer;
			break;

		case 212:
			// A zero-height area yields no element, so later text routed to type 212 fails the
			// cast and is dropped.
			if (size.getHeight() == 0)
				currentRenderer = null;
			else {
				TextElement textRenderer32 = new TextElement(pos.toPoint2D(), id, size.copy());
				textRenderer32.setFont(metrics);
				currentRenderer = textRenderer32;
			}
			break;

		case 39:
			currentRenderer = null;
			break;

		default:
			currentRenderer = null;
			break;
		}
		if (currentRenderer != null) {
			currentNode().addChild(currentRenderer);
		}
	}

	/**
	 * Appends the collected text of each TextBlock child in order with no separator. Other child
	 * kinds are skipped, and an area without TextBlock children gives an empty string.
	 */
	private static String joinText(List<Area> areas) {
		MutableString builder = new MutableString();
		for (Area area : areas) {
			TextBlock textBlock = TypeCasts.cast(area, TextBlock.class);
			if (textBlock != null)
				builder.appendString(textBlock.collectText());
		}
		return builder.toString();
	}

	/**
	 * True only when TRANSIENT is present and its value unboxes to 149.
	 */
	private static boolean isFlagSet(Area node) {
		return node.hasTrait(BorderProperty.TRANSIENT) && (Integer)node.getAttribute(BorderProperty.TRANSIENT) == 149;
	}

	@Override
	protected void render(Area node) {
		String elementId = this.getElementId(node);
		FloatRectangle nodeRect = new FloatRectangle();
		float textOrg = 0f;
		// The rectangle spans the inline and block extents at the current origin, scaled by
		// 1/1000. It is then clipped by a region spanning 0 to the area's depth.
		nodeRect = new FloatRectangle(this.originX / 1000.0f, this.origin.getY() / 1000.0f, node.getInlineExtent() / 1000.0f,
				node.getBlockExtent() / 1000.0f);
		ClipRegion ptr_region = new ClipRegion();
		ClipRegion ptr_region2 = ptr_region;
		ptr_region2.setSpan(0f, node.getDepth() / 1000f);

		ptr_region2.clipTo(nodeRect.copy()).copyTo(nodeRect);
		// Vertical middle of the clipped rectangle, which createRenderer centres new elements on;
		// for example, top 10 and height 4 give 12.
		textOrg = nodeRect.getTop() + nodeRect.getHeight() / 2.0f;

		// The finally block always pops this entry, even when a later step throws.
		this.pushElement(elementId, nodeRect.copy());
		try
		{
			if (node.hasTrait(BorderProperty.CONTINUE))
			{
				int rendererType = (int)node.getAttribute(BorderProperty.CONTINUE);

				// type 39 resets the current renderer
				if (rendererType == 39)
				{
					currentRenderer = null;
					this.rendererType = rendererType;
				}
				else if (rendererType != 214)
				{
					// A new element is built only when there is none or its id differs from this
					// area's, so consecutive areas with one id extend the same element.
					if ((currentRenderer == null) || !StringHelper.equalsOrdinal(currentRenderer.getId(), elementId))
					{
						this.createRenderer(rendererType, computeTransform().toPoint2D(), readDimensions(node).copy(),
								readPrimitiveData(node), this.getElementId(node), textOrg);
						if (currentRenderer != null)
							currentRenderer.setElementId(elementId);
					}
				}
			}

			// The target is chosen by the stored rendererType, which may come from an earlier
			// area. If the element is of another kind, the cast gives null and the text is
			// dropped.
			if (node.hasTrait(BorderProperty.PROTECTED) && (int)node.getAttribute(BorderProperty.PROTECTED) == 149)
			{
				switch (this.rendererType)
				{
				case 207:
					TextRun textRenderer = TypeCasts.cast(currentRenderer, TextRun.class);
					if( textRenderer!= null)
					{
						// TextRun text accumulates: the first piece is set as is, and later pieces
						// follow a newline. For example, "a" then "b" gives "a\nb".
						if (StringHelper.isNullOrEmpty(textRenderer.getText()))
							textRenderer.setText(joinText(node.getChildren()));
						else
							textRenderer.setText(StringHelper.concat4(textRenderer.getText(), StringHelper.concatObjects('\n', joinText(node.getChildren()))));
					}
					break;

				case 209:
					RadioElement inputRenderer = TypeCasts.cast(currentRenderer, RadioElement.class);
					if(inputRenderer!=null)
						inputRenderer.setText(joinText(node.getChildren()));
					break;

				case 210:
					com.aspose.slides.internal.elements.TextBlock blockRenderer = TypeCasts.cast(currentRenderer, com.aspose.slides.internal.elements.TextBlock.class);
					if( blockRenderer!= null)
					{
						// The list is created when the element holds none.
						if (blockRenderer.getLines() == null)
							blockRenderer.setLines(new List<String>());

						String line = 
							joinText(node.getChildren());
							// Text equal to the placeholder string is stored as an empty line, so
							// it still takes a slot in the list.
							if(StringHelper.equalsOrdinal(line, "@{" + "EMPTY_VALUE" + "}"))
								line = StringHelper.EMPTY;

							blockRenderer.getLines().addItem(line);

							// With TRANSIENT also equal to 149, the line count becomes the index
							// of the line just added; for example, the third line sets it to 2.
							if (isFlagSet(node))
								blockRenderer.setLineCount(blockRenderer.getLines().size() - 1);
					}
					break;

				case 212:
					TextElement textRenderer2 = TypeCasts.cast(currentRenderer, TextElement.class);
					if(textRenderer2!=null)
						textRenderer2.setText(joinText(node.getChildren()));
					break;
				}
			}

			// Runs apart from the text step, so a single area can both add text and enable or
			// select the element.
			if (isFlagSet(node))
			{
				switch (this.rendererType)
				{
				case 208:

					ScalarElement scalarRenderer = TypeCasts.cast(currentRenderer, ScalarElement.class);
					if(scalarRenderer != null)
						scalarRenderer.setEnabled(true);
					break;

				case 209:

					RadioElement inputRenderer = TypeCasts.cast(currentRenderer, RadioElement.class);
					if(inputRenderer!=null)
						inputRenderer.setSelected(true);
					break;

				}
			}

			// Type 214 creates no element, so this branch only runs when an earlier node has set
			// currentRenderer.
			if (currentRenderer != null && node.hasTrait(BorderProperty.CONTINUE) && TypeCasts.checkNotNull(node.getAttribute(BorderProperty.CONTINUE), int.class) == 214)
			{
				// render the nested content into its own node and reparent the current renderer
				this.beginRender();
				super.render(node);

				// The element takes the node opened by beginRender, which holds the nested output,
				// as its parent. After endRender, that node is removed from the current node's
				// children.
				currentRenderer.setParent(this.currentNode());
				this.endRender();

				this.currentNode().removeChild(currentRenderer.getParent());
			}
			else
				super.render(node);
		}
		finally
		{
			this.popElement();
		}
	}
}
