/*
 * Adds the script String methods that wrap a string in an HTML tag. registerFunctions registers
 * thirteen names, and callFunction looks each name up in the table and formats the string, passed
 * as self, into its tag. Names outside the table go to the base prototype.
 */
package com.aspose.slides.internal.scripting;

import com.aspose.slides.internal.javascript.FontCollection;
import com.aspose.slides.internal.jshost.BuiltinPrototype;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;

public class HtmlTagFunction extends BuiltinPrototype
{
	private static final AttributeNameTable htmlTagNames;
	static
	{
		// A name's position in this table is its case number in callFunction; for example,
		// "fontcolor" is 5.
		htmlTagNames = new AttributeNameTable("anchor", "big", "blink", "bold", "fixed", "fontcolor", "fontsize", "italics", "link", "small", "strike", "sub", "sup");
	}

	@Override
	public void registerFunctions()
	{
		addFunction("anchor");
		addFunction("big");
		addFunction("blink");
		addFunction("bold");
		addFunction("fixed");
		addFunction("fontcolor");
		addFunction("fontsize");
		addFunction("italics");
		addFunction("link");
		addFunction("small");
		addFunction("strike");
		addFunction("sub");
		addFunction("sup");
	}

	@Override
	public String getClassName()
	{
		return "String";
	}

	@Override
	protected FontCollection callFunction(String name, FontCollection self, FontCollection[] arguments)
	{
		switch (htmlTagNames.indexOf(name))
		{
		// {0} is the string and {1} the first argument. With no argument the attribute is empty,
		// so anchor on "x" gives <a name="">x</a>, while anchor("top") gives <a name="top">x</a>.
		// Extra arguments are ignored.
		case 0: { String attr = arguments.length > 0 ? arguments[0].toString() : StringHelper.EMPTY; return createString(StringHelper.format("<a name=\"{1}\">{0}</a>", self, attr)); }
		case 1: return createString(StringHelper.format("<big>{0}</big>", self));
		case 2: return createString(StringHelper.format("<blink>{0}</blink>", self));
		case 3: return createString(StringHelper.format("<b>{0}</b>", self));
		// fixed maps to tt, and bold and italics map to b and i, so tag names do not always match
		// method names.
		case 4: return createString(StringHelper.format("<tt>{0}</tt>", self));
		case 5: { String attr = arguments.length > 0 ? arguments[0].toString() : StringHelper.EMPTY; return createString(StringHelper.format("<font color=\"{1}\">{0}</font>", self, attr)); }
		case 6: { String attr = arguments.length > 0 ? arguments[0].toString() : StringHelper.EMPTY; return createString(StringHelper.format("<font size=\"{1}\">{0}</font>", self, attr)); }
		case 7: return createString(StringHelper.format("<i>{0}</i>", self));
		case 8: { String attr = arguments.length > 0 ? arguments[0].toString() : StringHelper.EMPTY; return createString(StringHelper.format("<a href=\"{1}\">{0}</a>", self, attr)); }
		case 9: return createString(StringHelper.format("<small>{0}</small>", self));
		case 10: return createString(StringHelper.format("<strike>{0}</strike>", self));
		case 11: return createString(StringHelper.format("<sub>{0}</sub>", self));
		case 12: return createString(StringHelper.format("<sup>{0}</sup>", self));
		}
		// Reached for any index without a case, since the switch has no default.
		return super.callFunction(name, self, arguments);
	}

}
