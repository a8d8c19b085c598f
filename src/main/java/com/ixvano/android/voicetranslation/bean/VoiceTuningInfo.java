/*
 * Builds a table from device identifier strings to gain values, kept as text, and answers lookups
 * against it. The constructor adds entries only when the API level passed in is exactly 22. It
 * picks one of two nearly identical lists depending on whether the capkey count is 1. For any
 * other level the table stays empty. getGain is the only read path and falls back to "1" for a
 * null, empty or unmatched identifier. The table is written only in the constructor, so after
 * construction the order of calls does not matter, and the filled table travels with the object
 * when it is serialized.
 */
package com.ixvano.android.voicetranslation.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 录音RMS轮值配置管理类
 */
public class VoiceTuningInfo implements Serializable {
  
  /**
   * Fixed serial version, so a serialized instance and its filled map can be read back while the
   * fields stay compatible. Changing this number makes previously written instances fail to
   * deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = -5366281439433073608L;
  
  //机型标识对应的tuning增益值
  private final Map< String, String> mDbRmsTuningMap = new HashMap< String, String>();
  
  //默认增益1
  private static final String DEFAULT_VALUE = "1";
  
  /**
   * 构造函数, 初始化tuning集合
   * @param deviceApiLevel 机型APILevel
   * @param capkeyCount capkey的数组长度
   */
  public VoiceTuningInfo(int deviceApiLevel, int capkeyCount) {
    // Only a count of exactly 1 takes this branch; 0, a negative count or any count above 1 goes
    // to the else list. In both branches only API level 22 adds entries. For example, new
    // VoiceTuningInfo(23, 1) leaves the map empty, and every getGain call then returns the default
    // "1".
    if (capkeyCount == 1) {
      // Values are stored as the exact strings written here. If a key were repeated, HashMap.put
      // would replace the earlier value, so the last put of a key wins.
      if (deviceApiLevel == 22) {
        mDbRmsTuningMap.put("35397504", "3.5");
        mDbRmsTuningMap.put("35811804", "3.5");
        mDbRmsTuningMap.put("35688104", "6");
        mDbRmsTuningMap.put("35950504", "6");
        mDbRmsTuningMap.put("35871504", "3.5");
        mDbRmsTuningMap.put("35893804", "2.5");
        mDbRmsTuningMap.put("35175805", "4");
        mDbRmsTuningMap.put("35267005", "1.45");
        mDbRmsTuningMap.put("35359505", "1.45");
        mDbRmsTuningMap.put("35391905", "4.5");
        mDbRmsTuningMap.put("35398605", "4");
        mDbRmsTuningMap.put("35563805", "1.5");
        mDbRmsTuningMap.put("35677805", "1.5");
        mDbRmsTuningMap.put("35706405", "1.5");
        mDbRmsTuningMap.put("35735105", "2.5");
        mDbRmsTuningMap.put("35774405", "3");
        // Keys are strings, so the leading zero in this key is kept. A lookup must pass the same
        // eight characters; the numeric form 1268300 would not match.
        mDbRmsTuningMap.put("01268300", "10");
        mDbRmsTuningMap.put("35798504", "10");
        mDbRmsTuningMap.put("35186605", "10");
        // The largest value in this list. getGain hands it back unparsed as "22.1", so any
        // conversion or scaling happens in the caller.
        mDbRmsTuningMap.put("35847604", "22.1");
        mDbRmsTuningMap.put("35852604", "1");
        mDbRmsTuningMap.put("35190505", "10");
        mDbRmsTuningMap.put("00440214", "10");
        mDbRmsTuningMap.put("35190605", "8");
        mDbRmsTuningMap.put("35358805", "8");
        mDbRmsTuningMap.put("35307805", "2.5");
        mDbRmsTuningMap.put("35296805", "3.3");
        mDbRmsTuningMap.put("35474905", "3.5");
        mDbRmsTuningMap.put("35314805", "3.5");
        mDbRmsTuningMap.put("35352505", "1.2");
        mDbRmsTuningMap.put("35524305", "5");
        mDbRmsTuningMap.put("35682505", "5");
        mDbRmsTuningMap.put("35807905", "5");
        mDbRmsTuningMap.put("35723905", "4.5");
        mDbRmsTuningMap.put("35766205", "2");
        mDbRmsTuningMap.put("35793105", "2.5");
        mDbRmsTuningMap.put("35302504", "4");
        mDbRmsTuningMap.put("35565904", "4");
        mDbRmsTuningMap.put("35566804", "5");
        mDbRmsTuningMap.put("35566904", "4");
        mDbRmsTuningMap.put("35865404", "3");
        mDbRmsTuningMap.put("35567004", "4");
        mDbRmsTuningMap.put("35866504", "4");
        mDbRmsTuningMap.put("35866004", "5");
        mDbRmsTuningMap.put("35866304", "4");
        mDbRmsTuningMap.put("35866604", "1.5");
        mDbRmsTuningMap.put("35866404", "2.5");
        mDbRmsTuningMap.put("35866804", "2.5");
        mDbRmsTuningMap.put("35867404", "3");
        mDbRmsTuningMap.put("35346005", "4.5");
        mDbRmsTuningMap.put("35346305", "3.7");
        mDbRmsTuningMap.put("35346705", "1.5");
        mDbRmsTuningMap.put("35346905", "3.5");
        mDbRmsTuningMap.put("35657705", "2.5");
        mDbRmsTuningMap.put("35658205", "2.5");
        mDbRmsTuningMap.put("35657905", "2");
        mDbRmsTuningMap.put("35504204", "1");
        mDbRmsTuningMap.put("35649404", "1.99");
        mDbRmsTuningMap.put("35564204", "1");
        mDbRmsTuningMap.put("35901204", "5.31");
        mDbRmsTuningMap.put("35963004", "7");
        mDbRmsTuningMap.put("35197705", "5");
        mDbRmsTuningMap.put("35198305", "4");
        mDbRmsTuningMap.put("35198505", "2.5");
        mDbRmsTuningMap.put("35198805", "4.5");
        mDbRmsTuningMap.put("35198905", "3");
        mDbRmsTuningMap.put("35199005", "3.5");
        mDbRmsTuningMap.put("35633304", "1");
        mDbRmsTuningMap.put("35793904", "1");
        mDbRmsTuningMap.put("35786704", "7");
        mDbRmsTuningMap.put("35956904", "6");
        mDbRmsTuningMap.put("35970804", "10");
        mDbRmsTuningMap.put("35180805", "14");
        mDbRmsTuningMap.put("35180705", "7");
        mDbRmsTuningMap.put("35374005", "4");
        mDbRmsTuningMap.put("35533505", "2");
        mDbRmsTuningMap.put("35407904", "2");
        mDbRmsTuningMap.put("35517704", "3");
        mDbRmsTuningMap.put("35718804", "3");
        mDbRmsTuningMap.put("35799804", "6");
        mDbRmsTuningMap.put("35868404", "1.5");
        mDbRmsTuningMap.put("35157005", "1");
        mDbRmsTuningMap.put("35155805", "3");
        mDbRmsTuningMap.put("35336305", "3");
        mDbRmsTuningMap.put("35364705", "3");
        mDbRmsTuningMap.put("35493405", "4.5");
        mDbRmsTuningMap.put("35596705", "4");
        mDbRmsTuningMap.put("35724505", "2");
        mDbRmsTuningMap.put("35714004", "3.83");
        mDbRmsTuningMap.put("35820204", "2.35");
        mDbRmsTuningMap.put("35916204", "2.35");
        mDbRmsTuningMap.put("35794404", "5.5");
        mDbRmsTuningMap.put("35269505", "5.5");
        mDbRmsTuningMap.put("35794204", "4.39");
        mDbRmsTuningMap.put("35729304", "7");
        mDbRmsTuningMap.put("35183905", "2");
        mDbRmsTuningMap.put("35213705", "2.5");
        // The only value below 1 in this list, so values are not limited to 1 or above.
        mDbRmsTuningMap.put("35508004", "0.6");
        mDbRmsTuningMap.put("35217905", "2.5");
        mDbRmsTuningMap.put("35448905", "2.5");
        mDbRmsTuningMap.put("35373705", "3.5");
        mDbRmsTuningMap.put("35402205", "5");
        mDbRmsTuningMap.put("35357905", "2");
        mDbRmsTuningMap.put("35525005", "2");
        mDbRmsTuningMap.put("35527705", "3.5");
        mDbRmsTuningMap.put("35575505", "5");
        mDbRmsTuningMap.put("35761105", "1.5");
        mDbRmsTuningMap.put("35370405", "1.5");
        mDbRmsTuningMap.put("35386104", "7.66");
        mDbRmsTuningMap.put("35507904", "5.5");
        mDbRmsTuningMap.put("35153705", "4.5");
        mDbRmsTuningMap.put("86337301", "8");
        mDbRmsTuningMap.put("86921501", "1.5");
        mDbRmsTuningMap.put("35466304", "1");
        mDbRmsTuningMap.put("35805804", "1.7");
        mDbRmsTuningMap.put("35885704", "2");
        mDbRmsTuningMap.put("35378905", "2");
        // Written as "5.0" rather than "5". getGain returns the string as stored, so a caller
        // comparing strings would see it differ from "5", though both parse to the same number.
        mDbRmsTuningMap.put("35504505", "5.0");
        mDbRmsTuningMap.put("35347105", "2.5");
        mDbRmsTuningMap.put("35900804", "3");
        mDbRmsTuningMap.put("35160605", "2.5");
        mDbRmsTuningMap.put("35995204", "17");
        mDbRmsTuningMap.put("35762304", "4");
        // This key is present only in the capkey-count-1 list. With any other count it is missing
        // and gets the default.
        mDbRmsTuningMap.put("35362305", "5");
        mDbRmsTuningMap.put("35761405", "1.5");
      }
    } else {
      // Reached for any capkey count other than 1, but, as above, entries are added only at API
      // level 22.
      if (deviceApiLevel == 22) {
        mDbRmsTuningMap.put("35397504", "3.5");
        mDbRmsTuningMap.put("35811804", "3.5");
        mDbRmsTuningMap.put("35688104", "6");
        mDbRmsTuningMap.put("35950504", "6");
        mDbRmsTuningMap.put("35871504", "3.5");
        mDbRmsTuningMap.put("35893804", "2.5");
        mDbRmsTuningMap.put("35175805", "4");
        mDbRmsTuningMap.put("35267005", "1.45");
        mDbRmsTuningMap.put("35359505", "1.45");
        mDbRmsTuningMap.put("35391905", "4.5");
        mDbRmsTuningMap.put("35398605", "4");
        mDbRmsTuningMap.put("35563805", "1.5");
        mDbRmsTuningMap.put("35677805", "1.5");
        mDbRmsTuningMap.put("35706405", "1.5");
        mDbRmsTuningMap.put("35735105", "2.5");
        mDbRmsTuningMap.put("35774405", "3");
        mDbRmsTuningMap.put("01268300", "10");
        mDbRmsTuningMap.put("35798504", "10");
        mDbRmsTuningMap.put("35186605", "10");
        mDbRmsTuningMap.put("35847604", "22.1");
        mDbRmsTuningMap.put("35852604", "1");
        mDbRmsTuningMap.put("35190505", "10");
        mDbRmsTuningMap.put("00440214", "10");
        mDbRmsTuningMap.put("35190605", "8");
        mDbRmsTuningMap.put("35358805", "8");
        mDbRmsTuningMap.put("35307805", "2.5");
        mDbRmsTuningMap.put("35296805", "3.3");
        mDbRmsTuningMap.put("35474905", "3.5");
        mDbRmsTuningMap.put("35314805", "3.5");
        mDbRmsTuningMap.put("35352505", "1.2");
        mDbRmsTuningMap.put("35524305", "5");
        mDbRmsTuningMap.put("35682505", "5");
        mDbRmsTuningMap.put("35807905", "5");
        mDbRmsTuningMap.put("35723905", "4.5");
        mDbRmsTuningMap.put("35766205", "2");
        mDbRmsTuningMap.put("35793105", "2.5");
        mDbRmsTuningMap.put("35302504", "4");
        mDbRmsTuningMap.put("35565904", "4");
        mDbRmsTuningMap.put("35566804", "5");
        mDbRmsTuningMap.put("35566904", "4");
        mDbRmsTuningMap.put("35865404", "3");
        mDbRmsTuningMap.put("35567004", "4");
        mDbRmsTuningMap.put("35866504", "4");
        mDbRmsTuningMap.put("35866004", "5");
        mDbRmsTuningMap.put("35866304", "4");
        mDbRmsTuningMap.put("35866604", "1.5");
        mDbRmsTuningMap.put("35866404", "2.5");
        mDbRmsTuningMap.put("35866804", "2.5");
        mDbRmsTuningMap.put("35867404", "3");
        mDbRmsTuningMap.put("35346005", "4.5");
        mDbRmsTuningMap.put("35346305", "3.7");
        mDbRmsTuningMap.put("35346705", "1.5");
        mDbRmsTuningMap.put("35346905", "3.5");
        mDbRmsTuningMap.put("35657705", "2.5");
        mDbRmsTuningMap.put("35658205", "2.5");
        mDbRmsTuningMap.put("35657905", "2");
        mDbRmsTuningMap.put("35504204", "1");
        mDbRmsTuningMap.put("35649404", "1.99");
        mDbRmsTuningMap.put("35564204", "1");
        mDbRmsTuningMap.put("35901204", "5.31");
        mDbRmsTuningMap.put("35963004", "7");
        mDbRmsTuningMap.put("35197705", "5");
        mDbRmsTuningMap.put("35198305", "4");
        mDbRmsTuningMap.put("35198505", "2.5");
        mDbRmsTuningMap.put("35198805", "4.5");
        mDbRmsTuningMap.put("35198905", "3");
        mDbRmsTuningMap.put("35199005", "3.5");
        mDbRmsTuningMap.put("35633304", "1");
        mDbRmsTuningMap.put("35793904", "1");
        mDbRmsTuningMap.put("35786704", "7");
        mDbRmsTuningMap.put("35956904", "6");
        mDbRmsTuningMap.put("35970804", "10");
        mDbRmsTuningMap.put("35180805", "14");
        mDbRmsTuningMap.put("35180705", "7");
        mDbRmsTuningMap.put("35374005", "4");
        mDbRmsTuningMap.put("35533505", "2");
        mDbRmsTuningMap.put("35407904", "2");
        mDbRmsTuningMap.put("35517704", "3");
        mDbRmsTuningMap.put("35718804", "3");
        mDbRmsTuningMap.put("35799804", "6");
        mDbRmsTuningMap.put("35868404", "1.5");
        mDbRmsTuningMap.put("35157005", "1");
        mDbRmsTuningMap.put("35155805", "3");
        mDbRmsTuningMap.put("35336305", "3");
        mDbRmsTuningMap.put("35364705", "3");
        
        // Compared with the count-1 list, this key maps to "1" instead of "4.5". At level 22,
        // getGain("35493405") therefore returns "4.5" when the instance was built with capkeyCount
        // 1 and "1" when it was built with capkeyCount 2.
        mDbRmsTuningMap.put("35493405", "1");
        mDbRmsTuningMap.put("35596705", "4");
        mDbRmsTuningMap.put("35724505", "2");
        mDbRmsTuningMap.put("35714004", "3.83");
        mDbRmsTuningMap.put("35820204", "2.35");
        mDbRmsTuningMap.put("35916204", "2.35");
        mDbRmsTuningMap.put("35794404", "5.5");
        mDbRmsTuningMap.put("35269505", "5.5");
        mDbRmsTuningMap.put("35794204", "4.39");
        mDbRmsTuningMap.put("35729304", "7");
        mDbRmsTuningMap.put("35183905", "2");
        mDbRmsTuningMap.put("35213705", "2.5");
        mDbRmsTuningMap.put("35508004", "0.6");
        mDbRmsTuningMap.put("35217905", "2.5");
        mDbRmsTuningMap.put("35448905", "2.5");
        mDbRmsTuningMap.put("35373705", "3.5");
        mDbRmsTuningMap.put("35402205", "5");
        mDbRmsTuningMap.put("35357905", "2");
        mDbRmsTuningMap.put("35525005", "2");
        mDbRmsTuningMap.put("35527705", "3.5");
        mDbRmsTuningMap.put("35575505", "5");
        
        mDbRmsTuningMap.put("35761105", "1.5");
        mDbRmsTuningMap.put("35370405", "1.5");
        mDbRmsTuningMap.put("35386104", "7.66");
        mDbRmsTuningMap.put("35507904", "5.5");
        mDbRmsTuningMap.put("35153705", "4.5");
        mDbRmsTuningMap.put("86337301", "8");
        mDbRmsTuningMap.put("86921501", "1.5");
        mDbRmsTuningMap.put("35466304", "1");
        mDbRmsTuningMap.put("35805804", "1.7");
        mDbRmsTuningMap.put("35885704", "2");
        mDbRmsTuningMap.put("35378905", "2");
        mDbRmsTuningMap.put("35504505", "5.0");
        mDbRmsTuningMap.put("35347105", "2.5");
        mDbRmsTuningMap.put("35900804", "3");
        mDbRmsTuningMap.put("35160605", "2.5");
        
        mDbRmsTuningMap.put("35995204", "17");
        mDbRmsTuningMap.put("35762304", "4");
        
        
        // Last entry of this list. There is no put for 35362305 here, so on this path
        // getGain("35362305") falls through to the default "1" instead of the "5" it gets with
        // capkeyCount 1.
        mDbRmsTuningMap.put("35761405", "1.5");
        
      }
    }
  }
  /**
  * 获取相应的tuning增益值
  * @param deviceType 机型
  * @return 返回调试值，未匹配默认为1
  */
  public String getGain(String deviceType) {
      // StringUtils.isEmpty is true for both null and "", so neither reaches the map lookup. A
      // blank string such as " " is not empty; it goes on to the lookup, misses and also returns
      // the default.
      if (StringUtils.isEmpty(deviceType)) {
          return DEFAULT_VALUE;
      }
      // Matching is exact and case-sensitive with no trimming, so "35397504 " with a trailing
      // space returns the default. Every value put into the map is a non-null literal, so a
      // missing key is the only way to reach the default here.
      if (!mDbRmsTuningMap.containsKey(deviceType)) {
          return DEFAULT_VALUE;
      } else {
          // Returns the stored text unparsed. For example, an instance built with level 22 returns
          // "1.45" for 35267005, and the caller must convert it to a number itself.
          return mDbRmsTuningMap.get(deviceType);
      }
  }
}
