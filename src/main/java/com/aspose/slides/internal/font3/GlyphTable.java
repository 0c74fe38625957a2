package com.aspose.slides.internal.font3;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.binary.BinaryReader;
import com.aspose.slides.internal.binary.BinaryWriter;
import com.aspose.slides.internal.cmap2.ArrayCmap;
import com.aspose.slides.internal.cmap2.CmapSubtable;
import com.aspose.slides.internal.cmap2.GroupCmap;
import com.aspose.slides.internal.cmap2.HighByteCmap;
import com.aspose.slides.internal.cmap2.SegmentCmap;
import com.aspose.slides.internal.cmap2.TrimmedCmap;
import com.aspose.slides.internal.io2.MemoryStream;

/**
 * The 'cmap' table of an sfnt font: its subtables (formats 2, 4, 6, 10 and 12) and the one chosen
 * for mapping characters.
 */
public class GlyphTable extends FontTable
{
	private final List<CmapSubtable> subtables = new List<CmapSubtable>();
	private CmapSubtable preferred;

	/**
	 * Reads the table that starts at tableOffset. Subtables of other formats are skipped.
	 */
	public GlyphTable(BinaryReader reader, long tableOffset)
	{
		reader.getBaseStream().setPosition(tableOffset);
		reader.readUInt16();
		int count = reader.readUInt16();
		for (int i = 0; i < count; i++)
		{
			int platformId = reader.readUInt16();
			int encodingId = reader.readUInt16();
			long offset = reader.readUInt32();
			long next = reader.getBaseStream().getPosition();
			reader.getBaseStream().setPosition(tableOffset + offset);
			int format = reader.readUInt16();
			// formats above 6 carry a reserved 16-bit field after the format
			if (format > 6)
			{
				reader.readUInt16();
			}
			CmapSubtable st = null;
			switch (format)
			{
				case 2:
					st = new SegmentCmap(platformId, encodingId, this);
					break;
				case 4:
					st = new HighByteCmap(platformId, encodingId, this);
					break;
				case 6:
					st = new ArrayCmap(platformId, encodingId, this);
					break;
				case 10:
					st = new TrimmedCmap(platformId, encodingId, this);
					break;
				case 12:
					st = new GroupCmap(platformId, encodingId, this);
					break;
			}
			if (st != null)
			{
				// a damaged subtable is left out; the others still map the font
				try
				{
					st.read(reader);
					subtables.addItem(st);
				}
				catch (RuntimeException ex)
				{
					// skipped
				}
			}
			reader.getBaseStream().setPosition(next);
		}
		preferred = choose();
	}

	/**
	 * Whether the chosen subtable is a Windows symbol map (3, 0), whose codes lie in U+F000-U+F0FF:
	 * the glyph cache then also tries a character moved into or out of that range.
	 */
	public final boolean getGlyphCount()
	{
		return preferred != null && preferred.getPlatformId() == 3 && preferred.getEncodingId() == 0;
	}

	/** The subtable used for mapping: Windows UCS-4 or symbol first, then Unicode, then Windows BMP, then the rest. */
	public final CmapSubtable getPreferredSubtable()
	{
		return preferred;
	}

	private CmapSubtable choose()
	{
		CmapSubtable best = null;
		int bestRank = Integer.MAX_VALUE;
		for (CmapSubtable st : subtables)
		{
			int rank = rank(st.getPlatformId(), st.getEncodingId());
			if (rank < bestRank)
			{
				best = st;
				bestRank = rank;
			}
		}
		return best;
	}

	private static int rank(int platformId, int encodingId)
	{
		switch (platformId)
		{
			case 3:
				switch (encodingId)
				{
					case 10:
						return 0;
					case 0:
						return 1;
					case 1:
						return 3;
					default:
						return 5;
				}
			case 0:
				return encodingId == 4 || encodingId == 6 ? 2 : 4;
			default:
				return 6;
		}
	}

	/**
	 * Writes the table with the chosen subtable alone, under its platform and encoding.
	 */
	@Override
	public void write(BinaryWriter writer)
	{
		MemoryStream body = new MemoryStream();
		if (preferred != null)
		{
			preferred.write(new BinaryWriter(body));
		}
		writer.writeInt16(0);
		writer.writeInt16(preferred == null ? 0 : 1);
		if (preferred != null)
		{
			writer.writeInt16(preferred.getPlatformId());
			writer.writeInt16(preferred.getEncodingId());
			writer.writeInt32(12);
			byte[] bytes = body.toArray();
			writer.writeBytes(bytes, 0, bytes.length);
		}
	}
}
