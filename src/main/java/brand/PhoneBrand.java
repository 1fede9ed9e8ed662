package brand;

/**
 * The phone makers whose push service MyPush can register with; NONE registers nothing.
 */
public enum PhoneBrand {
    HUAWEi, VIVO, XIAOMI, OPPO, MEIZU, NONE
}
