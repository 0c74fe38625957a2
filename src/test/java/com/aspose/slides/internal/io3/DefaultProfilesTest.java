/*
 * Checks that the built-in CMYK ICC profile parses and converts colours as the ink formula
 * predicts. It also checks how BufferSizes.compute maps photometric codes to colour indices.
 */
package com.aspose.slides.internal.io3;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.color.ColorSpace;
import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import java.nio.ByteBuffer;
import org.junit.jupiter.api.Test;

class DefaultProfilesTest {

    @Test
    void cmykProfileLoadsAndFollowsTheInkFormula() {
        byte[] data = DefaultProfiles.cmykProfileData();
        // An ICC header starts with the profile size as a big-endian int, and ByteBuffer reads
        // big-endian by default.
        assertEquals(data.length, ByteBuffer.wrap(data).getInt(0));
        ICC_Profile profile = ICC_Profile.getInstance(data);
        assertEquals(ColorSpace.TYPE_CMYK, profile.getColorSpaceType());
        assertEquals(ColorSpace.TYPE_Lab, profile.getPCSType());
        ICC_ColorSpace cmyk = new ICC_ColorSpace(profile);

        // The samples fit R = (1 - C)(1 - K), and likewise for G and B. No cyan with full magenta
        // and yellow gives red, and K 0.5 gives mid grey.
        assertArrayEquals(new float[] {1f, 0f, 0f}, cmyk.toRGB(new float[] {0f, 1f, 1f, 0f}), 0.02f);
        assertArrayEquals(new float[] {0f, 0f, 0f}, cmyk.toRGB(new float[] {0f, 0f, 0f, 1f}), 0.02f);
        assertArrayEquals(new float[] {1f, 1f, 1f}, cmyk.toRGB(new float[] {0f, 0f, 0f, 0f}), 0.02f);
        assertArrayEquals(new float[] {0.5f, 0.5f, 0.5f}, cmyk.toRGB(new float[] {0f, 0f, 0f, 0.5f}), 0.02f);
        assertArrayEquals(new float[] {0f, 1f, 1f, 0f}, cmyk.fromRGB(new float[] {1f, 0f, 0f}), 0.05f);
    }

    @Test
    void tiffPhotometricPicksTheJpegColourIndex() {
        assertEquals(0, BufferSizes.compute(0));
        // Codes 0 and 1 share index 0.
        assertEquals(0, BufferSizes.compute(1));
        assertEquals(1, BufferSizes.compute(2));
        assertEquals(2, BufferSizes.compute(6));
        assertEquals(3, BufferSizes.compute(5));
        assertEquals(4, BufferSizes.compute(3));
    }
}
