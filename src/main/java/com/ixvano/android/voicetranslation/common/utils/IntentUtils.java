/*
 * Builds a share chooser Intent that keeps this app's own entries out of the list.
 * createChooserExcludeMe picks the path by SDK level. On newer versions it marks SplashActivity as
 * an excluded component on a standard chooser. On older ones it queries the package manager for
 * matching activities, drops every one in this app's package, and passes the rest as explicit
 * intents. When nothing is left to show, that path falls back to a plain chooser.
 */
package com.ixvano.android.voicetranslation.common.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Parcelable;

import com.ixvano.android.voicetranslation.activity.SplashActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Intentのユーテリティクラス.
 *
 */

public class IntentUtils {

    /**
     * 自分自身を除いたchooserを作成する。.
     * @param context context
     * @param shareIntent シェアインテント
     * @return chooserのシェアインテント
     */
    public static Intent createChooserExcludeMe(Context context, Intent shareIntent) {

        // SDKバージョンが24以上の場合,24以降の処理を行う
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // SDK_INT > M means API 24 and up.
            return createChooserExcludeMeMore24(context, shareIntent);

            // 24より小さい場合、24以前の処理を行う
        } else {
            // API 23 and below filter by resolving handlers, because this path does not use
            // component exclusion.
            return createChooserExcludeMeLess23(context, shareIntent);
        }
    }

    /**
     * 24以降のchooserを作成する。.
     * @param shareIntent シェアインテント
     * @return chooserのシェアインテント
     */
    private static Intent createChooserExcludeMeMore24(Context context, Intent shareIntent) {
        Intent chooser = Intent.createChooser(shareIntent,null);
        // 除外対象のcomponent配列。SplashActivityのみを除外したい。
        ComponentName excludeComponents[] = new ComponentName[1];
        // Only SplashActivity is excluded here, whereas the older path drops every activity whose
        // package equals this app's package.
        excludeComponents[0] = new ComponentName(context, SplashActivity.class);
        // Intent.EXTRA_EXCLUDE_COMPONENTS : 表示しない項目を指定
        chooser.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, excludeComponents);
        return chooser;
    }

    /**
     * 24以前のchooserを作成する。.
     * @param shareIntent シェアインテント
     * @return chooserのシェアインテント
     */
    private static Intent createChooserExcludeMeLess23(Context context, Intent shareIntent) {
        // パッケージマネージャ
        PackageManager pm = context.getPackageManager();
        // インテントを投げることができるパッケージ一覧を取得する
        // PackageManager.MATCH_ALL: フィルタ条件で絞り込まずに全て取得
        List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(shareIntent, PackageManager.MATCH_ALL);
        // インテントを投げることができる対象がなければ、標準のAndroidのchooserを表示
        if (resolveInfoList.isEmpty()) {
            // No activity resolves the intent, so the original intent is handed to the system
            // chooser unchanged.
            return Intent.createChooser(shareIntent, null);
        } else {
            // Sorting by display name fixes the order of the explicit intents, and with it which
            // one becomes the chooser's main target.
            Collections.sort(resolveInfoList, new ResolveInfo.DisplayNameComparator(pm));
            List<Intent> intentList = new ArrayList<>();
            String myPackageName = context.getPackageName();
            for (ResolveInfo resolveInfo : resolveInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                // 自アプリは表示しない。
                if (myPackageName.equals(packageName)) {
                    continue;
                }
                String className = resolveInfo.activityInfo.name;
                // The copy keeps the share intent's action, type and extras. setClassName then
                // pins the copy to one resolved activity.
                Intent intent = new Intent(shareIntent);
                intent.setPackage(packageName);
                intent.setClassName(packageName, className);
                intentList.add(intent);
            }

            // Every handler belonged to this app, so there is nothing to pin and the unfiltered
            // chooser is used.
            if (intentList.isEmpty()) {
                return Intent.createChooser(shareIntent, null);
            }
            // 先頭のIntentを呼び出すchooserを作成する
            Intent chooser = Intent.createChooser(intentList.remove(0), null);
            // With sorted handlers A, B and C, A becomes the chooser's target after remove(0), and
            // B and C go into EXTRA_INITIAL_INTENTS, so all three are offered.
            Parcelable[] initialIntents = intentList.toArray(new Parcelable[0]);
            // EXTRA_INITIAL_INTENTSで先頭以外のIntentを渡す
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents);
            return chooser ;
        }
    }
}
