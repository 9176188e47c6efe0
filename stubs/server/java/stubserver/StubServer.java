/*
 * Stand-in for the app's backend, which can't be had: the wallpaper content service
 * (tool-activity-service), the AB-test service (tool-ab-service), the mini-game login of the ad
 * SDK's service, and the host of the wallpaper/icon files and web pages. A small JDK HttpServer
 * that computes every answer from the JSON files, images and videos in its data folder
 * (stubs/server/data): paging, search by word, filtering by category and type. File URLs in the
 * data are relative ("files/x.png", "web/x.html") and are made absolute at answer time from the
 * request's Host header, so they point back at this server.
 *
 * Envelope: every JSON answer is {"code":0,"msg":"ok","data":<data>} (the app reads
 * response.optString("data")), except the mini-game login, whose fields sit at the top
 * (the app parses the whole response as its Result: token, userId). Request bodies are JSON
 * objects; fields are read at the top level, other fields are ignored. Any method is accepted.
 *
 * | path (relative to the base URL)                            | body                                         | data |
 * |------------------------------------------------------------|----------------------------------------------|------|
 * | tool-activity-service/api/lazyWallPaper/realCategory       | {type}                                       | [{id,name,type}] |
 * | tool-activity-service/api/lazyWallPaper/categoryList       | {type}  (old category list, same answer)     | [{id,name,type}] |
 * | tool-activity-service/api/lazyWallPaper/realWallPaperBanner| {type} 1 banner, 2 interest, 3 exit posters  | [{id,type,orders,title,text,backGround,markUrl?,protocol}] |
 * | tool-activity-service/api/lazyWallPaper/realWallPaperBreviary | {type:4,pageSize}                         | [{title,text,backGround,categoryId,wallpaperInfoDtos:[record]}] |
 * | tool-activity-service/api/lazyWallPaper/categoryRecords    | {categoryId,pageNum,pageSize,type,pageType,isNewUser} | {records:[record],total,size,current,pages} |
 * | tool-activity-service/api/lazyWallPaper/search             | {tag,type,pageNum,pageSize,scrollId}         | {records:[record],page,pageNum,pageSize,scrollId,totalCount,type} |
 * | tool-activity-service/api/lazyWallPaper/wallPaperById      | {id}  one id or ids joined by ","            | [record] |
 * | tool-activity-service/api/lazyWallPaper/mainTab            | {}                                           | [{id,type,index,title,url,iconSelected,iconUnSelect,isCenter,textColor,bgImage,aroundStyle,showRedPoint}] |
 * | tool-ab-service/api/abTest/getListGroupingConfig           | none (GET)                                   | [{configData:"{\"abValue\":\"B\"}"}] |
 * | [any prefix/]api/csj/game/login                            | {}                                           | top level: {code,msg,token,userId} |
 * | files/<name>, web/<name>                                   | GET                                          | the file |
 * | huyi_frontend_service/common?funid=11                      | GET                                          | web/feedback.html |
 * record = {id,title,type (1 video, 2 image),categoryId,categoryName,tag,sourceUrl,sourceUrlSmall}.
 * categoryRecords: type 1/2 keeps that media type, other types (4 collection, 5 limited-free,
 * 6 call-show) keep all records of the category; a page past the end has no records.
 * search: matches title or tag; page = total pages (0 when nothing matches), pageNum echoes the
 * request, scrollId is the cursor of the next page and is sent back with the next pageNum.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class StubServer {

    /** The data folder relative to the project root (the working directory of the build). */
    public static final Path DEFAULT_DATA = Paths.get("stubs", "server", "data");

    private static final String API = "tool-activity-service/api/lazyWallPaper/";
    private static final String[] URL_KEYS = {"sourceUrl", "sourceUrlSmall", "backGround", "markUrl",
            "iconSelected", "iconUnSelect", "bgImage", "url"};

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path dataDir;
    private final JSONArray records;
    private final JSONArray categories;
    private final JSONArray banners;
    private final JSONArray tabs;
    private final JSONArray abConfig;
    private final JSONObject login;
    private final AtomicInteger answering = new AtomicInteger();
    private volatile long lastAnswer;

    private StubServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir.toAbsolutePath().normalize();
        records = array(read("records.json"));
        categories = array(read("categories.json"));
        banners = array(read("banners.json"));
        tabs = array(read("tabs.json"));
        abConfig = array(read("ab.json"));
        login = JSON.parseObject(read("login.json"));
        server = HttpServer.create(new InetSocketAddress(port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts the server on the port (0 picks a free one) with the data in dataDir. */
    public static StubServer start(int port, Path dataDir) throws IOException {
        StubServer stub = new StubServer(port, dataDir);
        stub.server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/", the base the app's relative paths go after. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Whether no request is being answered and the last answer went out at least millis ago. */
    public boolean quietFor(long millis) {
        return answering.get() == 0 && System.currentTimeMillis() - lastAnswer >= millis;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Arguments: port (default 8080), data folder (default stubs/server/data). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = args.length > 1 ? Paths.get(args[1]) : DEFAULT_DATA;
        System.out.println("stub server at " + start(port, data).baseUrl() + " with data " + data.toAbsolutePath());
    }

    private static JSONArray array(String text) {
        return (JSONArray) JSON.parse(text, Feature.OrderedField);
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange ex) throws IOException {
        answering.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String base = "http://" + (ex.getRequestHeaders().getFirst("Host") != null
                    ? ex.getRequestHeaders().getFirst("Host") : "127.0.0.1:" + port()) + "/";
            if (path.startsWith("files/") || path.startsWith("web/")) {
                sendFile(ex, path);
            } else if (path.equals("huyi_frontend_service/common")
                    && String.valueOf(ex.getRequestURI().getQuery()).contains("funid=11")) {
                sendFile(ex, "web/feedback.html");
            } else if (path.endsWith("api/csj/game/login")) {
                JSONObject answer = new JSONObject(true);
                answer.put("code", 0);
                answer.put("msg", "ok");
                answer.put("token", UUID.randomUUID().toString());
                answer.put("userId", login.get("userId"));
                sendJson(ex, 200, answer);
            } else {
                Object data = answer(path, body(ex), base);
                if (data == null) {
                    System.err.println("stub server: no such path " + ex.getRequestMethod() + " /" + path);
                    sendJson(ex, 404, envelope(404, "no such path: " + path, null));
                } else {
                    sendJson(ex, 200, envelope(0, "ok", data));
                }
            }
        } catch (RuntimeException e) {
            sendJson(ex, 400, envelope(400, String.valueOf(e), null));
        } finally {
            ex.close();
            lastAnswer = System.currentTimeMillis();
            answering.decrementAndGet();
        }
    }

    private Object answer(String path, JSONObject body, String base) {
        switch (path) {
            case API + "realCategory":
            case API + "categoryList":
                return categories(body.getIntValue("type"));
            case API + "realWallPaperBanner":
                return banners(body.getIntValue("type"), base);
            case API + "realWallPaperBreviary":
                return collections(body.getIntValue("type"), body.containsKey("pageSize") ? body.getIntValue("pageSize") : 3, base);
            case API + "categoryRecords":
                return categoryRecords(body, base);
            case API + "search":
                return search(body, base);
            case API + "wallPaperById":
                return byId(String.valueOf(body.get("id")), base);
            case API + "mainTab":
                JSONArray list = new JSONArray();
                for (Object tab : tabs) list.add(withUrls((JSONObject) tab, base));
                return list;
            case "tool-ab-service/api/abTest/getListGroupingConfig":
                return abConfig;
            default:
                return null;
        }
    }

    private JSONArray categories(int type) {
        JSONArray list = new JSONArray();
        for (Object o : categories) {
            JSONObject c = (JSONObject) o;
            if (c.getIntValue("type") == type) {
                JSONObject item = new JSONObject(true);
                item.put("id", c.get("id"));
                item.put("name", c.get("name"));
                item.put("type", c.get("type"));
                list.add(item);
            }
        }
        return list;
    }

    private JSONArray banners(int type, String base) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : banners) {
            if (((JSONObject) o).getIntValue("type") == type) list.add(withUrls((JSONObject) o, base));
        }
        list.sort((a, b) -> Integer.compare(a.getIntValue("orders"), b.getIntValue("orders")));
        return new JSONArray(new ArrayList<>(list));
    }

    private JSONArray collections(int type, int pageSize, String base) {
        JSONArray list = new JSONArray();
        for (Object o : categories) {
            JSONObject c = (JSONObject) o;
            if (c.getIntValue("type") != type) continue;
            JSONObject item = new JSONObject(true);
            item.put("title", c.get("name"));
            item.put("text", c.get("text"));
            item.put("backGround", absolute(c.getString("backGround"), base));
            item.put("categoryId", c.get("id"));
            JSONArray dtos = new JSONArray();
            for (JSONObject r : inCategory(c.getIntValue("id"), 0)) {
                if (dtos.size() == pageSize) break;
                dtos.add(record(r, c, base));
            }
            item.put("wallpaperInfoDtos", dtos);
            list.add(item);
        }
        return list;
    }

    private JSONObject categoryRecords(JSONObject body, String base) {
        int categoryId = body.getIntValue("categoryId");
        int pageNum = Math.max(1, body.getIntValue("pageNum"));
        int pageSize = body.getIntValue("pageSize") > 0 ? body.getIntValue("pageSize") : 20;
        JSONObject category = category(categoryId);
        List<JSONObject> all = inCategory(categoryId, body.getIntValue("type"));
        JSONArray page = new JSONArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(all.size(), pageNum * pageSize); i++) {
            page.add(record(all.get(i), category, base));
        }
        JSONObject bean = new JSONObject(true);
        bean.put("records", page);
        bean.put("total", all.size());
        bean.put("size", pageSize);
        bean.put("current", pageNum);
        bean.put("pages", (all.size() + pageSize - 1) / pageSize);
        return bean;
    }

    private JSONObject search(JSONObject body, String base) {
        String word = body.getString("tag") == null ? "" : body.getString("tag").trim();
        int type = body.getIntValue("type");
        int pageNum = Math.max(1, body.getIntValue("pageNum"));
        int pageSize = body.getIntValue("pageSize") > 0 ? body.getIntValue("pageSize") : 20;
        String scrollId = body.getString("scrollId");
        int offset = pageNum > 1 && scrollId != null && scrollId.matches("s\\d+")
                ? Integer.parseInt(scrollId.substring(1)) : (pageNum - 1) * pageSize;
        List<JSONObject> found = new ArrayList<>();
        for (Object o : records) {
            JSONObject r = (JSONObject) o;
            if (!word.isEmpty() && (type != 1 && type != 2 || r.getIntValue("type") == type)
                    && (r.getString("title").contains(word) || r.getString("tag").contains(word))) {
                found.add(r);
            }
        }
        JSONArray page = new JSONArray();
        for (int i = offset; i < Math.min(found.size(), offset + pageSize); i++) {
            page.add(record(found.get(i), null, base));
        }
        JSONObject bean = new JSONObject(true);
        bean.put("records", page);
        bean.put("page", (found.size() + pageSize - 1) / pageSize);
        bean.put("pageNum", pageNum);
        bean.put("pageSize", pageSize);
        bean.put("scrollId", "s" + Math.min(found.size(), offset + pageSize));
        bean.put("totalCount", found.size());
        bean.put("type", String.valueOf(type));
        return bean;
    }

    private JSONArray byId(String ids, String base) {
        JSONArray list = new JSONArray();
        for (String id : ids.split(",")) {
            for (Object o : records) {
                if (((JSONObject) o).getString("id").equals(id.trim())) list.add(record((JSONObject) o, null, base));
            }
        }
        return list;
    }

    /** Records of the category; type 1 or 2 keeps only that media type. */
    private List<JSONObject> inCategory(int categoryId, int type) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : records) {
            JSONObject r = (JSONObject) o;
            if (r.getJSONArray("categories").contains(categoryId)
                    && (type != 1 && type != 2 || r.getIntValue("type") == type)) {
                list.add(r);
            }
        }
        return list;
    }

    private JSONObject category(int id) {
        for (Object o : categories) {
            if (((JSONObject) o).getIntValue("id") == id) return (JSONObject) o;
        }
        return null;
    }

    /** A record as the app reads it, in the given category (or its first one). */
    private JSONObject record(JSONObject r, JSONObject category, String base) {
        if (category == null) category = category(r.getJSONArray("categories").getIntValue(0));
        JSONObject item = new JSONObject(true);
        item.put("id", r.get("id"));
        item.put("title", r.get("title"));
        item.put("type", r.get("type"));
        item.put("categoryId", category.get("id"));
        item.put("categoryName", category.get("name"));
        item.put("tag", r.get("tag"));
        item.put("sourceUrl", absolute(r.getString("sourceUrl"), base));
        item.put("sourceUrlSmall", absolute(r.getString("sourceUrlSmall"), base));
        return item;
    }

    private static JSONObject withUrls(JSONObject src, String base) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(src);
        for (String key : URL_KEYS) {
            if (copy.get(key) instanceof String) copy.put(key, absolute(copy.getString(key), base));
        }
        return copy;
    }

    private static String absolute(String url, String base) {
        return url == null || url.isEmpty() || url.contains("://") ? url : base + url;
    }

    private static JSONObject body(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        return text.isEmpty() ? new JSONObject() : JSON.parseObject(text);
    }

    private static JSONObject envelope(int code, String msg, Object data) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }

    private static void sendJson(HttpExchange ex, int status, JSONObject answer) throws IOException {
        byte[] bytes = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, status, bytes);
    }

    private void sendFile(HttpExchange ex, String path) throws IOException {
        Path file = dataDir.resolve(path).normalize();
        if (!file.startsWith(dataDir) || !Files.isRegularFile(file)) {
            sendJson(ex, 404, envelope(404, "no such file: " + path, null));
            return;
        }
        String name = file.getFileName().toString();
        ex.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png"
                : name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".html") ? "text/html; charset=utf-8"
                : "application/octet-stream");
        send(ex, 200, Files.readAllBytes(file));
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
