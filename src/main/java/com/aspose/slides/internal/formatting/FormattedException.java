/*
 * Builds an exception message from an error code: getMessage looks up a format string in
 * ErrorMessages, applyReplacements rewrites its placeholders such as %3!s! or %3!d! into
 * java.util.Formatter syntax, and format fills them from getArguments under the invariant locale.
 * The regex rules are built once in the static block and run in their listed order on each
 * message, and the arguments array is created lazily as empty when none has been set.
 */
package com.aspose.slides.internal.formatting;

import com.aspose.slides.exceptions.ExternalException;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.messages.ErrorMessages;
import com.aspose.slides.ms.System.CultureHelper;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;

public class FormattedException extends ExternalException
{
	private final int errorCode;

	public FormattedException( int errorCode)
	{
		this.errorCode = errorCode;
	}

	public FormattedException( int errorCode, String message)
	{
		super(message);
		this.errorCode = errorCode;
	}

	@Override
	public String getMessage()
	{
		String format_string = ErrorMessages.get(getErrorCode());
		return format(format_string);
	}

	public int getErrorCode()
	{
		return errorCode;
	}

	private Object[] arguments;

	public Object[] getArguments()
	{
		// Lazily substitutes an empty array, so format never passes null as the argument list.
		if (arguments == null)
		{
			arguments = new Object[0];
		}
		return arguments;
	}

	private static List<ReplacementRule> replacements = null;

	static
	{
		// Regex and replacement pairs, applied top to bottom so the specific forms come before the
		// final catch-all; for example "%1!s! at %2]" becomes "%1$s at %2]" under the first rule
		// and "%1$s at %2$s]" under the fourth.
		replacements = ReplacementRule.parse(
				// ~ replace %3!s! -> %3$s
				"(\\%\\d+)(!s!|!hs!)", "$1\\$s",
				// ~ replace %3!lx!, -> %3$x,
				"(\\%\\d+)(!lx!)", "$1\\$x",
				// ~ replace %3!d!, -> %3$d,
				"(\\%\\d+)(!d!|!ld!)", "$1\\$d",
				// ~ replace %3]-> %3$s]
				"(\\%\\d+)(]|\\))", "$1\\$s$2",
				// ~ replace %3, -> %3$s,
				"(\\%\\d+)(\\s|,|\\.)", "$1\\$s$2",
				// ~ replace %wZ -> %s
				"(\\%)(wZ)", "$1s",
				// ~ replace 0x%3!8lx! -> 0x%3$8X
				"(0x)(\\%\\d+)(!)(\\d+)(lx!|x!)", "$1$2\\$$4X",
				// ~ replace %3 followed by any other character or the end -> %3$s (the character is kept)
				"(\\%\\d+)([^dsx\\]\\)\\w$]|$)", "$1\\$s$2");
	}

	static class ReplacementRule
	{
		static List<ReplacementRule> parse(String... replacements)
		{
			List<ReplacementRule> rules =
				new ArrayList<ReplacementRule>();

			String pattern = "", replacement = "";
			// Reads the varargs two at a time; an odd count throws ArrayIndexOutOfBoundsException
			// on the missing replacement.
			for (int i = 0; i < replacements.length; i += 2)
			{
				pattern = replacements[i];
				replacement = replacements[i + 1];

				rules.add(new ReplacementRule(pattern, replacement));
			}

			return rules;
		}

		String pattern, replacement;

		ReplacementRule(String pattern, String replacement)
		{
			this.pattern = pattern;
			this.replacement = replacement;
		}

		public String getPattern()
		{
			return pattern;
		}

		public String getReplacement()
		{
			return replacement;
		}
	}

	String applyReplacements(String format)
	{
		String result = format;
		for (ReplacementRule rule : replacements)
		{
			// Each rule runs on the output of the previous one, with $n group references and \$
			// for a literal dollar sign.
			result = result.replaceAll(rule.getPattern(), rule.getReplacement());
		}
		return result;
	}

	String format(String formatString)
	{
		String format = applyReplacements(formatString);
		StringBuilder sb = new StringBuilder();
		Formatter fmt = new Formatter(sb);
		// The invariant locale keeps number output independent of the default locale; a
		// placeholder index beyond the arguments array makes Formatter throw.
		fmt.format(CultureHelper.getInvariantLocale(), format, getArguments());
		fmt.close();

		Debug.out.println("result string = " + sb.toString());

		return sb.toString();
	}

}
