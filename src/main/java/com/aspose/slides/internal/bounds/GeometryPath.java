package com.aspose.slides.internal.bounds;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.exceptions.XmlSchemaException;
import com.aspose.slides.ms.System.Decimal;
import com.aspose.slides.ms.System.StringHelper;

import java.util.regex.Pattern;

/**
 * Checks a datatype's facets: first on the lexical form (whitespace, then patterns), then on the
 * parsed value (enumeration here; subclasses add their own value facets). Every check returns
 * the failure instead of throwing it; null means the facets hold.
 */
public class GeometryPath
{
	/**
	 * Normalizes s[0] by the datatype's whitespace rule (or its whiteSpace facet) and checks the
	 * result against the pattern facets. s[0] keeps the normalized text.
	 */
	public RuntimeException checkLexicalFacets(String[] s, ValidationContext context)
	{
		Facets facets = context.getFacets();
		int flags = facets != null ? facets.flags : 0;
		int whiteSpace = (flags & Facets.WHITE_SPACE) != 0 ? facets.whiteSpace : context.getWhiteSpace();
		s[0] = normalizeWhiteSpace(s[0], whiteSpace);
		if ((flags & Facets.PATTERN) != 0 && facets.patterns != null)
		{
			for (int i = 0; i < facets.patterns.size(); i++)
			{
				if (!((Pattern)facets.patterns.get_Item(i)).matcher(s[0]).matches())
				{
					return new XmlSchemaException("The Pattern constraint failed for '{0}'.", s[0]);
				}
			}
		}
		return null;
	}

	public RuntimeException validateLexical(String[] s, ValidationContext context)
	{
		return checkLexicalFacets(s, context);
	}

	public RuntimeException parseValue(String[] s, ValidationContext context)
	{
		return checkLexicalFacets(s, context);
	}

	/**
	 * Checks a parsed value; on this level only the enumeration facet applies.
	 */
	public RuntimeException validate(Object value, ValidationContext context)
	{
		Facets facets = context.getFacets();
		if (facets != null && (facets.flags & Facets.ENUMERATION) != 0)
		{
			if (!checkEnumeration(value, facets.enumeration, context))
			{
				return new XmlSchemaException("The Enumeration constraint failed.", StringHelper.EMPTY);
			}
		}
		return null;
	}

	public RuntimeException validateValue(Object value, ValidationContext context)
	{
		return validate(value, context);
	}

	public RuntimeException checkRange(Decimal value, ValidationContext context)
	{
		return validate(value, context);
	}

	public RuntimeException checkIntRange(int value, ValidationContext context)
	{
		return checkRange(Decimal.fromInt(value), context);
	}

	/**
	 * True when value equals one of the enumerated values (Object.equals on this level).
	 */
	public boolean checkEnumeration(Object value, ArrayList enumeration, ValidationContext context)
	{
		for (int i = 0; i < enumeration.size(); i++)
		{
			if (value == null ? enumeration.get_Item(i) == null : value.equals(enumeration.get_Item(i)))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * 0 keeps the text, 1 turns each tab, CR and LF into a space, 2 does that, trims the ends and
	 * folds each run of spaces into one.
	 */
	static String normalizeWhiteSpace(String s, int whiteSpace)
	{
		if (whiteSpace == 0 || s == null)
		{
			return s;
		}
		StringBuilder sb = new StringBuilder(s.length());
		boolean pendingSpace = false;
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			boolean space = c == ' ' || c == '\t' || c == '\r' || c == '\n';
			if (whiteSpace == 1)
			{
				sb.append(space ? ' ' : c);
			}
			else if (space)
			{
				pendingSpace = sb.length() > 0;
			}
			else
			{
				if (pendingSpace)
				{
					sb.append(' ');
					pendingSpace = false;
				}
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
