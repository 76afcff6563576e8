/*
 * Part of the stand-in server (see StandInServer; its header lists the paths): a plain stand-in
 * for the sign-in service on auth.service.example. It keeps phone accounts, third-party bindings,
 * tokens, captchas and SMS codes in memory; nothing is sent to a phone.
 */
package stubs.server;

import static stubs.server.StandInServer.fail;
import static stubs.server.StandInServer.map;
import static stubs.server.StandInServer.ok;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class Accounts {
    static final int EXPIRED_DAYS = 30, SMS_SENDS = 3;
    static final int CAPTCHA_USAGE_EXCEEDED = -1982, PHONE_REGISTERED = -10002;
    private static final String API = "/api/open/account/";

    private record Token(Map<String, Object> account, long expires) {
    }

    private final List<Map<String, Object>> accounts = new ArrayList<>();
    private final Map<String, Token> tokens = new HashMap<>();
    /** Profiles sent to login.htm for "thirdParty:openId" keys that no account binds yet. */
    private final Map<String, Map<String, String>> unbound = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    /** codeToken -> {phone the SMS went to, sends so far}. */
    private final Map<String, String[]> codeTokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> smsTokens = new HashMap<>();
    private final Random random = new Random();

    @SuppressWarnings("unchecked")
    Accounts(Map<String, Object> seed) {
        for (Map<String, Object> a : (List<Map<String, Object>>) seed.get("accounts")) {
            Map<String, Object> account = create((String) a.get("phone"), (String) a.get("password"), Map.of(), Map.of());
            account.putAll(a);
            account.put("binds", new ArrayList<>((List<String>) a.get("binds")));
        }
    }

    Map<String, Object> byToken(String token) {
        Token t = token == null ? null : tokens.get(token);
        return t == null || t.expires < System.currentTimeMillis() ? null : t.account;
    }

    @SuppressWarnings("unchecked")
    Object handle(String path, Map<String, String> p) {
        String phone = p.getOrDefault("phone", ""), password = p.getOrDefault("password", "");
        String key = p.get("thirdParty") + ":" + p.get("openId");
        Map<String, Object> account = accounts.stream().filter(a -> phone.equals(a.get("phone"))).findFirst().orElse(null);
        boolean phoneOk = phone.matches("1\\d{10}");
        if (path.startsWith(API) && p.containsKey("phone") && !phoneOk) return fail("请输入正确的手机号");
        switch (path) {
            case "/api/third/login.htm": {
                if (p.getOrDefault("openId", "").isEmpty() || p.getOrDefault("thirdParty", "").isEmpty()) return fail("缺少第三方账号");
                Map<String, Object> bound = accounts.stream()
                        .filter(a -> ((List<String>) a.get("binds")).contains(key)).findFirst().orElse(null);
                if (bound != null) return ok(signIn(bound));
                unbound.put(key, new HashMap<>(p));
                return ok(map("bind", false));
            }
            case API + "checkPhoneBind.htm":
                return ok(map("bind", account != null, "account", phone, "appName", account == null ? "" : account.get("appName")));
            case API + "bindPhone.htm":
                if (password.isEmpty()) return fail("请输入密码");
                if (account == null) {
                    account = create(phone, password, unbound.getOrDefault(key, Map.of()), p);
                } else if (!password.equals(account.get("password"))) {
                    return fail("密码错误");
                }
                unbound.remove(key);
                ((List<String>) account.get("binds")).add(key);
                return ok(signIn(account));
            case API + "getCaptcha.htm": {
                String session = token();
                captchas.put(session, digits(4));
                return ok(map("sessionId", session, "imageUrl", "http://auth.service.example/captcha/" + session + ".png"));
            }
            case API + "verifyCaptcha.htm": {
                String text = captchas.get(p.getOrDefault("sessionId", ""));
                if (text == null || !text.equalsIgnoreCase(p.getOrDefault("captcha", "").trim())) return fail("验证码输入错误");
                captchas.remove(p.get("sessionId"));
                String codeToken = token();
                codeTokens.put(codeToken, new String[]{"", "0"});
                return ok(map("codeToken", codeToken));
            }
            case API + "sendSmsCode.htm": {
                String[] code = codeTokens.get(p.getOrDefault("codeToken", ""));
                if (code == null) return fail("图形验证码已失效，请重新输入", CAPTCHA_USAGE_EXCEEDED);
                if (account == null) return fail("该手机号尚未注册");
                if (Integer.parseInt(code[1]) >= SMS_SENDS) {
                    codeTokens.remove(p.get("codeToken"));
                    return fail("验证码使用次数超限", CAPTCHA_USAGE_EXCEEDED);
                }
                code[0] = phone;
                code[1] = String.valueOf(Integer.parseInt(code[1]) + 1);
                smsCodes.put(phone, digits(6));
                return ok(map("account", phone));
            }
            case API + "verifySmsCode.htm": {
                String[] code = codeTokens.get(p.getOrDefault("codeToken", ""));
                if (code == null || !p.getOrDefault("smsCode", "").trim().equals(smsCodes.get(code[0]))) return fail("短信验证码错误");
                codeTokens.remove(p.get("codeToken"));
                smsCodes.remove(code[0]);
                String smsToken = token();
                smsTokens.put(smsToken, code[0]);
                return ok(map("smsToken", smsToken));
            }
            case API + "resetPassword.htm":
                if (!phone.equals(smsTokens.get(p.getOrDefault("smsToken", ""))) || account == null) return fail("验证已过期，请重新验证");
                if (password.isEmpty()) return fail("请输入密码");
                smsTokens.remove(p.get("smsToken"));
                account.put("password", password);
                return ok(map("account", phone));
            case API + "verifyPhone.htm":
                if (account != null) return fail("该手机号已注册，请直接登录", PHONE_REGISTERED);
                smsCodes.put(phone, digits(6));
                return ok(map("account", phone));
            case API + "register.htm":
                if (account != null) return fail("该手机号已注册，请直接登录", PHONE_REGISTERED);
                if (password.isEmpty()) return fail("请输入密码");
                return ok(signIn(create(phone, password, Map.of(), p)));
            case API + "login.htm":
                if (account == null || !password.equals(account.get("password"))) return fail("手机号或密码错误");
                return ok(signIn(account));
            case API + "updateProfile.htm": {
                Map<String, Object> owner = byToken(p.get("authToken"));
                if (owner == null) return fail("登录已过期，请重新登录");
                for (String field : new String[]{"avatar", "gender", "nickname"}) {
                    if (!p.getOrDefault(field, "").isEmpty()) owner.put(field, p.get(field));
                }
                return ok(json(owner, p.get("authToken")));
            }
            default:
                return null;
        }
    }

    /** A new account from a phone, with what a third-party login sent (profile) and the app's name. */
    private Map<String, Object> create(String phone, String password, Map<String, String> profile, Map<String, String> p) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("callalinId", String.valueOf(10001 + accounts.size()));
        a.put("phone", phone);
        a.put("password", password);
        String nickname = profile.getOrDefault("nickname", "");
        a.put("nickname", nickname.isEmpty() ? "用户" + phone.substring(Math.max(0, phone.length() - 4)) : nickname);
        for (String field : new String[]{"avatar", "birthday", "description", "homePage"}) a.put(field, profile.getOrDefault(field, ""));
        a.put("gender", "Male".equals(profile.get("gender")) ? "Male" : "Female");
        a.put("city", "");
        a.put("appName", p.getOrDefault("_appName", ""));
        a.put("binds", new ArrayList<String>());
        accounts.add(a);
        return a;
    }

    private Map<String, Object> signIn(Map<String, Object> account) {
        String token = token();
        tokens.put(token, new Token(account, System.currentTimeMillis() + EXPIRED_DAYS * 86400_000L));
        return json(account, token);
    }

    private static Map<String, Object> json(Map<String, Object> a, String token) {
        Map<String, Object> json = map("bind", true, "accessToken", token, "authToken", token, "expiredDays", EXPIRED_DAYS);
        for (String field : new String[]{"callalinId", "avatar", "nickname", "gender", "birthday", "description", "homePage", "city"}) {
            json.put(field, a.get(field));
        }
        return json;
    }

    private String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }
}
