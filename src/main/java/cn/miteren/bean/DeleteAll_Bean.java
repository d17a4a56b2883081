/*
 * Reply whose Data names a username, a type and a SysClassId.
 */
package cn.miteren.bean;

public class DeleteAll_Bean {
    public DeleteAll Data;

    public static class DeleteAll {
        public String Username;
        public String Type;
        public String SysClassId;
    }
}
