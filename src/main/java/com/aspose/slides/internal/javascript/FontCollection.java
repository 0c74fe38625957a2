package com.aspose.slides.internal.javascript;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * A script value: a wrapped host object, string, number or boolean, with named properties of its
 * own. A null target is the undefined value.
 */
public class FontCollection
{
	private final Object target;
	private final HashMap<String, FontCollection> properties = new HashMap<String, FontCollection>();

	public FontCollection(Object target)
	{
		this.target = target;
	}

	/**
	 * The wrapped object, such as the node list or element a host function works on.
	 */
	public final Object getTarget()
	{
		return target;
	}

	public final Object unwrap()
	{
		return target;
	}

	/**
	 * Reads the property named by the key's string form. A missing property is undefined.
	 */
	public final FontCollection getProperty(FontCollection key)
	{
		FontCollection value = properties.get(key.toString());
		return value != null ? value : new FontCollection(null);
	}

	public final void setProperty(FontCollection key, FontCollection value)
	{
		properties.put(key.toString(), value);
	}

	/**
	 * Whether the property named by the key's string form is set on this value itself.
	 */
	public final boolean hasOwnProperty(FontCollection key)
	{
		return properties.containsKey(key.toString());
	}

	/**
	 * The script type of the value: "undefined" for a null target, "String", "Number" or
	 * "Boolean" for those primitives, and "Object" for anything else.
	 */
	public String getTypeName()
	{
		if (target == null)
		{
			return "undefined";
		}
		if (target instanceof String || target instanceof Character)
		{
			return "String";
		}
		if (target instanceof Number)
		{
			return "Number";
		}
		if (target instanceof Boolean)
		{
			return "Boolean";
		}
		return "Object";
	}

	/**
	 * The value as a script number: undefined and host objects give NaN, booleans 0 or 1, and a
	 * string its decimal or "0x" hexadecimal number, 0 when blank and NaN when it holds no number.
	 */
	public double toNumber()
	{
		if (target instanceof Number)
		{
			return ((Number) target).doubleValue();
		}
		if (target instanceof Boolean)
		{
			return ((Boolean) target).booleanValue() ? 1 : 0;
		}
		if (target instanceof String || target instanceof Character)
		{
			return parseNumber(target.toString().trim());
		}
		return Double.NaN;
	}

	private static double parseNumber(String text)
	{
		if (text.length() == 0)
		{
			return 0;
		}
		if (text.equals("Infinity") || text.equals("+Infinity"))
		{
			return Double.POSITIVE_INFINITY;
		}
		if (text.equals("-Infinity"))
		{
			return Double.NEGATIVE_INFINITY;
		}
		if (text.length() > 2 && text.charAt(0) == '0' && (text.charAt(1) == 'x' || text.charAt(1) == 'X'))
		{
			double number = 0;
			for (int i = 2; i < text.length(); i++)
			{
				int digit = Character.digit(text.charAt(i), 16);
				if (digit < 0)
				{
					return Double.NaN;
				}
				number = number * 16 + digit;
			}
			return number;
		}
		// Only plain decimal syntax counts; Java would also take "NaN", "1d" or "0x1p3".
		if (!text.matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?"))
		{
			return Double.NaN;
		}
		return Double.parseDouble(text);
	}

	/**
	 * Numbers are truncated to 32 bits as in script, booleans give 0 or 1 and strings must hold
	 * a number. Anything else throws, so a non-numeric key can be used as a property name.
	 */
	public final int toInt32()
	{
		double number;
		if (target instanceof Number)
		{
			number = ((Number) target).doubleValue();
		}
		else if (target instanceof Boolean)
		{
			number = ((Boolean) target).booleanValue() ? 1 : 0;
		}
		else if (target instanceof String || target instanceof Character)
		{
			String text = target.toString().trim();
			if (text.length() > 0 && !text.matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?"))
			{
				throw new NumberFormatException("The value is not a number: " + text);
			}
			number = text.length() == 0 ? 0 : Double.parseDouble(text);
		}
		else
		{
			throw new NumberFormatException("The value is not a number: " + toString());
		}
		if (Double.isNaN(number) || Double.isInfinite(number))
		{
			return 0;
		}
		// Modulo 2^32, then reinterpreted as signed.
		double truncated = number < 0 ? Math.ceil(number) : Math.floor(number);
		return (int) (long) (truncated % 4294967296.0);
	}

	/**
	 * The value as a script boolean: undefined is false, a number is true unless 0 or NaN, a string
	 * unless empty, and any host object is true.
	 */
	public final boolean toBoolean()
	{
		if (target == null)
		{
			return false;
		}
		if (target instanceof Boolean)
		{
			return ((Boolean) target).booleanValue();
		}
		if (target instanceof Number)
		{
			double number = ((Number) target).doubleValue();
			return number != 0 && !Double.isNaN(number);
		}
		if (target instanceof String || target instanceof Character)
		{
			return target.toString().length() > 0;
		}
		return true;
	}

	@Override
	public String toString()
	{
		if (target == null)
		{
			return "undefined";
		}
		if (target instanceof Double || target instanceof Float)
		{
			double number = ((Number) target).doubleValue();
			if (number == Math.rint(number) && !Double.isInfinite(number) && Math.abs(number) < 1e21)
			{
				return Math.abs(number) < Long.MAX_VALUE ? Long.toString((long) number) : BigDecimal.valueOf(number).toPlainString();
			}
			if (Double.isNaN(number))
			{
				return "NaN";
			}
			if (Double.isInfinite(number))
			{
				return number > 0 ? "Infinity" : "-Infinity";
			}
		}
		return target.toString();
	}
}
