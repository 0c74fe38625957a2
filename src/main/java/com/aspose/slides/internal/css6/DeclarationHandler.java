/*
 * Routes a declaration into a StyleSink. The name is lowercased and resolved to a property index,
 * that index's TermParser turns the units into a value, and valueWriter stores it with its
 * important flag. Unknown names are reported to the error handler rather than thrown.
 */
package com.aspose.slides.internal.css6;

import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.internal.termparsers.CompositeTermParser;
import com.aspose.slides.internal.termparsers.TermParser;
import com.aspose.slides.internal.styling.CellVisitor;
import com.aspose.slides.internal.style.GlyphWriter;
import com.aspose.slides.internal.styling.CellVisitor;
import com.aspose.slides.internal.styling.StyleSink;
import com.aspose.slides.internal.css5.Declarations;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.ms.System.StringHelper;

public class DeclarationHandler implements DescriptorHandler {
	private StyleSink context;
	private CellVisitor valueWriter;

	public DeclarationHandler(StyleSink context, ElementContext element) {
		this.context = context;
		// With an element, values pass through a GlyphWriter over a Declarations set; without one,
		// a plain CellVisitor writes to the context.
		if (element != null) {
			valueWriter = new GlyphWriter(
					new Declarations(this.context), element, this.context);
		} else {
			valueWriter = new CellVisitor(this.context);
		}

	}

	public final CellVisitor getValueWriter() {
		return this.valueWriter;
	}

	@Override
	public final void apply(String propertyName, LexicalUnit value,
			boolean important) {
		int index = this.context.getPropertyIndex(StringHelper.toLowerInvariant(propertyName));
		if (index != -1) {
			TermParser parser = this.context.getParser(index);
			if (this.context.isComposite(index)) {
				// Composite parsers get the whole unit chain and this handler, and apply their
				// parts themselves.
				TypeCasts.cast((parser), CompositeTermParser.class).applyProperty(this.context,
						this, value, important);
			} else {
				IdentifiedItem result = parser.parseTerm(value, this.context);

				// Trailing units are allowed only when the parsed result's id is 2; otherwise the
				// declaration is rejected.
				if (result.getId() != 2 && value.getNext() != null) {
					throw CssUtils.invalidPropertyValues(propertyName);
				}

				this.valueWriter.setValue(index, result, important);
			}

		} else {
			context.getErrorHandler().report(
					new CssException(StringHelper.format(
							"Invalid property name '{0}'.", propertyName)));
		}

	}
}
