/*
 * Walks a parsed HTML node tree as a visitor and writes XSL-FO through an XslFoWriter, with a
 * visit or open call and a leave or close call for each node. The opening methods (renderTagOpen,
 * renderBlockOpen, renderListMarker and the control visitors) start wrappers such as block
 * containers, list items and table cells. The matching closing methods end them with endElement
 * calls, so the number of wrappers a pair opens and closes must stay in step. Fields hold state
 * across calls: listDepth counts enclosing lists, elementStack holds links that opened a block,
 * parsedLength is the base Uri that resolveUrl reads, and two maps give each element a stable FO
 * id.
 */
package com.aspose.slides.internal.xslfo;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.cssvalues.FloatType;
import com.aspose.slides.internal.cssvalues.HorizontalAlignment;
import com.aspose.slides.internal.cssvalues.NumberingStyle;
import com.aspose.slides.internal.cssvalues.PositionType;
import com.aspose.slides.internal.culture.CultureProvider;
import com.aspose.slides.internal.dom.Attr;
import com.aspose.slides.internal.dom.ChildNode;
import com.aspose.slides.internal.dom.Node;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.enums.EnumText;
import com.aspose.slides.internal.fonts.FontInfo;
import com.aspose.slides.internal.forms.Annotation;
import com.aspose.slides.internal.forms.BaseElement;
import com.aspose.slides.internal.forms.Block;
import com.aspose.slides.internal.forms.BodyElement;
import com.aspose.slides.internal.forms.ButtonElement;
import com.aspose.slides.internal.forms.ContainerElement;
import com.aspose.slides.internal.forms.Declaration;
import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.forms.FrameElement;
import com.aspose.slides.internal.forms.FrameSet;
import com.aspose.slides.internal.forms.GenericElement;
import com.aspose.slides.internal.forms.Group;
import com.aspose.slides.internal.forms.HeaderNode;
import com.aspose.slides.internal.forms.IFrameElement;
import com.aspose.slides.internal.forms.ImageNode;
import com.aspose.slides.internal.forms.ImgElement;
import com.aspose.slides.internal.forms.TableCellElement;
import com.aspose.slides.internal.forms.InputNode;
import com.aspose.slides.internal.forms.LineBreakElement;
import com.aspose.slides.internal.forms.LinkNode;
import com.aspose.slides.internal.forms.ListItemElement;
import com.aspose.slides.internal.forms.ObjectNode;
import com.aspose.slides.internal.forms.OptionElement;
import com.aspose.slides.internal.forms.OrderedListElement;
import com.aspose.slides.internal.forms.PageElement;
import com.aspose.slides.internal.forms.Presentation;
import com.aspose.slides.internal.forms.RuleNode;
import com.aspose.slides.internal.forms.SectionNode;
import com.aspose.slides.internal.forms.UnorderedListElement;
import com.aspose.slides.internal.forms.Vector3;
import com.aspose.slides.internal.generated.content.ContentItem;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io2.Path;
import com.aspose.slides.internal.io2.PeekableReader;
import com.aspose.slides.internal.measure.FontMetrics;
import com.aspose.slides.internal.measure.TextEscaper;
import com.aspose.slides.internal.measure.TextSizer;
import com.aspose.slides.internal.paging.PageSetup;
import com.aspose.slides.internal.pseudo.CounterStyle;
import com.aspose.slides.internal.pseudo.PseudoStyle;
import com.aspose.slides.internal.raw.RawContent;
import com.aspose.slides.internal.rendering.RenderingContext;
import com.aspose.slides.internal.resources.ResourceKey;
import com.aspose.slides.internal.resources.ResourceLoader;
import com.aspose.slides.internal.resources.ResourceLookup;
import com.aspose.slides.internal.results.VisitResult;
import com.aspose.slides.internal.styling.StyleContext;
import com.aspose.slides.internal.units.UnitValue;
import com.aspose.slides.internal.visitor.Element;
import com.aspose.slides.internal.visitor.NodeVisitorAdapter;
import com.aspose.slides.internal.visitor.VisitState;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.Uri;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

/**
 * A NodeVisitorAdapter whose overrides run as the tree's accept methods dispatch to them.
 * renderDocument starts a pass. Form controls all follow one pattern: a block container carrying
 * the control attributes, then a leader sized to the container extent, a pair of spacer blocks
 * whose space-before values cancel out, text blocks, and an end block.
 */
public class HtmlFoRenderer extends NodeVisitorAdapter {
	private final XmlWriterWrapper output;
	private final RenderingContext htmlSource;
	private final XslFoWriter writer;
	/**
	 * Its control size, when set, fixes defaultSize in the constructor and is returned directly by
	 * controlSizeValue and controlSizeText.
	 */
	private final PageSetup pageSettings;
	private final ResourceLoader resourceLoader;
	/**
	 * A CultureInfo from CultureProvider.getDefault, used only as the format argument of
	 * FloatHelper.toStringStyle when measured control widths and heights become strings.
	 */
	private static final CultureInfo defaultFont = CultureProvider.getDefault();
	private final StyleContext styles;
	/**
	 * Half the page control size in the same unit, else UnitValue(5, 4). It is the positive and
	 * negative space-before of the radio and checkbox spacer blocks, and controlSizeValue doubles
	 * it when there is no control size.
	 */
	private UnitValue defaultSize;
	/**
	 * The base Uri. The constructor sets it from a non-empty base path, and visitBase replaces it
	 * when a base href parses. It stays null if neither happens, and resolveUrl then uses its
	 * fallback path.
	 */
	private Uri parsedLength;
	/**
	 * Raised by visitOrderedList and visitUnorderedList and lowered by their leave methods. While
	 * it is non-zero, renderBlockOpen and renderBlockClose wrap display-0 children of OL or UL in
	 * a list item.
	 */
	private int listDepth;
	/**
	 * The FloatSpacingTracker built in the constructor, which is also installed as output's
	 * handler. visitLink and renderBlockClose read its float depth.
	 */
	private FloatSpacingTracker nestingInfo;
	/**
	 * Holds links for which visitLink opened a block. leaveLink closes that block only when the
	 * link being left is on top, so links that never opened a block are not popped.
	 */
	private Stack<LinkNode> elementStack = new Stack<LinkNode>();
	/**
	 * The elements written with an FO id, by that id, so the layout can tell which element an area
	 * came from (see getElementId).
	 */
	private final java.util.Map<String, Element> elementsById = new java.util.HashMap<String, Element>();
	/**
	 * The reverse of elementsById, keyed by object identity, so distinct Element objects get
	 * distinct ids even if they compare equal. The two maps are always written together in
	 * getElementId.
	 */
	private final java.util.Map<Element, String> idsByElement = new java.util.IdentityHashMap<Element, String>();
	/**
	 * The kind it returns for a lowercased type picks the branch in visitImageNode. Kinds 0 and 1
	 * become an external graphic, kind 2 is inlined as text, and anything else writes nothing.
	 */
	private static final AttributeNameTable imageMimeTypes = new AttributeNameTable("image/png", "image/jpeg",
			"image/svg+xml");

	/**
	 * The FO id written for the element: its own id attribute, else one made up for it (the same
	 * on every call); the element is recorded under it (see getElementsById).
	 */
	public final String getElementId(Element element) {
		// A cached id is returned first, which makes repeated calls for one element agree.
		String id = idsByElement.get(element);
		if (id != null)
			return id;
		id = element.getAttribute("id", null);
		// An element with no id attribute, or whose id already belongs to another recorded
		// element, gets a generated id numbered from the count recorded so far. For example, when
		// two elements are already recorded, the next one without an id becomes "html-element-3".
		if (StringHelper.isNullOrEmpty(id) || elementsById.containsKey(id))
			id = "html-element-" + (idsByElement.size() + 1);
		// Both maps are updated together, so idsByElement.size() always equals the number of
		// elements recorded.
		idsByElement.put(element, id);
		elementsById.put(id, element);
		return id;
	}

	/** The elements written with an FO id, by that id. */
	public final java.util.Map<String, Element> getElementsById() {
		return elementsById;
	}

	public HtmlFoRenderer(RenderingContext htmlSource, XmlWriterWrapper output, PageSetup pageSettings,
			ResourceLoader resourceLoader, StyleContext styles) {
		this.htmlSource = htmlSource;
		// parsedLength is left null here when there is no base path. resolveUrl then has no base
		// until a base element is visited.
		if (!StringHelper.isNullOrEmpty(htmlSource.getBasePath()))
			this.parsedLength = new Uri(htmlSource.getBasePath(), 0);

		this.output = output;
		this.pageSettings = pageSettings;
		// Example: a control size of 12 in some unit gives a defaultSize of 6 in that unit.
		// controlSizeValue still returns the full 12 because it reads the page setting first.
		if (pageSettings.getControlSize() != null)
			this.defaultSize = new UnitValue(pageSettings.getControlSize().getValue() / 2,
					pageSettings.getControlSize().getUnit());
		else
			this.defaultSize = new UnitValue(5, 4);

		this.styles = styles;
		// The writer is built before the tracker because FloatSpacingTracker takes the writer in
		// its constructor.
		this.writer = new XslFoWriter(this, output, htmlSource);
		this.resourceLoader = resourceLoader;
		FloatSpacingTracker tracker = new FloatSpacingTracker(writer);
		this.nestingInfo = tracker;
		// One tracker object serves as both output's handler and nestingInfo, so getFloatDepth
		// reads the state of the handler installed on output.
		this.output.setHandler(tracker);
	}

	public final StyleContext getStyles() {
		return styles;
	}

	/**
	 * The opening half for elements reached through visitElementHeader, visitElementStart and
	 * visitSection. renderTagText is the closing half and, for each display value, ends as many
	 * wrappers as this method opens. Changing a branch here means changing the same branch there.
	 */
	private void renderTagOpen(Element element) {
		// A LEGEND directly inside a FIELDSET gets a relatively positioned overlay container with
		// a white background, plus a block carrying the element's own attributes. renderTagText
		// ends exactly these two and returns, so no display handling or pseudo text applies to it.
		// The parent element is read without a null check, so a LEGEND is expected to have one.
		if ("LEGEND".equals(element.getTagName()) && ("FIELDSET".equals(element.getParentElement().getTagName()))) {
			AttributeSet attrs1 = new AttributeSet(this);
			attrs1.setPosition("relative");
			attrs1.setOverlay(Boolean.toString(true));
			attrs1.setBackground("#FFFFFF");

			AttributeSet attrs2 = new AttributeSet(this, element, null);

			writer.writeBlockContainerChildren(attrs1).writeBlockChildren(attrs2);
			return;
		}

		switch (element.getStyle().getDisplay().getValue()) {
		case 0: {
			// Position 2 adds an absolute container and block from the style's top, left, bottom
			// and right. The closing side ends these two after the element's own wrapper.
			if (element.getStyle().getPosition() == 2) {
				AttributeSet attrs1 = new AttributeSet(this);
				attrs1.setPosition("absolute");
				attrs1.setTop(element.getStyle().getTop().toString());
				attrs1.setLeft(element.getStyle().getLeft().toString());
				attrs1.setBottom(element.getStyle().getBottom().toString());
				attrs1.setRight(element.getStyle().getRight().toString());
				writer.writeBlockContainerChildren(attrs1).writeBlock();
			}
			// Float type 1 uses a block instead of an inline. Either way one wrapper is opened,
			// which the single endElement in renderTagText case 0 ends.
			if (element.getStyle().getFloatType() == 1) {
				writer.writeBlockElement(element);
				break;
			}
			writer.writeInlineElement(element);
			break;
		}
		case 1: {
			// An LI that is not float type 2 gets an optional top-padding spacer, then a float and
			// a block container start, then its block. renderTagText case 1 ends one plus two more
			// and writes the same spacer after them.
			if ("LI".equals(element.getTagName()) && element.getStyle().getFloatType() != 2) {
				if (!element.getStyle().getPadding().getTop().isAuto()
						&& element.getStyle().getPadding().getTop().getLength().getValue() != 0.0F)
					writer.writeNonBreakingSpace(element.getStyle().getPadding().getTop().getLength());
				writer.writeFloat(element.getStyle().getFloatType());
				writer.writeBlockContainerStart();
			}
			writer.writeBlockElement(element);
			break;
		}
		case 2: {
			// Float type 2 turns the element into a list block followed by a marker. renderTagText
			// answers with writeBlockBreaks for the six wrappers renderListMarker leaves open,
			// then one endElement for the list block.
			if (element.getStyle().getFloatType() == 2) {
				writer.writeListBlockElement(element);
				renderListMarker(element);
				break;
			}
			if (element.getStyle().getPosition() == 2) {
				AttributeSet attrs1 = new AttributeSet(this);
				attrs1.setPosition("absolute");
				attrs1.setTop(element.getStyle().getTop().toString());
				attrs1.setLeft(element.getStyle().getLeft().toString());
				attrs1.setBottom(element.getStyle().getBottom().toString());
				attrs1.setRight(element.getStyle().getRight().toString());
				writer.writeBlockContainerChildren(attrs1).writeBlock();
			}
			// A non-zero, non-auto top padding becomes a non-breaking-space spacer, carrying the
			// float name when one is set. renderTagText writes the bottom-padding counterpart
			// after the element's wrapper.
			if (!element.getStyle().getPadding().getTop().isAuto()
					&& element.getStyle().getPadding().getTop().getLength().getValue() != 0.0F) {
				AttributeSet attrs1 = new AttributeSet(this);
				if (element.getStyle().getFloatType() != 2)
					attrs1.setFloat(EnumText.formatEnum(TypeCasts.typeOf(FloatType.class),
							element.getStyle().getFloatType()));
				writer.writeNonBreakingSpace(element.getStyle().getPadding().getTop().getLength(), attrs1);
			}
			if (element.getStyle().getFloatType() == 1) {
				writer.writeBlockElement(element);
				break;
			}
			writer.writeInlineElement(element);
			break;
		}
		case 3: {
			if (element.getStyle().getPosition() == 2) {
				AttributeSet attrs1 = new AttributeSet(this);
				attrs1.setPosition("absolute");
				attrs1.setTop(element.getStyle().getTop().toString());
				attrs1.setLeft(element.getStyle().getLeft().toString());
				attrs1.setBottom(element.getStyle().getBottom().toString());
				attrs1.setRight(element.getStyle().getRight().toString());
				writer.writeBlockContainerChildren(attrs1).writeBlock();
			}
			// An inline container plus a block, ended by the two endElements in renderTagText case
			// 3.
			writer.writeInlineContainerElement(element).writeBlock();
			break;
		}
		case 6: {
			// enterCharElement opens and ends its own wrappers around the ElementRenderer output.
			enterCharElement(element);
			break;
		}
		case 11:
			visitElementGoto(element);
			break;
		case 14:
			// Display 14 returns early, so the before-pseudo code below does not run for it.
			// visitElementThis writes that pseudo inside the cell, and renderTagText skips the
			// after pseudo for display 14 for the same reason.
			visitElementThis(element);
			return;
		default: {
			writer.writeInlineElement(element);
			break;
		}
		}
		// Before-pseudo text is written inside the wrapper just opened, as its own inline. It is
		// written only when the pseudo display is 0 or 1 and ElementContext reports a primary
		// name.
		if (element.getStyle().getBeforeStyle() != null) {
			PseudoStyle lookup = element.getStyle().getBeforeStyle();
			if (lookup.getDisplay().getValue() == 0 || lookup.getDisplay().getValue() == 1) {
				ElementContext context = new ElementContext(element);
				if (context.hasPrimaryName())
					writer.writeInline().writeText(context.getPrimaryName()).endElement();
			}
		}
	}

	private void renderTagText(Element element) {
		if ("LEGEND".equals(element.getTagName()) && ("FIELDSET".equals(element.getParentElement().getTagName()))) {
			// Ends the overlay container and block from the LEGEND branch of renderTagOpen.
			writer.endElement().endElement();
			return;
		}

		// After-pseudo text is written before the wrappers are ended, so it stays inside the
		// element.
		if (element.getStyle().getAfterStyle() != null && element.getStyle().getDisplay().getValue() != 14) {
			PseudoStyle lookup = element.getStyle().getAfterStyle();
			if (lookup.getDisplay().getValue() == 0 || lookup.getDisplay().getValue() == 1) {
				ElementContext context = new ElementContext(element);
				if (context.hasSecondaryName())
					writer.writeInline().writeText(context.getSecondaryName()).endElement();
			}
		}

		switch (element.getStyle().getDisplay().getValue()) {
		case 0: {
			writer.endElement();
			if (element.getStyle().getPosition() == 2) {
				// Ends the absolute container and block opened for position 2.
				writer.endElement().endElement();
			}
			break;
		}
		case 1: {
			writer.endElement();
			// The two extra endElements match the float and block container start opened for LI,
			// and the spacer that follows mirrors the top-padding spacer written before them.
			if ("LI".equals(element.getTagName()) && element.getStyle().getFloatType() != 2) {
				writer.endElement().endElement();
				if (!element.getStyle().getPadding().getTop().isAuto()
						&& element.getStyle().getPadding().getTop().getLength().getValue() != 0.0F) {
					writer.writeNonBreakingSpace(element.getStyle().getPadding().getTop().getLength());
				}
			}
			break;
		}
		case 2: {
			if (element.getStyle().getFloatType() == 2) {
				// Ends the six wrappers renderListMarker left open, then the list block.
				writeBlockBreaks();
				writer.endElement();
				break;
			}
			writer.endElement();
			// This spacer uses the bottom padding, while renderTagOpen used the top padding, so
			// top and bottom spacing can differ.
			if (!element.getStyle().getPadding().getBottom().isAuto()
					&& element.getStyle().getPadding().getBottom().getLength().getValue() != 0.0F) {
				AttributeSet attrs1 = new AttributeSet(this);
				if (element.getStyle().getFloatType() != 2)
					attrs1.setFloat(EnumText.formatEnum(TypeCasts.typeOf(FloatType.class),
							element.getStyle().getFloatType()));
				writer.writeNonBreakingSpace(element.getStyle().getPadding().getBottom().getLength(), attrs1);
			}
			if (element.getStyle().getPosition() == 2) {
				writer.endElement().endElement();
			}
			break;
		}
		case 3: {
			writer.endElement().endElement();
			if (element.getStyle().getPosition() == 2) {
				writer.endElement().endElement();
			}
			break;
		}
		case 6:
			visitElementElse(element);
			break;
		case 11:
			visitElementLong(element);
			break;
		case 14:
			visitElementVoid(element);
			break;
		default: {
			writer.endElement();
			break;
		}
		}
	}

	/**
	 * The opening half for generic elements, block starts and links that open a block.
	 * renderBlockClose mirrors each branch in reverse order, and after-pseudo content is written
	 * there before any wrapper is ended.
	 */
	private void renderBlockOpen(Element element) {
		switch (element.getStyle().getDisplay().getValue()) {
		case 0: {
			// Inside a list, a display-0 child of OL or UL gets a list item with an empty
			// right-aligned label, then a body with a block container and block. Four wrappers
			// stay open, and renderBlockClose ends them last with four endElements.
			if (listDepth != 0 && element.getParentElement() != null
					&& ("OL".equals(element.getParentElement().getTagName())
							|| "UL".equals(element.getParentElement().getTagName()))) {
				AttributeSet attrs1 = new AttributeSet(this);
				attrs1.setStartIndent("0");
				AttributeSet attrs2 = new AttributeSet(this);
				AttributeSet attrs3 = new AttributeSet(this);
				attrs2.setEndIndent("label-end()");
				attrs3.setStartIndent("body-start()");
				attrs2.setTextAlign("right");
				writer.writeListItemChildren(attrs1).writeListItemLabelChildren(attrs2).endElement().writeListItemBodyChildren(attrs3).writeBlockContainerStart()
						.writeBlock();
			}

			// One whitespace-only text sibling is skipped before the preceding element is checked.
			// Example: in `<span></span> <div>` with the div absolutely positioned, the blank text
			// is skipped, the span has display 0, and the position becomes "inlineabsolute". Any
			// other previous node gives "absolute".
			if (element.getStyle().getPosition() == 2) {
				AttributeSet attrs1 = new AttributeSet(this);
				Node sibling = element.getPreviousSibling();
				if (sibling != null && sibling.getNodeType() == 3
						&& StringHelper.trim(sibling.getValue()).length() == 0) {
					sibling = sibling.getPreviousSibling();
				}
				if (sibling != null && sibling.getNodeType() == 1) {
					Element previousElement = TypeCasts.cast(sibling, Element.class);
					if (previousElement != null && previousElement.getStyle().getDisplay().getValue() == 0)
						attrs1.setPosition("inlineabsolute");
					else
						attrs1.setPosition("absolute");
				} else {
					attrs1.setPosition("absolute");
				}

				attrs1.setTop(element.getStyle().getTop().toString());
				attrs1.setLeft(element.getStyle().getLeft().toString());
				attrs1.setBottom(element.getStyle().getBottom().toString());
				attrs1.setRight(element.getStyle().getRight().toString());
				writer.writeBlockContainerChildren(attrs1).writeBlock();
			}
			// A non-auto margin whose unit is not 1 adds a spacer block with half the margin as
			// space-before and a zero-extent leader. renderBlockClose writes the same value
			// negated. Example: a margin of 10 gives space-before 5 here and -5 after the element.
			// The spacer opens and ends its own two elements.
			if (!element.getStyle().getMargin().isAuto()
					&& element.getStyle().getMargin().getLength().getUnit() != 1) {
				UnitValue size = new UnitValue(element.getStyle().getMargin().getLength().getValue() / 2.0F,
						element.getStyle().getMargin().getLength().getUnit());
				AttributeSet attrs1 = new AttributeSet(this);
				attrs1.setSpaceBefore(size.toString());
				attrs1.setPadding("0");
				AttributeSet attrs2 = new AttributeSet(this);
				attrs2.setExtent("0");
				writer.writeBlockChildren(attrs1).writeLeaderChildren(attrs2).endElement().endElement();
			}

			writer.writeInlineElement(element);
			break;
		}
		case 1: {
			// A float type other than 2 opens a block container, a block and a float. The three
			// endElements at the end of renderBlockClose case 1 end them, or the UL branch there,
			// which also issues three.
			if (element.getStyle().getFloatType() != 2)
				writer.writeBlockContainerStart().writeBlock().writeFloat(element.getStyle().getFloatType());
			if (element.getParentElement() != null && element.getParentElement().getNodeType() == 1
					&& element.getParentElement().getStyle().getDisplay().getValue() == 0) {
				// With no element children, a block is written, and "&nbsp;" is added only when
				// the block would otherwise be empty: there is no first child or the first child
				// is blank text, and the text content is blank. Example: an empty `<p>` inside an
				// inline parent gets a block containing "&nbsp;".
				if (element.getFirstElementChild() == null) {
					writer.writeBlockElement(element);
					if (element.getFirstChild() != null
							&& (element.getFirstChild() == null || element.getFirstChild().getNodeType() != 3
									|| !((ChildNode) element.getFirstChild()).isBlank())
							|| !element.isBlankText(element.getTextContent())) {
						break;
					}
					writer.writeRawText("&nbsp;");
					break;
				}
				Element nextElement = getNextElement(element);
				// Inside a SPAN, and unless the next element is an HR, the block goes inside an
				// inline container. For P, half the left and right padding becomes a margin in the
				// same unit, for example a padding of 8 gives a margin of 4. renderBlockClose ends
				// both wrappers and adds an empty block when the next element has display 1 or 6.
				if ("SPAN".equals(element.getParentElement().getTagName())
						&& (nextElement == null || !"HR".equals(nextElement.getTagName()))) {
					AttributeSet attrs = new AttributeSet(this, element, htmlSource);

					if (!element.getStyle().getPadding().getLeft().isAuto() && "P".equals(element.getTagName())) {
						attrs.setMarginLeft(
								new UnitValue(element.getStyle().getPadding().getLeft().getLength().getValue() / 2.0F,
										element.getStyle().getPadding().getLeft().getLength().getUnit()).toString());
					}
					if (!element.getStyle().getPadding().getRight().isAuto() && "P".equals(element.getTagName())) {
						attrs.setMarginRight(
								new UnitValue(element.getStyle().getPadding().getRight().getLength().getValue() / 2.0F,
										element.getStyle().getPadding().getRight().getLength().getUnit()).toString());
					}

					writer.writeInlineContainer().writeBlockChildren(attrs);
				} else {
					writer.writeBlockElement(element);
				}

				// getFirstElementChild is known to be non-null here because the branch above
				// handled the case without element children. A P that starts with B or STRONG,
				// directly or after blank text, gets a leading "&nbsp;" block.
				if ("P".equals(element.getTagName()) && element.getFirstChild() != null
						&& (element.getFirstChild().getNodeType() == 1
								|| element.getFirstChild().getNodeType() == 3
										&& ((ChildNode) element.getFirstChild()).isBlank())
						&& ("B".equals(element.getFirstElementChild().getTagName())
								|| "STRONG".equals(element.getFirstElementChild().getTagName()))) {
					writer.writeBlock().writeRawText("&nbsp;").endElement();
				}
				break;
			}
			// When the parent is not a display-0 element, the block container plus block is ended
			// by the two endElements in the else branch of renderBlockClose case 1.
			writer.writeBlockContainer(element).writeBlock();
			break;
		}
		case 2: {
			// A list item followed by a marker. renderBlockClose case 2 ends the six marker
			// wrappers with writeBlockBreaks and then the list item.
			writer.writeListItem();
			renderListMarker(element);
			break;
		}
		case 3: {
			writer.writeInlineContainerElement(element).writeBlock();
			break;
		}
		case 6:
			if ("TABLE".equals(element.getTagName())) {
				enterCharElement(element);
				break;
			}
			// If the first element child has display 8 to 15, the element goes through
			// enterCharElement. Otherwise it becomes a one-cell table, and its padding moves from
			// the table attributes to the cell by copying and then blanking each side. The five
			// wrappers (table, body, row, cell, block) match the five endElements in
			// renderBlockClose case 6.
			if (element.getFirstElementChild() != null) {
				switch (((Element) element.getFirstElementChild()).getStyle().getDisplay().getValue()) {
				case 8:
				case 9:
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
				case 15: {
					enterCharElement(element);
					break;
				}
				default: {
					AttributeSet attrs1 = new AttributeSet(this, element, null);
					AttributeSet attrs2 = new AttributeSet(this);
					attrs2.setPaddingTop(attrs1.getPaddingTop());
					attrs2.setPaddingRight(attrs1.getPaddingRight());
					attrs2.setPaddingBottom(attrs1.getPaddingBottom());
					attrs2.setPaddingLeft(attrs1.getPaddingLeft());
					attrs1.setPaddingTop(StringHelper.EMPTY);
					attrs1.setPaddingRight(StringHelper.EMPTY);
					attrs1.setPaddingBottom(StringHelper.EMPTY);
					attrs1.setPaddingLeft(StringHelper.EMPTY);
					writer.writeTableChildren(attrs1).writeTableBody().writeTableRow().writeTableCellChildren(attrs2).writeBlock();
					break;
				}
				}
				break;
			}
			// With no element children, a block is written only when the first child is a
			// ChildNode. renderBlockClose applies the same test before ending it.
			if (TypeCasts.is(element.getFirstChild(), ChildNode.class))
				writer.writeBlockElement(element);
			break;
		case 7: {
			// A non-TABLE element with layout flags 0 is an inline, written only for a ChildNode
			// first child. Anything else goes through enterCharElement.
			if (!"TABLE".equals(element.getTagName()) && element.getLayoutFlags() == 0L) {
				if (TypeCasts.is(element.getFirstChild(), ChildNode.class))
					writer.writeInlineElement(element);
				break;
			}
			enterCharElement(element);
			break;
		}
		// Displays 8 to 14 open nothing here, and renderBlockClose closes nothing for them.
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
			break;
		case 15: {
			writer.writeBlockContainer(element).writeBlock();
			break;
		}
		default: {
			writer.writeInlineElement(element);
			break;
		}
		}
		// Before-pseudo content is rendered inside the wrappers just opened, through a synthetic
		// "pseudo" element created from the owner document and given the pseudo text.
		// renderPseudoElement then picks inline, block or full-visit rendering from the pseudo
		// style's display.
		if (new ElementContext(element).hasPrimaryName()) {
			Element pseudo = (Element) element.getOwnerDocument().createElement("pseudo");
			pseudo.setAttribute(null, element.getPseudoText("before"));
			renderPseudoElement(pseudo, element.getStyle().getBeforeStyle(), element);
		}
	}

	/**
	 * Writes the items of a pseudo content list in order. Kinds 0 and 2 to 5 are written as text,
	 * kind 1 as a non-uniformly scaled external graphic from the item's URL, and other kinds are
	 * dropped. An empty list writes nothing.
	 */
	private void applyStyleDeclarations(Element element, IGenericList<ContentItem> list) {
		Iterator iterator = list.iterator();
		try {
			while (iterator.hasNext()) {
				ContentItem item = (ContentItem) iterator.next();
				switch (item.getKind()) {
				case 0:
				case 2:
				case 3:
				case 4:
				case 5: {
					writer.writeText(item.getText());
					break;
				}
				case 1: {
					AttributeSet attrs1 = new AttributeSet(this);
					attrs1.setSource(item.getUrl().toString());
					attrs1.setScaling("non-uniform");
					writer.writeExternalGraphicElement(element, attrs1).endElement();
					break;
				}
				default:
					break;
				}
			}
		} finally {
			// The iterator is disposed in finally only when it implements IDisposable, which also
			// covers the case where a write throws.
			if (TypeCasts.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
	}

	private void renderBlockClose(Element element) {
		// After-pseudo content comes first so it lands inside the element's wrappers before they
		// are ended.
		if (new ElementContext(element).hasSecondaryName()) {
			Element pseudo = (Element) element.getOwnerDocument().createElement("pseudo");
			pseudo.setAttribute(null, element.getPseudoText("after"));
			renderPseudoElement(pseudo, element.getStyle().getAfterStyle(), element);
		}

		switch (element.getStyle().getDisplay().getValue()) {
		case 0: {
			writer.endElement();
			if (element.getStyle().getPosition() == 2) {
				writer.endElement().endElement();
			}
			if (!element.getStyle().getMargin().isAuto()
					&& element.getStyle().getMargin().getLength().getUnit() != 1) {
				UnitValue size = new UnitValue(element.getStyle().getMargin().getLength().getValue() / 2.0F,
						element.getStyle().getMargin().getLength().getUnit());
				AttributeSet attrs1 = new AttributeSet(this);
				attrs1.setSpaceBefore("-" + size);
				attrs1.setPadding("0");
				AttributeSet attrs2 = new AttributeSet(this);
				attrs2.setExtent("0");
				writer.writeBlockChildren(attrs1).writeLeaderChildren(attrs2).endElement().endElement();
			}
			if (listDepth != 0 && element.getParentElement() != null
					&& ("OL".equals(element.getParentElement().getTagName())
							|| "UL".equals(element.getParentElement().getTagName()))) {
				// Ends the list item, body, block container and block that renderBlockOpen opened
				// first for a display-0 child of a list.
				writer.endElement().endElement().endElement().endElement();
			}
			break;
		}
		case 1:
			if (element.getParentElement() != null && element.getParentElement().getNodeType() == 1
					&& element.getParentElement().getStyle().getDisplay().getValue() == 0) {
				if (element.getFirstElementChild() == null) {
					writer.endElement();
				} else {
					Element nextElement = getNextElement(element);
					if ("SPAN".equals(element.getParentElement().getTagName())
							&& (nextElement == null || !"HR".equals(nextElement.getTagName()))) {
						// Ends the inline container and block. An empty block is added when the
						// next element has display 1 or 6.
						writer.endElement().endElement();
						if (nextElement != null && (nextElement.getStyle().getDisplay().getValue() == 1
								|| nextElement.getStyle().getDisplay().getValue() == 6)) {
							writer.writeBlock().endElement();
						}
					} else {
						writer.endElement();
					}
				}
			} else {
				writer.endElement().endElement();
			}
			if (element.getStyle().getFloatType() != 2) {
				if ("UL".equals(element.getTagName()) && nestingInfo.getFloatDepth() <= 1) {
					writer.endElement().writeText("&nbsp;").endElement().endElement();
					break;
				}
				writer.endElement().endElement().endElement();
			}
			break;
		case 2: {
			// Ends the six wrappers from renderListMarker, then the list item.
			writeBlockBreaks();
			writer.endElement();
			break;
		}
		case 3: {
			writer.endElement().endElement();
			break;
		}
		case 6:
			if ("TABLE".equals(element.getTagName())) {
				visitElementElse(element);
				break;
			}
			if (element.getFirstElementChild() != null) {
				switch (((Element) element.getFirstElementChild()).getStyle().getDisplay().getValue()) {
				case 8:
				case 9:
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
				case 15:
					visitElementElse(element);
					return;
				default: {
					// Ends the five wrappers of the one-cell table. The return skips nothing,
					// because the after pseudo was already written at the top.
					writer.endElement().endElement().endElement().endElement().endElement();
					return;
				}
				}
			}
			if (TypeCasts.is(element.getFirstChild(), ChildNode.class))
				writer.endElement();
			break;
		case 7:
			if (!"TABLE".equals(element.getTagName()) && element.getLayoutFlags() == 0L) {
				if (TypeCasts.is(element.getFirstChild(), ChildNode.class))
					writer.endElement();
				break;
			}
			visitElementElse(element);
			break;
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
			break;
		case 15: {
			writer.endElement().endElement();
			break;
		}
		default: {
			writer.endElement();
			break;
		}
		}
	}

	/**
	 * Opens the page sequence, a block container for the parent element, and nested blocks around
	 * the body. leaveBody and leaveFrameSet end this chain through writeBlockEnd.
	 */
	private void openBody(Element element) {
		AttributeSet attrs = new AttributeSet(this);
		attrs.setWhiteSpace(Boolean.toString(true));
		// An invisible body still produces the chain, but marked hidden.
		if (!element.getStyle().getVisibility().getValue().isVisible()) {
			attrs.setHidden(Boolean.toString(true));
		}
		// The body's own line height is used only when the style does not already have lookup 72.
		// A root line height adds a line-height property as well.
		if (TypeCasts.is(element, BodyElement.class) && !element.getStyle().hasLookup(72)) {
			attrs.setLineHeight(TypeCasts.cast(element, BodyElement.class).getLineHeight());
		}
		if (getStyles().getRoot().getLineHeight() != null) {
			attrs.addProperty("line-height");
		}
		writer.writePageSequence().writeBlockContainer(TypeCasts.cast(element.getParentNode(), Element.class)).writeBlock()
				.writeBlockElementChildren(element, attrs).writeBlock();
	}

	private void writeBlockEnd() {
		writer.endElement().endElement().endElement().endElement().endElement().endElement();
	}

	/**
	 * Returns the entry at index unless it is missing, empty or "*", in which case it returns
	 * "auto". Example: with cols "100,*", index 0 gives "100", index 1 gives "auto", and index 2
	 * gives "auto".
	 */
	private static String columnWidthOrAuto(String[] columns, int index) {
		final String Auto = "auto";
		if (columns.length > index) {
			String column = columns[index];
			if (!"*".equals(column) && column.length() > 0)
				return column;
		}
		return Auto;
	}

	@Override
	public void visitIFrame(IFrameElement node) {
		// Width and height come from the attributes when they are non-empty. A frame border of "1"
		// adds a grey 1pt solid border with hidden overflow. The content document is rendered
		// inside this one block, and a null document leaves the block empty.
		AttributeSet attrs = new AttributeSet(this);

		if (!StringHelper.isNullOrEmpty(node.getWidth()))
			attrs.setWidth(node.getWidth());
		if (!StringHelper.isNullOrEmpty(node.getHeight()))
			attrs.setHeight(node.getHeight());
		if ("1".equals(node.getFrameBorder())) {
			attrs.setBorderColor("#cccccc");
			attrs.setBorderWidth("1pt");
			attrs.setBorderStyle("solid");
			attrs.setOverflow("hidden");
		}
		writer.writeBlockChildren(attrs);
		renderChildren(node.getContentDocument());
		writer.endElement();
	}

	@Override
	public void visitFrameSet(FrameSet node) {
		openBody(node);

		// Empty cols or rows give empty arrays. The loops below still run once per axis through
		// max(length, 1), so the result is at least a one-by-one grid.
		String[] columns = StringHelper.isNullOrEmpty(node.getCols()) ? new String[0]
				: StringHelper.split(node.getCols(), ',');
		String[] rows = StringHelper.isNullOrEmpty(node.getRows()) ? new String[0]
				: StringHelper.split(node.getRows(), ',');

		for (int j = 0; j < columns.length; j++) {
			columns[j] = StringHelper.trim(columns[j]);
		}
		for (int i = 0; i < rows.length; i++) {
			rows[i] = StringHelper.trim(rows[i]);
		}

		AttributeSet attrs1 = new AttributeSet(this);
		attrs1.setWidth("100%");
		attrs1.setHeight("100%");
		attrs1.setWidthMode("auto");
		// The table and body stay open on every exit from this method, including the early
		// returns. leaveFrameSet ends them, then the body chain.
		writer.writeTableChildren(attrs1).writeTableBody();
		IGenericList frames = node.getFrames();
		if (frames.size() == 0)
			return;
		int count = 0;
		// Frames fill cells row by row, one per cell, and the loops stop as soon as the frames run
		// out. Example: rows "50%,50%", no cols and three frames give two rows of one cell each,
		// holding frames 0 and 1, and frame 2 is not rendered.
		for (int y = 0; y < SystemMath.max(rows.length, 1); y++) {
			AttributeSet attrs2 = new AttributeSet(this);
			attrs2.setHeight(columnWidthOrAuto(rows, y));
			writer.writeTableRowChildren(attrs2);
			for (int x = 0; x < SystemMath.max(columns.length, 1); x++) {
				AttributeSet attrs3 = new AttributeSet(this);
				attrs3.setWidth(columnWidthOrAuto(columns, x));
				attrs3.setBorderColor("#cccccc");
				attrs3.setBorderWidth("1pt");
				attrs3.setBorderStyle("solid");
				attrs3.setColSpan("1");
				attrs3.setRowSpan("1");
				AttributeSet attrs4 = new AttributeSet(this);
				writer.writeTableCellChildren(attrs3).writeBlockChildren(attrs4);
				renderChildren(((FrameElement) frames.get_Item(count)).getContentDocument());
				writer.endElement().endElement();
				count++;
				// After the last frame, the inner loop breaks, the row is ended, and the outer
				// check returns, so no empty rows follow.
				if (frames.size() == count)
					break;
			}
			writer.endElement();
			if (frames.size() == count)
				return;
		}
	}

	/**
	 * Renders another document inside the current flow. A body becomes a block container and block
	 * around each child that casts to Element. Without a body, the document's frame set is visited
	 * instead, and a null document writes nothing.
	 */
	private void renderChildren(Document source) {
		if (source == null) {
			return;
		}
		BodyElement container = source.getBody();
		if (container != null) {
			writer.writeBlockContainer(container).writeBlock();
			Iterator iterator = container.getChildren().iterator();
			try {
				while (iterator.hasNext()) {
					// Only children that cast to Element are visited.
					Element element = TypeCasts.cast((Node) iterator.next(), Element.class);
					if (element != null) {
						element.accept(this);
					}
				}
			} finally {
				if (TypeCasts.isInstance(iterator, IDisposable.class)) {
					((IDisposable) iterator).dispose();
				}
			}
			// Ends the block container and block opened for the body.
			writer.endElement().endElement();
		} else {
			FrameSet single = source.getFrameSet();
			if (single != null) {
				single.accept(this);
			}
		}
	}

	@Override
	public void leaveFrameSet(FrameSet node) {
		writer.endElement().endElement();
		writeBlockEnd();
	}

	@Override
	public void visitFrame(FrameElement node) {
	}

	@Override
	public void visitPage(PageElement node) {
		// The page is written with the page settings. leavePage ends the document element that
		// this opens.
		writer.writePage(pageSettings, node);
	}

	@Override
	public void leavePage(PageElement node) {
		writer.endDocumentElement();
	}

	@Override
	public void visitBody(BodyElement node) {
		openBody(node);
	}

	@Override
	public void leaveBody(BodyElement node) {
		// Scans the body's children. Non-blank text, or an element with float type 2, sets
		// firstBlockStartTag, and the float-2 case also stops the scan. Any other element sets
		// maybeSpace. "&nbsp;" is written only when elements were seen but none of those two cases
		// was. Example: a body holding only a div with float type 1 gets the "&nbsp;".
		boolean firstBlockStartTag = false;
		boolean maybeSpace = false;
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == 3 && StringHelper.trim(child.getValue()).length() != 0) {
				firstBlockStartTag = true;
			} else if (child.getNodeType() == 1) {
				Element elem = TypeCasts.cast(child, Element.class);
				if (elem != null) {
					if (elem.getStyle().getFloatType() == 2) {
						firstBlockStartTag = true;
						break;
					}
					maybeSpace = true;
				}
			}
		}

		if (maybeSpace && !firstBlockStartTag)
			writer.writeText("&nbsp;");

		writeBlockEnd();
	}

	@Override
	public void visitBlockStart(Element node) {
		renderBlockOpen(node);
	}

	@Override
	public void visitBlockEnd(Element element) {
		renderBlockClose(element);
	}

	/**
	 * The entry point. A null document throws ArgumentNullException, and otherwise the document's
	 * accept drives every visit and leave call on this object.
	 */
	public final void renderDocument(Document document) {
		if (document == null) {
			throw new ArgumentNullException("document");
		}
		document.accept(this);
	}

	@Override
	public void visitAnnotation(Annotation node) {
	}

	@Override
	public void visitText(ChildNode node) {
		writer.writeText(node.getData());
	}

	@Override
	public void visitLink(LinkNode node) {
		// The href is copied only when the attribute is present. A display-1 link opens a block
		// inside the link and is pushed on elementStack, unless the float depth is exactly 1.
		AttributeSet attrs = new AttributeSet(this);
		if (node.hasAttribute("href"))
			attrs.setHref(node.getHref());
		writer.writeBasicLinkElement(node, attrs);
		if (node.getStyle().getDisplay().getValue() == 1 && nestingInfo.getFloatDepth() != 1) {
			elementStack.push(node);
			renderBlockOpen(node);
		}
	}

	@Override
	public void leaveLink(LinkNode node) {
		// Comparing with the top entry by reference ensures only the link that pushed itself
		// closes a block. The block is ended before the link element.
		if (elementStack.size() != 0 && node == elementStack.peek()) {
			renderBlockClose(node);
			elementStack.pop();
		}

		writer.endElement();
	}

	@Override
	public void visitElementHeader(Element element) {
		// Element, section and header visits all share renderTagOpen and renderTagText, so their
		// wrappers nest the same way.
		renderTagOpen(element);
	}

	@Override
	public void visitElementTail(Element element) {
		renderTagText(element);
	}

	@Override
	public void visitElementStart(Element element) {
		renderTagOpen(element);
	}

	@Override
	public void visitElementEnd(Element element) {
		renderTagText(element);
	}

	@Override
	public void visitSection(SectionNode node) {
		renderTagOpen(node);
	}

	@Override
	public void leaveSection(SectionNode node) {
		renderTagText(node);
	}

	@Override
	public void visitInstanceof(Presentation node) {
		// A block that does not preserve linefeeds but does preserve whitespace collapse and trim.
		// It wraps only when text wrap is 1.
		AttributeSet attrs = new AttributeSet(this);
		attrs.setLinefeedPreserve(Boolean.toString(false));
		attrs.setWrap(node.getStyle().getTextWrap() == 1 ? "wrap" : "no-wrap");
		attrs.setWhiteSpaceCollapse("preserve");
		attrs.setWhiteSpaceTrim("preserve");
		writer.writeBlockElementChildren(node, attrs);
	}

	@Override
	public void visitImage(ImgElement node) {
		// Float type other than 2 opens a float, a block container and a block, which the three
		// endElements below end. A non-floated display-1 image sits in a one-cell table with line
		// height 0, which the five endElements below end.
		if (node.getStyle().getFloatType() != 2) {
			writer.writeFloat(node.getStyle().getFloatType()).writeBlockContainerStart().writeBlock();
		} else if (node.getStyle().getDisplay().getValue() == 1) {
			writer.writeTable().writeTableBody().writeTableRow().writeTableCell().writeBlock();
			writer.addAttribute("line-height", "0");
		}

		String url = resolveUrl(node.getSrc());
		// When the source does not resolve to a URL, the alt text is written in an inline instead
		// of a graphic.
		if (StringHelper.isNullOrEmpty(url)) {
			writer.writeInlineElement(node).writeText(node.getAlt()).endElement();
		} else {
			AttributeSet attrs = new AttributeSet(this);
			attrs.setSource(url);
			attrs.setScaling("non-uniform");

			// Width and height attributes become content-width and content-height with "px"
			// appended, but only when the style does not already have lookup 285 or 142.
			if (node.hasAttribute("width") && !node.getStyle().hasLookup(285))
				attrs.setContentWidth(StringHelper.concat4(FloatHelper.toString(node.getWidth()), "px"));
			if (node.hasAttribute("height") && !node.getStyle().hasLookup(142))
				attrs.setContentHeight(StringHelper.concat4(FloatHelper.toString(node.getHeight()), "px"));

			writer.writeExternalGraphicElement(node, attrs).endElement();
		}

		if (node.getStyle().getFloatType() != 2) {
			writer.endElement().endElement().endElement();
		} else if (node.getStyle().getDisplay().getValue() == 1) {
			writer.endElement().endElement().endElement().endElement().endElement();
		}
	}

	@Override
	public boolean visitImageNode(ImageNode imageNode) {
		String mime1 = "image/png";
		String mime2 = "image/jpeg";
		String mime3 = "image/svg+xml";

		// With no type set, the type is taken from the data's extension after trimming and
		// lowercasing. Example: "Logo.PNG " becomes "logo.png" and gets the first MIME type. Other
		// extensions leave the type empty.
		if (StringHelper.isNullOrEmpty(imageNode.getType()) && !StringHelper.isNullOrEmpty(imageNode.getData())) {
			String ext = StringHelper.trim(StringHelper.toLowerInvariant(imageNode.getData()));

			if (ext.endsWith(".png"))
				imageNode.setType(mime1);
			if (ext.endsWith(".jpg") || ext.endsWith(".jpeg"))
				imageNode.setType(mime2);
		}

		switch (imageMimeTypes.getKind(StringHelper.toLowerInvariant(imageNode.getType()))) {
		case 0:
		case 1:
			// The resource is loaded only to confirm that it exists. The graphic points at the
			// resolved URL, not at the loaded bytes. The method returns true only when something
			// is written, and false when loading fails or there is no data.
			if (imageNode.getData() != null) {
				String path = resolveUrl(imageNode.getData());
				ResourceLookup lookup = resourceLoader.load(this, new ResourceKey(path));
				if (lookup.getError() == null && lookup.getData() != null) {
					AttributeSet attrs = new AttributeSet(this);
					attrs.setSource(resolveUrl(imageNode.getData()));
					attrs.setScaling("non-uniform");

					if (imageNode.getWidth() != null)
						attrs.setContentWidth(StringHelper.concat4(imageNode.getWidth(), "px"));
					if (imageNode.getHeight() != null)
						attrs.setContentHeight(StringHelper.concat4(imageNode.getHeight(), "px"));

					writer.writeExternalGraphicElement(imageNode, attrs).endElement();
					return true;
				}
				return false;
			}
			break;
		case 2:
			if (imageNode.getData() != null) {
				String path = resolveUrl(imageNode.getData());
				ResourceLookup lookup = resourceLoader.load(this, new ResourceKey(path));
				if (lookup.getError() == null && lookup.getData() != null) {
					Encoding2 textEncoding = lookup.getEncoding();
					// With no encoding from the lookup, the bytes are decoded with the fixed
					// fallback getEncoding(1252).
					if (textEncoding == null)
						textEncoding = Encoding2.getEncoding(1252);

					MemoryStream stream = new MemoryStream(lookup.getData());
					try {
						PeekableReader reader = new PeekableReader(stream, textEncoding);
						try {
							String text = reader.readToEnd();
							// The whole decoded text is written raw inside an instream foreign
							// object, with base-dir set to the directory of the resolved path so
							// that references inside it can be resolved.
							writer.writeInstreamForeignObject().addAttribute("base-dir", Path.getDirectoryName(path)).writeRawText(text).endElement();
						} finally {
							if (reader != null) {
								reader.dispose();
							}
						}
					} finally {
						if (stream != null) {
							stream.dispose();
						}
					}
					return true;
				}
				return false;
			}
			break;
		default:
			break;
		}
		return false;
	}

	@Override
	public void leaveImageNode(ImageNode imageNode) {
	}

	@Override
	public void visitRawContent(RawContent content) {
		// The markup is written raw, without escaping, inside an instream foreign object.
		writer.writeInstreamForeignObject().writeRawText(content.getMarkup()).endElement();
	}

	private void renderPseudoElement(Element pseudo, PseudoStyle lookup, Element element) {
		// Pseudo displays 0, 3 and 7 render the content list in an inline. Displays 1, 6, 8 to 11,
		// 14 and 15 render it in a block container and block. Display 2 visits the pseudo element
		// fully. Any other display writes nothing.
		switch (lookup.getDisplay().getValue()) {
		case 0:
		case 3:
		case 7: {
			writer.writeInlineElement(pseudo);
			applyStyleDeclarations(pseudo, lookup.getContent().getItems());
			writer.endElement();
			break;
		}
		case 1:
		case 6:
		case 8:
		case 9:
		case 10:
		case 11:
		case 14:
		case 15: {
			writer.writeBlockContainer(pseudo).writeBlock();
			applyStyleDeclarations(pseudo, lookup.getContent().getItems());
			writer.endElement().endElement();
			break;
		}
		case 2: {
			// The pseudo element is appended temporarily so that getParentElement resolves to
			// element while it is visited. It gets one text node holding the content text.
			// Removing it afterwards leaves the tree as it was.
			element.appendChild(pseudo);
			pseudo.appendChild(element.getOwnerDocument().createTextNode(lookup.getContent().getText()));
			pseudo.accept(this);
			element.removeChild(pseudo);
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void visitLineBreak(LineBreakElement node) {
		// A before pseudo replaces the line-break block entirely. Otherwise a block is written,
		// and "&nbsp;" is added in the cases below so that the block is not empty.
		if (new ElementContext(node).hasPrimaryName()) {
			Element pseudo = (Element) node.getOwnerDocument().createElement("pseudo");
			pseudo.setAttribute(null, node.getPseudoText("before"));
			renderPseudoElement(pseudo, node.getStyle().getBeforeStyle(), node);
		} else {
			writer.writeBlock();

			// When the parent is an element whose display is not 0, "&nbsp;" is added for a BR
			// that is the body's first child, the only child, or first before a display-0 element.
			// It is also added when the BR is followed by BR, directly or after blank text, when
			// the next element has display 1, next to a TABLE, or when it follows a TABLE.
			if (node.getParentNode().getNodeType() == 1
					&& ((Element) node.getParentNode()).getStyle().getDisplay().getValue() != 0) {
				Element previous = TypeCasts.cast(node.getPreviousElementSibling(), Element.class);
				if (TypeCasts.is(node.getParentElement(), BodyElement.class) && node.getPreviousSibling() == null) {
					writer.writeRawText("&nbsp;");
				} else if (node.getNextSibling() == null && node.getPreviousSibling() == null) {
					writer.writeRawText("&nbsp;");
				} else if (node.getPreviousSibling() == null && node.getNextElementSibling() != null
						&& ((Element) node.getNextElementSibling()).getStyle().getDisplay().getValue() == 0) {
					writer.writeRawText("&nbsp;");
				} else if (node.getNextSibling() != null && node.getNextSibling().getNodeType() == 3
						&& StringHelper.trim(node.getNextSibling().getValue()).length() == 0
						&& node.getNextElementSibling() != null && node.getNextElementSibling().getNodeType() == 1
						&& StringHelper.equalsComparison(node.getNextElementSibling().getNodeName(), "BR",
								(short) 5)) {
					writer.writeRawText("&nbsp;");
				} else if (node.getNextSibling() != null && node.getNextSibling().getNodeType() == 1
						&& StringHelper.equalsComparison(node.getNextSibling().getNodeName(), "BR", (short) 5)) {
					writer.writeRawText("&nbsp;");
				} else if (node.getNextElementSibling() != null
						&& ((Element) node.getNextElementSibling()).getStyle().getDisplay().getValue() == 1) {
					writer.writeRawText("&nbsp;");
				} else if (node.getNextElementSibling() != null
						&& "TABLE".equals(node.getNextElementSibling().getTagName()) && previous != null
						&& (previous.getStyle().getDisplay().getValue() != 0
								|| "BR".equals(previous.getTagName()))) {
					writer.writeRawText("&nbsp;");
				} else if (node.getPreviousElementSibling() != null
						&& "TABLE".equals(node.getPreviousElementSibling().getTagName())) {
					writer.writeRawText("&nbsp;");
				}
			} else if (node.getNextElementSibling() != null
					&& "TABLE".equals(node.getNextElementSibling().getTagName())) {
				writer.writeRawText("&nbsp;");
			} else if (node.getPreviousElementSibling() != null
					&& "TABLE".equals(node.getPreviousElementSibling().getTagName())) {
				writer.writeRawText("&nbsp;");
			} else if (((Element) node.getParentNode()).getStyle().getDisplay().getValue() == 0) {
				// Inside a display-0 parent, "&nbsp;" is added when the next element is a BR with
				// no non-blank text between, when the previous element has display 1, or for an
				// only child whose parent's next element has display 0. It is also added when the
				// parent follows a BR, or when the BR leads a first parent and non-blank text
				// comes next.
				if (node.getNextElementSibling() != null && "BR".equals(node.getNextElementSibling().getTagName())
						&& (!TypeCasts.is(node.getNextSibling(), ChildNode.class)
								|| ((ChildNode) node.getNextSibling()).isBlank())) {
					writer.writeRawText("&nbsp;");
				} else if (node.getPreviousElementSibling() != null
						&& ((Element) node.getPreviousElementSibling()).getStyle().getDisplay().getValue() == 1) {
					writer.writeRawText("&nbsp;");
				} else if (node.getPreviousSibling() == null && node.getNextSibling() == null
						&& node.getParentElement().getNextElementSibling() != null
						&& ((Element) node.getParentElement().getNextElementSibling()).getStyle().getDisplay()
								.getValue() == 0) {
					writer.writeRawText("&nbsp;");
				} else if (node.getPreviousSibling() == null
						&& node.getParentElement().getPreviousElementSibling() != null
						&& "BR".equals(node.getParentElement().getPreviousElementSibling().getTagName())) {
					writer.writeRawText("&nbsp;");
				} else if (node.getPreviousSibling() == null
						&& node.getParentElement().getPreviousElementSibling() == null
						&& TypeCasts.is(node.getNextSibling(), ChildNode.class)
						&& !((ChildNode) node.getNextSibling()).isBlank()) {
					writer.writeRawText("&nbsp;");
				}
			}
			writer.endElement();
		}
		// The after pseudo is written on both paths, after the block or after the before pseudo.
		if (new ElementContext(node).hasSecondaryName()) {
			Element pseudo = (Element) node.getOwnerDocument().createElement("pseudo");
			pseudo.setAttribute(null, node.getPseudoText("after"));
			renderPseudoElement(pseudo, node.getStyle().getAfterStyle(), node);
		}
	}

	@Override
	public void visitOrderedList(OrderedListElement node) {
		// The list block is ended by the leave method, which also undoes the depth increment. The
		// two must stay paired, or listDepth drifts for every later element.
		writer.writeListBlockElement(node);
		listDepth++;
	}

	@Override
	public void leaveOrderedList(OrderedListElement node) {
		writer.endElement();
		listDepth--;
	}

	@Override
	public void visitUnorderedList(UnorderedListElement node) {
		writer.writeListBlockElement(node);
		listDepth++;
	}

	@Override
	public void leaveUnorderedList(UnorderedListElement node) {
		writer.endElement();
		listDepth--;
	}

	@Override
	public void visitListItem(ListItemElement item) {
		// renderListMarker leaves six wrappers open, and leaveListItem ends all six through
		// writeBlockBreaks.
		renderListMarker(item);
	}

	@Override
	public void leaveListItem(ListItemElement item) {
		writeBlockBreaks();
	}

	/**
	 * Writes a list item with a label holding the marker and a body holding a block container with
	 * the element's attributes. Six wrappers are left open: the item, the body, a block container
	 * start, a block, the attribute container and a block. Every caller ends them with
	 * writeBlockBreaks.
	 */
	private void renderListMarker(Element element) {
		AttributeSet attrs1 = new AttributeSet(this);
		AttributeSet attrs2 = new AttributeSet(this);

		if (element.getStyle().getListStyle().getPosition() == 0) {
			attrs1.setEndIndent("label-end()");
		}

		// The number starts at 1, or at the parent OL's start value, and grows by one for each
		// preceding element sibling with display 2. Example: in an OL starting at 5, the third
		// display-2 item has two such siblings before it and gets 7.
		int depth = 1;
		String customMarker = StringHelper.EMPTY;
		if (TypeCasts.is(element.getParentElement(), OrderedListElement.class)) {
			OrderedListElement parent = TypeCasts.cast(element.getParentElement(), OrderedListElement.class);
			depth = parent.getStart();
			customMarker = parent.getListType();
		}
		Element dist = element;
		while (dist.getPreviousElementSibling() != null) {
			dist = TypeCasts.cast(dist.getPreviousElementSibling(), Element.class);
			if (dist.getStyle().getDisplay().getValue() == 2)
				depth++;
		}
		AttributeSet attrs3 = new AttributeSet(this);
		attrs3.setStartIndent("0");
		AttributeSet attrs4 = new AttributeSet(this, element, null);
		// The label block copies the element's margins, color, font family, padding and line
		// height, with a transparent background, so the marker matches the item text without
		// repeating its background.
		AttributeSet attrs5 = new AttributeSet(this);
		attrs5.setMarginRight(attrs4.getMarginRight());
		attrs5.setMarginTop(attrs4.getMarginTop());
		attrs5.setMarginBottom(attrs4.getMarginBottom());
		attrs5.setMarginLeft(attrs4.getMarginLeft());
		attrs5.setColor(attrs4.getColor());
		attrs5.setBackgroundColor("transparent");
		attrs5.setFontFamily(attrs4.getFontFamily());
		attrs5.setPadding(attrs4.getPadding());
		attrs5.setLineHeight(attrs4.getLineHeight());

		// A PSEUDO element whose parent has display 2 gets a -24pt top margin. Its body keeps no
		// start indent and its label no right alignment.
		if ("PSEUDO".equals(element.getTagName())
				&& element.getParentElement().getStyle().getDisplay().getValue() == 2) {
			attrs5.setMarginTop("-24pt");
		} else {
			attrs2.setStartIndent("body-start()");
			attrs1.setTextAlign("right");
		}
		writer.writeListItemChildren(attrs3).writeListItemLabelChildren(attrs1).writeStartBlockChildren(attrs5, false);
		if (element.getStyle().getListStyle().getPosition() == 1) {
			writer.endElement().endElement().writeListItemBodyChildren(attrs2).writeBlockContainerStart().writeBlock().writeBlockContainerChildren(attrs4)
					.writeBlock();
		}
		// List style type 14 writes no marker. A list image becomes a non-uniformly scaled
		// external graphic from its resolved URL.
		if (element.getStyle().getListStyle().getType() != 14) {
			if (element.getStyle().getListStyle().getImage().isNone()) {
				String style;

				// An empty or "decimal" list type on the parent uses the style's numbering name.
				// Any other list type names the counter style directly. An unknown counter style
				// writes no text.
				if (StringHelper.equalsOrdinal(customMarker, StringHelper.EMPTY)
						|| StringHelper.equalsOrdinal(customMarker, "decimal")) {
					style = EnumText.formatEnum(TypeCasts.typeOf(NumberingStyle.class),
							element.getStyle().getListStyle().getType());
				} else {
					style = customMarker;
				}
				CounterStyle lookup = element.getDocumentContext().getCounterStyles().find(style);
				if (lookup != null) {
					String text = lookup.getFormatter().format(depth);
					// Counter kinds 1, 2, 4 and 5 get a trailing period. Example: kind 1
					// formatting 7 yields its text followed by ".".
					if (lookup.getKind() == 1 || lookup.getKind() == 2 || lookup.getKind() == 5
							|| lookup.getKind() == 4) {
						text = StringHelper.concat4(text, ".");
					}
					writer.writeText(text);
				}
			} else {
				String source = resolveUrl(element.getStyle().getListStyle().getImage().getUrl());
				AttributeSet attrs6 = new AttributeSet(this);
				attrs6.setSource(source);
				attrs6.setScaling("non-uniform");
				writer.writeExternalGraphicElement(element, attrs6).endElement();
			}
		}
		if (element.getStyle().getListStyle().getPosition() != 1) {
			writer.endElement().endElement().writeListItemBodyChildren(attrs2).writeBlockContainerStart().writeBlock().writeBlockContainerChildren(attrs4)
					.writeBlock();
		}
	}

	/**
	 * Ends exactly the six wrappers renderListMarker leaves open.
	 */
	private void writeBlockBreaks() {
		writer.endElement().endElement().endElement().endElement().endElement().endElement();
	}

	@Override
	public void visitContainer(ContainerElement node) {
		writer.writeBlockElement(node);
	}

	@Override
	public void leaveContainer(ContainerElement node) {
		writer.endElement();
	}

	@Override
	public VisitState enterCharElement(Element node) {
		Element element = node.getParentElement();
		// Inside a display-0 parent, the content goes in an inline container and block after a
		// space, and is ended by the two endElements below.
		if (element != null && element.getStyle().getDisplay().getValue() == 0) {
			writer.writeText(" ").writeInlineContainer().writeBlock();
		}
		if (node.getStyle().getPosition() == 2) {
			AttributeSet attrs1 = new AttributeSet(this);
			// The position name is taken from the PositionType enum for the position value, here
			// always 2.
			attrs1.setPosition(EnumFormatter.formatEnum(PositionType.class, node.getStyle().getPosition()));
			attrs1.setRight(node.getStyle().getRight().toString());
			attrs1.setLeft(node.getStyle().getLeft().toString());
			attrs1.setTop(node.getStyle().getTop().toString());
			attrs1.setBottom(node.getStyle().getBottom().toString());
			writer.writeBlockContainerChildren(attrs1).writeBlock();
		}
		// ElementRenderer writes the element's content, between the optional wrappers above and
		// the matching ends below.
		new ElementRenderer(this, node, this, writer).render();

		if (node.getStyle().getPosition() == 2) {
			writer.endElement().endElement();
		}
		if (element != null && element.getStyle().getDisplay().getValue() == 0) {
			writer.endElement().endElement();
			// After the inline container, an empty block follows when another element comes next.
			// When the element is the last one inside an A, a "&nbsp;" block follows instead.
			if (node.getNextElementSibling() != null) {
				writer.writeBlock().endElement();
			} else if ("A".equals(element.getTagName())) {
				writer.writeBlock().writeRawText("&nbsp;").endElement();
			}
		}
		return new VisitResult();
	}

	@Override
	public void visitGroup(Group node) {
		AttributeSet attrs = new AttributeSet(this);
		// A null style width leaves the group width unset. leaveGroup ends the single container.
		if (node.getStyle().getWidth() != null) {
			attrs.setGroupWidth(node.getStyle().getWidth().toString());
		}
		writer.writeBlockContainerChildren(attrs);
	}

	@Override
	public void leaveGroup(Group node) {
		writer.endElement();
	}

	@Override
	public void visitDeclaration(Declaration node) {
		// leaveDeclaration ends the block container and the block.
		writer.writeBlockContainer(node).writeBlock();
	}

	@Override
	public void leaveDeclaration(Declaration node) {
		writer.endElement().endElement();
	}

	@Override
	public void visitElementThis(Element element) {
		AttributeSet attrs = new AttributeSet(this);
		TableCellElement marker = TypeCasts.cast(element, TableCellElement.class);

		// Only a TableCellElement gets span attributes. A row span above 1 is clamped to the rows
		// left in the nearest HeaderNode ancestor, counted from the row index. Example: row index
		// 3 in a 5-row header with a row span of 4 leaves 2 rows, so the span becomes 2. With no
		// such ancestor the span becomes 1.
		if (marker != null) {
			attrs.setColSpan(Int32Helper.toString(marker.getColSpan()));
			int length = marker.getRowSpan();

			if (length > 1) {
				Vector3 row = TypeCasts.cast(marker.getParentElement(), Vector3.class);
				int offset = row.getRowIndex();

				Element owner = row.getParentElement();
				HeaderNode header = null;
				while (owner != null) {
					header = TypeCasts.cast(owner, HeaderNode.class);
					if (header != null) {
						break;
					}
					owner = owner.getParentElement();
				}

				if (header != null) {
					int available = header.getRows().size() - offset;

					if (length > available) {
						length = available;
					}
				} else {
					length = 1;
				}
			}

			attrs.setRowSpan(Int32Helper.toString(length));
		}

		writer.writeTableCellWithWidths(element, attrs).writeBlock();
		// The before pseudo goes inside the cell block. visitElementVoid writes the after pseudo, then
		// ends the block and the cell.
		if (new ElementContext(element).hasPrimaryName()) {
			Element pseudo = (Element) element.getOwnerDocument().createElement("pseudo");
			pseudo.setAttribute(null, element.getPseudoText("before"));
			renderPseudoElement(pseudo, element.getStyle().getBeforeStyle(), element);
		}
	}

	@Override
	public void visitElementVoid(Element element) {
		if (new ElementContext(element).hasSecondaryName()) {
			Element pseudo = (Element) element.getOwnerDocument().createElement("pseudo");
			pseudo.setAttribute(null, element.getPseudoText("after"));
			renderPseudoElement(pseudo, element.getStyle().getAfterStyle(), element);
		}
		writer.endElement().endElement();
	}

	@Override
	public void visitAttributeCellStart(Element element) {
		AttributeSet attrs = new AttributeSet(this);
		// rowspan and colspan are copied as written, without parsing. The same attributes go on
		// the cell and its block, and visitAttributeCellEnd ends both.
		String rowSpan = element.getAttribute("rowspan");
		if (rowSpan != null)
			attrs.setRowSpan(rowSpan);
		String colSpan = element.getAttribute("colspan");
		if (colSpan != null)
			attrs.setColSpan(colSpan);
		writer.writeTableCellWithWidths(element, attrs).writeBlockChildren(attrs);
	}

	@Override
	public void visitAttributeCellEnd(Element element) {
		writer.endElement().endElement();
	}

	@Override
	public void visitButtonInput(InputNode node) {
		// An absolutely positioned button sits in its own container and block, ended at the end of
		// the method after the control.
		if (node.getStyle().getPosition() == 2) {
			AttributeSet attrs = new AttributeSet(this);
			attrs.setPosition("absolute");
			attrs.setTop(node.getStyle().getTop().toString());
			attrs.setLeft(node.getStyle().getLeft().toString());
			attrs.setBottom(node.getStyle().getBottom().toString());
			attrs.setRight(node.getStyle().getRight().toString());
			writer.writeBlockContainerChildren(attrs).writeBlock();
		}

		// writeCharCount puts a 4px leader before and after the control, so neighbouring text
		// keeps a gap from it.
		writeCharCount();
		AttributeSet attrs = new AttributeSet(this);
		attrs.setTagType("button");
		attrs.setAlign("central");

		String text = node.getValueAttribute();
		if (StringHelper.isNullOrEmpty(text))
			text = " ";
		// A file input always shows "Choose File" and measures that text, ignoring any style
		// width, and adds a "No file chosen" inline after the button.
		boolean isFileInput = node.getType() != null
				&& StringHelper.equalsComparison("file", node.getType(), (short) 5);
		if (isFileInput) {
			text = "Choose File";
		}

		FontInfo style = new FontInfo(node);
		final SizeF size = TextSizer.getInstance().measureFor(text, style.getFont(), style.getSize(), style.getStyle())
				.build();
		size.setHeight(style.getSize());
		// The width is the measured text width plus 12, rounded up. Example: a measured width of
		// 40.3 becomes ceiling(52.3) = 53. The auto height is the font size converted to points
		// and rounded up.
		size.setWidth((float) SystemMath.ceiling(size.getWidth() + 12.0F));
		if (!node.getStyle().getWidth().isAuto() && !isFileInput) {
			attrs.setControlWidth(node.getStyle().getWidth().toString());
		} else {
			attrs.setControlWidth(FloatHelper.toStringStyle(size.getWidth(), defaultFont));
		}

		float height = (float) SystemMath.ceiling(FontMetrics.toPoints(size.getHeight()));
		final UnitValue buttonSize = node.getStyle().getHeight().isAuto() ? new UnitValue(height, 4)
				: new UnitValue(node.getStyle().getHeight().getLength().getValue(),
						node.getStyle().getHeight().getLength().getUnit());
		attrs.setControlHeight(new UnitValue(buttonSize.getValue(), buttonSize.getUnit()).toString());
		{
			// The two spacer blocks use plus and minus half the button height, so their offsets
			// cancel. Example: a height of 16 gives space-before 8, then -8.
			UnitValue half = new UnitValue(buttonSize.getValue() / 2.0F, buttonSize.getUnit());

			AttributeSet attrs1 = new AttributeSet(this);
			attrs1.setExtent(attrs.getExtent());
			// The first leader has the container's extent. Later leaders reuse attrs1 with extent
			// "0".
			writer.writeBlockContainerElement(node, attrs).writeLeaderChildren(attrs1).endElement();

			AttributeSet attrs2 = new AttributeSet(this);
			attrs2.setSpaceBefore(half.toString());
			attrs2.setPadding("0");
			attrs1.setExtent("0");
			writer.writeBlockChildren(attrs2).writeLeaderChildren(attrs1).endElement().endElement();

			AttributeSet attrs3 = new AttributeSet(this);
			attrs3.setSpaceBefore("-" + half);
			attrs3.setPadding("0");
			attrs1.setExtent("0");
			writer.writeBlockChildren(attrs3).writeLeaderChildren(attrs1).endElement().endElement();

			AttributeSet attrs4 = new AttributeSet(this);
			attrs4.setDisplay(Boolean.toString(true));
			attrs4.setPadding("0");
			writer.writeBlockChildren(attrs4).writeText(TextEscaper.escape(text)).endElement();

			AttributeSet attrs5 = new AttributeSet(this);
			attrs5.setTagType("end");
			attrs1.setExtent("0");
			writer.writeBlockChildren(attrs5).writeLeaderChildren(attrs1).endElement().endElement();

			if (isFileInput) {
				writer.writeInline().writeText("No file chosen").endElement();
			}
		}

		// Ends the control's block container. The text and spacer blocks above end themselves.
		writer.endElement();
		writeCharCount();

		if (node.getStyle().getPosition() == 2) {
			writer.endElement().endElement();
		}
	}

	@Override
	public void visitButton(ButtonElement node) {
		writeCharCount();
		AttributeSet attrs = new AttributeSet(this);
		attrs.setTagType("button");
		attrs.setAlign("central");

		String text = node.getLabel();
		if (StringHelper.isNullOrEmpty(text))
			text = " ";

		FontInfo style = new FontInfo(node);
		SizeF size = new SizeF();
		// A font size of zero or less skips measuring, so both sizes are empty and the width and
		// height strings format 0.
		if (style.getSize() > 0.0F) {
			TextSizer.getInstance().measureFor(text, style.getFont(), style.getSize(), style.getStyle())
					.build().copyTo(size);
		} else {
			SizeF.Empty.copyTo(size);
		}

		if (node.getStyle().getWidth().isAuto()) {
			attrs.setControlWidth(FloatHelper.toStringStyle(size.getWidth(), defaultFont));
		} else {
			attrs.setControlWidth(node.getStyle().getWidth().toString());
		}
		if (node.getStyle().getHeight().isAuto()) {
			attrs.setControlHeight(FloatHelper.toStringStyle(size.getHeight(), defaultFont));
		} else {
			attrs.setControlHeight(node.getStyle().getHeight().toString());
		}

		{
			AttributeSet attrs1 = new AttributeSet(this);
			attrs1.setExtent(attrs.getExtent());
			writer.writeBlockContainerElement(node, attrs).writeLeaderChildren(attrs1).endElement();

			AttributeSet attrs2 = new AttributeSet(this);
			// Fixed ±10pt spacers, unlike the half-height spacers of the other controls.
			attrs2.setSpaceBefore("10pt");
			attrs2.setPadding("0");
			attrs1.setExtent("0");
			writer.writeBlockChildren(attrs2).writeLeaderChildren(attrs1).endElement().endElement();

			AttributeSet attrs3 = new AttributeSet(this);
			attrs3.setSpaceBefore("-10pt");
			attrs3.setPadding("0");
			attrs1.setExtent("0");
			writer.writeBlockChildren(attrs3).writeLeaderChildren(attrs1).endElement().endElement();

			AttributeSet attrs4 = new AttributeSet(this);
			attrs4.setDisplay(Boolean.toString(true));
			attrs4.setPadding("0");
			writer.writeBlockChildren(attrs4).writeText(TextEscaper.escape(text)).endElement();

			AttributeSet attrs5 = new AttributeSet(this);
			attrs5.setTagType("content");
			// The button's child nodes are visited into a "content" block between the label text
			// and the end block.
			writer.writeBlockChildren(attrs5);
			node.acceptChildren(this);
			writer.endElement();

			AttributeSet attrs6 = new AttributeSet(this);
			attrs6.setTagType("end");
			attrs1.setExtent("0");
			writer.writeBlockChildren(attrs6).writeLeaderChildren(attrs1).endElement().endElement();
		}

		writer.endElement();
		writeCharCount();
	}

	@Override
	public void visitRadioInput(InputNode node) {
		writeCharCount();
		AttributeSet attrs = new AttributeSet(this);
		attrs.setTagType("radiobutton");
		attrs.setAlign("central");

		String text = node.getValueAttribute();
		if (StringHelper.isNullOrEmpty(text))
			text = " ";

		// Auto width uses controlSizeText, and the leader extent uses controlSizeValue, so both
		// come from the page control size when one is set.
		if (node.getStyle().getWidth().isAuto())
			attrs.setControlWidth(controlSizeText());
		else
			attrs.setControlWidth(node.getStyle().getWidth().toString());

		AttributeSet attrs1 = new AttributeSet(this);
		if (node.getStyle().getWidth().isAuto()) {
			attrs.setControlWidth(controlSizeText());
			attrs1.setExtent(controlSizeValue().toString());
		} else {
			attrs.setControlWidth(node.getStyle().getWidth().toString());
			attrs1.setExtent(new UnitValue(node.getStyle().getWidth().getLength().getValue(),
					node.getStyle().getWidth().getLength().getUnit()).toString());
		}
		if (node.getStyle().getHeight().isAuto())
			attrs.setControlHeight(controlSizeText());
		else
			attrs.setControlHeight(node.getStyle().getHeight().toString());

		writer.writeBlockContainerElement(node, attrs).writeLeaderChildren(attrs1).endElement();

		AttributeSet attrs2 = new AttributeSet(this);
		// The spacers are plus and minus defaultSize, half the page control size, so they cancel
		// out.
		attrs2.setSpaceBefore(defaultSize.toString());
		attrs2.setPadding("0");
		attrs1.setExtent("0");
		writer.writeBlockChildren(attrs2).writeLeaderChildren(attrs1).endElement().endElement();

		AttributeSet attrs3 = new AttributeSet(this);
		attrs3.setSpaceBefore("-" + defaultSize);
		attrs3.setPadding("0");
		attrs1.setExtent("0");
		writer.writeBlockChildren(attrs3).writeLeaderChildren(attrs1).endElement().endElement();

		AttributeSet attrs4 = new AttributeSet(this);
		// The value text is written twice: once in a block that carries the checked state and once
		// in a display block.
		attrs4.setChecked(node.isChecked() ? "true" : "false");

		attrs4.setPadding("0");
		writer.writeBlockChildren(attrs4).writeText(TextEscaper.escape(text)).endElement();

		AttributeSet attrs5 = new AttributeSet(this);
		attrs5.setDisplay(Boolean.toString(true));
		attrs5.setPadding("0");
		writer.writeBlockChildren(attrs5).writeText(TextEscaper.escape(text)).endElement();

		AttributeSet attrs6 = new AttributeSet(this);
		attrs6.setTagType("end");
		attrs1.setExtent("0");
		writer.writeBlockChildren(attrs6).writeLeaderChildren(attrs1).endElement().endElement();

		writer.endElement();
		writeCharCount();
	}

	@Override
	public void visitGenericElement(GenericElement node) {
		renderBlockOpen(node);
	}

	@Override
	public void leaveGenericElement(GenericElement node) {
		renderBlockClose(node);
	}

	@Override
	public void visitInputDefault(InputNode node) {
		visitTextInput(node);
	}

	@Override
	public void visitTextInput(InputNode node) {
		writeCharCount();
		AttributeSet attrs = new AttributeSet(this);
		attrs.setTagType("editbox");
		attrs.setAlign("central");

		FontInfo style = new FontInfo(node);
		final SizeF size = TextSizer.getInstance().measureBox(style.getFont(), style.getSize(), style.getStyle())
				.build();
		size.setHeight(style.getSize());
		size.setWidth((float) SystemMath.ceiling(size.getWidth()));

		Attr attribute = node.getAttributeNode("cols");
		boolean areColsValid = !(attribute != null && !Int32Helper.tryParse(attribute.getValue(), new int[1]));
		attribute = node.getAttributeNode("size");
		boolean areRowsValid = !(attribute != null && !Int32Helper.tryParse(attribute.getValue(), new int[1]));

		if (node.getStyle().getWidth().isAuto()) {
			// An auto width is a fixed "155px". The auto height is the font size in points rounded
			// up, and the spacer is half of it plus 2. Example: a height of 14 gives a spacer of
			// 9.
			attrs.setControlWidth("155px");
		} else {
			attrs.setControlWidth(node.getStyle().getWidth().toString());
		}

		float height = (float) SystemMath.ceiling(FontMetrics.toPoints(size.getHeight()));
		UnitValue shape;
		if (node.getStyle().getHeight().isAuto()) {
			attrs.setControlHeight(new UnitValue(height, 4).toString());
			shape = new UnitValue(height / 2.0F + 2.0F, 4);
		} else {
			attrs.setControlHeight(node.getStyle().getHeight().toString());
			shape = new UnitValue(node.getStyle().getHeight().getLength().getValue() / 2.0F + 2.0F,
					node.getStyle().getHeight().getLength().getUnit());
		}

		{
			AttributeSet attrs1 = new AttributeSet(this);
			attrs1.setExtent(attrs.getExtent());
			writer.writeBlockContainerElement(node, attrs).writeLeaderChildren(attrs1).endElement();

			AttributeSet attrs2 = new AttributeSet(this);
			attrs2.setSpaceBefore(shape.toString());
			attrs2.setPadding("0");
			attrs1.setExtent("0");
			writer.writeBlockChildren(attrs2).writeLeaderChildren(attrs1).endElement().endElement();

			AttributeSet attrs3 = new AttributeSet(this);
			attrs3.setSpaceBefore("-" + shape);
			attrs3.setPadding("0");
			attrs1.setExtent("0");
			writer.writeBlockChildren(attrs3).writeLeaderChildren(attrs1).endElement().endElement();

			AttributeSet attrs4 = new AttributeSet(this);
			attrs4.setDisplay(Boolean.toString(true));
			attrs4.setPadding("0");
			// An empty or missing value writes an empty text block, so the control keeps its
			// structure.
			writer.writeBlockChildren(attrs4)
					.writeText(!StringHelper.isNullOrEmpty(node.getValueAttribute())
							? TextEscaper.escape(node.getValueAttribute())
							: StringHelper.EMPTY)
					.endElement();

			AttributeSet attrs5 = new AttributeSet(this);
			AttributeSet attrs6 = new AttributeSet(this);
			attrs5.setTagType("end");
			attrs6.setExtent("0");
			writer.writeBlockChildren(attrs5).writeLeaderChildren(attrs6).endElement().endElement();
		}

		writer.endElement();
		writeCharCount();
	}

	@Override
	public void visitCheckboxInput(InputNode node) {
		writeCharCount();
		AttributeSet attrs = new AttributeSet(this);
		attrs.setTagType("checkbox");
		attrs.setAlign("central");

		String text = node.getValueAttribute();
		if (StringHelper.isNullOrEmpty(text))
			text = " ";
		AttributeSet attrs1 = new AttributeSet(this);
		// Same layout as the radio control: the size comes from the page control size when the
		// width or height is auto, with defaultSize spacers and the value text written twice.
		if (node.getStyle().getWidth().isAuto()) {
			attrs.setControlWidth(controlSizeText());
			attrs1.setExtent(controlSizeValue().toString());
		} else {
			attrs.setControlWidth(node.getStyle().getWidth().toString());
			attrs1.setExtent(new UnitValue(node.getStyle().getWidth().getLength().getValue(),
					node.getStyle().getWidth().getLength().getUnit()).toString());
		}
		if (node.getStyle().getHeight().isAuto())
			attrs.setControlHeight(controlSizeText());
		else
			attrs.setControlHeight(node.getStyle().getHeight().toString());

		writer.writeBlockContainerElement(node, attrs).writeLeaderChildren(attrs1).endElement();

		AttributeSet attrs2 = new AttributeSet(this);
		attrs2.setSpaceBefore(defaultSize.toString());
		attrs2.setPadding("0");
		attrs1.setExtent("0");
		writer.writeBlockChildren(attrs2).writeLeaderChildren(attrs1).endElement().endElement();

		AttributeSet attrs3 = new AttributeSet(this);
		attrs3.setSpaceBefore("-" + defaultSize);
		attrs3.setPadding("0");
		attrs1.setExtent("0");
		writer.writeBlockChildren(attrs3).writeLeaderChildren(attrs1).endElement().endElement();

		AttributeSet attrs4 = new AttributeSet(this);
		attrs4.setChecked(node.isChecked() ? "true" : "false");

		attrs4.setPadding("0");
		writer.writeBlockChildren(attrs4).writeText(TextEscaper.escape(text)).endElement();

		AttributeSet attrs5 = new AttributeSet(this);
		attrs5.setDisplay(Boolean.toString(true));
		attrs5.setPadding("0");
		writer.writeBlockChildren(attrs5).writeText(TextEscaper.escape(text)).endElement();

		AttributeSet attrs6 = new AttributeSet(this);
		attrs6.setTagType("end");
		attrs1.setExtent("0");
		writer.writeBlockChildren(attrs6).writeLeaderChildren(attrs1).endElement().endElement();

		writer.endElement();
		writeCharCount();
	}

	@Override
	public void visitRule(RuleNode node) {
		// An auto width gives a 100% rule. The text align comes from the HorizontalAlignment name
		// of the style's alignment.
		String width = node.getStyle().getWidth().isAuto() ? "100%" : node.getStyle().getWidth().toString();
		AttributeSet attrs = new AttributeSet(this);
		attrs.setLeaderPattern("rule");
		attrs.setExtent(width);

		attrs.setTextAlign(EnumText.formatEnum(TypeCasts.typeOf(HorizontalAlignment.class),
				node.getStyle().getAlignment()));
		attrs.setRuleStyle("double");
		attrs.setRuleThickness("1pt");

		AttributeSet attrs1 = new AttributeSet(this);
		attrs1.setTextAlign(attrs.getTextAlign());
		attrs1.setMarginRight("0.5em");
		attrs1.setMarginLeft("0.5em");

		if (new ElementContext(node).hasPrimaryName()) {
			Element pseudo = (Element) node.getOwnerDocument().createElement("pseudo");
			pseudo.setAttribute(null, node.getPseudoText("before"));
			renderPseudoElement(pseudo, node.getStyle().getBeforeStyle(), node);
		}

		// A rule with display 0 writes no leader, only its pseudo content.
		if (node.getStyle().getDisplay().getValue() != 0) {
			writer.writeBlockChildren(attrs1);
			writer.writeLeaderChildren(attrs).endElement();
			writer.endElement();
		}

		if (new ElementContext(node).hasSecondaryName()) {
			Element pseudo = (Element) node.getOwnerDocument().createElement("pseudo");
			pseudo.setAttribute(null, node.getPseudoText("after"));
			renderPseudoElement(pseudo, node.getStyle().getAfterStyle(), node);
		}
	}

	@Override
	public VisitState visitObject(ObjectNode node) {
		writeCharCount();
		AttributeSet attrs = new AttributeSet(this);
		attrs.setTagType("editbox");
		attrs.setAlign("central");

		FontInfo style = new FontInfo(node);
		final SizeF size = TextSizer.getInstance().measureBox(style.getFont(), style.getSize(), style.getStyle())
				.build();

		float height = (float) SystemMath.ceiling(FontMetrics.toPoints(size.getHeight()));
		// An auto width is the measured box width times the column count. An auto height is the
		// row count times the rounded line height, and the spacer is half of that. Example: 3 rows
		// at height 14 give 42 and a spacer of 21.
		if (node.getStyle().getWidth().isAuto())
			attrs.setControlWidth(FloatHelper.toStringStyle(size.getWidth() * node.getCols(), defaultFont));
		else
			attrs.setControlWidth(node.getStyle().getWidth().toString());

		UnitValue shape;
		if (node.getStyle().getHeight().isAuto()) {
			float scaledHeight = node.getRows() * height;
			attrs.setControlHeight(new UnitValue(scaledHeight, 4).toString());
			shape = new UnitValue(scaledHeight / 2.0F, 4);
		} else {
			attrs.setControlHeight(node.getStyle().getHeight().toString());
			shape = new UnitValue(node.getStyle().getHeight().getLength().getValue() / 2.0F,
					node.getStyle().getHeight().getLength().getUnit());
		}

		{
			AttributeSet attrs1 = new AttributeSet(this);
			attrs1.setExtent(attrs.getExtent());
			writer.writeBlockContainerElement(node, attrs).writeLeaderChildren(attrs1).endElement();

			AttributeSet attrs2 = new AttributeSet(this);
			attrs2.setSpaceBefore(shape.toString());
			attrs2.setPadding("0");
			attrs1.setExtent("0");
			writer.writeBlockChildren(attrs2).writeLeaderChildren(attrs1).endElement().endElement();

			AttributeSet attrs3 = new AttributeSet(this);
			attrs3.setSpaceBefore("-" + shape);
			attrs3.setPadding("0");
			attrs1.setExtent("0");
			writer.writeBlockChildren(attrs3).writeLeaderChildren(attrs1).endElement().endElement();

			AttributeSet attrs4 = new AttributeSet(this);
			attrs4.setDisplay(Boolean.toString(true));
			attrs4.setPadding("0");

			// Empty lines are written as a zero-width space so they keep their height.
			char ZeroWidth = '\u200b';
			// The value is escaped before splitting on '\n', and each line has '\r' trimmed and
			// gets its own block. Example: "a\r\n\r\nb" gives three blocks, "a", a zero-width
			// space and "b".
			String[] lines = StringHelper.split(TextEscaper.escape(node.getValue()), '\n');
			for (String line : lines) {
				String t = StringHelper.trimChars(line, '\r');
				writer.writeBlockChildren(attrs4);
				if (t.length() != 0) {
					writer.writeText(t);
				} else {
					writer.writeText(StringHelper.repeatChar(ZeroWidth, 1));
				}
				writer.endElement();
			}
		}
		// The control is left open. visitObjectEntry writes the end wrapper and ends it.
		return new VisitResult();
	}

	@Override
	public void visitObjectEntry(ObjectNode node, VisitState entry) {
		AttributeSet attrs5 = new AttributeSet(this);
		AttributeSet attrs6 = new AttributeSet(this);
		attrs5.setTagType("end");
		attrs6.setExtent("0");
		// Ends the end wrapper and the control container left open by visitObject, then writes the
		// trailing 4px leader.
		writer.writeBlockChildren(attrs5).writeLeaderChildren(attrs6).endElement().endElement();

		writer.endElement();
		writeCharCount();
	}

	@Override
	public VisitState visitBlock(Block node) {
		writeCharCount();
		List<String> selectItems = new List<String>();
		int selected = -1;
		Element element = TypeCasts.cast(node.getFirstElementChild(), Element.class);

		Iterator iterator = node.getOptions().iterator();
		while (iterator.hasNext()) {
			// The index of each selected option overwrites the last, so with several selected the
			// last one wins. An option whose first child is not a text node counts as an empty
			// item.
			OptionElement item = (OptionElement) (Element) iterator.next();
			if (item.isSelected()) {
				selected = selectItems.size();
			}
			if (item.getFirstChild() != null && item.getFirstChild().getNodeType() == 3) {
				String text = item.getFirstChild().getTextContent();
				if (text == null)
					text = StringHelper.EMPTY;
				selectItems.addItem(StringHelper.trimChars(text, '\n', '\r'));
				continue;
			}
			selectItems.addItem(StringHelper.EMPTY);
		}

		// With options but none selected, the first option is checked.
		if (selected == -1 && selectItems.size() > 0)
			selected = 0;
		AttributeSet attrs = new AttributeSet(this);
		attrs.setTagType("combobox");
		attrs.setAlign("central");

		FontInfo style = new FontInfo(node);
		final SizeF size = TextSizer.getInstance().measureBox(style.getFont(), style.getSize(), style.getStyle())
				.build();
		size.setHeight(style.getSize());
		size.setWidth((float) SystemMath.ceiling(size.getWidth()));

		float height = (float) SystemMath.ceiling(FontMetrics.toPoints(size.getHeight()));
		UnitValue buttonSize;
		if (node.getStyle().getHeight().isAuto()) {
			attrs.setControlHeight(new UnitValue(height, 4).toString());
			buttonSize = new UnitValue(height / 2.0F, 4);
		} else {
			attrs.setControlHeight(node.getStyle().getHeight().toString());
			buttonSize = new UnitValue(node.getStyle().getHeight().getLength().getValue() / 2.0F,
					node.getStyle().getHeight().getLength().getUnit());
		}

		// An auto width is the longest option's measured width, rounded up, plus 25. With no
		// options the width is "25px". Example: options "One", "" and "Three" are measured by
		// "Three".
		if (!node.getStyle().getWidth().isAuto()) {
			attrs.setControlWidth(node.getStyle().getWidth().toString());
		} else if (selectItems.size() != 0) {
			String longest = StringHelper.EMPTY;
			Iterator iterator1 = selectItems.iterator();
			try {
				while (iterator1.hasNext()) {
					String text = (String) iterator1.next();
					if (text.length() > longest.length())
						longest = text;
				}
			} finally {
				if (TypeCasts.isInstance(iterator1, IDisposable.class)) {
					((IDisposable) iterator1).dispose();
				}
			}
			TextSizer.getInstance().measureFor(longest, style.getFont(), style.getSize(), style.getStyle())
					.build().copyTo(size);
			size.setHeight(style.getSize());
			size.setWidth((float) SystemMath.ceiling(size.getWidth()) + 25.0F);
			attrs.setControlWidth(FloatHelper.toStringStyle(size.getWidth(), defaultFont));
		} else {
			attrs.setControlWidth("25px");
		}

		{
			AttributeSet attrs1 = new AttributeSet(this);
			attrs1.setExtent(attrs.getExtent());
			writer.writeBlockContainerElement(node, attrs).writeLeaderChildren(attrs1).endElement();

			AttributeSet attrs2 = new AttributeSet(this);
			attrs2.setSpaceBefore(buttonSize.toString());
			attrs2.setPadding("0");
			attrs1.setExtent("0");
			writer.writeBlockChildren(attrs2).writeLeaderChildren(attrs1).endElement().endElement();

			AttributeSet attrs3 = new AttributeSet(this);
			attrs3.setSpaceBefore("-" + buttonSize);
			attrs3.setPadding("0");
			attrs1.setExtent("0");
			writer.writeBlockChildren(attrs3).writeLeaderChildren(attrs1).endElement().endElement();
		}

		// The option at the selected index gets the checked attribute. Empty texts become the
		// literal "@{EMPTY_VALUE}" only here, after the width was measured, so they do not widen
		// the control.
		for (int i = 0; i < selectItems.size(); i++) {
			AttributeSet attrs1 = new AttributeSet(this);
			attrs1.setDisplay(Boolean.toString(true));
			attrs1.setPadding("0");

			if (i == selected) {
				attrs1.setChecked(Boolean.toString(true));
			}
			if (StringHelper.isNullOrEmpty(selectItems.get_Item(i))) {
				selectItems.set_Item(i, "@{EMPTY_VALUE}");
			}
			writer.writeBlockChildren(attrs1).writeText(TextEscaper.escape(selectItems.get_Item(i))).endElement();
		}
		// The control is left open. visitBlockEntry writes the end wrapper and ends it.
		return new VisitResult();
	}

	@Override
	public void visitBlockEntry(Block node, VisitState entry) {
		AttributeSet attrs5 = new AttributeSet(this);
		AttributeSet attrs6 = new AttributeSet(this);
		attrs5.setTagType("end");
		attrs6.setExtent("0");
		// Ends the end wrapper and the combobox container left open by visitBlock, then writes the
		// trailing 4px leader.
		writer.writeBlockChildren(attrs5).writeLeaderChildren(attrs6).endElement().endElement();

		writer.endElement();
		writeCharCount();
	}

	@Override
	public void visitBase(BaseElement b) {
		// An empty href, or one that fails to parse, keeps the previous base. A valid one replaces
		// it for every later resolveUrl call.
		if (StringHelper.isNullOrEmpty(b.getHref()))
			return;

		Uri[] result = { null };
		boolean success = Uri.tryParse(b.getHref(), 0, result);
		Uri length = result[0];
		if (success) {
			parsedLength = length;
		}
	}

	/**
	 * Resolves a URL against the document base (from a base element) or the source's base path.
	 */
	public final String resolveUrl(String url) {
		// A base whose getNumber is "." turns resolution off, and the URL is returned unchanged.
		if (parsedLength != null && ".".equals(parsedLength.getNumber())) {
			return url;
		}

		Uri[] result = { null };
		boolean success = Uri.tryParse(url, 0, result);
		Uri length = result[0];
		if (success) {
			// An absolute URL is returned as it is. A relative one is combined with the base:
			// kinds other than 2, 3 and 4 use Path.combine on the base value, and those three use
			// Uri.tryParseRelative.
			if (length.isAbsolute()) {
				return url;
			}
			if (parsedLength != null) {
				if (parsedLength.getKind() != 2 && parsedLength.getKind() != 3 && parsedLength.getKind() != 4) {
					Uri combined = new Uri(Path.combine(parsedLength.getValue(), url), 0);

					// A combined Uri that is absolute and valid returns its value. Otherwise its
					// string form is returned.
					if (combined.isAbsolute() && combined.isValid()) {
						return combined.getValue();
					}

					return combined.toString();
				}
				result[0] = length;
				success = Uri.tryParseRelative(parsedLength, result[0], result);
				Uri relative = result[0];
				if (success) {
					return relative.toString();
				}
			}
		}
		// The fallback joins the URL to the source base path when there is one and turns
		// backslashes into slashes. Example: with no base, an empty base path and the relative
		// "img\a.png", the result is "img/a.png".
		return StringHelper.replace(!StringHelper.isNullOrEmpty(htmlSource.getBasePath())
				? Path.combine(htmlSource.getBasePath(), url) : url, "\\", "/");
	}

	private void writeCharCount() {
		AttributeSet attrs5 = new AttributeSet(this);
		attrs5.setExtent("4px");
		// A 4px leader in its own inline. The control visitors write one before and one after each
		// control.
		writer.writeInline().writeLeaderChildren(attrs5).endElement().endElement();
	}

	/**
	 * The control size from the page settings, else twice the default offset.
	 */
	private UnitValue controlSizeValue() {
		if (pageSettings.getControlSize() == null)
			return new UnitValue(defaultSize.getValue() * 2, defaultSize.getUnit());
		return new UnitValue(pageSettings.getControlSize().getValue(), pageSettings.getControlSize().getUnit());
	}

	private String controlSizeText() {
		// With a page control size, its own string is used. Otherwise the string of twice
		// defaultSize is used, for example 10 in unit 4 when defaultSize is 5.
		return pageSettings.getControlSize() != null ? pageSettings.getControlSize().toString()
				: controlSizeValue().toString();
	}

	/**
	 * Returns the next sibling as an element, skipping one whitespace-only text node.
	 */
	public final Element getNextElement(Node node) {
		Node root = node.getNextSibling();
		// Only one blank node is skipped. Any other next node, such as non-blank text or a second
		// blank node, is passed to the cast as it stands.
		if (root != null && root.getNodeType() == 3 && ((ChildNode) root).isBlank()) {
			root = root.getNextSibling();
		}

		return TypeCasts.cast(root, Element.class);
	}
}
