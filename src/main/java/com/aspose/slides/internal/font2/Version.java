/*
 * Holds a major/minor version pair unpacked from one 32-bit value. It offers copy and clone
 * operations, and equality compares both parts.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;

public class Version extends ValueBase
{
	private int major;

	public final int getMajor()
	{
		return major;
	}

	private void setMajor(int value)
	{
		major = value;
	}
	private int minor;

	public final int getMinor()
	{
		return minor;
	}

	private void setMinor(int value)
	{
		minor = value;
	}

	public static Version unpack(long uint32Version)
	{
		Version version = new Version();
		version.setMinor((int)(uint32Version & 0xFFFF));
		// Takes the high 16 bits as the major part; for example, 0x00020001 gives major 2 and
		// minor 1.
		version.setMajor((int)((uint32Version & 0xFFFFFFFF) >> 16 & 0xFFFFFFFFL & 0xFFFF));

		return version;
	}

	public void copyTo(Version version)
	{
		version.setMajor(getMajor());
		version.setMinor(getMinor());
	}

	public Version copy()
	{
		Version version = new Version();
		copyTo(version);
		return version;
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	private boolean sameAs(Version other)
	{
		return other.getMajor() == getMajor() && other.getMinor() == getMinor();
	}

	@Override
	public boolean equals(Object other)
	{
		// A null argument is never equal, and the same instance always is.
		if (ObjectUtil.areSame(null, other))
		{
			return false;
		}

		if (ObjectUtil.areSame(this, other))
		{
			return true;
		}

		if (!(other instanceof Version))
		{
			return false;
		}

		// Two versions are equal when both their major and minor parts match.
		return sameAs((Version)((other instanceof Version) ? other : null));
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object target)
	{
		copyTo((Version)target);
	}
}
