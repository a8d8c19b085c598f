/*
 * Stand-in engines of the stand-in server (see README and StandInServer): translation, speech
 * synthesis and OCR, each a plain engine whose answer is computed from the request, in the
 * format the app's parsers read.
 * - Translation: the words of the text in reverse order (one word: its characters reversed),
 *   tagged with the target language; translating the result back gives the source again.
 * - Speech: a 16 kHz mono WAV with one tone per character (pitch from the character), so its
 *   length follows the text and the reading speed.
 * - OCR: the image's lines of ink (pixels far from the mean brightness) become text boxes.
 */
package standin.server;

import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

/**
 * Each handler reads the request body, as JSON or as multipart parts, answers 400 through
 * StandInServer when that body is malformed, and returns at once when StandInServer.refusesKey
 * reports the service key as refused. Otherwise it writes its answer with StandInServer's send
 * helpers. StandInServer.nextTranslationFailure works as a one-shot switch: the next valid
 * translation request answers 500 with that code and then clears it.
 */
final class Engines {

    private static final int SAMPLE_RATE = 16000;

    // ------------------------------------------------------------------ translation

    /** {"version","serviceKey","langFrom","langTo","retrans","sourceText"} → translationResult. */
    void translate(Exchange exchange) throws IOException {
        JSONObject request = json(exchange);
        if (request == null || StandInServer.refusesKey(exchange, request.optString("serviceKey", null))) {
            return;
        }
        String from = request.optString("langFrom", "");
        String to = request.optString("langTo", "");
        String text = request.optString("sourceText", "");
        if (from.isEmpty() || to.isEmpty()) {
            StandInServer.sendError(exchange, 400, "00001", "langFrom and langTo are required");
            return;
        }
        if (text.trim().isEmpty()) {
            StandInServer.sendError(exchange, 500, "02002", "nothing to translate");
            return;
        }
        String failure = StandInServer.nextTranslationFailure;
        if (failure != null) {
            StandInServer.nextTranslationFailure = null;
            StandInServer.sendError(exchange, 500, failure, "translation failed");
            return;
        }
        // The gateway hands the request's X-Session back (continuous mode places results by it).
        if (exchange.headers().containsKey("x-session")) {
            exchange.setHeader("X-Session", exchange.headers().get("x-session"));
        }
        String translated = translate(text, to);
        String answer = "{\"response\":{\"translationResult\":{\"textFrom\":" + StandInServer.quote(text)
                + ",\"textTo\":" + StandInServer.quote(translated)
                + ",\"textRetrans\":" + StandInServer.quote(request.optBoolean("retrans", true) ? translate(translated, from) : "")
                + "}}}";
        StandInServer.sendJson(exchange, 200, answer);
    }

    /** The engine's rule: drop an earlier language tag, reverse, tag with the language. */
    static String translate(String text, String lang) {
        String plain = text.trim().replaceFirst("^\\[[a-z]{2}_[a-z]{2}\\] ", "");
        List<String> words = new ArrayList<>(Arrays.asList(plain.split("\\s+")));
        String reversed;
        if (words.size() > 1) {
            Collections.reverse(words);
            reversed = String.join(" ", words);
        } else {
            reversed = new StringBuilder(plain).reverse().toString();
        }
        return "[" + lang + "] " + reversed;
    }

    // ------------------------------------------------------------------ speech synthesis

    /** {"version","serviceKey","lang","sourceText","ttsSpeaker","rate"} → audio/wav. */
    void speak(Exchange exchange) throws IOException {
        JSONObject request = json(exchange);
        if (request == null || StandInServer.refusesKey(exchange, request.optString("serviceKey", null))) {
            return;
        }
        String text = request.optString("sourceText", "");
        if (text.trim().isEmpty() || request.optString("lang", "").isEmpty()) {
            StandInServer.sendError(exchange, 500, "03001", "nothing to read");
            return;
        }
        int rate = request.optInt("rate", 100);
        double speed = rate >= 10 ? rate / 100.0 : 1.0;
        StandInServer.send(exchange, 200, "audio/wav", wav(text, speed, "2".equals(request.optString("ttsSpeaker"))));
    }

    /** One 120 ms tone and 30 ms of silence per character, at 1/speed the length. */
    static byte[] wav(String text, double speed, boolean lowVoice) {
        int toneSamples = (int) (SAMPLE_RATE * 0.12 / speed);
        int gapSamples = (int) (SAMPLE_RATE * 0.03 / speed);
        int count = text.codePointCount(0, text.length());
        ByteBuffer pcm = ByteBuffer.allocate(count * (toneSamples + gapSamples) * 2).order(ByteOrder.LITTLE_ENDIAN);
        text.codePoints().forEach(c -> {
            double frequency = (lowVoice ? 180 : 300) + (c % 40) * 15;
            for (int i = 0; i < toneSamples; i++) {
                double envelope = Math.min(1.0, Math.min(i, toneSamples - i) / 160.0);
                pcm.putShort((short) (Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE) * 8000 * envelope));
            }
            for (int i = 0; i < gapSamples; i++) {
                pcm.putShort((short) 0);
            }
        });
        byte[] data = pcm.array();
        ByteBuffer wav = ByteBuffer.allocate(44 + data.length).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + data.length)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2)
                .putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(data.length).put(data);
        return wav.array();
    }

    // ------------------------------------------------------------------ OCR

    /** multipart/form-data: JSON {"lang","width","height","horizontal"} and IMAGE (JPEG). */
    void recognise(Exchange exchange) throws IOException {
        String type = String.valueOf(exchange.header("Content-Type"));
        int at = type.indexOf("boundary=");
        byte[] body = exchange.body;
        if (at < 0) {
            StandInServer.sendError(exchange, 400, "00001", "multipart/form-data expected");
            return;
        }
        byte[][] parts = parts(body, type.substring(at + 9).trim());
        if (parts[0] == null || parts[1] == null) {
            StandInServer.sendError(exchange, 400, "00001", "JSON and IMAGE parts expected");
            return;
        }
        JSONObject request;
        try {
            request = new JSONObject(new String(parts[0], StandardCharsets.UTF_8));
        } catch (Exception e) {
            StandInServer.sendError(exchange, 400, "00001", "bad JSON part");
            return;
        }
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(parts[1]));
        if (image == null) {
            StandInServer.sendError(exchange, 400, "00001", "IMAGE is no readable image");
            return;
        }
        // the app sends 0 for horizontal text (its guide lines across), 1 for vertical
        boolean horizontal = "0".equals(request.optString("horizontal", "0"));
        StandInServer.sendJson(exchange, 200, ocr(image, horizontal, request.optString("lang", "")));
    }

    /** Splits the body into its JSON part [0] and IMAGE part [1]. */
    private static byte[][] parts(byte[] body, String boundary) {
        byte[][] found = new byte[2][];
        byte[] marker = ("--" + boundary).getBytes(StandardCharsets.US_ASCII);
        int start = indexOf(body, marker, 0);
        while (start >= 0) {
            int headerStart = start + marker.length + 2;
            int next = indexOf(body, marker, headerStart);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.US_ASCII), headerStart);
            if (next < 0 || headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            if (headers.contains("name=JSON") || headers.contains("name=\"JSON\"")) {
                found[0] = content;
            } else if (headers.contains("name=IMAGE") || headers.contains("name=\"IMAGE\"")) {
                found[1] = content;
            }
            start = next;
        }
        return found;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * Lines of ink along the reading direction: rows (or columns for vertical text) holding ink
     * pixels form a line; each line's box spans its ink. The text names the line and its size.
     */
    static String ocr(BufferedImage image, boolean horizontal, String lang) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[][] luma = new int[height][width];
        long sum = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = image.getRGB(x, y);
                luma[y][x] = (((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587 + (rgb & 0xff) * 114) / 1000;
                sum += luma[y][x];
            }
        }
        int mean = (int) (sum / Math.max(1, (long) width * height));
        int lines = horizontal ? height : width;
        int across = horizontal ? width : height;
        StringBuilder out = new StringBuilder("{\"regionInfo\":{");
        int found = 0;
        int line = 0;
        while (line < lines) {
            if (inkCount(luma, mean, horizontal, line, across) * 200 <= across) {
                line++;
                continue;
            }
            int first = line;
            while (line < lines && inkCount(luma, mean, horizontal, line, across) * 200 > across) {
                line++;
            }
            int last = line - 1;
            int low = across;
            int high = -1;
            long ink = 0;
            for (int l = first; l <= last; l++) {
                for (int a = 0; a < across; a++) {
                    if (isInk(luma, mean, horizontal, l, a)) {
                        low = Math.min(low, a);
                        high = Math.max(high, a);
                        ink++;
                    }
                }
            }
            if (last - first < 3) {
                continue;
            }
            int left = horizontal ? low : first;
            int right = horizontal ? high + 1 : last + 1;
            int top = horizontal ? first : low;
            int bottom = horizontal ? last + 1 : high + 1;
            double density = ink / (double) ((right - left) * (bottom - top));
            String text = String.format(Locale.US, "%s line %d %dx%d", lang, found + 1, right - left, bottom - top).trim();
            out.append(found == 0 ? "" : ",").append("\"line").append(found).append("\":{")
                    .append("\"text\":").append(StandInServer.quote(text))
                    .append(",\"left\":\"").append(left).append("\",\"top\":\"").append(top)
                    .append("\",\"right\":\"").append(right).append("\",\"bottom\":\"").append(bottom)
                    .append("\",\"score\":\"").append(String.format(Locale.US, "%.2f", Math.min(1.0, 0.5 + density)))
                    .append("\",\"subpicious\":\"0.0\"}");
            found++;
        }
        return out.append("}}").toString();
    }

    private static int inkCount(int[][] luma, int mean, boolean horizontal, int line, int across) {
        int count = 0;
        for (int a = 0; a < across; a++) {
            if (isInk(luma, mean, horizontal, line, a)) {
                count++;
            }
        }
        return count;
    }

    private static boolean isInk(int[][] luma, int mean, boolean horizontal, int line, int a) {
        int value = horizontal ? luma[line][a] : luma[a][line];
        return Math.abs(value - mean) > 64;
    }

    static JSONObject json(Exchange exchange) throws IOException {
        String body = new String(exchange.body, StandardCharsets.UTF_8);
        try {
            return new JSONObject(body);
        } catch (Exception e) {
            StandInServer.sendError(exchange, 400, "00001", "request body is no JSON object");
            return null;
        }
    }
}
