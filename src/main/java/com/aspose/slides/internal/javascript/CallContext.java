package com.aspose.slides.internal.javascript;

/**
 * The state of running script calls: the value the last call returned. A call replaces it, so it
 * must be read before the next call runs.
 */
public final class CallContext {
	private FontCollection returnValue = Undefined.INSTANCE;

	/**
	 * Calls the function; a null receiver is passed as undefined. The function's result is left
	 * in this context.
	 */
	public final void call(ShapeItem function, FontCollection receiver, FontCollection[] args) {
		returnValue = Undefined.INSTANCE;
		function.invoke(this, receiver != null ? receiver : Undefined.INSTANCE, args);
	}

	public final void setReturnValue(FontCollection value) {
		returnValue = value != null ? value : Undefined.INSTANCE;
	}

	public final FontCollection getResult() {
		return returnValue;
	}

	/**
	 * The same value as getResult: what the last call returned.
	 */
	public final FontCollection lastResult() {
		return returnValue;
	}
}
