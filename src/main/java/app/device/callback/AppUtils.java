/*
 * Collects unrelated helpers in one class. An instance is a popup callback that deselects the more
 * icon and text on one of two play screens. The static methods copy streams, convert between JSON
 * text and objects, extract a zip archive, write tagged Android log entries, check a radix,
 * compute binomial coefficients and a count built on them, resolve one ${...} template against
 * JSON data, and compare or classify characters. They share no state; countWeighted builds on
 * binomial, and the log methods build on wrapSecurityTag.
 */
package app.device.callback;

import android.text.TextUtils;
import android.util.Log;

import com.meizu.cloud.pushinternal.DebugLogger;
import com.lanberen.qsw.activity.DevicePlayActivity;
import com.lanberen.qsw.activity.DevicePlayActivity2;
import com.lanberen.qsw.base.BaseActivity;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;

import expression.PathExpression;
import function.FunctionHandler;
import invocation.FunctionCall;
import template.TemplateManager;

public final class AppUtils extends SimpleCallback {
    public final int index;
    public final BaseActivity activity;

    public AppUtils(BaseActivity baseActivity, int index) {
        this.index = index;
        this.activity = baseActivity;
    }

    /**
     * The "more" popup closed: index 0 (DevicePlayActivity) and 1 (DevicePlayActivity2) deselect
     * the more icon and text they selected when showing it.
     */
    @Override
    public void onDismiss(BasePopupView popupView) {
        // Any index other than 0 takes the DevicePlayActivity2 branch, so the stored activity must
        // match the index or the cast throws ClassCastException.
        if (index == 0) {
            ((DevicePlayActivity) activity).binding.mMoreIcon.setSelected(false);
            ((DevicePlayActivity) activity).binding.mMoreText.setSelected(false);
        } else {
            ((DevicePlayActivity2) activity).binding.moreIcon.setSelected(false);
            ((DevicePlayActivity2) activity).binding.moreText.setSelected(false);
        }
    }

    /**
     * Copies through 8 KB buffers and returns the byte count, or -1 when a read or write throws
     * IOException. Both streams are closed in every case, so the caller gives up both and must not
     * use them afterwards.
     */
    public static int copyStream(InputStream input, FileOutputStream output) {
        byte[] buffer = new byte[8192];
        BufferedInputStream in = new BufferedInputStream(input, 8192);
        BufferedOutputStream out = new BufferedOutputStream(output, 8192);
        int total = 0;
        try {
            int read;
            while ((read = in.read(buffer, 0, 8192)) != -1) {
                out.write(buffer, 0, read);
                total += read;
            }
            // Flushing here sends an error in the buffered tail to the catch, which returns -1; if
            // close did the flush, that error would only be logged.
            out.flush();
        } catch (IOException e) {
            DebugLogger.e("ZipExtractTask", "Extracted IOException:" + e.toString());
            total = -1;
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                DebugLogger.e("ZipExtractTask", "out.close() IOException e=" + e.toString());
            }
            try {
                in.close();
            } catch (IOException e) {
                DebugLogger.e("ZipExtractTask", "in.close() IOException e=" + e.toString());
            }
        }
        return total;
    }

    /**
     * Null or empty text gives null. Otherwise the text is trimmed: [ ] text is wrapped in
     * org.json.alipay.a, { } text in org.json.alipay.b, and anything else stays a plain string,
     * each passed with the target type to the same call. Whitespace-only text reaches that last
     * call as an empty string.
     */
    public static final Object parseJson(String text, Type to) {
        if (text == null || text.length() == 0) {
            return null;
        }
        String json = text.trim();
        if (json.startsWith("[") && json.endsWith("]")) {
            return com.alipay.sdk.m.e.e.a(new org.json.alipay.a(json), to);
        }
        if (json.startsWith("{") && json.endsWith("}")) {
            return com.alipay.sdk.m.e.e.a(new org.json.alipay.b(json), to);
        }
        return com.alipay.sdk.m.e.e.a((Object) json, to);
    }

    /**
     * Null gives null. Otherwise the value goes through com.alipay.sdk.m.e.f.b and the first
     * matching rule applies: a class accepted by com.alipay.sdk.m.f.a.a uses org.json.alipay.b.c
     * on its toString, a Collection becomes org.json.alipay.a, a Map becomes org.json.alipay.b,
     * and any other class throws IllegalArgumentException.
     */
    public static String toJsonString(Object value) {
        if (value == null) {
            return null;
        }
        Object realObject = com.alipay.sdk.m.e.f.b(value);
        if (com.alipay.sdk.m.f.a.a(realObject.getClass())) {
            return org.json.alipay.b.c(realObject.toString());
        }
        if (Collection.class.isAssignableFrom(realObject.getClass())) {
            return new org.json.alipay.a((List) realObject).toString();
        }
        if (Map.class.isAssignableFrom(realObject.getClass())) {
            return new org.json.alipay.b((Map) realObject).toString();
        }
        throw new IllegalArgumentException("Unsupported Class : " + realObject.getClass());
    }

    public static String wrapSecurityTag(String tag) {
        return androidx.activity.a_2.concat("SecurityComp10201304: ", tag);
    }

    /**
     * Creates destDir if it is missing. Each entry is then written beneath it, and existing files
     * of the same name are overwritten because FileOutputStream truncates them.
     */
    public static void unzip(String zipFileName, String destDir) throws IOException {
        // 目标目录
        File dir = new File(destDir);
        // 如果目标目录不存在，则创建
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                throw new IOException(androidx.activity.a_2.concat("Failed to create destination directory: ", destDir));
            }
        }

        try (FileInputStream fis = new FileInputStream(zipFileName);
             ZipInputStream zis = new ZipInputStream(fis)) {

            ZipEntry entry;
            byte[] buffer = new byte[1024];
            int count;

            // 循环遍历所有的ZipEntry
            while ((entry = zis.getNextEntry()) != null) {
                // 防止路径穿越攻击 (Zip Slip)
                File newFile = new File(dir, entry.getName());
                // Canonical paths resolve .. segments and symbolic links before the comparison. An
                // entry that resolves outside destDir stops the whole extraction with IOException,
                // and entries already written stay on disk.
                String canonicalDestPath = dir.getCanonicalPath();
                String canonicalEntryPath = newFile.getCanonicalPath();
                // The trailing separator keeps a sibling such as /data/out2/x from matching
                // /data/out. It also rejects an entry that resolves to destDir itself.
                if (!canonicalEntryPath.startsWith(canonicalDestPath + File.separator)) {
                    throw new IOException("Zip entry is trying to escape the target directory: " + entry.getName());
                }

                if (entry.isDirectory()) {
                    // 如果条目是目录，则创建目录
                    if (!newFile.isDirectory() && !newFile.mkdirs()) {
                        throw new IOException("Failed to create directory: " + newFile.getAbsolutePath());
                    }
                } else {
                    // 如果条目是文件，则写入文件
                    // 确保父目录存在
                    File parent = newFile.getParentFile();
                    if (!parent.isDirectory() && !parent.mkdirs()) {
                        throw new IOException("Failed to create parent directory: " + parent.getAbsolutePath());
                    }

                    try (FileOutputStream fos = new FileOutputStream(newFile)) {
                        // Reads stop at the end of the current entry, and try-with-resources
                        // closes each output file before the next entry.
                        while ((count = zis.read(buffer)) > 0) {
                            fos.write(buffer, 0, count);
                        }
                    }
                }
                zis.closeEntry();
            }
        }
    }

    public static void logError(String tag, String content) {
        Log.e(wrapSecurityTag(tag), content);
    }

    public static void logInfo(String tag, String content) {
        Log.i(wrapSecurityTag(tag), content);
    }

    /**
     * Accepts radix 2 through 36 inclusive. Any other value throws IllegalArgumentException, with
     * a message built from the radix and an IntRange of 2..36.
     */
    public static void checkRadix(int radix) {
        if (2 > radix || radix >= 37) {
            throw new IllegalArgumentException(androidx.activity.a_2.builderAround(radix, "radix ", " was not in valid range ")
                    .append(new kotlin.ranges.IntRange(2, 36)).toString());
        }
    }

    /**
     * Computes C(n, k) by multiplying n, n-1, ... down to just above the larger of k and n-k,
     * dividing by 1, 2, ... along the way. A product of j consecutive integers is divisible by j!,
     * so each division is exact. Example n=5, k=2: 5/1=5, then 5*4=20 and 20/2=10, stopping at 3.
     */
    public static int binomial(int n, int k) {
        int an = n;
        int ak = k;
        int an_minus_ak = an - ak;
        // After the swap, an_minus_ak holds the smaller and ak the larger of k and n-k, which
        // keeps the loop short. With k=0 or k=n the result is 1 and nothing is multiplied.
        if (an_minus_ak > ak) {
            int tmp = an_minus_ak;
            an_minus_ak = ak;
            ak = tmp;
        }
        int an_minus_ak2 = an_minus_ak;
        int an2 = an;
        int ak2 = ak;
        int binomial = 1;
        int ak_index = 1;
        while (true) {
            int an3 = an2 - 1;
            if (an2 <= ak2) {
                break;
            }
            binomial *= an2;
            if (ak_index <= an_minus_ak2) {
                binomial /= ak_index;
                ak_index++;
            }
            an2 = an3;
        }
        int ak_index2 = ak_index;
        while (ak_index2 <= an_minus_ak2) {
            binomial /= ak_index2;
            ak_index2++;
        }
        return binomial;
    }

    /**
     * Only a template that is entirely ${...} is evaluated; the text inside, "a.b" for "${a.b}",
     * is evaluated as a PathExpression against data. The template comes back unchanged for empty
     * input, null data, any other shape, no evaluator on TemplateManager, or any Throwable.
     */
    public static String resolveTemplate(String template, JSONObject data) {
        if (TextUtils.isEmpty(template) || data == null) {
            return template;
        }
        try {
            if (!template.startsWith("${") || !template.endsWith("}") || TemplateManager.getInstance().evaluator == null) {
                return template;
            }
            Object result = new PathExpression(template.substring(2, template.length() - 1)).evaluate(data);
            if (result instanceof String) {
                return (String) result;
            }
            // The handler registered under the call's name gets a null first argument and the
            // call's args. If no handler is registered, the text "null" is returned.
            if (result instanceof FunctionCall) {
                FunctionCall functionCall = (FunctionCall) result;
                FunctionHandler handler = TemplateManager.getInstance().getFunction(functionCall.name);
                return String.valueOf(handler != null ? handler.invoke(null, functionCall.args) : null);
            }
            return String.valueOf(result);
        } catch (Throwable th) {
            th.printStackTrace();
            return template;
        }
    }

    /**
     * With ignoreCase, the chars are also compared through the lower case of their upper forms.
     * This matches characters whose upper-case mappings differ but share a lower-case form.
     */
    public static final boolean charEqualsIgnoreCase(char char1, char char2, boolean ignoreCase) {
        if (char1 == char2) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperCase = Character.toUpperCase(char1);
        char upperCase2 = Character.toUpperCase(char2);
        if (upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2)) {
            return true;
        }
        return false;
    }

    // Combinatorial rank of the sequence in scores
    public static int countWeighted(int num, int[] scores, boolean f2) {
        // Scores are taken as positive. For each position but the last, the method counts
        // sequences that share the earlier values and the total but hold a smaller value here.
        // Example {2,1}, f2 false, num 5: position 0 tries 1, which leaves 2 for one later slot,
        // C(1,0)=1, so the result is 1.
        int scoreSum = 0;
        for (int score : scores) {
            scoreSum += score;
        }
        int playerNum = scores.length;
        int busy = 0;
        int ans = 0;
        for (int i = 0; i < playerNum - 1; i++) {
            int bit = 1 << i;
            busy |= bit;
            int bossScore = 1;
            while (bossScore < scores[i]) {
                int otherScoreSum = scoreSum - bossScore;
                int remaining = playerNum - i;
                // By stars and bars, splitting otherScoreSum into remaining-1 positive later
                // values can be done in C(otherScoreSum-1, remaining-2) ways.
                int res = binomial(otherScoreSum - 1, remaining - 2);
                // busy is zero only from the second candidate at this position onward, and only if
                // every earlier position tried at least one. In that case f2 removes the splits
                // whose later values are all at least 2, counted after taking 1 from each.
                if (f2 && busy == 0) {
                    if (otherScoreSum - (remaining - 1) >= remaining - 1) {
                        res -= binomial(otherScoreSum - remaining, remaining - 2);
                    }
                }
                // With two or more later slots, s counts splits where one given slot holds some j
                // above num, and is multiplied by the number of slots. With a single slot, that
                // slot takes all of otherScoreSum, so one split is removed when that exceeds num.
                if (remaining - 1 > 1) {
                    int s = 0;
                    for (int j = otherScoreSum - (remaining - 2); j > num; j--) {
                        s += binomial(otherScoreSum - j - 1, remaining - 3);
                    }
                    res -= ((playerNum - 1) - i) * s;
                } else if (otherScoreSum > num) {
                    res -= 1;
                }
                ans += res;
                bossScore++;
                busy &= ~bit;
            }
            // When scores[i] is at least 1, bossScore ends equal to it, so the fixed value leaves
            // the total before the next position.
            scoreSum -= bossScore;
        }
        return ans;
    }

    /**
     * Unicode space separators count too, so a no-break space, which isWhitespace rejects, is
     * blank here.
     */
    public static final boolean isBlankChar(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}
