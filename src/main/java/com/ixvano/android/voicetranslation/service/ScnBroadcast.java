/*
 * Delivers the result of a request to receivers inside the app by choosing a broadcast action for
 * the request id and sending it through LocalBroadcastManager. sendScnBroadcast asks getAction for
 * the action and sends nothing when there is none, so an unmapped request's result is dropped
 * without any error reaching the caller. Several request ids share one action, so a receiver
 * cannot tell from the action alone which of them produced the result.
 */
package com.ixvano.android.voicetranslation.service;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.RequestEnum;

/**
 * 【概要】 <br/> 要求の結果を、要求IDに対応するアクションでアプリ内にブロードキャストするクラス。<br/>
 * Extra: "Result"(結果コード。0は成功、それ以外はエラーメッセージの文字列リソースID)、
 * "RESPONSE_PARAM"(応答パラメータ)。受信側は各画面・マネージャのレシーバ。
 */
public final class ScnBroadcast {

    /**
     * Only static methods are offered, so no instance is created.
     */
    private ScnBroadcast() {
    }

    /**
     * 【機能】 <br/> 要求結果をブロードキャストする。対応するアクションの無い要求ID(ID_UNUSE_REQUEST等)は通知しない。
     *
     * @param context コンテキスト
     * @param requestId 要求ID
     * @param response 応答パラメータ
     * @param result 結果コード
     */
    public static void sendScnBroadcast(Context context, RequestEnum requestId,
            ScnResponseParameters response, int result) {
        // A null action arises both for a null request id and for any id the switch does not list.
        String action = getAction(requestId);
        if (action == null) {
            return;
        }
        Intent intent = new Intent(action);
        // The extra keys are plain string literals, so each receiver must read exactly these
        // names.
        intent.putExtra("Result", result);
        intent.putExtra("RESPONSE_PARAM", response);
        // Local broadcasts stay inside this app's process and reach only receivers registered with
        // LocalBroadcastManager.
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * 【機能】 <br/> 要求IDに対応するアクションを返す。
     *
     * @param requestId 要求ID
     * @return アクション(対応なしはnull)
     */
    static String getAction(RequestEnum requestId) {
        // This check comes first because a switch on a null enum throws NullPointerException.
        if (requestId == null) {
            return null;
        }
        switch (requestId) {
            // 認証・バージョン確認
            case ID_AUTH_REQUEST:
            // The plain and sync authentication requests fall through to the same action.
            case ID_AUTH_SYNC_REQUEST:
                return Constants.ACTION_AUTH_SYNC;
            // A request made without an access token reports on its own action, apart from the
            // sync one.
            case ID_AUTH_CANNOT_AT_REQUEST:
                return Constants.ACTION_AUTH_SYNC_NO_AT;
            case ID_BEFORE_USE_VERSION_CONFIRM_REQUEST:
                return Constants.ACTION_BEFORE_USE_VERSION_CONFIRM;
            case ID_APL_START_VERSION_CONFIRM_REQUEST:
                return Constants.ACTION_APL_START_VERSION_CONFIRM;
            case ID_CLOUD_REQUEST:
                return Constants.ACTION_CLOUD_REQUEST;
            case ID_TRANSLATION_SERVICE_KEY_CHECK_REQUEST:
                return Constants.ACTION_CHECK_SERVICE_KEY;

            // リモート使用(電話翻訳)
            case ID_APL_CON_REQUEST:
                return Constants.ACTION_START_APL_CONNECT;
            case ID_APL_RECON_REQUEST:
                return Constants.ACTION_REMOTE_USE_APL_RECONNECT;
            case ID_AGREEMENT_REQUEST:
                return Constants.ACTION_REMOTE_USE_AGREEMENT;
            case ID_START_TALK_REQUEST:
                return Constants.ACTION_REMOTE_USE_STARTTALK;
            case ID_END_TALK_REQUEST:
                return Constants.ACTION_REMOTE_USE_ENDTALK;
            case ID_VOICE_RECO_REQUEST_NR:
            // A voice recognition request and its reconnect share one action.
            case ID_VOICE_RECO_RECON_REQUEST:
                return Constants.ACTION_REMOTE_USE_VOICEREC;
            case ID_TRANSLATION_REQUEST:
            // A translation and its fix variant share one action.
            case ID_TRANSLATION_FIX_REQUEST:
                return Constants.ACTION_REMOTE_USE_TRANSRATION;
            case ID_MISTAKEN_REQUEST:
                return Constants.ACTION_REMOTE_MISTALKEN;
            case ID_REGULAR_REQUEST:
                return Constants.ACTION_REMOTE_USE_REGULAR;
            case ID_APL_DISCON_REQUEST:
                // The disconnect request reports on the exit action.
                return Constants.ACTION_REMOTE_USE_EXIT;

            // 対面使用
            case ID_FACE_USE_REQUEST:
                return Constants.ACTION_FACING_USE_APL_CONNECT;
            case ID_FACE_USE_REQUEST_VOICEREC:
                return Constants.ACTION_FACING_USE_APL_CONNECT_VOICEREC;
            case ID_FACE_USE_REQUEST_TRANSLATION:
                return Constants.ACTION_FACING_USE_APL_CONNECT_TRANSLATION;
            case ID_FACE_USE_REQUEST_TRANSLATION_FIX:
                return Constants.ACTION_FACING_USE_APL_CONNECT_TRANSLATION_FIX;
            case ID_FACE_USE_REQUEST_TRANSLATION_PHRASEBOOK:
                return Constants.ACTION_FACING_USE_APL_CONNECT_PHRASEBOOK;
            case ID_FACE_USE_CLOUD_REQUEST:
                // Each cloud confirmation for face use has its own action, one for each feature
                // that asked.
                return Constants.ACTION_FACE_USE_CLOUD_CONFIRM;
            case ID_FACE_USE_CLOUD_REQUEST_VOICEREC:
                return Constants.ACTION_FACE_USE_CLOUD_CONFIRM_VOICEREC;
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION:
                return Constants.ACTION_FACE_USE_CLOUD_CONFIRM_TRANSLATION;
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_FIX:
                return Constants.ACTION_FACE_USE_CLOUD_CONFIRM_TRANSLATION_FIX;
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_PHRASEBOOK:
                return Constants.ACTION_FACE_USE_CLOUD_CONFIRM_PHRASEBOOK;
            case ID_FACE_USE_CLOUD_REQUEST_IMAGE_REC:
                return Constants.ACTION_FACE_USE_CLOUD_CONFIRM_IMAGE_REC;
            case ID_FACE_USE_CLOUD_REQUEST_TRANSLATION_MULTIPLE:
                return Constants.ACTION_FACE_USE_CLOUD_CONFIRM_TRANSLATION_MULTIPLE;
            case ID_FACE_USE_CLOUD_REQUEST_VOICE_DL_MULTIPLE:
                return Constants.ACTION_FACE_USE_CLOUD_CONFIRM_VOICE_DL_MULTIPLE;
            case ID_VOICE_RECO_F_REQUEST_NR:
            // The face-use voice recognition request and its reconnect share the start-talk
            // action.
            case ID_VOICE_RECO_F_RECON_REQUEST:
                return Constants.ACTION_FACING_USE_STARTTALK;
            case ID_TRANSLATION_F_REQUEST:
            // The face-use translation and its fix variant share one action.
            case ID_TRANSLATION_F_FIX_REQUEST:
                return Constants.ACTION_FACING_USE_TRANSRATION;
            case ID_TRANSLATION_F_PHRASEBOOK_REQUEST:
                return Constants.ACTION_FACING_USE_TRANSRATION_PHRASEBOOK;
            case ID_TRANSLATION_SUPPORT_PHRASE_REQUEST:
                return Constants.ACTION_FACING_USE_TRANSRATION_SUPPORT_PHRASE;
            case ID_TRANSLATION_MULTI_LANGUAGE_REQUEST:
                return Constants.ACTION_FACING_USE_TRANSLATION_MULTI_LANGUAGE;
            case ID_TRANSLATION_MULTI_LANGUAGE_PHRASE_REQUEST:
                return Constants.ACTION_FACING_USE_TRANSLATION_MULTI_PHRASE;
            case ID_TRANSLATION_CONTINUOUS_REQUEST:
                return Constants.ACTION_FACING_USE_TRANSLATION_CONTINUOUS;
            case ID_TRANSLATION_DOWNLOAD_ONLY:
            // Both download-only requests report on the continuous download action.
            case ID_MULTI_TRANSLATION_DOWNLOAD_ONLY:
                return Constants.ACTION_VOICE_FILE_DL_CONTINUOUS;
            case ID_FACING_USE_VOICE_PLAY_MULTI_LANGUAGE:
                return Constants.ACTION_FACING_USE_VOICE_PLAY_MULTI_LANGUAGE;
            case ID_MULTI_TRANSLATION_FILE_DOWNLOAD:
            // Three different download requests share the general voice file download action.
            case ID_FACING_USE_VOICE_FILE_DL_MULTI_LANGUAGE:
            case ID_VOICE_FILE_DL:
                return Constants.ACTION_VOICE_FILE_DL;
            case ID_VOICE_FILE_DL_PHRASEBOOK:
                return Constants.ACTION_VOICE_FILE_DL_PHRASEBOOK;
            case ID_VOICE_DL_COMP_REQUEST:
                // Download completion has its own action, apart from the download request itself.
                return Constants.ACTION_VOICE_FILE_DL_COMPLETE;

            // 画像認識
            case ID_IMAGE_USE_RECOGNITION_REQUEST:
                return Constants.ACTION_IMAGE_USE_RECOGNITION;
            case ID_IMAGE_USE_TRANSLATION_REQUEST:
            // Image translation and its fix variant share one action; the no-voice variant below
            // has its own.
            case ID_IMAGE_USE_TRANSLATION_FIX_REQUEST:
                return Constants.ACTION_IMAGE_USE_TRANSLATION;
            case ID_IMAGE_USE_TRANSLATION_NO_VOICE_REQUEST:
                return Constants.ACTION_IMAGE_USE_TRANSLATION_NO_VOICE;
            case ID_IMAGE_USE_TRANSLATION_PHRASEBOOK_REQUEST:
                return Constants.ACTION_IMAGE_USE_TRANSLATION_PHRASEBOOK;
            case ID_IMAGE_USE_TRANSLATION_MULTI_REQUEST:
                return Constants.ACTION_IMAGE_USE_TRANSLATION_MULTI_REQUEST;
            case ID_IMAGE_USE_TRANSLATION_REPLAY_MULTI_REQUEST:
                return Constants.ACTION_IMAGE_USE_TRANSLATION_REPLAY_MULTI_REQUEST;
            case ID_IMAGE_USE_VOICE_FILE_DL:
                return Constants.ACTION_IMAGE_USE_VOICE_FILE_DL;
            case ID_IMAGE_USE_VOICE_FILE_DL_PHRASEBOOK:
                return Constants.ACTION_IMAGE_USE_VOICE_FILE_DL_PHRASEBOOK;
            case ID_IMAGE_USE_VOICE_FILE_DL_MULTI_REQUEST:
                return Constants.ACTION_IMAGE_USE_VOICE_FILE_DL_MULTI_REQUEST;
            case ID_IMAGE_USE_VOICE_FILE_DL_REPLAY_MULTI_REQUEST:
                return Constants.ACTION_IMAGE_USE_VOICE_FILE_DL_REPLAY_MULTI_REQUEST;

            // Any request id not listed above gets no action, so a new request id needs its own
            // case here or its result is never broadcast.
            default:
                return null;
        }
    }
}
