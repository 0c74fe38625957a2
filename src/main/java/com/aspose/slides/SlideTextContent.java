/*
 * Immutable holder for four strings, the slide, master, layout and notes text, stored once by the
 * constructor as given, including null, and returned unchanged by the ISlideText getters.
 */
package com.aspose.slides;

class SlideTextContent implements com.aspose.slides.ISlideText {
	private final String text;
	private final String masterText;
	private final String layoutText;
	private final String notesText;

	SlideTextContent(String text, String masterText, String layoutText, String notesText) {
		this.text = text;
		this.masterText = masterText;
		this.layoutText = layoutText;
		this.notesText = notesText;
	}

	@Override
	public final String getText() {
		return this.text;
	}

	@Override
	public final String getMasterText() {
		return this.masterText;
	}

	@Override
	public final String getLayoutText() {
		return this.layoutText;
	}

	@Override
	public final String getNotesText() {
		return this.notesText;
	}
}
