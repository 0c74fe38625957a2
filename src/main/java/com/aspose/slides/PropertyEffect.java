/*
 * Holds a property animation's settings as given: by, from and to values as strings, a calculation
 * mode, a value type and one point collection. Setters store values without checks or edit
 * counting.
 */
package com.aspose.slides;

/** Animates a property through key points, or from/to/by values. */
public class PropertyEffect extends Behavior implements IPropertyEffect
{
	private String by;
	private String from;
	private String to;
	/**
	 * Both bytes start at -1 and keep it until a setter stores another value.
	 */
	private byte calcMode = -1;
	private byte valueType = -1;
	private final PointCollection points = new PointCollection();

	public final String getBy()
	{
		return by;
	}

	public final void setBy(String value)
	{
		by = value;
	}

	public final String getFrom()
	{
		return from;
	}

	public final void setFrom(String value)
	{
		from = value;
	}

	public final String getTo()
	{
		return to;
	}

	public final void setTo(String value)
	{
		to = value;
	}

	public final byte getCalcMode()
	{
		return calcMode;
	}

	public final void setCalcMode(byte value)
	{
		calcMode = value;
	}

	public final byte getValueType()
	{
		return valueType;
	}

	public final void setValueType(byte value)
	{
		valueType = value;
	}

	public final IPointCollection getPoints()
	{
		return points;
	}
}
