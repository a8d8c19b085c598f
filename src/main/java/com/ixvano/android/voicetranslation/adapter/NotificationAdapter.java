/*
 * Lists notifications with a title, a formatted start date, and a new-marker icon shown only when
 * the read flag is 0. isEnabled returns one flag for all rows. autoLock clears that flag and posts
 * a Handler task that sets it again 500 ms later, so every row is disabled for that half second.
 */
package com.ixvano.android.voicetranslation.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.common.utils.DateUtils;
import com.ixvano.android.voicetranslation.database.entity.Notification;

import java.util.List;

public class NotificationAdapter extends ArrayAdapter<Notification> {	
	
	/** インフレータ */
	private final LayoutInflater mLif;
	/** お知らせ動作制御用 */
	private boolean isEnabled = true;
	
	/** 取得リスト */
	private final List<Notification> mList;



	/**
	 * コンストラクタ
	 * @param context コンテキスト
	 * @param list 取得リスト
	 */
	public NotificationAdapter(Context context, int textViewResourceId,
			List<Notification> list) {
		super(context, textViewResourceId, list);
		
		mList = list;
		mLif = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
            // View 生成
			convertView = mLif.inflate(R.layout.notification_row, null);
        }

		Notification notify = mList.get(position);
		
		ImageView info = (ImageView) convertView.findViewById(R.id.info_new);
		AppCompatTextView title = (AppCompatTextView) convertView.findViewById(R.id.title);
		AppCompatTextView date = (AppCompatTextView) convertView.findViewById(R.id.date);
		
		title.setText(notify.getTitle());
		// The start date goes to DateUtils as epoch milliseconds.
		final String pubDate = DateUtils.createStringToNotificationMessageFormat(notify.getStartDate().getTime());

		date.setText(pubDate);
		
		if (isUnread(notify.getReadFlg())) {
			// INVISIBLE rather than GONE keeps the icon's space, so row layout does not shift
			// between read and unread.
			info.setVisibility(View.VISIBLE);
		} else {
			info.setVisibility(View.INVISIBLE);
		}
		
		return convertView;
	}
	
	@Override
    public boolean isEnabled(int position) {
        // position is ignored, so one flag turns every row on or off together.
        return isEnabled;
    }
	
	/**
	 * 0.5秒間操作できなくするメソッド
	 */
	public void autoLock() {
		isEnabled = false;
		// new Handler() binds to the calling thread's Looper, so autoLock must run on a thread
		// that has one, such as the main thread.
		Handler handler = new Handler();
        handler.postDelayed(new Runnable(){
 
            public void run() {
            	// A second autoLock within 500 ms posts another task, but the earlier task still
            	// re-enables the rows at its own time.
            	isEnabled = true;
            }
        }, 500);
	}
	
	/**
	 * 未読かどうか。
	 * @param flg 既読フラグ
	 * @return true は未読
	 */
	private boolean isUnread(int flg) {
		// Only 0 counts as unread; any other value, such as 1 or 2, counts as read.
		if (flg == 0) {
			return true;
		} else {
			return false;
		}
	}
}
