/*
 * Blurs a bitmap with a stack blur whose kernel weights rise linearly to the centre and fall
 * again. The pixels are copied into an array, a horizontal pass stores blurred red, green and blue
 * in three channel arrays, and a vertical pass blurs those and writes the result back with each
 * pixel's original alpha. A circular stack of 2·radius+1 samples plus running sums lets each
 * output pixel be updated in constant time instead of re-summing the window.
 */
package com.telvivo.maker.app.photo.editor.collageart.utils;

import android.graphics.Bitmap;

import java.lang.reflect.Array;

public class FastBlurFilter {
    // Stack blur: a horizontal pass fills per-channel buffers, a vertical pass writes back into the pixels.
    public static Bitmap blur(Bitmap bitmap, int radius, boolean canReuseInBitmap) {
        Bitmap target;
        // A null bitmap yields null.
        if (bitmap == null) {
            return null;
        }
        // Reusing writes into the caller's bitmap, which must be mutable for setPixels; otherwise
        // copy with true makes a mutable copy that is returned.
        if (canReuseInBitmap) {
            target = bitmap;
        } else {
            target = bitmap.copy(bitmap.getConfig(), true);
        }
        // A radius below 1 gives null, not the bitmap.
        if (radius < 1) {
            return null;
        }
        int width = target.getWidth();
        int height = target.getHeight();
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        target.getPixels(pixels, 0, width, 0, 0, width, height);
        int widthMax = width - 1;
        int heightMax = height - 1;
        // Window size; radius 2 gives 5 samples.
        int div = (radius * 2) + 1;
        int[] reds = new int[pixelCount];
        int[] greens = new int[pixelCount];
        int[] blues = new int[pixelCount];
        // Sized for the larger side because both passes reuse it: column indices in the first
        // pass, row offsets in the second.
        int[] edgeIndices = new int[Math.max(width, height)];
        int halfDiv = (div + 1) >> 1;
        // Equals the sum of weights 1..radius+1..1; for radius 2, 1+2+3+2+1 = 9 = 3², and the
        // table has 9·256 = 2304 entries, covering the largest sum 255·9 = 2295.
        int divSum = halfDiv * halfDiv;
        int tableSize = divSum * 256;
        // Lookup table dividing a weighted channel sum by the total kernel weight
        int[] divTable = new int[tableSize];
        for (int n = 0; n < tableSize; n++) {
            divTable[n] = n / divSum;
        }
        // An int[div][3] ring buffer holding the red, green and blue of each sample in the window.
        int[][] stack = (int[][]) Array.newInstance(Integer.TYPE, new int[]{div, 3});
        int radiusPlusOne = radius + 1;
        int y = 0;
        int rowOffset = 0;
        int pixelIndex = 0;
        while (y < height) {
            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            // The out sums cover the left half of the window including the centre; the in sums
            // cover the samples to the right of it.
            int redOutSum = 0;
            int greenOutSum = 0;
            int blueOutSum = 0;
            int redInSum = 0;
            int greenInSum = 0;
            int blueInSum = 0;
            for (int offset = -radius; offset <= radius; offset++) {
                // Offsets left of the row clamp to column 0 and offsets past the end clamp to the
                // last column, so edge pixels are repeated.
                int pixel = pixels[pixelIndex + Math.min(widthMax, Math.max(offset, 0))];
                int[] entry = stack[offset + radius];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                int weight = radiusPlusOne - Math.abs(offset);
                redSum += entry[0] * weight;
                greenSum += entry[1] * weight;
                blueSum += entry[2] * weight;
                if (offset > 0) {
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                } else {
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                }
            }
            int stackPointer = radius;
            for (int x = 0; x < width; x++) {
                reds[pixelIndex] = divTable[redSum];
                greens[pixelIndex] = divTable[greenSum];
                blues[pixelIndex] = divTable[blueSum];
                // Subtracting the out sum lowers every left-side weight by one; then the oldest
                // sample leaves the out sum and its stack slot is refilled with the pixel entering
                // on the right.
                int redBase = redSum - redOutSum;
                int greenBase = greenSum - greenOutSum;
                int blueBase = blueSum - blueOutSum;
                int[] entry = stack[((stackPointer - radius) + div) % div];
                int redOut = redOutSum - entry[0];
                int greenOut = greenOutSum - entry[1];
                int blueOut = blueOutSum - entry[2];
                // The entering column x+radius+1, clamped to the last column, depends only on x,
                // so it is computed on the first row and reused for every later row.
                if (y == 0) {
                    edgeIndices[x] = Math.min(x + radius + 1, widthMax);
                }
                int pixel = pixels[rowOffset + edgeIndices[x]];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                int redIn = redInSum + entry[0];
                int greenIn = greenInSum + entry[1];
                int blueIn = blueInSum + entry[2];
                redSum = redBase + redIn;
                greenSum = greenBase + greenIn;
                blueSum = blueBase + blueIn;
                // The pointer moves to the new centre, whose sample shifts from the in sums to the
                // out sums for the next step.
                stackPointer = (stackPointer + 1) % div;
                int[] next = stack[stackPointer % div];
                redOutSum = redOut + next[0];
                greenOutSum = greenOut + next[1];
                blueOutSum = blueOut + next[2];
                redInSum = redIn - next[0];
                greenInSum = greenIn - next[1];
                blueInSum = blueIn - next[2];
                pixelIndex++;
            }
            rowOffset += width;
            y++;
        }
        for (int x = 0; x < width; x++) {
            int start = -radius;
            int sourceOffset = start * width;
            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            int redOutSum = 0;
            int greenOutSum = 0;
            int blueOutSum = 0;
            int redInSum = 0;
            int greenInSum = 0;
            int blueInSum = 0;
            for (int offset = start; offset <= radius; offset++) {
                // Rows above the top clamp to row 0 through Math.max, because sourceOffset starts
                // negative.
                int index = Math.max(0, sourceOffset) + x;
                int[] entry = stack[offset + radius];
                entry[0] = reds[index];
                entry[1] = greens[index];
                entry[2] = blues[index];
                int weight = radiusPlusOne - Math.abs(offset);
                redSum += reds[index] * weight;
                greenSum += greens[index] * weight;
                blueSum += blues[index] * weight;
                if (offset > 0) {
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                } else {
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                }
                // sourceOffset stops advancing once the last row is reached, so rows past the
                // bottom repeat the last row.
                if (offset < heightMax) {
                    sourceOffset += width;
                }
            }
            int stackPointer = radius;
            int targetIndex = x;
            for (int row = 0; row < height; row++) {
                int pixel = pixels[targetIndex];
                // Alpha is kept from the original pixel; only the blurred channels are replaced.
                pixels[targetIndex] = (pixel & 0xff000000) | (divTable[redSum] << 16) | (divTable[greenSum] << 8) | divTable[blueSum];
                int redBase = redSum - redOutSum;
                int greenBase = greenSum - greenOutSum;
                int blueBase = blueSum - blueOutSum;
                int[] entry = stack[((stackPointer - radius) + div) % div];
                int redOut = redOutSum - entry[0];
                int greenOut = greenOutSum - entry[1];
                int blueOut = blueOutSum - entry[2];
                if (x == 0) {
                    // Stored as a row offset (row·width) so the lookup only has to add x.
                    edgeIndices[row] = Math.min(row + radiusPlusOne, heightMax) * width;
                }
                int index = edgeIndices[row] + x;
                entry[0] = reds[index];
                entry[1] = greens[index];
                entry[2] = blues[index];
                int redIn = redInSum + entry[0];
                int greenIn = greenInSum + entry[1];
                int blueIn = blueInSum + entry[2];
                redSum = redBase + redIn;
                greenSum = greenBase + greenIn;
                blueSum = blueBase + blueIn;
                stackPointer = (stackPointer + 1) % div;
                int[] next = stack[stackPointer];
                redOutSum = redOut + next[0];
                greenOutSum = greenOut + next[1];
                blueOutSum = blueOut + next[2];
                redInSum = redIn - next[0];
                greenInSum = greenIn - next[1];
                blueInSum = blueIn - next[2];
                targetIndex += width;
            }
        }
        // Writes the blurred array back into the target, either the input bitmap or its copy.
        target.setPixels(pixels, 0, width, 0, 0, width, height);
        return target;
    }
}
