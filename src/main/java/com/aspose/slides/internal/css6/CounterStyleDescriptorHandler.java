/*
 * Applies @counter-style descriptors to a CounterStyleRule, checking each value's unit type before
 * storing it. The name is lowercased and resolved by position in descriptorNames, so the cases
 * follow type, suffix, prefix, glyphs, fallback. Type and fallback must match a valueMap keyword,
 * and the stored text comes from the table's token. Unknown names are reported to the owner
 * context's error handler rather than thrown.
 */
package com.aspose.slides.internal.css6;

import com.aspose.slides.internal.lookup.KeywordTable;
import com.aspose.slides.internal.styling.CounterStyleRule;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.values.Keywords;
import com.aspose.slides.internal.styles.Token;
import com.aspose.slides.ms.System.StringHelper;

class CounterStyleDescriptorHandler implements DescriptorHandler {
	private CounterStyleRule target;
	/**
	 * Keywords accepted for type and fallback, looked up by the unit's text.
	 */
	private static KeywordTable<IdentifiedItem> valueMap;

	static {
		valueMap = new KeywordTable<IdentifiedItem>();
		valueMap.add("repeating", Keywords.Ids.REPEATING);
		valueMap.add("numeric", Keywords.Ids.NUMERIC);
		valueMap.add("alphabetic", Keywords.Ids.ALPHABETIC);
		valueMap.add("symbolic", Keywords.Ids.SYMBOLIC);
		valueMap.add("additive", Keywords.Ids.ADDITIVE);
		valueMap.add("non-repeating", Keywords.Ids.NON_REPEATING);
	}

	/**
	 * Auxiliary table to convert property names to their identifiers
	 */
	private static final AttributeNameTable descriptorNames = new AttributeNameTable(
			"type", "suffix", "prefix", "glyphs", "fallback");

	public CounterStyleDescriptorHandler(CounterStyleRule target) {
		this.target = target;
	}

	@Override
	public final void apply(String propertyName, LexicalUnit value,
			boolean important) {
		switch (descriptorNames.indexOf(StringHelper.toLowerInvariant(propertyName))) {
		case 0: {
			if (value.getType() != 35) {
				throw CssUtils.unsupportedUnit((value.getType()));
			}

			IdentifiedItem item = valueMap.get(value.getText());
			if (item == null) {
				throw CssUtils.invalidIdentifier(value.getText());
			}

			target.setType(((Token) item).getText());
			break;
		}

		case 1: {
			if (value.getType() != 36) {
				throw CssUtils.unsupportedUnit((value.getType()));
			}

			target.setSuffix(value.getText());
			break;
		}

		case 2: {
			if (value.getType() != 36) {
				throw CssUtils.unsupportedUnit((value.getType()));
			}

			target.setPrefix(value.getText());
			break;
		}

		case 3: {
			// Glyphs walk the whole unit chain, and each unit must be type 36. A failing unit
			// throws after earlier glyphs have already been added.
			do {
				if (value.getType() != 36) {
					throw CssUtils.unsupportedUnit((value.getType()));
				}

				target.getGlyphs().addItem(value.getText());
				value = value.getNext();
			} while (value != null);
			break;
		}

		case 4: {
			// Fallback accepts type 35 or 36 but must still match a valueMap keyword.
			if (value.getType() != 35 && value.getType() != 36) {
				throw CssUtils.unsupportedUnit((value.getType()));
			}

			IdentifiedItem item = valueMap.get(value.getText());
			if (item == null) {
				throw CssUtils.invalidIdentifier(value.getText());
			}
			target.setFallback(((Token) item).getText());
			break;
		}

		default: {
			target.getOwner().getContext().getErrorHandler().report(
					new CssException(StringHelper.format(
							"Invalid property name '{0}'.", propertyName)));
			break;
		}

		}
	}
}
