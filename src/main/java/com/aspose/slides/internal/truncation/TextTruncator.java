package com.aspose.slides.internal.truncation;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawingtext.FontMetrics2;
import com.aspose.slides.internal.measuring.TextMeasurer;
import com.aspose.slides.ms.System.StringHelper;

public class TextTruncator
{
	private TruncationStrategy strategy;

	private final TextMeasurer textMeasurer;

	private static IGenericDictionary<Integer, TruncationStrategy> strategies = new Dictionary<Integer, TruncationStrategy>();

	private static TruncationStrategy defaultStrategy = new SubstringTruncationStrategy();

	static
	{
		strategies.addItem(Integer.valueOf(0), new NoneTruncationStrategy());
		strategies.addItem(Integer.valueOf(1), defaultStrategy);
		strategies.addItem(Integer.valueOf(2), new CharTruncationStrategy());
		strategies.addItem(Integer.valueOf(3), new EndEllipsisStrategy());
		strategies.addItem(Integer.valueOf(4), new WordEllipsisStrategy());
		strategies.addItem(Integer.valueOf(5), new MiddleEllipsisStrategy());
	}

	/**
	 * Initializes a new instance of the {@link TextTruncator} class.
	 * 
	 * @param textMeasurer Text Measurer
	 */
	public TextTruncator(TextMeasurer textMeasurer)
	{
		if (textMeasurer == null)
		{
			throw new ArgumentNullException("textMeasurer");
		}
		this.strategy = defaultStrategy;
		if (strategies.containsKey(textMeasurer.getFontMetrics().getKind()))
		{
			this.strategy = strategies.get_Item(textMeasurer.getFontMetrics().getKind());
		}
		this.textMeasurer = textMeasurer;
	}

	/**
	 * Truncates the specified {@link String} to fit
	 * the specified width.
	 * 
	 * @param text The {@link String} to truncate.
	 * @param font Font
	 * @param rect The rectangle whose width is the maximum size to truncate for.
	 * @return A truncated copy of the {@link String}.
	 */
	public final String truncate(String text, FontMetrics2 font, FloatRectangle rect)
	{
		if (StringHelper.isNullOrEmpty(text))
		{
			return text;
		}
		if (font == null)
		{
			throw new ArgumentNullException("font");
		}

		if (textMeasurer.measure(text, font).getWidth() <= rect.getWidth())
		{
			return text;
		}
		return strategy.truncate(text, font, rect.copy(), textMeasurer);
	}	
}
