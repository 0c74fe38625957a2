/*
 * Checks ForwardDct.forward against the 8x8 DCT-II definition, with both the block and the
 * coefficients stored row-major and the input left unchanged.
 */
package com.aspose.slides.internal.dct;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ForwardDctTest {
    @Test
    void constantBlockHasOnlyDc() {
        short[] block = new short[64];
        java.util.Arrays.fill(block, (short) 10);
        double[] coefficients = new ForwardDct().forward(block);
        // With all 64 samples at 10 the DC term is 0.5*640/4 = 80, and every other coefficient
        // cancels to zero.
        assertEquals(80, coefficients[0], 1e-9);
        for (int i = 1; i < 64; i++) {
            assertEquals(0, coefficients[i], 1e-9, "coefficient " + i);
        }
    }

    @Test
    void matchesDefinitionWithRowMajorLayout() {
        short[] block = new short[64];
        for (int i = 0; i < 64; i++) {
            // Sample values fall in -128..127.
            block[i] = (short) ((i * 37) % 256 - 128);
        }
        short[] original = block.clone();
        double[] coefficients = new ForwardDct().forward(block);
        // forward must not modify its input, which also lets the reference sum below read block.
        assertArrayEquals(original, block);
        for (int v = 0; v < 8; v++) {
            for (int u = 0; u < 8; u++) {
                double sum = 0;
                for (int y = 0; y < 8; y++) {
                    for (int x = 0; x < 8; x++) {
                        // x and u run along a row (index y*8+x) and y and v down the columns, so
                        // coefficient (u,v) sits at v*8+u.
                        sum += block[y * 8 + x] * Math.cos((2 * x + 1) * u * Math.PI / 16) * Math.cos((2 * y + 1) * v * Math.PI / 16);
                    }
                }
                // The zero-frequency factors are sqrt(1/2) each, so the DC term is scaled by 1/8
                // overall.
                double cu = u == 0 ? Math.sqrt(0.5) : 1, cv = v == 0 ? Math.sqrt(0.5) : 1;
                assertEquals(cu * cv * sum / 4, coefficients[v * 8 + u], 1e-9, "u=" + u + " v=" + v);
            }
        }
    }
}
