package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase2;
import com.aspose.slides.internal.odf.Transform2D;

/**
 * Values of an auto shape's PresentationML element that the model does not use, kept so that
 * saving writes them back: the text box flag, the extension lists, the separate text transform
 * (txXfrm) of a SmartArt drawing shape, and the macro, text link, visibility and lock values of a
 * chart drawing shape.
 */
class AutoShapePPTXUnsupportedProps
{
	private String text;
	private String textValue;
	private boolean visible;
	private boolean locked;
	private String label;
	private Transform2D outerValue;
	private ElementBase2 extLst;
	private boolean textBox;
	private ElementBase2 outerElement;
	private Object context;

	final String getText() { return text; }

	final void setText(String value) { text = value; }

	final String getTextValue() { return textValue; }

	final void setTextValue(String value) { textValue = value; }

	final boolean isVisible() { return visible; }

	final void setVisible(boolean value) { visible = value; }

	final boolean isLocked() { return locked; }

	final void setLocked(boolean value) { locked = value; }

	final String getLabel() { return label; }

	final void setLabel(String value) { label = value; }

	final Transform2D getOuterValue() { return outerValue; }

	final void setOuterValue(Transform2D value) { outerValue = value; }

	final ElementBase2 getExtLst() { return extLst; }

	final void setExtLst(ElementBase2 value) { extLst = value; }

	final boolean isTextBox() { return textBox; }

	final void setTextBox(boolean value) { textBox = value; }

	final ElementBase2 getOuterElement() { return outerElement; }

	final void setOuterElement(ElementBase2 value) { outerElement = value; }

	/**
	 * The chart save context the shape was last written in.
	 */
	final Object getContext() { return context; }

	final void setContext(Object value) { context = value; }
}
