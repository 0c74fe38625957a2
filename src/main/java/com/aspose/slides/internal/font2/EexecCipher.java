package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Stateful byte cipher: every call advances the 16-bit key, so each byte must go through exactly
 * once, in stream order.
 */
class EexecCipher
{
	private int key;

	// 0 selects the eexec key, 1 the charstring key; any other value leaves the key at 0
	public EexecCipher(int type)
	{
		switch (type)
		{
			case 0:
				key = 55665;
				break;

			case 1:
				key = 4330;
				break;
		}
	}

	public final byte decrypt(byte cipher)
	{
		byte plain = (byte) (cipher ^ (byte)(key >> 8));
		key = ((TypeCasts.toInt32(cipher, 6) + key) * 52845 + 22719) & 65535;
		return plain;
	}

	public final byte encrypt(byte plain)
	{
		byte cipher = (byte) (plain ^ (byte)(key >> 8));
		// As in decrypt, the key advances on the cipher byte, which keeps encrypt and decrypt in
		// step.
		key = ((TypeCasts.toInt32(cipher, 6) + key) * 52845 + 22719) & 65535;
		return cipher;
	}
}
