package yuedu.nvcza.note.entity;

/**
 * @Description Api集合
 */
public class ApiConfig {

    // The system property api.baseUrl points the app at another server (a test or start run's own).
    public static final String baseUrl = System.getProperty("api.baseUrl", "http://203.0.113.10/m/");

    //注册
    public static final String register = "api/doRegister";

    //登录
    public static final String login = "api/dologin";

    //修改密码
    public static final String modifyPw = "api/updatePsw";

    //修改为VIP
    public static final String modifyVip = "api/updateVip";

    //查询价格表
    public static final String queryVipPriceByKey = "api/queryVipPriceByKey";

    //查询配置信息
    public static final String queryConfigByKey = "api/queryConfigByKey";

    //删除账号
    public static final String delAccount = "api/delAccount";

}
