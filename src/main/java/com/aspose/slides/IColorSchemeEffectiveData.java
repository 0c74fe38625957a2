/*
 * Resolved scheme colours as java.awt.Color: six accents, two dark, two light, hyperlink and
 * followed hyperlink, plus lookup by byte index.
 */
package com.aspose.slides;

public interface IColorSchemeEffectiveData
{
	java.awt.Color getAccent1();
	java.awt.Color getAccent2();
	java.awt.Color getAccent3();
	java.awt.Color getAccent4();
	java.awt.Color getAccent5();
	java.awt.Color getAccent6();
	java.awt.Color getByColorSchemeIndex(byte index);
	java.awt.Color getDark1();
	java.awt.Color getDark2();
	java.awt.Color getFollowedHyperlink();
	java.awt.Color getHyperlink();
	java.awt.Color getLight1();
	java.awt.Color getLight2();
}
