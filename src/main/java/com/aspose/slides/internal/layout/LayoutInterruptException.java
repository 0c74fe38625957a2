package com.aspose.slides.internal.layout;

/**
 * Thrown to abandon a layout pass whose result is not needed (a fit that is skipped); the caller
 * that started the pass catches it.
 */
public class LayoutInterruptException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public LayoutInterruptException() {
		super("The layout pass was interrupted.");
	}
}
