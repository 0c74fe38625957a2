/*
 * Parses CSS-like text into StyleRule objects: parse reads repeated "names { declarations }"
 * blocks, and parseSingle reads a bare declaration list. Both drive one StringScanner, so each
 * step resumes where the previous one stopped.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringHelper;

class StyleParser
{
	/**
	 * Trace for "p, h1 { color: red; }": readNames cuts "p, h1 " before '{' and yields p and h1,
	 * advance skips '{', readItems yields color=red, and advance skips '}'. The loop stops at the
	 * end of the text or when no further '{' is found, dropping any unfinished text after the last
	 * rule.
	 */
	public static StyleRule[] parse(String value)
	{
		List<StyleRule> rules = new List<StyleRule>();
		StringScanner scanner = new StringScanner(value);
		if (scanner.isEmpty())
		{
			return rules.toArray(new StyleRule[0]);
		}

		while (!(scanner.isAtEnd()))
		{
			scanner.skipWhitespace();
			String[] names = readNames(scanner);
			if (names.length == 0)
			{
				break;
			}
			scanner.advance();
			StyleDeclaration[] items = readItems(scanner);
			scanner.advance();
			rules.addItem(new StyleRule(names, items));
		}

		return rules.toArray(new StyleRule[0]);
	}

	/**
	 * Returns null for empty text. Otherwise reads up to the first '}' or the end of the text and
	 * builds a rule with null names.
	 */
	public static StyleRule parseSingle(String value)
	{
		StringScanner scanner = new StringScanner(value);
		if (!(scanner.isAtEnd()))
		{
			scanner.skipWhitespace();
			StyleDeclaration[] items = readItemList(scanner, false);
			return new StyleRule(null, items);
		}

		return null;
	}

	private static String[] readNames(StringScanner scanner)
	{
		List<String> result = new List<String>();

		int pos = scanner.getPosition();
		scanner.skipUntil('{');
		if (scanner.isAtEnd())
		{
			return result.toArray(new String[0]); /* no items or inprogress*/
		}

		for (String nm: StringHelper.split(scanner.substring(pos, scanner.getPosition()), ','))
		{
			String name = unquote(StringHelper.trim(nm));
			if (!StringHelper.isNullOrEmpty(name))
			{
				result.addItem(name);
			}
		}

		return result.toArray(new String[0]);
	}

	private static StyleDeclaration[] readItems(StringScanner scanner)
	{
		return readItemList(scanner, true);
	}

	/**
	 * Splits the text on ';' and each item on its first ':'. An item with no ':' gets an empty
	 * property and the whole item as its value. When ensureEnd is true and no '}' follows, no
	 * declarations are returned.
	 */
	private static StyleDeclaration[] readItemList(StringScanner scanner, boolean ensureEnd)
	{
		List<StyleDeclaration> items = new List<StyleDeclaration>();

		int start = scanner.getPosition();
		scanner.skipUntil('}');
		if (ensureEnd && scanner.isAtEnd())
		{
			return items.toArray(new StyleDeclaration[0]);
		}

		for (String itemStr : StringHelper.split(scanner.substring(start, scanner.getPosition()), ';'))
		{
			String item = StringHelper.trim(itemStr);
			if (!StringHelper.isNullOrEmpty(item))
			{
				int posSem = StringHelper.indexOf(item, ':');
				String property = unquote(StringHelper.trim(StringHelper.substring(item, 0, posSem == -1 ? 0 : posSem)));
				String value = unquote(StringHelper.trim(StringHelper.substring(item, posSem == -1 ? 0 : posSem + 1)));
				items.addItem(new StyleDeclaration(property, value));
			}
		}

		return items.toArray(new StyleDeclaration[0]);
	}

	/**
	 * Strips single quotes and then double quotes from the ends, so 'Arial' becomes Arial.
	 */
	private static String unquote(String value)
	{
		return StringHelper.trimChars(StringHelper.trimChars(value, '\''), '\"');
	}
}
