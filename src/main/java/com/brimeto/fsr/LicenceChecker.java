/*
 * Compares today's local date with a start day and an end day, both inclusive. When eternal_ is
 * false and today lies outside that range, it logs a warning and throws AbortException.
 */
package com.brimeto.fsr;

import com.brimeto.fsr.exception.AbortException;
import com.brimeto.fsr.log.LoggerIf;

import java.util.Calendar;

/**
 * ライセンスの有効期限に関するチェックを行うクラスです.
 *
 */
class LicenceChecker{

	// ライセンスの有効期限
	public boolean eternal_ = true;		// 有効期限無しフラグ
	/**
	 * Both bounds use the same integer encoding as date_now.
	 */
	public int     date_start_ = 20101215;	// 開始期間(yyyymmdd形式)
	public int     date_end_   = 20110331;	// 終了期間(yyyymmdd形式)
	
	/**
	 * 期間が終了しているかをチェックします.
	 * 
	 * @param logger ロガー
	 * @throws AbortException ライセンスが期間切れの時
	 */
	public void check(LoggerIf logger) throws AbortException {
		//現在の日を取得することで有効期間のチェックを行う
		Calendar cal = Calendar.getInstance();
		// Encodes the date as year*10000 + month*100 + day, adding 1 because Calendar months start
		// at 0, so integer order follows calendar order.
		int date_now = (cal.get(Calendar.YEAR) * 100 + (cal.get(Calendar.MONTH))+1) * 100 + cal.get(Calendar.DAY_OF_MONTH);

		// 有効期限を無限の表現にした場合、有効期間のチェックなし
		if (eternal_ != true) { 
			if(date_start_ > date_now || date_now > date_end_) {
				logger.w("licence is expired."+"("+date_start_+"-"+date_end_+":"+date_now+")");
				throw new AbortException(null);
			}
		}
	}
}
