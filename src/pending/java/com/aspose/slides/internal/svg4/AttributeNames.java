package com.aspose.slides.internal.svg4;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * XSL-FO property names and the ids the formatting objects read them under (PropertyList.get).
 * Only the properties whose ids the formatting objects use are listed; a property is marked
 * inherited as XSL-FO 1.1 defines it.
 */
public final class AttributeNames
{
	private static final Dictionary<String, Integer> ids = new Dictionary<String, Integer>();
	private static final Dictionary<Integer, String> names = new Dictionary<Integer, String>();
	private static final Dictionary<Integer, Boolean> inherited = new Dictionary<Integer, Boolean>();

	static
	{
		add("alignment-adjust", 3, false);
		add("alignment-baseline", 4, false);
		add("background-attachment", 8, false);
		add("background-color", 9, false);
		add("background-image", 10, false);
		add("background-position-horizontal", 12, false);
		add("background-position-vertical", 13, false);
		add("background-repeat", 14, false);
		add("baseline-shift", 15, false);
		add("blank-or-not-blank", 16, false);
		add("block-progression-dimension", 17, false);
		add("break-after", 58, false);
		add("break-before", 59, false);
		add("color", 72, true);
		add("color-profile-name", 73, false);
		add("column-number", 76, false);
		add("content-height", 78, false);
		add("content-width", 80, false);
		add("country", 81, true);
		add("direction", 86, true);
		add("display-align", 87, true);
		add("dominant-baseline", 88, false);
		add("empty-cells", 90, true);
		add("ends-row", 92, false);
		add("external-destination", 94, false);
		add("float", 95, false);
		add("height", 115, false);
		add("inline-progression-dimension", 127, false);
		add("internal-destination", 128, false);
		add("keep-together", 131, true);
		add("keep-with-next", 132, false);
		add("keep-with-previous", 133, false);
		add("language", 134, true);
		add("leader-alignment", 136, true);
		add("leader-length", 137, true);
		add("leader-pattern", 138, true);
		add("leader-pattern-width", 139, true);
		add("letter-spacing", 141, true);
		add("line-height", 144, true);
		add("marker-class-name", 152, false);
		add("master-reference", 154, false);
		add("maximum-repeats", 156, false);
		add("number-columns-spanned", 165, false);
		add("number-rows-spanned", 166, false);
		add("odd-or-even", 167, false);
		add("overflow", 169, false);
		add("page-position", 185, false);
		add("reference-orientation", 197, true);
		add("ref-id", 198, false);
		add("region-name", 199, false);
		add("rendering-intent", 204, false);
		add("retrieve-class-name", 207, false);
		add("rule-style", 213, true);
		add("rule-thickness", 214, true);
		add("scaling", 215, true);
		add("script", 218, true);
		add("show-destination", 219, false);
		add("src", 232, false);
		add("starts-row", 235, false);
		add("text-align", 245, true);
		add("text-transform", 252, true);
		add("unicode-bidi", 255, false);
		add("white-space-collapse", 261, true);
		add("white-space-treatment", 262, true);
		add("width", 264, false);
		add("word-spacing", 265, true);
		add("wrap-option", 266, true);
		add("writing-mode", 267, true);
		add("xml:base", 275, true);
	}

	private AttributeNames()
	{
	}

	private static void add(String name, int id, boolean isInherited)
	{
		ids.addItem(name, id);
		names.addItem(id, name);
		inherited.addItem(id, isInherited);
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
}
