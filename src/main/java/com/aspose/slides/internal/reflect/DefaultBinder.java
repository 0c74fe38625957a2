/*
 * Picks one method from a candidate set for a list of argument types. The public findMethod runs
 * up to three passes in order. The first looks for a unique exact signature match, and the second
 * for a trailing param-array match on exact types. Unless bit 0x10000 of the binding flags is set,
 * a widening pass follows, using isCompatibleType for each argument and mostSpecificMatch with
 * comparePriority to settle ties. selectMethod is a separate static path that filters on leading
 * parameter types and then chooses by the inheritance depth of the declaring type. No state is
 * kept between calls.
 */
package com.aspose.slides.internal.reflect;

import com.aspose.slides.exceptions.AmbiguousMatchException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EnumBase;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.ParamArrayHelper;
import com.aspose.slides.ms.System.ReflectType;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.Vector3;

public class DefaultBinder extends Binder
{
	/**
	 * Always disables the param-array element fallback in matchesArguments.
	 */
	@Override
	public MethodBase findMethod(int bindingAttr, MethodBase[] match, ReflectType[] types, ParameterModifier[] modifiers)
	{
		return findMethod(bindingAttr, match, types, modifiers, false);
	}

	/**
	 * Decides whether an argument of argType may be passed to paramType. It checks, in order:
	 * identity, a null argument, reference assignability, the enum underlying type, the Nullable
	 * element, a type-code widening table, then Object boxing, ValueBase to value type and plain
	 * assignability.
	 */
	private static boolean isCompatibleType(ReflectType argType, ReflectType paramType)
	{		
		int argCode;
		int paramCode;
		
		if (argType == paramType)
			return true;

		// special case: unknown argType (null)
		if (argType == null)
			return true;

		// Arrays only match arrays, so past this point both are arrays or neither is.
		if (paramType.isArray() != argType.isArray())
			return false;

		if (paramType.isObjectType())
		{
			return paramType.isAssignableFrom(argType);
		}

		if (paramType.isEnum())
		{
			// An enum parameter is compared by its underlying type, and paramType stays replaced
			// for every check that follows.
			paramType = EnumBase.getUnderlyingType(paramType);
			if (argType == paramType)
				return true;
		}

		// A Nullable parameter accepts its single generic argument; otherwise it falls through to
		// the table.
		if (paramType.isGenericType() && paramType.getGenericTypeDefinition() == TypeCasts.getTypeInfo(Nullable.class))
		{
            ReflectType nullableType = paramType.getGenericArguments()[0];
            if (nullableType == argType)
				return true;			
		}
		
        argCode = ReflectType.getTypeCode(argType);
        paramCode = ReflectType.getTypeCode(paramType);

		// argCode and paramCode are type codes returned by getTypeCode
		switch (argCode)
		{
			// Each case lists the parameter codes an argument code widens to. For example,
			// argument code 4 with parameter code 9 returns true, while code 4 against code 5
			// returns false unless the parameter is Object.
			case 3:
			{
				switch (paramCode)
				{
					case 3:
						return true;
					default:
						break;
				}
			}
			// Code 3 matches only code 3; otherwise it leaves the switch and goes on to the
			// generic checks below.
			break;

			case 4:
			{
				switch (paramCode)
				{
					case 8:
					case 9:
					case 10:
					case 11:
					case 12:
					case 13:
					case 14:
						return true;
					default:
						if (paramType == TypeCasts.getTypeInfo(Object.class))
						{
							return true;
						}
						else
						{						
							return false;
						}
				}
			}

			case 5:
			{
				switch (paramCode)
				{
					case 7:
					case 9:
					case 11:
					case 13:
					case 14:
						return true;
					default:
						if (paramType == TypeCasts.getTypeInfo(Object.class))
						{
							return true;
						}
						else
						{							
							// Cases 5 through 12 also let an enum argument bind to an EnumBase
							// parameter; cases 4 and 13 do not.
							if (argType.isEnum() && paramType == TypeCasts.getTypeInfo(EnumBase.class))
							{
								return true;
							}
							return false;
						}
				}
			}

			case 6:
			{
				switch (paramCode)
				{
					case 4:
					case 7:
					case 8:
					case 9:
					case 10:
					case 11:
					case 12:
					case 13:
					case 14:
						return true;
					default:
						if (paramType == TypeCasts.getTypeInfo(Object.class))
						{
							return true;
						}
						else
						{						
							if (argType.isEnum() && paramType == TypeCasts.getTypeInfo(EnumBase.class))
							{
								return true;
							}
							return false;
						}
				}
			}

			case 7:
			{
				switch (paramCode)
				{
					case 9:
					case 11:
					case 13:
					case 14:
						return true;
					default:
						if (paramType == TypeCasts.getTypeInfo(Object.class))
						{
							return true;
						}
						else
						{
							if (argType.isEnum() && paramType == TypeCasts.getTypeInfo(EnumBase.class))
							{
								return true;
							}
							return false;
						}
				}
			}

			case 8:
			{
				switch (paramCode)
				{
					case 9:
					case 10:
					case 11:
					case 12:
					case 13:
					case 14:
						return true;
					default:
						if (paramType == TypeCasts.getTypeInfo(Object.class))
						{
							return true;
						}
						else
						{	
							if (argType.isEnum() && paramType == TypeCasts.getTypeInfo(EnumBase.class))
							{
								return true;
							}
							return false;
						}
				}
			}

			case 9:
			{
				switch (paramCode)
				{
					case 9:
					case 11:
					case 13:
					case 14:
						return true;
					default:
						if (paramType == TypeCasts.getTypeInfo(Object.class))
						{
							return true;
						}
						else
						{
							if (argType.isEnum() && paramType == TypeCasts.getTypeInfo(EnumBase.class))
							{
								return true;
							}
							return false;
						}
				}
			}

			case 10:
			{
				switch (paramCode)
				{
					case 11:
					case 12:
					case 13:
					case 14:
						return true;
					default:
						if (paramType == TypeCasts.getTypeInfo(Object.class))
						{
							return true;
						}
						else
						{
							if (argType.isEnum() && paramType == TypeCasts.getTypeInfo(EnumBase.class))
							{
								return true;
							}
							return false;
						}
				}
			}

			case 11:
			{
				switch (paramCode)
				{
					case 13:
					case 14:
						return true;
					default:
						if (paramType == TypeCasts.getTypeInfo(Object.class))
						{
							return true;
						}
						else
						{
							if (argType.isEnum() && paramType == TypeCasts.getTypeInfo(EnumBase.class))
							{
								return true;
							}
							return false;
						}
				}
			}

			case 12:
			{
				switch (paramCode)
				{
					case 13:
					case 14:
						return true;
					default:
						if (paramType == TypeCasts.getTypeInfo(Object.class))
						{
							return true;
						}
						else
						{
							if (argType.isEnum() && paramType == TypeCasts.getTypeInfo(EnumBase.class))
							{
								return true;
							}
							return false;
						}
				}
			}

			// Cases 4 to 13 return in every branch, so only code 3 and codes outside the table
			// reach the checks after the switch.
			case 13:
			{
				if (paramCode == 14)
				{
					return true;
				}
				else if (paramType == TypeCasts.getTypeInfo(Object.class))
				{
					return true;
				}
				else
				{
					return false;
				}
			}

			default:
				break;
		}

		if (paramType == TypeCasts.getTypeInfo(Object.class) && argType.isPrimitiveType())
		{
			return true;
		}

		if (paramType.isValueType() && argType == TypeCasts.getTypeInfo(ValueBase.class))
		{
			return true;
		}
		
		return paramType.isAssignableFrom(argType);
	}

	/**
	 * Holds the overload resolution core. match must be non-null, and types is read in every pass
	 * over a non-empty match, so it must be non-null as well.
	 */
	private MethodBase findMethod(int bindingAttr, MethodBase[] match, ReflectType[] types, ParameterModifier[] modifiers,
			boolean allowParamArray)
	{
		if (match == null)
		{
			throw new ArgumentNullException("match");
		}
		MethodBase exactMatch = null;
		for (int i = 0; i < match.length; ++i)
		{
			MethodBase currentMethod = match[i];
			ParameterInfo[] methodParams = currentMethod.createParameters();
			// In the first pass, a candidate matches exactly when its parameter count and each
			// parameter type equal the argument types by identity.
			if (methodParams.length == types.length)
			{
				int j;
				for (j = 0; j < types.length; j++)
				{
					if (types[j] != methodParams[j].getParameterType())
					{
						break;
					}
				}
				if (j == types.length)
				{
					// A second exact match makes this pass inconclusive: exactMatch is cleared and
					// the loop stops, so resolution continues with the later passes.
					if (exactMatch != null)
					{
						exactMatch = null;
						break;
					}
					else
					{
						exactMatch = currentMethod;
					}
				}
			}
		}
		if (exactMatch != null)
		{
			return exactMatch;
		}
		int numParamArrayMatches = 0;
		int firstParamArrayMatch = -1;
		for (int i = 0; i < match.length; i++)
		{
			int j;
			MethodBase currentMethod = match[i];
			ParameterInfo[] methodParams = currentMethod.createParameters();
			// In the second pass, only candidates with one to types.length + 1 parameters whose
			// last parameter ParamArrayHelper.isParamArray accepts are checked; with two argument
			// types, that means methods of one to three parameters.
			if (methodParams.length > types.length + 1 || methodParams.length == 0)
			{
				continue;
			}

			if (!ParamArrayHelper.isParamArray(methodParams[methodParams.length - 1], TypeCasts.getTypeInfo(Vector3.class)))
			{
				continue;
			}

			// Leading arguments must equal the fixed parameters, and every later argument must
			// equal the array's element type. The first candidate that passes is returned, with no
			// ambiguity check.
			ReflectType elemtType = methodParams[methodParams.length - 1].getParameterType().getElementType();
			for (j = 0; j < types.length; j++)
			{
				if (j < methodParams.length - 1)
				{
					if (types[j] != methodParams[j].getParameterType())
					{
						break;
					}

				}
				else
				{
					if (types[j] != elemtType)
					{
						break;
					}

				}
			}

			if (j == types.length)
			{
				return currentMethod;
			}
		}

		// With bit 0x10000 set in bindingAttr, only the first two passes apply and a miss returns
		// null.
		if ((bindingAttr & 0x10000) != 0)
		{
			return null;
		}

		// In the third pass, candidates whose parameter count equals the argument count and whose
		// parameters accept the arguments are narrowed pairwise through mostSpecificMatch; if none
		// qualify, the result is null.
		MethodBase bestMatch = null;
		for (int i = 0; i < match.length; ++i)
		{
			MethodBase currentMethod = match[i];
			ParameterInfo[] methodParams = currentMethod.createParameters();
			if (methodParams.length == types.length)
			{
				if (matchesArguments(types, methodParams, allowParamArray))
				{
					if (bestMatch != null)
					{
						bestMatch = mostSpecificMatch(bestMatch, currentMethod, types);
					}
					else
					{
						bestMatch = currentMethod;
					}
				}
			}
		}
		return bestMatch;
	}

	/**
	 * parameters must be at least as long as types. Each argument must pass isCompatibleType
	 * against its parameter or, with allowParamArray, against the element type of an array
	 * parameter.
	 */
	private static boolean matchesArguments(ReflectType[] types,
			ParameterInfo[] parameters, boolean allowParamArray)
	{
		for (int i = 0; i < types.length; ++i)
		{
			boolean isCompatible = isCompatibleType(types[i], parameters[i]
					.getParameterType());

			if (!isCompatible && allowParamArray)
			{
				ReflectType pt = parameters[i].getParameterType();
				if (pt.isArray())
					isCompatible = isCompatibleType(types[i], pt.getElementType());
			}

			if (!isCompatible)
			{
				return false;
			}
		}
		return true;
	}
	
	// Picks the method with the more specific parameter types; throws when neither wins
	private MethodBase mostSpecificMatch(MethodBase method1, MethodBase method2, ReflectType[] types)
	{
		ParameterInfo[] params1 = method1.createParameters();
		ParameterInfo[] params2 = method2.createParameters();
		// winnerPriority keeps the sign of the non-zero comparisons: negative favours method1,
		// positive favours method2, and an opposite sign later means each method wins somewhere,
		// which throws. For example, parameters (A, X) and (B, X), with A a subtype of B and
		// neither a default type, give -1 then 0, so method1 is returned.
		int winnerPriority = 0;
		for (int i = 0; i < params1.length; ++i)
		{
			ReflectType parameterType1 = params1[i].getParameterType();
			ReflectType parameterType2 = params2[i].getParameterType();
			int currentPriority = comparePriority(parameterType1, parameterType2);
			if (currentPriority != 0 && winnerPriority != 0 && winnerPriority != currentPriority)
			{
				throw new AmbiguousMatchException();
			}

			if (currentPriority != 0)
			{
				winnerPriority = currentPriority;
			}
		}

		if (winnerPriority != 0)
		{
			return winnerPriority > 0 ? method2 : method1;
		}

		// On a full tie, a method declared in a subtype beats the one declared in its supertype.
		ReflectType t1 = method1.getDeclaringType();
		ReflectType t2 = method2.getDeclaringType();
		if (t1 != t2)
		{
			if (t1.isSubtypeOf(t2))
			{
				return method1;
			}
			
			if (t2.isSubtypeOf(t1))
			{
				return method2;
			}
		}

		// Next, the method without calling-convention bit 2 wins over one that has it; if both or
		// neither have it, the match is ambiguous.
		boolean isVarArg1 = (method1.getCallingConvention() & 2) != 0;
		boolean isVarArg2 = (method2.getCallingConvention() & 2) != 0;
		if (isVarArg1 && !isVarArg2)
		{
			return method2;
		}
		else if (isVarArg2 && !isVarArg1)
		{
			return method1;
		}

		throw new AmbiguousMatchException();
	}

	/**
	 * Compares one parameter position and returns 0 for no preference, -1 when the first type is
	 * preferred and 1 when the second is. The default-type check comes before subtyping, and two
	 * types that both report isPrivateType are compared through their element types recursively.
	 */
	private int comparePriority(ReflectType paramOfMethod1, ReflectType paramOfMethod2)
	{
		if (paramOfMethod1 == paramOfMethod2)
		{
			return 0;
		}

		if (paramOfMethod1.isDefaultType() && !paramOfMethod2.isDefaultType())
			return 1;
		if (!paramOfMethod1.isDefaultType() && paramOfMethod2.isDefaultType())
			return -1;

		if (paramOfMethod1.isPrivateType() && paramOfMethod2.isPrivateType())
		{
			return comparePriority(paramOfMethod1.getElementType(), paramOfMethod2.getElementType());
		}

		if (paramOfMethod1.isSubtypeOf(paramOfMethod2))
		{
			return -1;
		}
		
		if (paramOfMethod2.isSubtypeOf(paramOfMethod1))
		{
			return 1;
		}

		// As a last resort, an object-type parameter that appears in the other type's
		// getParameterTypes list loses to that other type.
		if (paramOfMethod1.isObjectType() && SystemArray2.findIndexInRange(paramOfMethod2.getParameterTypes(), paramOfMethod1, 0, paramOfMethod2.getParameterTypes().length) >= 0)
			return 1;
		if (paramOfMethod2.isObjectType() && SystemArray2.findIndexInRange(paramOfMethod1.getParameterTypes(), paramOfMethod2, 0, paramOfMethod1.getParameterTypes().length) >= 0)
			return -1;

		return 0;
	}

	/**
	 * Keeps each method that has at least one parameter and whose first refTypes.length parameter
	 * types are each isSameType with the matching refType. A single candidate is returned
	 * directly, and several go to selectMostDerived.
	 */
	public static MethodBase selectMethod(MethodBase[] methods, ReflectType[] refTypes, ParameterModifier[] modifiers)
	{
		if (methods == null)
		{
			throw new ArgumentNullException("match");
		}
		int len = methods.length;
		MethodBase[] aux = new MethodBase[len];
		int auxCount = 0;
		for (int i = 0; i < methods.length; i++)
		{
			ParameterInfo[] parameters = methods[i].getParameters();
			if (parameters.length == 0)
			{
				continue;
			}

			int j = 0;
			for (; j < refTypes.length; j++)
			{
				ReflectType elementType = parameters[j].getParameterType();
				if (!elementType.isSameType(refTypes[j]))
				{
					break;
				}
			}

			if (j >= refTypes.length)
			{
				aux[auxCount] = methods[i];
				auxCount++;
			}
		}

		switch (auxCount)
		{
		case 0: return null;
		case 1: return aux[0];
		default: return selectMostDerived(aux, auxCount);
		}
	}

	/**
	 * Returns the candidate whose declaring type is deepest in the inheritance chain. Depth is
	 * always at least 1, so the first candidate takes the lead. A later candidate that ties the
	 * current best throws, so depths 2, 2, 3 throw at the second entry.
	 */
	static MethodBase selectMostDerived(MethodBase[] methods, int len)
	{
		int bestRank = 0;
		MethodBase bestMethod = null;
		for (int i = 0; i < len; i++)
		{
			ReflectType dt = methods[i].getDeclaringType();
			int rank = getInheritanceDepth(dt);
			if (rank == bestRank)
			{
				throw new AmbiguousMatchException("Ambiguous match found.");
			}
			else if (rank > bestRank)
			{
				bestRank = rank;
				bestMethod = methods[i];
			}
		}
		return bestMethod;
	}

	/**
	 * Counts the type itself plus each base type until getBaseType returns null; a type whose base
	 * has no base gives 2.
	 */
	static int getInheritanceDepth(ReflectType type)
	{
		int depth = 0;
		ReflectType baseType = type;
		do
		{
			depth++;
			baseType = baseType.getBaseType();
		}
		while (baseType != null);
		return depth;
	}

	/**
	 * Returns true when both methods have the same parameter count and every position is
	 * isSameType; two zero-parameter methods return true.
	 */
	static boolean haveSameParameterTypes(MethodBase method1,
			MethodBase method2)
	{
		ParameterInfo[] prm1 = method1.getParameters();
		ParameterInfo[] prm2 = method2.getParameters();
		if (prm1.length != prm2.length)
			return false;
		for (int i = 0, n = prm1.length; i < n; ++i)
		{
			ReflectType type1 = prm1[i].getParameterType();
			ReflectType type2 = prm2[i].getParameterType();
			if (!type1.isSameType(type2))
				return false;
		}
		return true;
	}
}
