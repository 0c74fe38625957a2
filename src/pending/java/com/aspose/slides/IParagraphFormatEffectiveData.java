package com.aspose.slides;

public interface IParagraphFormatEffectiveData
{
	int getAlignment();
	IBulletFormatEffectiveData getBullet();
	IPortionFormatEffectiveData getDefaultPortionFormat();
	double getIndent();
	double getMarginLeft();
	float getMarginRight();
	float getSpaceWithin();
}
