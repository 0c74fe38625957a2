/*
 * Builds normalized 2D Gaussian kernels and applies a square kernel to an image of four bytes per
 * pixel. convolveImageScaled copies the locked pixels into a byte array. For each interior pixel
 * it computes a kernel-weighted sum per channel, then scales, offsets and clamps it. It copies the
 * result into a new image. convolveImage does the same with scale 1, offset 0 and alpha factor 1.
 */
package com.aspose.slides.internal.blur;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.interop.PixelBuffers;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

public class ImageConvolution {
	
	/**
	 * Entry (y, x) is exp(-(dx²+dy²)/(2·weight²))/(2π·weight²), then divided by the sum of all
	 * entries, so the prefactor cancels and the kernel sums to 1; e.g. length 3 and weight 1 give
	 * center 1, edges 0.607, corners 0.368 and sum 4.298, so the normalized center is about 0.233.
	 */
	public static double[][] gaussianKernel(int length,double weight)
	{
		double[][] kernel = new double[length][length];
		double sumTotal = 0;
    
		int kernelRadius = length/2;
		double distance = 0;

		double calculatedEuler = 1.0/(2.0*Math.PI*SystemMath.pow(weight,2.0));

		for(int filterY = -kernelRadius;filterY <= kernelRadius; filterY++)
		{
			for(int filterX = -kernelRadius;filterX <= kernelRadius; filterX++)
			{
				distance = ((filterX*filterX) + (filterY*filterY))/(2*(weight*weight));
				kernel[filterY+kernelRadius][filterX+kernelRadius] = 
				calculatedEuler * SystemMath.exp(-distance);
				sumTotal += kernel[filterY+kernelRadius][filterX+kernelRadius];
			}
		}
    
		for(int y = 0; y < length; y++)
		{
			for(int x = 0; x < length; x++)
			{
				kernel[y][x] = kernel[y][x] * (1.0/sumTotal);
			}
		}
    
		return kernel;
	}
    
    public static ArcPath convolveImage(ArcPath source, double[][] kernel)
    {
      return convolveImageScaled(source, kernel, 1, 1.0 , 0);
    }
    
    public static ArcPath convolveImageScaled(ArcPath source, double[][] kernel, 
    		float alpha,double weight,int offset)
    {

		BitmapBuffer sourceData = source.lockBits(new IntRectangle(0, 0, source.getWidth(), 
				source.getHeight()),1,2498570);

    	// Both buffers hold stride·height bytes; resultBuffer starts all zero, and pixels within
    	// kcenter of any edge are never written, so they stay zero in the output.
    	byte[] pixelBuffer = new byte[sourceData.getStride() * sourceData.getHeight()];
    	byte[] resultBuffer = new byte[sourceData.getStride() * sourceData.getHeight()];

    	PixelBuffers.copy(sourceData.getBuffer(), pixelBuffer, 0, pixelBuffer.length);
    	source.unlockBits(sourceData);
      double red0 = 0, green0 = 0, blue0 = 0, alpha0 = 0;
      // kcenter is the kernel radius, taken from the column count; a 5x5 kernel gives 2.
      int kcenter = (SystemArray2.wrap(kernel, 2).getDimensionLength(1) - 1) / 2;
      SystemArray2.wrap(kernel, 2).getDimensionLength(0);
      int kpixel = 0;
      
      // Here x runs over rows and y over columns, and only positions where the whole kernel lies
      // inside the image are visited.
      for (int x = kcenter; x < (source.getHeight() - kcenter); x++)
      {
        for (int y = kcenter; y < (source.getWidth() - kcenter); y++)
        {
           red0 = 0;
              green0 = 0;
              blue0 = 0;
              alpha0 = 0;
          
          int offset0 = (x * (sourceData.getStride())) + (y * 4);

              // execute matrix multiplikation
              // find the position of current pixel and multiply according to the matrix multiplication
              for (int kw = -kcenter; kw <= kcenter; kw++)
              {
                 for (int kh = -kcenter; kh <= kcenter; kh++)
                 {
                   offset0 = (x * (sourceData.getStride())) + (y * 4);
                    // kw steps through whole rows by the stride, and kh steps through four-byte
                    // pixels within a row.
                    kpixel = (offset0 + (kh * 4)) + (kw * sourceData.getStride());

                    red0 = red0 + ((pixelBuffer[kpixel] & 0xFF)* kernel[kw + kcenter][kh + kcenter]);
                    green0 = green0 + ((pixelBuffer[kpixel + 1] & 0xFF)* kernel[kw + kcenter][kh + kcenter]);
                    blue0 = blue0 + ((pixelBuffer[kpixel + 2]& 0xFF) * kernel[kw + kcenter][kh + kcenter]);
                    alpha0 = alpha0 + ((pixelBuffer[kpixel + 3] & 0xFF)* kernel[kw + kcenter][kh + kcenter]);
                }
            }

            // scale and offset each color value
            red0 = ((weight * red0) + offset);
            green0 = ((weight * green0) + offset);
            blue0 = ((weight * blue0) + offset);
            alpha0 = ((weight * alpha0) + offset);

              // the color channels can be values between 0 and 255 only
              red0 = ((red0 > 255) ? 255.0 : ((red0 < 0.0) ? 0.0 : red0));
              green0 = ((green0 > 255)? 255.0 : ((green0 < 0.0) ? 0.0
                      : green0));
              blue0 = ((blue0 > 255) ? 255.0 : ((blue0 < 0.0) ? 0.0 : blue0));
              alpha0 = ((alpha0 > 255) ? 255.0 : ((alpha0 < 0.0) ? 0.0
                      : alpha0));

              // "paint" the pixel to the result image (copy the computed
              // color to the correct positon in the resulting byte array)
              resultBuffer[offset0] = TypeCasts.toByte(red0, 14);
              resultBuffer[offset0 + 1] = TypeCasts.toByte(green0, 14);
              resultBuffer[offset0 + 2] = TypeCasts.toByte(blue0, 14);
              // The alpha argument scales only the alpha channel, and only after clamping.
              resultBuffer[offset0 + 3] = TypeCasts.toByte((alpha0*alpha), 14);
          }
      }
      ArcPath result = new ArcPath(source.getWidth(),source.getHeight());
      
      sourceData = result.lockBits(new IntRectangle(0, 0, result.getWidth(), result.getHeight()),2,2498570);
      // The new image receives the whole byte array laid out with the source's stride.
      PixelBuffers.copy(resultBuffer, 0, sourceData.getBuffer(), resultBuffer.length);
      result.unlockBits(sourceData);
      return result;
    }
}
