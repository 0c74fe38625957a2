package com.aspose.slides.internal.text3;

/**
 * Element-name sets of the HTML tree-construction algorithm (WHATWG HTML, "parsing HTML documents").
 * Names are local names as the tree builder compares them.
 */
public final class TagSets
{
	private TagSets()
	{
	}

	public static final class Names
	{
		private Names()
		{
		}

		/** Elements that bound "has an element in scope" (HTML, MathML text integration points, SVG). */
		public static final String[] defaultScope = {
			"applet", "caption", "html", "table", "td", "th", "marquee", "object", "template",
			"mi", "mo", "mn", "ms", "mtext", "annotation-xml",
			"foreignObject", "desc", "title"
		};

		/** Added to defaultScope for "has an element in list item scope". */
		public static final String[] listItemScope = { "ol", "ul" };

		/** Added to defaultScope for "has an element in button scope". */
		public static final String[] buttonScope = { "button" };

		/** Elements that bound "has an element in table scope"; also the table context to clear back to. */
		public static final String[] tableScope = { "html", "table", "template" };

		/** The "special" category. */
		public static final String[] specialElements = {
			"address", "applet", "area", "article", "aside", "base", "basefont", "bgsound", "blockquote", "body",
			"br", "button", "caption", "center", "col", "colgroup", "dd", "details", "dir", "div", "dl", "dt",
			"embed", "fieldset", "figcaption", "figure", "footer", "form", "frame", "frameset",
			"h1", "h2", "h3", "h4", "h5", "h6", "head", "header", "hgroup", "hr", "html", "iframe", "img",
			"input", "keygen", "li", "link", "listing", "main", "marquee", "menu", "meta", "nav", "noembed",
			"noframes", "noscript", "object", "ol", "p", "param", "plaintext", "pre", "script", "search",
			"section", "select", "source", "style", "summary", "table", "tbody", "td", "template", "textarea",
			"tfoot", "th", "thead", "title", "tr", "track", "ul", "wbr", "xmp",
			"mi", "mo", "mn", "ms", "mtext", "annotation-xml",
			"foreignObject", "desc"
		};

		/** Elements whose end tags "generate implied end tags" closes. */
		public static final String[] impliedEndTags = {
			"dd", "dt", "li", "optgroup", "option", "p", "rb", "rp", "rt", "rtc"
		};

		/** A current node of these names makes inserted nodes foster-parented. */
		public static final String[] fosterParentingTargets = { "table", "tbody", "tfoot", "thead", "tr" };
	}

	public static final class Foreign
	{
		private Foreign()
		{
		}

		/** HTML start tags that break out of foreign (SVG/MathML) content; "font" is checked by its attributes. */
		public static final String[] htmlTags = {
			"b", "big", "blockquote", "body", "br", "center", "code", "dd", "div", "dl", "dt", "em", "embed",
			"h1", "h2", "h3", "h4", "h5", "h6", "head", "hr", "i", "img", "li", "listing", "menu", "meta",
			"nobr", "ol", "p", "pre", "ruby", "s", "small", "span", "strong", "strike", "sub", "sup", "table",
			"tt", "u", "ul", "var"
		};
	}
}
