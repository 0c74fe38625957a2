/*
 * Read-only resolved paragraph values: alignment, bullet, default portion format, indent, left and
 * right margins and spacing within.
 */
package com.aspose.slides;

public interface IParagraphFormatEffectiveData
{
	int getAlignment();
	IBulletFormatEffectiveData getBullet();
	IPortionFormatEffectiveData getDefaultPortionFormat();
	float getIndent();
	float getMarginLeft();
	float getMarginRight();
	float getSpaceWithin();
}
