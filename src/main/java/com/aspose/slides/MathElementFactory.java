/*
 * Builds the four script math elements (left and right sub-superscript, subscript and superscript)
 * from parsed markup nodes. Each builder converts the base with
 * MathArgumentConverter.convertArgument and each script with convertScriptArgument. For each
 * script it passes the converter a one-slot Nullable array as an out-parameter for a script size.
 * After construction the slot is read back, and any size found there is set on the matching script
 * through ElementHolder.setScriptSize. Control properties from the node's property block, when
 * present, are then read into the element's properties.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.PreScript;
import com.aspose.slides.internal.odf.SSubSupElement;
import com.aspose.slides.internal.odf.SSupElement;
import com.aspose.slides.internal.odf.SubScript;
import com.aspose.slides.ms.System.Nullable;

class MathElementFactory {
	/**
	 * The PreScript's base becomes the element's base, its sub becomes the subscript and its sup
	 * becomes the superscript.
	 */
	public static MathLeftSubSuperscriptElement createLeftSubSuperscript(final PreScript preScript, final PresentationLoadState loadContext) {
        Nullable<Byte> subscriptTextFontMetrics = new Nullable<Byte>();
        Nullable<Byte> superscriptTextFontMetrics = new Nullable<Byte>();
        // Each array wraps one local so convertScriptArgument can hand a size back. The array
        // named superscriptSize goes with the sub argument and is later read into
        // subscriptTextFontMetrics, so it carries the subscript's size, while subscriptSize
        // carries the superscript's.
        Nullable[] superscriptSize = {subscriptTextFontMetrics};
        Nullable[] subscriptSize = {superscriptTextFontMetrics};

        MathLeftSubSuperscriptElement supElement =
                new MathLeftSubSuperscriptElement(
                        MathArgumentConverter.convertArgument(preScript.getBase(), loadContext),
                        MathArgumentConverter.convertScriptArgument(preScript.getSub(), superscriptSize, loadContext),
                        MathArgumentConverter.convertScriptArgument(preScript.getSup(), subscriptSize, loadContext));
        // The slots are read back because the converter works on the arrays, not on the locals, so
        // only what it left in slot 0 counts.
        subscriptTextFontMetrics = superscriptSize[0];
        superscriptTextFontMetrics = subscriptSize[0];

        // A size is set only when the slot holds a value. The script is cast to ElementHolder, so
        // a script of another type would throw ClassCastException here.
        if (subscriptTextFontMetrics.hasValue())
            ((ElementHolder)supElement.getSubscript()).setScriptSize( subscriptTextFontMetrics.getValue());
        if (superscriptTextFontMetrics.hasValue())
            ((ElementHolder)supElement.getSuperscript()).setScriptSize(superscriptTextFontMetrics.getValue());

        if (preScript != null) {
            // Control properties are copied only when the node has an sPrePr block; without one,
            // none are read.
            if (preScript.getSPrePr() != null) {
                MathArgumentWriter.readControlProperties(
                        supElement.getProperties(), preScript.getSPrePr().getCtrlPr(), loadContext);
            }
        }

        return supElement;
	}

	/**
	 * Follows the same steps as createLeftSubSuperscript, with the e element as the base, and also
	 * sets the script alignment flag from sSubSupPr.
	 */
	public static MathRightSubSuperscriptElement createRightSubSuperscript(final SSubSupElement sSubSupElement, final PresentationLoadState presentationLoadState) {
        Nullable<Byte> subscriptTextFontMetrics = new Nullable<Byte>();
        Nullable<Byte> superscriptTextFontMetrics = new Nullable<Byte>();
        Nullable[] superscriptSize = {subscriptTextFontMetrics};
        Nullable[] subscriptSize = {superscriptTextFontMetrics};

        MathRightSubSuperscriptElement supElement =
                new MathRightSubSuperscriptElement(
                        MathArgumentConverter.convertArgument(sSubSupElement.getEElement(), presentationLoadState),
                        MathArgumentConverter.convertScriptArgument(sSubSupElement.getSubElement(), superscriptSize, presentationLoadState),
                        MathArgumentConverter.convertScriptArgument(sSubSupElement.getSupElement(), subscriptSize,presentationLoadState));

        subscriptTextFontMetrics = superscriptSize[0];
        superscriptTextFontMetrics = subscriptSize[0];

        if (subscriptTextFontMetrics.hasValue())
            ((ElementHolder)supElement.getSubscript()).setScriptSize( subscriptTextFontMetrics.getValue());
        if (superscriptTextFontMetrics.hasValue())
            ((ElementHolder)supElement.getSuperscript()).setScriptSize(superscriptTextFontMetrics.getValue());

        if (sSubSupElement!= null) {
            if (sSubSupElement.getSSubSupPr() != null)
            {
                if(sSubSupElement. getSSubSupPr().getAlnScr() !=null)
                {
                    // AlnScr values 0 and 1 both turn alignment on, and any other value turns it
                    // off; for example, 1 gives true and 2 gives false.
                    supElement.setAlignScripts((sSubSupElement. getSSubSupPr().getAlnScr().getValue()==0)||(sSubSupElement. getSSubSupPr().getAlnScr().getValue()==1));
                }
                else
                {
                    // A missing alnScr sets alignment off explicitly rather than leaving it
                    // untouched. With no sSubSupPr at all, neither call is made.
                    supElement.setAlignScripts(false);
                }
                MathArgumentWriter.readControlProperties(
                        supElement.getProperties(), sSubSupElement.getSSubSupPr().getCtrlPr(), presentationLoadState);
            }
        }
        
        return supElement;
	}

	public static MathSubscriptElement createSubscript(final SubScript subScript, final PresentationLoadState loadContext) {
        Nullable<Byte> subscriptTextFontMetrics = new Nullable<Byte>();
        // One slot is enough because only one script is converted. The base comes from
        // getSubArgument, the script from getSubScriptBase, and the script's size goes to
        // getSubscript().
        Nullable[] superscriptSize = {subscriptTextFontMetrics};

        MathSubscriptElement element =
                new MathSubscriptElement(
                        MathArgumentConverter.convertArgument(subScript.getSubArgument(), loadContext),
                        MathArgumentConverter.convertScriptArgument(subScript.getSubScriptBase(), superscriptSize, loadContext));
        subscriptTextFontMetrics = superscriptSize[0];

        if (subscriptTextFontMetrics.hasValue())
            ((ElementHolder)element.getSubscript()).setScriptSize(subscriptTextFontMetrics.getValue());

        if (subScript.getSSubPr() != null)
             MathArgumentWriter.readControlProperties(
                    element.getProperties(), subScript.getSSubPr().getCtrlPr(), loadContext);

        return element;
	}

	public static MathSuperscriptElement createSuperscript(final SSupElement sSupElement, final PresentationLoadState loadContext) {
        Nullable<Byte> superscriptTextFontMetrics = new Nullable<Byte>();
        // The e element is the base and the sup element is the script, whose returned size is
        // applied to getSuperscript().
        Nullable[] superscriptSize = {superscriptTextFontMetrics};

        MathSuperscriptElement element =
                new MathSuperscriptElement(
                        MathArgumentConverter.convertArgument(sSupElement.getEElement(), loadContext),
                        MathArgumentConverter.convertScriptArgument(sSupElement.getSupElement(), superscriptSize, loadContext));
        superscriptTextFontMetrics = superscriptSize[0];

        if (superscriptTextFontMetrics.hasValue())
            ((ElementHolder)element.getSuperscript()).setScriptSize( superscriptTextFontMetrics.getValue());
         
        if (sSupElement .getSSupPr()!= null)
            MathArgumentWriter.readControlProperties(
                    element.getProperties(), sSupElement .getSSupPr().getCtrlPr(), loadContext);

        return element;
	}
}
