/*
 * Holds one video-call message: an int type beside a nested Data that carries ids, a timestamp,
 * and title and content strings. Fields start at Java defaults, and setters store values as given
 * with no checks.
 */
package com.pelvatix.library_core.platform.bean.response.car.axc_videoCall;

public class Axc_VideoCallMessageMessage {
    private Data data;
    /**
     * type is an int on the outer object, while Data carries its own msgType string, and no code
     * here relates the two values.
     */
    private int type;

    @Override
    public String toString() {
        return "Axc_VideoCallMessageMessage{" +
                "data=" + data +
                ", type=" + type +
                '}';
    }

    public Data getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class Data {
        private String msgType;
        private String relationId;
        /**
         * id and time are longs, so an unset value reads 0 and cannot be told apart from an
         * explicit 0.
         */
        private long id;
        private long time;
        private String title;
        private String content;

        public String getContent() {
            return content;
        }

        public long getId() {
            return id;
        }

        public String getMsgType() {
            return msgType;
        }

        public String getRelationId() {
            return relationId;
        }

        public long getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            // Quotes the string fields and leaves the numbers bare, so a null title prints as
            // title='null'.
            return "Data{" +
                    "msgType='" + msgType + '\'' +
                    ", relationId='" + relationId + '\'' +
                    ", id=" + id +
                    ", time=" + time +
                    ", title='" + title + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }

}
