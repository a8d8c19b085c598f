package com.ixvano.android.voicetranslation.bean;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixvano.android.voicetranslation.constant.Constants;

/**
 * One message line in remote use, with sender details, source, translated and back-translated
 * texts, languages, icon bytes and misrecognition state.
 */
public class RemoteUseList {

    /**
     * メンバ変数
     */

    /** オーナーフラグ : true=オーナー / false=ゲスト */
    private boolean _owner;

    /** ユーザ電話番号 */
    private String _userTelNo;

    /** メッセージID */
    private String _msgId;

    /** メッセージID (翻訳対象、逆翻訳表示用) */
    private String _msgNum;

    /** クライアント側アプリが表記する発言者のユーザ名 */
    private String _userName;

    /** 翻訳対象のテキスト */
    private String _fromText;

    /** 翻訳先のテキスト */
    private String _toText;

    /** 逆翻訳テキスト */
    private String _reverseText;

    /** 翻訳言語(from) */
    private String _fromLang;

    /** 翻訳言語(to) */
    private String _toLang;

    /** アイコン画像ファイル(バイト配列) */
    private byte[] _iconImage;

    /** 認識誤り削除 : true=削除 / false=未削除 */
    private boolean _deleteMisrecognized = false;

    /** 認識誤りモード */
    private Constants.EditMode _editMisrecognizedMode;

    /**
     * コンストラクタ
     */
    public RemoteUseList() {
        // Leaves every string and the edit mode null, and both flags false.
        super();
    }

    /**
     * コンストラクタ
     * 
     * @param owner オーナーフラグ
     * @param userTelNo ユーザ電話番号
     * @param msgId メッセージID
     * @param msgNum メッセージID (翻訳対象、逆翻訳表示用)
     * @param userName クライアント側アプリが表記する発言者のユーザ名
     * @param fromText 翻訳元のテキスト
     * @param toText 翻訳先のテキスト
     * @param reverseText 逆翻訳テキスト
     * @param fromLang 翻訳言語(from)
     * @param toLang 翻訳言語(to)
     * @param iconImage アイコン画像ファイル(バイト配列)
     * @param deleteMisrecognize 認識誤り削除
     * @param editMisrecognized 認識誤りモード
     */
    public RemoteUseList(
            boolean owner,
            String userTelNo,
            String msgId,
            String msgNum,
            String userName,
            String fromText,
            String toText,
            String reverseText,
            String fromLang,
            String toLang,
            byte[] iconImage,
            boolean deleteMisrecognize,
            Constants.EditMode editMisrecognized) {
        super();
        this._owner = owner;
        this._userTelNo = userTelNo;
        this._msgId = msgId;
        this._msgNum = msgNum;
        this._userName = userName;
        this._fromText = fromText;
        this._toText = toText;
        this._reverseText = reverseText;
        this._fromLang = fromLang;
        this._toLang = toLang;
        // The icon array is stored by reference, so later changes by the caller show up in
        // getIconImage.
        this._iconImage = iconImage;
        this._deleteMisrecognized = deleteMisrecognize;
        this._editMisrecognizedMode = editMisrecognized;

    }

    /**
     * オーナーフラグを取得
     * 
     * @return オーナーフラグ
     */
    public boolean IsOwner() {
        // Reads the same field as getOwner.
        return _owner;
    }

    /**
     * オーナーフラグを取得
     * 
     * @return オーナーフラグ
     */
    public boolean getOwner() {
        return _owner;
    }

    /**
     * オーナーフラグを設定
     * 
     * @param owner オーナーフラグ
     */
    public void setOwner(boolean owner) {
        this._owner = owner;
    }

    /**
     * ユーザ電話番号を取得
     * 
     * @return ユーザ電話番号
     */
    public String getUserTelNo() {
        return _userTelNo;
    }

    /**
     * ユーザ電話番号を設定
     * 
     * @param userTelNo ユーザ電話番号
     */
    public void setUserTelNo(String userTelNo) {
        this._userTelNo = userTelNo;
    }

    /**
     * メッセージIDを取得
     * 
     * @return メッセージID
     */
    public String getMsgId() {
        return _msgId;
    }

    /**
     * メッセージIDを設定
     * 
     * @param msgId メッセージID
     */
    public void setMsgId(String msgId) {
        this._msgId = msgId;
    }

    /**
     * メッセージID(翻訳対象表示用)を取得
     * 
     * @return メッセージID(翻訳対象表示用)
     */
    public String getMsgNum() {
        return _msgNum;
    }

    /**
     * メッセージID(翻訳対象表示用)を設定
     * 
     * @param msgNum メッセージID(翻訳対象表示用)
     */
    public void setMsgNum(String msgNum) {
        this._msgNum = msgNum;
    }

    /**
     * 認識誤りフラグを取得
     * 
     * @return 認識誤りフラグ
     */
    public boolean isMisrecognized() {
        // Returns the delete flag, the same value as getDeleteMisrecognized.
        return _deleteMisrecognized;
    }

    /**
     * 認識誤りフラグを取得
     * 
     * @return 認識誤りフラグ
     */
    public boolean getDeleteMisrecognized() {
        return _deleteMisrecognized;
    }

    /**
     * 認識誤りフラグを設定
     * 
     * @param deleteMisrecognized 認識誤りフラグ
     */
    public void setDeleteMisrecognized(boolean deleteMisrecognized) {
        this._deleteMisrecognized = deleteMisrecognized;
    }

    /**
     * 認識誤りモードを取得
     * 
     * @return 認識誤りモード
     */
    public Constants.EditMode getEditMisrecognized() {
        return _editMisrecognizedMode;
    }

    /**
     * 認識誤りモードを設定
     * 
     * @param editMisrecognized 認識誤りモード
     */
    public void setEditMisrecognized(Constants.EditMode editMisrecognized) {
        this._editMisrecognizedMode = editMisrecognized;
    }

    /**
     * 発言者名を取得
     * 
     * @return 発言者名
     */
    public String getUserName() {
        return _userName;
    }

    /**
     * 発言者名を設定
     * 
     * @param userName 発言者名
     */
    public void setUserName(String userName) {
        this._userName = userName;
    }

    /**
     * 原文を取得
     * 
     * @return 原文
     */
    public String getFromText() {
        // Shares its field with get_fromText, so both setters overwrite the same text.
        return _fromText;
    }

    /**
     * 原文を設定
     * 
     * @param fromText 原文
     */
    public void setFromText(String fromText) {
        this._fromText = fromText;
    }

    /**
     * 訳文を取得
     * 
     * @return 訳文
     */
    public String getToText() {
        return _toText;
    }

    /**
     * 訳文を設定
     * 
     * @param toText 訳文
     */
    public void setToText(String toText) {
        this._toText = toText;
    }

    /**
     * 逆翻訳を取得
     * 
     * @return 逆翻訳
     */
    public String getReverseText() {
        return _reverseText;
    }

    /**
     * 逆翻訳を設定
     * 
     * @param reverseText 逆翻訳
     */
    public void setReverseText(String reverseText) {
        this._reverseText = reverseText;
    }

    /**
     * 翻訳元のテキストを取得
     * 
     * @return 翻訳元のテキスト
     */
    public String get_fromText() {
        return _fromText;
    }

    /**
     * 翻訳元のテキストを設定
     * 
     * @param fromText 翻訳元のテキスト
     */
    public void set_fromText(String fromText) {
        this._fromText = fromText;
    }

    /**
     * 翻訳言語:from を取得
     * 
     * @return 翻訳言語:from
     */
    public String get_fromLang() {
        return _fromLang;
    }

    /**
     * 翻訳言語:from を設定
     * 
     * @param fromLang 翻訳言語
     */
    public void set_fromLang(String fromLang) {
        this._fromLang = fromLang;
    }

    /**
     * アイコン画像を取得
     * 
     * @return アイコン画像を取得
     */
    public Bitmap getIconImage() {
        // Decodes on every call and returns a new Bitmap each time. A null or empty array gives
        // null, and BitmapFactory also returns null when the bytes are not a decodable image.
        if (_iconImage != null && _iconImage.length != 0) {
            return BitmapFactory.decodeByteArray(_iconImage, 0, _iconImage.length);
        } else {
            return null;
        }
    }

    /**
     * アイコン画像ファイルを設定
     * 
     * @param iconImageFile アイコン画像ファイル
     */
    public void setIconImage(byte[] iconImageFile) {
        // Stored by reference, without copying.
        this._iconImage = iconImageFile;
    }

    /**
     * 翻訳言語:to を取得
     * 
     * @return 翻訳言語:to
     */
    public String get_toLang() {
        return _toLang;
    }

    /**
     * 翻訳言語:to を設定
     * 
     * @param toLang 翻訳言語:to
     */
    public void set_toLang(String toLang) {
        this._toLang = toLang;
    }
}
