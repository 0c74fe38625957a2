/*
 * Implements the script realm's String methods as callables, one instance per method name. invoke
 * matches the stored function name against a fixed list and runs the matching method on the
 * receiver's string form and the arguments. It stores the result in the call context and returns
 * it. Results are built through the realm as script strings, numbers and arrays. replace passes
 * its state to static regex callbacks through static fields, which must be filled before each
 * regex replace runs; callReplacer saves and restores some of them around the user's replacer, so
 * nested calls leave them as they were.
 */
package com.aspose.slides.internal.javascript;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.regex.MatchCollection;
import com.aspose.slides.internal.regex.MatchEvaluator;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

public class StringFunction extends ShapeItem {
	private Realm realm;

	/**
	 * Static fields carry state from replace and expandReplacement into the static match
	 * callbacks, and being static they are shared by every instance. matchedText through
	 * matchGroups serve getReplacementToken; the rest serve callReplacer and
	 * expandSimpleReplacement.
	 */
	private static String matchedText;

	private static String precedingText;

	private static String followingText;

	private static String replacementPattern;

	private static com.aspose.slides.internal.regex.MatchCollection matchGroups;

	private static RegExpObject regExp;

	private static Realm savedRealm;

	private static String inputString;

	private static ShapeItem replacer;

	private static String replacementString;

	/**
	 * Maps one replacement token to its text, with the cases following the order of
	 * replacementTokens: "$$" gives "$", while "$&", "$`" and "$'" give the match, the text before
	 * it and the text after it. Any other token is "$" with one or two digits: "$1" gives group 1,
	 * and "$0" or a missing group table (plain-string replace) keeps the token literally.
	 */
	private static String getReplacementToken(com.aspose.slides.internal.regex.Match match) {
		switch (replacementTokens.indexOf(match.getValue())) {
			case 0:
				return "$";
			case 1:
				return matchedText;
			case 2:
				return precedingText;
			case 3:
				return followingText;
			default:
				int groupNumber = Int32Helper.parse(StringHelper.substring(match.getValue(), 1));
				return groupNumber == 0 || matchGroups == null ? match.getValue() : matchGroups.getGroup(groupNumber).getValue();
		}
	}

	/**
	 * Calls the user's replacer function for one regex match and returns its result as a string.
	 * The arguments are the matched text, each capture group (undefined when the group did not
	 * take part), the match index and the whole input, so /(a)(x)?/ on "ba" passes "a", "a",
	 * undefined, 1, "ba".
	 */
	private static String callReplacer(com.aspose.slides.internal.regex.Match match) {
		IGenericList list = new List();
		// For a non-global regex, lastIndex is left at the match index plus one, which replace
		// later turns back into a start index.
		if (!regExp.isGlobal()) {
			regExp.setProperty("lastIndex", savedRealm.numbers().toJsNumber(match.getIndex() + 1));
		}
		list.addItem(savedRealm.primitives().toJsString(match.getValue()));
		// Group 0 is the whole match, already added, so groups start at 1.
		for (int i1 = 1; i1 < match.getGroups().getGroupCount(); i1++) {
			if (match.getGroups().getGroup(i1).isSuccess()) {
				list.addItem(savedRealm.primitives().toJsString(match.getGroups().getGroup(i1).getValue()));
			} else {
				list.addItem(Undefined.INSTANCE);
			}
		}
		list.addItem(savedRealm.numbers().toJsNumber(match.getIndex()));
		list.addItem(savedRealm.primitives().toJsString(inputString));
		FontCollection[] args = new FontCollection[list.size()];
		int argIndex = 0;
		Iterator iterator = list.iterator();
		try {
			while (iterator.hasNext()) {
				FontCollection arg = (FontCollection) iterator.next();
				args[argIndex++] = arg;
			}

		} finally {
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}

		}
		// The replacer may itself run replace and overwrite these statics, so they are saved here
		// and restored in finally, even if the call throws.
		RegExpObject outerRegExp = regExp;
		Realm outerRealm = savedRealm;
		String outerInput = inputString;
		ShapeItem outerReplacer = replacer;
		try {
			savedRealm.getCurrentContext().call(replacer, null, args);
		} finally {
			regExp = outerRegExp;
			savedRealm = outerRealm;
			inputString = outerInput;
			replacer = outerReplacer;
		}
		// The replacer's value is read back from the current context's result.
		return savedRealm.getCurrentContext().getResult().toString();
	}

	/**
	 * Expands the replacement pattern for one regex match with the match's own groups, so "$1"
	 * resolves here. The text after the match starts at index plus length, kept within the input:
	 * for "abcd" with match "bc" at 1, the preceding text is "a" and the following text is "d".
	 */
	private static String expandSimpleReplacement(com.aspose.slides.internal.regex.Match match) {
		if (!regExp.isGlobal()) {
			regExp.setProperty("lastIndex", savedRealm.numbers().toJsNumber(match.getIndex() + 1));
		}
		String groupText = StringHelper.substring(inputString, SystemMath.min(inputString.length(), match.getIndex() + match.getLength()));
		return expandReplacement(match.getValue(), StringHelper.substring(inputString, 0, match.getIndex()), groupText, replacementString, match.getGroups());
	}

	/**
	 * Replaces each $-token in the pattern via getReplacementToken, whose inputs are put into the
	 * static fields first; a pattern with no "$" comes back unchanged. With match "b", the pattern
	 * "[$&]" becomes "[b]" and "$$" becomes "$".
	 */
	private static String expandReplacement(String matchedText, String precedingText, String followingText, String replacementPattern, MatchCollection matchGroups) {
		if (StringHelper.indexOf(replacementPattern, "$") != -1) {
			StringFunction.matchedText = matchedText;
			StringFunction.precedingText = precedingText;
			StringFunction.followingText = followingText;
			StringFunction.replacementPattern = replacementPattern;
			StringFunction.matchGroups = matchGroups;
			replacementPattern = new Regex("\\$\\$|\\$&|\\$`|\\$'|\\$\\d{1,2}", 0).replace(replacementPattern, new MatchEvaluator() {
				@Override
				public String getDelegateId() {
					return "Aspose.JavaScript.StringFunction.matchEvaluator1(System.Text.RegularExpressions.Match)";
				}
			@Override
				public String evaluate(com.aspose.slides.internal.regex.Match match) {
					return StringFunction.getReplacementToken(match);
				}
			});
		}
		return replacementPattern;
	}

	/**
	 * Returns an array of the pieces, in order; a missing or
	 * undefined separator gives one entry holding the whole text.
	 */
	public final FontCollection split(FontCollection receiver, FontCollection[] args) {
		String text = receiver.toString();
		if (args.length == 0 || args[0] == Undefined.INSTANCE) {
			return realm.objectFactory().createArray(new FontCollection[] { realm.primitives().toJsString(text) });
		}
		FontCollection separator = args[0];
		// The second argument becomes the limit passed to the splitter; without it the limit is
		// Integer.MAX_VALUE.
		int limit = args.length > 1 ? ByteBoxing.toInteger(args[1].toNumber()) : Integer.MAX_VALUE;
		String[] parts;
		// A RegExp separator splits by its regex; any other value splits on its string form.
		if ("RegExp".equals(separator.getTypeName())) {
			parts = ((RegExpObject) args[0]).getRegex().split(text, limit);
		} else {
			parts = StringHelper.splitWithOptions(text, new String[] { separator.toString() }, limit, 0);
		}
		FontCollection[] items = new FontCollection[parts.length];
		for (int i2 = 0; i2 < parts.length; i2++) {
			items[i2] = realm.primitives().toJsString(parts[i2]);
		}
		return realm.objectFactory().createArray(items);
	}

	/**
	 * A RegExp pattern replaces its first match, or every match when global, while any other value
	 * replaces only the first occurrence of its string form. The replacement is either a script
	 * function's result or a string pattern with $-tokens. With no arguments the text comes back
	 * unchanged, and a missing replacement value counts as undefined.
	 */
	public final FontCollection replace(FontCollection receiver, FontCollection[] args) {
		if (args.length == 0) {
			return realm.primitives().toJsString(receiver.toString());
		}
		FontCollection separator = args[0];
		FontCollection replaceValue = Undefined.INSTANCE;
		if (args.length > 1) {
			replaceValue = args[1];
		}
		String text = receiver.toString();
		// A non-null replacerItem selects the function path; otherwise the value's string form is
		// the pattern.
		ShapeItem replacerItem = TypeCasts.cast(replaceValue, ShapeItem.class);
		if ("RegExp".equals(separator.getTypeName())) {
			int count = ((RegExpObject) args[0]).isGlobal() ? Integer.MAX_VALUE : 1;
			RegExpObject re = ((RegExpObject) args[0]);
			// Global replace always starts at 0. Non-global replace starts at lastIndex minus one,
			// at least 0, which undoes the plus one stored by the callbacks: a previous match at 3
			// leaves lastIndex at 4 and gives start 3.
			int startIndex = re.isGlobal() ? 0 : SystemMath.max(0, TypeCasts.toInt32(re.getProperty("lastIndex").toNumber(), 14) - 1);
			if (re.isGlobal()) {
				re.setProperty("lastIndex", realm.numbers().toJsNumber(0.0));
			}
			String replaced;
			if (replacerItem != null) {
				// The callback is static, so the regex, realm, input and function travel through
				// the static fields, set before the regex replace runs.
				regExp = re;
				savedRealm = realm;
				inputString = text;
				replacer = replacerItem;
				replaced = ((RegExpObject) args[0]).getRegex().replace(text, new MatchEvaluator() {
					@Override
					public String getDelegateId() {
						return "Aspose.JavaScript.StringFunction.matchEvaluator2(System.Text.RegularExpressions.Match)";
					}
				@Override
					public String evaluate(com.aspose.slides.internal.regex.Match match) {
						return StringFunction.callReplacer(match);
					}
				}, count, startIndex);
				return realm.primitives().toJsString(replaced);
			} else {
				// The pattern string is set first because expandSimpleReplacement reads it for
				// every match.
				replacementString = replaceValue.toString();
				regExp = re;
				savedRealm = realm;
				inputString = text;
				replaced = ((RegExpObject) args[0]).getRegex().replace(receiver.toString(), new MatchEvaluator() {
					@Override
					public String getDelegateId() {
						return "Aspose.JavaScript.StringFunction.matchEvaluator3(System.Text.RegularExpressions.Match)";
					}
				@Override
					public String evaluate(com.aspose.slides.internal.regex.Match match) {
						return StringFunction.expandSimpleReplacement(match);
					}
				}, count, startIndex);
				return realm.primitives().toJsString(replaced);
			}
		}
		String searchString = separator.toString();
		// Only the first occurrence is replaced: "a-b-c" with "-" and "+" gives "a+b-c". When
		// there is no occurrence the text returns unchanged.
		int position = StringHelper.indexOf(text, searchString);
		if (position != -1) {
			if (replacerItem != null) {
				// The function gets the found text, its position and the whole text; its result,
				// read from the context's last result, replaces that occurrence.
				IGenericList list = new List();
				list.addItem(realm.primitives().toJsString(searchString));
				list.addItem(realm.numbers().toJsNumber(position));
				list.addItem(realm.primitives().toJsString(text));
				FontCollection[] replaceArgs = new FontCollection[list.size()];
				int argIndex = 0;
				Iterator iterator = list.iterator();
				try {
					while (iterator.hasNext()) {
						FontCollection arg = (FontCollection) iterator.next();
						replaceArgs[argIndex++] = arg;
					}

				} finally {
					if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
						((IDisposable) iterator).dispose();
					}

				}
				realm.getCurrentContext().call(replacerItem, null, replaceArgs);
				FontCollection replacement = realm.getCurrentContext().lastResult();
				return realm.primitives().toJsString(StringHelper.concat(StringHelper.substring(text, 0, position), replacement.toString(), StringHelper.substring(text, position + searchString.length())));
			} else {
				String prefix = StringHelper.substring(text, 0, position);
				String suffix = StringHelper.substring(text, position + searchString.length());
				// No group table is passed, so $-digit tokens stay literal, while $&, $` and $'
				// still expand.
				String replacedText = expandReplacement(searchString, prefix, suffix, replaceValue.toString(), null);
				return realm.primitives().toJsString(StringHelper.concat(prefix, replacedText, suffix));
			}
		}
		return realm.primitives().toJsString(text);
	}

	public final FontCollection stringValue(FontCollection receiver, FontCollection[] args) {
		return realm.primitives().toJsString(receiver.toString());
	}

	public final FontCollection match(FontCollection receiver, FontCollection[] args) {
		// A string argument becomes a RegExp with all three flags false. The array that construct
		// builds from it and the receiver is then copied element by element into a new array.
		RegExpObject re = "String".equals(args[0].getTypeName()) ? realm.regExps().create(args[0].toString(), false, false, false) : ((RegExpObject) args[0]);
		ArrayObject arrayObject = (ArrayObject) realm.regExps().construct(re, new FontCollection[] { receiver });
		FontCollection[] items = new FontCollection[arrayObject.getLength()];
		for (int i1 = 0; i1 < arrayObject.getLength(); i1++) {
			items[i1] = arrayObject.get(realm.numbers().toJsNumber(i1));
		}
		return realm.objectFactory().createArray(items);
	}

	public final FontCollection localeCompare(FontCollection receiver, FontCollection[] args) {
		return realm.numbers().toJsNumber(StringHelper.compare(receiver.toString(), args[0].toString()));
	}

	/**
	 * The second argument is an end index, not a length. NaN arguments keep the defaults of 0 and
	 * the text length, and an undefined end means the text length.
	 */
	public final FontCollection substring(FontCollection receiver, FontCollection[] args) {
		String text = receiver.toString();
		int start = 0;
		int length = text.length();
		if (args.length > 0 && !DoubleHelper.isNaN(args[0].toNumber())) {
			start = ByteBoxing.toInteger(args[0].toNumber());
		}
		if (args.length > 1 && args[1] != Undefined.INSTANCE && !DoubleHelper.isNaN(args[1].toNumber())) {
			length = ByteBoxing.toInteger(args[1].toNumber());
		}
		// Begin and end are clamped to 0 through the length, and swapped when begin is past end.
		int begin = SystemMath.min(SystemMath.max(start, 0), text.length());
		int end = SystemMath.min(SystemMath.max(length, 0), text.length());
		// Example: "hello" with 3 and 1 gives begin 3 and end 1, so 2 characters from index 1,
		// "el".
		String result = StringHelper.substring(text, SystemMath.min(begin, end), SystemMath.max(begin, end) - SystemMath.min(begin, end));
		return realm.primitives().toJsString(result);
	}

	/**
	 * The second argument is a length, capped at the text left after the start.
	 */
	public final FontCollection substr(FontCollection receiver, FontCollection[] args) {
		String text = receiver.toString();
		int start = 0;
		int length = text.length();
		if (args.length > 0 && !DoubleHelper.isNaN(args[0].toNumber())) {
			start = ByteBoxing.toInteger(args[0].toNumber());
		}
		if (args.length > 1 && args[1] != Undefined.INSTANCE && !DoubleHelper.isNaN(args[1].toNumber())) {
			length = ByteBoxing.toInteger(args[1].toNumber());
		}
		int begin = SystemMath.min(SystemMath.max(start, 0), text.length());
		// Example: "hello" with 1 and 3 takes min(3, 5 - 1) = 3 characters from index 1, giving
		// "ell"; a negative start is clamped to 0, not counted from the end.
		String result = StringHelper.substring(text, begin, SystemMath.min(SystemMath.max(length, 0), text.length() - begin));
		return realm.primitives().toJsString(result);
	}

	public final FontCollection search(FontCollection receiver, FontCollection[] args) {
		// A string argument is turned into a RegExp and written back into args[0], so the caller's
		// array holds the RegExp afterwards.
		if ("String".equals(args[0].getTypeName())) {
			args[0] = realm.regExps().create(args[0].toString(), false, false, false);
		}
		com.aspose.slides.internal.regex.Match match = ((RegExpObject) args[0]).getRegex().match(receiver.toString());
		// Gives the index of the first match, or -1 when there is none.
		if (match != null && match.isSuccess()) {
			return realm.numbers().toJsNumber(match.getIndex());
		}
		return realm.numbers().toJsNumber(-1.0);
	}

	public final FontCollection valueOf(JsWrapper wrapper, FontCollection[] args) {
		return realm.primitives().toJsString(wrapper.toString());
	}

	public final FontCollection concat(FontCollection receiver, FontCollection[] args) {
		// The string form of every argument is appended to the receiver's text in order; with no
		// arguments the receiver's text alone is returned.
		MutableString builder = new MutableString();
		builder.appendString(receiver.toString());

		for (int i1 = 0; i1 < args.length; i1++) {
			builder.appendString(args[i1].toString());
		}
		return realm.primitives().toJsString(builder.toString());
	}

	public final FontCollection charAt(FontCollection receiver, FontCollection[] args) {
		// Reuses substring with the end at index plus one: "abc" at 1 gives "b", and an index
		// outside the text clamps to an empty range, so 5 or -1 gives "".
		return substring(receiver, new FontCollection[] { args[0], realm.numbers().toJsNumber(args[0].toNumber() + 1.0) });
	}

	public final FontCollection charCodeAt(FontCollection receiver, FontCollection[] args) {
		String text = receiver.toString();
		int index = TypeCasts.toInt32(args[0].toNumber(), 14);
		// Empty text or an index outside the text returns undefined instead of a number.
		if (!StringHelper.isNullOrEmpty(text) && index >= 0 && index <= text.length() - 1) {
			return realm.numbers().toJsNumber(ByteBoxing.toCharCode(text.charAt(index)));
		} else {
			return realm.undefinedValue();
		}
	}

	public final FontCollection lastIndexOf(FontCollection receiver, FontCollection[] args) {
		String text = receiver.toString();
		String searchString = args[0].toString();
		// The text is cut to position plus the search length, within the text, so "abcabc" with
		// "c" and 4 searches "abcab" and gives 2.
		int position = args.length > 1 ? TypeCasts.toInt32(args[1].toNumber(), 14) : text.length();
		position = SystemMath.min(SystemMath.min(SystemMath.max(position, 0), text.length()) + searchString.length(), text.length());
		return realm.numbers().toJsNumber(StringHelper.lastIndexOf2(StringHelper.substring(text, 0, position), searchString));
	}

	public final FontCollection indexOf(FontCollection receiver, FontCollection[] args) {
		String text = receiver.toString();
		String searchString = args[0].toString();
		int start = args.length > 1 ? TypeCasts.toInt32(args[1].toNumber(), 14) : 0;
		// An empty search string is found at the start, or at the start argument capped at the
		// text length: "abc" with "" and 5 gives 3.
		if (StringHelper.isNullOrEmpty(searchString)) {
			if (args.length > 1) {
				return realm.numbers().toJsNumber(SystemMath.min(text.length(), start));
			} else {
				return realm.numbers().toJsNumber(0.0);
			}
		}

		// A start at or past the end finds nothing and returns -1 without searching.
		if (start >= text.length()) {
			return realm.numbers().toJsNumber(-1.0);
		} else {
			return realm.numbers().toJsNumber(StringHelper.indexOf(text, searchString, start));
		}
	}

	/**
	 * Lowercases with toLowerInvariant, while toLocaleLowerCase uses toLower; the upper-case pair
	 * follows the same split.
	 */
	public final FontCollection toLowerCase(FontCollection receiver, FontCollection[] args) {
		return realm.primitives().toJsString(StringHelper.toLowerInvariant(receiver.toString()));
	}

	public final FontCollection toLocaleLowerCase(FontCollection receiver, FontCollection[] args) {
		return realm.primitives().toJsString(StringHelper.toLower(receiver.toString()));
	}

	public final FontCollection toUpperCase(FontCollection receiver, FontCollection[] args) {
		return realm.primitives().toJsString(StringHelper.toUpperInvariant(receiver.toString()));
	}

	public final FontCollection toLocaleUpperCase(FontCollection receiver, FontCollection[] args) {
		String text = receiver.toString();
		return realm.primitives().toJsString(StringHelper.toUpper(text));
	}

	/**
	 * Length in Java chars (UTF-16 code units) of the receiver's string form.
	 */
	public final FontCollection getLength(FontCollection receiver) {
		String text = receiver.toString();
		return realm.numbers().toJsNumber(text.length());
	}

	public final FontCollection slice(FontCollection receiver, FontCollection[] args) {
		String text = receiver.toString();
		// A negative begin or end counts from the end of the text, and both are then clamped to 0
		// through the length: "hello" with -3 gives begin 2 and "llo", and with 1 and -1 gives
		// "ell".
		int begin = TypeCasts.toInt32(args[0].toNumber(), 14);
		int length = text.length();
		if (args.length > 1) {
			length = TypeCasts.toInt32(args[1].toNumber(), 14);
			if (length < 0) {
				length = text.length() + length;
			}
		}
		if (begin < 0) {
			begin = text.length() + begin;
		}
		begin = SystemMath.min(SystemMath.max(begin, 0), text.length());
		length = SystemMath.min(SystemMath.max(length, 0), text.length());
		// Substring takes a count, hence end minus begin, never below 0.
		return realm.primitives().toJsString(StringHelper.substring(text, begin, SystemMath.max(length - begin, 0)));
	}

	/**
	 * Each argument's number becomes one character, appended in order; no arguments give an empty
	 * string.
	 */
	public final FontCollection fromCharCode(FontCollection receiver, FontCollection[] args) {
		String result = StringHelper.EMPTY;
		for (FontCollection arg : args) {
			result = StringHelper.concat3(result, ByteBoxing.toCharString(ByteBoxing.toIntCode(arg.toNumber())));
		}
		return realm.primitives().toJsString(result);
	}

	/**
	 * Dispatches on functionName, set by the constructor; get_length serves the length property
	 * and takes no arguments. An unknown name throws a ScriptException, and any result is stored
	 * as the context's return value as well as returned.
	 */
	@Override
	public FontCollection invoke(CallContext context, FontCollection receiver, FontCollection[] args) {
		FontCollection result;
		if ("get_length".equals(functionName)) {
			result = getLength(receiver);
		} else if ("split".equals(functionName)) {
			result = split(receiver, args);
		} else if ("replace".equals(functionName)) {
			result = replace(receiver, args);
		} else if ("toString".equals(functionName)) {
			result = stringValue(receiver, args);
		} else if ("toLocaleString".equals(functionName)) {
			result = stringValue(receiver, args);
		} else if ("match".equals(functionName)) {
			result = match(receiver, args);
		} else if ("localeCompare".equals(functionName)) {
			result = localeCompare(receiver, args);
		} else if ("substring".equals(functionName)) {
			result = substring(receiver, args);
		} else if ("substr".equals(functionName)) {
			result = substr(receiver, args);
		} else if ("search".equals(functionName)) {
			result = search(receiver, args);
		} else if ("valueOf".equals(functionName)) {
			// valueOf takes the receiver as a JsWrapper, so it is cast first.
			result = valueOf(TypeCasts.cast(receiver, JsWrapper.class), args);
		} else if ("concat".equals(functionName)) {
			result = concat(receiver, args);
		} else if ("charAt".equals(functionName)) {
			result = charAt(receiver, args);
		} else if ("charCodeAt".equals(functionName)) {
			result = charCodeAt(receiver, args);
		} else if ("lastIndexOf".equals(functionName)) {
			result = lastIndexOf(receiver, args);
		} else if ("indexOf".equals(functionName)) {
			result = indexOf(receiver, args);
		} else if ("toLowerCase".equals(functionName)) {
			result = toLowerCase(receiver, args);
		} else if ("toLocaleLowerCase".equals(functionName)) {
			result = toLocaleLowerCase(receiver, args);
		} else if ("toUpperCase".equals(functionName)) {
			result = toUpperCase(receiver, args);
		} else if ("toLocaleUpperCase".equals(functionName)) {
			result = toLocaleUpperCase(receiver, args);
		} else if ("slice".equals(functionName)) {
			result = slice(receiver, args);
		} else if ("fromCharCode".equals(functionName)) {
			result = fromCharCode(receiver, args);
		} else {
			throw new ScriptException("unknown error function");
		}
		context.setReturnValue(result);
		return result;
	}

	@Override
	public String toString() {
		return StringHelper.format("function {0}", getName());
	}

	/**
	 * functionName picks the method invoke runs, and realm builds every result value.
	 */
	public StringFunction(Realm realm, String functionName, JsObject prototype) {
		super(prototype);
		this.functionName = functionName;
		this.realm = realm;
	}

	/**
	 * The four fixed replacement tokens. Their positions are the case numbers in
	 * getReplacementToken, so reordering them changes which text each token yields.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable replacementTokens = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
	            new String[]
	{
		"$$",
		"$&",
		"$`",
		"$'"
	});
}
