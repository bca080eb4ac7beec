// Stand-in for the app's REST server, which cannot be had. It keeps the state in memory, seeded
// from seed.json, serves the app's endpoints under /api/ and the stored files under /fileimages/,
// on 127.0.0.1 only. See stubs/server/README.md.
package com.welrolor.family.stubserver;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.time.*;
import java.time.format.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

public final class StubServer {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final Pattern RELATIVE = Pattern.compile("['\"]@(-?\\d+)(?: (\\d\\d:\\d\\d))?['\"]");
    private static final Gson GSON = new Gson();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    private static final byte[] PDF = ("%PDF-1.1\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n").getBytes(UTF_8);
    /** Values for the keys that seed rows leave out, so that every key the app reads is sent. */
    private static final Map<String, String> DEFAULTS = Map.of(
            "belongings", "{FK_UploadTypeID: 12, ModifiedBy: 0, ModifiedDate: '', Status: true, IsActive: true, PersonalBelongingApprovedDate: '', "
                    + "PersonalBelongingComments: '', DeletedNotes: '', DeletedDate: '', DeletedUserName: '', FamilyApprovedUserName: '', CareHomeUserName: ''}",
            "notifications", "{AlertType: 1, FK_MasterAlertID: 1, AlertTrigger: '', ActionTimeLimit: '', ActionTakenDatTime: '', ActionTakenBy_UserID: '', IsEscalated: false, "
                    + "IsActionTaken: false, IsActive: true, IsCleared: false, IsResolved: false}",
            "messages", "{Photos: [], IsMaintenanceJob: false}", "segments", "{CreatedDate: '@-120 10:00'}");

    private final JsonObject state;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private final HttpServer http;
    /** Of the request being served: the base of file URLs on the host it came to, and the user of its bearer token (or null). */
    private String fileBase, caller;

    /** Starts a server on 127.0.0.1 at the given port (0 picks a free one). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server for the family app: " + s.baseUrl() + " (Ctrl+C stops it)");
    }

    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            state = parse(new String(in.readAllBytes(), UTF_8));
        }
        DEFAULTS.forEach((coll, json) -> all(coll).forEach(o -> parse(json).entrySet()
                .forEach(d -> { if (!o.has(d.getKey())) o.add(d.getKey(), d.getValue()); })));
        // Seeded files are served as placeholders: a 1x1 PNG, or an empty page for a PDF.
        for (JsonObject m : all("messages")) {
            m.addProperty("FK_MessageLinkID", link(s(m, "FK_SenderID"), s(m, "FK_ReceiverID")));
            for (JsonObject p : objs(m, "Photos")) placeholder(mediaPath(m, p));
        }
        for (JsonObject u : all("users")) if (!s(u, "UploadPath").isEmpty()) placeholder("MyProfile/" + s(u, "UploadPath"));
        for (JsonObject r : all("residents")) placeholder("ResidentProfile/" + s(r, "ProfilePic"));
        for (JsonObject u : all("uploads")) placeholder("FamilyUserProfile/" + s(u, "actualFileName"));
        for (JsonObject b : all("belongings")) placeholder("PersonalBelongingUploads/" + s(b, "actualFileName"));
        for (JsonObject o : all("observations")) for (JsonObject m : objs(o, "Media")) placeholder("ObservationRecording/" + s(o, "RecordingID") + "/" + s(m, "FileName"));
        for (JsonObject m : all("meals")) for (JsonObject i : objs(m, "DishImages")) placeholder("Dishes/" + s(i, "MediaName"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** "http://127.0.0.1:<port>/api/", the app's API base. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The live model (the collections of seed.json); hold this server's lock while changing it. */
    public JsonObject state() {
        return state;
    }

    /** Grants or denies one module (ModuleId 2-8) to a user, as getFamilyModuleAccess reports it. */
    public synchronized void setModuleAccess(int userId, int moduleId, boolean access) {
        all("moduleAccess").stream().filter(a -> n(a, "UserID") == userId && n(a, "ModuleId") == moduleId)
                .findFirst().orElseThrow().addProperty("IsAccess", access);
    }

    // ---------------------------------------------------------------- HTTP

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private record Part(String name, String file, byte[] data) {}

    private synchronized void handle(HttpExchange x) throws IOException {
        try {
            fileBase = "http://" + Objects.requireNonNullElse(x.getRequestHeaders().getFirst("Host"), "127.0.0.1:" + x.getLocalAddress().getPort()) + "/fileimages/";
            JsonElement token = state.getAsJsonObject("tokens").get(String.valueOf(x.getRequestHeaders().getFirst("Authorization")).replaceFirst("^Bearer\\s+", ""));
            caller = token == null ? null : token.getAsString();
            String[] p = x.getRequestURI().getRawPath().split("/");
            for (int i = 0; i < p.length; i++) p[i] = URLDecoder.decode(p[i].replace("+", "%2B"), UTF_8);
            if (p.length > 2 && p[1].equals("fileimages") && x.getRequestMethod().equals("GET")) {
                byte[] f = files.get(String.join("/", Arrays.copyOfRange(p, 2, p.length)));
                if (f == null) throw new Fail(404, "No such file");
                send(x, 200, Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(p[p.length - 1]), "application/octet-stream"), f);
                return;
            }
            if (p.length < 4 || !p[1].equals("api")) throw new Fail(404, "No such endpoint");
            Object out;
            try {
                out = route(x, x.getRequestMethod() + " " + p[2] + "/" + p[3], Arrays.copyOfRange(p, 4, p.length));
            } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
                throw new Fail(404, "Missing or bad path parameter");
            }
            json(x, 200, out);
        } catch (Fail e) {
            json(x, e.code, obj("status", false, "message", e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(x, 500, obj("status", false, "message", e.toString()));
        } finally {
            x.close();
        }
    }

    private Object route(HttpExchange x, String r, String[] a) throws IOException {
        return switch (r) {
            case "POST authentication/userLogin" -> login(body(x));
            case "GET authentication/userLogout", "GET FamilyPortal/userLogout" -> logout(a[0]);
            case "GET FamilyPortal/forgotPassword" -> forgotPassword(a[0]);
            case "POST FamilyPortal/resetPassword" -> resetPassword(body(x));
            case "POST FamilyPortal/updateUserPassword" -> changePassword(body(x));
            case "GET FamilyPortal/getUserDetails" -> userDetails(a[0]);
            case "POST FamilyPortal/updateUser" -> updateUser(body(x));
            case "GET FamilyPortal/getFamilyModuleAccess" -> moduleAccess(a[0]);
            case "GET FamilyPortal/GetFamilyPortalDashBoardDetailsMobile" -> dashboard(a[0], a[1]);
            case "GET pccp/GetResidentNarrativeStory" -> result(true, "", arr(segments(a[0]).map(g -> pick(g, "SegmentName", "SegmentID",
                    "NarrativeText", "NextReviewedAt", "Status", "ModifiedBy", "SimpleNarrativeText", "AdditionalComments"))));
            case "POST FamilyPortal/UpdateSegmentStatusByFamilyUser" -> approveSegment(body(x));
            case "GET FamilyPortal/getFamilyPortalObservationDetails" -> observations(a[0], a[1]);
            case "GET observation/GetRecordingMediaDetails" -> recordingMedia(a[0], a[1]);
            case "GET FamilyPortal/getPersonalBelongingsForMobile" -> belongings(a[0]);
            case "GET FamilyPortal/approvePersonalBelongingsFromMobile" -> approveBelonging(a[0], a[1], a[2]);
            case "GET notification/getNotificationAlert" -> result(true, "", obj("NotificationAlert", arr(all("notifications").stream()
                    .filter(n -> s(n, "UserID").equals(a[0]) && !t(n, "IsCleared")).sorted(newest("CreatedDate", "AlertID")).map(JsonObject::deepCopy))));
            case "POST notification/clearMarkAsResolved" -> resolveNotification(body(x));
            case "POST Kitchen/GetMealPlanner" -> meals(body(x));
            case "GET user/getUsersByCarehomeID" -> obj("status", true, "message", "", "users", arr(all("users").stream()
                    .filter(u -> s(u, "FK_CareHomeID").equals(a[0])).map(u -> with(pick(u, "UserID", "Email", "MobileNumber", "RoleName", "IsActive",
                            "UploadPath"), "UserName", name(s(u, "UserID")), "FK_RoleID", n(u, "FK_RoleID"), "ActualFilename", s(u, "UploadPath")))));
            case "GET FamilyPortal/GetAllMessagesSummary" -> summary(a[0]);
            case "POST FamilyPortal/GetMessages" -> conversation(body(x));
            case "POST FamilyPortal/SaveMessage" -> saveMessage(body(x));
            case "POST FamilyPortal/SaveFamilyMessageMedia" -> saveMedia(multipart(x));
            case "GET FamilyPortal/GetResidentPhotoGallery" -> result(true, "", arr(myMessages(a[0]).filter(m -> !objs(m, "Photos").isEmpty())
                    .sorted(newest("CreatedDate", "MessageID")).map(m -> obj("FK_SenderID", n(m, "FK_SenderID"), "SenderName", name(s(m, "FK_SenderID")),
                            "MessageText", s(m, "MessageText"), "CreatedDate", s(m, "CreatedDate"), "Photos", arr(objs(m, "Photos").stream()
                                    .map(ph -> obj("FileName", s(ph, "FileName"), "FilePath", url(mediaPath(m, ph)))))))));
            case "POST FamilyPortal/clearMessage" -> clearMessage(body(x));
            case "POST upload/UploadFile" -> upload(multipart(x));
            case "POST upload/GetUploadDetails" -> uploadDetails(body(x));
            case "POST upload/DeleteUploadDetails" -> deleteUpload(body(x));
            default -> throw new Fail(404, "No such endpoint: " + r);
        };
    }

    private static void send(HttpExchange x, int code, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(b);
        }
    }

    private static void json(HttpExchange x, int code, Object body) throws IOException {
        send(x, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(UTF_8));
    }

    private static JsonObject body(HttpExchange x) throws IOException {
        JsonElement e = new JsonParser().parse(new String(x.getRequestBody().readAllBytes(), UTF_8));
        if (!e.isJsonObject()) throw new Fail(400, "A JSON object body is expected");
        return e.getAsJsonObject();
    }

    /** The parts of a multipart/form-data body; a part with a filename is a file, any other a text field. */
    private static List<Part> multipart(HttpExchange x) throws IOException {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(x.getRequestHeaders().getFirst("Content-Type")));
        if (!bm.find()) throw new Fail(400, "A multipart body is expected");
        List<Part> parts = new ArrayList<>();
        // ISO-8859-1 maps each byte to one char and back, so file bytes survive the string split.
        for (String chunk : new String(x.getRequestBody().readAllBytes(), ISO_8859_1).split(Pattern.quote("--" + bm.group(1)))) {
            int head = chunk.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = new String(chunk.substring(0, head).getBytes(ISO_8859_1), UTF_8);
            Matcher name = Pattern.compile(";\\s*name=\"([^\"]*)\"").matcher(headers), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            parts.add(new Part(name.find() ? name.group(1) : "", file.find() ? file.group(1) : null, chunk.substring(head + 4, chunk.length() - 2).getBytes(ISO_8859_1)));
        }
        return parts;
    }

    private static String field(List<Part> parts, String name) {
        return parts.stream().filter(p -> p.file() == null && p.name().equals(name)).map(p -> new String(p.data(), UTF_8).trim()).findFirst().orElse("");
    }

    private static List<Part> images(List<Part> parts) {
        return parts.stream().filter(p -> p.file() != null && p.data().length > 0).collect(Collectors.toList());
    }

    private String url(String file) {
        return fileBase + file;
    }

    // ---------------------------------------------------------------- model helpers

    /** Parses a JSON object, each "@N HH:mm" in it (N days from today) turned into yyyy-MM-ddTHH:mm:ss. */
    private static JsonObject parse(String json) {
        return new JsonParser().parse(RELATIVE.matcher(json).replaceAll(m -> "\"" + LocalDate.now().plusDays(Long.parseLong(m.group(1))) + "T"
                + (m.group(2) == null ? "00:00" : m.group(2)) + ":00\"")).getAsJsonObject();
    }

    private void placeholder(String path) {
        files.put(path, path.endsWith(".pdf") ? PDF : PNG);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static List<JsonObject> objs(JsonObject o, String key) {
        List<JsonObject> l = new ArrayList<>();
        if (o.get(key) instanceof JsonArray a) for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    private List<JsonObject> all(String coll) {
        return objs(state, coll);
    }

    private JsonObject one(String coll, String key, Object value) {
        return all(coll).stream().filter(o -> s(o, key).equals(String.valueOf(value).trim())).findFirst().orElse(null);
    }

    private int newId(String coll, String key) {
        return all(coll).stream().mapToInt(o -> n(o, key)).max().orElse(0) + 1;
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int n(JsonObject o, String k) {
        String v = s(o, k).trim();
        return v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    private static boolean t(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static JsonObject obj(Object... kv) {
        return with(new JsonObject(), kv);
    }

    /** Sets the key/value pairs kv on o and returns o. */
    private static JsonObject with(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** The given keys of o, each as a string ("" when absent). */
    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject p = new JsonObject();
        for (String k : keys) p.addProperty(k, s(o, k));
        return p;
    }

    private static JsonArray arr(Stream<JsonObject> s) {
        JsonArray a = new JsonArray();
        s.forEach(a::add);
        return a;
    }

    private static JsonObject result(boolean status, String message, Object data) {
        return obj("status", status, "message", message, "data", data);
    }

    private static Comparator<JsonObject> newest(String dateKey, String idKey) {
        return Comparator.comparing((JsonObject o) -> s(o, dateKey)).thenComparing(o -> n(o, idKey)).reversed();
    }

    private JsonObject user(Object id) {
        return one("users", "UserID", id);
    }

    private String name(Object id) {
        JsonObject u = user(id);
        return u == null ? "" : s(u, "FirstName") + " " + s(u, "LastName");
    }

    /** The user's active profile picture upload, or null. */
    private JsonObject profilePic(Object userId) {
        return all("uploads").stream().filter(u -> s(u, "FK_ResidentId").equals(String.valueOf(userId)) && n(u, "FK_UploadTypeID") == 29 && t(u, "IsActive"))
                .max(Comparator.comparing(u -> n(u, "MasterUploadID"))).orElse(null);
    }

    private JsonObject family(String loginName) {
        return all("users").stream().filter(u -> !loginName.isEmpty() && s(u, "LoginUserName").equalsIgnoreCase(loginName)).findFirst().orElse(null);
    }

    // ---------------------------------------------------------------- account

    private JsonObject login(JsonObject b) {
        JsonObject u = family(s(b, "username").trim());
        if (u == null || !s(u, "Password").equals(s(b, "password")) || !t(b, "IsFamilyUser")) throw new Fail(401, "Invalid user name/password");
        String token = UUID.randomUUID().toString().replace("-", "");
        state.getAsJsonObject("tokens").addProperty(token, s(u, "UserID"));
        u.addProperty("DeviceToken", s(b, "deviceToken"));
        JsonObject pic = profilePic(s(u, "UserID")), home = one("careHomes", "FK_CareHomeID", s(u, "FK_CareHomeID"));
        return obj("access_token", token, "user", with(pick(u, "FirstName", "LastName", "LoginUserName", "MobileNumber", "FK_ResidentID", "FK_CareHomeID"),
                "User_Id", s(u, "UserID"), "UserName", s(u, "LoginUserName"), "Profilepic", s(pic, "actualFileName"), "ActualFilename", s(pic, "originalFileName"),
                "IsPOA", t(u, "IsPOA"), "ISFisrtTime", t(u, "ISFisrtTime"), "FBLink", s(home, "FBLink"), "ReviewUsLink", s(home, "ReviewUsLink"),
                "ViewUsLink", s(home, "ViewUsLink")));
    }

    private JsonObject logout(String userId) {
        state.getAsJsonObject("tokens").entrySet().removeIf(e -> e.getValue().getAsString().equals(userId));
        return result(user(userId) != null, user(userId) != null ? "Logged out" : "User not found", null);
    }

    private JsonObject forgotPassword(String loginName) {
        JsonObject u = family(loginName.trim());
        if (u == null) return obj("status", false, "message", "No account was found for " + loginName);
        // In place of the e-mail: a temporary password, which the next login must replace.
        String temp = "Tmp" + (100000 + random.nextInt(900000));
        with(u, "Password", temp, "ISFisrtTime", true);
        System.out.println("StubServer: temporary password for " + s(u, "LoginUserName") + " is " + temp);
        return obj("status", true, "message", "A temporary password has been sent to " + s(u, "Email"));
    }

    private JsonObject resetPassword(JsonObject b) {
        JsonObject u = user(s(b, "UserID"));
        boolean ok = u != null && !s(u, "LoginUserName").isEmpty() && !s(b, "NewPassword").isEmpty();
        if (ok) with(u, "Password", s(b, "NewPassword"), "ISFisrtTime", false);
        return obj("status", true, "resultId", arr(Stream.of(obj("ResultId", ok ? 1 : -1))), "message", ok ? "Password has been reset" : "Password could not be reset");
    }

    private JsonObject changePassword(JsonObject b) {
        JsonObject u = user(s(b, "UserID"));
        String error = u == null ? "User not found"
                : !s(u, "Password").equals(s(b, "CurrentPassword")) ? "Current password is incorrect"
                : s(b, "NewPassword").isEmpty() ? "New password must not be empty"
                : !s(b, "NewPassword").equals(s(b, "ConfirmPassword")) ? "New password and confirm password do not match" : null;
        if (error != null) return result(false, error, null);
        u.addProperty("Password", s(b, "NewPassword"));
        return result(true, "Password changed successfully", null);
    }

    private JsonObject userDetails(String userId) {
        JsonObject u = user(userId);
        if (u == null) return obj("status", false, "message", "User not found", "userDetails", new JsonArray());
        return obj("status", true, "message", "", "userDetails", arr(Stream.of(with(pick(u, "UserRole", "FirstName", "LastName", "MobileNumber"),
                "UploadPath", s(profilePic(userId), "actualFileName"), "FamilyPortalUserID", n(u, "UserID"), "UserName", s(u, "LoginUserName")))));
    }

    private JsonObject updateUser(JsonObject b) {
        JsonObject u = user(s(b, "UserID"));
        if (u == null) return result(false, "User not found", null);
        for (String k : new String[] {"FirstName", "LastName", "MobileNumber"}) u.addProperty(k, s(b, k).trim());
        return result(true, "Profile updated successfully", null);
    }

    private JsonObject moduleAccess(String userId) {
        return obj("status", true, "message", "", "moduleAccessObj", arr(all("moduleAccess").stream().filter(m -> s(m, "UserID").equals(userId))
                .map(m -> obj("ModuleId", n(m, "ModuleId"), "ModuleName", s(m, "ModuleName"), "IsAccess", t(m, "IsAccess")))));
    }

    // ---------------------------------------------------------------- resident

    private Stream<JsonObject> segments(String residentId) {
        return all("segments").stream().filter(g -> s(g, "FK_ResidentID").equals(residentId));
    }

    private JsonObject dashboard(String residentId, String userId) {
        JsonObject r = one("residents", "ResidentID", residentId);
        if (r == null) return result(false, "Resident not found", null);
        List<JsonObject> msgs = myMessages(userId).sorted(newest("CreatedDate", "MessageID")).collect(Collectors.toList());
        JsonArray images = arr(msgs.stream().flatMap(m -> objs(m, "Photos").stream()
                .map(p -> obj("FileName", s(p, "FileName"), "FilePath", url(mediaPath(m, p)), "FK_SenderID", n(m, "FK_SenderID")))).limit(3));
        JsonArray messages = arr(msgs.stream().limit(5).map(m -> obj("FK_ReceiverID", n(m, "FK_ReceiverID"), "FK_SenderID", n(m, "FK_SenderID"),
                "MessageText", text(m), "Username", name(s(m, "FK_SenderID")), "RoleName", s(user(s(m, "FK_SenderID")), "RoleName"), "CreatedDate", s(m, "CreatedDate"))));
        JsonArray observations = arr(all("observations").stream().filter(o -> s(o, "FK_ResidentID").equals(residentId))
                .sorted(newest("CreatedDate", "RecordingID")).limit(5).map(o -> observation(o, r)));
        JsonArray careplan = arr(segments(residentId).sorted(newest("ModifiedDate", "SegmentID")).map(g -> with(pick(g, "CreatedDate", "ModifiedDate",
                "ModifiedBy", "SegmentName"), "LastModifiedBy", name(s(g, "ModifiedBy")), "ReviewedDate", s(g, "ModifiedDate"), "CreatedBy", s(r, "CreatedBy"), "IsCareplan", true)));
        JsonObject home = one("careHomes", "FK_CareHomeID", s(r, "FK_CareHomeID")), d = with(pick(r, "ResidentName", "PreferredName", "CreatedDate",
                "CreatedBy", "LastModified", "ProfilePic", "RoomNumber", "TelephoneNumber"), "Age", n(r, "Age"), "CareHomeName", s(home, "CareHomeName"),
                "CareHomeTelephoneNumber", s(home, "CareHomeTelephoneNumber"), "IsView", segments(residentId).filter(g -> s(g, "Status").equals("2")).count());
        return result(true, "", obj("Images", images, "MessagesDetails", messages, "Observations", observations, "Careplan", careplan,
                "ResidentDetails", arr(Stream.of(d))));
    }

    /** The app sends the segment's id in SegmentName; a name is accepted too. "2" is awaiting the family's approval. */
    private JsonObject approveSegment(JsonObject b) {
        String key = s(b, "SegmentName").trim();
        JsonObject g = segments(s(b, "FK_ResidentID").trim()).filter(o -> s(o, "SegmentID").equals(key) || s(o, "SegmentName").equalsIgnoreCase(key))
                .findFirst().orElse(null);
        if (g == null) return obj("status", false, "data", "", "message", "Care plan segment not found");
        if (!s(g, "Status").equals("2")) return obj("status", false, "data", s(g, "SegmentName"), "message", s(g, "SegmentName") + " is not awaiting approval");
        with(g, "Status", "1", "ApprovedBy", s(b, "FK_FamilyPortalUserID"), "ApprovedDate", now());
        return obj("status", true, "data", s(g, "SegmentName"), "message", s(g, "SegmentName") + " care plan approved");
    }

    private JsonObject observation(JsonObject o, JsonObject r) {
        return with(pick(o, "RecordingValue", "ObservationCategoryName", "Logo", "Notes", "NextObservationAt", "CreatedDate", "UnitofMeasureValue", "ResultValue"),
                "RecordingID", n(o, "RecordingID"), "FirstName", s(r, "FirstName"), "ResidentName", s(r, "ResidentName"), "Age", n(r, "Age"),
                "LastObservationRecorded", s(o, "CreatedDate"), "CreatedBy", n(o, "CreatedBy"), "ReviewedBy", name(s(o, "CreatedBy")), "IsActive", true,
                "IsImagesAvailable", objs(o, "Media").isEmpty() ? 0 : 1);
    }

    /** The resident's observations on a day given as yyyy-MM-dd, newest first. */
    private JsonObject observations(String residentId, String date) {
        JsonObject r = one("residents", "ResidentID", residentId);
        if (r == null) return result(false, "Resident not found", null);
        return result(true, "", obj("data", arr(all("observations").stream()
                .filter(o -> s(o, "FK_ResidentID").equals(residentId) && s(o, "CreatedDate").startsWith(date + "T"))
                .sorted(newest("CreatedDate", "RecordingID")).map(o -> observation(o, r)))));
    }

    private JsonObject recordingMedia(String residentId, String recordingId) {
        JsonObject o = all("observations").stream().filter(r -> s(r, "FK_ResidentID").equals(residentId) && s(r, "RecordingID").equals(recordingId))
                .findFirst().orElse(null);
        if (o == null) return result(false, "Recording not found", null);
        String home = s(one("residents", "ResidentID", residentId), "FK_CareHomeID");
        return result(true, "", arr(objs(o, "Media").stream().map(m -> obj("RecordingMediaID", s(m, "RecordingMediaID"), "FK_RecordingID", recordingId,
                "FK_ResidentID", residentId, "FK_CareHomeID", home, "FK_MediaType", "1", "FileName", s(m, "FileName"), "OriginalFileName", s(m, "OriginalFileName"),
                "FilePath", url("ObservationRecording/" + recordingId + "/" + s(m, "FileName"))))));
    }

    private JsonObject belongings(String residentId) {
        List<JsonObject> items = all("belongings").stream().filter(b -> s(b, "FK_ResidentId").equals(residentId))
                .sorted(newest("CreatedDate", "PersonalbelogingsID")).collect(Collectors.toList());
        boolean waiting = items.stream().anyMatch(b -> !t(b, "IsDeleted") && n(b, "PersonalBelongingsStatusTypeID") == 1);
        return obj("status", true, "belongingsList", obj("UploadDetails", arr(items.stream().map(JsonObject::deepCopy)), "IsWaitingForApproval", waiting ? 1 : 0));
    }

    /** Status type 1 is pending; the family's approval makes it 2. */
    private JsonObject approveBelonging(String residentId, String userId, String id) {
        JsonObject b = all("belongings").stream().filter(o -> s(o, "FK_ResidentId").equals(residentId) && s(o, "PersonalbelogingsID").equals(id))
                .findFirst().orElse(null);
        if (b == null || user(userId) == null) return obj("status", false, "message", "Personal belongings record not found");
        if (t(b, "IsDeleted") || n(b, "PersonalBelongingsStatusTypeID") != 1) return obj("status", false, "message", "This record is not awaiting approval");
        with(b, "PersonalBelongingsStatusTypeID", 2, "PersonalBelongingsStatus", "Approved by family", "FamilyApprovedUserName", name(userId),
                "PersonalBelongingApprovedDate", now(), "ModifiedBy", Integer.parseInt(userId), "ModifiedDate", now());
        return obj("status", true, "message", "Personal belongings approved");
    }

    /** Type "m" marks the alert resolved, "c" clears it from the list. */
    private JsonObject resolveNotification(JsonObject b) {
        JsonObject a = one("notifications", "AlertID", s(b, "AlertId"));
        String type = s(b, "Type");
        if (a == null || !type.matches("[mc]")) return result(false, a == null ? "Notification not found" : "Unknown type " + type, null);
        if (type.equals("c")) with(a, "IsCleared", true);
        else with(a, "IsResolved", true, "IsActionTaken", true, "ActionTakenDatTime", now(), "ActionTakenBy_UserID", caller != null ? caller : s(a, "UserID"));
        return result(true, type.equals("c") ? "Notification cleared" : "Notification marked as resolved", null);
    }

    /** The care home's dishes on Date (MM/dd/yyyy) of meal type FK_MealTypeID (0: all types). */
    private JsonObject meals(JsonObject b) {
        String day;
        try {
            day = LocalDate.parse(s(b, "Date"), DateTimeFormatter.ofPattern("MM/dd/yyyy")).toString();
        } catch (DateTimeParseException e) {
            return result(false, "Invalid date " + s(b, "Date"), null);
        }
        int type = n(b, "FK_MealTypeID");
        return result(true, "", arr(all("meals").stream().filter(m -> s(m, "FK_CareHomeID").equals(s(b, "FK_CareHomeID"))
                && s(m, "Date").startsWith(day + "T") && (type == 0 || n(m, "FK_MealTypeID") == type)).map(m -> {
                    JsonObject d = pick(m, "MealPlannerID", "FK_MealTypeID", "MealType", "MealPlannerDishID", "FK_DishID", "DishName", "FK_DishType",
                            "DishType", "Calories", "Description", "ColourCode");
                    d.add("DishImages", arr(objs(m, "DishImages").stream().map(i -> with(pick(i, "DishMediaID", "MediaName"), "FK_DishID", s(m, "FK_DishID"),
                            "MediaOriginalName", s(i, "MediaName"), "MediaPath", url("Dishes/" + s(i, "MediaName"))))));
                    return d;
                })));
    }

    // ---------------------------------------------------------------- messages

    /** The conversation id for a pair of users, made on first use. */
    private int link(String a, String b) {
        for (JsonObject l : all("links"))
            if ((s(l, "UserA").equals(a) && s(l, "UserB").equals(b)) || (s(l, "UserA").equals(b) && s(l, "UserB").equals(a))) return n(l, "FK_MessageLinkID");
        int id = newId("links", "FK_MessageLinkID");
        state.getAsJsonArray("links").add(obj("FK_MessageLinkID", id, "UserA", Integer.parseInt(a), "UserB", Integer.parseInt(b)));
        return id;
    }

    private Stream<JsonObject> myMessages(String userId) {
        return all("messages").stream().filter(m -> s(m, "FK_SenderID").equals(userId) || s(m, "FK_ReceiverID").equals(userId));
    }

    private static String mediaPath(JsonObject m, JsonObject photo) {
        return "FamilyMessageMedia/" + s(m, "FK_SenderID") + "/" + s(photo, "FileName");
    }

    private static String text(JsonObject m) {
        return s(m, "MessageText").isEmpty() && !objs(m, "Photos").isEmpty() ? "Photo" : s(m, "MessageText");
    }

    /** One row per conversation of the user, newest first; the isClear path value changes nothing. */
    private JsonObject summary(String userId) {
        List<JsonObject> rows = new ArrayList<>();
        int unreadTotal = 0;
        for (List<JsonObject> msgs : myMessages(userId).collect(Collectors.groupingBy(m -> s(m, "FK_MessageLinkID"))).values()) {
            msgs.sort(newest("CreatedDate", "MessageID"));
            JsonObject last = msgs.get(0);
            boolean mine = s(last, "FK_SenderID").equals(userId);
            String other = mine ? s(last, "FK_ReceiverID") : s(last, "FK_SenderID");
            int unread = (int) msgs.stream().filter(m -> s(m, "FK_ReceiverID").equals(userId) && !t(m, "IsRead")).count();
            unreadTotal += unread;
            JsonObject u = user(other);
            rows.add(obj("TotalCount", msgs.size(), "FK_MessageLinkID", n(last, "FK_MessageLinkID"), "UnreadMessageCount", unread, "MessageText", text(last),
                    "MessageDateTime", s(last, "CreatedDate"), "Username", name(other), "UserId", Integer.parseInt(other), "FK_RoleID", n(u, "FK_RoleID"),
                    "MessageClass", mine ? "Send" : "Receive", "UploadPath", s(u, "UploadPath"), "ActualFilename", s(u, "UploadPath")));
        }
        rows.sort(newest("MessageDateTime", "FK_MessageLinkID"));
        return result(true, "", obj("MessagesData", arr(rows.stream()), "TotalMessageCount", arr(Stream.of(obj("TotalMessageCount", unreadTotal)))));
    }

    /** The messages between FK_SenderID (the caller) and FK_ReceiverID, oldest first, paged, grouped by day. */
    private JsonArray conversation(JsonObject b) {
        String me = s(b, "FK_SenderID"), other = s(b, "FK_ReceiverID");
        List<JsonObject> msgs = myMessages(me).filter(m -> s(m, "FK_SenderID").equals(other) || s(m, "FK_ReceiverID").equals(other))
                .sorted(newest("CreatedDate", "MessageID").reversed()).collect(Collectors.toList());
        int size = n(b, "PageSize") > 0 ? n(b, "PageSize") : Math.max(msgs.size(), 1), from = (Math.max(n(b, "PageNumber"), 1) - 1) * size;
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject m : msgs.subList(Math.min(from, msgs.size()), Math.min(from + size, msgs.size()))) {
            JsonArray photos = arr(objs(m, "Photos").stream().map(p -> obj("fileName", s(p, "FileName"), "filePath", url(mediaPath(m, p)))));
            JsonObject first = photos.size() > 0 ? photos.get(0).getAsJsonObject() : obj("fileName", "", "filePath", "");
            days.computeIfAbsent(s(m, "CreatedDate").substring(0, 10), d -> new JsonArray()).add(obj("messageID", n(m, "MessageID"),
                    "messageText", s(m, "MessageText"), "fK_LU_MessageType", n(m, "FK_LU_MessageType"), "messageDate", s(m, "CreatedDate"),
                    "messageTime", s(m, "CreatedDate").substring(11), "messageClass", s(m, "FK_SenderID").equals(me) ? "Send" : "Receive",
                    "filePath", first.get("filePath"), "fileName", first.get("fileName"), "fK_SenderID", s(m, "FK_SenderID"), "isActive", true,
                    "imageCount", photos.size(), "photos", photos));
        }
        return arr(days.entrySet().stream().map(d -> obj("date", d.getKey() + "T00:00:00", "objFamilyMessage", d.getValue())));
    }

    /** Stores a message, unread by its receiver; null when the pair or the content is not valid. */
    private JsonObject addMessage(String from, String to, int type, String text, JsonArray photos, boolean maintenance) {
        if (user(from) == null || user(to) == null || from.equals(to) || (text.isBlank() && photos.size() == 0)) return null;
        JsonObject m = obj("MessageID", newId("messages", "MessageID"), "FK_MessageLinkID", link(from, to), "FK_SenderID", Integer.parseInt(from),
                "FK_ReceiverID", Integer.parseInt(to), "FK_LU_MessageType", type, "MessageText", text, "CreatedDate", now(), "IsRead", false,
                "IsMaintenanceJob", maintenance, "Photos", photos);
        state.getAsJsonArray("messages").add(m);
        return m;
    }

    private JsonObject saveMessage(JsonObject b) {
        JsonObject m = addMessage(s(b, "FK_SenderID").trim(), s(b, "FK_ReceiverID").trim(), 1, s(b, "MessageText"), new JsonArray(), t(b, "IsMaintenanceJob"));
        return m == null ? result(false, "Message not sent: unknown sender or receiver, or no text", null) : result(true, "Message sent", s(m, "MessageID"));
    }

    /** Stores the "image" file parts under FamilyMessageMedia/<sender>/ and one message with them. */
    private JsonObject saveMedia(List<Part> parts) {
        String from = field(parts, "FK_SenderID"), type = field(parts, "FK_LU_MessageType");
        int id = newId("messages", "MessageID");
        List<Part> images = images(parts);
        JsonArray photos = new JsonArray();
        for (int i = 0; i < images.size(); i++)
            photos.add(obj("FileName", id + "_" + (i + 1) + "_" + images.get(i).file().replaceAll("[^A-Za-z0-9._-]", "_"), "OriginalFileName", images.get(i).file()));
        JsonObject m = images.isEmpty() ? null : addMessage(from, field(parts, "FK_ReceiverID"), type.isEmpty() ? 2 : Integer.parseInt(type),
                field(parts, "MessageText"), photos, Boolean.parseBoolean(field(parts, "IsMaintenanceJob")));
        if (m == null) return obj("status", false, "messageID", "", "message", "Images not sent: unknown sender or receiver, or no image");
        for (int i = 0; i < images.size(); i++) files.put(mediaPath(m, photos.get(i).getAsJsonObject()), images.get(i).data());
        return obj("status", true, "messageID", String.valueOf(id), "message", images.size() == 1 ? "Image sent" : images.size() + " images sent");
    }

    /** Marks the conversation's messages to the reader as read: LoggedinUserID, else the caller's token, else the family member in it. */
    private JsonObject clearMessage(JsonObject b) {
        JsonObject l = one("links", "FK_MessageLinkID", s(b, "MessageLinkID"));
        if (l == null) return result(false, "Conversation not found", null);
        List<String> members = Arrays.asList(s(l, "UserA"), s(l, "UserB"));
        String reader = members.contains(s(b, "LoggedinUserID").trim()) ? s(b, "LoggedinUserID").trim() : members.contains(caller) ? caller
                : members.stream().filter(u -> n(user(u), "FK_RoleID") != 6).findFirst().orElse("");
        int count = 0;
        for (JsonObject m : all("messages"))
            if (s(m, "FK_MessageLinkID").equals(s(l, "FK_MessageLinkID")) && s(m, "FK_ReceiverID").equals(reader) && !t(m, "IsRead")) {
                m.addProperty("IsRead", true);
                count++;
            }
        return result(true, count + " message(s) marked as read", String.valueOf(count));
    }

    // ---------------------------------------------------------------- profile picture

    /** Stores the "image" part as the owner's (ResidentID) new active upload of UploadTypeId, retiring the earlier ones. */
    private JsonObject upload(List<Part> parts) {
        String owner = field(parts, "ResidentID"), type = field(parts, "UploadTypeId");
        List<Part> images = images(parts);
        if (user(owner) == null || images.isEmpty() || !type.matches("\\d+"))
            return obj("success", false, "path", "", "masterUploadID", "", "message", "Not uploaded: unknown user or type, or no image");
        int id = newId("uploads", "MasterUploadID");
        String name = owner + "_" + id + "_" + images.get(0).file().replaceAll("[^A-Za-z0-9._-]", "_");
        files.put("FamilyUserProfile/" + name, images.get(0).data());
        for (JsonObject u : all("uploads")) if (s(u, "FK_ResidentId").equals(owner) && s(u, "FK_UploadTypeID").equals(type)) u.addProperty("IsActive", false);
        state.getAsJsonArray("uploads").add(obj("MasterUploadID", id, "FK_UploadTypeID", Integer.parseInt(type), "FK_ResidentId", Integer.parseInt(owner),
                "actualFileName", name, "originalFileName", images.get(0).file(), "CreatedBy", Integer.parseInt(owner), "CreatedDate", now(),
                "ModifiedBy", Integer.parseInt(owner), "ModifiedDate", now(), "IsActive", true));
        return obj("success", true, "path", name, "masterUploadID", String.valueOf(id), "message", "Profile picture updated successfully");
    }

    private JsonObject uploadDetails(JsonObject b) {
        return result(true, "", obj("UploadDetails", arr(all("uploads").stream().filter(u -> s(u, "FK_ResidentId").equals(s(b, "FK_ResidentId"))
                && s(u, "FK_UploadTypeID").equals(s(b, "FK_UploadTypeID")) && t(u, "IsActive")).sorted(newest("CreatedDate", "MasterUploadID")).map(JsonObject::deepCopy))));
    }

    private JsonObject deleteUpload(JsonObject b) {
        JsonObject u = one("uploads", "MasterUploadID", s(b, "MasterUploadID"));
        if (u == null || !s(u, "FK_ResidentId").equals(s(b, "FK_ResidentId").trim()) || !t(u, "IsActive")) return result(false, "Picture not found", null);
        with(u, "IsActive", false, "ModifiedDate", now());
        return result(true, "Profile picture deleted", null);
    }
}
