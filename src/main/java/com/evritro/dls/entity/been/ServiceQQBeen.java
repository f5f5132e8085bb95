/*
 * Holds the customer service QQ entry from the config. Only the link can be read back, and
 * MeFragment.goAddQQ opens it when it is not empty.
 */
package com.evritro.dls.entity.been;

/**
 * The customer service QQ from the config.
 */
public class ServiceQQBeen {

    private String qqNumber;
    /**
     * An empty or null link is treated the same as having no SERVICE_QQ.
     */
    private String qqLink;
    private String qqTips;
    private String qqKeyAndroid;

    public void setQqNumber(String qqNumber) {
        this.qqNumber = qqNumber;
    }

    public String getQqLink() {
        return qqLink;
    }

    public void setQqLink(String qqLink) {
        this.qqLink = qqLink;
    }

    public void setQqTips(String qqTips) {
        this.qqTips = qqTips;
    }

    public void setQqKeyAndroid(String qqKeyAndroid) {
        this.qqKeyAndroid = qqKeyAndroid;
    }
}
