package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;

/**
 * Turns the boxed lists that the table readers collect into the primitive arrays their getters
 * return.
 */
public final class ByteConverter {
	private ByteConverter() {
	}

	public static int[] toIntArray(List<Integer> values) {
		int[] result = new int[values.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = values.get_Item(i);
		}
		return result;
	}

	public static byte[] toByteArray(List<Byte> values) {
		byte[] result = new byte[values.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = values.get_Item(i);
		}
		return result;
	}

	public static byte[] toPrimitive(Byte[] values) {
		byte[] result = new byte[values.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = values[i];
		}
		return result;
	}
}
