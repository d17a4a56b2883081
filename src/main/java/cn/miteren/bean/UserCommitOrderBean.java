/*
 * Models the reply used while a user fills in an order, as a list of Data entries. Each entry
 * groups area options, OpList product lines, a Cuam address record, a VyhList list, an express
 * price, protocol HTML and an IsHasReal flag. All nested classes are non-static inner classes.
 */
package cn.miteren.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户填写订单信息的bean
 */
public class UserCommitOrderBean {

    public List<Data> Data;
    public String Message;
    public int State;

    public class Data {

        public List<AreaList> AreaList;
        public List<OpList> opList;
        public Cuam cuam;
        public List<VyhList> vyhList;
        public double SysExpressPrice;
        public String protocolHtml;
        public boolean IsHasReal;

        public class Cuam {

            public String UserName;
            public String Consignee;
            public String AreaPath;
            public String Tel;
            public String Mobile;
            public String Address;
            public String Postcode;
        }

        public class VyhList {
            public String YhNumber;
            public String Title;
            public Boolean CanUse;
            public String Unit;
            /**
             * YhLimit is a boxed Double and may be null, while YhMoney is a primitive double that
             * defaults to 0.
             */
            public Double YhLimit;
            public String ExpiresTime;
            public String SysclassNames;
            public double YhMoney;
        }

        public class OpList {

            public String ProductImage;
            public String ProductTitle;
            /**
             * CurrentPrice and Price are boxed, so unboxing them unset throws
             * NullPointerException. Count is an int that defaults to 0.
             */
            public Double CurrentPrice;
            public String ProductId;
            public Double Price;
            public int Count;
            public Protocol Protocol;
            public String ActivitySuperscript;
        }

        /**
         * Protocol is the only nested class here that declares Serializable.
         */
        public class Protocol implements Serializable {

            public String Title;
            public String Url;
            public String PageTitle;
        }
    }
}
