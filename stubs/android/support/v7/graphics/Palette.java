// Stand-in for palette-v7's Palette (not on Maven Central): counts the bitmap's pixels in coarse
// colour buckets and takes the most frequent vivid one (saturated, mid lightness) as the vibrant
// colour.
package android.support.v7.graphics;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

public final class Palette {
    private final Integer vibrant;

    private Palette(Integer vibrant) { this.vibrant = vibrant; }

    public static Builder from(Bitmap bitmap) { return new Builder(bitmap); }

    public int getVibrantColor(int defaultColor) { return vibrant != null ? vibrant : defaultColor; }

    public interface PaletteAsyncListener {
        void onGenerated(Palette palette);
    }

    public static final class Builder {
        private final Bitmap bitmap;

        Builder(Bitmap bitmap) { this.bitmap = bitmap; }

        /**
         * Runs on the calling thread, so generate(listener) calls the listener before it returns.
         * The library instead works in a background task and calls back later on the main thread.
         */
        private Palette generate() {
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            // 채널당 상위 4비트로 묶은 색 상자별로 개수와 합계를 센다
            Map<Integer, long[]> buckets = new HashMap<>();
            float[] hsl = new float[3];
            for (int p : pixels) {
                if (Color.alpha(p) < 128) continue;
                int key = (p >> 4 & 0xF) | (p >> 8 & 0xF0) | (p >> 12 & 0xF00);
                long[] b = buckets.get(key);
                if (b == null) buckets.put(key, b = new long[4]);
                b[0]++; b[1] += Color.red(p); b[2] += Color.green(p); b[3] += Color.blue(p);
            }
            Integer best = null;
            long bestCount = 0;
            for (long[] b : buckets.values()) {
                int c = Color.rgb((int) (b[1] / b[0]), (int) (b[2] / b[0]), (int) (b[3] / b[0]));
                toHsl(c, hsl);
                if (hsl[1] >= 0.35f && hsl[2] >= 0.3f && hsl[2] <= 0.7f && b[0] > bestCount) {
                    best = c;
                    bestCount = b[0];
                }
            }
            return new Palette(best);
        }

        /** Generates the palette and hands it to the listener. */
        public void generate(PaletteAsyncListener listener) { listener.onGenerated(generate()); }
    }

    private static void toHsl(int color, float[] hsl) {
        float r = Color.red(color) / 255f, g = Color.green(color) / 255f, b = Color.blue(color) / 255f;
        float max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b));
        hsl[2] = (max + min) / 2;
        float d = max - min;
        hsl[1] = d == 0 ? 0 : d / (1 - Math.abs(2 * hsl[2] - 1));
    }
}
