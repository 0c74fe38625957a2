/*
 * Represents a property member: the name and modifier flags come from its own fields, and the
 * declaring type comes from the owning method. Attribute queries reject a null type or one whose
 * runtime class is not a RuntimeType, then delegate to AttributeHelper.
 */
package com.aspose.slides.internal.reflect;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ReflectType;

import java.lang.annotation.Annotation;

public class PropertyInfo extends MemberBase
{

  @Override
  public ReflectType getDeclaringType()
  {
    // Uses the type that declares the owning method, so the property has no declaring type
    // separate from it.
    return owner.getDeclaringType();
  }

  @Override
  public String getName()
  {
    return name;
  }

  @Override
  public ReflectType getSetMethod()
  {
    return null;
  }

  @Override
  public boolean isDefined(ReflectType attributeType, boolean inherit)
  {
    if (attributeType == null)
    {
      throw new ArgumentNullException("attributeType");
    }

    RuntimeType runtimeType = TypeCasts.cast(attributeType.getRuntimeClass(), RuntimeType.class);
    if (runtimeType == null)
    {
      throw new ArgumentException("Argument must be a Type", "attributeType");
    }

    // Applies the same null and runtime-type checks as getCustomAttributes before delegating.
    return AttributeHelper.isDefined(this, runtimeType);
  }

  @Override
  public Object[] getCustomAttributes(ReflectType attributeType, boolean inherit)
  {
    if (attributeType == null)
    {
      throw new ArgumentNullException("attributeType");
    }

    RuntimeType runtimeType = TypeCasts.cast(attributeType.getRuntimeClass(), RuntimeType.class);
    if (runtimeType == null)
    {
      throw new ArgumentException("Type must be a type provided by the runtime.", "attributeType");
    }

    return AttributeHelper.getCustomAttributes(this, runtimeType);
  }

  @Override
  public Annotation[] getAnnotations()
  {
    // A fresh empty array on every call: a property reports no Java annotations.
    return new Annotation[0];
  }

  public int getModifiers()
  {
    return flags;
  }

  /**
   * Returned unchanged by getModifiers.
   */
  private int flags;

  /**
   * The method that the declaring type is taken from.
   */
  private ReflectedMethod owner;

  private String name;

}
