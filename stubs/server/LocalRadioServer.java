// Stands in for the app's server (cdn.example) on this machine: the station list, station logos and
// live ICY streams of 16-bit PCM (a WAV header, then a tone) with the stream title as ICY metadata.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class LocalRadioServer implements AutoCloseable {
    public static final int RATE = 44100, METAINT = 16000, SECONDS = 120;
    /** id, name, description, tone in Hz, colour. */
    public static final String[][] STATIONS = {
        {"5f1a2b3c4d5e6f7081920a1b", "Jazz Cafe", "Smooth jazz all day", "440", "#1E88E5"},
        {"6a7b8c9d0e1f2a3b4c5d6e7f", "Rock Radio", "Classic rock", "330", "#E53935"},
        {"0123456789abcdef01234567", "News 24", "News and talk", "550", "#43A047"},
    };
    final HttpServer http;

    public LocalRadioServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/radio_player/v2/stations.json", e -> send(e, "application/json", stationList().getBytes(StandardCharsets.UTF_8)));
        http.createContext("/radio_player/v2/logos/", e -> {
            String[] station = find(e, ".png");
            if (station == null) send(e, null, null); else send(e, "image/png", logo(station[4]));
        });
        http.createContext("/radio_player/v2/streams/", e -> {
            String[] station = find(e, "");
            if (station == null) send(e, null, null); else stream(e, station);
        });
        http.start();
    }

    /** The server's address, for the system property radioplayer.server. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public static String stationList() {
        StringBuilder json = new StringBuilder("[");
        for (String[] s : STATIONS) {
            if (json.length() > 1) json.append(',');
            json.append(String.format("{\"id\":\"%s\",\"name\":\"%s\",\"description\":\"%s\",\"stream\":\"https://cdn.example/radio_player/v2/streams/%s\",\"logo\":\"%s.png\",\"color\":\"%s\",\"tags\":[\"%s\"]}",
                s[0], s[1], s[2], s[0], s[0], s[4], s[2].split(" ")[0].toLowerCase()));
        }
        return json.append(']').toString();
    }

    static String[] find(HttpExchange e, String suffix) {
        String path = e.getRequestURI().getPath();
        String id = path.substring(path.lastIndexOf('/') + 1);
        for (String[] s : STATIONS) if ((s[0] + suffix).equals(id)) return s;
        return null;
    }

    static byte[] logo(String color) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, Integer.parseInt(color.substring(1), 16));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static void send(HttpExchange e, String type, byte[] body) throws IOException {
        if (body == null) {
            e.sendResponseHeaders(404, -1);
        } else {
            e.getResponseHeaders().set("Content-Type", type);
            e.sendResponseHeaders(200, body.length);
            e.getResponseBody().write(body);
        }
        e.close();
    }

    /** A WAV header, then a stereo tone for SECONDS; with Icy-MetaData: 1 the title follows every METAINT bytes. */
    static void stream(HttpExchange e, String[] station) throws IOException {
        boolean icy = "1".equals(e.getRequestHeaders().getFirst("Icy-MetaData"));
        e.getResponseHeaders().set("Content-Type", "audio/wav");
        e.getResponseHeaders().set("icy-name", station[1]);
        if (icy) e.getResponseHeaders().set("icy-metaint", String.valueOf(METAINT));
        e.sendResponseHeaders(200, 0);
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(-1).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 2)
            .putInt(RATE).putInt(RATE * 4).putShort((short) 4).putShort((short) 16).put("data".getBytes()).putInt(-1);
        byte[] title = ("StreamTitle='" + station[1] + " - Tone " + station[3] + " Hz';").getBytes(StandardCharsets.UTF_8);
        byte[] meta = new byte[1 + (title.length + 15) / 16 * 16];
        meta[0] = (byte) (meta.length / 16);
        System.arraycopy(title, 0, meta, 1, title.length);
        double step = 2 * Math.PI * Integer.parseInt(station[3]) / RATE;
        try (OutputStream out = e.getResponseBody()) {
            ByteBuffer audio = ByteBuffer.allocate(RATE * 4 * SECONDS + 44).order(ByteOrder.LITTLE_ENDIAN).put(header.array());
            // The tone lasts only SECONDS, so this stream ends after 120 seconds, whereas a live
            // station keeps sending.
            for (int i = 0; i < RATE * SECONDS; i++) {
                short sample = (short) (Math.sin(i * step) * 8000);
                audio.putShort(sample).putShort(sample);
            }
            byte[] bytes = audio.array();
            long start = System.nanoTime();
            for (int offset = 0; offset < bytes.length; offset += METAINT) {
                out.write(bytes, offset, Math.min(METAINT, bytes.length - offset));
                if (icy) out.write(meta);
                out.flush();
                // Paced at the stream's rate, as a live server sends it.
                long due = start + (long) (offset + METAINT) * 1_000_000_000L / (RATE * 4) - System.nanoTime();
                if (due > 0) Thread.sleep(due / 1_000_000);
            }
        } catch (IOException | InterruptedException ignored) {
            // The player went away.
        }
    }

    @Override
    public void close() {
        http.stop(0);
    }
}
