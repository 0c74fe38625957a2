/*
 * Holds tuning values for a deflate compressor, with one entry for each level 0 through 9 in a
 * table that is built once when the class loads.
 */
package com.aspose.slides.internal.deflate2;

public class DeflateConfig
{
    public int goodLength;
    public int maxLazy;
    public int niceLength;
    public int maxChain;
    public int function;
    private static final DeflateConfig[] configTable;
    
    static {
        configTable = new DeflateConfig[] { new DeflateConfig(0, 0, 0, 0, 0), new DeflateConfig(4, 4, 8, 4, 1), new DeflateConfig(4, 5, 16, 8, 1), new DeflateConfig(4, 6, 32, 32, 1), new DeflateConfig(4, 4, 16, 16, 2), new DeflateConfig(8, 16, 32, 32, 2), new DeflateConfig(8, 16, 128, 128, 2), new DeflateConfig(8, 32, 128, 256, 2), new DeflateConfig(32, 128, 258, 1024, 2), new DeflateConfig(32, 258, 258, 4096, 2) };
    }
    
    private DeflateConfig(final int goodLength, final int maxLazy, final int niceLength, final int maxChain, final int function) {
        this.goodLength = goodLength;
        this.maxLazy = maxLazy;
        this.niceLength = niceLength;
        this.maxChain = maxChain;
        this.function = function;
    }
    
    public static DeflateConfig forLevel(final int n) {
        // Returns the shared table entry rather than a copy, so writes to its public fields change
        // that level for every later caller. Levels outside 0..9 throw
        // ArrayIndexOutOfBoundsException.
        return DeflateConfig.configTable[n];
    }
}
