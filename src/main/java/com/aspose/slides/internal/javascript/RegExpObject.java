package com.aspose.slides.internal.javascript;

import com.aspose.slides.internal.regex.Regex;

import java.util.regex.Pattern;

/**
 * A script regular expression: the compiled pattern, its g, i and m flags, and the lastIndex
 * property, which starts at 0.
 */
public class RegExpObject extends JsObject {
	private final String source;
	private final boolean global;
	private final boolean ignoreCase;
	private final boolean multiline;
	private final Regex regex;

	public RegExpObject(JsObject prototype, String source, boolean global, boolean ignoreCase, boolean multiline,
			FontCollection lastIndex) {
		super(prototype);
		this.source = source;
		this.global = global;
		this.ignoreCase = ignoreCase;
		this.multiline = multiline;
		int options = 0;
		if (ignoreCase) {
			options |= Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;
		}
		if (multiline) {
			options |= Pattern.MULTILINE;
		}
		this.regex = new Regex(source, options);
		setProperty("lastIndex", lastIndex);
	}

	/**
	 * With the g flag, replace and match work on every match instead of the first.
	 */
	public final boolean isGlobal() {
		return global;
	}

	public final Regex getRegex() {
		return regex;
	}

	@Override
	public String getTypeName() {
		return "RegExp";
	}

	/**
	 * The literal form, such as "/a+/gi".
	 */
	@Override
	public String toString() {
		return "/" + source + "/" + (global ? "g" : "") + (ignoreCase ? "i" : "") + (multiline ? "m" : "");
	}
}
