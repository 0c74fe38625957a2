/*
 * Represents an SVG pattern element whose geometry and unit attributes can be inherited along a
 * chain of linked patterns. Each getter uses this element's own attribute when it is present.
 * Otherwise it asks the parent pattern, and with no parent it parses the missing attribute against
 * a default. resolveHref builds that parent chain from xlink:href through a StyleRegistry lookup,
 * so it must run before the getters if inherited values are wanted. createTransform turns the
 * resolved patternTransform text into a Matrix.
 */
package com.aspose.slides.internal.svg.paint;

public class PatternElement extends com.aspose.slides.internal.svg3.SvgStyle
{
		public PatternElement()
		{
			name = "pattern";
		}

	public final int getPatternUnits()
	{
		// Inheritance applies only when the attribute is absent, and a parent may in turn defer to
		// its own parent. At the end of the chain the default is objectBoundingBox.
		return !attributes.hasAttribute("patternUnits") && getParentPattern() != null ? getParentPattern().getPatternUnits() : com.aspose.slides.internal.svgenum.GradientUnits.parseGradientUnits(attributes.getAttribute("patternUnits", "objectBoundingBox"));
	}

	public final void setPatternUnits(int value)
	{
		attributes.setAttribute("patternUnits", com.aspose.slides.internal.svgenum.GradientUnits.gradientUnitsName(value));
	}

	public final int getPatternContentUnits()
	{
		// Unlike patternUnits, the fallback at the end of the chain here is userSpaceOnUse.
		return !attributes.hasAttribute("patternContentUnits") && getParentPattern() != null ? getParentPattern().getPatternContentUnits() : com.aspose.slides.internal.svgenum.GradientUnits.parseGradientUnits(attributes.getAttribute("patternContentUnits", "userSpaceOnUse"));
	}

	public final com.aspose.slides.internal.css4.Length getX()
	{
		// The second argument to Length.parse is the fallback, so a pattern with no x anywhere in
		// its chain gets a unitless 0. The same holds for y, width and height below.
		return !attributes.hasAttribute("x") && getParentPattern() != null ? getParentPattern().getX() : com.aspose.slides.internal.css4.Length.parse(attributes.getAttribute("x"), com.aspose.slides.internal.css4.Length.unitless(0.0F));
	}

	public final void setX(com.aspose.slides.internal.css4.Length value)
	{
		attributes.setAttribute("x", value.toString());
	}

	public final com.aspose.slides.internal.css4.Length getY()
	{
		return !attributes.hasAttribute("y") && getParentPattern() != null ? getParentPattern().getY() : com.aspose.slides.internal.css4.Length.parse(attributes.getAttribute("y"), com.aspose.slides.internal.css4.Length.unitless(0.0F));
	}

	public final void setY(com.aspose.slides.internal.css4.Length value)
	{
		attributes.setAttribute("y", value.toString());
	}

	public final com.aspose.slides.internal.css4.Length getWidth()
	{
		return !attributes.hasAttribute("width") && getParentPattern() != null ? getParentPattern().getWidth() : com.aspose.slides.internal.css4.Length.parse(attributes.getAttribute("width"), com.aspose.slides.internal.css4.Length.unitless(0.0F));
	}

	public final void setWidth(com.aspose.slides.internal.css4.Length value)
	{
		attributes.setAttribute("width", value.toString());
	}

	public final com.aspose.slides.internal.css4.Length getHeight()
	{
		return !attributes.hasAttribute("height") && getParentPattern() != null ? getParentPattern().getHeight() : com.aspose.slides.internal.css4.Length.parse(attributes.getAttribute("height"), com.aspose.slides.internal.css4.Length.unitless(0.0F));
	}

	public final void setHeight(com.aspose.slides.internal.css4.Length value)
	{
		attributes.setAttribute("height", value.toString());
	}

	public final com.aspose.slides.internal.css4.SvgRect getViewBox()
	{
		// No fallback is passed here, so the result for a chain with no viewBox is whatever
		// SvgRect.parse gives for an absent attribute.
		return !attributes.hasAttribute("viewBox") && getParentPattern() != null ? getParentPattern().getViewBox() : com.aspose.slides.internal.css4.SvgRect.parse(attributes.getAttribute("viewBox"));
	}

	public final String getPatternTransform()
	{
		// No default is given, and createTransform treats a null result as "no transform".
		return !attributes.hasAttribute("patternTransform") && getParentPattern() != null ? getParentPattern().getPatternTransform() : attributes.getAttribute("patternTransform");
	}

	public final void setPatternTransform(String value)
	{
		attributes.setAttribute("patternTransform", value);
	}

	/**
	 * Set by resolveHref or directly, and read by every inheriting getter. Null ends the chain.
	 */
	private PatternElement parentPattern = null;

	public final PatternElement getParentPattern()
	{
		return parentPattern;
	}

	public final void setParentPattern(PatternElement value)
	{
		parentPattern = value;
	}

	public final void resolveHref(com.aspose.slides.internal.css3.StyleRegistry styles)
	{
		if (attributes.hasAttribute("xlink:href"))
		{
			// The referenced element is looked up in the registry and cast with TypeCasts.as. The
			// null checks below handle the case where no pattern is found.
			setParentPattern(com.aspose.slides.internal.xmlnames.TypeCasts.as(styles.findElement(com.aspose.slides.internal.css3.StyleParser.parseReference(attributes.getAttribute("xlink:href"))), PatternElement.class));
			// reaches walks the new parent's chain. If that chain contains this element, keeping
			// the link would make the getters recurse without end.
			if (getParentPattern() != null && reaches(getParentPattern()))
			{
				// A link that would lead back to this element is dropped, so the chain ends here.
				setParentPattern(null);
			}
			if (getParentPattern() != null)
			{
				// Resolving the parent in turn builds the whole chain. Cut links make each
				// recursion stop at the element that would close a loop.
				getParentPattern().resolveHref(styles);
			}
		}
	}

	/**
	 * Follows parent links from start and returns true as soon as this element appears. The
	 * identity set stops the walk on a loop that does not include this element, so it always
	 * terminates.
	 */
	private boolean reaches(PatternElement start)
	{
		java.util.Set<PatternElement> seen = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<PatternElement, Boolean>());
		for (PatternElement p = start; p != null && seen.add(p); p = p.getParentPattern())
		{
			if (p == this)
			{
				return true;
			}
		}
		return false;
	}

	public final com.aspose.slides.internal.drawing2d.Matrix createTransform(com.aspose.slides.internal.css3.LengthConverter converter, com.aspose.slides.internal.drawing2.SizeF viewport)
	{
		// Starts as identity, so a pattern without patternTransform yields an identity matrix.
		com.aspose.slides.internal.drawing2d.Matrix transform = new com.aspose.slides.internal.drawing2d.Matrix();
		if (getPatternTransform() != null)
		{
			transform.multiply(new com.aspose.slides.internal.css3.TransformParser(converter).parse(getPatternTransform(), viewport.copy()));
		}
		return transform;
	}
}
