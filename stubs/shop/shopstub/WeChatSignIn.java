/*
 * Stand-in for WeChat's sign-in API (a sign-in service that can't be had here), served by the
 * shop stand-in under /sns/ (setting wechat.api = http://127.0.0.1:<port>) for the app's
 * wxapi.WXEntryActivity. It turns an authorisation code into an access token and an openid
 * derived from the code ("wx_" + code, so a test chooses its WeChat user by the code), then
 * answers that user's nickname and head image. Errors answer {errcode, errmsg} as WeChat does.
 */
package shopstub;

import java.util.HashMap;
import java.util.Map;

import static shopstub.ShopServer.map;

final class WeChatSignIn {
    private final ShopServer s;
    private final Map<String, String> tokens = new HashMap<>();   // access_token -> openid

    WeChatSignIn(ShopServer s) {
        this.s = s;
    }

    /** Called under the server's lock. */
    Object handle(String path, ShopServer.Req r) {
        if (path.equals("/sns/oauth2/access_token")) {
            if (r.get("appid").isEmpty() || r.get("secret").isEmpty()) return map("errcode", 40013, "errmsg", "invalid appid");
            if (r.get("code").isEmpty() || !r.get("grant_type").equals("authorization_code"))
                return map("errcode", 40029, "errmsg", "invalid code");
            String openid = "wx_" + r.get("code"), token = "wxat" + Long.toHexString(s.random.nextLong());
            tokens.put(token, openid);
            return map("access_token", token, "expires_in", 7200, "refresh_token", "wxrt" + Long.toHexString(s.random.nextLong()),
                    "openid", openid, "scope", "snsapi_userinfo");
        }
        if (path.equals("/sns/userinfo")) {
            String openid = tokens.get(r.get("access_token"));
            if (openid == null || !openid.equals(r.get("openid"))) return map("errcode", 40001, "errmsg", "invalid credential");
            return map("openid", openid, "nickname", "微信用户" + openid.substring(3), "sex", 0,
                    "headimgurl", s.img("green"));
        }
        return map("errcode", 40066, "errmsg", "invalid url");
    }
}
