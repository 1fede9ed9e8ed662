/*
 * Static helpers gathered in one companion object: AES/CBC encryption of text to upper-case hex
 * and back, lookups that search a list of TimeShaftItem by start and end instants, conversion of
 * Android permission names into localized labels joined into one string, a recursive directory
 * size, cross-type numeric equality, Failure wrapping and rethrowing, and an asynchronous request
 * for a device's calling status. encryptToHex and decryptHex both take their key from keyBytes and
 * their IV from ivBytes, so text only round-trips while those two sources stay unchanged.
 * permissionLabelsText chains permissionLabels with request type 1 into joinLabels. The time
 * helpers read startCalendar and endCalendar through !!, so each list entry must be non-null.
 */
package com.bumptech.glide

import android.content.Context
import android.os.Build
import app.device.callback.ResultObserver
import app.pushhandler.PushEnterHandler
import app.util.AppState
import app.util.Logger
import com.lanberen.qsw.http.HttpClientManager
import com.lanberen.qsw.model.DeviceInfoEntity
import timeshaft.TimeShaftItem
import android.util.Base64
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import codec.ByteCodec
import result.Failure
import java.io.File
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

abstract class d : h_2 {
   companion object {
      @JvmField
      var a: Method? = null

      /**
       * Encrypts [text] with AES/CBC and returns the result as upper-case hex, or null on failure.
       */
      @JvmStatic
      fun encryptToHex(text: String): String? {
         // Declared outside the try so the hex loop runs only after the cipher succeeds; any
         // exception raised while building the key, the IV or the cipher returns null instead.
         val encrypted: ByteArray
         try {
            val key = keyBytes()
            // Kotlin's toByteArray() uses UTF-8, and decryptHex rebuilds the text with
            // String(bytes), which also uses UTF-8, so non-ASCII text survives the round trip.
            val input = text.toByteArray()
            val sKeySpec = SecretKeySpec(key, "AES")
            val instance =
               Cipher.getInstance("AES/CBC/PKCS5Padding")
            val iv = IvParameterSpec(ivBytes())
            // Mode 1 is Cipher.ENCRYPT_MODE. PKCS5 padding rounds the output up to the next whole
            // 16-byte block, so a 5-byte input gives 16 bytes, or 32 hex characters, and a 16-byte
            // input gives 32 bytes.
            instance.init(1, sKeySpec, iv)
            encrypted = instance.doFinal(input)
         } catch (exception: Exception) {
            return null
         }
         val hexCharsArr = "0123456789ABCDEF".toCharArray()
         // Each byte becomes exactly two characters, so the buffer is sized once and never grows.
         val stringBuffer = StringBuffer(encrypted.size * 2)
         var i = 0
         while (i < encrypted.size) {
            // A negative byte is sign-extended when it becomes an Int, so the mask is applied
            // after the shift. For byte -1, toInt gives -1, shr 4 gives -1, and and 15 gives 15,
            // which writes 'F'; the low nibble also gives 'F', producing "FF".
            stringBuffer.append(hexCharsArr[(encrypted[i].toInt() shr 4) and 15])
            stringBuffer.append(hexCharsArr[encrypted[i].toInt() and 15])
            i++
         }
         return stringBuffer.toString()
      }

      /**
       * The returned bytes are passed to SecretKeySpec as the AES key, so their length must be 16,
       * 24 or 32; any other length makes Cipher.init throw, and both cipher methods then return
       * null.
       */
      @JvmStatic
      fun keyBytes(): ByteArray {
         // placeholder key material
         return ByteCodec.decode(
            byteArrayOf(
               0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
               0, 0, 0, 0, 0, 0
            )
         )
      }

      @JvmStatic
      fun ivBytes(): ByteArray {
         // AES/CBC needs an IV of exactly one 16-byte block. If decoding fails, a 16-byte array of
         // zeros is returned so IvParameterSpec still gets a value of block size.
         try {
            return ByteCodec.decode(Base64.decode("IUQSvE6r1TfFPdPEjfklLw==".toByteArray(Charsets.UTF_8), Base64.DEFAULT))
         } catch (exception: Exception) {
            return ByteArray(16)
         }
      }

      /**
       * Decrypts a hex string produced by [encryptToHex]; returns null on failure.
       */
      @JvmStatic
      fun decryptHex(hex: String): String? {
         return try {
            val key = keyBytes()
            // Integer division drops a trailing odd character, so "ABC" is decoded as the single
            // byte 0xAB. Characters that are not hex make toInt(16) throw, and the catch turns
            // that into null.
            val bytes = ByteArray(hex.length / 2)
            for (i in bytes.indices) {
               val substring = hex.substring(i * 2, i * 2 + 2)
               // toInt(16) yields 0..255, and toByte wraps values above 127, so "FF" becomes 255
               // and then -1.
               val value = substring.toInt(16)
               bytes[i] = value.toByte()
            }
            val keySpec = SecretKeySpec(key, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val ivSpec = IvParameterSpec(ivBytes())
            // Mode 2 is Cipher.DECRYPT_MODE. Input whose length is not a multiple of 16, or that
            // was made with a different key or IV, normally fails in doFinal, and the method
            // returns null.
            cipher.init(2, keySpec, ivSpec)
            val decrypted = cipher.doFinal(bytes)
            String(decrypted)
         } catch (exception: Exception) {
            null
         }
      }

      /**
       * Wraps [exception] in a [Failure].
       */
      @JvmStatic
      fun toFailure(exception: Throwable): Failure = Failure(exception)

      @JvmStatic
      fun queryCallingStatus(device: DeviceInfoEntity, handler: PushEnterHandler) {
         val debug = AppState.isDebug
         Logger.log("请求结果====" + device.callId)
         // The request is sent on the io scheduler, and its result is delivered on the Android
         // main thread to a ResultObserver built from the handler and the value 14. The method
         // itself returns at once, without waiting for the response.
         HttpClientManager.getRequestService().queryDeviceCallingStatus(
            device.callId
         ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultObserver(handler, 14))
      }

      /**
       * Returns the index of the last item whose start is strictly before time, 0 when no item
       * starts earlier, and -1 only for a null or empty list. With starts 10, 20 and 30: time 25
       * gives 1, time 20 gives 0 because the test is strict, and time 5 gives 0.
       */
      @JvmStatic
      fun indexOfLastStartBefore(split: ArrayList<TimeShaftItem?>?, time: Calendar): Int {
         if (split == null || split.size == 0) {
            return -1
         }
         var index = 0
         // The whole list is scanned rather than stopping early, so the result is the last
         // matching position whatever the order of the items.
         for (i in 0 until split.size) {
            if (time.timeInMillis > split[i]!!.startCalendar.timeInMillis) {
               index = i
            }
         }
         return index
      }

      /**
       * Returns the first index whose start is at or after time, and -1 for an empty list or when
       * every item starts earlier. With starts 10, 20 and 30: time 20 gives 1, and time 35 gives
       * -1.
       */
      @JvmStatic
      fun indexOfFirstStartFrom(
         split: ArrayList<TimeShaftItem?>,
         time: Calendar
      ): Int {
         if (split.size != 0) {
            for (i in split.indices) {
               if ((split[i]!!.startCalendar.timeInMillis >= time.timeInMillis)) {
                  return i
               }
            }
         }
         return -1
      }

      /**
       * Returns the first item whose start and end both strictly enclose time. It returns 0 when
       * nothing matches and -1 only for an empty list. With items [10,20] and [30,40]: time 35
       * gives 1, time 25 gives 0, and time 30 also gives 0 because the bounds are exclusive.
       */
      @JvmStatic
      fun indexOfItemContaining(
         split: ArrayList<TimeShaftItem?>,
         time: Calendar
      ): Int {
         if (split.size == 0) {
            return -1
         }
         var index = 0
         for (i in split.indices) {
            val start = split[i]!!.startCalendar.timeInMillis
            val end = split[i]!!.endCalendar.timeInMillis
            if ((time.timeInMillis > start)
               && (time.timeInMillis < end)
               ) {
               return i
            }
         }
         return index
      }

      /**
       * Takes the last item that starts before time and checks that time lies strictly inside it.
       * With items [10,20] and [30,40]: time 35 selects index 1 and returns true. Time 25 selects
       * index 0 and fails 25 < 20. Time 5 also selects index 0 and fails 5 > 10. Only an empty
       * list reaches the index < 0 check.
       */
      @JvmStatic
      fun isTimeCovered(
         split: ArrayList<TimeShaftItem?>,
         time: Calendar
      ): Boolean {
         val index = indexOfLastStartBefore(split, time)
         if (index < 0) return false
         val start = split[index]!!.startCalendar
         val end = split[index]!!.endCalendar
         return (time.timeInMillis < end.timeInMillis) && (time.timeInMillis > start.timeInMillis)
      }

      @JvmStatic
      fun permissionLabelsText(
         context: Context,
         rationalePermissions: List<String>?
      ): String {
         // Request type 1 matches none of the 2 or 3 branches in permissionLabels, so every
         // permission gets its default wording.
         val permissions: ArrayList<String> = permissionLabels(context, rationalePermissions, 1)
         return joinLabels(context, permissions)
      }

      @JvmStatic
      fun joinLabels(context: Context, names: ArrayList<String>): String {
         // An empty list gives one fixed resource string rather than an empty string.
         if (names.isEmpty()) return context.getString(2131755273)
         return buildString {
            var name: String
            val iterator = names.iterator()
            while (iterator.hasNext()) {
               name = iterator.next()

               // isEmpty() refers to the StringBuilder being built, so the "、" separator goes only
               // between names. For example, ["A", "B"] gives "A、B".
               if (isEmpty()) {
                  append(name)
               } else append("、").append(name)
            }
         }
      }

      /**
       * Maps permission names to their display labels (string resource ids), without duplicates.
       * [requestType] 2 and 3 select alternative wordings for some permissions.
       */
      @JvmStatic
      fun permissionLabels(
         context: Context?,
         permissions: List<String>?,
         requestType: Int
      ): ArrayList<String> {
         // Null context or permissions gives an empty list rather than null, so callers can always
         // iterate the result.
         val labels = arrayListOf<String>()
         if (context == null || permissions == null) {
            return labels
         }
         for (permission in permissions) {
            // Each branch either yields a label or uses continue to skip the permission.
            // Permissions not listed here, and version-gated ones on older SDKs, add nothing.
            val label = when (permission) {
               "android.permission.WRITE_SETTINGS" -> context.getString(2131755259)

               "android.permission.READ_SMS", "android.permission.RECEIVE_WAP_PUSH",
               "android.permission.RECEIVE_MMS", "android.permission.RECEIVE_SMS",
               "android.permission.SEND_SMS" -> context.getString(2131755269)

               "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR" ->
                  context.getString(2131755223)

               "android.permission.POST_NOTIFICATIONS" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                  context.getString(2131755268)
               } else {
                  continue
               }

               "android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG",
               "android.permission.PROCESS_OUTGOING_CALLS" ->
                  context.getString(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) 2131755224 else 2131755264)

               "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
               "android.permission.ACCESS_BACKGROUND_LOCATION" -> {
                  // Request types 2 and 3 pick alternative strings. Otherwise, on Q and later, a
                  // list holding only the background permission, with neither fine nor coarse
                  // location, gets its own label, and every other case shares the general location
                  // label.
                  when (requestType) {
                     2 -> context.getString(2131755248)
                     3 -> context.getString(2131755249)
                     else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                        !permissions.contains("android.permission.ACCESS_FINE_LOCATION") &&
                        !permissions.contains(
                           "android.permission.ACCESS_COARSE_LOCATION"
                        )
                     ) {
                        context.getString(2131755247)
                     } else {
                        context.getString(2131755246)
                     }
                  }
               }

               "android.permission.MANAGE_EXTERNAL_STORAGE" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                  context.getString(2131755209)
               } else {
                  continue
               }

               "android.permission.ACCESS_NOTIFICATION_POLICY" -> context.getString(2131755235)

               "android.permission.ANSWER_PHONE_CALLS", "android.permission.READ_PHONE_NUMBERS",
               "android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE",
               "android.permission.USE_SIP", "com.android.voicemail.permission.ADD_VOICEMAIL" -> {
                  when (requestType) {
                     2 -> context.getString(2131755265)
                     3 -> context.getString(2131755266)
                     else -> context.getString(2131755264)
                  }
               }

               "android.permission.NOTIFICATION_SERVICE" -> {
                  when (requestType) {
                     2 -> context.getString(2131755212)
                     3 -> context.getString(2131755213)
                     else -> context.getString(2131755210)
                  }
               }

               "android.permission.SYSTEM_ALERT_WINDOW" -> {
                  when (requestType) {
                     2 -> context.getString(2131755233)
                     3 -> context.getString(2131755234)
                     else -> context.getString(2131755232)
                  }
               }

               "com.android.permission.GET_INSTALLED_APPS" -> {
                  context.getString(2131755238)
               }

               "android.permission.BODY_SENSORS", "android.permission.BODY_SENSORS_BACKGROUND" -> {
                  // On Tiramisu and later, a list that has the background sensor permission
                  // without BODY_SENSORS gets a separate label. Every other case, including older
                  // SDKs, uses the general one.
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                     !permissions.contains("android.permission.BODY_SENSORS")
                  ) {
                     context.getString(2131755222)
                  } else {
                     context.getString(2131755221)
                  }
               }

               "android.permission.READ_MEDIA_VISUAL_USER_SELECTED", "android.permission.READ_MEDIA_IMAGES",
               "android.permission.READ_MEDIA_VIDEO" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                  when (requestType) {
                     2 -> context.getString(2131755243)
                     3 -> context.getString(2131755244)
                     else -> context.getString(2131755242)
                  }
               } else {
                  continue
               }

               "android.permission.NEARBY_WIFI_DEVICES" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                  context.getString(2131755263)
               } else {
                  continue
               }

               "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADVERTISE",
               "android.permission.BLUETOOTH_SCAN" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                  when (requestType) {
                     2 -> context.getString(2131755219)
                     3 -> context.getString(2131755220)
                     else -> context.getString(2131755218)
                  }
               } else {
                  continue
               }

               "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS" -> {
                  context.getString(2131755241)
               }

               "android.permission.PICTURE_IN_PICTURE" -> context.getString(2131755267)

               "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" -> {
                  when (requestType) {
                     2 -> context.getString(2131755271)
                     3 -> context.getString(2131755272)
                     else -> context.getString(2131755270)
                  }
               }

               "android.permission.BIND_VPN_SERVICE" -> context.getString(2131755274)

               "android.permission.PACKAGE_USAGE_STATS" -> {
                  context.getString(2131755214)
               }

               "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE" -> {
                  context.getString(2131755211)
               }

               "android.permission.WRITE_CONTACTS", "android.permission.GET_ACCOUNTS",
               "android.permission.READ_CONTACTS" -> context.getString(2131755229)

               "android.permission.CAMERA" -> {
                  when (requestType) {
                     2 -> context.getString(2131755226)
                     3 -> context.getString(2131755227)
                     else -> context.getString(2131755225)
                  }
               }

               "android.permission.READ_MEDIA_AUDIO" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                  when (requestType) {
                     2 -> context.getString(2131755261)
                     3 -> context.getString(2131755262)
                     else -> context.getString(2131755260)
                  }
               } else {
                  continue
               }

               "android.permission.SCHEDULE_EXACT_ALARM" -> {
                  context.getString(2131755207)
               }

               "android.permission.ACTIVITY_RECOGNITION" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                  // This permission is never skipped; only the wording depends on whether the SDK
                  // is R or later.
                  context.getString(2131755206)
               } else {
                  context.getString(2131755205)
               }

               "android.permission.RECORD_AUDIO" -> {
                  when (requestType) {
                     2 -> context.getString(2131755257)
                     3 -> context.getString(2131755258)
                     else -> context.getString(2131755256)
                  }
               }

               "android.permission.ACCESS_MEDIA_LOCATION" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                  context.getString(2131755204)
               } else {
                  continue
               }

               else -> continue
            }
            // Several permissions map to one label; READ_SMS and SEND_SMS, for example, share one
            // string. This check keeps each label once, in the order it is first seen.
            if (!labels.contains(label)) {
               labels.add(label)
            }
         }
         return labels
      }

      @JvmStatic
      fun throwOnFailure(result: Any?) {
         if (result is Failure) {
            throw result.exception
         }
      }

      @JvmStatic
      fun directorySize(directory: File): Long {
         // listFiles returns null when the path is not a directory or cannot be read, so that case
         // counts as 0 bytes.
         val paramFiles = directory.listFiles() ?: return 0L
         var length = 0L
         for (file in paramFiles) {
            if (file.isDirectory) {
               // Subdirectories are summed recursively, so the total counts file lengths at every
               // depth and gives directories themselves no size.
               length += directorySize(file)
            } else {
               length += file.length()
            }
         }
         return length
      }

      @JvmStatic
      fun numbersEqual(a: Number, b: Number): Boolean {
         // Both values are widened to a shared primitive type before comparing. (3, 3L) compares
         // 3L with 3L and is true. (1.5f, 1.5) compares 1.5 with 1.5 and is true. (0.1f, 0.1) is
         // false, because 0.1f widened to double is not the same value as 0.1. Number subclasses
         // outside the listed types, such as BigDecimal, throw UnsupportedOperationException.
         return when (a) {
            is Int, is Short, is Byte -> when (b) {
               is Int, is Short, is Byte -> a.toInt() == b.toInt()
               is Long -> a.toInt().toLong() == b.toLong()
               is Float -> a.toInt().toFloat() == b.toFloat()
               is Double -> a.toInt().toDouble() == b.toDouble()
               else -> throw UnsupportedOperationException("This type of addition operation is not supported$b")
            }

            is Long -> when (b) {
               is Int, is Short, is Byte -> a.toLong() == b.toInt().toLong()
               is Long -> a.toLong() == b.toLong()
               is Float -> a.toFloat() == b.toFloat()
               is Double -> a.toDouble() == b.toDouble()
               else -> throw UnsupportedOperationException("This type of addition operation is not supported$b")
            }

            is Float -> when (b) {
               is Int, is Short, is Byte -> a.toFloat() == b.toInt().toFloat()
               is Long -> a.toFloat() == b.toFloat()
               is Float -> a.toFloat() == b.toFloat()
               is Double -> a.toDouble() == b.toDouble()
               else -> throw UnsupportedOperationException("This type of addition operation is not supported$b")
            }

            is Double -> when (b) {
               is Int, is Short, is Byte -> a.toDouble() == b.toInt().toDouble()
               is Long -> a.toDouble() == b.toDouble()
               is Float -> a.toDouble() == b.toFloat().toDouble()
               is Double -> a.toDouble() == b.toDouble()
               else -> throw UnsupportedOperationException("This type of addition operation is not supported$b")
            }

            else -> throw UnsupportedOperationException("This type of addition operation is not supported$a")
         }
      }
   }
}
