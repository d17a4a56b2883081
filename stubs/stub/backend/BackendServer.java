/*
 * Stand-in for the app's HTTP backend, which can't be had here: a small server (com.sun.net.httpserver
 * and Gson) that answers the paths the app calls from the data in backend.json beside it and from
 * the request's own values. What requests change (concerns, messages, watch times and opened class
 * hours, finished tasks, crowdfunding projects, issued picture codes, verified users' keys) is kept
 * in memory. Start it on its own with: mvn -q compile exec:java -Dexec.mainClass=stub.backend.BackendServer -Dexec.args=PORT
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;

import javax.imageio.ImageIO;

/**
 * handle turns each exchange into a Request: its path without the leading slash, its query and
 * form fields, or a JSON object body. It logs the request, then, under the server's lock, runs the
 * route registered for that exact path, with PNG picture codes under validate/ as the fallback. A
 * null answer becomes a 404, and a RuntimeException becomes a ResultCode 1 answer. Routes answer
 * through ok and fail, or through state for the .ashx paths. In user.ashx, checkcode accepts the
 * code issued by t=validatecode, or the user's stored Code when that is off, and getdetail
 * requires the Key that checkcode returns. UpdateClassHoursHistory fails until GetClassHours has
 * recorded an opened hour for that user.
 */
public class BackendServer {
    private static final int ACCOUNT_PAGE_SIZE = 10;
    /** Segments a to g of each digit, for the picture codes. */
    private static final String[] DIGIT_SEGMENTS = {"abcdef", "bc", "abdeg", "abcdg", "bcfg", "acdfg", "acdefg", "abc", "abcdefg", "abcdfg"};

    private final HttpServer server;
    private final Map<String, Function<Request, Object>> routes = new HashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final SecureRandom random = new SecureRandom();

    private JsonObject data;
    private Map<String, List<String>> examConcerns;
    private Set<String> subjectConcerns;
    private Map<String, String> issuedCodes;
    private Map<String, String> verifiedKeys;
    private Map<String, Long> watchTimes;
    private Map<String, String> lastOpened;
    private Set<String> finishedTasks;
    private JsonArray projects;

    private BackendServer(int port) throws IOException {
        reset();
        routes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend on http://localhost:" + backend.port() + "/");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Reloads backend.json and forgets what requests changed. */
    public synchronized void reset() {
        try (InputStream in = BackendServer.class.getResourceAsStream("backend.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        examConcerns = new HashMap<>();
        subjectConcerns = new HashSet<>();
        issuedCodes = new HashMap<>();
        verifiedKeys = new HashMap<>();
        watchTimes = new HashMap<>();
        lastOpened = new HashMap<>();
        finishedTasks = new HashSet<>();
        projects = new JsonArray();
        requests.clear();
    }

    /** The data it answers from; changes to it show in later answers. */
    public JsonObject data() {
        return data;
    }

    /** Each request as "path {name=value, …}" and its JSON body, oldest first. */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** The picture code issued under a validatekey, or null. */
    public synchronized String issuedCode(String validatekey) {
        return issuedCodes.get(validatekey);
    }

    /** The crowdfunding projects created so far. */
    public synchronized JsonArray projects() {
        return projects.deepCopy();
    }

    private static final class Request {
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        JsonObject body;
        String host;

        Request(String path) {
            this.path = path;
        }

        String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestURI().getPath().replaceFirst("^/", ""));
        request.host = exchange.getRequestHeaders().getFirst("Host");
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body, request.params);
        } else if (body.trim().startsWith("{")) {
            request.body = JsonParser.parseString(body).getAsJsonObject();
        }
        requests.add(request.path + " " + request.params + (request.body == null ? "" : " " + request.body));

        Object answer;
        Function<Request, Object> route = routes.get(request.path);
        synchronized (this) {
            try {
                answer = route != null ? route.apply(request)
                        : request.path.startsWith("validate/") ? codeImage(request.path.substring(9).replace(".png", "")) : null;
            } catch (RuntimeException e) {
                answer = fail("请求无效");
            }
        }
        byte[] bytes;
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        } else if (answer instanceof byte[]) {
            bytes = (byte[]) answer;
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            bytes = new Gson().toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    // ---- answers

    private static JsonObject ok(JsonElement value, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ResultCode", 0);
        answer.addProperty("Message", message);
        answer.add("Data", value);
        return answer;
    }

    private static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ResultCode", 1);
        answer.addProperty("Message", message);
        return answer;
    }

    /** The answer form of the .ashx handlers: State 1 with Data, or State 0 with a Message. */
    private static JsonObject state(JsonElement value, String failure) {
        JsonObject answer = new JsonObject();
        answer.addProperty("State", value != null ? 1 : 0);
        if (value != null) {
            answer.add("Data", value);
        } else {
            answer.addProperty("Message", failure);
        }
        return answer;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject member(JsonObject object, String name) {
        return object != null && object.has(name) ? object.getAsJsonObject(name) : new JsonObject();
    }

    /** The records of a list whose fields equal the given values; an empty value matches all. */
    private JsonArray select(String list, String... fieldValues) {
        JsonArray found = new JsonArray();
        for (JsonElement element : data.getAsJsonArray(list)) {
            JsonObject record = element.getAsJsonObject();
            boolean all = true;
            for (int i = 0; i < fieldValues.length; i += 2) {
                all &= matches(record, fieldValues[i], fieldValues[i + 1]);
            }
            if (all) {
                found.add(record);
            }
        }
        return found;
    }

    /** One record found by its non-empty key values, or null. */
    private JsonObject find(String list, String... fieldValues) {
        for (int i = 1; i < fieldValues.length; i += 2) {
            if (fieldValues[i].isEmpty()) {
                return null;
            }
        }
        JsonArray found = select(list, fieldValues);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    private JsonObject user(String username) {
        return find("Users", "Username", username);
    }

    private static JsonArray page(JsonArray records, int page, int size) {
        JsonArray found = new JsonArray();
        for (int i = Math.max(page - 1, 0) * size; i < records.size() && found.size() < size; i++) {
            found.add(records.get(i));
        }
        return found;
    }

    private static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---- routes

    private void routes() {
        routes.put("GetAppConfigs", r -> {
            JsonObject config = find("Classes", "ClassID", r.get("classID"));
            return config == null ? fail("班级不存在") : ok(config, "");
        });
        routes.put("STExams/GetSTExamsSysClass", r -> ok(exams(select("Exams", "SysClassId", r.get("SysClassId")), null), ""));
        routes.put("Category/GetSubjects", r -> {
            JsonObject exam = find("Exams", "ID", r.get("ExamId"));
            if (exam == null) {
                return fail("考试不存在");
            }
            JsonArray subjects = exam.getAsJsonArray("Subjects");
            if (subjects.size() == 0) {
                return fail("该考试暂无科目");
            }
            return ok(subjects, exam.get("Grouped").getAsBoolean() ? "group" : null);
        });
        routes.put("SysClass/ConcernExam", r -> {
            String username = text(r.body, "Username");
            if (user(username) == null) {
                return fail("用户不存在");
            }
            List<String> concerned = examConcerns.computeIfAbsent(username, u -> new ArrayList<>());
            for (JsonElement id : r.body.getAsJsonArray("ExamIds")) {
                if ("1".equals(text(r.body, "Status"))) {
                    concerned.add(id.getAsString());
                } else {
                    concerned.removeIf(id.getAsString()::equals);
                }
            }
            return ok(null, "关注成功");
        });
        routes.put("app/JPushTags.ashx", r -> user(r.get("username")) == null ? state(null, "用户不存在")
                : state(new JsonPrimitive(String.join(",", examConcerns.getOrDefault(r.get("username"), List.of()))), ""));
        routes.put("SysClass/GetConcernSysClass", r -> ok(exams(select("Exams", "SysClassId", r.get("SysClassId")),
                examConcerns.getOrDefault(r.get("username"), List.of())), ""));
        routes.put("user.ashx", this::user);
        routes.put("AccountRecord.ashx", r -> "list".equals(r.get("t")) && user(r.get("username")) != null
                ? state(page(select("AccountRecords", "Username", r.get("username")), number(r.get("PageIndex"), 1), ACCOUNT_PAGE_SIZE), "")
                : state(null, "用户不存在"));
        routes.put("Course/GetUserCourse", r -> ok(select("Courses", "Username", r.get("username"), "SysClassId", r.get("SysClassId")), ""));
        routes.put("STExams/GetOrderList", r -> ok(select("Orders", "Username", r.get("username"), "SysClassId", r.get("SysClassId"),
                "OrderStatus", r.get("OrderStatus"), "OrderType", r.get("OrderType"), "FundStatus", r.get("FundStatus")), ""));
        routes.put("User/GetUserTeacher", r -> found(find("Teachers", "Username", r.get("username"), "ExamID", r.get("ExamID"),
                "SubjectID", r.get("SubjectID")), "暂无老师"));
        routes.put("User/GetDistributeMaster", r -> found(find("Orders", "Username", r.get("username"), "OrderNumber", r.get("OrderNumber")), "订单不存在"));
        routes.put("User/GetUserShowWchat", r -> found(find("WechatShows", "Username", r.get("username"), "ExamID", r.get("ExamID"),
                "SubjectID", r.get("SubjectID"), "From", r.get("From")), "暂无微信"));
        routes.put("STExams/GetInstalmentsInfo", r -> found(find("Orders", "Username", r.get("username"), "OrderNumber", r.get("OrderNumber")), "订单不存在"));
        routes.put("Order/GetOrderByNumber/", r -> found(find("Orders", "OrderNumber", r.get("ordernumber")), "订单不存在"));
        routes.put("PaperHistory/GetPaperHistory", r -> {
            JsonObject query = member(member(r.body, "Data"), "query");
            JsonObject pageInfo = member(member(r.body, "Data"), "pageInfo");
            JsonArray records = select("PaperHistory", "Username", text(query, "Username"), "SubjectID", text(query, "SubjectID"));
            if (text(query, "Username").isEmpty()) {
                records = new JsonArray();
            }
            return ok(page(records, number(text(pageInfo, "CurrentPage"), 1), number(text(pageInfo, "PageSize"), 10)), "");
        });
        routes.put("PaperHistory/GetDetail", r -> found(find("PaperHistory", "ID", text(member(r.body, "Data"), "ID"),
                "Username", text(member(r.body, "Data"), "Username")), "记录不存在"));
        routes.put("TestPaper/GetPaperRuleQuestions", r -> {
            JsonObject ask = member(r.body, "data");
            for (JsonElement element : data.getAsJsonArray("Papers")) {
                JsonObject paper = element.getAsJsonObject().getAsJsonObject("TestPaper");
                if (text(paper, "ID").equals(text(ask, "id")) && matches(paper, "ExamID", text(ask, "ExamID"))
                        && matches(paper, "SubjectID", text(ask, "SubjectID"))) {
                    return ok(element, "");
                }
            }
            return fail("试卷不存在");
        });
        routes.put("AppUserState/GetAppUserState", this::userState);
        routes.put("api/AppUserMessage/GetList", r -> {
            JsonObject query = member(member(r.body, "Data"), "Query");
            JsonObject pageInfo = member(member(r.body, "Data"), "PageInfo");
            JsonArray messages = text(query, "Username").isEmpty() ? new JsonArray() : select("Messages", "Username", text(query, "Username"),
                    "SysClassId", text(query, "SysClassId"), "Type", text(query, "Type"));
            int size = number(text(pageInfo, "PageSize"), 15);
            int current = number(text(pageInfo, "CurrentPage"), 1);
            JsonObject answer = ok(page(messages, current, size), "");
            JsonObject info = new JsonObject();
            info.addProperty("PageCount", (messages.size() + size - 1) / size);
            info.addProperty("PageSize", size);
            info.addProperty("RowCount", messages.size());
            info.addProperty("CurrentPage", current);
            answer.add("PageInfo", info);
            return answer;
        });
        routes.put("AppUserMessage/GetDetail", r -> {
            JsonObject message = find("Messages", "Id", r.get("Data"));
            if (message == null) {
                return fail("消息不存在");
            }
            message.addProperty("IsRead", 1);
            return ok(message, "");
        });
        routes.put("api/AppUserMessage/Delete", r -> {
            int removed = 0;
            for (String id : r.get("Data").split(",")) {
                JsonObject message = find("Messages", "Id", id.trim());
                removed += message != null && data.getAsJsonArray("Messages").remove(message) ? 1 : 0;
            }
            return removed == 0 ? fail("消息不存在") : ok(null, "删除成功");
        });
        routes.put("api/AppUserMessage/Clear", r -> {
            JsonObject ask = member(r.body, "Data");
            if (text(ask, "Username").isEmpty()) {
                return fail("用户不存在");
            }
            for (JsonElement message : select("Messages", "Username", text(ask, "Username"), "Type", text(ask, "Type"),
                    "SysClassId", text(ask, "SysClassId"))) {
                data.getAsJsonArray("Messages").remove(message);
            }
            return ok(null, "删除成功");
        });
        routes.put("Crowdfunding/GetCreateCFProjectInfo", r -> ok(select("Orders", "Username", r.get("username"),
                "SysClassId", r.get("SysClassId"), "FundStatus", "0"), ""));
        routes.put("Crowdfunding/CreateCFProject", r -> {
            JsonObject order = find("Orders", "Username", r.get("username"), "OrderNumber", r.get("OrderNumber"));
            if (order == null || !"0".equals(text(order, "FundStatus"))) {
                return fail(order == null ? "订单不存在" : "该订单已发起众筹");
            }
            JsonObject project = new JsonObject();
            project.addProperty("ID", "CF" + (projects.size() + 1));
            for (String name : new String[]{"OrderNumber", "ProjectType", "Explain", "ExpireTime", "UserRealName"}) {
                project.addProperty(name, r.get(name));
            }
            projects.add(project);
            order.addProperty("FundStatus", "1");
            return ok(project.get("ID"), "发起成功");
        });
        routes.put("Course/GetUserCourseHistory", this::courseHistory);
        routes.put("ZhangJieKeService/GetClassHours", this::classHours);
        routes.put("ZhangJieKeService/UpdateClassHoursHistory", r -> {
            String classHoursId = lastOpened.get(r.get("username"));
            if (classHoursId == null) {
                return fail("没有正在观看的课时");
            }
            watchTimes.put(r.get("username") + "|" + classHoursId, (long) number(r.get("Times"), 0));
            return ok(null, "");
        });
        routes.put("letv.ashx", r -> {
            JsonObject hour = find("ClassHours", "UserUnique", r.get("uu"));
            JsonObject info = new JsonObject();
            info.addProperty("UserUnique", text(hour, "UserUnique"));
            return state(hour == null ? null : info, "视频信息不存在");
        });
        routes.put("Concern/Insert", r -> {
            if (!subjectExists(text(r.body, "SubjectId")) || user(text(r.body, "Username")) == null) {
                return fail("科目不存在");
            }
            subjectConcerns.add(text(r.body, "Username") + "|" + text(r.body, "SubjectId"));
            return ok(null, "关注成功");
        });
        routes.put("Concern/Delete", r -> subjectConcerns.remove(text(r.body, "Username") + "|" + text(r.body, "SubjectId"))
                ? ok(null, "取消关注成功") : fail("未关注"));
        routes.put("Concern/Get", r -> subjectConcerns.contains(text(r.body, "Username") + "|" + text(r.body, "SubjectId"))
                ? ok(null, "") : fail("未关注"));
        routes.put("TimeNode/GetTimeNodes", r -> {
            JsonObject hour = find("ClassHours", "Id", r.get("ClassHoursId"));
            return hour == null || hour.getAsJsonArray("TimeNodes").size() == 0 ? fail("暂无打点") : ok(hour.get("TimeNodes"), "");
        });
        routes.put("JF/JFTaskFinish", r -> {
            if (find("Tasks", "ID", r.get("targetId")) == null || user(r.get("username")) == null) {
                return fail("任务不存在");
            }
            return finishedTasks.add(r.get("username") + "|" + r.get("targetId")) ? ok(null, "") : fail("任务已完成");
        });
    }

    private static JsonObject found(JsonObject record, String failure) {
        return record == null ? fail(failure) : ok(record, "");
    }

    private static boolean matches(JsonObject record, String field, String value) {
        return value.isEmpty() || value.equals(text(record, field));
    }

    /** Exams as {ID, Name}, only those listed in ids when ids is given. */
    private static JsonArray exams(JsonArray exams, List<String> ids) {
        JsonArray found = new JsonArray();
        for (JsonElement element : exams) {
            JsonObject exam = element.getAsJsonObject();
            if (ids == null || ids.contains(text(exam, "ID"))) {
                JsonObject item = new JsonObject();
                item.add("ID", exam.get("ID"));
                item.add("Name", exam.get("Name"));
                found.add(item);
            }
        }
        return found;
    }

    /** Whether a subject, or a group's child subject, of any exam has this id. */
    private boolean subjectExists(String subjectId) {
        for (JsonElement exam : data.getAsJsonArray("Exams")) {
            for (JsonElement element : exam.getAsJsonObject().getAsJsonArray("Subjects")) {
                JsonObject subject = element.getAsJsonObject();
                JsonArray candidates = new JsonArray();
                candidates.add(subject);
                if (subject.has("Children")) {
                    candidates.addAll(subject.getAsJsonArray("Children"));
                }
                for (JsonElement candidate : candidates) {
                    if (!subjectId.isEmpty() && subjectId.equals(text(candidate.getAsJsonObject(), "ID"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private JsonObject user(Request r) {
        switch (r.get("t")) {
            case "validatecode": {
                boolean inUse = member(data, "ValidateCode").get("IsUse").getAsBoolean();
                JsonObject code = new JsonObject();
                code.addProperty("IsUse", inUse);
                if (inUse) {
                    String key = UUID.randomUUID().toString();
                    issuedCodes.put(key, String.format("%04d", random.nextInt(10000)));
                    code.addProperty("CodeUrl", "http://" + r.host + "/validate/" + key + ".png");
                    code.addProperty("validatekey", key);
                }
                return state(code, "");
            }
            case "checkcode": {
                JsonObject user = find("Users", "Mobile", r.get("mobile"));
                if (user == null) {
                    return state(null, "手机号未注册");
                }
                boolean inUse = member(data, "ValidateCode").get("IsUse").getAsBoolean();
                String expected = inUse ? issuedCodes.get(r.get("validatekey")) : text(user, "Code");
                if (expected == null || !expected.equalsIgnoreCase(r.get("code"))) {
                    return state(null, "验证码错误");
                }
                issuedCodes.remove(r.get("validatekey"));
                String key = verifiedKeys.computeIfAbsent(text(user, "Username"), u -> UUID.randomUUID().toString().replace("-", ""));
                JsonObject verified = new JsonObject();
                verified.add("Username", user.get("Username"));
                verified.addProperty("Key", key);
                return state(verified, "");
            }
            case "getdetail": {
                JsonObject user = user(r.get("username"));
                if (user == null || !r.get("key").equals(verifiedKeys.get(r.get("username")))) {
                    return state(null, "请重新登录");
                }
                JsonObject detail = user.deepCopy();
                detail.remove("Code");
                return state(detail, "");
            }
            default:
                return state(null, "未知操作");
        }
    }

    private JsonObject userState(Request r) {
        JsonObject ask = member(r.body, "Data");
        if (user(text(ask, "UserName")) == null) {
            return fail("用户不存在");
        }
        String[] categories = {"TotalMessage", "Order", "Inform", "Comment"};
        JsonObject state = new JsonObject();
        for (String category : categories) {
            JsonObject info = new JsonObject();
            info.addProperty("Count", 0);
            state.add(category, info);
        }
        for (JsonElement element : select("Messages", "Username", text(ask, "UserName"), "SysClassId", text(ask, "SysClassId"))) {
            JsonObject message = element.getAsJsonObject();
            int type = message.get("Type").getAsInt();
            for (String category : new String[]{"TotalMessage", type < categories.length ? categories[type] : null}) {
                if (category == null || message.get("IsRead").getAsInt() == 1) {
                    continue;
                }
                JsonObject info = state.getAsJsonObject(category);
                info.addProperty("Count", info.get("Count").getAsInt() + 1);
                if (text(message, "CreateTime").compareTo(text(info, "Time")) > 0) {
                    info.add("Time", message.get("CreateTime"));
                    info.add("Info", message.get("Title"));
                }
            }
        }
        return ok(state, "");
    }

    /** The class hours the user opened, a group a day, newest day first, each hour once a day. */
    private JsonObject courseHistory(Request r) {
        Map<String, JsonArray> days = new TreeMap<>(Collections.reverseOrder());
        for (JsonElement element : select("CourseHistory", "Username", r.get("username"))) {
            JsonObject opened = element.getAsJsonObject();
            JsonObject hour = find("ClassHours", "Id", text(opened, "ClassHoursId"));
            if (r.get("username").isEmpty() || hour == null || !matches(hour, "SubjectId", r.get("SubjectId"))) {
                continue;
            }
            JsonArray list = days.computeIfAbsent(text(opened, "Day"), d -> new JsonArray());
            JsonObject item = new JsonObject();
            item.add("Id", hour.get("Id"));
            item.add("Title", hour.get("Title"));
            if (!list.contains(item)) {
                list.add(item);
            }
        }
        JsonArray groups = new JsonArray();
        days.forEach((day, list) -> {
            JsonObject group = new JsonObject();
            group.addProperty("TimeInfo", day);
            group.add("list", list);
            groups.add(group);
        });
        return ok(groups, "");
    }

    private JsonObject classHours(Request r) {
        JsonObject hour = find("ClassHours", "Id", r.get("ClassHoursId"));
        if (hour == null || user(r.get("username")) == null) {
            return fail("课时不存在");
        }
        String username = r.get("username");
        JsonObject opened = new JsonObject();
        opened.addProperty("Username", username);
        opened.add("ClassHoursId", hour.get("Id"));
        opened.addProperty("Day", LocalDate.now().toString());
        data.getAsJsonArray("CourseHistory").add(opened);
        lastOpened.put(username, text(hour, "Id"));

        JsonObject classHours = new JsonObject();
        for (String name : new String[]{"Id", "ClassHoursType", "Title", "VideoUnique", "VideoLength", "FreePlayLength"}) {
            classHours.add(name, hour.get(name));
        }
        classHours.addProperty("MP4Url", "http://" + r.host + "/" + text(hour, "MP4Url"));
        classHours.addProperty("ClassHoursHistoryTimes", watchTimes.getOrDefault(username + "|" + text(hour, "Id"), 0L));
        JsonObject playing = new JsonObject();
        playing.add("ClassHours", classHours);
        playing.add("UserUnique", hour.get("UserUnique"));
        return ok(playing, "");
    }

    /** A PNG of the code in seven-segment digits. */
    private byte[] codeImage(String validatekey) {
        String code = issuedCodes.get(validatekey);
        if (code == null) {
            return null;
        }
        int w = 12, h = 20, gap = 6, t = 3;
        BufferedImage image = new BufferedImage(gap + code.length() * (w + gap), h + 2 * gap, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, Color.WHITE.getRGB());
            }
        }
        for (int i = 0; i < code.length(); i++) {
            int left = gap + i * (w + gap);
            int[][] segments = {{0, 0, w, t}, {w - t, 0, t, h / 2}, {w - t, h / 2, t, h / 2}, {0, h - t, w, t},
                    {0, h / 2, t, h / 2}, {0, 0, t, h / 2}, {0, h / 2 - 1, w, t}};
            for (char s : DIGIT_SEGMENTS[code.charAt(i) - '0'].toCharArray()) {
                int[] box = segments[s - 'a'];
                for (int x = 0; x < box[2]; x++) {
                    for (int y = 0; y < box[3]; y++) {
                        image.setRGB(left + box[0] + x, gap + box[1] + y, new Color(20, 40, 120).getRGB());
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
