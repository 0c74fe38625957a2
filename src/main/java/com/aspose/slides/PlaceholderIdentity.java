/*
 * Holds a placeholder's identity read from one of three atom kinds. A placeholder atom supplies
 * index, type and subtype. Container and reference atoms supply only a type, with index and
 * subtype zero. source records which constructor ran (0, 1 or 2), and toString formats source and
 * type through their enums.
 */
package com.aspose.slides;

import com.aspose.slides.internal.ole2.PlaceholderAtom;
import com.aspose.slides.internal.ole2.PlaceholderKind;
import com.aspose.slides.internal.ole2.PlaceholderRefAtom;
import com.aspose.slides.internal.ole2.PlaceholderContainerAtom;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.StringHelper;

final class PlaceholderIdentity {
	PlaceholderIdentity(PlaceholderAtom atom) {
		// Masking reads the int index as unsigned 32-bit; for example, -1 becomes 4294967295.
		this(atom.getIndex() & 0xFFFFFFFFL, atom.getType());
		setSubType((byte) atom.getSubType());
		setSource(0);
	}

	PlaceholderIdentity(PlaceholderContainerAtom atom) {
		this(0, atom.getContainerType());
		setSubType((byte) 0);
		setSource(1);
	}

	PlaceholderIdentity(PlaceholderRefAtom atom) {
		this(0, atom.getValue());
		setSubType((byte) 0);
		setSource(2);
	}

	private PlaceholderIdentity(long index, int type) {
		setIndex(index);
		setType(type);
	}

	final int getSource() {
		return source;
	}

	final void setSource(int value) {
		source = value;
	}

	private int source;

	final long getIndex() {
		return index;
	}

	final void setIndex(long value) {
		index = value;
	}

	private long index;

	final int getType() {
		return type;
	}

	private void setType(int value) {
		type = value;
	}

	private int type;

	final byte getSubType() {
		return subType;
	}

	final void setSubType(byte value) {
		subType = value;
	}

	private byte subType;

	@Override
	public String toString() {
		return StringHelper.concat("placeholder [Source: ", EnumFormatter.formatEnum(
				PlaceholderSource.class, getSource()), "|Type: ", EnumFormatter.formatEnum(
				PlaceholderKind.class, getType()), "]");
	}
}
