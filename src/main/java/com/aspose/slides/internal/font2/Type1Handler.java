/*
 * Drives a byte program one token at a time. Operator bytes become names passed to the context,
 * and integer and real tokens are pushed as doubles onto the shared operand stack for the next
 * operator to consume.
 */
package com.aspose.slides.internal.font2;

public class Type1Handler extends PsFontProgram
{
	@Override
	protected void step(CharStringBase commandReader)
	{
		Type1Operands type1Reader = (Type1Operands)commandReader;
		
		switch (type1Reader.classifyOperand())
		{
		    case 0: // operator
		        String op = type1Reader.readOperatorName();
		        if (op == null) {
                    this.reportUnsupportedOperator(op);
                } else {
                    this.getContext().handleOperator(op);
                }
				break;
		    case 1: // integer
		        operands.pushDouble(type1Reader.readNumber());
		        break;
		    case 2: // real
		        operands.pushDouble(type1Reader.readReal());
		        break;
		}
	}
	
	@Override
	protected CharStringBase createReader(ByteStream stream)
	{
		return new Type1Operands(stream);
	}
}
