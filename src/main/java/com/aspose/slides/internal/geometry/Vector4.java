/*
 * Four-float vector value with component accessors, arithmetic that returns new instances, and
 * copy and clone support that writes fields into another instance. The Vector3 overloads act only
 * on x, y and z and carry w over from the left operand.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;

public class Vector4 extends ValueBase {
    private float x;
    
    public final float getX() {
        return x;
    }
    
    public final void setX(float value) {
        x = value;
    }
    
    private float y;
    
    public final float getY() {
        return y;
    }
    
    public final void setY(float value) {
        y = value;
    }
    
    private float z;
    
    public final float getZ() {
        return z;
    }
    
    public final void setZ(float value) {
        z = value;
    }
    
    private float w;
    
    public final float getW() {
        return w;
    }
    
    public final void setW(float value) {
        w = value;
    }
    
    public Vector4() {
    }
    
    public Vector4(float x, float y, float z, float w) {
        setX(x);
        setY(y);
        setZ(z);
        setW(w);
    }
    
    public static Vector4 add(Vector4 left, Vector4 right) {
        return new Vector4(left.getX() + right.getX(), left.getY() + right.getY(), left.getZ() + right.getZ(), left.getW() + right.getW());
    }
    
    public static Vector4 addVector3(Vector4 left, Vector3 right) {
        // w comes from left unchanged: (1,2,3,1) plus (1,1,1) gives (2,3,4,1).
        return new Vector4(left.getX() + right.getX(), left.getY() + right.getY(), left.getZ() + right.getZ(), left.getW());
    }
    
    /**
     * The sum with a Vector3, as addVector3 gives it: w is taken from left unchanged.
     */
    public static Vector4 add(Vector4 left, Vector3 right) {
        return addVector3(left, right);
    }
    
    public static Vector4 subtract(Vector4 left, Vector4 right) {
        return new Vector4(left.getX() - right.getX(), left.getY() - right.getY(), left.getZ() - right.getZ(), left.getW() - right.getW());
    }
    
    public static Vector4 scale(Vector4 left, float right) {
        return new Vector4(left.getX() * right, left.getY() * right, left.getZ() * right, left.getW() * right);
    }
    
    public static Vector4 multiplyByVector3(Vector4 left, Vector3 right) {
        // Componentwise product on x, y and z only, keeping left's w: (2,3,4,5) times (2,2,2)
        // gives (4,6,8,5).
        return new Vector4(left.getX() * right.getX(), left.getY() * right.getY(), left.getZ() * right.getZ(), left.getW());
    }
    
    public static Vector4 divide(Vector4 left, float right) {
        // Float division, so a zero divisor yields infinities or NaN rather than an exception.
        return new Vector4(left.getX() / right, left.getY() / right, left.getZ() / right, left.getW() / right);
    }
    
    public void copyTo(Vector4 target) {
        // Overwrites all four fields of target, which must not be null.
        target.setW(w);
        target.setX(x);
        target.setY(y);
        target.setZ(z);
    }
    
    public Vector4 copy() {
        // Returns an independent instance, so changing it leaves this vector untouched.
        Vector4 target = new Vector4();
        this.copyTo(target);
        return target;
    }
    
    @Override
    public Object clone() {
        // Both clone and Clone return copy(), a new Vector4.
        return copy();
    }
    
    private boolean isEqualTo(Vector4 obj) {
        return true;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.referenceEquals(null, obj)) return false;
        if (ObjectUtil.referenceEquals(this, obj)) return true;
        if (!(obj instanceof Vector4)) return false;
        return isEqualTo((Vector4)obj);
    }
    
    @Override
    public Object Clone() {
        return copy();
    }
    
    @Override
    public void CloneTo(Object arg) {
        // The argument is cast, so anything but a Vector4 throws ClassCastException.
        copyTo((Vector4)arg);
    }
}
