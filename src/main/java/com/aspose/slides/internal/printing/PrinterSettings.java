/*
 * Holds printer options, of which only the printer name has a getter. deepClone relies on
 * Object.clone's field-by-field copy; since every field is a primitive or an immutable String, the
 * copy shares no mutable state. toString lists the settings in one line.
 */
package com.aspose.slides.internal.printing;

import com.aspose.slides.ms.System.DeepCloneable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.StructAttribute;

@StructAttribute
public class PrinterSettings implements DeepCloneable, Cloneable {
	private String printerName;
	private short copies;
	private int fromPage;
	private int toPage;
	private boolean collate;
	private int maximumCopies;
	private boolean duplex;
	private int landscapeAngle;

	public String getPrinterName() {
		return printerName;
	}

	@Override
	public Object deepClone() {
		// The class implements Cloneable, so this catch is not reached in practice; the checked
		// exception is wrapped so that deepClone declares nothing.
		try {
			return clone();
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public String toString() {
		return StringHelper.concatObjects("Printer [PrinterSettings ", printerName, " Copies=", copies, " Collate=", collate,
				" Duplex=", duplex, " FromPage=", fromPage, " LandscapeAngle=", landscapeAngle, " MaximumCopies=",
				maximumCopies, " OutputPort=", " ToPage=", toPage, "]");
	}
}
