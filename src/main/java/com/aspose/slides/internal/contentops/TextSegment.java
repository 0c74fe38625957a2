/*
 * Holds one run of text with its position, width and height, font, font size, an ArgbColor value
 * kept under the name matrix, a spacing value, and space and mirrored flags. The constructor fixes
 * position, size, text, font, font size and matrix, because their setters are private. Spacing and
 * the two flags have public setters and can change later.
 */
package com.aspose.slides.internal.contentops;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.fontmetrics.PdfFont;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Class for definition position text and orientation text. 
 */
public class TextSegment {
	
	private float positionX;
	public final float getPositionX() {
		return positionX;
	}
	private void setPositionX(float value) {
		positionX = value;
	}
	
	private float positionY;
	public final float getPositionY() {
		return positionY;
	}
	private void setPositionY(float value) {
		positionY = value;
	}

	private float width;
	public final float getWidth() {
		return width;
	}
	private void setWidth(float value) {
		width = value;
	}
	
	private float height;
	public final float getHeight() {
		return height;
	}
	private void setHeight(float value) {
		height = value;
	}

	private PdfFont font;
	public final PdfFont getFont() {
		return font;
	}
	private void setFont(PdfFont value) {
		font = value;
	}
	
	private float fontSize;
	public final float getFontSize() {
		return fontSize;
	}
	private void setFontSize(float value) {
		fontSize = value;
	}
	
	private String text;
	public final String getText() {
		return text;
	}
	private void setText(String value) {
		text = value;
	}
	
	/**
	 * The matrix passes through copy() both when it is stored and when it is read, so callers
	 * receive the result of copy() rather than this field.
	 */
	private ArgbColor matrix = new ArgbColor();
	public final ArgbColor getMatrix() {
		return matrix.copy();
	}
	private void setMatrix(ArgbColor value) {
		matrix = value.copy();
	}

	/**
	 * spaceFlag, like mirroredFlag, starts false and changes only through its public setter.
	 */
	private boolean spaceFlag;
	public final boolean isSpace() {
		return spaceFlag;
	}
	public final void setSpace(boolean value) {
		spaceFlag = value;
	}

	private boolean mirroredFlag;
	public final boolean isMirrored() {
		return mirroredFlag;
	}
	public final void setMirrored(boolean value)
	{
		mirroredFlag = value;
	}
	
	/**
	 * Spacing is set by the constructor and can be replaced afterwards through setSpacing.
	 */
	private float spacing;
	public final float getSpacing() {
		return spacing;
	}
	public final void setSpacing(float value)  {
		spacing = value;
	}
	
	/**
	 * Height comes before width in the parameter list, unlike the field order, so callers must
	 * pass them in that order. FontInfo reads them back with getHeight before getWidth when it
	 * builds a FloatRectangle.
	 */
	public TextSegment(float positionX, float positionY, float height, float width, String text, PdfFont font, float fontSize, ArgbColor matrix, float spacing) {
		setPositionX(positionX);
		setPositionY(positionY);
		
		setWidth(width);
		setHeight(height);
		
		setText(text);
		setFont(font);
		// The font size is rounded on entry, so 11.6 is stored as 12 and any fractional size is
		// lost.
		setFontSize((float)SystemMath.round(fontSize));
		setMatrix(matrix.copy());

		setSpacing(spacing);
	}

}
