/*
 * Maps a response whose Data says whether an address is needed and carries the user's saved
 * address, a list of products with image, message and title, and the AreaList tree of regions.
 */
package cn.miteren.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 返回的HTMl的数据实体类
 */
public class BKProductsList implements Serializable {

    public int ResultCode;
    public String Message;
    public Data Data;

    public class Data  implements Serializable{
        /**
         * This is a boxed Boolean, so it is null rather than false when the JSON leaves the key
         * out.
         */
        public Boolean IsNeedAddress;

        public UserAddress UserAddress;
        public List<ProductsList> ProductsList;
        public List<AreaList> AreaList;

        public class UserAddress  implements Serializable{

            public String Address;
            public String AreaIndex;
            public String AreaName;
            public String AreaPath;
            public String Consignee;
            public String Mobile;
            public String Postcode;
        }

        public class ProductsList  implements Serializable{
            public String Img;
            public String Message;
            public String Title;
        }

    }
}
