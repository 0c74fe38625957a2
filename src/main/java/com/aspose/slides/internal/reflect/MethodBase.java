/*
 * Abstract method wrapper whose flag getters test bits of getModifiers. It defaults to no
 * generics, no varargs and calling convention 1, and invoke2 delegates to invoke3 with neutral
 * options.
 */
package com.aspose.slides.internal.reflect;

import com.aspose.slides.internal.calendar.CultureInfo;

import java.lang.reflect.Type;

public abstract class MethodBase extends AccessorBase
{
	/**
	 * Builds through createParameters by default; ReflectedMethod overrides this to return its
	 * cached array.
	 */
	ParameterInfo[] getParameters()
	{
		return createParameters();
	}

	public abstract ParameterInfo[] createParameters();

	abstract Type[] getGenericParameterTypes();

	abstract Type getGenericReturnType();

	public Object invoke2(Object obj, Object[] parameters)
	{
		return invoke3(obj, 0, null, parameters, null);
	}

	public abstract Object invoke3(Object obj, int invokeAttr, Binder binder, Object[] parameters, CultureInfo culture);

	protected MethodBase()
	{
	}

	public abstract int getModifiers();

	public int getCallingConvention()
	{
		return 1;
	}

	/**
	 * Public requires the low three bits to equal exactly 6, so 6 combined with the private bit 1
	 * reads as not public.
	 */
	public boolean isPublic()
	{
		return (getModifiers() & 7) == 6;
	}

	public boolean isStatic()
	{
		return (getModifiers() & 16) != 0;
	}

	public boolean isVirtual()
	{
		return (getModifiers() & 64) != 0;
	}

	public boolean isAbstract()
	{
		return (getModifiers() & 1024) != 0;
	}

	public boolean isSpecialName()
	{
		return (getModifiers() & 2048) != 0;
	}

	public boolean isGenericMethod()
	{
		return false;
	}

	public boolean isVarArgs()
	{
		return false;
	}
}
