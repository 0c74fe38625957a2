/*
 * Collects the XSL-FO attributes of one element as an ordered list of name and value pairs, with
 * each name at most once. The style constructor fills the list from a computed style: the id,
 * width and height unless they are "auto", padding sides that are not auto, text and background
 * colors that are not transparent, font size and weight when the element's style has entries for
 * them, and a resolved image source. Every write, including merge and the named accessors, goes
 * through set. For a name already present, set updates it in place or drops it on a null or empty
 * value; otherwise it appends the name at the end.
 */
package com.aspose.slides.internal.xslfo;

import com.aspose.slides.internal.io2.Path;
import com.aspose.slides.internal.lookup.FeatureLookup;
import com.aspose.slides.internal.rendering.RenderingContext;
import com.aspose.slides.internal.visitor.Element;
import com.aspose.slides.ms.System.StringHelper;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The XSL-FO attributes of one element, kept in the order they were first set. A null or empty
 * value removes the attribute, so it is not written.
 */
public class AttributeSet implements Iterable<FoAttribute> {
	/**
	 * Kept in the order of first setting; set keeps each name unique and every stored value
	 * non-empty, so get and iteration see at most one entry per name.
	 */
	private final ArrayList<FoAttribute> attributes = new ArrayList<FoAttribute>();

	/**
	 * An empty set for an element of the renderer.
	 */
	public AttributeSet(HtmlFoRenderer renderer) {
	}

	/**
	 * Takes the attributes from the computed style of the element.
	 */
	public AttributeSet(HtmlFoRenderer renderer, Element element, RenderingContext context) {
		// Uses the element's computed style; the element must not be null, since getStyle is
		// called on it before the other constructor runs.
		this(renderer, element, element.getStyle(), context);
	}

	/**
	 * Takes the attributes from the given style of the element; the context's base path resolves
	 * the element's image source when the renderer is not there to do it.
	 */
	public AttributeSet(HtmlFoRenderer renderer, Element element, FeatureLookup style, RenderingContext context) {
		set("id", renderer != null ? renderer.getElementId(element) : element.getAttribute("id", null));
		// The id is set before this check, so with no style it is the only attribute. Without a
		// renderer the element's own id attribute is used, and a missing id leaves nothing set.
		if (style == null) {
			return;
		}
		// Width and height go through setLength, which skips a null value, empty text and the
		// literal "auto", so only explicit lengths are written.
		setLength("width", style.getWidth());
		setLength("height", style.getHeight());
		// Each padding side is written from its length's text only when the side is not auto; an
		// auto side leaves its padding attribute unset.
		if (!style.getPadding().getTop().isAuto())
			setPaddingTop(style.getPadding().getTop().getLength().toString());
		if (!style.getPadding().getRight().isAuto())
			setPaddingRight(style.getPadding().getRight().getLength().toString());
		if (!style.getPadding().getBottom().isAuto())
			setPaddingBottom(style.getPadding().getBottom().getLength().toString());
		if (!style.getPadding().getLeft().isAuto())
			setPaddingLeft(style.getPadding().getLeft().getLength().toString());
		// toColor returns null for a fully transparent color, so the attribute is then not written
		// at all rather than written as a color.
		String color = toColor(style.getColor().toArgb());
		if (color != null)
			setColor(color);
		// The same rule applies to the background color, reusing the variable.
		color = toColor(style.getBackground().getColor().toArgb());
		if (color != null)
			setBackgroundColor(color);
		// The size and weight the cascade gives the element (user-agent h1 or b, or the author's),
		// so that the layout measures its text as it is shown.
		com.aspose.slides.internal.fonts.FontInfo font = new com.aspose.slides.internal.fonts.FontInfo(element);
		// Both checks read the element's own style, not the style argument, and write a property
		// only when that style has an entry for the given number; the size is written with a "px"
		// suffix.
		if (element.getStyle().getEntry(115) != null)
			set("font-size", font.getSize() + "px");
		// Bit 0 of the font's style flags selects "bold", and any other value gives "normal", so a
		// present entry always writes one of those two words.
		if (element.getStyle().getEntry(120) != null)
			set("font-weight", (font.getStyle() & 1) != 0 ? "bold" : "normal");
		// The source comes only from the element's src attribute; a missing or empty one writes
		// nothing.
		String src = element.getAttribute("src", null);
		if (!StringHelper.isNullOrEmpty(src)) {
			// The renderer resolves the URL when there is one. Otherwise a non-empty base path
			// from the context is combined with the source, and every backslash in the result
			// becomes '/'. With neither, the source is kept as written.
			if (renderer != null)
				src = renderer.resolveUrl(src);
			else if (context != null && !StringHelper.isNullOrEmpty(context.getBasePath()))
				src = StringHelper.replace(Path.combine(context.getBasePath(), src), "\\", "/");
			setSource(src);
		}
	}

	/**
	 * "#rrggbb" for an opaque or partly opaque color, null for a transparent or empty one.
	 */
	private static String toColor(int argb) {
		// The unsigned shift isolates the alpha byte as 0 to 255, so any non-zero alpha counts as
		// visible; 0x00FF0000 gives null.
		if ((argb >>> 24) == 0) {
			return null;
		}
		// Masking drops the alpha and the result is padded to six lower-case hex digits:
		// 0x80336699 gives "#336699" and 0xFF00000A gives "#00000a".
		return StringHelper.format("#{0:x6}", argb & 0x00FFFFFF);
	}

	/**
	 * Used for width and height, which arrive as objects; their text form is written unless it is
	 * null, empty or "auto".
	 */
	private void setLength(String name, Object value) {
		String text = value == null ? null : value.toString();
		if (!StringHelper.isNullOrEmpty(text) && !"auto".equals(text)) {
			set(name, text);
		}
	}

	/**
	 * Returns the value of the named attribute, or null when it is not set.
	 */
	public final String get(String name) {
		// Linear search with an exact, case-sensitive name comparison; since names are unique, the
		// first match is the only one.
		for (FoAttribute attribute : attributes) {
			if (attribute.getName().equals(name)) {
				return attribute.getValue();
			}
		}
		return null;
	}

	/**
	 * Sets the named attribute; a null or empty value removes it.
	 */
	public final void set(String name, String value) {
		// An existing name keeps its position whether its value changes or it is removed; for
		// example, set("color", "#fff") followed by set("color", null) leaves no color.
		for (int i = 0; i < attributes.size(); i++) {
			if (attributes.get(i).getName().equals(name)) {
				if (StringHelper.isNullOrEmpty(value))
					attributes.remove(i);
				else
					attributes.get(i).setValue(value);
				return;
			}
		}
		// A new name is appended, so iteration follows the order of first setting; a null or empty
		// value for an absent name does nothing.
		if (!StringHelper.isNullOrEmpty(value)) {
			attributes.add(new FoAttribute(name, value));
		}
	}

	/**
	 * Adds the named property with the value "inherit", so it comes from the parent FO.
	 */
	public final void addProperty(String name) {
		set(name, "inherit");
	}

	/**
	 * Copies every attribute of the other set into this one, replacing the values already set.
	 *
	 * @return This set.
	 */
	public final AttributeSet merge(AttributeSet other) {
		// A null set is ignored. Names already here keep their position and take the other set's
		// value, and new names are appended in the other set's order. Since stored values are
		// never empty, merging never removes anything.
		if (other != null) {
			for (FoAttribute attribute : other.attributes) {
				set(attribute.getName(), attribute.getValue());
			}
		}
		return this;
	}

	@Override
	public final Iterator<FoAttribute> iterator() {
		// Iterates over a copy of the list, so a caller may call set during the loop without
		// disturbing it, and removing through the iterator leaves this set unchanged.
		return new ArrayList<FoAttribute>(attributes).iterator();
	}

	/**
	 * The getters below return null when the attribute is unset, and the setters remove it on a
	 * null or empty value, because all of them delegate to get and set.
	 */
	public final String getAlign() {
		return get("alignment-baseline");
	}

	public final void setAlign(String value) {
		set("alignment-baseline", value);
	}

	public final String getBackground() {
		return get("background");
	}

	public final void setBackground(String value) {
		set("background", value);
	}

	public final String getBackgroundColor() {
		return get("background-color");
	}

	public final void setBackgroundColor(String value) {
		set("background-color", value);
	}

	public final String getBorderColor() {
		return get("border-color");
	}

	public final void setBorderColor(String value) {
		set("border-color", value);
	}

	public final String getBorderStyle() {
		return get("border-style");
	}

	public final void setBorderStyle(String value) {
		set("border-style", value);
	}

	public final String getBorderWidth() {
		return get("border-width");
	}

	public final void setBorderWidth(String value) {
		set("border-width", value);
	}

	public final String getBottom() {
		return get("bottom");
	}

	public final void setBottom(String value) {
		set("bottom", value);
	}

	public final String getChecked() {
		return get("checked");
	}

	public final void setChecked(String value) {
		set("checked", value);
	}

	/**
	 * The column span is kept as text, not parsed, under the FO name number-columns-spanned.
	 */
	public final String getColSpan() {
		return get("number-columns-spanned");
	}

	public final void setColSpan(String value) {
		set("number-columns-spanned", value);
	}

	public final String getColor() {
		return get("color");
	}

	public final void setColor(String value) {
		set("color", value);
	}

	public final String getContentHeight() {
		return get("content-height");
	}

	public final void setContentHeight(String value) {
		set("content-height", value);
	}

	public final String getContentWidth() {
		return get("content-width");
	}

	public final void setContentWidth(String value) {
		set("content-width", value);
	}

	public final String getControlHeight() {
		return get("control-height");
	}

	public final void setControlHeight(String value) {
		set("control-height", value);
	}

	public final String getControlWidth() {
		return get("control-width");
	}

	public final void setControlWidth(String value) {
		set("control-width", value);
	}

	public final String getDisplay() {
		return get("display");
	}

	public final void setDisplay(String value) {
		set("display", value);
	}

	public final String getEndIndent() {
		return get("end-indent");
	}

	public final void setEndIndent(String value) {
		set("end-indent", value);
	}

	public final String getExtent() {
		return get("extent");
	}

	public final void setExtent(String value) {
		set("extent", value);
	}

	public final String getFloat() {
		return get("float");
	}

	public final void setFloat(String value) {
		set("float", value);
	}

	public final String getFlowName() {
		return get("flow-name");
	}

	public final void setFlowName(String value) {
		set("flow-name", value);
	}

	public final String getFontFamily() {
		return get("font-family");
	}

	public final void setFontFamily(String value) {
		set("font-family", value);
	}

	public final String getGroupWidth() {
		return get("group-width");
	}

	public final void setGroupWidth(String value) {
		set("group-width", value);
	}

	public final String getHeight() {
		return get("height");
	}

	public final void setHeight(String value) {
		set("height", value);
	}

	public final String getHidden() {
		return get("hidden");
	}

	public final void setHidden(String value) {
		set("hidden", value);
	}

	/**
	 * A link target is stored as external-destination, so the FO output names it that way.
	 */
	public final String getHref() {
		return get("external-destination");
	}

	public final void setHref(String value) {
		set("external-destination", value);
	}

	public final String getLeaderPattern() {
		return get("leader-pattern");
	}

	public final void setLeaderPattern(String value) {
		set("leader-pattern", value);
	}

	public final String getLeft() {
		return get("left");
	}

	public final void setLeft(String value) {
		set("left", value);
	}

	public final String getLineHeight() {
		return get("line-height");
	}

	public final void setLineHeight(String value) {
		set("line-height", value);
	}

	public final String getLinefeedPreserve() {
		return get("linefeed-preserve");
	}

	public final void setLinefeedPreserve(String value) {
		set("linefeed-preserve", value);
	}

	public final String getMarginBottom() {
		return get("margin-bottom");
	}

	public final void setMarginBottom(String value) {
		set("margin-bottom", value);
	}

	public final String getMarginLeft() {
		return get("margin-left");
	}

	public final void setMarginLeft(String value) {
		set("margin-left", value);
	}

	public final String getMarginRight() {
		return get("margin-right");
	}

	public final void setMarginRight(String value) {
		set("margin-right", value);
	}

	public final String getMarginTop() {
		return get("margin-top");
	}

	public final void setMarginTop(String value) {
		set("margin-top", value);
	}

	public final String getMasterName() {
		return get("master-name");
	}

	public final void setMasterName(String value) {
		set("master-name", value);
	}

	public final String getMasterReference() {
		return get("master-reference");
	}

	public final void setMasterReference(String value) {
		set("master-reference", value);
	}

	public final String getOddOrEven() {
		return get("odd-or-even");
	}

	public final void setOddOrEven(String value) {
		set("odd-or-even", value);
	}

	public final String getOverflow() {
		return get("overflow");
	}

	public final void setOverflow(String value) {
		set("overflow", value);
	}

	public final String getOverlay() {
		return get("overlay");
	}

	public final void setOverlay(String value) {
		set("overlay", value);
	}

	public final String getPadding() {
		return get("padding");
	}

	public final void setPadding(String value) {
		set("padding", value);
	}

	public final String getPaddingBottom() {
		return get("padding-bottom");
	}

	public final void setPaddingBottom(String value) {
		set("padding-bottom", value);
	}

	public final String getPaddingLeft() {
		return get("padding-left");
	}

	public final void setPaddingLeft(String value) {
		set("padding-left", value);
	}

	public final String getPaddingRight() {
		return get("padding-right");
	}

	public final void setPaddingRight(String value) {
		set("padding-right", value);
	}

	public final String getPaddingTop() {
		return get("padding-top");
	}

	public final void setPaddingTop(String value) {
		set("padding-top", value);
	}

	public final String getPageHeight() {
		return get("page-height");
	}

	public final void setPageHeight(String value) {
		set("page-height", value);
	}

	public final String getPagePosition() {
		return get("page-position");
	}

	public final void setPagePosition(String value) {
		set("page-position", value);
	}

	public final String getPageWidth() {
		return get("page-width");
	}

	public final void setPageWidth(String value) {
		set("page-width", value);
	}

	public final String getPosition() {
		return get("position");
	}

	public final void setPosition(String value) {
		set("position", value);
	}

	public final String getRight() {
		return get("right");
	}

	public final void setRight(String value) {
		set("right", value);
	}

	/**
	 * The row span is kept as text under number-rows-spanned.
	 */
	public final String getRowSpan() {
		return get("number-rows-spanned");
	}

	public final void setRowSpan(String value) {
		set("number-rows-spanned", value);
	}

	public final String getRuleStyle() {
		return get("rule-style");
	}

	public final void setRuleStyle(String value) {
		set("rule-style", value);
	}

	public final String getRuleThickness() {
		return get("rule-thickness");
	}

	public final void setRuleThickness(String value) {
		set("rule-thickness", value);
	}

	public final String getScaling() {
		return get("scaling");
	}

	public final void setScaling(String value) {
		set("scaling", value);
	}

	/**
	 * Stored under the short name src, which the style constructor fills with the resolved URL.
	 */
	public final String getSource() {
		return get("src");
	}

	public final void setSource(String value) {
		set("src", value);
	}

	public final String getSpaceBefore() {
		return get("space-before");
	}

	public final void setSpaceBefore(String value) {
		set("space-before", value);
	}

	public final String getStartIndent() {
		return get("start-indent");
	}

	public final void setStartIndent(String value) {
		set("start-indent", value);
	}

	public final String getTagType() {
		return get("tag-type");
	}

	public final void setTagType(String value) {
		set("tag-type", value);
	}

	public final String getTextAlign() {
		return get("text-align");
	}

	public final void setTextAlign(String value) {
		set("text-align", value);
	}

	public final String getTop() {
		return get("top");
	}

	public final void setTop(String value) {
		set("top", value);
	}

	public final String getWhiteSpace() {
		return get("white-space");
	}

	public final void setWhiteSpace(String value) {
		set("white-space", value);
	}

	public final String getWhiteSpaceCollapse() {
		return get("white-space-collapse");
	}

	public final void setWhiteSpaceCollapse(String value) {
		set("white-space-collapse", value);
	}

	/**
	 * The trim accessors read and write white-space-treatment, not a property named after
	 * trimming.
	 */
	public final String getWhiteSpaceTrim() {
		return get("white-space-treatment");
	}

	public final void setWhiteSpaceTrim(String value) {
		set("white-space-treatment", value);
	}

	public final String getWidth() {
		return get("width");
	}

	public final void setWidth(String value) {
		set("width", value);
	}

	public final String getWidthMode() {
		return get("width-mode");
	}

	public final void setWidthMode(String value) {
		set("width-mode", value);
	}

	/**
	 * Wrapping is stored as wrap-option; like the accessors above, a null or empty value removes
	 * it.
	 */
	public final String getWrap() {
		return get("wrap-option");
	}

	public final void setWrap(String value) {
		set("wrap-option", value);
	}
}
