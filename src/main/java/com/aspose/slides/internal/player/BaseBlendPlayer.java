/*
 * Base for alpha-blend record players. drawRecordInternal casts each record to AlphaBlendRecord
 * and calls the subclass's playBlend. blendPixel gives subclasses a per-pixel mix of two ARGB
 * values held in longs. The blend function's constant alpha weights every channel, and its alpha
 * format chooses between a plain weighted average and a mix in which the source pixel's alpha also
 * weights the destination.
 */
package com.aspose.slides.internal.player;

import com.aspose.slides.internal.metafile2.AlphaBlendRecord;
import com.aspose.slides.internal.metafile2.BlendFunction;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawingplayers.BaseDrawingRecordPlayer;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public abstract class BaseBlendPlayer extends BaseDrawingRecordPlayer
{
    protected abstract void playBlend(AlphaBlendRecord record, GraphicsContext dc);

    @Override
    public void drawRecordInternal(RecordHeader record, GraphicsContext dc)
    {
        playBlend((AlphaBlendRecord) record, dc);
    }

    protected final long blendPixel(long sourcePixel, long destinationPixel, BlendFunction blendFunction, boolean is24Bit)
    {
        // Channels are split from 0xAARRGGBB into bytes, so every later use masks with 0xFF to
        // read them as 0 to 255.
        byte alphaSrc = (byte) ((sourcePixel & 0xFF000000) >> 24);
        byte alphaDest = (byte) ((destinationPixel & 0xFF000000) >> 24);
        byte redSrc = (byte) ((sourcePixel & 0x00FF0000) >> 16);
        byte redDest = (byte) ((destinationPixel & 0x00FF0000) >> 16);
        byte greenSrc = (byte) ((sourcePixel & 0x0000FF00) >> 8);
        byte greenDest = (byte) ((destinationPixel & 0x0000FF00) >> 8);
        byte blueSrc = (byte) ((sourcePixel & 0x000000FF) >> 0);
        byte blueDest = (byte) ((destinationPixel & 0x000000FF) >> 0);

        // Constant alpha scaled from 0..255 to 0..1, e.g. 128 gives about 0.502.
        float constantAlpha = (float) (blendFunction.getSrcConstantAlpha() & 0xFF) / 255;

        // Alpha format 0 takes a weighted average of each colour channel, e.g. source red 200 and
        // destination red 100 at constant alpha 0.5 give 150.
        if (blendFunction.getAlphaFormat() == 0)
        {
            int out1 = TypeCasts.toInt32((redSrc & 0xFF) * constantAlpha + (redDest & 0xFF) * (1.0f - constantAlpha), 13);
            int out2 = TypeCasts.toInt32((greenSrc & 0xFF) * constantAlpha + (greenDest & 0xFF) * (1.0f - constantAlpha), 13);
            int out3 = TypeCasts.toInt32((blueSrc & 0xFF) * constantAlpha + (blueDest & 0xFF) * (1.0f - constantAlpha), 13);

            // When is24Bit is false the result alpha is forced to 0xFF; when true, alpha is
            // averaged with the same weights as the colours.
            if (!is24Bit)
            {
                return  (0xFF000000L | (out1 << 16) | (out2 << 8) | out3) & 0xFFFFFFFFL;
            }
            else
            {
                byte out0 = TypeCasts.toByte((alphaSrc & 0xFF) * constantAlpha + (alphaDest & 0xFF) * (1.0f - constantAlpha), 13);
                return  (((out0 & 0xFF) << 24) | (out1 << 16) | (out2 << 8) | out3) & 0xFFFFFFFFL;
            }
        }
        else
        {
            // Source channels are scaled by the constant alpha, and the destination is weighted by
            // one minus the source pixel alpha scaled by the constant alpha. For example, red 200,
            // alpha 255, constant 1.0 and destination 100 give 200 + 0*100 = 200.
            float redSrcPre = (float) (redSrc & 0xFF) * constantAlpha;
            float greenSrcPre = (float) (greenSrc & 0xFF) * constantAlpha;
            float blueSrcPre = (float) (blueSrc & 0xFF) * constantAlpha;

            // The destination weight is 1 minus (source alpha / 255 times constant alpha), e.g.
            // source alpha 128 at constant 1.0 leaves about 0.498 of the destination.
            int out1 = TypeCasts.toInt32(redSrcPre + (1.0f - ((float) (alphaSrc & 0xFF) / 255) * constantAlpha) * (redDest & 0xFF), 13);
            int out2 = TypeCasts.toInt32(greenSrcPre + (1.0f - ((float) (alphaSrc & 0xFF) / 255) * constantAlpha) * (greenDest & 0xFF), 13);
            int out3 = TypeCasts.toInt32(blueSrcPre + (1.0f - ((float) (alphaSrc & 0xFF) / 255) * constantAlpha) * (blueDest & 0xFF), 13);

            if (!is24Bit)
            {
                return  (0xFF000000L | (out1 << 16) | (out2 << 8) | out3) & 0xFFFFFFFFL;
            }
            else
            {
                // outA is the source alpha scaled by the constant alpha; the result alpha adds the
                // destination alpha weighted by 1 - outA/255, e.g. outA 128 and destination alpha
                // 255 give 128 + 127 = 255.
                float outA = TypeCasts.toInt32((float) (alphaSrc & 0xFF) * constantAlpha, 13);
                byte out0 = TypeCasts.toByte(outA + (1.0f - (outA / 255)) * (alphaDest & 0xFF), 13);

                return  (((out0 & 0xFF) << 24) | (out1 << 16) | (out2 << 8) | out3) & 0xFFFFFFFFL;
            }
        }
    }
}
