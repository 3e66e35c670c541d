/*
 * Applies a colour lookup table to a bitmap in two passes. First the LUT image's pixels are
 * unpacked into a flat n-cubed array of RGB values. Then each source row is mapped through that
 * cube by trilinear interpolation in lookup, keeping each pixel's alpha. The LUT geometry is
 * worked out from the image size alone, and an image that fits neither known layout is rejected
 * with an exception.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.lutfilter.filter;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Colours a bitmap through a 3D lookup table given as an image, the way RenderScript's
 * ScriptIntrinsic3DLUT does (trilinear interpolation in the cube, alpha kept), in plain code.
 *
 * LUT image layout: the cube of side N is cut into N slices along blue; slice b is an N x N tile
 * with red along x and green along y, and the tiles run left to right, then top to bottom. This
 * covers the 512 x 512 image of 8 x 8 tiles of 64 x 64 (N = 64) and the strips such as 256 x 16
 * or 1024 x 32 (one row of tiles). A square image whose size is not a cube (a 512 x 512 table
 * that was density-scaled on decoding) is read as 8 x 8 tiles of a 64 cube.
 */
public class RenderScriptLutColorFilter {

    /**
     * The context is not used; all work is plain Java on pixel arrays.
     */
    public RenderScriptLutColorFilter(Context context) {
    }

    /**
     * Returns a new ARGB_8888 bitmap; the source is left as is. Without a table the source is
     * returned.
     */
    public Bitmap renderImage(Bitmap src, Bitmap lut) {
        if (src == null || lut == null) {
            return src;
        }
        int lutW = lut.getWidth();
        int lutH = lut.getHeight();
        // Guesses the cube side from the pixel count: 512 x 512 = 262144 gives n = 64, and 256 x
        // 16 = 4096 gives n = 16.
        int n = (int) Math.round(Math.cbrt((double) lutW * lutH));
        int tilesPerRow;
        float pixelScale;
        // An exact cube with tile-aligned sides: 256 x 16 passes with 16 tiles in a row, and 512 x
        // 512 with 8. A 1024 x 1024 image gives n = 102, which fails the cube test and falls to
        // the square case with pixelScale 2.
        if ((long) n * n * n == (long) lutW * lutH && lutW % n == 0 && lutH % n == 0) {
            tilesPerRow = lutW / n;
            pixelScale = 1f;
        } else if (lutW == lutH) {
            n = 64;
            tilesPerRow = 8;
            pixelScale = lutW / 512f;
        } else {
            // A non-square image whose area is not a tile-aligned cube cannot be read as a table.
            throw new IllegalArgumentException("Not a LUT image: " + lutW + "x" + lutH);
        }
        int[] lutPixels = new int[lutW * lutH];
        lut.getPixels(lutPixels, 0, lutW, 0, 0, lutW, lutH);
        // The cube as r + n * (g + n * b), each entry 0xRRGGBB.
        int[] cube = new int[n * n * n];
        for (int b = 0; b < n; b++) {
            // Tile position of blue slice b: with 8 tiles in a row, b = 9 starts at x = 64, y =
            // 64.
            int tileX = (b % tilesPerRow) * n;
            int tileY = (b / tilesPerRow) * n;
            for (int g = 0; g < n; g++) {
                // Samples the pixel centre scaled into the image, clamped so rounding never reads
                // past the last row.
                int py = Math.min(lutH - 1, (int) ((tileY + g + 0.5f) * pixelScale));
                for (int r = 0; r < n; r++) {
                    int px = Math.min(lutW - 1, (int) ((tileX + r + 0.5f) * pixelScale));
                    // Drops the LUT's alpha; only its RGB enters the cube.
                    cube[r + n * (g + n * b)] = lutPixels[py * lutW + px] & 0xFFFFFF;
                }
            }
        }

        int w = src.getWidth();
        int h = src.getHeight();
        int[] row = new int[w];
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Maps a channel of 0..255 onto cube indices 0..n-1: with n = 64, 255 becomes exactly 63
        // and 128 becomes about 31.6.
        float step = (n - 1) / 255f;
        for (int y = 0; y < h; y++) {
            // Works one row at a time, so only one row of the source is held as ints.
            src.getPixels(row, 0, w, 0, y, w, 1);
            for (int x = 0; x < w; x++) {
                int c = row[x];
                // Keeps the source alpha and takes the new RGB from the cube.
                row[x] = (c & 0xFF000000) | lookup(cube, n, ((c >> 16) & 0xFF) * step, ((c >> 8) & 0xFF) * step, (c & 0xFF) * step);
            }
            out.setPixels(row, 0, w, 0, y, w, 1);
        }
        return out;
    }

    /**
     * Trilinear interpolation of the cube at (r, g, b), each in 0..n-1.
     */
    private static int lookup(int[] cube, int n, float r, float g, float b) {
        // Truncation gives the lower corner, since the coordinates are never negative.
        int r0 = (int) r, g0 = (int) g, b0 = (int) b;
        // Clamps the upper corner at the cube's edge: r = 63 in a 64 cube gives r1 = 63 and fr =
        // 0.
        int r1 = Math.min(r0 + 1, n - 1), g1 = Math.min(g0 + 1, n - 1), b1 = Math.min(b0 + 1, n - 1);
        float fr = r - r0, fg = g - g0, fb = b - b0;
        int result = 0;
        // Interpolates red, green and blue separately, using the shifts 16, 8 and 0.
        for (int shift = 16; shift >= 0; shift -= 8) {
            float c00 = mix(channel(cube, n, r0, g0, b0, shift), channel(cube, n, r1, g0, b0, shift), fr);
            float c10 = mix(channel(cube, n, r0, g1, b0, shift), channel(cube, n, r1, g1, b0, shift), fr);
            float c01 = mix(channel(cube, n, r0, g0, b1, shift), channel(cube, n, r1, g0, b1, shift), fr);
            float c11 = mix(channel(cube, n, r0, g1, b1, shift), channel(cube, n, r1, g1, b1, shift), fr);
            // Blends along red, then green, then blue, from the eight corner values.
            float v = mix(mix(c00, c10, fg), mix(c01, c11, fg), fb);
            // Rounds, caps at 255 and puts the channel back at its shift.
            result |= Math.min(255, Math.round(v)) << shift;
        }
        return result;
    }

    private static int channel(int[] cube, int n, int r, int g, int b, int shift) {
        return (cube[r + n * (g + n * b)] >> shift) & 0xFF;
    }

    private static float mix(float a, float b, float t) {
        return a + (b - a) * t;
    }
}
