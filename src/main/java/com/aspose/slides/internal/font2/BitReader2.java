package com.aspose.slides.internal.font2;

/**
 * Adaptive Huffman decoder of MicroType Express (LZCOMP) data: each symbol is read as a path from
 * the root of the tree (bit 1 takes the right child), and its weight is raised after reading.
 */
class BitReader2
{
	private static final int ROOT = 1;

	private final BitReader bits;
	private final HuffmanTree tree;

	public BitReader2(BitReader bits, int symbolCount)
	{
		this.bits = bits;
		this.tree = new HuffmanTree(symbolCount);
	}

	public final short read()
	{
		int node = ROOT;
		while (tree.nodes[node].symbol < 0)
			node = bits.readBit() ? tree.nodes[node].right : tree.nodes[node].left;
		short symbol = tree.nodes[node].symbol;
		tree.increment(node);
		return symbol;
	}
}
