/*
 * Parses one mark-to-base attachment subtable of an OpenType positioning lookup into anchor maps.
 * The reader is shared. parse seeks to the subtable, reads its header and both coverage tables,
 * then reads the mark array and the base array. Each helper saves and restores the stream position
 * around its jumps. Every offset is resolved from baseOffset plus the first entry of offsets,
 * which is the subtable start. Results reach the ParserState only when parse finishes, so parse
 * must run before getState is read for them.
 */
package com.aspose.slides.internal.font3;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.binary.BinaryReader;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.text2.Debug;

public class MarkToBaseLookup
{

    private BinaryReader reader;
    private long baseOffset;
    private long startPosition;
    /**
     * Holds one entry, the subtable offset relative to the lookup, added by the constructor.
     */
    private List<Long> offsets;

    /**
     * Keyed by glyph from the mark coverage; each value maps that mark's class to its anchor.
     */
    private Dictionary<Long, Dictionary<Integer, IntPoint2>> baseMarks = new Dictionary<Long, Dictionary<Integer, IntPoint2>>();
    /**
     * Keyed by glyph from the base coverage; each value maps a mark class to the base's anchor for
     * that class.
     */
    private Dictionary<Long, Dictionary<Integer, IntPoint2>> ligatureMarks = new Dictionary<Long, Dictionary<Integer, IntPoint2>>();


    private ParserState state;

    public final ParserState getState()
    {
        return state;
    }
    public final void setState(ParserState value)
    {
        state = value;
    }

    public MarkToBaseLookup(BinaryReader reader, long lookupOffset, long subTableOffset)
    {
        this.reader = reader;
        startPosition = this.reader.getBaseStream().getPosition();
        baseOffset = lookupOffset;
        offsets = new List<Long>();
        offsets.addItem(subTableOffset);
        setState(new ParserState());
    }

    public final void parse()
    {
        // For example, a lookup at 100 and a subtable at 20 put the header at 120. The coverage
        // and array offsets below are all relative to that point.
        reader.getBaseStream().setPosition(baseOffset + offsets.get_Item(0));

        // The subtable format field is read and not checked.
        reader.readInt16();
        long markCoverageOffset = reader.readUInt16() & 0xFFFF;
        long baseCoverageOffset = reader.readUInt16() & 0xFFFF;
        int classCount = reader.readUInt16() & 0xFFFF;
        long markArrayOffset = reader.readUInt16() & 0xFFFF;
        long baseArrayOffset = reader.readUInt16() & 0xFFFF;

        CharOffsetMap markCoverageMap = new CharOffsetMap(reader, baseOffset + this.offsets.get_Item(0) + markCoverageOffset);
        markCoverageMap.read();

        CharOffsetMap baseCoverageMap = new CharOffsetMap(reader, baseOffset + this.offsets.get_Item(0) + baseCoverageOffset);
        baseCoverageMap.read();
        readBaseAnchors(markArrayOffset, markCoverageMap);

        readLigatureAnchors(baseArrayOffset, baseCoverageMap, classCount);

        getState().setBaseMarks(baseMarks);
        getState().setLigatureMarks(ligatureMarks);
    }

    private void readBaseAnchors(long baseMarkOffset, CharOffsetMap coverageMap)
    {
        long offset = reader.getBaseStream().getPosition();

        reader.getBaseStream().setPosition(baseOffset + offsets.get_Item(0) + baseMarkOffset);

        int basesMarkCount = reader.readUInt16() & 0xFFFF;
        // Each mark record is a class and an anchor offset relative to the mark array, so the
        // anchor position adds baseMarkOffset. With array offset 30 and anchor offset 8, the
        // anchor is read at subtable start plus 38.
        for (int markIndex = 0; markIndex < basesMarkCount; markIndex++)
        {
            int markClass = reader.readUInt16() & 0xFFFF;
            long markAnchorOffset = reader.readUInt16() & 0xFFFF;
            Dictionary<Integer, IntPoint2> markAnchors = new Dictionary<Integer, IntPoint2>();
            IntPoint2 markAnchor = readAnchor(baseMarkOffset + markAnchorOffset).copy();

            if (markAnchor.getX() != Integer.MIN_VALUE)
            {
                markAnchors.addItem(markClass, markAnchor.copy());
                // The record index selects the glyph through the coverage map's index-to-glyph
                // map. A mark whose anchor has an unknown format is left out.
                baseMarks.addItem(coverageMap.getIndexMap().get_Item(markIndex & 0xFFFFFFFFL), markAnchors);
            }
        }

        reader.getBaseStream().setPosition(offset);
    }

    private void readLigatureAnchors(long ligatureOffset, CharOffsetMap coverageMap, int classCount)
    {
        long offset = reader.getBaseStream().getPosition();

        reader.getBaseStream().setPosition(baseOffset + offsets.get_Item(0) + ligatureOffset);

        int ligatureAttachCount = reader.readUInt16() & 0xFFFF;
        for (int ligatureIndex = 0; ligatureIndex < ligatureAttachCount; ligatureIndex++)
        {
            Dictionary<Integer, IntPoint2> markAnchors = new Dictionary<Integer, IntPoint2>();
            // Each base record holds classCount anchor offsets, one per mark class, read in class
            // order.
            for (int markClass = 0; markClass < classCount; markClass++)
            {
                long ligatureAnchorOffset = reader.readUInt16() & 0xFFFF;
                // A zero offset means the base has no anchor for that class, so the class is
                // skipped.
                if (ligatureAnchorOffset == 0)
                {
                    continue;
                }
                IntPoint2 markAnchor = readAnchor(ligatureOffset + ligatureAnchorOffset).copy();

                if (markAnchor.getX() != Integer.MIN_VALUE)
                {
                    markAnchors.addItem(markClass, markAnchor.copy());
                }
            }

            // Every base gets an entry, even when all its classes were skipped and the map is
            // empty.
            ligatureMarks.addItem(coverageMap.getIndexMap().get_Item(ligatureIndex & 0xFFFFFFFFL), markAnchors);
        }

        reader.getBaseStream().setPosition(offset);
    }

    /**
     * Seeks to the anchor, reads it and returns to the caller's position, so the record loops keep
     * reading the next record after each jump.
     */
    private IntPoint2 readAnchor(long anchorOffset)
    {
        long offset = reader.getBaseStream().getPosition();
        reader.getBaseStream().setPosition(baseOffset + offsets.get_Item(0) + anchorOffset);
        
        int x;
        int y;
        
        int format = reader.readUInt16() & 0xFFFF;
        switch (format)
        {
            case 1:
                x = reader.readInt16();
                y = reader.readInt16();
                break;
            case 2:
                x = reader.readInt16();
                y = reader.readInt16();
                reader.readInt16(); // Anchor point index.
                break;
            case 3:
                x = reader.readInt16();
                y = reader.readInt16();
                // Format 3 also carries two device table offsets; they are read only to move past
                // them, and their tables are not loaded.
                if ((reader.readUInt16() & 0xFFFF) != 0)
                {
                    // Device table.
                }

                if ((reader.readUInt16() & 0xFFFF) != 0)
                {
                    // Device table.
                }

                break;
            default:
                Debug.assertFail("Ancor table in Mark-To-Base lookup has wrobg format!!!");
                // The Integer.MIN_VALUE point is the marker that both readers check to drop the
                // anchor.
                return new IntPoint2(Integer.MIN_VALUE, Integer.MIN_VALUE);
        }

        IntPoint2 anchor = new IntPoint2(x, y);
        reader.getBaseStream().setPosition(offset);
        return anchor;
    }

}
