/*
 * Turns an SVG string into a Box that holds a ShapeNode drawing tree. The markup is parsed, and
 * defs, inline styles and style sheets are gathered into shared registries. The element tree is
 * then walked recursively, and each renderable element is drawn through the helper chain built in
 * the constructor. The helpers share one LengthConverter, one TransformParser and one
 * StyleRegistry, so a viewport set while handling an svg element affects every later length
 * conversion. Use references are expanded by cloning the referenced def, and images and filter
 * inputs become Path children that carry the raw image bytes. Runtime failures are rethrown unless
 * ErrorSettings.ignoreErrors is set.
 */
package com.aspose.slides.internal.svg2;

import com.aspose.slides.internal.svgconvert.ShapeConverter;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.cssstyle.CssTextStyle;
import com.aspose.slides.internal.cssstyle.SvgTextNode;
import com.aspose.slides.internal.css3.FontLoader;
import com.aspose.slides.internal.css3.FontSource;
import com.aspose.slides.internal.css3.LengthConverter;
import com.aspose.slides.internal.css3.ResourceLoader;
import com.aspose.slides.internal.css3.StyleParser;
import com.aspose.slides.internal.css3.StyleRegistry;
import com.aspose.slides.internal.css3.TransformParser;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.elements.Box;
import com.aspose.slides.internal.elements.LayoutWalker;
import com.aspose.slides.internal.elements.Path;
import com.aspose.slides.internal.elements.ShapeNode;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.errors.ErrorSettings;
import com.aspose.slides.internal.styles.ByteStreamWrapper;
import com.aspose.slides.internal.svgio.SvgReader;
import com.aspose.slides.internal.svgdom.SvgRootElement;
import com.aspose.slides.internal.svgdom.SvgUseElement;
import com.aspose.slides.internal.svg3.CssStyleElement;
import com.aspose.slides.internal.transform.MatrixConverter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

public class SvgRenderer
{
	public static float defaultSize = 10;

	private LengthConverter lengthConverter;
	private TransformParser viewBoxMapper;
	private SvgShapeFiller styleResolver;
	private ShapeConverter shapeRenderer;
	private StyleRegistry defsRegistry;
	private GlyphPathFactory elementRenderer;
	/**
	 * The same instance goes to StyleParser.collectStyleSheets and to the GlyphPathFactory, so
	 * whatever the style-sheet pass records in it is seen by text rendering.
	 */
	private FontSource graphicsState; 

	private FontLoader resourceLoader;

	/**
	 * Uses a new ResourceLoader as the FontLoader for fonts, images and style sheets.
	 */
	public SvgRenderer()
	{
		this(new ResourceLoader());
	}

	/**
	 * Builds the helpers in dependency order: TransformParser needs the LengthConverter,
	 * SvgShapeFiller needs the TransformParser, and ShapeConverter and GlyphPathFactory need all
	 * the earlier ones, so reordering these assignments would pass null fields.
	 */
	public SvgRenderer(FontLoader resourceLoader)
	{
		this.resourceLoader = resourceLoader;
		defsRegistry = new StyleRegistry();
		graphicsState = new FontSource();
		lengthConverter = new LengthConverter();
		viewBoxMapper = new TransformParser(lengthConverter);
		styleResolver = new SvgShapeFiller(viewBoxMapper);
		shapeRenderer = new ShapeConverter(this, defsRegistry, lengthConverter, styleResolver);
		elementRenderer = new GlyphPathFactory(shapeRenderer, styleResolver, defsRegistry, lengthConverter, graphicsState, resourceLoader);
	}

	/**
	 * Filled by collectInlineStyles during renderSvg, and again for each cloned use target in
	 * resolveUse.
	 */
	private Dictionary<String, IGenericDictionary<String, String>> inheritableAttributes = new Dictionary<String, IGenericDictionary<String, String>>();
	/**
	 * The preparation passes must run before any drawing, because processChildren and resolveUse
	 * look up defs in defsRegistry. The viewport size that processChildren writes into sizes
	 * becomes the Box size.
	 */
	public final Box renderSvg(String svg)
	{
		CssStyleElement svgElement = SvgReader.read(svg).root;

		StyleParser.prepare(svgElement, false);
		StyleParser.collectElements(svgElement, defsRegistry, resourceLoader);
		StyleParser.collectInlineStyles(svgElement, false, inheritableAttributes);
		StyleParser.collectStyleSheets(svgElement, resourceLoader, graphicsState);

		SizeF svgSize = new SizeF(0f, 0f);
		ShapeNode canvas = new ShapeNode();
		// A one-element array lets processChildren replace the size in place; the result is copied
		// back into svgSize afterwards.
		SizeF[] sizes = new SizeF[]{svgSize};
		processChildren(svgElement, canvas, sizes);
		sizes[0].copyTo(svgSize);

		// A missing dimension falls back to the measured drawing. For example, if the width comes
		// back as 0 and the drawn shapes reach x = 250, the box is 250 wide.
		if (svgSize.getWidth() == 0 || svgSize.getHeight() == 0)
		{
			FloatRectangle bounds = new LayoutWalker().measure(canvas).copy();

			if (svgSize.getWidth() == 0)
				svgSize.setWidth(bounds.getRight());

			if (svgSize.getHeight() == 0)
				svgSize.setHeight(bounds.getBottom());
		}

		Box b = new Box(svgSize.getWidth(), svgSize.getHeight());
		// The canvas gets a new Matrix if no viewBox set one, so the child added to the Box always
		// carries a transform.
		if (canvas.getTransform() == null)
			canvas.setTransform(new Matrix());
		b.addChild(canvas);

		return b;
	}

	/**
	 * Walks the children of parentElement depth-first. Each child is drawn into canvas and then
	 * recursed into with the same canvas. sizes[0] holds the current viewport and may be
	 * overwritten when a nested svg element is reached.
	 */
	private void processChildren(CssStyleElement parentElement, ShapeNode canvas, SizeF[] sizes)
	{
		try
		{
			// For an svg element, the viewport size is computed first. A viewBox then maps user
			// coordinates onto that viewport, and the mapping is multiplied into the canvas
			// transform so that all later children inherit it.
			if ("svg".equals(parentElement.name))
			{
				String[] viewbox = null;
				if (parentElement.attributes.hasAttribute("viewBox"))
					viewbox = StringHelper.split(parentElement.attributes.getAttribute("viewBox"), new String[]{" ", ","}, 1);

				StyleParser.computeViewportSize(parentElement, lengthConverter, sizes, ((SvgRootElement) parentElement).getViewBox());

				if (parentElement.attributes.hasAttribute("viewBox"))
				{
					// xMidYMid is the alignment used when preserveAspectRatio is absent.
					String preserveAspectRatio = "xMidYMid";
					if (parentElement.attributes.hasAttribute("preserveAspectRatio"))
						preserveAspectRatio = parentElement.attributes.getAttribute("preserveAspectRatio");
					if (viewbox.length == 4)
					{
						// Unlike the width and height, the origin values pass through
						// TypeCasts.toInt32 before being stored as floats.
						float originX = TypeCasts.toInt32(lengthConverter.toPixels(viewbox[0], StringHelper.EMPTY, parentElement), 13);
						float originY = TypeCasts.toInt32(lengthConverter.toPixels(viewbox[1], StringHelper.EMPTY, parentElement), 13);
						// The viewBox width and height are stored as the shared converter's
						// viewport, which every later toPixels call on this renderer and its
						// helpers can read.
						lengthConverter.setViewportWidth(lengthConverter.toPixels(viewbox[2], "viewBox", parentElement));
						lengthConverter.setViewportHeight(lengthConverter.toPixels(viewbox[3], "viewBox", parentElement));
						float[] values = new float[]{originX, originY, lengthConverter.getViewportWidth(), lengthConverter.getViewportHeight()};
						// computeViewBox receives the viewBox rectangle, the viewport size in
						// sizes[0] and the alignment, and returns the matrix that maps one onto
						// the other.
						Matrix transform = viewBoxMapper.computeViewBox(values, sizes[0].getWidth(), sizes[0].getHeight(), preserveAspectRatio);
						// multiply is called on getTransform(), so setTransform must supply a matrix
						// first when getTransform() is null.
						if (canvas.getTransform() == null)
							canvas.setTransform(new Matrix());
						canvas.getTransform().multiply(transform, 1);
					}
				}
			}

			for (int i = 0; i < parentElement.getChildren().size(); i = i + 1)
			{
				CssStyleElement child = parentElement.getChildren().get(i);
				if (!StyleParser.isRenderable(child))
					continue;
				// A use element is replaced by the clone of its target that resolveUse returns.
				// When the href is not registered, null comes back and the element is skipped.
				if (TypeCasts.isInstance2(child, SvgUseElement.class))
					child = resolveUse(parentElement, child, sizes[0].copy(), defsRegistry, lengthConverter, inheritableAttributes, true);
				if (child == null)
					continue;

				ShapeNode parent = canvas;
				// A g with clip-path gets an intermediate ShapeNode holding the clip geometry, and
				// the group and its descendants are drawn into it. canvas is restored from parent
				// after the recursion, so siblings draw into the original canvas.
				if (child.attributes.hasAttribute("clip-path") && "g".equals(child.name))
				{
					ShapeNode clip = new ShapeNode();
					clip.setGeometry(shapeRenderer.buildClipPath(sizes[0].copy(), child));
					canvas.addChild(clip);

					// The group's own transform is applied to the clip geometry, so the clip lines
					// up with the transformed group.
					if (clip.getGeometry() != null && child.attributes.hasAttribute("transform"))
					{
						clip.getGeometry().propagateSegment(MatrixConverter.toMatrix(viewBoxMapper.parseTransform(child.attributes.getAttribute("transform").toString(), sizes[0].copy())));
					}

					canvas = clip;
				}

				// The element is added to the canvas before its children are walked, so its
				// children's shapes follow it in the canvas.
				renderElement(child, canvas, sizes[0].copy(), true);
				processChildren(child, canvas, sizes);
				canvas = parent;
			}
		}
		catch (RuntimeException exception)
		{
			// An exception abandons the remaining children at this level; it is swallowed only
			// when ErrorSettings.ignoreErrors is set.
			if (!ErrorSettings.ignoreErrors)
				throw exception;
		}
	}

	/**
	 * Clones the def named by the use element's href and attaches the clone as the last child of
	 * the use element. The use element's attributes are then merged into the clone. x and y become
	 * a translate appended to the use transform, fill and stroke from the use replace the clone's,
	 * and all other use attributes only fill gaps. Returns the clone, or null when the href is not
	 * found.
	 */
	public static CssStyleElement resolveUse(CssStyleElement parent, CssStyleElement child, SizeF size, StyleRegistry defsRegistry, LengthConverter lengthConverter, Dictionary<String, IGenericDictionary<String, String>> inheritableAttributes, boolean updateStyles)
	{
		CssStyleElement result = defsRegistry.findElement(((SvgUseElement) child).getHref());
		if (result != null)
		{
			// Every change below goes to the clone returned by cloneElement, not to the element
			// held in defsRegistry.
			result = result.cloneElement();

			// A rect target without x or y gets explicit 0 values; the use element's own x and y
			// are never merged in below.
			if ("rect".equals(result.name) && !result.attributes.hasAttribute("x"))
				result.attributes.setAttribute("x", "0");
			if ("rect".equals(result.name) && !result.attributes.hasAttribute("y"))
				result.attributes.setAttribute("y", "0");

			child.getChildren().insertItem(child.getChildren().size(), result);
			// The use element's width and height are copied to bounding-box-width and
			// bounding-box-height unless those already exist, and then reach the clone through the
			// merge loop.
			if (child.attributes.hasAttribute("width") && !child.attributes.hasAttribute("bounding-box-width"))
				child.attributes.setAttribute("bounding-box-width", child.attributes.getAttribute("width"));
			if (child.attributes.hasAttribute("height") && !child.attributes.hasAttribute("bounding-box-height"))
				child.attributes.setAttribute("bounding-box-height", child.attributes.getAttribute("height"));

			float left = 0;
			float top = 0;
			if (child.attributes.hasAttribute("x"))
				left = lengthConverter.toPixels(child.attributes.getAttribute("x"), StringHelper.EMPTY, parent);
			if (child.attributes.hasAttribute("y"))
				top = lengthConverter.toPixels(child.attributes.getAttribute("y"), StringHelper.EMPTY, parent);
			// For example, x = 10 and y = 5 append " translate(10 5)" after any existing
			// transform. A position of 0,0 adds nothing.
			if (left != 0 || top != 0)
			{
				// The invariant culture keeps a dot as the decimal separator, so the transform
				// string parses the same under any locale.
				String translate = StringHelper.concat4(" translate(", FloatHelper.toStringStyle(left, CultureInfo.getInvariantCulture()), " ", FloatHelper.toStringStyle(top, CultureInfo.getInvariantCulture()), ")");

				if (child.attributes.hasAttribute("transform"))
					child.attributes.setAttribute("transform", child.attributes.getAttribute("transform") + translate);
				else
					child.attributes.setAttribute("transform", translate);
			}
			Iterator enumerator = child.attributes.iterator();
			try
			{
				while (enumerator.hasNext())
				{
					KeyValuePair<String, String> kvp = (KeyValuePair<String, String>) enumerator.next();

					// x and y are skipped because they have already been folded into the
					// translate.
					if ("x".equals(kvp.getKey()) || "y".equals(kvp.getKey()))
						continue;

					// fill and stroke are removed from the clone first, so the use element's
					// values replace them. For every other attribute, a value already on the clone
					// is kept.
					if ("fill".equals(kvp.getKey()) && result.attributes.hasAttribute(kvp.getKey()))
						result.attributes.removeAttribute(kvp.getKey());
					if ("stroke".equals(kvp.getKey()) && result.attributes.hasAttribute(kvp.getKey()))
						result.attributes.removeAttribute(kvp.getKey());
					if (!result.attributes.hasAttribute(kvp.getKey()))
						result.attributes.setAttribute(kvp.getKey(), kvp.getValue());
				}
			}
			finally
			{
				// The iterator is disposed only when it implements IDisposable, and the finally
				// block runs even if the merge throws.
				if (TypeCasts.isDisposableIterator(enumerator, IDisposable.class))
				{
					((IDisposable)enumerator).dispose();
				}
			}
			// Inline styles of the clone are collected after the merge, so they are gathered from
			// the merged attribute set.
			StyleParser.collectInlineStyles(result, true, inheritableAttributes);
		}
		return result;
	}

	// The position of a name in this table selects the case in the switch statements below.
	private static final AttributeNameTable elementTypes = new AttributeNameTable(
			"a",
			"circle",
			"ellipse",
			"image",
			"line",
			"foreignObject",
			"path",
			"polygon",
			"polyline",
			"rect",
			"rawText",
			"text",
			"tspan",
			"use",
			"symbol",
			"feBlend",
			"x",
			"y",
			"width",
			"height",
			"xlink:href");

	/**
	 * Returns without drawing when visibility is hidden or collapse, when display is none, or when
	 * StyleParser.isDisplayable rejects the element. Otherwise it points the glyph factory at
	 * canvas and dispatches on the element name's position in elementTypes. Names at positions 15
	 * and above have no case here and draw nothing.
	 */
	public final void renderElement(CssStyleElement element, ShapeNode canvas, SizeF size, boolean updateStyles)
	{
		String visibility = element.attributes.getAttribute("visibility");
		if (StringHelper.equalsComparison("hidden", visibility, (short) 3)
				|| StringHelper.equalsComparison("collapse", visibility, (short) 3))
			return;

		if (StringHelper.equalsComparison("none", element.attributes.getAttribute("display"), (short) 3))
			return;

		if (!StyleParser.isDisplayable(element))
			return;

		// The glyph factory is given the current canvas before dispatch, so the text cases below
		// lay out against it.
		elementRenderer.setMatrix(canvas);

		try
		{
			switch (elementTypes.indexOf(element.name))
			{
				case 0:
				{
					skipElement(element);
					break;
				}
				case 1:
				{
					shapeRenderer.normalize(element, canvas, size.copy());
					break;
				}
				case 2:
				{
					shapeRenderer.renderEllipseWithRadii(element, canvas, size.copy());
					break;
				}
				case 3:
				{
					renderImage(element, canvas, size.copy());
					break;
				}
				case 4:
				{
					element.prepareAttributes();
					shapeRenderer.renderLine(element, canvas, size.copy());
					break;
				}
				case 5:
				{
					checkRequiredExtensions(element);
					break;
				}
				case 6:
				{
					element.prepareAttributes();
					shapeRenderer.renderPath(element, canvas, size.copy());
					break;
				}
				case 7:
				{
					// polygon and polyline share renderPolygon; the flag is true for polygon and
					// false for polyline.
					shapeRenderer.renderPolygon(element, canvas, size.copy(), true);
					break;
				}
				case 8:
				{
					shapeRenderer.renderPolygon(element, canvas, size.copy(), false);
					break;
				}
				case 9:
				{
					com.aspose.slides.internal.svg3.StyleDeclaration styles = element.attributes;
					// Only a stroke-width of exactly "-1" is rewritten to "1"; every other value
					// passes through unchanged.
					if (styles.hasAttribute("stroke-width") && "-1".equals(styles.getAttribute("stroke-width")))
					{
						styles.removeAttribute("stroke-width");
						styles.setAttribute("stroke-width", "1");
					}
					shapeRenderer.renderRectangle(element, canvas, size.copy(), updateStyles);
					break;
				}
				case 10:
				{
					// rawText is laid out only when its parent is text, altGlyph or tspan, and it
					// draws nothing elsewhere. element.parent must not be null here.
					if ("text".equals(element.parent.name) || "altGlyph".equals(element.parent.name) || "tspan".equals(element.parent.name))
						elementRenderer.layoutText((SvgTextNode) element, size.copy());
					break;
				}
				case 11:
				{
					// A text element resets the scale to 0 before positioning. A tspan has no such
					// call, so it keeps whatever scale is current.
					elementRenderer.setScale(0f);
					elementRenderer.applyTextPosition((CssTextStyle) element, size.copy());
					break;
				}
				case 12:
				{
					elementRenderer.applyTextPosition((CssTextStyle) element, size.copy());
					break;
				}
				case 13:
				{
					renderReferences(element, canvas, size.copy(), updateStyles);
					break;
				}
				case 14:
				{
					// The children of a symbol are iterated as key/value pairs, and each value is
					// rendered as an element on the same canvas and viewport.
					Iterator enumerator = element.getChildren().iterator();
					try
					{
						while (enumerator.hasNext())
						{
							KeyValuePair val = (KeyValuePair) enumerator.next();
							renderElement((CssStyleElement) val.getValue(), canvas, size.copy(), updateStyles);
						}
					}
					finally
					{
						if (TypeCasts.isDisposableIterator(enumerator, IDisposable.class))
						{
							((IDisposable)enumerator).dispose();
						}
					}
					break;
				}
				default:
					break;
			}
		}
		catch (RuntimeException exception)
		{
			if (!ErrorSettings.ignoreErrors)
				throw exception;
		}
	}

	/**
	 * Copies each listed attribute that src has and dest lacks, so values already on dest are
	 * kept.
	 */
	private void copyAttributes(CssStyleElement src, CssStyleElement dest, String[] attributes)
	{
		for (String name : attributes)
		{
			if (src.attributes.hasAttribute(name) && !dest.attributes.hasAttribute(name))
				dest.attributes.setAttribute(name, src.attributes.getAttribute(name));
		}
	}

	/**
	 * Counts the filter inputs rendered so far; for in2 inputs, the value before incrementing
	 * becomes their filterIndex. Only the increments in resolveFilterInputs change it, so
	 * numbering carries on across filters.
	 */
	private int filterCounter = 0;
	/**
	 * Maps filter result names to their primitive elements. Entries accumulate across filters, and
	 * a later result with the same name replaces the earlier one.
	 */
	private Dictionary<String, CssStyleElement> elementsById = new Dictionary<String, CssStyleElement>();
	/**
	 * Works in two passes. The first pass registers every child with a result attribute, so an
	 * input defined after its consumer can still be found. The second pass processes the feBlend
	 * children (table position 15) by rendering their inputs.
	 */
	private void collectFilterResults(CssStyleElement filter, ShapeNode canvas, SizeF size)
	{
		for (int i = 0; i < filter.getChildren().size(); i = i + 1)
		{
			CssStyleElement child = filter.getChildren().get(i);
			if (child.attributes.hasAttribute("result"))
			{
				// An feImage takes the filter's x, y, width and height where it has none of its
				// own, so renderImage can place it in the filter region.
				if ("feImage".equals(child.name))
					copyAttributes(filter, child, new String[]{"x", "y", "width", "height"});
				elementsById.set_Item(child.attributes.getAttribute("result"), child);
			}
		}

		for (int i = 0; i < filter.getChildren().size(); i = i + 1)
		{
			CssStyleElement child = filter.getChildren().get(i);
			switch (elementTypes.indexOf(child.name))
			{
				case 15:
				{
					resolveFilterInputs(child, canvas, size.copy());
					break;
				}
				default: break;
			}
		}
	}

	/**
	 * Renders the in and in2 inputs of a blend as images and copies the blend's mode onto each
	 * one. Names that are not registered are skipped. Example: with filterCounter at 0, in is
	 * rendered and the counter becomes 1; in2 then gets filterIndex 1 and the counter becomes 2.
	 */
	private void resolveFilterInputs(CssStyleElement child, ShapeNode canvas, SizeF size)
	{
		if (child.attributes.hasAttribute("in") && elementsById.containsKey(child.attributes.getAttribute("in")))
		{
			CssStyleElement input = elementsById.get_Item(child.attributes.getAttribute("in").toString());
			if (child.attributes.hasAttribute("mode"))
				input.attributes.setAttribute("mode", child.attributes.getAttribute("mode").toString());
			filterCounter++;
			renderImage(input, canvas, size.copy());
		}
		if (child.attributes.hasAttribute("in2") && elementsById.containsKey(child.attributes.getAttribute("in2")))
		{
			CssStyleElement input2 = elementsById.get_Item(child.attributes.getAttribute("in2").toString());
			if (child.attributes.hasAttribute("mode"))
				input2.attributes.setAttribute("mode", child.attributes.getAttribute("mode").toString());
			input2.filterIndex = filterCounter;
			filterCounter++;
			renderImage(input2, canvas, size.copy());
		}
	}

	/**
	 * Renders the def named by xlink:href directly into canvas. If the element has a filter
	 * attribute, the primitives of the referenced filter are then processed as well.
	 */
	public final void renderReferences(CssStyleElement element, ShapeNode canvas, SizeF size, boolean updateStyles)
	{
		try
		{
			String id = StringHelper.EMPTY;
			if (element.attributes.hasAttribute("xlink:href"))
				id = StringHelper.replace(element.attributes.getAttribute("xlink:href").toString(), "#", StringHelper.EMPTY);
			if (defsRegistry.getElements().containsKey(id))
				renderElement(defsRegistry.getElements().get_Item(id), canvas, size.copy(), true);
			if (element.attributes.hasAttribute("filter"))
			{
				id = StyleParser.parseReference(element.attributes.getAttribute("filter").toString());
				collectFilterResults(defsRegistry.getElements().get_Item(id), canvas, size.copy());
			}
		}
		catch (RuntimeException exception)
		{
			if (!ErrorSettings.ignoreErrors)
				throw exception;
		}
	}

	public final void skipElement(CssStyleElement element)
	{
	}

	/**
	 * Reads position, size and href from the element's attributes and loads the image bytes
	 * through resourceLoader. It then adds a ShapeNode holding a Path that carries the bytes. The
	 * Path is placed at x,y plus the offset produced by fitting the image into the clamped size
	 * under preserveAspectRatio. Nothing is added when no bytes were loaded.
	 */
	public final void renderImage(CssStyleElement element, ShapeNode canvas, SizeF size)
	{
		try
		{
			float left = 0f;
			float top = 0f;
			float width = 0f;
			float height = 0f;
			byte[] bytes = new byte[0];

			Iterator enumerator1 = element.attributes.iterator();
			try
			{
				while (enumerator1.hasNext())
				{
					KeyValuePair<String, String> kvp = (KeyValuePair<String, String>) enumerator1.next();
					// Only attributes present on the element are visited, so an absent x, y, width
					// or height stays 0. The key's position in elementTypes, 16 to 20, selects the
					// case.
					switch (elementTypes.indexOf(kvp.getKey()))
					{
						case 16:
						{
							left = lengthConverter.toPixels(element.attributes.getAttribute("x").toString(), "x", element);
							break;
						}
						case 17:
						{
							top = lengthConverter.toPixels(element.attributes.getAttribute("y").toString(), "y", element);
							break;
						}
						case 18:
						{
							width = lengthConverter.toPixels(element.attributes.getAttribute("width").toString(), "width", element);
							break;
						}
						case 19:
						{
							height = lengthConverter.toPixels(element.attributes.getAttribute("height").toString(), "height", element);
							break;
						}
						case 20:
						{
							// The href is wrapped and resolved through the resource loader, and
							// the returned bytes replace the empty default.
							bytes = resourceLoader.resolve(this, new ByteStreamWrapper(element.attributes.getAttribute("xlink:href").toString())).getBytes();
							break;
						}
						default:
							break;
					}
				}
			}
			finally
			{
				if (TypeCasts.isDisposableIterator(enumerator1, IDisposable.class))
				{
					((IDisposable)enumerator1).dispose();
				}
			}
			if (bytes.length > 0)
			{
				ShapeNode shape = new ShapeNode();
				shape.setTransform(new Matrix());

				float imageWidth = 0;
				float imageHeight = 0;
				float[] widthRef = new float[]{0f};
				float[] heightRef = new float[]{0f};
				// The bytes are decoded only to learn the image's intrinsic size, which then
				// serves as the viewBox.
				readImageSize(bytes, widthRef, heightRef);
				imageWidth = widthRef[0];
				imageHeight = heightRef[0];
				SizeF imageSize = new SizeF(imageWidth, imageHeight);

				float[] viewbox = new float[]{0f, 0f, imageWidth, imageHeight};
				// Example: a width of 300 in a 200-wide viewport limits the fit to 200, while an
				// element with no width attribute gets a maximum of 0.
				float maxWidth = SystemMath.min(width, size.getWidth());
				float maxHeight = SystemMath.min(height, size.getHeight());
				String preserveAspectRatio = "xMidYMid";
				if (element.attributes.hasAttribute("preserveAspectRatio"))
					preserveAspectRatio = element.attributes.getAttribute("preserveAspectRatio");
				Matrix transform = viewBoxMapper.computeViewBox(viewbox, maxWidth, maxHeight, preserveAspectRatio);
				FloatRectangle bounds = new FloatRectangle(0f, 0f, imageSize.getWidth(), imageSize.getHeight());
				// The intrinsic rectangle is mapped through the fit matrix. Its mapped origin
				// offsets the Path from left and top, and its mapped size becomes the Path size.
				transform.transformRect(bounds.copy()).copyTo(bounds);
				Path path = new Path(new PointD(left + bounds.getX(), top + bounds.getY()), bounds.getSize().copy(), bytes);
				shape.addChild(path);
				canvas.addChild(shape);
			}
		}
		catch (RuntimeException exception)
		{
			if (!ErrorSettings.ignoreErrors)
				throw exception;
		}
	}

	/**
	 * Opens the bytes as an ArcPath to read its width and height into the one-element out arrays.
	 * The ArcPath is disposed even when reading throws.
	 */
	private static void readImageSize(byte[] bytes, float[] width, float[] height)
	{
		ArcPath bitmap = new ArcPath(new MemoryStream(bytes));
		try
		{
			width[0] = bitmap.getImageWidth();
			height[0] = bitmap.getImageHeight();
		}
		finally
		{
			if (bitmap != null)
				bitmap.dispose();
		}
	}

	public final void checkRequiredExtensions(CssStyleElement element)
	{
		try
		{
			String requiredExtensions = StringHelper.EMPTY;
			if (element.attributes.hasAttribute("requiredExtensions"))
				requiredExtensions = element.attributes.getAttribute("requiredExtensions").toString();

			switch (elementTypes.indexOf(requiredExtensions))
			{
				default:
					break;
			}
		}
		catch (RuntimeException exception)
		{
			if (!ErrorSettings.ignoreErrors)
				throw exception;
		}
	}
}
