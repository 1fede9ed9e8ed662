/*
 * Gathers many unrelated callback roles into one class: each instance holds a type code and a
 * target object, and most interface methods cast target to the class their role expects, branching
 * on type where one method serves several screens. Static helpers read device state (lock screen,
 * battery, storage, audio, CPU, network, locale, boot time) into short strings, and createPacket
 * builds a byte packet wrapped as a type-23 instance. decodeMatrix drives decodeFromParser to turn
 * a QR bit matrix into a DecoderResult, retrying once on a transposed, mirrored matrix, and
 * fromInputStream parses Lottie animations and renames their cache files. Type and target must be
 * paired by the creator, since a mismatch shows up only as a ClassCastException inside the
 * callback.
 */
package app.devicecontrol;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import support.PrivacyClickListener;

import com.google.zxing.qrcode.decoder.Version.ECB;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView.OnCalendarSelectListener;

import app.device.callback.MultiResultCallback;

import com.yzq.zxinglibrary.decode.DecodeImgCallback;

import android.util.Base64;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IIntArrayListCallback;
import com.pelvatix.library_core.manager.deviceManager.IDeviceManagerManager;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_player.IScreenChangeListener;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.hjq.permissions.OnPermissionCallback;
import com.lanberen.qsw.activity.AboutActivity;
import com.lanberen.qsw.activity.DevicePlayActivity2;
import com.lanberen.qsw.activity.DevicePlayBackActivity;
import com.lanberen.qsw.activity.DevicePlayBackCloudActivity;
import com.lanberen.qsw.activity.DevicePlayback2Activity;
import com.lanberen.qsw.activity.DeviceSettingActivity;
import com.lanberen.qsw.activity.DeviceSettingDetectActivity;
import com.lanberen.qsw.activity.DeviceSettingSoundLightTimeSelectActivity;
import com.lanberen.qsw.activity.QrcodeActivity;
import com.lanberen.qsw.activity.UserActivity;
import com.lanberen.qsw.dialog.BaseCenterDialog;
import com.lanberen.qsw.dialog.SelectCalendarDialog;
import com.lanberen.qsw.fragment.FragmentDeviceCoupon;
import com.lanberen.qsw.fragment.FragmentPackageDetail;
import com.google.zxing.qrcode.decoder.Version.ECBlocks;
import com.google.zxing.common.BitSource;
import com.xiaomi.push.service.j0_2;

import config.ConfigReader;

import app.callback2.CallbackAdapter;
import app.callback3.ExtensionType;
import app.callback3.MultiCallback;

import com.google.zxing.common.DecoderResult;

import com.airbnb.lottie.network.LottieNetworkFetcher;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import gesture.GestureListener;

import helper.PermissionRequester;

import keystore.TrackerSubject;

import launcher.CallLauncher;

import com.bumptech.glide.load.model.DataUrlLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UnitModelLoader;
import loader.LoaderSet;

import lottielog.LottieLogger;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.CharacterSetECI;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;

import parser.QrMatrixParser;

import photo.ZoomAttacher;

import qrcode.BitStreamParser;
import qrcode.DataMask;
import com.google.zxing.qrcode.decoder.QrDecoderAccess;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import qrcode.FormatInfo;
import com.google.zxing.qrcode.decoder.Version;
import com.google.zxing.qrcode.decoder.Mode;

import random.RandomProvider;

import lanberen.ui.OnRefreshListener;

import sdk.helper.AppSdkHelper;

import app.support.AppHelper;
import app.support.DialogActionListener;
import app.support.IndexCallback;
import support.PageCallback;

import token.PacketHeader;

import app.util.Logger;
import app.util.ToastUtil;

public final class CallbackHub implements GestureListener, DialogActionListener, IIntArrayListCallback, IScreenChangeListener, IndexCallback, PageCallback, DecodeImgCallback, OnPermissionCallback, ModelLoaderFactory, OnCalendarSelectListener, OnRefreshListener, PrivacyClickListener
{
    /**
     * Shared type-21 instance; the int constructor returns early for 21, so its target stays null
     * and any method that casts target fails on it.
     */
    public static final CallbackHub SENTINEL = new CallbackHub(21);
    /**
     * Selects the role for methods that switch on it (build, onSuccess, onDialogDismiss,
     * onDialogConfirm, onError); the other methods ignore it.
     */
    public final int type;
    /**
     * Public and mutable, holding a different class per role: CallbackAdapter for QR decoding,
     * MultiCallback for Lottie, byte[] for packets, an activity, fragment or dialog for UI
     * callbacks.
     */
    public Object target;
    
    private final void doNothing() {
    }
    
    private final void idle() {
    }
    
    private final void noop() {
    }
    
    // "0:0" without a secure lock screen, otherwise "1:" plus the newest modification time of the lock files
    public static String getScreenLockInfo(final Context context) {
        // The whole body is guarded, so any failure, such as a missing keyguard service, turns
        // into an empty string rather than an exception.
        try {
            // isKeyguardSecure is false when no PIN, pattern or password is set, and the method
            // then answers "0:0" without touching the files.
            if (!((KeyguardManager) context.getSystemService("keyguard")).isKeyguardSecure()) {
                return "0:0";
            }
            // Five fixed paths, matched by the loop bound of 5 below.
            final String[] array = {
                    "/data/system/password.key",
                    "/data/system/gesture.key",
                    "/data/system/gatekeeper.password.key",
                    "/data/system/gatekeeper.gesture.key",
                    "/data/system/gatekeeper.pattern.key",
            };
            long max = 0L;
            for (int i = 0; i < 5; ++i) {
                long lastModified;
                try {
                    // File.lastModified gives 0 for a file that is missing or unreadable, and a
                    // thrown error becomes -1; since max starts at 0, neither can lower the
                    // result, so it is never negative. Times 0, 5000 and 3000 give "1:5000".
                    lastModified = new File(array[i]).lastModified();
                } catch (final Throwable t) {
                    lastModified = -1L;
                }
                max = Math.max(lastModified, max);
            }
            return "1:" + max;
        } catch (final Throwable t2) {
            return "";
        }
    }
    
    // "<charging 1/0>:<battery level>"
    public static String getBatteryInfo(final Context context) {
        // Any failure, including a null sticky intent that makes getIntExtra throw, returns an
        // empty string.
        try {
            final IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
            final Intent registerReceiver;
            // Registering a null receiver only returns the last sticky BATTERY_CHANGED intent
            // without listening; the overload taking Context.RECEIVER_EXPORTED exists from API 33.
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver = context.registerReceiver(null, filter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver = context.registerReceiver(null, filter);
            }
            // Missing extras fall back to -1, so an intent without a level yields "0:-1" or
            // "1:-1".
            final int level = registerReceiver.getIntExtra("level", -1);
            final int status = registerReceiver.getIntExtra("status", -1);
            // Statuses 2 and 5 are the BatteryManager charging and full values, so a full battery
            // also reports "1"; status 5 with level 100 gives "1:100".
            final boolean charging = status == 2 || status == 5;
            return (charging ? "1" : "0") + ":" + level;
        } catch (final Throwable t) {
            return "";
        }
    }
    
    // Packet layout: version, two code chars, value (little endian), 2 random bytes, header fields,
    // sequence (little endian), 2 random bytes, a zero byte, an empty part and 4 random bytes
    public static CallbackHub createPacket(final String code, final long value, final PacketHeader header, final short sequence, final AppHelper appHelper) throws UnsupportedEncodingException {
        // The three random fields are each filled by a separate RandomProvider.get().nextBytes
        // call; code must have at least two chars or charAt(1) throws.
        final SecureRandom random = RandomProvider.RANDOM;
        final byte[] versionBytes = { 1 };
        // Only the low eight bits of each char are kept, so a char above 0xff loses its high byte.
        final byte[] codeBytes = { (byte) (code.charAt(0) & 0xff), (byte) (code.charAt(1) & 0xff) };
        // Shifts by 8 steps write the long least significant byte first: value 0x0102 becomes 02
        // 01 00 00 00 00 00 00.
        final byte[] valueBytes = { (byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24),
                (byte) (value >> 32), (byte) (value >> 40), (byte) (value >> 48), (byte) (value >> 56) };
        final byte[] saltBytes = new byte[2];
        RandomProvider.get().nextBytes(saltBytes);
        // prepare is called before typeByte, modeByte and body are read, so whatever it sets up is
        // already in place when they are copied.
        header.prepare();
        final byte[] typeBytes = { header.typeByte };
        final byte[] modeBytes = { header.modeByte };
        // Cloned so that later changes to header.body do not reach the packet.
        final byte[] bodyBytes = header.body.clone();
        // Low byte first: sequence 0x0304 becomes 04 03.
        final byte[] sequenceBytes = { (byte) sequence, (byte) (sequence >> 8) };
        final byte[] paddingBytes = new byte[2];
        RandomProvider.get().nextBytes(paddingBytes);
        final byte[] emptyBytes = new byte[0];
        final byte[] zeroBytes = { 0 };
        final byte[] extraBytes = emptyBytes.clone();
        final byte[] tailBytes = new byte[4];
        RandomProvider.get().nextBytes(tailBytes);
        final byte[][] parts = { versionBytes, codeBytes, valueBytes, saltBytes, typeBytes, modeBytes, bodyBytes, sequenceBytes, paddingBytes, zeroBytes, extraBytes, tailBytes };
        // With an n-byte body the total is 1+2+8+2+1+1+n+2+2+1+0+4 = 24+n bytes.
        int totalLength = 0;
        for (int i = 0; i < parts.length; ++i) {
            totalLength += parts[i].length;
        }
        byte[] packet = null;
        int offset = 0;
        // The first part is placed by Arrays.copyOf, which also allocates the array at the full
        // length; each later part is copied in at the running offset.
        for (final byte[] part : parts) {
            if (packet == null) {
                packet = Arrays.copyOf(part, totalLength);
                offset = part.length;
            }
            else {
                System.arraycopy(part, 0, packet, offset, part.length);
                offset += part.length;
            }
        }
        // Type 23 marks an instance whose target is the finished packet array.
        return new CallbackHub(packet, 23);
    }
    
    /**
     * checkPermission returns 0 (PERMISSION_GRANTED) when granted, so true means this app's own
     * package does not hold the permission.
     */
    public static boolean lacksPermission(final Context context, final String s) {
        return !(context.getPackageManager().checkPermission(s, context.getPackageName()) == 0);
    }
    
    /**
     * The block size is a long here, so the product is computed in long; if StatFs fails, 0 is
     * what gets passed to formatSize.
     */
    public static String getDataFreeSpace() {
        long n2 = 0L;
        try {
            final StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            final long n = statFs.getBlockSize();
            n2 = statFs.getAvailableBlocks() * n;
        }
        catch (final Throwable t) {}
        return PermissionRequester.formatSize(n2, "");
    }
    
    public static String getSdcardFreeSpace() {
        long n2 = 0L;
        try {
            // The block size is cast to long before the multiply so that a large card cannot
            // overflow int.
            final StatFs statFs = new StatFs("/sdcard");
            n2 = (long) statFs.getBlockSize() * statFs.getAvailableBlocks();
        }
        catch (final Throwable t) {}
        return PermissionRequester.formatSize(n2, "");
    }
    
    /**
     * Any stored value other than 1, or a failed read, reports "0".
     */
    public static String getAirplaneMode(final Context context) {
        int int1 = 0;
        try {
            int1 = Settings.System.getInt(context.getContentResolver(), "airplane_mode_on", 0);
        }
        catch (final Throwable t) {}
        return (int1 == 1) ? "1" : "0";
    }
    
    /**
     * Builds a JSON object whose six values are strings; a failure midway returns the keys put so
     * far, and an early failure returns "{}".
     */
    public static String getAudioInfo(final Context context) {
        final JSONObject jsonObject = new JSONObject();
        try {
            final AudioManager audioManager = (AudioManager)context.getSystemService("audio");
            // Ringer mode 0 is AudioManager.RINGER_MODE_SILENT, stored as "1" for silent.
            final int silent = (audioManager.getRingerMode() == 0) ? 1 : 0;
            // Stream types 0 to 4 are voice call, system, ring, music and alarm, matching the JSON
            // keys below.
            final int callVolume = audioManager.getStreamVolume(0);
            final int systemVolume = audioManager.getStreamVolume(1);
            final int ringVolume = audioManager.getStreamVolume(2);
            final int musicVolume = audioManager.getStreamVolume(3);
            final int alarmVolume = audioManager.getStreamVolume(4);
            jsonObject.put("ringermode", "" + silent);
            jsonObject.put("call", "" + callVolume);
            jsonObject.put("system", "" + systemVolume);
            jsonObject.put("ring", "" + ringVolume);
            jsonObject.put("music", "" + musicVolume);
            jsonObject.put("alarm", "" + alarmVolume);
        }
        catch (final Throwable t) {}
        return jsonObject.toString();
    }
    
    // Value of the first line of /proc/cpuinfo
    public static String getCpuInfo() {
        // Only the first line is read; the readers are closed in finally, which also runs after
        // the early return.
        Reader fileReader = null;
        BufferedReader bufferedReader = null;
        try {
            fileReader = new FileReader("/proc/cpuinfo");
            bufferedReader = new BufferedReader(fileReader);
            // The split limit of 2 keeps any later colons in the value: "key\t: a:b" gives "a:b".
            // An empty file makes readLine return null, and the NullPointerException is caught, so
            // the result is "".
            final String[] split = bufferedReader.readLine().split(":\\s+", 2);
            if (split != null && split.length > 1) {
                return split[1];
            }
        }
        catch (final Throwable t) {}
        finally {
            if (fileReader != null) {
                try {
                    fileReader.close();
                }
                catch (final Throwable t2) {}
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                }
                catch (final Throwable t3) {}
            }
        }
        return "";
    }
    
    public static String getLocale() {
        final String fallback = "";
        String locale = "";
        try {
            // Locale.toString joins language and country with an underscore, such as "en_US".
            locale = Locale.getDefault().toString();
        }
        catch (final Throwable t) {}
        return locale != null ? locale : fallback;
    }
    
    public static String getTimeZoneName() {
        final String fallback = "";
        String name = "";
        try {
            // Style 0 is TimeZone.SHORT and false excludes daylight time, so the short
            // standard-time name is returned.
            name = TimeZone.getDefault().getDisplayName(false, 0);
        }
        catch (final Throwable t) {}
        return name != null ? name : fallback;
    }
    
    // Boot time in milliseconds, rounded down to whole seconds
    public static String getBootTime() {
        String s = "";
        try {
            // Wall time minus time since boot gives the boot instant, so changes to the wall clock
            // shift it. 1234567 becomes 1234000 after the remainder mod 1000 is removed.
            final long n2 = System.currentTimeMillis() - SystemClock.elapsedRealtime();
            s = "" + (n2 - n2 % 1000L);
        }
        catch (final Throwable t) {}
        return s;
    }
    
    /**
     * Returns "" without the network-state permission, and null when there is no active network,
     * the type is neither Wi-Fi nor mobile, or an error occurs.
     */
    public static String getNetworkType(final Context context) {
        if (lacksPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            return "";
        }
        try {
            final NetworkInfo activeNetworkInfo = ((ConnectivityManager)context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return null;
            }
            // Type 1 is ConnectivityManager.TYPE_WIFI and type 0 is TYPE_MOBILE.
            if (activeNetworkInfo.getType() == 1) {
                return "WIFI";
            }
            if (activeNetworkInfo.getType() == 0) {
                final int subtype = activeNetworkInfo.getSubtype();
                // Subtypes 1, 2, 4, 7 and 11 map to "2G"; 3, 5, 6, 8, 9, 10, 12, 14 and 15 to
                // "3G"; 13 to "4G"; any other value, such as 20, falls through to "UNKNOW".
                if (subtype != 4 && subtype != 1 && subtype != 2 && subtype != 7 && subtype != 11) {
                    if (subtype != 3 && subtype != 5 && subtype != 6 && subtype != 8 && subtype != 9 && subtype != 10
                            && subtype != 12 && subtype != 14 && subtype != 15) {
                        if (subtype == 13) {
                            return "4G";
                        }
                        return "UNKNOW";
                    }
                    return "3G";
                }
                return "2G";
            }
        }
        catch (final Throwable t) {}
        return null;
    }
    
    /**
     * Lottie role: type 0 with a MultiCallback target used by fromInputStream as the cache;
     * urlFetcher is not kept.
     */
    public CallbackHub(final MultiCallback target, final LottieNetworkFetcher urlFetcher) {
        this.type = 0;
        this.target = target;
    }
    
    /**
     * Needs target to be a CallbackAdapter, as set by type 22, because block correction is
     * delegated to it. It unmasks parser.bitMatrix in place, so a caller retrying on the same
     * parser must restore the mask first.
     */
    public DecoderResult decodeFromParser(final QrMatrixParser parser, final Hashtable hashtable) {
        try {
            final Version version = parser.readVersion();
            final ErrorCorrectionLevel ecLevel = parser.readFormatInformation().errorLevel;
            final FormatInfo formatInfo = parser.readFormatInformation();
            final Version parsedVersion = parser.readVersion();
            // The mask index comes from the format information and picks one DataMask constant,
            // which flips the masked modules of the shared matrix.
            final DataMask dataMask = DataMask.values()[formatInfo.dataMaskIndex];
            final BitMatrix bitMatrix = parser.bitMatrix;
            final int dimension = bitMatrix.getHeight();
            dataMask.unmaskBitMatrix(bitMatrix, dimension);
            // Mark the function patterns so they are skipped while reading codewords
            final int moduleOffset = parsedVersion.getVersionNumber() * 4;
            final int size = moduleOffset + 17;
            final BitMatrix functionPattern = new BitMatrix(size, size);
            functionPattern.setRegion(0, 0, 9, 9);
            // For version 1, edge is 13, so the top-right finder region covers columns 13 to 20
            // and rows 0 to 8, with its mirror at the bottom left.
            final int edge = moduleOffset + 9;
            functionPattern.setRegion(edge, 0, 8, 9);
            functionPattern.setRegion(0, edge, 9, 8);
            final int[] alignmentCenters = parsedVersion.getAlignmentPatternCenters();
            int structuredSequence = -1;
            final int centerCount = alignmentCenters.length;
            for (int x = 0; x < centerCount; x++) {
                final int top = alignmentCenters[x] - 2;
                for (int y = 0; y < centerCount; y++) {
                    // Skips the three center pairs that fall on finder patterns: first with first,
                    // first with last, and last with first. For centers {6, 18}, only (18, 18)
                    // gets a 5x5 block, at 16 to 20.
                    if ((x != 0 || y != 0 && y != centerCount - 1) && (x != centerCount - 1 || y != 0)) {
                        functionPattern.setRegion(alignmentCenters[y] - 2, top, 5, 5);
                    }
                }
            }
            // Marks the vertical and horizontal timing lines along column and row 6.
            functionPattern.setRegion(6, 9, 1, moduleOffset);
            functionPattern.setRegion(9, 6, moduleOffset, 1);
            // Versions 7 and above carry two 6x3 version-information blocks next to the finders.
            if (parsedVersion.getVersionNumber() > 6) {
                final int versionInfoStart = moduleOffset + 6;
                functionPattern.setRegion(versionInfoStart, 0, 3, 6);
                functionPattern.setRegion(0, versionInfoStart, 6, 3);
            }
            final int totalCodewords = parsedVersion.getTotalCodewords();
            final byte[] codewords = new byte[totalCodewords];
            final int last = dimension - 1;
            int readingUp = 1;
            int resultOffset = 0;
            int bitsRead = 0;
            int currentByte = 0;
            // Read column pairs from right to left in a zig-zag pattern
            for (int column = last; column > 0; column -= 2) {
                // Column 6 holds the vertical timing line, so the pair is shifted one left to step
                // over it.
                if (column == 6) {
                    column--;
                }
                for (int row = 0; row < dimension; row++) {
                    final int y;
                    if (readingUp != 0) {
                        y = last - row;
                    } else {
                        y = row;
                    }
                    for (int col = 0; col < 2; col++) {
                        final int x = column - col;
                        if (!functionPattern.get(x, y)) {
                            bitsRead++;
                            currentByte <<= 1;
                            if (bitMatrix.get(x, y)) {
                                currentByte |= 1;
                            }
                            if (bitsRead == 8) {
                                codewords[resultOffset] = (byte) currentByte;
                                resultOffset++;
                                bitsRead = 0;
                                currentByte = 0;
                            }
                        }
                    }
                }
                readingUp ^= 1;
            }
            // Every data module must produce exactly one codeword bit; version 1 yields 26
            // codewords, and any other count means a misread symbol.
            if (resultOffset != totalCodewords) {
                throw FormatException.getFormatInstance();
            }
            // The version read at the start and the one used for reading must agree on size before
            // the block tables are applied.
            if (totalCodewords != version.getTotalCodewords()) {
                throw new IllegalArgumentException();
            }
            // Split the codewords into their error correction blocks
            final ECBlocks ecBlocks = version.getECBlocksForLevel(ecLevel);
            final ECB[] blockArray = ecBlocks.getECBlocks();
            int totalBlocks = 0;
            for (final ECB block : blockArray) {
                totalBlocks += block.getCount();
            }
            final j0_2[] dataBlocks = new j0_2[totalBlocks];
            final int blockTypes = blockArray.length;
            int numBlocks = 0;
            int blockIndex = 0;
            int ecCodewordsPerBlock;
            // Makes one holder per block, each sized for its data codewords plus the shared
            // error-correction count.
            while (true) {
                ecCodewordsPerBlock = ecBlocks.getECCodewordsPerBlock();
                if (blockIndex >= blockTypes) {
                    break;
                }
                final ECB block = blockArray[blockIndex];
                int n = 0;
                while (n < block.getCount()) {
                    final int dataCodewords = block.getDataCodewords();
                    final byte[] blockBytes = new byte[ecCodewordsPerBlock + dataCodewords];
                    dataBlocks[numBlocks] = new j0_2(dataCodewords, blockBytes);
                    n++;
                    numBlocks++;
                }
                blockIndex++;
            }
            // Block 0 is one of the shorter blocks; scanning back from the end finds the last
            // block of that length, and adding one gives the first longer block, or totalBlocks
            // when all are equal. For version 5-Q, with two blocks of 15+18 and two of 16+18, the
            // result is 2.
            final int shorterBlocksTotal = dataBlocks[0].b.length;
            int longerBlocksStart;
            for (longerBlocksStart = totalBlocks - 1; longerBlocksStart >= 0 && dataBlocks[longerBlocksStart].b.length != shorterBlocksTotal; longerBlocksStart--) {}
            longerBlocksStart++;
            int shorterDataCodewords = shorterBlocksTotal - ecCodewordsPerBlock;
            int rawOffset = 0;
            // Data codewords are interleaved round-robin across blocks: for 5-Q the first 15
            // rounds take 60 bytes.
            for (int i = 0; i < shorterDataCodewords; i++) {
                int j = 0;
                while (j < numBlocks) {
                    dataBlocks[j].b[i] = codewords[rawOffset];
                    j++;
                    rawOffset++;
                }
            }
            int longerIndex = longerBlocksStart;
            // Only the longer blocks get this extra data byte, 2 bytes for 5-Q.
            while (longerIndex < numBlocks) {
                dataBlocks[longerIndex].b[shorterDataCodewords] = codewords[rawOffset];
                longerIndex++;
                rawOffset++;
            }
            final int maxLength = dataBlocks[0].b.length;
            // Error-correction bytes are interleaved last; in longer blocks they sit one index
            // later, because their data is one byte longer. For 5-Q, 18 rounds of 4 take 72 bytes,
            // for a total of 134.
            for (; shorterDataCodewords < maxLength; shorterDataCodewords++) {
                int j = 0;
                while (j < numBlocks) {
                    final int targetIndex = j < longerBlocksStart ? shorterDataCodewords : shorterDataCodewords + 1;
                    dataBlocks[j].b[targetIndex] = codewords[rawOffset];
                    j++;
                    rawOffset++;
                }
            }
            // Only the data codewords go into the result, 62 bytes in the 5-Q example.
            int totalBytes = 0;
            for (int i = 0; i < totalBlocks; i++) {
                totalBytes += dataBlocks[i].a;
            }
            final byte[] resultBytes = new byte[totalBytes];
            int resultIndex = 0;
            // Correct each block and collect its data codewords
            for (int i = 0; i < totalBlocks; i++) {
                final j0_2 dataBlock = dataBlocks[i];
                final byte[] blockCodewords = dataBlock.b;
                final int dataCount = dataBlock.a;
                final int blockLength = blockCodewords.length;
                final int[] codewordInts = new int[blockLength];
                for (int j = 0; j < blockLength; j++) {
                    codewordInts[j] = blockCodewords[j] & 0xff;
                }
                int j;
                // The adapter receives the error-correction count and the block as ints; a
                // ReedSolomonException becomes a ChecksumException, and j is set to 0 only on
                // success before the data ints are copied back.
                try {
                    ((CallbackAdapter) this.target).decode(blockCodewords.length - dataCount, codewordInts);
                    j = 0;
                } catch (final ReedSolomonException ex) {
                    throw ChecksumException.getChecksumInstance();
                }
                for (; j < dataCount; j++) {
                    blockCodewords[j] = (byte) codewordInts[j];
                }
                int k = 0;
                while (k < dataCount) {
                    resultBytes[resultIndex] = blockCodewords[k];
                    k++;
                    resultIndex++;
                }
            }
            final char[] alphanumericChars = BitStreamParser.ALPHANUMERIC_CHARS;
            final BitSource bits = new BitSource(resultBytes);
            final StringBuilder sb = new StringBuilder(50);
            final ArrayList list = new ArrayList<>(1);
            int structuredParity = -1;
            boolean fc1InEffect = false;
            CharacterSetECI currentCharset = null;
            try {
                Mode mode;
                do {
                    // Fewer than 4 bits left is treated as the end, so trailing padding bits are
                    // ignored.
                    if (bits.available() < 4) {
                        mode = Mode.TERMINATOR;
                    } else {
                        mode = Mode.forBits(bits.readBits(4));
                    }
                    switch (mode) {
                        case TERMINATOR:
                            break;
                        case FNC1_FIRST_POSITION:
                        case FNC1_SECOND_POSITION:
                            fc1InEffect = true;
                            break;
                        case STRUCTURED_APPEND:
                            // Structured append carries an 8-bit sequence and an 8-bit parity;
                            // both stay -1 in the result when this mode never appears.
                            if (bits.available() < 16) {
                                throw FormatException.getFormatInstance();
                            }
                            structuredSequence = bits.readBits(8);
                            structuredParity = bits.readBits(8);
                            break;
                        case ECI: {
                            // The ECI value takes one, two or three bytes, told apart by the
                            // leading bits 0, 10 or 110; 0x81 followed by 0x23 gives (0x01 << 8) |
                            // 0x23 = 291.
                            final int firstByte = bits.readBits(8);
                            final int eciValue;
                            if ((firstByte & 0x80) == 0) {
                                eciValue = firstByte & 0x7f;
                            } else if ((firstByte & 0xc0) == 128) {
                                eciValue = bits.readBits(8) | (firstByte & 0x3f) << 8;
                            } else {
                                if ((firstByte & 0xe0) != 192) {
                                    throw FormatException.getFormatInstance();
                                }
                                eciValue = bits.readBits(16) | (firstByte & 0x1f) << 16;
                            }
                            // A value with no known character set is a FormatException, and a
                            // known one governs later BYTE segments.
                            currentCharset = CharacterSetECI.getCharacterSetECIByValue(eciValue);
                            if (currentCharset == null) {
                                throw FormatException.getFormatInstance();
                            }
                            break;
                        }
                        case HANZI: {
                            final int subset = bits.readBits(4);
                            final int count = bits.readBits(mode.getCharacterCountBits(version));
                            // Only subset 1 is decoded into text.
                            if (subset == 1) {
                                BitStreamParser.decodeHanzi(bits, sb, count);
                            }
                            break;
                        }
                        default: {
                            // The width of the character count depends on the mode and on version;
                            // modes other than the four handled here raise a FormatException.
                            final int count = bits.readBits(mode.getCharacterCountBits(version));
                            switch (mode) {
                                case NUMERIC:
                                    BitStreamParser.decodeNumeric(bits, sb, count);
                                    break;
                                case ALPHANUMERIC:
                                    BitStreamParser.decodeAlphanumeric(bits, sb, count, fc1InEffect);
                                    break;
                                case BYTE:
                                    BitStreamParser.decodeByte(bits, sb, count, currentCharset, list, hashtable);
                                    break;
                                case KANJI:
                                    BitStreamParser.decodeKanji(bits, sb, count);
                                    break;
                                default:
                                    throw FormatException.getFormatInstance();
                            }
                            break;
                        }
                    }
                } while (mode != Mode.TERMINATOR);
            } catch (final IllegalArgumentException ex2) {
                throw FormatException.getFormatInstance();
            }
            final String string = sb.toString();
            // Byte segments collected by decodeByte are returned only when there is at least one;
            // otherwise the result gets null.
            final ArrayList list2 = list.isEmpty() ? null : list;
            final String ecLevelName = ecLevel.toString();
            return new DecoderResult(resultBytes, string, list2, ecLevelName, structuredSequence, structuredParity);
        }
        catch (final Throwable t) {
            // sneakyThrow rethrows checked decode exceptions unchanged without declaring them, so
            // decodeMatrix can still catch FormatException and ChecksumException.
            throw sneakyThrow(t);
        }
    }
    
    /**
     * Tries the symbol as read; if that fails with a format or checksum error, it rebuilds the
     * parser state as mirrored and tries once more.
     */
    public DecoderResult decodeMatrix(final BitMatrix bitMatrix, final Hashtable hashtable) {
        try {
            final QrMatrixParser parser = new QrMatrixParser(bitMatrix);
            FormatException formatException = null;
            ChecksumException checksumException = null;
            try {
                // declares the checked exceptions so they can be caught below
                if (false) {
                    throw (FormatException) null;
                }
                if (false) {
                    throw (ChecksumException) null;
                }
                return decodeFromParser(parser, hashtable);
            } catch (final FormatException ex) {
                formatException = ex;
            } catch (final ChecksumException ex) {
                checksumException = ex;
            }
            try {
                if (false) {
                    throw (FormatException) null;
                }
                if (false) {
                    throw (ChecksumException) null;
                }
                // Retry with the code read as mirrored
                parser.remask();
                // Clearing the cached version and format forces them to be read again with mirror
                // set.
                parser.parsedVersion = null;
                parser.parsedFormatInfo = null;
                parser.mirror = true;
                parser.readVersion();
                parser.readFormatInformation();
                int x = 0;
                // Transposes the square matrix in place: each cell above the diagonal is compared
                // with its partner, and when they differ both are flipped, which swaps them.
                // (0,1)=1 and (1,0)=0 become 0 and 1.
                while (true) {
                    final BitMatrix matrix = parser.bitMatrix;
                    if (x >= matrix.getWidth()) {
                        break;
                    }
                    int y;
                    final int next = y = x + 1;
                    for (; y < matrix.getHeight(); y++) {
                        if (matrix.get(x, y) != matrix.get(y, x)) {
                            matrix.flip(y, x);
                            matrix.flip(x, y);
                        }
                    }
                    x = next;
                }
                final DecoderResult result = decodeFromParser(parser, hashtable);
                // Flags the result as coming from the mirrored reading.
                result.setOther(QrDecoderAccess.metaData(true));
                return result;
            } catch (final FormatException | ChecksumException ex) {
                if (formatException != null) {
                    throw formatException;
                }
                throw checksumException;
            }
        }
        catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    /**
     * Needs a MultiCallback target, from the type-0 constructor. A null content type counts as
     * JSON; zip is chosen when the type contains application/zip or the URL path before any "?"
     * ends in ".lottie", as with "a.lottie?v=2".
     */
    public LottieResult fromInputStream(final String url, final String contentType, final String cacheKey, final InputStream stream) throws IOException {
        final boolean isZip = (contentType == null ? "application/json" : contentType).contains("application/zip");
        final MultiCallback cache = (MultiCallback) this.target;
        final ExtensionType extension;
        final LottieResult result;
        if (!isZip && !url.split("\\?")[0].endsWith(".lottie")) {
            LottieLogger.debug();
            extension = ExtensionType.JSON;
            // A null cacheKey parses straight from the stream with no cache file and no cache key
            // for the composition.
            if (cacheKey == null) {
                result = LottieCompositionFactory.fromJsonInputStreamSync(stream, null);
            } else {
                final File file = cache.writeTempCacheFile(url, stream, extension);
                result = LottieCompositionFactory.fromJsonInputStreamSync(new FileInputStream(file.getAbsolutePath()), url);
            }
        } else {
            LottieLogger.debug();
            extension = ExtensionType.ZIP;
            if (cacheKey == null) {
                result = LottieCompositionFactory.fromZipStreamSync(new ZipInputStream(stream), null);
            } else {
                final File file = cache.writeTempCacheFile(url, stream, extension);
                result = LottieCompositionFactory.fromZipStreamSync(new ZipInputStream(new FileInputStream(file)), url);
            }
        }
        // Move the temporary cache file to its final name once parsing succeeded
        if (cacheKey != null && result.getValue() != null) {
            final String fileName = MultiCallback.cacheKey(url, extension, true);
            final File file = new File(cache.parentDir(), fileName);
            // Every ".temp" in the absolute path is removed to form the final name.
            final String finalPath = file.getAbsolutePath().replace(".temp", "");
            final File finalFile = new File(finalPath);
            final boolean renamed = file.renameTo(finalFile);
            finalFile.toString();
            LottieLogger.debug();
            // A failed rename is only logged, and the parsed result is returned either way.
            if (!renamed) {
                LottieLogger.warning("Unable to rename cache file " + file.getAbsolutePath() + " to " + finalFile.getAbsolutePath()
                        + ".");
            }
        }
        return result;
    }
    
    /**
     * Type 16: reads a base64 value from config under the "agc_plugin_" prefix and "crypto" key;
     * invalid base64 or decoding errors leave s2 null.
     */
    public CallbackHub(final Context context, final String s) {
        this.type = 16;
        final String b = ConfigReader.read(context, s, "agc_plugin_", "crypto");
        String s2;
        if (b != null) {
            try {
                s2 = new String(Base64.decode(b, Base64.DEFAULT), "utf-8");
            }
            catch (final UnsupportedEncodingException | IllegalArgumentException ex) {
                Log.e("ReaderStrategy", "UnsupportedEncodingException" + ex.getMessage());
                s2 = null;
            }
        }
        else {
            s2 = null;
        }
        // A non-empty decoded value on API 26 or higher selects TrackerSubject; otherwise an
        // AppSdkHelper is built and given the context and s.
        if (!TextUtils.isEmpty(s2) && Build.VERSION.SDK_INT >= 26) {
            this.target = new TrackerSubject(context, s);
        }
        else {
            final AppSdkHelper target = new AppSdkHelper();
            this.target = target;
            Log.d("AGC_FixedDecrypt", "init");
            target.context = context;
            target.primary = s;
        }
    }
    
    /**
     * General constructor; the caller is responsible for matching type to the class of target.
     */
    public CallbackHub(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }
    
    /**
     * Types 21 and 22 are handled explicitly, and every other type gets a LoaderSet, which build
     * can use only for type 14.
     */
    public CallbackHub(final int type) {
        this.type = type;
        switch (type) {
            case 21:
                return;
            case 22:
                this.target = new CallbackAdapter(GenericGF.QR_CODE_FIELD_256, 1);
                return;
            default:
                this.target = new LoaderSet(7);
                return;
        }
    }
    
    /**
     * The unchecked cast is erased, so any Throwable escapes as if unchecked; the RuntimeException
     * return type lets callers write throw sneakyThrow(t) so no code follows it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }
    
    /**
     * Type 14 wraps the LoaderSet in a DataUrlLoader; any other type needs a Resources target, so
     * an instance made by the int constructor with another type would fail the cast.
     */
    @Override
    public ModelLoader build(final MultiModelLoaderFactory options) {
        switch (this.type) {
            case 14: {
                final LoaderSet loaders = (LoaderSet) this.target;
                return new DataUrlLoader(loaders);
            }
            default: {
                final UnitModelLoader loader = UnitModelLoader.getInstance();
                final Resources resources = (Resources) this.target;
                return new ResourceLoader(resources, loader);
            }
        }
    }
    
    @Override
    public void teardown() {
    }
    
    /**
     * Writes the selected day into the dialog as year-month-day with no zero padding: month 3, day
     * 5 ends in "-3-5".
     */
    @Override
    public void onCalendarSelect(final Calendar calendarDay, final boolean isClick) {
        final String date = calendarDay.getYear() + "-" + calendarDay.getMonth() + "-" + calendarDay.getDay();
        ((SelectCalendarDialog)this.target).dateText = date;
    }
    
    /**
     * Advances the page before loading, so the load fetches the next page; from 1 uses loadCoupons
     * and any other value loadCouponsFlow.
     */
    @Override
    public void onLoadMore() {
        final FragmentDeviceCoupon fragmentDeviceCoupon = (FragmentDeviceCoupon)this.target;
        ++fragmentDeviceCoupon.page;
        if (fragmentDeviceCoupon.from == 1) {
            fragmentDeviceCoupon.loadCoupons();
            return;
        }
        fragmentDeviceCoupon.loadCouponsFlow();
    }
    
    /**
     * Type 5 serves DevicePlayBackActivity and any other type DevicePlayback2Activity; the old
     * list is emptied before the field is pointed at the new one, then the marked dates are pushed
     * to the calendar dialog.
     */
    @Override
    public void onSuccess(final ArrayList dates) {
        switch (this.type) {
            case 5: {
                final DevicePlayBackActivity activity = (DevicePlayBackActivity) this.target;
                activity.pendingRecords.clear();
                activity.pendingRecords = dates;
                Logger.log("getTheDataOfCalendar = " + activity.pendingRecords.toString());
                activity.calendarDialog.setSchemeDates(activity.currentYear, activity.currentMonth, activity.pendingRecords);
                return;
            }
            default: {
                final DevicePlayback2Activity activity = (DevicePlayback2Activity) this.target;
                activity.recordHistory.clear();
                activity.recordHistory = dates;
                Logger.log("getTheDataOfCalendar = " + activity.recordHistory.toString());
                activity.calendarDialog.setSchemeDates(activity.currentYear, activity.currentRealMonth, activity.recordHistory);
                return;
            }
        }
    }
    
    /**
     * Only clears the paused flag; nothing else changes.
     */
    @Override
    public void onPlay() {
        final DevicePlayBackCloudActivity activity = (DevicePlayBackCloudActivity)this.target;
        if (activity.isPaused) {
            activity.isPaused = false;
        }
    }
    
    @Override
    public void onComplete() {
        Logger.log("\u7b2c\u4e09\u8def\u4e91\u5b58 onComplete");
    }
    
    @Override
    public void onCalendarOutOfRange(final Calendar calendar) {
        Log.d("TAG", "onCalendarOutOfRange: ");
    }
    
    /**
     * Resets to page 1 and re-enables load more before reloading, so a refresh after the last page
     * can page again.
     */
    @Override
    public void onRefresh() {
        final FragmentPackageDetail fragmentPackageDetail = (FragmentPackageDetail)this.target;
        fragmentPackageDetail.page = 1;
        fragmentPackageDetail.binding.refreshLayout.setEnableLoadMore(true);
        if (fragmentPackageDetail.from == 1) {
            fragmentPackageDetail.loadDetails();
            return;
        }
        fragmentPackageDetail.loadPackageDetails();
    }
    
    /**
     * Same reset as onRefresh, for the coupon fragment.
     */
    @Override
    public void onResetPage() {
        final FragmentDeviceCoupon fragmentDeviceCoupon = (FragmentDeviceCoupon)this.target;
        fragmentDeviceCoupon.page = 1;
        fragmentDeviceCoupon.binding.refreshLayout.setEnableLoadMore(true);
        if (fragmentDeviceCoupon.from == 1) {
            fragmentDeviceCoupon.loadCoupons();
            return;
        }
        fragmentDeviceCoupon.loadCouponsFlow();
    }
    
    @Override
    public void onSwitchScreen() {
    }
    
    @Override
    public void onImageDecodeFailed() {
        // The picture is decoded on its own thread; the toast is shown on the main thread.
        final QrcodeActivity activity = (QrcodeActivity)this.target;
        // Duration 0 is Toast.LENGTH_SHORT.
        activity.runOnUiThread(() -> Toast.makeText(activity, "\u4e8c\u7ef4\u7801\u89e3\u6790\u5931\u8d25", 0).show());
    }
    
    /**
     * Zooming in is allowed only below maxScale, while zooming out (n below 1) is always applied:
     * at scale 3 with max 3, n of 1.2 is ignored and 0.8 is applied around the focus point (n2,
     * n3).
     */
    public void onScale(final float n, final float n2, final float n3) {
        final ZoomAttacher attacher = (ZoomAttacher)this.target;
        if (!(attacher.getScale() < attacher.maxScale) && !(n < 1.0f)) {
            return;
        }
        attacher.scaleMatrix.postScale(n, n, n2, n3);
        attacher.applyMatrix();
    }
    
    /**
     * Hands the decoded result to the activity on the main thread, like the failure path.
     */
    @Override
    public void onImageDecodeSuccess(final com.google.zxing.Result n) {
        final QrcodeActivity activity = (QrcodeActivity)this.target;
        activity.runOnUiThread(() -> activity.handleDecodeResult(n));
    }
    
    /**
     * Maps index 1, 2 and 3 to 1, 3 and 5, storing the value and applying it; any other index is
     * ignored.
     */
    @Override
    public void onIndexSelected(final int n) {
        final DeviceSettingDetectActivity activity = (DeviceSettingDetectActivity)this.target;
        if (n == 1) {
            activity.alertDuration = 1;
            activity.setAlertsInterval(1);
            return;
        }
        if (n == 2) {
            activity.alertDuration = 3;
            activity.setAlertsInterval(3);
            return;
        }
        if (n == 3) {
            activity.alertDuration = 5;
            activity.setAlertsInterval(5);
        }
    }
    
    @Override
    public void onDenied(final List list, final boolean doNotAskAgain) {
    }
    
    /**
     * Type 3 re-checks the ad switch, type 4 launches the recharge flow and sets isRecharge, type
     * 8 unbinds the device, and any other type saves the sound and light time config.
     */
    @Override
    public void onDialogDismiss(final BaseCenterDialog baseCenterDialog) {
        switch (this.type) {
            case 3:
                ((AboutActivity)this.target).binding.switchAd.setChecked(true);
                return;
            case 4: {
                final DevicePlayActivity2 activity = (DevicePlayActivity2)this.target;
                CallLauncher.launch(activity, activity.deviceInfo);
                activity.isRecharge = true;
                return;
            }
            case 8: {
                final DeviceSettingActivity activity = (DeviceSettingActivity)this.target;
                activity.showLoading();
                // Binding type 1 unbinds through the SDK device manager with the camera's host and
                // uid; other types use the activity's own static unbind, with loading shown first
                // in both cases.
                if (1 == activity.deviceInfo.getBindingType()) {
                    final IDeviceManagerManager deviceManagerManager = ZtAppSdk.getInstance().getDeviceManagerManager();
                    final GetDeviceListRes.CameraModel cameraModel = activity.cameraModel;
                    deviceManagerManager.unBindDevice(cameraModel.ddnsHost, cameraModel.getUid(), new MultiResultCallback(activity, 3));
                } else {
                    DeviceSettingActivity.unbindDevice(activity, activity.deviceInfo);
                }
                return;
            }
            default: {
                final int defaultValue = DeviceSettingSoundLightTimeSelectActivity.DEFAULT_VALUE;
                ((DeviceSettingSoundLightTimeSelectActivity)this.target).saveConfig();
                return;
            }
        }
    }
    
    /**
     * Only type 3 acts on confirm, calling updateAdStatus2 with 0; every other type does nothing.
     */
    @Override
    public void onDialogConfirm() {
        switch (this.type) {
            case 3:
                ((AboutActivity)this.target).updateAdStatus2(0);
                return;
            default:
                return;
        }
    }
    
    @Override
    public void onExitFullScreen() {
    }
    
    @Override
    public void onFullScreen() {
    }
    
    /**
     * Opens an image picker only when every requested permission was granted; the pick returns to
     * UserActivity's activity result with request code 10.
     */
    @Override
    public void onGranted(final List list, final boolean allGranted) {
        if (allGranted) {
            final int initialFlag = UserActivity.INITIAL_FLAG;
            final ComponentActivity activity = (UserActivity)this.target;
            final Intent intent = new Intent();
            intent.setAction("android.intent.action.PICK");
            intent.setType("image/*");
            activity.startActivityForResult(intent, 10);
        }
    }
    
    /**
     * Type 5 and every other type each show a toast with the error code, but only while their
     * activity is resumed.
     */
    @Override
    public void onError(final int n, final String s) {
        switch (this.type) {
            case 5: {
                if (((DevicePlayBackActivity)this.target).isResumed) {
                    ToastUtil.showCustomToast("getIsHaveVideo error code = " + n);
                }
                return;
            }
            default: {
                if (((DevicePlayback2Activity)this.target).resumed) {
                    ToastUtil.showCustomToast("\u67e5\u8be2\u5f55\u50cf\u65e5\u671f\u5931\u8d25" + n);
                }
                return;
            }
        }
    }
}
