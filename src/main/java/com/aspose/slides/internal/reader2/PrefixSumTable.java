/*
 * Holds partCount + 1 boundaries, 0, increment, 2 × increment and so on, with total as the last,
 * and maps a value to the index of the boundary range that contains it.
 */
package com.aspose.slides.internal.reader2;

public class PrefixSumTable {
  private final int[] offsets;

  public PrefixSumTable(int total, int partCount, int increment) {
    // Example: total 10, partCount 3 and increment 4 give [0, 4, 8, 10]; total overwrites the
    // loop's last write.
    int[] offsets = new int[partCount + 1];
    for (int i = 0; i < offsets.length - 1; i++) {
      offsets[(i + 1)] = (offsets[i] + increment);
    }
    offsets[(offsets.length - 1)] = total;
    this.offsets = offsets;
  }

  public final int size() {
    return this.offsets.length;
  }

  public final int offsetAt(int index) {
    return this.offsets[index];
  }

  // Binary search for the offset range that contains the value.
  public final int findIndex(int value) {
    int left = 0;
    int right = this.offsets.length;
    int index = 0;
    while (right - left > 1) {
      index = right + left >> 1;
      if (value == this.offsets[index]) {
        left = index;
        break;
      } else if (value < this.offsets[index])
        right = index;
      else {
        left = index;
      }
    }
    // Returns an index whose boundary is the largest not above value. With [0, 4, 8, 10], 9 gives
    // 2, 10 gives 3 and a negative value gives 0.
    return left;
  }
}
