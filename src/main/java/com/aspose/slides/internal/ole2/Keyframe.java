package com.aspose.slides.internal.ole2;

/**
 * One keyframe of an animation value list: its time record, its value (instance 0) and its
 * formula (a string with instance 1), as they follow one another in the list.
 */
public final class Keyframe
{
	private final TimeValueNode timing;
	private TypedValue value;
	private TargetNode formulaRef;

	Keyframe(TimeValueNode timing)
	{
		this.timing = timing;
	}

	public final TimeValueNode getTiming()
	{
		return timing;
	}

	public final TypedValue getValue()
	{
		return value;
	}

	final void setValue(TypedValue value)
	{
		this.value = value;
	}

	/** The formula, or null. */
	public final TargetNode getFormulaRef()
	{
		return formulaRef;
	}

	final void setFormulaRef(TargetNode value)
	{
		formulaRef = value;
	}
}
