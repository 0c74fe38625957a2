/*
 * Renders one paragraph as an HTML p element inside the template engine. reset reads the paragraph
 * and three locals from the context ("parent", "tableContent" and "parentContainerSize"). From
 * these it builds an inline style of pixel margins followed by the paragraph CSS. It then writes
 * the rendered "bullet" template and one "portion" template per portion inside the element. Each
 * portion is rendered in its own sub-context that carries the parent frame and the table flag.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.io2.RenderSettings;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.EnvironmentInfo;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class ParagraphHtmlRenderer extends TemplateWriter<Paragraph> {
	/**
	 * CSS text is built from the paragraph's effective format and the current template context.
	 */
	private String getStyleString(Paragraph paragraph) {
		return TextCssBuilder.paragraphCss(paragraph.getParagraphFormat().getEffective(), getContext());
	}

	public ParagraphHtmlRenderer(TemplateContext<Paragraph> context, RenderSettings settings) {
		super(context, settings);
	}

	@Override
	public void reset() {
		Paragraph paragraph = getContext().getObject();
		TextFrame parent = (TextFrame) getContext().getLocal().get("parent");
		// The caller must supply all three locals; a missing "tableContent" fails when unboxed to
		// boolean.
		boolean tableContent = (Boolean) getContext().getLocal().get("tableContent");
		SizeF parentContainerSize = ((SizeF) getContext().getLocal().get("parentContainerSize")).copy();

		IParagraphFormatEffectiveData effectiveFormat = paragraph.getParagraphFormat().getEffective();
		// The four offsets are computed from the effective format, the parent frame and the
		// container size, and become the pixel margins below.
		double[] offsets = TextCssBuilder.portionOffsets(effectiveFormat, parent, parentContainerSize.copy(), getContext());

		// offsets are left, top, right, bottom
		String elementStyle = StringHelper.concat("margin-left: ",
				DoubleHelper.format(offsets[0]), "px; margin-top: ",
				DoubleHelper.format(offsets[1]), "px; margin-right: ",
				DoubleHelper.format(offsets[2]), "px; margin-bottom: ",
				DoubleHelper.format(offsets[3]), "px; ");

		// Margins come first in the style string, followed by the paragraph CSS.
		String str = StringHelper.concat(elementStyle, getStyleString(paragraph));

		writeLiteral("\r\n\r\n");
		writeLiteral("\r\n<p");
		// The combined style string is emitted as the style attribute of the opening p tag.
		writeOperands("style", PairFactory.createPair(" style=\"", 938), PairFactory.createPair("\"", 961),
				PairFactory.createFlaggedPair(PairFactory.createPair("", 946), PairFactory.createPair(str, 946),
						false));
		writeLiteral(">\r\n");

		// A bullet is rendered only when the bullet type is not 0, and, as bulletCss needs a first
		// portion, not for an empty paragraph (which shows no bullet).
		if (effectiveFormat.getBullet().getType() != 0 && paragraph.getPortions().getCount() > 0) {
			String bullet = TemplateRenderer.renderTemplate(Paragraph.class, "bullet", getContext(), this.output)
					.toString();

			bullet = StringHelper.replace(bullet, EnvironmentInfo.getEmptyString(), "");
			writeText(this.passThrough(bullet));
		}

		writeLiteral("    ");
		// Portions are rendered in order. The iterator is disposed in the finally block even if a
		// template fails.
		Iterator portions = paragraph.getPortions().iterator();
		try {
			while (portions.hasNext()) {
				Portion portion = (Portion) portions.next();

				// Each portion gets its own sub-context, so the locals put here stay on that
				// portion's context.
				TemplateContext<Portion> subModel = getContext().subModel(portion);
				subModel.getLocal().put("parentTextFrame", parent);
				subModel.getLocal().put("tableContent", tableContent);

				String html = TemplateRenderer.renderTemplate(Portion.class, "portion", subModel, this.output)
						.toString();

				html = StringHelper.replace(html, EnvironmentInfo.getEmptyString(), "");
				writeText(this.passThrough(html));
			}
		}

		finally {
			if (TypeCasts.isDisposableIterator(portions, IDisposable.class)) {
				((IDisposable) portions).dispose();
			}
		}
		// The closing tag is written only after the bullet and every portion.
		writeLiteral("</p>");
	}
}
