package com.aspose.slides.internal.javascript;

/**
 * A script function. Subclasses pick what to run by functionName and leave the result in the
 * call context as well as returning it.
 */
public abstract class ShapeItem extends JsObject {
	protected String functionName;

	protected ShapeItem(JsObject prototype) {
		super(prototype);
	}

	public final String getName() {
		return functionName;
	}

	/**
	 * Runs the function with receiver as "this" and the given arguments.
	 */
	public abstract FontCollection invoke(CallContext context, FontCollection receiver, FontCollection[] args);

	@Override
	public String getTypeName() {
		return "Function";
	}
}
