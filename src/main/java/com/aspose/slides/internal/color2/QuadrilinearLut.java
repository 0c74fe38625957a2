/*
 * Looks up four-channel input in a colour table by quadrilinear interpolation over the 16 grid
 * corners that surround the point. computeOffsets precomputes the table distance from the lower
 * corner to each of those corners. interpolate scales each input to grid coordinates and combines
 * the integer parts into a base offset. It then weights each corner by the product of its per-axis
 * fractions and writes the blended outputs back into the same array.
 */
package com.aspose.slides.internal.color2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

class QuadrilinearLut extends ColorLut {
	public QuadrilinearLut(byte inputChannels, byte outputChannels, byte gridPoints, byte reserved) {
		super(inputChannels, outputChannels, gridPoints, reserved);
	}

	@Override
	public void computeOffsets() {
		// Bit k of the slot index selects one step along input axis k. Bit 0 steps
		// outputChannels*g^3 entries and bit 3 steps outputChannels entries. Example with 3
		// outputs and 17 grid points: slots 8, 4, 2 and 1 hold 3, 51, 867 and 14739, and slot 15
		// holds their sum, 15660.
		this.cornerOffsets = new int[16];
		this.cornerOffsets[0] = 0;
		this.cornerOffsets[1] = TypeCasts.castToInt(outputChannels, 6) * TypeCasts.castToInt(gridPoints, 6)
				* TypeCasts.castToInt(gridPoints, 6) * TypeCasts.castToInt(gridPoints, 6);
		this.cornerOffsets[2] = TypeCasts.castToInt(outputChannels, 6) * TypeCasts.castToInt(gridPoints, 6)
				* TypeCasts.castToInt(gridPoints, 6);
		this.cornerOffsets[3] = (cornerOffsets[2] + cornerOffsets[1]);
		this.cornerOffsets[4] = TypeCasts.castToInt(outputChannels, 6) * TypeCasts.castToInt(gridPoints, 6);
		this.cornerOffsets[5] = (cornerOffsets[4] + cornerOffsets[1]);
		this.cornerOffsets[6] = (cornerOffsets[4] + cornerOffsets[2]);
		this.cornerOffsets[7] = (cornerOffsets[4] + cornerOffsets[3]);
		this.cornerOffsets[8] = TypeCasts.castToInt(outputChannels, 6);
		this.cornerOffsets[9] = (cornerOffsets[8] + cornerOffsets[1]);
		this.cornerOffsets[10] = (cornerOffsets[8] + cornerOffsets[2]);
		this.cornerOffsets[11] = (cornerOffsets[8] + cornerOffsets[3]);
		this.cornerOffsets[12] = (cornerOffsets[8] + cornerOffsets[4]);
		this.cornerOffsets[13] = (cornerOffsets[8] + cornerOffsets[5]);
		this.cornerOffsets[14] = (cornerOffsets[8] + cornerOffsets[6]);
		this.cornerOffsets[15] = (cornerOffsets[8] + cornerOffsets[7]);
	}

	@Override
	public void interpolate(float[] pixel) {
		byte maxIndex0 = (byte)(TypeCasts.castToInt(this.gridPoints, 6) - 1);
		byte maxIndex1 = (byte)(TypeCasts.castToInt(this.gridPoints, 6) - 1);
		byte maxIndex2 = (byte)(TypeCasts.castToInt(this.gridPoints, 6) - 1);
		byte maxIndex3 = (byte)(TypeCasts.castToInt(this.gridPoints, 6) - 1);

		// Scales each input in [0,1] to grid units; with 17 points, an input of 0.5 lands on 8.0.
		float outBase0 = pixel[0] * TypeCasts.castToFloat(maxIndex0, 6);
		float outBase1 = pixel[1] * TypeCasts.castToFloat(maxIndex1, 6);
		float outBase2 = pixel[2] * TypeCasts.castToFloat(maxIndex2, 6);
		float outBase3 = pixel[3] * TypeCasts.castToFloat(maxIndex3, 6);

		int idx0 = TypeCasts.castToInt(outBase0, 13);
		int idx1 = TypeCasts.castToInt(outBase1, 13);
		int idx2 = TypeCasts.castToInt(outBase2, 13);
		int idx3 = TypeCasts.castToInt(outBase3, 13);

		// Fraction of the way from node idx to node idx+1 along each axis.
		float base0 = outBase0 - idx0;
		float base1 = outBase1 - idx1;
		float base2 = outBase2 - idx2;
		float base3 = outBase3 - idx3;

		// One-element arrays let adjustIndex update both the index and its fraction for each axis.
		int[] idxRef0 = { idx0 };
		float[] baseRef0 = { base0 };
		adjustIndex(maxIndex0, idxRef0, baseRef0);
		idx0 = idxRef0[0];
		base0 = baseRef0[0];
		int[] idxRef1 = { idx1 };
		float[] baseRef1 = { base1 };
		adjustIndex(maxIndex1, idxRef1, baseRef1);
		idx1 = idxRef1[0];
		base1 = baseRef1[0];
		int[] idxRef2 = { idx2 };
		float[] baseRef2 = { base2 };
		adjustIndex(maxIndex2, idxRef2, baseRef2);
		idx2 = idxRef2[0];
		base2 = baseRef2[0];
		int[] idxRef3 = { idx3 };
		float[] baseRef3 = { base3 };
		adjustIndex(maxIndex3, idxRef3, baseRef3);
		idx3 = idxRef3[0];
		base3 = baseRef3[0];

		float ibase3 = 1 - base3;
		float ibase2 = 1 - base2;
		float ibase1 = 1 - base1;
		float ibase0 = 1 - base0;

		// Table offset of the lower corner, built from the same per-axis steps as slots 1, 2, 4
		// and 8.
		int tmp1 = idx0 * cornerOffsets[1] +
			idx1 * cornerOffsets[2] +
			idx2 * cornerOffsets[4] +
			idx3 * cornerOffsets[8];

		// Corner weights use the same bit layout as cornerOffsets. They sum to 1 because each axis
		// contributes (1-f)+f; for example, fractions of 0.5 on every axis give each corner 1/16.
		float[] factorOffsets = new float[16];
		factorOffsets[0] = ibase3 * ibase2 * ibase1 * ibase0;
		factorOffsets[1] = ibase3 * ibase2 * ibase1 * base0;
		factorOffsets[2] = ibase3 * ibase2 * base1 * ibase0;
		factorOffsets[3] = ibase3 * ibase2 * base1 * base0;
		factorOffsets[4] = ibase3 * base2 * ibase1 * ibase0;
		factorOffsets[5] = ibase3 * base2 * ibase1 * base0;
		factorOffsets[6] = ibase3 * base2 * base1 * ibase0;
		factorOffsets[7] = ibase3 * base2 * base1 * base0;
		factorOffsets[8] = base3 * ibase2 * ibase1 * ibase0;
		factorOffsets[9] = base3 * ibase2 * ibase1 * base0;
		factorOffsets[10] = base3 * ibase2 * base1 * ibase0;
		factorOffsets[11] = base3 * ibase2 * base1 * base0;
		factorOffsets[12] = base3 * base2 * ibase1 * ibase0;
		factorOffsets[13] = base3 * base2 * ibase1 * base0;
		factorOffsets[14] = base3 * base2 * base1 * ibase0;
		factorOffsets[15] = base3 * base2 * base1 * base0;

		// pixel needs at least four entries for the input, and its first outputChannels entries
		// are overwritten with the result.
		for (int i = 0; i < TypeCasts.castToInt(outputChannels, 6); i++) {
			float y = 0;

			for (int j = 0; j < 16; j++) {
				int offset = tmp1 + cornerOffsets[j];
				float table = this.table[offset + i];
				y += table * factorOffsets[j];
			}

			pixel[i] = IccUtils.clamp01(y);
		}
	}
}
