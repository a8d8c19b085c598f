/*
 * Part of the stand-in server (see StandInServer): the SCN phone-translation server, an engine.
 * This class holds the session base: each request names its session by a ";jsessionid=" suffix
 * of its path (ScnHttpRequest, ScnRegHttpRequest); a request without one opens a new session,
 * and every answer is the XML the app's ScnResponseParser reads, carrying the session's
 * <jsessionid> and <jsessionid-LP>. The phone-call part adds its paths (PATHS), its host names
 * (from RequestEnum, to stubs/server/hosts.txt) and the answers per request in answer(…).
 */
package standin.server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

class ScnStandIn {

    /** Paths the SCN server answers. */
    static final String[] PATHS = {"/t/telecom/apl/"};

    /** One SCN session: its ids and what the answers keep between requests. */
    static final class Session {
        final String id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        final String longPollingId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        final Map<String, String> values = new ConcurrentHashMap<>();
    }

    private final Map<String, Session> sessions = new ConcurrentHashMap<>();

    void handle(Exchange exchange) throws IOException {
        answer(exchange, session(exchange), new String(exchange.body, StandardCharsets.UTF_8));
    }

    /** The session the request names, or a new one. */
    Session session(Exchange exchange) {
        int at = exchange.uri.indexOf(";jsessionid=");
        if (at >= 0) {
            Session known = sessions.get(exchange.uri.substring(at + 12).split("[;?]")[0]);
            if (known != null) {
                return known;
            }
        }
        Session session = new Session();
        sessions.put(session.id, session);
        sessions.put(session.longPollingId, session);
        return session;
    }

    /**
     * Answers one SCN request. Until the phone-call part adds the answers per request, each
     * request gets the session's ids and result 0.
     */
    void answer(Exchange exchange, Session session, String requestXml) throws IOException {
        exchange.setHeader("X-SCN-Result", "0");
        exchange.setHeader("X-SCN-IT-Result", "0");
        sendXml(exchange, session, "");
    }

    /** Sends {@code <responseinfo>} with the session ids and the given inner XML. */
    static void sendXml(Exchange exchange, Session session, String innerXml) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><responseinfo>"
                + "<jsessionid>" + session.id + "</jsessionid>"
                + "<jsessionid-LP>" + session.longPollingId + "</jsessionid-LP>"
                + innerXml + "</responseinfo>";
        exchange.send(200, "text/xml; charset=UTF-8", xml.getBytes(StandardCharsets.UTF_8));
    }
}
