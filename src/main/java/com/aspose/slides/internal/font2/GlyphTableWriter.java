/*
 * Writes font data only when the font is a CharacterMapTable, and writes nothing for any other
 * font. It first makes sure the notdef glyph is among the used glyphs. It then copies the CFF
 * header and glyph data range of the first face's source into a memory buffer, runs
 * SubsetTableWriter into a RangeTable, and runs GlyphSubsetWriter over a new CffLayout. Finally it
 * copies the first face's whole source stream to the output stream.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.MemoryStream;

public class GlyphTableWriter extends FontWriter
{
	@Override
	public void write()
	{
		CharacterMapTable table = TypeCasts.cast(this.font, CharacterMapTable.class);
		if (table != null)
		{
			FontStreamWriter writer = new FontStreamWriter(stream, false);
			try
			{
				CharacterMapTable cmap = (CharacterMapTable)this.font;
				GlyphLookup glyphLookup = (GlyphLookup)table.getTable();
				// Adding notdef only when it is absent keeps a second copy out of the used-glyph
				// set.
				if (!cmap.getUsedGlyphs().containsGlyph(GlyphName.getNotdef()))
				{
					cmap.getUsedGlyphs().addGlyph(GlyphName.getNotdef());
				}
				MemoryStream memoryStream = new MemoryStream();
				try
				{
					CffStreamReader reader = new CffStreamReader(this.font.getFaceInfo().getFaces()[0].getSource(), 0L);
					try
					{
						CffLayout layout = new CffLayout();
						byte[] data = reader.readBytes(glyphLookup.getGlyphTable().getHeaderSize());
						memoryStream.write(data, 0, data.length);
						// The glyph data range counts both ends, so a start of 100 and an end of
						// 199 read 100 bytes, taken right after the header bytes.
						data = reader.readBytes((int)(glyphLookup.getGlyphTable().getDataEnd() - glyphLookup.getGlyphTable().getDataStart() + 1L));
						memoryStream.write(data, 0, data.length);
						SubsetTableWriter subsetWriter = new SubsetTableWriter(reader);
						RangeTable rangeTable = new RangeTable();
						subsetWriter.write(rangeTable);
						(new GlyphSubsetWriter()).write(layout, rangeTable);
					}finally {
						if (reader != null)
							reader.dispose();
					}
				}finally {
					if (memoryStream != null)
						memoryStream.dispose();
				}
				BinaryReader reader = new BinaryReader(this.font.getFaceInfo().getFaces()[0].getSource().getStream());
				byte[] bb2 = null;
				try
				{
					bb2 = reader.readBytesUpTo((int)(this.font.getFaceInfo().getFaces()[0].getSource().getStream().getLength()));
				}finally {
					if (reader != null)
						reader.dispose();
				}				
				// The output gets the bytes read from the source stream just above, not the
				// buffered CFF bytes.
				writer.writeArray(bb2);
			}finally {
				if (writer != null)
					writer.dispose();
			}
		}			
	}
}
