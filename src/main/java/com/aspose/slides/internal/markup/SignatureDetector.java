/*
 * Matches the start of a byte array against a fixed table of signatures; the first matching row's
 * index i selects its MIME type and extension at names[2i] and names[2i + 1]. The match is found
 * once in the constructor, and -1 means no match.
 */
package com.aspose.slides.internal.markup;

class SignatureDetector {
	private final byte[] data;
    private final int index;
    private static int maxLength = 0;

	public SignatureDetector(byte[] bytes) {
		data = bytes;
		index = findSignatureIndex();
	}

	public final boolean isMatched() {
		return this.index != -1;
	}

	public final String getMimeType() {
		return isMatched() ? names[index * 2] : null;
	}

	public final String getExtension() {
		return isMatched() ? names[index * 2 + 1] : null;
	}

	private int findSignatureIndex() {
		// Data shorter than the longest signature, 16 entries, never matches, even where a shorter
		// row would fit.
		if (data.length < maxSignatureLength()) {
			return -1;
		}

		for (int i = 0; i < signatures.length; ++i) {
            int[] sigBytes = signatures[i];
			boolean hasMismatch = false;
			for (int j = 0; j < sigBytes.length; ++j) {
				// the high byte of a signature entry holds the bits to ignore
				byte mask = (byte) ~((sigBytes[j] & 0xFFFF) >> 8);
				if ((sigBytes[j] & 0xFFFF & mask & 0xFF) != (data[j] & 0xFF & mask & 0xFF)) {
					hasMismatch = true;
					break;
				}
			}
			if (!hasMismatch) {
				return i;
			}
		}
		return -1;
	}

	private static int maxSignatureLength() {
        // The longest length is computed once and cached in the static field; zero means not yet
        // computed.
        if (maxLength != 0) {
            return maxLength;
        }

		for (int[] item : signatures) {
			if (item.length > maxLength) {
				maxLength = item.length;
			}
		}

		return maxLength;
	}

	private static final String[] names = {
			"video/mpeg",      "mpg",
			"video/avi",       "avi",
			"video/x-ms-wmv",  "wmv",

			"video/unknown",   "3gp",
			"video/unknown",   "3g2",
			"video/mp4",       "mp4",
			"video/unknown",   "mkv"
	};

	private static final int[][] signatures = {
			{ 0x00, 0x00, 0x01, 0x0FB0 },

			{ 'R', 'I', 'F', 'F', 0xFF00, 0xFF00, 0xFF00, 0xFF00,
			'A', 'V', 'I', ' ', 'L', 'I', 'S', 'T' },

			{ 0x30, 0x26, 0xB2, 0x75, 0x8E, 0x66, 0xCF, 0x11, 0xA6, 0xD9, 0x00,
			0xAA, 0x00, 0x62, 0xCE, 0x6C },

			{ 0x00, 0x00, 0x00, 0x14, 0x66, 0x74, 0x79, 0x70, 0x33, 0x67, 0x70 },

			{ 0x00, 0x00, 0x00, 0x20, 0x66, 0x74, 0x79, 0x70, 0x33, 0x67, 0x70 },

			{ 0x00, 0x00, 0x00, 0x0FF00, 0x66, 0x74, 0x79, 0x70 },

			{ 0x1A, 0x45, 0xDF, 0xA3, 0x93, 0x42, 0x82, 0x88, 0x6D, 0x61, 0x74, 0x72, 0x6F, 0x73, 0x6B, 0x61 }
	};
}
