package com.aspose.slides.internal.svg4;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.layout3.BorderToken;

/**
 * XSL-FO property names and the ids the formatting objects read them under (PropertyList.get).
 * Only the properties whose ids the formatting objects use are listed; a property is marked
 * inherited, and has the initial value, as XSL-FO 1.1 defines it (none where its value is required
 * or set by the prose; color takes black, leader-length its optimum).
 */
public final class AttributeNames
{
	private static final Dictionary<String, Integer> ids = new Dictionary<String, Integer>();
	private static final Dictionary<Integer, String> names = new Dictionary<Integer, String>();
	private static final Dictionary<Integer, Boolean> inherited = new Dictionary<Integer, Boolean>();
	private static final Dictionary<Integer, String> initialValues = new Dictionary<Integer, String>();
	private static final Dictionary<String, Integer> keywordCodes = new Dictionary<String, Integer>();
	private static final Dictionary<Integer, Integer> initialProperties = new Dictionary<Integer, Integer>();

	static
	{
		add("alignment-adjust", 3, false, "auto");
		add("alignment-baseline", 4, false, "auto");
		add("background-attachment", 8, false, "scroll");
		add("background-color", 9, false, "transparent");
		add("background-image", 10, false, "none");
		add("background-position-horizontal", 12, false, "0%");
		add("background-position-vertical", 13, false, "0%");
		add("background-repeat", 14, false, "repeat");
		add("baseline-shift", 15, false, "baseline");
		add("blank-or-not-blank", 16, false, "any");
		add("block-progression-dimension", 17, false, "auto");
		addBorder("after", 19, 21, 22);
		addBorder("before", 23, 25, 26);
		addBorder("bottom", 28, 29, 30);
		add("border-collapse", 31, true, "collapse");
		add("border-color", 32, false);
		addBorder("end", 33, 35, 36);
		addBorder("left", 38, 39, 40);
		addBorder("right", 42, 43, 44);
		add("border-separation", 45, true, "0pt");
		addBorder("start", 47, 49, 50);
		add("border-style", 51, false);
		addBorder("top", 53, 54, 55);
		add("border-width", 56, false);
		add("break-after", 58, false, "auto");
		add("break-before", 59, false, "auto");
		add("character", 69, false);
		add("color", 72, true, "black");
		add("color-profile-name", 73, false);
		add("column-number", 76, false);
		add("column-width", 77, false, "auto");
		add("content-height", 78, false, "auto");
		add("content-width", 80, false, "auto");
		add("country", 81, true, "none");
		add("direction", 86, true, "ltr");
		add("display-align", 87, true, "auto");
		add("dominant-baseline", 88, false, "auto");
		add("empty-cells", 90, true, "show");
		add("end-indent", 91, true, "0pt");
		add("ends-row", 92, false, "false");
		add("extent", 93, false, "0.0pt");
		add("external-destination", 94, false, "");
		add("float", 95, false, "none");
		add("flow-name", 98, false, "");
		add("font-family", 101, true, "sans-serif");
		add("font-size", 103, true, "12pt");
		add("font-stretch", 105, true, "normal");
		add("font-style", 106, true, "normal");
		add("font-weight", 108, true, "normal");
		add("height", 115, false, "auto");
		add("hyphenate", 116, true, "false");
		add("hyphenation-character", 117, true, "\u2010");
		add("hyphenation-ladder-count", 119, true, "no-limit");
		add("id", 122, false);
		add("inline-progression-dimension", 127, false, "auto");
		add("internal-destination", 128, false, "");
		add("keep-together", 131, true, "auto");
		add("keep-with-next", 132, false, "auto");
		add("keep-with-previous", 133, false, "auto");
		add("language", 134, true, "none");
		add("last-line-end-indent", 135, true, "0pt");
		add("leader-alignment", 136, true, "none");
		add("leader-length", 137, true, "12.0pt");
		add("leader-pattern", 138, true, "space");
		add("leader-pattern-width", 139, true, "use-font-metrics");
		add("letter-spacing", 141, true, "normal");
		add("linefeed-treatment", 143, true, "treat-as-space");
		add("line-height", 144, true, "normal");
		add("margin-bottom", 148, false, "0pt");
		add("margin-left", 149, false, "0pt");
		add("margin-right", 150, false, "0pt");
		add("margin-top", 151, false, "0pt");
		add("marker-class-name", 152, false);
		add("master-name", 153, false);
		add("master-reference", 154, false, "");
		add("maximum-repeats", 156, false, "no-limit");
		add("number-columns-repeated", 164, false, "1");
		add("number-columns-spanned", 165, false, "1");
		add("number-rows-spanned", 166, false, "1");
		add("odd-or-even", 167, false, "any");
		add("orphans", 168, true, "2");
		add("overflow", 169, false, "auto");
		add("padding", 170, false);
		add("padding-after", 171, false, "0pt");
		add("padding-before", 172, false, "0pt");
		add("padding-bottom", 173, false, "0pt");
		add("padding-end", 174, false, "0pt");
		add("padding-left", 175, false, "0pt");
		add("padding-right", 176, false, "0pt");
		add("padding-start", 177, false, "0pt");
		add("padding-top", 178, false, "0pt");
		add("page-height", 183, false, "auto");
		add("page-position", 185, false, "any");
		add("page-width", 186, false, "auto");
		add("precedence", 194, false, "false");
		add("reference-orientation", 197, true, "0");
		add("ref-id", 198, false);
		add("region-name", 199, false, "");
		add("rendering-intent", 204, false, "auto");
		add("retrieve-class-name", 207, false, "");
		add("role", 212, false);
		add("rule-style", 213, true, "solid");
		add("rule-thickness", 214, true, "1.0pt");
		add("scaling", 215, true, "uniform");
		add("script", 218, true, "auto");
		add("show-destination", 219, false, "replace");
		add("space-after", 222, false, "0pt");
		add("space-before", 223, false, "0pt");
		add("space-end", 224, false, "0pt");
		add("space-start", 225, false, "0pt");
		add("src", 232, false);
		add("start-indent", 233, true, "0pt");
		add("starts-row", 235, false, "false");
		add("table-layout", 239, false, "auto");
		add("table-omit-footer-at-break", 240, false, "false");
		add("table-omit-header-at-break", 241, false, "false");
		add("text-align", 245, true, "start");
		add("text-align-last", 246, true, "relative");
		add("text-decoration", 249, false, "none");
		add("text-indent", 250, true, "0pt");
		add("text-transform", 252, true, "none");
		add("unicode-bidi", 255, false, "normal");
		add("visibility", 257, true, "visible");
		add("white-space-collapse", 261, true, "true");
		add("white-space-treatment", 262, true, "ignore-if-surrounding-linefeed");
		add("widows", 263, true, "2");
		add("width", 264, false, "auto");
		add("word-spacing", 265, true, "normal");
		add("wrap-option", 266, true, "wrap");
		add("writing-mode", 267, true, "lr-tb");
		add("fox:orphan-content-limit", 271, true, "0pt");
		add("fox:widow-content-limit", 272, true, "0pt");
		// the id of fox:alt-text is inferred: the free id next to the other fox properties
		add("fox:alt-text", 274, false);
		add("xml:base", 275, true);
		// Not an XSL property: the writer marks the blocks that show a form control's text with
		// display="true" (read as the visible flag of the common border and background properties).
		add("display", 297, false, "false");
		// the form control an inline stands for (written by the HTML import for its input fields)
		add("tag-type", 298, false, "none");
		add("control-width", 299, false, "0pt");
		add("control-height", 300, false, "0pt");
		add("checked", 301, false, "false");
	}

	static
	{
		// The keyword codes the formatting objects test (page-position, odd-or-even,
		// blank-or-not-blank, maximum-repeats, position, the white space properties, text-align and
		// wrap-option).
		String[] keywords = { "absolute", "any", "blank", "even", "first", "fixed", "ignore-if-surrounding-linefeed", "last", "no-limit", "not-blank", "odd", "only", "relative", "rest", "static", "treat-as-space", "true", "center", "end", "justify", "no-wrap", "wrap" };
		int[] codes = { 1, 8, 16, 43, 50, 51, 63, 72, 89, 98, 99, 186, 110, 117, 136, 147, 149, 23, 39, 70, 93, 161 };
		for (int i = 0; i < keywords.length; i++)
		{
			keywordCodes.addItem(keywords[i], codes[i]);
		}
		// false, as the region precedence is tested (true keeps 149 above)
		keywordCodes.addItem("false", 48);
		// The leader patterns, as the leader and its layout test them, normal (font-stretch, as
		// the font keys carry it) and the break classes (break-before, break-after).
		String[] leaderPatterns = { "dots", "rule", "space", "use-content", "normal", "auto", "column", "even-page", "odd-page", "page" };
		int[] leaderPatternCodes = { 35, 123, 134, 158, 97, 9, 28, 44, 100, 104 };
		for (int i = 0; i < leaderPatterns.length; i++)
		{
			keywordCodes.addItem(leaderPatterns[i], leaderPatternCodes[i]);
		}
		// The border styles (border-*-style), as the border code tests them.
		// the kinds of form control the page renderer makes (see aps.ApsPrimitiveRenderer); end closes one
		String[] controls = { "editbox", "checkbox", "radiobutton", "combobox", "button", "content" };
		int[] controlCodes = { 207, 208, 209, 210, 212, 214 };
		for (int i = 0; i < controls.length; i++)
		{
			keywordCodes.addItem(controls[i], controlCodes[i]);
		}
		String[] borderStyles = { "dashed", "dotted", "double", "groove", "hidden", "inset", "none", "outset", "ridge", "solid" };
		int[] borderStyleCodes = { 31, 36, 37, 55, 57, 67, 95, 102, 119, 133 };
		for (int i = 0; i < borderStyles.length; i++)
		{
			keywordCodes.addItem(borderStyles[i], borderStyleCodes[i]);
		}
	}

	private AttributeNames()
	{
	}

	/**
	 * A property value from its text: an integer carries its number, a listed keyword its code,
	 * any other text (lengths, names, URIs) code 0; the text is kept in every case.
	 */
	public static BorderToken parseValue(String text)
	{
		Integer[] code = { 0 };
		String trimmed = text == null ? "" : text.trim();
		if (trimmed.matches("[+-]?\\d{1,9}"))
		{
			code[0] = Integer.parseInt(trimmed.startsWith("+") ? trimmed.substring(1) : trimmed);
		}
		else if (!keywordCodes.tryGetValue(trimmed, code))
		{
			code[0] = 0;
		}
		return new BorderToken(code[0], text);
	}

	private static void add(String name, int id, boolean isInherited, String initialValue)
	{
		add(name, id, isInherited);
		initialValues.addItem(id, initialValue);
	}

	private static void add(String name, int id, boolean isInherited)
	{
		ids.addItem(name, id);
		names.addItem(id, name);
		inherited.addItem(id, isInherited);
	}

	/**
	 * The color, style and width of the border on one side: the color's initial value is the value
	 * of the color property, the style's none and the width's medium.
	 */
	private static void addBorder(String side, int colorId, int styleId, int widthId)
	{
		add("border-" + side + "-color", colorId, false);
		initialProperties.addItem(colorId, 72);
		add("border-" + side + "-style", styleId, false, "none");
		add("border-" + side + "-width", widthId, false, "medium");
	}

	/** The id of the property, or 0 for a name that is not listed. */
	public static int getId(String name)
	{
		Integer[] found = { null };
		return name != null && ids.tryGetValue(name, found) ? found[0] : 0;
	}

	/** The name of the property id, or null. */
	public static String getName(int id)
	{
		String[] found = { null };
		return names.tryGetValue(id, found) ? found[0] : null;
	}

	/** Whether an element without a value of its own takes its parent's value. */
	public static boolean isInherited(int id)
	{
		Boolean[] found = { null };
		return inherited.tryGetValue(id, found) && found[0];
	}

	/** The initial value of the property as its text, or null when it has none. */
	public static String getInitialValue(int id)
	{
		String[] found = { null };
		return initialValues.tryGetValue(id, found) ? found[0] : null;
	}

	/**
	 * The id of the property whose value is the initial value of this one (color for the border
	 * colors), or 0 when its initial value is its own (see getInitialValue).
	 */
	public static int getInitialProperty(int id)
	{
		Integer[] found = { null };
		return initialProperties.tryGetValue(id, found) ? found[0] : 0;
	}
}
