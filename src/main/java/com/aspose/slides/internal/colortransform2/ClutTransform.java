/*
 * Maps a colour through a lookup table sampled on a regular grid, blending the eight surrounding
 * grid points over the first three input channels. read or readClutValues fills the table, then
 * computeOffsets must run before interpolate, which finds the cube corners through gridOffsets.
 * One gridPoints value serves every input dimension.
 */
package com.aspose.slides.internal.colortransform2;

import com.aspose.slides.internal.colortransform.ColorMath;
import com.aspose.slides.internal.icc.IccDataReader;
import com.aspose.slides.internal.iccerrors.InvalidIccException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

public class ClutTransform
{
    protected byte inputChannels;
    protected byte outputChannels;
    protected byte gridPoints;
    protected byte precision;

    protected float[] clutValues;

    protected int[] gridOffsets;

    protected byte[] reserved = null;

    public ClutTransform(byte inputChannels, byte outputChannels, byte gridPoints, byte precision)
    {
        this.inputChannels = inputChannels;
        this.outputChannels = outputChannels;
        this.gridPoints = gridPoints;
        this.precision = precision;

        clutValues = null;
        gridOffsets = null;
    }

    public final void read(IccDataReader reader)
    {
        // Sixteen per-dimension grid counts are read to keep the reader aligned, but only the
        // first is kept and used for all dimensions.
        byte[] gp =  reader.readBytes(16);

        precision = reader.readByte();
        reserved = reader.readBytes(3);
        gridPoints = gp[0];
        readClutValues(reader);
    }

    public final void readClutValues(IccDataReader reader)
    {
        // Computed in double so an oversized table is rejected before the int size below could
        // overflow.
        double byteCount = SystemMath.pow(gridPoints & 0xff, inputChannels & 0xff)
            * (outputChannels & 0xff) * (precision & 0xff);
        if (byteCount > Integer.MAX_VALUE)
        {
            throw new InvalidIccException();
        }

        // Entry count: 17 grid points, 3 inputs and 3 outputs give 17^3 * 3 = 14739 values, or
        // 29478 bytes at precision 2.
        int size = TypeCasts.toInt32(
            SystemMath.pow(gridPoints & 0xff, inputChannels & 0xff), 14
        ) * (outputChannels & 0xff);

        switch (precision)
        {
        case 1:
            clutValues = reader.readNormalizedBytes(size);
            break;
        case 2:
            clutValues = reader.readNormalizedUInt16s(size);
            break;
        default:
            break;
        }
    }

    public static ClutTransform create(byte inputChannels, byte outputChannels, byte gridPoints, byte precision)
    {
        return ClutTransformFactory.create(inputChannels, outputChannels, gridPoints, precision);
    }

    public void computeOffsets()
    {
        // Corner i steps the first input channel if bit 0 is set, the second for bit 1 and the
        // third for bit 2, matching the weight order in interpolate.
        gridOffsets = new int[8]; //for tri-linear interpolation

        gridOffsets[0] = 0;
        // With 3 outputs and 17 grid points: [1] = 867, [2] = 51, [4] = 3, and the outputs of one
        // grid point sit next to each other.
        gridOffsets[1] = (outputChannels & 0xff)*(gridPoints & 0xff)*(gridPoints & 0xff);
        gridOffsets[2] = (outputChannels & 0xff)*(gridPoints & 0xff);
        gridOffsets[3] = gridOffsets[1] + gridOffsets[2];
        gridOffsets[4] = (outputChannels & 0xff);
        gridOffsets[5] = gridOffsets[4] + gridOffsets[1];
        gridOffsets[6] = gridOffsets[4] + gridOffsets[2];
        gridOffsets[7] = gridOffsets[4] + gridOffsets[3];
    }

    public void interpolate(float[] channels)
    {
        for (int i = 0; i < (inputChannels & 0xff); i++)
            channels[i] = ColorMath.clampUnit(channels[i]);


        // Scaling by gridPoints-1 puts a channel value of 1 on the last grid index; with 17
        // points, 0.5 lands on 8.
        byte zdim = (byte) ((gridPoints & 0xff) - 1);
        byte xdim = (byte) ((gridPoints & 0xff) - 1);
        byte ydim = (byte) ((gridPoints & 0xff) - 1);
        float ztrue = channels[0] * (zdim & 0xff);
        float xtrue = channels[1] * (xdim & 0xff);
        float ytrue = channels[2] * (ydim & 0xff);
        int zbase = TypeCasts.toInt32(ztrue, 13);
        int xbase = TypeCasts.toInt32(xtrue, 13);
        int ybase = TypeCasts.toInt32(ytrue, 13);
        float zd = ztrue - zbase;
        float xd = xtrue - xbase;
        float yd = ytrue - ybase;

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

        float zinv = 1 - zd, xinv = 1 - xd, yinv = 1 - yd;

        // Lower cube corner; output j of corner i is read at offset + gridOffsets[i] + j.
        int offset = zbase * gridOffsets[1] + xbase * gridOffsets[2] + ybase * gridOffsets[4];

        float[] clutWeight = new float[]
        {
            yinv * xinv * zinv,
            yinv * xinv * zd,
            yinv * xd * zinv,
            yinv * xd * zd,
            yd * xinv * zinv,
            yd * xinv * zd,
            yd * xd * zinv,
            yd * xd * zd
        };

        // Inputs are already folded into offset and weights, so the outputs can overwrite channels
        // in place.
        for (int j = 0; j < (outputChannels & 0xff); j++)
        {
            double v = 0;
            for (int i = 0; i < 8; i++)
            {
                v += clutValues[offset + gridOffsets[i] + j] * clutWeight[i];
            }
            channels[j] = ColorMath.clampUnit((float)v);
        }
    }

    /**
     * On the last grid index there is no next point, so the base steps back one with fraction 1:
     * with 17 points, index 16 becomes 15 with weight 1 and reaches the same point.
     */
    protected static void adjustGridIndex(byte gridPoint, int[] gv, float[] gvd)
    {
        if (gv[0] == (gridPoint & 0xff))
        {
            gv[0]--;
            gvd[0] = 1;
        }
    }
}
