/*
 * Holds a compiled attribute value, either the raw string when parsing reports it literal, or an
 * ordered array of parts whose evaluated strings are joined in a builder borrowed from the text
 * context.
 */
package com.aspose.slides.internal.xslt;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.internal.encoding.MutableString;

/**
 * Attribute value template: either a literal string or a list of parts.
 */
public final class AttributeValueTemplate
{

	private String literal;
	private AttributeValuePart[] parts;

	private AttributeValueTemplate(String literal) {
		this.literal = literal;
	}

	private AttributeValueTemplate(ArrayList parts) {
		this.parts = new AttributeValuePart[parts.size()];
		for (int i = 0; i < parts.size(); i++) {
			this.parts[i] = (AttributeValuePart) parts.get_Item(i);
		}
	}

	public final boolean isLiteral() {
		// A null parts array marks a literal, since the literal constructor never sets it.
		return this.parts == null;
	}

	public final String evaluate(TextBuildContext text, EvaluationContext loader) {

		if (this.isLiteral()) {
			return this.literal;
		}

		MutableString builder = text.createBuilder();
		for (int i = 0; i < this.parts.length; i++) {
			builder.appendString(this.parts[i].evaluate(text, loader));
		}

		text.releaseBuilder();
		return builder.toString();
	}

	public static AttributeValueTemplate compile(XsltContext reader,
			String value) {
		// parseParts reports literalness through this one-element array; when it is set, the
		// parsed parts are dropped and the original value is kept.
		boolean[] result = new boolean[] { false };
		ArrayList parts = reader.parseParts(value, result);
		return result[0] ? new AttributeValueTemplate(value)
				: new AttributeValueTemplate(parts);
	}
}
