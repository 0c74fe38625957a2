/*
 * Holds an SVG aspect-ratio setting as three parts: a defer flag, an integer align code (the codes
 * listed in AspectRatioAlign) and a slice flag, where slice false means meet. parse builds one
 * from text, using AspectRatioAlign to read the alignment name, and toString writes it back in the
 * same word order.
 */
package com.aspose.slides.internal.css4;

import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.errors.ErrorSettings;
import com.aspose.slides.ms.System.StringHelper;

public class AspectRatio
{
	private boolean defer;
	public final boolean isDefer()
	{
		return defer;
	}
	private void setDefer(boolean value)
	{
		defer = value;
	}
	private int align;
	public final int getAlign()
	{
		return align;
	}
	private void setAlign(int value)
	{
		align = value;
	}
	private boolean slice;
	public final boolean isSlice()
	{
		return slice;
	}
	private void setSlice(boolean value)
	{
		slice = value;
	}

	public AspectRatio()
	{
		setDefer(false);
		// 5 is xMidYMid
		setAlign(5);
		setSlice(false);
	}

	/**
	 * Only the align code is set here; defer and slice keep Java's default of false.
	 */
	public AspectRatio(int align)
	{
		setAlign(align);
	}

	public static AspectRatio parse(String value)
	{
		AspectRatio res = new AspectRatio();
		try
		{
			if (value == null || StringHelper.isNullOrEmpty(StringHelper.trim(value)))
			{
				return res;
			}

			value = StringHelper.toLower(StringHelper.trim(value));
			// The keywords are removed wherever they appear, leaving the alignment name: "defer
			// xMinYMax slice" lowercases to "defer xminymax slice" and reduces to "xminymax",
			// which gives code 7.
			String align = StringHelper.trim(StringHelper.replace(StringHelper.replace(StringHelper.replace(value, "defer", ""), "meet", ""), "slice", ""));
			// Defer counts only as the leading word and slice only as the trailing word, so the
			// example above sets both flags to true.
			res.setDefer(StringHelper.startsWith(value, "defer"));
			res.setSlice(StringHelper.endsWith(value, "slice"));
			res.setAlign(AspectRatioAlign.parse(align));
		}
		catch (RuntimeException e)
		{
			// When parse errors are ignored, the result keeps whatever fields were set before the
			// failure, and the rest keep their constructor defaults.
			if (!ErrorSettings.ignoreParseErrors)
			{
				throw e;
			}

		}

		return res;
	}

	@Override
	public String toString()
	{
		// Code 0 prints as the bare "none", without any defer or slice word.
		if (getAlign() == 0)
			return "none";

		MutableString sb = new MutableString();
		if (isDefer())
			sb.appendString("defer ");
		sb.appendString(AspectRatioAlign.toName(getAlign()));
		// Meet is always written out, so the default object prints as "xMidYMid meet".
		sb.appendString(" " + (isSlice() ? "slice" : "meet"));
		return sb.toString();
	}
}
