/*
 * Wraps one java.lang.reflect.Method as a MethodInfoBase. The constructor resolves the exposed
 * name from annotations and then derives modifier flags, part of which depend on that name.
 * Parameters, the return parameter and the base definition are computed on first use and cached in
 * fields. invoke3 checks the argument count, replaces null primitives with defaults and calls the
 * Java method, wrapping any failure in TargetInvocationException.
 */
package com.aspose.slides.internal.reflect;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.TargetInvocationException;
import com.aspose.slides.exceptions.TargetParameterCountException;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmlnames.PrefixNameAttribute;
import com.aspose.slides.internal.xmlnames.ReplaceNameAttribute;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ReflectType;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

final class ReflectedMethod extends MethodInfoBase
{
	final java.lang.reflect.Method method;
	private String name;
	final int index;
	final int modifiers;
	/**
	 * Filled lazily by ensureParameters and returned directly by getParameters, while
	 * createParameters hands out copies.
	 */
	ParameterInfo[] parameters;
	ParameterInfo returnParameter;
	MethodInfoBase baseDefinition = null;
	/**
	 * These four flags are set as a side effect of isAccessor during construction.
	 */
	boolean isGetter;
	boolean isSetter;
	boolean isAdder;
	boolean isRemover = false;

	ReflectedMethod(java.lang.reflect.Method method, int index)
	{
		this.method = method;
		// The name must be set before buildModifierFlags, because isAccessor reads getName to
		// decide the special-name bit.
		name = resolveName();
		this.index = index;
		modifiers = buildModifierFlags();
	}

	/**
	 * ReplaceNameAttribute inserts an underscore before its value, so getX with value X becomes
	 * get_X. PrefixNameAttribute then keeps the first four characters and appends its value, so
	 * get_Old with value New becomes get_New.
	 */
	private String resolveName()
	{
		String name = method.getName();
		
		ReplaceNameAttribute replaceAttr = method.getAnnotation(ReplaceNameAttribute.class);
		if (replaceAttr != null)
		{
			String replaceString = replaceAttr.value();
			name = StringHelper.replace(name, replaceString, "_" + replaceString);
		}
		
		PrefixNameAttribute prefixAttr = method.getAnnotation(PrefixNameAttribute.class);
		if (prefixAttr != null)
		{
			String prefixString = prefixAttr.value();
			name = (StringHelper.substring(name, 0, 4)) + prefixString;
		}
		
		return name;
	}

	public int getIndex()
	{
		return index;
	}	
	
	@Override
	public java.lang.reflect.Method getMethod()
	{
		return method;
	}

	@Override
	public MethodInfoBase findBaseDefinition()
	{
		// Walks base types upward, stopping before the object type, and asks each one for a
		// declared method with the same name and Java parameter types. Each hit overwrites
		// baseDef, so the most distant ancestor that declares it wins, or this method itself when
		// none does; the result is cached.
		if (baseDefinition == null)
		{
			ReflectType baseType = getDeclaringType().getBaseType();
			MethodInfoBase baseDef = this;
			for (; baseType != null && !baseType.isObjectType(); baseType = baseType.getBaseType())
			{
                Class<?>[] parameterTypes = method.getParameterTypes();
                ReflectType[] paramsReflectType = new ReflectType[parameterTypes.length];
                for (int i = 0; i < paramsReflectType.length; i++)
                {
                	paramsReflectType[i] = TypeCasts.getTypeInfo(parameterTypes[i]);
                }
                MethodInfoBase baseMethod = baseType.getDeclaredMethod(getName(), paramsReflectType);
				if (baseMethod != null)
				{
					baseDef = baseMethod;
				}
			}
			baseDefinition = baseDef;
		}

		return baseDefinition;
	}

	@Override
	Type[] getGenericParameterTypes()
	{
		return method.getGenericParameterTypes();
	}

	@Override
	Type getGenericReturnType()
	{
		return method.getGenericReturnType();
	}

	@Override
	ParameterInfo[] getParameters()
	{
		ensureParameters();
		return parameters;
	}

	@Override
	public ParameterInfo[] createParameters()
	{
		ensureParameters();
		// An empty array is returned as is; otherwise callers get a copy, so they cannot replace
		// entries in the cached array.
		if (parameters.length == 0)
		{
			return parameters;
		}

		ParameterInfo[] parametersCopy = new ParameterInfo[parameters.length];
		SystemArray2.copyRange(parameters, 0, parametersCopy, 0, parameters.length);
		return parametersCopy;
	}

	ParameterInfo[] ensureParameters()
	{
		if (parameters == null)
		{
			parameters = ParameterInfo.buildParameters(this, this);
		}
		return parameters;
	}

	@Override
	public Object invoke3(Object obj, int invokeAttr, Binder binder, Object[] parameters, CultureInfo culture)
	{
		// A null parameters array counts as zero arguments.
		int parametersLenth = method.getParameterTypes().length;
		int parametersPassedCount = parameters != null ? parameters.length : 0;

		if (parametersLenth != parametersPassedCount)
		{
			throw new TargetParameterCountException("parameters do not match signature");
		}

		// Zero-argument methods are invoked with a null argument array, and default filling is
		// skipped.
		if (parametersPassedCount <= 0)
		{
			return invokeMethod(obj, null);
		}
		// fillDefaults writes into the caller's array, so after the call each null passed for a
		// primitive parameter holds that type's default value.
		Object[] newParams = fillDefaults(parameters, binder, invokeAttr, culture, method);
		Object result = invokeMethod(obj, newParams);
		System.arraycopy(newParams, 0, parameters, 0, parametersPassedCount);
		return result;
	}

	private Object[] fillDefaults(Object[] parameters, Binder binder, int invokeAttr, CultureInfo culture, Method method)
	{
		for (int i = 0; i < parameters.length; ++i)
		{
			Class<?>[] methodParams = method.getParameterTypes();

			if (parameters[i] == null && TypeCasts.getTypeInfo(methodParams[i]).isPrimitiveType())
			{
				parameters[i] = TypeCasts.createDefaultOrNull(methodParams[i]);
			}
		}
		return parameters;
	}

	private Object invokeMethod(Object obj, Object[] parameters)
	{
		try
		{
			// Every exception from Method.invoke, including access and argument errors, is
			// rethrown as TargetInvocationException with the original as its cause.
			return method.invoke(obj, parameters);
		}
		catch (Exception e)
		{
			throw new TargetInvocationException(e.getMessage(), e);
		}
	}

	@Override
	public int getModifiers()
	{
		return modifiers;
	}

	/**
	 * Maps Java modifiers onto the flag bits MethodBase tests: public 6, private 1, protected 4,
	 * static 16, final 32, abstract 1024, and 2048 for accessor names. A public static method
	 * gives 6 | 16 = 22.
	 */
	private int buildModifierFlags()
	{
		int javaMods = method.getModifiers();

		int modifiers = 0;
		if (Modifier.isPublic(javaMods))
		{
			modifiers |= 6;
		}
		if (Modifier.isPrivate(javaMods))
		{
			modifiers |= 1;
		}
		if (Modifier.isProtected(javaMods))
		{
			modifiers |= 4;
		}
		if (Modifier.isStatic(javaMods))
		{
			modifiers |= 16;
		}
		if (isAccessor())
		{
			modifiers |= 2048;
		}
		if (Modifier.isFinal(javaMods))
		{
			modifiers |= 32;
		}
		if (Modifier.isAbstract(javaMods))
		{
			modifiers |= 1024;
		}
		return modifiers;
	}

	/**
	 * Names of fewer than five characters are never accessors; otherwise each prefix check through
	 * StringHelper.equalsCurrent also records which accessor kind matched.
	 */
	private boolean isAccessor()
	{
		String name = getName();
		if (name.length() < 5)
		{
			return false;
		}
		
		isGetter = StringHelper.equalsCurrent(name, "get_");
		isSetter = StringHelper.equalsCurrent(name, "set_");
		isAdder = StringHelper.equalsCurrent(name, "add_");
		isRemover = StringHelper.equalsCurrent(name, "remove_");
		
		return isGetter || isSetter || isAdder || isRemover;
	}

	@Override
	public ReflectType getDeclaringType()
	{
		return TypeCasts.getTypeInfo(method.getDeclaringClass());
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public ReflectType getReflectedType()
	{
		return null;
	}

	@Override
	public boolean isDefined(ReflectType attributeType, boolean inherit)
	{
		// attributeType must be non-null and its raw type must cast to RuntimeType, otherwise
		// ArgumentException is thrown.
		if (attributeType == null)
		{
			throw new ArgumentNullException("attributeType");
		}

		RuntimeType rt = TypeCasts.cast(attributeType.getRawType(), RuntimeType.class);
		if (rt == null)
		{
			throw new ArgumentException("Argument must be a Type", "attributeType");
		}
		return AttributeHelper.isAttributeDefined(this, rt, inherit);
	}

	@Override
	public Object[] getCustomAttributes(ReflectType attributeType, boolean inherit)
	{
		if (attributeType == null)
		{
			throw new ArgumentNullException("attributeType");
		}

		RuntimeType rt = TypeCasts.cast(attributeType.getRawType(), RuntimeType.class);
		if (rt == null)
		{
			throw new ArgumentException("Type must be a type provided by the runtime.", "attributeType");
		}
		return AttributeHelper.getCustomAttributeList(this, rt, inherit);
	}

	@Override
	public ReflectType getReturnType()
	{
		// Resolves through the lazily built return parameter.
		return getReturnInfo().getParameterType();
	}

	@Override
	public MethodInfoBase getParentMethod()
	{
		return null;
	}

	@Override
	public boolean isVarArgs()
	{
		return false;
	}

	@Override
	public boolean isGenericMethod()
	{
		return false;
	}
	
	@Override
	public ParameterInfo getReturnInfo()
	{
		// Makes sure the cached return parameter exists before the field is read.
		getReturnParameter();
		return returnParameter;
	}

	ParameterInfo getReturnParameter()
	{
		if (returnParameter == null)
		{
			returnParameter = ParameterInfo.createReturnParameter(this, this);
		}
		return returnParameter;
	}
	
	@Override
	public int getCallingConvention()
	{		
		return super.getCallingConvention();
	}	
	
	@Override
	public Annotation[] getAnnotations()
	{
		return method.getAnnotations();
	}
}
