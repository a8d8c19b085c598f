/*
 * Pairs each error-message constant with two values taken from the same Android string resource:
 * the generated R.string int ID, and that resource's name written out as a literal. The
 * constructor stores both in final fields, and callers read them back through index() and msg();
 * nothing else is computed, cached or looked up at run time. Resolving index() through a Context
 * or Resources object yields the configuration-dependent text, while msg() yields the fixed
 * resource name. The constants hold no mutable state, so the same instance can be passed anywhere
 * and compared with ==.
 */
package stub.com.ixvano.android.voicetranslation.constant;

import com.ixvano.android.voicetranslation.R;

/**
 * エラーメッセージ用enumクラス
 *
 */
public enum ErrMsgEnum {

    /**
     * The first argument is an int ID generated into R.string when the app is built, and the
     * second must be the literal name of that same resource; for example, ERR0001 passes
     * R.string.err_0001 and "err_0001". A reference to a resource that does not exist fails
     * compilation, but nothing checks the string, so when adding or renaming a resource change
     * both arguments together.
     */
    ERR0001(R.string.err_0001, "err_0001"),
    ERR0002(R.string.err_0002, "err_0002"),
    /**
     * Constant names are the resource name uppercased with its first underscore removed, so
     * err_0101 becomes ERR0101. Enum.valueOf expects the constant name: valueOf("ERR0101")
     * succeeds, while valueOf("err_0101") throws IllegalArgumentException, so msg() output cannot
     * be fed back into valueOf.
     */
    ERR0101(R.string.err_0101, "err_0101"),
    ERR0102(R.string.err_0102, "err_0102"),
    ERR0103(R.string.err_0103, "err_0103"),
    ERR0104(R.string.err_0104, "err_0104"),
    ERR0105(R.string.err_0105, "err_0105"),
    ERR0106(R.string.err_0106, "err_0106"),
    ERR0107(R.string.err_0107, "err_0107"),
    ERR0108(R.string.err_0108, "err_0108"),
    ERR0109(R.string.err_0109, "err_0109"),
    ERR0110(R.string.err_0110, "err_0110"),
    ERR0111(R.string.err_0111, "err_0111"),
    ERR0112(R.string.err_0112, "err_0112"),
    ERR0113(R.string.err_0113, "err_0113"),
    ERR0114(R.string.err_0114, "err_0114"),
    ERR0115(R.string.err_0115, "err_0115"),
    ERR0116(R.string.err_0116, "err_0116"),
    ERR0117(R.string.err_0117, "err_0117"),
    ERR0118(R.string.err_0118, "err_0118"),
    ERR0119(R.string.err_0119, "err_0119"),
    ERR0201(R.string.err_0201, "err_0201"),
    ERR0202(R.string.err_0202, "err_0202"),
    /**
     * ERR0202_1 to ERR0202_12 are separate constants from ERR0202 and keep their suffix underscore
     * in both names, so ERR0202_1 pairs with err_0202_1. The suffix is never parsed in this enum;
     * it is only part of the name.
     */
    ERR0202_1(R.string.err_0202_1, "err_0202_1"),
    ERR0202_2(R.string.err_0202_2, "err_0202_2"),
    ERR0202_3(R.string.err_0202_3, "err_0202_3"),
    ERR0202_4(R.string.err_0202_4, "err_0202_4"),
    ERR0202_5(R.string.err_0202_5, "err_0202_5"),
    ERR0202_6(R.string.err_0202_6, "err_0202_6"),
    ERR0202_7(R.string.err_0202_7, "err_0202_7"),
    ERR0202_8(R.string.err_0202_8, "err_0202_8"),
    ERR0202_9(R.string.err_0202_9, "err_0202_9"),
    ERR0202_10(R.string.err_0202_10, "err_0202_10"),
    ERR0202_11(R.string.err_0202_11, "err_0202_11"),
    ERR0202_12(R.string.err_0202_12, "err_0202_12"),
    ERR0203(R.string.err_0203, "err_0203"),
    ERR0204(R.string.err_0204, "err_0204"),
    ERR0205(R.string.err_0205, "err_0205"),
    ERR0206(R.string.err_0206, "err_0206"),
    ERR0207(R.string.err_0207, "err_0207"),
    ERR0208(R.string.err_0208, "err_0208"),
    ERR0209(R.string.err_0209, "err_0209"),
    ERR0210(R.string.err_0210, "err_0210"),
    ERR0211(R.string.err_0211, "err_0211"),
    ERR0212(R.string.err_0212, "err_0212"),
    ERR0213(R.string.err_0213, "err_0213"),
    ERR0214(R.string.err_0214, "err_0214"),
    ERR0215(R.string.err_0215, "err_0215"),
    ERR0216(R.string.err_0216, "err_0216"),
    ERR0217(R.string.err_0217, "err_0217"),
    ERR0218(R.string.err_0218, "err_0218"),
    ERR0219(R.string.err_0219, "err_0219"),
    ERR0220(R.string.err_0220, "err_0220"),
    /**
     * Declaration order is not numeric order here, because ERR0133 through ERR0156 follow ERR0220.
     * ordinal(), values() and compareTo() all follow declaration order, so ERR0133.ordinal() is
     * greater than ERR0220.ordinal(). Inserting or moving any constant shifts the ordinal of every
     * constant after it.
     */
    ERR0133(R.string.err_0133, "err_0133"),
    ERR0134(R.string.err_0134, "err_0134"),
    ERR0135(R.string.err_0135, "err_0135"),
    ERR0136(R.string.err_0136, "err_0136"),
    ERR0137(R.string.err_0137, "err_0137"),
    ERR0138(R.string.err_0138, "err_0138"),
    ERR0139(R.string.err_0139, "err_0139"),
    ERR0140(R.string.err_0140, "err_0140"),
    ERR0141(R.string.err_0141, "err_0141"),
    ERR0142(R.string.err_0142, "err_0142"),
    ERR0143(R.string.err_0143, "err_0143"),
    ERR0144(R.string.err_0144, "err_0144"),
    ERR0145(R.string.err_0145, "err_0145"),
    ERR0146(R.string.err_0146, "err_0146"),
    ERR0147(R.string.err_0147, "err_0147"),
    ERR0148(R.string.err_0148, "err_0148"),
    ERR0149(R.string.err_0149, "err_0149"),
    ERR0150(R.string.err_0150, "err_0150"),
    ERR0151(R.string.err_0151, "err_0151"),
    ERR0152(R.string.err_0152, "err_0152"),
    ERR0153(R.string.err_0153, "err_0153"),
    ERR0154(R.string.err_0154, "err_0154"),
    ERR0155(R.string.err_0155, "err_0155"),
    ERR0156(R.string.err_0156, "err_0156"),
    ERR0167(R.string.err_0167, "err_0167"),
    ERR0168(R.string.err_0168, "err_0168"),
    /**
     * ERR9933 to ERR9945 are declared between ERR0168 and ERR1001, apart from ERR9901 to ERR9922
     * further down, so iterating values() does not group codes by their number.
     */
    ERR9933(R.string.err_9933, "err_9933"),
    ERR9934(R.string.err_9934, "err_9934"),
    ERR9935(R.string.err_9935, "err_9935"),
    ERR9936(R.string.err_9936, "err_9936"),
    ERR9937(R.string.err_9937, "err_9937"),
    ERR9938(R.string.err_9938, "err_9938"),
    ERR9939(R.string.err_9939, "err_9939"),
    ERR9940(R.string.err_9940, "err_9940"),
    ERR9941(R.string.err_9941, "err_9941"),
    ERR9942(R.string.err_9942, "err_9942"),
    ERR9943(R.string.err_9943, "err_9943"),
    ERR9944(R.string.err_9944, "err_9944"),
    ERR9945(R.string.err_9945, "err_9945"),
    ERR1001(R.string.err_1001, "err_1001"),
    ERR1007(R.string.err_1007, "err_1007"),
    ERR1008(R.string.err_1008, "err_1008"),
    ERR1010(R.string.err_1010, "err_1010"),
    ERR1013(R.string.err_1013, "err_1013"),
    ERR1018(R.string.err_1018, "err_1018"),
    ERR1019(R.string.err_1019, "err_1019"),
    ERR1020(R.string.err_1020, "err_1020"),
    ERR1021(R.string.err_1021, "err_1021"),
    ERR1022(R.string.err_1022, "err_1022"),
    ERR1023(R.string.err_1023, "err_1023"),
    ERR1024(R.string.err_1024, "err_1024"),
    ERR1025(R.string.err_1025, "err_1025"),
    ERR1201(R.string.err_1201, "err_1201"),
    ERR1202(R.string.err_1202, "err_1202"),
    ERR1203(R.string.err_1203, "err_1203"),
    ERR1204(R.string.err_1204, "err_1204"),
    ERR1205(R.string.err_1205, "err_1205"),
    ERR1206(R.string.err_1206, "err_1206"),
    ERR1207(R.string.err_1207, "err_1207"),
    ERR1208(R.string.err_1208, "err_1208"),
    ERR1210(R.string.err_1210, "err_1210"),
    ERR1211(R.string.err_1211, "err_1211"),
    ERR1212(R.string.err_1212, "err_1212"),
    ERR1213(R.string.err_1213, "err_1213"),
    ERR1214(R.string.err_1214, "err_1214"),
    ERR1215(R.string.err_1215, "err_1215"),
    ERR1216(R.string.err_1216, "err_1216"),
    ERR1217(R.string.err_1217, "err_1217"),
    ERR1218(R.string.err_1218, "err_1218"),
    ERR1301(R.string.err_1301, "err_1301"),
    ERR1302(R.string.err_1302, "err_1302"),
    ERR1303(R.string.err_1303, "err_1303"),
    ERR1304(R.string.err_1304, "err_1304"),
    ERR1305(R.string.err_1305, "err_1305"),
    ERR1306(R.string.err_1306, "err_1306"),
    ERR1307(R.string.err_1307, "err_1307"),
    ERR1308(R.string.err_1308, "err_1308"),
    ERR1309(R.string.err_1309, "err_1309"),
    ERR1401(R.string.err_1401, "err_1401"),
    ERR1402(R.string.err_1402, "err_1402"),
    ERR1403(R.string.err_1403, "err_1403"),
    ERR1404(R.string.err_1404, "err_1404"),
    ERR1405(R.string.err_1405, "err_1405"),
    ERR1406(R.string.err_1406, "err_1406"),
    ERR1407(R.string.err_1407, "err_1407"),
    ERR1408(R.string.err_1408, "err_1408"),
    ERR1409(R.string.err_1409, "err_1409"),
    ERR1410(R.string.err_1410, "err_1410"),
    ERR1411(R.string.err_1411, "err_1411"),
    ERR1412(R.string.err_1412, "err_1412"),
    ERR1413(R.string.err_1413, "err_1413"),
    ERR1414(R.string.err_1414, "err_1414"),
    ERR1415(R.string.err_1415, "err_1415"),
    ERR1416(R.string.err_1416, "err_1416"),
    ERR1417(R.string.err_1417, "err_1417"),
    ERR1418(R.string.err_1418, "err_1418"),
    ERR1419(R.string.err_1419, "err_1419"),
    ERR1420(R.string.err_1420, "err_1420"),
    ERR1421(R.string.err_1421, "err_1421"),
    ERR1422(R.string.err_1422, "err_1422"),
    ERR1423(R.string.err_1423, "err_1423"),
    ERR1424(R.string.err_1424, "err_1424"),
    ERR1425(R.string.err_1425, "err_1425"),
    ERR1426(R.string.err_1426, "err_1426"),
    ERR1427(R.string.err_1427, "err_1427"),
    ERR1501(R.string.err_1501, "err_1501"),
    ERR1502(R.string.err_1502, "err_1502"),
    ERR1503(R.string.err_1503, "err_1503"),
    ERR1504(R.string.err_1504, "err_1504"),
    ERR1505(R.string.err_1505, "err_1505"),
    ERR1506(R.string.err_1506, "err_1506"),
    ERR1507(R.string.err_1507, "err_1507"),
    ERR1508(R.string.err_1508, "err_1508"),
    ERR1509(R.string.err_1509, "err_1509"),
    ERR1510(R.string.err_1510, "err_1510"),
    ERR1511(R.string.err_1511, "err_1511"),
    ERR1512(R.string.err_1512, "err_1512"),
    ERR1513(R.string.err_1513, "err_1513"),
    ERR1514(R.string.err_1514, "err_1514"),
    ERR1515(R.string.err_1515, "err_1515"),
    ERR1516(R.string.err_1516, "err_1516"),
    ERR1517(R.string.err_1517, "err_1517"),
    ERR1518(R.string.err_1518, "err_1518"),
    ERR2001(R.string.err_2001, "err_2001"),
    ERR2002(R.string.err_2002, "err_2002"),
    ERR2003(R.string.err_2003, "err_2003"),
    ERR2004(R.string.err_2004, "err_2004"),
    ERR2005(R.string.err_2005, "err_2005"),
    ERR2006(R.string.err_2006, "err_2006"),
    ERR2007(R.string.err_2007, "err_2007"),
    ERR3001(R.string.err_3001, "err_3001"),
    ERR3002(R.string.err_3002, "err_3002"),
    ERR3003(R.string.err_3003, "err_3003"),
    ERR3004(R.string.err_3004, "err_3004"),
    ERR3005(R.string.err_3005, "err_3005"),
    ERR3006(R.string.err_3006, "err_3006"),
    ERR3007(R.string.err_3007, "err_3007"),
    ERR3008(R.string.err_3008, "err_3008"),
    ERR3009(R.string.err_3009, "err_3009"),
    ERR3010(R.string.err_3010, "err_3010"),
    ERR3011(R.string.err_3011, "err_3011"),
    ERR3012(R.string.err_3012, "err_3012"),
    ERR3013(R.string.err_3013, "err_3013"),
    ERR4001(R.string.err_4001, "err_4001"),
    ERR4002(R.string.err_4002, "err_4002"),
    ERR4003(R.string.err_4003, "err_4003"),
    ERR4004(R.string.err_4004, "err_4004"),
    ERR4005(R.string.err_4005, "err_4005"),
    ERR4006(R.string.err_4006, "err_4006"),
    ERR4007(R.string.err_4007, "err_4007"),
    ERR4008(R.string.err_4008, "err_4008"),
    ERR4009(R.string.err_4009, "err_4009"),
    ERR4010(R.string.err_4010, "err_4010"),
    ERR5001(R.string.err_5001, "err_5001"),
    ERR5002(R.string.err_5002, "err_5002"),
    ERR5003(R.string.err_5003, "err_5003"),
    ERR5004(R.string.err_5004, "err_5004"),
    ERR5005(R.string.err_5005, "err_5005"),
    ERR5006(R.string.err_5006, "err_5006"),
    ERR5007(R.string.err_5007, "err_5007"),
    ERR5008(R.string.err_5008, "err_5008"),
    ERR5009(R.string.err_5009, "err_5009"),
    ERR5010(R.string.err_5010, "err_5010"),
    ERR5011(R.string.err_5011, "err_5011"),
    ERR5012(R.string.err_5012, "err_5012"),
    ERR5013(R.string.err_5013, "err_5013"),
    ERR5014(R.string.err_5014, "err_5014"),
    ERR6001(R.string.err_6001, "err_6001"),
    ERR6003(R.string.err_6003, "err_6003"),
    ERR6005(R.string.err_6005, "err_6005"),
    ERR6006(R.string.err_6006, "err_6006"),
    ERR6009(R.string.err_6009, "err_6009"),
    ERR6012(R.string.err_6012, "err_6012"),
    ERR6013(R.string.err_6013, "err_6013"),
    ERR6014(R.string.err_6014, "err_6014"),
    ERR6015(R.string.err_6015, "err_6015"),
    ERR6016(R.string.err_6016, "err_6016"),
    ERR6017(R.string.err_6017, "err_6017"),
    ERR6018(R.string.err_6018, "err_6018"),
    ERR6019(R.string.err_6019, "err_6019"),
    ERR6020(R.string.err_6020, "err_6020"),
    ERR6021(R.string.err_6021, "err_6021"),
    ERR6022(R.string.err_6022, "err_6022"),
    ERR6023(R.string.err_6023, "err_6023"),
    ERR6024(R.string.err_6024, "err_6024"),
    ERR6101(R.string.err_6101, "err_6101"),
    ERR6102(R.string.err_6102, "err_6102"),
    ERR6103(R.string.err_6103, "err_6103"),
    ERR6104(R.string.err_6104, "err_6104"),
    ERR6105(R.string.err_6105, "err_6105"),
    ERR6106(R.string.err_6106, "err_6106"),
    ERR6107(R.string.err_6107, "err_6107"),
    ERR6108(R.string.err_6108, "err_6108"),
    ERR6109(R.string.err_6109, "err_6109"),
    ERR6110(R.string.err_6110, "err_6110"),
    ERR6111(R.string.err_6111, "err_6111"),
    ERR6112(R.string.err_6112, "err_6112"),
    ERR6113(R.string.err_6113, "err_6113"),
    ERR6114(R.string.err_6114, "err_6114"),
    ERR6201(R.string.err_6201, "err_6201"),
    ERR6202(R.string.err_6202, "err_6202"),
    ERR6203(R.string.err_6203, "err_6203"),
    ERR6204(R.string.err_6204, "err_6204"),
    ERR6205(R.string.err_6205, "err_6205"),
    ERR6206(R.string.err_6206, "err_6206"),
    ERR6207(R.string.err_6207, "err_6207"),
    ERR6208(R.string.err_6208, "err_6208"),
    ERR6209(R.string.err_6209, "err_6209"),
    ERR6210(R.string.err_6210, "err_6210"),
    ERR6211(R.string.err_6211, "err_6211"),
    ERR6212(R.string.err_6212, "err_6212"),
    ERR6213(R.string.err_6213, "err_6213"),
    ERR6214(R.string.err_6214, "err_6214"),
    ERR9101(R.string.err_9101, "err_9101"),
    ERR9102(R.string.err_9102, "err_9102"),
    ERR9103(R.string.err_9103, "err_9103"),
    ERR9104(R.string.err_9104, "err_9104"),
    ERR9201(R.string.err_9201, "err_9201"),
    ERR9202(R.string.err_9202, "err_9202"),
    ERR9301(R.string.err_9301, "err_9301"),
    ERR9901(R.string.err_9901, "err_9901"),
    ERR9902(R.string.err_9902, "err_9902"),
    ERR9903(R.string.err_9903, "err_9903"),
    ERR9904(R.string.err_9904, "err_9904"),
    ERR9905(R.string.err_9905, "err_9905"),
    ERR9906(R.string.err_9906, "err_9906"),
    ERR9907(R.string.err_9907, "err_9907"),
    ERR9908(R.string.err_9908, "err_9908"),
    ERR9909(R.string.err_9909, "err_9909"),
    ERR9910(R.string.err_9910, "err_9910"),
    ERR9911(R.string.err_9911, "err_9911"),
    ERR9912(R.string.err_9912, "err_9912"),
    ERR9913(R.string.err_9913, "err_9913"),
    ERR9914(R.string.err_9914, "err_9914"),
    ERR9915(R.string.err_9915, "err_9915"),
    ERR9916(R.string.err_9916, "err_9916"),
    ERR9917(R.string.err_9917, "err_9917"),
    ERR9918(R.string.err_9918, "err_9918"),
    ERR9919(R.string.err_9919, "err_9919"),
    ERR9920(R.string.err_9920, "err_9920"),
    ERR9921(R.string.err_9921, "err_9921"),
    ERR9922(R.string.err_9922, "err_9922"),
    /**
     * ERRHTTPERROR does not follow the err_ naming pattern. Its resource is
     * dialog_message_http_error and msg() returns exactly that name, so code must not assume every
     * msg() starts with "err_".
     */
    ERRHTTPERROR(R.string.dialog_message_http_error, "dialog_message_http_error"),
    ERR10001(R.string.err_10001, "err_10001"),
    ERR10002(R.string.err_10002, "err_10002"),
    /**
     * Like ERRHTTPERROR, this constant points at a dialog_message_ resource, and its msg() is that
     * resource's name rather than an err_ key.
     */
    ERRTTSFAILED(R.string.dialog_message_error_tts_failed_connect, "dialog_message_error_tts_failed_connect"),
    ERR10005(R.string.err_10005, "err_10005"),
    /**
     * This constant also uses a dialog_message_ resource, whose name msg() returns as written.
     */
    ERRTTSNWSWITCH(R.string.dialog_message_error_tts_switch_nw, "dialog_message_error_tts_switch_nw"),
    /**
     * ERRMSGID001 to ERRMSGID004 use message_id_ resources, and the constant name adds an ERR
     * prefix that the resource name does not carry.
     */
    ERRMSGID001(R.string.message_id_001, "message_id_001"),
    ERRMSGID002(R.string.message_id_002, "message_id_002"),
    ERRMSGID003(R.string.message_id_003, "message_id_003"),
    /**
     * A trailing comma before the semicolon is legal Java. New constants go before the semicolon,
     * since the fields, constructor and methods below apply to every constant alike.
     */
    ERRMSGID004(R.string.message_id_004, "message_id_004"),;

    /**
     * Holds the R.string value, which is assigned when the app is built, so a stored int only
     * means something for the build that produced it. Store the constant's name or msg() when a
     * value has to outlive the process.
     */
    private final int mIndex;
    /**
     * The resource name as a literal. Like mIndex it is final and set once by the constructor, so
     * it never changes after the enum class initializes.
     */
    private final String mMsg;

    /**
     * Enum constructors are implicitly private and run once per constant, in declaration order,
     * while the class initializes. Neither argument is checked: a zero index or a null or empty
     * msg would be stored as given.
     */
    ErrMsgEnum(int index, String msg) {
        mIndex = index;
        mMsg = msg;
    }

    /**
     * 값을 리턴하는 메소드
     * 
     * @return {@link #mIndex}
     */
    public int index() {
        // Returns the R.string ID. Passing it to Context.getString or Resources.getString gives
        // the text for the current configuration, so the same ID can yield different text per
        // locale.
        return mIndex;
    }

    /**
     * メッセージを通知하는 메소드
     * 
     * @return {@link #mMsg}
     */
    public String msg() {
        // Returns the resource name, never the message text, so ERR0101.msg() yields "err_0101" in
        // every locale. Use index() when the user should see the localized wording.
        return mMsg;
    }
}
