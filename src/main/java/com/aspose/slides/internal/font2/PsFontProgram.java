/*
 * Forms the base for interpreters of font programs. It owns the operand stack, the graphics, path,
 * matrix and dict state, and the error log, and exposes them through `CffContext`. `run` makes a
 * reader through `createReader` and passes each token to `step` until the reader is exhausted.
 * Subclasses supply both methods and call `reportUnsupportedOperator` for operators they skip.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

abstract class PsFontProgram implements CffContext {
	protected PsOperandStack operands;
	protected GraphicsState graphicsState;
	protected PathState pathState;
	protected MatrixStack matrixStack;
	protected DictStack dictStack;

	@Override
	public final MatrixStack getMatrixStack() {
		return matrixStack;
	}

	protected FontSource fontSource;

	@Override
	public final PsOperandStack getOperands() {
	        return operands;
	}

	protected ErrorLog errorLog;


	@Override
	public final ErrorLog getErrorLog()
	{
		return errorLog;
	}

	@Override
	public final FontSource getFontSource() {
        return fontSource;
    }

	private CffWriterBase context;
	public final CffWriterBase getContext()
	{
		return context;
	}

	public final void setContext(CffWriterBase value)
	{
		context = value;
	}


	public PsFontProgram() {
		this(new FontSource());
	}

	public PsFontProgram(FontSource fontSource) {
		operands = new PsOperandStack();
		graphicsState = new GraphicsState();
		pathState = new PathState();
		matrixStack = new MatrixStack();
		dictStack = new DictStack();

		this.fontSource = fontSource;
		// Every program gets its own log from the current runtime at construction.
		errorLog = PsRuntime.getCurrent().getLogging().createLog();
	}

	@Override
	public final void run(ByteStream byteStream)
	{
		// Any runtime failure while reading or stepping is rewrapped as a `FontFormatException`,
		// with the original kept as its cause.
		try
		{
			final CharStringBase reader = createReader(byteStream);

			while (reader.moveNext())
			{
				step(reader);
			}
		}
		catch (RuntimeException ex)
		{
			throw new FontFormatException("Could not run font program", ex);
		}
	}

	protected abstract CharStringBase createReader(ByteStream byteStream);

	protected abstract void step(CharStringBase reader);

	/**
	 * This table is static, so it is shared by every program instance in the process.
	 */
	private static Hashtable reportedOperators = new Hashtable();
	private static Object lock = new Object();

	/**
	 * Reports each operator once per concrete program type, using the type's full name joined with
	 * the operator name as the key. The check is repeated inside the lock so that two threads
	 * cannot both log the same key.
	 */
	protected final void reportUnsupportedOperator(String name)
	{
		String key = StringHelper.concat4(ObjectUtil.typeOf(this).getFullName(), name);
		if (!reportedOperators.containsKey(key))
		{
			synchronized (lock)
			{
				if (!reportedOperators.containsKey(key))
				{
					reportedOperators.addItem(key, name);

					errorLog.report(StringHelper.format("PostScript error. Operator \"{0}\" is not supported.", name));
				}
			}
		}
	}
}
