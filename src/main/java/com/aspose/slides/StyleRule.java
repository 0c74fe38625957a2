package com.aspose.slides;

/**
 * One style block: the names it applies to (null for an inline style) and its declarations in
 * document order.
 */
class StyleRule
{
	private final String[] names;
	private final StyleDeclaration[] declarations;

	StyleRule(String[] names, StyleDeclaration[] declarations)
	{
		this.names = names;
		this.declarations = declarations;
	}

	/** The selector names, or null for declarations read without a block. */
	public final String[] getNames()
	{
		return names;
	}

	public final StyleDeclaration[] getDeclarations()
	{
		return declarations;
	}

}
