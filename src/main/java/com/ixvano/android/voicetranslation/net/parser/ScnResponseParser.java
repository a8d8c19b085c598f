/*
 * Turns an SCN XML response string into ScnResponseParameters using a pull parser. Processing
 * instructions are stripped first. Start tags record the current tag name and open a new
 * LanguageBean for Lang1 or Lang2, or a new MessageBean for msginfo. Text events go to
 * getValueFromBody, which uses that tag name to pick the field to set. The matching end tag
 * appends the bean to a list in the parameters, creating the list on first use. Tag names are
 * compared without regard to case. The result is true only when the whole document is read.
 */
package com.ixvano.android.voicetranslation.net.parser;

import android.util.Xml;

import com.ixvano.android.voicetranslation.bean.LanguageBean;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;

/**
 * サーバからのSCNの結果用レスポンスパーサー.
 *
 */
public class ScnResponseParser {
	
	/** クラス名. */
	private static final String CLASS_NAME = "ScnResponseParser";
	
	/** レスポンス解析のためのタグ文字列. */
	private static final String RES_MSGNUM_TAG = "msgnum";
	private static final String RES_MSGID_TAG = "msgid";
	private static final String RES_MSGTEXT_TAG = "msgtext";
	private static final String MSGINF_END_TAG = "msginfo";
	private static final String LANG_TAG = "lang";
	private static final String ENGINE_TAG = "engine";
	private static final String KEYINFO_TAG = "keyinfo";
	private static final String VIP_TAG = "vip";
	private static final String PORT_TAG = "port";
	private static final String SERVICENAME_TAG = "servicename";
	private static final String LANG1_TAG = "Lang1";
	private static final String LANG2_TAG = "Lang2";
	private static final String MSGCOUNT_TAG = "msgcount";
	private static final String VERSIONINFO_TAG = "versioninformation";
	private static final String JSESSIONID_TAG = "jsessionid";
	private static final String JSESSIONID_LP_TAG = "jsessionid-LP";
	private static final String MSGTYPE_TAG = "msgtype";
	private static final String NOTICETYPE_TAG = "noticetype";
	private static final String DL_URL_TAG = "dlurl";
	
	/** XML宣言などの処理命令を除去するためのパターン. */
	private static Pattern sPattern;
	
	/**
	 * コンストラクタ.
	 *
	 */
	public ScnResponseParser() {
		// The pattern is lazy and uses DOTALL, so each "<?...?>" is removed on its own, even
		// across line breaks; "<?xml version=\"1.0\"?><a/>" becomes "<a/>". The pattern field is
		// static, so every instance shares it.
		sPattern = Pattern.compile("<\\?.+?\\?>", Pattern.DOTALL);
	}
	
	/**
	 * 通信結果の解析を行う.
	 * 
	 * @param parameters 解析結果格納するbean
	 * @param bodyString 文本
	 * @param converHantHack zh-hant.TWをzh-hant.HKに置き換えるか
	 * @return true(成功) / false(失敗)
	 */
	public boolean parseResponseBody(ScnResponseParameters parameters, String bodyString, boolean converHantHack) {
		// A null body returns false before any field of parameters is touched.
		if (bodyString == null) {
			return false;
		}
		
		Matcher mather = sPattern.matcher(bodyString);
		mather = mather.reset(bodyString);
		mather.reset();
		bodyString=mather.replaceAll("");
	
		XmlPullParser parser = Xml.newPullParser();
		// These starting beans give text outside any Lang1, Lang2 or msginfo element somewhere to
		// go; they reach a list only if a matching end tag follows.
		LanguageBean languageBean = new LanguageBean();
		MessageBean messageBean = new MessageBean();
		try {
			parser.setInput(new StringReader(bodyString));
			int event = parser.getEventType();

			// Holds the name of the latest start tag. It is cleared at every end tag, so text
			// between a closing tag and the next opening tag, such as whitespace, matches no
			// field.
			String tag="";

			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {

					case XmlPullParser.START_TAG:
						// With "<Lang1><lang>ja</lang></Lang1>", the Lang1 start creates a bean,
						// tag then becomes "lang", and the text "ja" is stored in that bean.
						tag = parser.getName();
						if (LANG1_TAG.equalsIgnoreCase(tag) ||
								LANG2_TAG.equalsIgnoreCase(tag)) {
							languageBean = new LanguageBean();
						} else if (MSGINF_END_TAG.equalsIgnoreCase(tag)) {
							messageBean = new MessageBean();
						}
						break;
					case XmlPullParser.TEXT:
						getValueFromBody(parameters, languageBean, messageBean, tag,parser.getText(),converHantHack) ;
						break;
					case XmlPullParser.END_TAG:
						if (parser.getName().equalsIgnoreCase(MSGINF_END_TAG)) {
							List<MessageBean> beanList = parameters.getMsginfo();
							if (null == beanList) {
								beanList = new ArrayList<MessageBean>();
								parameters.setMsginfo(beanList);
							}
							// The bean is added once per msginfo end tag, and the next msginfo
							// start tag creates a new one, so two msginfo blocks give two separate
							// entries. A list that already exists in parameters is extended, not
							// replaced.
							beanList.add(messageBean);
						} else if (LANG1_TAG.equalsIgnoreCase(parser.getName()) ||
								LANG2_TAG.equalsIgnoreCase(parser.getName())) {
							List<LanguageBean> beanList = parameters.getLang();
							if (null == beanList) {
								beanList = new ArrayList<LanguageBean>();
								parameters.setLang(beanList);
							}
							beanList.add(languageBean);
						}
						tag="";
						break;
					default:
						break;
				}
				event = parser.next();
			}
			// Reached only after END_DOCUMENT; any exception leads to false below, while values
			// already set in parameters stay.
			return true;
		} catch (Exception e) {
		}
		return false;
	}

	/* タグ内の値の設定を行う*/
	private void getValueFromBody(ScnResponseParameters parameters, LanguageBean languageBean, MessageBean messageBean,
										 String tag, String value,boolean converHantHack) {
		// Matching is an exact comparison that ignores case, so "jsessionid" and "jsessionid-LP"
		// never match each other, and unknown tags are ignored. For fields kept directly on
		// parameters, a later occurrence overwrites an earlier one.
		if (VERSIONINFO_TAG.equalsIgnoreCase(tag)) {
			parameters.setVersioninfomation(value);
		} else if (JSESSIONID_TAG.equalsIgnoreCase(tag)) {
			parameters.setJsessionid(value);
		} else if (JSESSIONID_LP_TAG.equalsIgnoreCase(tag)) {
			parameters.setJsessionidLP(value);
		} else if (LANG_TAG.equalsIgnoreCase(tag)) {

			// Only the exact, case-sensitive value "zh-hant.TW" is replaced, and only when the
			// flag is true; "zh-Hant.TW", for example, is stored unchanged.
			if(converHantHack){
				if("zh-hant.TW".equals(value)){
					languageBean.setLang("zh-hant.HK");
				}else{
					languageBean.setLang(value);
				}
			}else{
				languageBean.setLang(value);
			}

		} else if (ENGINE_TAG.equalsIgnoreCase(tag)) {
			languageBean.setEngine(value);
		} else if (VIP_TAG.equalsIgnoreCase(tag)) {
			languageBean.setVip(value);
		} else if (PORT_TAG.equalsIgnoreCase(tag)) {
			languageBean.setPort(value);
		} else if (SERVICENAME_TAG.equalsIgnoreCase(tag)) {
			languageBean.setServicename(value);
		} else if (MSGCOUNT_TAG.equalsIgnoreCase(tag)) {
			parameters.setMsgcount(value);
		} else if (RES_MSGID_TAG.equalsIgnoreCase(tag)) {
			messageBean.setMsgid(value);
		} else if (RES_MSGNUM_TAG.equalsIgnoreCase(tag)) {
			messageBean.setMsgnum(value);
		} else if (MSGTYPE_TAG.equalsIgnoreCase(tag)) {
			messageBean.setMsgtype(value);
		} else if (NOTICETYPE_TAG.equalsIgnoreCase(tag)) {
			messageBean.setNoticetype(value);
		}else if (RES_MSGTEXT_TAG.equalsIgnoreCase(tag)) {
			messageBean.setMsgtext(value);
		}else if (DL_URL_TAG.equalsIgnoreCase(tag)) {
			parameters.setDlUrl(value);
		}
	}
}
