/*
 * Holds four independent boolean flags and one ElementBase2 lock state, with plain getters and
 * setters and a reset.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase2;

class ShapeFlags {
	private boolean flagC;
	private boolean flagB;
	private boolean flagD;
	private boolean flagA;
	private ElementBase2 lockState;
	
	public boolean getFlagA() {
		return flagA;
	}
	public void setFlagA(boolean flagA) {
		this.flagA = flagA;
	}
	public boolean getFlagB() {
		return flagB;
	}
	public void setFlagB(boolean flagB) {
		this.flagB = flagB;
	}
	public boolean getFlagC() {
		return flagC;
	}
	public void setFlagC(boolean flagC) {
		this.flagC = flagC;
	}
	public boolean getFlagD() {
		return flagD;
	}
	public void setFlagD(boolean flagD) {
		this.flagD = flagD;
	}
	public ElementBase2 getLockState() {
		return lockState;
	}
	public void setLockState(ElementBase2 lockState) {
		this.lockState = lockState;
	}
	
	/**
	 * Returns the object to its initial field values: all four flags false and no lock state.
	 */
	public void reset() {
		flagA = flagB = flagC = flagD = false;
		lockState = null;
	}
}
