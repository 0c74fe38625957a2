package com.aspose.slides.internal.font2;

/**
 * The machine a charstring or dictionary program runs on: its operand stack, the graphics state
 * stack its path operators draw into, its error log and the font source it reads from. run executes
 * a program and hands each operator to the bound CffWriterBase.
 */
public interface CffContext
{
	MatrixStack getMatrixStack();

	PsOperandStack getOperands();

	ErrorLog getErrorLog();

	FontSource getFontSource();

	void run(ByteStream byteStream);
}
