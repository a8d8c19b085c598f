/*
 * Declares a two-valued backend selector enum whose constants are E and D.
 */
package com.brimeto.fsr.FSRServiceEnum;

public enum BackendType {
	E,

	D
}
