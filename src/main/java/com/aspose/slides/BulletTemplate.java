package com.aspose.slides;

import com.aspose.slides.internal.io2.RenderSettings;
import com.aspose.slides.internal.odf.AutoNumberScheme;

/**
 * Writes the bullet of a paragraph: the bullet character (type 1), the paragraph's number in its
 * numbered list (type 2) or the bullet picture (type 3), styled with TextCssBuilder. The local
 * "parent" must hold the text frame of the paragraph.
 */
class BulletTemplate extends TemplateWriter<Paragraph>
{
	private static final String[] ROMAN_SYMBOLS = { "m", "cm", "d", "cd", "c", "xc", "l", "xl", "x", "ix", "v", "iv", "i" };
	private static final int[] ROMAN_VALUES = { 1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1 };

	public BulletTemplate(TemplateContext<Paragraph> context, RenderSettings settings)
	{
		super(context, settings);
	}

	@Override
	public void reset()
	{
		Paragraph paragraph = getContext().getObject();
		TextFrame frame = (TextFrame) getContext().getLocal().get("parent");
		IParagraphFormatEffectiveData data = paragraph.getParagraphFormat().getEffective();
		ITextFrameFormatEffectiveData frameData = frame.getTextFrameFormat().getEffective();
		IBulletFormatEffectiveData bullet = data.getBullet();
		switch (bullet.getType())
		{
			case 1:
				writeText("<span style=\"" + PortionTemplate.escapeAttribute(
						TextCssBuilder.bulletCss(data, frameData, frameData.getAutofitType() == 1, getContext())) + "\">");
				writeText(PortionTemplate.escapeText(String.valueOf(bullet.getChar())));
				writeText("</span>");
				break;
			case 2:
				writeText("<span style=\"" + PortionTemplate.escapeAttribute(
						TextCssBuilder.bulletCss(data, frameData, frameData.getAutofitType() == 1, getContext())) + "\">");
				writeText(PortionTemplate.escapeText(formatNumber(numberOf(paragraph, frame, bullet.getNumberedBulletStartWith()),
						bullet.getNumberedBulletStyle())));
				writeText("</span>");
				break;
			case 3:
			{
				ISlidesPicture picture = paragraph.getParagraphFormat().getBullet().getPicture();
				IPPImage image = picture != null ? picture.getImage() : null;
				if (image != null)
				{
					writeText("<img src=\"data:" + PortionTemplate.escapeAttribute(image.getContentType()) + ";base64,"
							+ java.util.Base64.getEncoder().encodeToString(image.getBinaryData()) + "\" style=\""
							+ PortionTemplate.escapeAttribute(TextCssBuilder.bulletBoxCss(data, getContext())) + "\" />");
				}
				break;
			}
			default:
				break;
		}
	}

	/**
	 * The paragraph's number: the start value plus the number of numbered paragraphs of the same
	 * depth just before it. Deeper paragraphs in between are passed over; a shallower paragraph or
	 * one of the same depth without a numbered bullet ends the list.
	 */
	private static int numberOf(Paragraph paragraph, TextFrame frame, short startWith)
	{
		IParagraphCollection paragraphs = frame.getParagraphs();
		int index = -1;
		for (int i = 0; i < paragraphs.getCount(); i++)
		{
			if (paragraphs.get_Item(i) == paragraph)
			{
				index = i;
				break;
			}
		}
		int depth = depthOf(paragraph);
		int number = startWith;
		for (int i = index - 1; i >= 0; i--)
		{
			IParagraph previous = paragraphs.get_Item(i);
			int previousDepth = depthOf(previous);
			if (previousDepth > depth)
				continue;
			if (previousDepth < depth || previous.getParagraphFormat().getEffective().getBullet().getType() != 2)
				break;
			number++;
		}
		return number;
	}

	private static int depthOf(IParagraph paragraph)
	{
		short depth = paragraph.getParagraphFormat().getDepth();
		return depth < 0 ? 0 : depth;
	}

	/**
	 * The number in the given auto-number scheme (see AutoNumberScheme): arabic, latin letters and
	 * roman numerals with their period, parenthesis and minus forms, and circled numbers up to 20.
	 * The East Asian, Thai, Hindi, Hebrew and bidi Arabic schemes are written with arabic digits.
	 */
	static String formatNumber(int number, byte scheme)
	{
		String name = scheme >= 0 ? AutoNumberScheme.toName(scheme) : null;
		if (name == null)
			name = "arabicPeriod";
		String text;
		if (name.startsWith("alphaLc"))
			text = toLetters(number).toLowerCase();
		else if (name.startsWith("alphaUc"))
			text = toLetters(number);
		else if (name.startsWith("romanLc"))
			text = toRoman(number);
		else if (name.startsWith("romanUc"))
			text = toRoman(number).toUpperCase();
		else if (name.startsWith("circleNum") && number >= 1 && number <= 20)
			text = String.valueOf((char) (0x2460 + number - 1));
		else
			text = String.valueOf(number);

		if (name.endsWith("ParenBoth"))
			return "(" + text + ")";
		if (name.endsWith("ParenR"))
			return text + ")";
		if (name.endsWith("Period"))
			return text + ".";
		if (name.endsWith("Minus"))
			return text + "-";
		return text;
	}

	/**
	 * 1 = A, 26 = Z, 27 = AA, 28 = BB: the letter repeated once per further round of 26.
	 */
	private static String toLetters(int number)
	{
		if (number < 1)
			return String.valueOf(number);
		char letter = (char) ('A' + (number - 1) % 26);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i <= (number - 1) / 26; i++)
			sb.append(letter);
		return sb.toString();
	}

	private static String toRoman(int number)
	{
		if (number < 1 || number > 3999)
			return String.valueOf(number);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < ROMAN_VALUES.length; i++)
		{
			while (number >= ROMAN_VALUES[i])
			{
				sb.append(ROMAN_SYMBOLS[i]);
				number -= ROMAN_VALUES[i];
			}
		}
		return sb.toString();
	}
}
