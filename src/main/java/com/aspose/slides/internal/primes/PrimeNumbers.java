package com.aspose.slides.internal.primes;

import com.aspose.slides.exceptions.ArgumentException;

/**
 * Prime sizes for hash tables, chosen as .NET HashHelpers.GetPrime chooses them.
 */
public final class PrimeNumbers {
    private PrimeNumbers() {
    }

    private static final int HASH_PRIME = 101;

    private static final int[] PRIMES = {
            3, 7, 11, 17, 23, 29, 37, 47, 59, 71, 89, 107, 131, 163, 197, 239, 293, 353, 431, 521, 631, 761, 919,
            1103, 1327, 1597, 1931, 2333, 2801, 3371, 4049, 4861, 5839, 7013, 8419, 10103, 12143, 14591,
            17519, 21023, 25229, 30293, 36353, 43627, 52361, 62851, 75431, 90523, 108631, 130363, 156437,
            187751, 225307, 270371, 324449, 389357, 467237, 560689, 672827, 807403, 968897, 1162687, 1395263,
            1674319, 2009191, 2411033, 2893249, 3471899, 4166287, 4999559, 5999471, 7199369};

    /**
     * The first prime of the size table that is at least min; past the table, the smallest prime
     * at least min for which (prime - 1) is not a multiple of 101.
     */
    public static int getPrime(int min) {
        if (min < 0) {
            throw new ArgumentException("Hashtable's capacity overflowed and went negative. Check load factor, capacity and the current size of the table.");
        }
        for (int prime : PRIMES) {
            if (prime >= min) {
                return prime;
            }
        }
        for (int i = min | 1; i < Integer.MAX_VALUE; i += 2) {
            if (isPrime(i) && (i - 1) % HASH_PRIME != 0) {
                return i;
            }
        }
        return min;
    }

    private static boolean isPrime(int candidate) {
        if ((candidate & 1) != 0) {
            int limit = (int) Math.sqrt(candidate);
            for (int divisor = 3; divisor <= limit; divisor += 2) {
                if (candidate % divisor == 0) {
                    return false;
                }
            }
            return true;
        }
        return candidate == 2;
    }
}
