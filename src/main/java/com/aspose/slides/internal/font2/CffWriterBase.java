package com.aspose.slides.internal.font2;

/**
 * Gives the operators of a charstring or dictionary program their meaning. The program machine
 * (CffContext) reads the operands onto its stack and calls handleOperator for each operator; path operators reach the machine through this writer.
 */
public abstract class CffWriterBase implements CffContext
{
	private final CffContext context;

	protected CffWriterBase(CffContext context)
	{
		this.context = context;
	}

	public final CffContext getContext()
	{
		return context;
	}

	protected final PsOperandStack operands()
	{
		return context.getOperands();
	}

	protected final ErrorLog errors()
	{
		return context.getErrorLog();
	}

	protected final MatrixStack pathState()
	{
		return context.getMatrixStack();
	}

	/** Runs a nested program (a subroutine) on the same machine. */
	protected final void executeStream(ByteStream stream)
	{
		context.run(stream);
	}

	public abstract void handleOperator(String op);

	@Override
	public final MatrixStack getMatrixStack()
	{
		return context.getMatrixStack();
	}

	@Override
	public final PsOperandStack getOperands()
	{
		return context.getOperands();
	}

	@Override
	public final ErrorLog getErrorLog()
	{
		return context.getErrorLog();
	}

	@Override
	public final FontSource getFontSource()
	{
		return context.getFontSource();
	}

	@Override
	public final void run(ByteStream byteStream)
	{
		context.run(byteStream);
	}
}
