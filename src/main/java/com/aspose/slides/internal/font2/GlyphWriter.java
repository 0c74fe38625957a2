/*
 * Interprets TrueType hinting bytecode: run reads each opcode from a ByteCode program, starting at
 * getStart and stopping past getEnd, at ENDF, or when ExecutionAbort is thrown, and hands it to a
 * private handler. The handlers share no data except the RasterState in state. Its paintState
 * serves as the value stack; projectorA.project measures points and projectorB.move moves them;
 * levelY, lowBound and highBound hold the points set by SRP0, SRP1 and SRP2. CALL runs a nested
 * GlyphWriter over an fpgm function with the same state, so stack and point changes carry back to
 * the caller. readCvt, measureDistance and pixelsPerEm push values times 64, and
 * moveStackIndirectRelative, setCvtControlFrame and writeCvtPixels divide popped values by 64.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Each instance interprets one ByteCode program. pc belongs to the instance, while every effect of
 * an instruction lands in state, the font's cvt table or outline.
 */
public class GlyphWriter {
    /**
     * Offset of the next byte to read. run, the push helpers and skipOperands all advance it, so
     * after any handler returns it points at the next opcode.
     */
    private int pc = 0;
    /**
     * Bytes being interpreted. run reads from getStart up to and including getEnd.
     */
    private ByteCode program;
    /**
     * Set only by the constructor that takes a GlyphSet.
     */
    private GlyphSet glyph;

    /**
     * Maps opcode byte values to names. run uses it only to name an unsupported opcode in its
     * exception message.
     */
    public static final class Opcode extends com.aspose.slides.ms.System.EnumBase {
        static {
            // Values of 0x80 and above are registered through a (byte) cast, so 0xb0 is stored as
            // -80. That matches the sign-extended byte in run, so the formatter can find the name
            // for those opcodes too.
            com.aspose.slides.ms.System.EnumBase.register(new PlainEnumInfo(Opcode.class, Byte.class) {
                {
                    addConstant("SVTCA0",(long)0x00);
                    addConstant("SVTCA1",(long) 0x01);
                    addConstant("SPVTL_0",(long) 0x06);
                    addConstant("SPVTL_1",(long) 0x07);
                    addConstant("SPVFS",(long) 0x0a);
                    addConstant("GPV",(long) 0x0c);
                    addConstant("SFVTPV", (long)0x0e);
                    addConstant("SRP0",(long) 0x10);
                    addConstant("SRP1",(long) 0x11);
                    addConstant("SRP2",(long) 0x12);
                    addConstant("RTG",(long) 0x18);
                    addConstant("ELSE",(long) 0x1b);
                    addConstant("SCVTCI",(long) 0x1d);
                    addConstant("IDEF",(long)(byte) 0x89);
                    addConstant("DUP",(long) 0x20);
                    addConstant("POP",(long) 0x21);
                    addConstant("SWAP",(long) 0x23);
                    addConstant("CINDEX",(long) 0x25);
                    addConstant("CALL",(long) 0x2b);
                    addConstant("MDAP0", (long)0x2e);
                    addConstant("MDAP1", (long)0x2f);
                    addConstant("FDEF",(long) 0x2c);
                    addConstant("ENDF",(long) 0x2d);
                    addConstant("IUP_0", (long)0x30);
                    addConstant("IUP_1", (long)0x31);
                    addConstant("IP",(long) 0x39);
                    addConstant("MSIRP_0", (long)0x3a);
                    addConstant("MSIRP_1", (long)0x3b);
                    addConstant("ALIGNRP", (long)0x3c);
                    addConstant("MIAP0", (long)0x3e);
                    addConstant("MIAP1", (long)0x3f);
                    addConstant("NPUSHB",(long) 0x40);
                    addConstant("NPUSHW",(long) 0x41);
                    addConstant("WS", (long)0x42);
                    addConstant("RS", (long)0x43);
                    addConstant("WCVTP",(long) 0x44);
                    addConstant("RCVT",(long) 0x45);
                    addConstant("SCFS", (long)0x48);
                    addConstant("MD_0", (long)0x49);
                    addConstant("MD_1", (long)0x4a);
                    addConstant("MPPEM",(long) 0x4b);
                    addConstant("LT", (long)0x50);
                    addConstant("LTEQ",(long) 0x51);
                    addConstant("GT",(long) 0x52);
                    addConstant("GTEQ", (long)0x53);
                    addConstant("EQ",(long) 0x54);
                    addConstant("NEQ", (long)0x55);
                    addConstant("ODD",(long) 0x56);
                    addConstant("EVEN",(long) 0x57);
                    addConstant("IF", (long)0x58);
                    addConstant("EIF",(long) 0x59);
                    addConstant("ADD",(long) 0x60);
                    addConstant("SUB", (long)0x61);
                    addConstant("DIV", (long)0x62);
                    addConstant("MUL", (long)0x63);
                    addConstant("ABS", (long)0x64);
                    addConstant("NEG", (long)0x65);
                    addConstant("ROUND1",(long) 0x68);
                    addConstant("ROUND2",(long) 0x69);
                    addConstant("ROUND3",(long) 0x6a);
                    addConstant("ROUND4",(long) 0x6b);
                    addConstant("WCVTF",(long) 0x70);
                    addConstant("SCANCTRL", (long)(byte)0x85);
                    addConstant("ROLL",(long)(byte) 0x8a);
                    addConstant("SCANTYPE", (long)(byte)0x8d);
                    addConstant("PUSHB_0", (long)(byte)0xb0);
                    addConstant("PUSHB_1", (long)(byte)0xb1);
                    addConstant("PUSHB_2", (long)(byte)0xb2);
                    addConstant("PUSHB_3", (long)(byte)0xb3);
                    addConstant("PUSHB_4", (long)(byte)0xb4);
                    addConstant("PUSHB_5", (long)(byte)0xb5);
                    addConstant("PUSHB_6", (long)(byte)0xb6);
                    addConstant("PUSHB_7", (long)(byte)0xb7);
                    addConstant("PUSHW_0", (long)(byte)0xb8);
                    addConstant("PUSHW_1", (long)(byte)0xb9);
                    addConstant("PUSHW_2", (long)(byte)0xba);
                    addConstant("PUSHW_3", (long)(byte)0xbb);
                    addConstant("PUSHW_4", (long)(byte)0xbc);
                    addConstant("PUSHW_5", (long)(byte)0xbd);
                    addConstant("PUSHW_6", (long)(byte)0xbe);
                    addConstant("PUSHW_7", (long)(byte)0xbf);
                    addConstant("MDRP_0", (long)(byte)0xc0);
                    addConstant("MDRP_1", (long)(byte)0xc1);
                    addConstant("MDRP_2", (long)(byte)0xc2);
                    addConstant("MDRP_3", (long)(byte)0xc3);
                    addConstant("MDRP_4", (long)(byte)0xc4);
                    addConstant("MDRP_5", (long)(byte)0xc5);
                    addConstant("MDRP_6", (long)(byte)0xc6);
                    addConstant("MDRP_7", (long)(byte)0xc7);
                    addConstant("MDRP_8", (long)(byte)0xc8);
                    addConstant("MDRP_9", (long)(byte)0xc9);
                    addConstant("MDRP_10", (long)(byte)0xca);
                    addConstant("MDRP_11", (long)(byte)0xcb);
                    addConstant("MDRP_12", (long)(byte)0xcc);
                    addConstant("MDRP_13", (long)(byte)0xcd);
                    addConstant("MDRP_14", (long)(byte)0xce);
                    addConstant("MDRP_15", (long)(byte)0xcf);
                    addConstant("MDRP_16", (long)(byte)0xd0);
                    addConstant("MDRP_17", (long)(byte)0xd1);
                    addConstant("MDRP_18", (long)(byte)0xd2);
                    addConstant("MDRP_19", (long)(byte)0xd3);
                    addConstant("MDRP_20", (long)(byte)0xd4);
                    addConstant("MDRP_21", (long)(byte)0xd5);
                    addConstant("MDRP_22", (long)(byte)0xd6);
                    addConstant("MDRP_23", (long)(byte)0xd7);
                    addConstant("MDRP_24", (long)(byte)0xd8);
                    addConstant("MDRP_25", (long)(byte)0xd9);
                    addConstant("MDRP_26", (long)(byte)0xda);
                    addConstant("MDRP_27", (long)(byte)0xdb);
                    addConstant("MDRP_28", (long)(byte)0xdc);
                    addConstant("MDRP_29", (long)(byte)0xdd);
                    addConstant("MDRP_30", (long)(byte)0xde);
                    addConstant("MDRP_31", (long)(byte)0xdf);
                    addConstant("MIRP_0", (long)(byte)0xe0);
                    addConstant("MIRP_1", (long)(byte)0xe1);
                    addConstant("MIRP_2", (long)(byte)0xe2);
                    addConstant("MIRP_3", (long)(byte)0xe3);
                    addConstant("MIRP_4", (long)(byte)0xe4);
                    addConstant("MIRP_5", (long)(byte)0xe5);
                    addConstant("MIRP_6", (long)(byte)0xe6);
                    addConstant("MIRP_7", (long)(byte)0xe7);
                    addConstant("MIRP_8", (long)(byte)0xe8);
                    addConstant("MIRP_9", (long)(byte)0xe9);
                    addConstant("MIRP_10", (long)(byte)0xea);
                    addConstant("MIRP_11", (long)(byte)0xeb);
                    addConstant("MIRP_12", (long)(byte)0xec);
                    addConstant("MIRP_13", (long)(byte)0xed);
                    addConstant("MIRP_14", (long)(byte)0xee);
                    addConstant("MIRP_15", (long)(byte)0xef);
                    addConstant("MIRP_16", (long)(byte)0xf0);
                    addConstant("MIRP_17", (long)(byte)0xf1);
                    addConstant("MIRP_18", (long)(byte)0xf2);
                    addConstant("MIRP_19", (long)(byte)0xf3);
                    addConstant("MIRP_20", (long)(byte)0xf4);
                    addConstant("MIRP_21", (long)(byte)0xf5);
                    addConstant("MIRP_22", (long)(byte)0xf6);
                    addConstant("MIRP_23", (long)(byte)0xf7);
                    addConstant("MIRP_24", (long)(byte)0xf8);
                    addConstant("MIRP_25", (long)(byte)0xf9);
                    addConstant("MIRP_26", (long)(byte)0xfa);
                    addConstant("MIRP_27", (long)(byte)0xfb);
                    addConstant("MIRP_28", (long)(byte)0xfc);
                    addConstant("MIRP_29", (long)(byte)0xfd);
                    addConstant("MIRP_30", (long)(byte)0xfe);
                    addConstant("MIRP_31", (long)(byte)0xff);
                }
            });
        }

        /**
         * Private and never called here: Opcode exists only for its static registration.
         */
        private Opcode() {
        }
    }

    /**
     * Execution state of current instruction set
     */
    public RasterState state;
    /**
     * Each writer gets its own Outline. defineFunction stores function bodies in it through
     * getOutline().setFunction.
     */
    private Outline outline = new Outline();
    /**
     * Source of the fpgm, cvt and head tables that the instructions read and write.
     */
    private OutlineSource font;

    /**
     * Wraps raw bytes in a ByteCode and continues with a fresh RasterState.
     */
    public GlyphWriter(byte[] program, OutlineSource font) {
        this(new ByteCode(program), font);
    }

    /**
     * Starts with a new RasterState, so no stack, storage or reference points are inherited from
     * any other run.
     */
    public GlyphWriter(ByteCode program, OutlineSource font) {
        this(program, font, new RasterState());
    }


    /**
     * Callers that pass an existing RasterState, such as callFunction, make this writer read and
     * change the same stack and point data as theirs.
     */
    public GlyphWriter(ByteCode program, OutlineSource font, RasterState state) {
        this.program = program;
        this.font = font;
        this.state = state;
    }

    /**
     * Takes the program bytes from the tags of the glyph's font program. getFontProgram must
     * return a GlyphOutline, or the cast throws ClassCastException.
     */
    public GlyphWriter(GlyphSet glyph, OutlineSource font, RasterState state) {
        this(new ByteCode(((GlyphOutline) glyph.getFontProgram()).tags), font, state);
        this.glyph = glyph;
    }

    /**
     * Returns the writer's own Outline, the one that holds any functions defineFunction recorded.
     */
    public final Outline getOutline() {
        return outline;
    }

    /**
     * Fetch-decode-dispatch loop. Each handler pops its arguments from state.paintState and pushes
     * its results there, so the order of opcodes in the program decides what each instruction
     * sees.
     */
    public final void run() {

        // fetch and decode each instruction


        try {
            // ExecutionAbort, thrown by defineFunction, is caught below and ends the loop without
            // error. Each nested run in callFunction has its own catch, so an abort inside a
            // called function ends only that call.
            pc = program.getStart();

            // The end offset is inclusive. Handlers such as ifStatement and defineFunction may
            // move pc past it, which ends the loop.
            while (pc <= program.getEnd()) {
                // op is a signed Java byte, so opcodes from 0x80 up compare as negative numbers.
                // That is why their case labels and range bounds carry (byte) casts.
                byte op = program.getByte(pc++);

                switch (op) {
                    case 0x00: // SVTCA0
                        setVectorAxis(0);
                        break;
                    case 0x01: // SVTCA1
                        setVectorAxis(1);
                        break;
                    case 0x06: // SPVTL_0
                        setProjectionVectorLine(0);
                        break;
                    case 0x07: // SPVTL_1
                        setProjectionVectorLine(1);
                        break;
                    case 0x0a: // SPVFS
                        setProjectionVectors();
                        break;
                    case 0x0c: // GPV
                        getProjectionState();
                        break;
                    case 0x0e: // SFVTPV
                        setFreedomVectorToProjection();
                        break;
                    case 0x10: // SRP0
                        setReferencePoint0();
                        break;
                    case 0x11: // SRP1
                        setReferencePoint1();
                        break;
                    case 0x12: // SRP2
                        setReferencePoint2();
                        break;
                    case 0x1d: // SCVTCI
                        setCvtCutIn();
                        break;

                    case 0x20: // DUP
                        duplicate();
                        break;
                    case 0x21: // POP
                        pop();
                        break;
                    case 0x23: // SWAP
                        swap();
                        break;
                    case 0x25: // CINDEX
                        copyIndex();
                        break;

                    case 0x2b: // CALL
                        callFunction();
                        break;

                    case 0x2c: // FDEF
                        defineFunction();
                        break;

                    case 0x2d: // ENDF
                        endFunction();
                        // Returning here stops this run even if bytes remain before getEnd. In a
                        // nested call this hands control back to callFunction.
                        return;

                    case 0x2e: // MDAP0
                        moveAlignedPoint(0);
                        break;
                    case 0x2f: // MDAP1
                        moveAlignedPoint(1);
                        break;

                    case 0x30: // IUP_0
                        interpolateUntouched(0);
                        break;
                    case 0x31: // IUP_1
                        interpolateUntouched(1);
                        break;

                    case 0x39: // IP
                        interpolatePoints();
                        break;

                    case 0x3a: // MSIRP_0
                        moveStackIndirectRelative(0);
                        break;
                    case 0x3b: // MSIRP_1
                        moveStackIndirectRelative(1);
                        break;
                    case 0x3c: // ALIGNRP
                        alignRelativePoint();
                        break;
                    case 0x3e: // MIAP0
                        moveIndirectAbsolute(0);
                        break;
                    case 0x3f: // MIAP1
                        moveIndirectAbsolute(1);
                        break;

                    case 0x40: // NPUSHB
                        pushBytes();
                        break;
                    case 0x41: // NPUSHW
                        pushWords();
                        break;
                    case 0x42: // WS
                        writeStorage();
                        break;
                    case 0x43: // RS
                        readStorage();
                        break;
                    case 0x44: // WCVTP
                        writeCvtPixels();
                        break;
                    case 0x45: // RCVT
                        readCvt();
                        break;

                    case 0x48: // SCFS
                        setCvtControlFrame();
                        break;
                    case 0x49: // MD_0
                        measureDistance(0);
                        break;
                    case 0x4a: // MD_1
                        measureDistance(1);
                        break;
                    case 0x4b: // MPPEM
                        pixelsPerEm();
                        break;

                    case 0x50: // LT
                        lessThan();
                        break;
                    case 0x51: // LTEQ
                        lessThanOrEqual();
                        break;
                    case 0x52: // GT
                        greaterThan();
                        break;
                    case 0x53: // GTEQ
                        greaterThanOrEqual();
                        break;
                    case 0x54: // EQ
                        equals();
                        break;
                    case 0x55: // NEQ
                        notEquals();
                        break;
                    case 0x56: // ODD
                        oddTest();
                        break;
                    case 0x57: // EVEN
                        evenTest();
                        break;
                    case 0x58: // IF
                        ifStatement();
                        break;
                    case 0x59: // EIF
                        endIf();
                        break;

                    case 0x60: // ADD
                        add();
                        break;
                    case 0x61: // SUB
                        subtract();
                        break;
                    case 0x62: // DIV
                        divide();
                        break;
                    case 0x63: // MUL
                        multiply();
                        break;
                    case 0x64: // ABS
                        absolute();
                        break;
                    case 0x65: // NEG
                        negate();
                        break;

                    case 0x68: // ROUND1
                        round(1);
                        break;
                    case 0x69: // ROUND2
                        round(2);
                        break;
                    case 0x6a: // ROUND3
                        round(3);
                        break;
                    case 0x6b: // ROUND4
                        round(4);
                        break;

                    case 0x70: // WCVTF
                        writeCvtFix();
                        break;

                    // The (byte) cast turns 0x85 into -123, the value op holds for this opcode.
                    case (byte) 0x85: // SCANCTRL
                        scanControl();
                        break;

                    case (byte) 0x8a: // ROLL
                        roll();
                        break;


                    case (byte) 0x8d: // SCANTYPE
                        setScanType();
                        break;

                    case 0x18: // RTG
                        setRoundState();
                        break;

                    case 0x1b: // ELSE
                        elseStatement();
                        break;

                    default:
                        // Ranges are compared as signed bytes: (byte)0xc0 is -64 and (byte)0xdf is
                        // -33, so MDRP opcodes fall in -64..-33.
                        if (op >= (byte) 0xc0 && op <= (byte) 0xdf) { // MDRP_0 .. MDRP_31
                            // The low five bits carry the MDRP flag bits. For example 0xcd is -51
                            // as a byte, and -51 & 31 is 13.
                            moveDirectRelative((op & 31));
                        } else if (op >= (byte) 0xe0 && op <= (byte) 0xff) { // MIRP_0 .. MIRP_31
                            moveIndirectRelative((op & 31));
                        } else if (op >= (byte) 0xb0 && op <= (byte) 0xb7) { // PUSHB_0 .. PUSHB_7
                            // Gives the PUSHB index: 0xb3 is -77 and (byte)0xb0 is -80, so
                            // pushBytesN(3) is called and pushes four bytes.
                            pushBytesN(op - (byte) 0xb0);
                        } else if (op >= (byte) 0xb8 && op <= (byte) 0xbf) { // PUSHW_0 .. PUSHW_7
                            pushWordsN(op - (byte) 0xb8);
                        } else {
                            // Only ExecutionAbort is caught here, so this exception leaves run.
                            // Through callFunction it also leaves the calling run.
                            throw new NotSupportedException(
                                    StringHelper.format("oper\u0430tion 0x{0:x} is not supported",
                                            EnumFormatter.formatEnum(Opcode.class, op)));
                        }
                        break;
                }
            }
        } catch (ExecutionAbort abort) {
            // execution stops silently
        }
    }

    /**
     * 0x2B
     * Pops: f: function identifier
     */
    private void callFunction() {
        // The function id is on top of the stack. Nothing else is popped here.
        int f = TypeCasts.toInt32(state.paintState.pop(), 14); // stack


        // An id with no function returns null and the call is skipped without error.
        ByteCode glyph = font.getTableSet().getFpgmTable().getEntries().getFunction(f);
        if (glyph != null) {
            // The nested writer has its own pc and Outline but shares font and state. Stack
            // values, storage, reference points and moved points left by the function are
            // therefore visible to the caller.
            GlyphWriter generator = new GlyphWriter(glyph, font, state);
            generator.run();
        }
    }

    /**
     * 0x42
     * Pops: value, location
     */
    private void writeStorage() {
        // loc is popped first from the top of the stack, then value. Both go to
        // state.glyphCache.set_Item in the order shown.
        int loc = TypeCasts.toInt32(state.paintState.pop(), 14); // stack
        int value = TypeCasts.toInt32(state.paintState.pop(), 14); // stack
        state.glyphCache.set_Item(value, loc);
    }

    /**
     * 0x43
     * Pops: location
     * Pushes: value stored at the location
     */
    private void readStorage() {
        int idx = TypeCasts.toInt32(state.paintState.pop(), 14); // stack
        // The stored item is cast to Integer before being pushed. An item of any other type makes
        // the cast throw.
        state.paintState.push(((Integer) state.glyphCache.get_Item(idx)).intValue());
    }

    /**
     * 0x4b
     * Pushes: pix/em
     */
    private void pixelsPerEm() {
        // emsize is in floats
        state.paintState.
                push((int) font.getTableSet().getHeadTable().getUnitsPerEm() * 64);
    }

    /**
     * 0x50
     * Pops: e1, e2
     * Pushes: (e2 < e1?) 1: 0
     */
    private void lessThan() {
        // e1 is the top of the stack and e2 the value below it. With 3 pushed and then 5, e1 = 5
        // and e2 = 3, so LT pushes 1.0. Both are first converted to int, so 2.9 and 2.1 become
        // whatever TypeCasts.toInt32 makes of them before the comparison.
        int e1 = TypeCasts.toInt32(state.paintState.pop(), 14); // stack
        int e2 = TypeCasts.toInt32(state.paintState.pop(), 14); // stack

        if (e2 < e1) {
            state.paintState.push(1.0d);
        } else {
            state.paintState.push(0.0d);
        }
    }

    /**
     * 0x51
     * Pops: e1, e2
     * Pushes: (e2 <= e1?) 1: 0
     */
    private void lessThanOrEqual() {
        // Same operand order as lessThan: it compares the second-from-top value against the top
        // one.
        int e1 = TypeCasts.toInt32(state.paintState.pop(), 14); // stack
        int e2 = TypeCasts.toInt32(state.paintState.pop(), 14); // stack

        if (e2 <= e1) {
            state.paintState.push(1.0d);
        } else {
            state.paintState.push(0.0d);
        }
    }

    /**
     * 0x52
     * Pops: e1, e2
     * Pushes: (e2 > e1?) 1: 0
     */
    private void greaterThan() {
        // e2 > e1 means the lower value exceeds the top one. For example, 7 pushed and then 4
        // gives 1.0.
        int e1 = TypeCasts.toInt32(state.paintState.pop(), 14); // stack
        int e2 = TypeCasts.toInt32(state.paintState.pop(), 14); // stack

        if (e2 > e1) {
            state.paintState.push(1.0d);
        } else {
            state.paintState.push(0.0d);
        }
    }

    /**
     * 0x53
     * Pops: e1, e2
     * Pushes: (e2 >= e1?) 1: 0
     */
    private void greaterThanOrEqual() {
        // Equal values also push 1.0, since the test includes equality.
        int e1 = TypeCasts.toInt32(state.paintState.pop(), 14); // stack
        int e2 = TypeCasts.toInt32(state.paintState.pop(), 14); // stack

        if (e2 >= e1) {
            state.paintState.push(1.0d);
        } else {
            state.paintState.push(0.0d);
        }
    }

    /**
     * 0x54
     * Pops: e1, e2
     * Pushes: (e1 == e2?) 1: 0
     */
    private void equals() {
        // Order does not matter for equality, but both values are converted to int before
        // comparing.
        int e1 = TypeCasts.toInt32(state.paintState.pop(), 14); // stack
        int e2 = TypeCasts.toInt32(Double.valueOf(state.paintState.pop()), 14); // stack

        if (e1 == e2) {
            state.paintState.push(1.0d);
        } else {
            state.paintState.push(0.0d);
        }
    }

    /**
     * 0x55
     * Pops: e1, e2
     * Pushes: (e1 != e2?) 1: 0
     */
    private void notEquals() {
        // Gives 1.0 exactly when the two int conversions differ.
        int e1 = TypeCasts.toInt32(state.paintState.pop(), 14); // stack
        int e2 = TypeCasts.toInt32(Double.valueOf(state.paintState.pop()), 14); // stack

        if (e1 != e2) {
            state.paintState.push(1.0d);
        } else {
            state.paintState.push(0.0d);
        }
    }

    /**
     * 0x58
     * Pops: e
     */
    private void ifStatement() {
        // eifCount tracks how many IF levels are open while the false branch is skipped.
        int eifCount = 0;
        byte opcode = 0;
        // Only a condition that converts to 0 skips ahead. Any other value returns at once with pc
        // just after IF, so the then-branch runs next.
        if (TypeCasts.toInt32(Double.valueOf(state.paintState.pop()), 14) == 0) {
            eifCount++;

            boolean finished = false;
            // Scans forward without executing anything. Example: IF(0) … IF … EIF … ELSE raises
            // the count to 2 at the inner IF, drops it back to 1 at its EIF, and stops at the
            // ELSE. Reaching getEnd first leaves pc past the end and ends run.
            while (pc <= program.getEnd() && !finished) {
                byte[] tmp = new byte[]{opcode};
                // skipOperands steps over inline push data. A data byte equal to 0x58, 0x1b or
                // 0x59 is therefore never mistaken for IF, ELSE or EIF.
                skipOperands(program, tmp);
                opcode = tmp[0];

                switch (opcode) {
                    case 0x59: // EIF
                        if (--eifCount == 0) finished = true;
                        break;

                    case 0x1b: // ELSE
                        // Only an ELSE at the outermost skipped level stops the scan. pc is then
                        // just past it, so the else-branch executes and its EIF reaches the empty
                        // endIf.
                        if (eifCount == 1) finished = true;
                        break;

                    case 0x58: // IF
                        eifCount++;
                        break;
                }
            }
        }
    }

    /**
     * 0x1B
     */
    private void elseStatement() {
        // Reached only when a then-branch ran to its ELSE. The whole else-branch is skipped, up to
        // and including the matching EIF.
        int eifCount = 0;
        byte opcode = 0;
        eifCount++;

        boolean finished = false;
        // Nested IF/EIF pairs raise and lower the count. Nested ELSE opcodes match no case and are
        // passed over.
        while (pc <= program.getEnd() && !finished) {
            byte[] tmp = new byte[]{opcode};
            skipOperands(program, tmp);
            opcode = tmp[0];

            switch (opcode) {
                case 0x59: // EIF
                    // pc stops just after the matching EIF, so run resumes with the instruction
                    // that follows the conditional.
                    if (--eifCount == 0) finished = true;
                    break;

                case 0x58: // IF
                    eifCount++;
                    break;
            }
        }
    }

    /**
     * 0x59
     */
    private void endIf() {
    }

    /**
     * 0x2C
     * Pops: n
     */
    private void defineFunction() {
        // Pops the function id and scans the body without executing it. The body is recorded when
        // ENDF is found.
        int funcId = TypeCasts.toInt32(state.paintState.pop(), 14);
        // start is the offset just after FDEF. end trails one instruction behind the scan, so on
        // ENDF it holds the offset of the ENDF opcode. Example: FDEF at 10, DUP at 11, ENDF at 12
        // gives start 11 and end 12, and leaves pc at 13.
        int start = pc;
        int end = start;
        boolean finished = false;
        // If the program ends before any ENDF, nothing is stored. pc is then past getEnd, so run
        // ends as well.
        while (pc <= program.getEnd() && !finished) {
            int tmp = 0;
            byte[] tmpArr = new byte[]{0};
            skipOperands(program, tmpArr);
            tmp = tmpArr[0];
            switch (tmp) {
                case 0x2D:
                    // The recorded ByteCode shares the program's byte array and spans start to
                    // end. It is stored under funcId in this writer's outline.
                    getOutline().setFunction(funcId, new ByteCode(program.getBytes(), start, end));
                    finished = true;
                    break;
                // (byte)0x89 is -119, and tmp holds the sign-extended opcode, so this label
                // matches IDEF. An IDEF or nested FDEF inside a body throws ExecutionAbort, ending
                // the current run without storing the function.
                case (byte) 0x89:
                case 0x2C: // IDEF or nested function definition
                    // stop executing the whole program
                    throw new ExecutionAbort();
            }

            // Updated only after a non-terminating instruction, which keeps end on the start of
            // the last opcode read.
            end = pc;
        }
    }

    /**
     * Reads the next opcode and skips the data of a push instruction
     */
    private void skipOperands(ByteCode program, byte[] o) {
        // The one-element array carries the opcode back to the caller. pc moves past the opcode
        // and then past any inline data, ending on the next instruction.
        o[0] = program.getByte(pc++);

        switch (o[0]) {
            // PUSHB_n carries n + 1 data bytes, so PUSHB_3 skips 4.
            case (byte) 0xb0: // PUSHB_0
                pc += 1;
                break;
            case (byte) 0xb1: // PUSHB_1
                pc += 2;
                break;
            case (byte) 0xb2: // PUSHB_2
                pc += 3;
                break;
            case (byte) 0xb3: // PUSHB_3
                pc += 4;
                break;
            case (byte) 0xb4: // PUSHB_4
                pc += 5;
                break;
            case (byte) 0xb5: // PUSHB_5
                pc += 6;
                break;
            case (byte) 0xb6: // PUSHB_6
                pc += 7;
                break;
            case (byte) 0xb7: // PUSHB_7
                pc += 8;
                break;

            // PUSHW_n carries n + 1 two-byte words. PUSHW_3 therefore skips 8 bytes.
            case (byte) 0xb8: // PUSHW_0
                pc += 2;
                break;
            case (byte) 0xb9: // PUSHW_1
                pc += 4;
                break;
            case (byte) 0xba: // PUSHW_2
                pc += 6;
                break;
            case (byte) 0xbb: // PUSHW_3
                pc += 8;
                break;
            case (byte) 0xbc: // PUSHW_4
                pc += 10;
                break;
            case (byte) 0xbd: // PUSHW_5
                pc += 12;
                break;
            case (byte) 0xbe: // PUSHW_6
                pc += 14;
                break;
            case (byte) 0xbf: // PUSHW_7
                pc += 16;
                break;

            // The count byte is read unsigned, so 0xff skips 255 data bytes after it.
            case 0x40: { // NPUSHB
                byte tmp = this.program.getByte(pc++);
                pc += (tmp & 0xff);
                break;
            }
            // NPUSHW's count is in words: a count of 3 skips 6 bytes.
            case 0x41: { // NPUSHW
                byte tmp = this.program.getByte(pc++);
                pc += 2 * (tmp & 0xff);
                break;
            }

            // All other opcodes have no inline data, so only the opcode byte is consumed.
            default:
        }
    }

    /**
     * 0x2D
     */
    private void endFunction() {
    }

    /**
     * 0x40
     * Reads: n, b1, b2, b3 ... bn from the instruction stream
     * Pushes: b1, b2, b3 ... bn
     */
    private void pushBytes() {
        // n is a signed byte, but every test masks it with 0xff, so counts up to 255 work. For
        // example, (byte)200 is -56 and still counts down from 200. Pushing stops early if the
        // program ends.
        byte n = program.getByte(pc++); // stack
        while ((n & 0xff) > 0 && pc <= program.getEnd()) {
            // Each byte is pushed unsigned, 0 to 255.
            state.paintState.push(program.getByte(pc++) & 0xff);
            n--;
        }
    }

    /**
     * 0x41
     * Reads: n, w1, w2, w3 ... wn from the instruction stream
     * Pushes: w1, w2, w3 ... wn
     */
    private void pushWords() {
        // The count byte is unsigned after masking, as in pushBytes, and counts words rather than
        // bytes.
        byte n = program.getByte(pc++); // stack
        // Requires at least two bytes left before reading a word. A lone trailing byte is not
        // read.
        while ((n & 0xff) > 0 && pc <= program.getEnd() - 1) {
            // Words are big-endian and sign-extended through short. For example, 0xff 0x38 gives
            // -200 and 0x01 0x00 gives 256.
            int value = (short) (((program.getByte(pc++) & 0xff) << 8) + (program.getByte(pc++) & 0xff));
            state.paintState.push(value);
            n--;
        }
    }

    /**
     * 0xB[0..7]
     * Pushes: b1, b2, b3 ... bn where n is n+1
     */
    private void pushBytesN(int n) {
        // The opcode's low index is one less than the byte count, so PUSHB_0 pushes one byte.
        n++;
        while (n > 0 && pc <= program.getEnd()) {
            state.paintState.push((program.getByte(pc++) & 0xff));
            n--;
        }
    }

    /**
     * 0xB[8..F]
     * Pushes: w1, w2, w3 ... wn where n is (n+1)*2
     */
    private void pushWordsN(int n) {
        // n now counts data bytes: PUSHW_2 gives 6, read as three words.
        n = (n + 1) * 2;
        while (n > 0 && pc <= program.getEnd()) {
            // Same big-endian, sign-extended decoding as pushWords.
            int value = (short) (((program.getByte(pc++) & 0xff) << 8) + (program.getByte(pc++) & 0xff));
            state.paintState.push(value);
            n -= 2;
        }
    }

    /**
     * 0x8D
     * Pops: n
     */
    private void setScanType() {
        // The whole popped value, converted to int, is stored in state.flags.
        state.flags = TypeCasts.toInt32(state.paintState.pop(), 14); // stack
    }


    /**
     * 0x85
     * Pops: n
     */
    private void scanControl() {
        // Only the low 8 bits are tested. 0x1ff masks to 0xff and sets the flag, 0 clears it, and
        // any other value leaves state.scanControl unchanged.
        int n = (TypeCasts.toInt32(state.paintState.pop(), 14)) & 0xff; // stack

        if (n == 0xff) {
            state.scanControl = true;
        } else if (n == 0) {
            state.scanControl = false;
        }
    }

    /**
     * 0x62
     * Pops: e1, e2
     * Pushes: (e2/e1)*64
     */
    private void divide() {
        // e1 is the top value and the divisor. For example, e2 = 128 and e1 = 64 push 128, since
        // both carry the factor 64. A zero divisor gives infinity or NaN in double arithmetic
        // rather than an exception.
        double e1 = state.paintState.pop(); // stack
        double e2 = state.paintState.pop(); // stack
        state.paintState.push((e2 / e1) * 64);
    }

    /**
     * 0x63
     * Pops: e1, e2
     * Pushes: (e2*e1)/64
     */
    private void multiply() {
        // Dividing by 64 keeps one factor of 64 in the product: 128 × 192 / 64 pushes 384.
        double e1 = state.paintState.pop(); // stack
        double e2 = state.paintState.pop(); // stack
        state.paintState.push((e2 * e1) / 64);
    }

    /**
     * 0x65
     * Pops: e
     * Pushes: (-e)
     */
    private void negate() {
        double e = state.paintState.pop(); // stack
        state.paintState.push(-e);
    }

    /**
     * 0x1D
     * Pops: n
     */
    private void setCvtCutIn() {
        // The popped value is stored unscaled in state.scaleX.
        state.scaleX = state.paintState.pop(); // stack
    }

    /**
     * 0x45
     * Pops: location
     * Pushes: cvt value * 64
     */
    private void readCvt() {
        // The cvt value is scaled up by 64 on the way to the stack. A cvt entry of 20 pushes 1280.
        int location = TypeCasts.toInt32(state.paintState.pop(), 14); // stack
        state.
                paintState.
                push(font.getTableSet().getCvtTable().getValue(location) * 64.0);
    }

    /**
     * 0x20
     * Pops: e1
     * Pushes: e1, e1
     */
    private void duplicate() {
        // Pops once and pushes twice, so the stack grows by one.
        double e1 = state.paintState.pop(); // stack
        state.paintState.push(e1);
        state.paintState.push(e1);
    }

    /**
     * 0x56
     * Pops: e1
     * Pushes: 1, if odd else 0
     */
    private void oddTest() {
        // Parity is judged after dividing by 64 and rounding.
        double e1 = state.paintState.pop(); // stack

        // With 0 passed as the coefficient, roundValue rounds the plain quotient: 192 gives 3,
        // which is odd, so 1.0 is pushed.
        int roundValue = roundValue((e1 / 64), 0);

        // Java's % keeps the sign, so -3 % 2 is -1. Negative odd values still fail the == 0 test
        // and count as odd.
        if ((roundValue % 2) == 0)
            state.paintState.push(0.0d);
        else
            state.paintState.push(1.0d);
    }

    /**
     * 0x57
     * Pops: e1
     * Pushes: 1, if even else 0
     */
    private void evenTest() {
        double e1 = state.paintState.pop(); // stack

        // Same rounding as oddTest, with the results swapped: 256 gives 4 and pushes 1.0.
        int roundValue = roundValue((e1 / 64), 0);

        if ((roundValue % 2) == 0)
            state.paintState.push(1.0d);
        else
            state.paintState.push(0.0d);
    }

    /**
     * 0x21
     * Pops: e1
     */
    private void pop() {
        state.paintState.pop(); // stack
    }

    /**
     * 0x70
     * Pops: value, location
     */
    private void writeCvtFix() {
        // value is on top and location below it. value is stored as a short with no division by
        // 64, unlike writeCvtPixels.
        double value = state.paintState.pop(); // stack
        int location = TypeCasts.toInt32(state.paintState.pop(), 14); // stack
        font.getTableSet().getCvtTable().setValue(location, TypeCasts.toShort(value, 14));
    }

    /**
     * 0x68-0x6B
     * Pops: e
     * Pushes: d(e)
     */
    private void round(int n) {
        // n is 1 to 4 and selects state.coefficients[n]. With pixelSize 1, 2.4 and a coefficient
        // of 0.5 round as 2.9 and push 3. Otherwise the coefficient is ignored and 2.4 pushes 2.
        int e = roundValue(state.paintState.pop(), state.coefficients[n]); // stack
        state.paintState.push(e);
    }

    /**
     * 0x44
     * Pops: value, location
     */
    private void writeCvtPixels() {
        // value is on top and location below it.
        double value = state.paintState.pop(); // stack
        int location = TypeCasts.toInt32(state.paintState.pop(), 14); // stack
        // The popped value is divided by 64 before storing, so 640 becomes cvt entry value 10.
        font.getTableSet().getCvtTable().setValue(location, TypeCasts.toShort(value / 64, 14));
    }

    /**
     * 0x23
     * Pops: e1, e2
     * Pushes: e1, e2
     */
    private void swap() {
        // With [a, b] and b on top, the result is [b, a].
        double e1 = state.paintState.pop(); // stack
        double e2 = state.paintState.pop(); // stack
        state.paintState.push(e1);
        state.paintState.push(e2);
    }

    /**
     * 0x00 or 0x01
     */
    private void setVectorAxis(int vector) {
        // Set freedom and projection to be that of the x or y axis.

        switch (vector) {
            // Case 0 points all three vectors along y, (0, 1), and both projectors use
            // ProjectionY. Values other than 0 and 1 change nothing.
            case 0:
                state.matrixA.normalize(0.0d, 1.0d);
                state.matrixB.normalize(0.0d, 1.0d);
                state.matrixC.normalize(0.0d, 1.0d);
                state.projectorA = new ProjectionY();
                state.projectorB = new ProjectionY();
                break;
            case 1:
                // Case 1 points the vectors along x, (1, 0), with IdentityTransform as both
                // projectors.
                state.matrixA.normalize(1.0d, 0.0d);
                state.matrixB.normalize(1.0d, 0.0d);
                state.matrixC.normalize(1.0d, 0.0d);
                state.projectorA = new IdentityTransform();
                state.projectorB = new IdentityTransform();
                break;
        }
    }

    /**
     * 0x06 or 0x07
     * Pops: p1, p2
     */
    private void setProjectionVectorLine(int axis) {
        // Pop the indices of two reference points.
        int pop1 = TypeCasts.toInt32(state.paintState.pop(), 14); // stack
        // pop1 was on top and is read from sourceD. pop2 is read from sourceE, and the line runs
        // from pop1 to pop2.
        int pop2 = TypeCasts.toInt32(state.paintState.pop(), 14); // stack

        double dx = state.sourceE.getCurrent().xs[pop2] -
                state.sourceD.getCurrent().xs[pop1];
        double dy = state.sourceE.getCurrent().ys[pop2] -
                state.sourceD.getCurrent().ys[pop1];

        // Based on the instruction, set the projection and dual projection
        // vectors.  For the projection vector, also calculate the projector.

        switch (axis) {
            // Only projectorA is rebuilt, from matrixB. projectorB, used for moving, keeps its
            // current projector.
            case 0:
                state.matrixB.normalize(dx, dy);
                state.matrixC.normalize(dx, dy);
                state.projectorA = new VectorProjection(state.matrixB);
                break;
            case 1:
                // perpendicular to the line
                double x = -dx;
                // Rotates the line direction by swapping components and negating one. (dx, dy) =
                // (3, 4) becomes (4, -3), which is perpendicular to it.
                dx = dy;
                dy = x;
                state.matrixB.normalize(dx, dy);
                state.matrixC.normalize(dx, dy);
                state.projectorA = new VectorProjection(state.matrixB);
                break;
        }
    }

    /**
     * 0x0E
     */
    private void setFreedomVectorToProjection() {
        // Set the freedom vector to that of the projection vector.  If one
        // of the components is zero, the x axis or y axis projector is used.

        state.matrixA.normalize(state.matrixB.getX(), state.matrixB.getY());
        // An axis-aligned result uses the cheaper axis projector. (0, 1) selects ProjectionY, (1,
        // 0) selects IdentityTransform, and a slanted vector such as (0.6, 0.8) gets a
        // VectorProjection.
        if (state.matrixA.getX() == 0.0 || state.matrixA.getY() == 0.0) {
            if (state.matrixA.getY() != 0.0) {
                state.projectorB = new ProjectionY();
            } else {
                state.projectorB = new IdentityTransform();
            }
        } else {
            state.projectorB = new VectorProjection(state.matrixA);
        }
    }

    /**
     * 0x8A
     * Pops: a, b, c
     * Push: pushes: b, a, c
     */
    private void roll() {
        // a is the top value. With [c, b, a] and a on top, the pushes leave [b, a, c], bringing
        // the third value to the top.
        double a = state.paintState.pop(); // stack
        double b = state.paintState.pop(); // stack
        double c = state.paintState.pop(); // stack

        state.paintState.push(b);
        state.paintState.push(a);
        state.paintState.push(c);
    }

    /**
     * 0x3C
     * Pops: point index
     */
    private void alignRelativePoint() {
        // Handles state.depth points, each popped in turn. A depth of 0 or less pops nothing.
        while (state.depth > 0) {
            int popped = TypeCasts.toInt32(state.paintState.pop(), 14); // stack
            // Projected offset of the point from the levelY point in sourceC, measured on the
            // current outlines.
            double distance = state.projectorA.project(
                    state.sourceD.getCurrent().xs[popped] -
                            state.sourceC.getCurrent().xs[state.levelY],
                    state.sourceD.getCurrent().ys[popped] -
                            state.sourceC.getCurrent().ys[state.levelY]);
            // Moving by the negated offset makes the point's projection equal the reference
            // point's.
            state.projectorB.move(state.sourceD.getCurrent(), popped, -distance);
            state.depth--;
        }
        // Reset to 1 after every use, which interpolatePoints does as well. A later looping
        // instruction then handles one point unless depth is raised again.
        state.depth = 1;
    }

    /**
     * 0x10
     * Pops: reference point
     */
    private void setReferencePoint0() {
        // levelY is the point the relative moves (MDRP, MIRP, MSIRP, ALIGNRP) measure from.
        state.levelY = TypeCasts.toInt32(state.paintState.pop(), 14); // stack
    }

    /**
     * 0x11
     * Pops: reference point
     */
    private void setReferencePoint1() {
        // lowBound is the first reference of interpolatePoints, read from sourceC.
        state.lowBound = TypeCasts.toInt32(state.paintState.pop(), 14); // stack
    }

    /**
     * 0x12
     * Pops: reference point
     */
    private void setReferencePoint2() {
        // highBound is the second reference of interpolatePoints, read from sourceD.
        state.highBound = TypeCasts.toInt32(state.paintState.pop(), 14); // stack
    }

    /**
     * 0x48
     */
    private void setCvtControlFrame() {
        // value is on top and the point number below it.
        double value = state.paintState.pop(); // stack
        int popped = TypeCasts.toInt32(state.paintState.pop(), 14); // stack
        // The point's original position in sourceE is projected, not its current one.
        double distance = state.projectorA.project
                (state.sourceE.getOriginal().xs[popped],
                        state.sourceE.getOriginal().ys[popped]);
        // The move targets value / 64. For example, value 640 with an original projection of 7
        // moves the current point by 3.
        state.projectorB.move(state.sourceE.getCurrent(),
                popped, value / 64 - distance);
    }

    /**
     * 0x39
     * Pops: point numbers
     */
    private void interpolatePoints() {
        // Processes state.depth popped points, like alignRelativePoint, and resets depth
        // afterwards.
        while (state.depth > 0) {
            int popped = TypeCasts.toInt32(state.paintState.pop(), 14); // stack

            // Three original and three current projections: the point from sourceE, lowBound from
            // sourceC, and highBound from sourceD.
            double oe = state.projectorA.project(
                    state.sourceE.getOriginal().xs[popped],
                    state.sourceE.getOriginal().ys[popped]
            );
            double oc1 = state.projectorA.project(
                    state.sourceC.getOriginal().xs[state.lowBound],
                    state.sourceC.getOriginal().ys[state.lowBound]
            );
            double od1 = state.projectorA.project(
                    state.sourceD.getOriginal().xs[state.highBound],
                    state.sourceD.getOriginal().ys[state.highBound]
            );
            double new_e = state.projectorA.project(
                    state.sourceE.getCurrent().xs[popped],
                    state.sourceE.getCurrent().ys[popped]
            );
            double new_c1 = state.projectorA.project(
                    state.sourceC.getCurrent().xs[state.lowBound],
                    state.sourceC.getCurrent().ys[state.lowBound]
            );
            double new_d1 = state.projectorA.project(
                    state.sourceD.getCurrent().xs[state.highBound],
                    state.sourceD.getCurrent().ys[state.highBound]
            );

            // When both references project to the same original spot, the fraction cannot be
            // formed, so the point is left in place and counted off.
            if (od1 != oc1) {
                boolean adjustFactors = TypeCasts.isInstance2(state.projectorA, IdentityTransform.class);

                double factor = od1 - oc1;
                // Relative original position. Example: oc1 = 0, od1 = 100, oe = 25 gives 0.25.
                double fraction = (oe - oc1) / factor;   // near edge
                double delt1 = (od1 - oe) / factor;      // far edge

                // Keep the point at the same relative position between the
                // two reference points.
                double currentDistance = new_e;
                // Continuing the example, new_c1 = 10 and new_d1 = 210 give a target of 60. With
                // new_e = 30 the point moves by 30.
                double targetDistance = new_c1 + (new_d1 - new_c1) * fraction;

                double distance = targetDistance - currentDistance; // ... that is, dn.
                state.projectorB.move(
                        state.sourceE.getCurrent(), popped, distance);
            }

            state.depth--;
        }
        // The next looping instruction starts again from a single point.
        state.depth = 1;
    }

    /**
     * 0x30/31
     */
    private void interpolateUntouched(int axis) {
        // Only sourceE's outlines take part: o1 is changed in place, and o2 supplies the original
        // coordinates.
        GlyphOutline o1 = state.sourceE.getCurrent();
        GlyphOutline o2 = state.sourceE.getOriginal();

        // Axis 1 works on x and reads the visited flags. Axis 0 works on y and reads marked. A
        // true flag marks a touched point.
        boolean[] flags = axis == 1
                ? o1.visited
                : o1.marked;

        // First point index of the current contour, advanced to last + 1 after each contour.
        int previous = 0;
        for (int contour = 0; contour < state.sourceE.getCurrent().pointCount; contour++) {
            // Contour end indices are read unsigned. Each contour spans previous..last inclusive.
            int last = o1.contourEnds[contour] & 0xffff;

            int next = 0;
            int next_touched = -1;
            int first_touched = -1;
            int last_touched = -1;
            int l = previous;
            int[] nextBox = new int[]{next};
            boolean found = true;
            // Walks the touched points of the contour in order, tracking the first one, the latest
            // one and the one before it.
            do {
                // find next touched flag
                found = findNextFlagged(l, last, flags, nextBox);
                next = nextBox[0];

                if (found) {
                    if (first_touched == -1) {
                        first_touched = next;
                    }
                    last_touched = next;

                    // interpolate all untouched points between two touched points
                    if (next_touched != -1 && next - next_touched - 1 > 0) {
                        // Untouched points strictly between two consecutive touched points are
                        // interpolated between them. Adjacent touched points give an empty range
                        // and are skipped.
                        interpolate(axis, o2, o1,
                                next_touched, next,
                                next_touched + 1, next - 1);
                    }

                    next_touched = next;
                    // The next search starts after this touched point, so each point is found
                    // once.
                    l = next_touched + 1;
                }
            } while (found);

            // A contour without any touched point is left unchanged.
            if (first_touched != -1 && last_touched != -1) {
                if (first_touched != last_touched) {
                    // interpolate points before first and after last touched points
                    // before first point, so from previous (first point of the contour)
                    if (previous != first_touched) {
                        // Points before the first touched point are interpolated against the first
                        // and last touched points, which wrap around the contour's end.
                        interpolate(axis, o2, o1,
                                first_touched, last_touched,
                                previous, first_touched - 1);
                    }

                    // after last touched, so last point of the contour
                    if (last != last_touched) {
                        // Points after the last touched point use the same wrap-around pair of
                        // references.
                        interpolate(axis, o2, o1,
                                first_touched, last_touched,
                                last_touched + 1, last);
                    }
                } else {
                    // only one point touched, shift the contour
                    double lx = axis == 1
                            ? o2.xs[next_touched]
                            : o2.ys[next_touched];
                    double ln = axis == 1
                            ? o1.xs[next_touched]
                            : o1.ys[next_touched];
                    // With a single touched point, every other point in the contour moves by that
                    // point's displacement. For example, original 100 and current 103 shift each
                    // point by 3.
                    double lshift = ln - lx;

                    for (int n = previous; n <= last; n++) {
                        if (n == next_touched)
                            continue;
                        switch (axis) {
                            case 0:
                                o1.ys[n] += lshift;
                                break;
                            case 1:
                                o1.xs[n] += lshift;
                                break;
                        }
                    }
                }
            }

            // The next contour begins right after this one's last point.
            previous = last + 1;
        }
    }

    /**
     * 0x2E/2F
     * Pops: point number
     */
    private void moveAlignedPoint(int grid_fit) {
        // The popped point becomes both levelY and lowBound at the end.
        int point = TypeCasts.toInt32(state.paintState.pop(), 14); // stack

        double distance = 0;
        double d;

        // Only grid_fit 1 rounds. With 0 the distance stays 0, so the move changes nothing and
        // only the reference points are updated.
        switch (grid_fit) {
            case 1:
                d = state.projectorA.project(
                        state.sourceC.getCurrent().xs[point],
                        state.sourceC.getCurrent().ys[point]);

                double gridFit = d;
                // Uses coefficient 0. With pixelSize other than 1, a projection of 3.4 rounds to 3
                // and the point moves by -0.4.
                gridFit = roundValue(gridFit, state.coefficients[0]);
                distance = (gridFit - d);
                break;
        }

        state.projectorB.move(state.sourceC.getCurrent(),
                point, distance);

        state.levelY = point;
        state.lowBound = point;
    }

    /**
     * MIRP (0xE0 - 0xFF)
     * Pops: cvt entry, point number
     */
    private void moveIndirectRelative(int method) {
        // Take the distance from the CVT entry, apply the single width cut-in,
        // optionally flip its sign to match the original distance, round it and
        // apply the minimum distance.  Then move the point so that it has this
        // distance to rp0 on the projection vector.

        int v = TypeCasts.toInt32(state.paintState.pop(), 14); // stack
        // The cvt index v was on top, and the point number p below it.
        int p = TypeCasts.toInt32(state.paintState.pop(), 14); // stack

        // The cvt value is used as it is, without the factor 64 that readCvt applies, and compared
        // against projections d1 and d2 of outline coordinates.
        double d = font.getTableSet().getCvtTable().getValue(v);

        // Within the cut-in, d is replaced by ±state.tolerance, with the sign chosen by d. For
        // example, tolerance 50 and threshold 10 turn d = 45 into 50.
        if (isWithinCutIn(d)) {
            if (d >= 0)
                d = state.tolerance;
            else
                d = -state.tolerance;
        }

        // d1 is the current projected distance from the levelY point in sourceC to p in sourceD.
        // d2 is the same distance on the original outlines.
        double d1 = state.projectorA.project(
                state.sourceD.getCurrent().xs[p]
                        - state.sourceC.getCurrent().xs[state.levelY],
                state.sourceD.getCurrent().ys[p]
                        - state.sourceC.getCurrent().ys[state.levelY]);
        double d2 = state.projectorA.project(
                state.sourceD.getOriginal().xs[p]
                        - state.sourceC.getOriginal().xs[state.levelY],
                state.sourceD.getOriginal().ys[p]
                        - state.sourceC.getOriginal().ys[state.levelY]);

        // When state.enabled is set and the original distance points the other way, d takes d2's
        // sign. A zero d2 leaves d alone.
        if (state.enabled &&
                d2 != 0 &&
                ((d2 < 0 && d > 0) ||
                        (d2 > 0 && d < 0))) {
            // make sure that condition to flip the sign is met
            d = -d;
        }

        double roundResult = 0;
        // The method bits come from the opcode's low five bits. For example, 0xed gives 13: bit
        // 0x04 set means roundValue with coefficients[1], bit 0x08 set applies the minimum
        // distance, and bit 0x10 clear keeps levelY.
        if ((method & 0x04) != 0) {
            roundResult = roundValue(d, state.coefficients[method & 0x03]);
        } else {
            roundResult = truncate(d, state.coefficients[method & 0x03
                    ]);
        }

        // Enforces a magnitude of at least state.levelX in d2's direction. Result 0.3 with levelX
        // 1 becomes 1, or -1 when d2 is negative.
        if ((method & 0x08) != 0) {
            if (d2 >= 0) {
                if (roundResult < state.levelX) {
                    roundResult = state.levelX;
                }
            } else {
                if (roundResult > -state.levelX) {
                    roundResult = -state.levelX;
                }
            }
        }

        // Moving by the difference leaves p's projected distance from the reference equal to
        // roundResult.
        state.projectorB.move(state.sourceD.getCurrent(),
                p, roundResult - d1);

        // The old levelY becomes lowBound and p becomes highBound. levelY moves to p only when bit
        // 0x10 is set.
        state.lowBound = state.levelY;
        if ((method & 0x10) != 0) {
            state.levelY = p;
        }
        state.highBound = p;
    }

    /**
     * MDRP[ a r RP0 d] (0xC0 - 0xDF)
     */
    private void moveDirectRelative(int method) {

        // Only the point number is popped, unlike MIRP, which also pops a cvt index.
        int p = TypeCasts.toInt32(state.paintState.pop(), 14); // stack

        // Measure the original distance between the projections of the point
        // and rp0 onto the projection vector.

        double distance = state.projectorA.project(
                state.sourceD.getOriginal().xs[p]
                        - state.sourceC.getOriginal().xs[state.levelY],
                state.sourceD.getOriginal().ys[p]
                        - state.sourceC.getOriginal().ys[state.levelY]);

        // Apply the single width cut-in, then evaluate the bit flags to
        // determine whether to round and whether to use the minimum distance.
        // Then move p so that it has this new distance to rp0.

        double[] distanceBox = new double[]{distance};
        // The one-element array lets clampToCutIn replace the distance in place.
        clampToCutIn(distanceBox);
        distance = distanceBox[0];

        double resultDistance = 0;
        // Same flag layout as MIRP. For example, rounding 47.6 with pixelSize other than 1 gives
        // 48.
        if ((method & 0x04) != 0) {
            resultDistance = roundValue(distance, state.coefficients[method & 0x03]);
        } else {
            resultDistance = truncate(distance, state.coefficients[method & 0x03
                    ]);
        }

        // The minimum distance follows the sign of the clamped original distance, where MIRP uses
        // d2.
        if ((method & 0x08) != 0) {
            if (distance >= 0) {
                if (resultDistance < state.levelX) {
                    resultDistance = state.levelX;
                }
            } else {
                if (resultDistance > -state.levelX) {
                    resultDistance = -state.levelX;
                }
            }
        }

        // Current projected distance. With resultDistance 48 and diff 45, p moves by 3.
        double diff = state.projectorA.project(
                state.sourceD.getCurrent().xs[p]
                        - state.sourceC.getCurrent().xs[state.levelY],
                state.sourceD.getCurrent().ys[p]
                        - state.sourceC.getCurrent().ys[state.levelY]);

        state.projectorB.move(state.sourceD.getCurrent(),
                p, resultDistance - diff);

        // Same reference update as MIRP: lowBound takes the old levelY, highBound takes p, and
        // levelY takes p only with bit 0x10.
        state.lowBound = state.levelY;
        state.highBound = p;
        if ((method & 0x10) != 0) {
            state.levelY = p;
        }
    }

    /**
     * 0x3E or 0x3F
     * Pops: cvtep, cip
     */
    private void moveIndirectAbsolute(int useCvt) {
        // Both branches below assign distance again before it is used.
        double distance = state.scaleX;
        int cvtep = TypeCasts.toInt32(state.paintState.pop(), 14); // stack
        int cip = TypeCasts.toInt32(state.paintState.pop(), 14); // stack
        // cvtep was on top and selects the cvt entry. cip is the point to move.
        int value = font.getTableSet().getCvtTable().getValue(cvtep);

        // Projection of the point's current position in sourceC.
        double original = state.projectorA.project(
                state.sourceC.getCurrent().xs[cip],
                state.sourceC.getCurrent().ys[cip]);

        // MIAP1 rounds the cvt value with coefficient 0, and MIAP0 takes it unrounded.
        if (useCvt == 1) {
            // MIAP(1) rounds the control value.

            distance = value;
            int round = roundValue(distance, state.coefficients[0]);
            distance = round;
        } else {
            //No rounding is involved here.

            distance = value;
        }

        // Move the point so that its projection equals the table distance,
        // then set rp0 and rp1 to this point.

        distance = distance - original;
        // The move makes the point's projection equal the cvt value. For example, value 100
        // against a current 97 moves it by 3.
        state.
                projectorB.
                move(state.sourceC.getCurrent(), cip, distance);

        // The moved point becomes levelY and lowBound.
        state.levelY = cip;
        state.lowBound = cip;
    }

    /**
     * 0x3A/0x3B
     * Pops: distance, point
     */
    private void moveStackIndirectRelative(int reference) {
        // The distance is on top and is converted to int before use. The point number is below it.
        int newDistance = TypeCasts.toInt32(state.paintState.pop(), 14); // stack
        int point = TypeCasts.toInt32(state.paintState.pop(), 14); // stack

        // Move the point so that its distance to rp0 on the projection
        // vector equals the popped distance.

        double refClosest = state.projectorA.project(
                state.sourceD.getCurrent().xs[point]
                        - state.sourceC.getCurrent().xs[state.levelY],
                state.sourceD.getCurrent().ys[point]
                        - state.sourceC.getCurrent().ys[state.levelY]);

        // The target distance is newDistance / 64.0. For example, 320 gives 5.0, so a current
        // distance of 3 moves the point by 2.
        state.projectorB.move(state.sourceD.getCurrent(), point,
                (newDistance / 64.0) - refClosest);

        state.lowBound = state.levelY;
        state.highBound = point;
        // Bit 0 of the opcode (MSIRP_1) also makes the point the new levelY. lowBound and
        // highBound are updated either way.
        if ((reference & 0x01) != 0) {
            state.levelY = point;
        }
    }

    /**
     * 0x25
     * Pops: n, Pushes: cn
     */
    private void copyIndex() {
        int n = TypeCasts.toInt32(state.paintState.pop(), 14);
        // n is popped before the lookup and getFromTop receives n - 1, so n = 1 asks for offset 0
        // of the stack that remains.
        state.paintState.push(state.paintState.getFromTop(n - 1));
    }

    /**
     * 0x18
     */
    private void setRoundState() {
        // Switches roundValue into the branch that adds the coefficient before rounding. Nothing
        // in this file sets any other pixelSize.
        state.pixelSize = 1;
    }

    /**
     * 0x60
     * Pops: 2 args, push the result
     */
    private void add() {
        // a1 is the top value. The sum is pushed as a double.
        double a1 = state.paintState.pop(); // stack
        double a2 = state.paintState.pop(); // stack
        state.paintState.push(a2 + a1);
    }

    /**
     * 0x61
     * Pops: 2 arg, push the result
     */
    private void subtract() {
        // Order matters: with [10, 3] and 3 on top, the result is 10 - 3 = 7.
        double a1 = state.paintState.pop(); // stack
        double a2 = state.paintState.pop(); // stack
        state.paintState.push(a2 - a1);
    }

    /**
     * 0x64
     * Pops: e
     * Pushes: |e|
     */
    private void absolute() {
        // Absolute value through SystemMath.abs, pushed back as a double.
        double e = state.paintState.pop(); // stack
        state.paintState.push(SystemMath.abs(e));
    }

    /**
     * 0x49 or 0x4A
     * Pops: 2 points
     */
    private void measureDistance(int reference) {
        // p1 is on top and read from sourceC. p2 is read from sourceD, and the distance runs from
        // p1 to p2.
        int p1 = TypeCasts.toInt32(state.paintState.pop(), 14); // stack
        int p2 = TypeCasts.toInt32(state.paintState.pop(), 14); // stack

        double distance = 0;
        // Reference 0 (MD_0) measures current positions. Any other value measures original
        // positions.
        switch (reference) {
            case 0:
                distance = state.projectorA.project(
                        state.sourceD.getCurrent().xs[p2]
                                - state.sourceC.getCurrent().xs[p1],
                        state.sourceD.getCurrent().ys[p2]
                                - state.sourceC.getCurrent().ys[p1]
                );
                break;

            default:
                distance = state.projectorA.project(
                        state.sourceD.getOriginal().xs[p2]
                                - state.sourceC.getOriginal().xs[p1],
                        state.sourceD.getOriginal().ys[p2]
                                - state.sourceC.getOriginal().ys[p1]
                );
                break;
        }

        // Scaled by 64 for the stack: a projected distance of 2.5 pushes 160.
        state.paintState.push(distance * 64);
    }

    /**
     * Push projection states
     * 0x0c
     */
    private void getProjectionState() {

        // Pushes x and then y, so y ends on top, the reverse of the order setProjectionVectors
        // pops.
        state.paintState.push(state.matrixB.getX());
        state.paintState.push(state.matrixB.getY());
    }

    /**
     * Set projection state
     * 0x0a
     */
    private void setProjectionVectors() {
        // Pop the y and x components of the vector.

        double y = state.paintState.pop(); // stack
        // x was pushed before y, so it comes off second.
        double x = state.paintState.pop(); // stack

        // Set the projection and dual projection vector to use this
        // unit vector.

        state.matrixB.normalize(x, y);
        // Both vectors are normalized from the same pair. (3, 4) becomes (0.6, 0.8), assuming
        // normalize scales to unit length.
        state.matrixC.normalize(x, y);
    }

    /**
     * Helper for interpolating points in range
     * from p1 to p2 based on specified axis
     */
    private static void interpolate(int axis,
                                    GlyphOutline o1, GlyphOutline o2,
                                    int point1, int point2,
                                    int startPoint, int endPoint) {
        // The first outline parameter holds the reference coordinates (old1, old2) and the point
        // being read. The second gets the new reference coordinates and the results.
        // interpolateUntouched passes the original outline first.
        double old1 = axis == 1
                ? o1.xs[point1]
                : o1.ys[point1];

        double old2 = axis == 1
                ? o1.xs[point2]
                : o1.ys[point2];

        // new1 and new2 are the references' positions in the outline that receives the results.
        double new1 = axis == 1
                ? o2.xs[point1]
                : o2.ys[point1];

        double new2 = axis == 1
                ? o2.xs[point2]
                : o2.ys[point2];

        // startPoint to endPoint is inclusive. An empty range, where start is greater than end,
        // writes nothing.
        for (int n = startPoint; n <= endPoint; n++) {
            double cur = axis == 1
                    ? o1.xs[n]
                    : o1.ys[n];

            double new_cur = 0.0;

            // Strictly between the two references, in either order. Equal references never pass
            // this test, so the division below cannot be by zero.
            if ((old2 > old1 && cur > old1 && cur < old2) ||
                    (old2 < old1 && cur > old2 && cur < old1)) {

                // Linear mapping. Example: old 0 and 100, new 0 and 200, cur 25 gives 50.
                double f1 = (cur - old1) / (old2 - old1);
                double f2 = (old2 - cur) / (old2 - old1);
                new_cur = new1 + (new2 - new1) * f1;
            } else {
                // Outside or on the edge of the span, the point shifts with the nearer reference.
                double d1 = SystemMath.abs(cur - old1);
                double d2 = SystemMath.abs(cur - old2);

                // Example: old 0 and 100, new 10 and 200, cur 150 gives d1 150 and d2 50, so it
                // shifts by 100 to 250. A tie takes point2's shift.
                new_cur = cur + ((d1 < d2) ? new1 - old1 : new2 - old2);
            }

            // Axis 0 writes y and axis 1 writes x, matching the coordinates read above.
            switch (axis) {
                case 0:
                    o2.ys[n] = new_cur;
                    break;
                case 1:
                    o2.xs[n] = new_cur;
                    break;
            }
        }
    }

    /**
     * Find next flagged element
     * (used for interpolation)
     */
    private static boolean findNextFlagged(int startIndex, int endIndex, boolean[] flagBuffer, int[] index) {


        // Linear scan of startIndex..endIndex inclusive. The first true flag wins.
        for (int l = startIndex; l <= endIndex; l++) {
            if (flagBuffer[l]) {
                index[0] = l;
                return true;
            }
        }
        // -1 in the out slot, together with the false return, means no flagged point remains in
        // the range.
        index[0] = -1;
        return false;
    }

    /**
     * Replaces a distance within the single width cut-in by the single width value
     */
    private void clampToCutIn(double[] distance) {
        // Same cut-in replacement as in moveIndirectRelative, done in place through the array. A
        // distance of exactly 0 counts as non-negative and gets +tolerance.
        if (isWithinCutIn(distance[0])) {
            if (distance[0] >= 0)
                distance[0] = state.tolerance;
            else
                distance[0] = -state.tolerance;
        }
    }

    private boolean isWithinCutIn(double distance) {
        // Compares how far the distance lies from state.tolerance with state.threshold. Tolerance
        // 64 and threshold 16 accept 50 to 78 but not 48.
        return SystemMath.abs(distance - state.tolerance) < state.threshold;
    }

    /**
     * cvt is added before rounding only when state.pixelSize is 1. Otherwise it plays no part: 2.6
     * with cvt 0.5 gives 3 either way, but 2.4 gives 3 only with pixelSize 1.
     */
    private int roundValue(double distance, double cvt) {
        switch (state.pixelSize) {
            case 1:
                return TypeCasts.toInt32(SystemMath.round(distance + cvt), 14);
            default:
                return TypeCasts.toInt32(SystemMath.round(distance), 14);
        }
    }

    /**
     * Converts distance with TypeCasts.toInt32. The cvt argument does not affect the result.
     */
    private static double truncate(double distance, double cvt) {
        return TypeCasts.toInt32(distance, 14);
    }

}
