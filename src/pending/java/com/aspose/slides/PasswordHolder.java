package com.aspose.slides;

import com.aspose.slides.internal.ole2.EncryptionPassword;
import com.aspose.slides.internal.ole2.OleEncryptionInfo;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * Holds an optional password, where null means none is set.
 */
class PasswordHolder
{
    private EncryptionPassword password = null;

    public final boolean hasPassword()
    {
        return password != null;
    }

    public final void setPassword(String value)
    {
        // Replaces any earlier password. The new one is always stored with type 3.
        password = new EncryptionPassword(value, (short)3);
    }

    public final void clearPassword()
    {
        password = null;
    }

    public final boolean matchesPassword(String value)
    {
        // A null or empty value never matches. Otherwise the comparison is ordinal and
        // case-sensitive.
        return !StringHelper.isNullOrEmpty(value) && password != null
            ? StringHelper.equalsOrdinal(password.getValue(), value) : false;
    }

    public final void copyPasswordFrom(OleEncryptionInfo source)
    {
        // A source without a password leaves the current one unchanged and does not clear it.
        if (source.getPassword() == null)
            return;
        password = new EncryptionPassword(source.getPassword().getValue(), source.getPassword().getType());
    }

    public final void applyPassword(Applier applier)
    {
        if (password == null)
            return;
        applier.apply(password);
    }

    abstract static class Applier extends DelegateBase
    {
        public abstract void apply(EncryptionPassword password);
    }
}
