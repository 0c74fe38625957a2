/*
 * Supplies font-wide advance widths, line gap, bounds, scaling matrix, em size and kerning from a
 * FontTableSet. Values are read from the hmtx, hhea, head and kern tables, with fixed fallbacks
 * when a table is absent. Bounds and matrix are built once and cached under separate locks; all
 * other values are recomputed on each call.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Int32Helper;

public class TrueTypeFont2 extends KerningTable {
    @Deprecated
    private CmapSubtable unicodeCmap;
    private FontTableSet file;

    private BoundingBox boundingBox;

    private Object boundsLock = new Object();

    private AxisGeometry fontMatrix;

    private Object matrixLock = new Object();

	/**
	 * Keeps the first cmap subtable for platform 3, encoding 1 (Windows Unicode BMP) when one
	 * exists.
	 */
	public TrueTypeFont2(FontTableSet file) {
		super();
        this.file = file;
		if (file != null && file.getCmapTable() != null) {
		    CmapSubtable[] subtables = file.getCmapTable().getSubtables(3, 1);
		    if (subtables != null)
		        if (subtables.length > 0)
			    unicodeCmap = subtables[0];	}
	}

    @Override
    public double getAdvance(Descriptor descriptor) {
        GlyphIndex key = TypeCasts.asType(descriptor, GlyphIndex.class);
        if (key != null) {
            double x = 0;

            // A single hmtx entry serves every glyph. An index past the metrics count uses the last
            // entry's advance; with no entries, hhea advanceWidthMax. The 0xFFFF mask reads the width as unsigned, so -1 becomes
            // 65535.
            if (file.getHmtxTable() != null && file.getHmtxTable().getMetrics().size() == 1) {
                x = file.getHmtxTable().getMetrics().get(0).getAdvanceWidth() & 0xFFFF;
            } else if (file.getHmtxTable() != null && key.getIndex() <= file.getHmtxTable().getMetrics().size() - 1) {
                x = file.getHmtxTable().getMetrics().get(key.getIndex()).getAdvanceWidth() & 0xFFFF;
            } else if (file.getHmtxTable() != null && file.getHmtxTable().getMetrics().size() > 0) {
                x = file.getHmtxTable().getMetrics().get(file.getHmtxTable().getMetrics().size() - 1).getAdvanceWidth() & 0xFFFF;
            } else if (file.getHheaTable() != null) {
                x = file.getHheaTable().getAdvanceWidthMax() & 0xFFFF;
            }

            return x;
        } else {
            return super.getAdvance(descriptor);
        }
    }

    @Override
    public double getSpacing() {
        if (file.getHheaTable() != null) {
            return file.getHheaTable().getLineGap();
        }

        return 0;
    }

    @Override
    public BoundingBox getBounds() {
        // The outer null check avoids locking once the box exists, and the inner check stops two
        // threads from both building it. Without a head table the box is all zeros.
        if (boundingBox == null)
            synchronized (boundsLock) {
                if (boundingBox == null) {
                    if (file.getHeadTable() != null) {
                        boundingBox = new BoundingBox(
                                file.getHeadTable().getXMin(),
                                file.getHeadTable().getYMin(),
                                file.getHeadTable().getXMax(),
                                file.getHeadTable().getYMax());
                    } else {
                        boundingBox = new BoundingBox(0, 0, 0, 0);
                    }
                }
            }

        return boundingBox;
    }

    @Override
    public AxisGeometry getMatrix() {
        if (fontMatrix == null)
            synchronized (matrixLock) {
                if (fontMatrix == null) {
                    // Scales font units to an em of 1. With unitsPerEm 2048 both diagonal entries
                    // are 1/2048, about 0.000488, and there is no translation. The mask reads the
                    // em size as unsigned 32-bit.
                    fontMatrix = new AxisGeometry(new double[] { 1.0 / (getLength() & 0xffFFffFFL), 0, 0, 1.0 / (getLength() & 0xffFFffFFL), 0, 0 });
                }
            }

        return fontMatrix;
    }

    @Override
    public double getKerning(Descriptor leftGlyph, Descriptor rightGlyph) {
        // Kerning pairs stored on this object take precedence. Only when there are none is the
        // kern table's own kerning consulted, and 0 is returned when neither has pairs.
        if (kerning.size() > 0) {
            return super.getKerning(leftGlyph, rightGlyph);
        } else if (file.getKernTable() != null){
            if (file.getKernTable().getKerningTable().kerning.size() > 0) {
                return file.getKernTable().getKerningTable().getKerning(leftGlyph, rightGlyph);
            }
        }

        return 0;
    }

    @Override
    public long getLength() {
        // The em size falls back to 1000 units when there is no head table.
        if (file.getHeadTable() == null) {
            return 1000;
        }

        return file.getHeadTable().getUnitsPerEm();
    }

	@Override
	public int indexOf(Descriptor key) {
        GlyphIndex index = TypeCasts.asType(key, GlyphIndex.class);
        if (index != null) {
            // GlyphIndex keys hash by their integer index, so equal indices give equal results.
            // Other descriptors use their own hashCode.
            return Int32Helper.getHashCode(index.getIndex());
        }

        return key.hashCode();
	}

}
