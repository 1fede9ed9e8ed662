/*
 * Holds sound-alert settings that getSoundAlertsConfig parses from JSON text: a two-level int
 * array and one id. Gson fills both by matching key names.
 */
package com.pelvatix.library_core.platform.bean.response.ipcTransmit;

import java.util.Arrays;

public class SoundAlertsConfigData {

   /**
    * Each row is built from one inner JSON list, so rows may differ in length. The field stays
    * null when the key is absent.
    */
   private int [][] sound_alerts_time;
   private int sound_id;

    public SoundAlertsConfigData() {}

    @Override
    public String toString() {
        // Arrays.deepToString prints the inner arrays' contents, for example [[1, 2], [3]],
        // whereas plain concatenation would show only array identities.
        return "SoundAlertsConfigData{" +
                "sound_alerts_time=" + (sound_alerts_time==null?"null":Arrays.deepToString(sound_alerts_time)) +
                ", sound_id=" + sound_id +
                '}';
    }

    /**
     * Stores the array reference without copying, so later changes to the caller's array are
     * visible here.
     */
    public SoundAlertsConfigData(int[][] sound_alerts_time, int sound_id) {
        this.sound_alerts_time = sound_alerts_time;
        this.sound_id = sound_id;
    }

    public int[][] getSound_alerts_time() {
        return sound_alerts_time;
    }

    public int getSound_id() {
        return sound_id;
    }

    public void setSound_alerts_time(int[][] sound_alerts_time) {
        this.sound_alerts_time = sound_alerts_time;
    }

    public void setSound_id(int sound_id) {
        this.sound_id = sound_id;
    }
}
