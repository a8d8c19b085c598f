/*
 * Declares an interface for continuous results that has no methods.
 */
package com.ixvano.android.voicetranslation.database.dao.interfaces;

public interface IContinuousResultDAO {
}
