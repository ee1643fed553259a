/*
 * Holds the parameters of an app pay request and can compute their signature. The constructor
 * fills every field from its arguments except the package value, which it fixes. genSign builds a
 * key=value string from the current fields and hashes it through Utils.MD5Encode.
 */
package com.seltavan.trinity.date;

import com.seltavan.trinity.date.utils.Utils;

/**
 * @ClassName WXParmas
 */
public class WXParmas {
    public String appid = "";
    public String partnerid = "";
    public String prepayid = "";
    public String packageValue = "";
    public String noncestr = "";
    public String timestamp = "";
    public String sign = "";

    public WXParmas(String prepayid, String sign, String nonceStr, String partnerId, String appid,
                    String timeStamp) {
        this.appid = appid;
        this.partnerid = partnerId;
        this.prepayid = prepayid;
        // Package is not a constructor argument, so every instance carries this fixed value, and
        // genSign signs it under the key package.
        packageValue = "Sign=WXPay";
        this.noncestr = nonceStr;
        this.timestamp = timeStamp;
        this.sign = sign;
    }

    private void setSign() {
        this.sign = genSign();
    }

    private void setTimestamp() {
        // Whole seconds since the epoch: the milliseconds are divided by 1000 and the remainder is
        // dropped.
        long time = System.currentTimeMillis() / 1000;
        this.timestamp = String.valueOf(time);
    }

    // MD5 over the sorted pay parameters plus the merchant key, upper-cased
    public String genSign() {
        // The keys appear in ascending alphabetical order with key last, so any field change after
        // construction changes the digest. This call does not update the sign field.
        String stringSignTemp = "appid=" + appid + "&noncestr=" + noncestr + "&package=" + packageValue + "&partnerid=" + partnerid + "&prepayid=" + prepayid + "&timestamp=" + timestamp + "&key=" + "YOUR_WXPAY_API_KEY";
        return Utils.MD5Encode(stringSignTemp, "utf-8").toUpperCase();
    }

    @Override
    public String toString() {
        return "WXParmas{" +
                "appid='" + appid + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", packagevalue='" + packageValue + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }

}
