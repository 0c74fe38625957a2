package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.ElementBase3;

/**
 * 该 {@link MathDelimiter} 类表示OfficeMath分隔符功能。它描述OfficeMath函数的d元素。
 * 其论点应在论坛中制定{@link MathDelimiter#getBeginningCharacter()} 之间 {@link MathDelimiter#getEndingCharacter()} ，并用 {@link MathDelimiter#getSeparatorCharacter()}.
 * 默认分隔符为*<c> {@link MathDelimiter#getBeginningCharacter()} = '(';* {@link MathDelimiter#getSeparatorCharacter()} = '|';* {@link MathDelimiter#getEndingCharacter()} = ')';</c>
 *
 
*/
public final class MathDelimiter extends MathElementBase implements IMathDelimiter
{
	private char beginningCharacter;
	/**
	 * 返回并设置分隔符开头的字符。
	 * 默认值 '('。此字段只能用于显示分隔符。
	 *
	 
	*/
	public final char getBeginningCharacter()
	{
		return beginningCharacter;
	}

	/**
	 * 返回并设置分隔符开头的字符。
	 * 默认值 '('。此字段只能用于显示分隔符。
	 *
	 
	*/
	public final void setBeginningCharacter(char value)
	{
		beginningCharacter = value;
	}

	private char separatorCharacter;
	/**
	 * 返回并设置参数之间的分隔符。
	 * 默认值 '|'。此字段只能用于显示分隔符。
	 * 如果为 0，则不显示分隔符。
	 *
	 
	*/
	public final char getSeparatorCharacter()
	{
		return separatorCharacter;
	}

	/**
	 * 返回并设置参数之间的分隔符。
	 * 默认值 '|'。此字段只能用于显示分隔符。
	 * 如果为 0，则不显示分隔符。
	 *
	 
	*/
	public final void setSeparatorCharacter(char value)
	{
		separatorCharacter = value;
	}

	private char endingCharacter;
	/**
	 * 返回并设置分隔符结尾的字符。
	 * 默认值 ')'。如果设置为 0，则不显示分隔符
	 *
	 
	*/
	public final char getEndingCharacter()
	{
		return endingCharacter;
	}

	/**
	 * 返回并设置分隔符结尾的字符。
	 * 默认值 ')'。如果设置为 0，则不显示分隔符
	 *
	 
	*/
	public final void setEndingCharacter(char value)
	{
		endingCharacter = value;
	}

	private boolean growToMatchOperandHeight;
	/**
	 * 获取或设置一个{@link System.Boolean}值，该值指示指定的分隔符是指定为整体分隔操作数的范围，还是指定为单独应用于每个参数的范围。
	 *  true 增御和参数的分隔符;否则，为 false . <default>true</default>.
	 *
	 
	*/
	public final boolean getGrowToMatchOperandHeight()
	{
		return growToMatchOperandHeight;
	}

	/**
	 * 获取或设置一个{@link System.Boolean}值，该值指示指定的分隔符是指定为整体分隔操作数的范围，还是指定为单独应用于每个参数的范围。
	 *  true 增御和参数的分隔符;否则，为 false . <default>true</default>.
	 *
	 
	*/
	public final void setGrowToMatchOperandHeight(boolean value)
	{
		growToMatchOperandHeight = value;
	}

	private int delimiterShape;
	/**
	 * 获取或设置由OfficeMath d元素控制的分隔符的父容器的OfficeMath d元素的形状类型。
	 *  一个 {@link int} 值。默认值为 0.
	 *
	 
	*/
	public final int getDelimiterShape()
	{
		return delimiterShape;
	}

	/**
	 * 获取或设置由OfficeMath d元素控制的分隔符的父容器的OfficeMath d元素的形状类型。
	 *  一个 {@link int} 值。默认值为 0.
	 *
	 
	*/
	public final void setDelimiterShape(int value)
	{
		delimiterShape = value;
	}

	private final IMathElementCollection arguments;
	/**
	 * 书面表单{@link MathDelimiter} 由{@link IMathElement}元素的集合组成的数学元素，用{@link MathDelimiter#getSeparatorCharacter()}.
	 *
	 
	*/
	public final IMathElementCollection getArguments()
	{
		return arguments;
	}

	private PortionFormatHolder layout;



	/**
	 * 初始化 {@link MathDelimiter} 类的新实例。
	 *
	 
	*/
	public MathDelimiter(IMathElement element)
	{


		// A block argument is spread into the list, one argument per element; for example, a block
		// of three elements gives three arguments. Any other element, including null, becomes the
		// single argument. A non-null element must be a MathElementBase, or the cast throws
		// ClassCastException.
		if (element != null && ((MathElementBase) element).isMathBlock())
		{
			arguments = new MathElementList((IGenericEnumerable) element);
		}
		else
		{
			arguments = new MathElementList();
			arguments.add(element);
		}
				initDefaults();
	}

	/**
	 * A null collection throws ArgumentNullException. The second parameter is never read.
	 */
	MathDelimiter(IGenericEnumerable<IMathElement> mathElements, Object dummy)
	{
		if (mathElements == null)
		{
			throw new ArgumentNullException("mathElements");
		}

		this.arguments = new MathElementList(mathElements);

		initDefaults();
	}

	/**
	 * 使用指定的分隔符对当前块进行分隔。
	 *  
	 @param separatorCharacter 分隔符字符。如果为 0，则不显示分隔符。
	 @return 一个{@link aspose.Slides.IMathDelimiter} 带指定分隔符的对象。
	 
	*/
	public final IMathDelimiter delimit(char separatorCharacter)
	{
		// Changes this delimiter and returns it; no new element is created.
		setSeparatorCharacter(separatorCharacter);
		return this;
	}

	@Override
	public IMathDelimiter enclose(char beginningCharacter, char endingCharacter)
	{
		// If none of Beginning or Ending characters are set for current element, we set it to provided characters and return current element
		if (getBeginningCharacter() == '\0' && getEndingCharacter() == '\0')
		{
			setBeginningCharacter(beginningCharacter);
			setEndingCharacter(endingCharacter);
			return this;
		}

		return super.enclose(beginningCharacter, endingCharacter);
	}

	final boolean isDefaultParenthesis()
	{
		// True only when every value still matches initDefaults and the layout equals a freshly
		// created holder. Keep this in step with initDefaults.
		return getBeginningCharacter() == '(' && getSeparatorCharacter() == '|' && getEndingCharacter() == ')' && getGrowToMatchOperandHeight() && getDelimiterShape() == 0 && layout.portionFormatEquals(new PortionFormatHolder());
	}

	final PortionFormatHolder getLayout()
	{
		return layout;
	}

	@Override
	ElementBase3 acceptLayoutVisitor(ILayoutVisitor visitor)
	{
		return visitor.visitDelimiter(this);
	}

	@Override
	MathElementNode acceptMeasureVisitor(IMeasureVisitor visitor)
	{
		return visitor.visitDelimiter(this);
	}

	@Override
	String acceptTextVisitor(ITextVisitor visitor)
	{
		return visitor.visitDelimiter(this);
	}

	@Override
	void acceptBuilderVisitor(IBuilderVisitor visitor)
	{
		visitor.visitDelimiter(this);
	}

	/**
	 * Every constructor must call this, because layout is created only here; otherwise getLayout
	 * would return null.
	 */
	private void initDefaults()
	{
		setBeginningCharacter('(');
		setSeparatorCharacter('|');
		setEndingCharacter(')');
		setGrowToMatchOperandHeight(true);
		setDelimiterShape(0);

		layout = new PortionFormatHolder();
	}

}
