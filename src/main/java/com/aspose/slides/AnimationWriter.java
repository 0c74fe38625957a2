/*
 * Converts animation effects in both directions between an element-based model (AnimateBehavior,
 * TimeAnimateValue lists, named value elements) and a record-based node tree (EffectNode,
 * KeyframeList, LongFlagsRecord, EffectParams). writeEffect reads a sequence's EffectNode into an
 * AnimateBehavior, and writeEffectNode builds a new EffectNode under a container from an
 * AnimateBehavior. The small byte, long and int helpers carry calc mode and value type across,
 * with -1 marking an unset value. writeShapeEffectEntry fills one EffectParams record from a
 * shape's main effect, and createShapeEffect does the reverse, adding a new effect to the main
 * sequence. The static VALUE_TYPES table is the only state the methods share.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.odf.AnimateBehavior;
import com.aspose.slides.internal.odf.CommonBehaviorData;
import com.aspose.slides.internal.odf.CommonTimeNodeData;
import com.aspose.slides.internal.odf.EmbedElement;
import com.aspose.slides.internal.odf.NarrationNode;
import com.aspose.slides.internal.odf.ParallelNode;
import com.aspose.slides.internal.odf.TimeCondition;
import com.aspose.slides.internal.odf.TimeNodeList;
import com.aspose.slides.internal.odf.TimeTargetElement;
import com.aspose.slides.internal.ppt.MediaEntry;
import com.aspose.slides.internal.ole2.ContainerNode;
import com.aspose.slides.internal.ole2.EffectParams;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

class AnimationWriter
{
	/**
	 * The order of these names is the index order that the switch in writeKeyframe relies on (0
	 * boolVal through 4 clrVal), and writeAnimationValue creates elements under the same first
	 * four names; reordering the table would change which element type each name is cast to.
	 */
	private static final AttributeNameTable VALUE_TYPES = new AttributeNameTable( "boolVal", "intVal", 
		"fltVal", "strVal", "clrVal" );

	/**
	 * Requires a sequence whose effect node is present and throws InvalidOperationException
	 * otherwise. Timing is written first, then keyframe values, then the by, from and to strings,
	 * and finally calc mode and value type taken from the calc type node.
	 */
	public static void writeEffect( AnimateBehavior animateBehavior, com.aspose.slides.internal.ole2.SequenceNode sequenceNode, SlideLoader slideLoader )
	{
		if( sequenceNode != null && sequenceNode.getEffectNode() != null )
		{
			com.aspose.slides.internal.ole2.EffectNode effectNode = sequenceNode.getEffectNode();
			
			TimeNodeWriter.writeTimeNodeSequence( animateBehavior.getCommonBehavior(), sequenceNode, effectNode.getTimeNode(), slideLoader );

			// The value list is created on the behavior only when the effect node has at least one
			// keyframe, so an empty list adds nothing.
			writeAnimationValues( animateBehavior.getTavLstAdder(), effectNode ); 
			
			// A missing by, from or to node sets the attribute to null rather than leaving an
			// earlier value in place.
			animateBehavior.setBy( ( effectNode.getBy() == null ) ? null : effectNode.getBy().getValue() );
			
			animateBehavior.setFrom( ( effectNode.getFrom() == null ) ? null : effectNode.getFrom().getValue() );
			animateBehavior.setTo( ( effectNode.getTo() == null ) ? null : effectNode.getTo().getValue() );
			
			// Values outside 0..2 become -1, the same unset marker that writeEffectFlags checks
			// before converting back, so an unknown calc mode or value type is dropped instead of
			// failing here.
			animateBehavior.setCalcMode( longToByte( effectNode.getCalcTypeNode().getFirstValue() ) );
			animateBehavior.setValueType( intToByte( effectNode.getCalcTypeNode().getSecondValueInt() ) );
		}
		else
		{
			throw new InvalidOperationException();
		}
	}

	/**
	 * Adds one TimeAnimateValue per keyframe, in iteration order, to a single list obtained from
	 * the adder.
	 */
	private static void writeAnimationValues( com.aspose.slides.internal.odf.TimeAnimateValueList.TavLstAdder tavLstAdder, com.aspose.slides.internal.ole2.EffectNode effectNode )
	{
		if( effectNode.getValueList() != null && effectNode.getValueList().getItems().size() != 0 )
		{
			com.aspose.slides.internal.odf.TimeAnimateValueList tavList = tavLstAdder.get();
			
			Iterator iterator = effectNode.getValueList().getItems().iterator();
			try
			{
				while( iterator.hasNext() )
				{
					com.aspose.slides.internal.ole2.Keyframe keyframe = ( com.aspose.slides.internal.ole2.Keyframe )iterator.next();
					com.aspose.slides.internal.odf.TimeAnimateValue tav = tavList.getAdder().get();
					
					// A negative position leaves the time unset. Otherwise the position is scaled
					// by 100 and written with the invariant culture; for example, a position of 5
					// becomes "500". writeKeyframe divides by 100 when reading the time back.
					if( keyframe.getTiming().getPosition() > -1 )
					{
						tav.setTime( Int32Helper.toStringStyle( keyframe.getTiming().getPosition() * 100, CultureInfo.getInvariantCulture() ) );
					}

					writeAnimationValue( keyframe, tav, tav.getValueFactory().create() );
				}
			}
			finally
			{
				// The iterator is disposed only when it implements IDisposable, and this runs even
				// if a keyframe fails part way through.
				if( TypeCasts.isInstance( iterator, IDisposable.class ) )
				{
					( ( IDisposable )iterator ).dispose();
				}
			}
		}
	}

	/**
	 * Chooses the value element by the keyframe value type: 0 bool, 1 int, 2 float and 3 string,
	 * where a TargetNode carries the string. Any other type writes no value element, but the
	 * formula below is still copied.
	 */
	private static void writeAnimationValue(com.aspose.slides.internal.ole2.Keyframe keyframe, 
	                                        com.aspose.slides.internal.odf.TimeAnimateValue tav, 
			com.aspose.slides.internal.odf.VariantElement variantElement)
	{
		com.aspose.slides.internal.ole2.TypedValue typedValue = keyframe.getValue();
		switch (typedValue.getType())
		{
			case 0:
				com.aspose.slides.internal.ole2.BoolValueNode valueNode = com.aspose.slides.internal.xmlnames.TypeCasts.cast(typedValue, com.aspose.slides.internal.ole2.BoolValueNode.class);
				( ( com.aspose.slides.internal.odf.BoolValueElement )variantElement.getValueFactory().create("boolVal").getElement() ).setBoolValue( valueNode.getValue() );
				break;
			case 1:
				com.aspose.slides.internal.ole2.IntValueNode valueNode2 = com.aspose.slides.internal.xmlnames.TypeCasts.cast(typedValue, com.aspose.slides.internal.ole2.IntValueNode.class);
				( ( com.aspose.slides.internal.odf.IntValueElement2 )variantElement.getValueFactory().create("intVal").getElement() ).setIntValue( valueNode2.getValue() );
				break;
			case 2:
				com.aspose.slides.internal.ole2.FloatValueNode valueNode3 = com.aspose.slides.internal.xmlnames.TypeCasts.cast(typedValue, com.aspose.slides.internal.ole2.FloatValueNode.class);
				( ( com.aspose.slides.internal.odf.FloatValueElement )variantElement.getValueFactory().create("fltVal").getElement() ).setFloatValue( valueNode3.getValue() );
				break;
			case 3:
				com.aspose.slides.internal.ole2.TargetNode valueNode4 = com.aspose.slides.internal.xmlnames.TypeCasts.cast(typedValue, com.aspose.slides.internal.ole2.TargetNode.class);
				( ( com.aspose.slides.internal.odf.StringValueElement )variantElement.getValueFactory().create("strVal").getElement() ).setStringValue( valueNode4.getValue() );
				break;
			default:
				break;
		}

		// The formula is set only when both the reference and its text are non-null, so an
		// existing formula on the value is not cleared.
		if (keyframe.getFormulaRef() != null)
		{
			String formula = keyframe.getFormulaRef().getText();
			if (formula != null)
			{
				tav.setFormula(formula);
			}
		}
	}

	/**
	 * Casts to int before matching, so bits above the low 32 are dropped; for example, 4294967297L
	 * truncates to 1 and returns 1. Anything outside 0..2 after the cast returns -1.
	 */
	private static byte longToByte( long value )
	{
		switch( ( int )value )
		{
			case 0: 
				return 0;
			case 1: 
				return 1;
			case 2: 
				return 2;
		}

		return -1;
	}

	/**
	 * Inverse of longToByte, but it throws NotImplementedException for values outside 0..2.
	 * writeEffectFlags calls it only after ruling out -1.
	 */
	private static long byteToLong( byte value )
	{
		switch( value )
		{
			case 0: 
				return 0;
			case 1: 
				return 1;
			case 2: 
				return 2;
		}
		
		throw new NotImplementedException();
	}

	/**
	 * Same mapping as longToByte without truncation: 0, 1 and 2 pass through and any other int
	 * returns -1.
	 */
	private static byte intToByte( int value )
	{
		switch( value )
		{
			case 0: 
				return 0;
			case 1: 
				return 1;
			case 2: 
				return 2;
		}

		return -1;
	}

	/**
	 * Inverse of intToByte. It throws for anything outside 0..2, so callers must first exclude the
	 * -1 unset marker.
	 */
	private static int byteToInt( byte value )
	{
		switch( value )
		{
			case 0: 
				return 0;
			case 1: 
				return 1;
			case 2: 
				return 2;
		}
		
		throw new NotImplementedException();
	}

	/**
	 * A null behavior is a silent no-op. The new EffectNode is attached to the container before it
	 * is filled. Its children are appended in this order: flags record, keyframe list (when there
	 * are values), by, from and to target nodes, then the timing node.
	 */
	public static void writeEffectNode( AnimateBehavior animateBehavior, ContainerNode containerNode, AnimationContext animContext )
	{
		if( animateBehavior == null )
		{
			return;
		}

		com.aspose.slides.internal.ole2.EffectNode effectNode = new com.aspose.slides.internal.ole2.EffectNode();
		
		containerNode.getChildren().addItem( effectNode );

		writeEffectFlags( animateBehavior, effectNode );
		writeKeyframes( animateBehavior, effectNode, animContext );

		// Empty strings are treated like null and skipped, which matches the presence flags set in
		// writeEffectFlags.
		if( !StringHelper.isNullOrEmpty( animateBehavior.getBy() ) )
		{
			com.aspose.slides.internal.ole2.TargetNode byNode = new com.aspose.slides.internal.ole2.TargetNode( animateBehavior.getBy() );
			
			// The attribute index is what tells the three otherwise identical TargetNode children
			// apart: 1 for by, 2 for from and 3 for to.
			byNode.getAttributes().setAttrIndex( ( short )1 );
			effectNode.getChildren().addItem( byNode );
		}
		
		if( !StringHelper.isNullOrEmpty( animateBehavior.getFrom() ) )
		{
			com.aspose.slides.internal.ole2.TargetNode fromNode = new com.aspose.slides.internal.ole2.TargetNode( animateBehavior.getFrom() );
			
			fromNode.getAttributes().setAttrIndex( ( short )2 );
			effectNode.getChildren().addItem( fromNode );
		}

		if (!StringHelper.isNullOrEmpty(animateBehavior.getTo()))
		{
			com.aspose.slides.internal.ole2.TargetNode toNode = new com.aspose.slides.internal.ole2.TargetNode(animateBehavior.getTo());
			
			toNode.getAttributes().setAttrIndex((short)3);
			effectNode.getChildren().addItem(toNode);
		}

		// The timing node is appended last, after all value children.
		writeTimingNode( animateBehavior.getCommonBehavior(), effectNode, animContext );
	}

	/**
	 * Appends a flags record as the first child of the effect node. Each flag bit records whether
	 * a part is present: flag1 by, flag2 from, flag4 to, flag8 calc mode, flag16 value list and
	 * flag32 value type.
	 */
	private static void writeEffectFlags( AnimateBehavior animateBehavior, com.aspose.slides.internal.ole2.EffectNode effectNode )
	{
		if( animateBehavior == null )
		{
			throw new ArgumentNullException();
		}
		
		if( effectNode == null )
		{
			throw new ArgumentNullException();
		}
		
		com.aspose.slides.internal.ole2.LongFlagsRecord flags = new com.aspose.slides.internal.ole2.LongFlagsRecord();
		effectNode.getChildren().addItem( flags );
		// A calc mode of -1 means unset and is stored as flag off with a first value of 0. Any
		// other value outside 0..2, such as 3, would make byteToLong throw.
		if( animateBehavior.getCalcMode() != -1 )
		{
			flags.setFlag8( true );
			flags.setFirstValue( byteToLong( animateBehavior.getCalcMode() ) );
		}
		else
		{
			flags.setFlag8( false );
			flags.setFirstValue( 0 );
		}

		if( !StringHelper.isNullOrEmpty( animateBehavior.getBy() ) )
		{
			flags.setFlag1( true );
		}
		else
		{
			flags.setFlag1( false );
		}
		if( !StringHelper.isNullOrEmpty( animateBehavior.getFrom() ) )
		{
			flags.setFlag2( true );
		}
		else
		{
			flags.setFlag2( false );
		}


		if( !StringHelper.isNullOrEmpty( animateBehavior.getTo() ) )
		{
			flags.setFlag4( true );
		}
		else
		{
			flags.setFlag4( false );
		}

		// Uses the same non-empty test as writeKeyframes, so flag16 is on exactly when a keyframe
		// list child is written.
		if( animateBehavior.getTavLst() != null && animateBehavior.getTavLst().getItems().length > 0 )
		{
			flags.setFlag16( true );
		}
		else
		{
			flags.setFlag16( false );
		}

		// An unset value type is written with flag32 off and a second value of 1 rather than 0.
		if( animateBehavior.getValueType() != -1 )
		{
			flags.setFlag32( true );
			flags.setSecondValue( byteToInt( animateBehavior.getValueType() ) );
		}
		else
		{
			flags.setFlag32( false );
			flags.setSecondValue( 1 );
		}
	}

	/**
	 * The keyframe list child exists only when the behavior has at least one value. Values are
	 * passed to writeKeyframe in array order.
	 */
	private static void writeKeyframes( AnimateBehavior animateBehavior, com.aspose.slides.internal.ole2.EffectNode effectNode, AnimationContext animContext )
	{
		if( animateBehavior == null )
		{
			throw new ArgumentNullException();
		}
		
		if( effectNode == null )
		{
			throw new ArgumentNullException();
		}

		if( animateBehavior.getTavLst() != null && animateBehavior.getTavLst().getItems().length != 0 )
		{
			com.aspose.slides.internal.ole2.KeyframeList keyframeList = new com.aspose.slides.internal.ole2.KeyframeList();
			effectNode.getChildren().addItem( keyframeList );
			com.aspose.slides.internal.odf.TimeAnimateValue[] tavs = animateBehavior.getTavLst().getItems();
			
			for( com.aspose.slides.internal.odf.TimeAnimateValue tav : tavs )
			{
				writeKeyframe( tav, keyframeList, animContext );
			}
		}
	}

	/**
	 * Appends up to three children per value, in this order: a time node, a typed value with
	 * attribute index 0, and a formula target with attribute index 1.
	 */
	private static void writeKeyframe( com.aspose.slides.internal.odf.TimeAnimateValue tav, 
	                                   com.aspose.slides.internal.ole2.KeyframeList keyframeList,
		AnimationContext animContext )
	{
		if( tav == null )
		{
			throw new ArgumentNullException();
		}
		
		if( keyframeList == null )
		{
			throw new ArgumentNullException();
		}

		// A value with no value element is skipped entirely and adds nothing to the list. An
		// element that is present but holds no named value throws instead.
		if( tav.getValueElement() == null )
		{
			return;
		}
		
		if( tav.getValueElement().getValue() == null )
		{
			throw new InvalidOperationException();
		}

		com.aspose.slides.internal.ole2.TimeValueNode timeNode = null;
		// The time string is parsed, converted to time units and divided by 100, which undoes the
		// scaling by 100 in writeAnimationValues.
		if( !StringHelper.isNullOrEmpty( tav.getTime() ) )
		{
			timeNode = new com.aspose.slides.internal.ole2.TimeValueNode();
			timeNode.setTimeValue( TimeNodeValueWriter.toTimeUnits( AnimationTimeLineReader.parseTime( tav.getTime() ) ) / 100 );
		}

		// timeNode is set only inside the branch above, so this throws exactly when the time
		// string is null or empty. A keyframe without a time is therefore rejected even when its
		// value is valid.
		if( timeNode == null )
		{
			throw new InvalidOperationException();
		}

		keyframeList.getChildren().addItem( timeNode );

		com.aspose.slides.internal.ole2.TypedValue value = null;
		
		com.aspose.slides.internal.odf.NamedValue nv = tav.getValueElement().getValue();
		
		switch( VALUE_TYPES.indexOf( nv.getName() ) )
		{
			// boolVal
			case 0:
				com.aspose.slides.internal.odf.BoolValueElement boolVal = ( com.aspose.slides.internal.odf.BoolValueElement )nv.getElement();
				value = new com.aspose.slides.internal.ole2.BoolValueNode( boolVal.getBoolValue() );
				break;
				// intVal
			case 1:
				com.aspose.slides.internal.odf.IntValueElement2 intVal = ( com.aspose.slides.internal.odf.IntValueElement2 )nv.getElement();
				value = new com.aspose.slides.internal.ole2.IntValueNode( intVal.getIntValue() );
				break;
				// fltVal
			case 2:
				com.aspose.slides.internal.odf.FloatValueElement fltVal = ( com.aspose.slides.internal.odf.FloatValueElement )nv.getElement();
				value = new com.aspose.slides.internal.ole2.FloatValueNode( fltVal.getFloatValue() );
				break;
				// strVal
			case 3:
				com.aspose.slides.internal.odf.StringValueElement strVal = ( com.aspose.slides.internal.odf.StringValueElement )nv.getElement();
				value = new com.aspose.slides.internal.ole2.TargetNode( strVal.getStringValue() );
				break;
				// clrVal
			case 4: 
				// Color values are reported to the context with code 1 and produce no value node.
				// Only the time node and any formula are written for such a keyframe.
				animContext.reportError( "Writing of the animation value list failed.", 1 );
				break;

			// Any name that does not match one of the five table entries throws.
			default:
				throw new NotImplementedException();
		}

		// value is null only on the clrVal path, where the keyframe keeps its time node without a
		// value.
		if( value != null )
		{
			value.getAttributes().setAttrIndex( ( short )0 );
			
			keyframeList.getChildren().addItem( value );
		}

		// Unlike the read side, a formula is written whenever it is non-null, including when it is
		// empty.
		if( tav.getFormula() != null )
		{
			com.aspose.slides.internal.ole2.TargetNode target = new com.aspose.slides.internal.ole2.TargetNode( tav.getFormula() );
			
			target.getAttributes().setAttrIndex( ( short )1 );
			keyframeList.getChildren().addItem( target );
		}
	}

	/**
	 * The time node is attached to the effect node before it is filled. Behavior settings are
	 * written first, then targets, and then any animation data for the target element.
	 */
	private static void writeTimingNode( CommonBehaviorData animBehavior, com.aspose.slides.internal.ole2.EffectNode effectNode, AnimationContext ctx )
	{
		if( animBehavior == null )
		{
			throw new ArgumentNullException();
		}
		if( effectNode == null )
		{
			throw new ArgumentNullException();
		}

		com.aspose.slides.internal.ole2.TimeNode timeNode = new com.aspose.slides.internal.ole2.TimeNode();
		
		effectNode.getChildren().addItem( timeNode );
		
		//	Write Time Behavior.
		TimeNodeWriter.writeTimeNodeBehavior( animBehavior, timeNode );
		TimeNodeWriter.writeTimeNodeTargets( animBehavior, timeNode );
		
		AnimationWriter3.writeAnimationIfAny( animBehavior.getTargetElement(), timeNode, ctx );
	}

	/**
	 * Returns without doing anything when there is no main effect, no animation context, or when
	 * the context is not dirty. A missing parallel node or effect list throws
	 * ArgumentNullException. Otherwise the effect list receives a new container with a single
	 * EffectParams record.
	 */
	static void writeShapeEffectEntry( ShapeEffectHolder effectHolder )
	{
		Effect effect = effectHolder.getMainEffect();
		if( effect == null )
		{
			return;
		}

		AnimationContext animCtx = effectHolder.getSlideContext().getHandler().getAnimationState();

		if( animCtx == null )
		{
			return;
		}

		if( !animCtx.isDirty() )
		{
			return;
		}

		ParallelNode parallelNode = effect.getTimeNode().getParallelNode();

		if( parallelNode == null )
		{
			throw new ArgumentNullException();
		}

		com.aspose.slides.internal.ole2.ClientData effectList = effectHolder.getEffectList();
		
		if( effectList == null )
		{
			throw new ArgumentNullException();
		}

		com.aspose.slides.internal.ole2.ParamContainer nodeList = new com.aspose.slides.internal.ole2.ParamContainer();
		
		effectList.setNodeList( nodeList );

		com.aspose.slides.internal.ole2.EffectParams param = new com.aspose.slides.internal.ole2.EffectParams();
		
		nodeList.getChildren().addItem( param );

		// Every record starts with a color record tagged 6 holding the default color, and behavior
		// kind 0.
		param.addFloat( new com.aspose.slides.internal.officeart.ColorRecord( 6, com.aspose.slides.internal.drawing2.ArgbColor.getDefaultColor() ) );
		param.setBehaviorKind( ( byte )0 );

		// A color effect with a target color sets kind 1 and adds a second color record tagged
		// 0xfe. A set effect to "hidden" sets kind 2. When several behaviors match, the last one
		// decides the kind, and each matching color effect adds its own record. createShapeEffect
		// reads kinds 1 and 2 back in the same sense.
		Iterator iterator = effect.getBehaviors().iterator();
		try
		{
			while( iterator.hasNext() )
			{
				IBehavior behavior = ( IBehavior )iterator.next();
				if( TypeCasts.isInstance2( behavior, IColorEffect.class ) && ( ( IColorEffect )behavior ).getTo() != null )
				{
					param.setBehaviorKind( ( byte )1 );
					param.addFloat( new com.aspose.slides.internal.officeart.ColorRecord( 0xfe, ( ( ColorFormatImpl )( ( IColorEffect )behavior ).getTo() ).getArgbColor() ) );
				}
				if (TypeCasts.isInstance2(behavior, ISetEffect.class) && StringHelper.equalsOrdinal("hidden", TypeCasts.cast(((ISetEffect)behavior).getTo(), String.class)))
				{
					param.setBehaviorKind((byte)2);
				}
			}
		}
		finally
		{
			if( TypeCasts.isInstance( iterator, IDisposable.class ) )
			{
				( ( IDisposable )iterator ).dispose();
			}
		}

		// Flags, group type, speed type, repeat count and node id are fixed values that do not
		// depend on the effect.
		param.setFlags(0x4400);

		param.setGroupType( ( byte )0 );
		param.setSpeedType( ( byte )0 );
		param.setRepeatCount( 1 );
		// The text build type defaults to 1 and is replaced below only when the effect has a text
		// animation.
		param.setTextBuildType( ( byte )1 );

		param.setNodeId( 0 );

		ITextAnimation animInfo = effect.getTimeNode().getTextAnimation();

		if( animInfo != null )
		{
			// Build types 0 and 1 both store 1, and 2 through 6 pass through unchanged. Any other
			// build type keeps the default of 1.
			switch( animInfo.getBuildType() )
			{
				case 0:
				case 1:
					param.setTextBuildType( ( byte )1 );
					break;

				case 2:
					param.setTextBuildType( ( byte )2 );
					break;

				case 3:
					param.setTextBuildType( ( byte )3 );
					break;

				case 4:
					param.setTextBuildType( ( byte )4 );
					break;

				case 5:
					param.setTextBuildType( ( byte )5 );
					break;

				case 6:
					param.setTextBuildType( ( byte )6 );
					break;
			}
		}

		// The holder's effect count is narrowed to short, so counts above 32767 wrap.
		param.setEffectIndex( ( short )effectHolder.getEffectCount() );

		// The delay is converted from seconds to rounded milliseconds; for example, 1.25 s becomes
		// 1250. Positive infinity is stored as Integer.MAX_VALUE, which createShapeEffect treats
		// as no delay. NaN leaves the delay unset.
		if( FloatHelper.isPositiveInfinity( effect.getTiming().getTriggerDelayTime() ) )
		{
			param.setDelayTime( Integer.MAX_VALUE );
		}
		else if( !FloatHelper.isNaN( effect.getTiming().getTriggerDelayTime() ) )
		{
			param.setDelayTime( TypeCasts.toInt32( SystemMath.round( effect.getTiming().getTriggerDelayTime() * 1000 ), 14 ) );
		}

		writePresetCode( parallelNode, param );
	}

	/**
	 * Accepts only effects whose preset class is 0 and throws for any other class. Both fields
	 * start at 0, and each recognised preset id sets a fixed legacy id. Only some ids also map
	 * particular subtypes; for example, preset 18 with subtype 9 gives id 9 and subtype 4.
	 * Unlisted subtypes keep 0, and an unlisted preset id leaves 0 and 0, the same result as
	 * preset id 1.
	 */
	private static void writePresetCode( ParallelNode parallelNode, com.aspose.slides.internal.ole2.EffectParams param )
	{
		if( parallelNode.getCommonTimeNode().getPresetClass() != 0 )
		{
			throw new InvalidOperationException();
		}

		CommonTimeNodeData animParams = parallelNode.getCommonTimeNode();

		param.setPresetId( ( byte )0 );
		param.setPresetSubtype( ( byte )0 );

		//	Map the preset id and subtype to the legacy effect type and direction.
		if( animParams.getPresetId() == 1L )
		{
			param.setPresetId( ( byte )0 );
			param.setPresetSubtype( ( byte )0 );
		}
		else if( animParams.getPresetId() == 0L )
		{
			// Preset ids 0 and 10 both map to legacy id 6, so this mapping cannot tell them apart
			// when read back.
			param.setPresetId( ( byte )6 );
			param.setPresetSubtype( ( byte )0 );
		}
		else if( animParams.getPresetId() == 3L )
		{
			param.setPresetId( ( byte )2 );

			// For preset 3 only subtypes 5 and 10 are distinguished (5 gives 0, 10 gives 1), and
			// any other subtype stays 0.
			if( animParams.getPresetSubtype() == 5L )
			{
				param.setPresetSubtype( ( byte )0 );
			}
			else if( animParams.getPresetSubtype() == 10L )
			{
				param.setPresetSubtype( ( byte )1 );
			}
		}
		else if( animParams.getPresetId() == 5L )
		{
			param.setPresetId( ( byte )3 );

			// Preset 5 uses the opposite assignment to preset 3: subtype 5 gives 1 and subtype 10
			// gives 0.
			if( animParams.getPresetSubtype() == 5L )
			{
				param.setPresetSubtype( ( byte )1 );
			}
			else if( animParams.getPresetSubtype() == 10L )
			{
				param.setPresetSubtype( ( byte )0 );
			}
		}
		else if( animParams.getPresetId() == 12L )
		{
			param.setPresetId( ( byte )4 );
			param.setPresetSubtype( ( byte )0 );
		}
		else if( animParams.getPresetId() == 9L )
		{
			param.setPresetId( ( byte )5 );
			param.setPresetSubtype( ( byte )0 );
		}
		else if( animParams.getPresetId() == 10L )
		{
			param.setPresetId( ( byte )6 );
			param.setPresetSubtype( ( byte )0 );
		}
		else if( animParams.getPresetId() == 14L )
		{
			param.setPresetId( ( byte )8 );

			if( animParams.getPresetSubtype() == 5L )
			{
				param.setPresetSubtype( ( byte )1 );
			}
			else if( animParams.getPresetSubtype() == 10L )
			{
				param.setPresetSubtype( ( byte )0 );
			}
		}
		else if( animParams.getPresetId() == 18L )
		{
			param.setPresetId( ( byte )9 );

			if( animParams.getPresetSubtype() == 3L )
			{
				param.setPresetSubtype( ( byte )5 );
			}
			else if( animParams.getPresetSubtype() == 6L )
			{
				param.setPresetSubtype( ( byte )7 );
			}
			else if( animParams.getPresetSubtype() == 9L )
			{
				param.setPresetSubtype( ( byte )4 );
			}
			else if( animParams.getPresetSubtype() == 12L )
			{
				param.setPresetSubtype( ( byte )6 );
			}
		}
		else if( animParams.getPresetId() == 22L )
		{
			param.setPresetId( ( byte )10 );

			if( animParams.getPresetSubtype() == 8L )
			{
				param.setPresetSubtype( ( byte )2 );
			}
			else if( animParams.getPresetSubtype() == 1L )
			{
				param.setPresetSubtype( ( byte )3 );
			}
			else if( animParams.getPresetSubtype() == 2L )
			{
				param.setPresetSubtype( ( byte )0 );
			}
			else if( animParams.getPresetSubtype() == 4L )
			{
				param.setPresetSubtype( ( byte )1 );
			}
		}
		else if( animParams.getPresetId() == 53L )
		{
			param.setPresetId( ( byte )11 );

			param.setPresetSubtype( ( byte )0 );
		}
		else if( animParams.getPresetId() == 2L )
		{
			param.setPresetId( ( byte )12 );

			if( animParams.getPresetSubtype() == 8L )
			{
				param.setPresetSubtype( ( byte )0 );
			}
			else if( animParams.getPresetSubtype() == 1L )
			{
				param.setPresetSubtype( ( byte )1 );
			}
			else if( animParams.getPresetSubtype() == 2L )
			{
				param.setPresetSubtype( ( byte )2 );
			}
			else if( animParams.getPresetSubtype() == 4L )
			{
				param.setPresetSubtype( ( byte )3 );
			}
			else if( animParams.getPresetSubtype() == 9L )
			{
				param.setPresetSubtype( ( byte )4 );
			}
			else if( animParams.getPresetSubtype() == 3L )
			{
				param.setPresetSubtype( ( byte )5 );
			}
			else if( animParams.getPresetSubtype() == 12L )
			{
				param.setPresetSubtype( ( byte )6 );
			}
			else if( animParams.getPresetSubtype() == 6L )
			{
				param.setPresetSubtype( ( byte )7 );
			}
		}
		else if( animParams.getPresetId() == 16L )
		{
			param.setPresetId( ( byte )13 );

			if( animParams.getPresetSubtype() == 26L )
			{
				param.setPresetSubtype( ( byte )0 );
			}
			else if( animParams.getPresetSubtype() == 42L )
			{
				param.setPresetSubtype( ( byte )1 );
			}
			else if( animParams.getPresetSubtype() == 21L )
			{
				param.setPresetSubtype( ( byte )2 );
			}
			else if( animParams.getPresetSubtype() == 37L )
			{
				param.setPresetSubtype( ( byte )3 );
			}
		}
		else if( animParams.getPresetId() == 8L )
		{
			param.setPresetId( ( byte )17 );

			param.setPresetSubtype( ( byte )0 );
		}
		else if( animParams.getPresetId() == 13L )
		{
			param.setPresetId( ( byte )18 );

			param.setPresetSubtype( ( byte )0 );
		}
		else if( animParams.getPresetId() == 20L )
		{
			param.setPresetId( ( byte )19 );

			param.setPresetSubtype( ( byte )0 );
		}
		else if( animParams.getPresetId() == 21L )
		{
			param.setPresetId( ( byte )26 );
			param.setPresetSubtype( ( byte )1 );
		}
	}

	/**
	 * Converts one EffectParams record into a new effect on the timeline's main sequence. The
	 * legacy type and subtype are mapped to a preset id and subtype, then index, root id, optional
	 * sound, delay, an extra color or hide behavior, and text animation are applied in that order.
	 * Several types return early, creating nothing, when the low byte of the subtype is non-zero.
	 */
	static void createShapeEffect(IShape shape, IAnimationTimeLine timeLine, EffectParams effectParams, int index, SlideLoadContext slideCtx)
	{
		int effectPresetId = 0, effectSubtype = 0;

		//	Map the legacy effect type and subtype to a preset id and subtype.
		switch (effectParams.getEffectType())
		{
			case 0:
				effectPresetId = 0;
				// Only the low byte of the subtype is tested here. A type 0 record with any
				// non-zero low byte is ignored.
				if ((effectParams.getEffectSubtype() & 0xff) != 0)
				{
					return;
				}
				break;

			case 1:
				effectPresetId = 127;
				break;

			case 2:
				effectPresetId = 4;
				// A subtype low byte of 0 gives 42, and any other low byte gives 20.
				effectSubtype = (effectParams.getEffectSubtype() & 0xff) == 0 ? 42 : 20;
				break;

			case 3:
				effectPresetId = 20;
				effectSubtype = (effectParams.getEffectSubtype() & 0xff) == 1 ? 42 : 1;
				break;

			case 4:
				effectPresetId = 123;
				// This switch tests the full subtype, not its low byte. Values other than 1, 2 and
				// 3, including 0, fall to 28.
				switch (effectParams.getEffectSubtype())
				{
					case 1:
						effectSubtype = 36;
						break;
					case 2:
						effectSubtype = 34;
						break;
					case 3:
						effectSubtype = 2;
						break;
					default:
						effectSubtype = 28;
						break;
				}
				break;

			case 5:
				effectPresetId = 36;
				if ((effectParams.getEffectSubtype() & 0xff) != 0)
				{
					return;
				}
				break;

			case 6:
				effectPresetId = 39;
				if ((effectParams.getEffectSubtype() & 0xff) != 0)
				{
					return;
				}
				break;

			case 7:
				effectPresetId = 29;
				switch (effectParams.getEffectSubtype())
				{
					case 1:
						effectSubtype = 36;
						break;

					case 2:
						effectSubtype = 34;
						break;

					case 3:
						effectSubtype = 2;
						break;

					default:
						effectSubtype = 28;
						break;
				}
				break;

			case 8:
				effectPresetId = 126;
				effectSubtype = (effectParams.getEffectSubtype() & 0xff) == 0 ? 20 : 42;
				break;

			case 9:
				effectPresetId = 136;
				// Only subtypes 5, 6 and 7 are singled out. Every other value, including 0, gives
				// 40.
				switch (effectParams.getEffectSubtype())
				{
					case 5:
						effectSubtype = 41;
						break;

					case 6:
						effectSubtype = 11;
						break;

					case 7:
						effectSubtype = 12;
						break;

					default:
						effectSubtype = 40;
						break;
				}
				break;

			case 10:
				effectPresetId = 149;
				switch (effectParams.getEffectSubtype())
				{
					case 1:
						effectSubtype = 2;
						break;

					case 2:
						effectSubtype = 28;
						break;

					case 3:
						effectSubtype = 36;
						break;

					default:
						effectSubtype = 34;
						break;
				}
				break;

			case 11:
				effectPresetId = 151;
				effectSubtype = (effectParams.getEffectSubtype() & 0xff) == 0 ? 31 : 25;
				break;

			case 12:
				effectPresetId = 47;

				switch (effectParams.getEffectSubtype())
				{
					case 1:
						effectSubtype = 36;
						break;

					case 2:
						effectSubtype = 34;
						break;

					case 3:
						effectSubtype = 2;
						break;

					case 4:
						effectSubtype = 37;
						break;

					case 5:
						effectSubtype = 38;
						break;

					case 6:
						effectSubtype = 3;
						break;

					case 7:
						effectSubtype = 4;
						break;

					default:
						effectSubtype = 28;
						break;
				}
				break;

			case 13:
				effectPresetId = 134;

				switch (effectParams.getEffectSubtype())
				{
					case 1:
						effectSubtype = 21;
						break;

					case 2:
						effectSubtype = 44;
						break;

					case 3:
						effectSubtype = 43;
						break;

					default:
						effectSubtype = 22;
						break;
				}
				break;

			case 14:
				effectPresetId = 43;
				break;

			case 15:
				effectPresetId = 35;
				if ((effectParams.getEffectSubtype() & 0xff) != 0)
				{
					return;
				}
				
				effectSubtype = 30;
				break;

			case 16:
				effectPresetId = 125;
				
				if ((effectParams.getEffectSubtype() & 0xff) != 0)
				{
					return;
				}
				
				effectSubtype = 30;
				break;

			case 17:
				effectPresetId = 146;
				if ((effectParams.getEffectSubtype() & 0xff) != 0)
				{
					return;
				}
				break;

			// Subtype 1 and any unlisted subtype both give 45.
			case 18:
				effectPresetId = 147;
				
				switch (effectParams.getEffectSubtype())
				{
					case 2:
						effectSubtype = 46;
						break;

					case 3:
						effectSubtype = 47;
						break;

					case 4:
						effectSubtype = 48;
						break;

					case 8:
						effectSubtype = 49;
						break;

					default:
						effectSubtype = 45;
						break;
				}
				break;

			case 19:
				effectPresetId = 21;
				
				if ((effectParams.getEffectSubtype() & 0xff) != 0)
				{
					return;
				}
				effectSubtype = 30;
				break;
		}

		// The main sequence is cast to the concrete Sequence type because addEffect and
		// getAnimationCore are used on it below.
		Sequence sequence = (Sequence)timeLine.getMainSequence();
		
		// Effect types outside 0..19 match no case and reach this call with preset id 0 and
		// subtype 0. The preset flags are looked up from the chosen id and subtype.
		Effect effect = sequence.addEffect(shape, effectPresetId, effectSubtype, PresetMapping.getPresetFlags(effectPresetId, effectSubtype), 1);
		
		effect.getTimeNode().setIndex(index);
		
		effect.getTimeNode().setRootId(sequence.getTimeLine().getData().getRootId());

		// The audio id is read as unsigned 32 bits, so any non-zero id, including one with the top
		// bit set, selects a media entry. The lookup index is the id cast back to int.
		if ((effectParams.getAudioId() & 0xFFFFFFFFL) > 0)
		{
			MediaEntry entry = slideCtx.getMediaSource().getMediaEntries().get((int)effectParams.getAudioId());

			if (entry != null && entry.getId() != 0)
			{
				// A new child list replaces any existing one and receives an audio node. Its start
				// condition uses event type 2 with no delay and a time node trigger, and its end
				// condition uses event type 10 with no delay, targeting the slide.
				effect.getTimeNode().setChildList(new TimeNodeList());

				NarrationNode narrationNode = (NarrationNode)effect.getTimeNode().getChildList().getChildFactory().create("audio").getElement();
				CommonTimeNodeData ctnd = narrationNode.getMediaNode().getCommonTimeNode();

				ctnd.setMasterRelation((byte)0);
				ctnd.setDisplay((byte)0);

				TimeCondition dd = ctnd.getAddStCondLstDelegate().get().getAdder().get();
				
				dd.setEventType((byte)2);
				dd.setDelay("0");
				dd.getTriggerFactory().create("tn");

				TimeCondition dd2 = ctnd.getAddEndCondLstDelegate().get().getAdder().get();
				
				dd2.setEventType((byte)10);
				dd2.setDelay("0");
				((TimeTargetElement)dd2.getTriggerFactory().create("tgtEl").getElement()).getTargetDelegate().create("sldTgt");

				// The sound target's embed id is the media entry id written as a decimal string.
				EmbedElement embed = (EmbedElement)narrationNode.getMediaNode().getTargetElement().getTargetDelegate().create("sndTgt").getElement();
				
				embed.setEmbedId(Integer.toString(entry.getId()));

				if (entry.getNameNode() != null)
				{
					embed.setName(entry.getNameNode().getText());
				}
				// The audio target is linked only when the entry carries a part, so a named entry
				// without one is referenced only through the embed id.
				if (entry.getPart() != null)
				{
					effect.getTimeNode().setAudioTarget(slideCtx.getOrAddAudio(entry));
				}
			}
		}

		// Delays are stored in milliseconds; for example, 2500 becomes 2.5 s. Negative values and
		// Integer.MAX_VALUE, which writeShapeEffectEntry uses for an infinite delay, leave the
		// preset's own delay in place.
		if (effectParams.getDelayTime() >= 0 && effectParams.getDelayTime() < Integer.MAX_VALUE)
		{
			effect.getTiming().setTriggerDelayTime((float)effectParams.getDelayTime() / 1000);
		}

		// Sums the durations of every behavior except set effects to "visible", skipping NaN
		// durations. When several set effects to "visible" exist, the last one is kept.
		float totalTime = 0;
		ISetEffect setEffect = null;
		Iterator iterator = effect.getBehaviors().iterator();
		try
		{
			while (iterator.hasNext())
			{
				IBehavior behavior = (IBehavior)iterator.next();
				if (TypeCasts.isInstance2(behavior, ISetEffect.class) && "visible".equals(TypeCasts.cast(((ISetEffect)behavior).getTo(), String.class)))
				{
					setEffect = (ISetEffect)behavior;
					continue;
				}
				if (!FloatHelper.isNaN(behavior.getTiming().getDuration()))
				{
					totalTime += behavior.getTiming().getDuration();
				}
			}
		}
		finally
		{
			if (TypeCasts.isInstance(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		// When no other behavior contributes any duration, the set effect to "visible" is delayed
		// by half a second.
		if (totalTime == 0 && setEffect != null)
		{
			setEffect.getTiming().setTriggerDelayTime((float)00.5);
		}

		IBehavior behavior = null;

		effect.getTimeNode().getParallelNode();

		// Kind 1 adds a color effect whose target color comes from the record's color record, and
		// kind 2 adds a set effect to "hidden". Any other kind adds nothing. This mirrors how
		// writeShapeEffectEntry chooses the kind.
		switch (effectParams.getBehaviorKind())
		{
			case 1:
				behavior = sequence.getAnimationCore().getEffectFactory().createColorEffect();
				ColorCodec.readColor(((IColorEffect)behavior).getTo(), effectParams.getColorRecord());
				break;

			case 2:
				behavior = sequence.getAnimationCore().getEffectFactory().createSetEffect();
				((ISetEffect)behavior).setTo("hidden");
				break;
		}

		// The new behavior's time node is linked to its owning effect before the behavior is added
		// to the effect's list.
		if (behavior != null)
		{
			((Behavior)behavior).getTimeNode().setOwnerEffect(effect);
			effect.getBehaviors().add(behavior);
		}

		// A text animation is created only for autoshapes that have a text frame. Build types 2
		// through 6 become the same level, and every other build type gives level 0.
		int textAnimationLevel = 0;
		if (TypeCasts.isInstance2(shape, IAutoShape.class) && ((IAutoShape)shape).getTextFrame() != null)
		{
			switch (effectParams.getTextBuildType())
			{
				case 2:
					textAnimationLevel = 2;
					break;
				case 3:
					textAnimationLevel = 3;
					break;
				case 4:
					textAnimationLevel = 4;
					break;
				case 5:
					textAnimationLevel = 5;
					break;
				case 6:
					textAnimationLevel = 6;
					break;
			}

			// The new text animation is registered in the timeline's collection and linked to the
			// sequence, effect and shape. The effect's time node points back to it, and grouping
			// is set to 1 only for levels above 1.
			TextAnimation textAnimation = ((TextAnimationCollection)timeLine.getTextAnimationCollection()).add();
			textAnimation.setSequence(sequence);
			textAnimation.getEffectHolder().setEffect(effect);
			textAnimation.getEffectHolder().setShape(shape);
			textAnimation.getEffectHolder().getEffects().addItem(effect);
			effect.getTimeNode().setTextAnimation(textAnimation);
			textAnimation.buildType = textAnimationLevel;
			if (textAnimationLevel > 1)
			{
				textAnimation.setGroupBy(1);
			}
		}
	}
}
