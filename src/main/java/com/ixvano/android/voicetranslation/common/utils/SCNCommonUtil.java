/*
 * Static helpers for an Android app: checking terms-of-use agreement, mapping numeric error codes
 * to string resources, reading the installed package's version code and name, detecting first
 * launch with a marker file, opening a market URI with an error-dialog fallback, deciding whether
 * to show a version dialog, detecting tablets and fixing screen orientation, and hex hashing. Each
 * public method is a separate static call whose inputs come from a Context or from arguments.
 * judgeVersionName relies on compareVersionName and parseVersionPart, changeScreenRotationType
 * relies on isTablet, and isTablet falls back to isNewResoTablet.
 */
package com.ixvano.android.voicetranslation.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.EnlargeViewActivity;
import com.ixvano.android.voicetranslation.database.TermOfUseStatus;
import com.ixvano.android.voicetranslation.database.TermOfUseVersionCheckUtils;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.lang.StringUtils;

/**
 * SPRINT NEXT共通のユーティリティクラス
 * 
 * <pre>
 * This is a common class for SPRINT NEXT utilities.
 * </pre>
 */
public class SCNCommonUtil {

    /** クラス名 */
    private static final String CLASS_NAME = SCNCommonUtil.class
            .getSimpleName();

    @SuppressWarnings("unused")
    private int ScnRetryCount = 0;

    /**
     * 利用規約に同意済みか (最新の版に同意していれば true; それまではチュートリアルを表示する).
     *
     * @param context アプリケーション共通情報
     * @return 同意済みの場合 true
     */
    public static boolean isLicenseChk(Context context) {
        // Agreement counts as given only when the status is exactly TERM_OF_USE_STATUS_DO_NOTHING;
        // every other status returns false.
        return TermOfUseVersionCheckUtils.getTermOfUseStatus(context)
                == TermOfUseStatus.TERM_OF_USE_STATUS_DO_NOTHING;
    }

    /**
     * このメソッドは、SPRINT NEXTのエラーテーブルを定義し、
     * 指定したエラーテーブルからエラーメッセージ用のリソースIDを取得します。
     * 
     * @param errCode SPRINT NEXTのエラーコード
     * @return SPRINT NEXTのエラーメッセージ用のリソースID
     */
    public static final int getDsreErrMsgId(int errCode) {
        // Stays 0 when no row matches. For example, errCode 43 has no row, so callers receive 0
        // rather than a resource id.
        int msgId = 0;

        // SPRINT NEXTエラーテーブルから該当の処理を抽出し、文字列リソースIDを取得する
        for (int i = 0; i < dsreErrMsgId().length; i++) {
            if (dsreErrMsgId()[i][0] == errCode) {
                // Column 1 holds the resource id. For example, errCode 1519 yields
                // R.string.err_0101, not a resource named after 1519.
                msgId = dsreErrMsgId()[i][1];
                break;
            }
        }

        return msgId;
    }

    /**
     * SPRINT NEXT固有のエラーテーブルを定義するメソッドです。
     * 
     * <pre>
     *  {エラーコード, エラーメッセージ表示用のリソースID}をキーに持つ配列テーブルを生成し返す。
     * </pre>
     * 
     * @return SPRINT NEXT固有のエラーテーブル
     */
    private static final int[][] dsreErrMsgId() {
        // Each row is {error code, string resource id}. No code appears twice, so row order does
        // not change any lookup result.
        int[][] ret = new int[][] {
                { 41, R.string.ami_err_0041 },
                { 42, R.string.ami_err_0042 },
                { 46, R.string.ami_err_0046 },
                { 47, R.string.ami_err_0047 },
                { 48, R.string.ami_err_0048 },
                { 49, R.string.ami_err_0049 },
                { 50, R.string.ami_err_0050 },
                { 51, R.string.ami_err_0051 },
                { 70, R.string.ami_err_0070 },
                { 90, R.string.ami_err_0090 },
                { 91, R.string.ami_err_0091 },
                { 4000, R.string.ami_err_4000 },
                { 1518, R.string.err_1518 },
                { 1519, R.string.err_0101 },
                { 9915, R.string.err_9915 },
                { 9916, R.string.err_9916 }
        };
        return ret;
    }

    /**
     * 実行環境のバージョンを取得
     * 
     * @param context Context
     * @return バージョンコード
     */
    @SuppressWarnings("deprecation")
	public static int getVersionCode(Context context) {
        int versionCode = 0;

        // バージョンコードの取得
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(
                    context.getPackageName(), PackageManager.GET_INSTRUMENTATION);
            // From API 28 on, the long version code is read and cast to int, which keeps only its
            // low 32 bits. Older releases read the int field directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = (int) packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // On lookup failure the exception is logged and the method returns 0.
            LogUtils.e(CLASS_NAME, "getVersionCode()", e);
        }
        return versionCode;
    }

    /**
     * 実行環境のバージョンを取得
     * 
     * @param context Context
     * @return バージョン
     */
    public static String getVersionName(Context context) {
        // Returned unchanged as "" if the package lookup throws.
        String versionName = "";

        // バージョン名の取得
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_INSTRUMENTATION);
            versionName = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(CLASS_NAME, "getVersionName()", e);
        }

        // The suffix is added only to the log text; the returned value is not changed.
        LogUtils.d(CLASS_NAME, "getVersionName()", versionName +
                "_Debuglog_r16");
        return versionName;
    }

    /** ファイル置き場のディレクトリ名 */
    private static final String SHARED_PREF_DIR = "shared_pref";

    /** 初期起動判定フラグを保持するファイル名 */
    private static final String PREINITIALIZED_FILE = "preinitialized.txt";

    /**
     * 起動確認用ファイルが存在しない場合、ファイルを作成して true を返します。
     * 
     * <pre>
     * アプリがインストールされた後の初回起動時判定に使用します。
     * </pre>
     * 
     * @param context
     *            コンテキスト
     * 
     * @return ファイルが存在せず作成できた場合のみ true、ファイルが既に存在する場合や作成に失敗した場合は false
     */
    public static boolean isPreinitializedFile(Context context) {
        // trace[0] is this method's own frame, so its method name labels every log line below.
        final StackTraceElement[] trace = (new Throwable()).getStackTrace();
        LogUtils.d(CLASS_NAME, trace[0].getMethodName(), "START");
        // ファイル置き場のディレクトリ
        File sharedPrefDir = new File(context.getFilesDir(), SHARED_PREF_DIR);
        // 起動確認用ファイル
        File preinitializedFile = new File(sharedPrefDir, PREINITIALIZED_FILE);
        boolean isPreinitialized = false;
        FileOutputStream outputStream = null;
        OutputStreamWriter writer = null;
        try {
            // ファイル置き場のディレクトリを作る（既に存在するなら、何もしません。）
            if (!sharedPrefDir.isDirectory())
                sharedPrefDir.mkdirs();

            // 起動確認用ファイルが存在する場合
            if (preinitializedFile.isFile()) {
                isPreinitialized = false;
                // 起動確認用ファイルが存在しない場合
            } else {
                // 起動確認用ファイルに書き込む
                outputStream = new FileOutputStream(preinitializedFile);
                writer = new OutputStreamWriter(outputStream, "UTF-8");
                writer.write(
                        context.getString(R.string.setting_authorization_title));
                writer.flush();
                // Set only after write and flush succeed. An IOException from the constructor,
                // write or flush leaves false. A failure during close in finally is only logged
                // and does not reset true.
                isPreinitialized = true;
            }
            LogUtils.d(CLASS_NAME, trace[0].getMethodName(),
                    preinitializedFile.toString() + " => " + isPreinitialized);
        } catch (IOException e) {
            LogUtils.e(CLASS_NAME, trace[0].getMethodName(), e);
        } finally {
            // Closing the writer also closes the wrapped stream, so the second close acts on a
            // stream that is already closed.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    LogUtils.e(CLASS_NAME, trace[0].getMethodName(), e);
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    LogUtils.e(CLASS_NAME, trace[0].getMethodName(), e);
                }
            }
        }

        LogUtils.d(CLASS_NAME, trace[0].getMethodName(), "END");
        return isPreinitialized;
    }
    
    
	public static boolean goGooglePlay(Context context, boolean exit) {
		// Uses the calling app's own package name as the market target.
		return goGooglePlay(context, exit, context.getPackageName());
	}
	    
    /**
     * Googleplayへの遷移取得
     * @param context アプリケーションコンテキスト
     * @param exit 終了可否
     * @param packageName パッケージ名
     * @return 遷移結果
     */
    public static boolean goGooglePlay(Context context, boolean exit, String packageName){

        boolean ret = true;

        String scheme = context.getString(R.string.app_market_scheme);
        // The scheme string is concatenated directly with the package name, so the scheme resource
        // must end exactly where the package name belongs.
        Uri googlePlayUri = Uri.parse(scheme + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, googlePlayUri);
        // NEW_TASK allows starting the activity from a non-Activity context such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // Any exception from startActivity, such as no app handling the URI, makes the method
            // return false.
            ret = false;

            // エラーダイアログ表示

            ScnDialogUtils dialogUtils = new ScnDialogUtils();

            Dialog builder;

            // With exit true the force-exit error dialog is used. Otherwise an OK-only alert is
            // built whose listener does nothing.
            if (exit) {
                builder =  dialogUtils.aplForceExitErrorDialog(context, R.string.err_9922);
            } else {
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Do Nothing
                    }
                };
                builder = dialogUtils.commonCreateDialog(
                        context,
                        android.R.drawable.ic_dialog_alert,
                        R.string.ttl_000004,
                        R.string.err_9922,
                        R.string.dialog_button_ok,
                        0,
                        true,
                        listener,
                        null);
            }
        	// A dialog needs an Activity window, so with any other context the dialog is built but
        	// never shown, and only the false result reports the failure.
        	if (context instanceof Activity) {
        		builder.show();
        	}
        }
        return ret;
    }
    
    /**
     * バージョン情報ダイアログを表示すべきかの判定
     * 
     * @param context コンテキスト
     * @param vCode バージョン
     * @return バージョン情報ダイアログを表示するならtrue
     */

	public static boolean isViewVersionNameDialog(Context context, String vCode) {
		boolean isViewDialog = true;

		if (!SharedPreferencesUtils.getVersionNameDialogCheck(context)) {
			// When the check preference is off, the dialog is always requested without comparing
			// versions.
			return isViewDialog;
		}
		// 前回と比較し、増加したときダイアログを表示する

		String lastUpdate = SharedPreferencesUtils
				.getLastUpdateVersion(context);
		
		// Compares the last stored version with the incoming one. The stored value is only read
		// here, not updated.
		isViewDialog = judgeVersionName(lastUpdate, vCode);
		return isViewDialog;
	}

	/**
	 * ダイアログ表示用のバージョンを比較する
	 * @param lastVersion 前回のバージョン
	 * @param nowVersion 今回のバージョン
	 * @return trueなら、ダイアログの表示する。
	 */
	public static boolean judgeVersionName(String lastVersion, String nowVersion) {
		final StackTraceElement[] trace = (new Throwable()).getStackTrace();
		LogUtils.d(trace[0].getClassName(), trace[0].getMethodName(), "前回表示したバージョン = " + lastVersion);
		LogUtils.d(trace[0].getClassName(), trace[0].getMethodName(), "今回受信したバージョン = " + nowVersion);
		// Versions are compared component by component, so "1.10" is above "1.9". A component
		// that is not a number counts as 0, and missing components count as 0.
		if (compareVersionName(lastVersion, nowVersion) < 0) {
			LogUtils.d(trace[0].getClassName(), trace[0].getMethodName(), "result = true");
			// True only for a strictly newer version. Equal versions such as "2.0" and "2.0.0"
			// give false, and so does a lower one.
			return true;
		} else {
			LogUtils.d(trace[0].getClassName(), trace[0].getMethodName(), "result = false");
			return false;
		}
	}

	private static int compareVersionName(String left, String right) {
		String[] l = left.split("\\.");
		String[] r = right.split("\\.");
		for (int i = 0; i < Math.max(l.length, r.length); i++) {
			long a = i < l.length ? parseVersionPart(l[i]) : 0;
			long b = i < r.length ? parseVersionPart(r[i]) : 0;
			if (a != b) {
				return a < b ? -1 : 1;
			}
		}
		return 0;
	}

	private static long parseVersionPart(String part) {
		try {
			// Trimming accepts " 3". Text like "3a", or a value too large for long, throws and
			// becomes 0. "-1" parses as -1.
			return Long.parseLong(part.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * デバイスがタブレットかどうかを判定する。
	 * 
	 * @param mContext
	 *            アプリケーションコンテキスト
	 * @return true: タブレット false:スマートフォン
	 */
	public static boolean isTablet(Context mContext) {

		final int SCNCOMMON_MIN_TABLET_WIDTH_DP = 600;
		Configuration configuration = mContext.getResources().getConfiguration();
		// smallestScreenWidthDpの値が600dp以上の場合はタブレット
		boolean result = false;
		// smallestScreenWidthDp does not depend on orientation, so a 600dp-wide device counts as a
		// tablet in both portrait and landscape.
		result = (configuration.smallestScreenWidthDp >= SCNCOMMON_MIN_TABLET_WIDTH_DP);

		// Devices under 600dp are tested once more by exact real resolution and density.
		if (result) {
			return true;
		} else {
			// 新解像度によるタブレット判断を追加
			return isNewResoTablet(mContext);
		}
	}

	/**
	 * 新解像度(1600×2560及び2560×1600)によるタブレット判定
	 * @param context ContextWrapper
	 * @return タブレットか
	 */
	private static boolean isNewResoTablet(Context context) {
		boolean result = false;
		
		final int TWO_K_VER = 1600;

		WindowManager windowManager = (WindowManager) context
				.getApplicationContext().getSystemService(
						Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		Point point = new Point(0, 0);
		// APIレベルが17（Android 4.2）以上の時だけ
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			// getRealSize reports the full panel, including system bars, so the 1600 and 2560
			// comparisons below see the full physical size.
			display.getRealSize(point);
			DisplayMetrics metrics = new DisplayMetrics();
			display.getMetrics(metrics);
			int densityDpi = metrics.densityDpi;
			// Requires density 400 and exactly 1600x2560 in either orientation. For example,
			// 1600x2560 at another density returns false.
			if (densityDpi == DisplayMetrics.DENSITY_400) {
				if ((point.x == TWO_K_VER && point.y == 2560)
						|| (point.x == 2560 && point.y == TWO_K_VER)) {
					result = true;
				}
			}

		}
		return result;
	}

	/**
	 * 表示位置を変更する
	 */
	public static void changeScreenRotationType(Activity activity) {
		if (isTablet(activity)) {
			// タブレットの場合（設定に従う）
			int screen = SharedPreferencesUtils.getScreenRotationType(activity);
			int calViewOrientation;
			// Stored values 1 and 2 lock portrait and landscape. Value 0, or any other value,
			// leaves the orientation unspecified.
			switch (screen) {
			case 1:
				// 縦表示
				calViewOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
				break;

			case 2:
				// 横表示
				calViewOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
				break;
			case 0:
			default:
				// 自動（向きを指定しない）
				calViewOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
				break;
			}
			int requestedOrientation = activity.getRequestedOrientation();
			// The request is skipped when the activity already has the wanted orientation, which
			// avoids a redundant call.
			if (requestedOrientation != calViewOrientation) {
				activity.setRequestedOrientation(calViewOrientation);
			}
		} else {
			// スマートフォンは縦表示 ただしEnlargeViewActivityはセンサーに従う。
			if (activity instanceof EnlargeViewActivity) {
				// On phones, EnlargeViewActivity follows the sensor and every other activity is
				// locked to portrait, set on each call without a comparison.
				activity.setRequestedOrientation(
						ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			} else {
				activity.setRequestedOrientation(
						ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

			}
		}

	}

	/**
	 * 横向きかどうか.
	 * 
	 * @param context
	 *            コンテキスト
	 * @return true/false
	 */
	public static boolean isLandscape(Context context) {
		// Reads the current configuration, so portrait and undefined orientations both give false.
		return (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
	}
	
	/**
	 * <pre>
	 *  SHA-1などで計算したハッシュ値を16進文字列で返す。
	 * </pre>
	 *  
	 * @param text テキスト
	 * @param encryption ハッシュアルゴリズム名
	 * @return ハッシュ値の16進文字列を返却する。textが空白の場合はtextをそのまま返却する。
	 */
	public static String hashString(String text,String encryption) {
		// Null, empty or whitespace-only text is returned as is, so a null input gives null rather
		// than a hash.
		if (StringUtils.isBlank(text)) {
			return text;
		}
		StringBuilder builder = new StringBuilder();
		try {
			// encryption is a MessageDigest algorithm name such as "SHA-1". An unknown name
			// throws, is caught, and leaves the builder empty, so "" is returned.
			MessageDigest digest = MessageDigest.getInstance(encryption);
			digest.update(text.getBytes("UTF-8"));
			// MessageDigestインスタンスで計算した数値のbyte配列を取得します。
			byte[] bytes = digest.digest();
			for (byte b : bytes) {
				// Each byte becomes two lowercase hex digits, for example byte -1 gives "ff". A
				// 20-byte SHA-1 digest therefore gives a 40-character string.
				builder.append(String.format("%02x", b));
			}
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return builder.toString();
	}
}
