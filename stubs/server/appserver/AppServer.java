package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * 替身：应用的服务器（只用 JDK）。用户存在内存里，应答都是 {"code","msg","data"}；
 * 固定内容（轮播图、分享、客服电话、模板、充值套餐）在同目录的 data.properties。
 * 识别只数照片里的深色块，代替真正的识别。
 * 启动：java stubs/server/appserver/AppServer.java [端口]，默认 8090，即清单里 BASE_URL 的端口。
 */
public class AppServer {
    private static class User {
        String mobile, title = "";
        int sex, count;
        final long reg = System.currentTimeMillis() / 1000;
    }

    private final Properties data = new Properties();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();

    public AppServer(int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/server/appserver/data.properties"))) {
            data.load(reader);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String host = exchange.getRequestHeaders().getFirst("Host");
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (path.startsWith("img/")) {
            // 占位图：一块由名字定颜色的纯色方块
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics graphics = image.getGraphics();
            graphics.setColor(new Color(path.hashCode() & 0xFFFFFF | 0x404040));
            graphics.fillRect(0, 0, 64, 64);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            send(exchange, "image/png", out.toByteArray());
            return;
        }
        Map<String, String> form = form(exchange.getRequestURI().getRawQuery());
        if ("login".equals(path) || "user/update".equals(path)) {
            form.putAll(form(new String(body, UTF_8)));
        }
        User user = tokens.get(exchange.getRequestHeaders().getFirst("token"));
        String answer;
        if (data.containsKey(path)) {
            answer = ok(data.getProperty(path).replace("{host}", host));
        } else if ("login".equals(path)) {
            answer = login(form.getOrDefault("token", ""));
        } else if (user == null) {
            answer = fail(401, "请先登录");
        } else if ("user/info".equals(path)) {
            answer = ok(String.format("{\"avatar\":\"http://%s/img/avatar.png\",\"sex\":%d,\"title\":\"%s\","
                            + "\"reg_timestamp\":%d,\"mobile\":\"%s\",\"compute_count\":%d}",
                    host, user.sex, json(user.title), user.reg, user.mobile, user.count));
        } else if ("user/update".equals(path)) {
            user.title = form.getOrDefault("title", "");
            user.sex = Integer.parseInt(form.getOrDefault("sex", "0"));
            answer = ok("null");
        } else if ("recommend".equals(path)) {
            answer = ok(String.format("{\"percent\":%s,\"link\":\"http://%s/invite?mobile=%s\"}",
                    data.getProperty("percent"), host, user.mobile));
        } else if ("recharge/records".equals(path) || "invoices".equals(path)) {
            // 这里付不了款，所以没有充值，也就没有发票
            answer = ok("[]");
        } else if ("recognize".equals(path)) {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(body));
            if (image == null) {
                answer = fail(400, "照片无法识别");
            } else {
                user.count++;
                answer = ok(String.valueOf(countDarkBlobs(image)));
            }
        } else {
            answer = fail(404, "没有这个接口");
        }
        send(exchange, "application/json; charset=utf-8", answer.getBytes(UTF_8));
    }

    /**
     * 运营商 token 是“phone:号码”；第一次登录的号码注册为新用户
     */
    private String login(String carrierToken) {
        String mobile = carrierToken.startsWith("phone:") ? carrierToken.substring(6) : "";
        if (!mobile.matches("\\+?\\d+")) {
            return fail(401, "一键登录失败");
        }
        User user = users.computeIfAbsent(mobile, m -> new User());
        user.mobile = mobile;
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return ok("{\"token\":\"" + token + "\"}");
    }

    /**
     * 深色像素（三色之和低于一半）连成的块，小于 9 个像素的算噪点
     */
    static int countDarkBlobs(BufferedImage image) {
        int width = image.getWidth(), size = width * image.getHeight(), count = 0;
        boolean[] seen = new boolean[size];
        Deque<Integer> stack = new ArrayDeque<>();
        for (int start = 0; start < size; start++) {
            if (seen[start] || !dark(image, start, width)) {
                continue;
            }
            int pixels = 0;
            seen[start] = true;
            stack.push(start);
            while (!stack.isEmpty()) {
                int p = stack.pop();
                pixels++;
                int x = p % width;
                for (int q : new int[]{p - width, p + width, x > 0 ? p - 1 : -1, x < width - 1 ? p + 1 : -1}) {
                    if (q >= 0 && q < size && !seen[q] && dark(image, q, width)) {
                        seen[q] = true;
                        stack.push(q);
                    }
                }
            }
            if (pixels >= 9) {
                count++;
            }
        }
        return count;
    }

    private static boolean dark(BufferedImage image, int p, int width) {
        int rgb = image.getRGB(p % width, p / width);
        return (rgb >> 16 & 255) + (rgb >> 8 & 255) + (rgb & 255) < 384;
    }

    private static Map<String, String> form(String query) {
        Map<String, String> form = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
        return form;
    }

    private static String json(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static String ok(String data) {
        return "{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    private static String fail(int code, String msg) {
        return "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":null}";
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
