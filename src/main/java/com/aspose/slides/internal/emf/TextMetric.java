/*
 * Holds a fixed set of text-metric values as plain fields: a version, a family that can only be
 * set to 1, a weight, twenty single-byte values and three more int values. Besides getters and
 * setters it only defines value equality and a matching hash, each walking every field in the same
 * declared order. No field is derived from another, and setFamily is the only setter that checks
 * its value.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.ByteUtils;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.Int16Formatter;

public class TextMetric extends EmfObject {
	/**
	 * No range check; any short is stored, unlike family below.
	 */
	private short version;
	public final short getVersion()
	{
		return this.version;
	}
	public final void setVersion(short value)
	{
		this.version = value;
	}

	/**
	 The family member must be set to 1.
	*/
	private short family;
	/**
	 * Returns 0 on a fresh instance, since the field starts at its default and only setFamily
	 * enforces the value 1.
	 */
	public final short getFamily()
	{
		return this.family;
	}
	/**
	 The family member must be set to 1.
	*/
	public final void setFamily(short value)
	{
		// Any value other than 1, including 0 or negatives, throws ArgumentOutOfRangeException and
		// leaves the stored family unchanged.
		if (value != 1)
			throw new ArgumentOutOfRangeException("value");

		this.family = value;
	}

	/**
	 Type of font weight
	*/
	private int weight;
	public final int getWeight()
	{
		return this.weight;
	}
	/**
	 Type of font weight
	*/
	public final void setWeight(int value)
	{
		// Stored without a check; any int is accepted.
		this.weight = value;
	}

	/**
	 * part1 through part20 share one pattern: a raw signed byte with an unchecked setter, compared
	 * by equals as signed bytes and widened unsigned in hashCode.
	 */
	private byte part1;
	public final byte getPart1()
	{
		return this.part1;
	}
	public final void setPart1(byte value)
	{
		this.part1 = value;
	}

	private byte part2;
	public final byte getPart2()
	{
		return this.part2;
	}
	public final void setPart2(byte value)
	{
		this.part2 = value;
	}

	private byte part3;
	public final byte getPart3()
	{
		return this.part3;
	}
	public final void setPart3(byte value)
	{
		this.part3 = value;
	}

	private byte part4;
	public final byte getPart4()
	{
		return this.part4;
	}
	public final void setPart4(byte value)
	{
		this.part4 = value;
	}

	private byte part5;
	public final byte getPart5()
	{
		return this.part5;
	}
	public final void setPart5(byte value)
	{
		this.part5 = value;
	}

	private byte part6;
	public final byte getPart6()
	{
		return this.part6;
	}
	public final void setPart6(byte value)
	{
		this.part6 = value;
	}

	private byte part7;
	public final byte getPart7()
	{
		return this.part7;
	}
	public final void setPart7(byte value)
	{
		this.part7 = value;
	}

	private byte part8;
	public final byte getPart8()
	{
		return this.part8;
	}
	public final void setPart8(byte value)
	{
		this.part8 = value;
	}

	private byte part9;
	public final byte getPart9()
	{
		return this.part9;
	}
	public final void setPart9(byte value)
	{
		this.part9 = value;
	}

	private byte part10;
	public final byte getPart10()
	{
		return this.part10;
	}
	public final void setPart10(byte value)
	{
		this.part10 = value;
	}

	private byte part11;
	public final byte getPart11()
	{
		return this.part11;
	}
	public final void setPart11(byte value)
	{
		this.part11 = value;
	}

	private byte part12;
	public final byte getPart12()
	{
		return this.part12;
	}
	public final void setPart12(byte value)
	{
		this.part12 = value;
	}

	private byte part13;
	public final byte getPart13()
	{
		return this.part13;
	}
	public final void setPart13(byte value)
	{
		this.part13 = value;
	}

	private byte part14;
	public final byte getPart14()
	{
		return this.part14;
	}
	public final void setPart14(byte value)
	{
		this.part14 = value;
	}

	private byte part15;
	public final byte getPart15()
	{
		return this.part15;
	}
	public final void setPart15(byte value)
	{
		this.part15 = value;
	}

	private byte part16;
	public final byte getPart16()
	{
		return this.part16;
	}
	public final void setPart16(byte value)
	{
		this.part16 = value;
	}

	private byte part17;
	public final byte getPart17()
	{
		return this.part17;
	}
	public final void setPart17(byte value)
	{
		this.part17 = value;
	}

	private byte part18;
	public final byte getPart18()
	{
		return this.part18;
	}
	public final void setPart18(byte value)
	{
		this.part18 = value;
	}

	private byte part19;
	public final byte getPart19()
	{
		return this.part19;
	}
	public final void setPart19(byte value)
	{
		this.part19 = value;
	}

	private byte part20;
	public final byte getPart20()
	{
		return this.part20;
	}
	public final void setPart20(byte value)
	{
		this.part20 = value;
	}

	/**
	 * extra1 to extra3 are ints hashed directly, like weight, with no widening.
	 */
	private int extra1;
	public final int getExtra1()
	{
		return this.extra1;
	}
	public final void setExtra1(int value)
	{
		this.extra1 = value;
	}

	private int extra2;
	public final int getExtra2()
	{
		return this.extra2;
	}
	public final void setExtra2(int value)
	{
		this.extra2 = value;
	}

	private int extra3;
	public final int getExtra3()
	{
		return this.extra3;
	}
	public final void setExtra3(int value)
	{
		this.extra3 = value;
	}

	/**
	 * Compares every field with ==, bytes as signed values; other must be non-null, which equals
	 * ensures before the call. A new field must be added both here and in hashCode, or equal
	 * objects could hash differently.
	 */
	protected final boolean isSameAs(TextMetric other)
	{
		return this.version == other.version
			&& this.family == other.family
			&& this.weight == other.weight
			&& this.part1 == other.part1
			&& this.part2 == other.part2
			&& this.part3 == other.part3
			&& this.part4 == other.part4
			&& this.part5 == other.part5
			&& this.part6 == other.part6
			&& this.part7 == other.part7
			&& this.part8 == other.part8
			&& this.part9 == other.part9
			&& this.part10 == other.part10
			&& this.part11 == other.part11
			&& this.part12 == other.part12
			&& this.part13 == other.part13
			&& this.part14 == other.part14
			&& this.part15 == other.part15
			&& this.part16 == other.part16
			&& this.part17 == other.part17
			&& this.part18 == other.part18
			&& this.part19 == other.part19
			&& this.part20 == other.part20
			&& this.extra1 == other.extra1
			&& this.extra2 == other.extra2
			&& this.extra3 == other.extra3;
	}

	/**
	 Determines whether the specified object is equal to this one.
	 
	 @return true if the objects are equal
	*/
	@Override
	public boolean equals(Object obj)
	{
				// A null argument is rejected first so isSameAs never sees null.
				if (ObjectUtil.areSame(null, obj))
					return false;

				// The same reference skips the field-by-field walk.
				if (ObjectUtil.areSame(this, obj))
					return true;

				// Requires the exact same runtime type, so a subclass instance never equals a
				// plain TextMetric.
				if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
					return false;

				return isSameAs((TextMetric)obj);
	}
	
	/**
	 Gets current hash code
	 
	 @return hash code
	*/
	@Override
	public int hashCode()
	{
		// Folds fields in the same order as isSameAs: each step multiplies the running value by
		// 397, overflowing silently in int arithmetic, then xors in the next field.
		int hashCode = Int16Formatter.getHashCode(this.version);
		hashCode = (hashCode * 397) ^ Int16Formatter.getHashCode(this.family);
		hashCode = (hashCode * 397) ^ this.weight;
		// Bytes are widened unsigned, so part1 set to (byte)0xFF contributes 255, not -1; equal
		// bytes still give equal contributions, keeping the hash consistent with equals.
		hashCode = (hashCode * 397) ^ ByteUtils.toUnsignedInt(this.part1);
		hashCode = (hashCode * 397) ^ ByteUtils.toUnsignedInt(this.part2);
		hashCode = (hashCode * 397) ^ ByteUtils.toUnsignedInt(this.part3);
		hashCode = (hashCode * 397) ^ ByteUtils.toUnsignedInt(this.part4);
		hashCode = (hashCode * 397) ^ ByteUtils.toUnsignedInt(this.part5);
		hashCode = (hashCode * 397) ^ ByteUtils.toUnsignedInt(this.part6);
		hashCode = (hashCode * 397) ^ ByteUtils.toUnsignedInt(this.part7);
		hashCode = (hashCode * 397) ^ ByteUtils.toUnsignedInt(this.part8);
		hashCode = (hashCode * 397) ^ ByteUtils.toUnsignedInt(this.part9);
		hashCode = (hashCode * 397) ^ ByteUtils.toUnsignedInt(this.part10);
		hashCode = (hashCode * 397) ^ ByteUtils.toUnsignedInt(this.part11);
		hashCode = (hashCode * 397) ^ ByteUtils.toUnsignedInt(this.part12);
		hashCode = (hashCode * 397) ^ ByteUtils.toUnsignedInt(this.part13);
		hashCode = (hashCode * 397) ^ ByteUtils.toUnsignedInt(this.part14);
		hashCode = (hashCode * 397) ^ ByteUtils.toUnsignedInt(this.part15);
		hashCode = (hashCode * 397) ^ ByteUtils.toUnsignedInt(this.part16);
		hashCode = (hashCode * 397) ^ ByteUtils.toUnsignedInt(this.part17);
		hashCode = (hashCode * 397) ^ ByteUtils.toUnsignedInt(this.part18);
		hashCode = (hashCode * 397) ^ ByteUtils.toUnsignedInt(this.part19);
		hashCode = (hashCode * 397) ^ ByteUtils.toUnsignedInt(this.part20);
		// The extra values enter as is, with no masking.
		hashCode = (hashCode * 397) ^ this.extra1;
		hashCode = (hashCode * 397) ^ this.extra2;
		hashCode = (hashCode * 397) ^ this.extra3;
		// The result depends on field order; reordering these steps changes every hash but not
		// equality.
		return hashCode;
	}
}
