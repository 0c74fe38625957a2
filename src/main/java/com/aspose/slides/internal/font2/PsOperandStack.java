/*
 * A numeric operand stack that keeps doubles and ints in separate arrays with their own top
 * indexes. A parallel `types` array records which array holds each slot, and `top` counts slots of
 * both kinds. Every push method here stores a double, while the pop methods read from either array
 * according to `types`.
 */
package com.aspose.slides.internal.font2;

class PsOperandStack {
	private double[] doubles;
	private int[] ints;
	private String[] strings = new String[10];
	private int top; // Index of the top item of the stack
	private int doubleTop;
	private int intTop;
	private int stringTop;
	private int[] types; // Type of each stack slot: 1 = int, 2 = double.

	public PsOperandStack() {
		doubles = new double[100];
		ints = new int[100];
		types = new int[100];

		reset();
	}

	public final int size() {
		// `top` is -1 when the stack is empty, so an empty stack reports 0.
		return top + 1;
	}

	/**
	 * Resets only the indexes, and old values stay in the arrays until they are overwritten.
	 */
	public final void reset() // Method for resetting stack.
	{
		doubleTop = -1;
		intTop = -1;
		stringTop = -1;
		top = -1;
	}

	public final void pushDouble(double value) {
		ensureDoubleCapacity();

		top++;
		doubleTop++;
		doubles[doubleTop] = value;
		types[top] = 2;
	}

	public final void push(double value) {
		pushDouble(value);
	}

	public final void pushNumber(double value) {
		pushDouble(value);
	}

	public final double pop() {
		return popNumber();
	}

	public final void clear() {
		reset();
	}

	public final int peekType() {
		// Reads index -1 on an empty stack, so callers must check `size()` first.
		return types[top];
	}

	public final double popNumber() {
		switch (peekType()) {
		case 1:
			return popInt();
		case 2:
			return popDouble();
		}

		throw new InvalidFontException("Unexpected PS object type in PS program.");
	}

	/**
	 * The distance counts only within the array of the top slot's type. With 1.0, 2.0 and 3.0
	 * pushed as doubles, `getFromTop(1)` returns 2.0.
	 */
	public final double getFromTop(int distance) {
		switch (peekType()) {
		case 1:
			return ints[intTop - distance];
		case 2:
			return doubles[doubleTop - distance];
		}

		throw new InvalidFontException("Unexpected PS object type in PS program.");
	}

	public final int popInt() {
		top--;
		return ints[intTop--];
	}

	public final double popDouble() {
		top--;
		return doubles[doubleTop--];
	}

	private void ensureDoubleCapacity() {
		// Doubles the array when the next push would fill it, for example from 100 to 200, and
		// grows `types` to the same length so it can record the new slots.
		if (doubleTop + 1 >= doubles.length) {
			double[] newValues = new double[doubles.length * 2];
			for (int index = 0; index < doubles.length; index++) {
				newValues[index] = doubles[index];
			}

			doubles = newValues;

			ensureIntCapacity(doubles.length);
		}
	}

	private void ensureIntCapacity(int newSize) {
		if (newSize > types.length) {
			int[] newTypes = new int[newSize];
			for (int index = 0; index < types.length; index++) {
				newTypes[index] = types[index];
			}

			types = newTypes;
		}
	}
}
