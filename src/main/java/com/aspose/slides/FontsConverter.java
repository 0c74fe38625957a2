/*
 * Moves a theme's font scheme between the parsed XML element and the IFonts model, in both
 * directions. applyFonts reads the Latin, East Asian and complex-script fonts and the supplemental
 * substitutions into the model, and readFonts writes them back out. The substitution table and
 * extension list live on the concrete Fonts type, so the IFonts argument must be a Fonts instance
 * or the cast throws ClassCastException.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.odf.FontSchemeFontsParser;
import com.aspose.slides.internal.odf.SupplementalFont;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class FontsConverter
{
	public static void applyFonts(IFonts target, FontSchemeFontsParser source)
	{
		if (source == null)
		{
			return;
		}

		FontData latin = new FontData();
		FontDataSerializer.read(latin, source.getLatinFont());
		target.setLatinFont(latin);

		FontData ea = new FontData();
		FontDataSerializer.read(ea, source.getEaFont());
		// If the East Asian entry has a null or empty name, this slot falls back to the Latin
		// FontData object itself, so both slots share one instance.
		target.setEastAsianFont(StringHelper.isNullOrEmpty(ea.getFontName()) ? latin : ea);

		FontData cs = new FontData();
		FontDataSerializer.read(cs, source.getCsFont());
		target.setComplexScriptFont(cs);

		applySubstitutions(target, source);
	}

	private static void applySubstitutions(IFonts target, FontSchemeFontsParser source)
	{
		FontSubstitutionTable table = ((Fonts) target).getFontSubstitutions();

		// Supplemental entries are merged into whatever the table already holds rather than
		// replacing it; a name repeated in the source keeps its last substitute.
		for (SupplementalFont e : source.getFonts())
		{
			table.setSubstitution(e.getName(), e.getSubstitute());
		}

		table.setSourceInfo(source.getExtLst());
	}

	public static void readFonts(IFonts source, FontSchemeFontsParser result)
	{
		FontDataSerializer.write(source.getLatinFont(), result.getLatinFont());
		FontDataSerializer.write(source.getEastAsianFont(), result.getEaFont());
		FontDataSerializer.write(source.getComplexScriptFont(), result.getCsFont());

		writeSubstitutions(source, result);
	}

	private static void writeSubstitutions(IFonts source, FontSchemeFontsParser result)
	{
		FontSubstitutionTable table = ((Fonts) source).getFontSubstitutions();

		Iterator iterator = table.getSubstitutions().iterator();
		try
		{
			while (iterator.hasNext())
			{
				KeyValuePair entry = (KeyValuePair) iterator.next();
				// Each table entry gets its own element from the result's font factory, and that
				// element is then given the entry's name and substitute.
				SupplementalFont s = result.getFontFactory().create();
				s.setName((String) entry.getKey());
				s.setSubstitute((String) entry.getValue());
			}
		}
		finally
		{
			if (TypeCasts.canCastTo(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		result.getExtLstSetter().set(table.getSourceInfo());
	}
}
