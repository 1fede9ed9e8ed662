// Stands in for yzq zxing's Constant (com.yzq.zxinglibrary.common): the scan screen's intent keys
// and handler messages.
package com.yzq.zxinglibrary.common;

public class Constant {
    public static final int DECODE = 1;
    public static final int DECODE_FAILED = 2;
    public static final int DECODE_SUCCEEDED = 3;
    public static final int QUIT = 5;
    public static final int RESTART_PREVIEW = 6;
    public static final int FLASH_OPEN = 8;
    public static final int FLASH_CLOSE = 9;
    public static final int REQUEST_IMAGE = 10;

    /** The decoded text in the scan screen's result intent. */
    public static final String CODED_CONTENT = "codedContent";
    /** The ZxingConfig in the intent that starts the scan screen. */
    public static final String INTENT_ZXING_CONFIG = "zxingConfig";
}
