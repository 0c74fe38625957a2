package com.aspose.slides.internal.css3;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.css.GlyphWriter;
import com.aspose.slides.internal.styles.CssDeclaration;

/**
 * Style rules by selector text, in the order added: each entry maps a selector list such as
 * ".MsftOfcThm_Accent1_Fill_v2" to its declarations.
 */
public class SelectorMap
{
	private final List<KeyValuePair<String, String>> rules = new List<KeyValuePair<String, String>>();

	public final List<KeyValuePair<String, String>> getRules()
	{
		return rules;
	}

	/**
	 * Adds the style rules of the rule text, for example ".a { fill: red }".
	 */
	public final void add(String ruleText)
	{
		GlyphWriter sheet = new GlyphWriter();
		sheet.parse(ruleText);
		for (CssDeclaration declaration : sheet.getRules())
		{
			com.aspose.slides.internal.css.CssRule rule = (com.aspose.slides.internal.css.CssRule) declaration;
			rules.addItem(new KeyValuePair<String, String>(rule.getSelectors(), rule.getDeclarations()));
		}
	}
}
