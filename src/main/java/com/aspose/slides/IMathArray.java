/*
 * Math element that groups a collection of argument elements with layout settings for base
 * justification, maximum and object distribution, and row spacing.
 */
package com.aspose.slides;

public interface IMathArray extends IMathElement
{
	IMathElementCollection getArguments();
	int getBaseJustification();
	void setBaseJustification(int value);
	boolean getMaximumDistribution();
	void setMaximumDistribution(boolean value);
	boolean getObjectDistribution();
	void setObjectDistribution(boolean value);
	/**
	 * Row spacing is held as a long value and paired with the separate int rule code read and
	 * written below.
	 */
	long getRowSpacing();
	void setRowSpacing(long value);
	int getRowSpacingRule();
	void setRowSpacingRule(int value);
}
