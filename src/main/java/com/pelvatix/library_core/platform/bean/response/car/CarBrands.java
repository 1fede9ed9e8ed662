/*
 * Models the car-brand list reply: a success flag, code and message around Data, whose
 * "vehiclebrand" array holds brands. Each brand can nest sub-items of the same shape to any depth.
 * Gson fills the annotated top-level and brand fields by key. SubItem can also be written to and
 * rebuilt from an Android Parcel, so a sub-item tree can pass between Android components, which
 * VehicleBrand itself cannot. The Parcel write and read in SubItem must keep the same field order.
 */
package com.pelvatix.library_core.platform.bean.response.car;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CarBrands {

    @SerializedName("success")
    private boolean success;
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private Data data;

    /**
     * Success and code arrive as separate fields; nothing here derives one from the other, so
     * callers decide which to test.
     */
    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CarBrands{" +
                "success=" + success +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public static class Data {
        /**
         * The JSON key is the lowercase singular "vehiclebrand", while the field is plural; the
         * annotation keeps the two mapped.
         */
        @SerializedName("vehiclebrand")
        private List<VehicleBrand> vehicleBrands;

        public List<VehicleBrand> getVehicleBrands() {
            return vehicleBrands;
        }

        public void setVehicleBrands(List<VehicleBrand> vehicleBrands) {
            this.vehicleBrands = vehicleBrands;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "vehicleBrands=" + vehicleBrands +
                    '}';
        }
    }

    public static class VehicleBrand {
        @SerializedName("type")
        private String type;
        @SerializedName("key")
        private String key;
        @SerializedName("text")
        private String text;
        /**
         * Nothing ties hasSub to subList: a true flag does not guarantee a non-null list, so test
         * the list itself before walking it.
         */
        @SerializedName("hasSub")
        private boolean hasSub;
        @SerializedName("subList")
        private List<SubItem> subList;

        public String getType() {
            return type;
        }

        public String getKey() {
            return key;
        }

        public String getText() {
            return text;
        }

        public boolean isHasSub() {
            return hasSub;
        }

        public List<SubItem> getSubList() {
            return subList;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setHasSub(boolean hasSub) {
            this.hasSub = hasSub;
        }

        public void setSubList(List<SubItem> subList) {
            this.subList = subList;
        }

        @Override
        public String toString() {
            return "VehicleBrand{" +
                    "type='" + type + '\'' +
                    ", key='" + key + '\'' +
                    ", text='" + text + '\'' +
                    ", hasSub=" + hasSub +
                    ", subList=" + subList +
                    '}';
        }
    }

    /**
     * Has the same five fields as VehicleBrand and adds Parcelable support; its only constructor
     * takes a Parcel.
     */
    public static class SubItem implements Parcelable {
        private String type;
        private String key;
        private String text;
        private boolean hasSub;
        private List<SubItem> subList;

        /**
         * Reads in exactly the order writeToParcel writes: three strings, one byte for hasSub,
         * then the typed list. createTypedArrayList uses CREATOR for each nested item, which
         * re-enters this constructor, so a tree three levels deep recurses three levels. A list
         * written as null comes back as null.
         */
        public SubItem(Parcel in) {
            type = in.readString();
            key = in.readString();
            text = in.readString();
            // Any non-zero byte counts as true, while writeToParcel only ever writes 1 or 0.
            hasSub = in.readByte() != 0;
            subList = in.createTypedArrayList(CREATOR);
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(type);
            dest.writeString(key);
            dest.writeString(text);
            dest.writeByte((byte) (hasSub ? 1 : 0));
            dest.writeTypedList(subList);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used both by the Android parceling machinery and by the constructor above when it
         * rebuilds nested lists; newArray only allocates an empty array of the requested size.
         */
        public static final Creator<SubItem> CREATOR = new Creator<SubItem>() {
            @Override
            public SubItem createFromParcel(Parcel in) {
                return new SubItem(in);
            }

            @Override
            public SubItem[] newArray(int size) {
                return new SubItem[size];
            }
        };

        public String getType() {
            return type;
        }

        public String getKey() {
            return key;
        }

        public String getText() {
            return text;
        }

        public boolean isHasSub() {
            return hasSub;
        }

        public List<SubItem> getSubList() {
            return subList;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setHasSub(boolean hasSub) {
            this.hasSub = hasSub;
        }

        public void setSubList(List<SubItem> subList) {
            this.subList = subList;
        }

        @Override
        public String toString() {
            return "SubItem{" +
                    "type='" + type + '\'' +
                    ", key='" + key + '\'' +
                    ", text='" + text + '\'' +
                    ", hasSub=" + hasSub +
                    ", subList=" + subList +
                    '}';
        }
    }
}
