package com.aspose.slides.internal.javascript;

import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.MatchCollection;

import java.util.ArrayList;

/**
 * The RegExp class: compiles regular expressions and runs them for String.match.
 */
public final class RegExpClass extends ScriptClass {
	private final NumberClass numbers;
	private final StringClass strings;
	private final ObjectFactory objects;

	public RegExpClass(JsObject prototype, NumberClass numbers, StringClass strings, ObjectFactory objects) {
		super(prototype);
		this.numbers = numbers;
		this.strings = strings;
		this.objects = objects;
	}

	/**
	 * A new regular expression with the given flags and lastIndex 0.
	 */
	public final RegExpObject create(String pattern, boolean global, boolean ignoreCase, boolean multiline) {
		return new RegExpObject(getPrototype(), pattern, global, ignoreCase, multiline, numbers.toJsNumber(0));
	}

	/**
	 * Runs re on the string form of the first argument and returns the matches as an array. A
	 * global expression gives every matched text and resets lastIndex to 0; any other gives the
	 * first match followed by its groups, undefined for a group that took no part. No match gives
	 * an empty array.
	 */
	public final FontCollection construct(RegExpObject re, FontCollection[] args) {
		String text = args.length > 0 ? args[0].toString() : Undefined.INSTANCE.toString();
		ArrayList<FontCollection> items = new ArrayList<FontCollection>();
		if (re.isGlobal()) {
			MatchCollection matches = re.getRegex().matches(text);
			for (int i = 0; i < matches.getCount(); i++) {
				items.add(strings.toJsString(matches.getMatch(i).getValue()));
			}
			re.setProperty("lastIndex", numbers.toJsNumber(0));
		} else {
			Match match = re.getRegex().match(text);
			if (match != null && match.isSuccess()) {
				items.add(strings.toJsString(match.getValue()));
				for (int i = 1; i < match.getGroups().getGroupCount(); i++) {
					if (match.getGroups().getGroup(i).isSuccess()) {
						items.add(strings.toJsString(match.getGroups().getGroup(i).getValue()));
					} else {
						items.add(Undefined.INSTANCE);
					}
				}
			}
		}
		return objects.createArray(items.toArray(new FontCollection[items.size()]));
	}
}
