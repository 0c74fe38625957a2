/*
 * Executes a charstring one token at a time. createReader supplies a CharStringToken2, and step
 * either pushes each number onto the operand stack as a double or passes an operator name to the
 * context's handleOperator.
 */
package com.aspose.slides.internal.font2;

public class Type2CharStringHandler extends PsFontProgram
{
	public Type2CharStringHandler()
	{
	}

	public Type2CharStringHandler(FontSource source)
	{
		super(source);
	}

	@Override
	protected void step(CharStringBase item)
	{
		CharStringToken2 token = (CharStringToken2) item;
		switch (token.getTokenType())
		{
			case 1:
				operands.pushDouble(token.readInt());
				break;
			case 2:
				operands.pushDouble(token.readDouble());
				break;
			case 0:
				// A null name goes to reportUnsupportedOperator; unknown bytes arrive as "N/A" and
				// are dispatched like any other name.
				String operator = token.readOperatorName();
				if (operator == null)
					reportUnsupportedOperator(operator);
				else
					getContext().handleOperator(operator);
				break;
		}
	}

	@Override
	protected CharStringBase createReader(ByteStream reader)
	{
		return new CharStringToken2(reader);
	}
}
