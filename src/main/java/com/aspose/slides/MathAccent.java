package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.odf.ElementBase3;
import com.aspose.slides.ms.System.StringHelper;

/**
*Represents the mathematical accent.
*/
public final class MathAccent extends MathElementBase implements IMathAccent
{
	/**
	*Returns the base of the mathematical accent.
	*/
	@Override
	public final IMathElement getBase()
	{
		return base;
	}
	private void setBase(IMathElement value)
	{
		base = value;
	}
	private IMathElement base;

	/**
	*Returns combining accent symbol.
	*/
	@Override
	public final char getCharacter()
	{
		return character;
	}
	/**
	*Changes combining accent symbol.
	*/
	@Override
	public final void setCharacter(char value)
	{
		// Only the Unicode combining diacritical marks (U+0300 to U+036F) and the combining marks
		// for symbols (U+20D0 to U+20EF) are accepted. Any other value throws and leaves the
		// stored character unchanged.
		if (('\u0300' <= value && value <= '\u036f') || ('\u20d0' <= value && value <= '\u20ef'))
		{
			character = value;
		}
		else
		{
			throw new ArgumentOutOfRangeException("Character", StringHelper.format("'{0}' is invalid value of the property", Character.valueOf(value)));
		}
	}
	private char character;

	/**
	*Initializes a new instance of the class with the defined base.
	*@param baseElement Math element for the base.
	*/
	public MathAccent(IMathElement baseElement)
	{
		// The default accent is U+0302, the combining circumflex.
		this(baseElement, '\u0302');
	}

	/**
	*Initializes a new instance of the class with the defined base and character.
	*@param baseElement Math element for the base.
	*@param character The symbol of the accent.
	*/
	public MathAccent(IMathElement baseElement, char character)
	{
		setBase(baseElement);
		// Validation runs in the constructor, so an invalid character throws before properties is
		// created.
		setCharacter(character);
		properties = new PortionFormatHolder();
	}

	final PortionFormatHolder getProperties()
	{
		return properties;
	}
	private PortionFormatHolder properties;

	@Override
	ElementBase3 acceptLayoutVisitor(ILayoutVisitor visitor)
	{
		return visitor.visit(this);
	}
	@Override
	MathElementNode acceptMeasureVisitor(IMeasureVisitor visitor)
	{
		return visitor.visit(this);
	}
	@Override
	String acceptTextVisitor(ITextVisitor visitor)
	{
		return visitor.visit(this);
	}
	@Override
	void acceptBuilderVisitor(IBuilderVisitor visitor)
	{
		visitor.visit(this);
	}
}
