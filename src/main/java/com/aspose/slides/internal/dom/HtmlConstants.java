/*
 * Shared static values: HTML tag-name lists grouped by role, FontName values for tag names,
 * obtained once through FontName.forName, a default Encoding2 and a US English culture. Each
 * nested class is initialised on its own first use rather than with HtmlConstants. Callers can
 * then use the stored objects without looking the names up again.
 */
package com.aspose.slides.internal.dom;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.encoding.Encoding2;

/*
 * HTML-related constants and static values.
 */
public class HtmlConstants
{
	public static class TagGroups
	{
		public static class TagLists
		{
			public final static String[] labelableElements = {"button", "fieldset", "input", "keygen", "label", "object", "output", "select", "textarea", "img", };
			public final static String[] formControls = {"input", "keygen", "output", "select", "textarea", };
		}

	}

	public static class SpecialTags
	{
		public final static FontName htmlElement = FontName.forName("html");
		public final static FontName scriptElement = FontName.forName("script");
		public final static FontName optionElement = FontName.forName("option");
		public final static FontName optgroupElement = FontName.forName("optgroup");
		public final static FontName bodyElement = FontName.forName("body");
		public final static FontName framesetElement = FontName.forName("frameset");
		public final static FontName noframesElement = FontName.forName("noframes");
		public final static FontName fontElement = FontName.forName("font");
		public final static FontName templateElement = FontName.forName("template");
		public final static FontName tableElement = FontName.forName("table");
		public final static FontName formElement = FontName.forName("form");
	}

	public final static Encoding2 emptyValue = Encoding2.getDefault();
	public final static CultureInfo usLocale = new CultureInfo("en-US");
}
