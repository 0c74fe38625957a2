/*
 * Builds a hex string from a time-based seed byte, a 32-bit key and a data array. initialize
 * computes a checksum of the Guid's braced upper-case text and picks the seed. It then runs
 * generateKeys, encodeLong and encodeData in that order. All three share state1 to state3, so each
 * block depends on everything encoded before it. toString prints the result, and because the seed
 * comes from the clock, two instances built from the same inputs usually differ.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.LongHelper;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SubtractiveRandom;

// Encodes a key and data with a rolling XOR whose state is seeded from a checksum of the identifier.
public class KeyBlock {
    private byte seed;
    private byte keyHigh;
    private byte keyLow;
    private byte[] block1;
    private byte[] block2;
    private byte[] block3;
    private byte state1;
    private byte state2;
    private byte state3;
    private final byte[] data;
    /**
     * Filled from the constructor's Guid through appendTo, and read only by computeChecksum.
     */
    private Guid random = new Guid();
    
    public KeyBlock(Guid random, long key, byte[] data) {
        
        if (data == null) {
            throw new ArgumentNullException("data");
        }
        
        random.appendTo(this.random);
        this.data = data;
        initialize(key);
    }
    
    @Override
    public String toString() {
        MutableString result = new MutableString();
        
        // Output order is seed, keyHigh, keyLow, then block1, block2 and block3, each byte as two
        // hex digits, upper-cased at the end.
        result.appendFormat("{0:x2}", seed);
        result.appendFormat("{0:x2}", keyHigh);
        result.appendFormat("{0:x2}", keyLow);
        
        for (byte b : block1)
        {
            result.appendFormat("{0:x2}", b);
        }
        
        for (byte b : block2)
        {
            result.appendFormat("{0:x2}", b);
        }
        
        for (byte b : block3)
        {
            result.appendFormat("{0:x2}", b);
        }
        
        return StringHelper.toUpper(result.toString());
    }
    
    /**
     * Resets the rolling state: state1 takes the given byte, state2 takes keyLow and state3 takes
     * keyHigh.
     */
    private void shiftState(byte initialState) {
        state1 = initialState;
        state2 = keyLow;
        state3 = keyHigh;
    }
    
    /**
     * Sums the character codes of the braced Guid text modulo 256 through the byte cast; for
     * example '{' (123) plus '0' (48) adds 171.
     */
    private byte computeChecksum() {
        byte sum = 0;
        String hexString = StringHelper.toUpper(random.format("B"));
        
        for (int i = 0; i < hexString.length(); i++)
        {
            sum = (byte)((sum & 255) + ((byte)(hexString.charAt(i) & 255) & 255));
        }
        return sum;
    }
    
    private static byte nextRandomByte() {
        // The seed is the low byte of the hash of the current tick count, so it changes from call
        // to call.
        return (byte)(((long)LongHelper.hashOf(DateTime.now().getTicks())) & 255);
    }
    
    private void generateKeys() {
        // Masking with 6 and halving gives 0 to 3 filler bytes; for seed 0x0E, 0x0E & 6 = 6, and 6
        // / 2 = 3.
        byte entries = (byte)(((seed & 255) & 6) / 2);
        List<Byte> generatedBytes = (List<Byte>)new List(entries & 255);
        // The generator is seeded with the seed byte, so the filler values follow from it.
        SubtractiveRandom rand = new SubtractiveRandom(seed & 255);
        
        for (int i = 1; i <= (entries & 255); i++)
        {
            byte val = (byte)(rand.nextIntRange(0, 255) & 255);
            // Rolling step shared with encodeLong and encodeData: output = input XOR (state3 +
            // state1) mod 256, then state3 takes the old state2, state2 the output and state1 the
            // plain input. For state1 0x10, state3 0x05 and input 0x20, the output is 0x20 ^ 0x15
            // = 0x35.
            byte newVal = (byte)((val & 255) ^ (((state3 & 255) + (state1 & 255)) & 255));
            
            generatedBytes.addItem(newVal);
            
            state3 = state2;
            state2 = newVal;
            state1 = val;
        }
        
        block1 = ExceptionLogger.toByteArray(generatedBytes);
    }
    
    private void encodeLong(long value) {
        byte[] segments = new byte[4];
        // The key is split lowest byte first, so 0x12345678 is encoded as 78, 56, 34, 12.
        segments[0] = (byte)value;
        segments[1] = (byte)(((value & 4294967295L) >> 8) & 4294967295L & 255L & 4294967295L);
        segments[2] = (byte)(((value & 4294967295L) >> 16) & 4294967295L & 255L & 4294967295L);
        segments[3] = (byte)(((value & 4294967295L) >> 24) & 4294967295L & 255L & 4294967295L);
        
        List<Byte> encoded = (List<Byte>)new List(4);
        
        for (byte segValue : segments)
        {
            byte newVal = (byte)((segValue & 255) ^ (((state3 & 255) + (state1 & 255)) & 255));
            encoded.addItem(newVal);
            
            state3 = state2;
            state2 = newVal;
            state1 = segValue;
        }
        
        block2 = ExceptionLogger.toByteArray(encoded);
    }
    
    private void encodeData() {
        // The capacity of 4 is only a starting size, and the list grows to data.length entries.
        List<Byte> encodedData = (List<Byte>)new List(4);
        
        for (byte d : data)
        {
            byte newVal = (byte)((d & 255) ^ (((state3 & 255) + (state1 & 255)) & 255));
            encodedData.addItem(newVal);
            
            state3 = state2;
            state2 = newVal;
            state1 = d;
        }
        
        block3 = ExceptionLogger.toByteArray(encodedData);
    }
    
    private void initialize(long key) {
        byte checksumValue = computeChecksum();
        seed = nextRandomByte();
        // For seed 0x30 and checksum 0x0C, keyHigh is 0x32 and keyLow is 0x3C; these become state3
        // and state2 in shiftState.
        keyHigh = (byte)((seed & 255) ^ 2);
        keyLow = (byte)((seed & 255) ^ (checksumValue & 255));
        
        // shiftState must come first, and the three block steps must keep this order, because each
        // continues the state the previous one left.
        shiftState(checksumValue);
        generateKeys();
        encodeLong(key);
        encodeData();
    }
}
