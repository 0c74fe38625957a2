/*
 * Moves a theme between its package part and the model in both directions. The apply methods and
 * read parse the part through readTheme, while writeTheme fills a ThemeElementData from the model
 * and serializes it. Both paths run through the same static scheme converters, which copy the
 * scheme name, the twelve scheme colours, the major and minor fonts and the four style lists
 * (fills, lines, effects, background fills) field by field, each write method mirroring its read
 * counterpart.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.BaseStylesParser;
import com.aspose.slides.internal.odf.EffectStyleItemParser;
import com.aspose.slides.internal.odf.FontSchemeFontsParser;
import com.aspose.slides.internal.odf.FontSchemeParser;
import com.aspose.slides.internal.odf.LineProperties;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.SupplementalFont;
import com.aspose.slides.internal.odf.ThemeElementData;
import com.aspose.slides.internal.odf.TypefaceElementData;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Reads and writes a theme part (a:theme): the theme's name and its colour, font and format
 * schemes. The static scheme converters are shared with the theme override part.
 */
class MasterThemeWriter extends ChartParserBase
{
	MasterThemeWriter(PackageItem part, PresentationLoadState loadState)
	{
		super(part, loadState);
	}

	MasterThemeWriter(PackageItem part, PptxMediaExporter exporter)
	{
		super(part, exporter);
	}

	/**
	 * Reads the part into the manager's own (master) theme.
	 */
	final void apply(IMasterThemeManager target)
	{
		// The cast requires a MasterThemeManager, whose getMasterTheme returns the same object as
		// getOverrideTheme, so apply and applyTo fill the same theme for such a manager.
		readTheme(((MasterThemeManager) target).getMasterTheme());
	}

	/**
	 * Reads the part into the manager's override theme.
	 */
	final void applyTo(IMasterThemeManager target)
	{
		// Works through the interface alone, so any IMasterThemeManager is accepted; the part goes
		// into whatever theme its getOverrideTheme returns.
		readTheme(target.getOverrideTheme());
	}

	/**
	 * Reads the part into a theme of the presentation itself, as for a theme file that has no
	 * presentation part: no master exists yet, and the default master made next takes this theme.
	 */
	final void read(IPresentation presentation)
	{
		// No master exists to own the theme, so a fresh manager owned by the presentation is made
		// for it; the theme is read in full before it is handed to applyOverrideTheme.
		MasterTheme theme = new MasterTheme(new MasterThemeManager((Presentation) presentation));
		readTheme(theme);
		((Presentation) presentation).applyOverrideTheme(theme);
	}

	/**
	 * Replaces the part's data with the theme written as a:theme.
	 */
	final void writeTheme(IMasterTheme theme)
	{
		// beginWrite and endWrite bracket the whole element, so the ThemeElementData is complete
		// before writeElement runs.
		beginWrite();
		ThemeElementData data = new ThemeElementData();
		// A theme without a name is written with an empty name rather than null.
		data.setName(theme.getName() == null ? "" : theme.getName());
		BaseStylesParser elements = data.getThemeElements();
		// The casts require the concrete scheme classes, which the static converters work on.
		writeColorScheme((ColorScheme) theme.getColorScheme(), elements.getClrScheme());
		writeFontScheme((FontScheme) theme.getFontScheme(), elements.getFontScheme());
		writeFormatScheme((FormatScheme) theme.getFormatScheme(), elements.getFmtScheme(), getExporter());
		// Serialized with prefix a and local name theme, giving the a:theme element.
		data.writeElement("a", getWriter(), "theme");
		endWrite();
	}

	/**
	 * The first a:theme element of the part goes into the theme; a part without one leaves the
	 * theme unchanged.
	 */
	private void readTheme(IMasterTheme theme)
	{
		// endRead sits in the finally block, so it runs even when reading a scheme throws.
		beginRead();
		try
		{
			while (getReader().read())
			{
				// Only the local name is compared, so a theme element under any prefix matches;
				// all other nodes are skipped.
				if (getReader().getNodeType() == XmlReader.ELEMENT && "theme".equals(getReader().getLocalName()))
				{
					ThemeElementData data = new ThemeElementData(getReader());
					// The name is taken from the element before the schemes, replacing the theme's
					// previous name.
					theme.setName(data.getName());
					BaseStylesParser elements = data.getThemeElements();
					readColorScheme((ColorScheme) theme.getColorScheme(), elements.getClrScheme());
					readFontScheme((FontScheme) theme.getFontScheme(), elements.getFontScheme());
					readFormatScheme((FormatScheme) theme.getFormatScheme(), elements.getFmtScheme(), getLoadState());
					// Stopping here leaves any later content of the part unread.
					break;
				}
			}
		}
		finally
		{
			endRead();
		}
	}

	static void readColorScheme(ColorScheme target, com.aspose.slides.internal.odf.ColorScheme source)
	{
		// The scheme name and all twelve colours are copied; hlink fills the hyperlink colour and
		// folHlink the followed hyperlink colour.
		target.setSchemeName(source.getName());
		ColorApplier.applyColor(target.getDark1(), source.getDark1());
		ColorApplier.applyColor(target.getLight1(), source.getLight1());
		ColorApplier.applyColor(target.getDark2(), source.getDark2());
		ColorApplier.applyColor(target.getLight2(), source.getLight2());
		ColorApplier.applyColor(target.getAccent1(), source.getAccent1());
		ColorApplier.applyColor(target.getAccent2(), source.getAccent2());
		ColorApplier.applyColor(target.getAccent3(), source.getAccent3());
		ColorApplier.applyColor(target.getAccent4(), source.getAccent4());
		ColorApplier.applyColor(target.getAccent5(), source.getAccent5());
		ColorApplier.applyColor(target.getAccent6(), source.getAccent6());
		ColorApplier.applyColor(target.getHyperlink(), source.getHlink());
		ColorApplier.applyColor(target.getFollowedHyperlink(), source.getFolHlink());
	}

	static void writeColorScheme(ColorScheme source, com.aspose.slides.internal.odf.ColorScheme target)
	{
		target.setName(source.getSchemeName());
		// Mirrors readColorScheme, copying each model colour's value into the matching element.
		ColorApplier.applyColorValue(source.getDark1(), target.getDark1());
		ColorApplier.applyColorValue(source.getLight1(), target.getLight1());
		ColorApplier.applyColorValue(source.getDark2(), target.getDark2());
		ColorApplier.applyColorValue(source.getLight2(), target.getLight2());
		ColorApplier.applyColorValue(source.getAccent1(), target.getAccent1());
		ColorApplier.applyColorValue(source.getAccent2(), target.getAccent2());
		ColorApplier.applyColorValue(source.getAccent3(), target.getAccent3());
		ColorApplier.applyColorValue(source.getAccent4(), target.getAccent4());
		ColorApplier.applyColorValue(source.getAccent5(), target.getAccent5());
		ColorApplier.applyColorValue(source.getAccent6(), target.getAccent6());
		ColorApplier.applyColorValue(source.getHyperlink(), target.getHlink());
		ColorApplier.applyColorValue(source.getFollowedHyperlink(), target.getFolHlink());
	}

	static void readFontScheme(FontScheme target, FontSchemeParser source)
	{
		target.setName(source.getName());
		// Major and minor sets are read alike; a missing set leaves its target unchanged because
		// readFonts returns on null.
		readFonts((Fonts) target.getMajor(), source.getMajorFont());
		readFonts((Fonts) target.getMinor(), source.getMinorFont());
	}

	static void writeFontScheme(FontScheme source, FontSchemeParser target)
	{
		target.setName(source.getName());
		writeFonts((Fonts) source.getMajor(), target.getMajorFont());
		writeFonts((Fonts) source.getMinor(), target.getMinorFont());
	}

	/**
	 * The latin, east Asian and complex script fonts, and the per-script fonts (a:font) as
	 * substitutions keyed by script.
	 */
	private static void readFonts(Fonts target, FontSchemeFontsParser source)
	{
		if (source == null)
			return;
		// Each of the three fonts is replaced only when its element is present, so an absent one
		// keeps the target's current value.
		if (source.getLatinFont() != null)
			target.setLatinFont(new FontData(source.getLatinFont().getTypeface()));
		if (source.getEaFont() != null)
			target.setEastAsianFont(new FontData(source.getEaFont().getTypeface()));
		if (source.getCsFont() != null)
			target.setComplexScriptFont(new FontData(source.getCsFont().getTypeface()));
		for (SupplementalFont font : source.getFonts())
		{
			// Each a:font maps its script name to its typeface in the target's substitutions.
			target.getFontSubstitutions().setSubstitution(font.getName(), font.getSubstitute());
		}
	}

	private static void writeFonts(Fonts source, FontSchemeFontsParser target)
	{
		// The three typefaces are always written, with an empty typeface for a missing font.
		writeTypeface(source.getLatinFont(), target.getLatinFont());
		writeTypeface(source.getEastAsianFont(), target.getEaFont());
		writeTypeface(source.getComplexScriptFont(), target.getCsFont());
		// Each substitution key becomes one supplemental font made by the target's factory, named
		// by the script and holding the substituted typeface; two keys give two supplemental
		// fonts.
		Iterator iterator = source.getFontSubstitutions().getSubstitutions().getKeys().iterator();
		try
		{
			while (iterator.hasNext())
			{
				String script = (String) iterator.next();
				SupplementalFont font = target.getFontFactory().create();
				font.setName(script);
				font.setSubstitute(source.getFontSubstitutions().getSubstitutions().get_Item(script));
			}
		}
		finally
		{
			// The iterator is disposed only when it implements IDisposable, and the finally block
			// does so even when a write throws.
			if (iterator instanceof IDisposable)
				((IDisposable) iterator).dispose();
		}
	}

	/** A font without a name is written with an empty typeface, as the schema requires one. */
	private static void writeTypeface(IFontData font, TypefaceElementData target)
	{
		target.setTypeface(font == null || font.getFontName() == null ? StringHelper.EMPTY : font.getFontName());
	}

	static void readFormatScheme(FormatScheme target, com.aspose.slides.internal.odf.FormatScheme source, PresentationLoadState loadState)
	{
		target.setName(source.getName());

		NamedValue[] fills = source.getFillStyleLst().getFills();
		// Each target list is resized to its source count before its loop so that get_Item(i) has
		// a slot for every index; three fills in fillStyleLst give three fill styles, read in
		// order.
		target.getFillStyles().resize(fills.length);
		for (int i = 0; i < fills.length; i++)
			FillFormatSerializer.readFillFormat(target.getFillStyles().get_Item(i), fills[i], loadState);

		LineProperties[] lines = source.getLnStyleLst().getLines();
		target.getLineStyles().resize(lines.length);
		for (int i = 0; i < lines.length; i++)
			LineFormatPPTXSerialization.readLineFormat(target.getLineStyles().get_Item(i), lines[i]);

		EffectStyleItemParser[] effects = source.getEffectStyleLst().getEffectStyleArray();
		target.getEffectStyles().resize(effects.length);
		for (int i = 0; i < effects.length; i++)
		{
			EffectStyle style = target.getEffectStyles().get_Item(i);
			// Each effect style takes its effect properties and its 3-D settings, from scene3d and
			// sp3d, from the same source item.
			EffectFormatPPTXSerialization.readEffectFormat(style.getEffectFormat(), effects[i].getEffectProperties(), loadState);
			ThreeDFormatPPTXSerialization.readThreeDFormat(style.getThreeDFormat(), effects[i].getScene3d(), effects[i].getSp3d(), null);
		}

		// Background fills come from bgFillStyleLst through getFillItems and are read like the
		// ordinary fills.
		NamedValue[] backgroundFills = source.getBgFillStyleLst().getFillItems();
		target.getBackgroundFillStyles().resize(backgroundFills.length);
		for (int i = 0; i < backgroundFills.length; i++)
			FillFormatSerializer.readFillFormat(target.getBackgroundFillStyles().get_Item(i), backgroundFills[i], loadState);
	}

	static void writeFormatScheme(FormatScheme source, com.aspose.slides.internal.odf.FormatScheme target, PptxMediaExporter exporter)
	{
		target.setName(source.getName());

		// Writing keeps the read order (fills, lines, effects, background fills), each style
		// written through a factory of its list.
		for (int i = 0; i < source.getFillStyles().size(); i++)
			FillFormatSerializer.writeFillFormat(source.getFillStyles().get_Item(i), target.getFillStyleLst().getFillFactory(), exporter);

		// A new ln element is created for each line style before the line format is written into
		// it.
		for (int i = 0; i < source.getLineStyles().size(); i++)
			LineFormatPPTXSerialization.writeLineFormat(source.getLineStyles().get_Item(i), target.getLnStyleLst().getLnFactory().create());

		for (int i = 0; i < source.getEffectStyles().size(); i++)
		{
			EffectStyle style = source.getEffectStyles().get_Item(i);
			EffectStyleItemParser item = target.getEffectStyleLst().getAddEffectStyleCallback().create();
			EffectFormatPPTXSerialization.writeEffectFormat(style.getEffectFormat(), item.getEffectPropertiesFactory(), exporter);
			// An effect style must hold an effect list, so a style without effects gets an empty one.
			if (item.getEffectProperties() == null)
				item.getEffectPropertiesFactory().create("effectLst");
			// The 3-D format is written after the effect list, its scene3d and sp3d through their
			// own factories.
			ThreeDFormatPPTXSerialization.writeThreeDFormat(style.getThreeDFormat(), item.getScene3dFactory(), item.getSp3dFactory(), null);
		}

		for (int i = 0; i < source.getBackgroundFillStyles().size(); i++)
			FillFormatSerializer.writeFillFormat(source.getBackgroundFillStyles().get_Item(i), target.getBgFillStyleLst().getFillAdder(), exporter);
	}
}
