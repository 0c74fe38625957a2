/*
 * Maps a page size to a keyword string from a fixed table of named paper, envelope and card sizes.
 * The static block fills one shared dictionary when the class is loaded, so the table is ready
 * before any call. findPaperSizeName then scans the table, comparing each stored size with the
 * caller's size within a fixed tolerance, and returns the first key that matches. When nothing
 * matches, it returns the custom-media keyword, so every call returns a non-null string.
 */
package com.aspose.slides.internal.export2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.binary.UnitConverter;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Has only static members, so callers use findPaperSizeName directly and need no instance.
 */
public class PaperSizes {
    /**
     * Tolerance passed to StreamUtils.arePointsClose in every comparison, set to whatever
     * UnitConverter.mmToPoints returns for 2.0. It is a static final set at class load, so
     * changing it changes which entries count as a match for all callers at once.
     */
    private static final double sqrtTwo = UnitConverter.mmToPoints(2.0D);

    /**
     * Keyed by keyword string, with width and height as the value. This initializer comes before
     * the static block in the text, so it runs first and the dictionary exists when the block adds
     * entries to it.
     */
    private static final Dictionary<String, SizeF> sizesByName = new Dictionary();

    /**
     * Linear scan with no best-match ranking: the result is the key of the first entry, in the
     * dictionary's own iteration order, that arePointsClose accepts. Where two entries are both
     * within tolerance of the given size, the one reached first wins. A null size throws
     * NullPointerException at the first comparison, because the table is never empty.
     */
    public static String findPaperSizeName(SizeF size) {
        // The iterator is raw, so each element needs the cast on the next line.
        Iterator iterator = sizesByName.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair<String, SizeF> sizeName = (KeyValuePair<String, SizeF>) iterator.next();
                // Compares each entry's value with the argument, using sqrtTwo as the tolerance.
                // Returning from inside the try still runs the finally block, so the iterator is
                // disposed both when a match is found and when the loop runs out.
                if (StreamUtils.arePointsClose(sizeName.getValue().copy().Clone(), size.copy(), sqrtTwo))
                    return sizeName.getKey();
            }
        } finally {
            // The dictionary's iterator may hold resources that must be released.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Reached only when no entry passes the comparison.
        return "psk:CustomMediaSize";
    }
    static {
        // The values match sizes in points at 72 per inch. For example, A4 is 210 by 297 mm, and
        // 210 / 25.4 * 72 ≈ 595.3 and 297 / 25.4 * 72 ≈ 841.9, close to the 595.25 by 841.85
        // stored here. Nearly every entry lists the shorter side first.
        sizesByName.addItem("psk:ISOA3", new SizeF(841.85F, 1190.55F));
        sizesByName.addItem("psk:ISOA4", new SizeF(595.25F, 841.85F));
        sizesByName.addItem("psk:ISOA5", new SizeF(419.5F, 595.25F));
        sizesByName.addItem("psk:ISOB4", new SizeF(708.65F, 1000.6F));
        sizesByName.addItem("psk:ISOB5Envelope", new SizeF(498.85F, 708.65F));
        sizesByName.addItem("psk:PRC5Envelope", new SizeF(311.8F, 623.6F));
        sizesByName.addItem("psk:NorthAmericaExecutive", new SizeF(522.0F, 756.0F));
        sizesByName.addItem("psk:OtherMetricFolio", new SizeF(576.0F, 936.0F));
        sizesByName.addItem("psk:NorthAmerica11x17", new SizeF(792.0F, 1224.0F));
        sizesByName.addItem("psk:NorthAmericaLegal", new SizeF(612.0F, 1008.0F));
        // North American sizes are inch measures times 72. Letter is 8.5 by 11 in, which gives 612
        // by 792.
        sizesByName.addItem("psk:NorthAmericaLetter", new SizeF(612.0F, 792.0F));
        sizesByName.addItem("psk:NorthAmerica10x14", new SizeF(720.0F, 1008.0F));
        sizesByName.addItem("psk:NorthAmerica8x10", new SizeF(576.0F, 720.0F));
        sizesByName.addItem("psk:NorthAmericaStatement", new SizeF(396.0F, 612.0F));
        // DL envelope differs from PRC5Envelope above by hundredths of a point (311.81 by 623.62
        // against 311.8 by 623.6). A size close to one is therefore close to the other, and the
        // key returned depends on iteration order.
        sizesByName.addItem("psk:ISODLEnvelope", new SizeF(311.81F, 623.62F));
        sizesByName.addItem("psk:ISOA5Extra", new SizeF(493.23F, 666.14F));
        // Precision varies between entries: ISOB4 above stores 1000.6 while ISOB3 below stores
        // 1000.63 for the same edge. Matching therefore relies on the tolerance rather than on
        // exact equality.
        sizesByName.addItem("psk:ISOB10", new SizeF(87.87F, 124.72F));
        sizesByName.addItem("psk:ISOB9", new SizeF(124.72F, 175.75F));
        sizesByName.addItem("psk:ISOB8", new SizeF(175.75F, 249.45F));
        sizesByName.addItem("psk:ISOA10", new SizeF(73.7F, 104.88F));
        sizesByName.addItem("psk:ISOA9", new SizeF(104.88F, 147.4F));
        sizesByName.addItem("psk:ISOB7", new SizeF(249.45F, 354.33F));
        sizesByName.addItem("psk:ISOB1", new SizeF(2004.09F, 2834.65F));
        sizesByName.addItem("psk:ISOB0", new SizeF(2834.65F, 4008.19F));
        sizesByName.addItem("psk:ISOB3", new SizeF(1000.63F, 1417.32F));
        sizesByName.addItem("psk:ISOB2", new SizeF(1417.32F, 2004.09F));
        sizesByName.addItem("psk:ISOA6", new SizeF(297.64F, 419.53F));
        sizesByName.addItem("psk:ISOA1", new SizeF(1683.78F, 2383.94F));
        sizesByName.addItem("psk:ISOA0", new SizeF(2383.94F, 3370.39F));
        sizesByName.addItem("psk:ISOA2", new SizeF(1190.55F, 1683.78F));
        sizesByName.addItem("psk:ISOA4Extra", new SizeF(667.56F, 913.61F));
        sizesByName.addItem("psk:ISOC7", new SizeF(229.61F, 323.15F));
        sizesByName.addItem("psk:ISOC6", new SizeF(323.15F, 459.21F));
        sizesByName.addItem("psk:ISOA8", new SizeF(147.4F, 209.76F));
        sizesByName.addItem("psk:ISOA7", new SizeF(209.76F, 297.64F));
        sizesByName.addItem("psk:ISOB5Extra", new SizeF(569.76F, 782.36F));
        // ISOB4Envelope differs from ISOB4 by at most 0.03 points on each side, so the two entries
        // are effectively interchangeable under the tolerance.
        sizesByName.addItem("psk:ISOB4Envelope", new SizeF(708.66F, 1000.63F));
        sizesByName.addItem("psk:ISOA3Extra", new SizeF(912.76F, 1261.42F));
        sizesByName.addItem("psk:ISOC6C5Envelope", new SizeF(323.15F, 649.13F));
        sizesByName.addItem("psk:ISOSRA3", new SizeF(907.09F, 1275.59F));
        sizesByName.addItem("psk:ISOC10", new SizeF(79.37F, 113.39F));
        sizesByName.addItem("psk:ISOC9", new SizeF(113.39F, 161.57F));
        sizesByName.addItem("psk:ISOC8", new SizeF(161.57F, 229.61F));
        sizesByName.addItem("psk:ISOC5", new SizeF(459.21F, 649.13F));
        sizesByName.addItem("psk:ISOC4", new SizeF(649.13F, 918.43F));
        sizesByName.addItem("psk:ISOC1", new SizeF(1836.85F, 2599.37F));
        sizesByName.addItem("psk:ISOC0", new SizeF(2599.37F, 3676.54F));
        sizesByName.addItem("psk:ISOC3", new SizeF(918.43F, 1298.27F));
        sizesByName.addItem("psk:ISOC2", new SizeF(1298.27F, 1836.85F));
        sizesByName.addItem("psk:NorthAmericaNumber14Envelope", new SizeF(360.0F, 828.0F));
        sizesByName.addItem("psk:NorthAmericaSuperB", new SizeF(864.57F, 1380.47F));
        sizesByName.addItem("psk:NorthAmericaLetterExtra", new SizeF(684.0F, 864.0F));
        sizesByName.addItem("psk:NorthAmericaDSheet", new SizeF(1584.0F, 2448.0F));
        sizesByName.addItem("psk:NorthAmericaNumber12Envelope", new SizeF(342.0F, 792.0F));
        sizesByName.addItem("psk:NorthAmerica4x6", new SizeF(288.0F, 432.0F));
        sizesByName.addItem("psk:NorthAmerica4x8", new SizeF(288.0F, 576.0F));
        sizesByName.addItem("psk:NorthAmericaMonarchEnvelope", new SizeF(279.0F, 504.0F));
        sizesByName.addItem("psk:NorthAmerica10x11", new SizeF(720.0F, 792.0F));
        sizesByName.addItem("psk:NorthAmericaPersonalEnvelope", new SizeF(261.0F, 468.0F));
        sizesByName.addItem("psk:NorthAmericaQuarto", new SizeF(609.45F, 779.53F));
        sizesByName.addItem("psk:NorthAmericaNumber10Envelope", new SizeF(297.0F, 684.0F));
        sizesByName.addItem("psk:NorthAmericaNumber11Envelope", new SizeF(324.0F, 747.0F));
        sizesByName.addItem("psk:NorthAmericaCSheet", new SizeF(1224.0F, 1584.0F));
        sizesByName.addItem("psk:NorthAmerica9x11", new SizeF(648.0F, 792.0F));
        sizesByName.addItem("psk:NorthAmerica10x12", new SizeF(720.0F, 864.0F));
        sizesByName.addItem("psk:NorthAmericaGermanStandardFanfold", new SizeF(612.0F, 864.0F));
        sizesByName.addItem("psk:NorthAmericaArchitectureDSheet", new SizeF(1728.0F, 2592.0F));
        sizesByName.addItem("psk:NorthAmericaSuperA", new SizeF(643.46F, 1009.13F));
        sizesByName.addItem("psk:NorthAmericaArchitectureASheet", new SizeF(648.0F, 864.0F));
        sizesByName.addItem("psk:NorthAmericaNumber9Envelope", new SizeF(279.0F, 639.0F));
        sizesByName.addItem("psk:NorthAmericaTabloidExtra", new SizeF(841.68F, 1296.0F));
        sizesByName.addItem("psk:NorthAmericaLetterPlus", new SizeF(612.0F, 913.68F));
        sizesByName.addItem("psk:NorthAmerica14x17", new SizeF(1008.0F, 1224.0F));
        sizesByName.addItem("psk:NorthAmerica5x7", new SizeF(360.0F, 504.0F));
        sizesByName.addItem("psk:NorthAmericaArchitectureBSheet", new SizeF(864.0F, 1296.0F));
        sizesByName.addItem("psk:NorthAmericaArchitectureCSheet", new SizeF(1296.0F, 1728.0F));
        sizesByName.addItem("psk:NorthAmericaGermanLegalFanfold", new SizeF(612.0F, 936.0F));
        sizesByName.addItem("psk:NorthAmericaArchitectureESheet", new SizeF(2592.0F, 3456.0F));
        sizesByName.addItem("psk:NorthAmericaESheet", new SizeF(2448.0F, 3168.0F));
        sizesByName.addItem("psk:PRC2Envelope", new SizeF(289.13F, 498.9F));
        sizesByName.addItem("psk:PRC7Envelope", new SizeF(453.54F, 651.97F));
        sizesByName.addItem("psk:PRC8Envelope", new SizeF(340.16F, 875.91F));
        sizesByName.addItem("psk:PRC6Envelope", new SizeF(340.16F, 651.97F));
        sizesByName.addItem("psk:PRC4Envelope", new SizeF(311.81F, 589.61F));
        sizesByName.addItem("psk:PRC1Envelope", new SizeF(289.13F, 467.72F));
        sizesByName.addItem("psk:PRC16K", new SizeF(413.86F, 609.45F));
        sizesByName.addItem("psk:PRC32KBig", new SizeF(274.96F, 428.03F));
        // Same width and height as PRC32KBig on the previous line, so a page of this size can only
        // ever yield whichever of the two keys the dictionary returns first.
        sizesByName.addItem("psk:PRC32K", new SizeF(274.96F, 428.03F));
        sizesByName.addItem("psk:PRC3Envelope", new SizeF(354.33F, 498.9F));
        sizesByName.addItem("psk:JapanLPhoto", new SizeF(252.28F, 360.0F));
        sizesByName.addItem("psk:JapanYou3Envelope", new SizeF(277.8F, 419.53F));
        sizesByName.addItem("psk:JapanHagakiPostcard", new SizeF(283.46F, 419.53F));
        // Unlike the other entries, this one stores the longer side first (566.93 wide by 419.53
        // tall). Whether a portrait page of the same size matches it depends on how arePointsClose
        // treats the order of width and height.
        sizesByName.addItem("psk:JapanDoubleHagakiPostcard", new SizeF(566.93F, 419.53F));
        sizesByName.addItem("psk:JapanYou1Envelope", new SizeF(340.16F, 498.9F));
        sizesByName.addItem("psk:JapanQuadrupleHagakiPostcard", new SizeF(566.93F, 839.06F));
        sizesByName.addItem("psk:Japan2LPhoto", new SizeF(360.0F, 504.57F));
        sizesByName.addItem("psk:JapanYou4Envelope", new SizeF(297.64F, 666.14F));
        sizesByName.addItem("psk:JapanKaku2Envelope", new SizeF(680.31F, 941.1F));
        sizesByName.addItem("psk:JapanChou4Envelope", new SizeF(255.12F, 581.1F));
        sizesByName.addItem("psk:JapanKaku3Envelope", new SizeF(612.28F, 785.2F));
        sizesByName.addItem("psk:JapanChou3Envelope", new SizeF(340.16F, 666.14F));
        sizesByName.addItem("psk:JapanYou6Envelope", new SizeF(277.8F, 538.58F));
        // The JIS B series is listed separately from ISO B because the sizes differ. For example,
        // JISB4 below is 728.5 wide, while ISOB4 is 708.65 wide, so the two series do not overlap
        // under the tolerance.
        sizesByName.addItem("psk:JISB10", new SizeF(90.71F, 127.56F));
        sizesByName.addItem("psk:JISB8", new SizeF(181.42F, 257.95F));
        sizesByName.addItem("psk:JISB9", new SizeF(127.56F, 181.42F));
        sizesByName.addItem("psk:JISB2", new SizeF(1459.84F, 2063.62F));
        sizesByName.addItem("psk:JISB3", new SizeF(1031.81F, 1459.84F));
        sizesByName.addItem("psk:JISB0", new SizeF(2919.69F, 4127.24F));
        sizesByName.addItem("psk:JISB1", new SizeF(2063.62F, 2919.69F));
        sizesByName.addItem("psk:JISB6", new SizeF(362.83F, 515.91F));
        sizesByName.addItem("psk:JISB7", new SizeF(257.95F, 362.83F));
        sizesByName.addItem("psk:JISB4", new SizeF(728.5F, 1031.81F));
        sizesByName.addItem("psk:JISB5", new SizeF(515.91F, 728.5F));
        sizesByName.addItem("psk:BusinessCard", new SizeF(155.91F, 257.95F));
        sizesByName.addItem("psk:OtherMetricA4Plus", new SizeF(595.28F, 935.43F));
        sizesByName.addItem("psk:CreditCard", new SizeF(153.07F, 243.78F));
        // A square entry, 623.62 by 623.62, so the order of width and height makes no difference
        // here.
        sizesByName.addItem("psk:OtherMetricInviteEnvelope", new SizeF(623.62F, 623.62F));
        sizesByName.addItem("psk:OtherMetricA3Plus", new SizeF(932.6F, 1369.13F));
        // Adding a size means adding one more addItem call in this block. Adding a key that is
        // already present would depend on how Dictionary.addItem handles duplicate keys.
        sizesByName.addItem("psk:OtherMetricItalianEnvelope", new SizeF(311.81F, 651.97F));
    }
}
