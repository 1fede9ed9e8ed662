/*
 * Static helpers with no shared state: a root check that probes system folders for an su file,
 * numeric "greater than" comparisons across boxed number types and numeric strings, a crash header
 * key builder, context unwrapping to an activity, opening a back camera, posting an ad record with
 * RxJava, re-stepping an int progression, formatting durations and building an exclusive int
 * range. The helpers are independent of one another, except that windowOf and setOrientation both
 * resolve their activity through findActivity. No call order is required between them.
 */
package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.hardware.Camera
import android.text.TextUtils
import android.util.Log
import android.view.Window
import app.device.callback.DeviceModelObserver
import com.bytedance.dk.yp.v.yp
import com.lanberen.qsw.http.HttpClientManager
import v4.ApmConfig
import crash.CrashRecord
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Formatter
import java.util.HashMap
import java.util.Locale
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import org.json.JSONException
import kotlin.ranges.IntProgression
import kotlin.ranges.IntRange
import session.UserSession
import v4.AnalyticsHost
import v4.AppInfo

abstract class c : h_2 {

    companion object {

        @JvmField
        var a: Int = 0

        private const val TAG = "com.bumptech.glide.c"

        /**
         * Looks for an su binary in the usual system folders.
         */
        @JvmStatic
        fun hasSuBinary(): Boolean {
            // Each folder is joined with "su", giving paths such as "/system/xbin/su". The first
            // existing file returns true, and an exception thrown while checking stops the scan
            // and falls through to false.
            val paths =
                arrayOf("/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/")
            for (path in paths) {
                try {
                    val file = File("${path}su")
                    if (file.exists()) {
                        return true
                    }
                } catch (e: Exception) {
                    break
                }
            }
            return false
        }

        /**
         * 数字大小比较
         * @param x Float
         * @param y Number
         * @return Boolean
         */
        @JvmStatic
        fun isFloatGreater(x: Float, y: Number): Boolean = when (y) {
            is Int, is Short, is Byte -> x > y.toInt()
            is Long -> x > y.toLong()
            is Float -> x > y.toFloat()
            is Double -> x > y.toDouble()
            else -> throw UnsupportedOperationException(
                "This type of addition operation is not supported" + y
            )
        }

        /**
         * Returns whether the value is greater than the number; strings are parsed as floats.
         */
        @JvmStatic
        fun isGreater(x: Any, y: Number): Boolean {
            // Dispatches on the runtime type of x, then of y, and lets Kotlin's mixed-type
            // comparison operators widen the operands. For example, Long 5 against Double 4.5
            // compares as doubles and gives true, while any other Number subtype, such as
            // BigDecimal, throws UnsupportedOperationException.
            return when (x) {
                is Int, is Short, is Byte -> {
                    val intValue = (x as Number).toInt()
                    when (y) {
                        is Int, is Short, is Byte -> intValue > y.toInt()
                        is Long -> intValue > y.toLong()
                        is Float -> intValue > y.toFloat()
                        is Double -> intValue > y.toDouble()
                        else -> throw UnsupportedOperationException(
                            "This type of addition operation is not supported" + y
                        )
                    }
                }
                is Long -> when (y) {
                    is Int, is Short, is Byte -> x > y.toInt()
                    is Long -> x > y.toLong()
                    is Float -> x > y.toFloat()
                    is Double -> x > y.toDouble()
                    else -> throw UnsupportedOperationException(
                        "This type of addition operation is not supported" + y
                    )
                }
                is Float -> isFloatGreater(x, y)
                is Double -> when (y) {
                    is Int, is Short, is Byte -> x > y.toInt()
                    is Long -> x > y.toLong()
                    is Float -> x > y.toFloat()
                    is Double -> x > y.toDouble()
                    else -> throw UnsupportedOperationException(
                        "This type of addition operation is not supported" + y
                    )
                }
                is String -> try {
                    // A string is parsed as a float and compared through isFloatGreater, so "3.5"
                    // against 3 gives true. An unparsable string surfaces as
                    // UnsupportedOperationException rather than NumberFormatException.
                    isFloatGreater(x.toFloat(), y)
                } catch (e: NumberFormatException) {
                    throw UnsupportedOperationException(x.javaClass.name + "This type of addition operation is not supported")
                }
                else -> throw UnsupportedOperationException(x.javaClass.name + "This type of addition operation is not supported")
            }
        }

        /**
         * Puts a unique crash key into the header when crash time, aid and id are all present.
         */
        @JvmStatic
        fun putUniqueCrashKey(data: CrashRecord, header: yp, info: AppInfo?) {
            // Nothing happens when the record has no data or info is null.
            val json = data.data
            if (json != null && info != null) {
                val crashTime: Long = json.optLong("crash_time")
                val push: ApmConfig.ParamsProvider? = ApmConfig.paramsProvider
                // A missing provider, a missing aid or a non-string aid leaves iAid at 0, which
                // later blocks the key.
                val aid = push?.let { it.getCommonParams().get("aid") } as? String
                var iAid = 0
                if (!TextUtils.isEmpty(aid)) {
                    try {
                        // A non-numeric aid also leaves iAid at 0.
                        iAid = aid!!.toInt()
                    } catch (e: NumberFormatException) {
                        ApmConfig.context
                    }
                }
                val userId: String? = AnalyticsHost.info().id
                // The key is written only when crash time and aid are positive, the user id is
                // non-empty and not "0", and info has a non-empty crashId.
                if (crashTime > 0L && iAid > 0
                    && !TextUtils.isEmpty(userId) && "0" != userId && !TextUtils.isEmpty(info.crashId())
                ) {
                    try {
                        // The key joins the aid, the user id, the crash time and the string form
                        // of info. For example, aid 12, user "u1" and crash time 500 give
                        // "android_12_u1_500_" followed by info's toString.
                        val uniqueKey = "android_${iAid}_${userId}_${crashTime}_${info}"
                        // The put is skipped when header.b is null, and a JSONException is printed
                        // instead of propagated.
                        header.b?.put("unique_key", uniqueKey)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        @JvmStatic
        fun windowOf(context: Context?): Window? {
            // Resolves the activity from the context chain with findActivity and returns its
            // window.
            if (findActivity(context) != null) {
                return findActivity(context)?.window
            }
            return findActivity(context)!!.window
        }

        /**
         * Unwraps context wrappers until an activity is found.
         */
        @JvmStatic
        fun findActivity(context: Context?): Activity? =
            when (context) {
                // Activity is matched before ContextWrapper because an Activity is itself a
                // ContextWrapper and would otherwise be unwrapped past. A ContextThemeWrapper
                // around an activity recurses once to that activity, and a chain ending in a
                // non-wrapper context returns null.
                null -> null
                is Activity -> context
                is ContextWrapper -> findActivity(context.baseContext)
                else -> null
            }

        @JvmStatic
        fun <T> lazyWithMode(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> =
            when (mode) {
                // Passes the same mode through to the standard library lazy. The when covers every
                // enum constant, so it needs no else.
                LazyThreadSafetyMode.SYNCHRONIZED -> lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
                LazyThreadSafetyMode.PUBLICATION -> lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
                LazyThreadSafetyMode.NONE -> lazy(LazyThreadSafetyMode.NONE, initializer)
            }

        /**
         * Opens the first back-facing camera, or camera #0 if there is none.
         */
        @JvmStatic
        fun openBackCamera(): Camera? {
            // With no cameras, a warning is logged and null is returned without opening anything.
            val numCameras = Camera.getNumberOfCameras()
            if (numCameras == 0) {
                Log.w(TAG, "No cameras!")
                return null
            }
            var index = 0
            var camera: Camera? = null
            while (index < numCameras) {
                val cameraInfo = Camera.CameraInfo()
                Camera.getCameraInfo(index, cameraInfo)
                // Facing 0 is Camera.CameraInfo.CAMERA_FACING_BACK, so the loop stops at the first
                // back-facing camera.
                if (cameraInfo.facing == 0) {
                    break
                }
                index++
            }
            // The index reaches numCameras only when no back camera was found. For example, two
            // front cameras lead to opening camera 0.
            if (index < numCameras) {
                Log.i(TAG, "Opening camera #$index")
                camera = Camera.open(index)
            } else {
                Log.i(TAG, "No camera facing back; returning camera #0")
                camera = Camera.open(0)
            }
            return camera
        }

        @JvmStatic
        fun saveAdRecord(type: Int) {
            // The body combines fixed values with the current user id and the caller's type.
            val params = HashMap<String, Any>()
            params["adType"] = 1
            params["memberUserId"] = UserSession.userId
            params["phoneType"] = 2
            params["spaceId"] = "118210"
            params["type"] = type
            // The request runs on the io scheduler and its result reaches DeviceModelObserver on
            // the main thread. The method returns before the request completes and does not keep
            // the subscription.
            HttpClientManager.getRequestService().saveAdRecord(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(DeviceModelObserver(1))
        }

        @JvmStatic
        fun setOrientation(context: Context?, type: Int) {
            // Applies the orientation type to the activity that findActivity resolves from the
            // context.
            if (findActivity(context) != null) {
                findActivity(context)?.setRequestedOrientation(type)
            } else {
                findActivity(context)!!.requestedOrientation = type
            }
        }

        /**
         * Returns the range with the given positive step, keeping the range's direction.
         */
        @JvmStatic
        fun withStep(range: IntProgression, step: Int): IntProgression {
            // A zero or negative step throws IllegalArgumentException.
            require(step > 0) { "Step must be positive, was: $step." }
            val first = range.first
            val last = range.last
            // The sign of the new step follows the original progression, so 10 downTo 1 with step
            // 3 becomes 10, 7, 4, 1, and fromClosedRange recomputes the last element.
            val s = if (range.step > 0) step else -step
            return IntProgression.fromClosedRange(first, last, s)
        }

        /**
         * Formats a duration in milliseconds as mm:ss, or h:mm:ss when it has hours.
         */
        @JvmStatic
        fun formatDuration(duration_millis: Long): String {
            // Zero, negative, or one day or longer all return "00:00".
            if(duration_millis <= 0 || duration_millis >= 24 *60 *60 *1000){
                return "00:00"
            }
            // Leftover milliseconds are truncated. For example, 3,725,000 ms is 3725 s, giving 1 h
            // 2 min 5 s and "1:02:05", while 65,000 ms gives "01:05".
            val totoal_seconds = duration_millis / 1000
            val seconds = (totoal_seconds % 60).toInt()
            val minutes = ((totoal_seconds / 60) % 60).toInt()
            val hours = (totoal_seconds / 3600).toInt()
            val stringBuilder = StringBuilder()
            // The formatter uses the default locale, so the digits follow the device's locale
            // settings.
            val formatter = Formatter(stringBuilder, Locale.getDefault())
            return if(hours > 0) {
                formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
            }else{
                formatter.format("%02d:%02d", minutes, seconds).toString()
            }
        }

        /**
         * Range from start up to, but not including, the end.
         */
        @JvmStatic
        fun rangeUntil(start: Int, to: Int): IntRange {
            // to - 1 would overflow to Int.MAX_VALUE when to is Int.MIN_VALUE, so that case
            // returns an empty range. Otherwise rangeUntil(2, 5) gives 2..4.
            return if (to <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(start, to - 1)
        }
    }
}
