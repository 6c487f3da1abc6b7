// Working replacement of the app's backend for local runs and tests: the placeholder media it serves (small PNGs,
// a tiny placeholder "video", the QR image) and the stand-in renderer for face merge and one-key beauty
// (an image made from the uploaded one).
package stubserver;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Random;

final class Media {
    static {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
    }

    private Media() {
    }

    /** A w x h PNG: one solid colour with a lighter disc in the middle. */
    static byte[] png(int w, int h, Color bg) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(bg);
        g.fillRect(0, 0, w, h);
        g.setColor(bg.brighter().brighter());
        int d = Math.min(w, h) / 2;
        g.fillOval((w - d) / 2, (h - d) / 2, d, d);
        g.dispose();
        return encode(img);
    }

    /** A QR-like square: three finder squares and a fixed pseudo-random module pattern. */
    static byte[] qr(int modules, int scale) {
        int size = modules * scale;
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, size, size);
        g.setColor(Color.BLACK);
        Random rnd = new Random(42);
        for (int y = 0; y < modules; y++)
            for (int x = 0; x < modules; x++)
                if (rnd.nextBoolean()) g.fillRect(x * scale, y * scale, scale, scale);
        int[][] corners = {{0, 0}, {modules - 7, 0}, {0, modules - 7}};
        for (int[] c : corners) {
            g.setColor(Color.WHITE);
            g.fillRect((c[0] - 1) * scale, (c[1] - 1) * scale, 9 * scale, 9 * scale);
            g.setColor(Color.BLACK);
            g.fillRect(c[0] * scale, c[1] * scale, 7 * scale, 7 * scale);
            g.setColor(Color.WHITE);
            g.fillRect((c[0] + 1) * scale, (c[1] + 1) * scale, 5 * scale, 5 * scale);
            g.setColor(Color.BLACK);
            g.fillRect((c[0] + 2) * scale, (c[1] + 2) * scale, 3 * scale, 3 * scale);
        }
        g.dispose();
        return encode(img);
    }

    /**
     * The stand-in renderer: the source image (or a grey placeholder when it is not an image), scaled to at most
     * 1080 px, brightened by {@code lift} and blended towards {@code tint} by {@code amount}; returned as PNG.
     */
    static byte[] render(byte[] source, Color tint, float amount, int lift) {
        BufferedImage src = null;
        try {
            if (source != null) src = ImageIO.read(new ByteArrayInputStream(source));
        } catch (IOException ignored) {
        }
        boolean blank = src == null;
        if (blank) src = new BufferedImage(360, 480, BufferedImage.TYPE_INT_RGB);
        double k = Math.min(1.0, 1080.0 / Math.max(src.getWidth(), src.getHeight()));
        int w = Math.max(1, (int) (src.getWidth() * k)), h = Math.max(1, (int) (src.getHeight() * k));
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setColor(Color.GRAY);
        g.fillRect(0, 0, w, h);
        if (!blank) g.drawImage(src, 0, 0, w, h, null);
        g.dispose();
        int tr = tint.getRed(), tg = tint.getGreen(), tb = tint.getBlue();
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                int p = out.getRGB(x, y);
                int r = mix((p >> 16) & 0xff, tr, amount, lift);
                int gr = mix((p >> 8) & 0xff, tg, amount, lift);
                int b = mix(p & 0xff, tb, amount, lift);
                out.setRGB(x, y, (r << 16) | (gr << 8) | b);
            }
        return encode(out);
    }

    private static int mix(int c, int t, float amount, int lift) {
        return Math.max(0, Math.min(255, Math.round(c + (t - c) * amount) + lift));
    }

    /** A tiny placeholder "video": an ISO-BMFF ftyp box followed by a free box that carries the cover image. */
    static byte[] video(byte[] cover) {
        ByteBuffer b = ByteBuffer.allocate(24 + 8 + cover.length);
        b.putInt(24).put(ascii("ftyp")).put(ascii("isom")).putInt(0x200).put(ascii("isom")).put(ascii("mp41"));
        b.putInt(8 + cover.length).put(ascii("free")).put(cover);
        return b.array();
    }

    /** Decodes a data URI ("data:image/png;base64,...") as the app's feedback form sends its images. */
    static byte[] decodeDataUri(String s) {
        int comma = s.indexOf(',');
        return Base64.getMimeDecoder().decode(comma >= 0 ? s.substring(comma + 1) : s);
    }

    /** File extension of a data URI's media type, "jpg" when unknown. */
    static String dataUriExt(String s) {
        if (s.startsWith("data:image/")) {
            int end = s.indexOf(';');
            if (end > 11) {
                String ext = s.substring(11, end);
                return ext.equals("jpeg") ? "jpg" : ext;
            }
        }
        return "jpg";
    }

    static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".webp")) return "image/webp";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".html")) return "text/html; charset=utf-8";
        if (p.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] encode(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
