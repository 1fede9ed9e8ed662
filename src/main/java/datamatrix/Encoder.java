package datamatrix;

// One Data Matrix encodation mode: encodes from ctx.pos until it hands over to another mode.
public interface Encoder {
    void encodeNext(EncoderContext ctx);
}
