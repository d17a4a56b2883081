/*
 * Request body for signing a protocol. The no-argument constructor fills key, SysClassId and
 * username from AppUtils, and callers set the other fields.
 */
package cn.miteren.bean;

import cn.miteren.utils.AppUtils;

import java.io.Serializable;

public class UserSignProtocolSubmitBean implements Serializable {
    public String key;
    public String SysClassId;
    public String Id;
    public String username;
    public String RealName;
    public String UserSign;
    public String[] ProductsId;
    /**
     * The Integer fields stay null until set, whereas IsSignAll defaults to false.
     */
    public Integer status;
    public Integer UnlockType;
    public Integer IsByOther;
    public Integer ProductsType;
    public Integer TagID;
    public boolean  IsSignAll;


    public UserSignProtocolSubmitBean() {
        this.key = AppUtils.getKey();
        this.SysClassId = AppUtils.getSysClassId();
        this.username = AppUtils.getUsername();
    }

}
