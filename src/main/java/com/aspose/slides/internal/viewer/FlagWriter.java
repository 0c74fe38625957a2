/*
 * Writes a pen as a line style: a leading 1, the rounded width, packed cap, join and flag bits, an
 * optional miter limit, then the pen's brush through PathCommandWriter.writeCommand.
 */
package com.aspose.slides.internal.viewer;

import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.drawing.Pen;

public class FlagWriter extends ElementWriter {

	public FlagWriter(DocumentContext context) {
		super(context);
	}

	public final void writeFlags(Pen pen) {
		getWriter().writeByte(1);
		getWriter().writeShort((short)StreamUtils.roundToPrecision(pen.getWidth()));
		getWriter().writeBits(FlagWriter.mapFlagA(pen.getEndCap()), 2, false);
		int mapFlagB = FlagWriter.mapFlagB(pen.getDashCap());
		getWriter().writeBits(mapFlagB, 2, false);
		getWriter().writeBit(true, false);
		getWriter().writeBit(false, false);
		getWriter().writeBit(false, false);
		getWriter().writeBit(false, false);
		getWriter().writeBits(0, 5, false);
		getWriter().writeBit(false, false);
		getWriter().writeBits(FlagWriter.mapFlagA(pen.getJoinStyle()), 2, false);

		// The extra short follows only when the dash cap maps to code 2, that is for dash cap 0 or
		// 3.
		if (mapFlagB == 2) {
			getWriter().writeShort((short)StreamUtils.roundToPrecision(pen.getMiterLimit()));
		}

		new PathCommandWriter(getContext()).writeCommand(pen.getBrush());
	}

	/**
	 * Maps 1 and 17 to 2, 2 and 18 to 0 and anything else to 1; used for both end cap and join
	 * style.
	 */
	private static int mapFlagA(int value) {
		int retval;

		switch (value) {
		case 1:
		case 17:
			retval = 2;
			break;
		case 2:
		case 18:
			retval = 0;
			break;
		default:
			retval = 1;
			break;
		}
		return retval;
	}

	private static int mapFlagB(int value) {
		switch (value) {
		case 0:
		case 3:
			return 2;
		case 1:
			return 1;
		case 2:
			return 0;
		default:
			return 1;
		}
	}
}
