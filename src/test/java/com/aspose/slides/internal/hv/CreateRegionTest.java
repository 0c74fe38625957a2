/*
 * Checks that WmfCreateRegionRecord reads back the bands of a region. The write helper stores a
 * WmfRegion as little-endian 16-bit words after some leading bytes. It writes a header with the
 * scan count and bounds, then each scan as its count of x values, top, bottom, x pairs and the
 * count again. The test reads the full record, then a record cut short so that it loses the last
 * scan.
 */
package com.aspose.slides.internal.hv;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import com.aspose.slides.internal.ho.WmfRegion;
import java.awt.Rectangle;
import java.io.ByteArrayOutputStream;
import org.junit.jupiter.api.Test;

class CreateRegionTest {

    /**
     * Writes the low byte then the high byte. ByteArrayOutputStream.write keeps only the low 8
     * bits, so negative values come out in two's complement.
     */
    private static void put16(ByteArrayOutputStream out, int value) {
        out.write(value);
        out.write(value >> 8);
    }

    private static byte[] write(WmfRegion region, int skip) {
        int[][] scans = region.getScans();
        Rectangle bounds = region.getBounds();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < skip; i++) {
            out.write(0xEE);
        }
        // Seven header words come before the bounds, with the scan count sixth. The other words
        // are fixed values this test does not vary.
        put16(out, 0);
        put16(out, 6);
        put16(out, 0);
        put16(out, 0);
        put16(out, 0);
        put16(out, scans.length);
        put16(out, 0);
        put16(out, bounds.x);
        put16(out, bounds.y);
        put16(out, bounds.x + bounds.width);
        put16(out, bounds.y + bounds.height);
        for (int[] scan : scans) {
            // The count of x values is the scan length minus top and bottom. It is written both
            // before and after the scan.
            put16(out, scan.length - 2);
            for (int value : scan) {
                put16(out, value);
            }
            put16(out, scan.length - 2);
        }
        return out.toByteArray();
    }

    @Test
    void regionRecordReadsBackTheBandsOfARegion() {
        WmfRegion region = new WmfRegion(new Rectangle[] {
            new Rectangle(-4, 0, 10, 10),
            new Rectangle(20, 5, 5, 10),
        });
        // Three leading bytes check that readBody honours its offset.
        byte[] data = write(region, 3);
        WmfCreateRegionRecord record = new WmfCreateRegionRecord();
        // Spans -4 to 6 over y 0 to 10 and 20 to 25 over y 5 to 15 give three bands, and the full
        // read must match them.
        record.readBody(data, 3, data.length - 3);
        assertArrayEquals(region.getScans(), record.getRegion().getScans());

        // Twelve fewer bytes drop the last scan: two count words, top, bottom and one x pair, six
        // words in all. Only the first two bands are then expected.
        record.readBody(data, 3, data.length - 3 - 12);
        assertArrayEquals(new int[][] {{0, 5, -4, 6}, {5, 10, -4, 6, 20, 25}},
                record.getRegion().getScans());
    }
}
