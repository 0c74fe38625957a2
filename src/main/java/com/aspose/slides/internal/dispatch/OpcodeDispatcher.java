/*
 * Drives a RecordWriterBase from a sequence of integer codes. process walks the codes of the
 * CodeSequence in order and, for each code that has a case in its switch, calls the one builder
 * method bound to it, so the sequence order is the order of the builder calls. The builder and the
 * sequence are fixed by the constructor and shared by every call to process. The TiffFrameOptions
 * passed to process only decide, through hasTag, which codes are passed over when skipping is on.
 * Codes without a case cause no call.
 */
package com.aspose.slides.internal.dispatch;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.codes.CodeSequence;
import com.aspose.slides.internal.codes.DefaultCodeSequence;
import com.aspose.slides.internal.records2.RecordWriterBase;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class OpcodeDispatcher {
  /**
   * The constructor always overwrites this initial value. When true, process passes over codes
   * that the options report through hasTag.
   */
  private boolean skipUnsupported = true;
  /**
   * Receives every dispatched call and is never null after construction.
   */
  private RecordWriterBase builder;
  /**
   * Supplies the codes in dispatch order; a new DefaultCodeSequence is used when null is passed.
   */
  private CodeSequence codeList;

  /**
   * Rejects a null builder with ArgumentNullException before storing anything. A null code
   * sequence is allowed and replaced, so process never has to test codeList for null.
   */
  public OpcodeDispatcher(RecordWriterBase builder, CodeSequence codeList, boolean skipUnsupported) {
    if (builder == null) {
      throw new ArgumentNullException("builder");
    }
    this.skipUnsupported = skipUnsupported;
    this.builder = builder;
    this.codeList = ((codeList != null) ? codeList : new DefaultCodeSequence());
  }

  /**
   * Makes one pass over the codes, and calling it again replays the whole sequence against the
   * same builder. Null options throw ArgumentNullException before any builder call is made.
   */
  public final void process(TiffFrameOptions imageOptions) {
    if (imageOptions == null) {
      throw new ArgumentNullException("imageOptions");
    }
    // The iterator is kept in a local so the finally block can dispose it even when a builder
    // method throws part way through the pass.
    Iterator iterator = codeList.getCodes().iterator();
    try {
      while (iterator.hasNext()) {
        // TypeCasts.unbox turns each boxed element into an int, and the switch compares that int
        // against its case labels.
        int code = TypeCasts.unbox(iterator.next(), int.class).intValue();
        // With skipping on, a code for which imageOptions.hasTag returns true gets no builder
        // call; with skipping off, every code reaches the switch. For example, with skipping on
        // and hasTag(259) true, writeIndexValue is not called for 259.
        if ((this.skipUnsupported) && (imageOptions.hasTag(code))) {
          continue;
        }
        // Each case calls exactly one builder method and breaks. The labels are distinct but not
        // sorted, so find a code by its number rather than by its position. A code that appears
        // twice in the sequence makes two calls.
        switch (code) {
          case 256:
            builder.writeHeaderValue();
            break;
          case 257:
            builder.writeShortValue();
            break;
          case 259:
            builder.writeIndexValue();
            break;
          case 262:
            builder.writeCount();
            break;
          case 266:
            builder.fillOrder();
            break;
          case 274:
            builder.orientation();
            break;
          case 277:
            builder.writeEmptyHeader();
            break;
          case 284:
            builder.planarConfiguration();
            break;
          case 282:
            builder.writeFloatValue();
            break;
          case 283:
            builder.writeFloatValueAlt();
            break;
          case 286:
            builder.xPosition();
            break;
          case 287:
            builder.yPosition();
            break;
          case 292:
            builder.t4Options();
            break;
          case 293:
            builder.t6Options();
            break;
          case 296:
            builder.writeShiftValue();
            break;
          case 258:
            builder.writeArrayRecords();
            break;
          case 320:
            builder.writeFlags();
            break;
          case 264:
            builder.cellWidth();
            break;
          case 265:
            builder.cellLength();
            break;
          case 269:
            builder.documentName();
            break;
          case 270:
            builder.imageDescription();
            break;
          case 271:
            builder.make();
            break;
          case 281:
            builder.maxSampleValue();
            break;
          case 280:
            builder.minSampleValue();
            break;
          case 272:
            builder.model();
            break;
          case 254:
            builder.newSubfileType();
            break;
          case 278:
            builder.writeLongValue();
            break;
          case 279:
            builder.writeLongArrayAlt();
            break;
          case 273:
            builder.writeLongArray();
            break;
          case 290:
            builder.grayResponseUnit();
            break;
          case 291:
            builder.grayResponseCurve();
            break;
          case 263:
            builder.threshholding();
            break;
          case 300:
            builder.colorResponseUnit();
            break;
          case 338:
            builder.extraSamples();
            break;
          case 342:
            builder.transferRange();
            break;
          case 327:
            builder.cleanFaxData();
            break;
          case 326:
            builder.badFaxLines();
            break;
          case 328:
            builder.consecutiveBadFaxLines();
            break;
          case 285:
            builder.pageName();
            break;
          case 297:
            builder.pageNumber();
            break;
          case 288:
            builder.freeOffsets();
            break;
          case 289:
            builder.freeByteCounts();
            break;
          case 255:
            builder.subfileType();
            break;
          case 336:
            builder.dotRange();
            break;
          case 332:
            builder.inkSet();
            break;
          case 305:
            builder.software();
            break;
          case 315:
            builder.artist();
            break;
          case 316:
            builder.hostComputer();
            break;
          case 340:
            builder.sMinSampleValue();
            break;
          case 341:
            builder.sMaxSampleValue();
            break;
          case 306:
            builder.dateTime();
            break;
          case 33432:
            builder.copyright();
            break;
          case 322:
            builder.tileWidth();
            break;
          case 323:
            builder.tileLength();
            break;
          case 324:
            builder.tileOffsets();
            break;
          case 325:
            builder.tileByteCounts();
            break;
          case 339:
            builder.sampleFormat();
            break;
          case 317:
            builder.predictor();
            break;
          case 333:
            builder.inkNames();
            break;
          case 334:
            builder.numberOfInks();
            break;
          case 346:
            builder.indexed();
            break;
          case 337:
            builder.targetPrinter();
            break;
          case 301:
            builder.transferFunction();
            break;
          case 318:
            builder.whitePoint();
            break;
          case 319:
            builder.primaryChromaticities();
            break;
          case 529:
            builder.yCbCrCoefficients();
            break;
          case 530:
            builder.yCbCrSubSampling();
            break;
          case 531:
            builder.yCbCrPositioning();
            break;
          case 532:
            builder.referenceBlackWhite();
            break;
          case 330:
            builder.subIfds();
            break;
          case 343:
            builder.clipPath();
            break;
          case 344:
            builder.xClipPathUnits();
            break;
          case 345:
            builder.yClipPathUnits();
            break;
          case 347:
            builder.jpegTables();
            break;
          case 700:
            builder.xmlPacket();
            break;
          case 321:
            builder.halftoneHints();
            break;
          case 34665:
            builder.exifIfd();
            break;
          case 32781:
            builder.imageId();
            break;
          case 34675:
            builder.iccProfile();
            break;
          case 351:
            builder.opiProxy();
            break;
          case 32953:
            builder.tag32953();
            break;
          case 512:
            builder.jpegProc();
            break;
          case 513:
            builder.jpegInterchangeFormat();
            break;
          case 514:
            builder.jpegInterchangeFormatLength();
            break;
          case 515:
            builder.jpegRestartInterval();
            break;
          case 517:
            builder.jpegLosslessPredictors();
            break;
          case 518:
            builder.jpegPointTransforms();
            break;
          case 519:
            builder.jpegQTables();
            break;
          case 520:
            builder.jpegDcTables();
            break;
          case 521:
            builder.jpegAcTables();
            break;
          // Codes without a case land here and are passed over with the same effect as break, so
          // an unknown code never stops the pass.
          default:
            continue;
        }
      }
    } finally {
      // Runs on a normal end and on an exception alike; the iterator is disposed only when
      // TypeCasts reports it as an IDisposable.
      if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
        ((IDisposable) iterator).dispose();
      }
    }
  }
}
