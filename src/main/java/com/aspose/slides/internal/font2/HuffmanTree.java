/*
 * Keeps an adaptive Huffman tree in a flat array laid out like a heap: slot 1 is the root, and
 * slot i has children 2i and 2i+1. The last huffmanNodeCount slots are leaves, whose symbol equals
 * their offset from the first leaf slot. The leaves array maps each symbol to its current slot,
 * and swap keeps that map and the parent links right as node contents move. increment raises a
 * symbol's weight along its path to the root, first swapping with equal-weight nodes so that lower
 * slots keep weights at least as high. The constructor seeds the weights before any use.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.SystemArray2;

class HuffmanTree {
	public static int bitLength(int value) {
		// Returns the 1-based position of the highest set bit: 43 (binary 101011) gives 6, 0 and 1
		// both give 1, and any negative value gives 32.
		int n = 32;
		while (n > 1 && (value & (1 << (n - 1))) == 0) {
			n--;
		}
		return n;
	}

	public HuffmanTree(int huffmanNodeCount) {
		this.size = huffmanNodeCount;
		int additionalBits = 0;
		if (huffmanNodeCount > 256 && huffmanNodeCount < 512) {
			// bitLength never returns 0, so every count from 257 to 511 takes the extra-weight
			// branch below; a count of 300 gives bitLength(43) = 6.
			additionalBits = bitLength(huffmanNodeCount - 1 - 256);
		}

		leaves = new short[huffmanNodeCount];
		// ALLOC: nodes in a heap
		int n = huffmanNodeCount * 2;
		nodes = (Node2[]) SystemArray2
				.unwrap(SystemArray2.newArray(TypeCasts.getTypeInfo(Node2.class), n));
		for (int i = 0; i < n; i++) {
			nodes[i] = new Node2();
		}

		for (int i = 2; i < n; i++) {
			nodes[i].parent = (short) (i / 2);
			// Every non-root slot starts at weight 1; computeWeight later overwrites the weights
			// of inner nodes.
			nodes[i].weight = 1;
		}

		for (int i = 1; i < huffmanNodeCount; i++) {
			nodes[i].left = (short) (2 * i);
			nodes[i].right = (short) (2 * i + 1);
		}

		for (int i = 0; i < huffmanNodeCount; i++) {
			nodes[i].symbol = -1; // no symbol
			// Leaves fill slots huffmanNodeCount to 2*huffmanNodeCount-1. With 4 symbols, slots 4
			// to 7 hold symbols 0 to 3, slots 2 and 3 weigh 2 and the root weighs 4.
			nodes[huffmanNodeCount + i].symbol = (short) i;

			nodes[huffmanNodeCount + i].left = -1; // no child
			nodes[huffmanNodeCount + i].right = -1;

			leaves[i] = (short) (huffmanNodeCount + i);
		}

		// compute the weights of the inner nodes from the leaves
		computeWeight(1);

		if (additionalBits != 0) {
			// Additional bits
			increment(leaves[256]);
			if (huffmanNodeCount > 257) {
				increment(leaves[257]);
			}
			for (int i = 0; i < 12; i++) {
				// Symbols count-3 and count-2 get 12 and 6 extra counts, on top of one extra count
				// each for symbols 256 and 257.
				increment(leaves[huffmanNodeCount - 3]);
			}

			for (int i = 0; i < 6; i++) {
				increment(leaves[huffmanNodeCount - 2]);
			}

			// Add more weight to regular symbols
		} else {
			// Without the extra symbols, each symbol gets two more counts, so every leaf starts at
			// weight 3.
			for (int i = 0; i < 2; i++) {
				for (int j = 0; j < huffmanNodeCount; j++) {
					increment(leaves[j]);
				}
			}
		}
	}

	public short[] leaves;
	public Node2[] nodes;

	public final void increment(int current) {
		// root is an exception, so add 1 more.
		while (current != 1) {
			int weight = nodes[current].weight;

			// siblings with equal weight
			int sibling = current - 1;
			// Scans toward lower slots for the first node with this weight; swapping there before
			// incrementing keeps weights non-increasing by slot.
			if (nodes[sibling].weight == weight) {
				do {
					sibling--;
				} while (nodes[sibling].weight == weight);

				// dont swap parent / child nodes
				sibling++;
				// Slot 1 is the root, an ancestor of every node, so a run is never swapped into
				// it.
				if (sibling > 1) {
					swap(current, sibling);
					current = sibling;
				}
			}

			nodes[current].weight++;
			current = nodes[current].parent;
		}

		// root node
		nodes[current].weight += 1;
	}

	private int computeWeight(int current) {
		// Leaves carry a symbol and keep their stored weight; inner nodes become the sum of their
		// two subtrees.
		if (nodes[current].symbol < 0) {
			nodes[current].weight = computeWeight(nodes[current].left)
					+ computeWeight(nodes[current].right);
		}

		return nodes[current].weight;
	}

	private void swap(int a, int b) {
		// Cross parent link
		short pa = nodes[a].parent;
		short pb = nodes[b].parent;

		// Cross copy
		Node2 temp = nodes[a].copy();
		nodes[b].copyTo(nodes[a]);
		temp.copyTo(nodes[b]);

		// Keep parent link
		nodes[a].parent = pa;
		// Each slot keeps its own parent, because that parent's left and right indices still point
		// at the slot, not at the moved contents.
		nodes[b].parent = pb;

		short symbol;
		// Fix up nodes
		symbol = nodes[a].symbol;
		if (symbol < 0) {
			// Inner contents moved into slot a need their children re-pointed; leaf contents
			// instead update leaves so the symbol can be found again.
			nodes[nodes[a].left].parent = (short) a;
			nodes[nodes[a].right].parent = (short) a;
		} else {
			leaves[symbol] = (short) a;
		}

		symbol = nodes[b].symbol;
		if (symbol < 0) {
			nodes[nodes[b].left].parent = (short) b;
			nodes[nodes[b].right].parent = (short) b;
		} else {
			leaves[symbol] = (short) b;
		}
	}

	private int size;

	/**
	 * A mutable value node; copy, copyTo and equals all work on its five fields.
	 */
	public static class Node2 extends ValueBase {
		public short parent;
		public short left;
		public short right;
		public short symbol; // Symbol -1 = no symbol
		public int weight;

		public final void copyTo(Node2 dest) {
			dest.parent = parent;
			dest.left = left;
			dest.right = right;
			dest.symbol = symbol;
			dest.weight = weight;
		}

		public final Node2 copy() {
			Node2 clone = new Node2();
			this.copyTo(clone);
			return clone;
		}

		public Object clone() {
			return this.copy();
		}

		private boolean equalsNode(Node2 obj) {
			return obj.parent == parent && obj.left == left && obj.right == right
					&& obj.symbol == symbol && obj.weight == weight;
		}

		public boolean equals(Object obj) {
			if (obj == null){
				return false;
			}
			if (this == obj){
				return true;
			}
			if (!(obj instanceof Node2)){
				return false;
			}
			return equalsNode((Node2) obj);
		}

		@Override
		public Object Clone() {
			return copy();
		}

		@Override
		public void CloneTo(Object o) {
			copyTo((Node2) o);
		}
	}
}
