/*
 * Singleton debug logger that writes UTF-8 lines to a timestamped file and can limit output to one
 * frame. writeFrameNo writes a forced frame header and then advances m_FrameNo. After the header
 * for frame N the counter is N+1, so m_FrameNo - 1 names the current frame. Every method
 * synchronizes on the one instance.
 */
package jp.go.cydetia.stml.signal.common;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * デバッグ用のログ出力クラス．
 */
public class Logger {
	private static final Logger m_Instance = new Logger();
	private FileOutputStream m_Stream = null;
	private int m_OutputFrameNo = -1;
	public int m_FrameNo = 0;

	private Logger() {}

	/**
	 * 唯一のインスタンスを提供する．
	 * 
	 * @return インスタンス
	 */
	public static synchronized Logger getInstance() {
		return m_Instance;
	}

	/**
	 * ベース名と現在日時からファイル名を生成し，ログファイルを開く．
	 * 
	 * @param baseName ベースのファイル名
	 */
	public synchronized void start(String baseName) {
		try {
			Date nowDate = new Date();
			SimpleDateFormat fmt = new SimpleDateFormat("yyyy_MMdd_HHmmss");
			String logName = baseName + "_" + fmt.format(nowDate) + ".utf8";
			// If the open fails, m_Stream keeps its previous value, which is null if start never
			// succeeded, and later writes do nothing.
			m_Stream = new FileOutputStream(logName);
		} catch (FileNotFoundException e) {
			System.out.println("ERROR: Logger.start()");
		}
	}

	/**
	 * 出力を行うフレームの番号を設定する．
	 * 
	 * @param frameNo フレーム番号
	 */
	public synchronized void setOutputFrameNo(int frameNo) {
		m_OutputFrameNo = frameNo;
	}

	/**
	 * ファイルにメッセージを書き込む．
	 * 
	 * @param message 出力する文字列
	 */
	public synchronized void write(String message) {
		write(message, false);
	}

	/**
	 * ファイルにメッセージを書き込む．
	 * 
	 * @param message 出力する文字列
	 * @param force true:明示的に出力する false:条件にあわせて処理される
	 **/
	public synchronized void write(String message, boolean force) {
		try {
			// Unforced writes are dropped when a filter frame is set and the current frame
			// differs. For example, after setOutputFrameNo(5), only writes after the header for
			// frame 5 and before the next header pass.
			if ((!force && (m_OutputFrameNo != -1)) && (m_FrameNo - 1 != m_OutputFrameNo)) {
				return;
			}
			if (m_Stream != null) {
				message = message + "\n";
				m_Stream.write(message.getBytes("UTF-8"));
				m_Stream.flush();
			}
		} catch (IOException e) {
			System.out.println("ERROR: Logger.write()");
		}
	}

	/**
	 * フレーム番号を書き込み，フレーム番号を進める．
	 */
	public synchronized void writeFrameNo() {
		write(String.format("---------------- FrameNo=%d ----------------", m_FrameNo), true);
		++m_FrameNo;
	}

	/**
	 * ロガーが動作可能かどうかを示す．<br>
	 * start()が実行されていない限りfalse.
	 * 
	 * @return true:動作可能 false:動作不可能
	 **/
	public synchronized boolean isActive() {
		if (m_Stream == null) {
			return false;
		}
		if ((m_OutputFrameNo == -1) || (m_FrameNo - 1 == m_OutputFrameNo)) {
			return true;
		} else {
			return false;
		}
	}
}
