/*
 * Base for field members: subclasses supply the Java field, its modifier bits, its type and the
 * read and write logic. This class derives the final, public and attribute checks from those bits
 * and routes simple writes to setValueInternal.
 */
package com.aspose.slides.internal.reflect;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ReflectType;
import com.aspose.slides.ms.System.VolatileMarker;

import java.lang.reflect.Field;

public abstract class FieldAccessor extends AccessorBase
{
  protected FieldAccessor()
  {
    super();
  }

  public abstract Field getField();

  public abstract int getModifiers();

  public abstract ReflectType getFieldType();

  public abstract Object getValue(Object obj);

  /**
   * Supplies options 0, the default binder and no culture, so subclasses implement only the full
   * setValueInternal form.
   */
  public void setValue(Object obj, Object value)
  {
    this.setValueInternal(obj, value, 0, ReflectType.defaultBinder(), null);
  }

  public abstract void setValueInternal(Object obj, Object value, int options, Binder binder, CultureInfo culture);

  @Override
  public int getMemberType()
  {
    return 4;
  }

  public boolean isFinal()
  {
    // Bit 0x20 marks a read-only field.
    return (getModifiers() & 0x20) != 0;
  }

  // the low three bits hold the access level; 6 means public
  public boolean isPublic()
  {
    // Example: bits 0x26 give 0x26 & 7 = 6, so the field is public; 0x20 alone gives 0 and it is
    // not.
    return (getModifiers() & 7) == 6;
  }

  public boolean hasCustomAttributes()
  {
    // Looks only for VolatileMarker attributes, with inherit passed as false; attributes of any
    // other type do not make this true.
    return getCustomAttributes(TypeCasts.getTypeInfo(VolatileMarker.class), false).length != 0;
  }
}
