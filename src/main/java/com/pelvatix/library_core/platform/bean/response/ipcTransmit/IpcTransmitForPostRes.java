/*
 * Holds a device's reported settings as one flat bean of int switches, levels and counters plus
 * string values, read through getters and written through setters. Five string fields hold JSON
 * text instead of plain values: cruise, pir, auto_maintenance, scrsaver_opt and
 * sound_alerts_config. Their getters unescape that text with StringEscapeUtils and parse it with
 * Gson into CruiseData, PirData, AutoMaintenanceData, ScrSaverOptData or SoundAlertsConfigData on
 * every call. Nothing is cached between calls. The only shared state is the fields themselves, and
 * no call order is required.
 */
package com.pelvatix.library_core.platform.bean.response.ipcTransmit;

import com.pelvatix.library_core.platform.bean.base.BaseRes;
import com.google.gson.Gson;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Fixes BaseRes's type argument to the nested DeviceUploadParam, so this response's typed body is
 * the parameter bean below. The outer class declares no other members.
 */
public class IpcTransmitForPostRes extends BaseRes<IpcTransmitForPostRes.DeviceUploadParam> {
       /**
        * Non-static inner class, so each instance belongs to an enclosing IpcTransmitForPostRes.
        * Creating one with new therefore needs an outer instance, written as res.new
        * DeviceUploadParam().
        */
       public class DeviceUploadParam {

        private int dev_indicator;
        private int wifi_strength;
        private int nightvision_mode;
        private int white_light;
        private int siren;
        private int dev_volume;
        private int anti_flicker;
        private int change_resolution;
        private int signal_strength;
        private int person_detect;
        private int person_detect_sensitivity;
        private int motion_track;
        private int alerts_interval;
        private int battery_level;
        private int battery_status;
        private int low_power_threshold;
        private int high_power_threshold;
        private int dev_dormancy;
        private int dev_dormancy_timeout;
        private int video_flip;
        private int video_watermark;
        private int motion_detect;
        private int motion_sensitivity;
        private int battery_model;
        private int normal_rec_mode;
        /**
         * Int-typed fields only take whole numbers in int range. A JSON value such as 1.5, or one
         * above Integer.MAX_VALUE, makes Gson reject the whole payload rather than just this
         * field.
         */
        private int network_reconnect_time;
        private int sd_storage_mode;
        private int sd_status;
        private int sd_total_size_mb;
        private int sd_free_size_mb;
        private int sound_light_alerts_enable;
        private int sound_light_alerts_mode;
        private int pir_sound_alerts_enable;
        private int pir_sound_alerts_volume;
        private int pir_light_alerts_enable;
        private int record_audio;
        /**
         * From here some settings are kept as strings. Unlike the five JSON-text fields further
         * down, these are returned as stored and never parsed.
         */
        private String timelapse_duration;
        private String parkingrecord_sen;
        private String timewakeup_interval;
        private String hit_sen;
        private String tiltangle_sen;
        private int playback_channel;
        /**
         * cruise holds JSON text, possibly with backslash-escaped quotes, and becomes an object
         * only when getCruise runs. pir, auto_maintenance, scrsaver_opt and sound_alerts_config
         * below work the same way.
         */
        private String cruise;
        private String pir;
        private String auto_maintenance;
        private int off_screen_cd;
        private int screen_status;
        /**
         * These two names begin with a capital letter, and Gson's default field naming is
         * case-sensitive. The incoming keys must therefore be SpeechRecognition and
         * GestureRecognition exactly.
         */
        private int SpeechRecognition;
        private int GestureRecognition;
        private String scrsaver_opt;
        private String sound_alerts_config;
        private int humanfilter_enable;
        private int soft_agc;
        private int recordmode_high_threshold;
        private int recordmode_low_threshold;
        private int dev_mute;

        @Override
        public String toString() {
            // Lists every field in declaration order. The JSON-text fields are printed as their
            // raw stored strings, not as parsed objects, and a null string shows as the word null
            // through string concatenation.
            return "DeviceUploadParam{" +
                    "dev_indicator=" + dev_indicator +
                    "', wifi_strength=" + wifi_strength +
                    "', nightvision_mode=" + nightvision_mode +
                    "', white_light=" + white_light +
                    "', siren=" + siren +
                    "', dev_volume=" + dev_volume +
                    "', anti_flicker=" + anti_flicker +
                    "', change_resolution=" + change_resolution +
                    "', signal_strength=" + signal_strength +
                    "', person_detect=" + person_detect +
                    "', person_detect_sensitivity=" + person_detect_sensitivity +
                    "', motion_track=" + motion_track +
                    "', alerts_interval=" + alerts_interval +
                    "', battery_level=" + battery_level +
                    "', battery_status=" + battery_status +
                    "', low_power_threshold=" + low_power_threshold +
                    "', high_power_threshold=" + high_power_threshold +
                    "', dev_dormancy=" + dev_dormancy +
                    "', dev_dormancy_timeout=" + dev_dormancy_timeout +
                    "', video_flip=" + video_flip +
                    "', video_watermark=" + video_watermark +
                    "', motion_detect=" + motion_detect +
                    "', motion_sensitivity=" + motion_sensitivity +
                    "', battery_model=" + battery_model +
                    "', normal_rec_mode=" + normal_rec_mode +
                    "', network_reconnect_time=" + network_reconnect_time +
                    "', sd_storage_mode=" + sd_storage_mode +
                    "', sd_status=" + sd_status +
                    "', sd_total_size_mb=" + sd_total_size_mb +
                    "', sd_free_size_mb=" + sd_free_size_mb +
                    "', sound_light_alerts_enable=" + sound_light_alerts_enable +
                    "', sound_light_alerts_mode=" + sound_light_alerts_mode +
                    "', pir_sound_alerts_enable=" + pir_sound_alerts_enable +
                    "', pir_sound_alerts_volume=" + pir_sound_alerts_volume +
                    "', pir_light_alerts_enable=" + pir_light_alerts_enable +
                    "', record_audio=" + record_audio +
                    "', timelapse_duration='" + timelapse_duration +
                    "', parkingrecord_sen='" + parkingrecord_sen +
                    "', timewakeup_interval='" + timewakeup_interval +
                    "', hit_sen='" + hit_sen +
                    "', tiltangle_sen='" + tiltangle_sen +
                    "', playback_channel=" + playback_channel +
                    ", cruise='" + cruise +
                    "', pir='" + pir +
                    "', auto_maintenance='" + auto_maintenance +
                    "', off_screen_cd=" + off_screen_cd +
                    "', screen_status=" + screen_status +
                    "', SpeechRecognition=" + SpeechRecognition +
                    "', GestureRecognition=" + GestureRecognition +
                    "', scrsaver_opt='" + scrsaver_opt +
                    "', sound_alerts_config='" + sound_alerts_config +
                    "', humanfilter_enable=" + humanfilter_enable +
                    "', soft_agc=" + soft_agc +
                    "', recordmode_high_threshold=" + recordmode_high_threshold +
                    "', recordmode_low_threshold=" + recordmode_low_threshold +
                    "', dev_mute=" + dev_mute +
                    '}';
        }

        /**
         * Each plain getter returns the stored field unchanged. An int key that never arrived
         * reads as 0, so 0 cannot be told apart from an absent value.
         */
        public int getDev_indicator() {
            return dev_indicator;
        }

        public int getWifi_strength() {
            return wifi_strength;
        }

        public int getNightvision_mode() {
            return nightvision_mode;
        }

        public int getWhite_light() {
            return white_light;
        }

        public int getSiren() {
            return siren;
        }

        public int getDev_volume() {
            return dev_volume;
        }

        public int getAnti_flicker() {
            return anti_flicker;
        }

        public int getChange_resolution() {
            return change_resolution;
        }

        public int getSignal_strength() {
            return signal_strength;
        }

        public int getPerson_detect() {
            return person_detect;
        }

        public int getPerson_detect_sensitivity() {
            return person_detect_sensitivity;
        }

        public int getMotion_track() {
            return motion_track;
        }

        public int getAlerts_interval() {
            return alerts_interval;
        }

        public int getBattery_level() {
            return battery_level;
        }

        public int getBattery_status() {
            return battery_status;
        }

        public int getLow_power_threshold() {
            return low_power_threshold;
        }

        public int getHigh_power_threshold() {
            return high_power_threshold;
        }

        public int getDev_dormancy() {
            return dev_dormancy;
        }

        public int getDev_dormancy_timeout() {
            return dev_dormancy_timeout;
        }

        public int getVideo_flip() {
            return video_flip;
        }

        public int getVideo_watermark() {
            return video_watermark;
        }

        public int getMotion_detect() {
            return motion_detect;
        }

        public int getMotion_sensitivity() {
            return motion_sensitivity;
        }

        public int getBattery_model() {
            return battery_model;
        }

        public int getNormal_rec_mode() {
            return normal_rec_mode;
        }

        public int getNetwork_reconnect_time() {
            return network_reconnect_time;
        }

        public int getSd_storage_mode() {
            return sd_storage_mode;
        }

        public int getSd_status() {
            return sd_status;
        }

        public int getSd_total_size_mb() {
            return sd_total_size_mb;
        }

        public int getSd_free_size_mb() {
            return sd_free_size_mb;
        }

        public int getSound_light_alerts_enable() {
            return sound_light_alerts_enable;
        }

        public int getSound_light_alerts_mode() {
            return sound_light_alerts_mode;
        }

        public int getPir_sound_alerts_enable() {
            return pir_sound_alerts_enable;
        }

        public int getPir_sound_alerts_volume() {
            return pir_sound_alerts_volume;
        }

        public int getPir_light_alerts_enable() {
            return pir_light_alerts_enable;
        }

        public int getRecord_audio() {
            return record_audio;
        }

        /**
         * String settings come back exactly as received, with no trimming or parsing. An absent
         * key gives null, not an empty string.
         */
        public String getTimelapse_duration() {
            return timelapse_duration;
        }

        public String getParkingrecord_sen() {
            return parkingrecord_sen;
        }

        public String getTimewakeup_interval() {
            return timewakeup_interval;
        }

        /**
         * Reads the hit_sen field under the shorter accessor name hit. Code that looks up
         * accessors by property name must use getHit and setHit for it.
         */
        public String getHit() {
            return hit_sen;
        }
        public String getTiltangle_sen() {
            return tiltangle_sen;
        }

        public int getPlayback_channel() {
            return playback_channel;
        }
        /**
         * Decodes cruise on each call. First unescapeJson turns text such as {\"a\":1} into
         * {"a":1}; text that is already plain JSON passes through unchanged unless it has
         * backslash escapes of its own. Gson then builds a new CruiseData. Because the result is a
         * fresh object every time, edits to it are not kept; store changes with setCruise and a
         * JSON string. A null field yields null, and malformed text makes Gson throw
         * JsonSyntaxException.
         */
        public  CruiseData getCruise() {
            return new Gson().fromJson(StringEscapeUtils.unescapeJson(cruise),CruiseData.class);
        }


        /**
         * Camel-case accessor pair for humanfilter_enable. Gson works on the field, so the payload
         * key remains humanfilter_enable whatever these methods are called.
         */
        public int getHumanFilterEnable()
        {
            return humanfilter_enable;
        }

        public void setHumanFilterEnable(int enable)
        {
            humanfilter_enable = enable;
        }

        /**
         * Setters store the value as given, with no range or consistency checks. Negative or
         * out-of-scale numbers are kept as passed.
         */
        public void setNightvision_mode(int nightvision_mode) {
            this.nightvision_mode = nightvision_mode;
        }

        public void setWhite_light(int white_light) {
            this.white_light = white_light;
        }

        public void setSiren(int siren) {
            this.siren = siren;
        }

        public void setDev_volume(int dev_volume) {
            this.dev_volume = dev_volume;
        }

        public void setAnti_flicker(int anti_flicker) {
            this.anti_flicker = anti_flicker;
        }

        public void setChange_resolution(int change_resolution) {
            this.change_resolution = change_resolution;
        }

        public void setSignal_strength(int signal_strength) {
            this.signal_strength = signal_strength;
        }

        public void setPerson_detect(int person_detect) {
            this.person_detect = person_detect;
        }

        public void setPerson_detect_sensitivity(int person_detect_sensitivity) {
            this.person_detect_sensitivity = person_detect_sensitivity;
        }

        public void setMotion_track(int motion_track) {
            this.motion_track = motion_track;
        }

        public void setAlerts_interval(int alerts_interval) {
            this.alerts_interval = alerts_interval;
        }

        public void setBattery_level(int battery_level) {
            this.battery_level = battery_level;
        }

        public void setBattery_status(int battery_status) {
            this.battery_status = battery_status;
        }

        public void setHigh_power_threshold(int high_power_threshold) {
            this.high_power_threshold = high_power_threshold;
        }

        public void setVideo_flip(int video_flip) {
            this.video_flip = video_flip;
        }

        public void setVideo_watermark(int video_watermark) {
            this.video_watermark = video_watermark;
        }

        public void setBattery_model(int battery_model) {
            this.battery_model = battery_model;
        }

        public void setNormal_rec_mode(int normal_rec_mode) {
            this.normal_rec_mode = normal_rec_mode;
        }

        public void setNetwork_reconnect_time(int network_reconnect_time) {
            this.network_reconnect_time = network_reconnect_time;
        }

        public void setSd_storage_mode(int sd_storage_mode) {
            this.sd_storage_mode = sd_storage_mode;
        }

        public void setSd_status(int sd_status) {
            this.sd_status = sd_status;
        }

        public void setSd_total_size_mb(int sd_total_size_mb) {
            this.sd_total_size_mb = sd_total_size_mb;
        }

        public void setSd_free_size_mb(int sd_free_size_mb) {
            this.sd_free_size_mb = sd_free_size_mb;
        }

        public void setSound_light_alerts_enable(int sound_light_alerts_enable) {
            this.sound_light_alerts_enable = sound_light_alerts_enable;
        }

        public void setSound_light_alerts_mode(int sound_light_alerts_mode) {
            this.sound_light_alerts_mode = sound_light_alerts_mode;
        }

        public void setPir_sound_alerts_enable(int pir_sound_alerts_enable) {
            this.pir_sound_alerts_enable = pir_sound_alerts_enable;
        }

        public void setPir_sound_alerts_volume(int pir_sound_alerts_volume) {
            this.pir_sound_alerts_volume = pir_sound_alerts_volume;
        }

        public void setPir_light_alerts_enable(int pir_light_alerts_enable) {
            this.pir_light_alerts_enable = pir_light_alerts_enable;
        }

        public void setRecord_audio(int record_audio) {
            this.record_audio = record_audio;
        }

        /**
         * Accepts any string, including null, which toString then prints as null.
         */
        public void setTimelapse_duration(String timelapse_duration) {
            this.timelapse_duration = timelapse_duration;
        }


        public void setDev_dormancy(int dev_dormancy) {
            this.dev_dormancy = dev_dormancy;
        }

        public void setWifi_strength(int wifi_strength) {
            this.wifi_strength = wifi_strength;
        }

        public void setDev_indicator(int dev_indicator) {
            this.dev_indicator = dev_indicator;
        }

        public void setParkingrecord_sen(String parkingrecord_sen) {
            this.parkingrecord_sen = parkingrecord_sen;
        }

        public void setTimewakeup_interval(String timewakeup_interval) {
            this.timewakeup_interval = timewakeup_interval;
        }

        /**
         * Writes hit_sen, matching getHit.
         */
        public void setHit(String hit) {
            this.hit_sen = hit;
        }

        public void setTiltangle_sen(String tiltangle_sen) {
            this.tiltangle_sen = tiltangle_sen;
        }


        public void setPlayback_channel(int playback_channel) {
            this.playback_channel = playback_channel;
        }

        /**
         * Camel-case accessors for dev_mute; the field name, and so the payload key, stays
         * dev_mute.
         */
        public int getDevMute(){
            return dev_mute;
        }
        public void setDevMute(int mute){
            dev_mute = mute;
        }

        /**
         * Takes the JSON text, escaped or plain, that getCruise later parses. Nothing is validated
         * here, so bad text only fails when getCruise is called.
         */
        public void setCruise(String cruise) {
            this.cruise = cruise;
        }

        public void setLow_power_threshold(int low_power_threshold) {
            this.low_power_threshold = low_power_threshold;
        }

        public void setDev_dormancy_timeout(int dev_dormancy_timeout) {
            this.dev_dormancy_timeout = dev_dormancy_timeout;
        }

        public void setMotion_detect(int motion_detect) {
            this.motion_detect = motion_detect;
        }

        public void setMotion_sensitivity(int motion_sensitivity) {
            this.motion_sensitivity = motion_sensitivity;
        }

        /**
         * Same decoding as getCruise, but into PirData. For example, stored text
         * {\"pir_enable\":1,\"pir_interval\":30} gives a PirData with pir_enable 1, pir_interval
         * 30, pir_sensitivity 0 and a null pir_deployed_scheme, since absent keys keep their
         * defaults.
         */
        public  PirData getPir() {
            return new Gson().fromJson(StringEscapeUtils.unescapeJson(pir),PirData.class);
        }

        /**
         * Stores the raw text. getPir parses it again on every read, so a new value is seen at
         * once.
         */
        public void setPir(String pir) {
            this.pir = pir;
        }
        /**
         * Parses auto_maintenance into a new AutoMaintenanceData on each call. Null gives null and
         * bad text throws, as in getCruise.
         */
        public AutoMaintenanceData getAuto_maintenance() {
            return new Gson().fromJson(StringEscapeUtils.unescapeJson(auto_maintenance),AutoMaintenanceData.class);
        }

        /**
         * Kept as unparsed JSON text until getAuto_maintenance reads it.
         */
        public void setAuto_maintenance(String auto_maintenance) {
            this.auto_maintenance = auto_maintenance;
        }

        public int getOff_screen_cd() {
            return this.off_screen_cd;
        }
        public void setOff_screen_cd(int off_screen_cd) {
            this.off_screen_cd = off_screen_cd;
        }

        public int getScreen_status() {
            return this.screen_status;
        }
        public void setScreen_status(int screen_status) {
            this.screen_status = screen_status;
        }

        public int getSpeechRecognition() {
            return this.SpeechRecognition;
        }
        public void setSpeechRecognition(int SpeechRecognition) {
            this.SpeechRecognition = SpeechRecognition;
        }

        public int getGestureRecognition() {
            return this.GestureRecognition;
        }
        public void setGestureRecognition(int GestureRecognition) {
            this.GestureRecognition = GestureRecognition;
        }

        /**
         * For example, stored text {\"mode\":1,\"time\":60,\"id\":2} unescapes to plain JSON and
         * yields a ScrSaverOptData with mode 1, time 60 and id 2. A missing key leaves its value
         * at 0.
         */
        public ScrSaverOptData getScrsaver_opt() {
            return new Gson().fromJson(StringEscapeUtils.unescapeJson(this.scrsaver_opt),ScrSaverOptData.class);
        }
        public void setScrsaver_opt(String scrsaver_opt) {
            this.scrsaver_opt = scrsaver_opt;
        }

        /**
         * Camel-case accessors for soft_agc; the payload key stays soft_agc.
         */
        public int getSoftAgc() {
            return this.soft_agc;
        }
        public void setSoftAgc(int soft_agc) {
            this.soft_agc = soft_agc;
        }

        /**
         * The high and low record-mode thresholds are stored independently. No check here relates
         * one to the other.
         */
        public void setRecordmode_high_threshold(int recordmode_high_threshold) {
            this.recordmode_high_threshold= recordmode_high_threshold;
        }

        public int getRecordmode_high_threshold() {
            return this.recordmode_high_threshold;
        }
        public void setRecordmode_low_threshold(int recordmode_low_threshold) {
            this.recordmode_low_threshold= recordmode_low_threshold;
        }

        public int getRecordmode_low_threshold() {
            return this.recordmode_low_threshold;
        }
        /**
         * Parses sound_alerts_config into a new SoundAlertsConfigData on each call. A nested list
         * such as [[1,2],[3,4]] under sound_alerts_time arrives as an int[][] of two rows with two
         * entries each.
         */
        public SoundAlertsConfigData getSoundAlertsConfig() {
            return new Gson().fromJson(StringEscapeUtils.unescapeJson(sound_alerts_config),SoundAlertsConfigData.class);
        }

        /**
         * Camel-case setter that keeps sound_alerts_config as raw JSON text for
         * getSoundAlertsConfig to parse later.
         */
        public void setSoundAlertsConfig(String sound_alerts_config) {
            this.sound_alerts_config = sound_alerts_config;
        }

    }



}
