/*
 * Parses a Type 1 private dictionary from an AfmSource. Values start at "array" and end at "def",
 * "readonly def" or the "ND" and "|-" forms followed by CR or LF. Two handlers run in turn:
 * GlyphProgramParser at index 0 and Type1Parser at index 1. Results each handler passes back
 * through accept are pushed onto an operand stack that is replaced on every reset.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class PrivateDictionary extends ParserBase{
	private OperandStack operandStack;

	public final OperandStack getOperandStack(){ return operandStack; }

	public PrivateDictionary(AfmSource afmSource, ParserBase base)
	{
		super(afmSource, base);
		// Lenient mode is switched on before the patterns and handlers are installed.
		super.setLenient(true);
		startPatterns = new byte[][] {Encoding2.getAscii().getBytes("array")};
		endPatterns = new byte[][] { Encoding2.getAscii().getBytes("def"),
		Encoding2.getAscii().getBytes("readonly def"),
		Encoding2.getAscii().getBytes("ND\r"),
		Encoding2.getAscii().getBytes("ND\n"),
		Encoding2.getAscii().getBytes("|-\r"),
		Encoding2.getAscii().getBytes("|-\n")};
		// accept relies on the GlyphProgramParser staying at index 0.
		super.setHandlers(new TokenHandler[] { new GlyphProgramParser(afmSource, this), new Type1Parser(afmSource, this) });
	}
		
	@Override
	public void reset()
	{
		operandStack = new OperandStack();
		super.reset();
	}

	@Override
	protected void appendChar(int token)
	{
		super.accept(token);
	}

	@Override
	public void accept(Object obj)
	{
		Type1Parser type1Parser;

		// Once the Type1Parser reports, the GlyphProgramParser is disabled so it takes no further
		// input, and the hint state is pushed.
		if ((type1Parser = TypeCasts.cast(obj, Type1Parser.class)) != null) {
			((GlyphProgramParser) super.getHandlers()[0]).setEnabled(false);
			operandStack.getStack().add(type1Parser.getHintState());
		}
		else {
			GlyphProgramParser glyphParser;
			if ((glyphParser = TypeCasts.cast(obj, GlyphProgramParser.class)) != null) {
				operandStack.getStack().add(glyphParser.getWriter());
			}
		}
		// Every object still reaches the base class, whether or not it was pushed here.
		super.accept(obj);
	}
}
