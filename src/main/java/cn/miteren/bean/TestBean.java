/*
 * Maps a paged list of TestPaper entries together with description, purchase, expiry and
 * product-type fields.
 */
package cn.miteren.bean;

import java.util.List;

/**
 * 模拟的试题的Bean
*/
public class TestBean {

    public int ResultCode;
    public String Message;
    public List<TestPaper> Data;
    public String Description;
    public int ExpiresType;
    public Boolean IsBuy;
    public Integer ProductsType;
    public PageInfo info;
    /**
     * PageInfo is package-private and holds its counts as strings, and the field that holds it is
     * named info, so Gson reads it only from a JSON key named info.
     */
    class PageInfo {

        public String PageCount;
        public String PageSize;
        public String CurrentPage;
        public String RowCount;
    }
}
