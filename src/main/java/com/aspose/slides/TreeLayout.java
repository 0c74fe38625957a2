/*
 * Lays out a node's children one after another along the second coordinate. Each child holds
 * first, second and third sub-nodes, found by the names in LayoutParams, whose keyed values and
 * shape adjustments come from the parent's values and those settings. layout derives shared
 * quantities from the parent, then moves each child. On the first pass only, it also sizes the
 * sub-nodes and then runs every child's own algorithm. The done flag marks that pass, so later
 * calls skip sizing and recursion and return true until reset clears it.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

class TreeLayout extends LayoutAlgorithm
{
    /**
     * Set at the end of the first full pass. While it is true, layout only repositions the
     * children and returns true.
     */
    private boolean done;

    public final boolean isDone()
    {
        return done;
    }

    @Override
    protected void reset()
    {
        done = false;
    }

    @Override
    public boolean layout(LayoutNode node)
    {
        LayoutParams layoutParams = getParams();
        int size = node.getChildren().size();
        if (size > 0)
        {
            double varR = node.getValue(61);
            double varQ = node.getValue(15);
            double varH = node.getValue(23);
            // The ratio read from key 23 is clamped into [0, 1] before it splits key 61's value
            // into varR1 and varK.
            if (varH > 1)
                varH = 1;
            else if (varH < 0)
                varH = 0;
            // After this loop, neutralNodeCount + varS equals the sum of all children's Y scales.
            // Children with scale 1 are counted once, and the others add their own scale: scales
            // 1, 1 and 2 give 2 + 2 = 4.
            int neutralNodeCount = size;
            double varS = 0;
            for (int i = 0; i < size; i++)
            {
                LayoutNode childNode = node.getChildren().get_Item(i);
                LayoutNode firstChildNode = findNode(layoutParams.getFirstName(), childNode.getChildren());
                // Every child must contain a sub-node with the first name. A child without one
                // stops the layout with NullReferenceException.
                if (firstChildNode == null)
                    throw new NullReferenceException("TreeNode couldn't be empty.");
                if (firstChildNode.getScaleFactors().getY() != 1)
                {
                    varS += firstChildNode.getScaleFactors().getY();
                    neutralNodeCount--;
                }
            }
            // Example with key 61 = 100, key 15 = 60, ratio 0.4 and three children of Y scale 1:
            // varK = 60, varR1 = 40, varV = 60 / 3 = 20 and varK1 = 60 / 6 = 10.
            double varK = varR - varR * varH;
            double varR1 = varR - varK;
            double varV = varQ / (neutralNodeCount + varS);
            double varK1 = varK / (2 * (neutralNodeCount + varS));
            double varT = 0;
            // varR2 starts at varR1 for direction 0 and at 0 for direction 1. With firstAdjust 1,
            // varR2 also gains varK / 2 and varQ2 starts at 0 instead of varK.
            double varR2 = (layoutParams.getDirection() == 0) ? varR1 : 0;
            if (layoutParams.getFirstAdjust() == 1)
                varR2 += varK / 2;
            double varQ2 = (layoutParams.getFirstAdjust() == 1) ? 0 : varK;
            for (int i = 0; i < size; i++)
            {
                LayoutNode childNode = node.getChildren().get_Item(i);
                // Key 15 of each child is overwritten with the shared varV on every call,
                // including calls made after done is set.
                childNode.setValue(15, varV);
                LayoutNode firstChildNode = findNode(layoutParams.getFirstName(), childNode.getChildren());
                LayoutNode secondChildNode = findNode(layoutParams.getSecondName(), childNode.getChildren());
                LayoutNode thirdChildNode = findNode(layoutParams.getThirdName(), childNode.getChildren());
                if (firstChildNode == null)
                    throw new NullReferenceException("TreeNode couldn't be empty.");

                double x0 = varK1 * firstChildNode.getScaleFactors().getY();
                // Each child moves varQ2 and varR2 by its own x0. With firstAdjust 1, varQ2 grows
                // by 2 * x0 and varR2 drops by x0; any other value does the opposite. Under
                // firstAdjust 4, the first child takes no step. In the example, child 1 gets varQ2
                // = 60 - 20 = 40 and varR2 = 40 + 10 = 50.
                if (i != 0 || layoutParams.getFirstAdjust() != 4)
                {
                    varQ2 += (layoutParams.getFirstAdjust() == 1) ? 2 * x0 : -2 * x0;
                    varR2 += (layoutParams.getFirstAdjust() == 1) ? -x0 : x0;
                }
                // Direction is only 0 or 1. So the child goes to varR2 unless direction is 0 and a
                // third sub-node exists; then the child stays at 0 and the first sub-node's varR3
                // absorbs varR2 instead.
                double varK2 = (layoutParams.getDirection() == 1 || (layoutParams.getDirection() == 0 && thirdChildNode == null)) ? varR2 : 0;
                childNode.getSmartArtNode().moveTo(new Vector2D(varK2, varT));
                if (!done)
                {
                    //set firstChild
                    if (firstChildNode != null)
                    {
                        if (layoutParams.getFirstAdjust() == 4)
                            firstChildNode.getSmartArtNode().setRotationAngle(180.0);
                        GeometryShape firstShape = firstChildNode.getSmartArtNode().getShape();
                        // change arc size
                        if (firstShape.getShapeType() == 8 && firstShape.getPathGeometry().getPaths()[0].isFill())
                        {
                            // The first adjustment becomes 100000 * x0 over the smaller of varV
                            // and varQ2. In the example, child 0 gets 100000 * 10 / 20 = 50000.
                            firstShape.getAdjustments().get_Item(0).setValue(TypeCasts.toInt64((100000 * x0) / SystemMath.min(varV, varQ2), 14));
                        }
                        //set new length
                        double varR3 = varQ2 / 2;
                        if (layoutParams.getDirection() == 0 && thirdChildNode != null)
                            varR3 += varR2;

                        setNodeGeometry(firstChildNode, varQ2, varV, varR3);
                    }

                    //set thirdChild
                    double varQ1 = varR1 + (varK - varQ2) / 2 + x0;
                    if (thirdChildNode != null)
                    {
                        if (layoutParams.getFirstAdjust() == 1)
                            thirdChildNode.getSmartArtNode().setRotationAngle(180.0);
                        //set new adj
                        GeometryShape thirdShape = thirdChildNode.getSmartArtNode().getShape();
                        if (thirdShape.getShapeType() == 9)
                        {
                            int index1;
                            int index2;
                            // The computed value goes to adjustment 1 when firstAdjust 4 pairs
                            // with direction 0, or another firstAdjust pairs with direction 1.
                            // Otherwise it goes to adjustment 0. The remaining adjustment is set
                            // to 0.
                            if (layoutParams.getFirstAdjust() == 4)
                            {
                                index1 = (layoutParams.getDirection() == 0) ? 0 : 1;
                                index2 = (layoutParams.getDirection() == 0) ? 1 : 0;
                            }
                            else
                            {
                                index1 = (layoutParams.getDirection() == 0) ? 1 : 0;
                                index2 = (layoutParams.getDirection() == 0) ? 0 : 1;
                            }
                            thirdShape.getAdjustments().get_Item(index2).setValue(TypeCasts.toInt64((100000 * varK1) / SystemMath.min(varV, varQ1), 14));
                            thirdShape.getAdjustments().get_Item(index1).setValue(0);
                        }
                        double varR3 = varQ1 / 2;
                        if (layoutParams.getDirection() == 1)
                            varR3 += varQ2 - varK1;
                        setNodeGeometry(thirdChildNode, varQ1, varV, varR3);
                    }

                    //set secondChild
                    if (secondChildNode != null)
                    {
                        GeometryShape secondShape = secondChildNode.getSmartArtNode().getShape();
                        if (secondShape.getShapeType() == 9)
                        {
                            secondShape.getAdjustments().get_Item(0).setValue(0);
                            secondShape.getAdjustments().get_Item(1).setValue(0);
                        }
                        // Step mode 0 uses varQ1 - x0 and any other mode uses varR1. Under
                        // direction 1, the extra shift makes varR3 + varQ3 / 2 equal varQ2 + varQ1
                        // - x0 in both modes. In the example, child 1's length is 50 in mode 0 and
                        // 40 otherwise.
                        double varQ3 = (layoutParams.getStepMode() == 0) ? (varQ1 - x0) : varR1;
                        double varR3 = varQ3 / 2;
                        if (layoutParams.getDirection() == 1)
                            varR3 += varQ2;
                        if (layoutParams.getStepMode() == 1 && layoutParams.getDirection() == 1)
                            varR3 = varR3 + (varQ1 - x0 - varQ3);

                        setNodeGeometry(secondChildNode, varQ3, varV, varR3);
                    }
                }
                // varT advances by varV times the child's Y scale, so the example's children sit
                // at 0, 20 and 40.
                varT += varV * firstChildNode.getScaleFactors().getY();
            }

        }
        // The children's own algorithms run only on the first pass, and done is set only after all
        // of them return; that call itself returns false.
        if (!done)
        {
            //repeat
            Iterator iterator = node.getChildren().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    LayoutNode childLayoutNode = (LayoutNode)iterator.next();
                    childLayoutNode.getAlgorithm().layout(childLayoutNode);
                }
            }
            finally
            {
                if (TypeCasts.isInstance(iterator, IDisposable.class))
                    ((IDisposable)iterator).dispose();
            }
            done = true;
            return false;
        }
        return true;
    }

    /**
     * Shared by all three sub-node branches, so each sub-node gets the same four keys; key 10
     * always receives half of the h passed in.
     */
    private void setNodeGeometry(LayoutNode node, double w, double h, double x)
    {
        node.setValue(61, w);
        node.setValue(15, h);
        node.setValue(8, x);
        node.setValue(10, h / 2f);
    }

    /**
     * Returns the first node whose name equals name by ordinal comparison, or null when none does.
     * The iterator is disposed in finally on both paths.
     */
    private LayoutNode findNode(String name, List<LayoutNode> list)
    {
        Iterator iterator = list.iterator();
        try
        {
            while (iterator.hasNext())
            {
                LayoutNode node = (LayoutNode)iterator.next();
                if (StringHelper.equalsOrdinal(node.getName(), name))
                {
                    return node;
                }
            }
        }
        finally
        {
            if (TypeCasts.isInstance(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
        return null;
    }

    /**
     * The algorithm's parameters must be a LayoutParams; any other type fails here with
     * ClassCastException.
     */
    private LayoutParams getParams()
    {
        return (LayoutParams)getParameters();
    }
}
