/*
 * Stand-in for the AmiVoice client library (com.amivoice.dsr.client), which is not served: a plain
 * local recognition engine behind IOperator. It takes 16-bit little-endian PCM, splits it into
 * utterances by frame energy (preTime/postTime of the segmenter properties), and reports each
 * utterance through the listener the way AmiOperation expects: statusChanged 80 at its start, 81
 * at its end, then resultCreated, resultUpdated and resultAccepted with the text first. The text
 * is computed from the audio: one syllable per 100 ms of voiced sound, chosen by that stretch's
 * loudness and zero-crossing rate; kana when the target language is Japanese, Latin otherwise.
 * In auto mode (sub_target_lang set) the text is prefixed "lang:", the language chosen by the
 * utterance's mean zero-crossing rate.
 */
package com.amivoice.dsr.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs PCM through a segmenter in 10 ms frames. feedDataResume clears the segmenter state, and
 * feedData keeps any bytes short of a whole frame in remainder for the next call (320 bytes per
 * frame at the default 16000 samples per second). frame opens an utterance after preTime ms of
 * loud frames and ends it after postTime ms of quiet ones. endUtterance turns the kept frames into
 * text through recognise, and feedDataPause ends any open utterance before it returns the count.
 */
class SpeechOperator implements IOperator {

    private static final String[] KANA = {
            "あ", "い", "う", "え", "お", "か", "き", "く", "け", "こ", "さ", "し", "す", "せ", "そ",
            "た", "ち", "つ", "て", "と", "な", "に", "ぬ", "ね", "の", "は", "ひ", "ふ", "へ", "ほ",
            "ま", "み", "む", "め", "も", "ら", "り", "る", "れ", "ろ"};
    private static final String[] LATIN = {
            "ba", "be", "bi", "bo", "da", "de", "di", "do", "ka", "ke", "ki", "ko", "la", "le", "li",
            "lo", "ma", "me", "mi", "mo", "na", "ne", "ni", "no", "pa", "pe", "pi", "po", "ra", "re",
            "ri", "ro", "sa", "se", "si", "so", "ta", "te", "ti", "to"};
    /** RMS (16-bit units) above which a frame counts as voiced. */
    private static final double VOICE_LEVEL = 500;

    private final Map<String, String> properties = new HashMap<>();
    private IOperatorListener listener;
    private boolean connected;
    private boolean active;
    private int preTime = 100;
    private int postTime = 650;

    // segmenter state
    private final List<double[]> frames = new ArrayList<>();
    private byte[] remainder = new byte[0];
    private long elapsedMs;
    private int loudMs;
    private int quietMs;
    private boolean inUtterance;
    private long utteranceStartMs;
    private int utterances;
    private int utteranceNumber;

    SpeechOperator() {
        properties.put("Recorder.SamplesPerSec", "16000");
    }

    @Override
    public synchronized void setOperatorListener(IOperatorListener listener) {
        this.listener = listener;
    }

    @Override
    public void setProperty(String name, String value) {
        properties.put(name, value);
    }

    @Override
    public String getProperty(String name) {
        return properties.get(name);
    }

    @Override
    public void setSegmenterProperties(String segmenterProperties) {
        for (String item : segmenterProperties.split(" ")) {
            String[] pair = item.split("=", 2);
            if (pair.length == 2 && pair[0].equals("preTime")) {
                preTime = Integer.parseInt(pair[1]);
            } else if (pair.length == 2 && pair[0].equals("postTime")) {
                postTime = Integer.parseInt(pair[1]);
            }
        }
    }

    @Override
    public int connect(String serviceName) {
        // Any service name connects at once: the flag is set and status 40 is reported, and no
        // failure code is ever sent. The library's operator instead connects to the recognition
        // server, and that connection can fail.
        connected = true;
        status(40, serviceName);
        return 40;
    }

    @Override
    public void disconnect() {
        connected = false;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public boolean isConnecting() {
        return false;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void release() {
        connected = false;
        active = false;
    }

    @Override
    public synchronized void feedDataResume(int mode, boolean enableSegmenter) {
        active = true;
        frames.clear();
        remainder = new byte[0];
        elapsedMs = 0;
        loudMs = 0;
        quietMs = 0;
        inUtterance = false;
        utterances = 0;
        IOperatorListener l = listener;
        if (l != null) {
            l.resumed();
        }
    }

    @Override
    public synchronized void feedData(byte[] data, int offset, int size) {
        if (!active) {
            return;
        }
        byte[] buffer = new byte[remainder.length + size];
        System.arraycopy(remainder, 0, buffer, 0, remainder.length);
        System.arraycopy(data, offset, buffer, remainder.length, size);
        int frameBytes = Integer.parseInt(properties.get("Recorder.SamplesPerSec")) / 100 * 2;
        int pos = 0;
        while (buffer.length - pos >= frameBytes) {
            frame(buffer, pos, frameBytes);
            pos += frameBytes;
        }
        remainder = new byte[buffer.length - pos];
        System.arraycopy(buffer, pos, remainder, 0, remainder.length);
    }

    @Override
    public synchronized int feedDataPause() {
        if (inUtterance) {
            endUtterance();
        }
        active = false;
        IOperatorListener l = listener;
        if (l != null) {
            l.paused();
        }
        return utterances;
    }

    @Override
    public void executeCommand(String command, boolean wait) {
        // keepAlive needs no work for a local engine.
    }

    /** One 10 ms frame: its RMS and zero-crossing rate drive the segmenter. */
    private void frame(byte[] buffer, int pos, int length) {
        int samples = length / 2;
        double sum = 0;
        int crossings = 0;
        int previous = 0;
        for (int i = 0; i < samples; i++) {
            int sample = (short) ((buffer[pos + 2 * i] & 0xff) | (buffer[pos + 2 * i + 1] << 8));
            sum += (double) sample * sample;
            if (i > 0 && (sample >= 0) != (previous >= 0)) {
                crossings++;
            }
            previous = sample;
        }
        double rms = Math.sqrt(sum / samples);
        double zcr = (double) crossings / samples;
        elapsedMs += 10;
        boolean loud = rms >= VOICE_LEVEL;
        if (!inUtterance) {
            loudMs = loud ? loudMs + 10 : 0;
            frames.add(new double[] {rms, zcr});
            if (frames.size() * 10 > preTime) {
                frames.remove(0);
            }
            if (loudMs >= preTime) {
                inUtterance = true;
                quietMs = 0;
                utterances++;
                utteranceStartMs = elapsedMs - loudMs;
                status(80, String.valueOf(utteranceStartMs));
            }
        } else {
            quietMs = loud ? 0 : quietMs + 10;
            if (loud) {
                frames.add(new double[] {rms, zcr});
            }
            if (quietMs >= postTime) {
                endUtterance();
            }
        }
    }

    private void endUtterance() {
        inUtterance = false;
        loudMs = 0;
        status(81, String.valueOf(elapsedMs));
        String text = recognise();
        frames.clear();
        utteranceNumber++;
        IOperatorListener l = listener;
        if (l != null) {
            l.resultCreated();
            l.resultUpdated(text);
            l.resultAccepted(text, String.valueOf(utteranceStartMs), String.valueOf(elapsedMs),
                    String.valueOf(utteranceNumber), "", text);
        }
    }

    /** Text of the voiced frames: one syllable per 100 ms by loudness and zero-crossing rate. */
    private String recognise() {
        String terminalInfo = properties.get("Session.TerminalInfo");
        String target = option(terminalInfo, "target_lang");
        String subTarget = option(terminalInfo, "sub_target_lang");
        double meanZcr = 0;
        for (double[] f : frames) {
            meanZcr += f[1];
        }
        meanZcr /= Math.max(1, frames.size());
        String language = target == null ? "" : target.split("_")[0];
        if (subTarget != null && meanZcr > 0.1) {
            language = subTarget;
        }
        boolean japanese = language.startsWith("ja");
        String[] table = japanese ? KANA : LATIN;
        StringBuilder text = new StringBuilder();
        for (int start = 0; start < frames.size(); start += 10) {
            double rms = 0;
            double zcr = 0;
            int end = Math.min(frames.size(), start + 10);
            for (int i = start; i < end; i++) {
                rms += frames.get(i)[0];
                zcr += frames.get(i)[1];
            }
            rms /= end - start;
            zcr /= end - start;
            int level = (int) Math.round(Math.log(Math.max(rms, 1)) * 4);
            int pitch = (int) Math.round(zcr * 40);
            int syllable = start / 10;
            if (!japanese && syllable > 0 && syllable % 3 == 0) {
                text.append(' ');
            }
            text.append(table[Math.floorMod(level * 7 + pitch, table.length)]);
        }
        return subTarget != null ? language + ":" + text : text.toString();
    }

    private static String option(String terminalInfo, String name) {
        if (terminalInfo == null) {
            return null;
        }
        for (String item : terminalInfo.split(",")) {
            if (item.startsWith(name + "=")) {
                return item.substring(name.length() + 1);
            }
        }
        return null;
    }

    private void status(int id, String message) {
        IOperatorListener l = listener;
        if (l != null) {
            l.statusChanged(id, message);
        }
    }
}
