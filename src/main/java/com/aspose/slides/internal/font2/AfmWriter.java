/*
 * Reads AFM font-metrics text bounded by StartFontMetrics and EndFontMetrics into an AfmDocument.
 * The constructor registers four section handlers with ParserBase. When a section is handed to
 * accept, it becomes one or two AfmEntry records appended to the output document, and then the
 * base class sees it. The constructor does not create the output, so reset or setOutput must run
 * before parsing.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class AfmWriter extends ParserBase
{
	private byte[] fontData;

	public final void setFontData(byte[] value)
	{
		fontData = value;
	}

	private AfmDocument output;

	public final AfmDocument getOutput()
	{
		return output;
	}

	public final void setOutput(AfmDocument value)
	{
		output = value;
	}

	public AfmWriter(AfmSource source)
	{
		super(source, null);

		// Each handler is given this writer, whose accept builds the output entries from the
		// finished sections.
		super.setHandlers(new TokenHandler[] { new AfmCharMetricsSectionParser(source, this), new KernDataSection(source, this),
				new AfmCompositesSectionParser(source, this), new CharMetricsSection(source, this) });

		startPatterns = new byte[][] { Encoding2.getDefault().getBytes("StartFontMetrics") };
		endPatterns = new byte[][] { Encoding2.getDefault().getBytes("EndFontMetrics") };
	}

	public final void parseMetrics()
	{
		byte[][] sm = new byte[1][];
		int[] smOffset = new int[1];
		// Only the first start marker found from position 0 is used. Without one nothing is parsed
		// and the output keeps whatever entries it already had.
		boolean startMarkerExist = findStart(0, sm, smOffset);
		sm[0] = sm[0];
		int pos = smOffset[0];
		if (startMarkerExist)
		{
			int[] endMarkerOffset = new int[1];
			int startAt = 0;
			parse(pos, endMarkerOffset);
			startAt = endMarkerOffset[0];
		}
	}

	@Override
	public void reset()
	{
		// A fresh document is installed before the base reset, so later accept calls never append
		// to a previous run's entries.
		setOutput(new AfmDocument());
		setFontData(null);
		super.reset();
	}

	@Override
	protected void appendChar(int uc)
	{
		super.appendChar(uc);
	}

	@Override
	public void accept(Object obj)
	{
		CharMetricsSection cms = TypeCasts.cast(obj, CharMetricsSection.class);
		if (cms != null)
		{
			// Per-glyph metrics arrive as ready-made entries. The three section types below are
			// each wrapped in a new AfmEntry keyed by their AFM start keyword.
			getOutput().getEntries().add(cms.getMetrics());
		}
		else
		{
			AfmCharMetricsSectionParser ccms = TypeCasts.cast(obj, AfmCharMetricsSectionParser.class);
			if (ccms != null)
			{
				AfmEntry entry = new AfmEntry();
				entry.setKey("StartCharMetrics");
				entry.setValue(ccms.getCharMetrics());
				entry.setType(3);
				getOutput().getEntries().add(entry);
			}
			else
			{
				AfmCompositesSectionParser tcs = TypeCasts.cast(obj, AfmCompositesSectionParser.class);
				if (tcs != null)
				{
					AfmEntry entry = new AfmEntry();
					entry.setKey("StartComposites");
					entry.setValue(tcs.getComposites());
					entry.setType(3);
					getOutput().getEntries().add(entry);
				}
				else
				{
					KernDataSection kds = TypeCasts.cast(obj, KernDataSection.class);
					if (kds != null)
					{
						// Kern data yields two entries in this order: pair kerning from
						// getStartKern, then track kerning from getEndKern.
						AfmEntry entry = new AfmEntry();
						entry.setKey("StartKernPairs");
						entry.setValue(kds.getStartKern());
						entry.setType(3);
						getOutput().getEntries().add(entry);
						entry = new AfmEntry();
						entry.setKey("StartTrackKern");
						entry.setValue(kds.getEndKern());
						entry.setType(3);
						getOutput().getEntries().add(entry);
					}
				}
			}
		}

		// The base accept still runs for every object, whether or not it matched a section type.
		super.accept(obj);
	}
}
