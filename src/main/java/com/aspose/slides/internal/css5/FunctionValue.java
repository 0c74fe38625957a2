/*
 * Represents a named function with an argument list, under type id 3. It extends IdentifiedItem
 * directly rather than AbstractValue, so it has none of the throwing accessors. getLabel renders
 * name(arg1, arg2, ...) from the arguments' labels, and setLabel throws CodedException code 9.
 * Equality compares the name ordinally and the argument arrays with Arrays.equals, which calls
 * equals on each element in turn.
 */
package com.aspose.slides.internal.css5;

import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.errors.CodedException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import java.util.Arrays;

public class FunctionValue extends IdentifiedItem
{
	private String name;
	private IdentifiedItem[] args;

	public FunctionValue(String name, IdentifiedItem... args)
	{
		super((short)3);
		this.name = name;
		// The varargs array is kept as passed, and getArgs returns that same array. Any change
		// made through either one shows up in later labels and equality checks.
		this.args = args;
	}

	public final String getName()
	{
		return name;
	}

	public final IdentifiedItem[] getArgs()
	{
		return args;
	}

	@Override
	public String getLabel()
	{
		MutableString sb = new MutableString();
		sb.appendString(name).appendChar('(');

		// The first argument has no leading separator, and the loop puts ", " before each later
		// one. With no arguments the result is just name().
		if (args.length != 0)
		{
			sb.appendString(args[0].getLabel());

			for (int i = 1; i < args.length; i++)
			{
				sb.appendString(", ").appendString(args[i].getLabel());
			}
		}

		sb.appendChar(')');

		return sb.toString();
	}
	@Override
	public void setLabel(String value)
	{
		throw new CodedException((byte)9);
	}

	@Override
	protected boolean equalsItem(IdentifiedItem other)
	{
		FunctionValue cast = TypeCasts.cast(other, FunctionValue.class);
		if (ObjectUtil.areSame(null, cast))
		{
			return false;
		}
		if (ObjectUtil.areSame(this, cast))
		{
			return true;
		}
		return StringHelper.equalsOrdinal(name, cast.name) && Arrays.equals(args, cast.args);
	}
}
