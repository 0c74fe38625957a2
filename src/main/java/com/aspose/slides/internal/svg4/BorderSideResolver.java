/*
 * Resolves one side of a border from a border token: the attribute name for the id picks top,
 * right, bottom or left, that side is taken from the token's side list with fallbacks, and the
 * layers then apply it to the state.
 */
package com.aspose.slides.internal.svg4;

import com.aspose.slides.ms.System.StringHelper;

public class BorderSideResolver extends com.aspose.slides.internal.styles.AttributeResolver {
	@Override
	protected com.aspose.slides.internal.layout3.BorderToken resolve(
			int id, com.aspose.slides.internal.layout3.BorderToken token,
			com.aspose.slides.internal.properties.LayerCollection layers,
			com.aspose.slides.internal.svg4.PropertyList state) {
		String name = com.aspose.slides.internal.svg4.AttributeNames
				.getName(id);
		com.aspose.slides.internal.layout3.BorderToken side = null;
		int numSides = token.getSides().size();

		if (StringHelper.indexOf(name, "-top") >= 0) {
			side = getSide(
					token, 0);
		} else if (StringHelper.indexOf(name, "-right") >= 0) {
			side = getSide(
					token, numSides > 1 ? 1 : 0);
		} else if (StringHelper.indexOf(name, "-bottom") >= 0) {
			side = getSide(
					token, numSides > 2 ? 2 : 0);
		} else if (StringHelper.indexOf(name, "-left") >= 0) {
			// Fallbacks follow the one-to-four-value shorthand pattern: with four sides left uses
			// index 3, with two or three it reuses index 1 (the right value), and with one it
			// reuses the top.
			side = getSide(
					token, numSides > 3 ? 3 : numSides > 1 ? 1 : 0);
		}
		// A name that contains none of the four suffixes leaves side null, so null is returned and
		// the layers are not called.
		if (side != null) {
			return layers.apply(state, side, null);
		} else {
			return side;
		}
	}
}
