/*
 * Runs the same token loop as Type1Handler, but for charstrings read with a chosen variant. It
 * adds handling for hint and counter masks, whose mask bytes follow the operator inline.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

public class Type2Handler extends PsFontProgram
{
    private int variant;

    public Type2Handler(int variant)
    {
        this.variant = variant;
    }
    
	@Override
	protected void step(CharStringBase commandReader)
	{
	    CharStringReader type2Reader = (CharStringReader) commandReader;
				
		switch (type2Reader.peekTokenType())
		{
		    case 0: // operator
                String op = type2Reader.readOperatorName();
		        if (op == null) {
                    this.reportUnsupportedOperator(op);
                } else {
		            getContext().handleOperator(op);
		            // After hintmask or cntrmask, a count popped from the stack gives how many
		            // following bytes belong to the mask. Each byte is pushed as a value, then a
		            // follow-up operator name lets the context consume them. A count of 0 still
		            // sends the follow-up.
		            if ("hintmask".equals(op) || "cntrmask".equals(op)) {
                        // An empty stack skips the mask handling entirely.
                        if (operands.size() > 0) {
                            long varOperands = TypeCasts.toInt64(getOperands().popDouble(), 14);
                            if (varOperands != 0) {
                                for (int i = 0; i < varOperands; i++) {
                                    type2Reader.moveNext();
                                    operands.pushDouble(type2Reader.peekUnsignedByte());
                                }
                            }
                            getContext().handleOperator("pickupyourfreakingmask");
                        }
		            }
                }
				break;
		    case 1: // integer
		        operands.pushDouble(type2Reader.readNumber());
		        break;
		    case 2: // fixed-point number
		        operands.pushDouble(type2Reader.readFixed());
		        break;
		}
	}

	@Override
	protected CharStringBase createReader(ByteStream stream)
	{
		return new CharStringReader(stream, variant);
	}
}
