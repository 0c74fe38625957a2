/*
 * Builds, for the scan picked by scan.scanIndex, one in-place averaging filter per listed
 * component. Each filter is chosen by comparing the component's getVerticalFactorHigh and
 * getPixelXBits values with the frame header's getWidth and getRestartInterval values. Filters are
 * stored under each component's getQuantTableId value, which is the key getFilter expects. Each
 * filter later reduces a 1x1, 2x1, 1x2 or 2x2 group of samples in a shared short array to one
 * average. A ratio that is neither equal nor exactly half on each axis stops construction with an
 * ImageFormatException.
 */
package com.aspose.slides.internal.jpeg2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.codec.ScanHeader;

public class ComponentFilterMap
{
    private final Dictionary<Integer, ComponentFilter> filters;

    public ComponentFilterMap(com.aspose.slides.internal.codec.ScanState scan)
    {
        filters = new Dictionary<Integer, ComponentFilter>();

        ScanHeader table = scan.getScans().get_Item(scan.scanIndex);

        // Each entry of componentIds indexes the frame header's component array. For example, a
        // component with values 1 and 1 in a frame with 2 and 2 fails the first three tests and
        // gets a BoxFilter2x2.
        for (int i = 0; i < table.componentIds.length; i++)
        {
            int componentId = table.componentIds[i];
            com.aspose.slides.internal.codec.JpegComponent component = scan.getFrameHeader().getComponents()[componentId];
            if (((component.getVerticalFactorHigh() & 255) == scan.getFrameHeader().getWidth()) && ((component.getPixelXBits() & 255) == scan.getFrameHeader().getRestartInterval()))
            {   //one to one
                filters.set_Item(component.getQuantTableId() & 255, new NoOpFilter());
            }
            else if (((component.getVerticalFactorHigh() & 255) * 2 == scan.getFrameHeader().getWidth()) && ((component.getPixelXBits() & 255) == scan.getFrameHeader().getRestartInterval()))
            {

                filters.set_Item(component.getQuantTableId() & 255, new HorizontalPairFilter(scan)); //Two to One Horizontal
            }
            else if (((component.getVerticalFactorHigh() & 255) == scan.getFrameHeader().getWidth()) && ((component.getPixelXBits() & 255) * 2 == scan.getFrameHeader().getRestartInterval()))
            {

                filters.set_Item(component.getQuantTableId() & 255, new VerticalPairFilter(scan)); //Two to One Vertical
            }
            else if (((component.getVerticalFactorHigh() & 255) * 2 == scan.getFrameHeader().getWidth()) && ((component.getPixelXBits() & 255) * 2 == scan.getFrameHeader().getRestartInterval()))
            {

                filters.set_Item(component.getQuantTableId() & 255, new BoxFilter2x2(scan));//Four to One
            }
            else
            {
                // Reached for pairs such as 1 against 3, or 2 against 1, which none of the four
                // tests accept.
                throw new com.aspose.slides.internal.imaging.ImageFormatException("Component configuration", new NotSupportedException("Jpeg component configuration not supported."));
            }

        }

    }

    /**
     * The index is a getQuantTableId value as stored by the constructor, not the component's
     * position in the scan.
     */
    public final ComponentFilter getFilter(int index)
    {
        return filters.get_Item(index);
    }

    static class NoOpFilter implements ComponentFilter
    {
        @Override
        public final void component(short[] data, int x, int y)
        {
            //No OP
        }

    }

    static class HorizontalPairFilter implements ComponentFilter
    {
        private com.aspose.slides.internal.codec.ScanState scan;

        public HorizontalPairFilter(com.aspose.slides.internal.codec.ScanState scan)
        {
            this.scan = scan;
        }

        @Override
        public final void component(short[] data, int x, int y)
        {
            // Row stride comes from the scan's width, and the caller must keep x+1 and y+1 inside
            // the array. The left sample in each of the two rows takes the truncated mean of
            // itself and its right neighbour, so 10 and 13 give 11, and the right samples stay as
            // they were.
            int inStride = scan.getWidth();
            int index = y * inStride + x;
            int i1 = (y + 1) * inStride + x;

            data[index] = (short)((data[index] + data[index + 1]) >> 1);
            data[i1] = (short)((data[i1] + data[i1 + 1]) >> 1);

        }

    }

    static class VerticalPairFilter implements ComponentFilter
    {
        private com.aspose.slides.internal.codec.ScanState scan;

        public VerticalPairFilter(com.aspose.slides.internal.codec.ScanState scan)
        {
            this.scan = scan;
        }

        @Override
        public final void component(short[] data, int x, int y)
        {
            // Averages each sample in row y with the one below it, writing the results into row y
            // for columns x and x+1, while row y+1 is left unchanged.
            int inStride = scan.getWidth();
            int index = y * inStride + x;
            int i1 = (y + 1) * inStride + x;

            data[index] = (short)((data[index] + data[i1]) >> 1);
            data[index + 1] = (short)((data[index + 1] + data[i1 + 1]) >> 1);

        }

    }

    static class BoxFilter2x2 implements ComponentFilter
    {
        private com.aspose.slides.internal.codec.ScanState scan;

        public BoxFilter2x2(com.aspose.slides.internal.codec.ScanState scan)
        {
            this.scan = scan;
        }

        @Override
        public final void component(short[] data, int x, int y)
        {
            // Stores the truncated mean of the 2x2 group whose top-left is (x, y) in that top-left
            // sample; for example 1, 2, 3 and 5 sum to 11, and 11 >> 2 gives 2.
            int stride = scan.getWidth();
            int i0 = y * stride + x;
            int i1 = i0 + 1;
            int i2 = i0 + stride;
            int i3 = i0 + stride + 1;

            data[i0] = (short)(((data[i0] + data[i1] + data[i2] + data[i3]) >> 2));
        }

    }
}
