package com.aspose.slides.internal.cssstyle;

import com.aspose.slides.internal.svg3.SvgStyle;
import com.aspose.slides.internal.css4.FloatList;
import com.aspose.slides.internal.css4.Length;
import com.aspose.slides.internal.css4.LengthList;
import com.aspose.slides.internal.svgenum.TextDecoration;
import com.aspose.slides.internal.svgfont.FontStretch;
import com.aspose.slides.internal.svgfont.FontStyle;
import com.aspose.slides.internal.svgfont.FontWeight;

/**
 Presentation attributes on &lt;text&gt;, &lt;tspan&gt;, &lt;tref&gt; etc.
*/
public abstract class CssTextStyle extends SvgStyle
{
	/**
	 x = &lt;coordinate&gt;[CommaWsp &lt;coordinate&gt;]*.
	*/
	public final LengthList getX()
	{
		// The attribute is kept as text, so each call parses it anew; edits to the returned list
		// reach the element only through setX.
		return LengthList.parse(attributes.getAttribute("x"));
	}
	/**
	 * value must not be null, because its toString() result is what gets stored.
	 */
	public final void setX(LengthList value)
	{
		attributes.setAttribute("x", value.toString());
	}
	/**
	 dx = &lt;length&gt;[CommaWsp &lt;length&gt;]*.
	*/
	public final LengthList getDx()
	{
		return LengthList.parse(attributes.getAttribute("dx"));
	}
	/**
	 * A single shift, for example the advance of the whole run.
	 */
	public final void setDx(Length value)
	{
		attributes.setAttribute("dx", value.toString());
	}
	/**
	 y = &lt;coordinate&gt;[CommaWsp &lt;coordinate&gt;]*.
	*/
	public final LengthList getY()
	{
		return LengthList.parse(attributes.getAttribute("y"));
	}
	public final void setY(LengthList value)
	{
		attributes.setAttribute("y", value.toString());
	}
	/**
	 dy = &lt;length&gt;[CommaWsp &lt;length&gt;]*.
	*/
	public final LengthList getDy()
	{
		return LengthList.parse(attributes.getAttribute("dy"));
	}
	/**
	 rotate = &lt;number&gt;[CommaWsp &lt;number&gt;]*.
	*/
	public final FloatList getRotate()
	{
		return FloatList.parse(attributes.getAttribute("rotate"));
	}
	/**
	 xml:space = preserve | default.
	*/
	public final void setXmlSpace(boolean value)
	{
		// true writes "preserve"; false passes null rather than the keyword "default".
		attributes.setAttribute("xml:space", value ? "preserve" : null);
	}
	/**
	 textLength = &lt;length&gt;.
	*/
	public final void setTextLength(Length value)
	{
		attributes.setAttribute("textLength", value.toString());
	}
	/**
	 font-family = &lt;family-name&gt;[,&lt;family-name&gt;]* |
	 serif | sans-serif | cursive | fantasy | monospace.
	*/
	public final void setFontFamily(String value)
	{
		attributes.setAttribute("font-family", value);
	}
	/**
	 font-weight = normal | bold | bolder | lighter | 100 | 200 | 300 | 400 | 500 | 600 |
	 700 | 800 | 900 | inherit.
	*/
	public final int getFontWeight()
	{
		return FontWeight.parseFontWeight(attributes.getAttribute("font-weight"));
	}
	public final void setFontWeight(int value)
	{
		// The int is stored as a keyword name, and getFontWeight maps it back, so an int code must
		// survive fontWeightName followed by parseFontWeight.
		attributes.setAttribute("font-weight", FontWeight.fontWeightName(value));
	}
	/**
	 font-size = &lt;absolute-size&gt; | &lt;relative-size&gt; | &lt;length-percentage&gt; |
	 inherit.
	*/
	public final void setFontSize(Length value)
	{
		attributes.setAttribute("font-size", value.toString());
	}
	/**
	 font-style = normal | italic | oblique | inherit.
	*/
	public final int getFontStyle()
	{
		return FontStyle.parseFontStyle(attributes.getAttribute("font-style"));
	}
	public final void setFontStyle(int value)
	{
		attributes.setAttribute("font-style", FontStyle.fontStyleName(value));
	}
	/**
	 font-stretch = normal | wider | narrower | ultra-condensed | extra-condensed |
	 condensed | semi-condensed | semi-expanded | expanded | extra-expanded |
	 ultra-expanded | inherit.
	*/
	public final void setFontStretch(int value)
	{
		attributes.setAttribute("font-stretch", FontStretch.toStretchKeyword(value));
	}
	/**
	 text-decoration = none | underline | overline | line-through | blink | inherit.
	*/
	public final void setTextDecoration(int value)
	{
		attributes.setAttribute("text-decoration", TextDecoration.toKeyword(value));
	}
	/**
	 * flags and label are plain fields; they are never written to the element.
	 */
	private int flags;
	public final int getFlags()
	{
		return this.flags;
	}
	public final void setFlags(int value)
	{
		this.flags = value;
	}
	private String label;
	public final String getLabel()
	{
		return this.label;
	}
	public final void setLabel(String value)
	{
		this.label = value;
	}

	/**
	 * A new style starts with flags at 0 and no label.
	 */
	public CssTextStyle()
	{
		setFlags(0);
		setLabel(null);
	}
}
