/*
 * Declares a set of named string properties, each reached only through a getter and a setter with
 * the same suffix. The interface holds no defaults, validation or shared state, so every rule
 * about the stored values lives in the implementing classes. The names fall into a block spelled
 * after Java keywords, followed by blocks of short letter-and-digit names. Adding a slot means
 * adding both methods here and in every implementation.
 */
package com.aspose.slides.internal.styles;

public interface NameTable
{
    /**
     * Nothing here ties a getter to its setter. Whether a getter returns what its setter stored,
     * and whether null or empty strings are accepted, is decided by each implementing class.
     */
    String getIf();

    void setIf(String value);

    String getFor();

    void setFor(String value);

    String getInt();

    void setInt(String value);

    String getNew();

    void setNew(String value);

    String getTry();

    void setTry(String value);

    String getByte();

    void setByte(String value);

    String getCase();

    void setCase(String value);

    String getChar();

    void setChar(String value);

    String getElse();

    void setElse(String value);

    String getGoto();

    void setGoto(String value);

    String getLong();

    void setLong(String value);

    String getThis();

    void setThis(String value);

    String getVoid();

    void setVoid(String value);

    String getBreak();

    void setBreak(String value);

    String getCatch();

    void setCatch(String value);

    /**
     * This pair carries a suffix because a plain getClass() returning String could not be
     * declared: Object.getClass() is final and returns Class, so the signature would clash in any
     * implementing class.
     */
    String getClassValue();

    void setClassValue(String value);

    String getConst();

    void setConst(String value);

    String getFinal();

    void setFinal(String value);

    String getFloat();

    void setFloat(String value);

    String getShort();

    void setShort(String value);

    String getSuper();

    void setSuper(String value);

    String getThrow();

    void setThrow(String value);

    String getWhile();

    void setWhile(String value);

    String getDouble();

    void setDouble(String value);

    String getImport();

    void setImport(String value);

    String getNative();

    void setNative(String value);

    String getPublic();

    void setPublic(String value);

    String getReturn();

    void setReturn(String value);

    String getStatic();

    void setStatic(String value);

    String getSwitch();

    void setSwitch(String value);

    String getThrows();

    void setThrows(String value);

    String getBoolean();

    void setBoolean(String value);

    String getDefault();

    void setDefault(String value);

    String getExtends();

    void setExtends(String value);

    String getFinally();

    void setFinally(String value);

    String getPackage();

    void setPackage(String value);

    String getPrivate();

    void setPrivate(String value);

    String getAbstract();

    void setAbstract(String value);

    String getContinue();

    void setContinue(String value);

    String getStrictfp();

    void setStrictfp(String value);

    String getVolatile();

    void setVolatile(String value);

    String getInterface();

    void setInterface(String value);

    String getProtected();

    void setProtected(String value);

    String getTransient();

    void setTransient(String value);

    String getImplements();

    void setImplements(String value);

    String getInstanceof();

    void setInstanceof(String value);

    String getSynchronized();

    void setSynchronized(String value);

    /**
     * The keyword-named block ends before this slot. The remaining slots run A to Z, then Aa to
     * Az, then A1 to A9 followed by A0, then Ba to Bm.
     */
    String getA();

    void setA(String value);

    String getB();

    void setB(String value);

    String getC();

    void setC(String value);

    String getD();

    void setD(String value);

    String getE();

    void setE(String value);

    String getF();

    void setF(String value);

    String getG();

    void setG(String value);

    String getH();

    void setH(String value);

    String getI();

    void setI(String value);

    String getJ();

    void setJ(String value);

    String getK();

    void setK(String value);

    String getL();

    void setL(String value);

    String getM();

    void setM(String value);

    String getN();

    void setN(String value);

    String getO();

    void setO(String value);

    String getP();

    void setP(String value);

    String getQ();

    void setQ(String value);

    String getR();

    void setR(String value);

    String getS();

    void setS(String value);

    String getT();

    void setT(String value);

    String getU();

    void setU(String value);

    String getV();

    void setV(String value);

    String getW();

    void setW(String value);

    String getX();

    void setX(String value);

    String getY();

    void setY(String value);

    String getZ();

    void setZ(String value);

    String getAa();

    void setAa(String value);

    String getAb();

    void setAb(String value);

    String getAc();

    void setAc(String value);

    String getAd();

    void setAd(String value);

    String getAe();

    void setAe(String value);

    String getAf();

    void setAf(String value);

    String getAg();

    void setAg(String value);

    String getAh();

    void setAh(String value);

    String getAi();

    void setAi(String value);

    String getAj();

    void setAj(String value);

    String getAk();

    void setAk(String value);

    String getAl();

    void setAl(String value);

    String getAm();

    void setAm(String value);

    String getAn();

    void setAn(String value);

    String getAo();

    void setAo(String value);

    String getAp();

    void setAp(String value);

    String getAq();

    void setAq(String value);

    String getAr();

    void setAr(String value);

    String getAs();

    void setAs(String value);

    String getAt();

    void setAt(String value);

    String getAu();

    void setAu(String value);

    String getAv();

    void setAv(String value);

    String getAw();

    void setAw(String value);

    String getAx();

    void setAx(String value);

    String getAy();

    void setAy(String value);

    String getAz();

    void setAz(String value);

    /**
     * The digit run lists A1 to A9 before A0, so A0 comes last in this block rather than first.
     */
    String getA1();

    void setA1(String value);

    String getA2();

    void setA2(String value);

    String getA3();

    void setA3(String value);

    String getA4();

    void setA4(String value);

    String getA5();

    void setA5(String value);

    String getA6();

    void setA6(String value);

    String getA7();

    void setA7(String value);

    String getA8();

    void setA8(String value);

    String getA9();

    void setA9(String value);

    String getA0();

    void setA0(String value);

    String getBa();

    void setBa(String value);

    String getBb();

    void setBb(String value);

    String getBc();

    void setBc(String value);

    String getBd();

    void setBd(String value);

    String getBe();

    void setBe(String value);

    String getBf();

    void setBf(String value);

    String getBg();

    void setBg(String value);

    String getBh();

    void setBh(String value);

    String getBi();

    void setBi(String value);

    String getBj();

    void setBj(String value);

    String getBk();

    void setBk(String value);

    String getBl();

    void setBl(String value);

    /**
     * This is the final slot. A new slot added after it needs both a getter and a setter, and
     * every concrete implementing class fails to compile until it supplies both.
     */
    String getBm();

    void setBm(String value);
}
