/*
 * Holds one shared instance whose array lists each name once, in ordinal order of their
 * characters, with none repeated.
 */
package com.aspose.slides.internal.text3;

/**
 * The element names of the HTML standard, lower-case; the markup tree registers them as its
 * built-in names.
 */
public final class StandardNames
{
	/**
	 * The only instance there can be, since the constructor is private, so every reader sees the
	 * same array.
	 */
	public static final StandardNames instance = new StandardNames();

	/**
	 * Obsolete and non-conforming names such as acronym, blink, isindex and nobr appear beside
	 * current ones, so a match here does not mean a tag is valid in current HTML.
	 */
	public final String[] names = {
		"a", "abbr", "acronym", "address", "applet", "area", "article", "aside", "audio", "b", "base", "basefont",
		"bdi", "bdo", "bgsound", "big", "blink", "blockquote", "body", "br", "button", "canvas", "caption", "center",
		"cite", "code", "col", "colgroup", "data", "datalist", "dd", "del", "details", "dfn", "dialog", "dir", "div",
		"dl", "dt", "em", "embed", "fieldset", "figcaption", "figure", "font", "footer", "form", "frame", "frameset",
		"h1", "h2", "h3", "h4", "h5", "h6", "head", "header", "hgroup", "hr", "html", "i", "iframe", "image", "img",
		"input", "ins", "isindex", "kbd", "keygen", "label", "legend", "li", "link", "listing", "main", "map", "mark",
		"marquee", "math", "menu", "menuitem", "meta", "meter", "nav", "nobr", "noembed", "noframes", "noscript",
		"object", "ol", "optgroup", "option", "output", "p", "param", "picture", "plaintext", "pre", "progress", "q",
		"rb", "rp", "rt", "rtc", "ruby", "s", "samp", "script", "search", "section", "select", "small", "source",
		"span", "strike", "strong", "style", "sub", "summary", "sup", "svg", "table", "tbody", "td", "template",
		"textarea", "tfoot", "th", "thead", "time", "title", "tr", "track", "tt", "u", "ul", "var", "video", "wbr",
		"xmp"
	};

	/**
	 * Private so that no second instance is made.
	 */
	private StandardNames()
	{
	}
}
