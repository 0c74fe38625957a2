/*
 * Swaps byte order for 16-bit and 32-bit integers, with the signed versions working through their
 * unsigned counterparts.
 */
package com.aspose.slides.internal.binary;

// Helper class for swapping the byte order between little- and big-endian.

public  class Endian
{
	public static int swapInt32(int v)
	{
		// Masking to an unsigned long first stops sign extension, so 0x80000000 swaps to
		// 0x00000080.
		return (int)swapInt64(v & 0xFFFFFFFFL);
	}
	public static long swapInt64(long v)
	{
		return ((v & 0xFFFFFFFFL & 0xFF) << 24 | ((v & 0xFFFFFFFFL & 0xFF00) << 8) | ((v & 0xFFFFFFFFL & 0xFF0000) >> 8) | ((v & 0xFF000000L) >> 24)) & 0xFFFFFFFFL;
	}
	public static short swapInt16(short v)
	{
		return (short)swapUInt16(v & 0xFFFF);
	}
	public static int swapUInt16(int v)
	{
		return ((v & 0xFFFF & 0xFF) << 8 | ((v & 0xFFFF & 0xFF00) >> 8)) & 0xFFFF; 
	}
}
