/*
 * Asks a list of image header parsers in order and returns the first definite answer, meaning an
 * orientation other than -1 or a type other than UNKNOWN. Methods a and c share one marked stream
 * and reset it after every parser, and d hands each parser the same ByteBuffer. Methods b and e
 * pass each parser to the top-level b_2 or a_2 class, which opens its own stream per parser. An
 * empty list or a null input gives -1 or UNKNOWN.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class c_2 {

    /**
     * Declares no methods, and b casts the argument it receives as this type to the top-level b_2
     * class before calling it.
     */
    public interface a_2 {
    }

    /**
     * Declares no methods, and e casts its argument to the top-level a_2 class.
     */
    public interface b_2 {
    }

    public static int a(List<ImageHeaderParser> list, InputStream inputStream, m2.b_2 byteArrayPool) throws IOException {
        int i = -1;
        if (inputStream == null) {
            return -1;
        }
        // Each parser must see the same bytes, which needs mark and reset, so a stream without
        // them is wrapped in a RecyclableBufferedInputStream built with the pool.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        }
        // Lets each parser read up to 5 MB before the stream is reset.
        inputStream.mark(5242880);
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            ImageHeaderParser imageHeaderParser = list.get(i2);
            int orientation;
            try {
                orientation = imageHeaderParser.c(inputStream, byteArrayPool);
            } finally {
                // Resetting in finally rewinds to the mark even when a parser throws, so the
                // exception propagates with the stream back at its start.
                inputStream.reset();
            }
            // Example: parsers returning -1 and then 6 give 6, and no later parser is called; if
            // every parser gives -1, i keeps its starting -1.
            if (orientation != -1) {
                i = orientation;
                break;
            }
        }
        return i;
    }

    public static int b(List<ImageHeaderParser> list, a_2 orientationFetcher) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int orientation = ((com.bumptech.glide.load.b_2) orientationFetcher).a(list.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> list, InputStream inputStream, m2.b_2 byteArrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        }
        // Lets each parser read up to 5 MB before the stream is reset.
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            ImageHeaderParser.ImageType type;
            try {
                type = imageHeaderParser.d(inputStream);
            } finally {
                inputStream.reset();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType d(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Every parser gets the same buffer object, with no reset between calls here.
            ImageHeaderParser.ImageType type = list.get(i).a(byteBuffer);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> list, b_2 typeFetcher) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = ((com.bumptech.glide.load.a_2) typeFetcher).a(list.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
