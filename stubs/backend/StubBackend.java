package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for DealerConnect's backend, which can't be had here: a small HTTP server (JDK only)
 * that answers each path the app posts to under /api/, keeping registrations, logins, dealers,
 * sales and replacements in memory. Battery models, serials and distributors come from
 * batteries.csv beside it. Start: java stubs/backend/StubBackend.java [port] [data file].
 * Answers are JSON: {"status": true, ...} or, refused, HTTP 400 with {"status": false, "message"}.
 */
public final class StubBackend {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    /** Paths whose screens read the answer's fields at the top level; the rest read them under "data". */
    static final Set<String> TOP_LEVEL = Set.of("login", "subdealer_login", "register", "subdealer_register",
            "batterymodels", "showreplacementbatteryinfo", "addreplacementinfo");

    record Model(String modelNo, int voltage, int ampere, int warrantyMonths, int points, int extraPoints) {}

    static final class Account {
        String dealerCode, name, mobile, registrationCode, pin, createdAt;
        boolean dealer, registered;
    }

    static final class Sale {
        String serialNo, dealerCode, subdealerMobile, saleDate, warrantyStart, warrantyEnd, replacedBy;
    }

    static final class Refused extends Exception {
        Refused(String message) {
            super(message);
        }
    }

    final Map<String, Model> models = new LinkedHashMap<>();
    final Map<String, String> batteries = new HashMap<>();
    final Map<String, Account> accounts = new HashMap<>();
    final Map<String, Sale> sales = new LinkedHashMap<>();
    final Map<String, Account> tokens = new HashMap<>();
    private HttpServer server;

    public StubBackend(Path data) throws IOException {
        for (String line : Files.readAllLines(data)) {
            String[] f = line.split(",");
            if (f[0].equals("model")) {
                models.put(f[1], new Model(f[1], Integer.parseInt(f[2]), Integer.parseInt(f[3]),
                        Integer.parseInt(f[4]), Integer.parseInt(f[5]), Integer.parseInt(f[6])));
            } else if (f[0].equals("battery")) {
                batteries.put(f[1], f[2]);
            } else if (f[0].equals("distributor")) {
                Account a = new Account();
                a.dealerCode = f[1];
                a.name = f[2];
                a.mobile = f[3];
                a.registrationCode = f[4];
                a.pin = f[5];
                accounts.put(a.mobile, a);
            }
        }
    }

    public StubBackend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        new StubBackend(Path.of(args.length > 1 ? args[1] : "stubs/backend/batteries.csv")).start(port);
        System.out.println("Stub backend on http://localhost:" + port + "/api/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> p = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8).trim());
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        int code = 200;
        try {
            Map<String, Object> fields = answer(path, p);
            answer.put("status", true);
            answer.put("message", "OK");
            if (TOP_LEVEL.contains(path)) {
                answer.putAll(fields);
            } else {
                answer.put("data", fields);
            }
        } catch (Refused e) {
            code = 400;
            answer.put("status", false);
            answer.put("message", e.getMessage());
        }
        byte[] body = json(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public synchronized Map<String, Object> answer(String path, Map<String, String> p) throws Refused {
        switch (path) {
            case "register": {
                Account a = accounts.get(p.getOrDefault("dealer_mobile_no", ""));
                if (a == null || a.dealer || !a.registrationCode.equals(p.get("dealer_registration_code"))) {
                    throw new Refused("Mobile number or registration code is not valid");
                }
                a.registered = true;
                return map("dealer_code", a.dealerCode, "dealer_name", a.name, "dealer_mobile_no", a.mobile,
                        "registration_status", true);
            }
            case "subdealer_register": {
                Account a = dealer(p.get("subdealer_mobile"), p.get("subdealer_pin"));
                a.registered = true;
                return map("dealer_code", a.dealerCode, "subdealer_mobile", a.mobile, "registration_status", true);
            }
            case "login":
            case "subdealer_login": {
                boolean dealer = path.equals("subdealer_login");
                Account a = accounts.get(p.getOrDefault(dealer ? "subdealer_mobile" : "dealer_mobile_no", ""));
                if (a == null || a.dealer != dealer || !a.registered) {
                    throw new Refused("Account not registered on this device");
                }
                if (!a.pin.equals(p.get(dealer ? "subdealer_pin" : "password"))) {
                    throw new Refused("Wrong PIN");
                }
                String token = UUID.randomUUID().toString();
                tokens.put(token, a);
                return map("token", token);
            }
            case "batterymodels": {
                account(p);
                List<Object> list = new ArrayList<>();
                for (Model m : models.values()) {
                    list.add(map("model_no", m.modelNo, "voltage", m.voltage, "ampere", m.ampere, "warranty_period",
                            m.warrantyMonths, "reward_points", m.points, "reward_points_extra", m.extraPoints));
                }
                return map("product_count", list.size(), "product_list", list);
            }
            case "rewardpoints": {
                account(p);
                LocalDate now = LocalDate.now();
                int current = 0, last = 0, earned = 0;
                for (Sale s : sales.values()) {
                    if (s.dealerCode.equals(p.get("dealer_code")) && s.saleDate != null) {
                        Model m = models.get(batteries.get(s.serialNo));
                        int points = m.points + m.extraPoints;
                        LocalDate d = LocalDate.parse(s.saleDate, DATE);
                        earned += points;
                        current += d.withDayOfMonth(1).equals(now.withDayOfMonth(1)) ? points : 0;
                        last += d.withDayOfMonth(1).equals(now.withDayOfMonth(1).minusMonths(1)) ? points : 0;
                    }
                }
                return map("point_balance", earned, "current_month_points", current, "last_month_points", last,
                        "credit_amount", earned, "debit_amount", 0);
            }
            case "showaddbatteryinfo":
            case "subdealer_show": {
                account(p);
                Model m = unsold(p.get("battery_serial_no"));
                return map("battery_serial_no", p.get("battery_serial_no"), "battery_info", m.modelNo,
                        "warranty_period", m.warrantyMonths, "dealer_code", p.get("dealer_code"));
            }
            case "addbatteryinfo":
            case "subdealer_add": {
                Account a = account(p);
                String serialNo = p.get("battery_serial_no");
                Model m = unsold(serialNo);
                LocalDate date;
                try {
                    date = LocalDate.parse(p.getOrDefault("sale_date", ""), DATE);
                } catch (DateTimeParseException e) {
                    throw new Refused("Sale date is not valid");
                }
                if (date.isAfter(LocalDate.now()) || date.isBefore(LocalDate.now().minusDays(14))) {
                    throw new Refused("Sale date must be within the last 14 days");
                }
                Sale s = new Sale();
                s.serialNo = serialNo;
                s.dealerCode = p.get("dealer_code");
                s.subdealerMobile = a.dealer ? a.mobile : "";
                s.saleDate = s.warrantyStart = date.format(DATE);
                s.warrantyEnd = date.plusMonths(m.warrantyMonths).minusDays(1).format(DATE);
                sales.put(serialNo, s);
                return map("battery_serial_no", serialNo, "battery_info", m.modelNo, "dealer_code", s.dealerCode,
                        "sale_date", s.saleDate, "warranty_period", m.warrantyMonths, "warranty_start_date",
                        s.warrantyStart, "warranty_end_date", s.warrantyEnd);
            }
            case "showreplacementbatteryinfo":
            case "addreplacementinfo": {
                account(p);
                String oldNo = p.get("battery_serial_no_old"), newNo = p.get("battery_serial_no_new");
                Sale old = sales.get(oldNo);
                if (old == null || old.replacedBy != null) {
                    throw new Refused("Old battery has no sale to replace");
                }
                if (LocalDate.parse(old.warrantyEnd, DATE).isBefore(LocalDate.now())) {
                    throw new Refused("Old battery warranty has ended");
                }
                Model m = unsold(newNo);
                Sale s = new Sale();
                s.serialNo = newNo;
                s.dealerCode = p.get("dealer_code");
                s.subdealerMobile = old.subdealerMobile;
                s.warrantyStart = LocalDate.now().format(DATE);
                s.warrantyEnd = old.warrantyEnd;
                if (path.equals("addreplacementinfo")) {
                    old.replacedBy = newNo;
                    sales.put(newNo, s);
                }
                return map("battery_serial_no_old", oldNo, "battery_serial_no_new", newNo, "battery_info", m.modelNo,
                        "warranty_period", m.warrantyMonths, "warranty_start_date", s.warrantyStart,
                        "warranty_end_date", s.warrantyEnd, "dealer_code", s.dealerCode);
            }
            case "batteryinfo": {
                account(p);
                String serialNo = p.get("battery_serial_no");
                String modelNo = batteries.get(serialNo);
                if (modelNo == null) {
                    throw new Refused("Battery not found");
                }
                Sale s = sales.get(serialNo);
                String status = s == null ? "Not sold" : s.replacedBy != null ? "Replaced by " + s.replacedBy
                        : s.saleDate == null ? "Replacement" : "Sold";
                return map("battery_serial_no", serialNo, "battery_info", modelNo, "sale_status", status,
                        "warranty_period", models.get(modelNo).warrantyMonths, "warranty_start_date",
                        s == null ? "-" : s.warrantyStart, "warranty_end_date", s == null ? "-" : s.warrantyEnd);
            }
            case "subdealersales": {
                Account a = account(p);
                boolean chosenMonth = "1".equals(p.get("custom_date"));
                List<Object> list = new ArrayList<>();
                for (Sale s : sales.values()) {
                    if (s.saleDate == null || !s.dealerCode.equals(p.get("dealer_code"))
                            || a.dealer && !a.mobile.equals(s.subdealerMobile)) {
                        continue;
                    }
                    LocalDate d = LocalDate.parse(s.saleDate, DATE);
                    if (chosenMonth && !(String.valueOf(d.getMonthValue()).equals(p.get("sale_month"))
                            && String.valueOf(d.getYear()).equals(p.get("sale_year")))) {
                        continue;
                    }
                    Model m = models.get(batteries.get(s.serialNo));
                    list.add(map("battery_serial_no", s.serialNo, "subdealer_mobile", s.subdealerMobile,
                            "model_no", m.modelNo, "warranty_period", m.warrantyMonths, "sale_date", s.saleDate));
                }
                return map("sales_count", list.size(), "sales_list", list);
            }
            case "subdealerlist": {
                account(p);
                List<Object> list = new ArrayList<>();
                for (Account d : accounts.values()) {
                    if (d.dealer && d.dealerCode.equals(p.get("dealer_code"))) {
                        list.add(map("subdealer_mobile", d.mobile, "subdealer_pin", d.pin, "subdealer_status",
                                d.registered ? "1" : "0", "created_at", d.createdAt));
                    }
                }
                return map("dealer_count", list.size(), "dealer_list", list);
            }
            case "addnewsubdealer": {
                account(p);
                String mobile = p.getOrDefault("subdealer_mobile", ""), pin = p.getOrDefault("subdealer_pin", "");
                if (mobile.isEmpty() || accounts.containsKey(mobile)) {
                    throw new Refused("Mobile number is already registered");
                }
                if (!pin.matches("\\d{4}")) {
                    throw new Refused("Login PIN must be 4 digits");
                }
                Account d = new Account();
                d.dealer = true;
                d.dealerCode = p.get("dealer_code");
                d.name = d.mobile = mobile;
                d.pin = pin;
                d.createdAt = LocalDate.now().format(DATE);
                accounts.put(mobile, d);
                return map("subdealer_mobile", mobile, "subdealer_pin", pin);
            }
            default:
                throw new Refused("Unknown request " + path);
        }
    }

    private Account dealer(String mobile, String pin) throws Refused {
        Account a = accounts.get(mobile == null ? "" : mobile);
        if (a == null || !a.dealer || !a.pin.equals(pin)) {
            throw new Refused("Mobile number or PIN is not valid");
        }
        return a;
    }

    private Account account(Map<String, String> p) throws Refused {
        Account a = tokens.get(p.getOrDefault("token", ""));
        if (a == null) {
            throw new Refused("Session expired. Log in again.");
        }
        return a;
    }

    private Model unsold(String serialNo) throws Refused {
        String modelNo = batteries.get(serialNo == null ? "" : serialNo);
        if (modelNo == null) {
            throw new Refused("Battery not found");
        }
        if (sales.containsKey(serialNo)) {
            throw new Refused("Battery already sold");
        }
        return models.get(modelNo);
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static String json(Object value) {
        if (value instanceof Map<?, ?> map) {
            List<String> parts = new ArrayList<>();
            map.forEach((k, v) -> parts.add(json(k) + ":" + json(v)));
            return "{" + String.join(",", parts) + "}";
        }
        if (value instanceof List<?> list) {
            List<String> parts = new ArrayList<>();
            list.forEach(v -> parts.add(json(v)));
            return "[" + String.join(",", parts) + "]";
        }
        if (value instanceof Number || value instanceof Boolean) {
            return value.toString();
        }
        if (value == null) {
            return "null";
        }
        return "\"" + value.toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
