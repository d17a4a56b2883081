/*
 * Holds a server reply about one user's profile: Message and State sit beside a Data object that
 * carries the account, contact, third-party, money and login fields. There is no logic here, and
 * every field is public and set directly.
 */
package cn.miteren.bean;

public class UserAllInfoBean {

    public Data Data;
    public String Message;
    public int State;

    /**
     * Data is a non-static inner class, so an instance needs an enclosing UserAllInfoBean and
     * keeps a reference to it.
     */
    public class Data
    {
        //是否被锁定
        public Boolean IsLock;
        //用户姓名
        public String RealName;
        //真实账号（手机、微信、邮箱等）
        public String Username;
        //是否是游客
        public Boolean IsVisitor;
        //用户头像
        public String HeadPic;

        //注册时间
        public String RegTime;

        //系统曾采用来登录的邮箱/手机号,用于提示用户用已验证的邮箱或手机号登录
        public String TagEmail;
        public String TagMobile;

        public String ThirdSign;

        //第三方用户（token,id,名字）
        public String ThKey;
        public String ThAccessToken;
        public String ThAccount;
        public String ThUserName;

        //性别：0=未知，1=男，2=女
        public int Sex;

        //昵称
        public String NickName;

        //当前用户的EduId（学历标识）
        public String educationName;

        //喜欢列表
        public String subSigns;

        public double FS_Money;

        public boolean SignInStatus;

        public double CardMoney;
        public double TotalMoney;

        public String  AdminName;
        public String CheckCode;
        public String Address;
        public String Email;
        public String Mobile;
        public String Tel;
        public String QQ;
        public Boolean IsOpen;
        public String ComeUri;
        public String UserBZ;
        public String Sign;
        public String LastLoginIP;
        public String extime;
        public String City;
        public String Province;
        public String agentName;
        public String Password;


    }


}
