package com.aspose.slides.internal.ole2;

/**
 * A boolean property set of a shape: each flag has a value bit in the low 16 bits and, 16 bits
 * higher, a bit that tells the value is given. A new one is the shadow set (703, 0x02BF), whose
 * flag is fShadow (bit 1).
 */
public class FlagProperty extends ShapeProperty implements ShadowData
{
	private static final int FLAG_BIT = 1;
	private static final int EXTRUSION_COLOR_BIT = 2;
	private static final int METAL_BIT = 3;

	public FlagProperty()
	{
		this(703);
	}

	public FlagProperty(int id)
	{
		super(id, 0L);
	}

	/** Sets the flag and marks it as given. */
	public final void setEnabled(boolean value)
	{
		long v = getValue() | (1L << (FLAG_BIT + 16));
		setValue(value ? v | (1L << FLAG_BIT) : v & ~(1L << FLAG_BIT));
	}

	/** Turns the flag on and marks it as given (inference: what applying a style flag set means). */
	public final void apply()
	{
		setEnabled(true);
	}

	/** True when the flag's value bit is on. */
	public final boolean isEnabled()
	{
		return (getValue() & (1L << FLAG_BIT)) != 0;
	}

	/** True when the flag is marked as given. */
	public final boolean isActive()
	{
		return (getValue() & (1L << (FLAG_BIT + 16))) != 0;
	}

	/** Marks the flag as given (or not), leaving its value bit. */
	public final void setLocked(boolean value)
	{
		setBit(FLAG_BIT + 16, value);
	}

	/** The extrusion colour is used (3-D sets): value bit 2. */
	public final void setFillOverride(boolean value)
	{
		setBit(EXTRUSION_COLOR_BIT, value);
	}

	/** Marks the extrusion colour flag as given: bit 18. */
	public final void setOutlineOverride(boolean value)
	{
		setBit(EXTRUSION_COLOR_BIT + 16, value);
	}

	/** The metallic surface (3-D sets): value bit 3. */
	public final void setMaterialOverride(boolean value)
	{
		setBit(METAL_BIT, value);
	}

	/** Marks the metallic flag as given: bit 19. */
	public final void setShadingOverride(boolean value)
	{
		setBit(METAL_BIT + 16, value);
	}

	private void setBit(int bit, boolean value)
	{
		setValue(value ? getValue() | (1L << bit) : getValue() & ~(1L << bit));
	}

	/** True when the flag is given and on. */
	public final boolean isSet()
	{
		return (getValue() & (1L << (FLAG_BIT + 16))) != 0 && (getValue() & (1L << FLAG_BIT)) != 0;
	}
}
