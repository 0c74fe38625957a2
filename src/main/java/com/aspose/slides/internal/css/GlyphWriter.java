package com.aspose.slides.internal.css;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.styles.CssDeclaration;
import com.aspose.slides.internal.styling.CssRule;

/**
 * A style sheet: its rules in document order. Style rules ("selectors { declarations }") are
 * kept; at-rules such as @media or @font-face and comments are skipped when text is parsed.
 */
public class GlyphWriter implements CssRule
{
	private final List<CssDeclaration> rules = new List<CssDeclaration>();
	private final com.aspose.slides.internal.styling.SheetSettings settings = new com.aspose.slides.internal.styling.SheetSettings();

	@Override
	public final com.aspose.slides.internal.styling.SheetSettings getSettings()
	{
		return settings;
	}

	public final List<CssDeclaration> getRules()
	{
		return rules;
	}

	/**
	 * Adds the style rules of the style sheet text after the rules already held.
	 */
	public final void parse(String text)
	{
		if (text == null)
			return;
		String css = removeComments(text);
		int i = 0;
		int n = css.length();
		while (i < n)
		{
			int open = css.indexOf('{', i);
			if (open < 0)
				break;
			String prelude = css.substring(i, open).trim();
			int close = findBlockEnd(css, open);
			String body = css.substring(open + 1, close < 0 ? n : close);
			i = close < 0 ? n : close + 1;

			// A statement at-rule ending in ';' before the block belongs to no block.
			int semicolon = prelude.lastIndexOf(';');
			if (semicolon >= 0)
				prelude = prelude.substring(semicolon + 1).trim();
			prelude = prelude.replace("<![CDATA[", "").replace("]]>", "").trim();
			if (prelude.length() == 0 || prelude.startsWith("@"))
				continue;
			rules.addItem(new com.aspose.slides.internal.css.CssRule(this, null, prelude, body.trim()));
		}
	}

	private static int findBlockEnd(String css, int open)
	{
		int depth = 0;
		for (int i = open; i < css.length(); i++)
		{
			char c = css.charAt(i);
			if (c == '{')
				depth++;
			else if (c == '}' && --depth == 0)
				return i;
		}
		return -1;
	}

	private static String removeComments(String text)
	{
		StringBuilder sb = new StringBuilder(text.length());
		int i = 0;
		while (i < text.length())
		{
			if (text.startsWith("/*", i))
			{
				int end = text.indexOf("*/", i + 2);
				i = end < 0 ? text.length() : end + 2;
			}
			else
			{
				sb.append(text.charAt(i++));
			}
		}
		return sb.toString();
	}
}
