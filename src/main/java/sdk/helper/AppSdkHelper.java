/*
 * Serves several unrelated roles through three Object fields whose types depend on the method
 * used. For image reading they hold an ArrayPool, a list of ImageHeaderParser objects and a
 * ParcelFileDescriptorRewinder. For decrypt they hold a config name, a Context and a KeyDecryptor
 * made lazily. For registerWxApp they hold a Context and an IWXAPI. getInstance fills only
 * context. A method cast throws ClassCastException when a field holds another role's type.
 */
package sdk.helper;

import app.util.Logger;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import popup.motion.ViewRegion;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import config.ConfigReader;
import crypto.KeyDecryptor;

import pl.droidsonroids.gif.LibraryLoader;

import app.registry.StringDecryptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import bitmap.ImageReader;

public final class AppSdkHelper implements StringDecryptor, ImageReader {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    public static volatile AppSdkHelper instance;
    public Object context;
    public Object primary;
    public Object source;

    public AppSdkHelper() {
    }

    /**
     * obj becomes context, which getOrientation and getImageType cast to an ArrayList of header
     * parsers.
     */
    public AppSdkHelper(ArrayPool imageSource, Object obj, ParcelFileDescriptorRewinder rewinder) {
        this.primary = imageSource;
        this.context = obj;
        this.source = rewinder;
    }

    public static void logFormatted(String str, Object... objArr) {
        String.format(Locale.US, str, objArr);
    }

    @Override
    public final Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
        // rewindAndGet puts the descriptor back at its start, so the decode reads the whole file.
        return BitmapFactory.decodeFileDescriptor(((ParcelFileDescriptorRewinder) this.source).rewindAndGet().getFileDescriptor(), null, options);
    }

    @Override
    public final void releaseBuffers() {
    }

    // Asks each header parser in turn; the first result other than -1 wins.
    @Override
    public final int getOrientation() throws IOException {
        ParcelFileDescriptorRewinder nVar = (ParcelFileDescriptorRewinder) this.source;
        ArrayPool deviceListCallback = (ArrayPool) this.primary;
        ArrayList arrayList = (ArrayList) this.context;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = (ImageHeaderParser) arrayList.get(i);
            RecyclableBufferedInputStream stream = null;
            int orientation;
            try {
                // Each parser gets a fresh buffered stream over the rewound descriptor, and the
                // stream draws its buffers from the pool.
                stream = new RecyclableBufferedInputStream(new FileInputStream(nVar.rewindAndGet().getFileDescriptor()), deviceListCallback);
                orientation = parser.getOrientation(stream, deviceListCallback);
            } catch (Throwable th) {
                // On failure the stream is closed and the descriptor rewound before rethrowing, so
                // later readers still start at the beginning.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException ignored) {
                    }
                }
                nVar.rewindAndGet();
                throw th;
            }
            try {
                stream.close();
            } catch (IOException ignored) {
            }
            // Rewinding after each parser means the next parser also reads from the start. For
            // example, if the parsers return -1 and then 6, the result is 6. If the list is empty
            // or every parser returns -1, the result is -1.
            nVar.rewindAndGet();
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    @Override
    public final ImageHeaderParser.ImageType getImageType() throws IOException {
        ParcelFileDescriptorRewinder nVar = (ParcelFileDescriptorRewinder) this.source;
        ArrayPool deviceListCallback = (ArrayPool) this.primary;
        // Delegates to Glide's helper, which tries the same parser list against the same rewinder
        // and pool.
        return ImageHeaderParserUtils.getType((ArrayList) this.context, nVar, deviceListCallback);
    }

    // The decryptor is built lazily from four key parts read from the config.
    @Override
    public final String decrypt(String str) {
        KeyDecryptor decryptor = (KeyDecryptor) this.source;
        String name = (String) this.primary;
        Context context = (Context) this.context;
        // Only the first call builds the decryptor and stores it in source, and later calls reuse
        // it. The local variable is read once, so the call after a rebuild still reads through
        // this.source.
        if (decryptor == null) {
            // Each key part is looked up under the same name and "agc_" prefix, with a different
            // path string for each.
            String part1 = ConfigReader.read(context, name, "agc_", "/AD91D45E3E72DB6989DDCB13287E75061FABCB933D886E6C6ABEF0939B577138");
            String part2 = ConfigReader.read(context, name, "agc_", "/B314B3BF013DF5AC4134E880AF3D2B7C9FFBE8F0305EAC1C898145E2BCF1F21C");
            String part3 = ConfigReader.read(context, name, "agc_", "/C767BD8FDF53E53D059BE95B09E2A71056F5F180AECC62836B287ACA5793421B");
            String part4 = ConfigReader.read(context, name, "agc_", "/DCB3E6D4C2CF80F30D89CDBC412C964DA8381BB84668769391FBCC3E329AD0FD");
            // ViewRegion bundles the number 5000, the four parts and the "PBKDF2WithHmacSHA1"
            // algorithm name, and KeyDecryptor is built from it.
            ViewRegion viewRegion = new ViewRegion(5000, part1, part2, part3, part4, "PBKDF2WithHmacSHA1");
            this.source = new KeyDecryptor(viewRegion);
        }
        // str is treated as a config key, not as ciphertext, and the value read under that key is
        // what gets decrypted.
        return ((KeyDecryptor) this.source).decrypt(ConfigReader.read(context, name, "agc_", str));
    }

    /**
     * Throws ClassCastException unless context holds a LibraryLoader. The file is the
     * platform-mapped library name inside the app's private "lib" directory, which getDir creates
     * if it is missing.
     */
    public File getGifLibraryFile(Context context) {
        ((LibraryLoader) this.context).getClass();
        String mapLibraryName = System.mapLibraryName("pl_droidsonroids_gif");
        return new File(context.getDir("lib", 0), mapLibraryName);
    }

    public void registerWxApp() {
        // Creates and registers the API only once per instance. While primary already holds an
        // IWXAPI, the call does nothing.
        if ((IWXAPI) this.primary == null) {
            Logger.log("regToWx======YOUR_WX_APP_ID");
            // The API is built with the application context taken from the stored Context, so a
            // missing Context throws here.
            IWXAPI api = WXAPIFactory.createWXAPI(((Context) this.context).getApplicationContext(), "YOUR_WX_APP_ID", false);
            this.primary = api;
            api.registerApp("YOUR_WX_APP_ID");
        }
    }

    public static AppSdkHelper getInstance(Context context) {
        // The outer check avoids locking once the instance exists, and the inner check stops two
        // racing threads from both creating one. Only the first caller's Context is kept, and
        // later arguments are ignored.
        if (instance == null) {
            synchronized (AppSdkHelper.class) {
                if (instance == null) {
                    AppSdkHelper appSdkHelper = new AppSdkHelper();
                    appSdkHelper.context = context;
                    instance = appSdkHelper;
                }
            }
        }
        return instance;
    }
}
