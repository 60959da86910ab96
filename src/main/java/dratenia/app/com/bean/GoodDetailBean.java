/*
 * Goods detail reply: the outer object wraps one InfoBean, which carries the item's fields and a
 * list of attachment entries, each holding only a url.
 */
package dratenia.app.com.bean;

import java.util.List;

public class GoodDetailBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    /**
     * Price is kept as a string while goodsNumber is an int, so price arithmetic needs parsing
     * first.
     */
    public static class InfoBean {
        private String id;
        private String name;
        private String retailPrice;
        private int goodsNumber;
        private String goodsDesc;
        private List<AttachmentEntityListBean> attachmentEntityList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRetailPrice() {
            return retailPrice;
        }

        public int getGoodsNumber() {
            return goodsNumber;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public List<AttachmentEntityListBean> getAttachmentEntityList() {
            return attachmentEntityList;
        }
    }

    /**
     * Each attachment entry carries only a url.
     */
    public static class AttachmentEntityListBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
