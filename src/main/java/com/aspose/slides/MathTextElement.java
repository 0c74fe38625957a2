/*
 * A math element that holds text runs plus a portion format. Both constructors leave the element
 * with a content collection and a non-null format, and the text constructor puts a single run in
 * the content. Each accept method forwards this element to the matching visitTextElement of the
 * layout, measure, text or builder visitor and returns that visitor's result.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.ElementBase3;

final class MathTextElement extends MathElementBase implements IMathElement {
	private final UgCollection content;

	public final IUgCollection getContent() {
		return content;
	}

	private HyperlinkPortionFormat portionFormat;

	/**
	 * Returns the stored format instance itself, so changes made through it apply to this element.
	 */
	public final IPortionFormat getPortionFormat2() {
		return portionFormat;
	}

	/// <summary>
	/// Instantiate empty math text element.
	/// </summary>
	public MathTextElement() {
		content = new UgCollection();
		portionFormat = new HyperlinkPortionFormat((PresentationParent) null);
	}

	/// <summary>
	/// Instantiate math text element.
	/// </summary>
	/// <param name="text">Target text.</param>
	public MathTextElement(String text, HyperlinkPortionFormat portionFormat) {
		// Null text is rejected, but an empty string still yields one run.
		if (text == null) {
			throw new ArgumentNullException("text");
		}

		content = new UgCollection();

		content.add(new MathTextRun(text));

		HyperlinkPortionFormat portionFormat1 = portionFormat;
		if (portionFormat1 == null) {
			portionFormat1 = new HyperlinkPortionFormat((PresentationParent) null);
		}

		// A caller's format is stored as passed, not copied, so the caller and this element share
		// it.
		this.portionFormat = portionFormat1;
	}

	@Override
	ElementBase3 acceptLayoutVisitor(ILayoutVisitor layoutVisitor) {
		return layoutVisitor.visitTextElement(this);
	}

	@Override
	MathElementNode acceptMeasureVisitor(IMeasureVisitor measureVisitor) {
		return measureVisitor.visitTextElement(this);
	}

	@Override
	String acceptTextVisitor(ITextVisitor textVisitor) {
		return textVisitor.visitTextElement(this);
	}

	@Override
	void acceptBuilderVisitor(IBuilderVisitor builderVisitor) {
		builderVisitor.visitTextElement(this);
	}
}
