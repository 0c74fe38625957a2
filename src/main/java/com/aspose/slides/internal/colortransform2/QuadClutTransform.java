/*
 * Extends the lookup-table transform to four input channels, blending the sixteen grid points of a
 * four-dimensional cell. computeOffsets must still run before interpolate, and the table keeps the
 * first input slowest and the output channel fastest. Unlike the three-channel version, inputs are
 * clamped into locals, so the caller's channels are only rewritten when outputs are stored, and
 * sums are kept in float.
 */
package com.aspose.slides.internal.colortransform2;

import com.aspose.slides.internal.colortransform.ColorMath;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class QuadClutTransform extends ClutTransform
{
    public QuadClutTransform(byte inputChannels, byte outputChannels, byte gridPoints, byte precision)
        {
            super(inputChannels, outputChannels, gridPoints, precision);
        }

        @Override
        public void computeOffsets()
        {
            // Corner i steps input channel 0 for bit 0, channel 1 for bit 1, channel 2 for bit 2
            // and channel 3 for bit 3, matching the weight order below.
            gridOffsets = new int[16]; //for quad-linear interpolation

            gridOffsets[0] = 0;
            // With 3 outputs and 9 grid points: [1] = 2187, [2] = 243, [4] = 27, [8] = 3.
            gridOffsets[1] = (outputChannels & 0xff)*(gridPoints & 0xff)*(gridPoints & 0xff)*(gridPoints & 0xff);
            gridOffsets[2] = (outputChannels & 0xff)*(gridPoints & 0xff)*(gridPoints & 0xff);
            gridOffsets[3] = gridOffsets[2] + gridOffsets[1];
            gridOffsets[4] = (outputChannels & 0xff)*(gridPoints & 0xff);
            gridOffsets[5] = gridOffsets[4] + gridOffsets[1];
            gridOffsets[6] = gridOffsets[4] + gridOffsets[2];
            gridOffsets[7] = gridOffsets[4] + gridOffsets[3];
            gridOffsets[8] = (outputChannels & 0xff);
            gridOffsets[9] = gridOffsets[8] + gridOffsets[1];
            gridOffsets[10] = gridOffsets[8] + gridOffsets[2];
            gridOffsets[11] = gridOffsets[8] + gridOffsets[3];
            gridOffsets[12] = gridOffsets[8] + gridOffsets[4];
            gridOffsets[13] = gridOffsets[8] + gridOffsets[5];
            gridOffsets[14] = gridOffsets[8] + gridOffsets[6];
            gridOffsets[15] = gridOffsets[8] + gridOffsets[7];
        }

        @Override
        public void interpolate(float[] channels)
        {
            byte zdim = (byte) ((gridPoints & 0xff) - 1);
            byte xdim = (byte) ((gridPoints & 0xff) - 1);
            byte ydim = (byte) ((gridPoints & 0xff) - 1);
            // Each dimension uses the same gridPoints - 1, so a clamped value of 1 maps to the
            // last index.
            byte wdim = (byte) ((gridPoints & 0xff) - 1);

            float ztrue = ColorMath.clampUnit(channels[0]) * (zdim & 0xff);
            float xtrue = ColorMath.clampUnit(channels[1]) * (xdim & 0xff);
            float ytrue = ColorMath.clampUnit(channels[2]) * (ydim & 0xff);
            float wtrue = ColorMath.clampUnit(channels[3]) * (wdim & 0xff);
            int zbase = TypeCasts.toInt32(ztrue, 13);
            int xbase = TypeCasts.toInt32(xtrue, 13);
            int ybase = TypeCasts.toInt32(ytrue, 13);
            int wbase = TypeCasts.toInt32(wtrue, 13);
            float zd = ztrue - zbase;
            float xd = xtrue - xbase;
            float yd = ytrue - ybase;
            float wd = wtrue - wbase;

            int[] gvRef0 = new int[] { zbase };
            float[] gvdRef0 = new float[] { zd };

            adjustGridIndex(zdim, gvRef0, gvdRef0);

            zbase = gvRef0[0];
            zd = gvdRef0[0];

            int[] gvRef1 = new int[] { xbase };
            float[] gvdRef1 = new float[] { xd };

            adjustGridIndex(xdim, gvRef1, gvdRef1);

            xbase = gvRef1[0];
            xd = gvdRef1[0];

            int[] gvRef2 = new int[] { ybase };
            float[] gvdRef2 = new float[] { yd };

            adjustGridIndex(ydim, gvRef2, gvdRef2);

            ybase = gvRef2[0];
            yd = gvdRef2[0];

            int[] gvRef3 = new int[] { wbase };
            float[] gvdRef3 = new float[] { wd };

            // Moves a fourth-channel base sitting on the last index back one with fraction 1, so
            // base + 1 stays inside the grid.
            adjustGridIndex(wdim, gvRef3, gvdRef3);

            wbase = gvRef3[0];
            wd = gvdRef3[0];

            float zinv = 1 - zd, xinv = 1 - xd, yinv = 1 - yd, winv = 1 - wd;

            // Lower corner of the cell; with the example strides, indices (1, 2, 0, 4) give 2187 +
            // 486 + 0 + 12 = 2685.
            int offset = zbase * gridOffsets[1] + xbase * gridOffsets[2] + ybase * gridOffsets[4] + wbase * gridOffsets[8];

            // Weights are products of per-axis fractions and sum to 1; entries 8 and above use wd,
            // the first eight winv.
            float[] clutWeight = new float[]
            {
                winv * yinv * xinv * zinv,
                winv * yinv * xinv * zd,
                winv * yinv * xd * zinv,
                winv * yinv * xd * zd,
                winv * yd * xinv * zinv,
                winv * yd * xinv * zd,
                winv * yd * xd * zinv,
                winv * yd * xd * zd,
                wd * yinv * xinv * zinv,
                wd * yinv * xinv * zd,
                wd * yinv * xd * zinv,
                wd * yinv * xd * zd,
                wd * yd * xinv * zinv,
                wd * yd * xinv * zd,
                wd * yd * xd * zinv,
                wd * yd * xd * zd,
            };

            // channels must have room for four inputs and outputChannels results.
            for (int j = 0; j < (outputChannels & 0xff); j++)
            {
                float v = 0;
                for (int i = 0; i < 16; i++)
                {
                    v += clutValues[offset + gridOffsets[i] + j] * clutWeight[i];
                }
                channels[j] = ColorMath.clampUnit(v);
            }
        }
}
