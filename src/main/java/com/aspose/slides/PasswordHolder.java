/*
 * Keeps an optional password as a CStringAtom and compares it by exact ordinal match. setPassword
 * creates the atom with instance 3, while copyPasswordFrom keeps the source record's instance
 * value. applyPassword hands the atom to a delegate only when one is set.
 */
package com.aspose.slides;

import com.aspose.slides.internal.ole2.CStringAtom;
import com.aspose.slides.internal.records.TagDataRecord;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.DelegateBase;

class PasswordHolder
{
    private CStringAtom password = null;

    public final boolean hasPassword()
    {
        return password != null;
    }

    public final void setPassword(String value)
    {
        password = new CStringAtom(value, (short)3);
    }

    public final void clearPassword()
    {
        password = null;
    }

    public final boolean matchesPassword(String value)
    {
        // Null or empty input, or no stored password, gives false.
        return !StringHelper.isNullOrEmpty(value) && password != null
            ? StringHelper.equalsOrdinal(password.getText(), value) : false;
    }

    public final void copyPasswordFrom(TagDataRecord source)
    {
        // A source without a password leaves the current one unchanged rather than clearing it.
        if (source.getPassword() == null)
            return;
        password = new CStringAtom(source.getPassword().getText(), (short)source.getPassword().getInstance());
    }

    public final void applyPassword(Applier applier)
    {
        if (password == null)
            return;
        applier.apply(password);
    }

    abstract static class Applier extends DelegateBase
    {
        public abstract void apply(CStringAtom password);
    }
}
