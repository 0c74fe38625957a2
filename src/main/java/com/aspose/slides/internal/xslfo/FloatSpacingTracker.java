package com.aspose.slides.internal.xslfo;

import com.aspose.slides.Collections.Generic.List;

/**
 * Tracks the open elements and writes a non-breaking space once deeply
 * nested float elements are all closed.
 */
public class FloatSpacingTracker implements ElementNestingListener {
    /**
     * The writer to write the space with.
     */
    private XslFoWriter writer;

    /**
     * The number of open float elements.
     */
    private int floatDepth;

    /**
     * The names of the open elements.
     */
    private List<String> elementStack;

    /**
     * Whether a space is due once all float elements are closed.
     */
    private boolean pendingSpace;


    /**
     * Initialises a new instance of the FloatSpacingTracker class.
     *
     * @param writer The value writer.
     */
    public FloatSpacingTracker(XslFoWriter writer) {
        elementStack = new List<String>();
        this.writer = writer;
    }


    /**
     * Gets the float depth.
     *
     * @return The number of open float elements.
     */
    public final int getFloatDepth() {
        return floatDepth;
    }

    /**
     * Pushes the specified element.
     *
     * @param name The name of the element.
     */
    @Override
    public final void push(String name) {
        if ("float".equals(name)) {
            ++(floatDepth);
        }

        elementStack.addItem(name);
    }

    /**
     * Pops the current element.
     */
    @Override
    public final void pop() {

        // Each pop must pair with an earlier push, and it reads the stack from the top.
        String name = elementStack.get_Item(elementStack.size() - 1);
        elementStack.removeAt(elementStack.size() - 1);
        if ("float".equals(name)) {
            // When a float closes while three or more floats are open, itself included, a space
            // becomes due.
            if ((floatDepth >= 3)) {
                pendingSpace = true;
            }

            --(floatDepth);

            // The space is written only once the outermost float has closed. It is left out when
            // the element third from the top of the remaining stack is "inline", and the flag is
            // cleared either way.
            if ((pendingSpace && (floatDepth == 0))) {

                boolean shouldInsertNbsp = true;

                if (elementStack.size() > 2) {
                    if ("inline".equals(elementStack.get_Item(elementStack.size() - 3))) {
                        shouldInsertNbsp = false;
                    }
                }
                if (shouldInsertNbsp) writer.writeText("&nbsp;");
                pendingSpace = false;
            }
        }
    }

}
