package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.odf.ElementBase3;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.StringHelper;

/**
 * The builder methods below wrap this element in a new element and return that; they do not modify
 * this element. The parent link can be set only once until it is reset.
 */
public abstract class MathElementBase implements IMathElement, PresentationParent
{
	/**
	 * A single shared instance; every element built by createSuperscriptFunction uses this same
	 * object as its superscript.
	 */
	static final MathematicalText minusOne = new MathematicalText("-1");

	/**
	 * Returns false by default. MathDelimiter relies on this to decide whether to spread an
	 * element into separate arguments.
	 */
	boolean isMathBlock()
	{
		return false;
	}

	private MathBlock parent;
	/**
	 * 返回 {@link PresentationParent}即时父级 。
	 * 由于元素可以包含在函数中，因此元素的即时父级应基于函数的参数。
	 
	*/
	public PresentationParent getParent_Immediate()
	{
		return parent;
	}

	/**
	 * 将当前块联接到另一个数学元素.
	 *  @param element 与当前元素连接的数学元素。
	 *
	 
	*/
	public IMathBlock join(IMathElement element)
	{
		// When element is a block, its elements are flattened into the result through joinBlock,
		// giving capacity 1 + count; a block of 3 gives 4. Any other element is added as a single
		// entry, with capacity 2. This element always comes first.
		IMathBlock mathBlockOperand = TypeCasts.cast(element, IMathBlock.class);
		MathBlock result;
		if (mathBlockOperand != null)
		{
			// Room for the current element plus every element of the joined block
			result = new MathBlock(1 + mathBlockOperand.getCount());
			result.add(this);
			result.joinBlock(mathBlockOperand);
		}
		else
		{
			// Room for the current element and the joined element
			result = new MathBlock(2);
			result.add(this);
			result.add(element);
		}

		return result;
	}

	/**
	 * 将当前块联接到另一个数学文本.
	 *  @param mathText 以文本形式表示数学元素的块。
	 *
	 @return {@link IMathElement} 表示文档文本元素的对象。
	 
	*/
	public IMathBlock join(String mathText)
	{
		return join(new MathematicalText(mathText));
	}

	/**
	 * 将当前元素的分子与指定的分母元素一起划分。
	 *  @param denominator 一个数学元素作为分母。
	 *
	 @return 一个{@link IMathFraction}计算的对象。
	 
	*/
	public final IMathFraction divide(IMathElement denominator)
	{
		return new MathFraction(this, denominator);
	}

	/**
	 * 将当前元素的分子与指定的分母元素一起划分。
	 *  @param denominator 一个数学元素作为分母。
	 *
	 @return 一个{@link IMathFraction}计算的对象。
	 
	*/
	public final IMathFraction divide(String denominator)
	{
		return divide(new MathematicalText(denominator));
	}

	/**
	 * 将当前元素的分子与指定的分母元素一起划分。
	 *  @param denominator 一个数学元素作为分母。
	 @param fractionType {@link MathFraction}类型指定。
	 @return 一个{@link IMathFraction}计算的对象。
	 
	*/
	public final IMathFraction divide(IMathElement denominator, int fractionType)
	{
		return new MathFraction(this, denominator, fractionType);
	}

	/**
	 * 将当前元素的分子与指定的分母元素一起划分。
	 *  @param denominator 一个数学元素作为分母。
	 @param fractionType {@link MathFraction}类型指定。
	 @return 一个{@link IMathFraction}计算的对象。
	 
	*/
	public final IMathFraction divide(String denominator, int fractionType)
	{
		return divide(new MathematicalText(denominator), fractionType);
	}

	/**
	 * 在括号中包装当前块。对于特殊的分隔括号道歉 {@link IMathDelimiter#enclose(char,char)} 方法。
	 *  @return 一个{@link IMathDelimiter} 带括号的对象。
	 
	*/
	public final IMathDelimiter enclose()
	{
		// Calls the overridable two-character enclose, so on a MathDelimiter the override decides
		// whether a new element is created.
		return enclose('(', ')');
	}

	/**
	 * 在指定的分隔符字符中包装当前块。对于括号“（”，“）”分隔符应使用方法重载{@link MathElementBase#enclose()}.
	 *  @param beginningCharacter 分隔符开始字符。
	 *
	 @param endingCharacter 分隔符结束字符。
	 @return 一个{@link IMathDelimiter} 带分隔符的对象。
	 
	*/
	public IMathDelimiter enclose(char beginningCharacter, char endingCharacter)
	{
		// Always builds a new delimiter around this element. The separator is set to '\0' in place
		// of the '|' default.
		MathDelimiter delimiter = new MathDelimiter(this);
		delimiter.setBeginningCharacter(beginningCharacter);
		delimiter.setEndingCharacter(endingCharacter);
		delimiter.setSeparatorCharacter('\0');
		return delimiter;
	}

	/**
	 * 将当前元素作为指定参数的函数。
	 *  @param functionArgument 函数的元素参数。
	 *
	 @return {@link IMathFunction} 表示函数元素的对象。
	 
	*/
	public final IMathFunction function(IMathElement functionArgument)
	{
		return new MathFunction(this, functionArgument);
	}

	/**
	 * 将当前元素作为指定参数的函数。
	 *  @param functionArgument 函数的元素参数。
	 *
	 @return {@link IMathFunction} 表示函数元素的对象。
	 
	*/
	public final IMathFunction function(String functionArgument)
	{
		return function(new MathematicalText(functionArgument));
	}

	/**
	 * 将当前元素用作指定名称的函数的参数。
	 *  @param functionName 函数的名称。
	 *
	 @return {@link IMathFunction}表示函数元素的对象。
	 
	*/
	public final IMathFunction asArgumentOfFunction(IMathElement functionName)
	{
		return new MathFunction(functionName, this);
	}

	/**
	 * 将当前元素用作指定名称的函数的参数。
	 *  @param functionName 函数的名称。
	 *
	 @return {@link IMathFunction}表示函数元素的对象。
	 
	*/
	public final IMathFunction asArgumentOfFunction(String functionName)
	{
		return asArgumentOfFunction(new MathematicalText(functionName));
	}

	/**
	 * 将当前元素用作指定类型的函数参数。
	 *  @param functionType 一个值{@link MathFunctionsOfOneArgument} 指定应应用于参数的函数。
	 *
	 @return {@link IMathFunction}表示函数元素的对象。
	 
	*/
	public final IMathFunction asArgumentOfFunction(int functionType)
	{
		// Types 0 to 13 become a plain function named by getFunctionName. Any value outside 0 to
		// 25 throws InvalidOperationException.
		switch (functionType)
		{
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:

				return asArgumentOfFunction(getFunctionName(functionType));
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
				return createSuperscriptFunction(getFunctionName(functionType - 14)).function(this);
		}

				throw new InvalidOperationException(StringHelper.format("Invalid value = '{0}' of argument '{1}' of function '{2}'", EnumFormatter.formatEnum(MathFunctionsOfOneArgument.class, functionType), "functionType", "AsArgumentOfFunction(FunctionType)"));
	}

	/**
	 * 将当前元素用作指定类型的函数参数。
	 *  @param functionType 一个值{@link MathFunctionsOfTwoArguments} 指定应应用于参数的函数。
	 *
	 * @param additionalArgument 第二个函数参数。
	 * @return {@link IMathFunction}表示函数元素的对象。
	 
	*/
	public final IMathFunction asArgumentOfFunction(int functionType, IMathElement additionalArgument)
	{
		// Type 0 puts the additional argument as a subscript of the name "log". Types 1 to 3 put
		// it as the lower limit under "lim", "min" or "max". Any other type throws
		// NotImplementedException.
		switch (functionType)
		{
			case 0:
				return createSubscriptFunction(getTwoArgumentFunctionName(functionType), additionalArgument).function(this);
			case 1:
			case 2:
			case 3:
				return createLowerLimit(getTwoArgumentFunctionName(functionType), additionalArgument).function(this);

		}

				throw new NotImplementedException(StringHelper.concat4("Not implemented type of function ", EnumFormatter.formatEnum(MathFunctionsOfTwoArguments.class, functionType)));
	}

	/**
	 * 将当前元素用作指定类型的函数参数。
	 *  @param functionType 一个值{@link MathFunctionsOfTwoArguments} 指定应应用于参数的函数。
	 *
	 * @param additionalArgument 第二个函数参数。
	 * @return {@link IMathFunction}表示函数元素的对象。
	 
	*/
	public final IMathFunction asArgumentOfFunction(int functionType, String additionalArgument)
	{
		return asArgumentOfFunction(functionType, new MathematicalText(additionalArgument));
	}

	/**
	 * 使用指定的元素选择当前元素的下标。
	 *  @param subscript 一个数学元素作为下标。
	 *
	 @return {@link IMathSubscriptElement} 表示下标元素的对象。
	 
	*/
	public final IMathSubscriptElement setSubscript(IMathElement subscript)
	{
		return new MathSubscriptElement(this, subscript);
	}

	/**
	 * 使用指定的元素选择当前元素的下标。
	 *  @param subscript 一个数学元素作为下标。
	 *
	 @return {@link IMathSubscriptElement} 表示下标元素的对象。
	 
	*/
	public final IMathSubscriptElement setSubscript(String subscript)
	{
		return setSubscript(new MathematicalText(subscript));
	}

	/**
	 * 使用指定的元素选择当前元素的上标。
	 *  @param superscript 一个数学元素作为上投标。
	 @return {@link IMathSuperscriptElement} 表示上投标元素的对象。
	 
	*/
	public final IMathSuperscriptElement setSuperscript(IMathElement superscript)
	{
		return new MathSuperscriptElement(this, superscript);
	}

	/**
	 * 使用指定的元素选择当前元素的上标。
	 *  @param superscript 一个数学元素作为上投标。
	 @return {@link IMathSuperscriptElement} 表示上投标元素的对象。
	 
	*/
	public final IMathSuperscriptElement setSuperscript(String superscript)
	{
		return setSuperscript(new MathematicalText(superscript));
	}

	/**
	 * 将右下标和右上标分配给当前元素。
	 *  @param subscript 一个数学元素作为下标。
	 @param superscript 一个数学元素作为上投标。
	 @return 一个{@link IMathRightSubSuperscriptElement}带右下标和右上标的对象。
	 
	*/
	public final IMathRightSubSuperscriptElement setSubSuperscriptOnTheRight(IMathElement subscript, IMathElement superscript)
	{
		return new MathRightSubSuperscriptElement(this, subscript, superscript);
	}

	/**
	 * 将右下标和右上标分配给当前元素。
	 *  @param subscript 一个数学元素作为下标。
	 @param superscript 一个数学元素作为上投标。
	 @return 一个{@link IMathRightSubSuperscriptElement}带右下标和右上标的对象。
	 
	*/
	public final IMathRightSubSuperscriptElement setSubSuperscriptOnTheRight(String subscript, String superscript)
	{
		return setSubSuperscriptOnTheRight(new MathematicalText(subscript), new MathematicalText(superscript));
	}

	/**
	 * 将左下标和左上标分配给当前元素。
	 *  @param subscript 一个数学元素作为下标。
	 @param superscript 一个数学元素作为上投标。
	 @return {@link IMathLeftSubSuperscriptElement} 带左下标和左上标的对象。
	 
	*/
	public final IMathLeftSubSuperscriptElement setSubSuperscriptOnTheLeft(IMathElement subscript, IMathElement superscript)
	{
		return new MathLeftSubSuperscriptElement(this, subscript, superscript);
	}

	/**
	 * 将左下标和左上标分配给当前元素。
	 *  @param subscript 一个数学元素作为下标。
	 @param superscript 一个数学元素作为上投标。
	 @return {@link IMathLeftSubSuperscriptElement} 带左下标和左上标的对象。
	 
	*/
	public final IMathLeftSubSuperscriptElement setSubSuperscriptOnTheLeft(String subscript, String superscript)
	{
		return setSubSuperscriptOnTheLeft(new MathematicalText(subscript), new MathematicalText(superscript));
	}

	/**
	 * 使用指定的度将当前元素划分为factions。
	 *  @param degree 一个数学元素作为度。
	 @return {@link IMathRadical} 表示基数元素的对象。
	 
	*/
	public final IMathRadical radical(IMathElement degree)
	{
		return new MathRadical(this, degree);
	}

	/**
	 * 使用指定的度将当前元素划分为factions。
	 *  @param degree 一个数学元素作为度。
	 @return {@link IMathRadical} 表示基数元素的对象。
	 
	*/
	public final IMathRadical radical(String degree)
	{
		return radical(new MathematicalText(degree));
	}

	/**
	 * 使用指定的上投标数学元素设置当前元素的限制。
	 *  @param limit 一个数学元素作为极限。
	 @return {@link IMathLimit} 表示极限元件的对象。
	 
	*/
	public final IMathLimit setUpperLimit(IMathElement limit)
	{
		return new MathLimit(this, limit, true);
	}

	/**
	 * 使用指定的上投标数学元素设置当前元素的限制。
	 *  @param limit 一个数学元素作为极限。
	 @return {@link IMathLimit} 表示极限元件的对象。
	 
	*/
	public final IMathLimit setUpperLimit(String limit)
	{
		return setUpperLimit(new MathematicalText(limit));
	}

	/**
	 * 使用指定的下标数学元素设置当前元素的限制。
	 *  @param limit 一个数学元素作为极限。
	 @return {@link IMathLimit} 表示极限元件的对象。
	 
	*/
	public final IMathLimit setLowerLimit(IMathElement limit)
	{
		return new MathLimit(this, limit, false);
	}

	/**
	 * 使用指定的下标数学元素设置当前元素的限制。
	 *  @param limit 一个数学元素作为极限。
	 @return {@link IMathLimit} 表示极限元件的对象。
	 
	*/
	public final IMathLimit setLowerLimit(String limit)
	{
		return setLowerLimit(new MathematicalText(limit));
	}

	/**
	 * 构建带有指定参数的nary使用当前元素作为其基础。
	 *  @param type nary操作员类型指定{@link MathNaryOperatorTypes}.
	 @param lowerLimit 将nary операто元素的下限，将应用于当前元素，否则为 null。
	 @param upperLimit 将应用于当前元素的元素的nary上限，否则为 null。
	 @return 一个{@link IMathNaryOperator}已定制当前元素的对象。
	 
	*/
	public final IMathNaryOperator nary(int type, IMathElement lowerLimit, IMathElement upperLimit)
	{
		return new MathNaryOperator(getNaryCharacter(type), this, lowerLimit, upperLimit);
	}

	/**
	 * 构建带有指定参数的nary使用当前元素作为其基础。
	 *  @param type nary操作员类型指定{@link MathNaryOperatorTypes}.
	 @param lowerLimit 一个字符串文本，将呈现为数学元素并将应用于当前元素作为nary下限，否则为 null。
	 @param upperLimit 一个字符串文本，将作为nary上限应用于当前元素，否则为 null。
	 @return 一个{@link IMathNaryOperator}已定制当前元素的对象。
	 
	*/
	public final IMathNaryOperator nary(int type, String lowerLimit, String upperLimit)
	{
		// Both limits are always wrapped, so this overload never passes a null limit element, even
		// when the strings are null.
		return nary(type, new MathematicalText(lowerLimit), new MathematicalText(upperLimit));
	}

	/**
	 * 将当前元素转换为数学数组({@link aspose.Slides.IMathArray})包含一个函数元素。
	 *
	 @return 一个 {@link IMathArray}包含函数组件的对象。
	 
	*/
	public IMathArray toMathArray()
	{
		return new MathArray(this);
	}

	/**
	 * 构建带有指定参数的积分使用当前元素作为其基础。
	 *  @param integralType 积分类型指定{@link MathIntegralTypes}. 一个 <see cref="aspose.Slides.MathIntegralTypes" />.
	 *
	 @param lowerLimit 将积分下限的元素，将应用于当前元素，否则为 空。
	 @param upperLimit 将应用于当前元素的元素的积分上限，否则为 空。
	 @param limitLocations 将应用于当前元素的积分函数的限制位置，否则为 空。
	 @return 一个{@link IMathNaryOperator}已定制当前元素的对象。
	 
	*/
	public final IMathNaryOperator integral(int integralType, IMathElement lowerLimit, IMathElement upperLimit, int limitLocations)
	{
		// Only the four-argument overloads set the limit location; the others keep whatever the
		// MathNaryOperator constructor sets.
		MathNaryOperator integral = new MathNaryOperator(getIntegralCharacter(integralType), this, lowerLimit, upperLimit);
		integral.setLimitLocation(limitLocations);

		return integral;
	}

	/**
	 * 构建带有指定参数的积分使用当前元素作为其基础。
	 *  @param integralType 积分类型指定{@link MathIntegralTypes}. 一个 <see cref="aspose.Slides.MathIntegralTypes" />.
	 *
	 @param lowerLimit 将积分下限的元素，将应用于当前元素，否则为 null。
	 @param upperLimit 将应用于当前元素的元素的积分上限，否则为 null。
	 @return 一个{@link IMathNaryOperator}已定制当前元素的对象。
	 
	*/
	public final IMathNaryOperator integral(int integralType, IMathElement lowerLimit, IMathElement upperLimit)
	{
		return new MathNaryOperator(getIntegralCharacter(integralType), this, lowerLimit, upperLimit);
	}

	/**
	 * 使用当前元素作为基础构造没有限制的积分。
	 *  @param integralType 积分类型指定{@link MathIntegralTypes}.
	 @return 一个{@link IMathNaryOperator}已定制当前元素的对象。
	 
	*/
	public final IMathNaryOperator integral(int integralType)
	{
		return new MathNaryOperator(getIntegralCharacter(integralType), this);
	}

	/**
	 * 构建带有指定参数的积分使用当前元素作为其基础。
	 *  @param integralType 积分类型指定{@link MathIntegralTypes}. 一个 <see cref="aspose.Slides.MathIntegralTypes" />.
	 *
	 @param lowerLimit 一个字符串文本，将呈现为数学元素并将应用于当前元素作为积分的下限，否则为 null。
	 @param upperLimit 一个字符串文本，将作为integral的上限应用于当前元素，否则为 null。
	 @param limitLocations 将应用于当前元素的积分函数的限制位置，否则为 空。
	 @return 一个{@link IMathNaryOperator}已定制当前元素的对象。
	 
	*/
	public final IMathNaryOperator integral(int integralType, String lowerLimit, String upperLimit, int limitLocations)
	{
		return integral(integralType, new MathematicalText(lowerLimit), new MathematicalText(upperLimit), limitLocations);
	}

	/**
	 * 构建带有指定参数的积分使用当前元素作为其基础。
	 *  @param integralType 积分类型指定{@link MathIntegralTypes}.
	 *
	 @param lowerLimit 一个字符串文本，将呈现为数学元素并将应用于当前元素作为积分的下限，否则为 null。
	 @param upperLimit 一个字符串文本，将作为integral的上限应用于当前元素，否则为 null。
	 @return 一个{@link IMathNaryOperator}已定制当前元素的对象。
	 
	*/
	public final IMathNaryOperator integral(int integralType, String lowerLimit, String upperLimit)
	{
		return integral(integralType, new MathematicalText(lowerLimit), new MathematicalText(upperLimit));
	}

	/**
	 * 在当前元素中定制特殊字符。
	 *  @param accentCharacter 用作强调符号的数学字符。
	 @return 一个 {@link IMathAccent} 带特殊重音的对象。
	 
	*/
	public final IMathAccent accent(char accentCharacter)
	{
		return new MathAccent(this, accentCharacter);
	}

	/**
	 * 在当前元素中定制一个上标。
	 *  @return 一个 {@link IMathBar} 表示带有溢出栏的元素。
	 
	*/
	public final IMathBar overbar()
	{
		return new MathBar(this, 1);
	}

	/**
	 * 在当前元素中定制一个子弹。
	 *  @return 一个 {@link IMathBar} 表示带有underbar的元素。
	 
	*/
	public final IMathBar underbar()
	{
		return new MathBar(this, 2);
	}

	/**
	 * 在当前元素中自定义分组字符，默认情况下将其定制到元素区块之下。
	 *  @return 一个 {@link IMathGroupingCharacter} 包含当前元素的对象。
	 
	*/
	public final IMathGroupingCharacter group()
	{
		return new MathGroupingCharacter(this);
	}

	/**
	 * 在当前元素中定制分组字符。
	 *  @param character 将应用于当前元素的字符。
	 * @param position 分组角色的位置。
	 * @param verticalJustification 分组字符的垂直对齐方式。
	 * @return 一个 {@link IMathGroupingCharacter} 包含当前元素的对象。
	 
	*/
	public final IMathGroupingCharacter group(char character, int position, int verticalJustification)
	{
		return new MathGroupingCharacter(this, character, position, verticalJustification);
	}

	/**
	 * 在当前元素中定制框中的边框。
	 *  @return 一个 {@link IMathBorderBox} 包含当前元素的对象。
	 
	*/
	public final IMathBorderBox toBorderBox()
	{
		return new MathBorderBox(this);
	}

	/**
	 * 在当前元素中定制框中的边框。
	 *  @param hideTop 在边框顶部应用禁止。
	 * @param hideBottom 在边框底部应用禁止。
	 *  @param hideLeft 在边框的左侧应用禁止。
	 *
	 @param hideRight 在边框的右侧应用禁止员。
	 @param strikethroughHorizontal 在水平方向应用删除线中心的OfficeMath边界框。
	 * @param strikethroughVertical 在垂直地中对OfficeMath边界框的中心应用删除线。
	 *  @param strikethroughBottomLeftToTopRight 在框的中心从左下角到右上角应用删除线。
	 *
	 @param strikethroughTopLeftToBottomRight 对从左上角到右下角的框中心应用删除线。
	 @return 一个 {@link IMathBorderBox} 包含当前元素的对象。
	 
	*/
	public final IMathBorderBox toBorderBox(boolean hideTop, boolean hideBottom, boolean hideLeft, boolean hideRight, boolean strikethroughHorizontal, boolean strikethroughVertical, boolean strikethroughBottomLeftToTopRight, boolean strikethroughTopLeftToBottomRight)
	{
		// Gives the same result as the nine-argument MathBorderBox constructor; keep the two in
		// step.
		MathBorderBox borderBox = new MathBorderBox(this);
		borderBox.setHideTop(hideTop);
		borderBox.setHideBottom(hideBottom);
		borderBox.setHideLeft(hideLeft);
		borderBox.setHideRight(hideRight);
		borderBox.setStrikethroughHorizontal(strikethroughHorizontal);
		borderBox.setStrikethroughVertical(strikethroughVertical);
		borderBox.setStrikethroughBottomLeftToTopRight(strikethroughBottomLeftToTopRight);
		borderBox.setStrikethroughTopLeftToBottomRight(strikethroughTopLeftToBottomRight);

		return borderBox;
	}

	/**
	 * 在当前元素中定制操作员的不间断。
	 *
	 @return 一个 {@link IMathBox} 包含当前元素的对象。
	 
	*/
	public final IMathBox toBox()
	{
		return new MathBox(this);
	}

	/**
	 * Each subclass implements these hooks by calling its own visit overload on the visitor.
	 */
	abstract ElementBase3 acceptLayoutVisitor(ILayoutVisitor visitor);

	abstract MathElementNode acceptMeasureVisitor(IMeasureVisitor visitor);

	abstract String acceptTextVisitor(ITextVisitor visitor);

	abstract void acceptBuilderVisitor(IBuilderVisitor visitor);


	protected MathElementBase()
	{
	}


	/**
	 * The parent can be assigned only when none is set. A null value throws ArgumentNullException,
	 * and a second assignment throws PptxEditException, so call resetParent before moving an
	 * element to another block.
	 */
	final void setParent(MathBlock value)
	{
		if (this.parent == null)
		{
			if (value != null)
			{
				parent = value;
			}
			else
			{
				throw new ArgumentNullException("parentImmediate", "To set the value to null you need to call the method ResetParent");
			}
		}
		else
		{
			throw new PptxEditException("It is not possible to set a new math element parent without removing the old one.");
		}
	}

	final void resetParent()
	{
		parent = null;
	}

	/**
	 * Returns null by default; subclasses such as MathFraction override it.
	 */
	IPortionFormat getPortionFormat()
	{
		return null;
	}


	/**
	 * Types 0 to 5 each map to one character. Any other type throws InvalidOperationException
	 * before any element is built.
	 */
	private static char getIntegralCharacter(int type)
	{
		switch (type)
		{
			case 0:
			{
				return '\u222b';
			}
			case 1:
			{
				return '\u222c';
			}
			case 2:
			{
				return '\u222d';
			}
			case 3:
			{
				return '\u222e';
			}
			case 4:
			{
				return '\u222f';
			}
			case 5:
			{
				return '\u2230';
			}
		}

				throw new InvalidOperationException(StringHelper.format("Invalid value = '{0}' of argument '{1}' of function '{2}'", EnumFormatter.formatEnum(MathIntegralTypes.class, type), "integralType", "GetIntegralCharacterByType"));
	}

	/**
	 * Types 0 to 6 each map to one character. Any other type throws InvalidOperationException.
	 */
	private static char getNaryCharacter(int type)
	{
		switch (type)
		{
			case 0:
			{
				return '\u2211';
			}
			case 1:
			{
				return '\u220f';
			}
			case 2:
			{
				return '\u2210';
			}
			case 3:
			{
				return '\u2229';
			}
			case 4:
			{
				return '\u222a';
			}
			case 5:
			{
				return '\u2227';
			}
			case 6:
			{
				return '\u2228';
			}
		}

				throw new InvalidOperationException(StringHelper.format("Invalid value = '{0}' of argument '{1}' of function '{2}'", EnumFormatter.formatEnum(MathNaryOperatorTypes.class, type), "naryType", "GetNaryCharacterByType"));
	}

	/**
	 * Types 0 to 13 are supported; any other type throws NotImplementedException.
	 */
	private static String getFunctionName(int type)
	{
		switch (type)
		{
			case 0:
				return "sin";
			case 1:
				return "cos";
			case 2:
				return "tan";
			case 3:
				return "csc";
			case 4:
				return "sec";
			case 5:
				return "cot";
			case 6:
				return "sinh";
			case 7:
				return "cosh";
			case 8:
				return "tanh";
			case 9:
				return "csch";
			case 10:
				return "sech";
			case 11:
				return "coth";
			case 12:
				return "log";
			case 13:
				return "ln";
		}
			throw new NotImplementedException(StringHelper.concat4("GetFunctionNameByType: Not implemented type of function ", EnumFormatter.formatEnum(MathFunctionsOfOneArgument.class, type)));
	}

	/**
	 * Types 0 to 3 are supported; any other type throws NotImplementedException.
	 */
	private static String getTwoArgumentFunctionName(int type)
	{
		switch (type)
		{
			case 0:
				return "log";
			case 1:
				return "lim";
			case 2:
				return "min";
			case 3:
				return "max";
		}
			throw new NotImplementedException(StringHelper.concat4("GetFunctionNameByType: Not implemented type of function ", EnumFormatter.formatEnum(MathFunctionsOfTwoArguments.class, type)));
	}

	/**
	 * The cast holds because setSuperscript always returns a MathSuperscriptElement. The same
	 * applies to setSubscript and setLowerLimit in the two helpers below.
	 */
	private static MathSuperscriptElement createSuperscriptFunction(String funcName)
	{
		return (MathSuperscriptElement)(new MathematicalText(funcName).setSuperscript(minusOne));
	}

	private static MathSubscriptElement createSubscriptFunction(String funcName, IMathElement subscript)
	{
		return (MathSubscriptElement)(new MathematicalText(funcName).setSubscript(subscript));
	}

	private static MathLimit createLowerLimit(String funcName, IMathElement limit)
	{
		return (MathLimit)(new MathematicalText(funcName).setLowerLimit(limit));
	}
}
