/*
 * Holds integer codes for payment handling in separate groups: payment attribute, payment result,
 * billing platform and channel, and carrier operator, plus one directory-name string. The groups
 * reuse numbers, so a value only has meaning together with the group it is compared against.
 */
package unnamed;

public class PayConstants {

    // 支付类型
    public static final int PAY_Attribute_Ohter = -1;     // 其它
    /**
     * Attribute codes run from -1 to 3. Here 0 is the same number as PAY_RESULT_SUCCESS and
     * PAY_TYPE_NOFEE, so test attribute values only against this group.
     */
    public static final int PAY_Attribute_Self = 0;     // 自有支付
    public static final int PAY_Attribute_Operator = 1;     // 运营商计费
    public static final int PAY_Attribute_Online = 2;     // 在线支付
    public static final int PAY_Attribute_OutChannel = 3;     // 外部渠道协议

    // 支付结果是否成功
    public static final int PAY_RESULT_SUCCESS = 0;//成功
    public static final int PAY_RESULT_FAIL = 1;//失败
    public static final int PAY_RESULT_CANCEL = 2;//取消
    /**
     * Error-type results are negative, while fail and cancel are positive. A check such as result
     * < 0 therefore catches errors but not an ordinary failure or cancel.
     */
    public static final int PAY_RESULT_ERROR = -1;//错误
    public static final int PAY_RESULT_UNINIT = -2;//未初始化
    public static final int PAY_RESULT_PAYCODERROR = -3;//计费点错误
    public static final int PAY_RESULT_OTHER = -4;//其它错误

    // 计费平台
    public static final int PAY_TYPE_CMGAME = 3;//CMGAME
    public static final int PAY_TYPE_QPAY = 1;
    public static final int PAY_TYPE_MM = 2;
    /**
     * The value 111 lies inside the 100 to 116 channel block below. With it the channel codes have
     * no gaps, and every PAY_TYPE value in the class is distinct.
     */
    public static final int PAY_TYPE_Midas = 111;
    public static final int PAY_TYPE_AliPay = 10;//支付宝
    public static final int PAY_TYPE_WXPay = 11;//微信支付
    public static final int PAY_TYPE_NetPay = 13;//网银支付
    public static final int PAY_TYPE_UNI = 4;//联通沃商店
    public static final int PAY_TYPE_UNIWo = 5;//联通WO
    public static final int PAY_TYPE_CTEStore = 6;
    public static final int PAY_TYPE_Egame = 7;//电信爱游戏
    public static final int PAY_TYPE_Telecom = 9;//电信计费

    public static final int PAY_TYPE_NOFEE = 0;

    /**
     * PAY_TYPE_Free shares -1 with PAY_RESULT_ERROR and PAY_Attribute_Ohter. It is different from
     * PAY_TYPE_NOFEE, which is 0.
     */
    public static final int PAY_TYPE_Free = -1;

    // 渠道号
    public static final int PAY_TYPE_Amigo = 100;
    public static final int PAY_TYPE_Duoku = 101;
    public static final int PAY_TYPE_Kugou = 102;
    public static final int PAY_TYPE_360 = 103;
    public static final int PAY_TYPE_OPPO = 104;
    public static final int PAY_TYPE_Anzhi = 105;
    public static final int PAY_TYPE_Mi = 106;
    public static final int PAY_TYPE_Vivo = 107;
    public static final int PAY_TYPE_MiWeChat = 108;
    public static final int PAY_TYPE_Meizu = 109;
    public static final int PAY_TYPE_UC = 110;
    public static final int PAY_TYPE_GooglePlay = 112;
    public static final int PAY_TYPE_Huawei = 113;
    public static final int PAY_TYPE_YSDK = 114;
    public static final int PAY_TYPE_COOLPAD = 115;
    public static final int PAY_TYPE_AliGame = 116;

    // 运营商类型
    public static final int PAY_OPERATOR_CMCC = 1;
    /**
     * Operator codes 1 to 3 use the same numbers as platform codes such as PAY_TYPE_QPAY, so treat
     * them as a separate set.
     */
    public static final int PAY_OPERATOR_UNICOM = 2;
    public static final int PAY_OPERATOR_TELECOM = 3;

    /***************文件名称************************/
    public static final String PAY_FILES_PATH = "wbPayFiles";

}
