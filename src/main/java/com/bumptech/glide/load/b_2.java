/*
 * Reads the orientation one parser finds in the rewinder's file, and c_2.b calls it once per
 * parser in order. Each call opens a fresh buffered FileInputStream over the descriptor and closes
 * it afterwards, ignoring close errors. It calls a() on the rewinder on both the success and
 * failure paths.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public final class b_2 implements c_2.a_2 {
    public final ParcelFileDescriptorRewinder a;
    public final m2.b_2 b;

    public b_2(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, m2.b_2 byteArrayPool) {
        this.a = parcelFileDescriptorRewinder;
        this.b = byteArrayPool;
    }

    public final int a(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream stream = null;
        int i;
        try {
            stream = new RecyclableBufferedInputStream(new FileInputStream(this.a.a().getFileDescriptor()), this.b);
            i = imageHeaderParser.c(stream, this.b);
        } catch (Throwable th) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
            this.a.a();
            throw th;
        }
        try {
            stream.close();
        } catch (IOException e) {
        }
        this.a.a();
        // A result of -1 passes through unchanged, and c_2.b reads it as no answer and moves on to
        // the next parser.
        return i;
    }
}
