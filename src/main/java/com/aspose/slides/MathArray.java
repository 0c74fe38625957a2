package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.odf.ElementBase3;

/**
*Represents the array of mathematical elements.
*/
public final class MathArray extends MathElementBase implements IMathArray
{
	/**
	*Returns the array of mathematical elements.
	*/
	@Override
	public final IMathElementCollection getArguments()
	{
		return arguments;
	}
	private void setArguments(IMathElementCollection value)
	{
		arguments = value;
	}
	private IMathElementCollection arguments;

	/**
	*Returns the alignment of the base math element.
	*/
	@Override
	public final int getBaseJustification()
	{
		// Justification, distribution and spacing are all stored in properties rather than in
		// fields on this class.
		return properties.getBaseJustification();
	}
	/**
	*Sets the alignment of the base math element.
	*/
	@Override
	public final void setBaseJustification(int value)
	{
		properties.setBaseJustification(value);
	}

	/**
	*Returns a value indicating whether the white space between mathematical expressions is evaluated in the ampersands distribution.
	*/
	@Override
	public final boolean getMaximumDistribution()
	{
		return properties.getMaximumDistribution();
	}
	/**
	*Sets a value indicating whether the white space between mathematical expressions is evaluated in the ampersands distribution.
	*/
	@Override
	public final void setMaximumDistribution(boolean value)
	{
		properties.setMaximumDistribution(value);
	}

	/**
	*Returns a value indicating whether white space between mathematical expressions is adjusted horizontally.
	*/
	@Override
	public final boolean getObjectDistribution()
	{
		return properties.getObjectDistribution();
	}
	/**
	*Sets a value indicating whether white space between mathematical expressions is adjusted horizontally.
	*/
	@Override
	public final void setObjectDistribution(boolean value)
	{
		properties.setObjectDistribution(value);
	}

	/**
	*Returns the vertical spacing rule between the rows of the array.
	*/
	@Override
	public final int getRowSpacingRule()
	{
		return properties.getRowSpacingRule();
	}
	/**
	*Sets the vertical spacing rule between the rows of the array.
	*/
	@Override
	public final void setRowSpacingRule(int value)
	{
		properties.setRowSpacingRule(value);
	}

	/**
	*Returns the spacing between the rows of the array.
	*/
	@Override
	public final long getRowSpacing()
	{
		return properties.getRowSpacing();
	}
	/**
	*Sets the spacing between the rows of the array.
	*/
	@Override
	public final void setRowSpacing(long value)
	{
		properties.setRowSpacing(value);
	}

	/**
	 * Returns the portion format held inside MathArrayProperties, not the array properties
	 * themselves.
	 */
	final PortionFormatHolder getProperties()
	{
		return properties.getPortionFormat();
	}

	final boolean hasCustomSpacing()
	{
		return properties.hasCustomSpacing();
	}
	private MathArrayProperties properties;

	/**
	*Initializes a new instance of the class with the defined math element.
	*@param element Math element that is placed in the {@code Arguments} array.
	*/
	public MathArray(IMathElement element)
	{
		// A math block must go through the enumerable constructor. A null element passes this
		// check and is added as it is.
		if (element != null && ((MathElementBase)element).isMathBlock())
		{
			throw new InvalidOperationException("You should use the constructor with an argument for containers (IEnumerable<IMathElement>)");
		}

		// The constructor always creates a new list, which holds exactly one entry.
		setArguments(new MathElementList());
		getArguments().add(element);
		properties = new MathArrayProperties();
	}
	/**
	*Initializes a new instance of the class with the defined array of math elements.
	*@param arguments Math elements placed in the {@code Arguments} array.
	*/
	public MathArray(IGenericEnumerable<IMathElement> arguments)
	{
		this(arguments, null);
	}
	MathArray(IGenericEnumerable<IMathElement> arguments, MathArrayProperties sourcePF)
	{
		// A null argument throws, and the exception names the parameter "elements".
		if (arguments == null)
		{
			throw new ArgumentNullException("elements");
		}

		// The list is a new MathElementList built from arguments, not the enumerable that was
		// passed in.
		setArguments(new MathElementList(arguments));

		// When sourcePF is given, the array properties are built from it. Otherwise they take
		// default values.
		properties = sourcePF != null ? new MathArrayProperties(sourcePF) : new MathArrayProperties();
	}

	/**
	 * Each accept method dispatches to the visitor overload for MathArray.
	 */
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
