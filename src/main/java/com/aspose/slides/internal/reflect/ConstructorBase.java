/*
 * Base for constructor wrappers in the reflection layer: it reports member type 1, refuses
 * getReflectedType, and funnels invoke5 into invoke4, so a subclass supplies only invoke4 and
 * getConstructor.
 */
package com.aspose.slides.internal.reflect;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.ms.System.ReflectType;

public abstract class ConstructorBase extends MethodBase
{
	public static String CONSTRUCTOR_NAME = ".ctor";
	public static String STATIC_CONSTRUCTOR_NAME = ".cctor";

	protected ConstructorBase()
	{
	}

	public abstract java.lang.reflect.Constructor getConstructor();

	@Override
	public int getMemberType()
	{
		return 1;
	}

	@Override
	public ReflectType getReflectedType()
	{
		throw new NotImplementedException();
	}

	public Object invoke5(Object[] parameters)
	{
		// Passes zero flags, no binder and no culture.
		return invoke4(0, null, parameters, null);
	}

	public abstract Object invoke4(int invokeAttr, Binder binder, Object[] parameters, CultureInfo culture);

}
