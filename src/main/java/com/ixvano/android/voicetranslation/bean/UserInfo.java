/*
 * Serializable holder for the user's type, with one getter and one setter.
 */
package com.ixvano.android.voicetranslation.bean;

import com.ixvano.android.voicetranslation.constant.UserTypeEnum;

import java.io.Serializable;

public class UserInfo implements Serializable{
	
	private static final long serialVersionUID = 4858300148438540603L;
	
	private UserTypeEnum mUserType;

	public UserTypeEnum getUserType() {
		return mUserType;
	}

	public void setUserType(UserTypeEnum userType) {
		mUserType = userType;
	}

}
