package com.brimeto.fsr.FSRServiceEnum;

/**
 * Library engine state definitions
 */
public enum State {
	/** State : Not initialized. */
	DESTROYED,
	/** State : Idle. */
	IDLE,
	/** State : Wait. */
	WAIT,
	/** State : Ready. */
	READY,
	/** State : Listen. */
	LISTEN,
	/** State : Feature. */
	FEATURE,
	/** State : Stop. */
	STOP,
	/** State : Result. */
	RESULT,
	/** State : Cancel. */
	CANCEL,
	/** State : ABORT */
	ABORT
}
