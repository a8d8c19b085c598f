package com.ixvano.android.voicetranslation.bean;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixvano.android.voicetranslation.common.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;

/**
 * Serializable history entry. The image is kept as PNG bytes rather than a Bitmap because Bitmap
 * is not Serializable.
 */
public class HistorylistInfo implements Serializable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1466889229513332158L;
    private String _dateTime;
    private String _did;
    private String _langFrom;
    private String _langTo;
    private String _textFrom;
    private String _textTo;
    private String _user;
    private byte[] _image;

    /**
     * @return the _dateTime
     */
    public String getDateTime() {
        return _dateTime;
    }

    /**
     * @param _dateTime the _dateTime to set
     */
    public void setDateTime(final String _dateTime) {
        this._dateTime = _dateTime;
    }

    /**
     * @return the _did
     */
    public String getDid() {
        return _did;
    }

    /**
     * @param _did the _did to set
     */
    public void setDid(final String _did) {
        this._did = _did;
    }

    /**
     * @return the _langFrom
     */
    public String getLangFrom() {
        return _langFrom;
    }

    /**
     * @param _langFrom the _langFrom to set
     */
    public void setLangFrom(final String _langFrom) {
        this._langFrom = _langFrom;
    }

    /**
     * @return the _langTo
     */
    public String getLangTo() {
        return _langTo;
    }

    /**
     * @param _langTo the _langTo to set
     */
    public void setLangTo(final String _langTo) {
        this._langTo = _langTo;
    }

    /**
     * @return the _textFrom
     */
    public String getTextFrom() {
        return _textFrom;
    }

    /**
     * @param _textFrom the _textFrom to set
     */
    public void setTextFrom(final String _textFrom) {
        this._textFrom = _textFrom;
    }

    /**
     * @return the _textTo
     */
    public String getTextTo() {
        return _textTo;
    }

    /**
     * @param _textTo the _textTo to set
     */
    public void setTextTo(final String _textTo) {
        this._textTo = _textTo;
    }

    /**
     * @return the _user
     */
    public String getUser() {
        return _user;
    }

    /**
     * @param _user the _user to set
     */
    public void setUser(final String _user) {
        this._user = _user;
    }

    /**
     * @return the image decoded from _image, or null if none is stored
     */
    public Bitmap getImage() {
        // Null or empty bytes return null without decoding. decodeByteArray also returns null when
        // the bytes cannot be decoded.
        if(_image == null || _image.length == 0){
            return null;
        }
        return BitmapFactory.decodeByteArray(_image, 0, _image.length);
    }

    /**
     * @param bitmap the image to store as PNG data
     */
    public void setImage(Bitmap bitmap) {
        // A null bitmap leaves any previously stored image in place, so this setter cannot clear
        // the image.
        if(bitmap == null){
            return;
        }
        ByteArrayOutputStream bos = null;
        try{
            bos = new ByteArrayOutputStream();
            // The PNG encoder is lossless and ignores the quality value of 60. If compress fails,
            // _image keeps its old value.
            if(bitmap.compress(Bitmap.CompressFormat.PNG, 60, bos)){
                this._image = bos.toByteArray();
            }
        }finally{
            try {
                if (bos != null) {
                    // Closing a ByteArrayOutputStream has no effect. A thrown IOException is only
                    // logged.
                    bos.close();
                }
            } catch (IOException e) {
                LogUtils.e(HistorylistInfo.class.getSimpleName(), "setImage", e);
            }
        }
    }

    /**
     * Declared after the image accessors, but it is serialized like the other fields.
     */
    private boolean _owner;

    /**
     * @return the _owner
     */
    public boolean is_owner() {
        return _owner;
    }

    /**
     * @param _owner the _owner to set
     */
    public void set_owner(final boolean _owner) {
        this._owner = _owner;
    }
}
