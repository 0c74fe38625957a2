/*
 * Describes one parameter or the return value of a reflected method or constructor, built from
 * Java reflection. fillParameters reads generic parameter or return types from the MethodBase, and
 * createParameter turns each into a ParameterInfo through TypeCasts.getTypeInfo. getAnnotations
 * maps a descriptor back to Java parameter annotations by its index in the owner's parameter list.
 */
package com.aspose.slides.internal.reflect;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ReflectType;

import java.lang.annotation.Annotation;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ParameterInfo
{
	private ReflectType parameterType;
	private AccessorBase member;
	private String name;
	private int attributes;
	private int position;

	protected ParameterInfo()
	{
	}

	public ParameterInfo(ReflectType parameterType, AccessorBase member, String name, int attributes, int position)
	{
		this.parameterType = parameterType;
		this.member = member;
		this.name = name;
		this.attributes = attributes;
		this.position = position;
	}

	public ReflectType getParameterType()
	{
		return parameterType;
	}

	public int getPosition()
	{
		return position;
	}

	public boolean isOut()
	{
		// Attribute bit 16 marks an out parameter; parameters created in this class always get
		// attributes 0.
		return (getAttributes() & 16) != 0;
	}

	public AccessorBase getMember()
	{
		return member;
	}

	public int getAttributes()
	{
		return attributes;
	}

	public boolean isDefined(ReflectType attributeType, boolean inherit)
	{
		return AttributeHelper.isAttributeDefined(this, attributeType);
	}

	/**
	 * Builds only the argument list; in this mode the return slot stays unfilled.
	 */
	static ParameterInfo[] buildParameters(MethodBase methodBase, AccessorBase methodInfoBase)
	{
		ParameterInfo[] returnParameterRef = new ParameterInfo[1];
		ParameterInfo[] parameters = fillParameters(methodBase, returnParameterRef, false);
		ParameterInfo returnParameter = returnParameterRef[0];
		return parameters;
	}

	static ParameterInfo[] fillParameters(MethodBase methodBase, ParameterInfo[] returnParameterRef, boolean returnOnly)
	{
		Type[] parameterTypes = methodBase.getGenericParameterTypes();
		boolean isInner = false;

		if (methodBase instanceof ConstructorBase)
		{
			ReflectType declaringType = methodBase.getDeclaringType();
			// A non-static inner class constructor carries the enclosing instance as its first
			// Java parameter. It is skipped so positions still start at 0, so a constructor
			// (Outer, int) yields one int parameter at position 0.
			isInner = declaringType.isInnerClass() && !Modifier.isStatic(declaringType.getJavaClass().getModifiers());
		}

		Type returnType = methodBase.getGenericReturnType();
		ParameterInfo[] parameters = returnOnly ? null : new ParameterInfo[isInner ? parameterTypes.length - 1 : parameterTypes.length];

		if (returnOnly)
		{
			// The return value is recorded at position 0, and the argument array stays null.
			returnParameterRef[0] = createParameter(returnType, methodBase, 0);
		}
		else
		{
			for (int i = isInner ? 1 : 0, j = 0, n = parameterTypes.length; i < n; i++, j++)
			{
				Type parameterTypeObj = parameterTypes[i];
				parameters[j] = createParameter(parameterTypeObj, methodBase, j);
			}
		}

		return parameters;
	}
	
	/**
	 * The name is set to the Java class name of the type, not a parameter name. Parameterized
	 * types recurse on their raw type, and any other Type, such as a type variable, fails the cast
	 * and surfaces as NotImplementedException.
	 */
	static ParameterInfo createParameter(Type parameterTypeObj, MethodBase methodBase, int position)
	{
		if (parameterTypeObj instanceof Class<?>)
		{
			Class<?> simpleClass = (Class<?>) parameterTypeObj;
			return new ParameterInfo(TypeCasts.getTypeInfo(simpleClass), methodBase, simpleClass.getName(), 0, position);
		}
		else
		{
			try
			{
				return createParameter(((ParameterizedType) parameterTypeObj).getRawType(), methodBase, position);
			}
			catch (Exception e)
			{
				throw new NotImplementedException();
			}
		}
	}

	/**
	 * Finds this descriptor's index by equals over the owner's createParameters result and uses it
	 * to index the Java annotation array. Owners of other kinds give null.
	 */
	public Annotation[] getAnnotations()
	{
		Annotation[] annotations = null;
		AccessorBase meth = getMember();
		if (meth instanceof MethodInfoBase)
		{
			int index = 0;
			for (ParameterInfo m : ((MethodInfoBase) meth).createParameters())
			{
				if (m.equals(this))
				{
					break;
				}
				index++;
			}
			annotations = ((MethodInfoBase) meth).getMethod().getParameterAnnotations()[index];
		}
		else if (meth instanceof ConstructorBase)
		{
			int index = 0;
			for (ParameterInfo m : ((ConstructorBase) meth).createParameters())
			{
				if (m.equals(this))
				{
					break;
				}
				index++;
			}
			annotations = ((ConstructorBase) meth).getConstructor().getParameterAnnotations()[index];
		}
		return annotations;
	}

	static ParameterInfo createReturnParameter(MethodBase methodBase, AccessorBase methodInfoBase)
	{
		ParameterInfo[] returnParameterRef = new ParameterInfo[1];
		fillParameters(methodBase, returnParameterRef, true);
		return returnParameterRef[0];
	}
}
