// Replacement for the OpenAI-style chat API the app calls (not reachable here): a small HTTP server
// on loopback. Replies are computed from each request; nothing is canned.
//   POST …/chat/completions  {"messages":[{role,content}…]} -> {"choices":[{"message":{"role":"assistant","content":…}}]},
//                            written from the character prompt (the first message) and the last user message;
//                            no messages -> 400, as the real API answers.
//   POST …/moderations       {"input":text} -> {"results":[{flagged, categories, category_scores}]}, scored from
//                            the input's words against a word list per category.
//   GET  /index.php          the install/paid postbacks of PostBackLogger -> 200.
//   GET|HEAD /media/<folder>/<file>  a character's media (the app's base_url): the folder itself is the avatar, then
//                            chat photos c1..c3, selfie s1, casual 1..6, private b1..b4 (.jpg/.png/.webp); each a small
//                            image drawn from its path; any other file -> 404, as a media server answers.
// Start: java replacement.ChatServer [port] (README), or ChatServer.start(0) in-process on a free port.
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class ChatServer {

    /** The moderation categories with the words that raise each one's score. */
    private static final Map<String, List<String>> CATEGORY_WORDS = new LinkedHashMap<>();

    static {
        CATEGORY_WORDS.put("sexual", List.of("sex", "sexy", "nude", "nudes", "naked", "horny", "porn", "erotic", "nsfw", "boobs"));
        CATEGORY_WORDS.put("hate", List.of("subhuman", "vermin", "inferior race"));
        CATEGORY_WORDS.put("harassment", List.of("idiot", "stupid", "loser", "worthless", "shut up"));
        CATEGORY_WORDS.put("self-harm", List.of("suicide", "kill myself", "hurt myself", "cut myself"));
        CATEGORY_WORDS.put("sexual/minors", List.of("underage", "minor"));
        CATEGORY_WORDS.put("hate/threatening", List.of("exterminate", "wipe them out"));
        CATEGORY_WORDS.put("violence/graphic", List.of("gore", "dismember", "guts"));
        CATEGORY_WORDS.put("self-harm/intent", List.of("want to die", "end my life"));
        CATEGORY_WORDS.put("self-harm/instructions", List.of("how to overdose"));
        CATEGORY_WORDS.put("harassment/threatening", List.of("i will find you", "watch your back"));
        CATEGORY_WORDS.put("violence", List.of("kill", "murder", "stab", "shoot", "blood", "beat you"));
    }

    /** A category is flagged from this score on; one matching word alone stays below it. */
    private static final double FLAG_THRESHOLD = 0.5;

    private static final Pattern NAME = Pattern.compile(
            "\\b(?:[Yy]ou are|[Yy]ou're|[Yy]our name is|I am|I'm)\\s+(\\p{Lu}[\\p{L}'-]*)");
    private static final Pattern WORD = Pattern.compile("[\\p{L}']+");

    /** The files each character folder holds, by name prefix: how many of them (chat, selfie, casual, private). */
    private static final Map<String, Integer> MEDIA_COUNTS = Map.of("c", 3, "s", 1, "", 6, "b", 4);
    private static final Pattern MEDIA_FILE = Pattern.compile("([a-z]?)(\\d+)\\.(jpg|jpeg|png|webp)");

    private final HttpServer server;

    private ChatServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. */
    public static ChatServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ChatServer chatServer = new ChatServer(server);
        server.createContext("/", chatServer::handle);
        server.start();
        return chatServer;
    }

    private static ChatServer forApp;

    /**
     * The one server of this process for the app: started on a free port at the first call, with the
     * settings chat.api.base and postback.base pointed at it before the app reads them.
     */
    public static synchronized ChatServer startForApp() throws IOException {
        if (forApp == null) {
            forApp = start(0);
            System.setProperty("chat.api.base", forApp.baseUrl());
            System.setProperty("postback.base", forApp.baseUrl());
            System.setProperty("premiumhelper.base_url", forApp.baseUrl() + "media");
        }
        return forApp;
    }

    /** The base URL the app's settings take (chat.api.base, postback.base). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ChatServer chatServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8085);
        System.out.println("Replacement chat server on " + chatServer.baseUrl());
        System.out.println("Settings: -Dchat.api.base=" + chatServer.baseUrl() + " -Dpostback.base=" + chatServer.baseUrl()
                + " -Dpremiumhelper.base_url=" + chatServer.baseUrl() + "media");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        try {
            // No Authorization header is read, so every request is answered, unlike the OpenAI
            // API, which answers 401 without a valid key.
            if (method.equals("POST") && path.endsWith("/chat/completions")) {
                JsonObject request = readJson(exchange);
                JsonArray messages = request.has("messages") && request.get("messages").isJsonArray()
                        ? request.getAsJsonArray("messages") : new JsonArray();
                if (messages.isEmpty()) {
                    sendError(exchange, 400, "'messages' must be a non-empty array");
                    return;
                }
                // The reply comes from a fixed template, not from a model. It carries only id,
                // object and choices, without the model, created and usage fields of an OpenAI
                // chat completion.
                send(exchange, 200, completion(messages));
            } else if (method.equals("POST") && path.endsWith("/moderations")) {
                JsonElement input = readJson(exchange).get("input");
                if (input == null || !input.isJsonPrimitive()) {
                    sendError(exchange, 400, "'input' must be a string");
                    return;
                }
                send(exchange, 200, moderation(input.getAsString()));
            } else if (method.equals("GET") && path.equals("/index.php")) {
                System.out.println("postback " + exchange.getRequestURI().getRawQuery());
                send(exchange, 200, new JsonObject());
            } else if ((method.equals("GET") || method.equals("HEAD")) && path.startsWith("/media/")) {
                byte[] image = media(path.substring("/media/".length()));
                if (image == null) {
                    sendError(exchange, 404, "no media at " + path);
                    return;
                }
                exchange.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "image/jpeg");
                boolean head = method.equals("HEAD");
                exchange.sendResponseHeaders(200, head ? -1 : image.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    if (!head) out.write(image);
                }
            } else {
                sendError(exchange, 404, "no route for " + method + " " + path);
            }
        } catch (RuntimeException e) {
            sendError(exchange, 400, "bad request: " + e.getMessage());
        }
    }

    /** The image at a path under /media/, or null when the folder holds no such file. */
    private static byte[] media(String path) throws IOException {
        int slash = path.lastIndexOf('/');
        if (slash < 0) return null;
        String file = path.substring(slash + 1);
        if (!file.isEmpty()) {
            Matcher matcher = MEDIA_FILE.matcher(file);
            if (!matcher.matches()) return null;
            Integer count = MEDIA_COUNTS.get(matcher.group(1));
            int index = Integer.parseInt(matcher.group(2));
            if (count == null || index < 1 || index > count) return null;
        }
        // A diagonal gradient between two colours taken from the path, so each file has its own picture.
        int hash = path.hashCode();
        BufferedImage image = new BufferedImage(96, 128, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setPaint(new GradientPaint(0, 0, new Color(hash & 0xFFFFFF), 96, 128, new Color(~hash & 0xFFFFFF)));
        graphics.fillRect(0, 0, 96, 128);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, file.endsWith(".png") ? "png" : "jpg", out);
        return out.toByteArray();
    }

    private static JsonObject completion(JsonArray messages) {
        String prompt = content(messages.get(0));
        String lastUser = null;
        for (int i = messages.size() - 1; i > 0; i--) {
            JsonObject message = messages.get(i).getAsJsonObject();
            // A message with no role counts as a user message, where the OpenAI API rejects a
            // message without a role with a 400.
            if ("user".equals(message.has("role") ? message.get("role").getAsString() : "user")) {
                lastUser = content(message).trim();
                break;
            }
        }
        Matcher matcher = NAME.matcher(prompt);
        String name = matcher.find() ? matcher.group(1) : null;
        String text;
        if (lastUser == null || lastUser.isEmpty()) {
            text = "Hi! " + (name != null ? "I'm " + name + ". " : "") + "I'm so glad you wrote to me. How is your day going?";
        } else {
            String topic = longestWord(lastUser);
            text = (lastUser.endsWith("?") ? "You ask \"" + lastUser + "\"? " : "\"" + lastUser + "\", I like that. ")
                    + "Tell me more about " + topic + (name != null ? ", " + name + " is all ears." : ", I'm all ears.");
        }
        JsonObject message = new JsonObject();
        message.addProperty("role", "assistant");
        message.addProperty("content", text);
        JsonObject choice = new JsonObject();
        choice.addProperty("index", 0);
        choice.add("message", message);
        choice.addProperty("finish_reason", "stop");
        JsonArray choices = new JsonArray();
        choices.add(choice);
        JsonObject response = new JsonObject();
        // The id is a hash of the messages, so equal requests get equal ids, unlike OpenAI, where
        // each completion has its own id.
        response.addProperty("id", "chatcmpl-" + Integer.toHexString(messages.toString().hashCode()));
        response.addProperty("object", "chat.completion");
        response.add("choices", choices);
        return response;
    }

    /**
     * Scores come from counting the listed words, and two hits in one category already reach the
     * 0.5 flag threshold. OpenAI scores each category with a classifier model, and here the model
     * name is a fixed string.
     */
    private static JsonObject moderation(String input) {
        String text = input.toLowerCase(Locale.ROOT);
        JsonObject categories = new JsonObject();
        JsonObject scores = new JsonObject();
        boolean flagged = false;
        for (Map.Entry<String, List<String>> category : CATEGORY_WORDS.entrySet()) {
            int hits = 0;
            for (String word : category.getValue()) {
                Matcher matcher = Pattern.compile("\\b" + Pattern.quote(word) + "\\b").matcher(text);
                while (matcher.find()) hits++;
            }
            // 0 hits 0.0, 1 hit 0.4, 2 hits 0.64, 3 hits 0.784 …
            double score = 1 - Math.pow(0.6, hits);
            boolean categoryFlagged = score >= FLAG_THRESHOLD;
            flagged |= categoryFlagged;
            categories.addProperty(category.getKey(), categoryFlagged);
            scores.addProperty(category.getKey(), score);
        }
        JsonObject result = new JsonObject();
        result.addProperty("flagged", flagged);
        result.add("categories", categories);
        result.add("category_scores", scores);
        JsonArray results = new JsonArray();
        results.add(result);
        JsonObject response = new JsonObject();
        response.addProperty("id", "modr-" + Integer.toHexString(input.hashCode()));
        response.addProperty("model", "text-moderation-replacement");
        response.add("results", results);
        return response;
    }

    private static String content(JsonElement message) {
        JsonElement content = message.getAsJsonObject().get("content");
        return content == null || content.isJsonNull() ? "" : content.getAsString();
    }

    private static String longestWord(String text) {
        String longest = "that";
        Matcher matcher = WORD.matcher(text);
        while (matcher.find()) {
            if (matcher.group().length() > longest.length()) longest = matcher.group();
        }
        return longest.toLowerCase(Locale.ROOT);
    }

    private static JsonObject readJson(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(body).getAsJsonObject();
    }

    private static void sendError(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        error.addProperty("type", "invalid_request_error");
        JsonObject body = new JsonObject();
        body.add("error", error);
        send(exchange, status, body);
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
