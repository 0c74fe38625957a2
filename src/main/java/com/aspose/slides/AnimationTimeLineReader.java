/*
 * Converts between a slide's stored timing tree and an in-memory animation timeline, in both
 * directions. Loading reads the first tnLst child as the root, sends each of its sequence children
 * to the effect builder to fill the main or an interactive sequence, keeps raw video nodes and
 * extra build nodes on the main sequence's node, and then turns effects and bldP entries into text
 * animations. Writing does the reverse: it creates a root par, appends sequence effects with a
 * running node id passed through one-element int arrays, rebuilds the build list, and adds audio
 * and video media nodes. The remaining static helpers convert times, locate behaviour targets,
 * compute paragraph offsets, and read node ids from an existing tree.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.AsyncPredicate;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

class AnimationTimeLineReader {
    /**
     * Element names that count as time nodes; isTimeNodeName tests membership, and
     * getCommonTimeNodeParent has one branch for each of these five names.
     */
    private static final List<String> timeNodeTypes;
    /**
     * Index positions 0 to 3 of this table are the case labels in loadBuildNodes and in the
     * build-node copy loop of writeTimeLine, so the name order must stay in step with both
     * switches.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable buildTypes;

    static {
        timeNodeTypes = new List<String>();
        timeNodeTypes.addItem("par");
        timeNodeTypes.addItem("seq");
        timeNodeTypes.addItem("excl");
        timeNodeTypes.addItem("audio");
        timeNodeTypes.addItem("video");

        buildTypes = new com.aspose.slides.internal.xmlnames.AttributeNameTable("bldP", "bldDgm", "bldOleChart", "bldGraphic");
    }

    /**
     * Returns without touching the timeline when there is no timing element, no tnLst, or an empty
     * tnLst. Only the first tnLst child is read as the root; any later siblings are ignored.
     */
    public static void loadTimeLine(IAnimationTimeLine timeLine, com.aspose.slides.internal.odf.SlideTimingElement timing, AudioResolver context) {
        if (timing == null || timing.getTnList() == null || timing.getTnList().getChildren().length == 0) {
            return;
        }

        com.aspose.slides.internal.odf.CommonTimeNodeData rootData = getCommonTimeNodeParent(timing.getTnList().getChildren()[0]);
        // The root's common time node must have node type 8; any other root ends the read with
        // PptxReadException instead of producing a partial timeline.
        if (rootData.getNodeType() != 8) {
            throw new PptxReadException("TimeLine.Load, error reading slide.");
        }

        // A valid root with no child list is a slide with no animation, so nothing further is
        // built.
        if (rootData.getChildTnList() == null || rootData.getChildTnList().getChildren().length == 0) {
            return;
        }

        // The sequences must be filled first, because the text-animation pass below looks for
        // effects inside them.
        loadNodes(rootData.getChildTnList().getChildren(), timeLine, context);

        // The main sequence goes first and the interactive ones follow in their stored order.
        // loadBuildNodes keeps the last sequence that has effects for a shape, so an interactive
        // sequence wins over the main one when both match.
        List<ISequence> seqList = new List<ISequence>();
        seqList.addItem(timeLine.getMainSequence());
        seqList.addRange(timeLine.getInteractiveSequences());

        loadAnimationGroup(timeLine, seqList, timing, context);
    }

    /**
     * Only types 3 and 4 go to loadNode; every other type takes the video check in loadNodes or is
     * dropped.
     */
    private static boolean isSequenceNodeType(byte nodeType) {
        return nodeType == 3 || nodeType == 4;
    }

    /**
     * Children that are neither of the two sequence types are dropped unless their element name is
     * "video". Video nodes are stored unchanged in the main sequence node's children, so that
     * writeTimeLine can copy them back through copyVideoNode.
     */
    private static void loadNodes(com.aspose.slides.internal.odf.NamedValue[] nodes, IAnimationTimeLine timeLine, AudioResolver context) {
        for (com.aspose.slides.internal.odf.NamedValue node : nodes) {
            byte nodeType = getCommonTimeNodeParent(node).getNodeType();
            if (isSequenceNodeType(nodeType)) {
                loadNode(nodeType, timeLine, node, context);
            } else if ("video".equals(node.getName())) {
                ((Sequence)timeLine.getMainSequence()).getNode().getChildren().addItem(node);
            }
        }
    }

    /**
     * Node type 3 fills the existing main sequence. Node type 4 creates a new interactive
     * sequence, whose element may be either a seq or a par.
     */
    private static void loadNode(byte nodeType, IAnimationTimeLine timeLine, com.aspose.slides.internal.odf.NamedValue node, AudioResolver context) {
        switch (nodeType) {
            case 3:
                EffectSequenceBuilder.buildSequence(
                    (Sequence) timeLine.getMainSequence(),
                    com.aspose.slides.internal.xmlnames.TypeCasts.cast(node.getElement(), com.aspose.slides.internal.odf.TimeNodeSequence.class),
                    context);
                break;
            case 4:
                // The sequence is added before its trigger is known; applyTriggerShape then sets
                // the trigger from the start-condition list when one is present.
                Sequence seq = (Sequence)timeLine.getInteractiveSequences().add(null);
                com.aspose.slides.internal.odf.TimeNodeSequence tnSeq = com.aspose.slides.internal.xmlnames.TypeCasts
                    .cast(node.getElement(), com.aspose.slides.internal.odf.TimeNodeSequence.class);
                // TypeCasts.cast yields null when the element is not a TimeNodeSequence, and that
                // falls through to the par branch below.
                if (tnSeq != null) {
                    if (tnSeq.getCommonTimeNode().getStCondList() != null) {
                        EffectSequenceBuilder.applyTriggerShape(seq, tnSeq.getCommonTimeNode().getStCondList().getItems(), context);
                    }
                    EffectSequenceBuilder.buildSequence(seq, tnSeq, context);
                } else {
                    com.aspose.slides.internal.odf.ParallelNode par = com.aspose.slides.internal.xmlnames.TypeCasts
                        .cast(node.getElement(), com.aspose.slides.internal.odf.ParallelNode.class);
                    if (par != null) {
                        // For a par element, the trigger is applied only when the newly added
                        // sequence's own node reports type 4.
                        if (seq.getNode().getNodeType() == 4 && par.getCommonTimeNode().getStCondList() != null) {
                            EffectSequenceBuilder.applyTriggerShape(seq, par.getCommonTimeNode().getStCondList().getItems(), context);
                        }
                        // A par has no sequence wrapper, so its child time-node list is handed
                        // straight to the effect-node builder.
                        EffectSequenceBuilder.buildEffectNodes(seq, par.getCommonTimeNode().getChildTnList(), context);
                    }
                }
                break;
            // loadNodes filters with isSequenceNodeType, so this branch is reached only by a
            // direct call with another type.
            default:
                throw new ArgumentOutOfRangeException("nodeType", EnumFormatter.formatEnum(
                    com.aspose.slides.internal.odf.TimingNodeType.class, nodeType), "Not a general sequence");
        }
    }

    /**
     * Any runtime failure while building text animations, including a ClassCastException from the
     * element casts in loadBuildNodes, is rethrown wrapped in a PptxException that keeps the
     * cause.
     */
    private static void loadAnimationGroup(IAnimationTimeLine timeLine, List<ISequence> seqList, com.aspose.slides.internal.odf.SlideTimingElement timing, AudioResolver context) {
        try {
            // Standalone animations are created before the bldLst entries are read, so grouped
            // animations from bldP are added to the collection after them.
            collectTextAnimations(timeLine, seqList);

            if (timing.getBldList() != null) {
                loadBuildNodes(timeLine, seqList, timing.getBldList().getElements(), context);
            }
        } catch (RuntimeException e) {
            throw new PptxException("reading animation group failed.", e);
        }
    }

    /**
     * Each effect with a negative group id, meaning it belongs to no bldP group, becomes its own
     * standalone TextAnimation. It holds that one effect, targets the effect's shape, and is
     * registered directly on the timeline's text animation store. writeTimeLine later skips the
     * build-list entry for these.
     */
    private static void collectTextAnimations(IAnimationTimeLine timeLine, List<ISequence> seqList) {
        Iterator seqIterator = seqList.iterator();
        try {
            while (seqIterator.hasNext()) {
                Sequence seq = (Sequence)seqIterator.next();
                Iterator effectIterator = seq.getNode().getEffects().iterator();
                try {
                    while (effectIterator.hasNext()) {
                        Effect fx = (Effect)(IEffect)effectIterator.next();
                        // Effects with a group id of zero or more are left for the bldP entries
                        // that carry the same group id.
                        if (fx.getData().getGroupId() >= 0) continue;

                        TextAnimation anim = new TextAnimation();
                        anim.standalone = true;
                        anim.setSequence(seq);
                        anim.getBuildInfo().getEffects().addItem(fx);
                        // Only a paragraph-level effect becomes the lead, so a standalone
                        // animation can have no lead effect at all.
                        if (fx.getData().isParagraphLevel()) {
                            anim.getBuildInfo().setLeadEffect(fx);
                        }
                        anim.getBuildInfo().setTarget(fx.getData().getShape());
                        anim.refresh();

                        ((AnimationTimeLine)timeLine).textAnimations.addTextAnimation(anim);
                    }
                } finally {
                    // Iterators are disposed when they implement IDisposable, which gives the same
                    // cleanup as a using block; the same pattern recurs throughout this class.
                    if (TypeCasts.isInstance(effectIterator, IDisposable.class)) {
                        ((IDisposable)effectIterator).dispose();
                    }
                }
            }
        } finally {
            if (TypeCasts.isInstance(seqIterator, IDisposable.class)) {
                ((IDisposable)seqIterator).dispose();
            }
        }
    }

    /**
     * Each build entry is dispatched on its name's index in buildTypes. A bldP entry becomes a
     * TextAnimation; the other three kinds are kept as raw nodes for writing back later.
     */
    private static void loadBuildNodes(IAnimationTimeLine timeLine, List<ISequence> seqList, com.aspose.slides.internal.odf.NamedValue[] buildNodes, AudioResolver context) {
        for (com.aspose.slides.internal.odf.NamedValue node : buildNodes) {
            switch (buildTypes.indexOf(node.getName())) {
                case 0: //"bldP"
                    com.aspose.slides.internal.odf.BuildParagraph bldP = (com.aspose.slides.internal.odf.BuildParagraph)node.getElement();
                    String spid = bldP.getShapeId();
                    IShape shape = null;
                    // When the shape id is not a known component, shape stays null and that null
                    // is passed on to getEffectsByShape.
                    if (context.getComponents().containsKey(spid))
                        shape = (IShape)context.getComponents().get_Item(spid);

                    long groupId = bldP.getGroupId();
                    Sequence animationSequence = null;
                    Iterator seqIterator = seqList.iterator();
                    try {
                        // The loop does not break, so the last sequence in seqList with any effect
                        // for the shape is the one used.
                        while (seqIterator.hasNext()) {
                            Sequence seq = (Sequence)seqIterator.next();
                            if (seq.getEffectsByShape(shape).length > 0) {
                                animationSequence = seq;
                            }
                        }
                    } finally {
                        if (TypeCasts.isInstance(seqIterator, IDisposable.class)) {
                            ((IDisposable)seqIterator).dispose();
                        }
                    }

                    // When no sequence is found the entry still produces an animation; the warning
                    // goes to chart data when it is present and otherwise to slide data, with code
                    // 99.
                    if (animationSequence == null) {
                        String message = StringHelper.format("No effects found for animation, id: {0}, groupId: {1}", spid, groupId);
                        if (context.getChartData() != null)
                            context.getChartData().sendWarning3(message, 99);
                        else if (context.getSlideData() != null)
                            context.getSlideData().warn(message, 99);
                    }

                    // The animation is added to the collection before its effects are known, so
                    // even an entry with no matching effects leaves an animation in the
                    // collection.
                    TextAnimation anim = ((TextAnimationCollection)timeLine.getTextAnimationCollection()).add();
                    anim.setSequence(animationSequence);

                    if (anim.getSequence() != null) {
                        IEffect[] effectsByShape = anim.getSequence().getEffectsByShape(shape);
                        for (IEffect iefx : effectsByShape) {
                            Effect fx = (Effect)iefx;
                            // Only the low 32 bits of the bldP group id are compared. For example,
                            // a stored group id of 5 collects every effect on this shape whose
                            // data carries group id 5.
                            if (fx.getData().getGroupId() == (groupId & 0xFFFFFFFFL)) {
                                anim.getBuildInfo().getEffects().addItem(fx);

                                if (fx.getData().isParagraphLevel()) {
                                    anim.getBuildInfo().setLeadEffect(fx);
                                }
                            }
                        }
                        // A sequence is chosen only when it has at least one effect for the shape,
                        // so index 0 exists here. The target is taken from that first effect even
                        // when no effect matched the group id.
                        anim.getBuildInfo().setTarget(((Effect)effectsByShape[0]).getData().getShape());
                    } else {
                        anim.getBuildInfo().setTarget(shape); //no sequence has effects for this shape
                    }

                    // A missing advAuto is treated as "indefinite" and stored as
                    // Integer.MIN_VALUE; any other value is parsed as an integer, so "500" gives a
                    // delay of 500. writeTimeLine maps MIN_VALUE back to "indefinite".
                    String advAuto = bldP.getAdvanceAuto() != null ? bldP.getAdvanceAuto() : "indefinite";
                    anim.getBuildInfo().setDelay("indefinite".equals(advAuto) ? Integer.MIN_VALUE : XmlValueConverter.parseInt(advAuto));
                    anim.getBuildInfo().setReverse(bldP.getReverse());
                    anim.refresh();
                    // Build 1 maps to build type 1, build 2 with levels 1 to 5 maps to types 2 to
                    // 6, and builds 3 and 4 both map to type 0. Any other build or level leaves
                    // buildType unchanged. On write, type 0 becomes build 4, so a build of 3 is
                    // written back as 4.
                    switch (bldP.getBuild()) {
                        case 1:
                            anim.buildType = 1;
                            break;
                        case 2:
                            switch ((int)bldP.getBuildLevel()) {
                                case 1:
                                    anim.buildType = 2;
                                    break;
                                case 2:
                                    anim.buildType = 3;
                                    break;
                                case 3:
                                    anim.buildType = 4;
                                    break;
                                case 4:
                                    anim.buildType = 5;
                                    break;
                                case 5:
                                    anim.buildType = 6;
                                    break;
                            }
                            break;
                        case 3:
                        case 4:
                            anim.buildType = 0;
                            break;
                    }
                    break;
                // bldDgm, bldOleChart and bldGraphic entries are kept whole in the main sequence's
                // build nodes, but only when their shape id is a known component; the rest are
                // dropped.
                case 1: //"bldDgm":
                    com.aspose.slides.internal.odf.ShapeTimingTarget tt = (com.aspose.slides.internal.odf.ShapeTimingTarget)node.getElement();
                    if (context.getComponents().containsKey(tt.getShapeId())) {
                        ((Sequence)timeLine.getMainSequence()).getNode().getBuildNodes().addItem(node);
                    }
                    break;
                case 2: //"bldOleChart":
                    com.aspose.slides.internal.odf.ShapeBuildParser spBuild = (com.aspose.slides.internal.odf.ShapeBuildParser)node.getElement();
                    if (context.getComponents().containsKey(spBuild.getSpid())) {
                        ((Sequence)timeLine.getMainSequence()).getNode().getBuildNodes().addItem(node);
                    }
                    break;
                case 3: //"bldGraphic":
                    com.aspose.slides.internal.odf.GraphicalObjectBuildData gBuild = (com.aspose.slides.internal.odf.GraphicalObjectBuildData)node.getElement();
                    if (context.getComponents().containsKey(gBuild.getSpid())) {
                        ((Sequence)timeLine.getMainSequence()).getNode().getBuildNodes().addItem(node);
                    }
                    break;
                default:
                    // Any build element name outside buildTypes aborts the read, and
                    // loadAnimationGroup wraps this exception in a PptxException.
                    throw new com.aspose.slides.exceptions.Exception();
            }
        }
    }

    /**
     * Reads the common time node from the element behind a time-node name. For par, seq and excl
     * it sits on the element itself; for audio and video it sits on the element's media node.
     * Names outside timeNodeTypes throw an ArgumentException.
     */
    public static com.aspose.slides.internal.odf.CommonTimeNodeData getCommonTimeNodeParent(com.aspose.slides.internal.odf.NamedValue namedObject) {
        if (!isTimeNodeName(namedObject.getName())) {
            throw new ArgumentException(StringHelper.format("namedObject {0} is not allowed", namedObject.getName()));
        }
        if ("par".equals(namedObject.getName())) {
            return com.aspose.slides.internal.xmlnames.TypeCasts
                .cast(namedObject.getElement(), com.aspose.slides.internal.odf.ParallelNode.class).getCommonTimeNode();
        }

        if ("seq".equals(namedObject.getName())) {
            return com.aspose.slides.internal.xmlnames.TypeCasts
                .cast(namedObject.getElement(), com.aspose.slides.internal.odf.TimeNodeSequence.class).getCommonTimeNode();
        }

        if ("excl".equals(namedObject.getName())) {
            return com.aspose.slides.internal.xmlnames.TypeCasts
                .cast(namedObject.getElement(), com.aspose.slides.internal.odf.ExclusiveNode.class).getCommonTimeNode();
        }

        if ("audio".equals(namedObject.getName())) {
            return com.aspose.slides.internal.xmlnames.TypeCasts
                .cast(namedObject.getElement(), com.aspose.slides.internal.odf.NarrationNode.class).getMediaNode().getCommonTimeNode();

        }
        if ("video".equals(namedObject.getName())) {
            return com.aspose.slides.internal.xmlnames.TypeCasts
                .cast(namedObject.getElement(), com.aspose.slides.internal.odf.FullScreenNode.class).getMediaNode().getCommonTimeNode();
        }
        // This line is reached only if timeNodeTypes gains a name that has no branch above.
        throw new InvalidOperationException("CommonTimeNodeParent inconsistency");
    }

    /**
     * Rebuilds the writer's timing from the timeline. The writer must not be null. Node ids are
     * handed out from a running counter that starts at the root, continues through the main
     * sequence, then the interactive sequences, and then the audio nodes.
     */
    public static void writeTimeLine(IAnimationTimeLine timeLine, IShapeCollection shapes, com.aspose.slides.internal.odf.SlideTimingElement writer, AnimationContext context) {
        if (writer == null) {
            throw new InvalidOperationException();
        }
        int index = 0;

        // Returning here leaves any existing tnLst and bldLst in the writer untouched.
        // Audio and video frames still need their media nodes below, so a slide with one goes on.
        if (!hasMediaFrames(shapes))
        if (timeLine.getInteractiveSequences().getCount() == 0 && timeLine.getMainSequence().getCount() == 0)
            return;

        // The root par is created inside the writer's tnLst through its adder; its child list
        // below receives every sequence and media node.
        com.aspose.slides.internal.odf.ParallelNode rootContainer =
            (com.aspose.slides.internal.odf.ParallelNode)writer.getTnListAdder().get().getChildFactory().create("par").getElement();
        rootContainer.getCommonTimeNode().setNodeType((byte)8);
        // Pre-increment gives the root id 1, which is also the starting value handed to the main
        // sequence below.
        rootContainer.getCommonTimeNode().setNodeId(++index);
        rootContainer.getCommonTimeNode().setFillType((byte)255);
        // An infinite duration is written as "indefinite" by formatTime.
        rootContainer.getCommonTimeNode().setDuration(formatTime(Float.POSITIVE_INFINITY));
        rootContainer.getCommonTimeNode().setRestartType((byte)2);
        com.aspose.slides.internal.odf.TimeNodeList list =
            rootContainer.getCommonTimeNode().getAddChildTnLstDelegate().get();

        if (timeLine.getMainSequence().getCount() > 0) {
            // The effect builder advances the counter in the array, and the value is read back so
            // the interactive sequences continue the same numbering.
            int[] indexRef = new int[]{1};
            EffectSequenceBuilder.appendEffects((Sequence)timeLine.getMainSequence(), shapes, indexRef, list, context);
            index = indexRef[0];
        }

        Iterator seqIterator = timeLine.getInteractiveSequences().iterator();
        try {
            while (seqIterator.hasNext()) {
                ISequence iseq = (ISequence)seqIterator.next();
                Sequence seq = (Sequence)iseq;

                // Each interactive sequence starts from wherever the previous one stopped, so node
                // ids stay unique across the whole root.
                int[] indexRef = new int[]{index};
                EffectSequenceBuilder.appendEffects(seq, shapes, indexRef, list, context);
                index = indexRef[0];
            }
        } finally {
            if (TypeCasts.isInstance(seqIterator, IDisposable.class)) {
                ((IDisposable)seqIterator).dispose();
            }
        }

        // The previous build list is saved, cleared, and replaced with a fresh empty one created
        // through the adder. Entries are then copied or regenerated into the new list.
        com.aspose.slides.internal.odf.BuildList prevBuildList = writer.getBldList();
        writer.getBldListSetter().set(null);
        writer.getBldListAdder().get();

        if (prevBuildList != null) { //copy user build lists
            for (com.aspose.slides.internal.odf.NamedValue nv : prevBuildList.getElements()) {
                // Saved bldP entries are dropped because they are regenerated from the text
                // animations below; every other kind is copied across as it stands.
                if ("bldP".equals(nv.getName())) continue;

                writer.getBldList().addElement(nv);
            }
        }

        //write build list
        int effectIndex = 0;
        Iterator animIterator = timeLine.getTextAnimationCollection().iterator();
        try {
            while (animIterator.hasNext()) {
                TextAnimation anim = (TextAnimation)animIterator.next();

                // An animation with no effects produces neither range updates nor a bldP entry.
                if (anim.getBuildInfo().getEffects().size() == 0) continue;

                // The scan stops at the first effect that has no time node, or whose start and end
                // text ranges are both set while either lacks text. Such an animation is skipped
                // entirely.
                boolean isNull = false;
                Iterator effectIterator = anim.getBuildInfo().getEffects().iterator();
                try {
                    while (effectIterator.hasNext()) {
                        Effect effect = (Effect)effectIterator.next();
                        isNull = effect.getData().getTimeNode() == null;
                        if (!isNull) {
                            if (effect.getStartTextRange() != null && effect.getEndTextRange() != null) {
                                isNull = effect.getStartTextRange().getText() == null || effect.getEndTextRange().getText() == null;
                            }
                        }

                        if (isNull)
                            break;
                    }
                } finally {
                    if (TypeCasts.isInstance(effectIterator, IDisposable.class)) {
                        ((IDisposable)effectIterator).dispose();
                    }
                }

                if (isNull)
                    continue;

                // Text ranges are written for standalone animations too, which is why this call
                // comes before the standalone skip. effectIndex is passed as the fallback group
                // id.
                writeTextAnimation(anim, effectIndex);

                // Standalone animations get no bldP entry and do not advance effectIndex.
                if (anim.standalone)
                    continue; //skip build list writing

                if (writer.getBldList() == null) {
                    throw new PptxException("Internal error: animation build list is not initialized");
                }

                // The new bldP element is created directly inside the writer's build list by its
                // factory.
                com.aspose.slides.internal.odf.BuildParagraph bldP =
                    (com.aspose.slides.internal.odf.BuildParagraph)writer.getBldList().getFactory().create("bldP").getElement();

                if (anim.getBuildInfo().getShape() != null)
                    bldP.setShapeId(getShapeIdText(anim.getBuildInfo().getShape()));

                // The first effect in the list supplies the group id, whether or not it is the
                // lead effect.
                Effect lead = anim.getBuildInfo().getEffects().get_Item(0);
                // The first effect's own group id is kept when it is zero or more; otherwise
                // effectIndex is used. For example, the third grouped animation written, with no
                // group id of its own, gets 2. writeTextAnimation has already written the same
                // fallback into the effects' time nodes, so the two agree.
                bldP.setGroupId(lead.getData().getGroupId() > -1 ? lead.getData().getGroupId() & 0xFFFFFFFFL : effectIndex & 0xFFFFFFFFL);
                // uiExpand is set only when the group holds more than one effect.
                bldP.setUiExpand(anim.getBuildInfo().getEffects().size() > 1);
                // The inverse of the advAuto mapping in loadBuildNodes: MIN_VALUE becomes
                // "indefinite", and any other delay is written as invariant-culture integer text.
                bldP.setAdvanceAuto(anim.getBuildInfo().getDelay() == Integer.MIN_VALUE ?
                    "indefinite" : Int32Helper.toStringStyle(anim.getBuildInfo().getDelay(), CultureInfo.getInvariantCulture()));
                bldP.setReverse(anim.getBuildInfo().isReverse());

                // Build value 3 is the default used for any build type outside 0 to 6. Types 2 to
                // 6 write build 2 with levels 1 to 5, which reverses the read mapping.
                int buildType = 3;
                switch (anim.getBuildType()) {
                    case 0:
                        buildType = 4;
                        break;
                    case 1:
                        buildType = 1;
                        break;
                    case 2:
                        buildType = 2;
                        bldP.setBuildLevel(1L);
                        break;
                    case 3:
                        buildType = 2;
                        bldP.setBuildLevel(2L);
                        break;
                    case 4:
                        buildType = 2;
                        bldP.setBuildLevel(3L);
                        break;
                    case 5:
                        buildType = 2;
                        bldP.setBuildLevel(4L);
                        break;
                    case 6:
                        buildType = 2;
                        bldP.setBuildLevel(5L);
                        break;
                }
                bldP.setBuild(buildType);
                // The background flag is true exactly when the build info has a text range.
                bldP.setAnimateBackground(anim.getBuildInfo().getTextRange() != null);

                // Only animations that were given a bldP entry advance the counter, so fallback
                // group ids run 0, 1, 2 and so on over grouped animations.
                effectIndex++;
            }
        } finally {
            if (TypeCasts.isInstance(animIterator, IDisposable.class)) {
                ((IDisposable)animIterator).dispose();
            }
        }

        //copy the build nodes collected in the main sequence
        Iterator buildNodeIterator = ((Sequence)timeLine.getMainSequence()).getNode().getBuildNodes().iterator();
        try {
            while (buildNodeIterator.hasNext()) {
                com.aspose.slides.internal.odf.NamedValue node = (com.aspose.slides.internal.odf.NamedValue)buildNodeIterator.next();

                String shapeId;
                // The shape id is read according to the node kind, using the same buildTypes index
                // positions as loadBuildNodes; an unknown name yields null and is skipped.
                switch (buildTypes.indexOf(node.getName())) {
                    //"bldDgm"
                    case 1:
                        shapeId = TypeCasts.cast(node.getElement(), com.aspose.slides.internal.odf.ShapeTimingTarget.class).getShapeId();
                        break;

                    //"bldOleChart"
                    case 2:
                        shapeId = TypeCasts.cast(node.getElement(), com.aspose.slides.internal.odf.ShapeBuildParser.class).getSpid();
                        break;

                    //"bldGraphic"
                    case 3:
                        shapeId = TypeCasts.cast(node.getElement(), com.aspose.slides.internal.odf.GraphicalObjectBuildData.class).getSpid();
                        break;

                    default:
                        shapeId = null;
                        break;
                }

                // A null or empty shape id is skipped before the unsigned parse below.
                if (StringHelper.isNullOrEmpty(shapeId))
                    continue;

                // Only nodes whose shape id the context still knows are written, so build entries
                // for deleted shapes disappear.
                if (context.containsShapeId(XmlValueConverter.parseUInt(shapeId))) {
                    writer.getBldList().addElement(node);
                }
            }
        } finally {
            if (TypeCasts.isInstance(buildNodeIterator, IDisposable.class)) {
                ((IDisposable)buildNodeIterator).dispose();
            }
        }

        // An empty build list is removed instead of being written out as an empty element.
        if (writer.getBldList().getElements().length == 0) {
            writer.getBldListSetter().set(null);
        }

        // Audio nodes take ids that continue from the last sequence node id.
        int[] indexRef = new int[]{index};
        writeAudioFrames(timeLine, shapes, indexRef, list, context);
        index = indexRef[0];

        // Video nodes stored at load time are copied into the output list first, so
        // writeVideoFrames can tell which frames already have a node.
        Iterator videoIterator = ((Sequence)timeLine.getMainSequence()).getNode().getChildren().iterator();
        try {
            while (videoIterator.hasNext()) {
                copyVideoNode((com.aspose.slides.internal.odf.NamedValue)videoIterator.next(), list);
            }
        } finally {
            if (TypeCasts.isInstance(videoIterator, IDisposable.class)) {
                ((IDisposable)videoIterator).dispose();
            }
        }
        writeVideoFrames(timeLine, shapes, list, context);

        // When the root par ended up with no children, the whole tnLst is removed.
        if (list.getChildren().length == 0) {
            writer.getTnListSetter().set(null);
        }
    }

    /**
     * Writes the text-range targets into each effect's time nodes. For grouped animations it first
     * fills a missing group id with rootId; build type 0 then stops before the range writing.
     * Standalone animations always get ranges.
     */
    private static void writeTextAnimation(TextAnimation anim, int rootId) {
        Iterator effectIterator = anim.getBuildInfo().getEffects().iterator();
        try {
            while (effectIterator.hasNext()) {
                Effect fx = (Effect)effectIterator.next();
                if (!anim.standalone) {
                    if (fx.getData().getGroupId() == -1) {
                        // Only the time node's group id is set here; the effect data keeps -1.
                        // rootId is masked to an unsigned value, so rootId 3 becomes 3.
                        fx.getData().getTimeNode().getCommonTimeNode().setGroupId(rootId & 0xFFFFFFFFL);
                    }

                    if (anim.buildType == 0) continue;
                }

                // Paragraph ranges go through the child list, and character ranges are refreshed
                // through the sub list.
                writeTextRanges(fx, fx.getData().getTimeNode().getCommonTimeNode().getChildTnList());
                writeCharRanges(fx, fx.getData().getTimeNode().getCommonTimeNode().getSubTnList());
            }
        } finally {
            if (TypeCasts.isInstance(effectIterator, IDisposable.class)) {
                ((IDisposable)effectIterator).dispose();
            }
        }
    }

    /**
     * For every behaviour child whose target is a shape that has no text sub-target yet, adds a
     * txEl target. When both text ranges are set it holds a pRg; otherwise, when the data has a
     * character range, it holds a charRg. Paragraph-level effects and targets that already have a
     * sub-target are left untouched.
     */
    private static void writeTextRanges(Effect fx, com.aspose.slides.internal.odf.TimeNodeList children) {
        if (children == null)
            return;

        for (com.aspose.slides.internal.odf.NamedValue odfObject : children.getChildren()) {
            com.aspose.slides.internal.odf.CommonBehaviorData commonBv = getTargetElement(odfObject);
            if (commonBv != null && !fx.getData().isParagraphLevel()) {
                com.aspose.slides.internal.odf.TargetShape targetShape =
                    TypeCasts.cast(commonBv.getTargetElement().getTarget().getElement(), com.aspose.slides.internal.odf.TargetShape.class);
                if (targetShape != null) {
                    if (fx.getStartTextRange() != null && fx.getEndTextRange() != null) {
                        if (targetShape.getTarget() == null) {
                            com.aspose.slides.internal.odf.TextTarget textTarget =
                                (com.aspose.slides.internal.odf.TextTarget)targetShape.getTargetFactory().create("txEl").getElement();
                            com.aspose.slides.internal.odf.TimeRangeElement range =
                                (com.aspose.slides.internal.odf.TimeRangeElement)textTarget.getRangeFactory().create("pRg").getElement();

                            //range elements.
                            range.setStart(fx.getStartTextRange().getStartOffset() & 0xFFFFFFFFL);
                            range.setEnd(fx.getEndTextRange().getStartOffset() & 0xFFFFFFFFL);
                        }
                    } else if (fx.getData().getCharRange() != null) {
                        if (targetShape.getTarget() == null) {
                            com.aspose.slides.internal.odf.TextTarget textTarget =
                                (com.aspose.slides.internal.odf.TextTarget)targetShape.getTargetFactory().create("txEl").getElement();
                            com.aspose.slides.internal.odf.TimeRangeElement range =
                                (com.aspose.slides.internal.odf.TimeRangeElement)textTarget.getRangeFactory().create("charRg").getElement();

                            //range elements.
                            range.setStart(fx.getData().getCharRange().getStart());
                            range.setEnd(fx.getData().getCharRange().getEnd());
                        }
                    }
                }
            }
        }
    }

    /**
     * Converts a start and an end paragraph index into character offsets within the shape's text.
     * When either index is out of range (-1 from the offset helpers), the range keeps its previous
     * values.
     */
    private static void writeRange(com.aspose.slides.internal.odf.TimeRangeElement range, IAutoShape shape, long startParagraph, long endParagraph) {
        int startOffset = getStartOffset(shape, startParagraph);
        int endOffset = getEndOffset(shape, endParagraph);
        if (startOffset != -1 && endOffset != -1) {
            range.setStart(startOffset & 0xFFFFFFFFL);
            range.setEnd(endOffset & 0xFFFFFFFFL);
        }
    }

    /**
     * Unlike writeTextRanges, only updates charRg targets that already exist, recomputing their
     * bounds from the effect's paragraph positions; behaviour children that fail any check are
     * skipped.
     */
    private static void writeCharRanges(Effect fx, com.aspose.slides.internal.odf.TimeNodeList children) {
        if (children == null) return;

        for (com.aspose.slides.internal.odf.NamedValue odfObject : children.getChildren()) {
            com.aspose.slides.internal.odf.CommonBehaviorData commonBv = getTargetElement(odfObject);
            if (commonBv == null || fx.getData().isParagraphLevel()) continue;

            com.aspose.slides.internal.odf.TargetShape targetShape =
                TypeCasts.cast(commonBv.getTargetElement().getTarget().getElement(), com.aspose.slides.internal.odf.TargetShape.class);
            if (targetShape == null) continue;

            if (fx.getStartTextRange() == null || fx.getEndTextRange() == null) continue;
            if (targetShape.getTarget() == null) continue;

            com.aspose.slides.internal.odf.TextTarget textTarget =
                (com.aspose.slides.internal.odf.TextTarget)targetShape.getTarget().getElement();
            // A pRg or any other range kind is left as it is; only a charRg is rewritten.
            if (textTarget.getRange() == null || !("charRg".equals(textTarget.getRange().getName()))) continue;

            com.aspose.slides.internal.odf.TimeRangeElement range =
                (com.aspose.slides.internal.odf.TimeRangeElement)textTarget.getRange().getElement();

            // Only auto shapes have the text frame paragraphs the offset helpers need; other
            // shapes are skipped.
            IAutoShape shape = TypeCasts.cast(fx.getData().getShape(), IAutoShape.class);
            if (shape == null)
                continue;
            //range elements.
            writeRange(range, shape, fx.getStartTextRange().getStartOffset() & 0xFFFFFFFFL, fx.getEndTextRange().getStartOffset() & 0xFFFFFFFFL);
        }
    }

    /**
     * Adds an audio node for each audio frame that has an id in the context, unless the existing
     * list already reports a node targeting that id. The node counter is advanced through
     * graphIndexRef so the caller sees the ids used.
     */
    private static void writeAudioFrames(IAnimationTimeLine timeLine, IShapeCollection shapes, int[] graphIndexRef, com.aspose.slides.internal.odf.TimeNodeList list, AnimationContext context) {
        if (shapes == null)
            return;

        Iterator shapeIterator = shapes.iterator();
        try {
            while (shapeIterator.hasNext()) {
                IShape ishape = (IShape)shapeIterator.next();
                IAudioFrame audioFrame = TypeCasts.cast(ishape, IAudioFrame.class);
                // A frame without an id in the context has no spid to target, so it is skipped.
                if (audioFrame == null || !context.getShapeIds().containsKey(audioFrame)) continue;

                long id = context.getShapeIds().get_Item(ishape);

                boolean containsNode = false;
                // Existing audio nodes in the output list are compared with this frame's id as
                // unsigned text, to avoid adding a second node.
                for (com.aspose.slides.internal.odf.NamedValue odfObject : list.getChildren()) {
                    com.aspose.slides.internal.odf.NarrationNode audioNode =
                        TypeCasts.cast(odfObject.getElement(), com.aspose.slides.internal.odf.NarrationNode.class);
                    if (audioNode != null)
                        containsNode = isSameTarget(audioNode.getMediaNode(), XmlValueConverter.uintToString(id));
                }

                if (!containsNode) {
                    com.aspose.slides.internal.odf.NarrationNode audioNode =
                        (com.aspose.slides.internal.odf.NarrationNode)list.getChildFactory().create("audio").getElement();
                    // The pre-increment gives the new node the next free id and leaves that id in
                    // the array for the caller.
                    AnimationEffectSerialization.setupAudioEffect(audioNode, audioFrame, ++graphIndexRef[0], id);
                }

                // The context is marked dirty for every audio frame that has an id, whether or not
                // a node was added.
                context.setDirty(true);
            }
        } finally {
            if (TypeCasts.isInstance(shapeIterator, IDisposable.class)) {
                ((IDisposable)shapeIterator).dispose();
            }
        }
    }

    /**
     * Creates a new video node in the output list and fills it from a node stored at load time:
     * media settings, target, timing fields, and start and end condition lists. The node id is
     * carried over from the source instead of being taken from the running counter.
     */
    private static void copyVideoNode(com.aspose.slides.internal.odf.NamedValue odfObject, com.aspose.slides.internal.odf.TimeNodeList list) {
        com.aspose.slides.internal.odf.FullScreenNode copySource =
            TypeCasts.cast(odfObject.getElement(), com.aspose.slides.internal.odf.FullScreenNode.class);
        com.aspose.slides.internal.odf.FullScreenNode fsFrameNode =
            (com.aspose.slides.internal.odf.FullScreenNode)list.getChildFactory().create("video").getElement();

        fsFrameNode.setFullScreen(copySource.getFullScreen());
        fsFrameNode.getMediaNode().setNumSlides(copySource.getMediaNode().getNumSlides());
        fsFrameNode.getMediaNode().setMute(copySource.getMediaNode().getMute());
        fsFrameNode.getMediaNode().setVolume(copySource.getMediaNode().getVolume());
        fsFrameNode.getMediaNode().setShowWhenStopped(copySource.getMediaNode().getShowWhenStopped());

        fsFrameNode.getMediaNode().getTargetElement().setTarget(copySource.getMediaNode().getTargetElement().getTarget());

        fsFrameNode.getMediaNode().getCommonTimeNode().setNodeId(copySource.getMediaNode().getCommonTimeNode().getNodeId());
        fsFrameNode.getMediaNode().getCommonTimeNode().setSpeed(copySource.getMediaNode().getCommonTimeNode().getSpeed());
        fsFrameNode.getMediaNode().getCommonTimeNode().setAccelerate(copySource.getMediaNode().getCommonTimeNode().getAccelerate());
        fsFrameNode.getMediaNode().getCommonTimeNode().setDecelerate(copySource.getMediaNode().getCommonTimeNode().getDecelerate());
        fsFrameNode.getMediaNode().getCommonTimeNode().setFillType(copySource.getMediaNode().getCommonTimeNode().getFillType());
        fsFrameNode.getMediaNode().getCommonTimeNode().setDisplay(copySource.getMediaNode().getCommonTimeNode().getDisplay());
        fsFrameNode.getMediaNode().getCommonTimeNode().setRepeatCount(copySource.getMediaNode().getCommonTimeNode().getRepeatCount());

        fsFrameNode.getMediaNode().getCommonTimeNode().getSetStCondLstDelegate().set(copySource.getMediaNode().getCommonTimeNode().getStCondList());
        fsFrameNode.getMediaNode().getCommonTimeNode().getSetEndCondLstDelegate().set(copySource.getMediaNode().getCommonTimeNode().getEndCondList());
    }

    /**
     * Writes a video node for each video frame on the slide unless the predicate finds an existing
     * one for it. Frames are matched against the video nodes stored at load time.
     */
    private static void writeVideoFrames(IAnimationTimeLine timeLine, IShapeCollection shapes, com.aspose.slides.internal.odf.TimeNodeList list, final AnimationContext context) {
        if (shapes == null)
            return;
        // These are the raw video nodes kept on the main sequence node by loadNodes.
        List rootList = ((Sequence)timeLine.getMainSequence()).getNode().getChildren();

        Iterator shapeIterator = shapes.iterator();
        try {
            while (shapeIterator.hasNext()) {
                IShape ishape = (IShape)shapeIterator.next();
                // The one-element array lets the anonymous predicate below read the current frame.
                final IVideoFrame[] videoFrame = new IVideoFrame[] { TypeCasts.cast(ishape, IVideoFrame.class) };
                if (videoFrame[0] == null) continue;

                // A new node is written only when no stored video node matches; exists runs the
                // predicate over each stored node.
                if (!rootList.exists(new AsyncPredicate() {
                    public boolean invoke(Object it2) {
                        com.aspose.slides.internal.odf.FullScreenNode fsNode =
                            TypeCasts.cast(((com.aspose.slides.internal.odf.NamedValue)it2).getElement(),
                                com.aspose.slides.internal.odf.FullScreenNode.class);
                        if (fsNode == null)
                            return false;

                        com.aspose.slides.internal.odf.TargetShape targetShape = TypeCasts
                            .cast(fsNode.getMediaNode().getTargetElement().getTarget().getElement(),
                                com.aspose.slides.internal.odf.TargetShape.class);
                        if (targetShape == null)
                            return false;

                        // A stored node matches when its target spid, read as an unsigned number,
                        // equals the frame's unique id.
                        if (XmlValueConverter.parseUInt(targetShape.getSpid()) == videoFrame[0].getUniqueId())
                            return true;

                        // Otherwise the predicate returns the result for the first video node in
                        // the output list, compared with the stored node's target spid; when the
                        // output list has no video node it returns false.
                        for (com.aspose.slides.internal.odf.NamedValue odfObject : list.getChildren()) {
                            com.aspose.slides.internal.odf.FullScreenNode odfNode =
                                TypeCasts.cast(odfObject.getElement(), com.aspose.slides.internal.odf.FullScreenNode.class);
                            if (odfNode != null)
                                return AnimationTimeLineReader.isSameTarget(odfNode.getMediaNode(), targetShape.getSpid());
                        }

                        return false;
                    }
                }))
                {
                    writeVideoFrame(videoFrame[0], timeLine, list, context);
                }
            }
        } finally {
            if (TypeCasts.isInstance(shapeIterator, IDisposable.class)) {
                ((IDisposable)shapeIterator).dispose();
            }
        }
    }

    /**
     * True as soon as any shape is an audio or a video frame; a null collection counts as none.
     */
    private static boolean hasMediaFrames(IShapeCollection shapes) {
        if (shapes == null)
            return false;
        for (int i = 0; i < shapes.size(); i++) {
            if (TypeCasts.isInstance(shapes.get_Item(i), IAudioFrame.class) || TypeCasts.isInstance(shapes.get_Item(i), IVideoFrame.class))
                return true;
        }
        return false;
    }

    /**
     * True only when the media node has a shape target whose spid equals targetId by ordinal
     * comparison; any missing link along the way gives false.
     */
    private static boolean isSameTarget(com.aspose.slides.internal.odf.MediaNodeData audioNodeContent, String targetId) {
        if (audioNodeContent == null)
            return false;

        com.aspose.slides.internal.odf.TimeTargetElement ttarget = audioNodeContent.getTargetElement();
        if (ttarget == null)
            return false;

        if (ttarget.getTarget() == null) return
            false;

        com.aspose.slides.internal.odf.TargetShape targetShape =
            TypeCasts.cast(ttarget.getTarget().getElement(), com.aspose.slides.internal.odf.TargetShape.class);
        if (targetShape == null) return
            false;

        return StringHelper.equalsOrdinal(targetShape.getSpid(), targetId);
    }


    /**
     * Appends one video node built from the frame's settings. A null frame throws; a frame without
     * an id in the context is silently skipped.
     */
    static void writeVideoFrame(IVideoFrame videoFrame, IAnimationTimeLine timeLine, com.aspose.slides.internal.odf.TimeNodeList list, AnimationContext context) {
        if (videoFrame == null)
            throw new ArgumentNullException("videoFrame");

        if (!context.getShapeIds().containsKey(videoFrame)) return;

        com.aspose.slides.internal.odf.FullScreenNode fsFrameNode =
            (com.aspose.slides.internal.odf.FullScreenNode)list.getChildFactory().create("video").getElement();

        fsFrameNode.setFullScreen(videoFrame.getFullScreenMode());

        // Play mode 2 sets numSlides to 999; other modes leave it unset.
        if (((VideoFrame)videoFrame).getVideoSettings().getPlayMode() == 2) {
            fsFrameNode.getMediaNode().setNumSlides(999L);
        }

        // A volume of 0 also sets mute; the volume is still written on the next line.
        if (videoFrame.getVolume() == 0) {
            fsFrameNode.getMediaNode().setMute(true);
        }

        // The frame volume is converted to a fraction and scaled by 100.
        fsFrameNode.getMediaNode().setVolume(PresentationLoader.toVolumeFraction(videoFrame.getVolume()) * 100);
        fsFrameNode.getMediaNode().setShowWhenStopped(!videoFrame.getHideAtShowing());

        // Rewind selects fill type 0; otherwise fill type 2 is used.
        fsFrameNode.getMediaNode().getCommonTimeNode().setFillType(videoFrame.getRewindVideo() ? (byte)0 : (byte)2);
        fsFrameNode.getMediaNode().getCommonTimeNode().setDisplay((byte)0);
        // Looping writes an "indefinite" repeat count; otherwise formatTime(1) writes "1000".
        fsFrameNode.getMediaNode().getCommonTimeNode().setRepeatCount(
                formatTime(videoFrame.getPlayLoopMode() ? Float.POSITIVE_INFINITY : 1));

        com.aspose.slides.internal.odf.TargetShape targetShape =
            (com.aspose.slides.internal.odf.TargetShape)fsFrameNode.getMediaNode().getTargetElement().getTargetDelegate().create("spTgt").getElement();
        // The spid written is the context's id for the frame, while writeVideoFrames matches
        // stored nodes by the frame's unique id.
        targetShape.setSpid(XmlValueConverter.uintToString(context.getShapeIds().get_Item(videoFrame)));
    }

    /**
     * Converts seconds to milliseconds text, rounding to a whole number: 1.5 gives "1500" and
     * 0.0004 gives "0". Positive infinity becomes "indefinite".
     */
    static String formatTime(float time) {
        if (FloatHelper.isPositiveInfinity(time)) {
            return "indefinite";
        }

        return XmlValueConverter.longToString(TypeCasts.toInt64(SystemMath.round(time * 1000), 14));
    }

    /**
     * Inverse of formatTime: null gives NaN, "indefinite" gives positive infinity, and "2500"
     * gives 2.5.
     */
    static float parseTime(String val) {
        if (val == null) {
            return Float.NaN;
        }

        if ("indefinite".equals(val)) {
            return Float.POSITIVE_INFINITY;
        }
        // The value must be an integer millisecond string; the float division keeps fractions of a
        // second.
        return (float)XmlValueConverter.parseLong(val) / 1000;
    }

    /**
     * Adds a new point from the factory and sets its offsets to the given coordinates.
     */
    static void setPosition(com.aspose.slides.internal.odf.MotionPoint.MotionPointFactory point, PointD motionValue) {
        com.aspose.slides.internal.odf.MotionPoint px = point.create();
        px.setOffsetX(motionValue.getX());
        px.setOffsetY(motionValue.getY());
    }

    /**
     * Returns the common behaviour data for the eight animation behaviour element kinds tested
     * below, and null for any other element such as a nested time container. Callers treat null as
     * meaning there is no target to update.
     */
    static com.aspose.slides.internal.odf.CommonBehaviorData getTargetElement(com.aspose.slides.internal.odf.NamedValue odfObject) {
        com.aspose.slides.internal.odf.CommonBehaviorData commonBv = null;

        com.aspose.slides.internal.odf.ElementBase3 element = odfObject.getElement();
        if (TypeCasts.isInstance2(element, com.aspose.slides.internal.odf.AnimateColorBehavior.class)) {
            commonBv = ((com.aspose.slides.internal.odf.AnimateColorBehavior)element).getCommonBehavior();
        } else if (TypeCasts.isInstance2(element, com.aspose.slides.internal.odf.AnimationBehavior.class)) {
            commonBv = ((com.aspose.slides.internal.odf.AnimationBehavior)element).getBehavior();
        } else if (TypeCasts.isInstance2(element, com.aspose.slides.internal.odf.AnimateEffectBehavior.class)) {
            commonBv = ((com.aspose.slides.internal.odf.AnimateEffectBehavior)element).getCommonBehavior();
        } else if (TypeCasts.isInstance2(element, com.aspose.slides.internal.odf.AnimateMotionBehaviorData.class)) {
            commonBv = ((com.aspose.slides.internal.odf.AnimateMotionBehaviorData)element).getCommonBehavior();
        } else if (TypeCasts.isInstance2(element, com.aspose.slides.internal.odf.AnimateBehavior.class)) {
            commonBv = ((com.aspose.slides.internal.odf.AnimateBehavior)element).getCommonBehavior();
        } else if (TypeCasts.isInstance2(element, com.aspose.slides.internal.odf.AnimateRotationBehaviorData.class)) {
            commonBv = ((com.aspose.slides.internal.odf.AnimateRotationBehaviorData)element).getCommonBehavior();
        } else if (TypeCasts.isInstance2(element, com.aspose.slides.internal.odf.AnimateScaleBehavior.class)) {
            commonBv = ((com.aspose.slides.internal.odf.AnimateScaleBehavior)element).getCommonBehavior();
        } else if (TypeCasts.isInstance2(element, com.aspose.slides.internal.odf.SetBehavior.class)) {
            commonBv = ((com.aspose.slides.internal.odf.SetBehavior)element).getBehavior();
        }

        return commonBv;
    }

    /**
     * Both shape-id helpers cast to Shape, so an IShape from another implementation throws
     * ClassCastException. This one returns the id as unsigned decimal text.
     */
    static String getShapeIdText(IShape shape) {
        return XmlValueConverter.uintToString(((Shape)shape).getShapeId());
    }

    static long getShapeId(IShape shape) {
        return ((Shape)shape).getShapeId();
    }

    /**
     * Returns the character offset at which the given paragraph starts, counting one separator
     * after each paragraph. Paragraphs "ab", "" and "cd" give 0 for index 0 and 4 for index 2. An
     * empty paragraph is never matched, so index 1 there returns -1, as does any index beyond the
     * last paragraph.
     */
    static int getStartOffset(IAutoShape shape, long paragraphIndex) {
        int offset = 0;
        int i = 0;
        Iterator paraIterator = shape.getTextFrame().getParagraphs().iterator();
        try {
            while (paraIterator.hasNext()) {
                IParagraph para = (IParagraph)paraIterator.next();
                if (!StringHelper.isNullOrEmpty(para.getText())) {
                    if (i == (paragraphIndex & 0xFFFFFFFFL))
                        return offset;

                    offset += para.getText().length();
                }

                // The separator and the paragraph count advance for empty paragraphs too, so
                // indices always count every paragraph.
                offset += 1;
                i++;
            }
            return -1;
        } finally {
            if (TypeCasts.isInstance(paraIterator, IDisposable.class)) {
                ((IDisposable)paraIterator).dispose();
            }
        }
    }

    /**
     * Returns the offset just past the given paragraph's separator, adding one before the
     * paragraph text. With "ab", "" and "cd", index 0 gives 3, index 1 gives 4 and index 2 gives
     * 7. An index beyond the last paragraph gives -1.
     */
    static int getEndOffset(IAutoShape shape, long paragraphIndex) {
        int i = 0;
        int offset = 0;
        Iterator paraIterator = shape.getTextFrame().getParagraphs().iterator();
        try {
            while (paraIterator.hasNext()) {
                IParagraph para = (IParagraph)paraIterator.next();
                offset += 1;
                if (!StringHelper.isNullOrEmpty(para.getText())) {
                    offset += para.getText().length();
                }

                if (i == (paragraphIndex & 0xFFFFFFFFL)) {
                    return offset;
                }
                i++;
            }
            return -1;
        } finally {
            if (TypeCasts.isInstance(paraIterator, IDisposable.class)) {
                ((IDisposable)paraIterator).dispose();
            }
        }
    }

    /**
     * Membership test against the five time-node names in timeNodeTypes.
     */
    public static boolean isTimeNodeName(String name) {
        return timeNodeTypes.containsItem(name);
    }

    /**
     * Walks the time-node tree depth first and writes each visited node's id, masked to unsigned,
     * into nodeId[0]. The final value is therefore the id of the last node reached in pre-order.
     * Names that are not time nodes leave the value unchanged and are not descended into.
     */
    static void collectShapeIds(com.aspose.slides.internal.odf.NamedValue namedObject, long[] nodeId) {
        if (!isTimeNodeName(namedObject.getName()))
            return;

        com.aspose.slides.internal.odf.CommonTimeNodeData rootData = getCommonTimeNodeParent(namedObject);

        nodeId[0] = rootData.getNodeId() & 0xFFFFFFFFL;
        // A node without children ends the recursion after its own id has been recorded.
        if (rootData.getChildTnList() == null || rootData.getChildTnList().getChildren() == null) {
            return;
        }

        for (com.aspose.slides.internal.odf.NamedValue node : rootData.getChildTnList().getChildren()) {
            collectShapeIds(node, nodeId);
        }
    }

    /**
     * Returns 0 when the slide has no timing or no tnLst children. Otherwise it returns the id of
     * the last node reached by collectShapeIds across all top-level children, in order.
     */
    static long getLastShapeId(Slide slide) {
        long nodeId = 0;

        com.aspose.slides.internal.odf.SlideTimingElement writer = slide.getCommentAuthorRegistry().getTiming();
        if (writer == null || writer.getTnList() == null || writer.getTnList().getChildren() == null) {
            return nodeId;
        }

        for (com.aspose.slides.internal.odf.NamedValue namedObject : writer.getTnList().getChildren()) {
            long[] nodeIdRef = new long[]{ nodeId };
            collectShapeIds(namedObject, nodeIdRef);
            nodeId = nodeIdRef[0];
        }

        return nodeId;
    }
}
