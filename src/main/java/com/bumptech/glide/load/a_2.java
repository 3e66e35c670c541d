/*
 * Reports the image type one parser finds in the rewinder's file, and c_2.e calls it once per
 * parser until one gives a type other than UNKNOWN. Each call opens its own buffered
 * FileInputStream over the descriptor, so parsers never share a read position.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public final class a_2 implements c_2.b_2 {
    public final ParcelFileDescriptorRewinder a;
    public final m2.b_2 b;

    public a_2(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, m2.b_2 byteArrayPool) {
        this.a = parcelFileDescriptorRewinder;
        this.b = byteArrayPool;
    }

    public final ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream stream = null;
        ImageHeaderParser.ImageType type;
        try {
            stream = new RecyclableBufferedInputStream(new FileInputStream(this.a.a().getFileDescriptor()), this.b);
            type = imageHeaderParser.d(stream);
        } catch (Throwable th) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
            this.a.a();
            // Rethrowing a Throwable fits the throws IOException clause because the try block can
            // only throw IOException or unchecked throwables.
            throw th;
        }
        try {
            stream.close();
        } catch (IOException e) {
        }
        this.a.a();
        return type;
    }
}
