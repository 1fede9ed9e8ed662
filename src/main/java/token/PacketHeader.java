package token;

/**
 * Header fields of a token packet: type, mode and body bytes.
 */
public class PacketHeader {
    public byte typeByte;
    public byte modeByte;
    public byte[] body = new byte[0];

    // Fills the fields before they are read; the fields set by the creator are used as they are
    public void prepare() {
    }
}
