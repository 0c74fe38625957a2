/*
 * Record of the values HeaderWriter.buildFontData writes into a font header. It holds 32-bit and
 * 16-bit fields widened to unsigned long and int, and the four name byte arrays with their lengths
 * and the zero fields written around them.
 */
package com.aspose.slides.internal.ds;

public class HeaderInfo
{
    public long totalSize;
    public long dataSize;
    public long flagsWord;
    public long flagsExtra;
    public byte[] dataBlock;
    public byte dataFlag;
    public byte bitFlag;
    public long tableOffset;
    public int tableCount;
    public long[] offsetsA;
    public long[] offsetsB;
    public long offsetC;
    public int countA;
    public int countB;
    public byte[] bytesA;
    public int lengthA;
    public int lengthB;
    public byte[] bytesB;
    public int lengthC;
    public int lengthD;
    public byte[] bytesC;
    public int lengthE;
    public int lengthF;
    public byte[] bytesD;
    public int lengthG;
    public int lengthH;

}
