/*
 * Keeps an adaptive Huffman code over symbolCount symbols and writes each symbol's code to a
 * shared BitWriter. The tree lives in one array: internal nodes fill indices 1 to symbolCount - 1
 * with the root at 1, and leaves fill symbolCount to 2 * symbolCount - 1. leafIndex maps each
 * symbol to its current leaf slot. writeCode emits a code and then calls updateTree, which raises
 * weights along the path and swaps nodes so heavier nodes keep lower indices. codeLength reads the
 * current depth without changing the tree.
 */
package com.aspose.slides.internal.ds;

/**
 * Adaptive Huffman tree whose codes are written to a {@link BitWriter}.
 */
public class HuffmanTree
{
    private final int symbolCount;
    private final Node2[] nodes;
    private final short[] leafIndex;
    private final BitWriter writer;
    /**
     * Index of the root; index 0 stays outside the tree and is never a parent or child.
     */
    private static int root = 1;
    private final int extraBits;

    public HuffmanTree(BitWriter bitWriter, int symbolCount)
    {
        writer = bitWriter;
        this.symbolCount = symbolCount;
        bitLength(symbolCount - 1);
        // extraBits is non-zero only for 257 to 511 symbols; for example, symbolCount = 300 gives
        // bitLength(43) = 6 and selects the special weighting below.
        extraBits = symbolCount > 256 && symbolCount < 512 ? bitLength(symbolCount - 257) : 0;
        this.leafIndex = new short[symbolCount];
        int num = 2 * symbolCount;
        nodes = new Node2[num];
        for (int index = 0; index < num; ++index) {
            nodes[index] = new Node2();
        }
        // Implicit heap links: node i has parent i / 2 and children 2i and 2i + 1, and every leaf
        // starts at weight 1.
        for (int index = 2; index < num; ++index) {
            nodes[index].parent = (short) (index / 2);
            nodes[index].weight = 1;
        }
        for (int index = 1; index < symbolCount; ++index) {
            nodes[index].left = (short) (2 * index);
            nodes[index].right = (short) (2 * index + 1);
        }
        for (int index = 0; index < symbolCount; ++index) {
            nodes[index].leafSymbol = -1;
            nodes[symbolCount + index].leafSymbol = (short) index;
            nodes[symbolCount + index].left = -1;
            nodes[symbolCount + index].right = -1;
            leafIndex[index] = (short) (symbolCount + index);
        }
        // Sums leaf weights bottom-up, so each internal node starts with the number of leaves
        // beneath it.
        computeWeight(root);
        // Weights are raised before any code is written. With extraBits, symbols 256 and 257 are
        // raised once, symbolCount - 3 twelve times and symbolCount - 2 six times; otherwise every
        // symbol is raised twice.
        if (extraBits != 0) {
            updateTree(leafIndex[256]);
            if (symbolCount > 257) {
                updateTree(leafIndex[257]);
            }
            for (int index = 0; index < 12; ++index) {
                updateTree(this.leafIndex[symbolCount - 3]);
            }
            for (int index = 0; index < 6; ++index) {
                updateTree(this.leafIndex[symbolCount - 2]);
            }
        }
        else {
            for (int index = 0; index < 2; ++index) {
                for (int index2 = 0; index2 < symbolCount; ++index2) {
                    updateTree(leafIndex[index2]);
                }
            }
        }
    }

    private int computeWeight(int nodeIndex)
    {
        if (nodes[nodeIndex].leafSymbol < 0) {
            nodes[nodeIndex].weight = computeWeight(nodes[nodeIndex].left) + computeWeight(nodes[nodeIndex].right);
        }
        return nodes[nodeIndex].weight;
    }

    /**
     * Walks from the given node to the root, adding 1 to each node on the way. Before raising a
     * node it finds the lowest index with the same weight and swaps with it, so no lower-indexed
     * node ends up lighter. The scan cannot pass the root, whose weight exceeds that of every
     * other node.
     */
    private void updateTree(int nodeIndex)
    {
        while (nodeIndex != root) {
            int weight = nodes[nodeIndex].weight;
            int previousIndex = nodeIndex - 1;
            if (nodes[previousIndex].weight == weight) {
                do {
                    --previousIndex;
                }
                while (nodes[previousIndex].weight == weight);
                ++previousIndex;
                if (previousIndex > root) {
                    swapNodes(nodeIndex, previousIndex);
                    nodeIndex = previousIndex;
                }
            }
            nodes[nodeIndex].weight = weight + 1;
            nodeIndex = nodes[nodeIndex].parent;
        }
        nodes[nodeIndex].weight++;
    }

    /**
     * Exchanges the node objects at two slots but keeps each slot's parent link. It then repoints
     * the moved nodes' children, or leafIndex for a leaf, to the new slots, so a whole subtree
     * moves with its node.
     */
    private void swapNodes(int nodeIndex1, int nodeIndex2)
    {
        short parent1 = nodes[nodeIndex1].parent;
        short parent2 = nodes[nodeIndex2].parent;
        Node2 node1 = nodes[nodeIndex1];
        nodes[nodeIndex1] = nodes[nodeIndex2];
        nodes[nodeIndex2] = node1;
        nodes[nodeIndex1].parent = parent1;
        nodes[nodeIndex2].parent = parent2;
        short leafSymbol1 = nodes[nodeIndex1].leafSymbol;
        if (leafSymbol1 < 0) {
            nodes[nodes[nodeIndex1].left].parent = (short) nodeIndex1;
            nodes[nodes[nodeIndex1].right].parent = (short) nodeIndex1;
        }
        else {
            leafIndex[(int) leafSymbol1] = (short) nodeIndex1;
        }
        short leafSymbol2 = nodes[nodeIndex2].leafSymbol;
        if (leafSymbol2 < 0) {
            nodes[nodes[nodeIndex2].left].parent = (short) nodeIndex2;
            nodes[nodes[nodeIndex2].right].parent = (short) nodeIndex2;
        }
        else {
            leafIndex[(int) leafSymbol2] = (short) nodeIndex2;
        }
    }

    // Code length of the symbol, shifted left by 16 bits.
    public final int codeLength(int symbol)
    {
        // Counts parent steps from the symbol's leaf to the root; in a new tree of 4 symbols the
        // leaves sit at 4 to 7, giving 2 << 16 = 131072.
        int num1 = 0;
        int nodeIndex = this.leafIndex[symbol];
        do {
            ++num1;
            nodeIndex = nodes[nodeIndex].parent;
        }
        while (nodeIndex != root);
        return num1 << 16;
    }

    public final void writeCode(int symbol)
    {
        int nodeIndex1 = this.leafIndex[symbol];
        int nodeIndex2 = nodeIndex1;
        // Path bits from leaf to root; a right child is true and is written as 1.
        boolean[] numArray = new boolean[50];
        int index = 0;
        // Collect the path bits from the leaf up to the root.
        do {
            int nodeIndex3 = nodes[nodeIndex1].parent;
            numArray[index++] = nodes[nodeIndex3].right == nodeIndex1;
            nodeIndex1 = nodeIndex3;
        }
        while (nodeIndex1 != root);
        // Write them starting at the root.
        do {
            BitWriter bitWriter = writer;
            --index;
            bitWriter.writeBool(numArray[index]);
        }
        while (index > 0);
        // The update follows the write, so the emitted code is the one from the tree before this
        // symbol was counted.
        updateTree(nodeIndex2);
    }

    /**
     * Returns the position of the highest set bit, at least 1: bitLength(0) = 1, bitLength(5) = 3,
     * and any negative number gives 32.
     */
    public static int bitLength(int number)
    {
        int num = 32;
        while (num > 1 && (number & 1 << (num - 1)) == 0) {
            --num;
        }
        return num;
    }

    private static class Node2
    {
        public short parent;
        public short left;
        public short right;
        public short leafSymbol;
        public int weight;
    }
}
