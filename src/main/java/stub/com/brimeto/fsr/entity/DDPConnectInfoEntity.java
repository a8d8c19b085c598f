/*
 * Mutable bean that gathers the values a DDP connection is set up with. It holds negotiate and
 * response flags, charset and language strings, and application, device and identity strings. It
 * also holds seven enhance strings: one each for Negotiate, Recognize, GetResult, Cancel and
 * Close, plus Continue variants for Recognize and GetResult. Every setter stores its argument as
 * given and every getter returns the stored field, so unset Strings read as null and booleans as
 * false.
 */
package stub.com.brimeto.fsr.entity;

@SuppressWarnings("unused")
public class DDPConnectInfoEntity {
    /**
     * doNegotiate defaults to false, so a new instance reports no negotiation until
     * setDoNegotiate(true) is called.
     */
    public void setDoNegotiate(boolean doNegotiate) {
        this.doNegotiate = doNegotiate;
    }
    public boolean isDoNegotiate() {
        return doNegotiate;
    }
    /**
     * charSet here is a free String, unlike the CharSet enum in StartParamEntity. Any spelling or
     * case is accepted and kept exactly as given.
     */
    public void setCharSet(String charSet) {
        this.charSet = charSet;
    }
    public String getCharSet() {
        return this.charSet;
    }
    public void setLanguage(String language) {
        this.language = language;
    }
    public String getLanguage() {
        return this.language;
    }
    /**
     * responseFlag uses an is-prefixed getter, the JavaBeans form for a primitive boolean
     * property.
     */
    public void setResponseFlag(boolean attr) {
        this.responseFlag = attr;
    }
    public boolean isResponseFlag() {
        return this.responseFlag;
    }
    /**
     * Each enhance setter keeps its String verbatim, and passing null clears it. The seven enhance
     * fields are independent: setting one never touches another.
     */
    public void setEnhanceNegotiate(String negotiate) {
        this.enhanceNegotiate = negotiate;
    }
    public String getEnhanceNegotiate() {
        return enhanceNegotiate;
    }
    public void setEnhanceRecognize(String recognize) {
        this.enhanceRecognize = recognize;
    }
    public String getEnhanceRecognize() {
        return this.enhanceRecognize;
    }
    /**
     * The Continue variants sit beside their base Recognize and GetResult fields; setting a
     * Continue value leaves the base value unchanged, and the reverse also holds.
     */
    public void setEnhanceRecognizeContinue(String recognizeContinue) {
        this.enhanceRecognizeContinue = recognizeContinue;
    }
    public String getEnhanceRecognizeContinue() {
        return this.enhanceRecognizeContinue;
    }
    public void setEnhanceGetResult(String getResult) {
        this.enhanceGetResult = getResult;
    }
    public String getEnhanceGetResult() {
        return this.enhanceGetResult;
    }
    public void setEnhanceGetResultContinue(String getResultContinue) {
        this.enhanceGetResultContinue = getResultContinue;
    }
    public String getEnhanceGetResultContinue() {
        return this.enhanceGetResultContinue;
    }
    public void setEnhanceCancel(String cancel) {
        this.enhanceCancel = cancel;
    }
    public String getEnhanceCancel() {
        return enhanceCancel;
    }
    public void setEnhanceClose(String close) {
        this.enhanceClose = close;
    }
    public String getEnhanceClose() {
        return this.enhanceClose;
    }
    /**
     * userAgent and appInfo are stored as opaque text; nothing here parses or combines them with
     * the other identity fields.
     */
    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
    public String getUserAgent() {
        return this.userAgent;
    }
    public void setAppInfo(String appInfo) {
        this.appInfo = appInfo;
    }
    public String getAppInfo() {
        return this.appInfo;
    }
    /**
     * The accessors are spelled DeviceAndosver while the field is deviceAndOsVer, so bean
     * introspection reports the property as deviceAndosver, not deviceAndOsVer.
     */
    public String getDeviceAndosver() {
        return deviceAndOsVer;
    }
    public void setDeviceAndosver(String deviceAndOsVer) {
        this.deviceAndOsVer = deviceAndOsVer;
    }
    public String getAppVersion() {
        return appVersion;
    }
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
    public String getAppName() {
        return appName;
    }
    public void setAppName(String appName) {
        this.appName = appName;
    }
    /**
     * extraDate is held as a String, so any date format is stored unparsed and unchecked.
     */
    public String getExtraDate() {
        return extraDate;
    }
    public void setExtraDate(String extraDate) {
        this.extraDate = extraDate;
    }
    public String getAppPackageName() {
        return appPackageName;
    }
    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }
    /**
     * msnNum and imei are kept as Strings, so leading zeros survive; nothing checks their length
     * or that they are digits.
     */
    public String getMsnNum() {
        return this.msnNum;
    }
    public void setMsnNum(String msnNum) {
        this.msnNum = msnNum;
    }
    public String getImei() {
        return this.imei;
    }
    public void setImei(String imei) {
        this.imei = imei;
    }
    /**
     * authRapid is a plain boolean, false until setAuthRapid(true) is called; isAuthRapid follows
     * the boolean getter convention.
     */
    public boolean isAuthRapid() {
        return this.authRapid;
    }
    public void setAuthRapid(boolean authRapid) {
        this.authRapid = authRapid;
    }

    private boolean doNegotiate;
    private String charSet;
    private String language;
    private boolean responseFlag;
    private String enhanceNegotiate;
    private String enhanceRecognize;
    private String enhanceRecognizeContinue;
    private String enhanceGetResult;
    private String enhanceGetResultContinue;
    private String enhanceCancel;
    private String enhanceClose;
    private String userAgent;
    private String appInfo;
    private String deviceAndOsVer;
    private String appVersion;
    private String appName;
    private String extraDate;
    private String appPackageName;
    private String msnNum;
    private String imei;
    private boolean authRapid;
}
