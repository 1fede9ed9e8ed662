/*
 * Decides which features, layouts and status states the UI should treat a camera entry from the
 * device list as having, by reading its capability set and a few plain status fields. Most checks
 * walk the same chain (capability set, then cap, then a section such as video, ptz, device,
 * storage, alarm, audio or ai) and return false or a fixed default as soon as any link is null. So
 * an entry with no capability data reports none of those features. Several checks fall back to
 * substring matches on the model string when the relevant capability section is absent. The layout
 * checks build on each other: getMoveDirection calls isThreeScreen and isDoubleScreen,
 * isThreeScreen combines the real and fake three-camera tests, and isSingleScreen calls
 * isC302OrC401.
 */
package com.pelvatix.library_core.utils;

import androidx.annotation.NonNull;

import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.capabilitySet.PtzMoveDirection;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.stream.Collectors;

import q.QualityComparator;

/**
 * Every member is static and has no shared state. Each takes the camera entry as its only
 * argument, except TFStorageIsCanUse, which takes a raw status code.
 */
public class CameraModelHelp {

    /**
     * 是否显示静音icon
     *
     * @param entity camera
     * @return true：表示显示静音icon，false：不显示
     */
    public static boolean isMuteIcon(@NonNull GetDeviceListRes.CameraModel entity) {
        // The short-circuit && chain means a missing capability set, cap or device section gives
        // false instead of throwing.
        return entity.getDeviceCapabilitySet() != null
                && entity.getDeviceCapabilitySet().getCap() != null
                && entity.getDeviceCapabilitySet().getCap().getDevice() != null
                && entity.getDeviceCapabilitySet().getCap().getDevice().isMuteIcon();
    }

    /**
     * Returns the device-reported direction list when there is one, handed back from the getter
     * with no copy made here. Otherwise it builds a default list with one entry per camera view.
     * In each default entry the first two constructor arguments equal the entry's position and the
     * third is 0; for example, a three-screen device gets (0,0,0), (1,1,0) and (2,2,0).
     */
    public static ArrayList<PtzMoveDirection> getMoveDirection(@NonNull GetDeviceListRes.CameraModel entity) {
        ArrayList<PtzMoveDirection> directions = new ArrayList<>();

        // An empty reported list is treated the same as a missing one, so the caller always
        // receives at least one direction.
        if (entity.getDeviceCapabilitySet() == null ||
                entity.getDeviceCapabilitySet().getCap() == null ||
                entity.getDeviceCapabilitySet().getCap().getPtz() == null ||
                entity.getDeviceCapabilitySet().getCap().getPtz().getMoveDirection() == null ||
                entity.getDeviceCapabilitySet().getCap().getPtz().getMoveDirection().isEmpty()) {

            // The three-screen test must come before the double-screen test. A fake three-screen
            // device reports camNum 2, so it would also pass isDoubleScreen, and checking that
            // first would give it two entries instead of three.
            if (isThreeScreen(entity)) {
                directions.add(new PtzMoveDirection(0, 0, 0));
                directions.add(new PtzMoveDirection(1, 1, 0));
                directions.add(new PtzMoveDirection(2, 2, 0));
            } else if (isDoubleScreen(entity)) {
                directions.add(new PtzMoveDirection(0, 0, 0));
                directions.add(new PtzMoveDirection(1, 1, 0));
            } else {
                // All remaining devices get a single entry. This includes entries with no
                // capability data whose model matches neither C302 nor C401.
                directions.add(new PtzMoveDirection(0, 0, 0));
            }
        } else
            return entity.getDeviceCapabilitySet().getCap().getPtz().getMoveDirection();
        return directions;
    }

    /**
     * 是否为三目一体-真机
     *
     * @param entity camera
     * @return true：三目一体-真机  false：不是三目一体-真机
     */
    public static boolean isRealThreeScreen(@NonNull GetDeviceListRes.CameraModel entity) {
        // True only when the video section reports camNum exactly 3. Any other count, including a
        // missing video section, gives false.
        return entity.getDeviceCapabilitySet() != null
                && entity.getDeviceCapabilitySet().getCap() != null
                && entity.getDeviceCapabilitySet().getCap().getVideo() != null
                && entity.getDeviceCapabilitySet().getCap().getVideo().getCamNum() != 0 &&
                entity.getDeviceCapabilitySet().getCap().getVideo().getCamNum() == 3;
    }

    /**
     * 是否为虚拟三目-双目相机通过画点模拟三目
     *
     * @param entity camera
     * @return true：虚拟三目 false：不是虚拟三目
     */
    public static boolean isFakeThreeScreen(@NonNull GetDeviceListRes.CameraModel entity) {
        // Requires camNum 2, exactly one split item, and exactly two points in that item. The
        // first item's points list must be non-null, because its size is read without a check.
        return entity.getDeviceCapabilitySet() != null
                && entity.getDeviceCapabilitySet().getCap() != null
                && entity.getDeviceCapabilitySet().getCap().getVideo() != null
                && entity.getDeviceCapabilitySet().getCap().getVideo().getCamNum() == 2
                && entity.getDeviceCapabilitySet().getCap().getVideo().getSplitItems() != null
                && entity.getDeviceCapabilitySet().getCap().getVideo().getSplitItems().size() == 1
                && entity.getDeviceCapabilitySet().getCap().getVideo().getSplitItems().get(0).getPoints().size() == 2;
    }

    /**
     * 是否为三目一体
     *
     * @param entity camera
     * @return true：表示是三目一体 false：不是三目一体
     */
    public static boolean isThreeScreen(@NonNull GetDeviceListRes.CameraModel entity) {
        // Either test is enough: a device reporting camNum 3 returns here without the split-item
        // checks running.
        if (isRealThreeScreen(entity))//真三目
            return true;
        return isFakeThreeScreen(entity); //虚拟三目是指双目相机通过画点方式模拟三目
    }

    /**
     * 是否为双目单通道，双流
     *
     * @param entity camera
     * @return true：双目单通道，双流 false：不是
     */
    public static boolean isDoubleScreen(@NonNull GetDeviceListRes.CameraModel entity) {
        // A nonzero camNum decides the answer on its own. For example, camNum 3 gives false even
        // if the model contains C302; only camNum 0 or a missing section falls through to the
        // model match.
        if (entity.getDeviceCapabilitySet() != null &&
                entity.getDeviceCapabilitySet().getCap() != null &&
                entity.getDeviceCapabilitySet().getCap().getVideo() != null &&
                entity.getDeviceCapabilitySet().getCap().getVideo().getCamNum() != 0) {
            return entity.getDeviceCapabilitySet().getCap().getVideo().getCamNum() == 2;
        }

        // The model fallback calls contains on getModel(), so a null model here throws
        // NullPointerException.
        return entity.getModel().contains("C302") ||
                entity.getModel().contains("C401");
    }

    /**
     * 是否为双目双通道，双流
     *
     * @param entity camera
     * @return true：双目双通道，双流 false：不是
     */
    public static boolean isDoubleChannelNum(@NonNull GetDeviceListRes.CameraModel entity) {
        // Here the mere presence of the video section decides the result, even when channelNum is
        // 0, which gives false. The model list is consulted only when the video section is
        // missing.
        if (entity.getDeviceCapabilitySet() != null &&
                entity.getDeviceCapabilitySet().getCap() != null &&
                entity.getDeviceCapabilitySet().getCap().getVideo() != null) {
            return entity.getDeviceCapabilitySet().getCap().getVideo().getChannelNum() == 2;
        }

        return entity.getModel().contains("C101") ||
                entity.getModel().contains("C102") ||
                entity.getModel().contains("C341");
    }

    /**
     * 是否为双目单通道，单流
     *
     * @param entity camera
     * @return true：双目单通道，单流 false：不是
     */
    public static boolean isDoubleScreenWithFlow(@NonNull GetDeviceListRes.CameraModel entity) {
        // The capability branch is the same camNum == 2 test as in isDoubleScreen. Any device that
        // reports a nonzero camNum therefore gets the same answer from both methods; only the
        // model fallback lists differ.
        if (entity.getDeviceCapabilitySet() != null &&
                entity.getDeviceCapabilitySet().getCap() != null &&
                entity.getDeviceCapabilitySet().getCap().getVideo() != null &&
                entity.getDeviceCapabilitySet().getCap().getVideo().getCamNum() != 0) {
            return entity.getDeviceCapabilitySet().getCap().getVideo().getCamNum() == 2;
        }

        // Substring match, so any model string containing one of these codes anywhere qualifies.
        return entity.getModel().contains("C631") ||
                entity.getModel().contains("C601") ||
                entity.getModel().contains("C661");
    }

    /**
     * 是否支持云台
     *
     * @param entity camera
     * @return true：支持 ，反之，不支持
     */
    public static boolean isSupportPanTitle(@NonNull GetDeviceListRes.CameraModel entity) {
        // Two exact model strings are excluded before any capability is read, whatever their ptz
        // flag says. Calling equals on the literal means a null model just compares unequal
        // instead of throwing.
        return !"C361C2L_CV0ZB".equals(entity.getModel()) &&
                !"C361C2M_CV0ZB".equals(entity.getModel()) &&
                entity.getDeviceCapabilitySet() != null
                && entity.getDeviceCapabilitySet().getCap() != null
                && entity.getDeviceCapabilitySet().getCap().getPtz() != null
                && entity.getDeviceCapabilitySet().getCap().getPtz().isPanTilt();
    }

    /**
     * 是否支持自动亮度调节
     *
     * @param entity camera
     * @return true：支持 ，反之，不支持
     */
    public static boolean isAutoBrightness(@NonNull GetDeviceListRes.CameraModel entity) {
        // Same null-safe chain as isMuteIcon, ending at the device section's auto-brightness flag.
        return entity.getDeviceCapabilitySet() != null
                && entity.getDeviceCapabilitySet().getCap() != null
                && entity.getDeviceCapabilitySet().getCap().getDevice() != null
                && entity.getDeviceCapabilitySet().getCap().getDevice().isAutoBrightness();
    }

    /**
     * 是否支持全彩
     *
     * @param entity camera
     * @return true：支持 ，反之，不支持
     */
    public static boolean isSupportFullColor(@NonNull GetDeviceListRes.CameraModel entity) {
        // False when the device section is absent, so older entries without capabilities never
        // show the full-colour option.
        return entity.getDeviceCapabilitySet() != null
                && entity.getDeviceCapabilitySet().getCap() != null
                && entity.getDeviceCapabilitySet().getCap().getDevice() != null
                && entity.getDeviceCapabilitySet().getCap().getDevice().isSupportFullColor();
    }


    /**
     * 是否支持录像下载
     *
     * @param entity camera
     * @return true：支持 ，反之，不支持
     */
    public static boolean isSupportRecordDownload(@NonNull GetDeviceListRes.CameraModel entity) {
        // Reads the storage section rather than the device section; a missing storage section
        // gives false.
        return entity.getDeviceCapabilitySet() != null &&
                entity.getDeviceCapabilitySet().getCap() != null &&
                entity.getDeviceCapabilitySet().getCap().getStorage() != null &&
                entity.getDeviceCapabilitySet().getCap().getStorage().isSDRecordDownload();
    }

    /**
     * 是否显示白光灯
     *
     * @param entity camera
     * @return true：显示 ，反之，不显示
     */
    public static boolean isShowWhiteLed(@NonNull GetDeviceListRes.CameraModel entity) {
        // The flag is an int, not a boolean: only the value 1 counts, and every other value, 0
        // included, gives false.
        return entity.getDeviceCapabilitySet() != null
                && entity.getDeviceCapabilitySet().getCap() != null
                && entity.getDeviceCapabilitySet().getCap().getDevice() != null
                && entity.getDeviceCapabilitySet().getCap().getDevice().getIsShowWhiteLed() == 1;
    }

    /**
     * 是否支持LED灯
     *
     * @param entity camera
     * @return true：支持 ，反之，不支持
     */
    public static boolean isSupportLed(@NonNull GetDeviceListRes.CameraModel entity) {
        // Needs the nested LED object itself to be present as well as its enable flag.
        return entity.getDeviceCapabilitySet() != null
                && entity.getDeviceCapabilitySet().getCap() != null
                && entity.getDeviceCapabilitySet().getCap().getDevice() != null
                && entity.getDeviceCapabilitySet().getCap().getDevice().getLed() != null
                && entity.getDeviceCapabilitySet().getCap().getDevice().getLed().isEnable();
    }

    /**
     * 是否支持巡航
     *
     * @param entity camera
     * @return true：支持 ，反之，不支持
     */
    public static boolean isSupportCruise(@NonNull GetDeviceListRes.CameraModel entity) {
        // Same cruise object that getCruiseMaxNum reads. This method reports whether cruise is
        // enabled, not how many presets it allows.
        return entity.getDeviceCapabilitySet() != null
                && entity.getDeviceCapabilitySet().getCap() != null
                && entity.getDeviceCapabilitySet().getCap().getPtz() != null
                && entity.getDeviceCapabilitySet().getCap().getPtz().getCruise() != null
                && entity.getDeviceCapabilitySet().getCap().getPtz().getCruise().isEnable();
    }

    /**
     * 是否支持移动侦测
     *
     * @param entity camera
     * @return true：支持 ，反之，不支持
     */
    public static boolean isSupportMotionDetect(@NonNull GetDeviceListRes.CameraModel entity) {
        // Reads the alarm section; a missing alarm section means no motion detection is offered.
        return entity.getDeviceCapabilitySet() != null
                && entity.getDeviceCapabilitySet().getCap() != null
                && entity.getDeviceCapabilitySet().getCap().getAlarm() != null
                && entity.getDeviceCapabilitySet().getCap().getAlarm().isMotionDetect();
    }

    /**
     * 是否支持人形检测
     *
     * @param entity camera
     * @return true：支持 ，反之，不支持
     */
    public static boolean isSupportPersonDetect(@NonNull GetDeviceListRes.CameraModel entity) {
        // Separate flag from motion detection in the same alarm section, so each can be on without
        // the other.
        return entity.getDeviceCapabilitySet() != null &&
                entity.getDeviceCapabilitySet().getCap() != null &&
                entity.getDeviceCapabilitySet().getCap().getAlarm() != null &&
                entity.getDeviceCapabilitySet().getCap().getAlarm().isPersonDetect();
    }

    /**
     * 是否支持发声告警
     *
     * @param entity camera
     * @return true：支持 ，反之，不支持
     */
    public static boolean isSupportVolumeAlarm(@NonNull GetDeviceListRes.CameraModel entity) {
        // The deepest chain here: alarm, alertAlarm and its options object must all exist before
        // the volume flag is read.
        return entity.getDeviceCapabilitySet() != null
                && entity.getDeviceCapabilitySet().getCap() != null
                && entity.getDeviceCapabilitySet().getCap().getAlarm() != null
                && entity.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm() != null
                && entity.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm().getOptions() != null
                && entity.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm().getOptions().isVolume();
    }

    /**
     * 是否支持告警铃声提示
     *
     * @param entity camera
     * @return true：支持 ，反之，不支持
     */
    public static boolean isSupportCustomAlarmTone(@NonNull GetDeviceListRes.CameraModel entity) {
        // Also reads the alarm section directly, not the alertAlarm object used by the volume and
        // visual checks.
        return entity.getDeviceCapabilitySet() != null
                && entity.getDeviceCapabilitySet().getCap() != null
                && entity.getDeviceCapabilitySet().getCap().getAlarm() != null
                && entity.getDeviceCapabilitySet().getCap().getAlarm().isCustomAlarmTone();
    }

    /**
     * 是否支持设备SD卡信息上报
     *
     * @param entity camera
     * @return true：支持 ，反之，不支持
     */
    public static boolean isSupportSDInfoReport(@NonNull GetDeviceListRes.CameraModel entity) {
        // Storage-section flag; false whenever storage capabilities are absent.
        return entity.getDeviceCapabilitySet() != null &&
                entity.getDeviceCapabilitySet().getCap() != null &&
                entity.getDeviceCapabilitySet().getCap().getStorage() != null &&
                entity.getDeviceCapabilitySet().getCap().getStorage().isSDInfoReport();
    }


    /**
     * 是否连续录制模式
     *
     * @param entity camera
     * @return true：连续录制模式  false：不是
     */
    public static boolean isSupportContinuousRecording(@NonNull GetDeviceListRes.CameraModel entity) {
        // Reads the lowPowerCap object under device. A device without that object reports no
        // continuous-recording support even if other sections are present.
        return entity.getDeviceCapabilitySet() != null
                && entity.getDeviceCapabilitySet().getCap() != null
                && entity.getDeviceCapabilitySet().getCap().getDevice() != null
                && entity.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap() != null
                && entity.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap().isRecordStrategy();
    }

    /**
     * 是否支持录像播放速度
     *
     * @param entity camera
     * @return true：支持 ，反之，不支持
     */
    public static boolean isSupportRecordSpeed(@NonNull GetDeviceListRes.CameraModel entity) {
        // Storage-section flag for playback speed, with the same null handling as the other
        // storage checks.
        return entity.getDeviceCapabilitySet() != null &&
                entity.getDeviceCapabilitySet().getCap() != null &&
                entity.getDeviceCapabilitySet().getCap().getStorage() != null
                && entity.getDeviceCapabilitySet().getCap().getStorage().isSDRecordSpeed();
    }

    /**
     * 获取设备是否支持AI语音、AI手势
     */
    public static boolean isSupportAiVoice(@NonNull GetDeviceListRes.CameraModel entity) {

        // Only the first entry of the aiSupport list is read. An empty but non-null list makes
        // get(0) throw IndexOutOfBoundsException rather than return false.
        return entity.getDeviceCapabilitySet() != null && entity.getDeviceCapabilitySet().getCap() != null && entity.getDeviceCapabilitySet().getCap().getAi() != null
                && entity.getDeviceCapabilitySet().getCap().getAi().getAiSupport() != null && entity.getDeviceCapabilitySet().getCap().getAi().getAiSupport().get(0) != null
                && entity.getDeviceCapabilitySet().getCap().getAi().getAiSupport().get(0).getSpeechRecognition() != null && entity.getDeviceCapabilitySet().getCap().getAi().getAiSupport().get(0).getSpeechRecognition().isEnable();
    }

    /**
     * Reads the same first aiSupport entry as isSupportAiVoice, but its gesture flag; the same
     * empty-list rule applies.
     */
    public static boolean isSupportAiGestures(@NonNull GetDeviceListRes.CameraModel entity) {

        return entity.getDeviceCapabilitySet() != null && entity.getDeviceCapabilitySet().getCap() != null && entity.getDeviceCapabilitySet().getCap().getAi() != null
                && entity.getDeviceCapabilitySet().getCap().getAi().getAiSupport() != null && entity.getDeviceCapabilitySet().getCap().getAi().getAiSupport().get(0) != null
                && entity.getDeviceCapabilitySet().getCap().getAi().getAiSupport().get(0).getGestureRecognition() != null && entity.getDeviceCapabilitySet().getCap().getAi().getAiSupport().get(0).getGestureRecognition().isEnable();
    }


    /**
     * 是否为C302或C401型号
     *
     * @param entity camera
     * @return true：是 false：不是
     */
    public static boolean isC302OrC401(@NonNull GetDeviceListRes.CameraModel entity) {
        // Pure model-string test with no capability lookup. A null model throws
        // NullPointerException.
        return entity.getModel().contains("C302") || entity.getModel().contains("C401");
    }

    /**
     * 是否为单屏
     *
     * @param entity camera
     * @return true：单屏 false：不是单屏
     */
    public static boolean isSingleScreen(@NonNull GetDeviceListRes.CameraModel entity) {
        // With no usable camNum (missing section or 0) the result is false; unlike the
        // double-screen checks, there is no model fallback.
        if (entity.getDeviceCapabilitySet() != null &&
                entity.getDeviceCapabilitySet().getCap() != null &&
                entity.getDeviceCapabilitySet().getCap().getVideo() != null &&
                entity.getDeviceCapabilitySet().getCap().getVideo().getCamNum() != 0) {

            // A camNum of 1 counts as single screen unless the model contains C302 or C401.
            if (entity.getDeviceCapabilitySet().getCap().getVideo().getCamNum() == 1) {
                //C302、C401 不按单屏处理
                return !isC302OrC401(entity);
            } else
                return entity.getDeviceCapabilitySet().getCap().getVideo().getCamNum() == 1;
        }

        // Reached only when camNum is unavailable or zero.
        return false;
    }

    /**
     * 获取强制分屏Camid
     *
     * @param entity camera
     * @return camId
     */
    public static int getSplitCameraId(@NonNull GetDeviceListRes.CameraModel entity) {
        // No null checks: the caller must first confirm that the video section has at least one
        // split item, for example through isFakeThreeScreen. Otherwise this throws.
        return entity.getDeviceCapabilitySet().getCap().getVideo().getSplitItems().get(0).getCamid();
    }

    /**
     * 获取支持的码流画质
     *
     * @param entity camera
     * @return 去重并排序后的画质列表
     */
    public static ArrayList<Integer> supportQuality(@NonNull GetDeviceListRes.CameraModel entity) {
        // Only the first stream's quality list is used. An empty streams list makes get(0) throw
        // instead of falling back to the default.
        if (entity.getDeviceCapabilitySet() != null &&
                entity.getDeviceCapabilitySet().getCap() != null &&
                entity.getDeviceCapabilitySet().getCap().getVideo() != null &&
                entity.getDeviceCapabilitySet().getCap().getVideo().getStreams() != null &&
                entity.getDeviceCapabilitySet().getCap().getVideo().getStreams().get(0) != null) {
            ArrayList<Integer> qualityArrayList = entity.getDeviceCapabilitySet().getCap().getVideo().getStreams().get(0).getQuality();
            // For models whose name contains C302 or C401, a new list holding the single value 2
            // is used in place of the reported one. These models offer only that quality, whatever
            // the capability lists.
            if (entity.getModel().contains("C302") || entity.getModel().contains("C401")) {
                qualityArrayList = new ArrayList<>();
                qualityArrayList.add(2);
            }
            // Duplicates are dropped first, keeping first-seen order; for example [2,0,2,1]
            // becomes [2,0,1]. The result is then ordered by a QualityComparator built with 0,
            // whose ordering is defined in that class.
            return (ArrayList<Integer>) new ArrayList<>(new LinkedHashSet<>(qualityArrayList)).stream().sorted(new QualityComparator(0)).collect(Collectors.toList());
        }

        // Default when the first stream is unavailable: a one-element list holding 0, built as an
        // anonymous ArrayList subclass.
        return new ArrayList<Integer>() {{
            add(0);
        }};
    }

    /**
     * 获取强制分屏布局类型
     *
     * @param entity camera
     * @return 分屏布局类型
     */
    public static int getSplitType(@NonNull GetDeviceListRes.CameraModel entity) {
        // Unchecked chain: throws if the capability set, cap or video section is null.
        return entity.getDeviceCapabilitySet().getCap().getVideo().getIsVideoSplit();
    }

    /**
     * 获取强制分屏点位
     *
     * @param entity camera
     * @return 分屏点位
     */
    public static ArrayList<ArrayList<Integer>> getSplitPoints(@NonNull GetDeviceListRes.CameraModel entity) {
        // Returns the points list of the first split item, the same list isFakeThreeScreen sizes;
        // like getSplitCameraId, it assumes at least one split item exists.
        return entity.getDeviceCapabilitySet().getCap().getVideo().getSplitItems().get(0).getPoints();
    }

    /**
     * When a videoOut object is present, its enable flag decides the answer on its own. The model
     * fallback applies only when it is missing.
     */
    public static boolean isSmartCameraWithScreen(@NonNull GetDeviceListRes.CameraModel entity) {
        if (entity.getDeviceCapabilitySet() != null &&
                entity.getDeviceCapabilitySet().getCap() != null &&
                entity.getDeviceCapabilitySet().getCap().getVideo() != null &&
                entity.getDeviceCapabilitySet().getCap().getVideo().getVideoOut() != null)
            return entity.getDeviceCapabilitySet().getCap().getVideo().getVideoOut().isEnable();

        return entity.getModel().contains("C101")
                || entity.getModel().contains("C102")
                || entity.getModel().contains("C131");
    }

    /**
     * 获取支持呼叫按钮数量
     *
     * @param entity camera
     * @return 呼叫按钮数量，默认2
     */
    public static int getCallkeyNum(@NonNull GetDeviceListRes.CameraModel entity) {
        // A reported 0 is treated like a missing value, so the result is never 0. For example,
        // callkeyNum 0 gives 2 and callkeyNum 4 gives 4.
        if (entity.getDeviceCapabilitySet() != null
                && entity.getDeviceCapabilitySet().getCap() != null
                && entity.getDeviceCapabilitySet().getCap().getVideo() != null
                && entity.getDeviceCapabilitySet().getCap().getVideo().getVideoOut() != null
                && entity.getDeviceCapabilitySet().getCap().getVideo().getVideoOut().getCallkeyNum() != 0) {
            return entity.getDeviceCapabilitySet().getCap().getVideo().getVideoOut().getCallkeyNum();
        } else
            return 2;
    }

    /**
     * 获取预置点巡航数量
     *
     * @param entity camera
     * @return 预置点最大数量，默认6
     */
    public static int getCruiseMaxNum(@NonNull GetDeviceListRes.CameraModel entity) {
        // Unlike getCallkeyNum, a reported maxPresets of 0 is returned as is. The default of 6
        // applies only when the cruise object is missing.
        if (entity.getDeviceCapabilitySet() != null
                && entity.getDeviceCapabilitySet().getCap() != null
                && entity.getDeviceCapabilitySet().getCap().getPtz() != null
                && entity.getDeviceCapabilitySet().getCap().getPtz().getCruise() != null) {
            return entity.getDeviceCapabilitySet().getCap().getPtz().getCruise().getMaxPresets();
        } else
            return 6;
    }

    /**
     * 是否支持TF卡存储
     *
     * @param entity camera
     * @return true：支持 ，反之，不支持
     */
    public static boolean isSupportTFStorage(@NonNull GetDeviceListRes.CameraModel entity) {
        // Storage-section flag; the availability of an inserted card is judged separately by
        // TFStorageIsCanUse.
        return entity.getDeviceCapabilitySet() != null
                && entity.getDeviceCapabilitySet().getCap() != null
                && entity.getDeviceCapabilitySet().getCap().getStorage() != null
                && entity.getDeviceCapabilitySet().getCap().getStorage().isSupportTFCard();
    }

    /**
     * TF卡状态
     *
     * @param tfStatus TF卡状态
     * @return true: 可用
     */
    public static boolean TFStorageIsCanUse(int tfStatus) {
        // Exactly two status codes count as usable; every other value, including 0 and negatives,
        // gives false.
        return tfStatus == 1 || tfStatus == 4;
    }


    /**
     * 是否支持画面熄屏
     *
     * @param entity camera
     * @return true：支持 ，反之，不支持
     */
    public static boolean isSupportScreenOff(@NonNull GetDeviceListRes.CameraModel entity) {
        // Reads the videoOut object, the same one the call-key, home-screen and multi-call checks
        // use.
        return entity.getDeviceCapabilitySet() != null
                && entity.getDeviceCapabilitySet().getCap() != null
                && entity.getDeviceCapabilitySet().getCap().getVideo() != null
                && entity.getDeviceCapabilitySet().getCap().getVideo().getVideoOut() != null
                && entity.getDeviceCapabilitySet().getCap().getVideo().getVideoOut().isScreenOff();
    }

    /**
     * 是否支持警报
     *
     * @param entity camera
     * @return true：支持 ，反之，不支持
     */
    public static boolean isSupportVisualAlarm(@NonNull GetDeviceListRes.CameraModel entity) {
        // Uses alertAlarm's own enable flag, whereas isSupportVolumeAlarm reads the nested options
        // object.
        return entity.getDeviceCapabilitySet() != null
                && entity.getDeviceCapabilitySet().getCap() != null
                && entity.getDeviceCapabilitySet().getCap().getAlarm() != null
                && entity.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm() != null
                && entity.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm().isEnable();
    }

    /**
     * 获取支持告警模式，默认为0、1、2三种模式
     *
     * @param entity camera
     * @return 支持模式
     */
    public static ArrayList<Integer> supportAlarmModels(@NonNull GetDeviceListRes.CameraModel entity) {
        // Once a mode list is present it replaces the defaults entirely, even when it is empty; an
        // empty reported list returns an empty result.
        if (entity.getDeviceCapabilitySet() != null
                && entity.getDeviceCapabilitySet().getCap() != null
                && entity.getDeviceCapabilitySet().getCap().getAlarm() != null
                && entity.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm() != null
                && entity.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm().getMode() != null) {
            ArrayList<Integer> modes = entity.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm().getMode();
            // Removes duplicates while keeping first-seen order, with no sorting; for example
            // [1,0,1] becomes [1,0].
            return new ArrayList<>(new LinkedHashSet<>(modes));
        }

        // Default of three modes when alertAlarm or its mode list is missing.
        return new ArrayList<Integer>() {{
            add(0);
            add(1);
            add(2);
        }};
    }


    /**
     * 是否支持增强
     *
     * @param entity camera
     * @return true：支持 ，反之，不支持
     */
    public static boolean isSupportSoftAgc(@NonNull GetDeviceListRes.CameraModel entity) {
        // The only check reading the audio section; both audio and its audioOut object must exist.
        return entity.getDeviceCapabilitySet() != null
                && entity.getDeviceCapabilitySet().getCap() != null
                && entity.getDeviceCapabilitySet().getCap().getAudio() != null
                && entity.getDeviceCapabilitySet().getCap().getAudio().getAudioOut() != null
                && entity.getDeviceCapabilitySet().getCap().getAudio().getAudioOut().isSoft_Agc();
    }


    /**
     * 是否支持人形过滤
     *
     * @param entity camera
     * @return true：支持 ，反之，不支持
     */
    public static boolean isSupportHumanFilterEnable(@NonNull GetDeviceListRes.CameraModel entity) {
        // Another lowPowerCap flag; false for any device lacking that object.
        return entity.getDeviceCapabilitySet() != null
                && entity.getDeviceCapabilitySet().getCap() != null
                && entity.getDeviceCapabilitySet().getCap().getDevice() != null
                && entity.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap() != null
                && entity.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap().isSupportHumanFilterEnable();
    }


    /**
     * 获取设备是否支持人形追踪
     *
     * @param entity camera
     * @return true：支持 ，反之，不支持
     */
    public static boolean isSupportPersonTrack(@NonNull GetDeviceListRes.CameraModel entity) {
        // Person tracking is read from lowPowerCap, not from the ai or alarm sections.
        return entity.getDeviceCapabilitySet() != null
                && entity.getDeviceCapabilitySet().getCap() != null
                && entity.getDeviceCapabilitySet().getCap().getDevice() != null
                && entity.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap() != null
                && entity.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap().isSupportPersonTrack();
    }

    /**
     * 获取设备是否支持PIR告警间隔设置
     *
     * @param entity camera
     * @return true：支持 ，反之，不支持
     */
    public static boolean isSupportPirIntervalEnable(@NonNull GetDeviceListRes.CameraModel entity) {
        // Same lowPowerCap null chain as the neighbouring checks, ending at the PIR interval flag.
        return entity.getDeviceCapabilitySet() != null
                && entity.getDeviceCapabilitySet().getCap() != null
                && entity.getDeviceCapabilitySet().getCap().getDevice() != null
                && entity.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap() != null
                && entity.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap().isSupportPirIntervalEnable();
    }

    /**
     * 获取设备录制参数可在摄像头设置
     *
     * @param entity camera
     * @return true：支持 ，反之，不支持
     */
    public static boolean isSupportRecordParamEnable(@NonNull GetDeviceListRes.CameraModel entity) {
        // Reads the record-parameter flag from lowPowerCap; a missing object gives false.
        return entity.getDeviceCapabilitySet() != null
                && entity.getDeviceCapabilitySet().getCap() != null
                && entity.getDeviceCapabilitySet().getCap().getDevice() != null
                && entity.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap() != null
                && entity.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap().isSupportRecordParamEnable();
    }

    /**
     * 是否为低功耗摄像头
     *
     * @param entity camera
     * @return true：是 ，反之，不是
     */
    public static boolean isLowPowerConsumption(@NonNull GetDeviceListRes.CameraModel entity) {
        // When lowPowerCap exists, its enable flag is the whole answer, so a device that reports
        // it disabled is not low-power even if its model is listed below.
        if (entity.getDeviceCapabilitySet() != null
                && entity.getDeviceCapabilitySet().getCap() != null
                && entity.getDeviceCapabilitySet().getCap().getDevice() != null
                && entity.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap() != null) {

            // No model fallback is consulted on this branch.
            return entity.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap().isEnable();

        } else
            return entity.getModel().contains("C09")
                    || entity.getModel().contains("C500")
                    || entity.getModel().contains("C401")
                    || entity.getModel().contains("C341");
    }

    /**
     * 是否支持报警器功能
     *
     * @param entity camera
     * @return true：支持 ，反之，不支持
     */
    public static boolean isSupportSiren(@NonNull GetDeviceListRes.CameraModel entity) {
        // Requires the io object under device in addition to the siren flag.
        return entity.getDeviceCapabilitySet() != null &&
                entity.getDeviceCapabilitySet().getCap() != null &&
                entity.getDeviceCapabilitySet().getCap().getDevice() != null &&
                entity.getDeviceCapabilitySet().getCap().getDevice().getIo() != null &&
                entity.getDeviceCapabilitySet().getCap().getDevice().getIo().isSupportSiren();
    }

    /**
     * 是否支持设置的屏幕熄灭功能
     *
     * @param entity camera
     * @return true：支持 ，反之，不支持
     */
    public static boolean isSupportScreenTurnOff(@NonNull GetDeviceListRes.CameraModel entity) {
        // Device-section icon flag; distinct from isSupportScreenOff, which reads videoOut.
        return entity.getDeviceCapabilitySet() != null &&
                entity.getDeviceCapabilitySet().getCap() != null &&
                entity.getDeviceCapabilitySet().getCap().getDevice() != null &&
                entity.getDeviceCapabilitySet().getCap().getDevice().isScreenOpIcon();
    }

    /**
     * 是否支持家庭画面功能
     *
     * @param entity camera
     * @return true：支持 ，反之，不支持
     */
    public static boolean isSupportHomeScreen(@NonNull GetDeviceListRes.CameraModel entity){
        // videoOut flag; a device without a videoOut object never offers the home-screen picture
        // option.
        return  entity.getDeviceCapabilitySet() != null &&
                entity.getDeviceCapabilitySet().getCap() != null &&
                entity.getDeviceCapabilitySet().getCap().getVideo() != null &&
                entity.getDeviceCapabilitySet().getCap().getVideo().getVideoOut() != null &&
                entity.getDeviceCapabilitySet().getCap().getVideo().getVideoOut().isBgPicChangeable();
    }

    /**
     * 是否支持多路呼叫设置
     *
     * @param entity camera
     * @return true：支持 ，反之，不支持
     */
    public static boolean isSupportCallSetUp(@NonNull GetDeviceListRes.CameraModel entity) {
        // Same videoOut null chain as isSupportHomeScreen, ending at the multi-call flag.
        return entity.getDeviceCapabilitySet() != null &&
                entity.getDeviceCapabilitySet().getCap() != null &&
                entity.getDeviceCapabilitySet().getCap().getVideo() != null &&
                entity.getDeviceCapabilitySet().getCap().getVideo().getVideoOut() != null &&
                entity.getDeviceCapabilitySet().getCap().getVideo().getVideoOut().isMultiCall();
    }

    /**
     * 是否支持设备设置中的设备呼叫功能
     * @param entity camera
     * @return true：支持 ，反之，不支持
     */
    public static boolean isDevVoiceCall(@NonNull GetDeviceListRes.CameraModel entity){
        // Device-section flag with the usual null-safe chain.
        return entity.getDeviceCapabilitySet() != null
                && entity.getDeviceCapabilitySet().getCap() != null
                && entity.getDeviceCapabilitySet().getCap().getDevice() != null
                && entity.getDeviceCapabilitySet().getCap().getDevice().isDevVoiceCall();
    }

    /**
     * 是否云存仍在有效期
     *
     * @param entity camera
     * @return true：有效期 ，反之，未在有效期
     */
    public static boolean isWithinTheValidityOfCloudWithStatus(@NonNull GetDeviceListRes.CameraModel entity) {
        // Both conditions must hold: the storage capability must allow cloud and the entry's
        // isCloud field must be 1. A capability alone does not make it valid.
        return entity.getDeviceCapabilitySet() != null
                && entity.getDeviceCapabilitySet().getCap() != null
                && entity.getDeviceCapabilitySet().getCap().getStorage() != null
                && entity.getDeviceCapabilitySet().getCap().getStorage().isSupportCloud()
                && entity.getIsCloud() == 1;
    }

    /**
     * 是否支持云存套餐升级
     *
     * @param entity camera
     * @return true：支持 ，反之，不支持
     */
    public static boolean isCloudPackageCanUpgrade(@NonNull GetDeviceListRes.CameraModel entity) {
        // Reads only plain entry fields, with no capability lookup. cloudDay must be from 1 to 30
        // and cloudPolicy at most 7: policy 3 with 30 days gives true, while 0 or 31 days gives
        // false.
        return entity.getCloudPolicy() <= 7 && entity.getCloudDay() > 0 && entity.getCloudDay() <= 30;
    }

    /**
     * 是否支持云存储
     *
     * @param entity camera
     * @return true：支持 ，反之，不支持
     */
    public static boolean isSupportCloudStorage(@NonNull GetDeviceListRes.CameraModel entity) {
        // Capability only; the entry's own cloud status is not consulted, unlike
        // isWithinTheValidityOfCloudWithStatus.
        return entity.getDeviceCapabilitySet() != null
                && entity.getDeviceCapabilitySet().getCap() != null
                && entity.getDeviceCapabilitySet().getCap().getStorage() != null
                && entity.getDeviceCapabilitySet().getCap().getStorage().isSupportCloud();
    }

    /**
     * 设备是否在休眠中
     * @param entity camera
     * @return true：休眠ing ，反之，不在休眠中
     */
    public static boolean isDeviceDormancy(@NonNull GetDeviceListRes.CameraModel entity) {
        // Only the value 1 counts as dormant.
        return entity.getDevDormancy() == 1;
    }

    /**
     * 设备是否在线
     * @param entity camera
     * @return true：在线 ，反之，不在线
     */
    public static boolean isOnline(@NonNull GetDeviceListRes.CameraModel entity) {
        // Any positive status counts as online, so a status of 2, which isStandby reports, is also
        // online. Negative values are neither online nor offline.
        return entity.getDdnsStatus() > 0;
    }

    /**
     * 设备是否离线
     * @param entity camera
     * @return true：离线 ，反之，不离线
     */
    public static boolean isOffline(@NonNull GetDeviceListRes.CameraModel entity) {
        // Only 0 counts as offline; this is not simply the negation of isOnline.
        return entity.getDdnsStatus() == 0;
    }
    /**
     * 设备是否待机
     * @param entity camera
     * @return true：待机 ，反之，不在待机
     */
    public static boolean isStandby(@NonNull GetDeviceListRes.CameraModel entity) {
        // Overlaps with isOnline, since 2 is positive.
        return entity.getDdnsStatus() == 2;
    }

    /**
     * 是否为直推码
     *
     * @param entity camera
     * @return true：是直推码 false：不是直推码
     */
    public static boolean isCardLessPromotion(@NonNull GetDeviceListRes.CameraModel entity) {
        // Only promoType 2 qualifies; every other value gives false.
        return entity.getPromoType() == 2;
    }


    /**
     * WIFI 设备
     *
     * @param entity camera
     * @return true：是WIFI设备 false：不是
     */
    public static boolean isWifiDevice(@NonNull GetDeviceListRes.CameraModel entity) {
        // Exactly three camera type values qualify.
        return entity.getCameraType() == 2 || entity.getCameraType() == 3 || entity.getCameraType() == 4;
    }


    /**
     * 判断 是否为共享
     *
     * @param entity camera
     * @return true：是共享设备false：不是共享设备
     */
    public static boolean isShare(@NonNull GetDeviceListRes.CameraModel entity) {
        // Only 1 marks a shared entry; every other value counts as owned.
        return entity.getIsShare() == 1;
    }

    /**
     *  共享设备是否有操作权限，非共享设备始终有权限
     * @param entity camera
     * @return true：有权限 false：无权限
     */
    public static boolean isEnableOperation(@NonNull GetDeviceListRes.CameraModel entity) {
        // The purview value is consulted only for shared entries: an owned entry returns true
        // without it being read.
        return !isShare(entity) || entity.getPurview() == 1;
    }



    /**
     * 流量卡是否过期
     *
     * @param entity camera
     * @return true：过期 false：未过期
     */
    public static boolean isFlowExpires(@NonNull GetDeviceListRes.CameraModel entity) {
        // The three flow checks test different values of the same field, so at most one of them is
        // true; any other value makes all three false.
        return entity.getFlowExpires() == 2;
    }

    /**
     * 流量卡是否未开通
     *
     * @param entity camera
     * @return true：未开通 false：已开通
     */
    public static boolean isFlowNotOpen(@NonNull GetDeviceListRes.CameraModel entity) {
        // Value 1 of the same flowExpires field.
        return entity.getFlowExpires() == 1;
    }

    /**
     * 是否流量用完
     *
     * @param entity camera
     * @return true：流量用完 false：未用完
     */
    public static boolean isFlowUseUp(@NonNull GetDeviceListRes.CameraModel entity) {
        // Value 3 of flowExpires.
        return entity.getFlowExpires() == 3;
    }

    /**
     * 是否提醒倒计时
     * @param entity camera
     * @return true：提醒 false：不提醒
     */
    public static boolean isRemindCountDown(@NonNull GetDeviceListRes.CameraModel entity){
        // Only 1 turns the reminder on.
        return entity.getIsRemind() == 1;
    }

    /**
     * 设备是否锁定
     * @param entity camera
     * @return true：锁定 false：未锁定
     */
    public static boolean isDeviceLock(@NonNull GetDeviceListRes.CameraModel entity){
        // Locked when any one of three conditions holds. For example, enable 1, isWhite 1 and
        // directCard 0 still gives true; only 1, 1, 1 with enable nonzero gives false.
        return entity.getEnable() == 0 ||  entity.getIsWhite() != 1 ||  entity.getDirectCard() != 1;
    }
}
