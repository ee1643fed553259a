package com.seltavan.trinity;

public interface Constant {
    String KEY = "YOUR_API_KEY";// API 密钥
    String APP_ID = "YOUR_APP_ID"; // APP_ID
    String SECRET = "YOUR_APP_SECRET"; // AppSecret
}
