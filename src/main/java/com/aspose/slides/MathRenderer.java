package com.aspose.slides;

/**
 * Draws one math paragraph: lays its blocks out as a line and lets each node draw itself.
 */
class MathRenderer
{
	private final MathLineContext context;

	MathRenderer(MathLineContext context)
	{
		this.context = context;
	}

	/**
	 * Measures, places and draws the line (see MathLineLayout.flattenTree).
	 */
	final void render()
	{
		new MathLineLayout(context).flattenTree();
	}
}
