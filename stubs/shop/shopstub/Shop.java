/*
 * Part of the stand-in for the shop server (see ShopServer): catalogue, cart, orders, refunds
 * and reviews. Order states (my_order_list_api is_status): "1" 待付款, "2" 待发货, "3" 待收货,
 * "4" 已完成. Paying from the balance (is_pay "1") is real: balance, points and coupon are taken
 * and the order goes to 待发货. Alipay ("2") and WeChat Pay ("3") are billing that can't be had
 * here: their stand-ins hand back the data the app passes to the payment SDK and leave the order
 * unpaid (待付款); nothing here ever marks such an order paid.
 */
package shopstub;

import shopstub.ShopServer.Order;
import shopstub.ShopServer.Req;
import shopstub.ShopServer.User;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopstub.ShopServer.cents;
import static shopstub.ShopServer.ids;
import static shopstub.ShopServer.list;
import static shopstub.ShopServer.map;
import static shopstub.ShopServer.no;
import static shopstub.ShopServer.now;
import static shopstub.ShopServer.num;
import static shopstub.ShopServer.ok;
import static shopstub.ShopServer.str;
import static shopstub.ShopServer.today;
import static shopstub.ShopServer.unit;
import static shopstub.ShopServer.yuan;

final class Shop {
    private Shop() {
    }

    private static Map<String, Object> category(ShopServer s, String id) {
        for (Map<String, Object> c : list(s.cat, "categories")) if (str(c, "type_id").equals(id)) return c;
        return null;
    }

    private static Map<String, Object> find(ShopServer s, String key, String idKey, String id, String missing) {
        for (Map<String, Object> m : list(s.cat, key)) if (str(m, idKey).equals(id)) return m;
        throw no(missing);
    }

    private static int stock(Map<String, Object> g) {
        return num(str(g, "goods_stock"));
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, Req r) {
        int from = Math.max(0, num(r.get("page_start"))), size = num(r.get("page_end"));
        if (size <= 0 || size > 50) size = 10;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static Map<String, String> cartRow(User u, String key, String value) {
        for (Map<String, String> c : u.cart) if (c.get(key).equals(value)) return c;
        return null;
    }

    /** What is being bought: {goods_id, quantity, car_id}, for "buy now" (is_shopping "2") or cart ids ("1"). */
    private static List<String[]> lines(ShopServer s, User u, Req r) {
        List<String[]> out = new ArrayList<>();
        if (r.get("is_shopping").equals("2")) {
            out.add(new String[]{str(s.goods(r.get("goods_id")), "goods_id"), r.get("goods_num"), ""});
        } else if (r.get("is_shopping").equals("1")) {
            for (String id : ids(r.get("car_id_arr"))) {
                Map<String, String> c = cartRow(u, "car_id", id);
                if (c == null) throw no("购物车中没有该商品");
                out.add(new String[]{c.get("goods_id"), c.get("goods_num"), id});
            }
            if (out.isEmpty()) throw no("请选择要购买的商品");
        } else {
            throw no("参数错误");
        }
        for (String[] l : out) {
            Map<String, Object> g = s.goods(l[0]);
            if (num(l[1]) < 1) throw no("购买数量错误");
            if (num(l[1]) > stock(g)) throw no(str(g, "goods_name") + "库存不足");
        }
        return out;
    }

    private static long amount(ShopServer s, List<String[]> lines) {
        long sum = 0;
        for (String[] l : lines) sum += unit(s.goods(l[0])) * num(l[1]);
        return sum;
    }

    /** Freight is charged once per order: the highest freight of its goods that don't ship free. */
    private static long freight(ShopServer s, List<String[]> lines) {
        long f = 0;
        for (String[] l : lines) {
            Map<String, Object> g = s.goods(l[0]);
            if (!"1".equals(g.get("is_ex"))) f = Math.max(f, cents(str(g, "goods_ex_price")));
        }
        return f;
    }

    private static List<Map<String, Object>> usableCoupons(User u, long amount) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : u.coupons)
            if ("0".equals(c.get("used")) && today().compareTo(str(c, "expiration_time")) <= 0
                    && amount >= cents(str(c, "coupon_condition"))) out.add(c);
        return out;
    }

    /** The default address, else the first, else an empty one. */
    private static Map<String, Object> addressInfo(User u) {
        for (Map<String, Object> a : u.addresses) if ("1".equals(a.get("is_default"))) return a;
        if (!u.addresses.isEmpty()) return u.addresses.get(0);
        return map("address_id", "", "is_default", "0", "user_name", "", "user_mobile", "", "user_address", "请添加收货地址");
    }

    private static Map<String, Object> orderRow(ShopServer s, Order o, String[] l) {
        Map<String, Object> row = s.row(s.goods(l[0]));
        row.put("goods_num", l[1]);
        row.put("goods_stock", l[1]);      // order rows show goods_stock as the quantity (数量)
        row.put("order_id", o.id);
        return row;
    }

    private static void checkPay(User u, Order o) {
        if (!o.coupon.isEmpty()) {
            Map<String, Object> c = null;
            for (Map<String, Object> m : u.coupons) if (m.get("coupon_grant_id").equals(o.coupon)) c = m;
            if (c == null || !"0".equals(c.get("used")) || today().compareTo(str(c, "expiration_time")) > 0)
                throw no("优惠券已失效");
        }
        if (u.score < o.score) throw no("积分不足");
        if (u.money < o.price) throw no("余额不足，请先兑换福利卡");
    }

    private static Object pay(ShopServer s, User u, Order o, String how) {
        if (how.equals("2")) {
            String biz = "{\"out_trade_no\":\"" + o.sn + "\",\"total_amount\":\"" + yuan(o.price)
                    + "\",\"subject\":\"订单" + o.sn + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            // Alipay's app SDK needs an order string signed with the merchant's RSA2 private key;
            // here app_id is a placeholder and sign is fixed text, so the string has the shape
            // Alipay expects but Alipay will not accept it.
            return ok("订单已提交，请在支付宝完成支付", "app_id=YOUR_ALIPAY_APP_ID&biz_content="
                    + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + URLEncoder.encode(now(), StandardCharsets.UTF_8) + "&version=1.0&sign=STAND_IN_UNSIGNED");
        }
        if (how.equals("3")) {
            // In WeChat Pay the prepayid is issued by WeChat's unified order call, and the appid,
            // partnerid and signing key belong to a registered merchant. Here the prepayid is made
            // from the order sn and a fresh id, and the other three are placeholders. The sign is
            // built the way WeChat's app payment checks it: MD5 of the fields in name order plus
            // &key=, as upper-case hex. Even so, WeChat will not accept the request.
            String appid = "YOUR_WECHAT_APP_ID", partner = "STAND_IN_PARTNER", prepay = "wx" + o.sn + s.next();
            String nonce = Long.toHexString(s.random.nextLong()), time = String.valueOf(System.currentTimeMillis() / 1000);
            String sign = md5("appid=" + appid + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + partner
                    + "&prepayid=" + prepay + "&timestamp=" + time + "&key=YOUR_WXPAY_API_KEY");
            return ok("订单已提交，请在微信完成支付", map("appid", appid, "partnerid", partner, "prepayid", prepay,
                    "noncestr", nonce, "timestamp", time, "sign", sign));
        }
        for (String[] l : o.lines)
            if (num(l[1]) > stock(s.goods(l[0]))) throw no(str(s.goods(l[0]), "goods_name") + "库存不足");
        checkPay(u, o);
        u.money -= o.price;
        if (o.score > 0) s.score(u, -o.score, "订单" + o.sn + "积分抵扣");
        for (Map<String, Object> c : u.coupons) if (c.get("coupon_grant_id").equals(o.coupon)) c.put("used", "1");
        for (String[] l : o.lines) {
            Map<String, Object> g = s.goods(l[0]);
            g.put("goods_stock", String.valueOf(stock(g) - num(l[1])));
            g.put("goods_sales", String.valueOf(num(str(g, "goods_sales")) + num(l[1])));
        }
        o.status = "2";
        return ok("支付成功", "");
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Order order(User u, Req r, String states, String refusal) {
        for (Order o : u.orders) {
            if (!o.id.equals(r.get("order_id"))) continue;
            if (!states.contains(o.status)) throw no(refusal);
            return o;
        }
        throw no("订单不存在");
    }

    static void routes(ShopServer s) {
        s.route("api/classify_api", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : list(s.cat, "categories"))
                out.add(map("type_id", c.get("type_id"), "type_name", c.get("type_name")));
            return ok("", out);
        });
        s.route("api/all_type_list_api", r -> {
            Map<String, Object> c = category(s, r.get("one_type_id"));
            if (c == null) throw no("分类不存在");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> sub : list(c, "subs"))
                out.add(map("two_type_id", sub.get("two_type_id"), "one_type_id", c.get("type_id"),
                        "type_name", sub.get("type_name"), "is_type", "1"));
            return ok("", out);
        });
        s.route("api/type_list_api", r -> {
            String badge = r.get("is_type");
            if (!badge.matches("[2-5]")) throw no("参数错误");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : list(s.cat, "categories")) {
                for (Map<String, Object> g : s.goods.values()) {
                    if (!badge.equals(g.get("is_type")) || !c.get("type_id").equals(g.get("one_type_id"))) continue;
                    out.add(map("type_id", c.get("type_id"), "type_name", c.get("type_name"), "is_type", badge));
                    break;
                }
            }
            return ok("", out);
        });
        s.route("api/carousel_api", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : list(s.cat, "banners"))
                out.add(map("carousel_img", s.img(str(b, "img")), "is_goods_id", str(b, "goods_id").isEmpty() ? "0" : "1",
                        "carousel_goods_id", str(b, "goods_id")));
            return ok("", out);
        });
        s.route("api/news_api", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : list(s.cat, "news"))
                out.add(map("news_id", n.get("news_id"), "news_type", n.get("news_type"), "news_title", n.get("news_title")));
            return ok("", out);
        });
        s.route("api/news_details_api", r -> {
            Map<String, Object> n = find(s, "news", "news_id", r.get("news_id"), "资讯不存在");
            return ok("", map("news_title", n.get("news_title"), "news_time", n.get("news_time"), "news_msg", n.get("news_msg")));
        });
        s.route("api/goods_commend_api", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : list(s.cat, "commends")) {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Object id : (List<?>) c.get("goods")) rows.add(s.row(s.goods(id.toString())));
                out.add(map("commend_id", c.get("commend_id"), "goods_commend_title", c.get("title"),
                        "goods_commend_dec", c.get("dec"), "goods_commend_img", s.img(str(c, "img")),
                        "goods_commend_img_thumb", s.img(str(c, "img")), "goods_list", rows));
            }
            return ok("", out);
        });
        s.route("api/goods_commend_details_api", r -> {
            Map<String, Object> c = find(s, "commends", "commend_id", r.get("commend_id"), "榜单不存在");
            StringBuilder html = new StringBuilder(str(c, "content"));
            for (Object id : (List<?>) c.get("goods")) {
                Map<String, Object> row = s.row(s.goods(id.toString()));
                html.append("<p><img src=\"").append(row.get("goods_img")).append("\" width=\"100%\"/></p><p>")
                        .append(row.get("goods_name")).append(" ¥").append(yuan(unit(s.goods(id.toString())))).append("</p>");
            }
            return ok("", map("goods_commend_title", c.get("title"), "goods_commend_content", html.toString()));
        });
        s.route("api/search_api", r -> {
            String key = r.get("search_val").toLowerCase();
            List<Map<String, Object>> out = new ArrayList<>();
            if (!key.isEmpty()) for (Map<String, Object> g : s.goods.values())
                if ((str(g, "goods_name") + " " + str(g, "goods_point") + " " + str(g, "goods_spec")).toLowerCase().contains(key))
                    out.add(s.row(g));
            return ok("", map("goods_list", out));
        });
        s.route("api/type_goods_list_api", r -> {
            String badge = r.get("is_type"), one = r.get("one_type_id"), two = r.get("two_type_id");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> g : s.goods.values()) {
                if (badge.matches("[2-5]") && !badge.equals(g.get("is_type"))) continue;
                if (!one.isEmpty() && !one.equals(g.get("one_type_id"))) continue;
                if (!two.isEmpty() && !two.equals(g.get("two_type_id"))) continue;
                all.add(g);
            }
            Comparator<Map<String, Object>> by = null;
            if (!r.get("sales_sort").isEmpty()) by = Comparator.comparingInt(g -> num(str(g, "goods_sales")));
            else if (!r.get("price_sort").isEmpty()) by = Comparator.comparingLong(ShopServer::unit);
            if (by != null) all.sort((r.get("sales_sort") + r.get("price_sort")).equals("desc") ? by.reversed() : by);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> g : page(all, r)) rows.add(s.row(g));
            List<Map<String, Object>> subs = new ArrayList<>();
            for (Map<String, Object> c : list(s.cat, "categories"))
                if (one.isEmpty() || one.equals(c.get("type_id"))) for (Map<String, Object> sub : list(c, "subs"))
                    subs.add(map("two_type_id", sub.get("two_type_id"), "type_name", sub.get("type_name")));
            return ok("", map("goods_list", rows, "sort_type_list", subs,
                    "page", map("sum_data_num", String.valueOf(all.size()))));
        });
        s.route("api/goods_details_api", r -> {
            Map<String, Object> g = s.goods(r.get("goods_id"));
            Map<String, Object> info = s.row(g);
            List<Map<String, Object>> pics = new ArrayList<>();
            StringBuilder html = new StringBuilder();
            for (Object name : (List<?>) g.get("imgs")) {
                pics.add(map("img_url", s.img(name.toString())));
                html.append("<p><img src=\"").append(s.img(name.toString())).append("\"/></p>");
            }
            info.put("goods_img_thumb_list", pics);
            info.put("goods_content", html + str(g, "goods_content"));
            List<Map<String, Object>> more = new ArrayList<>();
            for (Map<String, Object> o : s.goods.values())
                if (o != g && o.get("one_type_id").equals(g.get("one_type_id")) && more.size() < 4) more.add(s.row(o));
            return ok("", map("goods_info", info, "commend_goods_list", more));
        });
        s.route("api/goods_comment_list_api", r -> {
            String id = str(s.goods(r.get("goods_id")), "goods_id");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> c : s.comments) {
                if (!id.equals(c.get("goods_id"))) continue;
                Map<String, Object> m = map("user_nickname", c.get("user_nickname"), "user_head_img", c.get("user_head_img"),
                        "comment_time", c.get("comment_time"), "comment_content", c.get("comment_content"));
                if (!str(m, "user_head_img").startsWith("http")) m.put("user_head_img", s.img(str(m, "user_head_img")));
                all.add(m);
            }
            return ok("", map("comment_list", new ArrayList<>(page(all, r))));
        });

        // ---- cart ----
        s.route("api/add_car_api", r -> {
            User u = s.user(r);
            Map<String, Object> g = s.goods(r.get("goods_id"));
            int n = num(r.get("goods_num"));
            if (n < 1) throw no("购买数量错误");
            Map<String, String> c = cartRow(u, "goods_id", str(g, "goods_id"));
            int total = n + (c == null ? 0 : num(c.get("goods_num")));
            if (total > stock(g)) throw no("库存不足");
            if (c == null) {
                c = new HashMap<>();
                c.put("car_id", s.next());
                c.put("goods_id", str(g, "goods_id"));
                u.cart.add(0, c);
            }
            c.put("goods_num", String.valueOf(total));
            return ok("加入购物车成功", "");
        });
        s.route("api/car_list_api", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, String> c : s.user(r).cart) {
                Map<String, Object> row = s.row(s.goods(c.get("goods_id")));
                row.put("car_id", c.get("car_id"));
                row.put("goods_num", c.get("goods_num"));
                row.put("is_Chock", "1");
                out.add(row);
            }
            return ok("", map("car_list", out));
        });
        s.route("api/change_car_num_api", r -> {
            User u = s.user(r);
            Map<String, String> c = cartRow(u, "goods_id", r.get("goods_id"));
            if (c == null) throw no("购物车中没有该商品");
            int n = num(c.get("goods_num"));
            if (r.get("is_type").equals("1")) {
                if (n + 1 > stock(s.goods(c.get("goods_id")))) throw no("库存不足");
                n++;
            } else if (r.get("is_type").equals("2")) {
                if (n <= 1) throw no("数量不能少于1件");
                n--;
            } else {
                throw no("参数错误");
            }
            c.put("goods_num", String.valueOf(n));
            return ok("修改成功", "");
        });
        s.route("api/delete_car_api", r -> {
            User u = s.user(r);
            List<String> ids = ids(r.get("car_id_arr"));
            if (ids.isEmpty()) throw no("请选择要删除的商品");
            if (!u.cart.removeIf(c -> ids.contains(c.get("car_id")))) throw no("购物车中没有这些商品");
            return ok("删除成功", "");
        });

        // ---- orders ----
        s.route("api/goods_confirm_api", r -> {
            User u = s.user(r);
            List<String[]> lines = lines(s, u, r);
            long amount = amount(s, lines), freight = freight(s, lines);
            List<Map<String, Object>> coupons = usableCoupons(u, amount);
            Map<String, Object> data = map("address_info", addressInfo(u),
                    "order_info", map("order_price", yuan(amount + freight), "order_is_ex", freight == 0 ? "1" : "0",
                            "ex_price", yuan(freight), "order_score", String.valueOf(Math.min(u.score, amount + freight))),
                    "coupon_info", map("is_coupon", coupons.isEmpty() ? "0" : "1", "coupon_list", coupons));
            if (r.get("is_shopping").equals("2")) {
                data.put("goods_info", s.row(s.goods(lines.get(0)[0])));
            } else {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (String[] l : lines) {
                    Map<String, Object> row = s.row(s.goods(l[0]));
                    row.put("car_id", l[2]);
                    row.put("goods_num", l[1]);
                    row.put("is_Chock", "1");
                    rows.add(row);
                }
                data.put("car_list", rows);
            }
            return ok("", data);
        });
        s.route("api/order_pay_api", r -> {
            User u = s.user(r);
            String how = r.get("is_pay");
            if (!how.matches("[123]")) throw no("请选择支付方式");
            Order o = new Order();
            o.lines.addAll(lines(s, u, r));
            o.address = Accounts.address(u, r.get("address_id"));
            if (o.address == null) throw no("请选择收货地址");
            o.address = new LinkedHashMap<>(o.address);
            o.amount = amount(s, o.lines);
            o.freight = freight(s, o.lines);
            o.coupon = r.get("coupon_grant_id");
            if (!o.coupon.isEmpty()) {
                Map<String, Object> c = null;
                for (Map<String, Object> m : usableCoupons(u, o.amount)) if (m.get("coupon_grant_id").equals(o.coupon)) c = m;
                if (c == null) throw no("优惠券不可用");
                o.couponOff = cents(str(c, "coupon_price"));
            }
            long due = Math.max(0, o.amount + o.freight - o.couponOff);
            if (r.get("is_use_score").equals("1")) o.score = (int) Math.min(u.score, due);
            o.price = due - o.score;
            o.user = u;
            o.remark = r.get("order_remark");
            o.created = now();
            o.id = s.next();
            o.sn = "TY" + LocalDate.now().toString().replace("-", "") + o.id;
            for (String[] l : o.lines) l[2] = String.valueOf(unit(s.goods(l[0])));
            if (how.equals("1")) checkPay(u, o);
            List<String> carIds = ids(r.get("car_id_arr"));
            if (r.get("is_shopping").equals("1")) u.cart.removeIf(c -> carIds.contains(c.get("car_id")));
            u.orders.add(0, o);
            s.orders.put(o.id, o);
            return pay(s, u, o, how);
        });
        s.route("api/my_order_again_pay_api", r -> {
            User u = s.user(r);
            Order o = order(u, r, "1", "订单已支付或已取消");
            if (!r.get("is_pay").matches("[123]")) throw no("请选择支付方式");
            return pay(s, u, o, r.get("is_pay"));
        });
        s.route("api/my_order_list_api", r -> {
            User u = s.user(r);
            String state = r.get("is_status");
            if (!state.matches("[1-4]")) throw no("参数错误");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Order o : u.orders) {
                if (!o.status.equals(state)) continue;
                List<Map<String, Object>> rows = new ArrayList<>();
                int count = 0;
                for (String[] l : o.lines) {
                    rows.add(orderRow(s, o, l));
                    count += num(l[1]);
                }
                out.add(map("order_info", map("order_id", o.id, "order_sn", o.sn, "order_price", yuan(o.price),
                        "goods_num", String.valueOf(count), "ex_name", o.exName, "ex_sn", o.exSn, "order_status", o.status,
                        "create_time", o.created, "order_remark", o.remark), "goods_list", rows));
            }
            return ok("", map("order_list", out));
        });
        s.route("api/cancel_order_api", r -> {
            User u = s.user(r);
            Order o = order(u, r, "1", "只能取消待付款的订单");
            u.orders.remove(o);
            s.orders.remove(o.id);
            return ok("订单已取消", "");
        });
        s.route("api/confirm_receipt_api", r -> {
            User u = s.user(r);
            Order o = order(u, r, "3", "订单尚未发货");
            o.status = "4";
            int points = (int) ((o.price - o.refundedMoney) / 100);
            if (points > 0) s.score(u, points, "订单" + o.sn + "确认收货");
            return ok("确认收货成功", "");
        });
        s.route("api/delete_order_api", r -> {
            User u = s.user(r);
            Order o = order(u, r, "4", "只能删除已完成的订单");
            u.orders.remove(o);
            s.orders.remove(o.id);
            return ok("订单已删除", "");
        });
        s.route("api/goods_comment_api", r -> {
            User u = s.user(r);
            Order o = order(u, r, "4", "订单完成后才能评价");
            String id = r.get("goods_id");
            if (o.lines.stream().noneMatch(l -> l[0].equals(id))) throw no("订单中没有该商品");
            if (o.reviewed.contains(id)) throw no("该商品已评价");
            if (r.get("comment_content").isEmpty()) throw no("请输入评价内容");
            o.reviewed.add(id);
            s.comments.add(0, map("goods_id", id, "user_nickname", u.nickname, "user_head_img", u.head,
                    "comment_time", today(), "comment_content", r.get("comment_content")));
            return ok("评价成功", "");
        });

        // ---- refunds ----
        s.route("api/refund_goods_list_api", r -> {
            Order o = order(s.user(r), r, "23", "该订单不能申请退款");
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] l : o.lines) {
                if (o.refunded.contains(l[0])) continue;
                Map<String, Object> row = orderRow(s, o, l);
                row.put("is_Chock", "1");
                out.add(row);
            }
            if (out.isEmpty()) throw no("该订单商品已申请退款");
            return ok("", map("order_goods_list", out));
        });
        s.route("api/apply_refund_api", r -> {
            User u = s.user(r);
            Order o = order(u, r, "23", "该订单不能申请退款");
            List<String> ids = ids(r.get("order_goods_id_arr"));
            if (ids.isEmpty()) throw no("请选择退款商品");
            if (r.get("refund_content").isEmpty()) throw no("请输入退款原因");
            for (String id : ids)
                if (o.refunded.contains(id) || o.lines.stream().noneMatch(l -> l[0].equals(id)))
                    throw no("商品不在订单中或已申请退款");
            for (String[] l : o.lines) {
                if (!ids.contains(l[0])) continue;
                o.refunded.add(l[0]);
                Map<String, Object> f = orderRow(s, o, l);
                f.put("refund_id", s.next());
                f.put("refund_content", r.get("refund_content"));
                f.put("refund_is_status", "1");
                f.put("create_time", now());
                u.refunds.add(0, f);
            }
            return ok("退款申请已提交", "");
        });
        s.route("api/my_order_refund_list_api", r -> ok("", map("refund_list", s.user(r).refunds)));
    }
}
