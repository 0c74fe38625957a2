package com.aspose.slides.internal.xslt;

/**
 * One part of an attribute value template: literal text, or an expression written between braces
 * whose string value is inserted.
 */
public final class AttributeValuePart {
	private final String text;
	private final boolean expression;

	private AttributeValuePart(String text, boolean expression) {
		this.text = text;
		this.expression = expression;
	}

	public static AttributeValuePart literal(String text) {
		return new AttributeValuePart(text, false);
	}

	public static AttributeValuePart expression(String expression) {
		return new AttributeValuePart(expression, true);
	}

	public final String evaluate(TextBuildContext text, EvaluationContext loader) {
		if (!this.expression)
			return this.text;
		return loader.evaluateString(this.text);
	}
}
