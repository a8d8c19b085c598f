/*
 * Stand-in for the carrier's SCN server (phone-call translation). The real server sits in the
 * carrier's network, joins the call and translates what each side says; this one keeps the
 * sessions the app opens (jsessionid), answers every request with X-SCN-IT-Result 00 and the XML
 * that the app's ScnResponseParser reads, and, during a session, queues for the long-poll
 * (ScnRegularService) the translations of the texts the app sends, computed from those texts.
 * The call's audio comes from the run, as a phone line would carry it: speak(partner, pcm) is
 * what the user (sender type 1: the app places the call, so connect answers "Org") or the
 * partner (2) says. Between start and end of talk the stand-in listens; at the end of talk each
 * side's audio is recognised by the speech-recognition stand-in's engine (com.amivoice.dsr.client,
 * text computed from the audio) and queued with its translation. Translations follow the
 * translation engine's rule (Engines.translate); the user's phrases get the reverse translation.
 * A session takes the language pair of the call placed last: what the app sends with "auth"
 * (X-IT-FromLanguage, X-IT-ToLanguage), or the 138 code of the number the run dials (dial).
 *
 * Requests are told apart by the last segment of the path (RequestEnum's paths under PATHS), by
 * words in it checked in this order: "regular", "agree", "start", "end", "trans", "auth",
 * "version", "voice", "meeting", "con"; any other path is answered 00. The long-poll is also
 * known by its X-IT-SearchID (first) or X-SCN-IT-Result (later) request header. Connect,
 * reconnect and disconnect share one path: connect names no session, reconnect sends
 * X-IT-Reconnect ON, disconnect is the other.
 */
package standin.server;

import com.amivoice.dsr.client.IOperator;
import com.amivoice.dsr.client.IOperatorListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ScnStandIn {

    /** Path prefixes the SCN requests use (the app's RequestEnum paths and the long-poll's). */
    public static final String[] PATHS = {"/t/telecom/apl/"};
    /** Host names of the SCN server (RequestEnum: docomo line, Wi-Fi, overseas). */
    public static final String[] HOSTS = {"s2.cp04.example", "w2.cp04.example", "g2.cp04.example"};

    /** How long a long-poll request waits for a queued message before it is answered empty. */
    static final long LONG_POLL_MILLIS = 1000;

    /** A result that a test wants for the next request of a kind ("start", "trans", ...). */
    private static final Map<String, String> NEXT_RESULT = new ConcurrentHashMap<>();

    /** The language pair of the call placed last (auth request or dialled 138 code). */
    private static volatile String[] callLanguages = {"ja", "en"};
    /** The call's audio of each side since talk started: [0] the user's, [1] the partner's. */
    private static final ByteArrayOutputStream[] LINES = {new ByteArrayOutputStream(), new ByteArrayOutputStream()};
    /** The languages of the domestic 138 codes 06 to 11 (PhoneCallUtils): even ja to it, odd it to ja. */
    private static final String[] CODE_LANGUAGES = {"en", "zh-hans", "ko"};

    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final AtomicInteger counter = new AtomicInteger();

    /** The answer to one request. */
    public static final class Response {
        public final int status;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final byte[] body;

        Response(int status, String body) {
            this.status = status;
            this.body = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        }
    }

    private static final class Message {
        final String id;
        final String type;
        final String text;

        Message(String id, String type, String text) {
            this.id = id;
            this.type = type;
            this.text = text;
        }
    }

    private static final class Session {
        final String id;
        final String sna;
        String longPollId;
        String fromLanguage = callLanguages[0];
        String toLanguage = callLanguages[1];
        boolean talking;
        /** One entry per phrase: its messages go out together in one long-poll answer. */
        final LinkedBlockingQueue<List<Message>> queue = new LinkedBlockingQueue<>();

        Session(String id, String sna) {
            this.id = id;
            this.sna = sna;
        }
    }

    /** Makes the next request of the given kind answer with this X-SCN-IT-Result (tests only). */
    public static void failNext(String kind, String result) {
        NEXT_RESULT.put(kind, result);
    }

    /** The run dials a number: a domestic 138 code (13806 to 13811) gives the call's languages. */
    public static void dial(String number) {
        Matcher code = Pattern.compile("138(0[6-9]|1[01])").matcher(number);
        if (code.find()) {
            int n = Integer.parseInt(code.group(1)) - 6;
            String other = CODE_LANGUAGES[n / 2];
            callLanguages = n % 2 == 0 ? new String[] {"ja", other} : new String[] {other, "ja"};
        }
    }

    /** The run speaks on the call as the user or the partner: 16 kHz 16-bit mono PCM. */
    public static void speak(boolean partner, byte[] pcm) {
        synchronized (LINES) {
            LINES[partner ? 1 : 0].write(pcm, 0, pcm.length);
        }
    }

    /** The hook of the stand-in server (StandInServer routes the SCN paths here). */
    void handle(Exchange exchange) throws IOException {
        Response response = respond(exchange.method, exchange.uri, exchange.headers(),
                new String(exchange.body, StandardCharsets.UTF_8));
        for (Map.Entry<String, String> header : response.headers.entrySet()) {
            exchange.setHeader(header.getKey(), header.getValue());
        }
        exchange.send(response.status, null, response.body);
    }

    /**
     * Answers one request.
     *
     * @param method  the HTTP method
     * @param path    the path with its ";jsessionid=" part and query, e.g. "/t/telecom/apl/x;jsessionid=s1?sna=1"
     * @param headers request headers, names in lower case
     * @param body    the request body (the app's httprequest.vm rendering), or ""
     */
    public Response respond(String method, String path, Map<String, String> headers, String body) {
        if (!"POST".equals(method)) {
            return new Response(405, null);
        }
        String sessionId = matrix(path);
        String segment = lastSegment(path).toLowerCase(Locale.ROOT);
        String kind = headers.containsKey("x-it-searchid") || headers.containsKey("x-scn-it-result")
                ? "regular" : kindOf(segment);
        if ("con".equals(kind) && sessionId != null) {
            kind = "ON".equalsIgnoreCase(headers.get("x-it-reconnect")) ? "recon" : "discon";
        }
        String result = NEXT_RESULT.remove(kind);
        if (result == null) {
            result = "00";
        }

        Session session = sessionId == null ? null : sessions.get(sessionId);
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><response>");
        String indicator = null;
        switch (kind) {
            case "con":
            case "recon":
                if (session == null) {
                    int n = counter.incrementAndGet();
                    session = new Session("scn" + n, String.valueOf(n));
                    sessions.put(session.id, session);
                }
                indicator = "Org";
                xml.append(tag("jsessionid", session.id + "?sna=" + session.sna));
                break;
            case "regular":
                session = sessionOfSearchId(headers.get("x-it-searchid"), session);
                if (session == null) {
                    // The session has ended: the long-poll is told that the app is finished.
                    return scnResponse(404, result, null, null, null);
                }
                if (session.longPollId == null) {
                    session.longPollId = "lp" + session.id;
                    sessions.put(session.longPollId, session);
                }
                xml.append(tag("jsessionid-LP", session.longPollId));
                List<Message> messages = new ArrayList<>();
                try {
                    List<Message> first = session.queue.poll(LONG_POLL_MILLIS, TimeUnit.MILLISECONDS);
                    if (first != null) {
                        messages.addAll(first);
                        List<List<Message>> more = new ArrayList<>();
                        session.queue.drainTo(more);
                        more.forEach(messages::addAll);
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                if (!messages.isEmpty()) {
                    xml.append(tag("msgcount", String.valueOf(messages.size())));
                    for (Message message : messages) {
                        xml.append("<msginfo>").append(tag("msgid", message.id)).append(tag("msgnum", "1"))
                                .append(tag("msgtype", message.type)).append(tag("msgtext", message.text))
                                .append("</msginfo>");
                    }
                }
                break;
            case "start":
            case "end":
                synchronized (LINES) {
                    if (session != null && session.talking && "end".equals(kind)) {
                        String stamp = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ROOT).format(new Date());
                        queue(session, stamp + "_1", recognise(LINES[0].toByteArray(), session.fromLanguage),
                                session.fromLanguage, session.toLanguage, true);
                        queue(session, stamp + "_2", recognise(LINES[1].toByteArray(), session.toLanguage),
                                session.toLanguage, session.fromLanguage, false);
                    }
                    LINES[0].reset();
                    LINES[1].reset();
                    if (session != null) {
                        session.talking = "start".equals(kind);
                    }
                }
                break;
            case "trans":
                if (session != null && "00".equals(result)) {
                    Matcher message = Pattern.compile("<reqmsg>.*?<msgid>(.*?)</msgid>.*?<msgtext>(.*?)</msgtext>",
                            Pattern.DOTALL).matcher(body);
                    if (message.find()) {
                        queue(session, unescape(message.group(1)), unescape(message.group(2)),
                                session.fromLanguage, session.toLanguage, true);
                    }
                }
                break;
            case "auth":
                if (headers.containsKey("x-it-fromlanguage") && headers.containsKey("x-it-tolanguage")) {
                    callLanguages = new String[] {headers.get("x-it-fromlanguage"), headers.get("x-it-tolanguage")};
                }
                break;
            case "discon":
                if (session != null) {
                    sessions.remove(session.id);
                    if (session.longPollId != null) {
                        sessions.remove(session.longPollId);
                    }
                }
                break;
            default:
                break;
        }
        xml.append("</response>");
        return scnResponse(200, result, indicator, session, xml.toString());
    }

    /** Queues one phrase: the text, its translation and, for the user's side, the reverse. */
    private static void queue(Session session, String id, String text, String from, String to, boolean reverse) {
        if (text.isEmpty()) {
            return;
        }
        String translated = Engines.translate(text, to);
        List<Message> phrase = new ArrayList<>();
        phrase.add(new Message(id, "from", text));
        phrase.add(new Message(id, "to", translated));
        if (reverse) {
            phrase.add(new Message(id, "reverse", Engines.translate(translated.substring(translated.indexOf("] ") + 2), from)));
        }
        session.queue.add(phrase);
    }

    /** The text of the utterances in the audio, by the speech-recognition stand-in's engine. */
    private static String recognise(byte[] pcm, String language) {
        StringBuilder text = new StringBuilder();
        IOperator operator = IOperator.createOperator();
        operator.setProperty("Session.TerminalInfo", "target_lang=" + language);
        operator.setOperatorListener(new IOperatorListener() {
            @Override
            public void resultAccepted(String result, String startTime, String parseTime, String processId,
                                       String conflictText, String results) {
                text.append(text.length() == 0 ? "" : " ").append(result);
            }

            @Override
            public void resultCreated() {
            }

            @Override
            public void resultUpdated(String value) {
            }

            @Override
            public void resultRejected(int reason) {
            }

            @Override
            public void statusChanged(int id, String message) {
            }

            @Override
            public void paused() {
            }

            @Override
            public void resumed() {
            }
        });
        operator.feedDataResume(0, true);
        operator.feedData(pcm, 0, pcm.length);
        operator.feedDataPause();
        return text.toString();
    }

    private Response scnResponse(int status, String result, String indicator, Session session, String xml) {
        Response response = new Response(status, xml);
        response.headers.put("Content-Type", "text/xml; charset=UTF-8");
        response.headers.put("X-SCN-IT-Result", result);
        response.headers.put("X-SCN-IT-VersionResult", "00");
        if (indicator != null) {
            response.headers.put("X-SCN-IT-OTIndicator", indicator);
        }
        if (session != null) {
            response.headers.put("X-IT-FromLanguage", session.fromLanguage);
            response.headers.put("X-IT-ToLanguage", session.toLanguage);
        }
        return response;
    }

    private Session sessionOfSearchId(String searchId, Session byPath) {
        if (searchId == null) {
            return byPath;
        }
        int query = searchId.indexOf('?');
        return sessions.get(query < 0 ? searchId : searchId.substring(0, query));
    }

    static String kindOf(String segment) {
        String[] words = {"regular", "agree", "start", "end", "trans", "auth", "version", "voice",
                "meeting", "con"};
        for (String word : words) {
            if (segment.contains(word)) {
                return word;
            }
        }
        return "other";
    }

    /** The session id of ";jsessionid=ID" in the path, without any query. */
    static String matrix(String path) {
        int start = path.indexOf(";jsessionid=");
        if (start < 0) {
            return null;
        }
        String id = path.substring(start + ";jsessionid=".length());
        int end = id.indexOf('?');
        return end < 0 ? id : id.substring(0, end);
    }

    static String lastSegment(String path) {
        String plain = path;
        int cut = plain.indexOf(';');
        if (cut >= 0) {
            plain = plain.substring(0, cut);
        }
        cut = plain.indexOf('?');
        if (cut >= 0) {
            plain = plain.substring(0, cut);
        }
        return plain.substring(plain.lastIndexOf('/') + 1);
    }

    private static String tag(String name, String value) {
        return "<" + name + ">" + escape(value) + "</" + name + ">";
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    static String unescape(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&apos;", "'").replace("&amp;", "&");
    }
}
