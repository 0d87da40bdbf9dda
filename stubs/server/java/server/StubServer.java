// Stand-in for the app's server, written for this project: a small working replacement of the
// app's HTTP API under /v1/ on 127.0.0.1, with its state in memory, started from seed.json.
// Tests: StubServer.start(port) ... reset() ... stop(). Alone: java server.StubServer [port].
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    private final Store store = new Store();
    private final Http.Router router = new Http.Router();
    private HttpServer http;
    private ExecutorService pool;
    private boolean verbose;
    private final Map<String, String[]> answers = new ConcurrentHashMap<>();

    private StubServer() {
        store.reset();
        new AccountApi(store).routes(router);
        new HomeApi(store).routes(router);
        new StudyApi(store).routes(router);
        new ExerciseApi(store).routes(router);
        new WrongBookApi(store).routes(router);
        new MineApi(store).routes(router);
    }

    /** Starts a server on 127.0.0.1:port with a fresh state from the seed. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::handle);
        s.pool = Executors.newCachedThreadPool();
        s.http.setExecutor(s.pool);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Forgets all users, answers and marks: the state is the seed's again. */
    public void reset() {
        synchronized (store) {
            store.reset();
        }
        answers.clear();
    }

    /**
     * Till the next reset, request ("GET /v1/users/info") gets this JSON reply instead, or, for
     * status 0, its connection is dropped unanswered, as by a network failure.
     */
    public void answer(String request, int status, String json) {
        answers.put(request, new String[] {String.valueOf(status), json});
    }

    /** The SMS code last sent to phone for type ("1" register, "2" forgotten, "3" change), as the log shows it. */
    public String smsCode(String phone, String type) {
        synchronized (store) {
            return store.smsCodes.get(phone + "/" + type);
        }
    }

    /** The feedback received (content, picture links, user), as the server's operators read it. */
    public List<Map<String, Object>> feedback() {
        synchronized (store) {
            return new ArrayList<>(store.feedback);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        Http.Reply reply;
        String[] answer = answers.get(ex.getRequestMethod() + " " + path);
        try {
            if (answer != null) {
                if (answer[0].equals("0")) {
                    ex.close();
                    return;
                }
                reply = new Http.Reply(Integer.parseInt(answer[0]), "application/json; charset=utf-8", answer[1].getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/text.txt")) {
                // The old practice screen downloads this file into the place of the exercise template.
                reply = Http.text(ExerciseApi.readTemplate("exercises"));
            } else if (path.startsWith("/v1/")) {
                synchronized (store) {
                    reply = router.dispatch(new Http.Req(ex, path.substring(4), store));
                }
            } else {
                reply = Http.error(404, "没有这个接口");
            }
        } catch (Http.Fail f) {
            reply = Http.error(f.status, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Http.error(500, "服务器错误：" + e);
        }
        if (verbose) System.out.println("[stub-server] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status);
        Http.send(ex, reply);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port).verbose = true;
        System.out.println("[stub-server] listening on http://127.0.0.1:" + port + "/v1/");
    }
}
