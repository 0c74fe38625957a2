/*
 * A formula leaf that keeps its text and formatting in a private Portion. Value and format reads
 * and writes go straight to that portion. The constructors that take a string reject null, and the
 * formatted variant also rejects a null format. getFontStyleCode turns a format's bold and italic
 * flags into a small style code.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.ElementBase3;
import com.aspose.slides.ms.System.StringHelper;

/** 
 * Represents a mathematical text with a format, applicable to text characters inside mathematical formulas only.
*/

public final class MathematicalText extends MathElementBase implements IMathematicalText {

	@Override
	public final String getValue() {
		return this.portion.getText();
	}
	@Override
	public final void setValue(String value) {
		this.portion.setText(value);
	}
	@Override
	public final IPortionFormat getFormat() {
		return this.portion.getPortionFormat();
	}

	private Portion portion;

	public MathematicalText()
	{		
		this(StringHelper.Empty);
	}
	public MathematicalText(char mathSymbol)
	{
		// The symbol becomes a one-character string and then takes the same null-checked path.
		this(StringHelper.repeatChar(mathSymbol, 1));
	}
	public MathematicalText(String mathText)
	{
		if (mathText == null)
		{
			throw new ArgumentNullException("mathText");
		}

		this.portion = new Portion(mathText);
	}
	public MathematicalText(String mathText, IPortionFormat portionFormat)
	{
		if (mathText == null)
		{
			throw new ArgumentNullException("mathText");
		}

		if (portionFormat == null)
		{
			throw new ArgumentNullException("portionFormat");
		}

		// The format must be a HyperlinkPortionFormat, or the cast throws. The text is set only
		// after the portion is built from that format.
		this.portion = new Portion((HyperlinkPortionFormat)portionFormat);
		this.portion.setText(mathText);
	}

	@Override
	ElementBase3 acceptLayoutVisitor(ILayoutVisitor visitor)
	{
		return visitor.visitMathematicalText(this);
	}

	@Override
	MathElementNode acceptMeasureVisitor(IMeasureVisitor visitor)
	{
		return visitor.visitMathematicalText(this);
	}

	@Override
	String acceptTextVisitor(ITextVisitor visitor)
	{
		return visitor.visitMathematicalText(this);
	}

	@Override
	void acceptBuilderVisitor(IBuilderVisitor visitor)
	{
		visitor.visitMathematicalText(this);
	}

	@Override
	IPortionFormat getPortionFormat()
	{
		return this.getFormat();
	}

	// Maps the bold and italic flags of the format to a font style code.
	static int getFontStyleCode(IPortionFormat portionFormat)
	{
		if (portionFormat == null)
		{
			return 0;
		}

		// The combined case is tested first; otherwise a bold italic format would stop at the
		// bold-only branch. Only a flag equal to 1 counts: bold 1 and italic 1 give 4, bold alone
		// gives 2, italic alone gives 3, any other values give 1, and a null format gives 0.
		if (portionFormat.getFontBold() == 1 && portionFormat.getFontItalic() == 1)
		{
			return 4;
		}

		if (portionFormat.getFontBold() == 1)
		{
			return 2;
		}

		if (portionFormat.getFontItalic() == 1)
		{
			return 3;
		}

		return 1;
	}
}
