package com.aspose.slides.internal.css;

import com.aspose.slides.internal.styles.CssDeclaration;
import com.aspose.slides.internal.styling.Rule;

/**
 * A style rule of a style sheet: a selector list and the declarations that apply to the elements
 * it selects, both as written, for example ".a, rect" and "fill: red; stroke: none".
 */
public class CssRule extends Rule
{
	private final String selectors;
	private final String declarations;

	public CssRule(com.aspose.slides.internal.styling.CssRule parentStyleSheet, CssDeclaration parentRule,
		String selectors, String declarations)
	{
		super(parentStyleSheet, parentRule, (short) 1);
		this.selectors = selectors;
		this.declarations = declarations;
	}

	public final String getSelectors()
	{
		return selectors;
	}

	public final String getDeclarations()
	{
		return declarations;
	}

	@Override
	public String getCssText()
	{
		return selectors + " { " + declarations + " }";
	}
}
