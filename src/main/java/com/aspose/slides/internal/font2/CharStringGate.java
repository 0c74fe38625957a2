package com.aspose.slides.internal.font2;

/**
 * Checks that the operand stack holds the operands an operator takes before the operator pops them.
 */
public class CharStringGate
{
	private final PsOperandStack operands;

	public CharStringGate(PsOperandStack operands)
	{
		this.operands = operands;
	}

	public final boolean hasOperands(int count)
	{
		return operands.size() >= count;
	}

	public final boolean hasOneOperand()
	{
		return hasOperands(1);
	}

	public final boolean hasTwoOperands()
	{
		return hasOperands(2);
	}
}
