package com.aspose.slides.internal.font2;

/**
 * The predefined CFF ExpertSubset charset (charset offset 2): the SID of each glyph.
 */
public class NameCache
{
	private static final int[] SIDS = {
		0, 1, 231, 232, 235, 236, 237, 238, 13, 14, 15, 99, 239, 240, 241, 242, 243, 244, 245, 246, 247,
		248, 27, 28, 249, 250, 251, 253, 254, 255, 256, 257, 258, 259, 260, 261, 262, 263, 264, 265, 266,
		109, 110, 267, 268, 269, 270, 272, 300, 301, 302, 305, 314, 315, 158, 155, 163, 320, 321, 322,
		323, 324, 325, 326, 150, 164, 169, 327, 328, 329, 330, 331, 332, 333, 334, 335, 336, 337, 338,
		339, 340, 341, 342, 343, 344, 345, 346};

	/** The SID of the glyph with the given id; 0 past the charset. */
	public final int lookup(byte index)
	{
		int i = index & 0xFF;
		return i < SIDS.length ? SIDS[i] : 0;
	}
}
