/*
 * Part of the stand-in for the shop server (see ShopServer): accounts and the user centre.
 * SMS codes are written to the log (stdout) instead of being texted; each is checked once, for
 * its mobile and purpose (send_code_api type "2" register, "3" password reset, "4" the new
 * number of a phone change, "5" binding a WeChat ("2") or QQ ("3") openid to a mobile).
 */
package shopstub;

import shopstub.ShopServer.Req;
import shopstub.ShopServer.User;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopstub.ShopServer.cents;
import static shopstub.ShopServer.list;
import static shopstub.ShopServer.map;
import static shopstub.ShopServer.no;
import static shopstub.ShopServer.num;
import static shopstub.ShopServer.ok;
import static shopstub.ShopServer.str;
import static shopstub.ShopServer.today;
import static shopstub.ShopServer.yuan;

final class Accounts {
    private static final String[] PURPOSE = {"", "", "注册", "找回密码", "更换手机号", "绑定账号"};

    private Accounts() {
    }

    static String mobile(String m) {
        if (!m.matches("1\\d{10}")) throw no("请输入正确的手机号");
        return m;
    }

    static void checkCode(ShopServer s, String mobile, String type, String code) {
        if (code.isEmpty()) throw no("请输入验证码");
        String[] c = s.codes.get(mobile + "|" + type);
        if (c == null || !c[0].equals(code) || System.currentTimeMillis() > Long.parseLong(c[1]))
            throw no("验证码错误或已失效");
        s.codes.remove(mobile + "|" + type);
    }

    static void passwords(String password, String again) {
        if (password.isEmpty()) throw no("请输入密码");
        if (!password.equals(again)) throw no("两次密码不一致");
    }

    static User newUser(ShopServer s, String mobile, String password) {
        User u = new User();
        u.id = s.next();
        u.mobile = mobile;
        u.password = password;
        u.nickname = "用户" + mobile.substring(7);
        u.head = s.img("grey");
        u.registered = today();
        for (Map<String, Object> c : list(s.cat, "coupons")) {
            u.coupons.add(map("coupon_grant_id", s.next(), "coupon_name", c.get("coupon_name"),
                    "coupon_price", c.get("coupon_price"), "is_type", c.get("is_type"),
                    "coupon_condition", c.get("coupon_condition"),
                    "expiration_time", LocalDate.now().plusDays(num(str(c, "days"))).toString(), "used", "0"));
        }
        List<Map<String, Object>> letters = list(s.cat, "letters");
        for (int i = letters.size() - 1; i >= 0; i--) {
            Map<String, Object> l = letters.get(i);
            s.letter(u, str(l, "letter_title"), str(l, "letter_dec"), str(l, "img"), str(l, "letter_content"));
        }
        s.byMobile.put(mobile, u);
        return u;
    }

    static Map<String, Object> address(User u, String id) {
        for (Map<String, Object> a : u.addresses) if (a.get("address_id").equals(id)) return a;
        return null;
    }

    /** Fills an address from the request; a default one makes every other address not default. */
    private static void fill(User u, Map<String, Object> a, Req r) {
        String[] need = {"user_name", "请输入收货人", "user_mobile", "请输入联系方式",
                "province_val", "请选择所在地区", "user_address", "请输入详细地址"};
        for (int i = 0; i < need.length; i += 2) if (r.get(need[i]).isEmpty()) throw no(need[i + 1]);
        for (String k : new String[]{"user_name", "user_mobile", "province_val", "city_val", "district_val", "user_address"})
            a.put(k, r.get(k));
        boolean def = r.get("is_default").equals("1") || u.addresses.isEmpty()
                || u.addresses.size() == 1 && u.addresses.get(0) == a;
        if (def) for (Map<String, Object> o : u.addresses) o.put("is_default", "0");
        a.put("is_default", def ? "1" : "0");
    }

    static void routes(ShopServer s) {
        s.route("api/send_code_api", r -> {
            String mobile = mobile(r.get("mobile")), type = r.get("type");
            boolean known = s.byMobile.containsKey(mobile);
            if (!type.matches("[2-5]")) throw no("验证码类型错误");
            if ((type.equals("2") || type.equals("4")) && known) throw no("该手机号已注册");
            if (type.equals("3") && !known) throw no("该手机号未注册");
            String code = String.format("%06d", s.random.nextInt(1000000));
            s.codes.put(mobile + "|" + type, new String[]{code, String.valueOf(System.currentTimeMillis() + 600000)});
            s.lastCodes.put(mobile, code);
            System.out.println("[shop stand-in] SMS code for " + mobile + " (" + PURPOSE[type.charAt(0) - '0'] + "): " + code);
            return ok("验证码已发送", "");
        });
        s.route("api/register_api", r -> {
            String mobile = mobile(r.get("mobile"));
            if (s.byMobile.containsKey(mobile)) throw no("该手机号已注册");
            passwords(r.get("password"), r.get("password_confirm"));
            checkCode(s, mobile, "2", r.get("code"));
            newUser(s, mobile, r.get("password"));
            return ok("注册成功", "");
        });
        s.route("api/forget_api", r -> {
            User u = s.byMobile.get(mobile(r.get("mobile")));
            if (u == null) throw no("该手机号未注册");
            passwords(r.get("password"), r.get("password_check"));
            checkCode(s, u.mobile, "3", r.get("code"));
            u.password = r.get("password");
            return ok("密码修改成功", "");
        });
        s.route("api/login_api", r -> {
            String type = r.get("is_type");
            User u;
            if (type.equals("1")) {
                u = s.byMobile.get(r.get("mobile"));
                if (u == null || u.password == null || !u.password.equals(r.get("password"))) throw no("手机号或密码错误");
            } else if (type.equals("2") || type.equals("3")) {
                if (r.get("openid").isEmpty()) throw no("授权失败");
                u = s.byOpenid.get(type + ":" + r.get("openid"));
                if (u == null) throw no("请先绑定手机号");
            } else {
                throw no("登录方式错误");
            }
            return ok("登录成功", s.token(u));
        });
        s.route("api/third_party_bind_api", r -> {
            String type = r.get("is_type"), openid = r.get("openid"), mobile = mobile(r.get("mobile"));
            if (!type.matches("[23]") || openid.isEmpty()) throw no("授权信息有误");
            if (s.byOpenid.containsKey(type + ":" + openid)) throw no("该账号已绑定手机号");
            User u = s.byMobile.get(mobile);
            if (u != null && u.binds.containsKey(type)) throw no("该手机号已绑定其他账号");
            checkCode(s, mobile, "5", r.get("code"));
            if (u == null) {
                u = newUser(s, mobile, null);
                if (!r.get("nickname").isEmpty()) u.nickname = r.get("nickname");
                if (!r.get("head_img").isEmpty()) u.head = r.get("head_img");
            }
            u.binds.put(type, openid);
            s.byOpenid.put(type + ":" + openid, u);
            return ok("绑定成功", s.token(u));
        });
        s.route("UserApi/change_bind_api", r -> {
            User u = s.user(r);
            if (r.get("is_type").equals("1")) {
                if (!u.mobile.equals(r.get("mobile")) || u.password == null || !u.password.equals(r.get("password")))
                    throw no("原手机号或密码错误");
                u.oldMobileChecked = true;
                return ok("验证通过", "");
            }
            if (!r.get("is_type").equals("2")) throw no("参数错误");
            if (!u.oldMobileChecked) throw no("请先验证原手机号");
            String mobile = mobile(r.get("new_mobile"));
            if (s.byMobile.containsKey(mobile)) throw no("该手机号已注册");
            checkCode(s, mobile, "4", r.get("code"));
            s.byMobile.remove(u.mobile);
            u.mobile = mobile;
            s.byMobile.put(mobile, u);
            u.oldMobileChecked = false;
            return ok("手机号更换成功", "");
        });
        s.route("UserApi/personal", r -> {
            User u = s.user(r);
            return ok("", map("user_head_img", u.head, "user_nickname", u.nickname, "user_name", u.name,
                    "user_sex", u.sex, "user_mobile", u.mobile, "user_register_time", u.registered,
                    "user_money", yuan(u.money), "user_now_score", String.valueOf(u.score),
                    "is_qd", today().equals(u.signDay) ? "1" : "0"));
        });
        s.route("UserApi/save_user_info", r -> {
            User u = s.user(r);
            if (r.get("user_nickname").isEmpty()) throw no("请输入昵称");
            u.nickname = r.get("user_nickname");
            u.name = r.get("user_name");
            u.sex = r.get("user_sex");
            if (!r.files.isEmpty()) {
                String key = "u" + u.id + "-" + s.next() + ".png";
                s.uploads.put(key, r.files.get(0));
                u.head = s.base + "/upload/" + key;
            }
            return ok("保存成功", "");
        });
        s.route("UserApi/user_sign", r -> {
            User u = s.user(r);
            if (today().equals(u.signDay)) throw no("今天已签到");
            u.signDay = today();
            int points = num(str(s.cat, "sign_score"));
            s.score(u, points, "每日签到");
            return ok("签到成功，获得" + points + "积分", "");
        });
        s.route("UserApi/coupon_list", r -> {
            User u = s.user(r);
            String state = r.get("state");
            if (!state.matches("[123]")) throw no("参数错误");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : u.coupons) {
                boolean used = "1".equals(c.get("used"));
                boolean expired = !used && today().compareTo(str(c, "expiration_time")) > 0;
                String is = used ? "1" : expired ? "3" : "2";
                if (is.equals(state)) out.add(c);
            }
            return ok("", map("coupon_list", out));
        });
        s.route("UserApi/exchange_welfare_card", r -> {
            User u = s.user(r);
            if (r.get("card_number").isEmpty()) throw no("请输入卡号");
            if (r.get("card_password").isEmpty()) throw no("请输入卡密");
            Map<String, Object> c = s.cards.get(r.get("card_number"));
            if (c == null || !r.get("card_password").equals(c.get("card_password"))) throw no("卡号或卡密错误");
            if ("1".equals(c.get("used"))) throw no("该福利卡已兑换");
            c.put("used", "1");
            u.money += cents(str(c, "card_money"));
            return ok("兑换成功，余额增加" + str(c, "card_money") + "元", "");
        });
        s.route("UserApi/integration_record", r -> {
            User u = s.user(r);
            String state = r.get("state");
            if (!state.matches("[12]")) throw no("参数错误");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> l : u.scoreLog) if (state.equals(l.get("kind"))) out.add(l);
            return ok("", map("score_list", out));
        });
        s.route("UserApi/get_address", r -> ok("", s.user(r).addresses));
        s.route("UserApi/get_address_details", r -> {
            Map<String, Object> a = address(s.user(r), r.get("address_id"));
            if (a == null) throw no("地址不存在");
            return ok("", a);
        });
        s.route("UserApi/add_address", r -> {
            User u = s.user(r);
            String id = s.next();
            Map<String, Object> a = map("id", id, "address_id", id);
            fill(u, a, r);
            u.addresses.add(a);
            return ok("添加成功", "");
        });
        s.route("UserApi/save_address", r -> {
            User u = s.user(r);
            Map<String, Object> a = address(u, r.get("address_id"));
            if (a == null) throw no("地址不存在");
            fill(u, a, r);
            return ok("保存成功", "");
        });
        s.route("UserApi/del_address", r -> {
            User u = s.user(r);
            Map<String, Object> a = address(u, r.get("address_id"));
            if (a == null) throw no("地址不存在");
            u.addresses.remove(a);
            if ("1".equals(a.get("is_default")) && !u.addresses.isEmpty()) u.addresses.get(0).put("is_default", "1");
            return ok("删除成功", "");
        });
        s.route("api/add_or_cancel_collect_api", r -> {
            User u = s.user(r);
            String id = str(s.goods(r.get("goods_id")), "goods_id");
            if (r.get("is_type").equals("1")) {
                u.favourites.add(id);
                return ok("收藏成功", "");
            }
            if (!r.get("is_type").equals("2")) throw no("参数错误");
            u.favourites.remove(id);
            return ok("已取消收藏", "");
        });
        s.route("api/query_goods_is_collect_api", r -> {
            User u = s.user(r);
            String id = str(s.goods(r.get("goods_id")), "goods_id");
            return ok("", map("is_collect_status", u.favourites.contains(id) ? "1" : "2"));
        });
        s.route("UserApi/collect_list_api", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : s.user(r).favourites) out.add(0, s.row(s.goods.get(id)));
            return ok("", map("collect_goods_list", out));
        });
        s.route("api/my_letter_list_api", r -> {
            List<Map<String, Object>> all = s.user(r).letters;
            int from = Math.max(0, num(r.get("page_start"))), size = num(r.get("page_end"));
            if (size <= 0) size = 10;
            if (from >= all.size()) throw no("暂无私信");
            return ok("", map("letter_list", all.subList(from, Math.min(all.size(), from + size))));
        });
        s.route("api/my_letter_details_api", r -> {
            for (Map<String, Object> l : s.user(r).letters)
                if (l.get("letter_id").equals(r.get("letter_id"))) return ok("", l);
            throw no("私信不存在");
        });
    }
}
