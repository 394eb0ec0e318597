// A stand-in for the shop's API server, which can't be had here. It serves the endpoints of the
// app's ApiService from state seeded by stubserver/seed.json, on 127.0.0.1 only.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class StubServer {

    private static final String API = "/api/v1/";

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;

    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final List<JsonObject> jobs = new ArrayList<>();
    private final List<JsonObject> notes = new ArrayList<>();
    private final JsonObject options;
    private final JsonArray rfqRequests;
    /** token -> user id */
    private final Map<String, String> tokens = new HashMap<>();
    /** answered path -> upload (owner, file name, content type, bytes) */
    private final Map<String, Upload> uploads = new HashMap<>();

    private static final class Upload {
        final String userId;
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Upload(String userId, String fileName, String contentType, byte[] bytes) {
            this.userId = userId;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** An error answer: HTTP status and the message carried in the JSON body. */
    private static final class ApiFailure extends Exception {
        final int status;

        ApiFailure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private StubServer(int port) throws IOException {
        JsonObject seed;
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) {
                throw new IOException("stubserver/seed.json not on the class path");
            }
            seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        for (JsonElement user : seed.getAsJsonArray("users")) {
            users.put(str(user.getAsJsonObject(), "id"), user.getAsJsonObject());
        }
        for (JsonElement job : seed.getAsJsonArray("jobs")) {
            jobs.add(job.getAsJsonObject());
        }
        for (JsonElement note : seed.getAsJsonArray("notes")) {
            notes.add(note.getAsJsonObject());
        }
        options = seed.getAsJsonObject("options");
        rfqRequests = seed.getAsJsonArray("rfqRequests");

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        StubServer stub = new StubServer(port);
        stub.server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** A copy of the stored RFQ requests (seeded ones first), each with its userId. */
    public synchronized JsonArray rfqRequests() {
        return rfqRequests.deepCopy();
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8000);
        System.out.println("Stand-in API server at " + stub.baseUrl());
        // The server's dispatcher thread is not a daemon, so the process keeps running.
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status;
        JsonObject answer;
        try {
            answer = route(exchange);
            if (!answer.has("statusCode")) {
                answer = ok(answer);
            }
            status = answer.get("statusCode").getAsInt();
        } catch (ApiFailure failure) {
            status = failure.status;
            answer = error(status, failure.getMessage());
        } catch (JsonParseException | IllegalStateException | ClassCastException | UnsupportedOperationException
                | NumberFormatException e) {
            status = 400;
            answer = error(status, "Malformed request body");
        } catch (RuntimeException e) {
            status = 500;
            answer = error(status, "Server error: " + e);
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Answers the data object of a success, or a whole answer carrying its own statusCode. */
    private JsonObject route(HttpExchange exchange) throws IOException, ApiFailure {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String tail;
        if (path.equals(API + "auth/login")) {
            expect(method, "POST");
            return login(readJson(exchange));
        } else if (path.equals(API + "auth/logout")) {
            expect(method, "POST");
            authorize(exchange);
            tokens.remove(exchange.getRequestHeaders().getFirst("Authorization"));
            return new JsonObject();
        } else if (path.equals(API + "job/myJob")) {
            expect(method, "GET");
            return myJobs(authorize(exchange));
        } else if ((tail = after(path, API + "job/changeStatus/")) != null) {
            expect(method, "PUT");
            String userId = authorize(exchange);
            return changeStatus(userId, tail, readJson(exchange));
        } else if ((tail = after(path, API + "note/all/")) != null) {
            expect(method, "GET");
            return notesOf(authorize(exchange), tail);
        } else if (path.equals(API + "note/add")) {
            expect(method, "POST");
            String userId = authorize(exchange);
            return addNote(userId, readJson(exchange));
        } else if (path.equals(API + "rfq/all")) {
            expect(method, "GET");
            authorize(exchange);
            return options.deepCopy();
        } else if (path.equals(API + "rfqRequest/add")) {
            expect(method, "POST");
            String userId = authorize(exchange);
            return addRfqRequest(userId, readJson(exchange));
        } else if (path.equals(API + "users/changePassword")) {
            expect(method, "PUT");
            String userId = authorize(exchange);
            return changePassword(userId, readJson(exchange));
        } else if (path.equals("/api/upload")) {
            expect(method, "POST");
            String userId = authorize(exchange);
            return upload(userId, exchange);
        }
        throw new ApiFailure(404, "No such endpoint: " + path);
    }

    private JsonObject login(JsonObject form) throws ApiFailure {
        String email = str(form, "username");
        String password = str(form, "password");
        JsonObject user = null;
        for (JsonObject candidate : users.values()) {
            if (email != null && email.trim().equalsIgnoreCase(str(candidate, "email"))) {
                user = candidate;
            }
        }
        if (user == null || password == null || !password.equals(str(user, "password"))) {
            throw new ApiFailure(401, "Invalid email or password");
        }
        String token = newId(24);
        tokens.put(token, str(user, "id"));
        JsonObject data = new JsonObject();
        data.addProperty("authToken", token);
        data.add("user", publicUser(user));
        boolean mustChange = user.get("mustChangePassword").getAsBoolean();
        JsonObject answer = ok(data);
        answer.addProperty("statusCode", mustChange ? 201 : 200);
        answer.addProperty("message", mustChange ? "Please change your password" : "Logged in");
        return answer;
    }

    private JsonObject changePassword(String userId, JsonObject form) throws ApiFailure {
        JsonObject user = users.get(userId);
        String current = str(form, "currentPassword");
        String next = str(form, "newPassword");
        String confirm = str(form, "confirmPassword");
        if (current == null || !current.equals(str(user, "password"))) {
            throw new ApiFailure(400, "Current password is incorrect");
        }
        if (next == null || next.trim().isEmpty()) {
            throw new ApiFailure(400, "New password is required");
        }
        if (confirm != null && !confirm.equals(next)) {
            throw new ApiFailure(400, "Passwords do not match");
        }
        user.addProperty("password", next);
        user.addProperty("mustChangePassword", false);
        return new JsonObject();
    }

    private JsonObject myJobs(String userId) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject job : jobs) {
            if (userId.equals(str(job, "userId"))) {
                own.add(job);
            }
        }
        // Latest first: ISO dates sort as text.
        own.sort((a, b) -> String.valueOf(str(b, "startDate")).compareTo(String.valueOf(str(a, "startDate"))));
        JsonArray list = new JsonArray();
        for (JsonObject job : own) {
            list.add(render(job));
        }
        JsonObject data = new JsonObject();
        data.add("jobs", list);
        return data;
    }

    /** Accept (2) or deny (3) an arrived job that awaits the customer's decision. */
    private JsonObject changeStatus(String userId, String jobId, JsonObject result) throws ApiFailure {
        JsonObject job = ownJob(userId, jobId);
        int decision = result.has("status") ? result.get("status").getAsInt() : 0;
        if (decision != 2 && decision != 3) {
            throw new ApiFailure(400, "Status must be 2 (accept) or 3 (deny)");
        }
        if (job.get("status").getAsInt() != 7 || job.get("completionStatus").getAsInt() != 1) {
            throw new ApiFailure(409, "This job does not await acceptance");
        }
        job.addProperty("completionStatus", decision);
        job.addProperty("completionMessage", str(result, "message"));
        job.addProperty("completionDate", now());
        return render(job);
    }

    private JsonObject notesOf(String userId, String jobId) throws ApiFailure {
        String id = str(ownJob(userId, jobId), "_id");
        JsonArray list = new JsonArray();
        for (JsonObject note : notes) {
            if (id.equals(str(note, "jobId"))) {
                list.add(note.deepCopy());
            }
        }
        JsonObject data = new JsonObject();
        data.add("note", list);
        return data;
    }

    private JsonObject addNote(String userId, JsonObject request) throws ApiFailure {
        String text = str(request, "note");
        JsonObject job = ownJob(userId, str(request, "jobId"));
        if (text == null || text.trim().isEmpty()) {
            throw new ApiFailure(400, "Note is empty");
        }
        JsonObject note = new JsonObject();
        note.addProperty("_id", newId(8));
        note.addProperty("jobId", str(job, "_id"));
        note.addProperty("note", text.trim());
        note.addProperty("createdAt", now());
        notes.add(note);
        return note.deepCopy();
    }

    private JsonObject addRfqRequest(String userId, JsonObject payload) throws ApiFailure {
        JsonObject stored = new JsonObject();
        stored.addProperty("_id", newId(8));
        stored.addProperty("userId", userId);
        int chosen = 0;
        String[][] keys = {{"addOnId", "addOn"}, {"processId", "process"}, {"designId", "design"}};
        for (String[] key : keys) {
            JsonArray ids = ids(payload, key[0]);
            for (JsonElement id : ids) {
                if (!knownOption(key[1], id.getAsString())) {
                    throw new ApiFailure(400, "Unknown " + key[1] + " option: " + id.getAsString());
                }
            }
            chosen += ids.size();
            stored.add(key[0], ids);
        }
        JsonArray images = ids(payload, "image");
        for (JsonElement image : images) {
            Upload upload = uploads.get(image.getAsString());
            if (upload == null || !upload.userId.equals(userId)) {
                throw new ApiFailure(400, "Unknown upload: " + image.getAsString());
            }
        }
        if (chosen == 0 && images.size() == 0) {
            throw new ApiFailure(400, "Choose an option or attach a file");
        }
        stored.add("image", images);
        stored.addProperty("remarks", str(payload, "remarks"));
        stored.addProperty("createdAt", now());
        rfqRequests.add(stored);
        return stored.deepCopy();
    }

    private JsonObject upload(String userId, HttpExchange exchange) throws IOException, ApiFailure {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Multipart.Part part = Multipart.find(type, exchange.getRequestBody().readAllBytes(), "image");
        if (part == null) {
            throw new ApiFailure(400, "Missing multipart part \"image\"");
        }
        String name = part.fileName == null ? "file" : part.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "uploads/" + newId(6) + "/" + name;
        uploads.put(path, new Upload(userId, name, part.contentType, part.bytes));
        JsonObject data = new JsonObject();
        data.addProperty("imagePath", path);
        return data;
    }

    /** The job as the app's Job reads it: owner user object and outside requests by name. */
    private JsonObject render(JsonObject job) {
        JsonObject out = job.deepCopy();
        out.remove("userId");
        out.add("user", publicUser(users.get(str(job, "userId"))));
        JsonArray requests = new JsonArray();
        for (JsonElement id : job.getAsJsonArray("outSideRequest")) {
            for (JsonElement addOn : options.getAsJsonArray("addOn")) {
                if (id.getAsString().equals(str(addOn.getAsJsonObject(), "_id"))) {
                    requests.add(addOn.deepCopy());
                }
            }
        }
        out.add("outSideRequest", requests);
        return out;
    }

    private JsonObject ownJob(String userId, String jobId) throws ApiFailure {
        for (JsonObject job : jobs) {
            // The app names the job by its _id; its job number is taken as well.
            if (userId.equals(str(job, "userId"))
                    && (String.valueOf(jobId).equals(str(job, "_id")) || String.valueOf(jobId).equals(str(job, "jobNumber")))) {
                return job;
            }
        }
        throw new ApiFailure(404, "No such job: " + jobId);
    }

    private boolean knownOption(String list, String id) {
        for (JsonElement option : options.getAsJsonArray(list)) {
            if (id.equals(str(option.getAsJsonObject(), "_id"))) {
                return true;
            }
        }
        return false;
    }

    private String authorize(HttpExchange exchange) throws ApiFailure {
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        String userId = token == null ? null : tokens.get(token);
        if (userId == null) {
            throw new ApiFailure(401, token == null || token.isEmpty() ? "Not logged in" : "Invalid or expired token");
        }
        return userId;
    }

    private static void expect(String method, String wanted) throws ApiFailure {
        if (!wanted.equals(method)) {
            throw new ApiFailure(405, "Use " + wanted);
        }
    }

    private JsonObject readJson(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject json = gson.fromJson(body, JsonObject.class);
        return json == null ? new JsonObject() : json;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("statusCode", 200);
        answer.addProperty("message", "OK");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject error(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("statusCode", status);
        answer.addProperty("message", message);
        return answer;
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject out = new JsonObject();
        out.addProperty("id", str(user, "id"));
        out.addProperty("name", str(user, "name"));
        out.addProperty("email", str(user, "email"));
        return out;
    }

    private static JsonArray ids(JsonObject json, String key) {
        JsonArray out = new JsonArray();
        if (json.has(key) && json.get(key).isJsonArray()) {
            for (JsonElement id : json.getAsJsonArray(key)) {
                out.add(id.getAsString());
            }
        }
        return out;
    }

    private static String str(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String after(String path, String prefix) {
        if (path.startsWith(prefix) && path.length() > prefix.length() && path.indexOf('/', prefix.length()) < 0) {
            return path.substring(prefix.length());
        }
        return null;
    }

    private String newId(int bytes) {
        byte[] raw = new byte[bytes];
        random.nextBytes(raw);
        StringBuilder hex = new StringBuilder();
        for (byte b : raw) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
